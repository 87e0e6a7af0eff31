/*
 * Gson factory that claims only the String type and wraps the adapter Gson would otherwise use. On
 * read it replaces a JSON null with ""; on write it passes values through unchanged.
 */
package com.pelbelor.zhanhuolive.net.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Reads a JSON null into a String field as "", so the beans' String getters need no null checks.
 */
public class GsonTypeAdapterFactory implements TypeAdapterFactory {

    @Override
    @SuppressWarnings("unchecked")
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        if (type.getRawType() != String.class) {
            // Returning null tells Gson to ask the next factory, so every other type keeps its
            // normal adapter.
            return null;
        }
        // Skipping this factory keeps the wrapper from recursing into itself.
        final TypeAdapter<String> delegate = (TypeAdapter<String>) gson.getDelegateAdapter(this, type);
        return (TypeAdapter<T>) new TypeAdapter<String>() {
            @Override
            public void write(JsonWriter out, String value) throws IOException {
                delegate.write(out, value);
            }

            @Override
            public String read(JsonReader in) throws IOException {
                if (in.peek() == JsonToken.NULL) {
                    // The null token must be consumed before returning, or the reader would still
                    // be positioned on it.
                    in.nextNull();
                    return "";
                }
                return delegate.read(in);
            }
        };
    }
}

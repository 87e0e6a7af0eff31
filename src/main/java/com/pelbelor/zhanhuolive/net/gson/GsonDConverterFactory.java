/*
 * Retrofit converter that parses each response body into a JSON tree. It throws ResultException
 * when the envelope's code is not "1", and otherwise binds the tree to the requested type with the
 * given Gson.
 */
package com.pelbelor.zhanhuolive.net.gson;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.pelbelor.zhanhuolive.net.exception.ResultException;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Gson converter for the {code, msg, data} answers: an answer whose code is not "1" becomes a
 * ResultException carrying msg, so every caller's onError shows the server's message.
 */
public class GsonDConverterFactory extends Converter.Factory {
    private final Gson gson;

    private GsonDConverterFactory(Gson gson) {
        this.gson = gson;
    }

    /**
     * Uses a default Gson; pass one built with GsonTypeAdapterFactory to read null Strings as
     * empty.
     */
    public static GsonDConverterFactory create() {
        return create(new Gson());
    }

    public static GsonDConverterFactory create(Gson gson) {
        return new GsonDConverterFactory(gson);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return (Converter<ResponseBody, Object>) value -> {
            try {
                JsonElement json = JsonParser.parseString(value.string());
                if (json.isJsonObject()) {
                    JsonObject object = json.getAsJsonObject();
                    // Only a JSON object with a "code" key is checked. A numeric code 1 passes
                    // too, since getAsString gives "1".
                    if (object.has("code") && !"1".equals(object.get("code").getAsString())) {
                        JsonElement msg = object.get("msg");
                        // A missing or JSON-null msg becomes an empty message.
                        throw new ResultException(object.get("code").getAsString(), msg == null || msg.isJsonNull() ? "" : msg.getAsString());
                    }
                }
                return gson.getAdapter(TypeToken.get(type)).fromJsonTree(json);
            } finally {
                // Runs both on success and when an exception is thrown, releasing the response
                // body.
                value.close();
            }
        };
    }
}

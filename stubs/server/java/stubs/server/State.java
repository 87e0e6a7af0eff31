// Stand-in for the app's backend, for tests and runs on this machine.
// The server's data: the seed file's JSON tree, kept in memory; all access goes through one lock.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.Function;

public class State {
    private final JsonObject root;

    public State(JsonObject root) {
        this.root = root;
    }

    public static State load(Path seed) throws IOException {
        try (Reader r = Files.newBufferedReader(seed, StandardCharsets.UTF_8)) {
            return new State(JsonParser.parseReader(r).getAsJsonObject());
        }
    }

    /** Runs fn on the live tree under the lock; fn may read or change it. Don't keep references past the call. */
    public synchronized <T> T with(Function<JsonObject, T> fn) {
        return fn.apply(root);
    }

    /** A deep copy of the top-level entry key, or null if absent. */
    public synchronized JsonElement copy(String key) {
        JsonElement e = root.get(key);
        return e == null ? null : e.deepCopy();
    }
}

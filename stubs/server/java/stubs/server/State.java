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
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Stream;

public class State {
    private final JsonObject root;

    public State(JsonObject root) {
        this.root = root;
    }

    /** A seed file, or a folder whose *.json files are merged by their top-level keys. */
    public static State load(Path seed) throws IOException {
        JsonObject root = new JsonObject();
        List<Path> files = new ArrayList<>();
        if (Files.isDirectory(seed)) {
            try (Stream<Path> list = Files.list(seed)) {
                list.filter(p -> p.toString().endsWith(".json")).sorted().forEach(files::add);
            }
        } else {
            files.add(seed);
        }
        for (Path file : files) {
            try (Reader r = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseReader(r).getAsJsonObject().entrySet()) {
                    root.add(e.getKey(), e.getValue());
                }
            }
        }
        return new State(root);
    }

    /** The live tree. Actions run one at a time under this State's lock, so they use it directly. */
    public JsonObject root() {
        return root;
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

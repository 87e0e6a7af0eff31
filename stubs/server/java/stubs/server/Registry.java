// Stand-in for the app's backend, for tests and runs on this machine.
// Maps <Path>/<action> to the Action that answers it.
package stubs.server;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Registry {
    private final Map<String, Action> actions = new ConcurrentHashMap<>();

    public void register(String path, String action, Action handler) {
        if (actions.putIfAbsent(path + "/" + action, handler) != null) {
            throw new IllegalStateException("already registered: " + path + "/" + action);
        }
    }

    /** The action for path/action, or null. */
    public Action find(String path, String action) {
        return actions.get(path + "/" + action);
    }
}

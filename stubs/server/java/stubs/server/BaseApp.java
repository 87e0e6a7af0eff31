// Stand-in for the app's backend, for tests and runs on this machine.
// Actions of index.php/App/BaseApp.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.util.Map;

public final class BaseApp {
    private BaseApp() {
    }

    public static void register(Registry r) {
        r.register("BaseApp", "getLinks", BaseApp::getLinks);
    }

    /** LinkBean: the seed's "links", each path made absolute on this server. */
    static Object getLinks(Request req) throws Fail {
        JsonElement links = req.state.copy("links");
        if (links == null || !links.isJsonObject()) {
            throw new Fail("links not configured");
        }
        JsonObject out = links.getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : out.entrySet()) {
            if (e.getValue().isJsonPrimitive()) {
                e.setValue(new JsonPrimitive(req.url(e.getValue().getAsString())));
            }
        }
        return out;
    }
}

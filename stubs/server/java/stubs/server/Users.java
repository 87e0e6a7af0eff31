// Stand-in for the app's backend, for tests and runs on this machine.
// The users (data/users.json) and who is calling: t1 requests carry userid and usercode.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class Users {
    private Users() {
    }

    /** The row of the "users" array with this userid, or null. */
    public static JsonObject find(JsonObject root, String userid) {
        for (JsonElement e : root.getAsJsonArray("users")) {
            JsonObject user = e.getAsJsonObject();
            if (user.get("userid").getAsString().equals(userid)) {
                return user;
            }
        }
        return null;
    }

    /** The caller, whose userid and usercode must match a user; else the app is asked to log in. */
    public static JsonObject current(Request req) throws Fail {
        JsonObject user = find(req.state.root(), req.field("userid", ""));
        if (user == null || !user.get("usercode").getAsString().equals(req.field("usercode"))) {
            throw new Fail("请先登录");
        }
        return user;
    }
}

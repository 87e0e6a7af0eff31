// Stand-in for the app's backend, for tests and runs on this machine.
// Actions of messages, notices and customer-service chat.
package stubs.server;

import static stubs.server.LiveRoom.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.util.ArrayList;
import java.util.List;

/**
 * Three channels, in data/news.json: system notices (newsNotices, for everyone; each user's read, pinned and deleted
 * ones in newsNoticeUsers[userid]), transaction and logistics messages (newsExpr) and push messages (newsPush), the
 * last two one row per user with its own status ("0" unread, "1" read) and istop. Each channel has index (pinned
 * first, then newest first; pageindex, pagesize 10), view (mark read), top (type "1" pin, "0" unpin) and delete.
 * Chat itself goes through IM; the Chat actions have no caller in the app.
 */
public final class News {
    private News() {
    }

    public static void register(Registry r) {
        r.register("Notice", "index", News::noticeList);
        r.register("Notice", "view", req -> noticeMark(req, "read", true));
        r.register("Notice", "top", req -> noticeMark(req, "top", flag(req)));
        r.register("Notice", "delete", req -> noticeMark(req, "deleted", true));
        r.register("Notice", "unreadMsgStatistics", req -> {
            JsonObject user = Users.current(req);
            int notice = 0;
            for (JsonObject n : notices(req, user)) {
                notice += "0".equals(str(n, "status")) ? 1 : 0;
            }
            int expr = unread(req, user, "newsExpr");
            int push = unread(req, user, "newsPush");
            JsonObject b = new JsonObject();
            b.addProperty("expr", String.valueOf(expr));
            b.addProperty("notice", String.valueOf(notice));
            b.addProperty("push", String.valueOf(push));
            b.addProperty("total", String.valueOf(expr + notice + push));
            return b;
        });
        for (String[] channel : new String[][] {{"UserExpr", "newsExpr"}, {"UserMessage", "newsPush"}}) {
            String path = channel[0];
            String key = channel[1];
            r.register(path, "index", req -> ownList(req, key));
            r.register(path, "view", req -> {
                own(req, key).addProperty("status", "1");
                return new JsonObject();
            });
            r.register(path, "top", req -> {
                own(req, key).addProperty("istop", flag(req) ? "1" : "0");
                return new JsonObject();
            });
            r.register(path, "delete", req -> {
                JsonObject row = own(req, key);
                req.state.root().getAsJsonArray(key).remove(row);
                return new JsonObject();
            });
        }
    }

    // ---- system notices ----

    /** The notices the user has not deleted, with the user's status and istop. */
    private static List<JsonObject> notices(Request req, JsonObject user) {
        JsonObject mine = noticeUser(req, user);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : req.state.root().getAsJsonArray("newsNotices")) {
            JsonObject n = e.getAsJsonObject();
            JsonPrimitive id = new JsonPrimitive(str(n, "listid"));
            if (mine.getAsJsonArray("deleted").contains(id)) {
                continue;
            }
            JsonObject b = new JsonObject();
            b.addProperty("listid", str(n, "listid"));
            b.addProperty("createdate", str(n, "createdate"));
            b.addProperty("title", str(n, "title"));
            b.addProperty("webdes", str(n, "webdes"));
            b.addProperty("picurl", req.url(str(n, "picurl")));
            b.addProperty("jumpurl", req.url(str(n, "jumpurl")));
            b.addProperty("status", mine.getAsJsonArray("read").contains(id) ? "1" : "0");
            b.addProperty("istop", mine.getAsJsonArray("top").contains(id) ? "1" : "0");
            rows.add(b);
        }
        return rows;
    }

    private static Object noticeList(Request req) throws Fail {
        return page(req, notices(req, Users.current(req)));
    }

    /** Adds the notice id to (on) or removes it from (off) the user's read, top or deleted list. */
    private static Object noticeMark(Request req, String list, boolean on) throws Fail {
        JsonObject user = Users.current(req);
        String id = req.require("id");
        boolean found = false;
        for (JsonObject n : notices(req, user)) {
            found |= str(n, "listid").equals(id);
        }
        if (!found) {
            throw new Fail("消息不存在");
        }
        JsonArray ids = noticeUser(req, user).getAsJsonArray(list);
        JsonPrimitive p = new JsonPrimitive(id);
        ids.remove(p);
        if (on) {
            ids.add(p);
        }
        return new JsonObject();
    }

    /** newsNoticeUsers[userid], made on first use. */
    private static JsonObject noticeUser(Request req, JsonObject user) {
        JsonObject all = req.state.root().getAsJsonObject("newsNoticeUsers");
        String userid = str(user, "userid");
        if (!all.has(userid)) {
            JsonObject x = new JsonObject();
            x.add("read", new JsonArray());
            x.add("top", new JsonArray());
            x.add("deleted", new JsonArray());
            all.add(userid, x);
        }
        return all.getAsJsonObject(userid);
    }

    // ---- transaction / logistics and push messages ----

    private static Object ownList(Request req, String key) throws Fail {
        JsonObject user = Users.current(req);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : req.state.root().getAsJsonArray(key)) {
            JsonObject m = e.getAsJsonObject();
            if (str(m, "userid").equals(str(user, "userid"))) {
                JsonObject b = m.deepCopy();
                if ("newsExpr".equals(key)) {
                    b.addProperty("gotourl", req.url(str(m, "gotourl")));
                    JsonObject goods = b.getAsJsonObject("goods");
                    goods.addProperty("picurl", req.url(str(goods, "picurl")));
                } else {
                    b.addProperty("goto", req.url(str(m, "goto")));
                }
                rows.add(b);
            }
        }
        return page(req, rows);
    }

    /** The user's message "id" of the channel. */
    private static JsonObject own(Request req, String key) throws Fail {
        JsonObject user = Users.current(req);
        String id = req.require("id");
        for (JsonElement e : req.state.root().getAsJsonArray(key)) {
            JsonObject m = e.getAsJsonObject();
            if (str(m, "listid").equals(id) && str(m, "userid").equals(str(user, "userid"))) {
                return m;
            }
        }
        throw new Fail("消息不存在");
    }

    private static int unread(Request req, JsonObject user, String key) {
        int n = 0;
        for (JsonElement e : req.state.root().getAsJsonArray(key)) {
            JsonObject m = e.getAsJsonObject();
            n += str(m, "userid").equals(str(user, "userid")) && "0".equals(str(m, "status")) ? 1 : 0;
        }
        return n;
    }

    // ---- helpers ----

    /** Pinned first, then newest first; the page pageindex of pagesize rows. */
    private static JsonArray page(Request req, List<JsonObject> rows) throws Fail {
        rows.sort((a, b) -> !str(a, "istop").equals(str(b, "istop")) ? str(b, "istop").compareTo(str(a, "istop"))
                : str(b, "createdate").compareTo(str(a, "createdate")));
        int size;
        int index;
        try {
            size = Integer.parseInt(req.field("pagesize", "10"));
            index = Integer.parseInt(req.field("pageindex", "1"));
        } catch (NumberFormatException e) {
            throw new Fail("参数错误");
        }
        JsonArray list = new JsonArray();
        for (int i = Math.max(0, (index - 1) * size); i < rows.size() && i < index * size; i++) {
            list.add(rows.get(i));
        }
        return list;
    }

    /** type "1" pins, "0" unpins. */
    private static boolean flag(Request req) throws Fail {
        String type = req.require("type");
        if (!"0".equals(type) && !"1".equals(type)) {
            throw new Fail("参数错误");
        }
        return "1".equals(type);
    }
}

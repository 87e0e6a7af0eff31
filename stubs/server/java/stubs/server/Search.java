// Stand-in for the app's backend, for tests and runs on this machine.
// Actions of search, goods categories and the shop homepage.
package stubs.server;

import static stubs.server.Home.num;
import static stubs.server.Home.page;
import static stubs.server.Home.rows;
import static stubs.server.Home.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Search {
    private Search() {
    }

    public static void register(Registry r) {
        r.register("ShopSearch", "getlist", Search::getlist);
        r.register("User", "delSearch", Search::delSearch);
        r.register("Home", "live", Search::live);
        r.register("Home", "liveShop", Search::liveShop);
        r.register("ShopGoodsClass", "getlist", Search::goodsClasses);
        r.register("LiveShopCenter", "info", Search::shopInfo);
        r.register("LiveShopCenter", "goods", Search::shopGoods);
    }

    /**
     * Keeps keyword in userid's history (newest first, each keyword once). Called by the list actions that take
     * keywords; a guest's search is not kept.
     */
    static void record(Request req, String userid, String keyword) {
        if (userid.isEmpty() || keyword.isEmpty()) {
            return;
        }
        List<JsonObject> history = rows(req, "searchHistory");
        JsonArray all = req.state.root().getAsJsonArray("searchHistory");
        for (int i = history.size() - 1; i >= 0; i--) {
            if (s(history.get(i), "userid").equals(userid) && s(history.get(i), "keyword").equals(keyword)) {
                all.remove(i);
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty("userid", userid);
        row.addProperty("keyword", keyword);
        row.addProperty("time", String.valueOf(System.currentTimeMillis()));
        all.add(row);
    }

    /**
     * SearchRecordBean: userlist = tuserid's last 10 keywords, newest first; hotlist = the 10 keywords with the
     * highest seed count plus the number of users who searched them.
     */
    static Object getlist(Request req) {
        String userid = req.field("tuserid", "");
        List<JsonObject> mine = new ArrayList<>();
        Map<String, Double> hot = new LinkedHashMap<>();
        for (JsonObject h : rows(req, "searchHot")) {
            hot.put(s(h, "keyword"), num(h, "count"));
        }
        for (JsonObject row : rows(req, "searchHistory")) {
            if (!userid.isEmpty() && s(row, "userid").equals(userid)) {
                mine.add(row);
            }
            hot.merge(s(row, "keyword"), 1.0, Double::sum);
        }
        mine.sort(Comparator.comparing(o -> -num(o, "time")));
        JsonArray userlist = new JsonArray();
        for (JsonObject row : mine.subList(0, Math.min(10, mine.size()))) {
            userlist.add(tag(s(row, "keyword")));
        }
        List<Map.Entry<String, Double>> ranked = new ArrayList<>(hot.entrySet());
        ranked.sort(Map.Entry.<String, Double>comparingByValue().reversed());
        JsonArray hotlist = new JsonArray();
        for (Map.Entry<String, Double> e : ranked.subList(0, Math.min(10, ranked.size()))) {
            hotlist.add(tag(e.getKey()));
        }
        JsonObject out = new JsonObject();
        out.add("userlist", userlist);
        out.add("hotlist", hotlist);
        return out;
    }

    /** Clears the caller's search history. */
    static Object delSearch(Request req) throws Fail {
        String userid = s(Users.current(req), "userid");
        List<JsonObject> history = rows(req, "searchHistory");
        JsonArray all = req.state.root().getAsJsonArray("searchHistory");
        for (int i = history.size() - 1; i >= 0; i--) {
            if (s(history.get(i), "userid").equals(userid)) {
                all.remove(i);
            }
        }
        return new JsonObject();
    }

    /** Anchors whose name or anchor number holds keywords, most followed first, paged. */
    static Object live(Request req) {
        String keywords = req.field("keywords", "").trim();
        String userid = req.field("userid", "");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject shop : rows(req, "shops")) {
            if (keywords.isEmpty() || s(shop, "livename").contains(keywords) || s(shop, "liveno").contains(keywords)) {
                list.add(shop);
            }
        }
        list.sort(Comparator.comparing(o -> -Home.followers(req, s(o, "liveid"))));
        record(req, userid, keywords);
        JsonArray out = new JsonArray();
        for (JsonObject shop : page(req, list)) {
            out.add(Home.anchorCard(req, shop, userid));
        }
        return out;
    }

    /** ShopDPBean list: shops whose name holds keywords, the one with most goods first, paged. */
    static Object liveShop(Request req) {
        String keywords = req.field("keywords", "").trim();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject shop : rows(req, "shops")) {
            if (keywords.isEmpty() || s(shop, "shopname").contains(keywords)) {
                list.add(shop);
            }
        }
        list.sort(Comparator.comparing(o -> -goodsOf(req, s(o, "liveid")).size()));
        record(req, req.field("userid", ""), keywords);
        JsonArray out = new JsonArray();
        for (JsonObject shop : page(req, list)) {
            JsonObject o = new JsonObject();
            o.addProperty("liveid", s(shop, "liveid"));
            o.addProperty("logo", req.url(s(shop, "logo")));
            o.addProperty("shopname", s(shop, "shopname"));
            o.addProperty("certtype", s(shop, "certtype"));
            o.addProperty("dq", s(shop, "dq"));
            o.addProperty("goods_count", String.valueOf(goodsOf(req, s(shop, "liveid")).size()));
            o.addProperty("desc", s(shop, "desc"));
            out.add(o);
        }
        return out;
    }

    /**
     * CategoryMenuBean list: the classes under pid (the top ones for "" or "0"), each with its sub-classes in
     * sons; goodsnum (goods in the class and below) only when getgoodsnum is "1".
     */
    static Object goodsClasses(Request req) {
        String pid = req.field("pid", "");
        boolean count = "1".equals(req.field("getgoodsnum", ""));
        List<JsonObject> classes = rows(req, "goodsClasses");
        JsonArray out = new JsonArray();
        for (JsonObject c : classes) {
            if (s(c, "pid").equals(pid.isEmpty() ? "0" : pid)) {
                JsonObject o = category(req, classes, c, count);
                JsonArray sons = new JsonArray();
                for (JsonObject x : classes) {
                    if (s(x, "pid").equals(s(c, "listid"))) {
                        sons.add(category(req, classes, x, count));
                    }
                }
                o.add("sons", sons);
                out.add(o);
            }
        }
        return out;
    }

    /** ShopZBBean: the shop's header and its room on air or coming (null when none). */
    static Object shopInfo(Request req) throws Fail {
        JsonObject shop = Home.shop(req, req.require("liveid"));
        if (shop == null) {
            throw new Fail("店铺不存在");
        }
        String liveid = s(shop, "liveid");
        JsonObject room = Home.currentRoom(req, liveid);
        if (room != null && "9".equals(s(room, "status"))) {
            room = null;
        }
        JsonObject info = new JsonObject();
        info.addProperty("isliving", room != null && "2".equals(s(room, "status")) ? "1" : "0");
        info.addProperty("coverpic", req.url(s(shop, "coverpic")));
        info.addProperty("logo", req.url(s(shop, "logo")));
        info.addProperty("shopname", s(shop, "shopname"));
        info.addProperty("certtype", s(shop, "certtype"));
        info.addProperty("desc", s(shop, "desc"));
        info.addProperty("goodsnum", String.valueOf(goodsOf(req, liveid).size()));
        info.addProperty("type", s(shop, "type"));
        info.addProperty("comlevel", s(shop, "comlevel"));
        info.addProperty("follow", String.valueOf(Home.followers(req, liveid)));
        info.addProperty("dq", s(shop, "dq"));
        JsonObject out = new JsonObject();
        out.add("liveinfo", info);
        if (room == null) {
            out.add("liveroom", JsonNull.INSTANCE);
        } else {
            JsonObject r = new JsonObject();
            r.addProperty("listid", s(room, "listid"));
            r.addProperty("picurl", req.url(s(room, "picurl")));
            r.addProperty("name", s(room, "name"));
            r.addProperty("status", s(room, "status"));
            r.addProperty("livefollow", String.valueOf(Home.followers(req, liveid)));
            r.addProperty("watchnum", s(room, "watchnum"));
            out.add("liveroom", r);
        }
        return out;
    }

    /** The shop's goods, recommended (seed) order or by priceorder / sellorder ("1" ascending, "2" descending), paged. */
    static Object shopGoods(Request req) throws Fail {
        JsonObject shop = Home.shop(req, req.require("liveid"));
        if (shop == null) {
            throw new Fail("店铺不存在");
        }
        List<JsonObject> list = goodsOf(req, s(shop, "liveid"));
        String price = req.field("priceorder", "");
        String sell = req.field("sellorder", "");
        if (!price.isEmpty()) {
            Comparator<JsonObject> c = Comparator.comparing(o -> num(o, "price"));
            list.sort("2".equals(price) ? c.reversed() : c);
        } else if (!sell.isEmpty()) {
            Comparator<JsonObject> c = Comparator.comparing(o -> num(o, "sellnum"));
            list.sort("2".equals(sell) ? c.reversed() : c);
        }
        JsonArray out = new JsonArray();
        for (JsonObject g : page(req, list)) {
            out.add(Home.goodsCard(req, g));
        }
        return out;
    }

    private static List<JsonObject> goodsOf(Request req, String liveid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : rows(req, "goods")) {
            if (s(g, "liveid").equals(liveid)) {
                out.add(g);
            }
        }
        return out;
    }

    private static JsonObject category(Request req, List<JsonObject> classes, JsonObject c, boolean count) {
        String id = s(c, "listid");
        int sons = 0;
        for (JsonObject x : classes) {
            if (s(x, "pid").equals(id)) {
                sons++;
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("listid", id);
        o.addProperty("name", s(c, "name"));
        o.addProperty("sonsnum", String.valueOf(sons));
        o.addProperty("picurl", req.url(s(c, "picurl")));
        o.addProperty("linkurl", "app://GoodsList=" + id);
        o.addProperty("picurls", "");
        if (count) {
            Set<String> ids = Home.subtree(classes, id);
            int n = 0;
            for (JsonObject g : rows(req, "goods")) {
                if (ids.contains(s(g, "classid"))) {
                    n++;
                }
            }
            o.addProperty("goodsnum", String.valueOf(n));
        } else {
            o.addProperty("goodsnum", "");
        }
        o.add("sons", new JsonArray());
        return o;
    }

    private static JsonObject tag(String keyword) {
        JsonObject o = new JsonObject();
        o.addProperty("keyword", keyword);
        return o;
    }
}

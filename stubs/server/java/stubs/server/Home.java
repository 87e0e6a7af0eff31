// Stand-in for the app's backend, for tests and runs on this machine.
// Actions of the main tabs: home, follow page, live lists, mall, mine, anchor centre.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class Home {
    private Home() {
    }

    public static void register(Registry r) {
        r.register("Home", "index", Home::index);
        r.register("Home", "liveRoom", Home::liveRoom);
        r.register("Home", "goods", Home::goods);
        r.register("Home", "follow", Home::follow);
        r.register("Home", "getLiveClass", Home::getLiveClass);
        r.register("Follow", "index", Home::followIndex);
        r.register("UserForLive", "following", Home::following);
        r.register("BaseApp", "getSysIndexad", Home::getSysIndexad);
        r.register("Index", "index", Home::mallIndex);
        r.register("ShopGoods", "getGoodsList2", Home::getGoodsList2);
        r.register("User", "userCenter", Home::userCenter);
        r.register("User", "getLiveStatus", Home::getLiveStatus);
        r.register("User", "userSign", Home::userSign);
        r.register("User", "userSignSv", Home::userSignSv);
        r.register("LiveInfo", "liveInfo", Home::liveInfo);
    }

    // ---- actions ----

    /** HomeOneBean: banners, notices, icons and ad tiles from the seed; live = the rooms on air or coming, most watched first. */
    static Object index(Request req) {
        JsonObject cfg = obj(req, "homeIndex");
        JsonObject out = new JsonObject();
        out.add("homebanner", banners(req, cfg.getAsJsonArray("homebanner")));
        out.add("hometong", banners(req, cfg.getAsJsonArray("hometong")));
        out.add("homebutton", banners(req, cfg.getAsJsonArray("homebutton")));
        JsonObject ads = new JsonObject();
        for (String slot : cfg.getAsJsonObject("adlist").keySet()) {
            JsonObject ad = cfg.getAsJsonObject("adlist").getAsJsonObject(slot);
            JsonObject o = new JsonObject();
            o.addProperty("pic", req.url(s(ad, "pic")));
            o.addProperty("link", req.url(s(ad, "link")));
            ads.add(slot, o);
        }
        out.add("adlist", ads);
        List<JsonObject> live = new ArrayList<>();
        for (JsonObject room : rows(req, "rooms")) {
            if ("2".equals(s(room, "status")) || "1".equals(s(room, "status"))) {
                live.add(room);
            }
        }
        live.sort(Comparator.comparing((JsonObject o) -> !"2".equals(s(o, "status"))).thenComparing(o -> -num(o, "watchnum")));
        JsonArray cards = new JsonArray();
        int max = cfg.has("livesize") ? cfg.get("livesize").getAsInt() : 9;
        for (JsonObject room : live.subList(0, Math.min(max, live.size()))) {
            cards.add(roomCard(req, room));
        }
        out.add("live", cards);
        return out;
    }

    /**
     * Room cards, paged. tag "Follow" = rooms of the anchors userid follows, "Levels" = recommended order,
     * otherwise classid (with its sub-classes) and keywords filter. Ended rooms (status 3) are never listed.
     */
    static Object liveRoom(Request req) {
        String tag = req.field("tag", "");
        String classid = req.field("classid", "");
        String keywords = req.field("keywords", "").trim();
        String userid = req.field("userid", "");
        Set<String> classes = classid.isEmpty() ? null : subtree(rows(req, "liveClasses"), classid);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject room : rows(req, "rooms")) {
            if ("3".equals(s(room, "status"))) {
                continue;
            }
            if ("Follow".equals(tag) && !isFollowing(req, userid, s(room, "liveid"))) {
                continue;
            }
            if (classes != null && !classes.contains(s(room, "classid"))) {
                continue;
            }
            if (!keywords.isEmpty()) {
                JsonObject shop = shop(req, s(room, "liveid"));
                if (!s(room, "name").contains(keywords) && !s(shop, "livename").contains(keywords)) {
                    continue;
                }
            }
            list.add(room);
        }
        if ("Levels".equals(tag)) {
            list.sort(Comparator.comparing(o -> -num(o, "levels")));
        } else {
            list.sort(Comparator.comparing((JsonObject o) -> statusOrder(s(o, "status"))).thenComparing(o -> -num(o, "levels")));
        }
        if (!keywords.isEmpty()) {
            Search.record(req, userid, keywords);
        }
        JsonArray out = new JsonArray();
        for (JsonObject room : page(req, list)) {
            out.add(roomCard(req, room));
        }
        return out;
    }

    /**
     * Without keywords: the home feed of "最新上货", rooms (itemtype 1, on air or coming) and goods (itemtype 2)
     * newest first. With keywords: the goods whose title holds them (search page).
     */
    static Object goods(Request req) {
        String keywords = req.field("keywords", "").trim();
        List<JsonObject> list = new ArrayList<>();
        if (keywords.isEmpty()) {
            for (JsonObject room : rows(req, "rooms")) {
                if ("2".equals(s(room, "status")) || "1".equals(s(room, "status"))) {
                    list.add(room);
                }
            }
        }
        for (JsonObject g : rows(req, "goods")) {
            if (keywords.isEmpty() || s(g, "title").contains(keywords)) {
                list.add(g);
            }
        }
        list.sort(Comparator.comparing((JsonObject o) -> s(o, "createdate")).reversed());
        if (!keywords.isEmpty()) {
            Search.record(req, req.field("userid", ""), keywords);
        }
        JsonArray out = new JsonArray();
        for (JsonObject o : page(req, list)) {
            out.add(o.has("title") ? goodsCard(req, o) : roomCard(req, o));
        }
        return out;
    }

    /** The anchors userid follows (AttentionActivity), paged; [] for a guest. */
    static Object follow(Request req) {
        String userid = req.field("userid", "");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject shop : rows(req, "shops")) {
            if (isFollowing(req, userid, s(shop, "liveid"))) {
                list.add(shop);
            }
        }
        JsonArray out = new JsonArray();
        for (JsonObject shop : page(req, list)) {
            out.add(anchorCard(req, shop, userid));
        }
        return out;
    }

    /** Live-room classes under pid (top level without it), each with its sub-classes in child and their count in sons. */
    static Object getLiveClass(Request req) {
        String pid = req.field("pid", "");
        List<JsonObject> classes = rows(req, "liveClasses");
        JsonArray out = new JsonArray();
        for (JsonObject c : classes) {
            if (s(c, "pid").equals(pid.isEmpty() ? "0" : pid)) {
                out.add(liveClass(classes, c));
            }
        }
        return out;
    }

    /**
     * AttentionBean: live = rooms on air (those of followed anchors first), following = anchors to follow
     * (followed ones first) with hasfollow for userid.
     */
    static Object followIndex(Request req) {
        String userid = req.field("userid", "");
        List<JsonObject> live = new ArrayList<>();
        for (JsonObject room : rows(req, "rooms")) {
            if ("2".equals(s(room, "status"))) {
                live.add(room);
            }
        }
        live.sort(Comparator.comparing((JsonObject o) -> !isFollowing(req, userid, s(o, "liveid"))).thenComparing(o -> -num(o, "watchnum")));
        JsonArray liveOut = new JsonArray();
        for (JsonObject room : live) {
            liveOut.add(roomCard(req, room));
        }
        List<JsonObject> shops = new ArrayList<>(rows(req, "shops"));
        shops.removeIf(shop -> s(shop, "userid").equals(userid));
        shops.sort(Comparator.comparing((JsonObject o) -> !isFollowing(req, userid, s(o, "liveid"))).thenComparing(o -> -followers(req, s(o, "liveid"))));
        JsonArray followOut = new JsonArray();
        for (JsonObject shop : shops) {
            followOut.add(anchorCard(req, shop, userid));
        }
        JsonObject out = new JsonObject();
        out.add("live", liveOut);
        out.add("following", followOut);
        return out;
    }

    /** type 1 follows, 2 unfollows the anchor liveid (a shop's liveid or its anchor's userid); answers the new follower count. */
    static Object following(Request req) throws Fail {
        JsonObject user = Users.current(req);
        String userid = s(user, "userid");
        String type = req.require("type");
        JsonObject shop = shop(req, req.require("liveid"));
        if (shop == null) {
            throw new Fail("主播不存在");
        }
        String liveid = s(shop, "liveid");
        if (s(shop, "userid").equals(userid)) {
            throw new Fail("不能关注自己");
        }
        rows(req, "follows");
        JsonArray follows = root(req).getAsJsonArray("follows");
        if ("1".equals(type)) {
            if (!isFollowing(req, userid, liveid)) {
                JsonObject row = new JsonObject();
                row.addProperty("userid", userid);
                row.addProperty("liveid", liveid);
                follows.add(row);
            }
        } else if ("2".equals(type)) {
            for (int i = follows.size() - 1; i >= 0; i--) {
                JsonObject row = follows.get(i).getAsJsonObject();
                if (s(row, "userid").equals(userid) && s(row, "liveid").equals(liveid)) {
                    follows.remove(i);
                }
            }
        } else {
            throw new Fail("参数错误 type");
        }
        JsonObject out = new JsonObject();
        out.addProperty("follow", String.valueOf(followers(req, liveid)));
        return out;
    }

    /** The banners kept under sysIndexad for tags (e.g. LiveRoomBanner); [] for an unknown tag. */
    static Object getSysIndexad(Request req) {
        JsonObject all = obj(req, "sysIndexad");
        String tags = req.field("tags", "");
        return banners(req, all.has(tags) ? all.getAsJsonArray(tags) : new JsonArray());
    }

    /** MallBean: banners, classes and ad tiles from the seed; goodshot = the best sellers; cartnum from the cart rows. */
    static Object mallIndex(Request req) {
        JsonObject cfg = obj(req, "mallIndex");
        JsonObject out = new JsonObject();
        out.addProperty("cartnum", String.valueOf(cartCount(req, req.field("userid", ""))));
        JsonObject adinfo = new JsonObject();
        for (String k : cfg.getAsJsonObject("adinfo").keySet()) {
            adinfo.addProperty(k, req.url(s(cfg.getAsJsonObject("adinfo"), k)));
        }
        out.add("adinfo", adinfo);
        out.add("topbanners", banners(req, cfg.getAsJsonArray("topbanners")));
        out.add("middlebanners", banners(req, cfg.getAsJsonArray("middlebanners")));
        JsonArray classtype = new JsonArray();
        for (JsonElement e : cfg.getAsJsonArray("classtype")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("name", s(c, "name"));
            o.addProperty("picurl", req.url(s(c, "picurl")));
            o.addProperty("link", req.url(s(c, "link")));
            classtype.add(o);
        }
        out.add("classtype", classtype);
        List<JsonObject> hot = new ArrayList<>(rows(req, "goods"));
        hot.sort(Comparator.comparing(o -> -num(o, "sellnum")));
        int max = cfg.has("hotsize") ? cfg.get("hotsize").getAsInt() : 9;
        JsonArray goodshot = new JsonArray();
        for (JsonObject g : hot.subList(0, Math.min(max, hot.size()))) {
            goodshot.add(goodsCard(req, g));
        }
        out.add("goodshot", goodshot);
        return out;
    }

    /**
     * NewProductBean: goods filtered by classid (with sub-classes), tag and keywords, sorted by sellnumOrder or
     * priceOrder ("1" ascending, "2" descending; else newest first), paged; classtype names classid and its top class.
     */
    static Object getGoodsList2(Request req) throws Fail {
        String classid = req.field("classid", "");
        String tag = req.field("tag", "");
        String keywords = req.field("keywords", "").trim();
        List<JsonObject> classes = rows(req, "goodsClasses");
        JsonObject classtype = new JsonObject();
        Set<String> inClass = null;
        if (!classid.isEmpty()) {
            JsonObject c = byId(classes, "listid", classid);
            if (c == null) {
                throw new Fail("分类不存在");
            }
            JsonObject top = c;
            while (!"0".equals(s(top, "pid")) && byId(classes, "listid", s(top, "pid")) != null) {
                top = byId(classes, "listid", s(top, "pid"));
            }
            classtype.addProperty("classname", s(c, "name"));
            classtype.addProperty("classpid", s(top, "listid"));
            inClass = subtree(classes, classid);
        } else {
            classtype.addProperty("classname", "");
            classtype.addProperty("classpid", "");
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : rows(req, "goods")) {
            if (inClass != null && !inClass.contains(s(g, "classid"))) {
                continue;
            }
            if (!tag.isEmpty() && !contains(g.getAsJsonArray("tags"), tag)) {
                continue;
            }
            if (!keywords.isEmpty() && !s(g, "title").contains(keywords)) {
                continue;
            }
            list.add(g);
        }
        String sell = req.field("sellnumOrder", "");
        String price = req.field("priceOrder", "");
        Comparator<JsonObject> order;
        if (!sell.isEmpty()) {
            order = Comparator.comparing(o -> num(o, "sellnum"));
            order = "2".equals(sell) ? order.reversed() : order;
        } else if (!price.isEmpty()) {
            order = Comparator.comparing(o -> num(o, "price"));
            order = "2".equals(price) ? order.reversed() : order;
        } else {
            order = Comparator.comparing((JsonObject o) -> s(o, "createdate")).reversed();
        }
        list.sort(order);
        if (!keywords.isEmpty()) {
            Search.record(req, req.field("userid", ""), keywords);
        }
        JsonArray out = new JsonArray();
        for (JsonObject g : page(req, list)) {
            out.add(goodsCard(req, g));
        }
        JsonObject bean = new JsonObject();
        bean.add("classtype", classtype);
        bean.add("list", out);
        return bean;
    }

    /** MineInfo of the caller: profile, balance, points, level, order badges, ads, live state. */
    static Object userCenter(Request req) throws Fail {
        JsonObject user = Users.current(req);
        String userid = s(user, "userid");
        JsonObject out = new JsonObject();
        out.addProperty("userid", userid);
        out.addProperty("mobile", s(user, "mobile"));
        out.addProperty("nickname", s(user, "nickname"));
        out.addProperty("facepicurl", req.url(s(user, "facepicurl")));
        String level = user.has("level") ? s(user, "level") : "0";
        out.addProperty("level", level);
        out.addProperty("levelname", levelName(req, level));
        out.addProperty("levelicon", req.url("/h5/img/level" + level + ".png"));
        out.addProperty("acc", user.has("acc") ? s(user, "acc") : "0.00");
        out.addProperty("jifen", user.has("jifen") ? s(user, "jifen") : "0");
        out.addProperty("paypassword", s(user, "paypassword").isEmpty() || "0".equals(s(user, "paypassword")) ? "0" : "1");
        out.addProperty("bindweixin", s(user, "weixin").isEmpty() ? "0" : "1");
        out.addProperty("bankname", s(user, "bankname"));
        out.addProperty("bankcode", s(user, "bankcode"));
        for (String k : new String[] {"waitpay", "waitdelivery", "waitreceive", "waitevaluate", "waitevhou"}) {
            out.addProperty(k, user.has(k) ? s(user, k) : "0");
        }
        out.addProperty("ticketnum", String.valueOf(Share.ticketCount(req, userid)));
        out.addProperty("kefushow", "1");
        out.addProperty("kefuuserid", "kefu01");
        out.addProperty("imuserid", user.has("imuserid") ? s(user, "imuserid") : "u" + userid);
        out.addProperty("imusersign", user.has("imusersign") ? s(user, "imusersign") : "sig-" + userid);
        String livestatus = user.has("livestatus") ? s(user, "livestatus") : "0";
        JsonObject liveinfo = new JsonObject();
        liveinfo.addProperty("state", "9".equals(livestatus) ? "1" : "0");
        liveinfo.addProperty("livestatus", livestatus);
        liveinfo.addProperty("gotourl", req.url(s(root(req), "liveApplyUrl")));
        out.add("liveinfo", liveinfo);
        out.addProperty("islive", "9".equals(livestatus) ? "1" : "0");
        out.add("usercenterindexad", banners(req, root(req).getAsJsonArray("userCenterAds")));
        return out;
    }

    /** UserLiveStatusBean: livestatus "9" for an anchor; gotourl = the anchor application page. */
    static Object getLiveStatus(Request req) throws Fail {
        JsonObject user = Users.current(req);
        JsonObject out = new JsonObject();
        out.addProperty("livestatus", user.has("livestatus") ? s(user, "livestatus") : "0");
        out.addProperty("gotourl", req.url(s(root(req), "liveApplyUrl")));
        return out;
    }

    /** SignInBean: isnow = signed today, signindex = days signed in the current 7-day round, list = the 7 rewards. */
    static Object userSign(Request req) throws Fail {
        String userid = s(Users.current(req), "userid");
        boolean today = signedOn(req, userid, LocalDate.now());
        int streak = streak(req, userid);
        JsonObject out = new JsonObject();
        out.addProperty("isnow", today ? "1" : "0");
        out.addProperty("signindex", today ? (streak - 1) % 7 + 1 : streak % 7);
        out.add("list", root(req).getAsJsonArray("signRewards").deepCopy());
        return out;
    }

    /** Signs in for today (once a day): records it, adds the day's reward to the user's points, answers JifenBean. */
    static Object userSignSv(Request req) throws Fail {
        JsonObject user = Users.current(req);
        String userid = s(user, "userid");
        LocalDate now = LocalDate.now();
        if (signedOn(req, userid, now)) {
            throw new Fail("今日已签到");
        }
        JsonArray rewards = root(req).getAsJsonArray("signRewards");
        JsonObject reward = rewards.get(streak(req, userid) % rewards.size()).getAsJsonObject();
        JsonObject row = new JsonObject();
        row.addProperty("userid", userid);
        row.addProperty("date", now.toString());
        row.addProperty("jifen", s(reward, "jifen"));
        row.addProperty("leveljifen", s(reward, "leveljifen"));
        root(req).getAsJsonArray("signIns").add(row);
        user.addProperty("jifen", String.valueOf((long) (num(user, "jifen") + num(reward, "jifen"))));
        user.addProperty("leveljifen", String.valueOf((long) (num(user, "leveljifen") + num(reward, "leveljifen"))));
        JsonObject out = new JsonObject();
        out.addProperty("jifen", s(reward, "jifen"));
        out.addProperty("leveljifen", s(reward, "leveljifen"));
        return out;
    }

    /** AnchorBean of the caller's own shop: profile, invite code, stats, banners. */
    static Object liveInfo(Request req) throws Fail {
        JsonObject user = Users.current(req);
        JsonObject shop = shop(req, s(user, "liveid"));
        if (shop == null || !"9".equals(s(user, "livestatus"))) {
            throw new Fail("您还不是主播");
        }
        String liveid = s(shop, "liveid");
        JsonObject out = new JsonObject();
        out.addProperty("userid", s(user, "userid"));
        out.addProperty("liveid", liveid);
        out.addProperty("livename", s(shop, "livename"));
        out.addProperty("liveno", s(shop, "liveno"));
        out.addProperty("facepic", req.url(s(shop, "facepic")));
        out.addProperty("coverpic", req.url(s(shop, "coverpic")));
        out.addProperty("certtype", s(shop, "certtype"));
        out.addProperty("type", s(shop, "type"));
        out.addProperty("follow", String.valueOf(followers(req, liveid)));
        int invited = 0;
        for (JsonObject row : rows(req, "invites")) {
            if (s(row, "liveid").equals(liveid)) {
                invited++;
            }
        }
        out.addProperty("invitelive", String.valueOf(invited));
        for (String k : new String[] {"todaybonus", "totalpredictbonus", "liveincome"}) {
            out.addProperty(k, shop.has(k) ? s(shop, k) : "0.00");
        }
        for (String k : new String[] {"obsstatus", "letternum", "isshanghu", "isok", "agenttype", "agentlevel"}) {
            out.addProperty(k, shop.has(k) ? s(shop, k) : "0");
        }
        out.addProperty("jifen", shop.has("livejifen") ? s(shop, "livejifen") : "0");
        out.addProperty("acc", user.has("acc") ? s(user, "acc") : "0.00");
        out.addProperty("agenttxt", s(shop, "agenttxt"));
        out.addProperty("agentsharttxt", s(shop, "agentsharttxt"));
        out.addProperty("offlineagent", req.url(s(shop, "offlineagent")));
        out.add("banners", banners(req, root(req).getAsJsonArray("anchorBanners")));
        JsonObject shopinfo = new JsonObject();
        for (String k : new String[] {"shopname", "type", "flagship", "desc", "dq"}) {
            shopinfo.addProperty(k, s(shop, k));
        }
        shopinfo.addProperty("logo", req.url(s(shop, "logo")));
        shopinfo.addProperty("coverpic", req.url(s(shop, "coverpic")));
        out.add("shopinfo", shopinfo);
        return out;
    }

    // ---- shared helpers (also used by Search and Share) ----

    static JsonObject root(Request req) {
        return req.state.root();
    }

    /** The seed object under key, or an empty one. */
    static JsonObject obj(Request req, String key) {
        JsonElement e = root(req).get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    /** The objects of the top-level array key (live objects, not copies); the array is created when missing. */
    static List<JsonObject> rows(Request req, String key) {
        JsonElement e = root(req).get(key);
        if (e == null || !e.isJsonArray()) {
            root(req).add(key, new JsonArray());
            e = root(req).get(key);
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement x : e.getAsJsonArray()) {
            out.add(x.getAsJsonObject());
        }
        return out;
    }

    static String s(JsonObject o, String k) {
        if (o == null) {
            return "";
        }
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static double num(JsonObject o, String k) {
        try {
            return Double.parseDouble(s(o, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static JsonObject byId(List<JsonObject> list, String k, String v) {
        for (JsonObject o : list) {
            if (s(o, k).equals(v)) {
                return o;
            }
        }
        return null;
    }

    static boolean contains(JsonArray a, String v) {
        if (a != null) {
            for (JsonElement e : a) {
                if (e.getAsString().equals(v)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Rows of page pageindex (from 1, default 1) of pagesize (default 10); past the end an empty list. */
    static List<JsonObject> page(Request req, List<JsonObject> all) {
        int index = Math.max(1, parse(req.field("pageindex", "1"), 1));
        int size = Math.max(1, parse(req.field("pagesize", "10"), 10));
        int from = (index - 1) * size;
        return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + size));
    }

    private static int parse(String v, int dflt) {
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    /** The class id and the ids of all classes below it. */
    static Set<String> subtree(List<JsonObject> classes, String id) {
        Set<String> out = new HashSet<>();
        out.add(id);
        boolean grew = true;
        while (grew) {
            grew = false;
            for (JsonObject c : classes) {
                if (out.contains(s(c, "pid")) && out.add(s(c, "listid"))) {
                    grew = true;
                }
            }
        }
        return out;
    }

    /** The shop whose liveid, or whose anchor's userid, is id; null when none. */
    static JsonObject shop(Request req, String id) {
        JsonObject shop = byId(rows(req, "shops"), "liveid", id);
        return shop != null || id.isEmpty() ? shop : byId(rows(req, "shops"), "userid", id);
    }

    static boolean isFollowing(Request req, String userid, String liveid) {
        if (userid.isEmpty()) {
            return false;
        }
        for (JsonObject row : rows(req, "follows")) {
            if (s(row, "userid").equals(userid) && s(row, "liveid").equals(liveid)) {
                return true;
            }
        }
        return false;
    }

    static int followers(Request req, String liveid) {
        int n = 0;
        for (JsonObject row : rows(req, "follows")) {
            if (s(row, "liveid").equals(liveid)) {
                n++;
            }
        }
        return n;
    }

    /** The shop's room on air, else coming, else its latest one; null when it has none. */
    static JsonObject currentRoom(Request req, String liveid) {
        JsonObject best = null;
        for (JsonObject room : rows(req, "rooms")) {
            if (!s(room, "liveid").equals(liveid) || "3".equals(s(room, "status"))) {
                continue;
            }
            if (best == null || statusOrder(s(room, "status")) < statusOrder(s(best, "status"))
                    || statusOrder(s(room, "status")) == statusOrder(s(best, "status"))
                    && s(room, "createdate").compareTo(s(best, "createdate")) > 0) {
                best = room;
            }
        }
        return best;
    }

    /** 2 (on air) before 1 (coming) before 9 (replay). */
    static int statusOrder(String status) {
        return "2".equals(status) ? 0 : "1".equals(status) ? 1 : 2;
    }

    static JsonArray banners(Request req, JsonArray seed) {
        JsonArray out = new JsonArray();
        if (seed != null) {
            for (JsonElement e : seed) {
                JsonObject b = e.getAsJsonObject();
                JsonObject o = new JsonObject();
                o.addProperty("picurl", req.url(s(b, "picurl")));
                o.addProperty("linkurl", req.url(s(b, "linkurl")));
                o.addProperty("title", s(b, "title"));
                out.add(o);
            }
        }
        return out;
    }

    /** ShopLiveBean of a room card (itemtype 1); listid and roomid are the room id. */
    static JsonObject roomCard(Request req, JsonObject room) {
        JsonObject shop = shop(req, s(room, "liveid"));
        JsonObject o = new JsonObject();
        o.addProperty("itemtype", "1");
        o.addProperty("listid", s(room, "listid"));
        o.addProperty("roomid", s(room, "listid"));
        o.addProperty("liveid", s(room, "liveid"));
        o.addProperty("name", s(room, "name"));
        o.addProperty("picurl", req.url(s(room, "picurl")));
        o.addProperty("status", s(room, "status"));
        o.addProperty("watchnum", s(room, "watchnum"));
        o.addProperty("livefollow", String.valueOf(followers(req, s(room, "liveid"))));
        o.addProperty("isauctionroom", s(room, "isauctionroom").isEmpty() ? "0" : s(room, "isauctionroom"));
        o.addProperty("hashongbao", s(room, "hashongbao").isEmpty() ? "0" : s(room, "hashongbao"));
        o.addProperty("isadver", s(room, "isadver").isEmpty() ? "0" : s(room, "isadver"));
        o.addProperty("livename", s(shop, "livename"));
        o.addProperty("facepic", req.url(s(shop, "facepic")));
        o.addProperty("logo", req.url(s(shop, "logo")));
        o.addProperty("shopname", s(shop, "shopname"));
        o.addProperty("dq", s(shop, "dq"));
        return o;
    }

    /** Goods card (ShopLiveBean itemtype 2 and NewProductListBean alike); listid and goodsid are the goods id. */
    static JsonObject goodsCard(Request req, JsonObject g) {
        JsonObject shop = shop(req, s(g, "liveid"));
        JsonObject o = new JsonObject();
        o.addProperty("itemtype", "2");
        o.addProperty("listid", s(g, "listid"));
        o.addProperty("goodsid", s(g, "listid"));
        o.addProperty("liveid", s(g, "liveid"));
        o.addProperty("title", s(g, "title"));
        o.addProperty("picurl", req.url(s(g, "picurl")));
        o.addProperty("price", s(g, "price"));
        o.addProperty("priceold", s(g, "priceold"));
        o.addProperty("bonus", s(g, "bonus"));
        o.addProperty("showbonus", s(g, "showbonus"));
        o.addProperty("sellnum", s(g, "sellnum"));
        o.addProperty("commentgood", s(g, "commentgood"));
        o.addProperty("logo", req.url(s(shop, "logo")));
        o.addProperty("shopname", s(shop, "shopname"));
        return o;
    }

    /** ShopLiveBean of an anchor: follower count, hasfollow for userid, live state and current room. */
    static JsonObject anchorCard(Request req, JsonObject shop, String userid) {
        String liveid = s(shop, "liveid");
        JsonObject room = currentRoom(req, liveid);
        JsonObject o = new JsonObject();
        o.addProperty("liveid", liveid);
        o.addProperty("userid", s(shop, "userid"));
        o.addProperty("livename", s(shop, "livename"));
        o.addProperty("liveno", s(shop, "liveno"));
        o.addProperty("facepic", req.url(s(shop, "facepic")));
        o.addProperty("follow", String.valueOf(followers(req, liveid)));
        o.addProperty("hasfollow", isFollowing(req, userid, liveid) ? "1" : "0");
        o.addProperty("isliving", room != null && "2".equals(s(room, "status")) ? "1" : "0");
        o.addProperty("roomid", room == null ? "" : s(room, "listid"));
        return o;
    }

    private static JsonObject liveClass(List<JsonObject> classes, JsonObject c) {
        JsonObject o = new JsonObject();
        o.addProperty("listid", s(c, "listid"));
        o.addProperty("pid", s(c, "pid"));
        o.addProperty("name", s(c, "name"));
        o.addProperty("orderid", s(c, "orderid"));
        int depth = 1;
        for (JsonObject p = byId(classes, "listid", s(c, "pid")); p != null; p = byId(classes, "listid", s(p, "pid"))) {
            depth++;
        }
        o.addProperty("depth", String.valueOf(depth));
        o.addProperty("pidlist", s(c, "pid"));
        JsonArray child = new JsonArray();
        for (JsonObject x : classes) {
            if (s(x, "pid").equals(s(c, "listid"))) {
                child.add(liveClass(classes, x));
            }
        }
        o.addProperty("sons", String.valueOf(child.size()));
        o.add("child", child);
        return o;
    }

    /** Pieces in userid's cart: the "num" of its rows in the cart area's "cart" array, when there is one. */
    private static int cartCount(Request req, String userid) {
        JsonElement cart = root(req).get("cart");
        int n = 0;
        if (cart != null && cart.isJsonArray() && !userid.isEmpty()) {
            for (JsonElement e : cart.getAsJsonArray()) {
                JsonObject row = e.getAsJsonObject();
                if (s(row, "userid").equals(userid)) {
                    n += row.has("num") ? (int) num(row, "num") : 1;
                }
            }
        }
        return n;
    }

    private static String levelName(Request req, String level) {
        JsonArray names = root(req).getAsJsonArray("levelNames");
        int i = parse(level, 0);
        return names != null && i >= 0 && i < names.size() ? names.get(i).getAsString() : "";
    }

    private static boolean signedOn(Request req, String userid, LocalDate day) {
        for (JsonObject row : rows(req, "signIns")) {
            if (s(row, "userid").equals(userid) && s(row, "date").equals(day.toString())) {
                return true;
            }
        }
        return false;
    }

    /** Days signed in a row, ending today or (when not yet signed today) yesterday. */
    private static int streak(Request req, String userid) {
        LocalDate day = LocalDate.now();
        if (!signedOn(req, userid, day)) {
            day = day.minusDays(1);
        }
        int n = 0;
        while (signedOn(req, userid, day)) {
            n++;
            day = day.minusDays(1);
        }
        return n;
    }
}

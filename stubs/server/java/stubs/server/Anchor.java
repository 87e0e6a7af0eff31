// Stand-in for the app's backend, for tests and runs on this machine.
// Actions of the anchor's side: rooms, going live, moderation, room goods, red bags.
package stubs.server;

import static stubs.server.LiveRoom.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The anchor is a user with livestatus 9 and a liveid (a row of shops in data/home.json). Rooms are the rows of
 * "rooms" (home.json) with what they have besides in liveRoomExtras (liveroom.json: goods, red bag, promotion, gift
 * records), shared with the viewer side. What only the anchor side keeps is in data/anchor.json: anchorRooms[roomid]
 * (push mode, definition, listed or trial, start and end of the live), the blacklist, cash top-ups waiting for
 * payment (cashRecharges; ShopPay completes them) and the next ids.
 * Room status: 1 not live yet (a notice when its extras have yushow 1), 2 live, 3 ended.
 */
public final class Anchor {
    private Anchor() {
    }

    public static void register(Registry r) {
        r.register("MyLiveRoom", "getLastRoomInfo", Anchor::lastRoomInfo);
        r.register("MyLiveRoom", "createRoom", Anchor::createRoom);
        r.register("MyLiveRoom", "goodsList", Anchor::goodsList);
        r.register("MyLiveRoom", "detail", req -> detail(req, ownRoom(req)));
        r.register("MyLiveRoom", "detailTongji", req -> detail(req, ownRoom(req)));
        r.register("MyLiveRoom", "beginShow", Anchor::beginShow);
        r.register("MyLiveRoom", "closeRoom", Anchor::closeRoom);
        r.register("MyLiveRoom", "cancelYugao", Anchor::cancelNotice);
        r.register("MyLiveRoom", "addGoods", req -> {
            JsonObject room = ownRoom(req);
            addGoods(req.state.root(), room, req.require("livegoods"));
            return goodsNum(req.state.root(), room);
        });
        r.register("MyLiveRoom", "getGoodsList", Anchor::roomGoodsList);
        r.register("MyLiveRoom", "setGoodsIsshow", req -> setGoodsFlag(req, "isshow"));
        r.register("MyLiveRoom", "setGoodsIsok", req -> setGoodsFlag(req, "isok"));
        r.register("MyLiveRoom", "setShareReward", Anchor::setShareReward);
        r.register("MyLiveRoom", "createHongbao", Anchor::createHongbao);
        r.register("MyLiveRoom", "getNowAdver", req -> adverInfo(LiveRoom.extras(req.state.root(), ownRoom(req))));
        r.register("MyLiveRoom", "createAdver", Anchor::createAdver);
        r.register("LiveRoom", "addblacklist", Anchor::addBlacklist);
        r.register("LiveRoom", "reward", Anchor::rewardList);
        r.register("User", "financeInfo", req -> {
            JsonObject user = Users.current(req);
            JsonObject b = new JsonObject();
            b.addProperty("acc", money(user, "acc").toPlainString());
            b.addProperty("jifen", money(user, "jifen").toPlainString());
            return b;
        });
        r.register("UserRecorder", "recharge", Anchor::cashRecharge);
    }

    // ---- creating a room ----

    /** CreateBean of the anchor's last created room (highest id), to prefill the form; null when it has none. */
    private static Object lastRoomInfo(Request req) throws Fail {
        JsonObject user = anchorUser(req);
        JsonObject last = null;
        for (JsonElement e : req.state.root().getAsJsonArray("rooms")) {
            JsonObject room = e.getAsJsonObject();
            if (str(room, "liveid").equals(str(user, "liveid"))
                    && (last == null || Long.parseLong(str(room, "listid")) > Long.parseLong(str(last, "listid")))) {
                last = room;
            }
        }
        if (last == null) {
            return null;
        }
        JsonObject b = new JsonObject();
        b.addProperty("name", str(last, "name"));
        b.addProperty("picurl", req.url(str(last, "picurl")));
        b.addProperty("classid", str(last, "classid"));
        return b;
    }

    /**
     * Multipart: name, classid, type (1 listed, 2 trial), yushow 1 + yudate for a notice, notifyfollowing, obslive
     * (0 phone camera, 1 external encoder), mode (SD/HD/FHD), livegoods (JSON), the cover as file "picurl".
     */
    private static Object createRoom(Request req) throws Fail {
        JsonObject user = anchorUser(req);
        JsonObject root = req.state.root();
        String name = req.field("name", "").trim();
        if (name.isEmpty()) {
            throw new Fail("请填写直播间名称");
        }
        String classid = req.require("classid");
        boolean known = false;
        for (JsonElement e : root.getAsJsonArray("liveClasses")) {
            known |= str(e.getAsJsonObject(), "listid").equals(classid);
        }
        if (!known) {
            throw new Fail("请选择直播分类");
        }
        if (!req.files.containsKey("picurl") || req.files.get("picurl").length == 0) {
            throw new Fail("请选择直播封面");
        }
        boolean notice = "1".equals(req.field("yushow"));
        String yudate = "";
        if (notice) {
            yudate = req.require("yudate");
            if (!time(yudate, "预告时间格式不正确").isAfter(LocalDateTime.now())) {
                throw new Fail("预告时间不能早于当前时间");
            }
        }
        String roomid = nextId(root, "room");
        JsonObject room = new JsonObject();
        room.addProperty("listid", roomid);
        room.addProperty("liveid", str(user, "liveid"));
        room.addProperty("classid", classid);
        room.addProperty("name", name);
        room.addProperty("picurl", "/h5/img/room" + roomid + ".jpg");
        room.addProperty("status", "1");
        room.addProperty("watchnum", "0");
        room.addProperty("levels", "0");
        room.addProperty("isauctionroom", "0");
        room.addProperty("hashongbao", "0");
        room.addProperty("isadver", "0");
        room.addProperty("createdate", notice ? yudate : LiveRoom.now());
        root.getAsJsonArray("rooms").add(room);

        JsonObject extras = LiveRoom.extras(root, room);
        extras.addProperty("playersrc", "/live/" + roomid + ".flv");
        extras.addProperty("yushow", notice ? "1" : "0");
        extras.addProperty("yudate", yudate);

        JsonObject mine = anchorRoom(root, room);
        mine.addProperty("type", req.field("type", "1"));
        mine.addProperty("obslive", req.field("obslive", "0"));
        mine.addProperty("mode", req.field("mode", "SD"));
        mine.addProperty("notifyfollowing", req.field("notifyfollowing", "0"));
        mine.addProperty("coverbytes", req.files.get("picurl").length);
        if (!req.field("livegoods", "").isEmpty()) {
            addGoods(root, room, req.field("livegoods"));
        }

        JsonObject b = new JsonObject();
        b.addProperty("roomid", roomid);
        b.addProperty("streamname", str(mine, "streamname"));
        b.addProperty("maxpushtime", str(mine, "maxpushtime"));
        b.addProperty("pushendtime", LocalDateTime.now().plusMinutes(Long.parseLong(str(mine, "maxpushtime"))).format(LiveRoom.TIME));
        b.addProperty("pushersrc", pusherUrl(req, mine));
        b.addProperty("playersrc", req.url(str(extras, "playersrc")));
        return b;
    }

    /**
     * GoodsBean list of the goods an anchor may sell (every shop's), by keyword; isself=1 only its own;
     * with roomid, without those already in that room.
     */
    private static Object goodsList(Request req) throws Fail {
        JsonObject user = anchorUser(req);
        JsonObject root = req.state.root();
        String keyword = req.field("keyword", "");
        List<String> inRoom = new ArrayList<>();
        if (!req.field("roomid", "").isEmpty()) {
            for (JsonElement e : LiveRoom.extras(root, ownRoom(req)).getAsJsonArray("goods")) {
                inRoom.add(str(e.getAsJsonObject(), "goodsid"));
            }
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : root.getAsJsonArray("goods")) {
            JsonObject goods = e.getAsJsonObject();
            boolean self = str(goods, "liveid").equals(str(user, "liveid"));
            if (!str(goods, "title").contains(keyword) || ("1".equals(req.field("isself")) && !self)
                    || inRoom.contains(str(goods, "listid"))) {
                continue;
            }
            JsonObject shop = LiveRoom.anchor(root, str(goods, "liveid"));
            JsonObject b = new JsonObject();
            b.addProperty("goodsid", str(goods, "listid"));
            b.addProperty("title", str(goods, "title"));
            b.addProperty("picurl", req.url(str(goods, "picurl")));
            b.addProperty("pricemin", str(goods, "price"));
            b.addProperty("bonus", str(goods, "bonus"));
            b.addProperty("sharereward", 0);
            b.addProperty("sellnum", str(goods, "sellnum"));
            b.addProperty("showsellnum", str(goods, "sellnum"));
            b.addProperty("kucun", kucun(goods));
            b.addProperty("shanghuid", str(shop, "liveid"));
            b.addProperty("shanghuname", str(shop, "shopname"));
            b.addProperty("shanghulogo", req.url(str(shop, "logo")));
            b.addProperty("shanghucerttype", str(shop, "certtype"));
            b.addProperty("ismain", 0);
            b.addProperty("isself", self ? 1 : 0);
            list.add(b);
        }
        return list;
    }

    // ---- the live ----

    /** PushLiveRoomDetailBean of one of the anchor's rooms (also the 60 s statistics refresh). */
    private static Object detail(Request req, JsonObject room) throws Fail {
        JsonObject root = req.state.root();
        JsonObject user = Users.current(req);
        JsonObject extras = LiveRoom.extras(root, room);
        JsonObject mine = anchorRoom(root, room);
        JsonObject shop = LiveRoom.anchor(root, str(room, "liveid"));
        String roomid = str(room, "listid");

        JsonObject d = new JsonObject();
        d.addProperty("listid", roomid);
        d.addProperty("liveid", str(room, "liveid"));
        d.addProperty("name", str(room, "name"));
        d.addProperty("picurl", req.url(str(room, "picurl")));
        d.addProperty("yushow", str(extras, "yushow"));
        d.addProperty("yudate", str(extras, "yudate"));
        d.addProperty("status", "9".equals(str(room, "status")) ? "3" : str(room, "status"));
        d.addProperty("obslive", str(mine, "obslive"));
        d.addProperty("startdate", str(mine, "startdate"));
        d.addProperty("livetime", String.valueOf(liveMinutes(mine)));
        d.addProperty("watchnum", str(room, "watchnum"));
        d.addProperty("watchingnum", String.valueOf(watching(root, roomid)));
        d.addProperty("goodnum", str(extras, "goodnum"));
        d.addProperty("goodsnum", String.valueOf(LiveRoom.goodsNum(root, room)));
        d.addProperty("imgroupid", str(extras, "imgroupid"));
        d.addProperty("pushersrc", pusherUrl(req, mine));
        d.addProperty("playersrc", req.url(str(extras, "playersrc")));

        // orders of this room (shop orders that name it as liveroomid), gifts and promotion spending
        int orders = 0;
        BigDecimal ordersPrice = BigDecimal.ZERO;
        JsonElement all = root.get("orders");
        if (all != null && all.isJsonArray()) {
            for (JsonElement e : all.getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject();
                if (roomid.equals(str(o, "liveroomid"))) {
                    orders++;
                    ordersPrice = ordersPrice.add(money(o, "totalprice"));
                }
            }
        }
        d.addProperty("orders", String.valueOf(orders));
        d.addProperty("ordersprice", ordersPrice.toPlainString());
        d.addProperty("auctionorders", "0");
        d.addProperty("auctionordersprice", "0");
        d.addProperty("totalorders", String.valueOf(orders));
        d.addProperty("totalordersprice", ordersPrice.toPlainString());
        BigDecimal gifts = BigDecimal.ZERO;
        for (JsonElement e : extras.getAsJsonArray("rewards")) {
            JsonObject reward = e.getAsJsonObject();
            gifts = gifts.add(giftJifen(root, str(reward, "propid")).multiply(money(reward, "num")));
        }
        d.addProperty("userreward", gifts.toPlainString());
        d.addProperty("livejifen", gifts.toPlainString());
        d.addProperty("liveacc", "0");
        d.addProperty("income", ordersPrice.toPlainString());
        JsonObject adver = extras.getAsJsonObject("adver");
        boolean jifenAdver = adver != null && "1".equals(str(adver, "moneytype"));
        d.addProperty("advertjifen", adver != null && jifenAdver ? str(adver, "money") : "0");
        d.addProperty("advertacc", adver != null && !jifenAdver ? str(adver, "money") : "0");
        d.addProperty("joinjifen", "0");
        d.addProperty("joinacc", "0");

        JsonObject liveinfo = new JsonObject();
        liveinfo.addProperty("facepic", req.url(str(shop, "facepic")));
        liveinfo.addProperty("liveno", str(shop, "liveno"));
        liveinfo.addProperty("livename", str(shop, "livename"));
        liveinfo.addProperty("liveid", str(shop, "liveid"));
        liveinfo.addProperty("certtype", str(shop, "certtype"));
        liveinfo.addProperty("obsstatus", str(shop, "obsstatus"));
        liveinfo.addProperty("imuserid", user.has("imuserid") ? str(user, "imuserid") : "u" + str(user, "userid"));
        liveinfo.addProperty("imusersign", user.has("imusersign") ? str(user, "imusersign") : "sig-" + str(user, "userid"));
        liveinfo.addProperty("wspassword", Auction.socketCode(user));
        liveinfo.addProperty("follow", String.valueOf(Home.followers(req, str(shop, "liveid"))));
        d.add("liveinfo", liveinfo);

        JsonObject hongbao = extras.getAsJsonObject("hongbao");
        if (hongbao != null) {
            d.add("hongbaoinfo", redBagInfo(hongbao));
        }

        d.add("shareinfo", LiveRoom.share(req, room, roomid,
                str(shop, "livename") + ("1".equals(str(extras, "yushow")) ? "将于" + str(extras, "yudate") + "开播" : "正在直播，快来看看吧")));

        Auction.addRoomAuction(req, d, roomid, str(user, "userid"));
        return d;
    }

    /** Goes live: a room not live yet becomes live (a notice stops being one). LiveStreamingBean. */
    private static Object beginShow(Request req) throws Fail {
        JsonObject user = Users.current(req);
        JsonObject root = req.state.root();
        JsonObject room = ownRoom(req);
        if (!"1".equals(str(room, "status")) && !"2".equals(str(room, "status"))) {
            throw new Fail("直播已结束");
        }
        JsonObject extras = LiveRoom.extras(root, room);
        JsonObject mine = anchorRoom(root, room);
        room.addProperty("status", "2");
        extras.addProperty("yushow", "0");
        if (str(mine, "startdate").isEmpty()) {
            mine.addProperty("startdate", LiveRoom.now());
        }
        // the push mode stays as the room was created: the app sends obslive "0" from both start buttons
        if (!req.field("maxpushtime", "").isEmpty()) {
            mine.addProperty("maxpushtime", req.field("maxpushtime"));
        }
        JsonObject b = new JsonObject();
        b.addProperty("imgroupid", str(extras, "imgroupid"));
        b.addProperty("pusherurl", pusherUrl(req, mine));
        b.addProperty("imuserid", user.has("imuserid") ? str(user, "imuserid") : "u" + str(user, "userid"));
        b.addProperty("imusersign", user.has("imusersign") ? str(user, "imusersign") : "sig-" + str(user, "userid"));
        return b;
    }

    /** Ends the live; only a live room can be closed. */
    private static Object closeRoom(Request req) throws Fail {
        JsonObject room = ownRoom(req);
        if (!"2".equals(str(room, "status"))) {
            throw new Fail("直播已结束");
        }
        room.addProperty("status", "3");
        anchorRoom(req.state.root(), room).addProperty("enddate", LiveRoom.now());
        return new JsonObject();
    }

    /** Cancels a notice: the room stays, not live yet, and no longer announced. */
    private static Object cancelNotice(Request req) throws Fail {
        JsonObject room = ownRoom(req);
        JsonObject extras = LiveRoom.extras(req.state.root(), room);
        if (!"1".equals(str(room, "status")) || !"1".equals(str(extras, "yushow"))) {
            throw new Fail("该直播不是预告");
        }
        extras.addProperty("yushow", "0");
        extras.addProperty("yudate", "");
        return new JsonObject();
    }

    // ---- room goods ----

    /** livegoods: [{"goodsid":5011,"sharereward":2.5,"ismain":1}, ...]; a goods already in the room is updated. */
    private static void addGoods(JsonObject root, JsonObject room, String livegoods) throws Fail {
        JsonArray wanted;
        try {
            wanted = JsonParser.parseString(livegoods).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new Fail("商品数据不正确");
        }
        JsonArray goodsOfRoom = LiveRoom.extras(root, room).getAsJsonArray("goods");
        for (JsonElement e : wanted) {
            JsonObject w = e.getAsJsonObject();
            String goodsid = str(w, "goodsid");
            JsonObject goods = LiveRoom.goods(root, goodsid);
            BigDecimal reward = money(w, "sharereward");
            if (reward.compareTo(money(goods, "bonus")) > 0) {
                throw new Fail("分享佣金大于供应佣金");
            }
            JsonObject g = roomGoods(goodsOfRoom, goodsid);
            if (g == null) {
                g = new JsonObject();
                g.addProperty("goodsid", goodsid);
                g.addProperty("isshow", "1");
                g.addProperty("isok", "1");
                goodsOfRoom.add(g);
            }
            g.addProperty("sharereward", reward.toPlainString());
            String ismain = str(w, "ismain").isEmpty() ? "0" : str(w, "ismain");
            if ("1".equals(ismain)) {
                for (JsonElement other : goodsOfRoom) {
                    other.getAsJsonObject().addProperty("ismain", "0");
                }
            }
            g.addProperty("ismain", ismain);
        }
    }

    /** LiveRoomGoodsBean list: every goods of the room, shown or not. */
    private static Object roomGoodsList(Request req) throws Fail {
        JsonObject root = req.state.root();
        JsonArray list = new JsonArray();
        for (JsonElement e : LiveRoom.extras(root, ownRoom(req)).getAsJsonArray("goods")) {
            JsonObject g = e.getAsJsonObject();
            JsonObject goods = LiveRoom.goods(root, str(g, "goodsid"));
            JsonObject b = new JsonObject();
            b.addProperty("goodsid", str(goods, "listid"));
            b.addProperty("title", str(goods, "title"));
            b.addProperty("picurl", req.url(str(goods, "picurl")));
            b.addProperty("pricemin", str(goods, "price"));
            b.addProperty("kucun", kucun(goods));
            b.addProperty("bonus", str(goods, "bonus"));
            b.addProperty("sellnum", str(goods, "sellnum"));
            for (String k : new String[] {"sharereward", "ismain", "isshow", "isok"}) {
                b.addProperty(k, str(g, k));
            }
            list.add(b);
        }
        return list;
    }

    /** Sets isshow or isok of a room goods to type ("1"/"0"); GoodsNumBean. */
    private static Object setGoodsFlag(Request req, String flag) throws Fail {
        JsonObject room = ownRoom(req);
        String type = req.require("type");
        if (!"0".equals(type) && !"1".equals(type)) {
            throw new Fail("参数错误");
        }
        roomGoodsOrFail(req, room).addProperty(flag, type);
        return goodsNum(req.state.root(), room);
    }

    private static Object setShareReward(Request req) throws Fail {
        JsonObject room = ownRoom(req);
        JsonObject g = roomGoodsOrFail(req, room);
        BigDecimal reward = number(req.require("sharereward"), "请输入正确金额");
        if (reward.signum() <= 0) {
            throw new Fail("请输入正确金额");
        }
        if (reward.compareTo(money(LiveRoom.goods(req.state.root(), str(g, "goodsid")), "bonus")) > 0) {
            throw new Fail("分享佣金大于供应佣金");
        }
        g.addProperty("sharereward", reward.toPlainString());
        return new JsonObject();
    }

    // ---- red bags and promotions ----

    /**
     * A red bag of the live room, paid from the anchor's cash (moneytype 2) or star-drills (1): type 1 num bags of
     * singlemoney each, type 2 money shared out at random; it can be taken from showtime minutes on, for gettime
     * minutes; jointype 2 only by buyers who paid after minpaydate.
     */
    private static Object createHongbao(Request req) throws Fail {
        JsonObject user = Users.current(req);
        JsonObject root = req.state.root();
        JsonObject room = ownRoom(req);
        if (!"2".equals(str(room, "status"))) {
            throw new Fail("直播未开始");
        }
        checkPayPassword(req, user);
        JsonObject extras = LiveRoom.extras(root, room);
        JsonObject old = extras.getAsJsonObject("hongbao");
        if (old != null && old.getAsJsonArray("shares").size() > 0
                && LocalDateTime.now().isBefore(time(str(old, "enddate"), "红包数据有误"))) {
            throw new Fail("当前红包还未结束");
        }
        boolean jifen = "1".equals(req.require("moneytype"));
        int num = count(req.require("num"), "请填写红包数量");
        boolean each = "1".equals(req.require("type"));
        BigDecimal total = each ? number(req.require("singlemoney"), "请填写单个红包金额").multiply(BigDecimal.valueOf(num))
                : number(req.require("money"), "请填写红包总金额");
        BigDecimal unit = jifen ? BigDecimal.ONE : new BigDecimal("0.01");
        if (total.compareTo(unit.multiply(BigDecimal.valueOf(num))) < 0 || total.remainder(unit).signum() != 0) {
            throw new Fail(jifen ? "每个红包至少1星钻" : "每个红包至少0.01元");
        }
        String field = jifen ? "jifen" : "acc";
        if (money(user, field).compareTo(total) < 0) {
            throw new Fail(jifen ? "星钻不足，请先充值" : "余额不足，请先充值");
        }
        String minpaydate = "";
        if ("2".equals(req.require("jointype"))) {
            minpaydate = req.require("minpaydate");
            time(minpaydate, "请选择时间");
        }
        LocalDateTime start = LocalDateTime.now().plusMinutes(count(req.field("showtime", "0"), "开始时间不正确", 0));
        LocalDateTime end = start.plusMinutes(count(req.require("gettime"), "持续时间不正确"));
        user.addProperty(field, money(user, field).subtract(total).toPlainString());

        // shares in units (cents or whole star-drills): equal, or at random with at least one unit each
        long units = total.divide(unit, 0, RoundingMode.DOWN).longValue();
        long[] parts = new long[num];
        long left = units - num;
        Random random = new Random();
        for (int i = 0; i < num; i++) {
            long extra = each ? left / num : i == num - 1 ? left : Math.min(left, (long) (random.nextDouble() * 2 * left / (num - i)));
            parts[i] = 1 + extra;
            if (!each) {
                left -= extra;
            }
        }
        JsonArray shares = new JsonArray();
        for (long p : parts) {
            shares.add(unit.multiply(BigDecimal.valueOf(p)).toPlainString());
        }
        JsonObject hongbao = new JsonObject();
        hongbao.addProperty("hongbaoid", nextId(root, "hongbao"));
        hongbao.addProperty("jointype", req.field("jointype"));
        hongbao.addProperty("type", each ? "1" : "2");
        hongbao.addProperty("moneytype", jifen ? "1" : "2");
        hongbao.addProperty("money", total.toPlainString());
        hongbao.addProperty("startdate", start.format(LiveRoom.TIME));
        hongbao.addProperty("enddate", end.format(LiveRoom.TIME));
        hongbao.addProperty("minpaydate", minpaydate);
        hongbao.add("shares", shares);
        hongbao.add("takers", new JsonArray());
        hongbao.addProperty("finishtime", "0");
        extras.add("hongbao", hongbao);
        room.addProperty("hashongbao", "1");
        return redBagInfo(hongbao);
    }

    /** RedBagInfoBean as the anchor sees it (status 1 while bags are left, 9 when all are taken). */
    private static JsonObject redBagInfo(JsonObject hongbao) {
        int taken = hongbao.getAsJsonArray("takers").size();
        JsonObject b = new JsonObject();
        for (String k : new String[] {"hongbaoid", "jointype", "type", "moneytype", "startdate", "enddate", "money", "minpaydate"}) {
            b.addProperty(k, str(hongbao, k));
        }
        b.addProperty("maxrank", "");
        b.addProperty("num", String.valueOf(hongbao.getAsJsonArray("shares").size() + taken));
        b.addProperty("receivenum", String.valueOf(taken));
        b.addProperty("status", hongbao.getAsJsonArray("shares").size() == 0 ? "9" : "1");
        b.addProperty("mystatus", "0");
        b.addProperty("mymoney", "0");
        return b;
    }

    /** ExtensionInfoBean of the room's promotion; adverid "0" when it has none. */
    static JsonObject adverInfo(JsonObject extras) throws Fail {
        JsonObject adver = extras.getAsJsonObject("adver");
        JsonObject b = new JsonObject();
        if (adver == null) {
            b.addProperty("adverid", "0");
            return b;
        }
        for (String k : new String[] {"adverid", "advertype", "mintime", "moneytype", "startdate", "enddate", "num",
                "money", "userreward", "invitereward"}) {
            b.addProperty(k, str(adver, k));
        }
        JsonElement receivers = adver.get("receivers");
        int received = receivers != null && receivers.isJsonArray() ? receivers.getAsJsonArray().size() : 0;
        BigDecimal each = money(adver, "userreward").add(money(adver, "invitereward"));
        b.addProperty("receivenum", String.valueOf(received));
        b.addProperty("receivemoney", each.multiply(BigDecimal.valueOf(received)).setScale(2, RoundingMode.HALF_UP).toPlainString());
        b.addProperty("yunum", String.valueOf(Integer.parseInt(str(adver, "num")) - received));
        b.addProperty("status", LocalDateTime.now().isBefore(time(str(adver, "enddate"), "推广数据有误")) ? "1" : "0");
        b.addProperty("mystatus", "0");
        return b;
    }

    /**
     * A promotion of the room until enddate: num shares of userreward (to the viewer) plus invitereward (to who
     * invited them), paid in advance from cash (moneytype 2) or star-drills (1). advertype 1 on entering, 2 after
     * watching mintime minutes, 3 and 4 the other kinds of the setup screen.
     */
    private static Object createAdver(Request req) throws Fail {
        JsonObject user = Users.current(req);
        JsonObject root = req.state.root();
        JsonObject room = ownRoom(req);
        if (!"1".equals(str(room, "status")) && !"2".equals(str(room, "status"))) {
            throw new Fail("直播已结束");
        }
        checkPayPassword(req, user);
        JsonObject extras = LiveRoom.extras(root, room);
        if (extras.getAsJsonObject("adver") != null && "1".equals(str(adverInfo(extras), "status"))) {
            throw new Fail("当前推广还未结束");
        }
        String advertype = req.require("advertype");
        String mintime = "";
        if ("2".equals(advertype)) {
            mintime = String.valueOf(count(req.require("mintime"), "请选择观看时长"));
        }
        int num = count(req.require("num"), "请填写奖励份数");
        BigDecimal userreward = number(req.require("userreward"), "请填写用户奖励");
        BigDecimal invitereward = number(req.require("invitereward"), "请填写推荐奖励");
        if (userreward.signum() <= 0 || invitereward.signum() < 0) {
            throw new Fail("请填写用户奖励");
        }
        String enddate = req.require("enddate");
        if (!time(enddate, "请选择结束时间").isAfter(LocalDateTime.now())) {
            throw new Fail("结束时间不能早于当前时间");
        }
        boolean jifen = "1".equals(req.require("moneytype"));
        String field = jifen ? "jifen" : "acc";
        BigDecimal total = userreward.add(invitereward).multiply(BigDecimal.valueOf(num));
        if (money(user, field).compareTo(total) < 0) {
            throw new Fail("账户金额不足，请充值");
        }
        user.addProperty(field, money(user, field).subtract(total).toPlainString());
        String unit = jifen ? "星钻" : "元";
        JsonObject adver = new JsonObject();
        adver.addProperty("adverid", nextId(root, "adver"));
        adver.addProperty("advertype", advertype);
        adver.addProperty("mintime", mintime);
        adver.addProperty("moneytype", jifen ? "1" : "2");
        adver.addProperty("startdate", LiveRoom.now());
        adver.addProperty("enddate", enddate);
        adver.addProperty("num", String.valueOf(num));
        adver.addProperty("money", total.toPlainString());
        adver.addProperty("userreward", userreward.toPlainString());
        adver.addProperty("invitereward", invitereward.toPlainString());
        adver.addProperty("desc", ("2".equals(advertype) ? "观看直播" + mintime + "分钟" : "进入直播间") + "可获得"
                + userreward.toPlainString() + unit + "，邀请你的好友获得" + invitereward.toPlainString() + unit + "；共" + num
                + "份，先到先得。");
        adver.add("receivers", new JsonArray());
        extras.add("adver", adver);
        room.addProperty("isadver", "1");
        return adverInfo(extras);
    }

    // ---- moderation and gifts ----

    /** adduserid is the viewer's IM id (as in the chat); it is kept on the anchor's blacklist. */
    private static Object addBlacklist(Request req) throws Fail {
        JsonObject user = anchorUser(req);
        String imuserid = req.require("adduserid");
        JsonArray list = req.state.root().getAsJsonArray("anchorBlacklist");
        for (JsonElement e : list) {
            JsonObject b = e.getAsJsonObject();
            if (str(b, "liveid").equals(str(user, "liveid")) && str(b, "imuserid").equals(imuserid)) {
                throw new Fail("该用户已在黑名单中");
            }
        }
        JsonObject b = new JsonObject();
        b.addProperty("liveid", str(user, "liveid"));
        b.addProperty("imuserid", imuserid);
        // IM ids are "u" + userid unless the users row names another
        String userid = imuserid.startsWith("u") ? imuserid.substring(1) : "";
        for (JsonElement e : req.state.root().getAsJsonArray("users")) {
            if (imuserid.equals(str(e.getAsJsonObject(), "imuserid"))) {
                userid = str(e.getAsJsonObject(), "userid");
            }
        }
        b.addProperty("userid", userid);
        b.addProperty("createdate", LiveRoom.now());
        list.add(b);
        return new JsonObject();
    }

    /** RewardRecordBean list of the room's gifts, newest first, paged (pageindex, pagesize 10). */
    private static Object rewardList(Request req) throws Fail {
        JsonArray rewards = LiveRoom.extras(req.state.root(), ownRoom(req)).getAsJsonArray("rewards");
        int size = count(req.field("pagesize", "10"), "参数错误");
        int from = (count(req.field("pageindex", "1"), "参数错误") - 1) * size;
        JsonArray list = new JsonArray();
        for (int i = rewards.size() - 1 - from; i >= 0 && i > rewards.size() - 1 - from - size; i--) {
            JsonObject r = rewards.get(i).getAsJsonObject();
            JsonObject b = new JsonObject();
            b.addProperty("nickname", str(r, "nickname"));
            b.addProperty("facepicurl", req.url(str(r, "facepicurl")));
            b.addProperty("createdate", str(r, "createdate"));
            b.addProperty("propname", str(r, "propname"));
            b.addProperty("num", str(r, "num"));
            list.add(b);
        }
        return list;
    }

    // ---- cash top-up ----

    /** A cash top-up of rechprice yuan waiting for payment (PayInfoBean; listid is the payid for ShopPay). */
    private static Object cashRecharge(Request req) throws Fail {
        JsonObject user = Users.current(req);
        BigDecimal price = number(req.require("rechprice"), "请输入正确金额");
        if (price.signum() <= 0) {
            throw new Fail("请输入正确金额");
        }
        JsonObject order = new JsonObject();
        order.addProperty("listid", nextId(req.state.root(), "recharge"));
        order.addProperty("orderno", "CR" + System.currentTimeMillis());
        order.addProperty("ordertag", "cashrecharge");
        order.addProperty("userid", str(user, "userid"));
        order.addProperty("price", price.setScale(2, RoundingMode.HALF_UP).toPlainString());
        order.addProperty("paystatus", "0");
        order.addProperty("paytype", "");
        order.addProperty("createdate", LiveRoom.now());
        req.state.root().getAsJsonArray("cashRecharges").add(order);
        JsonObject b = order.deepCopy();
        b.addProperty("ordernoid", str(order, "listid"));
        b.addProperty("shopalipay", "1");
        b.addProperty("shopwxpay", "1");
        req.msg = "充值订单已生成，请完成支付";
        return b;
    }

    // ---- helpers ----

    /** The caller, who must be an anchor. */
    private static JsonObject anchorUser(Request req) throws Fail {
        JsonObject user = Users.current(req);
        if (!"9".equals(str(user, "livestatus")) || str(user, "liveid").isEmpty()) {
            throw new Fail("您还不是主播");
        }
        return user;
    }

    /** The room "roomid" of the calling anchor. */
    private static JsonObject ownRoom(Request req) throws Fail {
        JsonObject user = anchorUser(req);
        JsonObject room = LiveRoom.room(req.state.root(), req.require("roomid"));
        if (!str(user, "liveid").equals(str(room, "liveid"))) {
            throw new Fail("不是您的直播间");
        }
        return room;
    }

    /** anchorRooms[roomid], made with defaults on first use. */
    private static JsonObject anchorRoom(JsonObject root, JsonObject room) {
        JsonObject all = root.getAsJsonObject("anchorRooms");
        String roomid = str(room, "listid");
        if (!all.has(roomid)) {
            JsonObject x = new JsonObject();
            x.addProperty("type", "1");
            x.addProperty("obslive", "0");
            x.addProperty("mode", "SD");
            x.addProperty("notifyfollowing", "0");
            x.addProperty("startdate", "2".equals(str(room, "status")) ? str(room, "createdate") : "");
            x.addProperty("enddate", "");
            all.add(roomid, x);
        }
        JsonObject x = all.getAsJsonObject(roomid);
        if (!x.has("streamname")) {
            x.addProperty("streamname", "room" + roomid);
        }
        if (!x.has("maxpushtime")) {
            x.addProperty("maxpushtime", "240");
        }
        return x;
    }

    /** The push address; the app splits it at "/Live" into server and stream key for an external encoder. */
    private static String pusherUrl(Request req, JsonObject mine) {
        return "rtmp://" + req.baseUrl.replaceFirst("^https?://", "") + "/Live/" + str(mine, "streamname");
    }

    /** Minutes the room has been live (up to its end). */
    private static long liveMinutes(JsonObject mine) throws Fail {
        if (str(mine, "startdate").isEmpty()) {
            return 0;
        }
        LocalDateTime start = time(str(mine, "startdate"), "直播数据有误");
        LocalDateTime end = str(mine, "enddate").isEmpty() ? LocalDateTime.now() : time(str(mine, "enddate"), "直播数据有误");
        return Math.max(0, Duration.between(start, end).toMinutes());
    }

    /** Viewers whose last room detail was this room. */
    private static int watching(JsonObject root, String roomid) {
        int n = 0;
        JsonElement all = root.get("liveWatching");
        if (all != null && all.isJsonObject()) {
            for (java.util.Map.Entry<String, JsonElement> e : all.getAsJsonObject().entrySet()) {
                n += roomid.equals(e.getValue().getAsString()) ? 1 : 0;
            }
        }
        return n;
    }

    private static JsonObject goodsNum(JsonObject root, JsonObject room) {
        JsonObject b = new JsonObject();
        b.addProperty("goodsnum", String.valueOf(LiveRoom.goodsNum(root, room)));
        return b;
    }

    private static JsonObject roomGoods(JsonArray goodsOfRoom, String goodsid) {
        for (JsonElement e : goodsOfRoom) {
            if (str(e.getAsJsonObject(), "goodsid").equals(goodsid)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject roomGoodsOrFail(Request req, JsonObject room) throws Fail {
        JsonObject g = roomGoods(LiveRoom.extras(req.state.root(), room).getAsJsonArray("goods"), req.require("goodsid"));
        if (g == null) {
            throw new Fail("直播间没有该商品");
        }
        return g;
    }

    private static String kucun(JsonObject goods) {
        return str(goods, "kucun").isEmpty() ? "999" : str(goods, "kucun");
    }

    private static BigDecimal giftJifen(JsonObject root, String propid) {
        for (JsonElement e : root.getAsJsonArray("liveGifts")) {
            if (str(e.getAsJsonObject(), "propid").equals(propid)) {
                return money(e.getAsJsonObject(), "jifen");
            }
        }
        return BigDecimal.ZERO;
    }

    private static void checkPayPassword(Request req, JsonObject user) throws Fail {
        String password = str(user, "paypassword");
        if (password.isEmpty() || "0".equals(password)) {
            throw new Fail("请先设置支付密码");
        }
        if (!password.equals(req.require("paypassword"))) {
            throw new Fail("支付密码错误");
        }
    }

    /** The next id of a kind (anchorNextIds). */
    private static String nextId(JsonObject root, String kind) {
        JsonObject ids = root.getAsJsonObject("anchorNextIds");
        long id = ids.get(kind).getAsLong();
        ids.addProperty(kind, id + 1);
        return String.valueOf(id);
    }

    private static BigDecimal money(JsonObject o, String key) {
        String v = str(o, key);
        try {
            return v.isEmpty() ? BigDecimal.ZERO : new BigDecimal(v);
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    private static BigDecimal number(String v, String message) throws Fail {
        try {
            return new BigDecimal(v.trim());
        } catch (NumberFormatException e) {
            throw new Fail(message);
        }
    }

    /** A whole number of at least min (1 unless given). */
    private static int count(String v, String message) throws Fail {
        return count(v, message, 1);
    }

    private static int count(String v, String message, int min) throws Fail {
        try {
            int n = Integer.parseInt(v.trim());
            if (n < min) {
                throw new Fail(message);
            }
            return n;
        } catch (NumberFormatException e) {
            throw new Fail(message);
        }
    }

    private static LocalDateTime time(String v, String message) throws Fail {
        try {
            return LocalDateTime.parse(v.trim(), LiveRoom.TIME);
        } catch (DateTimeParseException e) {
            throw new Fail(message);
        }
    }
}

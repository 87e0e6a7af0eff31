// Stand-in for the app's backend, for tests and runs on this machine.
// Actions of the viewer side of a live room.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

/**
 * Rooms, anchors (shops), goods and follows are the main tabs' (data/home.json: rooms, shops, goods, follows;
 * UserForLive/following is registered by Home). What a room has besides is in data/liveroom.json under
 * liveRoomExtras[roomid], made with defaults on first use: IM group, stream and replay addresses, likes (goodnum),
 * the goods shown in it, its red bag (shares handed out once each), promotion, reminders, gift records (rewards).
 * Also there: gifts, tasks and the ones done, banned chat words, reports, letters, and the room each user watches.
 */
public final class LiveRoom {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private LiveRoom() {
    }

    public static void register(Registry r) {
        r.register("UserLiveRoom", "detail", req -> {
            JsonObject user = Users.current(req);
            JsonObject room = room(req.state.root(), req.require("roomid"));
            return detail(req, room, user);
        });
        r.register("UserLiveRoomRand", "getRoom", req -> {
            JsonObject user = Users.current(req);
            JsonObject room = nextRoom(req);
            return detail(req, room, user);
        });
        r.register("UserLiveRoomRand", "getNextRoomData", req -> {
            Users.current(req);
            nextRoom(req);
            return new JsonObject();
        });
        r.register("UserLiveRoom", "setGood", LiveRoom::setGood);
        r.register("UserLiveRoom", "propList", LiveRoom::propList);
        r.register("UserLiveRoom", "rewardLive", LiveRoom::rewardLive);
        r.register("UserLiveRoom", "receiveHongbao", LiveRoom::receiveHongbao);
        r.register("UserLiveRoom", "getHongbaoInfo", LiveRoom::hongbaoInfo);
        r.register("UserLiveRoom", "getSysTask", LiveRoom::sysTask);
        r.register("UserLiveRoom", "getAdver", req -> {
            Users.current(req);
            JsonObject adver = extras(req.state.root(), room(req.state.root(), req.require("roomid"))).getAsJsonObject("adver");
            if (adver == null) {
                throw new Fail("暂无推广活动");
            }
            JsonObject desc = new JsonObject();
            desc.addProperty("desc", str(adver, "desc"));
            return desc;
        });
        r.register("UserLiveRoom", "setRemind", req -> {
            JsonObject user = Users.current(req);
            JsonObject room = room(req.state.root(), req.require("roomid"));
            if (!"1".equals(str(room, "status"))) {
                throw new Fail("直播已开始");
            }
            addOnce(extras(req.state.root(), room).getAsJsonArray("reminders"), str(user, "userid"));
            return new JsonObject();
        });
        r.register("UserLiveRoom", "getGoodsList", req -> {
            Users.current(req);
            JsonObject root = req.state.root();
            JsonObject room = room(root, req.require("roomid"));
            JsonArray list = new JsonArray();
            for (JsonElement e : extras(root, room).getAsJsonArray("goods")) {
                JsonObject g = e.getAsJsonObject();
                if ("1".equals(str(g, "isshow")) && "1".equals(str(g, "isok"))) {
                    list.add(roomGoods(req, root, g));
                }
            }
            return list;
        });
        r.register("UserForLive", "setComplain", LiveRoom::complain);
        r.register("UserForLive", "sendLetter", req -> {
            JsonObject user = Users.current(req);
            anchor(req.state.root(), req.require("liveid"));
            JsonObject letter = new JsonObject();
            letter.addProperty("userid", str(user, "userid"));
            letter.addProperty("liveid", req.field("liveid"));
            letter.addProperty("info", req.require("info"));
            letter.addProperty("createdate", now());
            req.state.root().getAsJsonArray("liveLetters").add(letter);
            return new JsonObject();
        });
        r.register("Moderation", "textIm", req -> {
            Users.current(req);
            String content = req.require("content");
            for (JsonElement w : req.state.root().getAsJsonArray("liveBannedWords")) {
                if (content.contains(w.getAsString())) {
                    throw new Fail("内容含有敏感词，请文明发言");
                }
            }
            return new JsonObject();
        });
        r.register("LiveHistory", "info", LiveRoom::anchorInfo);
        r.register("LiveHistory", "index", LiveRoom::replays);
    }

    // ---- room detail ----

    /** PullLiveRoomDetailBean of room for user; islog=1 counts a view and records the room the user watches. */
    private static JsonObject detail(Request req, JsonObject room, JsonObject user) throws Fail {
        JsonObject root = req.state.root();
        String userid = str(user, "userid");
        String roomid = str(room, "listid");
        JsonObject extras = extras(root, room);
        if ("1".equals(req.field("islog"))) {
            room.addProperty("watchnum", String.valueOf(Long.parseLong(str(room, "watchnum")) + 1));
            root.getAsJsonObject("liveWatching").addProperty(userid, roomid);
        }
        JsonObject anchor = anchor(root, str(room, "liveid"));

        JsonObject d = new JsonObject();
        d.addProperty("listid", roomid);
        d.addProperty("liveid", str(room, "liveid"));
        d.addProperty("name", str(room, "name"));
        d.addProperty("picurl", req.url(str(room, "picurl")));
        d.addProperty("yushow", str(extras, "yushow"));
        d.addProperty("yudate", str(extras, "yudate"));
        d.addProperty("watchnum", str(room, "watchnum"));
        d.addProperty("goodnum", str(extras, "goodnum"));
        // 9 is a replay card; in a room detail it is an ended live (3)
        d.addProperty("status", "9".equals(str(room, "status")) ? "3" : str(room, "status"));
        d.addProperty("imgroupid", str(extras, "imgroupid"));
        d.addProperty("isremind", contains(extras.getAsJsonArray("reminders"), userid) ? "1" : "0");
        d.addProperty("playersrc", req.url(str(extras, "playersrc")));
        d.addProperty("historysrc", req.url(str(extras, "historysrc")));
        d.addProperty("historystatus", str(extras, "historysrc").isEmpty() ? "0" : "1");
        d.addProperty("upgradelive", "0");
        d.addProperty("upgradetxt", "");
        d.addProperty("upgradeurl", "");
        d.addProperty("goodsnum", String.valueOf(goodsNum(root, room)));

        JsonObject liveinfo = new JsonObject();
        liveinfo.addProperty("imuserid", "u" + str(anchor, "userid"));
        liveinfo.addProperty("liveid", str(anchor, "liveid"));
        liveinfo.addProperty("liveno", str(anchor, "liveno"));
        liveinfo.addProperty("livename", str(anchor, "livename"));
        liveinfo.addProperty("facepic", req.url(str(anchor, "facepic")));
        liveinfo.addProperty("certtype", str(anchor, "certtype"));
        liveinfo.addProperty("follow", String.valueOf(Home.followers(req, str(anchor, "liveid"))));
        liveinfo.addProperty("followstatus", Home.isFollowing(req, userid, str(anchor, "liveid")) ? "1" : "0");
        d.add("liveinfo", liveinfo);

        JsonObject shopinfo = new JsonObject();
        shopinfo.addProperty("liveid", str(anchor, "liveid"));
        for (String k : new String[] {"shopname", "type", "flagship", "desc", "comlevel", "certtype"}) {
            shopinfo.addProperty(k, str(anchor, k));
        }
        shopinfo.addProperty("logo", req.url(str(anchor, "logo")));
        d.add("shopinfo", shopinfo);

        JsonObject adver = extras.getAsJsonObject("adver");
        d.addProperty("adverstatus", adver == null ? "0" : "1");
        d.addProperty("adverreward", adver == null ? "0" : shareReward(req, adver, user));
        d.addProperty("adverrewardmoneytype", adver == null ? "1" : str(adver, "moneytype"));
        if (adver != null) {
            JsonObject a = Anchor.adverInfo(extras);
            a.addProperty("mystatus", receiver(adver, userid) ? "1" : "0");
            d.add("adverinfo", a);
        }

        JsonObject hongbao = extras.getAsJsonObject("hongbao");
        d.addProperty("hongbaostatus", hongbao == null ? "0" : "1");
        if (hongbao != null) {
            d.add("hongbaoinfo", redBagInfo(hongbao, userid));
        }

        d.add("shareinfo", share(req, room, roomid, str(anchor, "livename") + "正在直播，快来看看吧"));

        JsonObject userinfo = new JsonObject();
        userinfo.addProperty("userid", userid);
        userinfo.addProperty("nickname", str(user, "nickname"));
        userinfo.addProperty("level", str(user, "level"));
        userinfo.addProperty("faceimg", req.url(str(user, "facepicurl")));
        userinfo.addProperty("imuserid", "u" + userid);
        userinfo.addProperty("imusersign", "sig" + userid);
        userinfo.addProperty("wspassword", Auction.socketCode(user));
        d.add("userinfo", userinfo);

        JsonObject tasks = root.getAsJsonObject("liveSysTasks");
        JsonObject watch = tasks.getAsJsonObject("watch");
        JsonObject speak = tasks.getAsJsonObject("speak");
        d.addProperty("systaskwatch", taskDone(root, userid, roomid, str(watch, "tag")) ? "0" : "1");
        d.addProperty("systaskwatchtime", str(watch, "minutes"));
        d.addProperty("systaskwatchtag", str(watch, "tag"));
        d.addProperty("systaskspeak", taskDone(root, userid, roomid, str(speak, "tag")) ? "0" : "1");
        d.addProperty("systaskspeaktag", str(speak, "tag"));

        Auction.addRoomAuction(req, d, roomid, userid);
        return d;
    }

    /**
     * Entering through another user's share (shareuserid) takes one share of a promotion on entering (advertype 1)
     * that runs and has shares left, once a viewer: userreward to the viewer and invitereward to the sharer, in
     * star-drills (moneytype 1) or cash. Answers the viewer's reward, "0" for none.
     */
    private static String shareReward(Request req, JsonObject adver, JsonObject user) throws Fail {
        JsonObject sharer = Users.find(req.state.root(), req.field("shareuserid", ""));
        if (!adver.has("receivers")) {
            adver.add("receivers", new JsonArray());
        }
        JsonArray receivers = adver.getAsJsonArray("receivers");
        if (sharer == null || sharer == user || !"1".equals(str(adver, "advertype")) || receiver(adver, str(user, "userid"))
                || receivers.size() >= Integer.parseInt(str(adver, "num"))
                || LocalDateTime.now().isAfter(LocalDateTime.parse(str(adver, "enddate"), TIME))) {
            return "0";
        }
        String field = "1".equals(str(adver, "moneytype")) ? "jifen" : "acc";
        user.addProperty(field, new BigDecimal(str(user, field)).add(new BigDecimal(str(adver, "userreward"))).toPlainString());
        sharer.addProperty(field, new BigDecimal(str(sharer, field)).add(new BigDecimal(str(adver, "invitereward"))).toPlainString());
        JsonObject r = new JsonObject();
        r.addProperty("userid", str(user, "userid"));
        r.addProperty("shareuserid", str(sharer, "userid"));
        r.addProperty("createdate", now());
        receivers.add(r);
        return str(adver, "userreward");
    }

    /** Whether userid took a share of the promotion (shareReward made its receivers). */
    private static boolean receiver(JsonObject adver, String userid) {
        for (JsonElement e : adver.getAsJsonArray("receivers")) {
            if (str(e.getAsJsonObject(), "userid").equals(userid)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The live room after unroomid, the one the user is shown (type "2": before it), in list order, no wrapping.
     */
    private static JsonObject nextRoom(Request req) throws Fail {
        JsonObject root = req.state.root();
        String from = req.require("unroomid");
        boolean back = "2".equals(req.field("type"));
        JsonArray rooms = root.getAsJsonArray("rooms");
        int at = -1;
        for (int i = 0; i < rooms.size(); i++) {
            if (str(rooms.get(i).getAsJsonObject(), "listid").equals(from)) {
                at = i;
            }
        }
        for (int i = at + (back ? -1 : 1); i >= 0 && i < rooms.size(); i += back ? -1 : 1) {
            JsonObject room = rooms.get(i).getAsJsonObject();
            if ("2".equals(str(room, "status"))) {
                return room;
            }
        }
        throw new Fail("没有更多直播了");
    }

    /** Goods shown in the room plus its auction lots still to come. */
    static int goodsNum(JsonObject root, JsonObject room) {
        int n = 0;
        for (JsonElement e : extras(root, room).getAsJsonArray("goods")) {
            JsonObject g = e.getAsJsonObject();
            if ("1".equals(str(g, "isshow")) && "1".equals(str(g, "isok"))) {
                n++;
            }
        }
        return n + Auction.openLots(root, str(room, "listid"));
    }

    private static JsonObject roomGoods(Request req, JsonObject root, JsonObject g) throws Fail {
        JsonObject goods = goods(root, str(g, "goodsid"));
        JsonObject b = new JsonObject();
        b.addProperty("goodsid", str(goods, "listid"));
        b.addProperty("title", str(goods, "title"));
        b.addProperty("picurl", req.url(str(goods, "picurl")));
        b.addProperty("pricemin", str(goods, "price"));
        for (String k : new String[] {"kucun", "bonus", "sellnum"}) {
            b.addProperty(k, str(goods, k));
        }
        for (String k : new String[] {"sharereward", "ismain", "isshow", "isok"}) {
            b.addProperty(k, str(g, k));
        }
        return b;
    }

    // ---- like, follow, gifts ----

    private static Object setGood(Request req) throws Fail {
        Users.current(req);
        JsonObject extras = extras(req.state.root(), room(req.state.root(), req.require("roomid")));
        String goodnum = String.valueOf(Long.parseLong(str(extras, "goodnum")) + 1);
        extras.addProperty("goodnum", goodnum);
        JsonObject b = new JsonObject();
        b.addProperty("goodnum", goodnum);
        return b;
    }

    private static Object propList(Request req) throws Fail {
        JsonObject user = Users.current(req);
        room(req.state.root(), req.require("roomid"));
        JsonArray list = new JsonArray();
        for (JsonElement e : req.state.root().getAsJsonArray("liveGifts")) {
            JsonObject g = e.getAsJsonObject().deepCopy();
            g.addProperty("picurl", req.url(str(g, "picurl")));
            list.add(g);
        }
        JsonObject userinfo = new JsonObject();
        userinfo.addProperty("jifen", str(user, "jifen"));
        JsonObject b = new JsonObject();
        b.add("userinfo", userinfo);
        b.add("list", list);
        return b;
    }

    /** Sends num of a gift: the viewer's star-drills (jifen) pay for it and go to the anchor. */
    private static Object rewardLive(Request req) throws Fail {
        JsonObject user = Users.current(req);
        JsonObject root = req.state.root();
        JsonObject room = room(root, req.require("roomid"));
        if (!"2".equals(str(room, "status"))) {
            throw new Fail("直播未开始");
        }
        JsonObject gift = null;
        for (JsonElement e : root.getAsJsonArray("liveGifts")) {
            if (str(e.getAsJsonObject(), "propid").equals(req.require("propid"))) {
                gift = e.getAsJsonObject();
            }
        }
        if (gift == null) {
            throw new Fail("礼物不存在");
        }
        int num = Integer.parseInt(req.field("num", "1"));
        BigDecimal cost = new BigDecimal(str(gift, "jifen")).multiply(BigDecimal.valueOf(num));
        BigDecimal balance = new BigDecimal(str(user, "jifen"));
        if (balance.compareTo(cost) < 0) {
            throw new Fail("星钻不足，请先充值");
        }
        user.addProperty("jifen", balance.subtract(cost).toPlainString());
        JsonObject anchorUser = Users.find(root, str(anchor(root, str(room, "liveid")), "userid"));
        if (anchorUser != null) {
            anchorUser.addProperty("jifen", new BigDecimal(str(anchorUser, "jifen")).add(cost).toPlainString());
        }
        JsonObject record = new JsonObject();
        record.addProperty("userid", str(user, "userid"));
        record.addProperty("nickname", str(user, "nickname"));
        record.addProperty("facepicurl", str(user, "facepicurl"));
        record.addProperty("propid", str(gift, "propid"));
        record.addProperty("propname", str(gift, "title"));
        record.addProperty("num", String.valueOf(num));
        record.addProperty("createdate", now());
        extras(root, room).getAsJsonArray("rewards").add(record);

        JsonObject b = new JsonObject();
        b.addProperty("propid", str(gift, "propid"));
        b.addProperty("title", str(gift, "title"));
        b.addProperty("picurl", req.url(str(gift, "picurl")));
        b.addProperty("num", String.valueOf(num));
        b.addProperty("jifen", cost.toPlainString());
        b.addProperty("livejifen", cost.toPlainString());
        b.addProperty("userjifen", str(user, "jifen"));
        b.addProperty("createdate", str(record, "createdate"));
        return b;
    }

    /** The share card of room roomid, as its details carry it. */
    static JsonObject share(Request req, JsonObject room, String roomid, String desc) {
        JsonObject share = new JsonObject();
        share.addProperty("title", str(room, "name"));
        share.addProperty("desc", desc);
        share.addProperty("picurl", req.url(str(room, "picurl")));
        share.addProperty("link", req.url("/h5/liveroom?roomid=" + roomid));
        share.addProperty("msg", str(room, "name"));
        share.addProperty("ewm", "");
        share.addProperty("ewmurl", "");
        share.addProperty("jifen", "0");
        share.addProperty("wxminname", "");
        share.addProperty("wxminpath", "pages/live/room?roomid=" + roomid);
        return share;
    }

    // ---- red bags ----

    private static JsonObject redBagInfo(JsonObject hongbao, String userid) {
        JsonObject mine = taker(hongbao, userid);
        JsonObject b = new JsonObject();
        for (String k : new String[] {"hongbaoid", "jointype", "type", "moneytype", "startdate", "enddate", "money"}) {
            b.addProperty(k, str(hongbao, k));
        }
        b.addProperty("minpaydate", "");
        b.addProperty("maxrank", "");
        b.addProperty("num", String.valueOf(hongbao.getAsJsonArray("shares").size() + hongbao.getAsJsonArray("takers").size()));
        b.addProperty("receivenum", String.valueOf(hongbao.getAsJsonArray("takers").size()));
        b.addProperty("status", hongbao.getAsJsonArray("shares").size() == 0 ? "9" : "1");
        b.addProperty("mystatus", mine == null ? "0" : "1");
        b.addProperty("mymoney", mine == null ? "0" : str(mine, "money"));
        return b;
    }

    /** Hands out the next share once per user; the amount goes to the balance of its money type. */
    private static Object receiveHongbao(Request req) throws Fail {
        JsonObject user = Users.current(req);
        JsonObject hongbao = hongbao(req);
        String userid = str(user, "userid");
        if (taker(hongbao, userid) != null) {
            throw new Fail("您已领取过该红包");
        }
        LocalDateTime now = LocalDateTime.now();
        if (now.isBefore(LocalDateTime.parse(str(hongbao, "startdate"), TIME))) {
            throw new Fail("红包还未开始");
        }
        if (now.isAfter(LocalDateTime.parse(str(hongbao, "enddate"), TIME))) {
            throw new Fail("红包已结束");
        }
        JsonArray shares = hongbao.getAsJsonArray("shares");
        JsonObject b = new JsonObject();
        b.addProperty("hongbaoid", str(hongbao, "hongbaoid"));
        b.addProperty("moneytype", str(hongbao, "moneytype"));
        if (shares.size() == 0) {
            b.addProperty("status", "0");
            b.addProperty("yunum", "0");
            b.addProperty("money", "0");
            return b;
        }
        String money = shares.remove(0).getAsString();
        String field = "1".equals(str(hongbao, "moneytype")) ? "jifen" : "acc";
        user.addProperty(field, new BigDecimal(str(user, field)).add(new BigDecimal(money)).toPlainString());
        JsonObject taker = new JsonObject();
        taker.addProperty("userid", userid);
        taker.addProperty("nickname", str(user, "nickname"));
        taker.addProperty("facepicurl", str(user, "facepicurl"));
        taker.addProperty("createdate", now());
        taker.addProperty("money", money);
        hongbao.getAsJsonArray("takers").add(taker);
        if (shares.size() == 0) {
            hongbao.addProperty("finishtime", now());
        }
        b.addProperty("status", "1");
        b.addProperty("yunum", String.valueOf(shares.size()));
        b.addProperty("money", money);
        return b;
    }

    private static Object hongbaoInfo(Request req) throws Fail {
        Users.current(req);
        JsonObject hongbao = hongbao(req);
        JsonObject room = room(req.state.root(), req.field("roomid"));
        JsonObject anchor = anchor(req.state.root(), str(room, "liveid"));
        JsonArray takers = hongbao.getAsJsonArray("takers");
        BigDecimal best = BigDecimal.ZERO;
        for (JsonElement e : takers) {
            best = best.max(new BigDecimal(str(e.getAsJsonObject(), "money")));
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : takers) {
            JsonObject t = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("nickname", str(t, "nickname"));
            row.addProperty("facepicurl", req.url(str(t, "facepicurl")));
            row.addProperty("createdate", str(t, "createdate"));
            row.addProperty("money", str(t, "money"));
            row.addProperty("isgood", takers.size() > 1 && new BigDecimal(str(t, "money")).compareTo(best) == 0 ? "1" : "0");
            list.add(row);
        }
        JsonObject b = new JsonObject();
        b.addProperty("livefacepic", req.url(str(anchor, "facepic")));
        b.addProperty("livename", str(anchor, "livename"));
        b.addProperty("num", String.valueOf(hongbao.getAsJsonArray("shares").size() + takers.size()));
        b.addProperty("money", str(hongbao, "money"));
        b.addProperty("moneytype", str(hongbao, "moneytype"));
        b.addProperty("finishtime", str(hongbao, "finishtime"));
        b.addProperty("receivenum", String.valueOf(takers.size()));
        b.add("list", list);
        return b;
    }

    private static JsonObject hongbao(Request req) throws Fail {
        JsonObject hongbao = extras(req.state.root(), room(req.state.root(), req.require("roomid"))).getAsJsonObject("hongbao");
        if (hongbao == null || !str(hongbao, "hongbaoid").equals(req.require("hongbaoid"))) {
            throw new Fail("红包不存在");
        }
        return hongbao;
    }

    private static JsonObject taker(JsonObject hongbao, String userid) {
        for (JsonElement e : hongbao.getAsJsonArray("takers")) {
            if (str(e.getAsJsonObject(), "userid").equals(userid)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    // ---- tasks ----

    /** The watch or speak task of a room, rewarded once per user and room with star-drills. */
    private static Object sysTask(Request req) throws Fail {
        JsonObject user = Users.current(req);
        JsonObject root = req.state.root();
        String roomid = str(room(root, req.require("roomid")), "listid");
        String tag = req.require("tag");
        JsonObject task = null;
        for (java.util.Map.Entry<String, JsonElement> e : root.getAsJsonObject("liveSysTasks").entrySet()) {
            if (str(e.getValue().getAsJsonObject(), "tag").equals(tag)) {
                task = e.getValue().getAsJsonObject();
            }
        }
        if (task == null) {
            throw new Fail("任务不存在");
        }
        String userid = str(user, "userid");
        JsonObject b = new JsonObject();
        b.addProperty("leveljifen", "0");
        if (taskDone(root, userid, roomid, tag)) {
            b.addProperty("status", "0");
            b.addProperty("jifen", "0");
            b.addProperty("msg", "任务已完成");
            return b;
        }
        JsonObject done = new JsonObject();
        done.addProperty("userid", userid);
        done.addProperty("roomid", roomid);
        done.addProperty("tag", tag);
        root.getAsJsonArray("liveTasksDone").add(done);
        user.addProperty("jifen", new BigDecimal(str(user, "jifen")).add(new BigDecimal(str(task, "jifen"))).toPlainString());
        b.addProperty("status", "1");
        b.addProperty("jifen", str(task, "jifen"));
        b.addProperty("msg", "任务完成，获得" + str(task, "jifen") + "星钻");
        return b;
    }

    private static boolean taskDone(JsonObject root, String userid, String roomid, String tag) {
        for (JsonElement e : root.getAsJsonArray("liveTasksDone")) {
            JsonObject d = e.getAsJsonObject();
            if (str(d, "userid").equals(userid) && str(d, "roomid").equals(roomid) && str(d, "tag").equals(tag)) {
                return true;
            }
        }
        return false;
    }

    // ---- report ----

    /** Multipart report of an anchor: reason, time, remark and up to 9 pictures ("voupic[]"). */
    private static Object complain(Request req) throws Fail {
        JsonObject user = Users.current(req);
        anchor(req.state.root(), req.require("liveid"));
        String remark = req.field("remark", "").trim();
        if (remark.isEmpty()) {
            throw new Fail("请填写违规内容");
        }
        int pictures = 0;
        for (String name : req.files.keySet()) {
            if (name.startsWith("voupic[]")) {
                pictures++;
            }
        }
        if (pictures > 9) {
            throw new Fail("最多上传9张图片");
        }
        if ("2".equals(req.field("timetype")) && req.field("complaintime", "").isEmpty()) {
            throw new Fail("请选择具体时间");
        }
        JsonObject report = new JsonObject();
        report.addProperty("userid", str(user, "userid"));
        report.addProperty("liveid", req.field("liveid"));
        report.addProperty("type", req.field("type", ""));
        report.addProperty("timetype", req.field("timetype", "1"));
        report.addProperty("complaintime", "2".equals(req.field("timetype")) ? req.field("complaintime") : now());
        report.addProperty("remark", remark);
        report.addProperty("pictures", pictures);
        report.addProperty("createdate", now());
        req.state.root().getAsJsonArray("liveReports").add(report);
        return new JsonObject();
    }

    // ---- replays ----

    /** AnchorMessageBean: the anchor (liveinfo.userid is its liveid) and the room it has live now, if any. */
    private static Object anchorInfo(Request req) throws Fail {
        JsonObject root = req.state.root();
        JsonObject anchor = anchor(root, req.require("liveid"));
        String userid = req.field("userid", "");
        JsonObject live = null;
        for (JsonElement e : root.getAsJsonArray("rooms")) {
            JsonObject room = e.getAsJsonObject();
            if (str(room, "liveid").equals(str(anchor, "liveid")) && "2".equals(str(room, "status"))) {
                live = room;
            }
        }
        JsonObject liveinfo = new JsonObject();
        liveinfo.addProperty("userid", str(anchor, "liveid"));
        liveinfo.addProperty("liveno", str(anchor, "liveno"));
        liveinfo.addProperty("livename", str(anchor, "livename"));
        liveinfo.addProperty("facepic", req.url(str(anchor, "facepic")));
        liveinfo.addProperty("follow", String.valueOf(Home.followers(req, str(anchor, "liveid"))));
        liveinfo.addProperty("isliving", live != null ? "1" : "0");
        liveinfo.addProperty("iscollect", Home.isFollowing(req, userid, str(anchor, "liveid")) ? "1" : "0");
        JsonObject b = new JsonObject();
        b.add("liveinfo", liveinfo);
        if (live != null) {
            JsonObject liveroom = new JsonObject();
            liveroom.addProperty("listid", str(live, "listid"));
            liveroom.addProperty("name", str(live, "name"));
            liveroom.addProperty("picurl", req.url(str(live, "picurl")));
            liveroom.addProperty("status", str(live, "status"));
            liveroom.addProperty("watchnum", str(live, "watchnum"));
            b.add("liveroom", liveroom);
        }
        return b;
    }

    /** The anchor's replays (rooms of status 9), pinned first, then newest first; paged. */
    private static Object replays(Request req) throws Fail {
        JsonObject root = req.state.root();
        String liveid = str(anchor(root, req.require("liveid")), "liveid");
        java.util.List<JsonObject> rows = new java.util.ArrayList<>();
        for (JsonElement e : root.getAsJsonArray("rooms")) {
            JsonObject room = e.getAsJsonObject();
            if (str(room, "liveid").equals(liveid) && "9".equals(str(room, "status"))) {
                rows.add(room);
            }
        }
        rows.sort((a, b) -> !str(a, "istop").equals(str(b, "istop")) ? str(b, "istop").compareTo(str(a, "istop"))
                : str(b, "createdate").compareTo(str(a, "createdate")));
        JsonArray list = new JsonArray();
        int size = Integer.parseInt(req.field("pagesize", "10"));
        int from = (Integer.parseInt(req.field("pageindex", "1")) - 1) * size;
        for (int i = Math.max(from, 0); i < rows.size() && i < from + size; i++) {
            JsonObject room = rows.get(i);
            JsonObject b = new JsonObject();
            b.addProperty("roomid", str(room, "listid"));
            b.addProperty("listid", str(room, "listid"));
            b.addProperty("videourl", req.url(str(extras(root, room), "historysrc")));
            b.addProperty("name", str(room, "name"));
            b.addProperty("picurl", req.url(str(room, "picurl")));
            b.addProperty("watchnum", str(room, "watchnum"));
            b.addProperty("istop", str(room, "istop").isEmpty() ? "0" : str(room, "istop"));
            b.addProperty("createdate", str(room, "createdate"));
            list.add(b);
        }
        return list;
    }

    // ---- data helpers ----

    static JsonObject room(JsonObject root, String roomid) throws Fail {
        for (JsonElement e : root.getAsJsonArray("rooms")) {
            if (str(e.getAsJsonObject(), "listid").equals(roomid)) {
                return e.getAsJsonObject();
            }
        }
        throw new Fail("直播间不存在");
    }

    /** What the room has besides its card (liveRoomExtras[roomid]); made with defaults on first use. */
    static JsonObject extras(JsonObject root, JsonObject room) {
        JsonObject all = root.getAsJsonObject("liveRoomExtras");
        String roomid = str(room, "listid");
        if (!all.has(roomid)) {
            String status = str(room, "status");
            JsonObject x = new JsonObject();
            x.addProperty("imgroupid", "grp" + roomid);
            x.addProperty("playersrc", "2".equals(status) ? "/live/" + roomid + ".flv" : "");
            x.addProperty("historysrc", "9".equals(status) ? "/live/history/" + roomid + ".mp4" : "");
            x.addProperty("goodnum", "0");
            x.addProperty("yushow", "1".equals(status) ? "1" : "0");
            x.addProperty("yudate", "1".equals(status) ? str(room, "createdate") : "");
            x.add("goods", new JsonArray());
            x.add("reminders", new JsonArray());
            x.add("rewards", new JsonArray());
            all.add(roomid, x);
        }
        return all.getAsJsonObject(roomid);
    }

    /** The anchor (a row of shops) liveid. */
    static JsonObject anchor(JsonObject root, String liveid) throws Fail {
        for (JsonElement e : root.getAsJsonArray("shops")) {
            if (str(e.getAsJsonObject(), "liveid").equals(liveid)) {
                return e.getAsJsonObject();
            }
        }
        throw new Fail("主播不存在");
    }

    static JsonObject goods(JsonObject root, String goodsid) throws Fail {
        for (JsonElement e : root.getAsJsonArray("goods")) {
            if (str(e.getAsJsonObject(), "listid").equals(goodsid)) {
                return e.getAsJsonObject();
            }
        }
        throw new Fail("商品不存在");
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private static boolean contains(JsonArray a, String value) {
        return a.contains(new JsonPrimitive(value));
    }

    private static void addOnce(JsonArray a, String value) {
        if (!contains(a, value)) {
            a.add(value);
        }
    }
}

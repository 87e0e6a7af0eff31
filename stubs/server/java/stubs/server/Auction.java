// Stand-in for the app's backend, for tests and runs on this machine.
// Actions of live auctions over HTTP; the auction socket lives beside it.
package stubs.server;

import static stubs.server.LiveRoom.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.math.BigDecimal;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Lots live in data/auction.json (liveAuctionLots); the rooms, anchors (shops) and goods in data/home.json.
 * A lot runs from MyLiveRoom/beginAuction (or the anchor's socket order 2) for auctiontime seconds; bids come over
 * the socket (AuctionSocket); when its time is up the highest bidder wins (status 6), or nobody did (status 9).
 * Deposits (bonds) are taken from the balance (users' acc) on the first bid and given back to those who lose.
 */
public final class Auction {
    private Auction() {
    }

    public static void register(Registry r) {
        // viewer
        r.register("UserLiveRoom", "getAuctionList", req -> {
            JsonObject user = Users.current(req);
            JsonObject root = root(req);
            LiveRoom.room(root, req.require("roomid"));
            settleExpired(root, System.currentTimeMillis());
            JsonArray list = new JsonArray();
            for (JsonObject lot : lots(root)) {
                if (str(lot, "roomid").equals(req.field("roomid")) && "1".equals(str(lot, "isshow"))) {
                    list.add(goodsBean(req, lot, str(user, "userid")));
                }
            }
            return list;
        });
        r.register("UserLiveRoom", "setWant", req -> {
            JsonObject user = Users.current(req);
            JsonObject lot = lot(root(req), req.require("auctionid"));
            if (!"0".equals(str(lot, "status"))) {
                throw new Fail("竞拍已开始");
            }
            JsonArray wants = lot.getAsJsonArray("wants");
            if (!wants.contains(new JsonPrimitive(str(user, "userid")))) {
                wants.add(str(user, "userid"));
            }
            return new JsonObject();
        });
        r.register("User", "getSocketCode", req -> {
            JsonObject user = Users.current(req);
            user.addProperty("wspassword", UUID.randomUUID().toString().replace("-", "").substring(0, 12));
            JsonObject b = new JsonObject();
            b.addProperty("socketcode", str(user, "wspassword"));
            return b;
        });
        r.register("LiveAuction", "userLists", Auction::userLists);
        r.register("LiveAuction", "detail", Auction::detail);
        r.register("LiveAuction", "confirmOrderDetail", req -> {
            JsonObject user = Users.current(req);
            return commitBean(req, wonLot(req, user), user);
        });
        r.register("LiveAuction", "submitCreateOrder", Auction::submitOrder);
        // anchor
        r.register("MyLiveRoom", "getAuctionList", req -> {
            JsonObject root = root(req);
            JsonObject room = ownRoom(req, req.require("roomid"));
            settleExpired(root, System.currentTimeMillis());
            JsonArray list = new JsonArray();
            for (JsonObject lot : lots(root)) {
                if (str(lot, "roomid").equals(str(room, "listid"))) {
                    list.add(goodsBean(req, lot, ""));
                }
            }
            return list;
        });
        r.register("MyLiveRoom", "addAuction", Auction::addLot);
        r.register("MyLiveRoom", "getAuctionInfo", req -> {
            JsonObject lot = ownLot(req);
            return goodsBean(req, lot, "");
        });
        r.register("MyLiveRoom", "saveAuction", req -> {
            JsonObject lot = ownLot(req);
            if (!"0".equals(str(lot, "status"))) {
                throw new Fail("竞拍已开始，不能修改");
            }
            setTerms(req, lot);
            return new JsonObject();
        });
        r.register("MyLiveRoom", "isshowAuction", req -> {
            JsonObject lot = ownLot(req);
            lot.addProperty("isshow", "1".equals(req.require("isshow")) ? "1" : "0");
            return goodsNum(req, str(lot, "roomid"));
        });
        r.register("MyLiveRoom", "delAuction", req -> {
            JsonObject lot = ownLot(req);
            String status = str(lot, "status");
            if (!"0".equals(status) && !"9".equals(status)) {
                throw new Fail("该拍品不能删除");
            }
            lotsArray(root(req)).remove(lot);
            return goodsNum(req, str(lot, "roomid"));
        });
        r.register("MyLiveRoom", "beginAuction", req -> {
            JsonObject lot = ownLot(req);
            start(root(req), lot, System.currentTimeMillis());
            return new JsonObject();
        });
    }

    // ---- shared with LiveRoom and AuctionSocket ----

    /** The user's socket password (wspassword in the users row), made on first use. */
    static String socketCode(JsonObject user) {
        if (str(user, "wspassword").isEmpty()) {
            user.addProperty("wspassword", UUID.randomUUID().toString().replace("-", "").substring(0, 12));
        }
        return str(user, "wspassword");
    }

    /** Room detail fields of the auction: socketstatus, auctionwaitpay and the running lot as auctioninfo. */
    static void addRoomAuction(Request req, JsonObject detail, String roomid, String userid) {
        JsonObject root = root(req);
        settleExpired(root, System.currentTimeMillis());
        boolean hasLots = false;
        boolean waitPay = false;
        for (JsonObject lot : lots(root)) {
            String status = str(lot, "status");
            if (str(lot, "roomid").equals(roomid)) {
                hasLots = true;
                if ("1".equals(status)) {
                    detail.add("auctioninfo", socketAuction(lot, userid, req.baseUrl, System.currentTimeMillis()));
                }
            }
            if (userid.equals(str(lot, "auctionuserid")) && ("6".equals(status) || "7".equals(status))) {
                waitPay = true;
            }
        }
        detail.addProperty("socketstatus", hasLots ? "1" : "0");
        detail.addProperty("auctionwaitpay", waitPay ? "1" : "0");
    }

    /** Lots of the room shown to viewers and still to come (not started or running). */
    static int openLots(JsonObject root, String roomid) {
        int n = 0;
        for (JsonObject lot : lots(root)) {
            String status = str(lot, "status");
            if (str(lot, "roomid").equals(roomid) && "1".equals(str(lot, "isshow"))
                    && ("0".equals(status) || "1".equals(status))) {
                n++;
            }
        }
        return n;
    }

    /** Starts a lot of a live room, if no other lot of that room runs. */
    static void start(JsonObject root, JsonObject lot, long now) throws Fail {
        settleExpired(root, now);
        if (!"0".equals(str(lot, "status"))) {
            throw new Fail("该拍品不能开拍");
        }
        if (!"2".equals(str(LiveRoom.room(root, str(lot, "roomid")), "status"))) {
            throw new Fail("直播未开始");
        }
        for (JsonObject other : lots(root)) {
            if (str(other, "roomid").equals(str(lot, "roomid")) && "1".equals(str(other, "status"))) {
                throw new Fail("已有拍品正在竞拍");
            }
        }
        long end = now + Long.parseLong(str(lot, "auctiontime")) * 1000;
        lot.addProperty("status", "1");
        lot.addProperty("auctionprice", str(lot, "startprice"));
        lot.addProperty("auctionuserid", "");
        lot.addProperty("auctionstart", text(now));
        lot.addProperty("endmillis", end);
        lot.addProperty("auctionend", text(end));
        lot.addProperty("isshow", "1");
    }

    /**
     * A bid of userid one step up (or to stepmax when that is higher): 1 accepted, 304 not running, 303 already the
     * highest bidder, 302 below price plus step, 301 deposit not paid and the balance is short. The first bid of a
     * lot with a deposit takes it from the balance.
     */
    static int bid(JsonObject root, JsonObject lot, JsonObject user, String stepmax, long now) {
        settleExpired(root, now);
        if (!"1".equals(str(lot, "status"))) {
            return 304;
        }
        String userid = str(user, "userid");
        if (userid.equals(str(lot, "auctionuserid"))) {
            return 303;
        }
        BigDecimal price = new BigDecimal(str(lot, "auctionprice"));
        BigDecimal least = price.add(new BigDecimal(str(lot, "stepprice")));
        BigDecimal offer = stepmax == null || stepmax.isEmpty() || new BigDecimal(stepmax).signum() == 0
                ? least : new BigDecimal(stepmax);
        if (offer.compareTo(least) < 0) {
            return 302;
        }
        JsonObject bonds = lot.getAsJsonObject("bonds");
        if ("2".equals(str(lot, "bondtype")) && !bonds.has(userid)) {
            BigDecimal bond = new BigDecimal(str(lot, "bondprice"));
            BigDecimal acc = new BigDecimal(str(user, "acc"));
            if (acc.compareTo(bond) < 0) {
                return 301;
            }
            user.addProperty("acc", acc.subtract(bond).toPlainString());
            bonds.addProperty(userid, bond.toPlainString());
        }
        JsonObject bid = new JsonObject();
        bid.addProperty("userid", userid);
        bid.addProperty("price", offer.toPlainString());
        bid.addProperty("createdate", text(now));
        lot.getAsJsonArray("bids").add(bid);
        lot.addProperty("auctionprice", offer.toPlainString());
        lot.addProperty("auctionuserid", userid);
        long delay = Long.parseLong(str(lot, "auctiondelayed")) * 1000;
        if ("2".equals(str(lot, "auctiontype")) && lot.get("endmillis").getAsLong() - now < delay) {
            lot.addProperty("endmillis", now + delay);
            lot.addProperty("auctionend", text(now + delay));
        }
        return 1;
    }

    /**
     * Ends the running lots whose time is up: the highest bidder wins (6), else unsold (9); the other bidders get their
     * deposits back. Ended lots are marked announced "0" until the socket has told the room.
     */
    static void settleExpired(JsonObject root, long now) {
        for (JsonObject lot : lots(root)) {
            if (!"1".equals(str(lot, "status")) || lot.get("endmillis").getAsLong() > now) {
                continue;
            }
            String winner = str(lot, "auctionuserid");
            lot.addProperty("status", winner.isEmpty() ? "9" : "6");
            lot.addProperty("announced", "0");
            JsonObject bonds = lot.getAsJsonObject("bonds");
            for (Map.Entry<String, JsonElement> e : new ArrayList<>(bonds.entrySet())) {
                JsonObject bidder = Users.find(root, e.getKey());
                if (!e.getKey().equals(winner) && bidder != null) {
                    bidder.addProperty("acc", new BigDecimal(str(bidder, "acc")).add(new BigDecimal(e.getValue().getAsString())).toPlainString());
                    bonds.remove(e.getKey());
                }
            }
        }
    }

    /** SocketAuction of a running lot as userid sees it (ispaybond: may bid without paying a deposit first). */
    static JsonObject socketAuction(JsonObject lot, String userid, String baseUrl, long now) {
        JsonObject a = new JsonObject();
        a.addProperty("order", 2);
        a.addProperty("retcode", 1);
        a.addProperty("mode", 1);
        a.addProperty("auctionid", Integer.parseInt(str(lot, "auctionid")));
        a.addProperty("roomid", Integer.parseInt(str(lot, "roomid")));
        a.addProperty("userid", str(lot, "auctionuserid").isEmpty() ? 0 : Integer.parseInt(str(lot, "auctionuserid")));
        a.addProperty("auctiontype", Integer.parseInt(str(lot, "auctiontype")));
        a.addProperty("auctiontime", Integer.parseInt(str(lot, "auctiontime")));
        a.addProperty("auctiondelayed", Integer.parseInt(str(lot, "auctiondelayed")));
        a.addProperty("bondtype", Integer.parseInt(str(lot, "bondtype")));
        a.addProperty("auctionend", lot.get("endmillis").getAsLong() / 1000);
        a.addProperty("auctionduration", remaining(lot, now));
        for (String k : new String[] {"auctionprice", "stepprice", "bondprice", "title", "donereward", "donerewardtype",
                "donerewardstatus", "minimum", "startprice", "joinreward", "joinrewardstatus", "joinrewardtype",
                "auctionuserid", "auctionstart", "goodsid", "skuvalue"}) {
            a.addProperty(k, str(lot, k));
        }
        a.addProperty("picurl", baseUrl + str(lot, "picurl"));
        a.addProperty("goodstitle", str(lot, "title"));
        a.addProperty("goodspicurl", baseUrl + str(lot, "picurl"));
        boolean paid = lot.getAsJsonObject("bonds").has(userid);
        a.addProperty("ispaybond", "1".equals(str(lot, "bondtype")) || paid ? "1" : "0");
        a.addProperty("auctionbond", paid ? lot.getAsJsonObject("bonds").get(userid).getAsString() : "0");
        return a;
    }

    /** Whole seconds left of a running lot. */
    static int remaining(JsonObject lot, long now) {
        return (int) Math.max(0, (lot.get("endmillis").getAsLong() - now + 999) / 1000);
    }

    static JsonObject lot(JsonObject root, String auctionid) throws Fail {
        for (JsonObject lot : lots(root)) {
            if (str(lot, "auctionid").equals(auctionid)) {
                return lot;
            }
        }
        throw new Fail("拍品不存在");
    }

    static List<JsonObject> lots(JsonObject root) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : lotsArray(root)) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    // ---- viewer's records and settling a won lot ----

    private static Object userLists(Request req) throws Fail {
        JsonObject user = Users.current(req);
        JsonObject root = root(req);
        settleExpired(root, System.currentTimeMillis());
        String userid = str(user, "userid");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject lot : lots(root)) {
            for (JsonElement b : lot.getAsJsonArray("bids")) {
                if (str(b.getAsJsonObject(), "userid").equals(userid)) {
                    mine.add(lot);
                    break;
                }
            }
        }
        mine.sort((a, b) -> str(b, "auctionstart").compareTo(str(a, "auctionstart")));
        int size = Integer.parseInt(req.field("pagesize", "10"));
        int from = (Integer.parseInt(req.field("pageindex", "1")) - 1) * size;
        JsonArray list = new JsonArray();
        for (int i = Math.max(from, 0); i < mine.size() && i < from + size; i++) {
            list.add(record(req, mine.get(i), userid));
        }
        return list;
    }

    private static Object detail(Request req) throws Fail {
        JsonObject user = Users.current(req);
        JsonObject root = root(req);
        settleExpired(root, System.currentTimeMillis());
        JsonObject lot = lot(root, req.require("auctionid"));
        JsonObject d = record(req, lot, str(user, "userid"));
        JsonObject anchor = LiveRoom.anchor(root, str(lot, "liveid"));
        d.addProperty("statusname", statusName(str(d, "status")));
        d.addProperty("kefushow", "1");
        d.addProperty("kefuuserid", "u" + str(anchor, "userid"));
        return d;
    }

    /** AuctionBean / AuctionDetailsBean fields of a lot for userid. */
    private static JsonObject record(Request req, JsonObject lot, String userid) {
        String status = viewStatus(lot, userid);
        boolean won = userid.equals(str(lot, "auctionuserid"));
        JsonObject b = new JsonObject();
        b.addProperty("listid", str(lot, "auctionid"));
        for (String k : new String[] {"liveid", "goodsid", "roomid", "skuid", "skuvalue", "title", "startprice", "stepprice",
                "minimum", "auctiontype", "auctiontime", "auctiondelayed", "bondtype", "bondprice", "donerewardstatus",
                "donerewardtype", "donereward", "joinrewardstatus", "joinrewardtype", "joinreward", "auctionprice",
                "auctionuserid", "auctionstart", "auctionend", "createdate"}) {
            b.addProperty(k, str(lot, k));
        }
        b.addProperty("picurl", req.url(str(lot, "picurl")));
        b.addProperty("status", status);
        b.addProperty("isok", "1");
        b.addProperty("wantnum", String.valueOf(lot.getAsJsonArray("wants").size()));
        b.addProperty("auctionnum", String.valueOf(bidders(lot)));
        b.addProperty("nownum", String.valueOf(lot.getAsJsonArray("bids").size()));
        b.addProperty("isorder", won && "6".equals(status) ? "1" : "0");
        b.addProperty("ispay", won && "7".equals(status) ? "1" : "0");
        b.addProperty("reward", won && "1".equals(str(lot, "donerewardstatus")) ? str(lot, "donereward") : "0");
        b.addProperty("auctionbond", lot.getAsJsonObject("bonds").has(userid)
                ? lot.getAsJsonObject("bonds").get(userid).getAsString() : "0");
        // the app pays a lot awaiting payment with shoporderid as the pay id
        b.addProperty("shoporderid", !won ? "" : "7".equals(status) ? str(lot, "payid") : str(lot, "ordernoid"));
        return b;
    }

    /** The lot auctionid that the caller won and has not ordered yet. */
    private static JsonObject wonLot(Request req, JsonObject user) throws Fail {
        JsonObject root = root(req);
        settleExpired(root, System.currentTimeMillis());
        JsonObject lot = lot(root, req.require("auctionid"));
        if (!str(user, "userid").equals(str(lot, "auctionuserid")) || !"6".equals(str(lot, "status"))) {
            throw new Fail("该拍品不能下单");
        }
        return lot;
    }

    /** OrderAuctionCommitBean: price plus postage minus the deposit already paid; prices is what is left after the balance. */
    private static JsonObject commitBean(Request req, JsonObject lot, JsonObject user) throws Fail {
        JsonObject root = root(req);
        JsonObject shop = LiveRoom.anchor(root, str(lot, "liveid"));
        String bond = lot.getAsJsonObject("bonds").has(str(user, "userid"))
                ? lot.getAsJsonObject("bonds").get(str(user, "userid")).getAsString() : "0";
        BigDecimal total = new BigDecimal(str(lot, "auctionprice")).subtract(new BigDecimal(bond)).max(BigDecimal.ZERO);
        BigDecimal acc = new BigDecimal(str(user, "acc"));
        JsonObject info = new JsonObject();
        info.addProperty("logo", req.url(str(shop, "logo")));
        info.addProperty("shopname", str(shop, "shopname"));
        info.addProperty("imgurl", req.url(str(lot, "picurl")));
        info.addProperty("goodsname", str(lot, "title"));
        info.addProperty("skuvalue", str(lot, "skuvalue"));
        info.addProperty("auctionprice", str(lot, "auctionprice"));
        info.addProperty("subnum", "1");
        info.addProperty("subexpr", "0.00");
        info.addProperty("isself", "0");
        info.addProperty("auctionbond", bond);
        JsonObject b = new JsonObject();
        b.add("auctioninfo", info);
        b.addProperty("totalnum", "1");
        b.addProperty("totalprice", total.toPlainString());
        b.addProperty("prices", total.subtract(acc).max(BigDecimal.ZERO).toPlainString());
        b.addProperty("useracc", str(user, "acc"));
        return b;
    }

    /**
     * Places the order of a won lot. With isaccprice 1 (and the right payment password) the balance pays what it
     * can; a rest makes a pay order (liveAuctionPayOrders, payid) and the lot waits for payment (7), else it is paid (8).
     */
    private static Object submitOrder(Request req) throws Fail {
        JsonObject user = Users.current(req);
        JsonObject lot = wonLot(req, user);
        if (req.field("addrid", "").isEmpty()) {
            throw new Fail("请选择收货地址");
        }
        JsonObject bean = commitBean(req, lot, user);
        BigDecimal rest = new BigDecimal(str(bean, "totalprice"));
        if ("1".equals(req.field("isaccprice"))) {
            if (!str(user, "paypassword").equals(req.field("paypassword"))) {
                throw new Fail("支付密码错误");
            }
            BigDecimal acc = new BigDecimal(str(user, "acc"));
            BigDecimal use = acc.min(rest);
            user.addProperty("acc", acc.subtract(use).toPlainString());
            rest = rest.subtract(use);
        }
        String ordernoid = "A" + str(lot, "auctionid") + System.currentTimeMillis() % 100000;
        lot.addProperty("ordernoid", ordernoid);
        lot.addProperty("addrid", req.field("addrid"));
        lot.addProperty("usermsg", req.field("usermsg", ""));
        String payid = "0";
        if (rest.signum() > 0) {
            JsonArray orders = root(req).getAsJsonArray("liveAuctionPayOrders");
            payid = String.valueOf(7000 + orders.size() + 1);
            JsonObject order = new JsonObject();
            order.addProperty("payid", payid);
            order.addProperty("ordernoid", ordernoid);
            order.addProperty("auctionid", str(lot, "auctionid"));
            order.addProperty("userid", str(user, "userid"));
            order.addProperty("price", rest.toPlainString());
            order.addProperty("status", "0");
            order.addProperty("createdate", LiveRoom.now());
            orders.add(order);
            lot.addProperty("payid", payid);
            lot.addProperty("status", "7");
        } else {
            lot.addProperty("status", "8");
        }
        JsonObject b = new JsonObject();
        b.addProperty("payid", payid);
        b.addProperty("ordernoid", ordernoid);
        b.addProperty("prices", rest.toPlainString());
        b.addProperty("shopordersurl", req.url("/h5/shoporders"));
        return b;
    }

    // ---- anchor's lots ----

    private static Object addLot(Request req) throws Fail {
        JsonObject room = ownRoom(req, req.require("roomid"));
        JsonObject root = root(req);
        JsonObject goods = LiveRoom.goods(root, req.require("goodsid"));
        if (!str(goods, "liveid").equals(str(room, "liveid"))) {
            throw new Fail("只能拍卖自己的商品");
        }
        // One of the goods' specifications as ShopGoods/getGoodsSpec gives them (goodsSpecs; else the goods itself).
        JsonObject sku = Shop.sku(req, goods, req.require("skuid"));
        int max = 6000;
        for (JsonObject lot : lots(root)) {
            max = Math.max(max, Integer.parseInt(str(lot, "auctionid")));
        }
        JsonObject lot = new JsonObject();
        lot.addProperty("auctionid", String.valueOf(max + 1));
        lot.addProperty("roomid", str(room, "listid"));
        lot.addProperty("liveid", str(room, "liveid"));
        lot.addProperty("goodsid", str(goods, "listid"));
        lot.addProperty("skuid", str(sku, "listid"));
        lot.addProperty("title", str(goods, "title"));
        lot.addProperty("picurl", str(goods, "picurl"));
        lot.addProperty("skuvalue", str(sku, "skuvalue"));
        lot.addProperty("price", str(sku, "price"));
        lot.addProperty("minimum", "0");
        setTerms(req, lot);
        lot.addProperty("isshow", "1");
        lot.addProperty("status", "0");
        lot.addProperty("auctionprice", str(lot, "startprice"));
        lot.addProperty("auctionuserid", "");
        lot.addProperty("auctionstart", "");
        lot.addProperty("auctionend", "");
        lot.addProperty("endmillis", 0);
        lot.addProperty("announced", "1");
        lot.add("wants", new JsonArray());
        lot.add("bids", new JsonArray());
        lot.add("bonds", new JsonObject());
        lot.addProperty("ordernoid", "");
        lot.addProperty("createdate", LiveRoom.now());
        lotsArray(root).add(lot);
        return goodsNum(req, str(room, "listid"));
    }

    /** The auction terms of addAuction/saveAuction. */
    private static void setTerms(Request req, JsonObject lot) throws Fail {
        BigDecimal start = amount(req, "startprice", "请输入起拍价");
        BigDecimal step = amount(req, "stepprice", "请输入加价幅度");
        if (step.signum() <= 0) {
            throw new Fail("加价幅度必须大于0");
        }
        String time = req.require("auctiontime");
        if (!time.matches("\\d+") || Integer.parseInt(time) <= 0) {
            throw new Fail("请输入竞拍时长");
        }
        boolean delayed = "2".equals(req.field("auctiontype"));
        String delay = delayed ? req.require("auctiondelayed") : "0";
        if (!delay.matches("\\d+")) {
            throw new Fail("请输入延时时长");
        }
        boolean bond = "2".equals(req.field("bondtype"));
        lot.addProperty("startprice", start.toPlainString());
        lot.addProperty("stepprice", step.toPlainString());
        lot.addProperty("auctiontime", time);
        lot.addProperty("auctiontype", delayed ? "2" : "1");
        lot.addProperty("auctiondelayed", delay);
        lot.addProperty("bondtype", bond ? "2" : "1");
        lot.addProperty("bondprice", bond ? amount(req, "bondprice", "请输入保证金").toPlainString() : "0");
        for (String kind : new String[] {"joinreward", "donereward"}) {
            boolean on = "1".equals(req.field(kind + "status"));
            lot.addProperty(kind + "status", on ? "1" : "0");
            lot.addProperty(kind + "type", req.field(kind + "type", "1"));
            lot.addProperty(kind, on ? amount(req, kind, "请输入奖励金额").toPlainString() : "0");
        }
        lot.addProperty("auctionprice", start.toPlainString());
    }

    private static BigDecimal amount(Request req, String field, String message) throws Fail {
        try {
            BigDecimal v = new BigDecimal(req.require(field));
            if (v.signum() < 0) {
                throw new Fail(message);
            }
            return v;
        } catch (NumberFormatException e) {
            throw new Fail(message);
        }
    }

    /** A room of the calling anchor. */
    private static JsonObject ownRoom(Request req, String roomid) throws Fail {
        JsonObject user = Users.current(req);
        JsonObject room = LiveRoom.room(root(req), roomid);
        if (!str(user, "liveid").equals(str(room, "liveid"))) {
            throw new Fail("不是您的直播间");
        }
        return room;
    }

    /** The lot auctionid of the calling anchor. */
    private static JsonObject ownLot(Request req) throws Fail {
        JsonObject root = root(req);
        settleExpired(root, System.currentTimeMillis());
        JsonObject lot = lot(root, req.require("auctionid"));
        ownRoom(req, str(lot, "roomid"));
        return lot;
    }

    private static JsonObject goodsNum(Request req, String roomid) throws Fail {
        JsonObject b = new JsonObject();
        b.addProperty("goodsnum", String.valueOf(LiveRoom.goodsNum(root(req), LiveRoom.room(root(req), roomid))));
        return b;
    }

    /** AuctionGoodsBean; userid "" is the anchor's view (raw status). */
    private static JsonObject goodsBean(Request req, JsonObject lot, String userid) {
        JsonObject b = new JsonObject();
        for (String k : new String[] {"auctionid", "goodsid", "title", "skuvalue", "price", "startprice", "stepprice",
                "minimum", "auctiontype", "auctiontime", "auctiondelayed", "bondtype", "bondprice", "donerewardstatus",
                "donerewardtype", "donereward", "joinrewardstatus", "joinrewardtype", "joinreward", "auctionprice",
                "auctionstart", "auctionend", "isshow"}) {
            b.addProperty(k, str(lot, k));
        }
        b.addProperty("picurl", req.url(str(lot, "picurl")));
        b.addProperty("sellnum", "0");
        b.addProperty("wantnum", String.valueOf(lot.getAsJsonArray("wants").size()));
        b.addProperty("status", userid.isEmpty() ? str(lot, "status") : viewStatus(lot, userid));
        b.addProperty("wantstatus", lot.getAsJsonArray("wants").contains(new JsonPrimitive(userid)) ? "1" : "0");
        b.addProperty("ordernoid", userid.equals(str(lot, "auctionuserid")) ? str(lot, "ordernoid") : "");
        return b;
    }

    /** Won, ordered and paid show as such to the winner only; to others the lot has ended (8). */
    private static String viewStatus(JsonObject lot, String userid) {
        String status = str(lot, "status");
        if (("6".equals(status) || "7".equals(status)) && !userid.equals(str(lot, "auctionuserid"))) {
            return "8";
        }
        return status;
    }

    private static String statusName(String status) {
        switch (status) {
            case "0":
                return "未开始";
            case "1":
                return "竞拍中";
            case "6":
                return "待下单";
            case "7":
                return "待付款";
            case "9":
                return "已流拍";
            default:
                return "已结束";
        }
    }

    private static int bidders(JsonObject lot) {
        List<String> seen = new ArrayList<>();
        for (JsonElement b : lot.getAsJsonArray("bids")) {
            String u = str(b.getAsJsonObject(), "userid");
            if (!seen.contains(u)) {
                seen.add(u);
            }
        }
        return seen.size();
    }

    private static JsonArray lotsArray(JsonObject root) {
        return root.getAsJsonArray("liveAuctionLots");
    }

    private static JsonObject root(Request req) {
        return req.state.root();
    }

    private static String text(long millis) {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneId.systemDefault()).format(LiveRoom.TIME);
    }
}

// Stand-in for the app's backend, for tests and runs on this machine.
// Actions of goods details, specifications, cart, orders and addresses.
package stubs.server;

import static stubs.server.Home.byId;
import static stubs.server.Home.rows;
import static stubs.server.Home.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Goods and shops are the rows of home.json; what only this area keeps is in data/shop.json (see its _about_shop).
 * Prices: a line costs price - bonus when the goods shows its bonus (showbonus 1), as the app's cart counts it;
 * a shop's subtotal adds its express fee (the highest exprprice of its goods); a coupon comes off at submit.
 * An order's stock is taken when it is submitted; the rest after the balance is a pay order (Pay) left unpaid.
 */
public final class Shop {
    private Shop() {
    }

    public static void register(Registry r) {
        r.register("ShopGoods", "getGoodsDetail", Shop::goodsDetail);
        r.register("ShopGoods", "getGoodsComments", Shop::goodsComments);
        r.register("ShopGoods", "getGoodsSpec", Shop::goodsSpec);
        r.register("UserCollect", "collect", Shop::collect);
        r.register("ShopCart", "getCartTotal", Shop::cartTotal);
        r.register("ShopCart", "addCart", Shop::addCart);
        r.register("ShopCart", "buyCart", Shop::buyCart);
        r.register("ShopCart", "listCart", Shop::listCart);
        r.register("ShopCart", "delCartGoods", Shop::delCartGoods);
        r.register("ShopCart", "submitCart", Shop::submitCart);
        r.register("ShopCart", "confirmOrderDetail", Shop::confirmOrderDetail);
        r.register("ShopCart", "submitCreateOrder", Shop::submitCreateOrder);
        r.register("Recaddr", "index", Shop::addressList);
        r.register("Recaddr", "detail", Shop::defaultAddress);
        r.register("Recaddr", "setDefault", Shop::setDefaultAddress);
        r.register("Recaddr", "del", Shop::deleteAddress);
        r.register("Recaddr", "save", Shop::saveAddress);
        r.register("BaseApp", "getArea", Shop::area);
    }

    // ---- goods ----

    /** GoodsDetailBean: the goods, its shop with some of the shop's other goods, share info, favourite state. */
    static Object goodsDetail(Request req) throws Fail {
        JsonObject g = goods(req, req.require("goodsid"));
        String goodsid = s(g, "listid");
        JsonObject user = caller(req);
        JsonObject extra = extras(req, goodsid);
        JsonObject info = new JsonObject();
        for (String k : new String[] {"listid", "classid", "title", "price", "priceold", "bonus", "showbonus", "sellnum"}) {
            info.addProperty(k, s(g, k));
        }
        info.addProperty("shanghuid", s(g, "liveid"));
        info.addProperty("picurl", req.url(s(g, "picurl")));
        JsonArray banners = new JsonArray();
        if (extra.has("bannerpic")) {
            for (JsonElement e : extra.getAsJsonArray("bannerpic")) {
                banners.add(req.url(e.getAsString()));
            }
        } else {
            banners.add(req.url(s(g, "picurl")));
        }
        info.add("bannerpic", banners);
        int kucun = 0;
        for (JsonElement e : spec(req, g).getAsJsonArray("sku")) {
            kucun += stock(req, g, e.getAsJsonObject());
        }
        info.addProperty("kucun", String.valueOf(kucun));
        info.addProperty("exprprice", expr(req, goodsid).toPlainString());
        info.addProperty("commentnum", String.valueOf(comments(req, goodsid).size()));
        // an anchor buys with the bonus off and earns it by sharing
        boolean anchor = user != null && "9".equals(s(user, "livestatus"));
        info.addProperty("livestate", anchor && "1".equals(s(g, "showbonus")) ? "1" : "0");
        JsonObject shop = Home.shop(req, s(g, "liveid"));
        info.addProperty("kefushow", shop == null ? "0" : "1");
        info.addProperty("kefuuserid", shop == null ? "" : "u" + s(shop, "userid"));
        info.addProperty("contenturl", req.url("/h5/goodsdetail/" + goodsid));

        JsonObject out = new JsonObject();
        out.add("goodsinfo", info);
        if (shop == null) {
            out.add("shopinfo", JsonNull.INSTANCE);
        } else {
            JsonObject si = new JsonObject();
            for (String k : new String[] {"liveid", "shopname", "certtype", "type", "comlevel"}) {
                si.addProperty(k, s(shop, k));
            }
            si.addProperty("logo", req.url(s(shop, "logo")));
            JsonArray others = new JsonArray();
            for (JsonObject o : rows(req, "goods")) {
                if (s(o, "liveid").equals(s(shop, "liveid")) && !s(o, "listid").equals(goodsid) && others.size() < 6) {
                    JsonObject c = new JsonObject();
                    c.addProperty("listid", s(o, "listid"));
                    c.addProperty("picurl", req.url(s(o, "picurl")));
                    c.addProperty("title", s(o, "title"));
                    c.addProperty("price", s(o, "price"));
                    others.add(c);
                }
            }
            si.add("goods", others);
            out.add("shopinfo", si);
        }
        JsonObject share = new JsonObject();
        share.addProperty("title", s(g, "title"));
        share.addProperty("desc", "¥" + s(g, "price") + " " + s(g, "title"));
        share.addProperty("picurl", req.url(s(g, "picurl")));
        String link = req.url("/h5/goods/" + goodsid) + (user == null ? "" : "?shareuserid=" + s(user, "userid"));
        share.addProperty("link", link);
        share.addProperty("msg", "我在直播间发现了好物，快来看看");
        share.addProperty("ewm", link);
        share.addProperty("ewmurl", link);
        share.addProperty("jifen", s(req.state.root(), "shareRewardJifen"));
        share.addProperty("wxminname", "");
        share.addProperty("wxminpath", "pages/goods/goods?goodsid=" + goodsid);
        out.add("shareinfo", share);
        JsonObject collect = new JsonObject();
        collect.addProperty("showcollectbtn", "1");
        collect.addProperty("iscollect", user != null && collected(req, s(user, "userid"), goodsid) != null ? "1" : "0");
        out.add("collectinfo", collect);
        return out;
    }

    /** The goods' comments, newest first, paged (pageindex). */
    static Object goodsComments(Request req) throws Fail {
        JsonObject g = goods(req, req.require("goodsid"));
        List<JsonObject> list = comments(req, s(g, "listid"));
        list.sort(Comparator.comparing((JsonObject o) -> s(o, "createdate")).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject c : Home.page(req, list)) {
            JsonObject o = new JsonObject();
            for (String k : new String[] {"listid", "userid", "nickname", "levels", "content", "createdate", "skuvalue",
                    "replaycon", "replaydate"}) {
                o.addProperty(k, s(c, k));
            }
            o.addProperty("facepicurl", req.url(s(c, "facepicurl")));
            JsonArray pics = new JsonArray();
            if (c.has("picurls")) {
                for (JsonElement e : c.getAsJsonArray("picurls")) {
                    pics.add(req.url(e.getAsString()));
                }
            }
            o.add("picurls", pics);
            o.addProperty("ishavepic", pics.size() > 0 ? "1" : "0");
            out.add(o);
        }
        return out;
    }

    /** GoodsSpecificationsBean: properties and skus with their current stock. */
    static Object goodsSpec(Request req) throws Fail {
        JsonObject g = goods(req, req.require("goodsid"));
        JsonObject spec = spec(req, g).deepCopy();
        for (JsonElement e : spec.getAsJsonArray("property")) {
            for (JsonElement d : e.getAsJsonObject().getAsJsonArray("detaillist")) {
                JsonObject detail = d.getAsJsonObject();
                detail.addProperty("specpic", s(detail, "specpic").isEmpty() ? "" : req.url(s(detail, "specpic")));
            }
        }
        for (JsonElement e : spec.getAsJsonArray("sku")) {
            JsonObject sku = e.getAsJsonObject();
            sku.addProperty("kucun", String.valueOf(stock(req, g, sku)));
        }
        return spec;
    }

    /** Favourite on (type 1) or off (type 2) for goods collectid. */
    static Object collect(Request req) throws Fail {
        String userid = s(Users.current(req), "userid");
        String goodsid = s(goods(req, req.require("collectid")), "listid");
        JsonObject row = collected(req, userid, goodsid);
        if ("2".equals(req.field("type"))) {
            if (row == null) {
                throw new Fail("您还没有收藏该商品");
            }
            req.state.root().getAsJsonArray("collects").remove(row);
            req.msg = "已取消收藏";
        } else {
            if (row != null) {
                throw new Fail("您已收藏过该商品");
            }
            row = new JsonObject();
            row.addProperty("userid", userid);
            row.addProperty("collectid", goodsid);
            row.addProperty("collecttype", req.field("collecttype", "1"));
            row.addProperty("createdate", LiveRoom.now());
            req.state.root().getAsJsonArray("collects").add(row);
            req.msg = "收藏成功";
        }
        return new JsonObject();
    }

    // ---- cart ----

    /** CartTotalBean: the pieces in the caller's cart. */
    static Object cartTotal(Request req) throws Fail {
        String userid = s(Users.current(req), "userid");
        int total = 0;
        for (JsonObject row : rows(req, "cart")) {
            if (s(row, "userid").equals(userid)) {
                total += Integer.parseInt(s(row, "num"));
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("total", String.valueOf(total));
        return out;
    }

    /** Adds num of a sku to the cart (to the same sku's row when there is one); CaridBean. */
    static Object addCart(Request req) throws Fail {
        JsonObject user = Users.current(req);
        JsonObject g = goods(req, req.require("goodsid"));
        JsonObject sku = sku(req, g, req.field("skuid", ""));
        int num = count(req.field("num", ""));
        JsonObject row = null;
        for (JsonObject r : rows(req, "cart")) {
            if (s(r, "userid").equals(s(user, "userid")) && s(r, "skuid").equals(s(sku, "listid"))
                    && s(r, "goodsid").equals(s(g, "listid"))) {
                row = r;
            }
        }
        int have = row == null ? 0 : Integer.parseInt(s(row, "num"));
        if (have + num > stock(req, g, sku)) {
            throw new Fail("库存不足");
        }
        if (row == null) {
            row = cartRow(req, user, g, sku, num);
            req.state.root().getAsJsonArray("cart").add(row);
        } else {
            row.addProperty("num", String.valueOf(have + num));
        }
        return cartid(row);
    }

    /** Buy now: a row of its own (directCarts) for the order screen; CaridBean. */
    static Object buyCart(Request req) throws Fail {
        JsonObject user = Users.current(req);
        JsonObject g = goods(req, req.require("goodsid"));
        JsonObject sku = sku(req, g, req.field("skuid", ""));
        int num = count(req.field("num", ""));
        if (num > stock(req, g, sku)) {
            throw new Fail("库存不足");
        }
        JsonObject row = cartRow(req, user, g, sku, num);
        req.state.root().getAsJsonArray("directCarts").add(row);
        return cartid(row);
    }

    /** CartListBean: the caller's cart by shop, the shop of the newest row first. */
    static Object listCart(Request req) throws Fail {
        String userid = s(Users.current(req), "userid");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject row : rows(req, "cart")) {
            if (s(row, "userid").equals(userid)) {
                mine.add(0, row);
            }
        }
        Map<String, JsonObject> shops = new LinkedHashMap<>();
        for (JsonObject row : mine) {
            JsonObject g = goods(req, s(row, "goodsid"));
            JsonObject sku = sku(req, g, s(row, "skuid"));
            JsonObject group = shops.get(s(g, "liveid"));
            if (group == null) {
                group = shopGroup(req, s(g, "liveid"));
                shops.put(s(g, "liveid"), group);
            }
            JsonObject c = line(req, g, sku, row);
            c.addProperty("cartid", s(row, "cartid"));
            group.getAsJsonArray("cart").add(c);
        }
        JsonArray list = new JsonArray();
        shops.values().forEach(list::add);
        JsonObject out = new JsonObject();
        out.add("list", list);
        return out;
    }

    /** Deletes the caller's rows named by cartid, a JSON object whose keys are cart ids. */
    static Object delCartGoods(Request req) throws Fail {
        String userid = s(Users.current(req), "userid");
        Set<String> ids;
        try {
            ids = JsonParser.parseString(req.require("cartid")).getAsJsonObject().keySet();
        } catch (JsonParseException | IllegalStateException e) {
            throw new Fail("请选择要删除的商品");
        }
        JsonArray cart = req.state.root().getAsJsonArray("cart");
        int removed = 0;
        for (JsonObject row : rows(req, "cart")) {
            if (s(row, "userid").equals(userid) && ids.contains(s(row, "cartid"))) {
                cart.remove(row);
                removed++;
            }
        }
        if (removed == 0) {
            throw new Fail("商品已不在购物车中");
        }
        return new JsonObject();
    }

    /** Checkout: cartarr = [{cartid, goodsid, num, skuid}]; keeps the counts and remembers the selection. */
    static Object submitCart(Request req) throws Fail {
        String userid = s(Users.current(req), "userid");
        JsonArray arr = jsonArray(req.field("cartarr", ""));
        if (arr.size() == 0) {
            throw new Fail("请选择要结算的商品");
        }
        JsonArray ids = new JsonArray();
        for (JsonElement e : arr) {
            JsonObject item = e.getAsJsonObject();
            JsonObject row = cartRowOf(req, "cart", userid, s(item, "cartid"));
            JsonObject g = goods(req, s(row, "goodsid"));
            int num = count(s(item, "num"));
            if (num > stock(req, g, sku(req, g, s(row, "skuid")))) {
                throw new Fail("库存不足：" + s(g, "title"));
            }
            row.addProperty("num", String.valueOf(num));
            ids.add(s(row, "cartid"));
        }
        req.state.root().getAsJsonObject("cartSubmits").add(userid, ids);
        return new JsonObject();
    }

    /**
     * OrderCommitBean for the buy-now row cartid, or else the last checkout: lines by shop with their coupons,
     * totals, the balance and the address addrid (or the default one).
     */
    static Object confirmOrderDetail(Request req) throws Fail {
        JsonObject user = Users.current(req);
        String userid = s(user, "userid");
        String direct = req.field("cartid", "").isEmpty() ? "0" : "1";
        List<JsonObject> lines = new ArrayList<>();
        if ("1".equals(direct)) {
            lines.add(cartRowOf(req, "directCarts", userid, req.field("cartid")));
        } else {
            JsonElement sel = req.state.root().getAsJsonObject("cartSubmits").get(userid);
            if (sel != null) {
                for (JsonElement e : sel.getAsJsonArray()) {
                    JsonObject row = byId(rows(req, "cart"), "cartid", e.getAsString());
                    if (row != null) {
                        lines.add(row);
                    }
                }
            }
            if (lines.isEmpty()) {
                throw new Fail("请先选择要购买的商品");
            }
        }
        JsonObject addr = req.field("addrid", "").isEmpty() ? defaultAddressOf(req, userid)
                : addressOf(req, userid, req.field("addrid"));
        BigDecimal total = BigDecimal.ZERO;
        BigDecimal save = BigDecimal.ZERO;
        int totalnum = 0;
        JsonArray list = new JsonArray();
        for (Group gr : groups(req, lines)) {
            JsonObject o = shopGroup(req, gr.shanghuid);
            for (JsonObject row : gr.rows) {
                JsonObject g = goods(req, s(row, "goodsid"));
                JsonObject c = line(req, g, sku(req, g, s(row, "skuid")), row);
                c.addProperty("listid", s(row, "cartid"));
                c.addProperty("userid", userid);
                c.addProperty("shanghuid", gr.shanghuid);
                o.getAsJsonArray("cart").add(c);
            }
            JsonArray tickets = new JsonArray();
            JsonObject best = null;
            for (JsonObject t : coupons(req, userid, gr)) {
                JsonObject bean = couponBean(t);
                tickets.add(bean);
                if (best == null || money(s(bean, "ticketprice")).compareTo(money(s(best, "ticketprice"))) > 0) {
                    best = bean;
                }
            }
            o.addProperty("subexpr", gr.expr.toPlainString());
            o.addProperty("subnum", String.valueOf(gr.num));
            o.addProperty("subtotal", gr.goods.add(gr.expr).toPlainString());
            o.add("ticketlist", tickets);
            o.add("is_ticket", best == null ? JsonNull.INSTANCE : best);
            list.add(o);
            total = total.add(gr.goods).add(gr.expr);
            save = save.add(gr.save);
            totalnum += gr.num;
        }
        BigDecimal acc = money(s(user, "acc"));
        JsonObject out = new JsonObject();
        out.addProperty("totalprice", total.toPlainString());
        out.addProperty("prices", total.subtract(acc).max(BigDecimal.ZERO).toPlainString());
        out.addProperty("totalnum", String.valueOf(totalnum));
        out.addProperty("useracc", acc.toPlainString());
        out.addProperty("acc", acc.toPlainString());
        out.addProperty("direct", direct);
        out.addProperty("ismoney", save.signum() > 0 ? "1" : "0");
        out.addProperty("savemoney", save.toPlainString());
        out.add("addr", addr == null ? JsonNull.INSTANCE : addressBean(req, addr));
        out.add("list", list);
        return out;
    }

    /**
     * Places the orders (one per shop) of cartarr's rows (direct 1: buy-now rows, else cart rows): takes the stock,
     * the coupons of userticketid, and with isaccprice 1 (and the right payment password) the balance; the rest
     * is a pay order. PayBean: payid "0" when the balance paid it all.
     */
    static Object submitCreateOrder(Request req) throws Fail {
        JsonObject user = Users.current(req);
        String userid = s(user, "userid");
        JsonObject addr = addressOf(req, userid, req.field("addrid", ""));
        String store = "1".equals(req.field("direct")) ? "directCarts" : "cart";
        List<JsonObject> lines = new ArrayList<>();
        for (JsonElement e : jsonArray(req.field("cartarr", ""))) {
            lines.add(cartRowOf(req, store, userid, s(e.getAsJsonObject(), "cartid")));
        }
        if (lines.isEmpty()) {
            throw new Fail("请先选择要购买的商品");
        }
        List<Group> groups = groups(req, lines);
        for (Group gr : groups) {
            for (JsonObject row : gr.rows) {
                JsonObject g = goods(req, s(row, "goodsid"));
                if (Integer.parseInt(s(row, "num")) > stock(req, g, sku(req, g, s(row, "skuid")))) {
                    throw new Fail("库存不足：" + s(g, "title"));
                }
            }
        }
        JsonObject ticketIds = firstObject(req.field("userticketid", ""));
        JsonObject msgs = firstObject(req.field("usermsg", ""));
        Map<Group, JsonObject> used = new LinkedHashMap<>();
        for (String shanghuid : ticketIds.keySet()) {
            Group gr = null;
            for (Group x : groups) {
                if (x.shanghuid.equals(shanghuid)) {
                    gr = x;
                }
            }
            String id = s(ticketIds, shanghuid);
            JsonObject ticket = null;
            if (gr != null) {
                for (JsonObject t : coupons(req, userid, gr)) {
                    if (s(couponBean(t), "listid").equals(id)) {
                        ticket = t;
                    }
                }
            }
            if (ticket == null) {
                throw new Fail("优惠券不可用");
            }
            used.put(gr, ticket);
        }
        BigDecimal total = BigDecimal.ZERO;
        for (Group gr : groups) {
            gr.pay = gr.goods.add(gr.expr);
            if (used.containsKey(gr)) {
                gr.pay = gr.pay.subtract(money(s(used.get(gr), "ticketprice"))).max(BigDecimal.ZERO);
            }
            total = total.add(gr.pay);
        }
        BigDecimal accUsed = BigDecimal.ZERO;
        if ("1".equals(req.field("isaccprice"))) {
            checkPayPassword(user, req.field("paypassword", ""));
            accUsed = money(s(user, "acc")).min(total);
        }
        BigDecimal rest = total.subtract(accUsed);

        // from here on nothing fails: record it all
        user.addProperty("acc", money(s(user, "acc")).subtract(accUsed).toPlainString());
        List<String> ordernoids = new ArrayList<>();
        JsonArray orders = req.state.root().getAsJsonArray("orders");
        JsonObject ids = req.state.root().getAsJsonObject("shopNextIds");
        for (Group gr : groups) {
            long n = ids.get("order").getAsLong();
            ids.addProperty("order", n + 1);
            String ordernoid = "SO" + LocalDate.now().toString().replace("-", "") + String.format("%04d", n);
            ordernoids.add(ordernoid);
            JsonObject order = new JsonObject();
            order.addProperty("ordernoid", ordernoid);
            order.addProperty("userid", userid);
            order.addProperty("shanghuid", gr.shanghuid);
            JsonArray goodsLines = new JsonArray();
            String liveroomid = "";
            for (JsonObject row : gr.rows) {
                JsonObject g = goods(req, s(row, "goodsid"));
                JsonObject sku = sku(req, g, s(row, "skuid"));
                int num = Integer.parseInt(s(row, "num"));
                takeStock(req, g, sku, num);
                JsonObject l = line(req, g, sku, row);
                for (String k : new String[] {"liveid", "shareuserid", "liveroomid"}) {
                    l.addProperty(k, s(row, k));
                }
                goodsLines.add(l);
                if (liveroomid.isEmpty()) {
                    liveroomid = s(row, "liveroomid");
                }
                req.state.root().getAsJsonArray(store).remove(row);
            }
            order.add("goods", goodsLines);
            order.addProperty("liveroomid", liveroomid);
            order.addProperty("goodsprice", gr.goods.toPlainString());
            order.addProperty("exprprice", gr.expr.toPlainString());
            JsonObject ticket = used.get(gr);
            order.addProperty("ticketid", ticket == null ? "" : s(couponBean(ticket), "listid"));
            order.addProperty("ticketprice", ticket == null ? "0" : s(ticket, "ticketprice"));
            if (ticket != null) {
                ticket.addProperty("used", "1");
            }
            order.addProperty("totalprice", gr.pay.toPlainString());
            order.addProperty("usermsg", s(msgs, gr.shanghuid));
            order.add("addr", addressBean(req, addr));
            order.addProperty("status", rest.signum() > 0 ? "0" : "1");
            order.addProperty("createdate", LiveRoom.now());
            orders.add(order);
        }
        JsonElement sel = req.state.root().getAsJsonObject("cartSubmits").get(userid);
        if (sel != null && "cart".equals(store)) {
            req.state.root().getAsJsonObject("cartSubmits").remove(userid);
        }
        String badge = rest.signum() > 0 ? "waitpay" : "waitdelivery";
        user.addProperty(badge, String.valueOf(Integer.parseInt(s(user, badge).isEmpty() ? "0" : s(user, badge))
                + groups.size()));
        String payid = "0";
        if (rest.signum() > 0) {
            payid = Pay.newPayOrder(req, userid, "shop", rest, String.join(",", ordernoids), accUsed);
            for (JsonElement e : orders) {
                if (ordernoids.contains(s(e.getAsJsonObject(), "ordernoid"))) {
                    e.getAsJsonObject().addProperty("payid", payid);
                }
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("payid", payid);
        out.addProperty("ordernoid", ordernoids.get(0));
        out.addProperty("prices", rest.toPlainString());
        out.addProperty("shopordersurl", req.url("/h5/shoporders"));
        return out;
    }

    // ---- addresses ----

    /** The caller's addresses, the default first, then the newest. */
    static Object addressList(Request req) throws Fail {
        String userid = s(Users.current(req), "userid");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject a : rows(req, "addresses")) {
            if (s(a, "userid").equals(userid)) {
                mine.add(0, a);
            }
        }
        mine.sort(Comparator.comparing((JsonObject a) -> !"1".equals(s(a, "isdefault"))));
        JsonArray out = new JsonArray();
        for (JsonObject a : mine) {
            out.add(addressBean(req, a));
        }
        return out;
    }

    /** The caller's default address, or null. */
    static Object defaultAddress(Request req) throws Fail {
        JsonObject a = defaultAddressOf(req, s(Users.current(req), "userid"));
        return a == null ? null : addressBean(req, a);
    }

    static Object setDefaultAddress(Request req) throws Fail {
        String userid = s(Users.current(req), "userid");
        JsonObject a = addressOf(req, userid, req.field("id", ""));
        for (JsonObject o : rows(req, "addresses")) {
            if (s(o, "userid").equals(userid)) {
                o.addProperty("isdefault", o == a ? "1" : "0");
            }
        }
        return new JsonObject();
    }

    /** Deletes an address; when it was the default, the newest remaining one becomes the default. */
    static Object deleteAddress(Request req) throws Fail {
        String userid = s(Users.current(req), "userid");
        JsonObject a = addressOf(req, userid, req.field("id", ""));
        req.state.root().getAsJsonArray("addresses").remove(a);
        if ("1".equals(s(a, "isdefault"))) {
            JsonObject newest = null;
            for (JsonObject o : rows(req, "addresses")) {
                if (s(o, "userid").equals(userid)) {
                    newest = o;
                }
            }
            if (newest != null) {
                newest.addProperty("isdefault", "1");
            }
        }
        return new JsonObject();
    }

    /** Adds an address, or edits address id; a user's first address and one saved with isdefault 1 become the default. */
    static Object saveAddress(Request req) throws Fail {
        String userid = s(Users.current(req), "userid");
        JsonObject a = req.field("id", "").isEmpty() ? null : addressOf(req, userid, req.field("id"));
        String name = req.field("recrname", "").trim();
        String mobile = req.field("recmobile", "").trim();
        String addr = req.field("addr", "").trim();
        if (name.isEmpty()) {
            throw new Fail("姓名不能为空!");
        }
        if (!mobile.matches("1\\d{10}")) {
            throw new Fail("您输入的手机号有误!");
        }
        region(req, req.field("provinceid", ""), req.field("cityid", ""), req.field("areaid", ""));
        if (addr.isEmpty()) {
            throw new Fail("详细地址不能为空!");
        }
        boolean first = defaultAddressOf(req, userid) == null;
        if (a == null) {
            JsonObject ids = req.state.root().getAsJsonObject("shopNextIds");
            long n = ids.get("address").getAsLong();
            ids.addProperty("address", n + 1);
            a = new JsonObject();
            a.addProperty("listid", String.valueOf(n));
            a.addProperty("userid", userid);
            a.addProperty("isdefault", "0");
            a.addProperty("createdate", LiveRoom.now());
            req.state.root().getAsJsonArray("addresses").add(a);
        }
        a.addProperty("recrname", name);
        a.addProperty("recmobile", mobile);
        a.addProperty("provinceid", req.field("provinceid"));
        a.addProperty("cityid", req.field("cityid"));
        a.addProperty("areaid", req.field("areaid"));
        a.addProperty("addr", addr);
        if ("1".equals(req.field("isdefault")) || first) {
            for (JsonObject o : rows(req, "addresses")) {
                if (s(o, "userid").equals(userid)) {
                    o.addProperty("isdefault", o == a ? "1" : "0");
                }
            }
        } else if ("1".equals(s(a, "isdefault"))) {
            a.addProperty("isdefault", "0");
            deleteDefaultFallback(req, userid, a);
        }
        return new JsonObject();
    }

    /** The districts of every city: [{cityid, areas: [{areaid, areaname}]}] (the app keeps it as "area"). */
    static Object area(Request req) {
        JsonArray out = new JsonArray();
        for (JsonObject p : rows(req, "regions")) {
            for (JsonElement c : p.getAsJsonArray("cities")) {
                JsonObject city = c.getAsJsonObject();
                JsonObject o = new JsonObject();
                o.addProperty("cityid", s(city, "cityid"));
                o.add("areas", city.getAsJsonArray("areas").deepCopy());
                out.add(o);
            }
        }
        return out;
    }

    // ---- helpers: goods and stock ----

    /** The caller when the request names a known user (optional-login actions), else null. */
    private static JsonObject caller(Request req) {
        JsonObject user = Users.find(req.state.root(), req.field("userid", ""));
        return user != null && s(user, "usercode").equals(req.field("usercode", s(user, "usercode"))) ? user : null;
    }

    static JsonObject goods(Request req, String goodsid) throws Fail {
        JsonObject g = byId(rows(req, "goods"), "listid", goodsid);
        if (g == null) {
            throw new Fail("商品不存在");
        }
        return g;
    }

    private static JsonObject extras(Request req, String goodsid) {
        JsonObject all = req.state.root().getAsJsonObject("goodsExtras");
        return all != null && all.has(goodsid) ? all.getAsJsonObject(goodsid) : new JsonObject();
    }

    private static BigDecimal expr(Request req, String goodsid) {
        String v = s(extras(req, goodsid), "exprprice");
        return v.isEmpty() ? new BigDecimal("0.00") : money(v);
    }

    /** The goods' {property, sku}: its goodsSpecs entry (live), else one sku named by the goodsid (a new object). */
    static JsonObject spec(Request req, JsonObject g) {
        JsonObject all = req.state.root().getAsJsonObject("goodsSpecs");
        if (all != null && all.has(s(g, "listid"))) {
            return all.getAsJsonObject(s(g, "listid"));
        }
        JsonObject sku = new JsonObject();
        sku.addProperty("listid", s(g, "listid"));
        sku.addProperty("skucode", "");
        sku.addProperty("skuvalue", "");
        sku.addProperty("skuvalueshort", "");
        sku.addProperty("price", s(g, "price"));
        sku.addProperty("sellnum", s(g, "sellnum"));
        JsonObject spec = new JsonObject();
        spec.add("property", new JsonArray());
        JsonArray skus = new JsonArray();
        skus.add(sku);
        spec.add("sku", skus);
        return spec;
    }

    static JsonObject sku(Request req, JsonObject g, String skuid) throws Fail {
        for (JsonElement e : spec(req, g).getAsJsonArray("sku")) {
            if (s(e.getAsJsonObject(), "listid").equals(skuid)) {
                return e.getAsJsonObject();
            }
        }
        throw new Fail("请选择商品规格");
    }

    /** A sku's stock; goods without specifications keep theirs on the goods row (kucun), else goodsExtras, else 999. */
    static int stock(Request req, JsonObject g, JsonObject sku) {
        if (sku.has("kucun")) {
            return Integer.parseInt(s(sku, "kucun"));
        }
        String v = g.has("kucun") ? s(g, "kucun") : s(extras(req, s(g, "listid")), "kucun");
        return v.isEmpty() ? 999 : Integer.parseInt(v);
    }

    private static void takeStock(Request req, JsonObject g, JsonObject sku, int num) {
        int left = stock(req, g, sku) - num;
        if (sku.has("kucun")) {
            sku.addProperty("kucun", String.valueOf(left));
            sku.addProperty("sellnum", String.valueOf(Integer.parseInt(s(sku, "sellnum").isEmpty() ? "0" : s(sku, "sellnum")) + num));
        } else {
            g.addProperty("kucun", String.valueOf(left));
        }
        g.addProperty("sellnum", String.valueOf(Integer.parseInt(s(g, "sellnum").isEmpty() ? "0" : s(g, "sellnum")) + num));
    }

    private static List<JsonObject> comments(Request req, String goodsid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : rows(req, "goodsComments")) {
            if (s(c, "goodsid").equals(goodsid)) {
                out.add(c);
            }
        }
        return out;
    }

    private static JsonObject collected(Request req, String userid, String goodsid) {
        for (JsonObject row : rows(req, "collects")) {
            if (s(row, "userid").equals(userid) && s(row, "collectid").equals(goodsid) && "1".equals(s(row, "collecttype"))) {
                return row;
            }
        }
        return null;
    }

    // ---- helpers: cart lines, shops, coupons ----

    private static JsonObject cartRow(Request req, JsonObject user, JsonObject g, JsonObject sku, int num) {
        JsonObject ids = req.state.root().getAsJsonObject("shopNextIds");
        long n = ids.get("cart").getAsLong();
        ids.addProperty("cart", n + 1);
        JsonObject row = new JsonObject();
        row.addProperty("cartid", String.valueOf(n));
        row.addProperty("userid", s(user, "userid"));
        row.addProperty("goodsid", s(g, "listid"));
        row.addProperty("skuid", s(sku, "listid"));
        row.addProperty("num", String.valueOf(num));
        for (String k : new String[] {"liveid", "shareuserid", "liveroomid"}) {
            row.addProperty(k, req.field(k, ""));
        }
        row.addProperty("createdate", LiveRoom.now());
        return row;
    }

    private static JsonObject cartid(JsonObject row) {
        JsonObject out = new JsonObject();
        out.addProperty("cartid", s(row, "cartid"));
        return out;
    }

    private static JsonObject cartRowOf(Request req, String store, String userid, String cartid) throws Fail {
        for (JsonObject row : rows(req, store)) {
            if (s(row, "cartid").equals(cartid) && s(row, "userid").equals(userid)) {
                return row;
            }
        }
        throw new Fail("商品已失效，请重新选择");
    }

    private static int count(String num) throws Fail {
        try {
            int n = Integer.parseInt(num.trim());
            if (n >= 1) {
                return n;
            }
        } catch (NumberFormatException e) {
            // falls through
        }
        throw new Fail("选择数量至少1件");
    }

    /** A cart or order line: goods, sku, unit price, count, stock and bonus. */
    private static JsonObject line(Request req, JsonObject g, JsonObject sku, JsonObject row) {
        JsonObject c = new JsonObject();
        c.addProperty("goodsid", s(g, "listid"));
        c.addProperty("skuid", s(sku, "listid"));
        c.addProperty("skucode", s(sku, "skucode"));
        c.addProperty("skuvalue", s(sku, "skuvalue"));
        c.addProperty("goodsname", s(g, "title"));
        c.addProperty("imgurl", req.url(s(g, "picurl")));
        c.addProperty("price", s(sku, "price"));
        c.addProperty("num", s(row, "num"));
        c.addProperty("kucun", String.valueOf(stock(req, g, sku)));
        c.addProperty("bonus", s(g, "bonus"));
        c.addProperty("showbonus", s(g, "showbonus"));
        return c;
    }

    private static JsonObject shopGroup(Request req, String liveid) {
        JsonObject shop = Home.shop(req, liveid);
        JsonObject o = new JsonObject();
        o.addProperty("shanghuid", liveid);
        o.addProperty("shopname", s(shop, "shopname"));
        o.addProperty("logo", req.url(s(shop, "logo")));
        o.addProperty("isself", "0");
        o.add("cart", new JsonArray());
        return o;
    }

    /** The rows of one shop with their sums: goods (after bonus), express, pieces, bonus saved. */
    private static final class Group {
        String shanghuid;
        List<JsonObject> rows = new ArrayList<>();
        Set<String> goodsids = new HashSet<>();
        BigDecimal goods = new BigDecimal("0.00");
        BigDecimal expr = new BigDecimal("0.00");
        BigDecimal save = new BigDecimal("0.00");
        BigDecimal pay;
        int num;
    }

    private static List<Group> groups(Request req, List<JsonObject> rows) throws Fail {
        Map<String, Group> map = new LinkedHashMap<>();
        for (JsonObject row : rows) {
            JsonObject g = goods(req, s(row, "goodsid"));
            JsonObject sku = sku(req, g, s(row, "skuid"));
            Group gr = map.computeIfAbsent(s(g, "liveid"), k -> new Group());
            gr.shanghuid = s(g, "liveid");
            gr.rows.add(row);
            gr.goodsids.add(s(g, "listid"));
            BigDecimal num = new BigDecimal(s(row, "num"));
            BigDecimal unit = money(s(sku, "price"));
            if ("1".equals(s(g, "showbonus"))) {
                BigDecimal bonus = money(s(g, "bonus"));
                unit = unit.subtract(bonus);
                gr.save = gr.save.add(bonus.multiply(num));
            }
            gr.goods = gr.goods.add(unit.multiply(num)).setScale(2, RoundingMode.HALF_UP);
            gr.expr = gr.expr.max(expr(req, s(g, "listid")));
            gr.num += num.intValue();
        }
        return new ArrayList<>(map.values());
    }

    /**
     * The caller's unused coupons a shop's lines can take: shop coupons of that shop whose minprice its goods reach,
     * and share coupons (Share's shareTickets) of goods among its lines; each within its dates.
     */
    private static List<JsonObject> coupons(Request req, String userid, Group gr) {
        String today = LocalDate.now().toString();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : rows(req, "coupons")) {
            if (s(c, "userid").equals(userid) && !"1".equals(s(c, "used")) && s(c, "shanghuid").equals(gr.shanghuid)
                    && gr.goods.compareTo(money(s(c, "minprice"))) >= 0
                    && s(c, "startdate").compareTo(today) <= 0 && s(c, "enddate").compareTo(today) >= 0) {
                out.add(c);
            }
        }
        for (JsonObject t : rows(req, "shareTickets")) {
            if (s(t, "userid").equals(userid) && !"1".equals(s(t, "used")) && gr.goodsids.contains(s(t, "goodsid"))) {
                out.add(t);
            }
        }
        return out;
    }

    /** CouponBean of a shop coupon or (no shanghuid) a share coupon, whose listid is "S" + its own. */
    private static JsonObject couponBean(JsonObject c) {
        boolean share = !c.has("shanghuid");
        BigDecimal price = money(s(c, "ticketprice"));
        String min = share ? "0" : money(s(c, "minprice")).stripTrailingZeros().toPlainString();
        String amount = price.stripTrailingZeros().toPlainString();
        JsonObject o = new JsonObject();
        o.addProperty("listid", share ? "S" + s(c, "listid") : s(c, "listid"));
        o.addProperty("title", share ? "分享商品优惠券" : s(c, "title"));
        o.addProperty("ticketprice", price.toPlainString());
        o.addProperty("price", amount);
        o.addProperty("unit", "元");
        o.addProperty("usetype", share ? "限分享的商品使用" : "满" + min + "元可用");
        o.addProperty("tickettype", share ? "2" : "1");
        o.addProperty("t_type", share ? "无门槛" : "满" + min + "减" + amount);
        o.addProperty("tick_type", share ? "分享券" : "店铺券");
        o.addProperty("startdate", share ? s(c, "date") : s(c, "startdate"));
        o.addProperty("enddate", share ? "" : s(c, "enddate"));
        return o;
    }

    static void checkPayPassword(JsonObject user, String password) throws Fail {
        if (s(user, "paypassword").isEmpty() || "0".equals(s(user, "paypassword"))) {
            throw new Fail("请先设置支付密码");
        }
        if (!s(user, "paypassword").equals(password)) {
            throw new Fail("支付密码错误");
        }
    }

    static BigDecimal money(String v) {
        try {
            return new BigDecimal(v.trim()).setScale(2, RoundingMode.HALF_UP);
        } catch (NumberFormatException e) {
            return new BigDecimal("0.00");
        }
    }

    private static JsonArray jsonArray(String text) throws Fail {
        try {
            JsonElement e = JsonParser.parseString(text);
            return e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
        } catch (JsonParseException e) {
            throw new Fail("参数错误");
        }
    }

    /** The object of "[{...}]" (how the app sends usermsg and userticketid), or an empty one. */
    private static JsonObject firstObject(String text) throws Fail {
        JsonArray a = jsonArray(text.isEmpty() ? "[]" : text);
        return a.size() > 0 && a.get(0).isJsonObject() ? a.get(0).getAsJsonObject() : new JsonObject();
    }

    // ---- helpers: addresses and regions ----

    private static JsonObject addressOf(Request req, String userid, String id) throws Fail {
        for (JsonObject a : rows(req, "addresses")) {
            if (s(a, "listid").equals(id) && s(a, "userid").equals(userid)) {
                return a;
            }
        }
        throw new Fail("请选择收货地址");
    }

    private static JsonObject defaultAddressOf(Request req, String userid) {
        for (JsonObject a : rows(req, "addresses")) {
            if (s(a, "userid").equals(userid) && "1".equals(s(a, "isdefault"))) {
                return a;
            }
        }
        return null;
    }

    /** After the default was unset by an edit: the newest other address becomes the default. */
    private static void deleteDefaultFallback(Request req, String userid, JsonObject except) {
        JsonObject newest = null;
        for (JsonObject o : rows(req, "addresses")) {
            if (s(o, "userid").equals(userid) && o != except) {
                newest = o;
            }
        }
        (newest == null ? except : newest).addProperty("isdefault", "1");
    }

    /** "province city area" of the ids (the city left out when it is named as its province), or a Fail. */
    private static String region(Request req, String provinceid, String cityid, String areaid) throws Fail {
        for (JsonObject p : rows(req, "regions")) {
            if (!s(p, "provinceid").equals(provinceid)) {
                continue;
            }
            for (JsonElement c : p.getAsJsonArray("cities")) {
                JsonObject city = c.getAsJsonObject();
                if (!s(city, "cityid").equals(cityid)) {
                    continue;
                }
                for (JsonElement a : city.getAsJsonArray("areas")) {
                    if (s(a.getAsJsonObject(), "areaid").equals(areaid)) {
                        String pn = s(p, "provincename");
                        String cn = s(city, "cityname");
                        return pn.equals(cn) ? pn + " " + s(a.getAsJsonObject(), "areaname")
                                : pn + " " + cn + " " + s(a.getAsJsonObject(), "areaname");
                    }
                }
            }
        }
        throw new Fail("请选择地区!");
    }

    private static JsonObject addressBean(Request req, JsonObject a) throws Fail {
        JsonObject o = new JsonObject();
        for (String k : new String[] {"listid", "recrname", "recmobile", "addr", "provinceid", "cityid", "areaid"}) {
            o.addProperty(k, s(a, k));
        }
        o.addProperty("areafull", region(req, s(a, "provinceid"), s(a, "cityid"), s(a, "areaid")));
        o.addProperty("isdefault", "1".equals(s(a, "isdefault")) ? 1 : 0);
        return o;
    }
}

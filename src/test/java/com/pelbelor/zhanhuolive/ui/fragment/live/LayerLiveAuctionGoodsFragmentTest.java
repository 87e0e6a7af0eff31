/*
 * Robolectric tests of the viewer's auction tab in a room's goods screen. openAuctionTab opens
 * LayerLiveRoomGoodsActivity with a shop as the "anchorInfo" extra, selects the second tab and
 * waits for the fragment to load three lots. The tests then check each lot's labels and buttons
 * and follow those buttons to the order and pay screens. Both tests share Backend's state: setUp
 * resets it, and a test may change a lot before or after the list loads. Changing it afterwards
 * lets the server answer differently from what the row still shows.
 */
package com.pelbelor.zhanhuolive.ui.fragment.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelbelor.zhanhuolive.Backend;
import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.bean.AnchorShopInfo;
import com.pelbelor.zhanhuolive.ui.activity.SelectPayActivity;
import com.pelbelor.zhanhuolive.ui.activity.live.LayerLiveRoomGoodsActivity;
import com.pelbelor.zhanhuolive.ui.activity.live.LiveUi;
import com.pelbelor.zhanhuolive.ui.activity.order.AuctionCommitOrderActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The room's auction lots (tab 竞拍中 of the room's goods), "want", paying and confirming a won lot. */
@RunWith(RobolectricTestRunner.class)
public class LayerLiveAuctionGoodsFragmentTest {

    @Before
    public void setUp() {
        // fresh must come before login, so every test starts from the same data and the login
        // applies to it.
        Backend.fresh();
        Backend.login();
    }

    /** Opened as LayerFragment's goods button does, on the 竞拍中 tab; waits for the lots. */
    private RecyclerView openAuctionTab(LayerLiveRoomGoodsActivity[] holder) {
        AnchorShopInfo shop = new AnchorShopInfo();
        shop.setShopLevel("5");
        shop.setCertType("1");
        shop.setShopLogo("");
        shop.setShopName("小红的店");
        shop.setAnchorLiveId("2001");
        shop.setListId("3001");
        shop.setUpgradeLive("0");
        Intent intent = new Intent().putExtra("goodsType", "1").putExtra("roomId", "3001").putExtra("anchorInfo", shop);
        LayerLiveRoomGoodsActivity activity = Robolectric.buildActivity(LayerLiveRoomGoodsActivity.class, intent).setup().get();
        // The method returns the list, so the activity goes back through this one-slot array;
        // callers need it to read the intents it starts.
        holder[0] = activity;
        TabLayout tabs = activity.findViewById(R.id.layer_goods_type_select);
        // Tab 1 is 竞拍中. The cast on the next line assumes the fragment manager lists the auction
        // fragment second.
        tabs.getTabAt(1).view.performClick();
        LayerLiveAuctionGoodsFragment fragment = (LayerLiveAuctionGoodsFragment) activity.getSupportFragmentManager().getFragments().get(1);
        RecyclerView list = fragment.getView().findViewById(R.id.auction_goods_recyclerView);
        // Waits on the fragment's own mList rather than the adapter, so rows are read only after
        // all three lots have arrived.
        Backend.await(() -> fragment.mList.size() == 3);
        return list;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void lotsShowTheirStateAndTheirButtonsLeadOn() {
        // Lot 6002 was won by the user and ordered: it waits for payment (status 7) of its pay order.
        Backend.changeLot("6002", lot -> {
            lot.addProperty("status", "7");
            lot.addProperty("auctionuserid", "1001");
            lot.addProperty("auctionprice", "260");
            lot.addProperty("ordernoid", "A600212345");
            lot.addProperty("payid", "7001");
        });
        // The pay order's payid and ordernoid match those just set on lot 6002; the pay screen
        // later reads its price, 260, from this order.
        Backend.start().state().root().getAsJsonArray("liveAuctionPayOrders").add(JsonParser.parseString(
                "{\"payid\": \"7001\", \"ordernoid\": \"A600212345\", \"auctionid\": \"6002\", \"userid\": \"1001\","
                + " \"price\": \"260\", \"status\": \"0\"}"));
        LayerLiveRoomGoodsActivity[] activity = new LayerLiveRoomGoodsActivity[1];
        RecyclerView list = openAuctionTab(activity);

        // By the assertions below, rows 0, 1 and 2 are lots 6001, 6002 and 6003 in that order.
        View notStarted = LiveUi.row(list, 0);
        assertEquals("未开始", text(notStarted, R.id.auction_goods_type));
        assertEquals("起拍价", text(notStarted, R.id.price_type));
        assertEquals("30", text(notStarted, R.id.auction_money));
        assertEquals("5元/手", text(notStarted, R.id.auction_every_time_money));
        assertEquals(View.VISIBLE, notStarted.findViewById(R.id.want_ask).getVisibility());
        assertEquals("待付款", text(LiveUi.row(list, 1), R.id.auction_goods_type));
        assertEquals(View.VISIBLE, LiveUi.row(list, 1).findViewById(R.id.payment).getVisibility());
        assertEquals("待下单", text(LiveUi.row(list, 2), R.id.auction_goods_type));
        assertEquals("成交价", text(LiveUi.row(list, 2), R.id.price_type));
        assertEquals(View.VISIBLE, LiveUi.row(list, 2).findViewById(R.id.confirm_order).getVisibility());

        // "want" is stored for the user and the button goes away
        notStarted.findViewById(R.id.want_ask).performClick();
        // The first wait checks that the want reached the backend for user 1001; the second checks
        // that the row was rebound without the button.
        Backend.await(() -> Backend.start().state().with(root -> lotOf(root, "6001").getAsJsonArray("wants").toString().contains("1001")));
        Backend.await(() -> LiveUi.row(list, 0).findViewById(R.id.want_ask).getVisibility() == View.GONE);

        // a won lot goes on to the auction order
        LiveUi.row(list, 2).findViewById(R.id.confirm_order).performClick();
        // getNextStartedActivity removes the intent it returns, so the pay click below is read as
        // the next one.
        Intent confirm = shadowOf(activity[0]).getNextStartedActivity();
        assertEquals(AuctionCommitOrderActivity.class.getName(), confirm.getComponent().getClassName());
        assertEquals("6003", confirm.getStringExtra("auctionid"));

        // a lot waiting for payment goes on to the pay screen
        LiveUi.row(list, 1).findViewById(R.id.payment).performClick();
        Intent pay = shadowOf(activity[0]).getNextStartedActivity();
        assertEquals(SelectPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("A600212345", pay.getStringExtra("ordernoid"));
        assertEquals("260", pay.getStringExtra("OrderMoney"));
        // the pay screen shows the lot's pay order: its amount and the pay methods
        SelectPayActivity payScreen = Robolectric.buildActivity(SelectPayActivity.class, pay).setup().get();
        // The order's price of 260 is shown with a currency sign and two decimals; the wait covers
        // the pay order's load.
        Backend.await(() -> "¥260.00".equals(text(payScreen.getWindow().getDecorView(), R.id.order_price_view)));
        assertEquals(View.VISIBLE, payScreen.findViewById(R.id.ali_pay).getVisibility());
        assertEquals(View.VISIBLE, payScreen.findViewById(R.id.wechat_pay_layout).getVisibility());
    }

    @Test
    public void wantOnceTheLotHasStartedShowsTheServersMessage() {
        LayerLiveRoomGoodsActivity[] activity = new LayerLiveRoomGoodsActivity[1];
        RecyclerView list = openAuctionTab(activity);
        // meanwhile the anchor has started lot 6001
        long end = System.currentTimeMillis() + 60_000;
        // The lot is changed after the list loaded, so row 0 still offers "want" and only the
        // server knows the lot has started.
        Backend.changeLot("6001", lot -> {
            lot.addProperty("status", "1");
            lot.addProperty("endmillis", end);
        });

        LiveUi.row(list, 0).findViewById(R.id.want_ask).performClick();
        Backend.await(() -> "竞拍已开始".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, LiveUi.row(list, 0).findViewById(R.id.want_ask).getVisibility());
        // The refused want leaves the lot's wants array empty, and the button stays visible.
        assertTrue(Backend.start().state().with(root -> lotOf(root, "6001").getAsJsonArray("wants").size() == 0));
    }

    /**
     * Throws AssertionError instead of returning null, so a missing lot fails the test at once.
     */
    private static JsonObject lotOf(JsonObject root, String auctionid) {
        for (com.google.gson.JsonElement e : root.getAsJsonArray("liveAuctionLots")) {
            if (e.getAsJsonObject().get("auctionid").getAsString().equals(auctionid)) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no lot " + auctionid);
    }
}

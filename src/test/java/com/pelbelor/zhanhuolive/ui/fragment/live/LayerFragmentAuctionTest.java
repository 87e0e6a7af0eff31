/*
 * Robolectric tests of bidding in live room 3001's auction bar, against a local Backend reset and
 * logged in as user 1001 before each test. running and endNow change a lot's state on the backend,
 * to start an auction or make it end now. setBalance, user and lot read and write the backend's
 * JSON state so tests can set the user's balance and check deposits, bids and lot status.
 * enterRoom opens PullLiveIndexActivity and waits until the layer fragment shows the room, after
 * which the tests tap the bar and wait for the dialogs it opens. The last test checks the socket
 * frame format directly through Utils.
 */
package com.pelbelor.zhanhuolive.ui.fragment.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;


import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelbelor.zhanhuolive.Backend;
import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.ui.activity.live.AuctionListActivity;
import com.pelbelor.zhanhuolive.ui.activity.live.LiveUi;
import com.pelbelor.zhanhuolive.ui.activity.live.PullLiveIndexActivity;
import com.pelbelor.zhanhuolive.ui.activity.order.AuctionCommitOrderActivity;
import com.pelbelor.zhanhuolive.util.Utils;
import com.pelbelor.zhanhuolive.widget.live.InvestPayDialog;
import com.pelbelor.zhanhuolive.widget.live.PushRoomRechargeMoneyDialog;
import com.pelbelor.zhanhuolive.widget.live.RoomMarginBidDialog;
import com.pelbelor.zhanhuolive.widget.live.RoomSuccessfulBidDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import stubs.server.Users;

/** Bidding in a live room's auction over the auction socket (LayerFragment's auction bar), and its rules. */
@RunWith(RobolectricTestRunner.class)
public class LayerFragmentAuctionTest {
    /**
     * Set by enterRoom. tearDown closes it so the room does not stay open into the next test.
     */
    private ActivityController<PullLiveIndexActivity> room;

    @Before
    public void setUp() {
        Backend.fresh();
        Backend.login();
    }

    @After
    public void tearDown() {
        if (room != null) {
            room.pause().stop().destroy();
        }
    }

    /** The anchor has started lot auctionid; it runs for the given seconds. */
    private static void running(String auctionid, int seconds) {
        // Read once, so the end time is measured from the moment the lot starts.
        long now = System.currentTimeMillis();
        Backend.changeLot(auctionid, lot -> {
            lot.addProperty("status", "1");
            // The current price starts at the lot's start price, for example 200 for lot 6002.
            lot.addProperty("auctionprice", lot.get("startprice").getAsString());
            // Multiplying by 1000L does the arithmetic in long, so a large seconds value does not
            // overflow an int.
            lot.addProperty("endmillis", now + seconds * 1000L);
        });
    }

    private static void endNow(String auctionid) {
        long now = System.currentTimeMillis();
        // An end time of now means the lot has run out, and the backend then settles it: a winner,
        // or unsold.
        Backend.changeLot(auctionid, lot -> lot.addProperty("endmillis", now));
    }

    private static void setBalance(String acc) {
        Backend.start().state().with(root -> {
            user(root).addProperty("acc", acc);
            return null;
        });
    }

    private static JsonObject user(JsonObject root) {
        return Users.find(root, "1001");
    }

    private static JsonObject lot(JsonObject root, String auctionid) {
        // Searches the lots in order and returns the first match. If no lot has that id, the test
        // fails with an AssertionError.
        for (JsonElement e : root.getAsJsonArray("liveAuctionLots")) {
            if (auctionid.equals(e.getAsJsonObject().get("auctionid").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no lot " + auctionid);
    }

    /** Enters room 3001 as PageUtil.gotPullLive does and waits for the room's detail. */
    private View enterRoom() {
        Intent intent = new Intent().putExtra("roomid", "3001").putExtra("shareuserid", "1001");
        room = Robolectric.buildActivity(PullLiveIndexActivity.class, intent).setup();
        // The layer fragment and its view appear only after setup, so the test polls for both.
        Backend.await(() -> LiveUi.layer(room.get()) != null && LiveUi.layer(room.get()).getView() != null);
        View view = LiveUi.layer(room.get()).getView();
        // A non-empty room name means the room's detail has loaded and the auction bar is filled
        // in.
        Backend.await(() -> !((TextView) view.findViewById(R.id.room_name_view)).getText().toString().isEmpty());
        return view;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static Dialog awaitDialog(Class<? extends Dialog> type) {
        // Waits until the latest dialog is both of the wanted type and on screen, so a dialog from
        // an earlier step does not match.
        Backend.await(() -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void bidPaysTheDepositWinsAndGoesOnToTheOrder() {
        running("6002", 60);
        View view = enterRoom();
        // the running lot from the room's detail
        assertEquals(View.VISIBLE, view.findViewById(R.id.jingPaiJIa).getVisibility());
        assertEquals("茶艺体验课服务券", text(view, R.id.jTitle));
        // The price starts at 200 and each bid raises it by 20.
        assertEquals("200", text(view, R.id.jPic));
        assertEquals("20", text(view, R.id.jJiaTv));
        assertEquals("延时拍", text(view, R.id.jdingshiPai));
        // lot 6003 won earlier waits for its order
        assertEquals(View.VISIBLE, view.findViewById(R.id.jdDaifuKuan).getVisibility());
        // Lot 6003, already won by this user, shows a pending-payment button that opens the
        // auction list.
        view.findViewById(R.id.jdDaifuKuan).performClick();
        assertEquals(AuctionListActivity.class.getName(), shadowOf(room.get()).getNextStartedActivity().getComponent().getClassName());
        ShadowLooper.idleMainLooper(); // ButterKnife takes the next click once the looper has run

        // the deposit (50) is due first: the balance covers it
        view.findViewById(R.id.jJiaBt).performClick();
        Dialog margin = awaitDialog(RoomMarginBidDialog.class);
        assertEquals("￥50", text(margin.getWindow().getDecorView(), R.id.jbaoPic));
        assertEquals("500.00", text(margin.getWindow().getDecorView(), R.id.jYuEr));
        assertEquals("缴纳保证金", text(margin.getWindow().getDecorView(), R.id.submit));
        margin.findViewById(R.id.submit).performClick();

        // the bid one step up comes back to the whole room
        Backend.await(() -> "220".equals(text(view, R.id.jPic)));
        assertEquals("小明", text(view, R.id.jdName));
        // After the bid, the bid button is no longer clickable.
        assertFalse(view.findViewById(R.id.jJiaBt).isClickable());
        assertTrue(Backend.start().state().with(root -> "450.00".equals(user(root).get("acc").getAsString())
                && "1001".equals(lot(root, "6002").get("auctionuserid").getAsString())
                && lot(root, "6002").getAsJsonObject("bonds").has("1001")));

        // time sync every 5 s after the auth
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        Backend.await(() -> text(view, R.id.yanshiTextView).startsWith("网络延时"));

        // the lot's time runs out: the highest bidder wins
        endNow("6002");
        Dialog won = awaitDialog(RoomSuccessfulBidDialog.class);
        assertEquals("茶艺体验课服务券", text(won.getWindow().getDecorView(), R.id.fubidTitleTv));
        assertEquals("￥220", text(won.getWindow().getDecorView(), R.id.fubidPicTv));
        won.findViewById(R.id.submit).performClick();
        Intent order = shadowOf(room.get()).getNextStartedActivity();
        assertEquals(AuctionCommitOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("6002", order.getStringExtra("auctionid"));
        // Once the winner goes on to the order, the lot's status on the backend is 6.
        assertEquals("6", Backend.start().state().with(root -> lot(root, "6002").get("status").getAsString()));
    }

    @Test
    public void aDepositTheBalanceCannotCoverIsToppedUpNotTaken() {
        running("6002", 60);
        // 10.00 is less than the 50 deposit.
        setBalance("10.00");
        View view = enterRoom();

        // too little for the deposit: the dialog offers a top-up of the deposit
        view.findViewById(R.id.jJiaBt).performClick();
        Dialog margin = awaitDialog(RoomMarginBidDialog.class);
        assertEquals("余额不足, 点击充值", text(margin.getWindow().getDecorView(), R.id.submit));
        margin.findViewById(R.id.submit).performClick();
        awaitDialog(InvestPayDialog.class);
        // The top-up is created for exactly the deposit, 50.00, and is read from the newest
        // cashRecharges row.
        assertEquals("50.00", Backend.start().state().with(root -> {
            com.google.gson.JsonArray r = root.getAsJsonArray("cashRecharges");
            return r.get(r.size() - 1).getAsJsonObject().get("price").getAsString();
        }));

        // enough when asked, spent before the bid: the socket refuses it (301) and a top-up is offered
        setBalance("60.00");
        view.findViewById(R.id.jJiaBt).performClick();
        // A new margin dialog must appear, not the one still held from the first tap.
        Backend.await(() -> ShadowDialog.getLatestDialog() != margin && ShadowDialog.getLatestDialog() instanceof RoomMarginBidDialog);
        Dialog enough = ShadowDialog.getLatestDialog();
        assertEquals("缴纳保证金", text(enough.getWindow().getDecorView(), R.id.submit));
        setBalance("0.00");
        enough.findViewById(R.id.submit).performClick();
        Backend.await(() -> "用户加价--余额不足".equals(ShadowToast.getTextOfLatestToast()));
        awaitDialog(PushRoomRechargeMoneyDialog.class);
        assertEquals("200", text(view, R.id.jPic));
        // The refused bid leaves the price at 200 and records no bid.
        assertTrue(Backend.start().state().with(root -> lot(root, "6002").getAsJsonArray("bids").size() == 0));
    }

    @Test
    public void aLotNobodyBidOnEndsUnsold() {
        running("6001", 60);
        View view = enterRoom();
        String goods = text(view, R.id.goods_num_view);

        endNow("6001");
        Backend.await(() -> "无人出价流拍".equals(ShadowToast.getTextOfLatestToast()));
        // The unsold lot is taken off the room's goods count, which drops by one.
        assertEquals(String.valueOf(Integer.parseInt(goods) - 1), text(view, R.id.goods_num_view));
        // A lot that ends with no bids gets status 9 on the backend.
        assertEquals("9", Backend.start().state().with(root -> lot(root, "6001").get("status").getAsString()));
    }

    @Test
    public void framesCarryLengthAndChecksumAndABadOneIsDropped() {
        String json = "{\"order\":5,\"retcode\":1}";
        // A frame is "ws", then the zero-padded length of the JSON, then an XOR check over its
        // characters, then the JSON itself.
        String frame = "ws" + Utils.frontCompWithZore(json.length()) + Utils.getXORCheckback(json.toCharArray()) + json;
        assertEquals(json, Utils.getWordCount(frame));
        // Changing 1 to 3 keeps the length the same, so only the check value rejects the frame,
        // and a rejected frame comes back as an empty string.
        assertEquals("", Utils.getWordCount(frame.replace("\"retcode\":1", "\"retcode\":3")));
        // Dropping the last character makes the length wrong, so the frame is rejected.
        assertEquals("", Utils.getWordCount(frame.substring(0, frame.length() - 1)));
    }
}

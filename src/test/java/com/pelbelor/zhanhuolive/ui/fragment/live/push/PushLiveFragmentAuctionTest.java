package com.pelbelor.zhanhuolive.ui.fragment.live.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.pelbelor.zhanhuolive.Backend;
import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.ui.activity.live.LiveUi;
import com.pelbelor.zhanhuolive.ui.activity.live.PullLiveIndexActivity;
import com.pelbelor.zhanhuolive.ui.activity.live.PushLiveRoomGoodsListActivity;
import com.pelbelor.zhanhuolive.ui.activity.live.push.PushLiveActivity;
import com.pelbelor.zhanhuolive.widget.live.RoomSuccessfulBidDialog;

import org.java_websocket.client.WebSocketClient;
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
import org.robolectric.util.ReflectionHelpers;

import stubs.server.Users;

/**
 * The anchor starts a lot now from the live screen; a viewer in the room (user 1001, in the same process: the
 * logged-in user is switched to whoever acts next) sees it start, bids, and both see the end with the winner.
 */
@RunWith(RobolectricTestRunner.class)
public class PushLiveFragmentAuctionTest {
    private ActivityController<PushLiveActivity> anchor;
    private ActivityController<PullLiveIndexActivity> viewer;

    @Before
    public void setUp() {
        Backend.fresh();
        com.tencent.imsdk.Hub.reset();
    }

    @After
    public void tearDown() {
        if (viewer != null) {
            viewer.pause().stop().destroy();
        }
        if (anchor != null) {
            anchor.pause().stop().destroy();
        }
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** How many images the auction panel shows for the leader's price; each must have its picture. */
    private static int priceImages(View panel) {
        RecyclerView digits = panel.findViewById(R.id.jdListView);
        for (int i = 0; i < digits.getAdapter().getItemCount(); i++) {
            assertNotNull(((ImageView) LiveUi.row(digits, i)).getDrawable());
        }
        return digits.getAdapter().getItemCount();
    }

    /**
     * Waits until the screen's auction socket is open and has sent its auth frame, which names the
     * user logged in at that moment; the tests log the other user in afterwards.
     */
    private static void awaitSocketAuth(Object screen) {
        Backend.await(() -> {
            WebSocketClient client = ReflectionHelpers.getField(screen, "client");
            return client != null && client.isOpen();
        });
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        ShadowLooper.idleMainLooper();
    }

    /** The anchor on room 3001's live screen (PageUtil.gotLiveStreaming). */
    private View anchorLive() {
        Backend.loginAnchor();
        anchor = Robolectric.buildActivity(PushLiveActivity.class,
                new Intent().putExtra("roomid", "3001").putExtra("isShowLive", "isShowLive")).setup();
        Backend.await(() -> PushLiveFragment.getInstance.getView() != null
                && !text(PushLiveFragment.getInstance.getView(), R.id.room_name_view).isEmpty());
        awaitSocketAuth(PushLiveFragment.getInstance);
        return PushLiveFragment.getInstance.getView();
    }

    /** The viewer entering room 3001 (PageUtil.gotPullLive). */
    private View viewerInRoom() {
        Backend.login();
        viewer = Robolectric.buildActivity(PullLiveIndexActivity.class,
                new Intent().putExtra("roomid", "3001").putExtra("shareuserid", "1001")).setup();
        Backend.await(() -> LiveUi.layer(viewer.get()) != null && LiveUi.layer(viewer.get()).getView() != null
                && !text(LiveUi.layer(viewer.get()).getView(), R.id.room_name_view).isEmpty());
        awaitSocketAuth(LiveUi.layer(viewer.get()));
        return LiveUi.layer(viewer.get()).getView();
    }

    /** The anchor's goods button, tab 竞拍中, and "立即拍卖" on lot 6001 (the first row), which closes the list. */
    private void anchorTapsAuctionNowOnLot6001() {
        Backend.loginAnchor();
        PushLiveFragment.getInstance.getView().findViewById(R.id.iv_gouwu).performClick();
        Intent intent = shadowOf(anchor.get()).getNextStartedActivity();
        PushLiveRoomGoodsListActivity goods = Robolectric.buildActivity(PushLiveRoomGoodsListActivity.class, intent).setup().get();
        ((TabLayout) goods.findViewById(R.id.goods_type_select)).getTabAt(1).view.performClick();
        ShadowLooper.idleMainLooper();
        RecyclerView list = goods.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.auction_goods_recyclerView);
        Backend.await(() -> list.getAdapter().getItemCount() == 3 && LiveUi.row(list, 0).findViewById(R.id.right_away_auction) != null);
        LiveUi.row(list, 0).findViewById(R.id.right_away_auction).performClick();
        assertTrue(goods.isFinishing());
    }

    private static String lotStatus(String auctionid) {
        return Backend.start().state().with(root -> {
            for (JsonElement e : root.getAsJsonArray("liveAuctionLots")) {
                if (auctionid.equals(e.getAsJsonObject().get("auctionid").getAsString())) {
                    return e.getAsJsonObject().get("status").getAsString();
                }
            }
            return null;
        });
    }

    private static void endNow(String auctionid) {
        long now = System.currentTimeMillis();
        Backend.changeLot(auctionid, lot -> lot.addProperty("endmillis", now));
    }

    @Test
    public void aLotStartedNowIsSeenBidOnAndWonInTheRoom() {
        View host = anchorLive();
        View room = viewerInRoom();
        assertEquals(View.GONE, room.findViewById(R.id.jingPaiJIa).getVisibility());

        anchorTapsAuctionNowOnLot6001();
        Backend.await(() -> "开启竞拍成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", lotStatus("6001"));
        // the start reaches the anchor and the viewer
        Backend.await(() -> room.findViewById(R.id.jingPaiJIa).getVisibility() == View.VISIBLE
                && host.findViewById(R.id.jingPaiJIa).getVisibility() == View.VISIBLE);
        assertEquals("海南贵妃芒 3kg", text(room, R.id.jTitle));
        assertEquals("30", text(room, R.id.jPic));
        assertEquals("限时拍", text(host, R.id.jdingshiPai));

        // the viewer bids (no deposit on this lot): both see the new price and the bidder, whose name has "ws" in it
        Backend.start().state().with(root -> {
            Users.find(root, "1001").addProperty("nickname", "小明news");
            return null;
        });
        Backend.login();
        // when the viewer's bid announcement shows and hides, by the app's clock (each frame of its animation moves it on)
        View announcement = room.findViewById(R.id.jdDongHua);
        long[] shownAndHidden = new long[2];
        announcement.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            if (announcement.getVisibility() == View.VISIBLE && shownAndHidden[0] == 0) {
                shownAndHidden[0] = SystemClock.uptimeMillis();
            } else if (announcement.getVisibility() == View.GONE && shownAndHidden[0] != 0 && shownAndHidden[1] == 0) {
                shownAndHidden[1] = SystemClock.uptimeMillis();
            }
        });
        room.findViewById(R.id.jJiaBt).performClick();
        Backend.await(() -> "35".equals(text(room, R.id.jPic)) && "35".equals(text(host, R.id.jPic)));
        assertEquals("小明news", text(host, R.id.jdName));
        assertEquals("出价 35 元", text(host, R.id.jdPic));
        assertEquals(2, priceImages(host));
        assertEquals(2, priceImages(room));
        // the announcement with the price stays long enough to be read
        Backend.await(() -> shownAndHidden[1] != 0);
        assertTrue(shownAndHidden[1] - shownAndHidden[0] >= 1000);

        // time is up: the viewer has won, the anchor sees who did
        endNow("6001");
        Backend.await(() -> ShadowDialog.getLatestDialog() instanceof RoomSuccessfulBidDialog);
        Backend.await(() -> " 斩货成功".equals(text(host, R.id.jdPic)));
        assertEquals("小明news", text(host, R.id.jdName));
        assertEquals("6", lotStatus("6001"));
    }

    @Test
    public void aLotNobodyBidsOnEndsUnsoldForTheAnchor() {
        View host = anchorLive();
        viewerInRoom();
        anchorTapsAuctionNowOnLot6001();
        Backend.await(() -> host.findViewById(R.id.jingPaiJIa).getVisibility() == View.VISIBLE);
        String goods = text(host, R.id.goods_num_view);

        endNow("6001");
        Backend.await(() -> "无人出价流拍".equals(ShadowToast.getTextOfLatestToast())
                && !goods.equals(text(host, R.id.goods_num_view)));
        assertEquals(String.valueOf(Integer.parseInt(goods) - 1), text(host, R.id.goods_num_view));
        assertEquals("9", lotStatus("6001"));
    }

    @Test
    public void aSecondLotCannotStartWhileOneRuns() {
        anchorLive();
        long end = System.currentTimeMillis() + 60_000;
        Backend.changeLot("6002", lot -> {
            lot.addProperty("status", "1");
            lot.addProperty("endmillis", end);
        });
        anchorTapsAuctionNowOnLot6001();
        Backend.await(() -> "已有拍品正在竞拍".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", lotStatus("6001"));
    }
}

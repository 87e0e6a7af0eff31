/*
 * Robolectric tests of the anchor's auction lots on the goods list opened from the live screen.
 * openAuctionLots builds PushLiveActivity for room 3001 and waits for PushLiveFragment's static
 * instance to show the room name. It then clicks the goods button, builds the started
 * PushLiveRoomGoodsListActivity through next, and selects the 竞拍中 tab. The first test carries one
 * new lot from own goods through the spec dialog and form, then edits, hides and deletes it,
 * checking the list rows against lot()'s copy of the backend lot. The second test starts lot 6001
 * behind the list's back and expects the delete to be refused. tearDown shuts down the live screen
 * that openAuctionLots kept in the live field.
 */
package com.pelbelor.zhanhuolive.ui.fragment.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelbelor.zhanhuolive.Backend;
import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.ui.activity.live.AddAuctionGoodsActivity;
import com.pelbelor.zhanhuolive.ui.activity.live.LiveUi;
import com.pelbelor.zhanhuolive.ui.activity.live.PushLiveRoomGoodsListActivity;
import com.pelbelor.zhanhuolive.ui.activity.live.SelectAuctionGoodsActivity;
import com.pelbelor.zhanhuolive.ui.activity.live.push.PushLiveActivity;
import com.pelbelor.zhanhuolive.ui.fragment.live.push.PushLiveFragment;
import com.pelbelor.zhanhuolive.widget.dialog.AuctionGoodsSpecDialog;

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

/** The anchor's auction lots (goods list tab 竞拍中 during the live): add from own goods with a spec, edit, hide, delete. */
@RunWith(RobolectricTestRunner.class)
public class PushLiveAuctionGoodsFragmentTest {
    /**
     * Kept in a field so tearDown can pause, stop and destroy the live screen after each test.
     */
    private ActivityController<PushLiveActivity> live;

    @Before
    public void setUp() {
        Backend.fresh();
        Backend.loginAnchor();
        // Resets com.tencent.imsdk.Hub so IM state from an earlier test does not carry over.
        com.tencent.imsdk.Hub.reset();
    }

    @After
    public void tearDown() {
        // live stays null if a test failed before openAuctionLots built the screen.
        if (live != null) {
            live.pause().stop().destroy();
        }
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Takes the intent that from started last, checks its target class and sets up that activity
     * with the same intent, so it gets the extras the app put in.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Returns a deep copy taken inside with, so assertions read a snapshot outside the backend's
     * state. It returns null when no lot has the id, and the delete check relies on that.
     */
    private static JsonObject lot(String auctionid) {
        return Backend.start().state().with(root -> {
            for (JsonElement e : root.getAsJsonArray("liveAuctionLots")) {
                if (auctionid.equals(e.getAsJsonObject().get("auctionid").getAsString())) {
                    return e.getAsJsonObject().deepCopy();
                }
            }
            return null;
        });
    }

    /** The anchor's live screen on room 3001 (PageUtil.gotLiveStreaming), then its goods button and the 竞拍中 tab. */
    private RecyclerView openAuctionLots(PushLiveRoomGoodsListActivity[] holder) {
        // These are the extras the live screen is opened with for a room the anchor streams.
        Intent intent = new Intent().putExtra("roomid", "3001").putExtra("isShowLive", "isShowLive");
        live = Robolectric.buildActivity(PushLiveActivity.class, intent).setup();
        // The room name appears only once the room data has loaded, so the goods button is clicked
        // on a fully set-up fragment.
        Backend.await(() -> PushLiveFragment.getInstance != null && PushLiveFragment.getInstance.getView() != null
                && !text(PushLiveFragment.getInstance.getView(), R.id.room_name_view).isEmpty());
        PushLiveFragment.getInstance.getView().findViewById(R.id.iv_gouwu).performClick();
        PushLiveRoomGoodsListActivity goods = next(live.get(), PushLiveRoomGoodsListActivity.class);
        holder[0] = goods;
        ((TabLayout) goods.findViewById(R.id.goods_type_select)).getTabAt(1).view.performClick();
        // Runs the main looper's queued work from the tab click, so the auction fragment exists
        // before getFragments() is read.
        ShadowLooper.idleMainLooper();
        PushLiveAuctionGoodsFragment fragment = (PushLiveAuctionGoodsFragment) goods.getSupportFragmentManager().getFragments().get(1);
        RecyclerView list = fragment.getView().findViewById(R.id.auction_goods_recyclerView);
        // Waits for the three lots and also for row 0 to be laid out, since LiveUi.row reads bound
        // views.
        Backend.await(() -> list.getAdapter().getItemCount() == 3 && LiveUi.row(list, 0).findViewById(R.id.goods_title) != null);
        return list;
    }

    @Test
    public void lotsAreAddedFromOwnGoodsWithASpecEditedHiddenAndDeleted() {
        // goods 5012 comes in two packages
        Backend.start().state().with(root -> {
            // Goods 5012 gets one property, 套餐, with details 571 and 572. Its two skus, 501201 and
            // 501202, use those details as skucode, so choosing 精洗 (572) should store sku 501202
            // at 69.00.
            root.getAsJsonObject("goodsSpecs").add("5012", JsonParser.parseString("{\"property\":[{\"specname\":\"套餐\",\"iscolor\":\"0\","
                    + "\"detaillist\":[{\"listid\":\"571\",\"specalias\":\"基础\",\"specpic\":\"\"},{\"listid\":\"572\",\"specalias\":\"精洗\",\"specpic\":\"\"}]}],"
                    + "\"sku\":[{\"listid\":\"501201\",\"skucode\":\"571\",\"skuvalue\":\"套餐:基础\",\"skuvalueshort\":\"基础\",\"price\":\"39.00\",\"kucun\":\"10\",\"sellnum\":\"0\"},"
                    + "{\"listid\":\"501202\",\"skucode\":\"572\",\"skuvalue\":\"套餐:精洗\",\"skuvalueshort\":\"精洗\",\"price\":\"69.00\",\"kucun\":\"10\",\"sellnum\":\"0\"}]}"));
            // with expects a return value; null is returned here because only the change matters.
            return null;
        });
        PushLiveRoomGoodsListActivity[] goods = new PushLiveRoomGoodsListActivity[1];
        RecyclerView list = openAuctionLots(goods);
        assertEquals("海南贵妃芒 3kg", text(LiveUi.row(list, 0), R.id.goods_title));
        assertEquals("想看指数:0", text(LiveUi.row(list, 0), R.id.want_watch_num));
        assertEquals("延时拍", text(LiveUi.row(list, 1), R.id.auction_time_type));

        // add: own goods, the spec 精洗, then the terms
        goods[0].findViewById(R.id.add_auction_goods_layout).performClick();
        SelectAuctionGoodsActivity select = next(goods[0], SelectAuctionGoodsActivity.class);
        RecyclerView own = select.findViewById(R.id.select_auction_goods_recyclerView);
        Backend.await(() -> own.getAdapter().getItemCount() == 3 && LiveUi.row(own, 1).findViewById(R.id.auction_goods_name) != null);
        assertEquals("到店洗护服务券", text(LiveUi.row(own, 1), R.id.auction_goods_name));
        LiveUi.row(own, 1).findViewById(R.id.select_goods).performClick();
        Backend.await(() -> ShadowDialog.getLatestDialog() instanceof AuctionGoodsSpecDialog);
        Dialog spec = ShadowDialog.getLatestDialog();
        RecyclerView properties = spec.findViewById(R.id.mListView);
        ViewGroup tags = LiveUi.row(properties, 0).findViewById(R.id.tagFlowLayout);
        // Tag 1 of the only property is 精洗, the second detail.
        tags.getChildAt(1).performClick();
        assertEquals("已选：精洗", text(spec.getWindow().getDecorView(), R.id.mDxuan));
        spec.findViewById(R.id.next_step).performClick();
        AddAuctionGoodsActivity add = next(select, AddAuctionGoodsActivity.class);
        assertEquals("精洗", text(add.getWindow().getDecorView(), R.id.goods_content));
        ((EditText) add.findViewById(R.id.start_price)).setText("50");
        ((EditText) add.findViewById(R.id.every_time_add_price)).setText("5");
        ((EditText) add.findViewById(R.id.auction_time)).setText("120");
        // Each toggle is followed by a looper idle, so the delay and deposit fields are shown
        // before text is typed into them.
        add.findViewById(R.id.have_delay_layout).performClick();
        ShadowLooper.idleMainLooper();
        ((EditText) add.findViewById(R.id.ed_delay_time)).setText("10");
        add.findViewById(R.id.have_deposit_layout).performClick();
        ShadowLooper.idleMainLooper();
        ((EditText) add.findViewById(R.id.ed_deposit_money)).setText("20");
        add.findViewById(R.id.submit_add).performClick();
        // A successful submit finishes the form and also the selection screen, as checked two
        // lines below.
        Backend.await(() -> add.isFinishing());
        assertEquals("添加竞拍商品成功", ShadowToast.getTextOfLatestToast());
        assertTrue(select.isFinishing());
        // 6005 is the id the test expects the new lot to get after the three loaded lots.
        JsonObject added = lot("6005");
        assertEquals("501202", added.get("skuid").getAsString());
        assertEquals("套餐:精洗", added.get("skuvalue").getAsString());
        // With the delay option on, the lot is expected to store auctiontype "2"; the delay (10)
        // and deposit (20) are stored as typed.
        assertEquals("2", added.get("auctiontype").getAsString());
        assertEquals("10", added.get("auctiondelayed").getAsString());
        assertEquals("20", added.get("bondprice").getAsString());
        // The list reloads after the add, so this waits for a fourth row that is bound.
        Backend.await(() -> list.getAdapter().getItemCount() == 4 && LiveUi.row(list, 3).findViewById(R.id.goods_title) != null);
        assertEquals("￥50", text(LiveUi.row(list, 3), R.id.goods_price));

        // edit: the form comes filled in; a new start price is saved
        LiveUi.row(list, 3).findViewById(R.id.compile_auction_goods).performClick();
        AddAuctionGoodsActivity edit = next(goods[0], AddAuctionGoodsActivity.class);
        // The button's label changes to 确定修改 once the form has loaded the lot for editing, so the
        // field checks wait for it.
        Backend.await(() -> "确定修改".equals(text(edit.getWindow().getDecorView(), R.id.submit_add)));
        assertEquals("10", ((EditText) edit.findViewById(R.id.ed_delay_time)).getText().toString());
        assertEquals("20", ((EditText) edit.findViewById(R.id.ed_deposit_money)).getText().toString());
        ((EditText) edit.findViewById(R.id.start_price)).setText("60");
        edit.findViewById(R.id.submit_add).performClick();
        Backend.await(() -> edit.isFinishing());
        assertEquals("修改竞拍商品成功", ShadowToast.getTextOfLatestToast());
        assertEquals("60", lot("6005").get("startprice").getAsString());
        Backend.await(() -> "￥60".equals(text(LiveUi.row(list, 3), R.id.goods_price)));

        // hide it from the viewers, then delete it
        LiveUi.row(list, 3).findViewById(R.id.hide_auction_goods).performClick();
        // Hiding flips the button label to 显示 and stores isshow "0" on the lot.
        Backend.await(() -> "显示".equals(text(LiveUi.row(list, 3), R.id.hide_auction_goods)));
        assertEquals("0", lot("6005").get("isshow").getAsString());
        // Lets the row's rebind finish before its delete button is clicked.
        ShadowLooper.idleMainLooper();
        LiveUi.row(list, 3).findViewById(R.id.delete_auction_goods).performClick();
        Backend.await(() -> "删除竞拍商品成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, list.getAdapter().getItemCount());
        // Compared with null because lot() returns null once no lot has the id.
        assertEquals(null, lot("6005"));
    }

    @Test
    public void aLotThatHasBeenAuctionedCannotBeDeleted() {
        PushLiveRoomGoodsListActivity[] goods = new PushLiveRoomGoodsListActivity[1];
        RecyclerView list = openAuctionLots(goods);
        // lot 6001 is started meanwhile, before the list is reloaded
        long end = System.currentTimeMillis() + 60_000;
        Backend.changeLot("6001", lot -> {
            lot.addProperty("status", "1");
            lot.addProperty("endmillis", end);
        });
        LiveUi.row(list, 0).findViewById(R.id.delete_auction_goods).performClick();
        Backend.await(() -> "该拍品不能删除".equals(ShadowToast.getTextOfLatestToast()));
        // The refused delete leaves all three rows in place.
        assertEquals(3, list.getAdapter().getItemCount());
    }
}

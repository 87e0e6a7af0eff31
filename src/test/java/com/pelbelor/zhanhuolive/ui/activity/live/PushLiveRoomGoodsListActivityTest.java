/*
 * Drives the anchor's goods panel for live room 3001 under Robolectric. The live screen's goods
 * button starts the goods list screen. On that screen one row is taken off the shelf, another gets
 * a new share commission, and a goods picked on the selection screen is added. Each change is
 * checked three ways: in the row views, in the backend's JSON state read through roomGoods, and in
 * the goods count on the live screen's fragment. setUp and tearDown clear live room listeners on
 * both sides of the test.
 */
package com.pelbelor.zhanhuolive.ui.activity.live;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pelbelor.zhanhuolive.Backend;
import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.ui.activity.live.push.PushLiveActivity;
import com.pelbelor.zhanhuolive.ui.fragment.live.push.PushLiveFragment;
import com.pelbelor.zhanhuolive.widget.live.RoomSetCommissionDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PushLiveRoomGoodsListActivityTest {
    /**
     * The test application, used to build intents and to grant permissions through its shadow.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Kept in a field so tearDown can wind the live screen down; it stays null if a test never
     * builds it.
     */
    private ActivityController<PushLiveActivity> live;

    @Before
    public void setUp() {
        // Fresh backend state, so room 3001 starts with the same goods, flags and commissions in
        // every run.
        Backend.fresh();
        Backend.loginAnchor();
        LiveUi.forgetLiveRoomListeners();
        // The live screen finds the camera, microphone and storage permissions already granted.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        if (live != null) {
            // Lifecycle steps run in order from the resumed state that setup() left.
            live.pause().stop().destroy();
        }
        LiveUi.forgetLiveRoomListeners();
    }

    /**
     * Scans liveRoomExtras.3001.goods in the backend's state for the entry with this goodsid and
     * returns that JsonObject, or null when none matches.
     */
    private static JsonObject roomGoods(String goodsid) {
        JsonArray goods = Backend.start().state().root().getAsJsonObject("liveRoomExtras").getAsJsonObject("3001").getAsJsonArray("goods");
        for (int i = 0; i < goods.size(); i++) {
            if (goodsid.equals(goods.get(i).getAsJsonObject().get("goodsid").getAsString())) {
                return goods.get(i).getAsJsonObject();
            }
        }
        return null;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void takeGoodsOffSetCommissionAndAddGoodsDuringTheLive() {
        // the anchor's live room 3001, its goods button
        live = Robolectric.buildActivity(PushLiveActivity.class,
                new Intent(app, PushLiveActivity.class).putExtra("roomid", "3001").putExtra("isShowLive", "isShowLive")).setup();
        // Runs posted main-thread work so the fragment exists before it is looked up by tag.
        ShadowLooper.idleMainLooper();
        PushLiveFragment pushFragment = (PushLiveFragment) live.get().getSupportFragmentManager().findFragmentByTag("PushLiveFragment");
        View v = pushFragment.getView();
        TextView goodsNum = v.findViewById(R.id.goods_num_view);
        // Waiting for the room name means the room's data has loaded, so the goods count read next
        // is the loaded one.
        Backend.await(() -> "主播小红".equals(text(v, R.id.room_name_view)));
        // The baseline count. Taking one goods off gives shown − 1 (for example 3 → 2), and adding
        // one brings it back to shown.
        int shown = Integer.parseInt(goodsNum.getText().toString());
        LiveUi.click(v.findViewById(R.id.iv_gouwu));
        // The goods button's started intent is reused as is to build the goods list screen below.
        Intent intent = shadowOf(live.get()).getNextStartedActivity();
        assertEquals("1", intent.getStringExtra("goodsType"));

        ActivityController<PushLiveRoomGoodsListActivity> screen = Robolectric.buildActivity(PushLiveRoomGoodsListActivity.class, intent).setup();
        PushLiveRoomGoodsListActivity a = screen.get();
        RecyclerView list = a.findViewById(R.id.push_live_recyclerView);
        // The room starts with three goods.
        Backend.await(() -> list.getAdapter().getItemCount() == 3);
        View mango = LiveUi.row(list, 0);
        assertEquals("海南贵妃芒 3kg", text(mango, R.id.goods_name_view));
        // Row 0 is goods 5011 (see the check further down), and its commission is shown with two
        // decimals.
        assertEquals("¥3.00", text(mango, R.id.fx_view));
        assertEquals("下架", text(LiveUi.row(list, 1), R.id.shelves_goods_bt));

        // take the second goods off the shelf: the row, the server and the live screen's count follow
        LiveUi.click(LiveUi.row(list, 1).findViewById(R.id.shelves_goods_bt));
        // Rows are fetched again through LiveUi.row after each change instead of being kept from
        // before.
        Backend.await(() -> "已下架".equals(text(LiveUi.row(list, 1), R.id.tv_status)));
        assertEquals("上架", text(LiveUi.row(list, 1), R.id.shelves_goods_bt));
        // The backend marks the goods off shelf with isok "0".
        assertEquals("0", roomGoods("5012").get("isok").getAsString());
        // The live screen's count follows the change without being reopened.
        assertEquals(String.valueOf(shown - 1), goodsNum.getText().toString());

        // the mango's share commission
        LiveUi.click(LiveUi.row(list, 0).findViewById(R.id.bian_goods_bt));
        // The edit button opens the commission dialog, looked up as the one showing.
        Dialog commission = LiveUi.showing(RoomSetCommissionDialog.class);
        ((EditText) commission.findViewById(R.id.edit_view)).setText("1.8");
        LiveUi.click(commission.findViewById(R.id.commit_view));
        // The new commission shows as typed ("¥1.8", not "¥1.80"), so the awaited text must match
        // exactly.
        Backend.await(() -> "¥1.8".equals(text(LiveUi.row(list, 0), R.id.fx_view)));
        assertEquals("1.8", roomGoods("5011").get("sharereward").getAsString());

        // add a goods the room lacks
        LiveUi.click(a.findViewById(R.id.add_layout));
        // The add button's intent is kept as the request that receiveResult answers below.
        Intent choose = shadowOf(a).getNextStartedActivity();
        SelectLiveGoodsActivity goods = Robolectric.buildActivity(SelectLiveGoodsActivity.class, choose).setup().get();
        RecyclerView offer = goods.findViewById(R.id.recyclerView);
        Backend.await(() -> offer.getAdapter() != null);
        // The selection screen offers ten goods.
        assertEquals(10, offer.getAdapter().getItemCount());
        LiveUi.click(LiveUi.row(offer, 0).findViewById(R.id.xz_bt));
        LiveUi.click(goods.findViewById(R.id.confirm_button));
        // The selection screen's result is delivered to the goods list by hand, from the shadow's
        // recorded result code and intent.
        shadowOf(a).receiveResult(choose, shadowOf(goods).getResultCode(), shadowOf(goods).getResultIntent());
        // The selected goods is 5001 (checked below), so the list grows from 3 to 4 rows.
        Backend.await(() -> list.getAdapter().getItemCount() == 4);
        assertEquals("添加商品成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", roomGoods("5001").get("isok").getAsString());
        // One goods off and one added leave the count at shown again.
        assertEquals(String.valueOf(shown), goodsNum.getText().toString());

        // recreated, as after a turn of the phone: the restored panel lists the room's goods again
        screen.recreate();
        // After recreation the restored fragment is the first in the manager, and its view is
        // searched afresh.
        View restored = screen.get().getSupportFragmentManager().getFragments().get(0).getView();
        RecyclerView again = restored.findViewById(R.id.push_live_recyclerView);
        Backend.await(() -> again.getAdapter().getItemCount() == 4);
    }
}

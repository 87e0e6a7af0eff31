/*
 * Opens the room goods screen the way a live room does: goodsOfRoom enters PullLiveIndexActivity,
 * waits for its layer to bind, taps the goods button, and hands back the Intent that tap started.
 * The first test checks the shop header, the two tabs and the seckill rows, then follows the taps
 * to goods details and to the shop, checking the ids each one carries. The second test first sets
 * every goods entry of room 3003 to hidden in the backend state, so the list shows only its empty
 * row.
 */
package com.pelbelor.zhanhuolive.ui.activity.live;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.pelbelor.zhanhuolive.Backend;
import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.ui.activity.GoodsDetailsActivity;
import com.pelbelor.zhanhuolive.ui.activity.ShopHomepageActivity;
import com.pelbelor.zhanhuolive.ui.fragment.live.LayerFragment;
import com.pelbelor.zhanhuolive.ui.fragment.live.MainDialogFragment;
import com.tencent.imsdk.Hub;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The room's goods (LayerLiveRoomGoodsActivity, LayerLiveSecKillGoodsFragment) opened from a live room. */
@RunWith(RobolectricTestRunner.class)
public class LayerLiveRoomGoodsActivityTest {

    @Before
    public void setUp() {
        Backend.fresh();
        Backend.login();
        // Reset before every test along with the backend state, so no test depends on what an
        // earlier one left behind.
        Hub.reset();
    }

    @Test
    public void roomGoodsOpenWithTheRoomIds() {
        Intent intent = goodsOfRoom("3001");
        LayerLiveRoomGoodsActivity goods = Robolectric.buildActivity(LayerLiveRoomGoodsActivity.class, intent).setup().get();
        // The header views are looked up under the activity's content view, through the same text
        // helper that the list rows use.
        assertEquals("小红的好物店", text(goods.findViewById(android.R.id.content), R.id.shop_name_view));
        assertEquals("4.9分", text(goods.findViewById(android.R.id.content), R.id.fenTv));
        assertEquals("个人认证", text(goods.findViewById(android.R.id.content), R.id.shop_type_View));
        TabLayout tabs = goods.findViewById(R.id.layer_goods_type_select);
        assertEquals("秒杀中", tabs.getTabAt(0).getText().toString());
        assertEquals("竞拍中", tabs.getTabAt(1).getText().toString());

        RecyclerView list = goods.findViewById(R.id.secKillRecyclerView);
        // Rows are bound after the goods load, so the test waits for an adapter and exactly two
        // children; calling getChildAt earlier would return null.
        Backend.await(() -> list.getAdapter() != null && list.getChildCount() == 2);
        View first = list.getChildAt(0);
        assertEquals("海南贵妃芒 3kg", text(first, R.id.goods_name_view));
        assertEquals("39.90", text(first, R.id.goods_price_view));
        assertEquals("¥3.00", text(first, R.id.sharereward_price_view));
        // The first goods has a share reward of 3.00, so its tag shows. The second has none, so
        // its tag is GONE rather than empty.
        assertEquals(View.VISIBLE, first.findViewById(R.id.sharereward_tag_view).getVisibility());
        assertEquals("到店洗护服务券", text(list.getChildAt(1), R.id.goods_name_view));
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.sharereward_tag_view).getVisibility());

        // The details Intent carries the goods id 5011 together with live 2001 and room 3001,
        // taken from the room the screen was opened for.
        first.findViewById(R.id.goods_View).performClick();
        Intent details = shadowOf(goods).getNextStartedActivity();
        assertEquals(GoodsDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("5011", details.getStringExtra("goodsid"));
        assertEquals("2001", details.getStringExtra("liveid"));
        assertEquals("3001", details.getStringExtra("liveroomid"));

        // The shop button takes the same live id, 2001, that the goods details received.
        goods.findViewById(R.id.go_shop).performClick();
        Intent shop = shadowOf(goods).getNextStartedActivity();
        assertEquals(ShopHomepageActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("2001", shop.getStringExtra("liveid"));
    }

    @Test
    public void roomWithNoGoodsOnShowSaysSo() {
        // Changes the backend state before the screen opens, so the first load already sees every
        // goods of room 3003 with isshow "0". The callback returns null because with expects a
        // value.
        Backend.start().state().with(root -> {
            for (JsonElement g : root.getAsJsonObject("liveRoomExtras").getAsJsonObject("3003").getAsJsonArray("goods")) {
                g.getAsJsonObject().addProperty("isshow", "0");
            }
            return null;
        });
        LayerLiveRoomGoodsActivity goods = Robolectric.buildActivity(LayerLiveRoomGoodsActivity.class, goodsOfRoom("3003"))
                .setup().get();

        RecyclerView list = goods.findViewById(R.id.secKillRecyclerView);
        // With nothing on show, the list holds a single child: the empty-state row.
        Backend.await(() -> list.getAdapter() != null && list.getChildCount() == 1);
        assertEquals("暂无商品", text(list.getChildAt(0), R.id.empty_view_content));
    }

    /** Enters the live room as PageUtil.gotPullLive does and taps its goods button; answers the Intent it starts. */
    private static Intent goodsOfRoom(String roomid) {
        // Extras as a live room is opened: the room id, plus shareuserid 1001.
        PullLiveIndexActivity room = Robolectric.buildActivity(PullLiveIndexActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PullLiveIndexActivity.class)
                        .putExtra("roomid", roomid).putExtra("shareuserid", "1001")).setup().get();
        MainDialogFragment dialog = (MainDialogFragment) room.getSupportFragmentManager().findFragmentByTag("MainDialogFragment");
        // A one-element array, so the polling lambda can store the fragment it finds.
        LayerFragment[] layer = {null};
        Backend.await(() -> {
            for (Fragment f : dialog.getChildFragmentManager().getFragments()) {
                if (f instanceof LayerFragment && f.getView() != null) {
                    layer[0] = (LayerFragment) f;
                }
            }
            // A non-empty room name shows the layer has bound its room data. The goods button is
            // tapped only after that.
            return layer[0] != null && text(layer[0].getView(), R.id.room_name_view).length() > 0;
        });
        layer[0].getView().findViewById(R.id.iv_gouwu).performClick();
        // Runs the main looper's pending work so the started Intent is recorded before it is read.
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(room).getNextStartedActivity();
        assertEquals(LayerLiveRoomGoodsActivity.class.getName(), intent.getComponent().getClassName());
        // The goods screen is expected to open on goodsType "1", with the tapped room's id as
        // roomId.
        assertEquals("1", intent.getStringExtra("goodsType"));
        assertEquals(roomid, intent.getStringExtra("roomId"));
        return intent;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}

/*
 * Opens ShopHomepageActivity for a given liveid against the Backend and checks its header, its
 * live-room card, the order of its goods and where its room button leads. setUp calls
 * Backend.start rather than fresh, so these tests read the seeded data without resetting it first.
 * Goods titles come from ClassTypeActivityTest.titles and are compared as whole lists after each
 * sort tap.
 */
package com.pelbelor.zhanhuolive.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;


import com.pelbelor.zhanhuolive.Backend;
import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.ui.activity.live.PullLiveIndexActivity;
import com.pelbelor.zhanhuolive.ui.activity.login.LoginActivity;
import com.pelbelor.zhanhuolive.util.SpUserUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** A shop's homepage (extra liveid), its goods by recommend, price and sales, and the jump to its room. */
@RunWith(RobolectricTestRunner.class)
public class ShopHomepageActivityTest {

    @Before
    public void setUp() {
        Backend.start();
        Backend.login();
    }

    private static ShopHomepageActivity open(String liveid) {
        return Robolectric.buildActivity(ShopHomepageActivity.class, new Intent().putExtra("liveid", liveid)).setup().get();
    }

    private static String text(ShopHomepageActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static List<String> goods(ShopHomepageActivity a) {
        // Reuses the title reader from ClassTypeActivityTest on the shop list, giving titles in
        // adapter order.
        return ClassTypeActivityTest.titles(a.findViewById(R.id.shopRecyclerView), R.id.shopTitle);
    }

    private static void awaitGoods(ShopHomepageActivity a, List<String> titles) {
        // Each sort tap reloads the list, so the exact order is awaited rather than asserted at
        // once.
        Backend.await(() -> goods(a).equals(titles));
    }

    @Test
    public void shopShowsItsDataSortsItsGoodsAndOpensItsLiveRoom() {
        ShopHomepageActivity shop = open("2002");
        Backend.await(() -> "老王翡翠工作室".equals(text(shop, R.id.shopTitle)));
        // Shop 2002 reports four goods, matching the four titles awaited below.
        assertEquals("4", text(shop, R.id.shopNumTv));
        assertEquals(View.VISIBLE, shop.findViewById(R.id.zhiboImageTag).getVisibility());
        assertEquals(View.VISIBLE, shop.findViewById(R.id.shopLiveRid).getVisibility());
        assertEquals("翡翠手镯捡漏专场", text(shop, R.id.liveShopName));
        assertEquals("直播中", text(shop, R.id.zhiboTv));
        awaitGoods(shop, List.of("冰种飘花翡翠手镯", "糯种阳绿翡翠手镯", "和田玉平安扣挂件", "翡翠观音吊坠"));

        // Recommend order is the default. Price and sales each replace the list, and tapping
        // recommend restores the first order.
        shop.findViewById(R.id.priceBt).performClick();
        awaitGoods(shop, List.of("和田玉平安扣挂件", "翡翠观音吊坠", "冰种飘花翡翠手镯", "糯种阳绿翡翠手镯"));
        shop.findViewById(R.id.xiaoLBt).performClick();
        awaitGoods(shop, List.of("糯种阳绿翡翠手镯", "翡翠观音吊坠", "冰种飘花翡翠手镯", "和田玉平安扣挂件"));
        shop.findViewById(R.id.tuiJianBt).performClick();
        awaitGoods(shop, List.of("冰种飘花翡翠手镯", "糯种阳绿翡翠手镯", "和田玉平安扣挂件", "翡翠观音吊坠"));

        shop.findViewById(R.id.go_look).performClick();
        Intent next = shadowOf(shop).getNextStartedActivity();
        assertEquals(PullLiveIndexActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3002", next.getStringExtra("roomid"));
    }

    @Test
    public void eachSortTapFlipsItsDirection() {
        ShopHomepageActivity shop = open("2002");
        awaitGoods(shop, List.of("冰种飘花翡翠手镯", "糯种阳绿翡翠手镯", "和田玉平安扣挂件", "翡翠观音吊坠"));
        shop.findViewById(R.id.priceBt).performClick();
        awaitGoods(shop, List.of("和田玉平安扣挂件", "翡翠观音吊坠", "冰种飘花翡翠手镯", "糯种阳绿翡翠手镯"));
        // A second tap on the same button reverses the list, giving the price order read back to
        // front.
        shop.findViewById(R.id.priceBt).performClick();
        awaitGoods(shop, List.of("糯种阳绿翡翠手镯", "冰种飘花翡翠手镯", "翡翠观音吊坠", "和田玉平安扣挂件"));
        // Sales gives the same first order here as after a single price tap in the test above, so
        // its direction does not follow the price button's.
        shop.findViewById(R.id.xiaoLBt).performClick();
        awaitGoods(shop, List.of("糯种阳绿翡翠手镯", "翡翠观音吊坠", "冰种飘花翡翠手镯", "和田玉平安扣挂件"));
        shop.findViewById(R.id.xiaoLBt).performClick();
        awaitGoods(shop, List.of("和田玉平安扣挂件", "冰种飘花翡翠手镯", "翡翠观音吊坠", "糯种阳绿翡翠手镯"));
    }

    @Test
    public void comingRoomCardAndTheGuestIsSentToLogin() {
        // Removing the local user leaves a guest, whom the room button sends to login.
        SpUserUtil.getInstance().removeUser();
        ShopHomepageActivity shop = open("2004");
        // Shop 2004's room hasn't started, so the card shows 即将开播 with the live tag, fan row and
        // shop image hidden and 0 fans.
        Backend.await(() -> "即将开播".equals(text(shop, R.id.zhiboTv)));
        assertEquals(View.GONE, shop.findViewById(R.id.zhiboImageTag).getVisibility());
        assertEquals(View.GONE, shop.findViewById(R.id.shopFenRid).getVisibility());
        assertEquals(View.GONE, shop.findViewById(R.id.shopImage).getVisibility());
        assertEquals("0粉丝", text(shop, R.id.lookNum));

        shop.findViewById(R.id.go_look).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(shop).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unknownShopShowsTheServerMessageAndTheEmptyView() {
        ShopHomepageActivity shop = open("9999");
        // For the unknown id 9999 the server's message is toasted, and the empty view replaces the
        // refresh layout.
        Backend.await(() -> "店铺不存在".equals(ShadowToast.getTextOfLatestToast()));
        Backend.await(() -> shop.findViewById(R.id.mNotTypeClassNull).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, shop.findViewById(R.id.refresh_layout).getVisibility());
    }
}

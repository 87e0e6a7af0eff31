/*
 * Covers goods details and its specification sheet against the backend's JSON state. open builds
 * the screen with only a goodsid and waits for the name to load. Helpers read text by id, open the
 * sheet, tap tags, and find user 1001's cart and favourite rows in that state. Tests assert on
 * screen text, drawable resource ids, toasts and started intents, and check each cart, favourite
 * and direct-buy change against the backend's arrays. Logged-out, anchor and no-comment goods each
 * get their own case.
 */
package com.pelbelor.zhanhuolive.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelbelor.zhanhuolive.Backend;
import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.ui.activity.login.LoginActivity;
import com.pelbelor.zhanhuolive.ui.activity.order.CommitOrderActivity;
import com.pelbelor.zhanhuolive.util.SpUserUtil;
import com.pelbelor.zhanhuolive.widget.dialog.GoodsSpecDialog;

import cn.bingoogolapple.bgabanner.BGABanner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Goods details and the specification dialog: add to cart, buy now. */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailsActivityTest {

    @Before
    public void setUp() {
        Backend.fresh();
        Backend.login();
    }

    /** As MallAdapter opens it: only the goodsid extra. */
    private GoodsDetailsActivity open(String goodsid) {
        Intent intent = new Intent().putExtra("goodsid", goodsid);
        GoodsDetailsActivity a = Robolectric.buildActivity(GoodsDetailsActivity.class, intent).setup().get();
        TextView name = a.findViewById(R.id.spName);
        // A non-empty name is the sign that the details have loaded.
        Backend.await(() -> name.getText().length() > 0);
        return a;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps a buy-bar button until the specifications have arrived and the sheet opens. */
    private static GoodsSpecDialog openSpec(View button) {
        // Reset first, or a sheet shown earlier in the same test would satisfy the wait before the
        // new one opens.
        ShadowDialog.reset();
        Backend.await(() -> {
            button.performClick();
            return ShadowDialog.getLatestDialog() instanceof GoodsSpecDialog && ShadowDialog.getLatestDialog().isShowing();
        });
        return (GoodsSpecDialog) ShadowDialog.getLatestDialog();
    }

    /** Taps tag `index` of property row `row` in the sheet. */
    private static void pickTag(Dialog sheet, int row, int index) {
        RecyclerView rows = sheet.findViewById(R.id.mDListView);
        // Idling lets the RecyclerView lay out its rows; getChildAt returns only rows already
        // bound.
        ShadowLooper.idleMainLooper();
        ViewGroup tags = rows.getChildAt(row).findViewById(R.id.tagFlowLayout);
        tags.getChildAt(index).performClick();
    }

    private static JsonObject cartRow(String goodsid, String skuid) {
        for (JsonElement e : Backend.start().state().root().getAsJsonArray("cart")) {
            JsonObject r = e.getAsJsonObject();
            // Only a row for user 1001 with the same goods and sku matches; null when there is
            // none, which proves a failed add.
            if (r.get("userid").getAsString().equals("1001") && r.get("goodsid").getAsString().equals(goodsid)
                    && r.get("skuid").getAsString().equals(skuid)) {
                return r;
            }
        }
        return null;
    }

    private static boolean collected(String goodsid) {
        for (JsonElement e : Backend.start().state().root().getAsJsonArray("collects")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("userid").getAsString().equals("1001") && r.get("collectid").getAsString().equals(goodsid)) {
                return true;
            }
        }
        return false;
    }

    private static int icon(ImageView view) {
        // Compares icons by the resource id the drawable was built from.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void detailsPicturesDescriptionCommentsAndFavourite() {
        GoodsDetailsActivity a = open("5001");
        View screen = a.getWindow().getDecorView();

        assertEquals("冰种飘花翡翠手镯", text(screen, R.id.spName));
        assertEquals("¥1580.00", text(screen, R.id.old_price_view));
        assertEquals("56 件", text(screen, R.id.sell_num_view));
        assertEquals("包邮", text(screen, R.id.xKaiDiNum));
        assertEquals("老王翡翠工作室", text(screen, R.id.xShopTitle));
        // The banner shows the goods' three pictures.
        assertEquals(3, ((BGABanner) a.findViewById(R.id.meBanner)).getItemCount());
        assertEquals("http://127.0.0.1:" + Backend.port() + "/h5/goodsdetail/5001",
                shadowOf((android.webkit.WebView) a.findViewById(R.id.webView)).getLastLoadedUrl());
        // the cart badge counts the seeded cart's pieces (2 + 1), on its layout's red circle
        assertEquals("3", text(screen, R.id.mallCarNumID));
        // The badge keeps its layout's red circle background once its count is set.
        assertEquals(R.drawable.bg_red_circle_20, shadowOf(a.findViewById(R.id.mallCarNumID).getBackground()).getCreatedFromResId());

        TabLayout tabs = a.findViewById(R.id.main_tab);
        assertEquals("用户评价(2)", tabs.getTabAt(1).getText().toString());
        // Selecting the comments tab swaps the web description for the comment list.
        tabs.getTabAt(1).select();
        RecyclerView comments = a.findViewById(R.id.comment_view);
        assertEquals(View.VISIBLE, comments.getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.webView).getVisibility());
        ShadowLooper.idleMainLooper();
        // Idling lets the comment list bind its two rows before they are read.
        assertEquals(2, comments.getAdapter().getItemCount());
        View newest = comments.getChildAt(0);
        // The newest comment comes first, with the user name masked.
        assertEquals("小*", text(newest, R.id.user_name));
        assertEquals("种水很好，飘花自然。\n包装也很用心。", text(newest, R.id.comment_content));
        assertEquals("感谢亲的支持！", text(newest, R.id.huiPNei));
        assertEquals(2, ((GridView) newest.findViewById(R.id.pic_grid)).getAdapter().getCount());
        // A comment with no pictures hides its picture grid.
        assertEquals(View.GONE, comments.getChildAt(1).findViewById(R.id.pic_grid).getVisibility());

        ImageView follow = a.findViewById(R.id.follow_view);
        // The icon goes from shoucang1 to shoucang2 and back, and each toggle is mirrored in the
        // backend's collects array.
        assertEquals(R.mipmap.shop_con_shoucang1, icon(follow));
        follow.performClick();
        Backend.await(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.mipmap.shop_con_shoucang2, icon(follow));
        assertTrue(collected("5001"));
        follow.performClick();
        Backend.await(() -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.mipmap.shop_con_shoucang1, icon(follow));
        assertFalse(collected("5001"));
    }

    @Test
    public void chooseSpecificationAddToCartThenBuyNow() {
        GoodsDetailsActivity a = open("5001");

        // the add-to-cart button opens the sheet with its single confirm button
        GoodsSpecDialog sheet = openSpec(a.findViewById(R.id.spGou));
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.confirm_bt).getVisibility());
        assertEquals("库存：3件", text(sheet.getWindow().getDecorView(), R.id.mDkuCun));
        // Tag 1 of the first row is 56mm: price ¥1280.00 and stock 2, against the default stock of
        // 3.
        pickTag(sheet, 0, 1);
        assertEquals("¥1280.00", text(sheet.getWindow().getDecorView(), R.id.mDprice));
        assertEquals("库存：2件", text(sheet.getWindow().getDecorView(), R.id.mDkuCun));
        assertEquals("已选：56mm", text(sheet.getWindow().getDecorView(), R.id.mDxuan));
        // The count goes from 1 to 2.
        sheet.findViewById(R.id.mJia).performClick();
        assertEquals("2", text(sheet.getWindow().getDecorView(), R.id.mNumTv));
        sheet.findViewById(R.id.confirm_bt).performClick();
        Backend.await(() -> "加入成功!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("2", cartRow("5001", "500102").get("num").getAsString());
        // The badge goes from 3 to 5, the seeded 3 pieces plus the 2 just added.
        Backend.await(() -> "5".equals(text(a.getWindow().getDecorView(), R.id.mallCarNumID)));

        // "选择规格" opens the sheet with add and buy; buy now opens the order screen with the new cart id
        shadowOf(a).clearNextStartedActivities();
        sheet = openSpec(a.findViewById(R.id.spXuan));
        // This entry shows the add-and-buy bar instead of the single confirm button.
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.tanBt).getVisibility());
        // Tag 0 is sku 500101, bought with the default count of 1.
        pickTag(sheet, 0, 0);
        sheet.findViewById(R.id.buy_view).performClick();
        Backend.await(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(CommitOrderActivity.class.getName(), next.getComponent().getClassName());
        JsonObject direct = Backend.start().state().root().getAsJsonArray("directCarts").get(0).getAsJsonObject();
        // The order screen receives the cartid of the first direct-buy cart that the backend
        // created.
        assertEquals(direct.get("cartid").getAsString(), next.getStringExtra("cartid"));
        assertEquals("500101", direct.get("skuid").getAsString());
        assertEquals("1", direct.get("num").getAsString());
    }

    @Test
    public void theSheetKeepsTheCountBetweenOneAndTheStock() {
        GoodsDetailsActivity a = open("5001");
        GoodsSpecDialog sheet = openSpec(a.findViewById(R.id.spGou));
        View root = sheet.getWindow().getDecorView();

        sheet.findViewById(R.id.mJian).performClick();
        // At count 1 the minus button refuses to go lower.
        assertEquals("选择数量至少1件", ShadowToast.getTextOfLatestToast());
        pickTag(sheet, 0, 1);
        sheet.findViewById(R.id.mJia).performClick();
        // With 56mm's stock of 2, the first plus gives 2 and the second is refused, so the count
        // stays at 2.
        sheet.findViewById(R.id.mJia).performClick();
        assertEquals("已到库存最大数", ShadowToast.getTextOfLatestToast());
        assertEquals("2", text(root, R.id.mNumTv));

        // 58mm is sold out: the count drops to 0 and confirming adds nothing
        pickTag(sheet, 0, 2);
        // A sold-out sku sets the count to 0 instead of keeping 2.
        assertEquals("0", text(root, R.id.mNumTv));
        sheet.findViewById(R.id.mJia).performClick();
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        // Confirming with 0 warns, closes the sheet and adds no cart row for 500103.
        sheet.findViewById(R.id.confirm_bt).performClick();
        assertEquals("库存量不足", ShadowToast.getTextOfLatestToast());
        assertFalse(sheet.isShowing());
        assertNull(cartRow("5001", "500103"));
    }

    @Test
    public void loggedOutUserSeesDetailsButFavouriteAndCartAskForLogin() {
        // Only the local user is removed; the backend still holds user 1001's favourites.
        SpUserUtil.getInstance().removeUser();
        GoodsDetailsActivity a = open("5002");

        // 5002 is among user 1001's favourites, but nobody is logged in
        ImageView follow = a.findViewById(R.id.follow_view);
        assertEquals(R.mipmap.shop_con_shoucang1, icon(follow));
        follow.performClick();
        Intent login = shadowOf(a).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The login screen is opened with loginTag 0.
        assertEquals(0, login.getIntExtra("loginTag", -1));
        ShadowLooper.idleMainLooper(); // ButterKnife lets the next click through once the looper ran
        a.findViewById(R.id.add_car_layout).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.findViewById(R.id.spGou).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // The blocked favourite tap left the backend's favourite for 5002 in place.
        assertTrue(collected("5002"));
    }

    @Test
    public void goodsWithoutCommentsShowsTheEmptyViewAndItsExpressFee() {
        GoodsDetailsActivity a = open("5007");

        // Goods with an express fee show it instead of 包邮.
        assertEquals("¥8.00", text(a.getWindow().getDecorView(), R.id.xKaiDiNum));
        TabLayout tabs = a.findViewById(R.id.main_tab);
        // With no comments the tab title has no count.
        assertEquals("用户评价", tabs.getTabAt(1).getText().toString());
        tabs.getTabAt(1).select();
        assertEquals(View.VISIBLE, a.findViewById(R.id.no_data_view).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.comment_view).getVisibility());
    }

    @Test
    public void anAnchorBuysWithTheBonusOffAndIsOfferedTheShareReward() {
        // For an anchor, the buy bar shows the bonus as a discount on the buy button and the same
        // ¥64.00 as the share reward, with the add-to-cart entry gone.
        Backend.loginAnchor();
        GoodsDetailsActivity a = open("5001");

        assertEquals(View.VISIBLE, a.findViewById(R.id.sPgouID).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.addCarID).getVisibility());
        assertEquals("-¥64.00", text(a.getWindow().getDecorView(), R.id.spGouTvId));
        assertEquals("¥64.00", text(a.getWindow().getDecorView(), R.id.shareTvId));
        // the buy button then opens the sheet with both add and buy
        GoodsSpecDialog sheet = openSpec(a.findViewById(R.id.spGou));
        // The sheet opened from the anchor's buy button shows the add-and-buy bar, not the single
        // confirm.
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.tanBt).getVisibility());
        assertEquals(View.GONE, sheet.findViewById(R.id.confirm_bt).getVisibility());
    }
}

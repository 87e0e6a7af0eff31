/*
 * Drives the cart screen through Robolectric against the test backend and checks its sums, count
 * limits, checkout and delete on both the screen and the backend's stored JSON. Each test logs in,
 * opens the screen with open(), finds rows by the text they show with row(), and reads server
 * records directly with cartRow() or through setStock()'s path into goodsSpecs. A selected line
 * adds count x (price - bonus) to the total and count x bonus to the saved amount. Steps that wait
 * on a server reply go through Backend.await before asserting.
 */
package com.pelbelor.zhanhuolive.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelbelor.zhanhuolive.Backend;
import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.ui.activity.order.CommitOrderActivity;
import com.pelbelor.zhanhuolive.widget.dialog.CommomDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The cart. The seed cart of user 1001: 小李果园 59.90 (bonus 3) x1, then 阿明茶庄 168.00 (bonus 8) x2
 * (the shop of the newest row first).
 */
@RunWith(RobolectricTestRunner.class)
public class ShoppingCartActivityTest {

    @Before
    public void setUp() {
        // The tests change counts, stock and cart rows and then assert exact seed values, so they
        // rely on fresh being called before login in every setUp.
        Backend.fresh();
        Backend.login();
    }

    /** As the mall and goods screens open it: no extras. */
    private ShoppingCartActivity open() {
        ShoppingCartActivity a = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        ExpandableListView list = a.findViewById(R.id.list_view);
        // The wait covers both outcomes of the load: a filled cart shows at least one shop group,
        // an empty one shows no_data_layout instead, so the same helper also serves the empty-cart
        // test.
        Backend.await(() -> list.getExpandableListAdapter().getGroupCount() > 0
                || a.findViewById(R.id.no_data_layout).getVisibility() == View.VISIBLE);
        // Runs posted UI work so totals and rows are drawn before the caller asserts.
        ShadowLooper.idleMainLooper();
        return a;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The list row (shop header or goods line) whose view `id` shows `value`. */
    private static View row(ShoppingCartActivity a, int id, String value) {
        // Idled first so a click's list refresh is laid out before the scan.
        ShadowLooper.idleMainLooper();
        ExpandableListView list = a.findViewById(R.id.list_view);
        // Only the list's attached child views are scanned, so the row must be on screen; shop
        // headers and goods lines are both children, which is why one loop finds either kind.
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i).findViewById(id);
            // The instanceof check also skips rows that lack this id, where findViewById returns
            // null.
            if (v instanceof TextView && value.equals(((TextView) v).getText().toString())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row showing " + value);
    }

    /** The bottom bar's box (the shop headers use the same id). */
    private static void selectAll(ShoppingCartActivity a) {
        // Scoping the lookup to bottom_view matters because a lookup on the whole activity returns
        // the first match, which can be a header's box.
        a.findViewById(R.id.bottom_view).findViewById(R.id.determine_chekbox).performClick();
    }

    private static JsonObject cartRow(String cartid) {
        // Reads the backend's stored cart, not the screen, so the asserts show what the server
        // kept.
        for (JsonElement e : Backend.start().state().root().getAsJsonArray("cart")) {
            if (e.getAsJsonObject().get("cartid").getAsString().equals(cartid)) {
                return e.getAsJsonObject();
            }
        }
        // Null means no row has this id, which the delete check uses to prove the row is gone.
        return null;
    }

    @Test
    public void listByShopSelectChangeCountsCheckOutAndDelete() {
        ShoppingCartActivity a = open();
        View root = a.getWindow().getDecorView();
        assertEquals(2, ((ExpandableListView) a.findViewById(R.id.list_view)).getExpandableListAdapter().getGroupCount());
        assertEquals("0.00", text(root, R.id.total_price_view));

        // one shop's box selects its lines: 2 x (168 - 8)
        row(a, R.id.tv_source_name, "阿明茶庄").findViewById(R.id.determine_chekbox).performClick();
        assertEquals("320.00", text(root, R.id.total_price_view));
        assertEquals("¥16.00", text(root, R.id.spare_money));
        // the bottom box selects all: + 59.90 - 3
        selectAll(a);
        assertEquals("376.90", text(root, R.id.total_price_view));
        // Saved amount: 2 x 8 + 1 x 3 = 19.
        assertEquals("¥19.00", text(root, R.id.spare_money));

        View apples = row(a, R.id.tv_intro, "延安红富士苹果 5kg");
        apples.findViewById(R.id.iv_zengjia).performClick();
        assertEquals("2", text(apples, R.id.tv_shuliang));
        // One more apple adds 59.90 - 3 = 56.90: 376.90 + 56.90 = 433.80.
        assertEquals("433.80", text(root, R.id.total_price_view));
        View tea = row(a, R.id.tv_intro, "安溪铁观音 清香型 250g");
        tea.findViewById(R.id.iv_jianshao).performClick();
        assertEquals("1", text(tea, R.id.tv_shuliang));
        // One fewer tea removes 168 - 8 = 160: 433.80 - 160 = 273.80.
        assertEquals("273.80", text(root, R.id.total_price_view));

        // check out: the server keeps the new counts and the order screen opens without extras
        a.findViewById(R.id.settlement_view).performClick();
        // The order screen starts only after the server answers, so the test polls with peek,
        // which leaves the intent in place for getNextStartedActivity to consume.
        Backend.await(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(CommitOrderActivity.class.getName(), next.getComponent().getClassName());
        assertNull(next.getExtras());
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // Cart id 2 holds the apples and id 1 the tea, so the counts changed on screen above
        // reached the server through checkout.
        assertEquals("2", cartRow("2").get("num").getAsString());
        assertEquals("1", cartRow("1").get("num").getAsString());
        // Both selected lines are stored as user 1001's submitted choice.
        JsonArray chosen = Backend.start().state().root().getAsJsonObject("cartSubmits").getAsJsonArray("1001");
        assertEquals(2, chosen.size());

        // delete the tea only, after confirming
        row(a, R.id.tv_intro, "延安红富士苹果 5kg").findViewById(R.id.check_box).performClick();
        // Unticking the apples leaves only the tea selected, so the delete below removes cart row
        // 1 and with it the tea shop's group.
        a.findViewById(R.id.deleteId).performClick();
        CommomDialog confirm = (CommomDialog) ShadowDialog.getLatestDialog();
        // The delete request is sent only from the confirm dialog's submit button.
        confirm.findViewById(R.id.commom_submit).performClick();
        Backend.await(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        ExpandableListView list = a.findViewById(R.id.list_view);
        // The group count drops to one once the list reloads after the delete.
        Backend.await(() -> list.getExpandableListAdapter().getGroupCount() == 1);
        assertNull(cartRow("1"));
        row(a, R.id.tv_source_name, "小李果园");
    }

    private static void setStock(String skuid, int kucun) {
        for (JsonElement e : Backend.start().state().root().getAsJsonObject("goodsSpecs").getAsJsonObject("5005").getAsJsonArray("sku")) {
            if (e.getAsJsonObject().get("listid").getAsString().equals(skuid)) {
                e.getAsJsonObject().addProperty("kucun", String.valueOf(kucun));
            }
        }
    }

    @Test
    public void countsStopAtOneAndAtTheStockAndCheckoutRechecksTheStock() {
        // Sku 500501 is the tea line, the one the checkout message below names; a stock of 2 caps
        // it at its current count of 2.
        setStock("500501", 2);
        ShoppingCartActivity a = open();

        // The apples start at one, so decreasing is refused with a toast.
        row(a, R.id.tv_intro, "延安红富士苹果 5kg").findViewById(R.id.iv_jianshao).performClick();
        assertEquals("宝贝不能再少了!", ShadowToast.getTextOfLatestToast());
        View tea = row(a, R.id.tv_intro, "安溪铁观音 清香型 250g");
        tea.findViewById(R.id.iv_zengjia).performClick();
        assertEquals("宝贝不能再多了!", ShadowToast.getTextOfLatestToast());
        // The refused increase leaves the shown count at the stock limit.
        assertEquals("2", text(tea, R.id.tv_shuliang));

        // one piece sold meanwhile: the checkout is refused with the server's message
        selectAll(a);
        // The stock is lowered on the server after the screen has loaded, so only the checkout
        // request can notice it.
        setStock("500501", 1);
        a.findViewById(R.id.settlement_view).performClick();
        Backend.await(() -> "库存不足：安溪铁观音 清香型 250g".equals(ShadowToast.getTextOfLatestToast()));
        // A refused checkout starts no screen.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void nothingChosenCannotBeDeletedOrCheckedOut() {
        ShoppingCartActivity a = open();

        // With nothing selected, delete is refused before any confirm dialog is built.
        a.findViewById(R.id.deleteId).performClick();
        assertEquals("请选择要删除的商品!", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        a.findViewById(R.id.settlement_view).performClick();
        // The checkout refusal is awaited, as it may come after a server round trip.
        Backend.await(() -> "请选择要结算的商品".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(a).getNextStartedActivity());
        // Neither refused action changed the cart: both shop groups remain.
        assertEquals(2, ((ExpandableListView) a.findViewById(R.id.list_view)).getExpandableListAdapter().getGroupCount());
    }

    @Test
    public void anEmptyCartShowsTheEmptyState() {
        // Switching to the anchor account, whose cart the test expects to be empty, drives the
        // screen into its empty state.
        Backend.loginAnchor();
        ShoppingCartActivity a = open();

        assertEquals(View.VISIBLE, a.findViewById(R.id.no_data_layout).getVisibility());
        // In the empty state the bottom bar and the list are hidden as well as the placeholder
        // being shown.
        assertEquals(View.GONE, a.findViewById(R.id.bottom_view).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.list_view).getVisibility());
    }
}

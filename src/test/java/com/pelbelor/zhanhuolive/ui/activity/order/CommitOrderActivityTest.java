/*
 * Tests the order-confirmation screen for a cart checkout and a buy-now, with the seeded user
 * 1001's balance, coupons, address and payment password. Each test prepares backend state
 * (checkedOutCart, or a direct cart row, or edits to the user or address), then opens the screen
 * with open, which waits for the piece count to be drawn. Payment goes through submitWithPassword,
 * which resets ShadowDialog so the latest dialog is the new prompt, and started, which waits for
 * and consumes the next started activity. Assertions cover screen text, the started screen and its
 * extras, and backend users, orders and carts. The tests cover full balance payment, part payment,
 * a wrong password, a missing password, a missing default address, coupon choice and screen
 * recreation.
 */
package com.pelbelor.zhanhuolive.ui.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pelbelor.zhanhuolive.Backend;
import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.bean.AddressBean;
import com.pelbelor.zhanhuolive.ui.activity.PaySuccessActivity;
import com.pelbelor.zhanhuolive.ui.activity.SelectPayActivity;
import com.pelbelor.zhanhuolive.ui.activity.login.ModifyAddressActivity;
import com.pelbelor.zhanhuolive.ui.activity.login.NotZhiFuPassActivity;
import com.pelbelor.zhanhuolive.util.SpUserUtil;
import com.pelbelor.zhanhuolive.widget.dialog.CouponSelectDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubs.server.Users;

/**
 * Confirming an order. User 1001 has 500.00 balance, payment password 123456 and a default address. A cart
 * checkout of the seed cart: 阿明茶庄 2 x (168 - 8) + 10 express = 330.00 (coupons 10 and 30, the 30 taken by
 * default), 小李果园 59.90 - 3 + 12 express = 68.90; together 398.90.
 */
@RunWith(RobolectricTestRunner.class)
public class CommitOrderActivityTest {

    @Before
    public void setUp() {
        Backend.fresh();
        Backend.login();
        // The stored phone is what the set-password screen later gets as its phone extra.
        SpUserUtil.getInstance().setPhone("13800000001");
    }

    private static JsonObject root() {
        return Backend.start().state().root();
    }

    private static JsonObject user() {
        // Looks user 1001 up in the shared state on each call, so edits made through it change
        // what the backend serves next.
        return Users.find(root(), "1001");
    }

    /** What ShoppingCartActivity's checkout leaves on the server: both seed cart rows chosen. */
    private static void checkedOutCart() {
        // Cart rows 1 and 2 are the two seed rows, one per shop, which gives the 3 pieces and both
        // shop groups.
        JsonArray ids = new JsonArray();
        ids.add("1");
        ids.add("2");
        root().getAsJsonObject("cartSubmits").add("1001", ids);
    }

    /** Started as ShoppingCartActivity does (no extras), or as buy-now does (the cartid extra). */
    private static CommitOrderActivity open(Intent intent) {
        CommitOrderActivity a = Robolectric.buildActivity(CommitOrderActivity.class, intent).setup().get();
        TextView pieces = a.findViewById(R.id.mHejiNum);
        // A non-empty piece count shows the order data has arrived; the looper is then idled so
        // the shop rows lay out.
        Backend.await(() -> pieces.getText().length() > 0);
        ShadowLooper.idleMainLooper();
        return a;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static View shopRow(CommitOrderActivity a, int position) {
        RecyclerView shops = a.findViewById(R.id.confirmRecyclerView);
        ShadowLooper.idleMainLooper();
        // Returns null for a position that is not laid out, so the looper is idled first to bind
        // the rows.
        return shops.getLayoutManager().findViewByPosition(position);
    }

    private static Intent started(Activity a) {
        // peekNextStartedActivity checks without consuming; getNextStartedActivity then consumes
        // it, so each start is returned only once.
        Backend.await(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    /** Submits with the balance: waits for the password prompt and enters pass. */
    private static void submitWithPassword(CommitOrderActivity a, String pass) {
        // Without the reset, getLatestDialog could return an earlier dialog such as the coupon
        // picker.
        ShadowDialog.reset();
        a.findViewById(R.id.mXBt).performClick();
        // The prompt counts as ready only when its password field can be found, not just when some
        // dialog exists.
        Backend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.mInputEdit) != null);
        Dialog prompt = ShadowDialog.getLatestDialog();
        ((EditText) prompt.findViewById(R.id.mInputEdit)).setText(pass);
        prompt.findViewById(R.id.mInputQue).performClick();
    }

    private static JsonArray orders() {
        return root().getAsJsonArray("orders");
    }

    @Test
    public void defaultAddressCouponRemarkAndBalancePayTheWholeOrder() {
        checkedOutCart();
        CommitOrderActivity a = open(new Intent());
        View screen = a.getWindow().getDecorView();

        assertEquals("小明", text(screen, R.id.mXNmae));
        // The phone is shown masked with its middle four digits hidden.
        assertEquals("138****0001", text(screen, R.id.mXphone));
        assertEquals("广东省 广州市 天河区 体育西路100号", text(screen, R.id.mXAddres));
        assertEquals("3", text(screen, R.id.mHejiNum));
        assertEquals("(¥500.00)", text(screen, R.id.mXjinErT));
        // Balance 500 is above the 368.90 due, so nothing is left to pay.
        assertEquals("¥0.0", text(screen, R.id.shijifuTv));
        View tea = shopRow(a, 0);
        assertEquals("阿明茶庄", text(tea, R.id.shop_name));
        assertEquals("¥330.00", text(tea, R.id.mXjinerh));
        assertEquals("优惠 ¥30.00", text(tea, R.id.mXcoupon));
        // 330.00 + 68.90 = 398.90, less the default 30 coupon, gives 368.90.
        assertEquals("¥368.90", text(screen, R.id.order_money));

        // take the 10 coupon instead
        tea.findViewById(R.id.mXcoupon_layout).performClick();
        CouponSelectDialog coupons = (CouponSelectDialog) ShadowDialog.getLatestDialog();
        RecyclerView list = coupons.findViewById(R.id.recycler_view);
        ShadowLooper.idleMainLooper();
        // The picker lists 3 entries; the one at position 1 is the 10 coupon.
        assertEquals(3, list.getAdapter().getItemCount());
        View ten = list.getLayoutManager().findViewByPosition(1);
        assertEquals("阿明茶庄满100减10", text(ten, R.id.title_view));
        // a title too long for its row ends in an ellipsis
        assertEquals(TextUtils.TruncateAt.END, ((TextView) ten.findViewById(R.id.title_view)).getEllipsize());
        ten.findViewById(R.id.parent_layout).performClick();
        coupons.findViewById(R.id.ok_view).performClick();
        assertEquals("优惠 ¥10.00", text(tea, R.id.mXcoupon));
        // Swapping the 30 coupon for the 10 gives 398.90 - 10 = 388.90.
        assertEquals("¥388.90", text(screen, R.id.order_money));

        ((EditText) tea.findViewById(R.id.mXliuYan)).setText("请用礼盒包装");
        submitWithPassword(a, "123456");

        Intent next = started(a);
        assertEquals(PaySuccessActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://127.0.0.1:" + Backend.port() + "/h5/shoporders", next.getStringExtra("shopordersurl"));
        assertTrue(a.isFinishing());
        // 398.90 - 10 comes off the balance; one paid order per shop
        assertEquals("111.10", user().get("acc").getAsString());
        assertEquals(2, orders().size());
        JsonObject teaOrder = orders().get(0).getAsJsonObject();
        assertEquals("2003", teaOrder.get("shanghuid").getAsString());
        assertEquals("1", teaOrder.get("status").getAsString());
        // The tea shop's order records ticketid 2, the coupon chosen in the picker, and the remark
        // typed into that shop's row.
        assertEquals("2", teaOrder.get("ticketid").getAsString());
        assertEquals("请用礼盒包装", teaOrder.get("usermsg").getAsString());
        // The fruit shop's order has an empty remark because only the tea row's field was filled.
        assertEquals("", orders().get(1).getAsJsonObject().get("usermsg").getAsString());
        // A paid cart checkout leaves the cart empty.
        assertEquals(0, root().getAsJsonArray("cart").size());
    }

    @Test
    public void aDeselectedDefaultCouponStaysOffWhenItsRowIsBoundAgain() {
        checkedOutCart();
        CommitOrderActivity a = open(new Intent());
        View tea = shopRow(a, 0);
        tea.findViewById(R.id.mXcoupon_layout).performClick();
        CouponSelectDialog coupons = (CouponSelectDialog) ShadowDialog.getLatestDialog();
        RecyclerView list = coupons.findViewById(R.id.recycler_view);
        ShadowLooper.idleMainLooper();
        // Tapping the first entry and confirming leaves the tea shop with no coupon, so the total
        // goes back to the full 398.90.
        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.parent_layout).performClick();
        coupons.findViewById(R.id.ok_view).performClick();
        assertEquals("暂未使用优惠券", text(tea, R.id.mXcoupon));
        assertEquals("¥398.90", text(a.getWindow().getDecorView(), R.id.order_money));

        // the row is bound again, as when it is scrolled back into view
        ((RecyclerView) a.findViewById(R.id.confirmRecyclerView)).getAdapter().notifyItemChanged(0);
        assertEquals("暂未使用优惠券", text(shopRow(a, 0), R.id.mXcoupon));
        submitWithPassword(a, "123456");
        started(a);
        assertEquals("", orders().get(0).getAsJsonObject().get("ticketid").getAsString());
    }

    @Test
    public void withoutTheBalanceABuyNowOrderGoesToThePayScreenUnpaid() {
        JsonObject row = new JsonObject();
        // Builds a direct cart row 90 for one unit of goods 5001, sku 500101; the cartid extra
        // points the screen at it.
        for (String[] kv : new String[][] {{"cartid", "90"}, {"userid", "1001"}, {"goodsid", "5001"}, {"skuid", "500101"},
                {"num", "1"}, {"liveid", ""}, {"shareuserid", ""}, {"liveroomid", ""}}) {
            row.addProperty(kv[0], kv[1]);
        }
        root().getAsJsonArray("directCarts").add(row);
        CommitOrderActivity a = open(new Intent().putExtra("cartid", "90"));
        View screen = a.getWindow().getDecorView();

        // 1280 - 64 bonus, less the shop's 50 coupon, less the 500 balance; without the balance all of it
        assertEquals("¥666.00", text(screen, R.id.shijifuTv));
        // Unticking the balance raises the amount to pay from 1166 - 500 = 666.00 to the full
        // 1166.00.
        a.findViewById(R.id.mXCheckBoxL).performClick();
        assertEquals("¥1166.00", text(screen, R.id.shijifuTv));
        ShadowLooper.idleMainLooper();
        // With no balance used there is no password prompt; the order is created unpaid (status 0)
        // and its payid and amount go to the pay screen.
        a.findViewById(R.id.mXBt).performClick();

        Intent next = started(a);
        assertEquals(SelectPayActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1166.00", next.getStringExtra("OrderMoney"));
        JsonObject order = orders().get(0).getAsJsonObject();
        assertEquals("0", order.get("status").getAsString());
        assertEquals(order.get("payid").getAsString(), next.getStringExtra("payID"));
        assertEquals("500.00", user().get("acc").getAsString());
        // Both the balance and the direct cart row are checked: the balance stays at 500.00 and
        // the direct cart is emptied.
        assertEquals(0, root().getAsJsonArray("directCarts").size());
    }

    @Test
    public void aWrongPasswordIsRefusedAndATooLowBalanceLeavesTheRestToPay() {
        checkedOutCart();
        // Balance 100 covers only part of the order, so 398.90 - 30 - 100 = 268.90 is left.
        user().addProperty("acc", "100.00");
        CommitOrderActivity a = open(new Intent());
        // 398.90 - 100 balance - 30 coupon
        assertEquals("¥268.90", text(a.getWindow().getDecorView(), R.id.shijifuTv));

        submitWithPassword(a, "654321");
        Backend.await(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(a).getNextStartedActivity());
        // The wrong password creates no order and takes no balance.
        assertEquals(0, orders().size());
        assertEquals("100.00", user().get("acc").getAsString());

        // The looper is idled so the closed prompt is gone before a second one opens.
        ShadowLooper.idleMainLooper();
        submitWithPassword(a, "123456");
        Intent next = started(a);
        assertEquals(SelectPayActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("268.90", next.getStringExtra("OrderMoney"));
        // With the right password the whole 100 is used, the order stays unpaid (status 0), and
        // the rest, 268.90, goes to the pay screen.
        assertEquals("0.00", user().get("acc").getAsString());
        assertEquals("0", orders().get(0).getAsJsonObject().get("status").getAsString());
    }

    @Test
    public void thePasswordPromptIsRestoredWithTheScreenAndThenOnlyCloses() {
        checkedOutCart();
        ActivityController<CommitOrderActivity> screen = Robolectric.buildActivity(CommitOrderActivity.class, new Intent()).setup();
        TextView pieces = screen.get().findViewById(R.id.mHejiNum);
        Backend.await(() -> pieces.getText().length() > 0);
        ShadowDialog.reset();
        screen.get().findViewById(R.id.mXBt).performClick();
        Backend.await(() -> ShadowDialog.getLatestDialog() != null);
        // recreated, as after a turn of the phone, with the prompt open
        screen.recreate();
        ShadowLooper.idleMainLooper();
        Dialog prompt = ShadowDialog.getLatestDialog();
        // The restored prompt still shows its pay button.
        assertEquals("支付", text(prompt.getWindow().getDecorView(), R.id.mInputQue));
        // Confirming the restored prompt, with no password typed, only closes it and creates no
        // order.
        prompt.findViewById(R.id.mInputQue).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(prompt.isShowing());
        assertEquals(0, orders().size());
    }

    @Test
    public void withoutAPaymentPasswordTheDialogLeadsToSettingOne() {
        checkedOutCart();
        // An empty paypassword makes submit show a toast and a dialog that leads to the
        // set-password screen.
        user().addProperty("paypassword", "");
        CommitOrderActivity a = open(new Intent());

        a.findViewById(R.id.mXBt).performClick();
        Backend.await(() -> "未设置支付密码".equals(ShadowToast.getTextOfLatestToast()));
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.mSetPassGo).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(NotZhiFuPassActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13800000001", next.getStringExtra("phone"));
        assertEquals(0, orders().size());
    }

    @Test
    public void withoutADefaultAddressOneMustBePicked() {
        checkedOutCart();
        // Clearing isdefault on the only address leaves the screen without a default, so it shows
        // the no-address layout.
        root().getAsJsonArray("addresses").get(0).getAsJsonObject().addProperty("isdefault", "0");
        CommitOrderActivity a = open(new Intent());
        View screen = a.getWindow().getDecorView();
        Backend.await(() -> a.findViewById(R.id.no_address_layout).getVisibility() == View.VISIBLE);

        a.findViewById(R.id.mXBt).performClick();
        // The address check runs on the screen alone, so the toast is read at once with no await.
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();
        a.findViewById(R.id.add_view).performClick();
        Intent pick = shadowOf(a).getNextStartedActivity();
        assertEquals(ModifyAddressActivity.class.getName(), pick.getComponent().getClassName());

        // what the address list returns when an address is tapped
        Intent chosen = new Intent().putExtra("model",
                new AddressBean("1", "小明", "13800000001", "广东省 广州市 天河区", "体育西路100号"));
        // Request code 2 with a model extra is what the screen takes as a chosen address; it fills
        // the address fields and hides the no-address layout.
        shadowOf(a).receiveResult(pick, 2, chosen);
        assertEquals(View.GONE, a.findViewById(R.id.no_address_layout).getVisibility());
        assertEquals("广东省 广州市 天河区 体育西路100号", text(screen, R.id.mXAddres));
        ShadowLooper.idleMainLooper();
        submitWithPassword(a, "123456");
        assertEquals(PaySuccessActivity.class.getName(), started(a).getComponent().getClassName());
        // The order's addr records listid 1, the id of the address chosen.
        assertEquals("1", orders().get(0).getAsJsonObject().getAsJsonObject("addr").get("listid").getAsString());
    }
}

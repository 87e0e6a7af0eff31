/*
 * Takes user 1001 into live room 3003, opens the gift dialog's recharge entry and buys
 * star-drills, checking the dialog's figures and then the backend's stored user and pay orders.
 * Each test starts from Backend.fresh and a login, and the opening figures are 120 star-drills and
 * a 500.00 balance. With the balance switch on, submit goes through PaymentPasswordDialog to the
 * server; with it off, submit closes the star-drill dialog and opens InvestPayDialog. Dialogs, the
 * grid and server answers arrive later than the clicks, so every step that depends on them waits
 * with Backend.await.
 */
package com.pelbelor.zhanhuolive.widget.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelbelor.zhanhuolive.Backend;
import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.ui.activity.live.PullLiveIndexActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Buying star-drills from the live room's gift dialog, by balance or through InvestPayDialog. */
@RunWith(RobolectricTestRunner.class)
public class RoomInvestStarDrillDialogTest {

    @Before
    public void setUp() {
        Backend.fresh();
        Backend.login();
        com.tencent.imsdk.Hub.reset();
    }

    /**
     * Searches the backend's users for userid 1001 and fails the test if none is found; the tests
     * also change acc and paypassword through the object returned here and expect the server to
     * see the change.
     */
    private static JsonObject user1001() {
        for (JsonElement e : Backend.start().state().root().getAsJsonArray("users")) {
            if ("1001".equals(e.getAsJsonObject().get("userid").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no user 1001");
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /**
     * Waits until the newest dialog is of the wanted type and showing; a matching dialog that is
     * not the latest one does not count, so each call expects its dialog to be the last one
     * opened.
     */
    private static <T extends Dialog> T awaitDialog(Class<T> type) {
        Backend.await(() -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        return type.cast(ShadowDialog.getLatestDialog());
    }

    /** Enters room 3003 as the app does, opens the gift dialog and its "recharge" entry; answers the loaded dialog. */
    private static RoomInvestStarDrillDialog investDialog() {
        Intent intent = new Intent().putExtra("roomid", "3003").putExtra("shareuserid", "1001");
        // setup() takes the room activity through create, start and resume, so its
        // MainDialogFragment can be found by tag.
        PullLiveIndexActivity room = Robolectric.buildActivity(PullLiveIndexActivity.class, intent).setup().get();
        DialogFragment layer = (DialogFragment) room.getSupportFragmentManager().findFragmentByTag("MainDialogFragment");
        // The fragment's dialog and its reward button appear only after the room has loaded, so
        // both are awaited before the click.
        Backend.await(() -> layer.getDialog() != null && layer.getDialog().findViewById(R.id.iv_dashang) != null);
        layer.getDialog().findViewById(R.id.iv_dashang).performClick();
        awaitDialog(GiftDialog.class).findViewById(R.id.invest_layout).performClick();
        RoomInvestStarDrillDialog invest = awaitDialog(RoomInvestStarDrillDialog.class);
        GridView grid = invest.findViewById(R.id.grid_view);
        // The grid gets its adapter once the package list has arrived; pick() needs it.
        Backend.await(() -> grid.getAdapter() != null);
        return invest;
    }

    private static void pick(RoomInvestStarDrillDialog invest, int position) {
        GridView grid = invest.findViewById(R.id.grid_view);
        // The item view is built fresh from the adapter rather than taken from the grid's
        // children, and position is passed as the id too; performItemClick then runs the grid's
        // item listener as a tap would.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
    }

    @Test
    public void balancePurchaseWithThePaymentPasswordCreditsStarDrills() {
        RoomInvestStarDrillDialog invest = investDialog();
        // Opening state: 120 star-drills, a 500.00 balance, six packages and the balance switch
        // on.
        assertEquals("120星钻", text(invest, R.id.jifen_view));
        assertEquals("¥500.00", text(invest, R.id.acc_view));
        assertEquals(6, ((GridView) invest.findViewById(R.id.grid_view)).getAdapter().getCount());
        assertTrue(((CompoundButton) invest.findViewById(R.id.switch_view)).isChecked());

        // Package 1 gives 300 star-drills for 30.00 (figures shown in the alipay test), so
        // afterwards the balance is 500.00 − 30.00 = 470.00 and the star-drills 120 + 300 = 420.
        pick(invest, 1);
        invest.findViewById(R.id.submit).performClick();
        PaymentPasswordDialog password = awaitDialog(PaymentPasswordDialog.class);
        ((EditText) password.findViewById(R.id.edit_view)).setText("123456");
        password.findViewById(R.id.submit).performClick();
        Backend.await(() -> !invest.isShowing());
        assertEquals("充值成功，获得300星钻", ShadowToast.getTextOfLatestToast());
        assertEquals("470.00", user1001().get("acc").getAsString());
        assertEquals("420", user1001().get("jifen").getAsString());
        // This purchase never handed over to InvestPayDialog.
        assertFalse(ShadowDialog.getLatestDialog() instanceof InvestPayDialog);
    }

    @Test
    public void alipayPurchaseGoesThroughInvestPayDialogAndStaysUnpaid() {
        RoomInvestStarDrillDialog invest = investDialog();
        pick(invest, 1);
        // Clicking the switch turns balance payment off, so submit opens InvestPayDialog instead
        // of the password dialog.
        invest.findViewById(R.id.switch_view).performClick();
        invest.findViewById(R.id.submit).performClick();
        InvestPayDialog pay = awaitDialog(InvestPayDialog.class);
        assertFalse(invest.isShowing());
        assertEquals("300星钻", text(pay, R.id.star_drill_num_view));
        assertEquals("¥30.00", text(pay, R.id.recharge_num_view));

        pay.findViewById(R.id.ali_radio_bt).performClick();
        pay.findViewById(R.id.submit).performClick();
        // The attempt ends with 支付失败 and the pay dialog closed; the order stays recorded as alipay
        // with paystatus 0, and the star-drills stay at 120.
        Backend.await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pay.isShowing());
        JsonObject order = lastPayOrder();
        assertEquals("alipay", order.get("paytype").getAsString());
        assertEquals("0", order.get("paystatus").getAsString());
        assertEquals("120", user1001().get("jifen").getAsString());
    }

    @Test
    public void weChatPurchaseSendsThePayOrderToWeChat() {
        // WeChat's package is installed before the room opens, for the WeChat pay path.
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        RoomInvestStarDrillDialog invest = investDialog();
        invest.findViewById(R.id.switch_view).performClick();
        invest.findViewById(R.id.submit).performClick();
        InvestPayDialog pay = awaitDialog(InvestPayDialog.class);
        // Nothing is picked here, so the package selected when the dialog loaded is paid: ¥6.00.
        assertEquals("¥6.00", text(pay, R.id.recharge_num_view));
        pay.findViewById(R.id.wx_radio_bt).performClick();
        pay.findViewById(R.id.submit).performClick();
        Backend.await(() -> !pay.isShowing());
        assertEquals("weixin", lastPayOrder().get("paytype").getAsString());
    }

    @Test
    public void wrongPasswordLowBalanceOrNoPasswordIsRefusedAndAPriceAboveTheBalanceLocksTheSwitch() {
        RoomInvestStarDrillDialog invest = investDialog();
        // With the switch on and no package picked, submit opens the password dialog.
        invest.findViewById(R.id.submit).performClick();
        PaymentPasswordDialog password = awaitDialog(PaymentPasswordDialog.class);
        // An empty password gets a toast, and the password dialog stays open.
        password.findViewById(R.id.submit).performClick();
        assertEquals("请输入支付密码", ShadowToast.getTextOfLatestToast());
        assertTrue(password.isShowing());
        ((EditText) password.findViewById(R.id.edit_view)).setText("000000");
        // A wrong password is refused by the server; the star-drill dialog stays open, and acc and
        // jifen are unchanged.
        password.findViewById(R.id.submit).performClick();
        Backend.await(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(invest.isShowing());
        assertEquals("500.00", user1001().get("acc").getAsString());
        assertEquals("120", user1001().get("jifen").getAsString());

        // The server checks the balance again: spent elsewhere since the dialog loaded, it refuses.
        user1001().addProperty("acc", "5.00");
        // The star-drill dialog still shows the balance it loaded, so the purchase goes ahead and
        // only the server's 余额不足 stops it.
        invest.findViewById(R.id.submit).performClick();
        password = awaitDialog(PaymentPasswordDialog.class);
        ((EditText) password.findViewById(R.id.edit_view)).setText("123456");
        password.findViewById(R.id.submit).performClick();
        Backend.await(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("120", user1001().get("jifen").getAsString());

        // A user without a payment password is stopped before the recharge.
        user1001().addProperty("paypassword", "");
        // With paypassword emptied on the server, user 1001 has no payment password, and the
        // server answers 未设置支付密码.
        invest.findViewById(R.id.submit).performClick();
        password = awaitDialog(PaymentPasswordDialog.class);
        ((EditText) password.findViewById(R.id.edit_view)).setText("123456");
        password.findViewById(R.id.submit).performClick();
        Backend.await(() -> "未设置支付密码".equals(ShadowToast.getTextOfLatestToast()));

        CompoundButton balance = invest.findViewById(R.id.switch_view);
        // Package 5 costs more than the balance, so picking it turns the switch off and makes it
        // unclickable, which leaves only the pay dialog.
        pick(invest, 5);
        assertFalse(balance.isChecked());
        assertFalse(balance.isClickable());
    }

    /**
     * Walks the whole payOrders array to keep its last element; with no orders, last stays null
     * and getAsJsonObject ends in a NullPointerException.
     */
    private static JsonObject lastPayOrder() {
        JsonElement last = null;
        for (JsonElement e : Backend.start().state().root().getAsJsonArray("payOrders")) {
            last = e;
        }
        return last.getAsJsonObject();
    }
}

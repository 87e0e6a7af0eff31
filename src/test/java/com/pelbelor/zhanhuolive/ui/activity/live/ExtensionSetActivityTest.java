/*
 * Drives the promotion set-up screen for live room 3001 through its confirm checks in order: each
 * missing field, then the balance, then the payment password. After each field is filled, confirm
 * is expected to refuse with the next toast, so the order of steps here follows the order in which
 * the screen checks its fields. The test then switches to the star-drill currency and lowers the
 * per-share amounts until the total fits. Finally it enters a password the backend rejects, and
 * checks that the screen stays open and room 3001 stores no advert.
 */
package com.pelbelor.zhanhuolive.ui.activity.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.pelbelor.zhanhuolive.Backend;
import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.util.SpUserUtil;
import com.pelbelor.zhanhuolive.widget.live.PaymentPasswordDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ExtensionSetActivityTest {

    @Before
    public void setUp() {
        Backend.fresh();
        Backend.loginAnchor();
        // The last step expects confirm to open a payment password dialog, so the logged-in anchor
        // is marked as having a payment password.
        SpUserUtil.getInstance().setHasPwd(true);
    }

    private static String text(ExtensionSetActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void confirmRefusedWith(ExtensionSetActivity a, String toast) {
        LiveUi.click(a.findViewById(R.id.confirm_view));
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPromotionNeedsEveryFieldAndTheMoneyForIt() {
        // opened as the notice screen opens it, for the live room 3001
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExtensionSetActivity.class).putExtra("roomid", "3001");
        ExtensionSetActivity a = Robolectric.buildActivity(ExtensionSetActivity.class, intent).setup().get();
        // The balance loads asynchronously; the shortfall checks below compare totals against this
        // 80 yuan, so the test waits until it is shown.
        Backend.await(() -> "¥80.00".equals(text(a, R.id.balance_view)));

        confirmRefusedWith(a, "请填写奖励份数");
        ((EditText) a.findViewById(R.id.jlfe_edit_view)).setText("10");
        confirmRefusedWith(a, "请选择结束时间");
        LiveUi.click(a.findViewById(R.id.end_time_view));
        // Turns the visible wheels of the end-time picker to positions 2, 12 and 0 and confirms.
        // Only the fact that an end time is now set matters, so the next refusal moves on to the
        // user reward.
        LiveUi.pick(ShadowDialog.getLatestDialog(), 2, 12, 0);
        confirmRefusedWith(a, "请填写用户奖励");
        ((EditText) a.findViewById(R.id.yhjl_editview)).setText("5");
        confirmRefusedWith(a, "请填写推荐奖励");
        ((EditText) a.findViewById(R.id.tjjl_editview)).setText("5");
        // 10 shares of 5 + 5 is 100 yuan; the anchor has 80
        assertEquals("¥100.00  [余额不足，立即充值]", text(a, R.id.yjjlje_textview));
        // The total is over the balance, so confirm stops at the shortfall toast and never reaches
        // the password dialog.
        confirmRefusedWith(a, "账户金额不足，请充值");
        assertNull(LiveUi.showing(PaymentPasswordDialog.class));

        // in star-drills (30 of them) it is still short; at 1 + 0 a share it is 10 and fits
        LiveUi.click(a.findViewById(R.id.xz_radio_bt));
        assertEquals("30星钻", text(a, R.id.balance_view));
        assertEquals("100.00星钻  [余额不足，立即充值]", text(a, R.id.yjjlje_textview));
        ((EditText) a.findViewById(R.id.yhjl_editview)).setText("1");
        ((EditText) a.findViewById(R.id.tjjl_editview)).setText("0");
        // 10 shares at 1 + 0 each come to 10.00 star-drills, under the 30 available, so the
        // shortfall tag is dropped.
        assertEquals("10.00星钻", text(a, R.id.yjjlje_textview));

        // the server still checks the payment password
        LiveUi.click(a.findViewById(R.id.confirm_view));
        PaymentPasswordDialog password = LiveUi.showing(PaymentPasswordDialog.class);
        ((EditText) password.findViewById(R.id.edit_view)).setText("000000");
        LiveUi.click(password.findViewById(R.id.submit));
        Backend.await(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A rejected password must not close the screen or save anything: the backend state for
        // room 3001 still has no adver entry.
        assertFalse(a.isFinishing());
        assertNull(Backend.start().state().root().getAsJsonObject("liveRoomExtras").getAsJsonObject("3001").get("adver"));
    }
}

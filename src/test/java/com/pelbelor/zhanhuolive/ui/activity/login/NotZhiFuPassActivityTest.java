/*
 * Robolectric tests for setting a payment password in three steps: request a code to the account's
 * phone, enter it, then type a six-digit password twice. setUp clears the cached has-password
 * flag, so success is visible when it turns true and paypassword changes on the first user. The
 * refusal test covers a missing code, a wrong code, a short password, an empty confirmation and a
 * mismatch. It expects the seeded paypassword "123456" to stay and the flag to stay false.
 */
package com.pelbelor.zhanhuolive.ui.activity.login;

import static com.pelbelor.zhanhuolive.ui.activity.login.LoginActivityTest.click;
import static com.pelbelor.zhanhuolive.ui.activity.login.LoginActivityTest.smsCode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pelbelor.zhanhuolive.Backend;
import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.util.SpUserUtil;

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
public class NotZhiFuPassActivityTest {

    private ActivityController<NotZhiFuPassActivity> controller;

    @Before
    public void setUp() {
        Backend.fresh();
        Backend.login();
        // Starting from false lets both tests see whether the flag moved.
        SpUserUtil.getInstance().setHasPwd(false);
    }

    @After
    public void tearDown() {
        ShadowLooper.idleMainLooper();
        controller.pause().stop().destroy();
    }

    /** Started as the settings screen starts it, with the account's phone. */
    private NotZhiFuPassActivity launch() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), NotZhiFuPassActivity.class).putExtra("phone", "13800000001");
        controller = Robolectric.buildActivity(NotZhiFuPassActivity.class, i).setup();
        return controller.get();
    }

    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    private static JsonObject user1001() {
        return Backend.start().state().root().getAsJsonArray("users").get(0).getAsJsonObject();
    }

    /** Step 1: a code to the account's phone, typed in and checked; the password step shows. */
    private static void passCodeStep(NotZhiFuPassActivity a) {
        click(a, R.id.msetNextYanMa);
        assertFalse(a.findViewById(R.id.msetNextYanMa).isEnabled());
        Backend.await(() -> "验证码已发送!".equals(ShadowToast.getTextOfLatestToast()));
        // The send button shows a countdown once the code is sent; a label such as 59s后重发 matches
        // the pattern.
        Backend.await(() -> ((TextView) a.findViewById(R.id.msetNextYanMa)).getText().toString().matches("\\d+s后重发"));
        type(a, R.id.msetNextMa, smsCode("paypass:1001"));
        click(a, R.id.msetNextUpdate);
        Backend.await(() -> a.findViewById(R.id.msetQueDingLayout).getVisibility() == View.VISIBLE);
        // Moving to the password step also hides the code step.
        assertEquals(View.GONE, a.findViewById(R.id.msetNextLayout).getVisibility());
    }

    @Test
    public void paymentPasswordIsSetInThreeSteps() {
        NotZhiFuPassActivity pass = launch();
        assertEquals("138****0001", ((TextView) pass.findViewById(R.id.msetNextPhone)).getText().toString());
        passCodeStep(pass);

        type(pass, R.id.msetShuru, "246810");
        type(pass, R.id.msetQueRen, "246810");
        click(pass, R.id.msetQueSb);
        Backend.await(pass::isFinishing);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(pass).getResultCode());
        assertEquals("246810", user1001().get("paypassword").getAsString());
        assertTrue(SpUserUtil.getInstance().getHasPwd());
    }

    @Test
    public void wrongCodeShortOrMismatchedPasswordIsRefused() {
        NotZhiFuPassActivity pass = launch();
        // Tapping next with an empty code field is refused at once by toast, with no await.
        click(pass, R.id.msetNextUpdate);
        assertEquals("请输入验证码!", ShadowToast.getTextOfLatestToast());
        click(pass, R.id.msetNextYanMa);
        Backend.await(() -> smsCode("paypass:1001") != null);
        // Inline form of the wrong-code trick: a real "000000" becomes "111111", and any other
        // code becomes "000000".
        type(pass, R.id.msetNextMa, smsCode("paypass:1001").equals("000000") ? "111111" : "000000");
        click(pass, R.id.msetNextUpdate);
        Backend.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, pass.findViewById(R.id.msetQueDingLayout).getVisibility());

        type(pass, R.id.msetNextMa, smsCode("paypass:1001"));
        click(pass, R.id.msetNextUpdate);
        Backend.await(() -> pass.findViewById(R.id.msetQueDingLayout).getVisibility() == View.VISIBLE);
        // A four-digit password is refused straight after the click, before the confirmation field
        // is looked at.
        type(pass, R.id.msetShuru, "2468");
        click(pass, R.id.msetQueSb);
        assertEquals("请输入6位数字密码!", ShadowToast.getTextOfLatestToast());
        type(pass, R.id.msetShuru, "246810");
        click(pass, R.id.msetQueSb);
        // With a valid six-digit password but an empty confirmation field, the screen asks for the
        // confirmation.
        assertEquals("请确认密码!", ShadowToast.getTextOfLatestToast());
        type(pass, R.id.msetQueRen, "246811");
        click(pass, R.id.msetQueSb);
        // The mismatch toast is awaited, not asserted at once as the earlier two were.
        Backend.await(() -> "两次输入的密码不一致".equals(ShadowToast.getTextOfLatestToast()));

        assertFalse(pass.isFinishing());
        // The seeded payment password and the cleared flag both survive every refusal.
        assertEquals("123456", user1001().get("paypassword").getAsString());
        assertFalse(SpUserUtil.getInstance().getHasPwd());
    }
}

/*
 * Tests binding a WeChat sign-in to a phone number against the test backend, and that both
 * conflicting bindings are refused. launch opens the screen with the extras a WeChat sign-in
 * supplies, and phoneAndCode fills in the phone and SMS code. user reads the stored account back
 * so the test can check that nothing was written. setUp wipes the backend and the saved user
 * before each test.
 */
package com.pelbelor.zhanhuolive.ui.activity.login;

import static com.pelbelor.zhanhuolive.ui.activity.login.LoginActivityTest.click;
import static com.pelbelor.zhanhuolive.ui.activity.login.LoginActivityTest.smsCode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pelbelor.zhanhuolive.Backend;
import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.Screens;
import com.pelbelor.zhanhuolive.ui.activity.MainActivity;
import com.pelbelor.zhanhuolive.util.SpUserUtil;
import com.pelbelor.zhanhuolive.util.UserStatusUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
public class WxLoginActivityTest {

    @Rule
    public final Screens screens = new Screens();

    @Before
    public void setUp() {
        // A fresh backend and no saved user mean each test starts logged out against the seeded
        // accounts.
        Backend.fresh();
        SpUserUtil.getInstance().removeUser();
        MainActivity.fragmentTag = 0;
    }

    @After
    public void tearDown() {
        // Runs work still queued on the main looper so it does not carry into the next test.
        ShadowLooper.idleMainLooper();
    }

    /** Started as LoginActivity starts it when WeChat's unionid has no account yet. */
    private WxLoginActivity launch(String unionid) {
        Intent i = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), WxLoginActivity.class);
        // The unionid goes in as the bindcode extra; the two tests rely on it differing
        // ("union-new") or matching a seeded binding ("union-1002").
        i.putExtra("bindcode", unionid);
        i.putExtra("nickname", "微信新人");
        i.putExtra("facepicurl", "http://127.0.0.1/wx-new.png");
        return screens.open(WxLoginActivity.class, i);
    }

    /** Asks for a code for phone and types it in. */
    static void phoneAndCode(WxLoginActivity a, String phone) {
        ((EditText) a.findViewById(R.id.loginPhone)).setText(phone);
        click(a, R.id.mOnemaR);
        // The code button reading "60s" shows its countdown has started, which is taken as the
        // sign that the code request was answered.
        Backend.await(() -> "60s".equals(((TextView) a.findViewById(R.id.mOnemaR)).getText().toString()));
        ((EditText) a.findViewById(R.id.loginMa)).setText(smsCode("login:" + phone));
    }

    static JsonObject user(String mobile) {
        // Scans the backend's users array for the first row whose mobile matches, and returns null
        // if none matches.
        for (com.google.gson.JsonElement e : Backend.start().state().root().getAsJsonArray("users")) {
            if (mobile.equals(e.getAsJsonObject().get("mobile").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void phoneOrWeChatBoundElsewhereIsRefused() {
        // the seeded anchor 13800000002 is bound to union-1002
        WxLoginActivity other = launch("union-new");
        phoneAndCode(other, "13800000002");
        click(other, R.id.loginBt);
        Backend.await(() -> "该手机号已绑定其他微信".equals(ShadowToast.getTextOfLatestToast()));

        WxLoginActivity taken = launch("union-1002");
        phoneAndCode(taken, "13800000001");
        click(taken, R.id.loginBt);
        Backend.await(() -> "该微信已绑定其他账号".equals(ShadowToast.getTextOfLatestToast()));

        // Both refusals must leave nobody logged in and both screens open, so the user can correct
        // the input.
        assertFalse(UserStatusUtil.isLogin());
        assertFalse(other.isFinishing() || taken.isFinishing());
        // An empty weixin field on 13800000001 shows the second refusal bound nothing to that
        // account.
        assertEquals("", user("13800000001").get("weixin").getAsString());
    }
}

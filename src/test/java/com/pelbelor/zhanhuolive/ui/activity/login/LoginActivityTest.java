/*
 * Drives the login screen under Robolectric against a local backend, covering SMS-code login,
 * WeChat login with and without a bound account, and the form's refusals. Each test starts from a
 * fresh backend, no stored user and main tab 0, with a Posted collector registered on the default
 * EventBus so the test can count what a login posts. Tests type into fields, tap through click so
 * queued looper work runs, then poll with Backend.await until the backend's answer shows up as a
 * saved session, a label or a toast. smsCode reads the issued code straight from the backend's
 * JSON state, so a test can enter it without receiving an SMS.
 */
package com.pelbelor.zhanhuolive.ui.activity.login;

import static com.pelbelor.zhanhuolive.wxapi.WXEntryActivityTest.weChatAnswers;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pelbelor.zhanhuolive.Backend;
import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.Screens;
import com.pelbelor.zhanhuolive.event.LoginSuccessEvent;
import com.pelbelor.zhanhuolive.ui.activity.MainActivity;
import com.pelbelor.zhanhuolive.util.SpUserUtil;
import com.pelbelor.zhanhuolive.util.UserStatusUtil;
import com.tencent.imsdk.Hub;
import com.tencent.imsdk.TIMManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /** Collects what the login posts on the EventBus. */
    public static class Posted {
        /**
         * Each LoginSuccessEvent received; the tests expect exactly one per successful login.
         */
        final List<Object> events = new ArrayList<>();
        /**
         * String events posted on the bus; after an ordinary login the tests look for "upHomeOne",
         * and for "Mine" when login began on tab 4.
         */
        final List<String> strings = new ArrayList<>();

        @Subscribe
        public void on(LoginSuccessEvent e) {
            events.add(e);
        }

        @Subscribe
        public void on(String s) {
            strings.add(s);
        }
    }

    /**
     * JUnit makes a new test instance per test method, so both lists start empty in every test.
     */
    private final Posted posted = new Posted();
    @Rule
    public final Screens screens = new Screens();

    @Before
    public void setUp() {
        Backend.fresh();
        // Clears any stored user so that UserStatusUtil.isLogin starts false and the awaits below
        // can only pass once a login saves a session.
        SpUserUtil.getInstance().removeUser();
        // Tab 0 means login finishes without starting MainActivity; one test sets 4 to take the
        // other path.
        MainActivity.fragmentTag = 0;
        // The default bus outlives the test, so this registration must be undone in tearDown or
        // later tests would feed this collector.
        EventBus.getDefault().register(posted);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(posted);
        // Runs whatever is still queued so it does not spill into the next test.
        ShadowLooper.idleMainLooper();
    }

    private LoginActivity launch() {
        return screens.open(LoginActivity.class, null);
    }

    /** A tap, then the main looper runs what it posted (ButterKnife takes one click per frame). */
    public static void click(android.app.Activity a, int id) {
        // performClick returns true only when a click listener handled the tap, so a view with no
        // handler fails here.
        assertTrue(a.findViewById(id).performClick());
        ShadowLooper.idleMainLooper();
    }

    private static String text(LoginActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void type(LoginActivity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    /** The code the SMS stand-in keeps under key ("purpose:phone" or "purpose:userid"), or null. */
    public static String smsCode(String key) {
        JsonObject codes = Backend.start().state().root().getAsJsonObject("smsCodes");
        // Returns null once the backend holds no code for key, as after a successful login
        // (checked at the end of the first test).
        return codes.has(key) ? codes.getAsJsonObject(key).get("code").getAsString() : null;
    }

    @Test
    public void smsCodeLogsInStoresSessionAndReturns() {
        LoginActivity login = launch();
        type(login, R.id.loginPhone, "13800000001");
        click(login, R.id.mOnemaR);
        // The button only turns into a countdown after the code request succeeds, so "60s" marks
        // the backend's answer.
        Backend.await(() -> "60s".equals(text(login, R.id.mOnemaR)));
        String code = smsCode("login:13800000001");
        assertEquals(6, code.length());
        // Advancing the clock one second ticks the countdown from 60s to 59s.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("59s", text(login, R.id.mOnemaR));

        type(login, R.id.loginMa, code);
        click(login, R.id.loginBt);
        Backend.await(UserStatusUtil::isLogin);
        assertEquals("1001", SpUserUtil.getInstance().getUserId());
        assertEquals("t1001", SpUserUtil.getInstance().getUser().getUsertoken());
        assertEquals(1, posted.events.size());
        assertTrue(posted.strings.contains("upHomeOne"));
        assertTrue(login.isFinishing());
        // After login the countdown is stopped and the button shows its idle label again.
        assertEquals("获取验证码", text(login, R.id.mOnemaR));
        assertNull(smsCode("login:13800000001"));
    }

    @Test
    public void loginFromTheMineTabReturnsToIt() {
        // Tag 4 makes the login start MainActivity with flag 4 and post "Mine" instead of just
        // finishing.
        MainActivity.fragmentTag = 4;
        LoginActivity login = launch();
        type(login, R.id.loginPhone, "13800000002");
        click(login, R.id.mOnemaR);
        Backend.await(() -> "60s".equals(text(login, R.id.mOnemaR)));
        type(login, R.id.loginMa, smsCode("login:13800000002"));
        click(login, R.id.loginBt);
        Backend.await(UserStatusUtil::isLogin);
        assertEquals("1002", SpUserUtil.getInstance().getUserId());
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Default -1 makes a missing extra fail the comparison.
        assertEquals(4, next.getIntExtra("flag", -1));
        assertTrue(posted.strings.contains("Mine"));
        assertEquals(1, posted.events.size());
    }

    @Test
    public void badPhoneWrongOrMissingCodeShowWhy() {
        LoginActivity login = launch();
        // An empty phone is refused locally, so the toast is there without awaiting.
        click(login, R.id.mOnemaR);
        assertEquals("请输入您的手机号!", ShadowToast.getTextOfLatestToast());
        // Seven digits are refused as malformed.
        type(login, R.id.loginPhone, "1380000");
        click(login, R.id.mOnemaR);
        assertEquals("您输入的手机号有误!", ShadowToast.getTextOfLatestToast());

        type(login, R.id.loginPhone, "13800000001");
        type(login, R.id.loginMa, "123456");
        click(login, R.id.loginBt);
        // A well-formed phone and code are sent, but the backend refuses because no code was
        // requested for this number.
        Backend.await(() -> "请先获取验证码".equals(ShadowToast.getTextOfLatestToast()));

        click(login, R.id.mOnemaR);
        Backend.await(() -> "60s".equals(text(login, R.id.mOnemaR)));
        String code = smsCode("login:13800000001");
        // Chooses a six-digit code that is certain to differ from the one issued.
        type(login, R.id.loginMa, code.equals("000000") ? "111111" : "000000");
        click(login, R.id.loginBt);
        Backend.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // the login tap stops the countdown, so a new code can be asked for at once
        assertEquals("获取验证码", text(login, R.id.mOnemaR));

        type(login, R.id.loginMa, "");
        click(login, R.id.loginBt);
        // An empty code is refused locally, before any request.
        assertEquals("请输入验您的证码!", ShadowToast.getTextOfLatestToast());

        // The agreement box starts checked, so this tap unchecks it and the next login is refused
        // for the agreement.
        click(login, R.id.mRCheckBox);
        type(login, R.id.loginMa, code);
        click(login, R.id.loginBt);
        assertEquals("请勾选《用户协议》", ShadowToast.getTextOfLatestToast());
        // A second passes and still nothing has logged in or finished.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(UserStatusUtil.isLogin());
        assertFalse(login.isFinishing());
        assertTrue(posted.events.isEmpty());
    }

    @Test
    public void weChatLoginLogsInBoundAccountElseBindsAPhone() {
        Hub.reset();
        // The main screen is opened first so it is there to log the new user in to IM at the end
        // of the test.
        screens.open(MainActivity.class, new Intent());
        LoginActivity bound = launch();
        // The WeChat callback delivers a code the backend maps to already bound account 1002, so
        // login completes directly.
        weChatAnswers("wxcode-1002");
        Backend.await(UserStatusUtil::isLogin);
        assertEquals("c1002", SpUserUtil.getInstance().getUser().getUsercode());
        assertEquals(1, posted.events.size());
        assertTrue(bound.isFinishing());
        EventBus.getDefault().unregister(bound); // as its destruction would: the next code is not for it

        SpUserUtil.getInstance().removeUser();
        LoginActivity unbound = launch();
        weChatAnswers("wxcode-new");
        // An unbound WeChat account does not log in; the login screen finishes and starts
        // WxLoginActivity to bind a phone.
        Backend.await(unbound::isFinishing);
        Intent next = shadowOf(unbound).getNextStartedActivity();
        assertEquals(WxLoginActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(UserStatusUtil.isLogin());
        // The bind screen is opened from the intent the login screen started, so it receives the
        // same extras.
        WxLoginActivity bind = screens.open(WxLoginActivity.class, next);
        WxLoginActivityTest.phoneAndCode(bind, "13900000001");
        click(bind, R.id.loginBt);
        Backend.await(UserStatusUtil::isLogin);

        JsonObject added = WxLoginActivityTest.user("13900000001");
        // The new account carries the WeChat union id, nickname and avatar URL the backend serves
        // on its own port.
        assertEquals("union-new", added.get("weixin").getAsString());
        assertEquals("微信新人", added.get("nickname").getAsString());
        assertEquals("http://127.0.0.1:" + Backend.port() + "/h5/img/wxnew.png", added.get("facepicurl").getAsString());
        assertEquals(added.get("userid").getAsString(), SpUserUtil.getInstance().getUserId());
        assertEquals("微信新人", SpUserUtil.getInstance().getUser().getNickname());
        assertTrue(bind.isFinishing());
        // the main screen logs the new user in to IM
        Backend.await(() -> ("u" + added.get("userid").getAsString()).equals(TIMManager.getInstance().getLoginUser()));
    }

    @Test
    public void weChatIconNeedsAgreementAndTheWeChatApp() {
        LoginActivity login = launch();
        click(login, R.id.loginWeixin);
        // With the agreement checked and no WeChat app present, the app check is what refuses.
        assertEquals("用户未安装微信", ShadowToast.getTextOfLatestToast());
        click(login, R.id.mRCheckBox);
        click(login, R.id.loginWeixin);
        // Once unchecked, the agreement is refused before the app is looked for.
        assertEquals("请勾选《用户协议》", ShadowToast.getTextOfLatestToast());
    }
}

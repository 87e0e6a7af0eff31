/*
 * Checks push registration and chat notifications end to end under Robolectric. The app's backend
 * and the in-process IM Hub answer the login screen and the IM SDK. Results are read from the
 * Hub's offline push token, the push service's alias list and the shadow NotificationManager.
 * setUp starts the backend, resets the Hub and clears the stored third-party push token, so each
 * test sees a registration made during that test. Waits go through Backend.await, which runs the
 * main looper until a condition holds or ten seconds pass.
 */
package com.pelbelor.zhanhuolive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.pelbelor.zhanhuolive.common.Conmmon;
import com.pelbelor.zhanhuolive.push.NotificationReceiver;
import com.pelbelor.zhanhuolive.threepush.ThirdPushTokenMgr;
import com.pelbelor.zhanhuolive.ui.activity.CustomerActivity;
import com.pelbelor.zhanhuolive.ui.activity.MainActivity;
import com.pelbelor.zhanhuolive.ui.activity.login.LoginActivity;
import com.pelbelor.zhanhuolive.util.SpUserUtil;
import com.tencent.imsdk.Hub;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMOfflinePushToken;
import com.vivo.push.PushClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

/** Push: registering after login and the notification of a chat message. */
@RunWith(RobolectricTestRunner.class)
public class ZHLApplicationTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Only logInFrom sets this. It stays null when a test never opens the login screen, and
     * tearDown then skips it.
     */
    private ActivityController<LoginActivity> loginScreen;

    @Before
    public void setUp() {
        Backend.start();
        Hub.reset();
        // Clearing the app's stored token means a token from an earlier test in the same JVM
        // cannot satisfy the later waits on Hub.offlinePushToken.
        ThirdPushTokenMgr.getInstance().setThirdPushToken(null);
    }

    @After
    public void tearDown() {
        // the login screen takes every String event for a WeChat code: it must not outlive the test
        if (loginScreen != null) {
            // Idling first lets work already posted by the login screen run before the screen is
            // destroyed.
            ShadowLooper.idleMainLooper();
            loginScreen.pause().stop().destroy();
        }
    }

    private static List<Notification> notifications() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getAllNotifications();
    }

    private static String aliases() {
        // A one-element array lets the anonymous callback return a value. The entry stays null if
        // onFailed runs, or if the callback has not run by the time the looper has been idled.
        String[] out = new String[1];
        PushServiceFactory.getCloudPushService().listAliases(new CommonCallback() {
            @Override
            public void onSuccess(String s) {
                out[0] = s;
            }

            @Override
            public void onFailed(String code, String msg) {
            }
        });
        // Idling the main looper runs any callback posted there before out[0] is read.
        ShadowLooper.idleMainLooper();
        return out[0];
    }

    /** Login with an SMS code on the login screen opened from the news tab. */
    private void logInFrom(MainActivity main) {
        // The click only records the started intent. The login screen is then built from that
        // intent by hand, because Robolectric does not launch it.
        main.findViewById(R.id.push_click).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        loginScreen = Robolectric.buildActivity(LoginActivity.class, intent).setup();
        LoginActivity login = loginScreen.get();
        ((EditText) login.findViewById(R.id.loginPhone)).setText("13800000001");
        login.findViewById(R.id.mOnemaR).performClick();
        // The backend keeps each SMS code under smsCodes with the key "login:" plus the phone
        // number. The test reads back the code it triggered, for example login:13800000001,
        // instead of assuming a value.
        Backend.await(() -> Backend.start().state().root().has("smsCodes")
                && Backend.start().state().root().getAsJsonObject("smsCodes").has("login:13800000001"));
        ShadowLooper.idleMainLooper();
        String code = Backend.start().state().root().getAsJsonObject("smsCodes").getAsJsonObject("login:13800000001").get("code").getAsString();
        ((EditText) login.findViewById(R.id.loginMa)).setText(code);
        login.findViewById(R.id.loginBt).performClick();
        // Login counts as finished once the stored user id becomes 1001, the id the backend gives
        // this phone number.
        Backend.await(() -> "1001".equals(SpUserUtil.getInstance().getUserId()));
    }

    @Test
    public void afterLoginAVivoPhoneIsRegisteredForPush() {
        // The manufacturer string chooses the push path whose registration id and business id are
        // checked below.
        ShadowBuild.setManufacturer("vivo");
        // Starting logged out makes the registration follow the login rather than app start.
        SpUserUtil.getInstance().removeUser();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("flag", 3)).setup().get();
        assertNull(TIMManager.getInstance().getLoginUser());
        logInFrom(main);
        Backend.await(() -> Hub.offlinePushToken(TIMManager.getInstance()) != null);

        // The push alias is the user id with a U prefix, and the IM login is the same id with a
        // lowercase u, both for user 1001.
        assertTrue(aliases().contains("U1001"));
        assertEquals("u1001", TIMManager.getInstance().getLoginUser());
        TIMOfflinePushToken token = Hub.offlinePushToken(TIMManager.getInstance());
        // The IM offline token must equal the push client's own registration id and carry the
        // business id the app's constants give for this manufacturer.
        assertEquals(PushClient.getInstance(app).getRegId(), token.getToken());
        assertEquals(Conmmon.VIVO_PUSH_BUZID, token.getBussid());

        // the push listener runs: off the news tab a chat message raises a notification
        main.findViewById(R.id.tab_mine).performClick();
        ShadowLooper.idleMainLooper();
        // u1002 is a second IM session in this process, so the message goes through the Hub to the
        // app's logged-in u1001.
        Backend.imSay(Backend.imUser("u1002"), "u1001", "您好");
        Backend.await(() -> notifications().size() == 1);
    }

    /** The app as it starts on a Xiaomi phone. */
    public static class OnXiaomi extends ZHLApplication {
        /**
         * The manufacturer is set inside onCreate, before super.onCreate runs, because this path
         * registers at app start and the Application is created before the test method's body
         * runs.
         */
        @Override
        public void onCreate() {
            ShadowBuild.setManufacturer("Xiaomi");
            super.onCreate();
        }
    }

    @Test
    @Config(application = OnXiaomi.class)
    public void aXiaomiPhoneRegistersAtTheStartAndTheTokenReachesImForTheUserLoggedInBefore() {
        // The user is stored before MainActivity starts, so the token registered at start is
        // attached to that already logged-in IM user.
        Backend.login();
        Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        Backend.await(() -> Hub.offlinePushToken(TIMManager.getInstance()) != null);

        assertEquals("u1001", TIMManager.getInstance().getLoginUser());
        TIMOfflinePushToken token = Hub.offlinePushToken(TIMManager.getInstance());
        assertTrue(token.getToken().startsWith("xiaomi_"));
        assertEquals(Conmmon.XM_PUSH_BUZID, token.getBussid());
    }

    @Test
    public void aChatMessageOffTheNewsTabNotifiesWithSoundAndVibrationAndOpensTheChat() {
        Backend.login();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("flag", 3)).setup();
        // Waiting for the app's IM login guarantees that the messages sent below have a logged-in
        // receiver.
        Backend.await(() -> TIMManager.getInstance().getLoginUser() != null);
        TIMManager anchor = Backend.imUser("u1002");

        // on the news tab the message only refreshes the chat list
        Backend.imSay(anchor, "u1001", "直播马上开始");
        // imSay idles the main looper after sending, so the count is read after delivery has run
        // there.
        assertEquals(0, notifications().size());

        main.get().findViewById(R.id.tab_mall).performClick();
        ShadowLooper.idleMainLooper();
        Backend.imSay(anchor, "u1001", "今晚八点见");
        Backend.await(() -> notifications().size() == 1);
        Notification n = notifications().get(0);
        assertEquals("今晚八点见", shadowOf(n).getContentText().toString());
        // sound and vibration come from its channel (Android 8 and later)
        NotificationChannel channel = ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotificationChannel(n.getChannelId());
        assertEquals(NotificationManager.IMPORTANCE_HIGH, channel.getImportance());
        assertNotNull(channel.getSound());
        assertTrue(channel.shouldVibrate());

        // The content intent is a PendingIntent whose saved intent targets NotificationReceiver.
        // That activity is built here by hand to check that it forwards to the chat with the
        // sender's id and then finishes.
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(NotificationReceiver.class.getName(), tap.getComponent().getClassName());
        NotificationReceiver receiver = Robolectric.buildActivity(NotificationReceiver.class, tap).setup().get();
        Intent chat = shadowOf(receiver).getNextStartedActivity();
        assertEquals(CustomerActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("u1002", chat.getStringExtra("IMUserId"));
        assertEquals("newsInto", chat.getStringExtra("intoChatLayout"));
        assertTrue(receiver.isFinishing());
    }
}

/*
 * Robolectric tests for the settings screen. They cover the account fields it shows, the editors
 * it opens for a result and how it applies their results, and the web pages wrapped in a login
 * URL. They also cover clearing the cache after a confirm dialog, logging out, and binding and
 * unbinding WeChat. Screens opens the activities, and launch() waits until the masked phone shows,
 * meaning the user data has arrived. A Posted subscriber on the default EventBus records
 * LoginOutEvent, so the logout test can show that the event fires only when the running main
 * screen receives the new intent.
 */
package com.pelbelor.zhanhuolive.ui.activity.login;

import static com.pelbelor.zhanhuolive.ui.activity.login.LoginActivityTest.click;
import static com.pelbelor.zhanhuolive.wxapi.WXEntryActivityTest.weChatAnswers;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pelbelor.zhanhuolive.Backend;
import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.Screens;
import com.pelbelor.zhanhuolive.bean.LinkBean;
import com.pelbelor.zhanhuolive.event.LoginOutEvent;
import com.pelbelor.zhanhuolive.ui.activity.CurrentVersionActivity;
import com.pelbelor.zhanhuolive.ui.activity.MainActivity;
import com.pelbelor.zhanhuolive.ui.activity.SelectHeadImageActivity;
import com.pelbelor.zhanhuolive.ui.activity.X5WebActivity;
import com.pelbelor.zhanhuolive.util.FileUtil;
import com.pelbelor.zhanhuolive.util.SpLiveConfigsUtil;
import com.pelbelor.zhanhuolive.util.SpUserUtil;
import com.pelbelor.zhanhuolive.util.UserStatusUtil;
import com.pelbelor.zhanhuolive.widget.dialog.CommomDialog;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /** Collects LoginOutEvent, the main screen's signal to its tabs to reload. */
    public static class Posted {
        /**
         * Events are appended in the order the bus delivers them; the logout test expects exactly
         * one.
         */
        final List<Object> events = new ArrayList<>();

        @Subscribe
        public void on(LoginOutEvent e) {
            events.add(e);
        }
    }

    /**
     * Registered in setUp and unregistered in tearDown, so one test's subscriber never receives
     * another test's events on the shared default bus.
     */
    private final Posted posted = new Posted();
    @Rule
    public final Screens screens = new Screens();

    @Before
    public void setUp() {
        Backend.fresh();
        Backend.login();
        Hub.reset();
        EventBus.getDefault().register(posted);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(posted);
        ShadowLooper.idleMainLooper();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The settings screen once userCenter has answered. */
    private SettingActivity launch() {
        SettingActivity s = screens.open(SettingActivity.class, null);
        // The masked phone 138****0001 appears only once the user data has loaded, so callers see
        // filled fields.
        Backend.await(() -> "138****0001".equals(text(s, R.id.settingPhone)));
        return s;
    }

    private static JsonObject user(int i) {
        return Backend.start().state().root().getAsJsonArray("users").get(i).getAsJsonObject();
    }

    private static void confirm() {
        // Clicks submit on the newest dialog, then idles the main looper so that work posted by
        // the confirmed action runs before the caller asserts.
        assertTrue(ShadowDialog.getLatestDialog() instanceof CommomDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.commom_submit).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static ShadowActivity.IntentForResult forResult(Activity a, Class<?> type, int requestCode) {
        // Each call takes the next recorded start, so tests must check started screens in the
        // order they were opened.
        ShadowActivity.IntentForResult next = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(type.getName(), next.intent.getComponent().getClassName());
        assertEquals(requestCode, next.requestCode);
        return next;
    }

    @Test
    public void accountItemsOpenTheirEditorsAndShowWhatTheyReturn() {
        SettingActivity s = launch();
        assertEquals("小明", text(s, R.id.settingName));
        assertEquals("1001", text(s, R.id.settingID));
        assertEquals("关联", text(s, R.id.jieBang));

        click(s, R.id.settingNameR);
        // Request codes the screen is expected to use: 0 for the name editor, 1 for phone, 3 for
        // the payment password and 0x23 (35) for the head-image picker.
        ShadowActivity.IntentForResult name = forResult(s, ModifyNameActivity.class, 0);
        assertEquals("小明", name.intent.getStringExtra("nicheng"));
        // receiveResult delivers synchronously, so the new name is asserted with no await.
        shadowOf(s).receiveResult(name.intent, Activity.RESULT_OK, new Intent().putExtra("setName", "小明2号"));
        assertEquals("小明2号", text(s, R.id.settingName));

        click(s, R.id.settingPhoneR);
        ShadowActivity.IntentForResult phone = forResult(s, ModifyPhoneActivity.class, 1);
        assertEquals("13800000001", phone.intent.getStringExtra("phone"));
        // The stored mobile is changed before the result arrives and the label is awaited, so the
        // check holds whether the screen reads the extra or reloads the user.
        user(0).addProperty("mobile", "13900000009");
        shadowOf(s).receiveResult(phone.intent, Activity.RESULT_OK, new Intent().putExtra("setPhone", "13900000009"));
        Backend.await(() -> "139****0009".equals(text(s, R.id.settingPhone)));

        click(s, R.id.settingpassTwoR);
        ShadowActivity.IntentForResult pass = forResult(s, NotZhiFuPassActivity.class, 3);
        // The payment-password editor is handed the phone as it stands after the change.
        assertEquals("13900000009", pass.intent.getStringExtra("phone"));
        assertEquals("设置", text(s, R.id.zhiPass));
        // The result carries no data; RESULT_OK alone switches the label from 设置 to 修改.
        shadowOf(s).receiveResult(pass.intent, Activity.RESULT_OK, null);
        assertEquals("修改", text(s, R.id.zhiPass));

        click(s, R.id.settingPhotoR);
        forResult(s, SelectHeadImageActivity.class, 0x23);
    }

    @Test
    public void pageItemsOpenTheirPages() throws Exception {
        // Every page URL points at the local backend's port so the jump targets can be checked
        // exactly.
        String base = "http://127.0.0.1:" + Backend.port() + "/h5/";
        LinkBean links = new LinkBean();
        links.setProposeurl(base + "proposeurl");
        links.setAbouturl(base + "abouturl");
        links.setTxaccurl(base + "txaccurl");
        // The links are stored under "sys_link" before launch.
        SpLiveConfigsUtil.getInstance().setObject("sys_link", links);
        SettingActivity s = launch();

        int[] items = {R.id.settingYJR, R.id.settingAboutR, R.id.settingBankCardR};
        String[] pages = {"proposeurl", "abouturl", "txaccurl"};
        for (int i = 0; i < items.length; i++) {
            click(s, items[i]);
            Intent web = shadowOf(s).getNextStartedActivity();
            assertEquals(X5WebActivity.class.getName(), web.getComponent().getClassName());
            String url = web.getStringExtra("weburl");
            // Each item wraps its page in a login URL that carries userid 1001 and usercode c1001.
            // The URL ends with the page address URL-encoded as jumpurl, with ':' and '/' escaped.
            assertTrue(url, url.contains("action=checklogin&userid=1001&usercode=c1001"));
            assertTrue(url, url.endsWith("&jumpurl=" + URLEncoder.encode(base + pages[i], "UTF-8")));
        }
        click(s, R.id.settingBanR);
        assertEquals(CurrentVersionActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
        click(s, R.id.settingAddressR);
        assertEquals(ModifyAddressActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void clearCacheEmptiesTheAppFolderAfterConfirming() throws IOException {
        // A 2048-byte file in the app folder is expected to show as 2048 / 1024 = 2.00K.
        File cached = new File(FileUtil.getPath(), "cached.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2048]);
        }
        SettingActivity s = launch();
        assertEquals("2.00K", text(s, R.id.settingTv));

        click(s, R.id.settingHuanR);
        // Cancelling the dialog leaves the file in place; only the confirmed second attempt
        // deletes it.
        ShadowDialog.getLatestDialog().findViewById(R.id.commom_cancel).performClick();
        assertTrue(cached.exists());
        click(s, R.id.settingHuanR);
        confirm();
        assertFalse(cached.exists());
        // The size label is recomputed after the deletion and reads 0B.
        assertEquals("0B", text(s, R.id.settingTv));
    }

    @Test
    public void logOutEndsImAndSessionAndReloadsMainScreenAndMineTab() {
        // start() returns the controller rather than the activity, which is needed later to
        // deliver the logout intent through newIntent.
        ActivityController<MainActivity> mainScreen = screens.start(MainActivity.class, null);
        MainActivity main = mainScreen.get();
        // 我的 → 个人设置
        main.findViewById(R.id.tab_mine).performClick();
        ShadowLooper.idleMainLooper();
        RecyclerView menu = main.findViewById(R.id.mineRecyclerViewID);
        // Waits until at least seven menu rows and the balance 500.00 are shown. The settings
        // entry is row index 6.
        Backend.await(() -> menu.getChildCount() > 6 && "500.00".equals(text(main, R.id.mineYUErID)));
        assertEquals("小明", text(main, R.id.mineNameID));
        menu.getChildAt(6).findViewById(R.id.mLayoutType).performClick();
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), settings.getComponent().getClassName());
        SettingActivity s = screens.open(SettingActivity.class, settings);
        Backend.await(() -> "138****0001".equals(text(s, R.id.settingPhone)));
        // The IM login user is u1001 before logout and is expected to be null afterwards.
        assertEquals("u1001", TIMManager.getInstance().getLoginUser());

        click(s, R.id.settingSignOutBt);
        confirm();
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
        assertFalse(UserStatusUtil.isLogin());
        // Logging out leaves an empty usercode in the cached user.
        assertEquals("", SpUserUtil.getInstance().getUser().getUsercode());
        assertNull(TIMManager.getInstance().getLoginUser());
        Intent home = shadowOf(s).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // The home intent carries flag 0 and isLoginOut true.
        assertEquals(0, home.getIntExtra("flag", -1));
        assertTrue(home.getBooleanExtra("isLoginOut", false));

        // MainActivity is singleTask: the running one gets the intent
        assertTrue(posted.events.isEmpty());
        // Delivering the intent to the running main screen is what posts the LoginOutEvent: the
        // count moves from 0 to 1 and the home tab becomes selected.
        mainScreen.newIntent(home);
        assertEquals(1, posted.events.size());
        assertTrue(main.findViewById(R.id.tab_home).isSelected());

        // 我的 shows nobody: no name, balance, star-drills, order badges or menu
        main.findViewById(R.id.tab_mine).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("", text(main, R.id.mineNameID));
        // Balance and star-drill counts fall back to 0 once no user is logged in.
        assertEquals("0", text(main, R.id.mineYUErID));
        assertEquals("0", text(main, R.id.mineXingID));
        assertEquals(View.GONE, main.findViewById(R.id.mineDaiFuTvID).getVisibility());
        assertEquals(0, ((RecyclerView) main.findViewById(R.id.mineRecyclerViewID)).getChildCount());
    }

    @Test
    public void weChatIsBoundAndUnbound() {
        SettingActivity s = launch();
        assertEquals("关联", text(s, R.id.jieBang));
        click(s, R.id.settingWeChatR);
        // The first tap is refused by a toast because WeChat is absent in the test environment.
        assertEquals("用户未安装微信", ShadowToast.getTextOfLatestToast());

        // WeChat's answers as it would deliver them; the seeded anchor is bound to union-1002
        weChatAnswers("wxcode-1002");
        // The code wxcode-1002 maps to the union already bound to another seeded account, so
        // binding is refused. wxcode-new then binds union-new to user 1001.
        Backend.await(() -> "该微信已绑定其他账号".equals(ShadowToast.getTextOfLatestToast()));
        weChatAnswers("wxcode-new");
        Backend.await(() -> "解绑微信".equals(text(s, R.id.jieBang)));
        assertEquals("union-new", user(0).get("weixin").getAsString());

        click(s, R.id.settingWeChatR);
        confirm();
        // Unbinding empties the stored weixin field and brings the label back to 关联. The test
        // polls for both together because they change asynchronously.
        Backend.await(() -> "".equals(user(0).get("weixin").getAsString()) && "关联".equals(text(s, R.id.jieBang)));
        assertEquals("ok", ShadowToast.getTextOfLatestToast());
    }
}

/*
 * Starts WXEntryActivity with intents shaped like WeChat's reply to a sign-in request, then checks
 * the toast, the code posted on the default EventBus and that the activity finishes. The Posted
 * subscriber is registered before and unregistered after each test, so it collects only that
 * test's posts. authAnswer and weChatAnswers are public and static, so other tests can replay a
 * sign-in answer.
 */
package com.pelbelor.zhanhuolive.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    /** Collects the Strings posted on the EventBus. */
    public static class Posted {
        final List<String> codes = new ArrayList<>();

        @Subscribe
        public void on(String s) {
            codes.add(s);
        }
    }

    private final Posted posted = new Posted();

    @Before
    public void setUp() {
        EventBus.getDefault().register(posted);
    }

    @After
    public void tearDown() {
        // Without unregistering, this instance would stay on the shared default bus and take
        // Strings posted in later tests.
        EventBus.getDefault().unregister(posted);
    }

    /**
     * The intent WeChat starts .wxapi.WXEntryActivity with after a SendAuth request: the answer's bundle plus the
     * channel's token, sender and checksum (made by the served SDK's own checksum function).
     */
    public static Intent authAnswer(int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        resp.state = "wechat_sdk_demo_test";
        Bundle bundle = new Bundle();
        // toBundle writes the answer's fields into the bundle, which becomes the intent's extras.
        resp.toBundle(bundle);
        String content = "weixin://sendresp";
        int sdkVersion = 638067200;
        Intent intent = new Intent().putExtras(bundle);
        intent.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        intent.putExtra("_mmessage_content", content);
        intent.putExtra("_mmessage_sdkVersion", sdkVersion);
        intent.putExtra("_mmessage_appPackage", "com.tencent.mm");
        // The SDK computes the checksum from the same content, sdkVersion and package that are put
        // in the extras, so all three must stay in step with it.
        intent.putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.b.a(content, sdkVersion, "com.tencent.mm"));
        return intent;
    }

    /** WeChat answers the app's sign-in request with code (the user agreed): WXEntryActivity starts and closes. */
    public static void weChatAnswers(String code) {
        // By the end of setup() the answer has been handled and the activity is finishing, as the
        // tests below check.
        Robolectric.buildActivity(WXEntryActivity.class, authAnswer(BaseResp.ErrCode.ERR_OK, code)).setup();
    }

    @Test
    public void authAnswerPostsTheCodeAndCloses() {
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class,
                authAnswer(BaseResp.ErrCode.ERR_OK, "wx-code-9")).setup().get();
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // List equality means exactly one post, the code itself.
        assertEquals(List.of("wx-code-9"), posted.codes);
        assertTrue(entry.isFinishing());
    }

    @Test
    public void deniedOrCancelledAuthPostsNothing() {
        WXEntryActivity denied = Robolectric.buildActivity(WXEntryActivity.class,
                authAnswer(BaseResp.ErrCode.ERR_AUTH_DENIED, null)).setup().get();
        assertEquals("发送被拒绝", ShadowToast.getTextOfLatestToast());
        assertTrue(denied.isFinishing());
        WXEntryActivity cancelled = Robolectric.buildActivity(WXEntryActivity.class,
                authAnswer(BaseResp.ErrCode.ERR_USER_CANCEL, null)).setup().get();
        assertEquals("发送取消", ShadowToast.getTextOfLatestToast());
        assertTrue(cancelled.isFinishing());
        assertTrue(posted.codes.isEmpty());
    }
}

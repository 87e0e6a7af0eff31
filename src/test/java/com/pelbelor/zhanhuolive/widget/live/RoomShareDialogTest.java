/*
 * Opens goods 5011's detail page (or, for the anchor, room 3001's notice screen), brings up
 * RoomShareDialog, taps a share target and checks, through getLastShared, what the Wechat or
 * WechatMoments platform was handed. A WeChat reply is imitated by calling WXEntryActivity.onResp
 * with ERR_OK, after which the goods page claims the share reward, and user 1001's jifen in the
 * backend is compared. Each test runs with a fresh backend, a login, WeChat's package installed
 * and a new default EventBus. Platform.shareSucceeds is set per test and put back in tearDown.
 */
package com.pelbelor.zhanhuolive.widget.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelbelor.zhanhuolive.Backend;
import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.ui.activity.GoodsDetailsActivity;
import com.pelbelor.zhanhuolive.ui.activity.live.CreateNoticeLiveResultActivity;
import com.pelbelor.zhanhuolive.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

@RunWith(RobolectricTestRunner.class)
public class RoomShareDialogTest {

    @Before
    public void setUp() throws ReflectiveOperationException {
        // goods pages of earlier tests are still subscribed to the default EventBus and would take the share callback too
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        Backend.fresh();
        Backend.login();
        // WeChat counts as installed by default; withoutWechatNothingIsShared deletes the package
        // again.
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
    }

    @After
    public void tearDown() {
        // shareSucceeds is static, so leaving it true would make later tests' shares report
        // success.
        Platform.shareSucceeds = false;
    }

    /** Goods 5011's detail page with the share sheet opened from its share button, the QR code loaded. */
    private static RoomShareDialog shareSheet(GoodsDetailsActivity goods) {
        // Waiting for the goods name ensures the page's details have arrived before the share
        // button is pressed.
        TextView name = goods.findViewById(R.id.spName);
        Backend.await(() -> name.getText().length() > 0);
        goods.findViewById(R.id.shareIdfen).performClick();
        RoomShareDialog sheet = null;
        // The last RoomShareDialog among the shown dialogs is taken, since other dialogs can be
        // shown as well at this point.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof RoomShareDialog) {
                sheet = (RoomShareDialog) d;
            }
        }
        assertNotNull(sheet);
        ImageView qr = sheet.findViewById(R.id.shopSmallView);
        // The sheet counts as ready once the newest dialog is no longer showing and the QR
        // ImageView has a drawable.
        Backend.await(() -> !ShadowDialog.getLatestDialog().isShowing() && qr.getDrawable() != null);
        return sheet;
    }

    private static GoodsDetailsActivity goods() {
        return Robolectric.buildActivity(GoodsDetailsActivity.class, new Intent().putExtra("goodsid", "5011")).setup().get();
    }

    private static Platform.ShareParams shared(String platform) {
        return ShareSDK.getPlatform(platform).getLastShared();
    }

    /** WeChat's answer to a share, through the app's WXEntryActivity. */
    private static void wechatAnswersOk() {
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        // onResp is called directly on a freshly set-up WXEntryActivity whose intent has no
        // extras.
        Robolectric.buildActivity(WXEntryActivity.class).setup().get().onResp(resp);
    }

    private static void shareToFriendsAndComeBack() {
        // Each call opens a new goods page and a new sheet.
        shareSheet(goods()).findViewById(R.id.weixin_layout).performClick();
        wechatAnswersOk();
    }

    /**
     * Reads user 1001's star-drill count from the backend's state, failing when that user is
     * missing.
     */
    private static long jifen() {
        for (JsonElement e : Backend.start().state().root().getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            if (u.get("userid").getAsString().equals("1001")) {
                return u.get("jifen").getAsLong();
            }
        }
        throw new AssertionError();
    }

    @Test
    public void goodsPosterGoesToWechatFriendsAndTheRewardFollows() {
        // The reward later in this test comes from wechatAnswersOk; theShareRewardComesOncePerDay
        // gets the same reward with this flag left false.
        Platform.shareSucceeds = true;
        GoodsDetailsActivity goods = goods();
        RoomShareDialog sheet = shareSheet(goods);
        assertEquals("海南贵妃芒 3kg", ((TextView) sheet.findViewById(R.id.shopTitleView)).getText().toString());

        sheet.findViewById(R.id.weixin_layout).performClick();
        // The sheet closes as soon as a target is tapped.
        assertFalse(sheet.isShowing());
        Platform.ShareParams params = shared(Wechat.NAME);
        // A friends share is a poster image: the file at getImagePath must have content, and the
        // mini-program path names goods 5011.
        assertEquals(Platform.SHARE_IMAGE, params.getShareType());
        assertEquals("海南贵妃芒 3kg", params.getTitle());
        assertEquals("pages/goods/goods?goodsid=5011", params.getWxPath());
        File poster = new File(params.getImagePath());
        assertTrue(poster.getPath(), poster.length() > 0);

        // WeChat comes back through WXEntryActivity; the goods page then asks for the share reward
        long before = jifen();
        // jifen is read just before the reply, so the +10 is measured from the actual starting
        // value.
        wechatAnswersOk();
        Backend.await(() -> "分享成功，获得10星钻".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before + 10, jifen());
    }

    @Test
    public void miniProgramAndMomentsShares() {
        RoomShareDialog sheet = shareSheet(goods());
        // The mini-program share also goes to the Wechat platform; only the share type
        // SHARE_WXMINIPROGRAM tells it apart.
        sheet.findViewById(R.id.applet_layout).performClick();
        Platform.ShareParams applet = shared(Wechat.NAME);
        assertEquals(Platform.SHARE_WXMINIPROGRAM, applet.getShareType());
        assertEquals("pages/goods/goods?goodsid=5011", applet.getWxPath());
        assertTrue(new File(applet.getImagePath()).length() > 0);
        // no share client answers here: the stand-in reports a failure
        Backend.await(() -> "分享失败".equals(ShadowToast.getTextOfLatestToast()));

        ShadowToast.reset();
        sheet = shareSheet(goods());
        sheet.findViewById(R.id.moment_layout).performClick();
        assertEquals(Platform.SHARE_IMAGE, shared(WechatMoments.NAME).getShareType());
        // Moments gets a link through setUrl besides the image.
        assertEquals("https://live.shop.example/", shared(WechatMoments.NAME).getUrl());
    }

    @Test
    public void withoutWechatNothingIsShared() {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).deletePackage("com.tencent.mm");
        // The Moments platform's last ShareParams is kept before the tap; since share() stores
        // whatever params it is given, assertSame holds only if no share was made.
        Platform before = ShareSDK.getPlatform(WechatMoments.NAME);
        Platform.ShareParams last = before.getLastShared();
        shareSheet(goods()).findViewById(R.id.moment_layout).performClick();
        assertEquals("请安装微信客户端", ShadowToast.getTextOfLatestToast());
        assertSame(last, before.getLastShared());
    }

    @Test
    public void theShareRewardComesOncePerDay() {
        // The second share gets 今日分享奖励已领取, and jifen rises by 10 only once.
        long before = jifen();
        shareToFriendsAndComeBack();
        Backend.await(() -> "分享成功，获得10星钻".equals(ShadowToast.getTextOfLatestToast()));
        shareToFriendsAndComeBack();
        Backend.await(() -> "今日分享奖励已领取".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before + 10, jifen());
    }

    @Test
    public void roomPosterFromTheAnchorsNoticeScreen() {
        // Logged in as the anchor, whose notice screen for room 3001 has the share button.
        Backend.loginAnchor();
        CreateNoticeLiveResultActivity notice = Robolectric.buildActivity(CreateNoticeLiveResultActivity.class,
                new Intent().putExtra("roomid", "3001")).setup().get();
        TextView room = notice.findViewById(R.id.live_room_view);
        // Waiting for the room title ensures the room's data has arrived before the share button
        // is pressed.
        Backend.await(() -> room.getText().toString().equals("下午场：好物秒杀"));
        notice.findViewById(R.id.share_image_view).performClick();
        RoomShareDialog sheet = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof RoomShareDialog) {
                sheet = (RoomShareDialog) d;
            }
        }
        assertEquals("主播小红", ((TextView) sheet.findViewById(R.id.live_name_view)).getText().toString());
        assertEquals("888001", ((TextView) sheet.findViewById(R.id.numidTv)).getText().toString());
        Backend.await(() -> !ShadowDialog.getLatestDialog().isShowing());

        sheet.findViewById(R.id.moment_layout).performClick();
        Platform.ShareParams params = shared(WechatMoments.NAME);
        assertEquals(Platform.SHARE_IMAGE, params.getShareType());
        // The room poster is also written to a file with content.
        assertTrue(new File(params.getImagePath()).length() > 0);
    }
}

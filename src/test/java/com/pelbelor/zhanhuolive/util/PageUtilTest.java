/*
 * Follows links through PageUtil.goNextPage from a started MainActivity and checks, through
 * Robolectric's record of started activities, which screen each link opens and with which extras.
 * Web links are followed one step further: the H5 screen is opened with the resulting intent, and
 * the address its WebView loaded is taken apart and also requested over HTTP. setUp logs in and
 * drains the main screen's own starts first, because follow() reads only the next queued intent
 * and could otherwise see one of those. The guest cases come last, after the stored user is
 * removed in the middle of a test.
 */
package com.pelbelor.zhanhuolive.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.pelbelor.zhanhuolive.Backend;
import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.Screens;
import com.pelbelor.zhanhuolive.ui.activity.ClassListaOneActivity;
import com.pelbelor.zhanhuolive.ui.activity.ClassTypeActivity;
import com.pelbelor.zhanhuolive.ui.activity.GoodsDetailsActivity;
import com.pelbelor.zhanhuolive.ui.activity.MainActivity;
import com.pelbelor.zhanhuolive.ui.activity.ShopHomepageActivity;
import com.pelbelor.zhanhuolive.ui.activity.X5WebActivity;
import com.pelbelor.zhanhuolive.ui.activity.live.CreateNoticeLiveResultActivity;
import com.pelbelor.zhanhuolive.ui.activity.live.PlayBackActivity;
import com.pelbelor.zhanhuolive.ui.activity.live.PlayBlackDetailActivity;
import com.pelbelor.zhanhuolive.ui.activity.live.PullLiveIndexActivity;
import com.pelbelor.zhanhuolive.ui.activity.live.push.PushLiveActivity;
import com.pelbelor.zhanhuolive.ui.activity.login.LoginActivity;
import com.pelbelor.zhanhuolive.ui.activity.login.SettingActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.concurrent.TimeUnit;

/** In-app links (app:// names and http pages) followed from the main screen, and the H5 screen they open. */
@RunWith(RobolectricTestRunner.class)
public class PageUtilTest {
    /**
     * The screen every link is followed from, opened anew for each test in setUp.
     */
    private MainActivity main;

    @Rule
    public final Screens screens = new Screens();

    @Before
    public void setUp() {
        // Logged in before MainActivity opens, so links are routed for user 1001; the guest test
        // later undoes this with removeUser.
        Backend.start();
        Backend.login();
        main = screens.open(MainActivity.class, new Intent());
        // getNextStartedActivity removes each intent it returns, so looping until null empties the
        // queue; without this, follow() could return something the main screen started by itself.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drop what the main screen started itself
        }
    }

    /**
     * Returns the next queued intent, or null when goNextPage started nothing right away; a start
     * that comes only after a backend answer (GoodsList) stays queued for the caller to wait for.
     */
    private Intent follow(String url) {
        PageUtil.goNextPage(main, url);
        return shadowOf(main).getNextStartedActivity();
    }

    /**
     * The key "flag" is read as an int (-1 when absent) and turned into text, so "0" matches an
     * extra of 0; every other key is read as a String, so a null value asserts the extra is
     * missing. A null intent ends in a NullPointerException at getComponent.
     */
    private static void assertOpens(Class<?> screen, String key, String value, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(value, key.equals("flag") ? String.valueOf(intent.getIntExtra(key, -1)) : intent.getStringExtra(key));
    }

    /**
     * Signum 1 makes BigInteger read the digest as unsigned, and %032x restores leading zeros: a
     * digest starting with byte 0x0a gives "0a…", not "a…".
     */
    private static String md5(String s) throws Exception {
        byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, d));
    }

    @Test
    public void webLinkOpensH5ScreenThroughSignedLoginHop() throws Exception {
        String page = "http://127.0.0.1:" + Backend.port() + "/h5/activity618";
        Intent intent = follow(page);
        assertEquals(X5WebActivity.class.getName(), intent.getComponent().getClassName());

        // Opening X5WebActivity with the exact intent the link produced checks that its weburl
        // extra is what the WebView loads.
        X5WebActivity web = screens.open(X5WebActivity.class, intent);
        WebView view = web.findViewById(R.id.mWebView);
        String loaded = shadowOf(view).getLastLoadedUrl();
        assertEquals(intent.getStringExtra("weburl"), loaded);
        Uri hop = Uri.parse(loaded);
        // The WebView loads the login hop on the R.string.IP server, not the page itself;
        // everything before '?' must be the hop's path.
        assertEquals(main.getString(R.string.IP) + "index.php/UserM/AppLogin/index", loaded.substring(0, loaded.indexOf('?')));
        assertEquals("checklogin", hop.getQueryParameter("action"));
        assertEquals("1001", hop.getQueryParameter("userid"));
        // The sign is recomputed from the hop's own timestamp, so the check does not depend on
        // when the link was followed; the fields are joined in alphabetical key order.
        String t = hop.getQueryParameter("timestamp");
        assertEquals(md5("action=checklogin&clienttype=2&timestamp=" + t + "&usercode=c1001&userid=1001&|YOUR_SIGN_SECRET|t1001"),
                hop.getQueryParameter("sign"));
        // jumpurl carries the original page unchanged, which is where the hop redirects below.
        assertEquals(page, hop.getQueryParameter("jumpurl"));

        // The stand-in answers the hop with the page itself.
        HttpURLConnection c = (HttpURLConnection) new URL(loaded).openConnection();
        // Redirects are not followed, so the 302 status and its Location header can be read
        // instead of the page's body.
        c.setInstanceFollowRedirects(false);
        assertEquals(302, c.getResponseCode());
        assertEquals(page, c.getHeaderField("Location"));

        // An app:// link inside the page is routed by the app: CloseWebView closes the H5 screen.
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "app://CloseWebView"));
        // Closing shows up as isFinishing, which becomes true once finish() has been called.
        assertTrue(web.isFinishing());
    }

    @Test
    public void appNamesOpenTheirScreens() {
        // These five names all reopen MainActivity and differ only in the int flag, which is not
        // in name order: LiveRoomList is 2 and ShopIndex is 1.
        assertOpens(MainActivity.class, "flag", "0", follow("app://HomeIndex"));
        assertOpens(MainActivity.class, "flag", "2", follow("app://LiveRoomList"));
        assertOpens(MainActivity.class, "flag", "1", follow("app://ShopIndex"));
        assertOpens(MainActivity.class, "flag", "4", follow("app://UserIndex"));
        assertOpens(MainActivity.class, "flag", "5", follow("app://LiveCenter"));
        assertOpens(ShopHomepageActivity.class, "liveid", "2002", follow("app://ShopDetails=2002"));
        assertOpens(GoodsDetailsActivity.class, "goodsid", "5009", follow("app://GoodsDetails=5009"));
        // With two values after '=', joined by '&', the second one becomes the liveid extra (2001
        // here).
        assertOpens(GoodsDetailsActivity.class, "liveid", "2001", follow("app://GoodsDetails=5001&2001"));
        assertOpens(ClassTypeActivity.class, "tag", "ticket", follow("app://GoodsTicketList=ticket"));
        // A null expected value asserts that the tag extra is absent, since getStringExtra gives
        // null for a missing key.
        assertOpens(ClassListaOneActivity.class, "tag", null, follow("app://GoodsClass"));
        assertOpens(PullLiveIndexActivity.class, "roomid", "3002", follow("app://LiveRoomDetails=3002"));
        assertOpens(PushLiveActivity.class, "roomid", "3001", follow("app://MyLiveRoomDetails=3001"));
        assertOpens(SettingActivity.class, "tag", null, follow("app://UserSetting"));
        assertOpens(PlayBlackDetailActivity.class, "roomid", "3006", follow("app://LiveRoomHistory=3006"));
        assertOpens(PlayBackActivity.class, "liveid", "2001", follow("app://LiveHistoryList=2001"));
        assertOpens(CreateNoticeLiveResultActivity.class, "roomid", "3004", follow("app://MyLiveRoomBegin=3004"));

        // GoodsList asks the backend for the class first and opens its goods list with the class name.
        assertNull(follow("app://GoodsList=101"));
        // GoodsList started nothing at once (follow returned null); its screen is started only
        // after the backend answers, so the test waits until an intent is queued, and peek leaves
        // it for the next line to take.
        Backend.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent list = shadowOf(main).getNextStartedActivity();
        assertOpens(ClassTypeActivity.class, "classname", "翡翠手镯", list);
        // firstClassid 10 is not in the link; it comes from the backend's answer for class 101.
        assertEquals("10", list.getStringExtra("firstClassid"));
        assertEquals("101", list.getStringExtra("classid"));
    }

    @Test
    public void unknownEmptyAndHashLinksDoNothingAndGuestsAreSentToLogin() {
        // Both an unknown name and LiveGoods start nothing, and follow returns null.
        assertNull(follow("app://NoSuchPage=1"));
        assertNull(follow("app://LiveGoods"));
        // Empty, null and a lone "#" start nothing, while a "#" fragment inside an http link still
        // opens the H5 screen.
        assertNull(follow(""));
        assertNull(follow(null));
        assertNull(follow("#"));
        assertEquals(X5WebActivity.class.getName(),
                follow("http://127.0.0.1:" + Backend.port() + "/h5/a#top").getComponent().getClassName());
        // An ftp link starts nothing.
        assertNull(follow("ftp://127.0.0.1/file"));
        // A class the backend does not know opens nothing.
        assertNull(follow("app://GoodsList=999"));
        // A refusal leaves nothing to wait for, so the backend gets about a second (20 rounds of
        // idling the main looper for 50 ms and sleeping 50 ms) before the test asserts that
        // nothing was started.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            sleep();
        }
        assertNull(shadowOf(main).getNextStartedActivity());

        // From here on the links are followed as a guest.
        SpUserUtil.getInstance().removeUser();
        // UserIndex and both live-room links send a guest to LoginActivity, with no tag extra.
        assertOpens(LoginActivity.class, "tag", null, follow("app://UserIndex"));
        assertOpens(LoginActivity.class, "tag", null, follow("app://LiveRoomDetails=3002"));
        assertOpens(LoginActivity.class, "tag", null, follow("app://LiveRoomHistory=3006"));
        // A guest's web link still opens the H5 screen, but its hop uses action checkclient and
        // carries no userid.
        Uri hop = Uri.parse(follow("https://example.invalid/page").getStringExtra("weburl"));
        assertEquals("checkclient", hop.getQueryParameter("action"));
        assertNull(hop.getQueryParameter("userid"));
        assertEquals("https://example.invalid/page", hop.getQueryParameter("jumpurl"));
    }

    /**
     * Always waits 50 ms; an interruption becomes an AssertionError, so the test fails instead of
     * going on after a shorter wait.
     */
    private static void sleep() {
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}

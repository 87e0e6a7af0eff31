/*
 * Drives the anchor centre under Robolectric against the in-process Backend. setUp resets the
 * backend and runs the splash screen so the sys_link config is cached. openAnchorCentre then sets
 * the show-anchor flag and opens MainActivity with flag 5. Each test logs a user in before opening
 * the centre, waits for the asynchronous stats, and reads views through text and tool. Both
 * helpers use the main and page fields that openAnchorCentre sets, so it must run first. tool
 * consumes one started activity per call, so each tap has to be followed by its own read.
 */
package com.pelbelor.zhanhuolive.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.pelbelor.zhanhuolive.Backend.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.google.gson.JsonElement;
import com.pelbelor.zhanhuolive.Backend;
import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.Screens;
import com.pelbelor.zhanhuolive.bean.LinkBean;
import com.pelbelor.zhanhuolive.ui.activity.MainActivity;
import com.pelbelor.zhanhuolive.ui.activity.SplashActivity;
import com.pelbelor.zhanhuolive.ui.activity.X5WebActivity;
import com.pelbelor.zhanhuolive.util.SpLiveConfigsUtil;
import com.pelbelor.zhanhuolive.util.SpUserUtil;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** The anchor centre (main screen, flag 5): stats, invite code, its web tools, and the switch back to mine. */
@RunWith(RobolectricTestRunner.class)
public class AnchorFragmentTest {
    private MainActivity main;
    private View page;

    @Rule
    public final Screens screens = new Screens();

    @Before
    public void setUp() {
        // The backend is reset before the splash runs, so the links it caches come from the state
        // this test starts with.
        Backend.fresh();
        // The web links are cached by the splash screen, as at every start.
        SplashActivity splash = screens.startThroughSplash();
        // Fails fast here if the links the tool checks rely on were not cached, instead of failing
        // later in a less obvious place.
        assertTrue(SpLiveConfigsUtil.getInstance().getObject("sys_link", LinkBean.class) != null);
        // Drains the splash's own launch of the next screen, so later getNextStartedActivity calls
        // see only what the anchor page starts.
        shadowOf(splash).getNextStartedActivity();
    }

    /** The main screen opened on the anchor centre, as PageUtil.gotAnchor does. */
    private void openAnchorCentre() {
        // The flag is set before MainActivity is created, so the screen is built with the anchor
        // centre; the switch test later checks that it is cleared.
        SpUserUtil.getInstance().setShowAnchor(true);
        main = screens.open(MainActivity.class, new Intent().putExtra("flag", 5));
        // Takes the first fragment as the anchor page, which relies on flag 5 making it the first
        // one added.
        page = main.getSupportFragmentManager().getFragments().get(0).getView();
    }


    private String text(int id) {
        // Casts without checking, so the id must be a TextView on this page; an id that is not on
        // the page gives a NullPointerException.
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** Taps a tool and returns the page its H5 screen loads, past the login hop. */
    private String tool(int id) {
        // Runs queued main-thread work first, so the tapped view's listener and data are in place.
        ShadowLooper.idleMainLooper();
        page.findViewById(id).performClick();
        // If the tap started nothing, web is null and the next line throws.
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(X5WebActivity.class.getName(), web.getComponent().getClassName());
        // The weburl extra is a login hop, not the tool page: its query carries the user id and
        // the real target in jumpurl.
        Uri hop = Uri.parse(web.getStringExtra("weburl"));
        assertEquals("1002", hop.getQueryParameter("userid"));
        // Strips the backend's base URL down to a path. For example, a jumpurl of baseUrl followed
        // by h5/livedata becomes /h5/livedata, which is why the replacement is a slash and not
        // nothing.
        return hop.getQueryParameter("jumpurl").replace(Backend.start().baseUrl(), "/");
    }

    @Test
    public void anchorCentreShowsStatsCopiesInviteCodeAndOpensTools() {
        Backend.loginAnchor();
        openAnchorCentre();
        // The stats load asynchronously, and a non-empty anchor name is taken as the sign that the
        // panel has been filled.
        waitFor(() -> text(R.id.anchor_name_view).length() > 0);
        assertEquals("主播小红", text(R.id.anchor_name_view));
        // The view shows the code plus a copy label, while the clipboard below receives only the
        // code.
        assertEquals("888001 复制", text(R.id.yqm_text_view));
        assertEquals("36.50", text(R.id.jrygyj_view));
        assertEquals("1280.00", text(R.id.ljygyj_view));
        assertEquals("320", text(R.id.xz_view));
        assertEquals("25600.00", text(R.id.ljyj_view));
        assertEquals("3", text(R.id.gz_fs_view));
        assertEquals("1", text(R.id.tg_zb_view));
        assertEquals("2", text(R.id.letter_num_view));
        assertEquals(2, ((BGABanner) page.findViewById(R.id.ad_view)).getItemCount());

        page.findViewById(R.id.yqm_text_view).performClick();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("888001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功,邀请码：888001", ShadowToast.getTextOfLatestToast());

        // Each call consumes its own started intent, so the five tool checks do not see each
        // other's launches.
        assertEquals("/h5/livedata", tool(R.id.live_data_layout));
        assertEquals("/h5/liveshoporders", tool(R.id.fx_order_layout));
        assertEquals("/h5/livemyinvite", tool(R.id.tg_zb_layout));
        assertEquals("/h5/agenturl", tool(R.id.open_service_view));
        assertEquals("/h5/liveroomhistory", tool(R.id.huifang));
        // 私信 goes to the news tab.
        ShadowLooper.idleMainLooper();
        page.findViewById(R.id.private_letter_layout).performClick();
        // The -1 default makes a missing flag extra fail the check instead of passing by chance.
        assertEquals(3, shadowOf(main).getNextStartedActivity().getIntExtra("flag", -1));
    }

    @Test
    public void offlineAgentsOpenTheirOwnServicePageAndTheSwitchGoesBackToMine() {
        // Changes the backend state before login, so shop 2001 already has agenttype 1 when the
        // centre loads. The lambda returns null because no result is needed.
        Backend.start().state().with(root -> {
            for (JsonElement e : root.getAsJsonArray("shops")) {
                if (e.getAsJsonObject().get("liveid").getAsString().equals("2001")) {
                    e.getAsJsonObject().addProperty("agenttype", "1");
                }
            }
            return null;
        });
        Backend.loginAnchor();
        openAnchorCentre();
        waitFor(() -> text(R.id.anchor_name_view).length() > 0);
        // The same service button that led to /h5/agenturl in the first test now leads elsewhere,
        // so the target follows agenttype.
        assertEquals("/h5/offlineagent", tool(R.id.open_service_view));

        // Idling before and after the switch tap lets the fragment swap finish before visibility
        // is read.
        ShadowLooper.idleMainLooper();
        page.findViewById(R.id.change_layout).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(SpUserUtil.getInstance().getShowAnchor());
        assertEquals(View.VISIBLE, main.findViewById(R.id.tab_mine).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.tab_anchor).getVisibility());
        boolean mineShown = false;
        // Several fragments can be attached after the switch, so the mine page is found by type
        // and visibility rather than by index.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            mineShown |= f instanceof MineFragment && !f.isHidden();
        }
        assertTrue(mineShown);
    }

    @Test
    public void aUserWhoIsNoAnchorIsToldTheCentreIsLocked() {
        // A plain login rather than loginAnchor, so the centre has no anchor data to show.
        Backend.login();
        openAnchorCentre();
        // There is no positive condition to wait for here. The test lets about one second pass, 20
        // rounds of 50 ms looper time plus 50 ms real sleep, before checking that the page stayed
        // empty.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // An interrupt is turned into a test failure instead of being swallowed.
                throw new AssertionError(e);
            }
        }
        assertEquals("", text(R.id.anchor_name_view));
        page.findViewById(R.id.create_live_layout).performClick();
        assertEquals("您的主播已锁定", ShadowToast.getTextOfLatestToast());
        // The locked centre only shows a toast and starts no screen.
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }
}

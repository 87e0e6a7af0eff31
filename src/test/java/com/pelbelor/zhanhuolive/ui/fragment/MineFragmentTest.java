/*
 * Robolectric tests of the mine tab on the main screen, run against a local Backend that is reset
 * before each test. setUp first goes through the splash screen so the web links are cached,
 * because the account and menu taps build their web pages from those links. openMine keeps the
 * activity controller, which lets a test recreate the screen. It also keeps the tab's root view,
 * which the text, signStrip, tapDay and menuRow helpers read. webPage unwraps the login hop of a
 * started X5WebActivity down to a path. signIns and user read the backend's JSON state directly,
 * so tests can check what a tap changed on the server side.
 */
package com.pelbelor.zhanhuolive.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.pelbelor.zhanhuolive.Backend.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelbelor.zhanhuolive.Backend;
import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.Screens;
import com.pelbelor.zhanhuolive.bean.LinkBean;
import com.pelbelor.zhanhuolive.ui.activity.MainActivity;
import com.pelbelor.zhanhuolive.ui.activity.SplashActivity;
import com.pelbelor.zhanhuolive.ui.activity.X5WebActivity;
import com.pelbelor.zhanhuolive.ui.activity.login.SettingActivity;
import com.pelbelor.zhanhuolive.util.SpLiveConfigsUtil;
import com.pelbelor.zhanhuolive.util.SpUserUtil;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.concurrent.TimeUnit;

import stubs.server.Users;

/** The mine tab (main screen, flag 4), its daily sign-in, its web pages and the switch to the anchor centre. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    /**
     * Kept so theSignInDialogIsRestoredWithTheScreenAndThenOnlyCloses can recreate the activity.
     * main must be fetched again after that.
     */
    private ActivityController<MainActivity> mainScreen;
    private MainActivity main;
    private View page;

    @Rule
    public final Screens screens = new Screens();

    @Before
    public void setUp() {
        Backend.fresh();
        SpUserUtil.getInstance().setShowAnchor(false);
        // The web links are cached by the splash screen, as at every start.
        SplashActivity splash = screens.startThroughSplash();
        // If sys_link were not cached, the account taps below would have no URLs to open.
        assertTrue(SpLiveConfigsUtil.getInstance().getObject("sys_link", LinkBean.class) != null);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    /** The main screen opened on its mine tab, as PageUtil.goMine does; waits for the user centre. */
    private void openMine() {
        mainScreen = screens.start(MainActivity.class, new Intent().putExtra("flag", 4));
        main = mainScreen.get();
        // The mine fragment is the first fragment right after MainActivity starts with flag 4.
        page = main.getSupportFragmentManager().getFragments().get(0).getView();
        // The user centre is loaded once the name is filled in and the seven-day strip has an
        // adapter.
        waitFor(() -> text(R.id.mineNameID).length() > 0 && signStrip().getAdapter() != null);
    }


    private String text(int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private RecyclerView signStrip() {
        return page.findViewById(R.id.mineQianRecyclerViewID);
    }

    private void tapDay(int i) {
        // The strip has no view holders until the looper runs its layout pass.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        signStrip().findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.qianBt).performClick();
    }

    private View menuRow(int i) {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // Row indexes follow the menu adapter's order: row 1 is the ticket row, row 5 is help and
        // row 6 is the personal settings row.
        return ((RecyclerView) page.findViewById(R.id.mineRecyclerViewID)).findViewHolderForAdapterPosition(i).itemView;
    }

    /** The page the H5 screen started by the last tap loads, past the login hop. */
    private String webPage() {
        ShadowLooper.idleMainLooper();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(X5WebActivity.class.getName(), web.getComponent().getClassName());
        // weburl is a checklogin hop, and the page actually wanted is in its jumpurl parameter.
        Uri hop = Uri.parse(web.getStringExtra("weburl"));
        assertEquals("checklogin", hop.getQueryParameter("action"));
        // Removes the backend's base URL, so a jumpurl of baseUrl followed by h5/accurl compares
        // as /h5/accurl.
        return hop.getQueryParameter("jumpurl").replace(Backend.start().baseUrl(), "/");
    }

    private static JsonObject user(JsonObject root, String userid) {
        return Users.find(root, userid);
    }

    private static int signIns(String userid) {
        // Counts the signIns rows inside state().with, so the count is taken against one
        // consistent snapshot of the backend state.
        return Backend.start().state().with(root -> {
            int n = 0;
            for (JsonElement e : root.getAsJsonArray("signIns")) {
                n += e.getAsJsonObject().get("userid").getAsString().equals(userid) ? 1 : 0;
            }
            return n;
        });
    }

    private DialogFragment qianDialog() {
        // Idling first lets pending fragment transactions commit before the lookup.
        ShadowLooper.idleMainLooper();
        Fragment f = main.getSupportFragmentManager().findFragmentByTag("dialog");
        // A dialog that is being removed counts as gone, so a wait for its dismissal ends as soon
        // as it starts to close.
        return f == null || f.isRemoving() ? null : (DialogFragment) f;
    }

    @Test
    public void mineShowsUserBalancePointsOrderBadgesBannerAndMenu() {
        Backend.login();
        openMine();
        assertEquals("小明", text(R.id.mineNameID));
        assertEquals("500.00", text(R.id.mineYUErID));
        assertEquals("120", text(R.id.mineXingID));
        // The order badges: 1 waiting for payment and 2 waiting for shipping. The receive and
        // after-sale badges are hidden.
        assertEquals("1", text(R.id.mineDaiFuTvID));
        assertEquals("2", text(R.id.mineDaiFaTvID));
        assertEquals(View.GONE, page.findViewById(R.id.mineDaiShouTvID).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.mineDaiPinTvID).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.mineShouHouTvID).getVisibility());
        BGABanner banner = page.findViewById(R.id.mineBannerID);
        assertEquals(1, banner.getItemCount());
        RecyclerView menu = page.findViewById(R.id.mineRecyclerViewID);
        assertEquals(7, menu.getAdapter().getItemCount());
        assertEquals("个人设置", ((TextView) menuRow(6).findViewById(R.id.mTypeTV)).getText().toString());
        assertEquals(View.GONE, menuRow(1).findViewById(R.id.mAmount).getVisibility());

        banner.getItemView(0).performClick();
        assertEquals("/h5/invitefriends", webPage());
        menuRow(6).findViewById(R.id.mLayoutType).performClick();
        assertEquals(SettingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
    @Test
    public void signInForTheDayShowsThePointsWonOnce() {
        Backend.login();
        openMine();
        assertEquals(7, signStrip().getAdapter().getItemCount());
        tapDay(0);
        waitFor(() -> qianDialog() != null && qianDialog().getView() != null);
        View dialog = qianDialog().getView();
        assertEquals("5", ((TextView) dialog.findViewById(R.id.qainLeft)).getText().toString());
        assertEquals("10", ((TextView) dialog.findViewById(R.id.qainRight)).getText().toString());
        assertEquals(1, signIns("1001"));
        assertEquals("125", Backend.start().state().with(root -> user(root, "1001").get("jifen").getAsString()));

        dialog.findViewById(R.id.lingBt).performClick();
        waitFor(() -> qianDialog() == null && "125".equals(text(R.id.mineXingID)));
        // Signed today: another tap is refused without asking the backend.
        waitFor(() -> signStrip().getAdapter() != null);
        tapDay(1);
        assertEquals("今日已签到", ShadowToast.getTextOfLatestToast());
        assertEquals(1, signIns("1001"));
    }

    @Test
    public void theSignInDialogIsRestoredWithTheScreenAndThenOnlyCloses() {
        Backend.login();
        openMine();
        tapDay(0);
        waitFor(() -> qianDialog() != null && qianDialog().getView() != null);
        // recreated, as after a turn of the phone, with the dialog open
        mainScreen.recreate();
        // recreate builds a new MainActivity instance, so the old reference would point at the
        // destroyed one.
        main = mainScreen.get();
        waitFor(() -> qianDialog() != null && qianDialog().getView() != null);
        View dialog = qianDialog().getView();
        assertEquals("5", ((TextView) dialog.findViewById(R.id.qainLeft)).getText().toString());
        assertEquals("10", ((TextView) dialog.findViewById(R.id.qainRight)).getText().toString());
        dialog.findViewById(R.id.lingBt).performClick();
        waitFor(() -> qianDialog() == null);
    }

    @Test
    public void aStreakAcceptsOnlyTodaysCell() {
        // Signed the two days before: today is the third cell, worth the third reward.
        Backend.start().state().with(root -> {
            JsonArray rows = root.getAsJsonArray("signIns");
            for (int d = 1; d <= 2; d++) {
                JsonObject row = new JsonObject();
                row.addProperty("userid", "1001");
                row.addProperty("date", LocalDate.now().minusDays(d).toString());
                rows.add(row);
            }
            return null;
        });
        Backend.login();
        openMine();
        // Cells 0 and 3 are not today's cell, which is cell 2 after a two-day streak.
        tapDay(0);
        tapDay(3);
        // Runs the looper and sleeps in 20 steps of about 100 ms each, giving any backend call
        // from the two taps about two seconds to answer before the test checks that nothing
        // happened.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertNull(qianDialog());
        // Only the two seeded rows exist, so neither wrong tap reached the backend.
        assertEquals(2, signIns("1001"));
        tapDay(2);
        waitFor(() -> qianDialog() != null && qianDialog().getView() != null);
        // The third cell gives 10 points, where the first cell of a fresh streak gave 5.
        assertEquals("10", ((TextView) qianDialog().getView().findViewById(R.id.qainLeft)).getText().toString());
        assertEquals(3, signIns("1001"));
    }

    @Test
    public void accountPagesOpenAsWebPagesFromTheCachedLinks() {
        Backend.login();
        openMine();
        page.findViewById(R.id.mineYUErRID).performClick();
        assertEquals("/h5/accurl", webPage());
        // Running the looper between taps lets each click be accepted before the next one.
        ShadowLooper.idleMainLooper();
        page.findViewById(R.id.mineXingRID).performClick();
        assertEquals("/h5/jifenurl", webPage());
        ShadowLooper.idleMainLooper();
        page.findViewById(R.id.mineDaiFuID).performClick();
        assertEquals("/h5/shoporders?status=0", webPage());
        ShadowLooper.idleMainLooper();
        page.findViewById(R.id.mineShouHouID).performClick();
        assertEquals("/h5/shopaftersale", webPage());
        menuRow(1).findViewById(R.id.mLayoutType).performClick();
        assertEquals("/h5/userticket", webPage());
        menuRow(5).findViewById(R.id.mLayoutType).performClick();
        assertEquals("/h5/helpurl", webPage());

        // Back from a web page, mine shows what changed there.
        ShadowLooper.idleMainLooper();
        page.findViewById(R.id.mineYUErRID).performClick();
        ShadowLooper.idleMainLooper();
        // Keeps the web page's intent so its result can be sent back to main below.
        Intent web = shadowOf(main).getNextStartedActivity();
        Backend.start().state().with(root -> {
            user(root, "1001").addProperty("acc", "450.00");
            return null;
        });
        // A RESULT_OK from the web page makes the mine tab fetch the user again, so the balance
        // changed on the backend, 450.00, shows up.
        shadowOf(main).receiveResult(web, Activity.RESULT_OK, null);
        waitFor(() -> "450.00".equals(text(R.id.mineYUErID)));
    }

    @Test
    public void switchOpensTheAnchorCentreForAnAnchorElseTheApplicationPage() {
        Backend.login();
        openMine();
        page.findViewById(R.id.mieQieID).performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals("/h5/liveapply", webPage());
        // A user who is not an anchor gets the application page, and the anchor setting stays off.
        assertFalse(SpUserUtil.getInstance().getShowAnchor());

        Backend.loginAnchor();
        // After logging in as an anchor, the screen is opened again so the mine tab reads the new
        // user.
        openMine();
        page.findViewById(R.id.mieQieID).performClick();
        waitFor(() -> main.findViewById(R.id.tab_anchor).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, main.findViewById(R.id.tab_mine).getVisibility());
        assertTrue(main.findViewById(R.id.tab_anchor).isSelected());
        assertTrue(SpUserUtil.getInstance().getShowAnchor());
        boolean anchorShown = false;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Passes if any AnchorFragment in the manager is not hidden.
            anchorShown |= f instanceof AnchorFragment && !f.isHidden();
        }
        assertTrue(anchorShown);
    }
}

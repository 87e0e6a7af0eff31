package com.pelbelor.zhanhuolive.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.pelbelor.zhanhuolive.Backend;
import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.ui.fragment.AnchorFragment;
import com.pelbelor.zhanhuolive.ui.fragment.HomeOneFragment;
import com.pelbelor.zhanhuolive.ui.fragment.HomeThreeFragment;
import com.pelbelor.zhanhuolive.ui.fragment.HomeTwoFragment;
import com.pelbelor.zhanhuolive.ui.fragment.MallFragment;
import com.pelbelor.zhanhuolive.ui.fragment.MineFragment;
import com.pelbelor.zhanhuolive.util.PageUtil;
import com.pelbelor.zhanhuolive.util.SpUserUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/** The main screen's tabs, from its bottom bar and from PageUtil's jumps. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    private final List<ActivityController<MainActivity>> opened = new ArrayList<>();

    @Before
    public void setUp() {
        Backend.start();
        Backend.login();
        SpUserUtil.getInstance().setShowAnchor(false);
        open(new Intent());
    }

    private void open(Intent intent) {
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        opened.add(controller);
        main = controller.get();
    }

    /** Closes the main screens the test opened, so their EventBus subscriptions end with it. */
    @After
    public void tearDown() {
        for (ActivityController<MainActivity> c : opened) {
            c.pause().stop().destroy();
        }
    }

    /** The one tab fragment not hidden. */
    private Fragment shown() {
        Fragment shown = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (!f.isHidden()) {
                assertTrue("two fragments shown", shown == null);
                shown = f;
            }
        }
        return shown;
    }

    private void tap(int id) {
        main.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Runs a PageUtil jump from the main screen and hands the intent it starts back to it (singleTask). */
    private Intent jump(Consumer<MainActivity> go) {
        go.accept(main);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        controller.newIntent(next);
        ShadowLooper.idleMainLooper();
        return next;
    }

    @Test
    public void bottomBarAndPageUtilSwitchTabs() {
        assertTrue(shown() instanceof HomeTwoFragment);
        assertTrue(main.findViewById(R.id.tab_home).isSelected());

        tap(R.id.tab_mall);
        assertTrue(shown() instanceof MallFragment);
        assertTrue(main.findViewById(R.id.tab_mall).isSelected());
        assertTrue(!main.findViewById(R.id.tab_home).isSelected());
        tap(R.id.tab_live);
        assertTrue(shown() instanceof HomeThreeFragment);
        tap(R.id.tab_mine);
        assertTrue(shown() instanceof MineFragment);
        assertEquals(4, MainActivity.fragmentTag);
        tap(R.id.tab_home);
        assertTrue(shown() instanceof HomeTwoFragment);

        assertEquals(1, jump(PageUtil::goMall).getIntExtra("flag", -1));
        assertTrue(shown() instanceof MallFragment);
        jump(PageUtil::goLive);
        assertTrue(shown() instanceof HomeThreeFragment);
        assertTrue(main.findViewById(R.id.tab_live).isSelected());
        jump(PageUtil::goMine);
        assertTrue(shown() instanceof MineFragment);
        jump(PageUtil::goHome);
        assertTrue(shown() instanceof HomeTwoFragment);

        assertEquals(5, jump(PageUtil::gotAnchor).getIntExtra("flag", -1));
        assertTrue(shown() instanceof AnchorFragment);
        assertTrue(SpUserUtil.getInstance().getShowAnchor());
        assertEquals(View.VISIBLE, main.findViewById(R.id.tab_anchor).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.tab_mine).getVisibility());
        assertEquals(5, MainActivity.fragmentTag);
    }

    @Test
    public void followPageTakesTheHomeTabUntilHomeIsTapped() {
        // A new intent without a flag keeps the tab shown.
        tap(R.id.tab_mall);
        controller.newIntent(new Intent(main, MainActivity.class));
        ShadowLooper.idleMainLooper();
        assertTrue(shown() instanceof MallFragment);

        // app://HomeFollow jumps to the home tab and asks it for the follow page.
        jump(m -> PageUtil.goNextPage(m, "app://HomeFollow"));
        assertTrue(shown() instanceof HomeOneFragment);
        assertTrue(main.findViewById(R.id.tab_home).isSelected());
        // Leaving and coming back by a jump keeps the follow page; tapping the home tab brings the home page.
        tap(R.id.tab_live);
        jump(PageUtil::goHome);
        assertTrue(shown() instanceof HomeOneFragment);
        tap(R.id.tab_home);
        assertTrue(shown() instanceof HomeTwoFragment);
        // The bar of an anchor shows the anchor tab instead of mine from the start.
        SpUserUtil.getInstance().setShowAnchor(true);
        open(new Intent().putExtra("flag", 5));
        assertTrue(shown() instanceof AnchorFragment);
        assertEquals(View.GONE, main.findViewById(R.id.tab_mine).getVisibility());
    }
}

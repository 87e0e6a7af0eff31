/*
 * Checks the home tab of MainActivity: banners, icon grid, ad tile, live carousel, the paged goods
 * feed, and the toast shown when the backend cannot be reached. setUp resets the backend, logs in,
 * clears the show-anchor flag, opens the main screen and keeps the first fragment's view in page
 * for the helpers. scrollToBottom, settle and next all drive the main looper clock, and next idles
 * before reading, so launches that a click posts are still caught. The failure test stops the
 * backend before opening its own screen and calls Backend.start again in finally, even when an
 * assertion fails.
 */
package com.pelbelor.zhanhuolive.ui.fragment;

import static org.junit.Assert.assertEquals;
import static com.pelbelor.zhanhuolive.Backend.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pelbelor.zhanhuolive.Backend;
import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.Screens;
import com.pelbelor.zhanhuolive.ui.activity.MainActivity;
import com.pelbelor.zhanhuolive.ui.activity.live.PullLiveIndexActivity;
import com.pelbelor.zhanhuolive.util.SpUserUtil;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** The home page (main screen, home tab). */
@RunWith(RobolectricTestRunner.class)
public class HomeTwoFragmentTest {
    private MainActivity main;
    private View page;

    @Rule
    public final Screens screens = new Screens();

    @Before
    public void setUp() {
        Backend.fresh();
        Backend.login();
        SpUserUtil.getInstance().setShowAnchor(false);
        main = screens.open(MainActivity.class, new Intent());
        // With no flag extra, the first fragment is taken to be the home page.
        page = main.getSupportFragmentManager().getFragments().get(0).getView();
    }

    private int feedSize() {
        return ((RecyclerView) page.findViewById(R.id.mallRecyclerViewID)).getAdapter().getItemCount();
    }

    /** Scrolls the page to its very bottom, as the user's swipe ends there. */
    private void scrollToBottom() {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        NestedScrollView scroll = page.findViewById(R.id.scrollView);
        // Offset is content height minus viewport height, the bottom of the page.
        scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight());
    }

    /** Lets a second of requests and timers pass. */
    private static void settle() {
        // 20 rounds of 50 ms advance the looper clock by about one second and let the same time
        // pass for real.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The first page of the live carousel. */
    private Fragment carouselPage() {
        // Carousel pages are child fragments of the home fragment. One counts only once its view
        // exists, so null means none is ready and callers wait for it.
        for (Fragment f : main.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments()) {
            if (f instanceof LeakCollectionFragment && f.getView() != null) {
                return f;
            }
        }
        return null;
    }


    private Intent next() {
        // Idling first lets clicks that post their launch run before the intent is read.
        ShadowLooper.idleMainLooper();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void homePageShowsItsSectionsAndPagesTheNewestGoods() {
        BGABanner banner = page.findViewById(R.id.homeBannerOneID);
        Backend.await(() -> banner.getItemCount() == 2 && feedSize() == 10);
        assertEquals(2, ((BGABanner) page.findViewById(R.id.homeBannerTwoID)).getItemCount());
        RecyclerView icons = page.findViewById(R.id.homeRecyclerViewTopID);
        // Eight shortcut icons in the top grid.
        assertEquals(8, icons.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, page.findViewById(R.id.ad_layout).getVisibility());
        // Five rooms on air or coming: two carousel pages of up to three, with dots.
        assertEquals(2, ((ViewPager) page.findViewById(R.id.homeviewPagerID)).getAdapter().getCount());
        // The dots show because the carousel has more than one page.
        assertEquals(View.VISIBLE, page.findViewById(R.id.homeDianID).getVisibility());
        waitFor(() -> carouselPage() != null);
        RecyclerView firstPage = carouselPage().getView().findViewById(R.id.recyclerView);
        // The first page holds three of the five rooms, and the second page holds the other two.
        assertEquals(3, firstPage.getAdapter().getItemCount());
        // Gives the page's list time to lay out holders before one is fetched.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        View mostWatched = firstPage.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("翡翠手镯捡漏专场", ((TextView) mostWatched.findViewById(R.id.zhiboName)).getText().toString());
        mostWatched.findViewById(R.id.liveCardiew).performClick();
        assertEquals("3002", next().getStringExtra("roomid"));

        // 18 feed rows: the second page brings 8, the third is empty and ends the paging, so goods
        // added later are not asked for by scrolling again.
        scrollToBottom();
        // 10 rows from the first page plus 8 from the second.
        Backend.await(() -> feedSize() == 18);
        scrollToBottom();
        // Waits out the third, empty page, so paging has ended before goods are added.
        settle();
        JsonArray goods = Backend.start().state().root().getAsJsonArray("goods");
        // Changed under the state object's monitor, so code locking the same object never sees the
        // array half changed.
        synchronized (Backend.start().state()) {
            for (int i = 0; i < 3; i++) {
                JsonObject g = goods.get(0).getAsJsonObject().deepCopy();
                // The three copies get listid 590, 591 and 592, distinct from the existing goods.
                g.addProperty("listid", "59" + i);
                goods.add(g);
            }
        }
        scrollToBottom();
        settle();
        // Still 18, so no page was requested after the empty one.
        assertEquals(18, feedSize());

        // Banner, icon, ad tile and "查看更多" follow their links.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // The first banner item links to room 3002, the same room the carousel opened.
        banner.getItemView(0).performClick();
        Intent room = next();
        assertEquals(PullLiveIndexActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("3002", room.getStringExtra("roomid"));
        icons.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.mLayoutType).performClick();
        // The icon at position 1 switches the main screen to the tab with flag 1.
        assertEquals(1, next().getIntExtra("flag", -1));
        page.findViewById(R.id.homeLeftID).performClick();
        // Both this button and the one below lead to flag 2, the live tab.
        assertEquals(2, next().getIntExtra("flag", -1));
        page.findViewById(R.id.homeLooKID).performClick();
        assertEquals(2, next().getIntExtra("flag", -1));
    }

    @Test
    public void feedSaysSoWhenTheBackendIsDown() {
        // Stopped before the screen opens, so its very first requests fail.
        Backend.start().stop();
        try {
            // Clears earlier toasts, so the latest one can only come from this screen's failed
            // requests.
            ShadowToast.reset();
            main = screens.open(MainActivity.class, new Intent());
            page = main.getSupportFragmentManager().getFragments().get(0).getView();
            Backend.await(() -> "网络连接失败，请检查网络".equals(ShadowToast.getTextOfLatestToast()));
            // A failed load leaves the feed with no rows.
            assertEquals(0, feedSize());
        } finally {
            Backend.start();
        }
    }
}

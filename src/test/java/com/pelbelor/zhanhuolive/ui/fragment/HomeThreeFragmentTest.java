/*
 * Covers the live tab of MainActivity: room lists per tab and class, the sub-class row, the class
 * drop-down and paging. openLiveTab opens the main screen with flag 2 and stores the page, tab bar
 * and room list in fields that every helper reads, so it must run first. The room list has a
 * banner row at position 0, so roomCount subtracts one and roomName shifts by one. addRooms and
 * scrollToBottom let a test change backend data mid-run and then show that paging, once ended,
 * does not ask for it.
 */
package com.pelbelor.zhanhuolive.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.pelbelor.zhanhuolive.Backend.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pelbelor.zhanhuolive.Backend;
import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.Screens;
import com.pelbelor.zhanhuolive.ui.activity.MainActivity;
import com.pelbelor.zhanhuolive.ui.activity.live.PullLiveIndexActivity;
import com.pelbelor.zhanhuolive.ui.activity.login.LoginActivity;
import com.pelbelor.zhanhuolive.util.SpUserUtil;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Live rooms by tab and class (main screen, live tab), and the class drop-down. */
@RunWith(RobolectricTestRunner.class)
public class HomeThreeFragmentTest {
    /**
     * Set by openLiveTab, together with the three fields below; all helpers read them.
     */
    private MainActivity main;
    private View page;
    private TabLayout tabs;
    private RecyclerView rooms;

    @Rule
    public final Screens screens = new Screens();

    @Before
    public void setUp() {
        Backend.fresh();
        SpUserUtil.getInstance().setShowAnchor(false);
    }

    /** The main screen opened on its live tab, as PageUtil.goLive does. */
    private void openLiveTab() {
        main = screens.open(MainActivity.class, new Intent().putExtra("flag", 2));
        // With flag 2, the first fragment is taken to be the live page.
        page = main.getSupportFragmentManager().getFragments().get(0).getView();
        tabs = page.findViewById(R.id.tablayouthome);
        rooms = page.findViewById(R.id.mallRecyclerViewID);
    }


    /** Rooms listed under the banner row. */
    private int roomCount() {
        // For example, an adapter count of 9 means 8 rooms.
        return rooms.getAdapter().getItemCount() - 1;
    }

    private String roomName(int i) {
        // Room i sits at adapter position i + 1, so room 0 is position 1. A row that is not laid
        // out gives a null holder and a NullPointerException.
        return ((TextView) rooms.findViewHolderForAdapterPosition(i + 1).itemView.findViewById(R.id.zhiboName)).getText().toString();
    }

    private void tapTab(int i, int expectedRooms) {
        // Clicking the tab's own view goes through the same path as a user's tap.
        tabs.getTabAt(i).view.performClick();
        // Loading is asynchronous, so the tap counts as done only once the list reaches the
        // expected size.
        waitFor(() -> roomCount() == expectedRooms);
    }

    private void scrollToBottom() {
        // Idling first lets pending layout finish, so the measured heights below are current.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        NestedScrollView scroll = page.findViewById(R.id.scrollView);
        // Scrolls to the largest offset, content height minus viewport height. For example,
        // content of 3000 and a viewport of 800 give 2200.
        scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight());
        // a second for the answer
        for (int i = 0; i < 20; i++) {
            // Each round advances the looper clock by 50 ms and sleeps 50 ms of real time, so
            // responses from other threads can arrive and be posted.
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Copies of an on-air room, added to the backend's rooms. */
    private static void addRooms(int n) {
        JsonObject root = Backend.start().state().root();
        // The rooms array is changed while holding the state object's monitor, so any code that
        // locks the same object never sees it half changed.
        synchronized (Backend.start().state()) {
            JsonArray list = root.getAsJsonArray("rooms");
            for (int i = 0; i < n; i++) {
                // A deep copy, so setting the new listid leaves the first room untouched. With n =
                // 3, the copies get listid 390, 391 and 392.
                JsonObject room = list.get(0).getAsJsonObject().deepCopy();
                room.addProperty("listid", "39" + i);
                list.add(room);
            }
        }
    }

    private String tabTitle(int i) {
        // Tab titles live in each tab's custom view; a tab without one would give a
        // NullPointerException here.
        return ((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.textview)).getText().toString();
    }

    @Test
    public void browseRoomsByTabSubClassAndDropDown() {
        Backend.login();
        openLiveTab();
        // Recommended first: the 8 rooms not ended, by level; classes become tabs after 关注 and 推荐.
        waitFor(() -> tabs.getTabCount() == 5 && roomCount() == 8);
        // Tabs 0 and 1 are fixed, so the class tabs start at index 2, and five tabs mean three
        // classes.
        assertEquals("珠宝玉石", tabTitle(2));
        assertEquals("生鲜好物", tabTitle(4));
        assertEquals("翡翠手镯捡漏专场", roomName(0));
        // The banner lives in the header row at position 0 of the room list.
        BGABanner banner = rooms.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.homeBannerThreeID);
        assertEquals(2, banner.getItemCount());
        // Position 1 is room 0, the one named above, and it opens room 3002.
        rooms.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.liveCardiew).performClick();
        Intent room = shadowOf(main).getNextStartedActivity();
        assertEquals(PullLiveIndexActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("3002", room.getStringExtra("roomid"));

        // 珠宝玉石 has sub-classes 翡翠 and 和田玉 (with 全部 first) and three rooms; 翡翠 narrows them to two.
        tapTab(2, 3);
        RecyclerView subs = page.findViewById(R.id.homeRecyclerZhiID);
        // Also waits for visibility, because the row is hidden on tabs without sub-classes.
        waitFor(() -> subs.getVisibility() == View.VISIBLE && subs.getAdapter().getItemCount() == 3);
        // Gives the sub-class row time to lay out its holders before one is fetched.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        TextView jade = subs.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.mTypeTV);
        assertEquals("翡翠", jade.getText().toString());
        jade.performClick();
        waitFor(() -> roomCount() == 2);

        // 关注: the rooms of the anchor user 1001 follows (2002).
        tapTab(0, 3);
        // Switching back to a tab without sub-classes hides the row again.
        assertEquals(View.GONE, subs.getVisibility());

        // The drop-down lists every tab and selects the one tapped.
        page.findViewById(R.id.homeType).performClick();
        // The test holds no reference to the popup, so it is fetched from the application's
        // shadow.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertEquals(View.VISIBLE, page.findViewById(R.id.tabView).getVisibility());
        View content = popup.getContentView();
        // The popup's content is not laid out on its own here. It is measured at 480 px wide with
        // unbounded height and laid out by hand, so the grid creates view holders to click.
        content.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        content.layout(0, 0, 480, content.getMeasuredHeight());
        RecyclerView grid = content.findViewById(R.id.recycle_view);
        // One cell per tab, five in all.
        assertEquals(5, grid.getAdapter().getItemCount());
        // Tapping the last cell dismisses the popup and selects tab 4.
        grid.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.mTypeTV).performClick();
        assertFalse(popup.isShowing());
        assertEquals(View.VISIBLE, tabs.getVisibility());
        assertTrue(tabs.getTabAt(4).isSelected());
        // Tab 4 lists three rooms.
        waitFor(() -> roomCount() == 3);
        assertEquals(View.GONE, subs.getVisibility());
    }

    @Test
    public void guestFollowTabAsksToLogInAndPagingEndsOnAnEmptyPage() {
        // A guest, so the 关注 tab has nothing to list.
        SpUserUtil.getInstance().removeUser();
        openLiveTab();
        waitFor(() -> tabs.getTabCount() == 5 && roomCount() == 8);
        // Scrolling to the bottom asks for page 2, which is empty: that ends the paging, so rooms
        // added later are not asked for by scrolling again.
        scrollToBottom();
        // These rooms exist only in the backend; the next scroll would fetch them if paging were
        // still open.
        addRooms(3);
        scrollToBottom();
        assertEquals(8, roomCount());

        tabs.getTabAt(0).view.performClick();
        // Lets the tab switch take effect before visibility is read.
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, page.findViewById(R.id.loginGuanRID).getVisibility());
        // The guest sees an empty list and the login prompt, whose button opens LoginActivity.
        assertEquals(0, roomCount());
        page.findViewById(R.id.loginGuanBt).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}

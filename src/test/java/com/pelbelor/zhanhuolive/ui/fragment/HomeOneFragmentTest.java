package com.pelbelor.zhanhuolive.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.pelbelor.zhanhuolive.Backend.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.pelbelor.zhanhuolive.Backend;
import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.Screens;
import com.pelbelor.zhanhuolive.ui.activity.AttentionActivity;
import com.pelbelor.zhanhuolive.ui.activity.MainActivity;
import com.pelbelor.zhanhuolive.ui.activity.login.LoginActivity;
import com.pelbelor.zhanhuolive.util.PageUtil;
import com.pelbelor.zhanhuolive.util.SpUserUtil;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;


/** The follow page (home tab after app://HomeFollow) and the followed-anchors list. */
@RunWith(RobolectricTestRunner.class)
public class HomeOneFragmentTest {

    @Rule
    public final Screens screens = new Screens();

    @Before
    public void setUp() {
        Backend.fresh();
        // Clearing the show-anchor flag makes MainActivity open in its ordinary layout rather than
        // the anchor centre.
        SpUserUtil.getInstance().setShowAnchor(false);
    }

    /** The main screen with its follow page shown, as app://HomeFollow leaves it. */
    private MainActivity followPage() {
        MainActivity main = screens.open(MainActivity.class, new Intent());
        // Routing may start an activity as well as switching the page. Idling lets it run, and the
        // intent is then dropped so later checks see only intents from taps.
        PageUtil.goNextPage(main, "app://HomeFollow");
        ShadowLooper.idleMainLooper();
        shadowOf(main).getNextStartedActivity();
        return main;
    }

    private static View page(MainActivity main) {
        // The main screen holds several fragments, so the follow page is picked by type and by not
        // being hidden.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeOneFragment && !f.isHidden()) {
                return f.getView();
            }
        }
        throw new AssertionError("follow page not shown");
    }

    private static RecyclerView anchors(View page) {
        RecyclerView list = page.findViewById(R.id.mallRecyclerViewID);
        // Position 0 is the header row. This returns null until the anchors list inside it is
        // inflated, and throws if the header holder does not exist yet.
        return list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.homeRecyclerGuanID);
    }

    @Test
    public void followAnAnchorThenSeeItInTheFollowList() {
        Backend.login();
        MainActivity main = followPage();
        View page = page(main);
        RecyclerView list = page.findViewById(R.id.mallRecyclerViewID);
        // Header + the 8 rooms not ended.
        waitFor(() -> list.getAdapter().getItemCount() == 9 && anchors(page) != null
                && anchors(page).getAdapter() != null);
        RecyclerView anchors = anchors(page);
        // Four anchors in the strip; the one at position 1 is followed below.
        assertEquals(4, anchors.getAdapter().getItemCount());
        // The login prompt in the header stays hidden for a signed-in user.
        assertEquals(View.GONE, page.findViewById(R.id.loginGuanRID).getVisibility());

        // 2002 is followed already; 主播小红 (2001, 3 fans) comes next and is followed from here.
        View row = anchors.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("主播小红", ((TextView) row.findViewById(R.id.guanName)).getText().toString());
        TextView button = row.findViewById(R.id.guantype);
        assertEquals("关注", button.getText().toString());
        // The follow goes through the backend, so the test awaits the label change instead of
        // checking at once. The fan count then moves from 3 to 4.
        button.performClick();
        Backend.await(() -> "去逛逛".equals(button.getText().toString()));
        assertEquals("4关注", ((TextView) row.findViewById(R.id.guanNum)).getText().toString());
        // Checks the follow reached the backend state, not only the label.
        assertTrue(Backend.follows("1001", "2001"));
        // Now the button goes to the live tab.
        button.performClick();
        // Flag 2 selects the live tab of the main screen.
        assertEquals(2, shadowOf(main).getNextStartedActivity().getIntExtra("flag", -1));

        // "去关注" opens the followed-anchors list, which now holds both.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.homeGuanZhuRId).performClick();
        // Reads the intent started by the header's button.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(AttentionActivity.class.getName(), next.getComponent().getClassName());
        // Robolectric does not launch started intents, so the list screen is opened by hand with
        // the captured intent.
        AttentionActivity attention = screens.open(AttentionActivity.class, next);
        RecyclerView followed = attention.findViewById(R.id.recyclerView);
        // Two followed anchors: 2002 from the start data and 2001 from the tap above.
        Backend.await(() -> followed.getAdapter().getItemCount() == 2);
        // An empty second page ends load-more.
        BGARefreshLayout refresh = attention.findViewById(R.id.refresh_layout);
        // The first load-more fetches the empty page. Once it ends, a second beginLoadingMore does
        // not start loading, which shows paging has stopped.
        refresh.beginLoadingMore();
        waitFor(() -> !refresh.isLoadingMore());
        refresh.beginLoadingMore();
        assertFalse(refresh.isLoadingMore());
        assertEquals(2, followed.getAdapter().getItemCount());
    }

    @Test
    public void roomPagingEndsOnAnEmptyPageAndGuestsAreAskedToLogIn() {
        // Removing the stored user makes every view below a guest view.
        SpUserUtil.getInstance().removeUser();
        MainActivity main = followPage();
        View page = page(main);
        RecyclerView list = page.findViewById(R.id.mallRecyclerViewID);
        waitFor(() -> list.getAdapter().getItemCount() == 9 && anchors(page) != null
                && anchors(page).getAdapter() != null);
        BGARefreshLayout refresh = page.findViewById(R.id.mallRefreshID);
        refresh.beginLoadingMore();
        // Loading starts at once, and the empty page that comes back ends it.
        assertTrue(refresh.isLoadingMore());
        waitFor(() -> !refresh.isLoadingMore());
        refresh.beginLoadingMore();
        assertFalse(refresh.isLoadingMore());
        // Still the header plus 8 rooms, so the empty page added nothing.
        assertEquals(9, list.getAdapter().getItemCount());

        View head = list.findViewHolderForAdapterPosition(0).itemView;
        // For a guest, the header shows the login prompt.
        assertEquals(View.VISIBLE, head.findViewById(R.id.loginGuanRID).getVisibility());
        // A guest's follow tap opens LoginActivity instead of calling the backend.
        anchors(page).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.guantype).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // No follow of 2002 was recorded for the guest.
        assertFalse(Backend.follows("", "2002"));
    }
}

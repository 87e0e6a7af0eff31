/*
 * Checks an anchor's replay list. Row 0 is the anchor card and each later row is a replay. One
 * test follows anchor 2001, sees the fan count rise, and opens the last replay. Another unfollows
 * anchor 2002 and pages past the only page of replays. A third holds the backend's answers until
 * the list has been laid out, then checks the card's live badge. Follow state is checked both on
 * screen and through Backend.follows for user 1001.
 */
package com.pelbelor.zhanhuolive.ui.activity.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelbelor.zhanhuolive.Backend;
import com.pelbelor.zhanhuolive.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

/** An anchor's replay list (PlayBackActivity): the anchor, following, and opening a replay. */
@RunWith(RobolectricTestRunner.class)
public class PlayBackActivityTest {

    @Before
    public void setUp() {
        Backend.fresh();
        Backend.login();
    }

    /** Opened as PageUtil.gotReplayList does. */
    private PlayBackActivity open(String liveid) {
        return Robolectric.buildActivity(PlayBackActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PlayBackActivity.class).putExtra("liveid", liveid)).setup().get();
    }

    @Test
    public void replayListFollowsTheAnchorAndOpensAReplay() {
        PlayBackActivity page = open("2001");
        RecyclerView list = page.findViewById(R.id.play_back_recycler);
        // Three children means the anchor card plus two replays. Waiting for the last replay's
        // name ensures every row is bound before the test reads them.
        Backend.await(() -> list.getChildCount() == 3 && "上周好物回放".equals(text(list.getChildAt(2), R.id.live_name)));
        View anchor = list.getChildAt(0);
        assertEquals("主播小红", text(anchor, R.id.anchor_name));
        assertEquals("3 粉丝", text(anchor, R.id.fans_num));
        assertEquals("关注", text(anchor, R.id.attention));
        assertEquals("下午场：好物秒杀", text(list.getChildAt(1), R.id.live_name));
        assertEquals("1520 人观看", text(list.getChildAt(1), R.id.have_watch));
        assertEquals("2024-05-13 14:00:00", text(list.getChildAt(2), R.id.live_time));

        // Following changes the button to unfollow and raises the fans count from 3 to 4, as the
        // asserts below expect.
        anchor.findViewById(R.id.attention).performClick();
        Backend.await(() -> "成功关注主播".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("取消关注", text(anchor, R.id.attention));
        assertEquals("4 粉丝", text(anchor, R.id.fans_num));
        assertTrue(Backend.follows("1001", "2001"));

        // The third row's replay belongs to room 3006, which the detail screen receives as roomid.
        list.getChildAt(2).findViewById(R.id.parent_layout).performClick();
        Intent replay = shadowOf(page).getNextStartedActivity();
        assertEquals(PlayBlackDetailActivity.class.getName(), replay.getComponent().getClassName());
        assertEquals("3006", replay.getStringExtra("roomid"));
    }

    @Test
    public void unfollowAndLoadMoreEndsOnAnEmptyPage() {
        PlayBackActivity page = open("2002");
        RecyclerView list = page.findViewById(R.id.play_back_recycler);
        // Anchor 2002 is already followed at the start, so the test waits for the button to read
        // unfollow before tapping it.
        Backend.await(() -> list.getChildCount() == 3 && "取消关注".equals(text(list.getChildAt(0), R.id.attention)));

        list.getChildAt(0).findViewById(R.id.attention).performClick();
        Backend.await(() -> "已取消关注主播".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("关注", text(list.getChildAt(0), R.id.attention));
        assertFalse(Backend.follows("1001", "2002"));

        // the one replay filled page 1; page 2 is empty and ends loading more
        BGARefreshLayout refresh = page.findViewById(R.id.play_back_refreshLayout);
        // Page 1 already holds the single replay. Asking for page 2 starts loading at once, and
        // the empty answer must end it.
        refresh.beginLoadingMore();
        assertTrue(refresh.isLoadingMore());
        Backend.await(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); // the footer hides after a short delay
            return !refresh.isLoadingMore();
        });
        // The empty page adds no rows: the anchor card and the two rows already shown still make
        // 3.
        assertEquals(3, list.getAdapter().getItemCount());
        // Once the end is reached, another load-more request does not start loading.
        refresh.beginLoadingMore();
        assertFalse(refresh.isLoadingMore());
    }

    @Test
    public void anAnchorWhoIsNotLiveShowsNoLiveCard() throws InterruptedException {
        // the list is laid out before the anchor's answer comes
        PlayBackActivity page = Backend.whileHeld(() -> {
            PlayBackActivity opened = open("2004");
            ShadowLooper.idleMainLooper();
            return opened;
        });
        // Anchor 2004's list has two children: the anchor card and one replay.
        RecyclerView list = page.findViewById(R.id.play_back_recycler);
        Backend.await(() -> list.getChildCount() == 2 && text(list.getChildAt(0), R.id.anchor_name).length() > 0);
        // Work posted after the anchor's answer has to run before the badge is read.
        ShadowLooper.idleMainLooper();
        // Anchor 2004 is not live, so the watch-live badge in row 1 stays GONE.
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.watch_live).getVisibility());
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}

/*
 * Tests the push-message list: a read that follows the message's app link into a live room,
 * pinning, deleting, and how paging stops after an empty page until a refresh. setUp opens the
 * screen and waits for the two seeded messages. stored reads newsPush entries by array index, not
 * by listid. The second test drives BGARefreshLayout directly and advances the main looper in 300
 * ms steps so the load-more footer can finish hiding.
 */
package com.pelbelor.zhanhuolive.ui.activity.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pelbelor.zhanhuolive.Backend;
import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.ui.activity.live.PullLiveIndexActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

@RunWith(RobolectricTestRunner.class)
public class PushActivityTest {
    private PushActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() {
        Backend.fresh();
        Backend.login();
        activity = Robolectric.buildActivity(PushActivity.class).setup().get();
        list = activity.findViewById(R.id.push_recyclerView);
        // Both seeded pushes must be on screen before a test taps a row.
        Backend.await(() -> list.getChildCount() == 2);
    }

    private String title(int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.push_name)).getText().toString();
    }

    private static JsonObject stored(int index) {
        // Index means the position in the stored array, which stays fixed whatever the screen's
        // pinned order is.
        return Backend.start().state().root().getAsJsonArray("newsPush").get(index).getAsJsonObject();
    }

    @Test
    public void readPinAndDeletePushMessages() {
        assertEquals("推送消息", ((TextView) activity.findViewById(R.id.title_bar_title)).getText().toString());
        assertEquals("你关注的主播开播了", title(0));

        // read: the message's app link opens the live room
        list.getChildAt(0).findViewById(R.id.read_message).performClick();
        Intent room = shadowOf(activity).getNextStartedActivity();
        assertEquals(PullLiveIndexActivity.class.getName(), room.getComponent().getClassName());
        // The app link of the first message carries room id 3001, passed to the live room as the
        // roomid extra.
        assertEquals("3001", room.getStringExtra("roomid"));
        Backend.await(() -> list.getChildAt(0).findViewById(R.id.message_is_read).getVisibility() == View.GONE);
        assertEquals("1", stored(0).get("status").getAsString());

        list.getChildAt(1).findViewById(R.id.stick_top).performClick();
        Backend.await(() -> "置顶成功".equals(ShadowToast.getTextOfLatestToast()) && title(0).equals("签到提醒"));
        assertEquals("1", stored(1).get("istop").getAsString());

        // After the pin, row 0 is the reminder message (stored index 1), so this deletes that one
        // and leaves the live-room message.
        list.getChildAt(0).findViewById(R.id.delete).performClick();
        Backend.await(() -> list.getChildCount() == 1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals("你关注的主播开播了", title(0));
        assertEquals("4201", stored(0).get("listid").getAsString());
        // The stored array still holds both entries after the delete, and index 0 still has listid
        // 4201.
        assertEquals(2, Backend.start().state().root().getAsJsonArray("newsPush").size());
    }

    @Test
    public void anEmptyPageEndsLoadMoreUntilARefresh() {
        BGARefreshLayout refresh = activity.findViewById(R.id.push_refreshLayout);
        refresh.beginLoadingMore();
        assertTrue(refresh.isLoadingMore());
        // the footer hides 300 ms after the answer
        Backend.await(() -> {
            // Each poll moves the main looper on 300 ms so the delayed footer hide can run.
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
            return !refresh.isLoadingMore();
        });
        // The empty page adds no rows, and a second load-more then does not start at all.
        assertEquals(2, list.getChildCount());
        refresh.beginLoadingMore();
        assertFalse(refresh.isLoadingMore());

        // pinning after the empty page reloads page 1, and the rows still answer taps
        list.getChildAt(1).findViewById(R.id.stick_top).performClick();
        Backend.await(() -> "置顶成功".equals(ShadowToast.getTextOfLatestToast()) && title(0).equals("签到提醒"));
        list.getChildAt(1).findViewById(R.id.read_message).performClick();
        assertEquals(PullLiveIndexActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // A pull-to-refresh clears the end-of-list state, so load-more starts again once the
        // refresh returns to IDLE.
        refresh.beginRefreshing();
        Backend.await(() -> {
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
            return refresh.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.IDLE;
        });
        assertEquals(2, list.getChildCount());
        refresh.beginLoadingMore();
        assertTrue(refresh.isLoadingMore());
    }
}

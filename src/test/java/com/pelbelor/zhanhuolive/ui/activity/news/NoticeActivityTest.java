/*
 * Tests the system-notice list for user 1001: reading, pinning, unpinning, deleting and opening an
 * in-app link. setUp opens the screen and waits for the three seeded notices. mine() reads that
 * user's read, top and deleted id lists from backend state, so each test checks the stored result
 * beside what the rows show. Pinning and deleting are per-user state, not changes to the notices
 * themselves.
 */
package com.pelbelor.zhanhuolive.ui.activity.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pelbelor.zhanhuolive.Backend;
import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.ui.activity.MainActivity;
import com.pelbelor.zhanhuolive.ui.activity.X5WebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NoticeActivityTest {
    private NoticeActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() {
        Backend.fresh();
        Backend.login();
        activity = Robolectric.buildActivity(NoticeActivity.class).setup().get();
        list = activity.findViewById(R.id.notice_recyclerView);
        // All three seeded notices (4001, 4002, 4003, top to bottom) must be drawn before any test
        // taps a row.
        Backend.await(() -> list.getChildCount() == 3);
    }

    private String title(int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.notice_name)).getText().toString();
    }

    private static JsonObject mine() {
        // The entry under key "1001" holds this user's read, top and deleted arrays of notice ids.
        return Backend.start().state().root().getAsJsonObject("newsNoticeUsers").getAsJsonObject("1001");
    }

    @Test
    public void readPinAndDeleteNotices() {
        assertEquals("系统消息", ((TextView) activity.findViewById(R.id.title_bar_title)).getText().toString());
        assertEquals("平台公告：618 活动规则", title(0));
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.message_is_read).getVisibility());

        // read: the link opens and the unread mark goes
        list.getChildAt(0).findViewById(R.id.read_message).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(X5WebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("weburl").contains("notice1"));
        Backend.await(() -> list.getChildAt(0).findViewById(R.id.message_is_read).getVisibility() == View.GONE);
        // The read list is checked with contains, so it passes whether or not other ids are also
        // in it.
        assertTrue(mine().getAsJsonArray("read").toString().contains("4001"));

        // pin the second: it moves to the top
        list.getChildAt(1).findViewById(R.id.stick_top).performClick();
        // Notice 4002 moves from row 1 to row 0, and its button now reads as unpin.
        Backend.await(() -> "置顶成功".equals(ShadowToast.getTextOfLatestToast()) && title(0).equals("直播规范更新"));
        assertEquals("取消置顶", ((TextView) list.getChildAt(0).findViewById(R.id.stick_top)).getText().toString());
        assertEquals("[\"4002\"]", mine().getAsJsonArray("top").toString());

        // delete it
        list.getChildAt(0).findViewById(R.id.delete).performClick();
        Backend.await(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        Backend.await(() -> list.getChildCount() == 2);
        // Only 4002 is deleted; 4001 returns to row 0 and the list shrinks from 3 to 2.
        assertEquals("[\"4002\"]", mine().getAsJsonArray("deleted").toString());
        assertEquals("平台公告：618 活动规则", title(0));
    }

    @Test
    public void unpinRestoresTheOrderAndAnAppLinkOpensItsTab() {
        // Row 2 holds 4003; pinning moves it to row 0, and unpinning must put it back at row 2 and
        // leave the top list empty.
        list.getChildAt(2).findViewById(R.id.stick_top).performClick();
        Backend.await(() -> title(0).equals("新人专享福利上线"));
        list.getChildAt(0).findViewById(R.id.stick_top).performClick();
        Backend.await(() -> "取消置顶成功".equals(ShadowToast.getTextOfLatestToast()) && title(2).equals("新人专享福利上线"));
        assertEquals("[]", mine().getAsJsonArray("top").toString());

        // an app link (4003, app://ShopIndex) opens the mall tab
        list.getChildAt(2).findViewById(R.id.read_message).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The flag extra of 1 selects the mall tab in MainActivity.
        assertEquals(1, next.getIntExtra("flag", -1));
    }

    @Test
    public void deletingTwoInARowDeletesBoth() {
        list.getChildAt(0).findViewById(R.id.delete).performClick();
        Backend.await(() -> list.getChildCount() == 2);
        list.getChildAt(0).findViewById(R.id.delete).performClick();
        Backend.await(() -> list.getChildCount() == 1);
        // Both deletes hit row 0, so 4001 and then 4002 go, in that order in the stored array, and
        // 4003 is left alone.
        assertEquals("[\"4001\",\"4002\"]", mine().getAsJsonArray("deleted").toString());
        assertEquals("新人专享福利上线", title(0));
    }

    @Test
    public void serverRefusalShowsItsMessage() {
        // Marking 4002 deleted in backend state behind the screen's back makes the server refuse
        // the delete of row 1, so the rows must stay at 3.
        mine().getAsJsonArray("deleted").add("4002");
        list.getChildAt(1).findViewById(R.id.delete).performClick();
        Backend.await(() -> "消息不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, list.getChildCount());
    }
}

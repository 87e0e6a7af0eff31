/*
 * Robolectric tests of the news tab on the main screen, opened with flag 3, against a local
 * Backend and its IM hub. The tab shows notice counts and latest messages from the backend, plus
 * one row per IM conversation. Rows carry the peer's user id as their tag. Tests send IM messages
 * between users with Backend.imSay and wait with Backend.await until the tab reflects them. A
 * logged-out user sees the empty view, and tapping a row there asks for login.
 */
package com.pelbelor.zhanhuolive.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelbelor.zhanhuolive.Backend;
import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.ui.activity.CustomerActivity;
import com.pelbelor.zhanhuolive.ui.activity.MainActivity;
import com.pelbelor.zhanhuolive.ui.activity.login.LoginActivity;
import com.pelbelor.zhanhuolive.ui.activity.news.NoticeActivity;
import com.pelbelor.zhanhuolive.util.SpUserUtil;
import com.tencent.imsdk.Hub;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class NewsFragmentTest {

    @Before
    public void setUp() {
        // Only starts the backend here. Tests that need seeded data call Backend.fresh themselves.
        Backend.start();
        // Clears IM state, so conversations from one test do not appear in the next.
        Hub.reset();
    }

    private static MainActivity newsTab() {
        // Builds the activity directly, with no Screens rule, and runs it through its full setup.
        return Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("flag", 3)).setup().get();
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void newsTabShowsUnreadCountsLatestMessagesAndChats() {
        Backend.fresh();
        Backend.login();
        // A message from u1002 to the logged-in user u1001 makes one unread conversation.
        Backend.imSay(Backend.imUser("u1002"), "u1001", "在吗？这件还有货吗");

        MainActivity main = newsTab();
        ViewGroup chats = main.findViewById(R.id.conversationLayout);
        // The tab fills in several parts at different times, so the wait covers the conversation
        // row, the deal count and all three latest-message lines.
        Backend.await(() -> chats.getChildCount() == 1 && text(main, R.id.deal_num).equals("1")
                && !text(main, R.id.system_message).isEmpty() && !text(main, R.id.push_message).isEmpty()
                && !text(main, R.id.deal_message).isEmpty());

        assertEquals("2", text(main, R.id.system_num));
        assertEquals("1", text(main, R.id.push_num));
        assertEquals("平台公告：618 活动规则", text(main, R.id.system_message));
        assertEquals("你关注的主播开播了", text(main, R.id.push_message));
        assertEquals("您的订单已发货", text(main, R.id.deal_message));
        assertEquals(View.GONE, main.findViewById(R.id.no_data_view).getVisibility());

        View chat = chats.getChildAt(0);
        assertEquals("在吗？这件还有货吗", ((TextView) chat.findViewById(R.id.conv_message)).getText().toString());
        assertEquals("1", ((TextView) chat.findViewById(R.id.conv_unread)).getText().toString());
        chat.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(CustomerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("u1002", next.getStringExtra("IMUserId"));
        // A chat opened from the news tab says so in intoChatLayout.
        assertEquals("newsInto", next.getStringExtra("intoChatLayout"));

        main.findViewById(R.id.system_click).performClick();
        assertEquals(NoticeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loggedOutShowsNothingAndRowsAskForLogin() {
        // Removes the user before the screen opens, so the tab starts logged out.
        SpUserUtil.getInstance().removeUser();
        MainActivity main = newsTab();
        assertEquals(View.VISIBLE, main.findViewById(R.id.no_data_view).getVisibility());
        main.findViewById(R.id.push_click).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // No IM conversations are listed while logged out.
        assertEquals(0, ((ViewGroup) main.findViewById(R.id.conversationLayout)).getChildCount());
    }

    @Test
    public void readingANoticeLowersItsCountWhenTheListCloses() {
        Backend.fresh();
        Backend.login();
        MainActivity main = newsTab();
        // Starts from the 2 unread system notices.
        Backend.await(() -> text(main, R.id.system_num).equals("2"));

        main.findViewById(R.id.system_click).performClick();
        // Opens the notice list from the intent the tap started, so it is the screen main asked
        // for.
        ActivityController<NoticeActivity> notices = Robolectric.buildActivity(NoticeActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        RecyclerView list = notices.get().findViewById(R.id.notice_recyclerView);
        // Three notices are listed. Marking the first one read hides its unread mark.
        Backend.await(() -> list.getChildCount() == 3);
        list.getChildAt(0).findViewById(R.id.read_message).performClick();
        Backend.await(() -> list.getChildAt(0).findViewById(R.id.message_is_read).getVisibility() == View.GONE);

        // The count on the news tab falls from 2 to 1 only after the notice list is destroyed.
        notices.destroy();
        Backend.await(() -> text(main, R.id.system_num).equals("1"));
    }

    @Test
    public void theNewestChatComesFirstAndALongPressDeletesAChat() throws InterruptedException {
        Backend.login();
        MainActivity main = newsTab();
        // IM login finishes asynchronously, and messages sent before it would not reach this user.
        Backend.await(() -> TIMManager.getInstance().getLoginUser() != null);
        TIMManager shop = Backend.imUser("u1002");
        TIMManager anchor = Backend.imUser("u1003");
        Backend.imSay(shop, "u1001", "一");
        // chats are ordered by their last message's time, which IM keeps in whole seconds
        Thread.sleep(1100);
        Backend.imSay(anchor, "u1001", "二");
        ViewGroup chats = main.findViewById(R.id.conversationLayout);
        // The newer chat, from u1003, is first. Rows are matched by the peer id in their tag.
        Backend.await(() -> chats.getChildCount() == 2 && "u1003".equals(chats.getChildAt(0).getTag()));
        Thread.sleep(1100);
        Backend.imSay(shop, "u1001", "三");
        // A new message from u1002 moves that chat back to the top, with 2 unread.
        Backend.await(() -> "u1002".equals(chats.getChildAt(0).getTag()));
        assertEquals("2", ((TextView) chats.getChildAt(0).findViewById(R.id.conv_unread)).getText().toString());

        chats.getChildAt(1).performLongClick();
        // Long-pressing the second row, u1003, opens a list dialog, and item 0 deletes the chat.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        Backend.await(() -> chats.getChildCount() == 1);
        // Deleting the row also clears that conversation's messages in IM, not just the list
        // entry.
        assertNull(TIMManager.getInstance().getConversation(TIMConversationType.C2C, "u1003").getLastMsg());
    }
}

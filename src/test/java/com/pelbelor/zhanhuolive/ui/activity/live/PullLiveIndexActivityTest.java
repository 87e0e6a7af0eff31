/*
 * Robolectric tests that drive the live-room viewer screen against the in-process Backend and the
 * IM Hub, checking both what the room shows and what lands in the backend's JSON state. Each test
 * starts from setUp, which resets both and waits until the app's IM singleton is logged in as
 * u1001, so group joins and chat sends made by the room can succeed. Rooms are opened through open
 * or enter, which store the controller and activity fields that swipe, dialog, tearDown and the
 * assertions then read. A Watcher is a second IM session in the same group; it records the room's
 * custom messages so a test can check what the room broadcast.
 */
package com.pelbelor.zhanhuolive.ui.activity.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelbelor.zhanhuolive.Backend;
import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.Screens;
import com.pelbelor.zhanhuolive.roomutil.basicim.IMMessage;
import com.pelbelor.zhanhuolive.ui.activity.CustomerActivity;
import com.pelbelor.zhanhuolive.ui.activity.MainActivity;
import com.pelbelor.zhanhuolive.ui.activity.ShopHomepageActivity;
import com.pelbelor.zhanhuolive.ui.fragment.live.LayerFragment;
import com.pelbelor.zhanhuolive.ui.fragment.live.MainDialogFragment;
import com.pelbelor.zhanhuolive.widget.live.GiftDialog;
import com.pelbelor.zhanhuolive.widget.live.RoomDialog;
import com.pelbelor.zhanhuolive.widget.live.RoomFollowDialog;
import com.pelbelor.zhanhuolive.widget.live.RoomLiveFinishDialog;
import com.pelbelor.zhanhuolive.widget.live.RoomRedBagDialog;
import com.pelbelor.zhanhuolive.widget.live.RoomRedbagDetailsDialog;
import com.pelbelor.zhanhuolive.widget.live.RoomReportDialog;
import com.pelbelor.zhanhuolive.widget.live.RoomShareDialog;
import com.pelbelor.zhanhuolive.widget.live.ShareRuleDialog;
import com.tencent.imsdk.Hub;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMGroupMemberInfo;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

import stubs.server.Users;

/** Watching a live room: PullLiveIndexActivity, MainDialogFragment and LayerFragment. */
@RunWith(RobolectricTestRunner.class)
public class PullLiveIndexActivityTest {
    /**
     * Screens is a JUnit rule used to open MainActivity in the chat test; what it sets up or tears
     * down around each test is not visible here.
     */
    @Rule
    public final Screens screens = new Screens();
    /**
     * Set by open and by the held-backend test, and replaced on each reopen, so tearDown only
     * destroys the most recent screen; tests that reopen destroy the previous one themselves
     * first.
     */
    private ActivityController<PullLiveIndexActivity> controller;
    /**
     * The activity the helpers search for the MainDialogFragment and the current LayerFragment; it
     * must be re-read from the controller after recreate, since the old instance is gone.
     */
    private PullLiveIndexActivity activity;

    /**
     * The order matters: the backend is reset and logged in before the IM hub is reset and the
     * app's IM user logs in, and the wait at the end keeps any test from opening a room before
     * that login succeeds.
     */
    @Before
    public void setUp() {
        Backend.fresh();
        Backend.login();
        Hub.reset();
        // The app logs in to IM at its start and at each login (PageUtil.getMineMessage); rooms opened here without
        // the main screen need that done. The room detail names u1001.
        boolean[] in = {false};
        // The callback only flags success; on error nothing is set, so the await below keeps
        // polling, with whatever limit Backend.await applies.
        IMMessage.getInstance().onLoginIM("u1001", "sig1001", new IMMessage.OnLoginImCallBack() {
            @Override
            public void onLoginSuccess() {
                in[0] = true;
            }

            @Override
            public void onLoginError(int errorCode, String errorMessage) {
            }
        });
        // Waits for the flag rather than the call, since onLoginIM reports through its callback
        // and may complete later on the looper.
        Backend.await(() -> in[0]);
    }

    /**
     * Tests that already called controller.destroy leave a destroyed activity, which is skipped
     * here; the null check covers a test that failed before any room was opened.
     */
    @After
    public void tearDown() {
        // The null check on controller comes first, so activity is only read when a screen was
        // built.
        if (controller != null && !activity.isDestroyed()) {
            controller.destroy();
        }
    }

    @Test
    public void enterFromLiveCardWatchSwipeAndLeave() {
        // The watcher joins grp3001 before the room is opened, so the userComein broadcast sent
        // when the viewer joins is recorded.
        Watcher watcher = new Watcher("grp3001");
        // the live card of the anchor's page (PlayBackActivity) opens the room the anchor is live in
        PlayBackActivity anchorPage = Robolectric.buildActivity(PlayBackActivity.class,
                new Intent().putExtra("liveid", "2001")).setup().get();
        // The anchor's page loads its list asynchronously; row 1 is awaited until it holds the
        // live card with the expected title, and only then is its watch button tapped.
        RecyclerView list = anchorPage.findViewById(R.id.play_back_recycler);
        Backend.await(() -> list.getChildCount() > 1
                && "下午场：好物秒杀".equals(text(list.getChildAt(1), R.id.live_name)));
        list.getChildAt(1).findViewById(R.id.watch_live).performClick();
        // The click only records the intent; the test opens it itself through open, so the room
        // runs under this test's controller.
        Intent intent = shadowOf(anchorPage).getNextStartedActivity();
        assertEquals("3001", intent.getStringExtra("roomid"));

        // These header values come from the room detail, and open has already waited until the
        // anchor name is filled in.
        LayerFragment room = open(intent);
        assertEquals("主播小红", text(room, R.id.room_name_view));
        assertEquals("1521观看", text(room, R.id.watch_num_view));
        assertEquals("3关注", text(room, R.id.follow_num_view));
        assertEquals("＋关注", text(room, R.id.follow_view));
        assertEquals("4", text(room, R.id.goods_num_view)); // 2 goods and 2 auction lots
        assertEquals("888001", text(room, R.id.room_no_view));
        // the stream began: the player's begin event hid the cover
        Backend.await(() -> room.getView().findViewById(R.id.cover_view).getVisibility() == View.GONE);
        // joined the chat group and told it
        JsonObject comein = watcher.await("userComein");
        assertEquals("小明", comein.get("nickname").getAsString());
        // liveWatching maps a user id to the id of the room that user is watching; the entry for
        // 1001 shows the server learned the viewer entered room 3001.
        assertEquals("3001", Backend.start().state().root().getAsJsonObject("liveWatching").get("1001").getAsString());

        // after 20 s a viewer who doesn't follow is asked to; "later" closes the prompt
        ShadowLooper.idleMainLooper(21, TimeUnit.SECONDS);
        // Twenty-one seconds of looper time is one past the twenty-second delay named in the
        // comment above, so the timed follow prompt has fired; shown returns the newest
        // RoomFollowDialog that is still showing.
        RoomFollowDialog prompt = shown(RoomFollowDialog.class);
        assertEquals("主播小红", ((TextView) prompt.findViewById(R.id.follow_name_view)).getText().toString());
        prompt.findViewById(R.id.follow_cancel_view).performClick();
        assertFalse(prompt.isShowing());

        // swipe up: the next live room in the list replaces this one, and the old group is left
        swipe(1);
        // The layer only counts as new once LiveUi.layer returns a fragment other than the first
        // room's, so this waits out the page change before the next room's name is checked.
        LayerFragment next = awaitValue(() -> LiveUi.layer(activity) != room ? LiveUi.layer(activity) : null);
        Backend.await(() -> "老王翡翠".equals(text(next, R.id.room_name_view)));
        // members queries the group through the watcher's session, so the viewer's absence shows
        // that leaving the swiped-away room reached the IM group.
        assertFalse(watcher.members().contains("u1001"));

        // swipe up again: on from the room now shown
        swipe(1);
        // A second swipe starts from the room now shown; the same identity check against the
        // previous layer guards against reading the old fragment.
        LayerFragment third = awaitValue(() -> LiveUi.layer(activity) != next ? LiveUi.layer(activity) : null);
        Backend.await(() -> "茶山阿明".equals(text(third, R.id.room_name_view)));

        // closing leaves the room
        click(third, R.id.iv_close);
        // Closing the third room finishes the whole activity, not just the page.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aRecreatedScreenShowsTheRoomSwipedToAndStillCloses() {
        // Passing the viewer's own id as sharer matches how enter opens rooms, so no share reward
        // is involved here.
        LayerFragment first = open(new Intent().putExtra("roomid", "3001").putExtra("shareuserid", "1001"));
        swipe(1);
        LayerFragment next = awaitValue(() -> LiveUi.layer(activity) != first ? LiveUi.layer(activity) : null);
        Backend.await(() -> "老王翡翠".equals(text(next, R.id.room_name_view)));

        // recreated, as after a turn of the phone
        controller.recreate();
        // recreate builds a new activity instance, so the field is refreshed before LiveUi.layer
        // is asked for the rebuilt layer.
        activity = controller.get();
        LayerFragment room = awaitValue(() -> LiveUi.layer(activity));
        Backend.await(() -> "老王翡翠".equals(text(room, R.id.room_name_view)));
        // Exactly one child fragment after recreation means the restored layer was not added next
        // to a second copy.
        assertEquals(1, dialog().getChildFragmentManager().getFragments().size());
        VerticalViewPager pager = dialog().getView().findViewById(R.id.viewpager);
        // The layer's view sits two levels below a pager page whose tag holds its page index, so
        // matching that tag to the current item ties the restored layer to the page swiped to
        // rather than to the first room.
        assertEquals(pager.getCurrentItem(), ((View) room.getView().getParent().getParent()).getTag());
        click(room, R.id.iv_close);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void enteringThroughAnotherUsersShareRewardsBothOnce() {
        // 3002's promotion: entering through a share gives the viewer 5 star-drills and the sharer 5
        Intent shared = new Intent(RuntimeEnvironment.getApplication(), PullLiveIndexActivity.class)
                .putExtra("roomid", "3002").putExtra("shareuserid", "1002");
        // Entering through another user's share credits both sides: the viewer's balance goes from
        // 120 to 125 and the sharer's from 30 to 35, and the receivers list gets one entry.
        open(shared);
        android.widget.Toast toast = awaitValue(ShadowToast::getLatestToast);
        assertEquals("5星钻", ((TextView) toast.getView().findViewById(R.id.toast_money_view)).getText().toString());
        assertEquals("125", user("1001").get("jifen").getAsString());
        assertEquals("35", user("1002").get("jifen").getAsString());
        assertEquals(1, extras("3002").getAsJsonObject("adver").getAsJsonArray("receivers").size());
        // The first screen is destroyed before the same intent is opened again, so the second
        // entry runs as a new visit with the same sharer.
        controller.destroy();

        // a second entry takes no second share: the promotion's panel shows instead
        LayerFragment again = open(shared);
        // A receivers count still at one and an unchanged balance of 125 show the repeat entry
        // gave no second reward; only the rule button is shown.
        assertEquals(View.VISIBLE, again.getView().findViewById(R.id.btn_share_rule).getVisibility());
        assertEquals("125", user("1001").get("jifen").getAsString());
        assertEquals(1, extras("3002").getAsJsonObject("adver").getAsJsonArray("receivers").size());
    }

    @Test
    public void chatFromTheLiveTabIsFilteredShownAndSeenByOthersWithoutOpeningNews() {
        // the app starts anew for the user logged in before: IM waits for the app's own login
        TIMManager.getInstance().logout(null);
        Watcher watcher = new Watcher("grp3002");
        // The first idle lets the tab switch's fragment transaction run before the live list is
        // read.
        MainActivity main = screens.open(MainActivity.class, new Intent());
        main.findViewById(R.id.tab_live).performClick();
        ShadowLooper.idleMainLooper();
        // Fragment index 1 of MainActivity is taken to be the live tab's fragment; the await below
        // waits until its adapter holds at least two rows so row 1 exists.
        RecyclerView rooms = main.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.mallRecyclerViewID);
        Backend.await(() -> rooms.getAdapter().getItemCount() > 1);
        LiveUi.row(rooms, 1).findViewById(R.id.liveCardiew).performClick();
        // The card tap only records an intent, which open then starts under this test's
        // controller.
        LayerFragment room = open(shadowOf(main).getNextStartedActivity());
        // Waiting for userComein makes sure the viewer has joined the group before the message is
        // sent, so the watcher can receive it.
        watcher.await("userComein");

        click(room, R.id.chat_view);
        assertEquals(View.VISIBLE, room.getView().findViewById(R.id.llinputparent).getVisibility());
        // type only sets the text field; the send button then reads it.
        type(room, "大家好");
        click(room, R.id.sendInput);

        // Chat rows render as the sender's nickname, a colon and the text, so a contains check on
        // the row text finds the message.
        Backend.await(() -> shows(room, "小明:大家好"));
        assertEquals("", text(room, R.id.etInput));
        // The broadcast data carries the raw text and the sender's user id, separate from the
        // formatted row.
        JsonObject said = watcher.await("message");
        assertEquals("大家好", said.get("txt").getAsString());
        assertEquals("1001", said.get("userid").getAsString());
        // the first message completes the speak task
        Backend.await(() -> "任务完成，获得1星钻".equals(ShadowToast.getTextOfLatestToast()));
        // The speak task's reward takes the balance from 120 to 121, matching the toast.
        assertEquals("121", user("1001").get("jifen").getAsString());
    }

    @Test
    public void bannedWordIsRefusedAndNotSent() {
        Watcher watcher = new Watcher("grp3001");
        // enter passes the viewer's own id as sharer, so no share reward toast can interfere with
        // the toast checks below.
        LayerFragment room = enter("3001");
        watcher.await("userComein");
        // The count before sending lets the check below tell that the refused message added no
        // row.
        int before = messages(room).size();

        click(room, R.id.chat_view);
        type(room, "加微信聊");
        click(room, R.id.sendInput);

        Backend.await(() -> "内容含有敏感词，请文明发言".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", text(room, R.id.etInput));
        // Idling lets any queued sends or list updates run before the row count and the watcher
        // are checked.
        ShadowLooper.idleMainLooper();
        assertEquals(before, messages(room).size());
        // find returns null only if no message action arrived, so nothing reached the group.
        assertNull(watcher.find("message"));
        // blank input sends nothing at all
        type(room, "   ");
        // The toast record is cleared first, so a count of zero means the blank input caused
        // neither a send nor a refusal toast.
        ShadowToast.reset();
        click(room, R.id.sendInput);
        ShadowLooper.idleMainLooper();
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void likeCountsUp() {
        // The like count starts at 36 in the backend data for room 3001.
        LayerFragment room = enter("3001");
        assertEquals("36", text(room, R.id.fabulous_num_view));

        click(room, R.id.iv_dianzan);

        Backend.await(() -> "37".equals(text(room, R.id.fabulous_num_view)));
        // The count is checked in the stored goodnum as well, so the increase was written to the
        // server and not only drawn.
        assertEquals("37", Backend.start().state().root().getAsJsonObject("liveRoomExtras")
                .getAsJsonObject("3001").get("goodnum").getAsString());
    }

    @Test
    public void followFromHeaderAndUnfollowFromAnchorCard() {
        Watcher watcher = new Watcher("grp3001");
        // The watcher is in the group before the follow, so the userFollowing broadcast with the
        // new count of 4 is recorded.
        LayerFragment room = enter("3001");
        watcher.await("userComein");

        click(room, R.id.follow_view);
        Backend.await(() -> "关注成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("4关注", text(room, R.id.follow_num_view));
        // After following, the header's follow button is hidden instead of relabelled.
        assertEquals(View.GONE, room.getView().findViewById(R.id.follow_view).getVisibility());
        assertTrue(Backend.follows("1001", "2001"));
        assertEquals("4", watcher.await("userFollowing").get("follownum").getAsString());

        click(room, R.id.room_photo);
        // The anchor card opens from the header photo; the shared follow state makes it show the
        // followed label.
        RoomDialog card = shown(RoomDialog.class);
        assertEquals("已关注", ((TextView) card.findViewById(R.id.follow_view)).getText().toString());
        card.findViewById(R.id.follow_view).performClick();
        // Unfollowing from the card updates both the header and the card's own count back to 3 and
        // restores the follow label.
        Backend.await(() -> "取消成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("3关注", text(room, R.id.follow_num_view));
        assertEquals("3", ((TextView) card.findViewById(R.id.follow_num_view)).getText().toString());
        assertEquals("＋关注", ((TextView) card.findViewById(R.id.follow_view)).getText().toString());
        assertFalse(Backend.follows("1001", "2001"));
    }

    @Test
    public void anchorCardLeadsToShopReplaysChatAndReport() {
        // Each card action below is reached through anchorCard, which clears shown dialogs first
        // so the card returned is the one just opened.
        LayerFragment room = enter("3001");
        RoomDialog card = anchorCard(room);
        assertEquals("小红的好物店", ((TextView) card.findViewById(R.id.shop_name_view)).getText().toString());
        assertEquals("主播：主播小红", ((TextView) card.findViewById(R.id.live_name_view)).getText().toString());

        card.findViewById(R.id.go_shop_view).performClick();
        // The shop button closes the card before leaving, so the next card is opened fresh.
        assertFalse(card.isShowing());
        Intent shop = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShopHomepageActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("2001", shop.getStringExtra("liveid"));

        anchorCard(room).findViewById(R.id.playback_view).performClick();
        Intent replays = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayBackActivity.class.getName(), replays.getComponent().getClassName());
        assertEquals("2001", replays.getStringExtra("liveid"));

        anchorCard(room).findViewById(R.id.private_letter_view).performClick();
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(CustomerActivity.class.getName(), chat.getComponent().getClassName());
        // The private-letter chat is addressed to IM user u1002 while the shop and replays use
        // liveid 2001, so the card carries both ids.
        assertEquals("u1002", chat.getStringExtra("IMUserId"));

        anchorCard(room).findViewById(R.id.report_view).performClick();
        RoomReportDialog reasons = shown(RoomReportDialog.class);
        // The chosen reason's position is passed on as the type extra, so the second reason gives
        // type "2".
        reasons.findViewById(R.id.report_reason_2).performClick();
        Intent report = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReportLiveRoomActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("2001", report.getStringExtra("liveid"));
        assertEquals("2", report.getStringExtra("type"));
    }

    @Test
    public void sendGiftDebitsBalanceAndShowsTheGift() {
        Watcher watcher = new Watcher("grp3001");
        LayerFragment room = enter("3001");
        watcher.await("userComein");

        // The gift dialog shows six gifts and the viewer's balance of 120 before any gift is sent.
        click(room, R.id.iv_dashang);
        GiftDialog gifts = shown(GiftDialog.class);
        android.widget.GridView grid = gifts.findViewById(R.id.grid_view);
        assertEquals(6, grid.getAdapter().getCount());
        assertEquals("120", ((TextView) gifts.findViewById(R.id.jifen_view)).getText().toString());
        // The adapter is asked for position 4's view directly, and that same view is passed to
        // performItemClick so the click matches the row that was checked.
        View gift520 = grid.getAdapter().getView(4, null, grid);
        assertEquals("520", text(gift520, R.id.tv_name));
        assertEquals("52星钻", text(gift520, R.id.tv_num));

        grid.performItemClick(gift520, 4, 4);

        // The balance falls from 120 to 68, the 52 the chosen gift costs; the wait ends when the
        // dialog's own balance label shows it.
        Backend.await(() -> "68".equals(((TextView) gifts.findViewById(R.id.jifen_view)).getText().toString()));
        // The gift animation container's first child is the gift view just added.
        View shownGift = ((android.view.ViewGroup) room.getView().findViewById(R.id.giftRoot)).getChildAt(0);
        assertEquals("送出 520", text(shownGift, R.id.gift_name));
        assertEquals("小明", text(shownGift, R.id.gift_user_name));
        Backend.await(() -> shows(room, "小明送出了520×1"));
        assertEquals("520", watcher.await("userRewardLive").get("proptitle").getAsString());
        assertEquals("68", user("1001").get("jifen").getAsString());
        // The anchor's stored balance also changes; only the viewer's debit of 52 can be traced
        // from the values shown here.
        assertEquals("82", user("1002").get("jifen").getAsString());
    }

    @Test
    public void giftBeyondBalanceIsRefused() {
        // The balance is set inside state.with so the change is made through the backend's state
        // access before the room loads it.
        Backend.start().state().with(root -> {
            user("1001").addProperty("jifen", "10");
            return null;
        });
        LayerFragment room = enter("3001");
        click(room, R.id.iv_dashang);
        GiftDialog gifts = shown(GiftDialog.class);
        android.widget.GridView grid = gifts.findViewById(R.id.grid_view);

        // The gift at position 5 costs 100, above the balance of 10 set above, so the send must be
        // refused.
        grid.performItemClick(grid.getAdapter().getView(5, null, grid), 5, 5); // 跑车, 100

        Backend.await(() -> "星钻不足，请先充值".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal closes the dialog and leaves the gift area empty, the balance at 10 and the
        // room's rewards list empty.
        assertFalse(gifts.isShowing());
        assertEquals(0, ((android.view.ViewGroup) room.getView().findViewById(R.id.giftRoot)).getChildCount());
        assertEquals("10", user("1001").get("jifen").getAsString());
        assertEquals(0, extras("3001").getAsJsonArray("rewards").size());
    }

    @Test
    public void grabRedBagAndSeeWhoGotWhat() {
        LayerFragment room = enter("3001");
        // The bag is shown unclaimed, with its unit label, before the tap.
        assertEquals(View.VISIBLE, room.getView().findViewById(R.id.redbag_layout).getVisibility());
        assertEquals("待领取", text(room, R.id.countDown_view));
        assertEquals("元", text(room, R.id.redbag_type_view));

        click(room, R.id.redbag_layout);

        // The tap claims a share at once: 3.00 is paid, the bag's label switches to claimed, and
        // the stored acc goes from 500.00 to 503.00.
        RoomRedBagDialog result = shown(RoomRedBagDialog.class);
        assertEquals("3.00元", ((TextView) result.findViewById(R.id.content)).getText().toString());
        assertEquals("恭喜获得红包", ((TextView) result.findViewById(R.id.dec_view)).getText().toString());
        assertEquals("已领取", text(room, R.id.countDown_view));
        assertEquals("503.00", user("1001").get("acc").getAsString());

        result.findViewById(R.id.bottom_dec).performClick();
        RoomRedbagDetailsDialog details = shown(RoomRedbagDetailsDialog.class);
        // The details load asynchronously; the description is awaited until non-empty before it
        // and the taker list are checked.
        Backend.await(() -> ((TextView) details.findViewById(R.id.desc_view)).getText().length() > 0);
        // Two bags totalling 5.00 with one taken matches the single taker row below.
        assertEquals("2个红包，共计5.00元  已抢1个", ((TextView) details.findViewById(R.id.desc_view)).getText().toString());
        ListView takers = details.findViewById(R.id.list_view);
        assertEquals(1, takers.getAdapter().getCount());
        View row = takers.getAdapter().getView(0, null, takers);
        assertEquals("小明", text(row, R.id.tv_name));
        assertEquals("3.00元", text(row, R.id.tv_money));
    }

    @Test
    public void redBagTakenOrEmptiedIsNotGrabbedAgain() {
        // 3002's red bag has one share; someone else takes it while this viewer still sees "待领取"
        LayerFragment room = enter("3002");
        assertEquals("待领取", text(room, R.id.countDown_view));
        // The last share is removed straight from the backend while the room still shows the
        // unclaimed label, so the tap finds the bag empty.
        takeRedBagShare("3002", "1003", "老王");
        click(room, R.id.redbag_layout);
        RoomRedBagDialog late = shown(RoomRedBagDialog.class);
        assertEquals("很遗憾", ((TextView) late.findViewById(R.id.content)).getText().toString());
        assertEquals("晚了一步，没抢到", ((TextView) late.findViewById(R.id.dec_view)).getText().toString());
        assertEquals("已抢光", text(room, R.id.countDown_view));
        // A missed grab changes no balance: jifen stays 120.
        assertEquals("120", user("1001").get("jifen").getAsString());
        // The dialog is dismissed and the screen destroyed before the second room is entered, so
        // shown cannot return this dialog later.
        late.dismiss();
        controller.destroy();

        // in 3001 the viewer already took a share: the bag shows "已领取" and a tap only opens the record
        takeRedBagShare("3001", "1001", "小明");
        LayerFragment again = enter("3001");
        assertEquals("已领取", text(again, R.id.countDown_view));
        click(again, R.id.redbag_layout);
        RoomRedbagDetailsDialog details = shown(RoomRedbagDetailsDialog.class);
        Backend.await(() -> ((TextView) details.findViewById(R.id.desc_view)).getText().length() > 0);
        // One share left in 3001 means the tap took none of the two it had, and acc staying at
        // 500.00 agrees.
        assertEquals(1, extras("3001").getAsJsonObject("hongbao").getAsJsonArray("shares").size());
        assertEquals("500.00", user("1001").get("acc").getAsString());
    }

    @Test
    public void promotionRulesLeadToSharingAndWatchTaskRewards() {
        // Room 3002 has a promotion, so the share-rule button is visible on entry.
        LayerFragment room = enter("3002");
        View rule = room.getView().findViewById(R.id.btn_share_rule);
        assertEquals(View.VISIBLE, rule.getVisibility());

        click(room, R.id.btn_share_rule);
        ShareRuleDialog rules = shown(ShareRuleDialog.class);
        // The dialog shows the promotion's desc text exactly as stored in the backend.
        assertEquals(extras("3002").getAsJsonObject("adver").get("desc").getAsString(),
                ((TextView) rules.findViewById(R.id.share_rule_desc)).getText().toString());
        // The button replaces the rules dialog with the share dialog.
        rules.findViewById(R.id.share_rule_go).performClick();
        assertFalse(rules.isShowing());
        assertNotNull(shown(RoomShareDialog.class));

        // watching 5 minutes completes the watch task
        ShadowLooper.idleMainLooper(5 * 60 + 1, TimeUnit.SECONDS);
        Backend.await(() -> "任务完成，获得2星钻".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("122", user("1001").get("jifen").getAsString());
    }

    @Test
    public void subscribeToUpcomingLiveReminder() {
        // Room 3004 is an upcoming live, so instead of a stream a reminder popup appears; it is
        // awaited as Robolectric's latest popup window.
        LayerFragment room = enter("3004");
        PopupWindow popup = awaitValue(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        assertEquals("开播提醒", text(popup.getContentView(), R.id.tips_view));
        assertEquals("开播倒计时", text(popup.getContentView(), R.id.dao));

        popup.getContentView().findViewById(R.id.subscribe_layout).performClick();

        Backend.await(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("已预约", text(popup.getContentView(), R.id.tips_view));
        // The viewer's id is stored as the first reminder, and the chat list stays hidden in a
        // preview room.
        assertEquals("1001", extras("3004").getAsJsonArray("reminders").get(0).getAsString());
        assertEquals(View.INVISIBLE, room.getView().findViewById(R.id.lvmessage).getVisibility());
    }

    @Test
    public void reminderRules() {
        // already subscribed: the popup says so, and a tap asks nothing more
        Backend.start().state().with(root -> {
            // The reminder is added before entry so the room loads as already subscribed.
            extras("3004").getAsJsonArray("reminders").add("1001");
            return null;
        });
        enter("3004");
        PopupWindow popup = awaitValue(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        assertEquals("已预约", text(popup.getContentView(), R.id.tips_view));
        ShadowToast.reset();
        popup.getContentView().findViewById(R.id.subscribe_layout).performClick();
        ShadowLooper.idleMainLooper();
        // No toast and a reminders list still of size one show the tap on an already-set reminder
        // sent nothing.
        assertEquals(0, ShadowToast.shownToastCount());
        assertEquals(1, extras("3004").getAsJsonArray("reminders").size());
        // Destroying the first screen before entering 3005 keeps its popup from being mistaken for
        // the new one.
        controller.destroy();

        // a preview past its start time offers no reminder: "返回" leaves the room
        enter("3005");
        // The latest popup may still be the old room's, so the wait only accepts a popup other
        // than the first.
        PopupWindow late = awaitValue(() -> {
            PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return p != popup ? p : null;
        });
        assertEquals("主播暂未开播", text(late.getContentView(), R.id.dao));
        assertEquals("返回", text(late.getContentView(), R.id.tips_view));
        // For a preview past its start, the same button closes the popup and finishes the activity
        // instead of subscribing.
        late.getContentView().findViewById(R.id.subscribe_layout).performClick();
        assertFalse(late.isShowing());
        assertTrue(activity.isFinishing());
        // The empty reminders list shows the tap stored nothing.
        assertEquals(0, extras("3005").getAsJsonArray("reminders").size());
    }

    @Test
    public void endedRoomOffersFollowThenLeaves() {
        // Room 3009 has ended, so the finish dialog shows on entry and the chat list stays hidden.
        LayerFragment room = enter("3009");
        RoomLiveFinishDialog finished = shown(RoomLiveFinishDialog.class);
        assertEquals("果园小李", ((TextView) finished.findViewById(R.id.live_name_view)).getText().toString());
        assertEquals(View.VISIBLE, finished.findViewById(R.id.follow_view).getVisibility());
        assertEquals(View.INVISIBLE, room.getView().findViewById(R.id.lvmessage).getVisibility());

        // Following from the finish dialog changes its label in place and stores the follow of
        // anchor 2004.
        finished.findViewById(R.id.follow_view).performClick();
        Backend.await(() -> "关注成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("已关注", ((TextView) finished.findViewById(R.id.follow_view)).getText().toString());
        assertTrue(Backend.follows("1001", "2004"));

        finished.findViewById(R.id.close_view).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void swipingPastTheLastLiveRoomStays() {
        // Room 3003 is the last live room, so a swipe has no next page to load.
        LayerFragment room = enter("3003");
        VerticalViewPager pager = dialog().getView().findViewById(R.id.viewpager);
        int page = pager.getCurrentItem();

        swipe(1);

        // After the toast, settle lets the pager finish any scroll so the page check sees where it
        // came to rest.
        Backend.await(() -> "没有更多直播了".equals(ShadowToast.getTextOfLatestToast()));
        settle();
        assertEquals(page, pager.getCurrentItem());
        // The same layer still showing the same anchor name shows the swipe loaded nothing new.
        assertEquals(room, LiveUi.layer(activity));
        assertEquals("茶山阿明", text(room, R.id.room_name_view));
    }

    // ---- helpers ----

    /** Opens the room as PageUtil.gotPullLive does (the logged-in user as sharer) and waits for its detail. */
    @Test
    public void beforeTheRoomHasLoadedTheAnchorCardWaitsAndBackLeaves() throws InterruptedException {
        // the backend is held, so the room's detail has not come when the card and back are tapped
        Backend.whileHeld(() -> {
            // The room is built here instead of through open, because open waits for the room name
            // and would not return while the backend is held.
            controller = Robolectric.buildActivity(PullLiveIndexActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                    PullLiveIndexActivity.class).putExtra("roomid", "3001")).setup();
            activity = controller.get();
            LayerFragment room = awaitValue(() -> LiveUi.layer(activity));
            // The report tap on a card with no detail must not crash; no report screen is checked.
            anchorCard(room).findViewById(R.id.report_view).performClick();
            // The back key is sent as a single ACTION_UP event to the layer's view, the event the
            // room's key handling is expected to act on.
            room.getView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            assertTrue(activity.isFinishing());
            return null;
        });
    }

    /**
     * The viewer's own id is passed as the sharer, so entering never earns a share reward from
     * another user.
     */
    private LayerFragment enter(String roomid) {
        return open(new Intent(RuntimeEnvironment.getApplication(), PullLiveIndexActivity.class)
                .putExtra("roomid", roomid).putExtra("shareuserid", "1001"));
    }

    /**
     * Waits for the layer first and then for a non-empty room name, which is the sign that the
     * room detail has arrived and been drawn.
     */
    private LayerFragment open(Intent intent) {
        // setup runs the activity through create, start and resume, so its fragments are attached
        // before LiveUi.layer is asked.
        controller = Robolectric.buildActivity(PullLiveIndexActivity.class, intent).setup();
        activity = controller.get();
        LayerFragment room = awaitValue(() -> LiveUi.layer(activity));
        Backend.await(() -> text(room, R.id.room_name_view).length() > 0);
        return room;
    }

    private MainDialogFragment dialog() {
        // The room pager lives inside this fragment, found by its tag; it returns null if that tag
        // is not present in the activity's fragment manager.
        return (MainDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("MainDialogFragment");
    }

    /** Moves the room pager by delta pages the way a fling settles, frame by frame. */
    private void swipe(int delta) {
        // A smooth setCurrentItem only starts the scroll; settle then drives it to its end.
        VerticalViewPager pager = dialog().getView().findViewById(R.id.viewpager);
        pager.setCurrentItem(pager.getCurrentItem() + delta, true);
        settle();
    }

    /**
     * Sixty frames of 16 ms is 960 ms of looper time; computeScroll is called each frame because
     * no drawing pass runs to advance the pager's scroller.
     */
    private void settle() {
        VerticalViewPager pager = dialog().getView().findViewById(R.id.viewpager);
        for (int i = 0; i < 60; i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            pager.computeScroll();
        }
    }

    private RoomDialog anchorCard(LayerFragment room) {
        // Clearing the shown-dialog record first keeps shown from returning an earlier card that
        // is still showing, so each call gets the card opened by this tap.
        ShadowDialog.reset();
        click(room, R.id.room_photo);
        return shown(RoomDialog.class);
    }

    /** A tap on a view of the room; ButterKnife's listeners take the next tap only after the main looper ran. */
    private static void click(LayerFragment room, int id) {
        room.getView().findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Matches by substring, so the formatted rows need only contain the text, with any prefix
     * before it.
     */
    private static boolean shows(LayerFragment room, String text) {
        for (String row : messages(room)) {
            if (row.contains(text)) {
                return true;
            }
        }
        return false;
    }

    private static void type(LayerFragment room, String s) {
        ((TextView) room.getView().findViewById(R.id.etInput)).setText(s);
    }

    /** The room's chat list as shown, row by row. */
    private static List<String> messages(LayerFragment room) {
        // Rows are built through the adapter's getView with no recycled view, so rows scrolled out
        // of view are read too.
        ListView list = room.getView().findViewById(R.id.lvmessage);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row's text is read from its tv_content field, so only that part of the row is
            // compared.
            rows.add(text(list.getAdapter().getView(i, null, list), R.id.tv_content));
        }
        return rows;
    }

    private static String text(LayerFragment room, int id) {
        return text(room.getView(), id);
    }

    private static String text(View parent, int id) {
        // Throws ClassCastException or NullPointerException if the id is absent or not a TextView,
        // which fails the calling test.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @SuppressWarnings("unchecked")
    private static <T> T awaitValue(java.util.function.Supplier<T> value) {
        // The one-slot array lets the lambda store the value it saw, since a local it captures
        // must be effectively final; polling ends on the first non-null value, which is then
        // returned.
        Object[] got = {null};
        Backend.await(() -> (got[0] = value.get()) != null);
        return (T) got[0];
    }

    private static <T extends Dialog> T shown(Class<T> type) {
        return awaitValue(() -> {
            List<Dialog> dialogs = ShadowDialog.getShownDialogs();
            // The search runs from the newest shown dialog back, and a dismissed one is skipped,
            // so the most recent showing dialog of the type wins.
            for (int i = dialogs.size() - 1; i >= 0; i--) {
                if (type.isInstance(dialogs.get(i)) && dialogs.get(i).isShowing()) {
                    return type.cast(dialogs.get(i));
                }
            }
            return null;
        });
    }

    private static JsonObject user(String userid) {
        // Reads the live backend state each call, so a value is always current and never cached.
        return Users.find(Backend.start().state().root(), userid);
    }

    private static JsonObject extras(String roomid) {
        // Throws NullPointerException if the room has no extras entry.
        return Backend.start().state().root().getAsJsonObject("liveRoomExtras").getAsJsonObject(roomid);
    }

    /** Hands the next share of the room's red bag to userid in the stand-in, as its receiveHongbao would. */
    private static void takeRedBagShare(String roomid, String userid, String nickname) {
        // The change is made inside state.with, so the room reads the updated state on its next
        // request.
        Backend.start().state().with(root -> {
            JsonObject hongbao = extras(roomid).getAsJsonObject("hongbao");
            JsonObject taker = new JsonObject();
            taker.addProperty("userid", userid);
            taker.addProperty("nickname", nickname);
            taker.addProperty("facepicurl", "/h5/img/face" + userid + ".png");
            taker.addProperty("createdate", "2024-05-20 14:00:00");
            // The first remaining share's amount is removed from shares and recorded as the
            // taker's money, so each call shrinks shares by one; on an empty shares array
            // remove(0) throws.
            taker.addProperty("money", hongbao.getAsJsonArray("shares").remove(0).getAsString());
            hongbao.getAsJsonArray("takers").add(taker);
            return null;
        });
    }

    /** A second viewer (u1003) in the room's IM group, in its own session, keeping the room's custom messages. */
    private static final class Watcher {
        /**
         * A separate session from Hub, so its login as u1003 leaves the app's own IM login as
         * u1001 in place.
         */
        private final TIMManager session = Hub.newSession();
        private final List<JsonObject> got = new ArrayList<>();
        private final String group;

        Watcher(String group) {
            this.group = group;
            // Slot 0 marks the login and slot 1 the group join; each is awaited before the next
            // step runs.
            boolean[] done = {false, false};
            session.login("u1003", "sig1003", callback(done, 0));
            Backend.await(() -> done[0]);
            // The listener is added before the join, so no custom message sent after joining is
            // missed; only custom elements are kept, each parsed from UTF-8 bytes as a JSON
            // object.
            session.addMessageListener(msgs -> {
                for (TIMMessage msg : msgs) {
                    for (int i = 0; i < msg.getElementCount(); i++) {
                        if (msg.getElement(i) instanceof TIMCustomElem) {
                            got.add(JsonParser.parseString(new String(((TIMCustomElem) msg.getElement(i)).getData(),
                                    StandardCharsets.UTF_8)).getAsJsonObject());
                        }
                    }
                }
                // The listener returns false rather than true for every batch.
                return false;
            });
            // The join is applied through the hub's group manager for this session, with an empty
            // reason.
            Hub.groupManager(session).applyJoinGroup(group, "", callback(done, 1));
            Backend.await(() -> done[1]);
        }

        /** The data of the first message with this action, or null. */
        JsonObject find(String action) {
            // Checks only messages received so far and returns the first match, so a repeated
            // action always yields its earliest data.
            for (JsonObject m : got) {
                if (action.equals(m.get("action").getAsString())) {
                    return m.getAsJsonObject("data");
                }
            }
            return null;
        }

        /**
         * Waits until find returns a non-null result.
         */
        JsonObject await(String action) {
            return awaitValue(() -> find(action));
        }

        List<String> members() {
            List<String> users = new ArrayList<>();
            boolean[] done = {false};
            // Members are fetched through the watcher's own session; an error fails the test at
            // once.
            Hub.groupManager(session).getGroupMembers(group, new TIMValueCallBack<List<TIMGroupMemberInfo>>() {
                @Override
                public void onError(int code, String desc) {
                    throw new AssertionError(desc);
                }

                @Override
                public void onSuccess(List<TIMGroupMemberInfo> infos) {
                    for (TIMGroupMemberInfo info : infos) {
                        users.add(info.getUser());
                    }
                    // The flag is set only after every member is copied, so the list returned is
                    // complete.
                    done[0] = true;
                }
            });
            Backend.await(() -> done[0]);
            return users;
        }

        /**
         * An error fails the test at once with the IM description; success sets only its own slot
         * of the shared array.
         */
        private static TIMCallBack callback(boolean[] done, int i) {
            return new TIMCallBack() {
                @Override
                public void onError(int code, String desc) {
                    throw new AssertionError(desc);
                }

                @Override
                public void onSuccess() {
                    done[i] = true;
                }
            };
        }
    }
}

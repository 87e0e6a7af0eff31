/*
 * Drives the anchor's push live screen through its main flows under Robolectric, against the local
 * test backend and IM hub. The flows covered are going live from the camera preview, the
 * external-encoder variant, chat moderation, red bags, top-ups, gift records, watch-reward
 * promotions, pausing and ending, and a stream outage. setUp resets the backend and the IM hub,
 * logs the anchor in, and grants the permissions each test needs. Some helpers seed or read the
 * backend's JSON state (roomNotLiveYet, room, extras3001, user); others (viewerIn, say, heardBy)
 * act as a second IM user who joins the room's group, sends lines and captures the anchor's
 * broadcasts. Most checks pair a UI assertion with one on backend state, or on private pusher and
 * player fields read by reflection.
 */
package com.pelbelor.zhanhuolive.ui.activity.live.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pelbelor.zhanhuolive.Backend;
import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.Screens;
import com.pelbelor.zhanhuolive.roomutil.im.info.IMMessageInfo;
import com.pelbelor.zhanhuolive.ui.activity.MainActivity;
import com.pelbelor.zhanhuolive.ui.activity.live.CreateLiveRoomActivity;
import com.pelbelor.zhanhuolive.ui.activity.live.ExtensionDetailActivity;
import com.pelbelor.zhanhuolive.ui.activity.live.ExtensionSetActivity;
import com.pelbelor.zhanhuolive.ui.activity.live.LiveUi;
import com.pelbelor.zhanhuolive.ui.fragment.live.push.PushLiveFragment;
import com.pelbelor.zhanhuolive.util.SpLiveConfigsUtil;
import com.pelbelor.zhanhuolive.util.SpUserUtil;
import com.pelbelor.zhanhuolive.widget.live.InvestPayDialog;
import com.pelbelor.zhanhuolive.widget.live.PaymentPasswordDialog;
import com.pelbelor.zhanhuolive.widget.live.PushLiveRoomRedbagDetailsDialog;
import com.pelbelor.zhanhuolive.widget.live.PushOtherDialog;
import com.pelbelor.zhanhuolive.widget.live.PushRedbagTimeDialog;
import com.pelbelor.zhanhuolive.widget.live.PushRewardRecordDialog;
import com.pelbelor.zhanhuolive.widget.live.PushRoomRechargeMoneyDialog;
import com.pelbelor.zhanhuolive.widget.live.PushRoomRedBagDialog;
import com.pelbelor.zhanhuolive.widget.live.PushRoomCloseReminderDialog;
import com.pelbelor.zhanhuolive.widget.live.PushRoomLiveEndDialog;
import com.pelbelor.zhanhuolive.widget.live.RoomNetDialog;
import com.pelbelor.zhanhuolive.widget.live.PushBeautyDialog;
import com.pelbelor.zhanhuolive.widget.live.PushDefinitionDialog;
import com.pelbelor.zhanhuolive.widget.live.PushRoomWatchListDialog;
import com.pelbelor.zhanhuolive.widget.live.ShutUpDialog;
import com.tencent.imsdk.Hub;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.rtmp.ITXLivePushListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.TXLivePusher;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import stubs.server.Users;

@RunWith(RobolectricTestRunner.class)
public class PushLiveActivityTest {
    /**
     * The test application, used for intents, permissions and the clipboard service.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Opens the activities under test through open().
     */
    @Rule
    public final Screens screens = new Screens();

    @Before
    public void setUp() {
        Backend.fresh();
        Backend.loginAnchor();
        // The external-encoder test checks for a cover file under external storage, so storage is
        // reported as mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        // Clears IM state left by an earlier test before the anchor logs in below.
        Hub.reset();
        LiveUi.forgetLiveRoomListeners();
        // the IM login the app does when the user's data arrives (PageUtil.LoginIM)
        login(TIMManager.getInstance(), "u1002");
    }

    @After
    public void tearDown() {
        // Drops live room listeners registered while the test ran.
        LiveUi.forgetLiveRoomListeners();
    }

    /**
     * Turns the callback login into a blocking step. The callback sets the flag that the await
     * reads, and onError throws, so a failed login fails the test. The signature is "sig-"
     * followed by the user id.
     */
    private static void login(TIMManager session, String user) {
        AtomicBoolean done = new AtomicBoolean();
        session.login(user, "sig-" + user, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                throw new AssertionError(desc);
            }

            @Override
            public void onSuccess() {
                done.set(true);
            }
        });
        Backend.await(done::get);
    }

    /** A room of the anchor made but not yet live (as CreateLiveRoomActivity leaves one), with one order of it. */
    private static void roomNotLiveYet() {
        // Mutates the backend state inside with(); the lambda's null return value is not used by
        // the callers here.
        Backend.start().state().with(root -> {
            JsonObject room = new JsonObject();
            room.addProperty("listid", "3100");
            room.addProperty("liveid", "2001");
            room.addProperty("classid", "3");
            room.addProperty("name", "晚间好物");
            room.addProperty("picurl", "/h5/img/room3001.png");
            // Status "1" is the room before it goes live. Starting the live makes it "2", and
            // closing a live makes it "3".
            room.addProperty("status", "1");
            room.addProperty("watchnum", "0");
            room.addProperty("levels", "0");
            room.addProperty("isauctionroom", "0");
            room.addProperty("hashongbao", "0");
            room.addProperty("isadver", "0");
            room.addProperty("createdate", "2024-05-21 19:00:00");
            root.getAsJsonArray("rooms").add(room);
            JsonObject extras = new JsonObject();
            // The group that viewerIn("grp3100") joins to hear the anchor's chat.
            extras.addProperty("imgroupid", "grp3100");
            extras.addProperty("playersrc", "/live/3100.flv");
            extras.addProperty("historysrc", "");
            extras.addProperty("goodnum", "0");
            extras.addProperty("yushow", "0");
            extras.addProperty("yudate", "");
            extras.add("goods", new JsonArray());
            extras.add("reminders", new JsonArray());
            extras.add("rewards", new JsonArray());
            root.getAsJsonObject("liveRoomExtras").add("3100", extras);
            // The room's single order gives the statistics shown on screen: money "79.80" and
            // order count "1".
            JsonObject order = new JsonObject();
            order.addProperty("liveroomid", "3100");
            order.addProperty("totalprice", "79.80");
            root.getAsJsonArray("orders").add(order);
            return null;
        });
    }

    /**
     * Linear scan of the backend's rooms by listid. It returns the stored JsonObject itself, so
     * callers can change it inside with(), or null when no room matches.
     */
    private static JsonObject room(String roomid) {
        for (com.google.gson.JsonElement e : Backend.start().state().root().getAsJsonArray("rooms")) {
            if (roomid.equals(e.getAsJsonObject().get("listid").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private PushLiveFragment open(Intent intent) {
        PushLiveActivity screen = screens.open(PushLiveActivity.class, intent);
        // Runs posted work so the fragment transaction has been committed before the lookup by
        // tag.
        ShadowLooper.idleMainLooper();
        return (PushLiveFragment) screen.getSupportFragmentManager().findFragmentByTag("PushLiveFragment");
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** A viewer's IM session in the room's group. */
    private static TIMManager viewerIn(String group) {
        // A second IM session as user u1001. It joins the group through the group manager, and a
        // join error fails the test.
        TIMManager viewer = Backend.imUser("u1001");
        AtomicBoolean joined = new AtomicBoolean();
        Hub.groupManager(viewer).applyJoinGroup(group, "", new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                throw new AssertionError(desc);
            }

            @Override
            public void onSuccess() {
                joined.set(true);
            }
        });
        Backend.await(joined::get);
        return viewer;
    }

    /** The custom "message" text a viewer's app sends to the group. */
    private static int say(TIMManager viewer, String group, String txt) {
        // Builds the custom JSON payload a viewer's app sends, with the text spliced into the
        // data's txt field.
        TIMMessage msg = new TIMMessage();
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(("{\"action\":\"message\",\"client\":\"All\",\"data\":{\"nickname\":\"小明\",\"faceimg\":\"\","
                + "\"userid\":\"u1001\",\"level\":\"3\",\"txt\":\"" + txt + "\"}}").getBytes(StandardCharsets.UTF_8));
        msg.addElement(elem);
        // -1 is the "no answer yet" sentinel. Success sets 0 and failure sets the error code, so
        // the method returns 0 or the refusal code, such as 10017 after a mute.
        int[] result = {-1};
        viewer.getConversation(TIMConversationType.Group, group).sendMessage(msg, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                result[0] = code;
            }

            @Override
            public void onSuccess(TIMMessage m) {
                result[0] = 0;
            }
        });
        Backend.await(() -> result[0] != -1);
        return result[0];
    }

    @Test
    public void cameraPreviewBeautyDefinitionSwitchThenGoLiveWithStatsAndChat() {
        roomNotLiveYet();
        // Stored quality "SD" sets the initial definition label, which the test then switches.
        SpLiveConfigsUtil.getInstance().setVideoQuality("SD");
        PushLiveFragment f = open(new Intent(app, PushLiveActivity.class).putExtra("roomid", "3100").putExtra("obsstatus", "0"));
        View v = f.getView();
        // The pusher is read from the fragment by reflection, so its private fields can be checked
        // after UI actions.
        TXLivePusher pusher = ReflectionHelpers.getField(f, "mLivePusher");
        assertEquals(View.VISIBLE, v.findViewById(R.id.push_preview).getVisibility());
        assertEquals("标清", text(v, R.id.definition_view));
        // the statistics refresh answers at once with the room's orders
        Backend.await(() -> "79.80".equals(text(v, R.id.money_num_view)));
        assertEquals("1", text(v, R.id.order_num_view));

        LiveUi.click(v.findViewById(R.id.my_layout));
        PushBeautyDialog beauty = LiveUi.showing(PushBeautyDialog.class);
        ((SeekBar) beauty.findViewById(R.id.seekbar)).setProgress(6);
        // Moving the slider both stores level 6 in the live configs and applies it to the pusher.
        assertEquals(6, SpLiveConfigsUtil.getInstance().getMY());
        assertEquals(6, (int) ReflectionHelpers.getField(pusher, "mBeautyLevel"));
        beauty.dismiss();

        LiveUi.click(v.findViewById(R.id.definition_layout));
        LiveUi.click(LiveUi.showing(PushDefinitionDialog.class).findViewById(R.id.gq_view));
        assertEquals("高清", text(v, R.id.definition_view));
        // Picking the high-definition item sets the pusher's quality constant as well as the
        // label.
        assertEquals(TXLiveConstants.VIDEO_QUALITY_HIGH_DEFINITION, (int) ReflectionHelpers.getField(pusher, "mVideoQuality"));

        LiveUi.click(v.findViewById(R.id.switch_camera_view));
        // The preview starts on the front camera, so one switch leaves mFrontCamera false.
        assertFalse(ReflectionHelpers.getField(pusher, "mFrontCamera"));

        LiveUi.click(v.findViewById(R.id.start_layout));
        Backend.await(() -> "已开播~".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("2", room("3100").get("status").getAsString());
        assertTrue(ReflectionHelpers.getField(pusher, "mPushing"));
        // The push URL is built from the backend's port and the room id 3100.
        assertEquals("rtmp://127.0.0.1:" + Backend.port() + "/Live/room3100", ReflectionHelpers.getField(pusher, "mUrl"));
        // Once live, the preview panel gives way to the live panel.
        assertEquals(View.GONE, v.findViewById(R.id.push_preview).getVisibility());
        assertEquals(View.VISIBLE, v.findViewById(R.id.live_view).getVisibility());
        Backend.await(() -> "主播小红".equals(text(v, R.id.room_name_view)));
        assertEquals("1观看", text(v, R.id.watch_num_view));

        // chat: a viewer in the group hears the anchor's line, which also shows in the anchor's list
        List<String> heard = heardBy(viewerIn("grp3100"));
        LiveUi.click(v.findViewById(R.id.chat_view));
        ((EditText) v.findViewById(R.id.edit_message_view)).setText("欢迎来到直播间");
        LiveUi.click(v.findViewById(R.id.sendInput));
        ListView messages = v.findViewById(R.id.lvmessage);
        // The anchor's list holds two entries once the anchor's own line has been added.
        Backend.await(() -> messages.getAdapter().getCount() == 2);
        Backend.await(() -> heard.size() == 1);
        assertTrue(heard.get(0).contains("欢迎来到直播间"));
    }

    @Test
    public void obsLiveShowsPusherAddressAndStartsOnceTheStreamPlays() {
        // the form of an anchor allowed an external encoder, with the last room's cover as it is
        Intent form = new Intent(app, CreateLiveRoomActivity.class).putExtra("obsstatus", "1");
        CreateLiveRoomActivity c = Robolectric.buildActivity(CreateLiveRoomActivity.class, form).setup().get();
        File lastCover = new File(Environment.getExternalStorageDirectory(), "zhanhuolive/shareshare.jpg");
        // Both the room class label and the saved last cover must be in place before the create
        // button is used.
        Backend.await(() -> "生鲜好物".contentEquals(((TextView) c.findViewById(R.id.class_view)).getText()) && lastCover.exists());
        assertEquals(View.VISIBLE, c.findViewById(R.id.create_wu).getVisibility());
        LiveUi.click(c.findViewById(R.id.create_wu));
        // Creating the room finishes the form and starts the push screen with the intent read
        // next.
        Backend.await(c::isFinishing);
        Intent next = shadowOf(c).getNextStartedActivity();
        assertEquals("1", next.getStringExtra("obsstatus"));
        // The new room gets listid 3101 and is flagged for an external encoder.
        assertEquals("1", Backend.start().state().root().getAsJsonObject("anchorRooms").getAsJsonObject("3101").get("obslive").getAsString());

        PushLiveFragment f = open(next);
        View v = f.getView();
        // In external-encoder mode, the encoder panel shows instead of the camera preview.
        assertEquals(View.VISIBLE, v.findViewById(R.id.push_wu).getVisibility());
        assertEquals(View.GONE, v.findViewById(R.id.push_preview).getVisibility());
        // The push address is split into a server part and a stream key part, each shown in its
        // own view.
        assertEquals("rtmp://127.0.0.1:" + Backend.port(), text(v, R.id.pushersrc_tex1));
        assertEquals("Live/room3101", text(v, R.id.pushersrc_tex2));
        LiveUi.click(v.findViewById(R.id.copy_tex2));
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // Only the stream key part is copied to the clipboard.
        assertEquals("Live/room3101", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // the encoder's stream reaches the player (play begin), then the anchor starts the live
        LiveUi.click(v.findViewById(R.id.start_wu));
        Backend.await(() -> "已开播~".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("2", room("3101").get("status").getAsString());
        assertEquals("1", Backend.start().state().root().getAsJsonObject("anchorRooms").getAsJsonObject("3101").get("obslive").getAsString());
        assertEquals(View.GONE, v.findViewById(R.id.push_wu).getVisibility());
        assertEquals(View.VISIBLE, v.findViewById(R.id.live_view).getVisibility());
        TXLivePlayer player = ReflectionHelpers.getField(f, "mLivePlayer");
        // Going live in this mode plays the room's own stream over HTTP instead of pushing from
        // the camera.
        assertTrue(ReflectionHelpers.getField(player, "mPlaying"));
        assertEquals("http://127.0.0.1:" + Backend.port() + "/live/3101.flv", ReflectionHelpers.getField(player, "mUrl"));
    }

    /** The anchor back in the live room 3001 (app://MyLiveRoomDetails), its IM group joined and the live resumed. */
    private PushLiveFragment resumeLive3001() {
        // Reopens the already live room 3001; the awaited toast shows the live has resumed.
        PushLiveFragment f = open(new Intent(app, PushLiveActivity.class).putExtra("roomid", "3001").putExtra("isShowLive", "isShowLive"));
        Backend.await(() -> "继续直播".equals(ShadowToast.getTextOfLatestToast()));
        return f;
    }

    private static ShutUpDialog tapLine(ListView messages, int position) {
        // Clicks the line at this position, with no view and the position passed as the id, then
        // waits for the user dialog.
        messages.performItemClick(null, position, position);
        Backend.await(() -> LiveUi.showing(ShutUpDialog.class) != null);
        return LiveUi.showing(ShutUpDialog.class);
    }

    @Test
    public void muteUnmuteAndBlacklistAViewerAndSeeWhoIsWatching() throws Exception {
        PushLiveFragment f = resumeLive3001();
        View v = f.getView();
        TIMManager viewer = viewerIn("grp3001");
        Thread.sleep(1100); // the app's IM dispatcher drops a batch that comes within a second of the last one
        // 0 means the group accepted the line.
        assertEquals(0, say(viewer, "grp3001", "主播好"));
        ListView messages = v.findViewById(R.id.lvmessage);
        // (the line may come twice: entering a live room this way registers the room's IM listener twice)
        Backend.await(() -> messages.getAdapter().getCount() > 1);
        // The viewer's line sits at position 1 of the anchor's list.
        assertEquals("主播好", ((IMMessageInfo) messages.getAdapter().getItem(1)).getTxt());

        ShutUpDialog dialog = tapLine(messages, 1);
        assertEquals("小明", ((TextView) dialog.findViewById(R.id.user_name_view)).getText().toString());
        assertEquals("用户禁言", ((TextView) dialog.findViewById(R.id.forbidden_words_view)).getText().toString());
        LiveUi.click(dialog.findViewById(R.id.forbidden_words_view));
        Backend.await(() -> "禁言成功".equals(ShadowToast.getTextOfLatestToast()));
        // After the mute the backend refuses the viewer's send with code 10017.
        assertEquals(10017, say(viewer, "grp3001", "我还能说话吗"));

        dialog = tapLine(messages, 1);
        // Tapping the same viewer again now offers unmuting.
        assertEquals("解除禁言", ((TextView) dialog.findViewById(R.id.forbidden_words_view)).getText().toString());
        LiveUi.click(dialog.findViewById(R.id.forbidden_words_view));
        Backend.await(() -> "解除禁言成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, say(viewer, "grp3001", "谢谢主播"));

        dialog = tapLine(messages, 1);
        LiveUi.click(dialog.findViewById(R.id.add_black_list_view));
        Backend.await(() -> "加入黑名单成功".equals(ShadowToast.getTextOfLatestToast()));
        // Fresh state already holds one blacklist entry, so the new one is at index 1 and the size
        // becomes 2.
        Backend.await(() -> Backend.start().state().root().getAsJsonArray("anchorBlacklist").size() == 2);
        JsonObject blocked = Backend.start().state().root().getAsJsonArray("anchorBlacklist").get(1).getAsJsonObject();
        assertEquals("u1001", blocked.get("imuserid").getAsString());
        assertEquals("1001", blocked.get("userid").getAsString());
        // A blacklisted viewer is refused with the same code as a muted one.
        assertEquals(10017, say(viewer, "grp3001", "再见"));

        LiveUi.click(v.findViewById(R.id.user_watch_layout));
        Backend.await(() -> LiveUi.showing(PushRoomWatchListDialog.class) != null);
        GridView watchers = LiveUi.showing(PushRoomWatchListDialog.class).findViewById(R.id.grid_view);
        // The watch list shows two watchers.
        assertEquals(2, watchers.getAdapter().getCount());
    }

    private static JsonObject extras3001() {
        // The stored extras object of room 3001, so tests can change it inside with().
        return Backend.start().state().root().getAsJsonObject("liveRoomExtras").getAsJsonObject("3001");
    }

    private static JsonObject user(String userid) {
        return Users.find(Backend.start().state().root(), userid);
    }

    /** The live menu ("other") item with this label. */
    private static void menu(View v, int item) {
        // Opens the live menu, then clicks the given item in the menu dialog that is showing.
        LiveUi.click(v.findViewById(R.id.other_layout));
        LiveUi.click(LiveUi.showing(PushOtherDialog.class).findViewById(item));
    }

    /** The live menu's red bag form, once the balance has come. */
    private static PushRoomRedBagDialog redBagForm(View v) {
        // Resetting the password flag to false makes the await below wait for the form's fresh
        // account data; left true from an earlier read, the await would pass at once.
        SpUserUtil.getInstance().setHasPwd(false);
        menu(v, R.id.hb_view);
        Backend.await(() -> LiveUi.showing(PushRoomRedBagDialog.class) != null && SpUserUtil.getInstance().getHasPwd());
        return LiveUi.showing(PushRoomRedBagDialog.class);
    }

    /** Collects the custom IM messages a session receives. */
    private static List<String> heardBy(TIMManager session) {
        List<String> heard = new ArrayList<>();
        // Keeps the UTF-8 text of each message whose first element is a custom element; other
        // messages are skipped.
        session.addMessageListener(msgs -> {
            for (TIMMessage m : msgs) {
                if (m.getElementCount() > 0 && m.getElement(0) instanceof TIMCustomElem) {
                    heard.add(new String(((TIMCustomElem) m.getElement(0)).getData(), StandardCharsets.UTF_8));
                }
            }
            return false;
        });
        return heard;
    }

    @Test
    public void seeTheLastRedBagsResultsThenSendANewOne() {
        // the room's earlier red bag has been taken in full by two viewers
        Backend.start().state().with(root -> {
            // Emptying the shares and listing two takers with a finish time makes the earlier red
            // bag fully taken.
            JsonObject hongbao = extras3001().getAsJsonObject("hongbao");
            hongbao.add("shares", new JsonArray());
            JsonArray takers = new JsonArray();
            takers.add(com.google.gson.JsonParser.parseString("{\"userid\":\"1001\",\"nickname\":\"小明\",\"facepicurl\":\"\","
                    + "\"createdate\":\"2024-05-20 14:03:00\",\"money\":\"3.00\"}"));
            takers.add(com.google.gson.JsonParser.parseString("{\"userid\":\"1003\",\"nickname\":\"老王\",\"facepicurl\":\"\","
                    + "\"createdate\":\"2024-05-20 14:04:00\",\"money\":\"2.00\"}"));
            hongbao.add("takers", takers);
            hongbao.addProperty("finishtime", "2024-05-20 14:04:00");
            return null;
        });
        PushLiveFragment f = resumeLive3001();
        View v = f.getView();
        List<String> heard = heardBy(viewerIn("grp3001"));
        // The red bag badge reports the earlier bag as taken.
        assertEquals("已领取", text(v, R.id.countDown_view));

        LiveUi.click(v.findViewById(R.id.redbag_layout));
        // Waits for both the results dialog and its list adapter, since the takers load after the
        // dialog shows.
        Backend.await(() -> LiveUi.showing(PushLiveRoomRedbagDetailsDialog.class) != null
                && ((ListView) LiveUi.showing(PushLiveRoomRedbagDetailsDialog.class).findViewById(R.id.list_view)).getAdapter() != null);
        PushLiveRoomRedbagDetailsDialog results = LiveUi.showing(PushLiveRoomRedbagDetailsDialog.class);
        // Two bags of 3.00 and 2.00 add up to the 5.00 total, followed by the finish time.
        assertEquals("2个红包，共计5.00元  2024-05-20 14:04:00抢光", ((TextView) results.findViewById(R.id.desc_view)).getText().toString());
        ListView takers = results.findViewById(R.id.list_view);
        assertEquals(2, takers.getAdapter().getCount());
        View best = takers.getAdapter().getView(0, null, takers);
        assertEquals("小明", ((TextView) best.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("3.00元", ((TextView) best.findViewById(R.id.tv_money)).getText().toString());
        // Row 0 is the largest take, 3.00, and is marked as best.
        assertEquals(View.VISIBLE, best.findViewById(R.id.best_layout).getVisibility());
        results.dismiss();

        // a new one: 10 yuan in 5 bags, from 3 minutes on for 10 minutes, paid with the password
        PushRoomRedBagDialog form = redBagForm(v);
        // The anchor's cash balance on fresh state is 80.00.
        assertEquals("¥80.00", ((TextView) form.findViewById(R.id.xj_text_view)).getText().toString());
        ((EditText) form.findViewById(R.id.allmoney_edit_view)).setText("10");
        ((EditText) form.findViewById(R.id.num_view)).setText("5");
        assertEquals("¥10.00", ((TextView) form.findViewById(R.id.money_view)).getText().toString());
        // 10 yuan is within the 80.00 balance, so the recharge prompt stays hidden.
        assertEquals(View.GONE, form.findViewById(R.id.recharge_layout).getVisibility());
        LiveUi.click(form.findViewById(R.id.start_time_view));
        LiveUi.click(LiveUi.showing(PushRedbagTimeDialog.class).findViewById(R.id.view_3));
        LiveUi.click(form.findViewById(R.id.duration_view));
        LiveUi.click(LiveUi.showing(PushRedbagTimeDialog.class).findViewById(R.id.view_5));
        // The fifth duration option gives 10 minutes.
        assertEquals("10分钟", ((TextView) form.findViewById(R.id.duration_view)).getText().toString());
        LiveUi.click(form.findViewById(R.id.submit));
        PaymentPasswordDialog password = LiveUi.showing(PaymentPasswordDialog.class);
        ((EditText) password.findViewById(R.id.edit_view)).setText("654321");
        LiveUi.click(password.findViewById(R.id.submit));
        Backend.await(() -> "红包发布成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isShowing());
        assertEquals("10", text(v, R.id.redbag_price_view));
        assertEquals("元", text(v, R.id.redbag_type_view));
        // 80.00 − 10.00 leaves 70.00 in the anchor's account.
        assertEquals("70.00", user("1002").get("acc").getAsString());
        JsonObject hongbao = extras3001().getAsJsonObject("hongbao");
        assertEquals("8101", hongbao.get("hongbaoid").getAsString());
        // One share is stored for each of the 5 bags.
        assertEquals(5, hongbao.getAsJsonArray("shares").size());
        Backend.await(() -> !heard.isEmpty());
        // The room is told about the new bag, and the broadcast carries its id.
        assertTrue(heard.get(heard.size() - 1).contains("sendHongbao"));
        assertTrue(heard.get(heard.size() - 1).contains("8101"));
    }

    @Test
    public void aRedBagLargerThanTheBalanceIsRefused() {
        PushLiveFragment f = resumeLive3001();
        View v = f.getView();
        Backend.start().state().with(root -> {
            // Removes the earlier red bag, so the refusal can be shown to leave no bag behind.
            extras3001().remove("hongbao");
            return null;
        });
        PushRoomRedBagDialog form = redBagForm(v);
        ((EditText) form.findViewById(R.id.allmoney_edit_view)).setText("100");
        ((EditText) form.findViewById(R.id.num_view)).setText("5");
        // 100 is more than the 80.00 cash balance, so the recharge prompt appears.
        assertEquals(View.VISIBLE, form.findViewById(R.id.recharge_layout).getVisibility());
        assertEquals("余额不足，", ((TextView) form.findViewById(R.id.recharge_tag_view)).getText().toString());
        // star-drills: 30 of them do not cover 100 either
        LiveUi.click(form.findViewById(R.id.xz_view));
        assertEquals("星钻不足，", ((TextView) form.findViewById(R.id.recharge_tag_view)).getText().toString());
        // Switches back to cash before submitting, so the refusal below is the cash one.
        LiveUi.click(form.findViewById(R.id.xj_view));

        LiveUi.click(form.findViewById(R.id.submit));
        PaymentPasswordDialog password = LiveUi.showing(PaymentPasswordDialog.class);
        ((EditText) password.findViewById(R.id.edit_view)).setText("654321");
        LiveUi.click(password.findViewById(R.id.submit));
        Backend.await(() -> "余额不足，请先充值".equals(ShadowToast.getTextOfLatestToast()));
        // After the backend refuses, the form stays open, the balance is unchanged and no bag is
        // stored.
        assertTrue(form.isShowing());
        assertEquals("80.00", user("1002").get("acc").getAsString());
        assertNull(extras3001().get("hongbao"));

        // a wrong payment password is refused the same way
        ((EditText) form.findViewById(R.id.allmoney_edit_view)).setText("10");
        // With 10 the balance suffices, so only the wrong password can cause the refusal.
        LiveUi.click(form.findViewById(R.id.submit));
        password = LiveUi.showing(PaymentPasswordDialog.class);
        ((EditText) password.findViewById(R.id.edit_view)).setText("111111");
        LiveUi.click(password.findViewById(R.id.submit));
        Backend.await(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("80.00", user("1002").get("acc").getAsString());
    }

    @Test
    public void topUpTheCashBalanceFromTheRedBagFormOpensThePayScreen() {
        PushLiveFragment f = resumeLive3001();
        PushRoomRedBagDialog form = redBagForm(f.getView());
        ((EditText) form.findViewById(R.id.allmoney_edit_view)).setText("100");
        // The recharge link closes the red bag form and opens the top-up dialog.
        LiveUi.click(form.findViewById(R.id.recharge_view));
        assertFalse(form.isShowing());
        PushRoomRechargeMoneyDialog topUp = LiveUi.showing(PushRoomRechargeMoneyDialog.class);
        assertEquals("¥80.00", ((TextView) topUp.findViewById(R.id.balance_view)).getText().toString());
        LiveUi.click(topUp.findViewById(R.id.submit));
        // An empty amount is refused with a toast before anything is sent.
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
        ((EditText) topUp.findViewById(R.id.edit_view)).setText("50");
        LiveUi.click(topUp.findViewById(R.id.submit));
        Backend.await(() -> LiveUi.showing(InvestPayDialog.class) != null);
        assertFalse(topUp.isShowing());
        assertEquals("¥50.00", ((TextView) LiveUi.showing(InvestPayDialog.class).findViewById(R.id.recharge_num_view)).getText().toString());
        // Submitting creates one unpaid cash recharge order (paystatus "0") for 50.00 before the
        // pay dialog is used.
        JsonArray orders = Backend.start().state().root().getAsJsonArray("cashRecharges");
        assertEquals(1, orders.size());
        assertEquals("1002", orders.get(0).getAsJsonObject().get("userid").getAsString());
        assertEquals("50.00", orders.get(0).getAsJsonObject().get("price").getAsString());
        assertEquals("0", orders.get(0).getAsJsonObject().get("paystatus").getAsString());
    }

    @Test
    public void giftRecordsLoadPageByPageUntilAnEmptyPage() {
        Backend.start().state().with(root -> {
            JsonArray rewards = extras3001().getAsJsonArray("rewards");
            // Twelve rewards, where reward i has count i and time 14:i, so the newest is reward
            // 12.
            for (int i = 1; i <= 12; i++) {
                JsonObject r = new JsonObject();
                r.addProperty("userid", "1001");
                r.addProperty("nickname", "观众" + i);
                r.addProperty("facepicurl", "");
                r.addProperty("propid", "1");
                r.addProperty("propname", "鲜花");
                r.addProperty("num", String.valueOf(i));
                r.addProperty("createdate", String.format("2024-05-20 14:%02d:00", i));
                rewards.add(r);
            }
            return null;
        });
        PushLiveFragment f = resumeLive3001();
        menu(f.getView(), R.id.ds_view);
        PushRewardRecordDialog records = LiveUi.showing(PushRewardRecordDialog.class);
        ListView list = records.findViewById(R.id.list_view);
        // The first page holds 10 records.
        Backend.await(() -> list.getAdapter().getCount() == 10);
        View newest = list.getAdapter().getView(0, null, list);
        assertEquals("观众12", ((TextView) newest.findViewById(R.id.tv_name)).getText().toString());
        // Records are listed newest first: viewer 12 with a count of 12.
        assertEquals("鲜花×12", ((TextView) newest.findViewById(R.id.tv_money)).getText().toString());

        // There is no real scrolling here, so the list's scroll listener is taken from the shadow
        // and called directly.
        AbsListView.OnScrollListener scroll = shadowOf(list).getOnScrollListener();
        // First visible 0 plus 10 visible equals the total of 10, so the bottom is reached; going
        // idle then asks for the next page.
        scroll.onScroll(list, 0, 10, 10);
        scroll.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        Backend.await(() -> list.getAdapter().getCount() == 12);
        // The second page adds the last 2 records; index 11 is the oldest, viewer 1.
        assertEquals("观众1", ((TextView) list.getAdapter().getView(11, null, list).findViewById(R.id.tv_name)).getText().toString());
        // the third page is empty: the list stays as it is
        scroll.onScroll(list, 2, 10, 12);
        scroll.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        // The count does not change here, so the test waits on the dialog's private isLoad flag
        // clearing instead.
        Backend.await(() -> !(boolean) ReflectionHelpers.getField(records, "isLoad"));
        assertEquals(12, list.getAdapter().getCount());
    }

    @Test
    public void setUpAWatchRewardPromotionDuringTheLiveThenViewIt() {
        PushLiveFragment f = resumeLive3001();
        View v = f.getView();
        PushLiveActivity live = (PushLiveActivity) f.getActivity();
        List<String> heard = heardBy(viewerIn("grp3001"));
        // Reset for the same reason as in redBagForm, so the await sees freshly loaded account
        // data.
        SpUserUtil.getInstance().setHasPwd(false);
        menu(v, R.id.tg_view);
        Backend.await(() -> shadowOf(live).peekNextStartedActivity() != null && SpUserUtil.getInstance().getHasPwd());
        Intent setUp = shadowOf(live).getNextStartedActivity();
        // With no promotion running, the menu item opens the setup screen.
        assertEquals(ExtensionSetActivity.class.getName(), setUp.getComponent().getClassName());

        ExtensionSetActivity e = Robolectric.buildActivity(ExtensionSetActivity.class, setUp).setup().get();
        Backend.await(() -> "¥80.00".equals(text(e.getWindow().getDecorView(), R.id.balance_view)));
        LiveUi.click(e.findViewById(R.id.ten_m_radio_bt));
        ((EditText) e.findViewById(R.id.jlfe_edit_view)).setText("10");
        LiveUi.click(e.findViewById(R.id.end_time_view));
        LiveUi.pick(ShadowDialog.getLatestDialog(), 2, 12, 0);
        ((EditText) e.findViewById(R.id.yhjl_editview)).setText("2");
        ((EditText) e.findViewById(R.id.tjjl_editview)).setText("1");
        // With these inputs the form totals 30.00.
        assertEquals("¥30.00", text(e.getWindow().getDecorView(), R.id.yjjlje_textview));
        LiveUi.click(e.findViewById(R.id.confirm_view));
        PaymentPasswordDialog password = LiveUi.showing(PaymentPasswordDialog.class);
        ((EditText) password.findViewById(R.id.edit_view)).setText("654321");
        LiveUi.click(password.findViewById(R.id.submit));
        Backend.await(e::isFinishing);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        JsonObject adver = extras3001().getAsJsonObject("adver");
        // The ten-minute option gives mintime 10, and the 30 matches the total shown on the form.
        assertEquals("2", adver.get("advertype").getAsString());
        assertEquals("10", adver.get("mintime").getAsString());
        assertEquals("30", adver.get("money").getAsString());
        // 80.00 − 30.00 leaves 50.00 in the anchor's account.
        assertEquals("50.00", user("1002").get("acc").getAsString());
        // back on the live screen the promotion is announced to the room
        shadowOf(live).receiveResult(setUp, shadowOf(e).getResultCode(), shadowOf(e).getResultIntent());
        Backend.await(() -> !heard.isEmpty() && heard.get(heard.size() - 1).contains("sendAdver"));

        // the menu now shows the running promotion
        menu(v, R.id.tg_view);
        // With a promotion now running, the same menu item opens the detail screen instead.
        Backend.await(() -> shadowOf(live).peekNextStartedActivity() != null);
        ExtensionDetailActivity d = Robolectric.buildActivity(ExtensionDetailActivity.class, shadowOf(live).getNextStartedActivity()).setup().get();
        View dv = d.getWindow().getDecorView();
        assertEquals("观看", text(dv, R.id.advertype_view));
        assertEquals("10分钟", text(dv, R.id.mintime_view));
        assertEquals("现金", text(dv, R.id.moneytype_view));
        assertEquals("10", text(dv, R.id.yunum_view));
        // The detail screen reads back the stored promotion's type, duration, money type, count
        // and status.
        assertEquals("领取中", text(dv, R.id.status_view));
    }

    @Test
    public void endTheLiveAfterAPauseAndSeeTheSummary() {
        PushLiveFragment f = resumeLive3001();
        View v = f.getView();
        TXLivePusher pusher = ReflectionHelpers.getField(f, "mLivePusher");
        List<String> heard = heardBy(viewerIn("grp3001"));

        // The close button opens the reminder that offers pause, continue and close.
        LiveUi.click(v.findViewById(R.id.iv_close));
        PushRoomCloseReminderDialog reminder = LiveUi.showing(PushRoomCloseReminderDialog.class);
        LiveUi.click(reminder.findViewById(R.id.pause_bt));
        Backend.await(() -> "已暂停直播".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("暂停中", text(v, R.id.live_status_view));
        // Pausing from the reminder also pauses the pusher.
        assertTrue(ReflectionHelpers.getField(pusher, "mPaused"));
        // Continue is clicked on the same reminder, which closes once the live resumes.
        LiveUi.click(reminder.findViewById(R.id.continue_bt));
        Backend.await(() -> "直播中".equals(text(v, R.id.live_status_view)));
        assertFalse(ReflectionHelpers.getField(pusher, "mPaused"));
        assertFalse(reminder.isShowing());

        LiveUi.click(v.findViewById(R.id.iv_close));
        LiveUi.click(LiveUi.showing(PushRoomCloseReminderDialog.class).findViewById(R.id.close_bt));
        Backend.await(() -> LiveUi.showing(PushRoomLiveEndDialog.class) != null);
        // Closing the live sets the room's status to "3".
        assertEquals("3", room("3001").get("status").getAsString());
        // The room hears suspend, begin and finish in that order, matching pause, continue and
        // close.
        assertTrue(heard.get(0).contains("suspendLive"));
        assertTrue(heard.get(1).contains("beginLive"));
        assertTrue(heard.get(2).contains("finishLive"));
        PushRoomLiveEndDialog summary = LiveUi.showing(PushRoomLiveEndDialog.class);
        // The summary shows the room number, audience count and likes from the seeded state.
        assertEquals("房间号：888001", ((TextView) summary.findViewById(R.id.room_no_view)).getText().toString());
        assertEquals("1520", ((TextView) summary.findViewById(R.id.audience_num_view)).getText().toString());
        assertEquals("36", ((TextView) summary.findViewById(R.id.fabulous_num_view)).getText().toString());
        LiveUi.click(summary.findViewById(R.id.confirm_view));
        // Confirming finishes the screen; the fragment may already be detached, so either a null
        // activity or a finishing one passes.
        assertTrue(f.getActivity() == null || f.requireActivity().isFinishing());
    }

    @Test
    public void closingTheLiveASecondTimeIsRefused() {
        PushLiveFragment f = resumeLive3001();
        View v = f.getView();
        LiveUi.click(v.findViewById(R.id.iv_close));
        LiveUi.click(LiveUi.showing(PushRoomCloseReminderDialog.class).findViewById(R.id.close_bt));
        Backend.await(() -> LiveUi.showing(PushRoomLiveEndDialog.class) != null);
        PushRoomLiveEndDialog first = LiveUi.showing(PushRoomLiveEndDialog.class);

        LiveUi.click(v.findViewById(R.id.iv_close));
        LiveUi.click(LiveUi.showing(PushRoomCloseReminderDialog.class).findViewById(R.id.close_bt));
        // A second close is refused with a toast instead of a second summary.
        Backend.await(() -> "直播已结束".equals(ShadowToast.getTextOfLatestToast()));
        // The first summary dialog is still the one showing.
        assertTrue(LiveUi.showing(PushRoomLiveEndDialog.class) == first);
        assertEquals("3", room("3001").get("status").getAsString());
    }

    @Test
    public void aStreamOutageWarnsOnceAsksToRetryAndLeavesWhenTheServerClosedTheRoom() {
        roomNotLiveYet();
        PushLiveFragment f = open(new Intent(app, PushLiveActivity.class).putExtra("roomid", "3100").putExtra("obsstatus", "0"));
        View v = f.getView();
        PushLiveActivity live = (PushLiveActivity) f.getActivity();
        LiveUi.click(v.findViewById(R.id.start_layout));
        Backend.await(() -> "主播小红".equals(text(v, R.id.room_name_view)));
        TXLivePusher pusher = ReflectionHelpers.getField(f, "mLivePusher");
        // The pusher's listener is read by reflection, so push events can be fed to it directly.
        ITXLivePushListener events = ReflectionHelpers.getField(pusher, "mListener");

        // Baseline for counting toasts shown by the events below.
        int toasts = ShadowToast.shownToastCount();
        events.onPushEvent(1101, new Bundle());
        events.onPushEvent(1101, new Bundle());
        // Event 1101 arriving twice yields only one warning toast.
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("您当前的网络环境不佳，请尽快更换网络保证正常直播 ", ShadowToast.getTextOfLatestToast());

        // Event -1307 opens the retry dialog.
        events.onPushEvent(-1307, new Bundle());
        RoomNetDialog retry = LiveUi.showing(RoomNetDialog.class);
        assertEquals("网络异常", ((TextView) retry.findViewById(R.id.netTvOne)).getText().toString());
        assertEquals("点击重试", ((TextView) retry.findViewById(R.id.submit)).getText().toString());
        // meanwhile the server has ended the live that stopped streaming
        Backend.start().state().with(root -> {
            // room() returns the stored object, so this change reaches the backend the screen asks
            // on retry.
            room("3100").addProperty("status", "3");
            return null;
        });
        LiveUi.click(retry.findViewById(R.id.submit));
        // Retrying finds the live closed on the server, so the retry dialog closes and a second
        // one opens.
        Backend.await(() -> !retry.isShowing() && LiveUi.showing(RoomNetDialog.class) != null);
        RoomNetDialog closed = LiveUi.showing(RoomNetDialog.class);
        assertEquals("直播已关闭", ((TextView) closed.findViewById(R.id.netTvOne)).getText().toString());
        assertEquals("长时间断流,系统已关闭直播", ((TextView) closed.findViewById(R.id.netTvTwo)).getText().toString());
        // The pusher is stopped once the live is known to be closed.
        assertFalse(ReflectionHelpers.getField(pusher, "mPushing"));
        LiveUi.click(closed.findViewById(R.id.submit));
        assertTrue(live.isFinishing());
        Intent anchorPage = shadowOf(live).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), anchorPage.getComponent().getClassName());
        // Confirming leaves for the main screen with flag 5.
        assertEquals(5, anchorPage.getIntExtra("flag", 0));
    }
}

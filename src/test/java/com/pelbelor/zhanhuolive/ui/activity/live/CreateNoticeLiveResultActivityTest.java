/*
 * Schedules live notices through the creation form, then drives the notice result screen and the
 * anchor centre's notice list against the test backend as the anchor. scheduleNotice fills the
 * form (name, notice box, tomorrow 20:00 China time, a camera cover then a crop), sends it with
 * the given button, checks the stored notice and returns the intent of the result screen. The
 * Screens rule opens later screens and the splash start, and goLiveFromTheList follows a web-list
 * link to a notice and on to the push screen's fragment. The push panel's pusher is inspected by
 * reflection through its mLivePusher field.
 */
package com.pelbelor.zhanhuolive.ui.activity.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pelbelor.zhanhuolive.Backend;
import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.Screens;
import com.pelbelor.zhanhuolive.ui.activity.MainActivity;
import com.pelbelor.zhanhuolive.ui.activity.X5WebActivity;
import com.pelbelor.zhanhuolive.ui.activity.live.push.PushLiveActivity;
import com.pelbelor.zhanhuolive.util.SpUserUtil;
import com.pelbelor.zhanhuolive.widget.live.RoomShareDialog;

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
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class CreateNoticeLiveResultActivityTest {
    /**
     * The test application, used for intents, the latest popup and permissions.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    @Rule
    public final Screens screens = new Screens();

    @Before
    public void setUp() {
        Backend.fresh();
        Backend.loginAnchor();
        // Covers are written to external storage as files, so it is mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        LiveUi.forgetFileProviderRoots();
        // Granted up front so the camera and recording steps go ahead without a permission
        // request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
    }

    private static JsonObject extras(String roomid) {
        // A notice's date and its yushow flag live in the backend's per-room extras map.
        return Backend.start().state().root().getAsJsonObject("liveRoomExtras").getAsJsonObject(roomid);
    }

    /** The notice form: the box, tomorrow 20:00, a cover taken with the camera and cropped, sent by the button for the
     * anchor's push mode (obsstatus); returns the started result screen. */
    private Intent scheduleNotice(String obsstatus, int button) throws IOException {
        // The callers pair obsstatus "0" with create_view and "1" with create_wu.
        Intent intent = new Intent(app, CreateLiveRoomActivity.class).putExtra("obsstatus", obsstatus);
        CreateLiveRoomActivity a = Robolectric.buildActivity(CreateLiveRoomActivity.class, intent).setup().get();
        TextView classView = a.findViewById(R.id.class_view);
        // The form is ready once the last room's class shows.
        Backend.await(() -> "生鲜好物".contentEquals(classView.getText()));
        ((EditText) a.findViewById(R.id.room_name_editview)).setText("周末茶会预告");

        LiveUi.click(a.findViewById(R.id.check_left_layout));
        LiveUi.click(a.findViewById(R.id.add_time));
        // Day 1, hour 20, minute 0 of the picker.
        LiveUi.pick(ShadowDialog.getLatestDialog(), 1, 20, 0);
        // The expected date is built in GMT+8 because the picker counts China days; adding one
        // calendar day keeps the 20:00 exact.
        Calendar tomorrow = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        day.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        String when = day.format(tomorrow.getTime()) + " 20:00";
        assertEquals(when, ((TextView) a.findViewById(R.id.add_time)).getText().toString());

        // cover: the chooser's "take a picture", the camera writes its photo, then the cropper
        LiveUi.click(a.findViewById(R.id.photo_view));
        PopupWindow chooser = shadowOf(app).getLatestPopupWindow();
        LiveUi.click(chooser.getContentView().findViewById(R.id.tv_takepictures));
        Intent camera = shadowOf(a).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The test writes the camera photo to photo.jpg at the storage root before returning
        // RESULT_OK with an empty intent.
        LiveUi.writeJpeg(new File(Environment.getExternalStorageDirectory(), "photo.jpg"));
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK, new Intent());
        // A successful capture is followed by the crop request, answered as on the gallery path
        // with a JPEG at the requested output.
        Intent crop = shadowOf(a).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        Uri out = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        LiveUi.writeJpeg(new File(out.getPath()));
        shadowOf(a).receiveResult(crop, Activity.RESULT_OK, new Intent());

        LiveUi.click(a.findViewById(button));
        // The form finishes only after the backend accepts the notice.
        Backend.await(a::isFinishing);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(CreateNoticeLiveResultActivity.class.getName(), next.getComponent().getClassName());
        String roomid = next.getStringExtra("roomid");
        // yushow is "1" for a scheduled notice; yudate is the picked time with seconds appended,
        // so "… 20:00" is stored as "… 20:00:00".
        assertEquals("1", extras(roomid).get("yushow").getAsString());
        assertEquals(when + ":00", extras(roomid).get("yudate").getAsString());
        // The intent carries the new room id to the result screen.
        return next;
    }

    @Test
    public void scheduleNoticeThenShareAddGoodsCancelAndGoLive() throws IOException {
        // The first notice in the fresh state becomes room 3101.
        Intent intent = scheduleNotice("0", R.id.create_view);
        CreateNoticeLiveResultActivity r = Robolectric.buildActivity(CreateNoticeLiveResultActivity.class, intent).setup().get();
        TextView name = r.findViewById(R.id.live_room_view);
        // Room data arrives from the backend, so the test waits for the name.
        Backend.await(() -> "周末茶会预告".contentEquals(name.getText()));
        TextView time = r.findViewById(R.id.live_time_view);
        // The time is shown exactly as the stored yudate.
        assertEquals(extras("3101").get("yudate").getAsString(), time.getText().toString());

        LiveUi.click(r.findViewById(R.id.share_image_view));
        // The share dialog carries the anchor's display name.
        RoomShareDialog share = LiveUi.showing(RoomShareDialog.class);
        assertEquals("主播小红", ((TextView) share.findViewById(R.id.live_name_view)).getText().toString());
        share.dismiss();

        LiveUi.click(r.findViewById(R.id.extension_set_view));
        Intent promotion = shadowOf(r).getNextStartedActivity();
        assertEquals(ExtensionSetActivity.class.getName(), promotion.getComponent().getClassName());
        // The promotion screen receives the room id.
        assertEquals("3101", promotion.getStringExtra("roomid"));

        // goods: the chooser lists only what the room lacks; pick the tea
        LiveUi.click(r.findViewById(R.id.select_goods_view));
        Intent choose = shadowOf(r).getNextStartedActivity();
        // The room id lets the chooser leave out goods already in the room; 13 rows remain.
        assertEquals("3101", choose.getStringExtra("roomid"));
        SelectLiveGoodsActivity goods = Robolectric.buildActivity(SelectLiveGoodsActivity.class, choose).setup().get();
        RecyclerView list = goods.findViewById(R.id.recyclerView);
        Backend.await(() -> list.getAdapter() != null);
        assertEquals(13, list.getAdapter().getItemCount());
        // Row 4 is the tea, goods 5005.
        LiveUi.click(LiveUi.row(list, 4).findViewById(R.id.xz_bt));
        LiveUi.click(goods.findViewById(R.id.confirm_button));
        // The result is handed back by hand; the result screen then sends the goods to the
        // backend, which answers with the success toast.
        shadowOf(r).receiveResult(choose, shadowOf(goods).getResultCode(), shadowOf(goods).getResultIntent());
        Backend.await(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonArray roomGoods = extras("3101").getAsJsonArray("goods");
        assertEquals(1, roomGoods.size());
        assertEquals("5005", roomGoods.get(0).getAsJsonObject().get("goodsid").getAsString());

        LiveUi.click(r.findViewById(R.id.delete_notice_view));
        // Cancelling hides the time and the cancel button (INVISIBLE keeps their space) and sets
        // yushow back to "0".
        Backend.await(() -> "取消成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.INVISIBLE, time.getVisibility());
        assertEquals(View.INVISIBLE, r.findViewById(R.id.delete_notice_view).getVisibility());
        assertEquals("0", extras("3101").get("yushow").getAsString());

        LiveUi.click(r.findViewById(R.id.open_live_view));
        // Going live starts the push screen for this room and finishes the result screen.
        Intent live = shadowOf(r).getNextStartedActivity();
        assertEquals(PushLiveActivity.class.getName(), live.getComponent().getClassName());
        assertEquals("3101", live.getStringExtra("roomid"));
        assertTrue(r.isFinishing());
        // the push screen starts the camera preview of this phone-camera room
        PushLiveActivity push = screens.open(PushLiveActivity.class, live);
        // Idled so the push fragment is attached before it is looked up by tag.
        ShadowLooper.idleMainLooper();
        Fragment panel = push.getSupportFragmentManager().findFragmentByTag("PushLiveFragment");
        // Reads the private preview view of the panel's pusher; a non-null value means the preview
        // was started for this phone-camera room.
        assertNotNull(ReflectionHelpers.getField(ReflectionHelpers.getField(panel, "mLivePusher"), "mPreviewView"));
    }

    /** On the notice's day: 直播预告 in the anchor centre lists the notices, each opening its screen by its link. */
    @Test
    public void aNoticeFromTheAnchorCentresListGoesLiveInItsOwnMode() throws IOException {
        // Room 3101 uses the phone camera (obsstatus "0") and room 3102 the encoder mode
        // (obsstatus "1"), created in that order.
        scheduleNotice("0", R.id.create_view);
        scheduleNotice("1", R.id.create_wu);
        // the web links are cached by the splash screen, as at every start
        screens.startThroughSplash();
        // Set before the main screen is built so it shows its anchor entries, including
        // live_notice_layout.
        SpUserUtil.getInstance().setShowAnchor(true);
        MainActivity main = screens.open(MainActivity.class, new Intent().putExtra("flag", 5));
        // Posted UI work runs before the notice entry is clicked.
        ShadowLooper.idleMainLooper();
        LiveUi.click(main.findViewById(R.id.live_notice_layout));
        // The entry starts the web list screen, built here from that intent.
        X5WebActivity list = screens.open(X5WebActivity.class, shadowOf(main).getNextStartedActivity());

        Fragment phone = goLiveFromTheList(list, "3101");
        // The phone room's panel shows its camera preview.
        assertEquals(View.VISIBLE, phone.getView().findViewById(R.id.push_preview).getVisibility());
        LiveUi.click(phone.getView().findViewById(R.id.start_layout));
        // Going live is confirmed by a toast after the backend replies; the pusher's mPushing
        // field is then true.
        Backend.await(() -> "已开播~".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(ReflectionHelpers.getField(ReflectionHelpers.getField(phone, "mLivePusher"), "mPushing"));

        View encoder = goLiveFromTheList(list, "3102").getView();
        assertEquals(View.VISIBLE, encoder.findViewById(R.id.push_wu).getVisibility());
        // The encoder room shows its stream path, ending in room3102.
        assertEquals("Live/room3102", ((TextView) encoder.findViewById(R.id.pushersrc_tex2)).getText().toString());
        // Reset so the earlier "已开播~" toast cannot satisfy the wait below.
        ShadowToast.reset();
        LiveUi.click(encoder.findViewById(R.id.start_wu));
        Backend.await(() -> "已开播~".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Follows the list's link to the notice screen and taps 立即开播 there; returns the push screen's panel. */
    private Fragment goLiveFromTheList(X5WebActivity list, String roomid) {
        WebView page = list.findViewById(R.id.mWebView);
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "app://MyLiveRoomBegin=" + roomid));
        CreateNoticeLiveResultActivity r = screens.open(CreateNoticeLiveResultActivity.class, shadowOf(list).getNextStartedActivity());
        TextView name = r.findViewById(R.id.live_room_view);
        // The screen is ready once the room name set in scheduleNotice shows.
        Backend.await(() -> "周末茶会预告".contentEquals(name.getText()));
        LiveUi.click(r.findViewById(R.id.open_live_view));
        PushLiveActivity screen = screens.open(PushLiveActivity.class, shadowOf(r).getNextStartedActivity());
        ShadowLooper.idleMainLooper();
        // The panel fragment is found by its tag once the looper has run.
        return screen.getSupportFragmentManager().findFragmentByTag("PushLiveFragment");
    }
}

/*
 * Drives the live room creation form and its goods chooser with Robolectric against the stub
 * backend, logged in as the anchor. The form tests open it with open(), tap through dialogs with
 * LiveUi, and answer each started activity (gallery, cropper, goods chooser) by hand with
 * receiveResult, since activities built separately do not pass results to each other. After
 * creating a room the test reads the backend's rooms, anchorRooms and liveRoomExtras records to
 * check what was sent. The time tests change the JVM default time zone and restore it in finally
 * so it does not leak into later tests.
 */
package com.pelbelor.zhanhuolive.ui.activity.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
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
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pelbelor.zhanhuolive.Backend;
import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.ui.activity.live.push.PushLiveActivity;
import com.pelbelor.zhanhuolive.util.SerializableMap;
import com.pelbelor.zhanhuolive.util.SpLiveConfigsUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class CreateLiveRoomActivityTest {
    /**
     * The test application, used to build intents, read its latest popup and grant permissions.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Fresh state lets the tests expect the new room to get id 3101 and no room 3101 to exist
        // beforehand.
        Backend.fresh();
        Backend.loginAnchor();
        // Mounted external storage lets the gallery picture and the cropper output be written as
        // files.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        LiveUi.forgetFileProviderRoots();
        // Granted up front so the camera, gallery and recording steps go ahead without a
        // permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
    }

    /** Opens the form as the anchor page does and waits until the last room's name, class and cover are filled in. */
    private CreateLiveRoomActivity open(String obsstatus) {
        // obsstatus reaches the form as a string extra; every test here passes "0".
        Intent intent = new Intent(app, CreateLiveRoomActivity.class).putExtra("obsstatus", obsstatus);
        CreateLiveRoomActivity a = Robolectric.buildActivity(CreateLiveRoomActivity.class, intent).setup().get();
        TextView classView = a.findViewById(R.id.class_view);
        // contentEquals compares against the CharSequence that getText returns; the class name
        // marks the last room's data as loaded.
        Backend.await(() -> "生鲜好物".contentEquals(classView.getText()));
        return a;
    }

    private static JsonObject room(String roomid) {
        // Scans the backend's room list by listid; null means no such room, which the notice test
        // uses to prove nothing was created.
        for (com.google.gson.JsonElement e : Backend.start().state().root().getAsJsonArray("rooms")) {
            if (roomid.equals(e.getAsJsonObject().get("listid").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject anchorRoom(String roomid) {
        // A room's anchor-side settings (type, mode, obslive, cover size) are kept in a separate
        // map keyed by room id.
        return Backend.start().state().root().getAsJsonObject("anchorRooms").getAsJsonObject(roomid);
    }

    /** Answers the crop request the screen started with a cropped image written where it asked. */
    private static void crop(CreateLiveRoomActivity a) throws IOException {
        // Consumes the cropper intent the screen started after the previous step.
        Intent crop = shadowOf(a).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The screen chooses where the crop goes; the test writes a JPEG at that path so a file
        // exists when the result arrives, as the result intent below carries no data.
        Uri out = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        LiveUi.writeJpeg(new File(out.getPath()));
        shadowOf(a).receiveResult(crop, Activity.RESULT_OK, new Intent());
    }

    @Test
    public void createRoomWithGalleryCoverTrialHdAndGoodsThenGoLive() throws IOException {
        // With obsstatus "0" create_wu stays hidden, so create_view is the button that sends the
        // form.
        CreateLiveRoomActivity a = open("0");
        EditText name = a.findViewById(R.id.room_name_editview);
        // The name field is prefilled with the previous room's name.
        assertEquals("上周好物回放", name.getText().toString());
        assertEquals(View.GONE, a.findViewById(R.id.create_wu).getVisibility());

        name.setText("芒果节专场");
        LiveUi.click(a.findViewById(R.id.live_class_view));
        // Option 1 of the class dialog is the tea class, stored below as classid "2".
        LiveUi.pick(ShadowDialog.getLatestDialog(), 1);
        assertEquals("茶叶", ((TextView) a.findViewById(R.id.class_view)).getText().toString());
        LiveUi.click(a.findViewById(R.id.live_setting_view));
        // Option 1 of the setting dialog is the trial mode, stored in anchorRooms as type "2".
        LiveUi.pick(ShadowDialog.getLatestDialog(), 1);
        assertEquals("试播（不展示在直播列表中）", ((TextView) a.findViewById(R.id.live_type_view)).getText().toString());
        LiveUi.click(a.findViewById(R.id.gq_radio_bt));
        // The quality choice is saved locally at once and later sent as the room's mode.
        assertEquals("HD", SpLiveConfigsUtil.getInstance().getVideoQuality());

        // cover: the chooser's "album", the gallery's pick, then the cropper
        LiveUi.click(a.findViewById(R.id.photo_view));
        // The chooser is a PopupWindow read from the application shadow, not a dialog.
        PopupWindow chooser = shadowOf(app).getLatestPopupWindow();
        LiveUi.click(chooser.getContentView().findViewById(R.id.tv_camera));
        Intent gallery = shadowOf(a).getNextStartedActivity();
        // The gallery request is a GET_CONTENT intent; the test answers it with the file URI of a
        // JPEG it wrote itself.
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        File picked = new File(Environment.getExternalStorageDirectory(), "DCIM/mango.jpg");
        LiveUi.writeJpeg(picked);
        shadowOf(a).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        crop(a);

        // goods: pick the mango with a commission of 1.5 (its supply commission is 2.00)
        LiveUi.click(a.findViewById(R.id.add_goods_view));
        Intent choose = shadowOf(a).getNextStartedActivity();
        // The chooser is built from the intent the form started, so its extras match the real
        // flow.
        SelectLiveGoodsActivity goods = Robolectric.buildActivity(SelectLiveGoodsActivity.class, choose).setup().get();
        RecyclerView list = goods.findViewById(R.id.recyclerView);
        // The adapter is set only after the goods list has loaded.
        Backend.await(() -> list.getAdapter() != null);
        EditText search = goods.findViewById(R.id.search_text_view);
        search.requestFocus();
        // The field is focused both on the view and in Robolectric's record of the activity's
        // current focus before the query is typed.
        shadowOf(goods).setCurrentFocus(search);
        search.setText("芒");
        LiveUi.click(goods.findViewById(R.id.search_bt));
        // Searching for 芒 leaves exactly one goods row.
        Backend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // xz_bt selects the row and tj_bt marks it recommended, which is stored as ismain "1".
        LiveUi.click(LiveUi.row(list, 0).findViewById(R.id.xz_bt));
        LiveUi.click(LiveUi.row(list, 0).findViewById(R.id.tj_bt));
        assertEquals("已推荐", ((TextView) LiveUi.row(list, 0).findViewById(R.id.tj_bt)).getText().toString());
        LiveUi.click(LiveUi.row(list, 0).findViewById(R.id.set_yj_layout));
        android.app.Dialog commission = ShadowDialog.getLatestDialog();
        ((EditText) commission.findViewById(R.id.edit_view)).setText("1.5");
        // 1.5 is under the 2.00 supply commission, so it is accepted and shown on the row.
        LiveUi.click(commission.findViewById(R.id.commit_view));
        assertEquals("¥1.5", ((TextView) LiveUi.row(list, 0).findViewById(R.id.set_yj_view)).getText().toString());
        assertEquals("1", ((TextView) goods.findViewById(R.id.select_num_view)).getText().toString());
        // Confirm sets the chooser's result, which is handed to the form by hand on the next line.
        LiveUi.click(goods.findViewById(R.id.confirm_button));
        shadowOf(a).receiveResult(choose, shadowOf(goods).getResultCode(), shadowOf(goods).getResultIntent());
        assertEquals("已选1件", ((TextView) a.findViewById(R.id.select_goods_num_view)).getText().toString());

        LiveUi.click(a.findViewById(R.id.create_view));
        // Creation waits on the server, and the form finishes once it succeeds.
        Backend.await(a::isFinishing);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(PushLiveActivity.class.getName(), next.getComponent().getClassName());
        // 3101 is the id the backend gave the new room; obsstatus "0" is passed on unchanged.
        assertEquals("3101", next.getStringExtra("roomid"));
        assertEquals("0", next.getStringExtra("obsstatus"));

        JsonObject room = room("3101");
        assertEquals("芒果节专场", room.get("name").getAsString());
        // The room record holds the typed name and the class picked above.
        assertEquals("2", room.get("classid").getAsString());
        assertEquals("1", room.get("status").getAsString());
        JsonObject mine = anchorRoom("3101");
        assertEquals("2", mine.get("type").getAsString());
        assertEquals("HD", mine.get("mode").getAsString());
        // obslive is "0", matching the obsstatus the form was opened with.
        assertEquals("0", mine.get("obslive").getAsString());
        // A positive byte count shows the cropped cover was uploaded.
        assertTrue(mine.get("coverbytes").getAsInt() > 0);
        JsonArray roomGoods = Backend.start().state().root().getAsJsonObject("liveRoomExtras").getAsJsonObject("3101").getAsJsonArray("goods");
        assertEquals(1, roomGoods.size());
        // The one chosen good is 5011, stored with its 1.5 commission and the recommended flag.
        assertEquals("5011", roomGoods.get(0).getAsJsonObject().get("goodsid").getAsString());
        assertEquals("1.5", roomGoods.get(0).getAsJsonObject().get("sharereward").getAsString());
        assertEquals("1", roomGoods.get(0).getAsJsonObject().get("ismain").getAsString());
    }

    @Test
    public void aNoticeNeedsATimeStillAhead() {
        // Saved so finally can restore the JVM default for later tests.
        TimeZone zone = TimeZone.getDefault();
        // the app's pickers count in China time; so does the backend here
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+8:00"));
        try {
            CreateLiveRoomActivity a = open("0");
            // check_left_layout turns the notice on; sending without a time is refused with a
            // toast before any request.
            LiveUi.click(a.findViewById(R.id.check_left_layout));
            LiveUi.click(a.findViewById(R.id.create_view));
            assertEquals("请选择直播预告时间", ShadowToast.getTextOfLatestToast());

            // the picker's first choice is the current minute: by the time it is sent, it has begun
            LiveUi.click(a.findViewById(R.id.add_time));
            // Day 0, hour 0, minute 0 of the time picker.
            LiveUi.pick(ShadowDialog.getLatestDialog(), 0, 0, 0);
            LiveUi.click(a.findViewById(R.id.create_view));
            // The backend refuses the request, so the check waits for its reply.
            Backend.await(() -> "预告时间不能早于当前时间".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(a.isFinishing());
            // The refused request created no room.
            assertNull(room("3101"));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void thePickersDaysAreChinasDaysWhateverThePhonesZone() {
        TimeZone zone = TimeZone.getDefault();
        // a whole day behind China: the phone's date is never China's
        TimeZone.setDefault(TimeZone.getTimeZone("GMT-16:00"));
        try {
            CreateLiveRoomActivity a = open("0");
            LiveUi.click(a.findViewById(R.id.check_left_layout));
            LiveUi.click(a.findViewById(R.id.add_time));
            // Day 1, hour 20, minute 0. GMT-16:00 is exactly 24 hours behind GMT+8, so phone date
            // D at any hour is China date D+1; day 1 is then China's D+2, which is phone D+2 as
            // well only by this gap, not by the phone's own calendar.
            LiveUi.pick(ShadowDialog.getLatestDialog(), 1, 20, 0);
            SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
            day.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
            // Tomorrow is now plus 24 hours formatted in GMT+8, matching the picker's day 1 in
            // China time.
            String tomorrow = day.format(new Date(System.currentTimeMillis() + 24 * 3600 * 1000L));
            assertEquals(tomorrow + " 20:00", ((TextView) a.findViewById(R.id.add_time)).getText().toString());
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void aCommissionAboveTheSupplyCommissionIsNotTaken() {
        // The chooser is opened here without a room id.
        Intent intent = new Intent(app, SelectLiveGoodsActivity.class);
        SelectLiveGoodsActivity goods = Robolectric.buildActivity(SelectLiveGoodsActivity.class, intent).setup().get();
        RecyclerView list = goods.findViewById(R.id.recyclerView);
        Backend.await(() -> list.getAdapter() != null);
        // the mango (index 10) pays a supply commission of 2.00
        View mango = LiveUi.row(list, 10);
        // The row shows the mango's 2.00 supply commission, the cap for a share commission.
        assertEquals("¥2.00", ((TextView) mango.findViewById(R.id.yj_price_view)).getText().toString());
        LiveUi.click(mango.findViewById(R.id.set_yj_layout));
        android.app.Dialog commission = ShadowDialog.getLatestDialog();
        ((EditText) commission.findViewById(R.id.edit_view)).setText("0.");
        LiveUi.click(commission.findViewById(R.id.commit_view));
        // The input "0." is refused as an invalid amount and the dialog stays open for another
        // try.
        assertEquals("请输入正确金额", ShadowToast.getTextOfLatestToast());
        assertTrue(commission.isShowing());
        ((EditText) commission.findViewById(R.id.edit_view)).setText("2.5");
        // 2.5 is above the 2.00 supply commission and is refused.
        LiveUi.click(commission.findViewById(R.id.commit_view));
        assertEquals("分享佣金大于供应佣金", ShadowToast.getTextOfLatestToast());
        // The row still shows the unset label, so no commission was stored.
        assertEquals("设置分销佣金", ((TextView) LiveUi.row(list, 10).findViewById(R.id.yj_tag_view)).getText().toString());
        LiveUi.click(goods.findViewById(R.id.confirm_button));
        // The row was never selected, so the returned map is empty.
        assertEquals(0, ((SerializableMap) shadowOf(goods).getResultIntent().getSerializableExtra("selectGoods")).getMap().size());
    }
}

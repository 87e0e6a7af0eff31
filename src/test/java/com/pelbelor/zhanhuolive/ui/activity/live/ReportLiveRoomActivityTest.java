/*
 * Covers the complaint screen for live 2001 with reason type 2. The tests exercise the picture
 * grid, the text limit and its remaining-character counter, the choice between an unspecified and
 * a picked time, and submission. Each test opens the screen through open(), drives its views
 * directly, then reads what the backend stored in its liveReports array. Submitted reports carry
 * userid 1001, the account that setUp logs in on fresh state.
 */
package com.pelbelor.zhanhuolive.ui.activity.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pelbelor.zhanhuolive.Backend;
import com.pelbelor.zhanhuolive.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Reporting a live room's anchor with pictures (multipart UserForLive/setComplain). */
@RunWith(RobolectricTestRunner.class)
public class ReportLiveRoomActivityTest {

    @Before
    public void setUp() {
        Backend.fresh();
        Backend.login();
    }

    /** Opened as RoomReportDialog does for its second reason. */
    private ReportLiveRoomActivity open() {
        // Builds and sets up the screen with the extras liveid 2001 and type 2, the values each
        // test later finds in the stored report.
        return Robolectric.buildActivity(ReportLiveRoomActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ReportLiveRoomActivity.class)
                        .putExtra("liveid", "2001").putExtra("type", "2")).setup().get();
    }

    @Test
    public void reportWithPicturesReachesTheBackend() throws IOException {
        ReportLiveRoomActivity report = open();
        RecyclerView pictures = report.findViewById(R.id.recyclerView);
        // Before any pick, the grid holds only the add tile.
        assertEquals(1, pictures.getAdapter().getItemCount());

        // the add tile opens the gallery; two pictures come back
        pictures.getChildAt(0).findViewById(R.id.img_view).performClick();
        // The tile's click is recorded as an activity started for result, and its intent is
        // answered below.
        ShadowActivity.IntentForResult pick = shadowOf(report).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        Intent picked = new Intent();
        // Two URIs in ClipData stand for a multi-pick from the gallery; both point at real PNG
        // files made by picture().
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(picture("a.png")));
        clip.addItem(new ClipData.Item(Uri.fromFile(picture("b.png"))));
        picked.setClipData(clip);
        // The pick result is delivered by hand with RESULT_OK, then the looper is idled so the
        // adapter update runs.
        shadowOf(report).receiveResult(pick.intent, Activity.RESULT_OK, picked);
        ShadowLooper.idleMainLooper();
        // Three items: the two pictures plus the add tile.
        assertEquals(3, pictures.getAdapter().getItemCount());

        ((EditText) report.findViewById(R.id.edit_view)).setText("主播虚假宣传");
        // The counter shows what is left: the text typed is 6 characters, and 200 − 6 = 194.
        assertEquals("194", ((TextView) report.findViewById(R.id.num_view)).getText().toString());
        report.findViewById(R.id.commit_view).performClick();

        Backend.await(() -> "举报成功".equals(ShadowToast.getTextOfLatestToast()));
        // A successful report closes the screen.
        assertTrue(report.isFinishing());
        JsonObject sent = reports().get(0).getAsJsonObject();
        assertEquals("1001", sent.get("userid").getAsString());
        assertEquals("2001", sent.get("liveid").getAsString());
        assertEquals("2", sent.get("type").getAsString());
        // No specific time was picked, so timetype is "1". The second test picks one and gets "2".
        assertEquals("1", sent.get("timetype").getAsString());
        assertEquals("主播虚假宣传", sent.get("remark").getAsString());
        // The backend records how many pictures came with the multipart request.
        assertEquals(2, sent.get("pictures").getAsInt());
    }

    @Test
    public void reportNeedsContentAndAPickedTime() {
        ReportLiveRoomActivity report = open();
        TextView count = report.findViewById(R.id.num_view);
        EditText content = report.findViewById(R.id.edit_view);

        // Submitting with empty content only shows a toast; no report is stored (checked further
        // down).
        report.findViewById(R.id.commit_view).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("请填写违规内容", ShadowToast.getTextOfLatestToast());

        // at most 200 characters: typing on past that drops the extra ones
        for (int i = 0; i < 205; i++) {
            // Appending one character at a time runs the length limit on each edit. After 205
            // appends the text stays at 200 and the counter reads 0.
            content.append("字");
        }
        assertEquals(200, content.getText().length());
        assertEquals("0", count.getText().toString());

        // "具体时间" needs a time picked first
        TextView at = report.findViewById(R.id.check_view_2);
        at.performClick();
        ShadowLooper.idleMainLooper();
        // The click on the specific-time option opens the options picker as the latest dialog.
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker instanceof OptionsPickerView);
        // Dismissing the picker without finishing leaves no time chosen, so the next submit is
        // refused.
        picker.dismiss();
        report.findViewById(R.id.commit_view).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("请选择具体时间", ShadowToast.getTextOfLatestToast());
        // Neither refused attempt reached the backend.
        assertEquals(0, reports().size());

        at.performClick();
        ShadowLooper.idleMainLooper();
        Dialog picker2 = ShadowDialog.getLatestDialog();
        // The finish button accepts the picker's current choice and closes the picker.
        picker2.findViewById(R.id.tv_finish).performClick();
        assertFalse(picker2.isShowing());
        String time = at.getText().toString();
        // The time is shown to the minute; the actual text is the failure message if the pattern
        // fails.
        assertTrue(time, time.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}"));
        report.findViewById(R.id.commit_view).performClick();

        Backend.await(() -> "举报成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject sent = reports().get(0).getAsJsonObject();
        assertEquals("2", sent.get("timetype").getAsString());
        // The stored time is the shown one with ":00" seconds appended.
        assertEquals(time + ":00", sent.get("complaintime").getAsString());
        // No pictures were added in this test.
        assertEquals(0, sent.get("pictures").getAsInt());
    }

    /**
     * The backend's own array of stored reports. Tests read index 0, the single entry a fresh
     * backend holds after one report.
     */
    private static JsonArray reports() {
        return Backend.start().state().root().getAsJsonArray("liveReports");
    }

    /**
     * Writes a real 40×30 PNG into the cache directory so the URI handed to the screen points at a
     * readable image.
     */
    private static File picture(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}

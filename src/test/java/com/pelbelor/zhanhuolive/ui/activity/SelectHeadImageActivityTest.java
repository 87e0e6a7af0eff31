/*
 * Exercises the avatar chooser reached from the settings screen, against a freshly seeded Backend
 * with user 1001 logged in. openChooser opens SettingActivity, captures the for-result Intent its
 * avatar item starts, and opens SelectHeadImageActivity with it. It keeps both in fields, so
 * returnToSettings can hand the chooser's result back to that same settings screen through the
 * same request. Tests check the result Intent's flag and payload, then the user record the
 * settings screen's upload leaves in Backend state. tearDown drains the main looper after each
 * test.
 */
package com.pelbelor.zhanhuolive.ui.activity;

import static com.pelbelor.zhanhuolive.ui.activity.login.LoginActivityTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.pelbelor.zhanhuolive.Backend;
import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.Screens;
import com.pelbelor.zhanhuolive.bean.SysFaceBean;
import com.pelbelor.zhanhuolive.ui.activity.login.SettingActivity;
import com.pelbelor.zhanhuolive.util.SpUserUtil;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class SelectHeadImageActivityTest {

    @Rule
    public final Screens screens = new Screens();
    private SettingActivity settings;
    /**
     * Holds the request that settings made, so its requestCode matches when the result is
     * delivered back.
     */
    private ShadowActivity.IntentForResult chooser;

    @Before
    public void setUp() {
        Backend.fresh();
        Backend.login();
    }

    @After
    public void tearDown() {
        ShadowLooper.idleMainLooper();
    }

    /** The settings screen's avatar item opens the chooser (for a result); the chooser shows the system avatars. */
    private SelectHeadImageActivity openChooser() {
        settings = screens.open(SettingActivity.class, null);
        click(settings, R.id.settingPhotoR);
        chooser = shadowOf(settings).getNextStartedActivityForResult();
        SelectHeadImageActivity select = screens.open(SelectHeadImageActivity.class, chooser.intent);
        // Six system avatars are expected from the seeded data, and the wait covers their loading
        // after the screen opens.
        Backend.await(() -> faces(select).getChildCount() == 6);
        return select;
    }

    private static ViewGroup faces(SelectHeadImageActivity select) {
        return select.findViewById(R.id.tagFlowLayout);
    }

    private static boolean ticked(SelectHeadImageActivity select, int i) {
        return faces(select).getChildAt(i).findViewById(R.id.select_view).getVisibility() == View.VISIBLE;
    }

    /** Hands the chooser's result back to the settings screen, which uploads it. */
    private void returnToSettings(SelectHeadImageActivity select) {
        assertTrue(select.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        // Delivered only after checking that the chooser finished with RESULT_OK. Passing
        // chooser.intent lets the shadow match it to the original request.
        shadowOf(settings).receiveResult(chooser.intent, Activity.RESULT_OK, shadowOf(select).getResultIntent());
    }

    private static JsonObject user1001() {
        // Index 0 of the users array is read as user 1001, the logged-in user.
        return Backend.start().state().root().getAsJsonArray("users").get(0).getAsJsonObject();
    }

    @Test
    public void systemAvatarIsChosenAndSaved() {
        SelectHeadImageActivity select = openChooser();
        // The first avatar starts ticked before any choice is made.
        assertTrue(ticked(select, 0));
        assertFalse(ticked(select, 2));

        assertTrue(faces(select).getChildAt(2).performClick());
        // Idling the main looper runs the posted selection update before the ticks are read. After
        // it, tile 2 is ticked and tile 0 is not.
        ShadowLooper.idleMainLooper();
        assertTrue(ticked(select, 2));
        assertFalse(ticked(select, 0));
        click(select, R.id.title_bar_right);
        // Flag 1 marks a system avatar, sent with its SysFaceBean in model. Tile 2 carries listid
        // 3.
        assertEquals(1, shadowOf(select).getResultIntent().getIntExtra("flag", 0));
        assertEquals("3", ((SysFaceBean) shadowOf(select).getResultIntent().getSerializableExtra("model")).getListid());

        returnToSettings(select);
        // Both the server record and the local user must show the new path. The local value is
        // matched by suffix because it may carry a prefix before the path.
        Backend.await(() -> "/h5/img/sysface3.png".equals(user1001().get("facepicurl").getAsString())
                && SpUserUtil.getInstance().getFacepicurl().endsWith("/h5/img/sysface3.png"));
    }

    @Test
    public void galleryPhotoIsCroppedAndUploaded() throws IOException {
        SelectHeadImageActivity select = openChooser();
        // the gallery button shows on its layout's colour
        assertEquals(select.getColor(R.color.colorPrimary), ((ColorDrawable) select.findViewById(R.id.open_album_view).getBackground()).getColor());
        click(select, R.id.open_album_view);
        ShadowActivity.IntentForResult pick = shadowOf(select).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());

        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        // The photo only needs content for uCrop to load. Its 3000 bytes differ from the crop
        // output's 1234, so the upload check can tell the two apart.
        write(photo, 3000);
        shadowOf(select).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        ShadowActivity.IntentForResult crop = shadowOf(select).getNextStartedActivityForResult();
        assertEquals(UCropActivity.class.getName(), crop.intent.getComponent().getClassName());
        assertEquals(UCrop.REQUEST_CROP, crop.requestCode);
        assertEquals(Uri.fromFile(photo), crop.intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI));

        // uCrop's screen opens on the photo; Robolectric's legacy graphics can't run its crop, so its output is written here
        UCropActivity cropper = screens.open(UCropActivity.class, crop.intent);
        ImageView image = cropper.findViewById(com.yalantis.ucrop.R.id.image_view_crop);
        // Waits until uCrop has put the photo into its crop view, showing the screen opened on the
        // picked input.
        Backend.waitFor(() -> image.getDrawable() != null);
        Uri out = crop.intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        // The upload check below expects this size, 1234 bytes, on the server.
        write(new File(out.getPath()), 1234);
        shadowOf(select).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, out));
        // Flag 2 marks a cropped gallery photo, with the output file's path in uri.
        assertEquals(2, shadowOf(select).getResultIntent().getIntExtra("flag", 0));
        assertEquals(out.getPath(), shadowOf(select).getResultIntent().getStringExtra("uri"));

        returnToSettings(select);
        Backend.await(() -> user1001().get("facepicurl").getAsString().startsWith("/h5/img/upload/"));
        JsonObject upload = Backend.start().state().root().getAsJsonArray("faceUploads").get(0).getAsJsonObject();
        assertEquals(1234, upload.get("size").getAsInt());
        assertEquals(upload.get("path").getAsString(), user1001().get("facepicurl").getAsString());
        // The local user is compared separately against the path the server stored for the upload.
        Backend.await(() -> SpUserUtil.getInstance().getFacepicurl().endsWith(upload.get("path").getAsString()));
    }

    @Test
    public void confirmWithoutChoiceOrCancelledCropReturnsNothing() {
        SelectHeadImageActivity select = openChooser();
        click(select, R.id.open_album_view);
        ShadowActivity.IntentForResult pick = shadowOf(select).getNextStartedActivityForResult();
        // A cancelled pick must neither start the cropper nor close the chooser.
        shadowOf(select).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(select).getNextStartedActivityForResult());
        assertFalse(select.isFinishing());

        // Confirming with no new choice closes the chooser as cancelled, so the server keeps the
        // seeded face1001 image.
        click(select, R.id.title_bar_right);
        assertTrue(select.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(select).getResultCode());
        assertEquals("/h5/img/face1001.png", user1001().get("facepicurl").getAsString());
    }

    private static void write(File f, int size) throws IOException {
        // Creates the parent directories first, since the crop output path may point into one that
        // doesn't exist yet.
        f.getParentFile().mkdirs();
        try (FileOutputStream o = new FileOutputStream(f)) {
            o.write(new byte[size]);
        }
    }
}

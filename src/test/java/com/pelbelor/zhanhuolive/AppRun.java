/*
 * Walks the app screen by screen under Robolectric with native graphics. It starts from the
 * package's launch intent, builds each activity and lets both the looper and real time run. It
 * then writes a PNG of the window, and of any showing dialog. It presses the dialog's submit view
 * when it has one, then follows the next activity the current one started. The walk stops when no
 * activity was started, or after ten screens.
 */
package com.pelbelor.zhanhuolive;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * The app's start (README): with the backend stand-in up, launches the manifest's launcher
 * activity, follows each activity it starts and saves every screen to target/screens/. A privacy
 * dialog is agreed to, as a first-time user would. Not a test: run it with -Dtest=AppRun.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRun {
    private final File dir = new File("target/screens");

    @Test
    public void run() throws IOException {
        Backend.start();
        dir.mkdirs();
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        for (int step = 1; intent != null && step <= 10; step++) {
            Activity activity = Robolectric.buildActivity(activityClass(intent), intent).setup().get();
            settle();
            // Names start with the step number, so step 2 on MainActivity gives 2-MainActivity.png
            // and 2-MainActivity-dialog.png, and the files sort in visiting order.
            String name = step + "-" + activity.getClass().getSimpleName();
            save(activity.getWindow().getDecorView(), name);
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                save(dialog.getWindow().getDecorView(), name + "-dialog");
                View agree = dialog.findViewById(R.id.submit);
                if (agree != null) {
                    agree.performClick();
                    settle();
                }
            }
            // getNextStartedActivity takes the intent off the shadow's queue; a null result ends
            // the loop.
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            // The intent must be explicit. The class named by its component is loaded and cast
            // unchecked, and a class that cannot be found ends the run with an
            // IllegalStateException.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lets requests answer and timers run for two seconds. */
    private static void settle() {
        // Runs 20 rounds, each with 100 ms of looper time and a 50 ms real sleep, so work on other
        // threads gets wall-clock time to post its results.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private void save(View view, String name) throws IOException {
        // A view that has not been laid out has a width or height of 0, which createBitmap
        // rejects, so each side is at least 1 px.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + new File(dir, name + ".png"));
    }

}

/*
 * Drives the update check end to end: each test opens the settings screen, follows its version
 * entry to CurrentVersionActivity, checks the shown version and taps the check button, then
 * asserts on the dialog, toasts, notifications and started activities that follow. Tests choose
 * the outcome by editing the "releases" array in the JSON state that Backend exposes. A newer
 * release leads to the download dialog, removing that entry gives the up-to-date toast, and
 * renaming its file after the dialog shows makes the download fail. Clearing the active network on
 * the shadow ConnectivityManager covers the offline path.
 */
package com.pelbelor.zhanhuolive.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pelbelor.zhanhuolive.Backend;
import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.ui.activity.login.SettingActivity;
import com.pelbelor.zhanhuolive.util.uptutil.Const;
import com.pelbelor.zhanhuolive.util.uptutil.DownloadInfoDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class CurrentVersionActivityTest {
    /**
     * Used both to grant permissions and to read the activities the app starts outside any one
     * screen, such as the installer intent.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Backend.fresh();
        Backend.login();
        // The download test reads the saved apk back from storage, so both storage permissions are
        // granted before any activity is built.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Settings → 当前版本 → 检查更新. */
    private CurrentVersionActivity checkFromSettings() {
        ActivityController<SettingActivity> settings = Robolectric.buildActivity(SettingActivity.class).setup();
        settings.get().findViewById(R.id.settingBanR).performClick();
        // Robolectric records a started activity but never launches it, so the captured intent is
        // replayed into a new controller below.
        Intent intent = shadowOf(settings.get()).getNextStartedActivity();
        // settings take every String event for a WeChat code: it must not outlive the test
        settings.pause().stop().destroy();
        CurrentVersionActivity version = Robolectric.buildActivity(CurrentVersionActivity.class, intent).setup().get();
        // The version check compares the releases in the backend state against this shown version
        // 2.1.2.
        assertEquals("当前版本:2.1.2", ((TextView) version.findViewById(R.id.version_name_view)).getText().toString());
        version.findViewById(R.id.check_version_view).performClick();
        return version;
    }

    private static Notification progress() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Returns the first posted notification, or null when none is posted; the failure case
        // relies on the null.
        return shadowOf(manager).getAllNotifications().isEmpty() ? null : shadowOf(manager).getAllNotifications().get(0);
    }

    private static JsonArray releases() {
        // This is the live array in the backend state, so edits made through it change what later
        // checks and downloads see.
        return Backend.start().state().root().getAsJsonArray("releases");
    }

    @Test
    public void newerVersionDownloadsWithProgressAndGoesToTheInstaller() throws Exception {
        checkFromSettings();
        // The dialog appears only after the check's response arrives, so the test waits for it.
        Backend.await(() -> ShadowDialog.getLatestDialog() instanceof DownloadInfoDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("检测到新版本", ((TextView) dialog.findViewById(R.id.download_title_view)).getText().toString());
        assertTrue(((TextView) dialog.findViewById(R.id.download_content_view)).getText().toString().startsWith("最新版本号： 2.1.3\n1. 新增直播间分享海报"));

        dialog.findViewById(R.id.download_ok_view).performClick();
        assertEquals("正在下载新版本", shadowOf(progress()).getContentTitle().toString());
        // A maximum of 100 means the progress is reported in percent.
        assertEquals(100, progress().extras.getInt(Notification.EXTRA_PROGRESS_MAX));
        Backend.await(() -> "下载完成".equals(ShadowToast.getTextOfLatestToast()));

        File apk = new File(Const.saveFileName);
        assertTrue(apk.getPath().endsWith("/zhanhuolive/zhanhuolive.apk"));
        // The saved file must match the served 2.1.3 apk byte for byte, read from the same local
        // port.
        try (InputStream served = new URL("http://127.0.0.1:" + Backend.port() + "/download/zhanhuolive-2.1.3.apk").openStream()) {
            assertArrayEquals(served.readAllBytes(), Files.readAllBytes(apk.toPath()));
        }
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The installer gets a content URI under the app's FileProvider authority, not a file
        // path.
        assertTrue(install.getData().toString().startsWith("content://com.pelbelor.zhanhuolive.fileProvider/"));

        // a later download that fails says so and starts no installer
        ShadowToast.reset();
        checkFromSettings();
        // The condition excludes the first dialog, because that dialog is still the latest one
        // until the new check answers.
        Backend.await(() -> ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog() instanceof DownloadInfoDialog);
        ((JsonObject) releases().get(1)).addProperty("file", "withdrawn.apk");
        // The second release's file was renamed after the dialog showed, so the check still offers
        // the update but the download fails.
        ShadowDialog.getLatestDialog().findViewById(R.id.download_ok_view).performClick();
        Backend.await(() -> "下载失败，请检查网络".equals(ShadowToast.getTextOfLatestToast()));
        // No notification is left after the failure.
        assertNull(progress());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void currentVersionSaysSo() {
        // Drops the second release entry, the one the download test installs and then edits, so
        // the check finds no newer version.
        releases().remove(1);
        checkFromSettings();
        Backend.await(() -> "当前版本为最新版本".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void noNetworkSaysSoWithoutAsking() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the check report the connection before asking the backend,
        // so no dialog ever opens.
        shadowOf(cm).setActiveNetworkInfo(null);
        checkFromSettings();
        Backend.await(() -> "网络连接不正常".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(ShadowDialog.getLatestDialog());
    }
}

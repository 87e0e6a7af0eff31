/*
 * Implements DownloadCallback for an update download. It shows a low-importance progress
 * notification under one NOTIFY_ID and updates it at each progress step. It removes the
 * notification when the download completes or is cancelled, and on success hands the saved apk to
 * the system installer. One builder is created in the constructor and reused, so each update only
 * changes the progress bar and the text.
 */
package com.pelbelor.zhanhuolive.util.uptutil;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.pelbelor.zhanhuolive.R;

import java.io.File;

/**
 * 新版本 apk 下载过程：通知栏显示进度，下载完成后打开系统安装界面
 */
public class DownloadInstall implements DownloadCallback {
    private static final String CHANNEL_ID = "app_update";
    private static final int NOTIFY_ID = 1001;

    private final Context mContext;
    private final String mSavePath;
    private final boolean mForce;
    private final NotificationManager mNotificationManager;
    private final NotificationCompat.Builder mBuilder;

    /**
     * @param savePath   apk 保存路径
     * @param apkVersion 新版本号
     * @param apkCode    新版本 code
     * @param force      是否强制更新（强制时进度通知不能划掉）
     */
    public DownloadInstall(Context context, String savePath, double apkVersion, int apkCode, boolean force) {
        // The application context is kept, so the instance does not hold an activity. Because of
        // this, the install intent needs FLAG_ACTIVITY_NEW_TASK.
        mContext = context.getApplicationContext();
        mSavePath = savePath;
        mForce = force;
        mNotificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist from API 26. Creating a channel again with the same id is
        // allowed by the platform.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mNotificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "版本更新", NotificationManager.IMPORTANCE_LOW));
        }
        mBuilder = new NotificationCompat.Builder(mContext, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("正在下载新版本")
                .setOnlyAlertOnce(true);
    }

    @Override
    public void onDownloadPreare() {
        // For a forced update the notification is ongoing, so it can't be swiped away. Progress
        // runs from 0 to 100.
        mBuilder.setOngoing(mForce).setProgress(100, 0, false).setContentText("0%");
        mNotificationManager.notify(NOTIFY_ID, mBuilder.build());
    }

    @Override
    public void onChangeProgress(int progress) {
        mBuilder.setProgress(100, progress, false).setContentText(progress + "%");
        mNotificationManager.notify(NOTIFY_ID, mBuilder.build());
    }

    @Override
    public void onCompleted(boolean isSuccess, String msg) {
        mNotificationManager.cancel(NOTIFY_ID);
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
        // The toast shows msg whether or not the download succeeded; only success goes on to
        // install.
        if (isSuccess) {
            install();
        }
    }

    @Override
    public boolean onCancel() {
        mNotificationManager.cancel(NOTIFY_ID);
        return true;
    }

    /**
     * 通过 FileProvider 把 apk 交给系统安装
     */
    private void install() {
        // The authority must match a FileProvider declared for the app, and the file must lie
        // under one of that provider's configured paths, otherwise getUriForFile throws
        // IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(mContext, "com.pelbelor.zhanhuolive.fileProvider", new File(mSavePath));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The read grant lets the installer open the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        mContext.startActivity(intent);
    }
}

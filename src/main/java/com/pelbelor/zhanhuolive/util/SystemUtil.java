/*
 * Gathers device and app facts: the Android ID, a persistent random install identifier hashed with
 * MD5, and the app's version name and code. It also writes crash logs, turning a Throwable's stack
 * trace into text and appending it to a file on external storage. Each method is static and
 * reports failures by printing them, returning "" or 0 instead of throwing.
 */
package com.pelbelor.zhanhuolive.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.UUID;

public class SystemUtil {

    /**
     * 获取设备id
     */
    public static String getDeviceId(Context context) {
        // Stays "" if reading the Android ID throws; a null returned by the settings lookup is
        // passed through unchanged.
        String devId = "";
        try {
            devId = getAndroidId(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return devId;
    }

    /**
     * 获取AndroidId
     */
    private static String getAndroidId(Context context) {
        // Reads the ANDROID_ID entry from the system secure settings through the context's content
        // resolver.
        String androidId = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        return androidId;
    }

    /**
     * The UUID is created once and kept under "UUID" in SpLiveConfigsUtil. The same hash is returned
     * until that file is cleared, and only the MD5 of the UUID leaves this method.
     */
    public static String md5Uuid(Context context) {
        String uuid = SpLiveConfigsUtil.getInstance().getString("UUID", null);
        // isEmpty covers both a missing key (the null default) and a stored empty string, so
        // either case creates and saves a new UUID.
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            SpLiveConfigsUtil.getInstance().setString("UUID", uuid);
        }
        Log.d("UUID", uuid);
        return MD5Utils.getMD5Str(uuid);
    }

    /**
     * 返回当前版本名称
     *
     * @param context 上下文
     * @return 返回版本名称
     */
    public static String getCurrentVersionName(Context context) {
        // Returned as "" if the lookup of the app's own package fails.
        String versionName = "";
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo;
        try {
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * 返回当前程序版本号
     *
     * @param context 上下文
     * @return 返回versionCode
     */
    public static int getCurrentVersionCode(Context context) {
        // Stays 0 if the lookup of the app's own package fails.
        int versionCode = 0;
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo;
        try {
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * Captures the stack trace of e as text, logs it, then appends it to a .txt file under
     * zhanhuolive/log/ in external storage, named from DateUtil.currentTime(). Append mode means
     * repeated calls that produce the same name add to one file rather than overwrite it.
     */
    public static void writeErrorLog(Throwable e) {
        String logPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/zhanhuolive/log/";//将错误日志文件储存到sd卡的log文件夹中
        String fileName = DateUtil.currentTime() + ".txt";
        String crashLog = null;
        PrintStream printStream = null;
        ByteArrayOutputStream baos = null;
        try {
            baos = new ByteArrayOutputStream();
            // The PrintStream writes into the in-memory buffer, so printStackTrace output becomes
            // a string without touching disk.
            printStream = new PrintStream(baos);
            e.printStackTrace(printStream);
            byte[] data = baos.toByteArray();
            crashLog = new String(data);
        } catch (Exception e1) {
            e1.printStackTrace();
        } finally {
            try {
                if (printStream != null) {
                    printStream.close();
                }
                if (baos != null) {
                    baos.close();
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        Log.d("example", "崩溃信息\n" + crashLog);
        File file = new File(logPath);
        // mkdirs also creates any missing parent folders; its result is not checked.
        if (!file.exists()) {
            file.mkdirs();
        }
        File logFile = new File(file, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(logFile, true);
            try {
                fos.write(crashLog.getBytes());
            } finally {
                // The inner finally closes the stream even when write fails; the outer catches
                // only print the error.
                fos.close();
            }
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
        } catch (IOException e1) {
            e1.printStackTrace();
        }
    }
}

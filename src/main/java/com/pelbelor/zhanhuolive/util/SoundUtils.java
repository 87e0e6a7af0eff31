/*
 * Plays the default notification sound and a short vibration.
 */
package com.pelbelor.zhanhuolive.util;

import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Vibrator;

/**
 * 新消息提示音和震动
 */
public class SoundUtils {

    //播放系统通知铃声
    public static void playNotificationRing(Context context) {
        Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Ringtone ringtone = RingtoneManager.getRingtone(context, uri);
        // getRingtone can return null when no ringtone is available, in which case nothing plays.
        if (ringtone != null) {
            ringtone.play();
        }
    }

    //震动：180ms，停 80ms，再震 120ms，不重复
    public static void playNotificationVibrate(Context context) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // The first element is the delay before starting, here 0.
        long[] pattern = {0, 180, 80, 120};
        // Repeat index -1 plays the pattern once; the app needs the VIBRATE permission.
        vibrator.vibrate(pattern, -1);
    }
}

/*
 * Turns one incoming IM message into a posted system notification. The constructor reads the
 * sender and a preview text up front. doNotify registers the chat channel where channels exist,
 * builds an intent to NotificationReceiver carrying the sender's IM id, and posts the notification
 * with that intent as its tap action. The sender's hash is used as both the PendingIntent request
 * code and the notification id.
 */
package com.pelbelor.zhanhuolive.threepush;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.pelbelor.zhanhuolive.push.NotificationReceiver;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;

/**
 * 单聊新消息的系统通知（带提示音和震动），点击打开与发送者的聊天页。
 * 同一发送者的通知只保留最新一条。
 */
public class PushNotification {
    /**
     * Used both to create the channel and by the builder; the two must match or the notification
     * has no channel on Android O and later.
     */
    private static final String CHANNEL_ID = "chat_message";

    private final String mSender;
    private final String mContent;

    public PushNotification(Context context, TIMMessage message) {
        mSender = message.getSender();
        mContent = getContent(message);
    }

    public void doNotify(Context context, int iconRes) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "聊天消息", NotificationManager.IMPORTANCE_HIGH);
            channel.enableVibration(true);
            manager.createNotificationChannel(channel);
        }

        Intent intent = new Intent(context, NotificationReceiver.class);
        intent.putExtra("IMUserId", mSender);
        intent.putExtra("intoChatLayout", "newsInto");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // FLAG_UPDATE_CURRENT makes a repeat for the same sender replace the stored extras;
        // FLAG_IMMUTABLE exists from API 23 and is required when targeting Android 12 or later.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        // String.valueOf turns a null sender into "null", so hashing never fails; the same sender
        // always yields the same value, which may be negative.
        int id = String.valueOf(mSender).hashCode();
        PendingIntent pendingIntent = PendingIntent.getActivity(context, id, intent, flags);

        // On Android O and later the channel decides sound, vibration and importance; setDefaults
        // and setPriority only act on older versions.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(iconRes)
                .setContentTitle("收到一条新消息")
                .setContentText(mContent)
                .setAutoCancel(true)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(pendingIntent);
        manager.notify(id, builder.build());
    }

    /**
     * 通知内容：文字消息显示文字，自定义消息（商品/订单卡片）显示其描述
     */
    private static String getContent(TIMMessage message) {
        // Elements are checked in order and the first non-empty text or custom description wins,
        // e.g. [image, text "hi"] gives "hi"; no elements or none usable gives the placeholder.
        for (int i = 0; i < message.getElementCount(); i++) {
            TIMElem elem = message.getElement(i);
            if (elem instanceof TIMTextElem && !TextUtils.isEmpty(((TIMTextElem) elem).getText())) {
                return ((TIMTextElem) elem).getText();
            }
            if (elem instanceof TIMCustomElem && !TextUtils.isEmpty(((TIMCustomElem) elem).getDesc())) {
                return ((TIMCustomElem) elem).getDesc();
            }
        }
        return "[新消息]";
    }
}

/*
 * Turns IM batches delivered as push messages into system notifications. The constructor fetches
 * the NotificationManager from the given context and builds a listener whose onPushMessage calls
 * analysisMessage, but does not register it. onAddPushListener and onClearPushLister add it to and
 * remove it from IMMessage's shared listener list. Batches reach it only while IMMessage's message
 * type is "PushMessage", and each C2C message in them is shown through PushNotification.
 */
package com.pelbelor.zhanhuolive.roomutil.basicim;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.utils.IMFunc;
import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.ZHLApplication;
import com.pelbelor.zhanhuolive.bean.ChatSenderInfo;
import com.pelbelor.zhanhuolive.push.NotificationReceiver;
import com.pelbelor.zhanhuolive.threepush.PushNotification;

import java.util.List;

/**
 * 推送消息
 */
public class IMPushMessage {
    private static IMPushMessage mPushMessage;
    private String mSenderNickName = "";
    private String mSendContent = "";
    private String mSenderFacUrl = "";
    private Context mConText;
    ChatSenderInfo mChatSenderInfo = new ChatSenderInfo();
    private int notificationId = -1;//通知 ID，如果要对通知进行更新，ID 要保持一致。
    private int requestCode = 99;//PendingIntent 请求码
    private NotificationManager notificationManager;
    private boolean mIsClose = true;//消息弹窗开启

    private int mMessageNum = 0;//消息数量

    IMDispenseListener mListener;

    private List<TIMMessage> mPushMessageList;

    /**
     * Stores the caller's list reference as it is; nothing else in this class reads or fills it.
     */
    public void setPushMessageList(List<TIMMessage> pushMessageList) {
        mPushMessageList = pushMessageList;
    }

    public List<TIMMessage> getPushMessageList() {
        return mPushMessageList;
    }

    /**
     * context must not be null, since it is used at once to get the notification service.
     */
    public IMPushMessage(Context context) {
        this.mConText = context;
        notificationManager = (NotificationManager) mConText.getSystemService(Context.NOTIFICATION_SERVICE);
        onMessage();
    }


    private void onMessage() {
        // Only onPushMessage is overridden; the other callbacks keep their empty base bodies, so
        // customer, live, unread and refresh dispatches are ignored.
        mListener = new IMDispenseListener() {
            /**
             *接系统消息和聊天消息
             * @param list
             */
            @Override
            public void onPushMessage(List<TIMMessage> list) {
                super.onPushMessage(list);
                analysisMessage(list);
            }
        };
    }

    /**
     * Adding more than once has no extra effect, since IMMessage ignores a listener that is
     * already in its list.
     */
    public void onAddPushListener() {
        if (null == mListener) {
            return;
        }
        IMMessage.getInstance().addIMEventListener(mListener);
    }

    /**
     * Past the guard, mListener is not null, so only this listener is removed and IMMessage's
     * clear-all path for null is not reached.
     */
    public void onClearPushLister() {
        if (null == mListener) {
            return;
        }
        IMMessage.getInstance().removeIMEventListener(mListener);

    }


    /**
     * 解析自定义消息
     */
    private void analysisMessage(List<TIMMessage> list) {
        for (TIMMessage timMessage : list) {
            // The login check runs for each message but returns from the whole method, so a batch
            // of three arriving while logged out produces no notifications at all.
            if(TIMManager.getInstance().getLoginStatus() != TIMManager.TIM_STATUS_LOGINED){
                return;
            }
            // IMMessage passes the whole batch, so non-C2C messages in a mixed batch are filtered
            // out here and produce no notification.
            if (timMessage.getConversation().getType() == TIMConversationType.C2C) {  //如果是一对一会话
                // One PushNotification is built per C2C message, from the application instance
                // rather than mConText, with the default user icon passed as the icon resource.
                PushNotification pushNotification = new PushNotification(ZHLApplication.getInstance(), timMessage);
                pushNotification.doNotify(ZHLApplication.getInstance(), R.drawable.default_user_icon);
            }
        }
    }


    private void onCreateTongZhi(String NickName, String sendContent, String sender) {
        if (IMFunc.isBrandXiaoMi() || IMFunc.isBrandHuawei() || IMFunc.isBrandOppo()) {
            Notification mNotification = null;
            notificationId++;
            requestCode++;
            mChatSenderInfo.setNickName(NickName);
            mChatSenderInfo.setSendContent(sendContent);
            mChatSenderInfo.setSender(sender);
            //判断系统版本
            if (Build.VERSION.SDK_INT >= 26) {
                Intent intent = new Intent(mConText, NotificationReceiver.class);
                intent.putExtra("IMUserId", sender);
                PendingIntent pendingIntent = PendingIntent.getActivity(mConText, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                int importance = NotificationManager.IMPORTANCE_LOW;
                NotificationChannel mChannel = new NotificationChannel(100 + "", "name", importance);
                notificationManager.createNotificationChannel(mChannel);
                mNotification = new Notification
                        .Builder(mConText)
                        .setChannelId(100 + "")
                        .setContentTitle(NickName)
                        .setContentText(sendContent)
                        .setAutoCancel(true)
                        .setContentIntent(pendingIntent)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setOngoing(true)
                        .setLargeIcon(BitmapFactory.decodeResource(mConText.getResources(), R.mipmap.ic_launcher))
                        .build();
            } else {//8.0以下
                Intent intent = new Intent(mConText, NotificationReceiver.class);
                intent.putExtra("IMUserId", sender);
                intent.putExtra("intoChatLayout", "newsInto");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                PendingIntent pendingIntent = PendingIntent.getActivity(mConText, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                mNotification = new NotificationCompat.Builder(mConText)
                        .setContentTitle(NickName)
                        .setContentText(sendContent)
                        .setAutoCancel(true)
                        .setContentIntent(pendingIntent)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setDefaults(Notification.DEFAULT_ALL)
                        .setPriority(NotificationCompat.PRIORITY_MAX)
                        .setLargeIcon(BitmapFactory.decodeResource(mConText.getResources(), R.mipmap.ic_launcher))
                        .setOngoing(true)
                        .setChannelId(100 + "")
                        .build();
            }
            notificationManager.notify(notificationId, mNotification);
        }

    }


}

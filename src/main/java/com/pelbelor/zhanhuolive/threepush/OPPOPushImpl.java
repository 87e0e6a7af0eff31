/*
 * Registration callback: on code 0 the registration id is stored in ThirdPushTokenMgr and then
 * handed on to the IM. Any other code is only logged.
 */
package com.pelbelor.zhanhuolive.threepush;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.heytap.mcssdk.callback.PushCallback;
import com.pelbelor.zhanhuolive.util.LogUtils;

/**
 * OPPO 推送注册回调：注册成功后把注册 id 作为推送 token 交给 IM
 */
public class OPPOPushImpl implements PushCallback {

    /**
     * OPPO 推送在 Android 8.0 以上需要应用先建好通知渠道
     */
    public void createNotificationChannel(Context context) {
        // Channels do not exist below API 26, so nothing is done there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists does not add a second one, so this can
            // run repeatedly.
            NotificationChannel channel = new NotificationChannel("oppo_push", "消息推送", NotificationManager.IMPORTANCE_DEFAULT);
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(channel);
        }
    }

    @Override
    public void onRegister(int responseCode, String registerID) {
        if (responseCode == 0) {
            ThirdPushTokenMgr.getInstance().setThirdPushToken(registerID);
            ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
        } else {
            LogUtils.i("OPPOPushImpl", "注册失败 " + responseCode);
        }
    }
}

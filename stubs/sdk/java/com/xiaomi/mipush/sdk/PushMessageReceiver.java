// Stand-in for Xiaomi MiPush's PushMessageReceiver: the real SDK isn't available to this build and
// no push service runs here, so only a broadcast sent on the device reaches these callbacks.
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.io.Serializable;

/**
 * 推送广播接收器基类，子类覆盖需要的回调。
 * 广播的 extra "message" 带一个 MiPushMessage 或 MiPushCommandMessage；
 * 消息按 action 分发："passthrough"、"arrived"、"clicked"。
 */
public abstract class PushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Serializable message = intent.getSerializableExtra("message");
        if (message instanceof MiPushCommandMessage) {
            MiPushCommandMessage command = (MiPushCommandMessage) message;
            if ("register".equals(command.getCommand())) {
                onReceiveRegisterResult(context, command);
            }
            onCommandResult(context, command);
        } else if (message instanceof MiPushMessage) {
            MiPushMessage pushMessage = (MiPushMessage) message;
            if ("clicked".equals(intent.getAction())) {
                onNotificationMessageClicked(context, pushMessage);
            } else if ("arrived".equals(intent.getAction())) {
                onNotificationMessageArrived(context, pushMessage);
            } else {
                onReceivePassThroughMessage(context, pushMessage);
            }
        }
    }

    /** 透传消息 */
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    /** 用户点了通知栏消息 */
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    /** 通知栏消息到达 */
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    /** 注册结果 */
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }

    /** 任一命令的结果（注册也会到这里） */
    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }
}

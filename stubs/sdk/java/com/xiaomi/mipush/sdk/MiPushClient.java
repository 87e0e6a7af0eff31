// Stand-in for Xiaomi MiPush's MiPushClient: the real SDK isn't available to this build and there is no
// push server here, so the registration id is made on the device and handed to the app's receiver as
// MiPush hands over its results: a broadcast to this package that the receiver's intent filter takes.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;

import java.util.Collections;
import java.util.UUID;

/**
 * 注册时生成注册 id（"xiaomi_" + 随机 UUID），以 "register" 命令的结果广播给本应用的 PushMessageReceiver。
 */
public class MiPushClient {
    /** MiPush 给接收器的消息（含命令结果）都用这个 action */
    private static final String ACTION_RECEIVE_MESSAGE = "com.xiaomi.mipush.RECEIVE_MESSAGE";

    private static String sRegId;

    public static synchronized void registerPush(Context context, String appId, String appKey) {
        if (sRegId == null) {
            sRegId = "xiaomi_" + UUID.randomUUID();
        }
        MiPushCommandMessage result = new MiPushCommandMessage("register", Collections.singletonList(sRegId), 0, null);
        context.sendBroadcast(new Intent(ACTION_RECEIVE_MESSAGE).setPackage(context.getPackageName())
                .putExtra("message", result));
    }
}

// Stand-in for OPPO (HeyTap) push's PushManager: the real SDK isn't available to this build and
// there is no push server here, so the registration id is made on the device.
package com.heytap.mcssdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.heytap.mcssdk.callback.PushCallback;

import java.util.UUID;

/**
 * 注册时生成注册 id（"oppo_" + 随机 UUID），在主线程交给回调。
 */
public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private String mRegisterId;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /** 替身总是可用 */
    public static boolean isSupportPush(Context context) {
        return true;
    }

    public void register(Context context, String appKey, String appSecret, PushCallback callback) {
        if (mRegisterId == null) {
            mRegisterId = "oppo_" + UUID.randomUUID();
        }
        String id = mRegisterId;
        mHandler.post(() -> callback.onRegister(0, id));
    }
}

// Stand-in for vivo Push's PushClient: the real SDK isn't available to this build and there is no
// push server here, so the registration id is made on the device.
package com.vivo.push;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

/**
 * 打开推送时生成注册 id（"vivo_" + 随机 UUID），在主线程回调 state 0。
 */
public class PushClient {
    private static PushClient sInstance;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private String mRegId;

    private PushClient() {
    }

    public static synchronized PushClient getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PushClient();
        }
        return sInstance;
    }

    public void turnOnPush(IPushActionListener listener) {
        if (mRegId == null) {
            mRegId = "vivo_" + UUID.randomUUID();
        }
        mHandler.post(() -> listener.onStateChanged(0));
    }

    /** 打开推送之前为 null */
    public String getRegId() {
        return mRegId;
    }
}

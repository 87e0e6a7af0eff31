// Stand-in for Alibaba Cloud Push's CloudPushService: the real SDK isn't available to this build
// and there is no push server here, so aliases are only kept on the device.
package com.alibaba.sdk.android.push;

import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * 推送服务：保存绑定的别名，在主线程回调成功。
 */
public class CloudPushService {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Set<String> mAliases = new LinkedHashSet<>();

    /**
     * 给本设备绑定别名，成功时回调的内容是该别名
     */
    public void addAlias(String alias, CommonCallback callback) {
        mAliases.add(alias);
        mHandler.post(() -> callback.onSuccess(alias));
    }

    /**
     * 查询本设备绑定的别名，成功时回调的内容是以逗号分隔的别名
     */
    public void listAliases(CommonCallback callback) {
        String aliases = String.join(",", mAliases);
        mHandler.post(() -> callback.onSuccess(aliases));
    }
}

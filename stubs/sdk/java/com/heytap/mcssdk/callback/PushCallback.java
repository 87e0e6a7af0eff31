// Stand-in for OPPO (HeyTap) push's PushCallback: the real SDK isn't available to this build.
package com.heytap.mcssdk.callback;

/**
 * 注册结果回调，responseCode 为 0 表示成功。
 */
public interface PushCallback {

    void onRegister(int responseCode, String registerID);
}

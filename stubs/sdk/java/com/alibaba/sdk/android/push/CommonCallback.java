// Stand-in for Alibaba Cloud Push's CommonCallback: the real SDK isn't available to this build.
package com.alibaba.sdk.android.push;

/**
 * 推送接口的结果回调。
 */
public interface CommonCallback {

    void onSuccess(String response);

    void onFailed(String errorCode, String errorMessage);
}

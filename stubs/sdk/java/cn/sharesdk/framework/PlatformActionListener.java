// Stand-in for ShareSDK's PlatformActionListener: the real SDK isn't available to this build.
package cn.sharesdk.framework;

import java.util.HashMap;

/**
 * 分享结果回调，Platform 在主线程调用。
 */
public interface PlatformActionListener {

    void onComplete(Platform platform, int action, HashMap<String, Object> result);

    void onError(Platform platform, int action, Throwable t);

    void onCancel(Platform platform, int action);
}

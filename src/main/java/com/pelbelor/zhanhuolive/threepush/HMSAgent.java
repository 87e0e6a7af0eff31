/*
 * Static facade that reports results as int codes through handler callbacks. connect records in a
 * static flag whether the HMS package is installed, and Push.getToken reads that flag, so connect
 * must run first.
 */
package com.pelbelor.zhanhuolive.threepush;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.pelbelor.zhanhuolive.threepush.common.handler.ConnectHandler;
import com.pelbelor.zhanhuolive.threepush.push.handler.GetTokenHandler;

/**
 * 华为推送的接入封装，结果以 int 码回调（见下面的常量）。
 * 本工程没有打包华为推送 SDK：connect 只检查手机上是否装有华为移动服务(HMS Core)，
 * Push.getToken 无法向 HMS 申请 token，回调 NO_PUSH_SDK。
 */
public final class HMSAgent {
    /**
     * 成功
     */
    public static final int SUCCESS = 0;
    /**
     * 手机上没有华为移动服务
     */
    public static final int HMS_NOT_INSTALLED = -1001;
    /**
     * 还没有 connect 成功
     */
    public static final int NOT_CONNECTED = -1002;
    /**
     * 没有打包华为推送 SDK，取不到 token
     */
    public static final int NO_PUSH_SDK = -1003;

    /**
     * Package name looked up through PackageManager; its presence alone counts as connected.
     */
    private static final String HMS_PACKAGE = "com.huawei.hwid";

    /**
     * Shared between connect and Push.getToken; it stays false until connect finds the package.
     */
    private static boolean sConnected;

    private HMSAgent() {
    }

    /**
     * 连接华为移动服务
     */
    public static void connect(Activity activity, ConnectHandler handler) {
        try {
            activity.getPackageManager().getPackageInfo(HMS_PACKAGE, 0);
            sConnected = true;
        } catch (PackageManager.NameNotFoundException e) {
            sConnected = false;
        }
        // The handler is called on the caller's thread before connect returns.
        handler.onConnect(sConnected ? SUCCESS : HMS_NOT_INSTALLED);
    }

    public static final class Push {

        private Push() {
        }

        /**
         * 申请推送 token；拿到的 token 应交给 ThirdPushTokenMgr
         */
        public static void getToken(GetTokenHandler handler) {
            // Never SUCCESS: after a successful connect it reports NO_PUSH_SDK, and otherwise
            // NOT_CONNECTED.
            handler.onResult(sConnected ? NO_PUSH_SDK : NOT_CONNECTED);
        }
    }
}

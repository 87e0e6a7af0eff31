/*
 * Reports whether the device has an active network that is connected, using ConnectivityManager;
 * it returns false when no network is active.
 */
package com.pelbelor.zhanhuolive.util.uptutil;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态
 */
public class IntentUtil {

    /**
     * 当前是否有可用网络
     */
    public static boolean isConnect(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}

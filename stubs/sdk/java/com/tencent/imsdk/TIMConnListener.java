// Stand-in for the Tencent IM SDK's TIMConnListener (the real SDK works in native code that can't load here).
// The in-process hub is always reachable: onConnected comes after each login; the other two are never called.
package com.tencent.imsdk;

public interface TIMConnListener {

    void onConnected();

    void onDisconnected(int code, String desc);

    void onWifiNeedAuth(String name);
}

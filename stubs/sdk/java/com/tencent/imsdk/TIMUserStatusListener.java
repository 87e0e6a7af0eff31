// Stand-in for the Tencent IM SDK's TIMUserStatusListener (the real SDK works in native code that can't load here).
// onForceOffline comes when the same user logs in on another session of this process; sigs never expire here.
package com.tencent.imsdk;

public interface TIMUserStatusListener {

    void onForceOffline();

    void onUserSigExpired();
}

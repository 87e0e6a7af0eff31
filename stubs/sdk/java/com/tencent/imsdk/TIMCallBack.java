// Stand-in for the Tencent IM SDK's TIMCallBack (the real SDK works in native code that can't load here):
// the answer of a call that returns no value, given on the main thread.
package com.tencent.imsdk;

public interface TIMCallBack {

    void onError(int code, String desc);

    void onSuccess();
}

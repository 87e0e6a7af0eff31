// Stand-in for the Tencent IM SDK's TIMValueCallBack (the real SDK works in native code that can't load here):
// the answer of a call that returns a value, given on the main thread.
package com.tencent.imsdk;

public interface TIMValueCallBack<T> {

    void onError(int code, String desc);

    void onSuccess(T t);
}

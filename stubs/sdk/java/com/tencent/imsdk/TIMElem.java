// Stand-in for the Tencent IM SDK's TIMElem (the real SDK works in native code that can't load here):
// one part of a message.
package com.tencent.imsdk;

public abstract class TIMElem {

    public abstract TIMElemType getType();
}

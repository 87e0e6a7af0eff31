// Stand-in for the Tencent IM SDK's TIMConversationType (the real SDK works in native code that can't load here).
package com.tencent.imsdk;

public enum TIMConversationType {
    C2C,
    Group
}

// Stand-in for the Tencent IM SDK's TIMGroupTipsType (the real SDK works in native code that can't load here).
package com.tencent.imsdk;

public enum TIMGroupTipsType {
    Join,
    Quit
}

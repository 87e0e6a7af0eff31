// Stand-in for the Tencent IM SDK's TIMElemType (the real SDK works in native code that can't load here):
// the kinds of element this app sends or gets.
package com.tencent.imsdk;

public enum TIMElemType {
    Text,
    Custom,
    GroupTips,
    GroupSystem
}

// Stand-in for the Tencent IM SDK's TIMGroupSystemElemType (the real SDK works in native code that can't load here).
// The hub sends only TIM_GROUP_SYSTEM_DELETE_GROUP_TYPE; the other two come from the real service's back end.
package com.tencent.imsdk;

public enum TIMGroupSystemElemType {
    TIM_GROUP_SYSTEM_ADD_GROUP_ACCEPT_TYPE,
    TIM_GROUP_SYSTEM_DELETE_GROUP_TYPE,
    TIM_GROUP_SYSTEM_CUSTOM_INFO
}

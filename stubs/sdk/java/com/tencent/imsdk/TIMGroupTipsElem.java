// Stand-in for the Tencent IM SDK's TIMGroupTipsElem (the real SDK works in native code that can't load here):
// the hub's notice to the other members that someone joined or left a group.
package com.tencent.imsdk;

import java.util.Map;

public class TIMGroupTipsElem extends TIMElem {
    private final TIMGroupTipsType mTipsType;
    private final String mGroupId;
    private final TIMUserProfile mOpUserInfo;
    private final Map<String, TIMUserProfile> mChangedUserInfo;

    TIMGroupTipsElem(TIMGroupTipsType tipsType, String groupId, TIMUserProfile opUserInfo,
                     Map<String, TIMUserProfile> changedUserInfo) {
        mTipsType = tipsType;
        mGroupId = groupId;
        mOpUserInfo = opUserInfo;
        mChangedUserInfo = changedUserInfo;
    }

    public TIMGroupTipsType getTipsType() {
        return mTipsType;
    }

    public String getGroupId() {
        return mGroupId;
    }

    public TIMUserProfile getOpUserInfo() {
        return mOpUserInfo;
    }

    /**
     * 加入的成员: id → 资料
     */
    public Map<String, TIMUserProfile> getChangedUserInfo() {
        return mChangedUserInfo;
    }

    @Override
    public TIMElemType getType() {
        return TIMElemType.GroupTips;
    }
}

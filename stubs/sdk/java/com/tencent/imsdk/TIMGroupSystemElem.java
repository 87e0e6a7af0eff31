// Stand-in for the Tencent IM SDK's TIMGroupSystemElem (the real SDK works in native code that can't load here):
// a notice about a group from the service, e.g. that it was dismissed.
package com.tencent.imsdk;

public class TIMGroupSystemElem extends TIMElem {
    private final TIMGroupSystemElemType mSubtype;
    private final String mGroupId;
    private final byte[] mUserData;

    TIMGroupSystemElem(TIMGroupSystemElemType subtype, String groupId, byte[] userData) {
        mSubtype = subtype;
        mGroupId = groupId;
        mUserData = userData;
    }

    public TIMGroupSystemElemType getSubtype() {
        return mSubtype;
    }

    public String getGroupId() {
        return mGroupId;
    }

    public byte[] getUserData() {
        return mUserData;
    }

    @Override
    public TIMElemType getType() {
        return TIMElemType.GroupSystem;
    }
}

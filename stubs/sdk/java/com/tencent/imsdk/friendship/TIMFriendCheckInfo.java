// Stand-in for the Tencent IM SDK's TIMFriendCheckInfo (the real SDK works in native code that can't load here).
// The hub answers the one-way check (is the user in my list) whatever the check type.
package com.tencent.imsdk.friendship;

import java.util.List;

public class TIMFriendCheckInfo {
    private List<String> mUsers;
    private int mCheckType;

    public void setUsers(List<String> users) {
        mUsers = users;
    }

    public List<String> getUsers() {
        return mUsers;
    }

    public void setCheckType(int checkType) {
        mCheckType = checkType;
    }
}

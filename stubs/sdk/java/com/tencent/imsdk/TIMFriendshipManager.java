// Stand-in for the Tencent IM SDK's TIMFriendshipManager (the real SDK works in native code that can't load here):
// profiles and friend lists of one session against the in-process Hub. All calls need a login (else 6014).
package com.tencent.imsdk;

import com.tencent.imsdk.friendship.TIMCheckFriendResult;
import com.tencent.imsdk.friendship.TIMFriendCheckInfo;
import com.tencent.imsdk.friendship.TIMFriendRequest;
import com.tencent.imsdk.friendship.TIMFriendResult;

import java.util.HashMap;
import java.util.List;

public class TIMFriendshipManager {
    private static TIMFriendshipManager sInstance;

    private final TIMManager mSession;

    TIMFriendshipManager(TIMManager session) {
        mSession = session;
    }

    public static synchronized TIMFriendshipManager getInstance() {
        if (sInstance == null) {
            sInstance = new TIMFriendshipManager(TIMManager.getInstance());
        }
        return sInstance;
    }

    /**
     * One profile per id, in order; a user who never set one has an empty nickname and face url.
     */
    public void getUsersProfile(List<String> identifiers, boolean forceUpdate, TIMValueCallBack<List<TIMUserProfile>> callBack) {
        Hub.getProfiles(mSession.mUser, identifiers, callBack);
    }

    /**
     * Keys "Tag_Profile_IM_Nick", "Tag_Profile_IM_Image" (strings) and "Tag_Profile_IM_Level" (a number or a
     * string of digits); anything else answers 6017 and changes nothing.
     */
    public void modifySelfProfile(HashMap<String, Object> profileMap, TIMCallBack callBack) {
        Hub.modifyProfile(mSession.mUser, profileMap, callBack);
    }

    public void checkFriends(TIMFriendCheckInfo checkInfo, TIMValueCallBack<List<TIMCheckFriendResult>> callBack) {
        Hub.checkFriends(mSession.mUser, checkInfo.getUsers(), callBack);
    }

    /**
     * Added at once, without asking the other user.
     */
    public void addFriend(TIMFriendRequest request, TIMValueCallBack<TIMFriendResult> callBack) {
        Hub.addFriend(mSession.mUser, request.getIdentifier(), callBack);
    }
}

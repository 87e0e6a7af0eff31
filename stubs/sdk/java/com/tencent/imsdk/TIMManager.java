// Stand-in for the Tencent IM SDK's TIMManager (the real SDK works in native code that can't load here):
// one client session of the in-process Hub. getInstance() is the app's session; Hub.newSession() makes more
// for tests that need a second user in the same process.
package com.tencent.imsdk;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TIMManager {
    public static final int TIM_STATUS_LOGINED = 1;
    private static final int TIM_STATUS_LOGOUT = 3;

    private static TIMManager sInstance;

    String mUser;
    TIMOfflinePushToken mOfflinePushToken;
    TIMUserConfig mUserConfig = new TIMUserConfig();
    final List<TIMMessageListener> mMessageListeners = new CopyOnWriteArrayList<>();

    TIMManager() {
    }

    public static TIMManager getInstance() {
        synchronized (Hub.class) {
            if (sInstance == null) {
                sInstance = Hub.newSession();
            }
            return sInstance;
        }
    }

    /**
     * The hub needs no set-up; this only checks that there is a config.
     */
    public boolean init(Context context, TIMSdkConfig config) {
        return context != null && config != null;
    }

    /**
     * Any non-empty sig is taken. Logging in as a user another session holds forces that session offline.
     */
    public void login(String identifier, String userSig, TIMCallBack callBack) {
        Hub.login(this, identifier, userSig, callBack);
    }

    /**
     * @param callBack may be null
     */
    public void logout(TIMCallBack callBack) {
        Hub.logout(this, callBack);
    }

    public int getLoginStatus() {
        return mUser != null ? TIM_STATUS_LOGINED : TIM_STATUS_LOGOUT;
    }

    /**
     * @return the logged-in user id, or null
     */
    public String getLoginUser() {
        return mUser;
    }

    public TIMConversation getConversation(TIMConversationType type, String peer) {
        return new TIMConversation(mUser, type, peer);
    }

    /**
     * The logged-in user's C2C conversations that hold messages (empty when logged out).
     */
    public List<TIMConversation> getConversationList() {
        return Hub.conversations(mUser);
    }

    /**
     * Deletes the conversation and its messages.
     *
     * @return false if there was none or nobody is logged in
     */
    public boolean deleteConversation(TIMConversationType type, String peer) {
        return Hub.deleteConversation(mUser, type, peer);
    }

    /**
     * Kept for the session; nothing is pushed off-line in this process. Needs a login and a token.
     */
    public void setOfflinePushToken(TIMOfflinePushToken token, TIMCallBack callBack) {
        Hub.setOfflinePushToken(this, token, callBack);
    }

    public void addMessageListener(TIMMessageListener listener) {
        mMessageListeners.add(listener);
    }

    /**
     * Replaces the listeners of this session; they are used from the next event on.
     */
    public void setUserConfig(TIMUserConfig config) {
        mUserConfig = config;
    }
}

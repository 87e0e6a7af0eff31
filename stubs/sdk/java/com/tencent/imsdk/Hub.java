// Stand-in for the Tencent IM service (the real SDK works in native code that can't load here): the in-memory hub
// of this process. It keeps users' profiles and friends, groups and their members, and each user's C2C
// conversations, and hands a message to every session (TIMManager) logged in as one of its receivers. Answers,
// messages and notices all come on the main thread, after the call returns. Group messages are delivered to the
// members logged in now and not kept, as in a live room. State lives as long as the process; reset() clears it.
package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.imsdk.ext.message.TIMMessageLocator;
import com.tencent.imsdk.ext.message.TIMMessageReceipt;
import com.tencent.imsdk.ext.message.TIMMessageReceiptListener;
import com.tencent.imsdk.friendship.TIMCheckFriendResult;
import com.tencent.imsdk.friendship.TIMFriendResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Hub {
    // the error codes the app reacts to, and the SDK's own for a missing login or bad arguments
    static final int ERR_NOT_LOGGED_IN = 6014;
    static final int ERR_INVALID_PARAMETERS = 6017;
    static final int ERR_NO_PERMISSION = 10007;
    static final int ERR_GROUP_NOT_FOUND = 10010;
    static final int ERR_MEMBER_MUTED = 10017;
    static final int ERR_GROUP_ID_IN_USE = 10025;

    private static final String KEY_NICK = "Tag_Profile_IM_Nick";
    private static final String KEY_FACE = "Tag_Profile_IM_Image";
    private static final String KEY_LEVEL = "Tag_Profile_IM_Level";

    private static final List<TIMManager> sSessions = new ArrayList<>();
    private static final Map<String, TIMUserProfile> sProfiles = new HashMap<>();
    private static final Map<String, Set<String>> sFriends = new HashMap<>();
    private static final Map<String, Group> sGroups = new HashMap<>();
    private static final Set<String> sDismissed = new HashSet<>();
    // user → peer → C2C conversation
    private static final Map<String, Map<String, Conv>> sConversations = new HashMap<>();
    private static long sSeq;
    private static int sGroupNo;
    private static Handler sMainHandler;

    private Hub() {
    }

    private static final class Group {
        String owner;
        // member → muted until (seconds), 0 if not muted; in the order they joined
        final Map<String, Long> members = new LinkedHashMap<>();
    }

    private static final class Conv {
        final List<TIMMessage> msgs = new ArrayList<>();
        // the owner has read every message up to this sequence number
        long readSeq;
    }

    /**
     * Forgets every user, group, conversation and pending answer, and logs every session out. The app's own
     * session keeps its listeners; the sessions from newSession() are dropped.
     */
    public static synchronized void reset() {
        if (sMainHandler != null) {
            sMainHandler.removeCallbacksAndMessages(null);
        }
        TIMManager app = TIMManager.getInstance();
        app.mUser = null;
        app.mOfflinePushToken = null;
        sSessions.clear();
        sSessions.add(app);
        sProfiles.clear();
        sFriends.clear();
        sGroups.clear();
        sDismissed.clear();
        sConversations.clear();
        sSeq = 0;
        sGroupNo = 0;
    }

    /**
     * Another client in this process, e.g. a second user in a test.
     */
    public static synchronized TIMManager newSession() {
        TIMManager session = new TIMManager();
        sSessions.add(session);
        return session;
    }

    /**
     * The vendor push token the session handed over with setOfflinePushToken, or null.
     */
    public static synchronized TIMOfflinePushToken offlinePushToken(TIMManager session) {
        return session.mOfflinePushToken;
    }

    public static TIMGroupManager groupManager(TIMManager session) {
        return new TIMGroupManager(session);
    }

    public static TIMFriendshipManager friendshipManager(TIMManager session) {
        return new TIMFriendshipManager(session);
    }

    // ---- login ----

    static synchronized void login(TIMManager session, String user, String sig, TIMCallBack callBack) {
        // Login succeeds here for any non-empty id and signature. In the real SDK the server
        // checks the signature and rejects one that does not match the id.
        if (TextUtils.isEmpty(user) || TextUtils.isEmpty(sig)) {
            fail(callBack, ERR_INVALID_PARAMETERS, "identifier or userSig is empty");
            return;
        }
        for (TIMManager other : sSessions) {
            if (other != session && user.equals(other.mUser)) {
                other.mUser = null;
                final TIMUserStatusListener statusListener = other.mUserConfig.mUserStatusListener;
                if (statusListener != null) {
                    post(statusListener::onForceOffline);
                }
            }
        }
        session.mUser = user;
        profile(user);
        final TIMUserConfig config = session.mUserConfig;
        final List<TIMConversation> conversations = conversations(user);
        post(() -> {
            if (config.mConnectionListener != null) {
                config.mConnectionListener.onConnected();
            }
            callBack.onSuccess();
            if (config.mRefreshListener != null) {
                config.mRefreshListener.onRefresh();
                if (!conversations.isEmpty()) {
                    config.mRefreshListener.onRefreshConversation(conversations);
                }
            }
        });
    }

    static synchronized void logout(TIMManager session, TIMCallBack callBack) {
        session.mUser = null;
        session.mOfflinePushToken = null;
        ok(callBack);
    }

    static synchronized void setOfflinePushToken(TIMManager session, TIMOfflinePushToken token, TIMCallBack callBack) {
        if (session.mUser == null) {
            fail(callBack, ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        if (TextUtils.isEmpty(token.mToken)) {
            fail(callBack, ERR_INVALID_PARAMETERS, "empty token");
            return;
        }
        session.mOfflinePushToken = token;
        ok(callBack);
    }

    // ---- messages ----

    static synchronized void send(TIMConversation conversation, TIMMessage msg, TIMValueCallBack<TIMMessage> callBack) {
        String me = conversation.mOwner;
        String peer = conversation.getPeer();
        if (!online(me)) {
            fail(callBack, ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        if (msg.getElementCount() == 0 || TextUtils.isEmpty(peer)) {
            fail(callBack, ERR_INVALID_PARAMETERS, "empty message or receiver");
            return;
        }
        if (conversation.getType() == TIMConversationType.Group) {
            Group group = sGroups.get(peer);
            if (group == null) {
                fail(callBack, ERR_GROUP_NOT_FOUND, "group not found");
                return;
            }
            Long mutedUntil = group.members.get(me);
            if (mutedUntil == null) {
                fail(callBack, ERR_NO_PERMISSION, "not a group member");
                return;
            }
            if (mutedUntil > nowSeconds()) {
                fail(callBack, ERR_MEMBER_MUTED, "muted in this group");
                return;
            }
            stamp(msg, me, conversation);
            for (String member : group.members.keySet()) {
                if (!member.equals(me)) {
                    deliver(member, msg.copyFor(new TIMConversation(member, TIMConversationType.Group, peer)));
                }
            }
            ok(callBack, msg);
            return;
        }
        stamp(msg, me, conversation);
        Conv mine = conv(me, peer, true);
        mine.msgs.add(msg);
        refresh(me, conversation);
        if (!peer.equals(me)) {
            TIMConversation theirs = new TIMConversation(peer, TIMConversationType.C2C, me);
            TIMMessage copy = msg.copyFor(theirs);
            conv(peer, me, true).msgs.add(copy);
            deliver(peer, copy);
            refresh(peer, theirs);
        }
        ok(callBack, msg);
    }

    static synchronized int importMsg(TIMConversation conversation, List<TIMMessage> msgs) {
        String me = conversation.mOwner;
        if (!online(me)) {
            return ERR_NOT_LOGGED_IN;
        }
        Conv conv = conv(me, conversation.getPeer(), true);
        for (TIMMessage msg : msgs) {
            String sender = msg.mSender != null ? msg.mSender : me;
            stamp(msg, sender, conversation);
            conv.msgs.add(msg);
        }
        refresh(me, conversation);
        return 0;
    }

    static synchronized TIMMessage lastMsg(TIMConversation conversation) {
        Conv conv = online(conversation.mOwner) ? conv(conversation) : null;
        return conv == null || conv.msgs.isEmpty() ? null : conv.msgs.get(conv.msgs.size() - 1);
    }

    static synchronized void getMessages(TIMConversation conversation, int count, TIMMessage lastMsg,
                                         TIMValueCallBack<List<TIMMessage>> callBack) {
        if (!online(conversation.mOwner)) {
            fail(callBack, ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<TIMMessage> result = new ArrayList<>();
        Conv conv = conv(conversation);
        if (conv != null) {
            for (int i = conv.msgs.size() - 1; i >= 0 && result.size() < count; i--) {
                TIMMessage msg = conv.msgs.get(i);
                if (lastMsg == null || msg.mSeq < lastMsg.mSeq) {
                    result.add(msg);
                }
            }
        }
        ok(callBack, result);
    }

    static synchronized void findMessages(TIMConversation conversation, List<TIMMessageLocator> locators,
                                          TIMValueCallBack<List<TIMMessage>> callBack) {
        if (!online(conversation.mOwner)) {
            fail(callBack, ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<TIMMessage> result = new ArrayList<>();
        Conv conv = conv(conversation);
        if (conv != null) {
            for (TIMMessageLocator locator : locators) {
                for (TIMMessage msg : conv.msgs) {
                    if (msg.mSeq == locator.getSeq()) {
                        result.add(msg);
                    }
                }
            }
        }
        ok(callBack, result);
    }

    static synchronized boolean remove(TIMMessage msg) {
        TIMConversation conversation = msg.mConversation;
        Conv conv = conversation == null ? null : conv(conversation);
        if (conv == null || !conv.msgs.remove(msg)) {
            return false;
        }
        refresh(conversation.mOwner, conversation);
        return true;
    }

    static synchronized long unread(TIMConversation conversation) {
        Conv conv = online(conversation.mOwner) ? conv(conversation) : null;
        long num = 0;
        if (conv != null) {
            for (TIMMessage msg : conv.msgs) {
                if (msg.mSeq > conv.readSeq && !conversation.mOwner.equals(msg.mSender)) {
                    num++;
                }
            }
        }
        return num;
    }

    static synchronized void setRead(TIMConversation conversation, TIMMessage lastMsg, TIMCallBack callBack) {
        String me = conversation.mOwner;
        if (!online(me)) {
            fail(callBack, ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        Conv conv = conv(conversation);
        if (conv != null) {
            conv.readSeq = Math.max(conv.readSeq, lastMsg != null ? lastMsg.mSeq : sSeq);
            refresh(me, conversation);
            String peer = conversation.getPeer();
            final TIMMessageReceipt receipt = new TIMMessageReceipt(new TIMConversation(peer, TIMConversationType.C2C, me));
            for (TIMManager session : sessionsOf(peer)) {
                final TIMMessageReceiptListener listener = session.mUserConfig.mMessageReceiptListener;
                if (session.mUserConfig.mReadReceiptEnabled && listener != null) {
                    post(() -> listener.onRecvReceipt(Collections.singletonList(receipt)));
                }
            }
        }
        ok(callBack);
    }

    static synchronized boolean isPeerRead(TIMMessage msg) {
        TIMConversation conversation = msg.mConversation;
        if (conversation == null || conversation.getType() != TIMConversationType.C2C) {
            return false;
        }
        Conv theirs = conv(conversation.getPeer(), conversation.mOwner, false);
        return theirs != null && theirs.readSeq >= msg.mSeq;
    }

    // ---- conversations ----

    static synchronized List<TIMConversation> conversations(String user) {
        List<TIMConversation> list = new ArrayList<>();
        Map<String, Conv> convs = user == null ? null : sConversations.get(user);
        if (convs != null) {
            for (Map.Entry<String, Conv> entry : convs.entrySet()) {
                if (!entry.getValue().msgs.isEmpty()) {
                    list.add(new TIMConversation(user, TIMConversationType.C2C, entry.getKey()));
                }
            }
        }
        return list;
    }

    /**
     * Deleting a group conversation always returns false here, because this stub keeps only C2C
     * conversations.
     */
    static synchronized boolean deleteConversation(String user, TIMConversationType type, String peer) {
        Map<String, Conv> convs = user == null || type != TIMConversationType.C2C ? null : sConversations.get(user);
        if (convs == null || convs.remove(peer) == null) {
            return false;
        }
        refresh(user, new TIMConversation(user, type, peer));
        return true;
    }

    // ---- groups ----

    static synchronized void joinGroup(String me, String groupId, TIMCallBack callBack) {
        if (me == null) {
            fail(callBack, ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        if (TextUtils.isEmpty(groupId)) {
            fail(callBack, ERR_INVALID_PARAMETERS, "empty group id");
            return;
        }
        if (sDismissed.contains(groupId)) {
            fail(callBack, ERR_GROUP_NOT_FOUND, "group dismissed");
            return;
        }
        // Joining a group id that nobody created makes the group here, with the joiner as its
        // owner. The real service answers 10010 for a group that does not exist.
        Group group = sGroups.get(groupId);
        if (group == null) {
            group = new Group();
            group.owner = me;
            sGroups.put(groupId, group);
        }
        if (!group.members.containsKey(me)) {
            group.members.put(me, 0L);
            Map<String, TIMUserProfile> changed = new HashMap<>();
            changed.put(me, profile(me).copy());
            tellMembers(group, groupId, me, new TIMGroupTipsElem(TIMGroupTipsType.Join, groupId, profile(me).copy(), changed));
        }
        ok(callBack);
    }

    static synchronized void quitGroup(String me, String groupId, TIMCallBack callBack) {
        if (me == null) {
            fail(callBack, ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        Group group = sGroups.get(groupId);
        if (group == null) {
            fail(callBack, ERR_GROUP_NOT_FOUND, "group not found");
            return;
        }
        if (group.members.remove(me) == null) {
            fail(callBack, ERR_NO_PERMISSION, "not a group member");
            return;
        }
        tellMembers(group, groupId, me, new TIMGroupTipsElem(TIMGroupTipsType.Quit, groupId, profile(me).copy(),
                new HashMap<>()));
        ok(callBack);
    }

    static synchronized void createGroup(String me, String groupId, TIMValueCallBack<String> callBack) {
        if (me == null) {
            fail(callBack, ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        String id = TextUtils.isEmpty(groupId) ? "@TGS#" + (++sGroupNo) : groupId;
        if (sGroups.containsKey(id) || sDismissed.contains(id)) {
            fail(callBack, ERR_GROUP_ID_IN_USE, "group id in use");
            return;
        }
        Group group = new Group();
        group.owner = me;
        group.members.put(me, 0L);
        sGroups.put(id, group);
        ok(callBack, id);
    }

    static synchronized void deleteGroup(String me, String groupId, TIMCallBack callBack) {
        Group group = ownGroup(me, groupId, callBack);
        if (group == null) {
            return;
        }
        sGroups.remove(groupId);
        sDismissed.add(groupId);
        tellMembers(group, groupId, me, new TIMGroupSystemElem(TIMGroupSystemElemType.TIM_GROUP_SYSTEM_DELETE_GROUP_TYPE, groupId, null));
        ok(callBack);
    }

    static synchronized void silence(String me, String groupId, String member, long seconds, TIMCallBack callBack) {
        // Only the owner may mute here, because ownGroup rejects everyone else with 10007. In the
        // real service, group admins may mute members as well.
        Group group = ownGroup(me, groupId, callBack);
        if (group == null) {
            return;
        }
        if (!group.members.containsKey(member)) {
            fail(callBack, ERR_INVALID_PARAMETERS, "not a group member");
            return;
        }
        group.members.put(member, seconds > 0 ? nowSeconds() + seconds : 0L);
        ok(callBack);
    }

    /**
     * @param users null for all members
     */
    static synchronized void groupMembers(String me, String groupId, List<String> users,
                                          TIMValueCallBack<List<TIMGroupMemberInfo>> callBack) {
        if (me == null) {
            fail(callBack, ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        Group group = sGroups.get(groupId);
        if (group == null) {
            fail(callBack, ERR_GROUP_NOT_FOUND, "group not found");
            return;
        }
        if (!group.members.containsKey(me)) {
            fail(callBack, ERR_NO_PERMISSION, "not a group member");
            return;
        }
        List<TIMGroupMemberInfo> result = new ArrayList<>();
        for (Map.Entry<String, Long> entry : group.members.entrySet()) {
            if (users == null || users.contains(entry.getKey())) {
                result.add(new TIMGroupMemberInfo(entry.getKey(), entry.getValue()));
            }
        }
        ok(callBack, result);
    }

    // ---- profiles and friends ----

    static synchronized void getProfiles(String me, List<String> users, TIMValueCallBack<List<TIMUserProfile>> callBack) {
        if (me == null) {
            fail(callBack, ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<TIMUserProfile> result = new ArrayList<>();
        for (String user : users) {
            result.add(profile(user).copy());
        }
        ok(callBack, result);
    }

    static synchronized void modifyProfile(String me, Map<String, Object> values, TIMCallBack callBack) {
        if (me == null) {
            fail(callBack, ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        TIMUserProfile changed = profile(me).copy();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            Object value = entry.getValue();
            if (KEY_NICK.equals(entry.getKey()) && value instanceof String) {
                changed.mNickName = (String) value;
            } else if (KEY_FACE.equals(entry.getKey()) && value instanceof String) {
                changed.mFaceUrl = (String) value;
            } else if (KEY_LEVEL.equals(entry.getKey()) && value instanceof Number) {
                changed.mLevel = ((Number) value).longValue();
            } else if (KEY_LEVEL.equals(entry.getKey()) && value instanceof String && ((String) value).matches("\\d{1,18}")) {
                changed.mLevel = Long.parseLong((String) value);
            } else {
                // Only nickname, face URL and level are understood. Any other key fails the whole
                // call with 6017, including standard fields the real SDK accepts, such as gender.
                // Nothing is saved, because sProfiles.put only runs after every entry has passed.
                fail(callBack, ERR_INVALID_PARAMETERS, "bad profile field " + entry.getKey());
                return;
            }
        }
        sProfiles.put(me, changed);
        ok(callBack);
    }

    static synchronized void checkFriends(String me, List<String> users, TIMValueCallBack<List<TIMCheckFriendResult>> callBack) {
        if (me == null) {
            fail(callBack, ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        Set<String> friends = sFriends.get(me);
        List<TIMCheckFriendResult> result = new ArrayList<>();
        for (String user : users) {
            // The relation is 1 when the user is in my list and 0 otherwise. The real SDK also
            // reports 2 (only in their list) and 3 (in both lists), which this stub never gives.
            result.add(new TIMCheckFriendResult(user, friends != null && friends.contains(user) ? 1 : 0));
        }
        ok(callBack, result);
    }

    static synchronized void addFriend(String me, String user, TIMValueCallBack<TIMFriendResult> callBack) {
        if (me == null) {
            fail(callBack, ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        if (TextUtils.isEmpty(user) || user.equals(me)) {
            fail(callBack, ERR_INVALID_PARAMETERS, "bad friend id");
            return;
        }
        // The friendship is one-sided and immediate: the other user's list is unchanged and no
        // request or approval takes place. The real service can require the other side to accept
        // first.
        sFriends.computeIfAbsent(me, k -> new HashSet<>()).add(user);
        ok(callBack, new TIMFriendResult(user));
    }

    // ---- helpers ----

    private static TIMUserProfile profile(String user) {
        return sProfiles.computeIfAbsent(user, TIMUserProfile::new);
    }

    private static long nowSeconds() {
        return System.currentTimeMillis() / 1000;
    }

    private static void stamp(TIMMessage msg, String sender, TIMConversation conversation) {
        msg.mSender = sender;
        msg.mTime = System.currentTimeMillis();
        msg.mSeq = ++sSeq;
        msg.mConversation = conversation;
    }

    private static boolean online(String user) {
        return user != null && !sessionsOf(user).isEmpty();
    }

    private static List<TIMManager> sessionsOf(String user) {
        List<TIMManager> list = new ArrayList<>();
        for (TIMManager session : sSessions) {
            if (user.equals(session.mUser)) {
                list.add(session);
            }
        }
        return list;
    }

    private static Conv conv(TIMConversation conversation) {
        if (conversation.mOwner == null || conversation.getType() != TIMConversationType.C2C) {
            return null;
        }
        return conv(conversation.mOwner, conversation.getPeer(), false);
    }

    private static Conv conv(String owner, String peer, boolean create) {
        Map<String, Conv> convs = sConversations.get(owner);
        if (convs == null) {
            if (!create) {
                return null;
            }
            convs = new LinkedHashMap<>();
            sConversations.put(owner, convs);
        }
        Conv conv = convs.get(peer);
        if (conv == null && create) {
            conv = new Conv();
            convs.put(peer, conv);
        }
        return conv;
    }

    private static Group ownGroup(String me, String groupId, TIMCallBack callBack) {
        if (me == null) {
            fail(callBack, ERR_NOT_LOGGED_IN, "not logged in");
            return null;
        }
        Group group = sGroups.get(groupId);
        if (group == null) {
            fail(callBack, ERR_GROUP_NOT_FOUND, "group not found");
            return null;
        }
        if (!me.equals(group.owner)) {
            fail(callBack, ERR_NO_PERMISSION, "only the group owner may do this");
            return null;
        }
        return group;
    }

    private static void tellMembers(Group group, String groupId, String sender, TIMElem elem) {
        TIMMessage notice = new TIMMessage();
        notice.addElement(elem);
        stamp(notice, sender, null);
        for (String member : group.members.keySet()) {
            if (!member.equals(sender)) {
                deliver(member, notice.copyFor(new TIMConversation(member, TIMConversationType.Group, groupId)));
            }
        }
    }

    private static void deliver(String user, TIMMessage msg) {
        for (TIMManager session : sessionsOf(user)) {
            post(() -> {
                List<TIMMessage> msgs = new ArrayList<>(Collections.singletonList(msg));
                for (TIMMessageListener listener : session.mMessageListeners) {
                    if (listener.onNewMessages(msgs)) {
                        break;
                    }
                }
            });
        }
    }

    private static void refresh(String user, TIMConversation conversation) {
        for (TIMManager session : sessionsOf(user)) {
            final TIMRefreshListener listener = session.mUserConfig.mRefreshListener;
            if (listener != null) {
                post(() -> listener.onRefreshConversation(new ArrayList<>(Collections.singletonList(conversation))));
            }
        }
    }

    private static void post(Runnable runnable) {
        if (sMainHandler == null || sMainHandler.getLooper() != Looper.getMainLooper()) {
            sMainHandler = new Handler(Looper.getMainLooper());
        }
        sMainHandler.post(runnable);
    }

    private static void ok(TIMCallBack callBack) {
        if (callBack != null) {
            post(callBack::onSuccess);
        }
    }

    private static <T> void ok(TIMValueCallBack<T> callBack, T value) {
        post(() -> callBack.onSuccess(value));
    }

    private static void fail(TIMCallBack callBack, int code, String desc) {
        if (callBack != null) {
            post(() -> callBack.onError(code, desc));
        }
    }

    private static <T> void fail(TIMValueCallBack<T> callBack, int code, String desc) {
        post(() -> callBack.onError(code, desc));
    }
}

/*
 * Wraps the IM SDK for one live-broadcast room. It joins, creates, quits or dissolves a chat
 * group, and it sends room events (chat text, entry and exit, follows, gifts, red packets, ads,
 * live status and goods counts) as JSON inside custom message elements. Incoming elements of the
 * same shape are decoded back into typed listener callbacks. Outbound and inbound events share one
 * envelope, CommonJson: its action string picks the event and its data holds one of the nested
 * payload classes. Incoming batches reach onDisposeMessage only while the receive listener is
 * registered through onAddLiveMessageListener. Join, create, quit and destroy store their group id
 * in mGroupID, which every group send reads as its conversation peer, and most calls run as
 * runnables posted to a main-looper Handler that unInitialize releases.
 */
package com.pelbelor.zhanhuolive.roomutil.im;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConnListener;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMGroupMemberInfo;
import com.tencent.imsdk.TIMGroupSystemElem;
import com.tencent.imsdk.TIMGroupSystemElemType;
import com.tencent.imsdk.TIMGroupTipsElem;
import com.tencent.imsdk.TIMGroupTipsType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMRefreshListener;
import com.tencent.imsdk.TIMSdkConfig;
import com.tencent.imsdk.TIMUserConfig;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.friendship.TIMCheckFriendResult;
import com.tencent.imsdk.friendship.TIMFriendCheckInfo;
import com.tencent.imsdk.friendship.TIMFriendRequest;
import com.tencent.imsdk.friendship.TIMFriendResult;
import com.tencent.liteav.basic.log.TXCLog;
import com.pelbelor.zhanhuolive.bean.GroupMessageBean;
import com.pelbelor.zhanhuolive.roomutil.basicim.IMDispenseListener;
import com.pelbelor.zhanhuolive.roomutil.basicim.IMMessage;
import com.pelbelor.zhanhuolive.util.LogUtils;

import java.util.ArrayList;
import java.util.FormatFlagsConversionMismatchException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IMMessageMgrNew {
    /**
     * Log tag used for Logcat output by printDebugLog, runOnHandlerThread, login and the profile
     * helpers.
     */
    private static final String TAG = IMMessageMgrNew.class.getSimpleName();

    /**
     * Static, so one flag is shared by every instance of this class. The connection callback sets
     * it true on connect and false on disconnect or when the Wi-Fi network needs sign-in.
     */
    private static boolean mConnectSuccess = false;

    /**
     * Application context taken in the constructor, so holding it does not keep an Activity alive;
     * unInitialize sets it to null.
     */
    private Context mContext;

    /**
     * Handler bound to the main looper; runOnHandlerThread posts through it, so listener dispatch
     * and most SDK calls run on the UI thread. After unInitialize sets it to null, posted work is
     * logged and dropped instead of run.
     */
    private Handler mHandler;

    /**
     * Connection listener that records when initialization started and updates mConnectSuccess;
     * unInitialize cleans it and drops the reference.
     */
    private IMMessageConnCallback mIMConnListener;

    /**
     * Login result adapter created fresh by each login call, holding that call's start time and
     * caller callback; unInitialize cleans it so a late result reaches no caller.
     */
    private IMMessageLoginCallback mIMLoginListener;

    private TIMSdkConfig mTIMSdkConfig;

    /**
     * Forwarder that the parser and the connection callback call into. It reposts each event to
     * the main thread and on to the listener set by setIMMessageListener. It is created in the
     * constructor with no inner listener, so events that arrive before setIMMessageListener is
     * called are dropped.
     */
    private IMMessageCallback mMessageListener;

    /**
     * One-to-one counterpart of mMessageListener: created with no inner listener, it forwards
     * message_c2c payloads to whatever setC2CMessageListener installs.
     */
    private IMC2CMessageCallback mC2CMessageListener;

    /**
     * Replaces the inner listener, not the forwarder. Runnables already posted to the handler read
     * the field when they run, so they deliver to the new listener, or to nothing if null was
     * passed.
     */
    public void setC2CMessageListener(IMC2CMessageListener listener) {
        mC2CMessageListener.setListener(listener);
    }

    public void setLiveCloseCallback(LiveCloseCallback liveCloseCallback) {
        this.liveCloseCallback = liveCloseCallback;
    }

    /**
     * 直播关闭的回调事件
     */
    private LiveCloseCallback liveCloseCallback;

    /**
     * Completion callback for group operations and sends. Every method here calls onSuccess with
     * no arguments. onError receives the SDK code and description, a replaced description for some
     * codes, or -1 for local failures such as a missing user id or a message that could not be
     * built.
     */
    public static interface Callback {
        void onSuccess(Object... args);
        void onError(int errCode, final String errInfo);
    }
    /**
     * IMMessageListener 群消息回调
     **/
    public static interface IMMessageListener {
        /**
         * Called when the SDK connection callback reports a connection; like every method of this
         * interface it is delivered on the main thread through IMMessageCallback.
         */
        void onConnected();
        void onDisconnected();
        /**
         * 当前登录用户被强制下线
         */
        void onForceOffline();
        /**
         * Raised by a group system element or by a custom group message whose action is
         * notifyPusherChange; both paths lead here.
         */
        void onPusherChanged();
        /**
         * Raised when a group system element reports that a join request was accepted; no group id
         * or user is passed along.
         */
        void onAddGroupMessage();
        void onDebugLog(String line);
        /**
         * userids carries full profiles, not ids: on a join tip it holds the profile of every
         * changed user listed in the tip.
         */
        void onGroupMemberEnter(String groupId, ArrayList<TIMUserProfile> userids);
        /**
         * On a quit tip the list holds exactly one entry, the operator profile of the tip, which
         * is the user who left.
         */
        void onGroupMemberExit(String groupId, ArrayList<TIMUserProfile> userids);
        /**
         * type receives the envelope's action string as it arrived, which matches message
         * case-insensitively, so it may differ in letter case.
         */
        void onGroupTextMessage(String groupId, String userid, String level, String nickname, String faceimg, String message, String type);
        void onGroupCustomMessage(String groupId, String senderId, String message);
        /**
         * isCome is true for action userComein and false for userComeout. watchnum is copied from
         * the payload, which sendUserInfoMessage fills only for entries, so on exit it is normally
         * null.
         */
        void onGroupCustomUserComeInOrOutMessage(String groupId, String userId, String userName, String level, String watchnum, boolean isCome);
        /**
         * isFollow is true for userFollowing and false for cancelFollowing; follownum and userName
         * are taken from the sender's payload as strings.
         */
        void onGroupCustomFollowMessage(String groupId, boolean isFollow, String follownum, String userName);
        /**
         * Every argument is a string copied from a userRewardLive payload; prop id, count and
         * image are passed on without any numeric parsing or checks.
         */
        void onGroupCustomRewardMessage(String groupId, String userId, String nickName, String faceimg, String userLevel, String propid, String proptitle, String propimg, String propnum);
        /**
         * Fields of a sendHongbao payload; dates, amounts and counts stay strings exactly as the
         * sender wrote them. A field the sender left out arrives as null.
         */
        void onGroupCustomRedBagMessage(String groupId, String hongbaoid, String jointype, String type, String moneytype, String startdate, String enddate, String money, String num);
        /**
         * Fields of a receiveHongbao payload. yunum is forwarded as the sender supplied it, and
         * the payload's userId is not passed on.
         */
        void onGroupCustomRedBagNumMessage(String groupId, String hongbaoid, String nickname, String level, String faceimg, String moneytype, String money, String yunum);
        /**
         * Fields of a sendAdver payload; like the red packet event, the sender's name, avatar and
         * level are not passed on.
         */
        void onGroupCustomExtensionMessage(String groupId, String adverid, String advertype, String mintime, String moneytype, String startdate, String enddate, String money, String num);
        /**
         * just_pause is 1 for suspendLive, 2 for beginLive and 3 for finishLive, the same
         * numbering that sendLiveStatusMessage takes as input.
         */
        void onGroupCustomLiveStatusMessage(String groupId, int just_pause);
        /**
         * goodsnum is the count string from an updateGoodsNum payload, as built by
         * sendGoodsNumMessage.
         */
        void onGroupGoodsChange(String groupId, String goodsnum);
        /**
         * Raised when a group system element reports that the group was deleted; groupId comes
         * from that element, not from mGroupID.
         */
        void onGroupDestroyed(String groupId);
        void onC2CCustomMessage(String senderId, String cmd, String content);
    }

    /**
     * Receiver for one-to-one events. onC2CCustomMessage gets the msg field of a message_c2c
     * envelope, the same field that sendCommonMessageC2C fills.
     */
    public static interface IMC2CMessageListener {

       void onC2CCustomMessage(String msg);

        void onC2CGoodsDetail();

        void onC2COrderDetail();

    }

    /**
     * Single-method callback held in liveCloseCallback and set through setLiveCloseCallback.
     */
    public interface LiveCloseCallback {
        void onCloseSuccess();
    }

    /**
     * IMMessageCallback 消息回调
     **/
    private class IMMessageCallback implements IMMessageListener {
        /**
         * Inner listener that each posted runnable reads when it runs, so it may be null. Every
         * forwarding method checks it on the handler thread, not at the moment the event is
         * queued.
         */
        private IMMessageListener listener;

        public IMMessageCallback(IMMessageListener listener) {
            this.listener = listener;
        }

        /**
         * Called by setIMMessageListener to attach a listener and by unInitialize with null to
         * detach it.
         */
        public void setListener(IMMessageListener listener) {
            this.listener = listener;
        }

        @Override
        public void onConnected() {
            // Posting instead of calling directly moves the event from the calling thread to the
            // main thread. Handler posts run in the order they were queued, so events reach the
            // listener in the order the parser raised them.
            runOnHandlerThread(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onConnected();
                    }
                }
            });
        }

        @Override
        public void onDisconnected() {
            runOnHandlerThread(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onDisconnected();
                    }
                }
            });
        }

        /**
         * 当前登录用户被强制下线
         */
        @Override
        public void onForceOffline() {
            // The same post-then-check pattern as the other events: if the listener was cleared by
            // the time the runnable runs, the notice is lost.
            runOnHandlerThread(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onForceOffline();
                    }
                }
            });
        }

        @Override
        public void onPusherChanged() {
            runOnHandlerThread(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onPusherChanged();
                    }
                }
            });
        }

        @Override
        public void onAddGroupMessage() {
            runOnHandlerThread(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onAddGroupMessage();
                    }
                }
            });
        }


        @Override
        public void onGroupDestroyed(final String groupId) {
            runOnHandlerThread(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onGroupDestroyed(groupId);
                    }
                }
            });
        }

        @Override
        public void onDebugLog(final String line) {
            runOnHandlerThread(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        // Adds an [IM] prefix to each line so the listener can tell these lines
                        // apart; printDebugLog has already written the unprefixed line to Logcat.
                        listener.onDebugLog("[IM] " + line);
                    }
                }
            });
        }

        @Override
        public void onGroupMemberEnter(final String groupId, final ArrayList<TIMUserProfile> userids) {
            // userids is handed over as the same list object the parser built; nothing else keeps
            // a reference to it after the call.
            runOnHandlerThread(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onGroupMemberEnter(groupId, userids);
                    }
                }
            });
        }

        @Override
        public void onGroupMemberExit(final String groupId, final ArrayList<TIMUserProfile> userids) {
            runOnHandlerThread(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onGroupMemberExit(groupId, userids);
                    }
                }
            });
        }

        @Override
        public void onGroupTextMessage(final String groupId, final String userid, final String level, final String nickname, final String faceimg, final String message, final String messageType) {
            runOnHandlerThread(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onGroupTextMessage(groupId, userid, level, nickname, faceimg, message, messageType);
                    }
                }
            });
        }

        @Override
        public void onGroupCustomMessage(final String groupId, final String senderId, final String message) {
            runOnHandlerThread(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onGroupCustomMessage(groupId, senderId, message);
                    }
                }
            });
        }

        @Override
        public void onGroupCustomUserComeInOrOutMessage(final String groupId, final String userId, final String nickName, final String level, final String watchnum, final boolean isCome) {
            runOnHandlerThread(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onGroupCustomUserComeInOrOutMessage(groupId, userId, nickName, level, watchnum, isCome);
                    }
                }
            });
        }

        @Override
        public void onGroupCustomFollowMessage(final String groupId, final boolean isFollow, final String follownum, final String userName) {
            runOnHandlerThread(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onGroupCustomFollowMessage(groupId, isFollow, follownum, userName);
                    }
                }
            });
        }

        @Override
        public void onGroupCustomRewardMessage(final String groupId, final String userId, final String nickName, final String faceimg, final String level, final String propid, final String proptitle, final String propimg, final String propnum) {
            runOnHandlerThread(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onGroupCustomRewardMessage(groupId, userId, nickName, faceimg, level, propid, proptitle, propimg, propnum);
                    }
                }
            });
        }

        @Override
        public void onGroupCustomRedBagMessage(final String groupId, final String hongbaoid, final String jointype, final String type, final String moneytype, final String startdate, final String enddate, final String money, final String num) {
            runOnHandlerThread(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onGroupCustomRedBagMessage(groupId, hongbaoid, jointype, type, moneytype, startdate, enddate, money, num);
                    }
                }
            });
        }

        @Override
        public void onGroupCustomRedBagNumMessage(final String groupId, final String hongbaoid, final String nickname, final String level, final String faceimg, final String moneytype, final String money, final String yunum) {
            runOnHandlerThread(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onGroupCustomRedBagNumMessage(groupId, hongbaoid, nickname, level, faceimg, moneytype, money, yunum);
                    }
                }
            });
        }

        @Override
        public void onGroupCustomExtensionMessage(final String groupId, final String adverid, final String advertype, final String mintime, final String moneytype, final String startdate, final String enddate, final String money, final String num) {
            runOnHandlerThread(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onGroupCustomExtensionMessage(groupId, adverid, advertype, mintime, moneytype, startdate, enddate, money, num);
                    }
                }
            });
        }

        @Override
        public void onGroupCustomLiveStatusMessage(final String groupId, final int just_pause) {
            runOnHandlerThread(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onGroupCustomLiveStatusMessage(groupId, just_pause);
                    }
                }
            });
        }

        @Override
        public void onGroupGoodsChange(final String groupId, final String goodsnum) {
            runOnHandlerThread(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onGroupGoodsChange(groupId, goodsnum);
                    }
                }
            });
        }
        @Override
        public void onC2CCustomMessage(final String senderId, final String cmd, final String content) {
            runOnHandlerThread(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onC2CCustomMessage(senderId, cmd, content);
                    }
                }
            });
        }
    }
    /**
     * IMC2CMessageCallback 消息回调
     **/
    public class IMC2CMessageCallback implements IMC2CMessageListener {

        /**
         * Inner receiver, null until setC2CMessageListener is called; each dispatch checks it on
         * the handler thread before calling.
         */
        IMC2CMessageListener listener;

        public IMC2CMessageCallback(IMC2CMessageListener listener) {
            this.listener = listener;
        }

        public void setListener(IMC2CMessageListener listener) {
            this.listener = listener;
        }
        /**
         * 通用消息回调
         */
        @Override
        public void onC2CCustomMessage(final String message) {
            // Posts to the main thread like the group forwarder, so one-to-one UI updates need no
            // further thread switch.
            runOnHandlerThread(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onC2CCustomMessage(message);
                    }
                }
            });
        }
        /**
         * 产品详情回调
         */
        @Override
        public void onC2CGoodsDetail() {
            // Posted and null-checked like onC2CCustomMessage; no branch of onDisposeMessage
            // raises this event.
            runOnHandlerThread(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onC2CGoodsDetail();
                    }
                }
            });
        }


        /**
         * 订单详情回调
         */
        @Override
        public void onC2COrderDetail() {
            runOnHandlerThread(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onC2COrderDetail();
                    }
                }
            });
        }
    }
    /**
     * IMMessageConnCallback 消息连接回调
     **/
    private class IMMessageConnCallback implements TIMConnListener {
        /**
         * Wall-clock milliseconds when initialization started. onConnected subtracts this from the
         * current time to log the cost in seconds: a start at 1000 and a connect at 3500 logs 2.50
         * secs.
         */
        private long initializeStartTS = 0;

        // SDK 相关事件通知Callback
        private Callback callback;

        /**
         * Stores the start time and the caller's callback, which clean later releases.
         */
        public IMMessageConnCallback(long initializeStartTS, Callback callback) {
            this.initializeStartTS = initializeStartTS;
            this.callback = callback;
        }

        /**
         * Called by unInitialize before the reference is dropped; it resets the start time and
         * releases the caller callback.
         */
        public void clean() {
            this.initializeStartTS = 0;
            this.callback = null;
        }

        @Override
        public void onConnected() {
            // The difference is divided by 1000 as a double so that %.2f prints seconds with two
            // decimals instead of a truncated whole number.
            printDebugLog("connect success，initialize() time cost %.2f secs", (double)(System.currentTimeMillis() - initializeStartTS) / 1000);
            // Notifies the message listener first, then records the connected state in the shared
            // static flag.
            mMessageListener.onConnected();
            mConnectSuccess = true;
        }

        /**
         * 网络连接断开
         * @param  code 错误码
         * @param  desc 错误描述
         */
        @Override
        public void onDisconnected(int code, String desc) {
            // Logs the description and code, then clears the shared flag; the message listener is
            // not notified from this path.
            printDebugLog("disconnect: %s(%d)", desc, code);
            mConnectSuccess = false;
        }

        /**
         * 连接需要验证
         * @param name 连接名称
         */
        @Override
        public void onWifiNeedAuth(String name) {
            // A network that needs Wi-Fi sign-in is treated as disconnected for the shared flag;
            // only the network name is logged.
            printDebugLog("onWifiNeedAuth(): %s", name);
            mConnectSuccess = false;
        }

    }

    /**
     * IMMessageLoginCallback 消息登陆回调
     **/
    private class IMMessageLoginCallback implements TIMCallBack {
        /**
         * Start time taken by login, used to log the elapsed time when onSuccess arrives.
         */
        private long loginStartTS;

        private Callback callback;

        public IMMessageLoginCallback(long loginStartTS, Callback callback) {
            this.loginStartTS = loginStartTS;
            this.callback = callback;
        }

        /**
         * Called by unInitialize; after this both result methods skip the caller because the
         * callback is null.
         */
        public void clean() {
            this.loginStartTS = 0;
            this.callback = null;
        }

        /**
         * Errors go straight to the caller without any logging. The null check covers a result
         * that arrives after clean has released the callback.
         */
        @Override
        public void onError(final int errCode, final String errInfo) {
            if (callback != null) {
                callback.onError(errCode, errInfo);
            }
        }

        @Override
        public void onSuccess() {
            // Logs the login duration in seconds, computed the same way as the connection cost,
            // before reporting success.
            printDebugLog("login success, time cost %.2f secs", (double)(System.currentTimeMillis() - loginStartTS) / 1000);
            if (callback != null) {
                callback.onSuccess();
            }
        }

    }

    /**
     * The application context lets the manager outlive the Activity that creates it. Binding the
     * Handler to the main looper puts all posted work on the UI thread. Both forwarders start with
     * no inner listener, and getNewMessage only builds the receive listener: messages start
     * flowing once onAddLiveMessageListener registers it.
     */
    public IMMessageMgrNew(Context context) {
        mContext = context.getApplicationContext();
        mHandler = new Handler(mContext.getMainLooper());
        mMessageListener = new IMMessageCallback(null);
        mC2CMessageListener=new IMC2CMessageCallback(null);
        getNewMessage();
    }

    /**
     *@Description 初始化通讯监听回调
     **/
    IMDispenseListener mListener;
    //获取监听的消息
    private void getNewMessage() {
        //注册监听的消息
        mListener = new IMDispenseListener() {
            @Override
            public void onLiveMessage(List<TIMMessage> msgs) {
                // The base-class handling runs first, then the same batch is decoded here into
                // listener callbacks.
                super.onLiveMessage(msgs);
                onDisposeMessage(msgs);
            }
        };

    }
    /**
     *@Description 处理监听的消息
     **/
    private void onDisposeMessage(List<TIMMessage> msgs) {
        // Walks every element of every message in the batch, in order. Element kinds other than
        // group system, group tip and custom match no case and are only logged by the line below.
        for (final TIMMessage msg : msgs) {
            for (int index = 0; index < msg.getElementCount(); index++) {
                TIMElem elem = msg.getElement(index);
                printDebugLog("onNewMessage type = %s", elem.getType());
                switch (elem.getType()) {
                    //非公群消息  系统消息
                    case GroupSystem: {
                        TIMGroupSystemElem groupSystemElem = (TIMGroupSystemElem) elem;
                        // Sub-types other than the three cases below fall through without any
                        // event.
                        final TIMGroupSystemElemType subType = groupSystemElem.getSubtype();
                        switch (subType) {
                            case TIM_GROUP_SYSTEM_ADD_GROUP_ACCEPT_TYPE:
                                //进群
                                mMessageListener.onAddGroupMessage();
                                break;
                            case TIM_GROUP_SYSTEM_DELETE_GROUP_TYPE:
                                //解散群
                                printDebugLog("onNewMessage subType = %s", subType);
                                // mMessageListener is assigned in the constructor and is never set
                                // to null afterwards, so this check and its absence in the other
                                // branches behave alike.
                                if (mMessageListener != null) {
                                    mMessageListener.onGroupDestroyed(groupSystemElem.getGroupId());
                                }
                                break;
                            case TIM_GROUP_SYSTEM_CUSTOM_INFO: {
                                //主播切换推流机器重连
                                String content;
                                // User data is the raw custom payload of the system element; a
                                // missing or empty array is only logged and not parsed.
                                byte[] userdata = groupSystemElem.getUserData();
                                if (null != userdata && userdata.length != 0) {
                                    // new String(byte[]) decodes with the platform default
                                    // charset, which on Android is UTF-8, matching the UTF-8 bytes
                                    // the senders here produce.
                                    content = new String(userdata);
                                    printDebugLog("onNewMessage subType = %s content = %s", subType, content);
                                    try {
                                        // Parses into CommonJson with data left as a generic
                                        // Object; only the action is inspected, and
                                        // notifyPusherChange raises onPusherChanged.
                                        CommonJson<Object> msgJosn = new Gson().fromJson(content, new TypeToken<CommonJson<Object>>() {
                                        }.getType());
                                        if (msgJosn.action.equals("notifyPusherChange")) {
                                            mMessageListener.onPusherChanged();
                                        }
                                    } catch (JsonSyntaxException e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    printDebugLog("userData == null");
                                }
                                break;
                            }

                        }
                        break;
                    }
                    //群提示消息
                    case GroupTips: {
                        TIMGroupTipsElem groupTipsElem = (TIMGroupTipsElem) elem;
                        //joinTips
                        if (groupTipsElem.getTipsType() == TIMGroupTipsType.Join) {
                            // A join tip carries a map keyed by user id. Its values become the
                            // member list, and a missing or empty map raises no event.
                            Map<String, TIMUserProfile> changedUserInfo = groupTipsElem.getChangedUserInfo();
                            if (null != changedUserInfo && changedUserInfo.size() > 0) {
                                ArrayList<TIMUserProfile> users = new ArrayList<>();
                                // The list follows the iteration order of the map the SDK
                                // returned, so listeners should not assume it reflects the order
                                // in which users joined.
                                for (Map.Entry<String, TIMUserProfile> entry : changedUserInfo.entrySet()) {
                                    TIMUserProfile user = entry.getValue();
                                    users.add(user);
                                }
                                mMessageListener.onGroupMemberEnter(groupTipsElem.getGroupId(), users);
                            }
                            //quitTips
                        } else if (groupTipsElem.getTipsType() == TIMGroupTipsType.Quit) {
                            // A quit tip reports the leaving user through the operator profile, so
                            // the list holds exactly one entry.
                            ArrayList<TIMUserProfile> users = new ArrayList<>();
                            users.add(groupTipsElem.getOpUserInfo());
                            mMessageListener.onGroupMemberExit(groupTipsElem.getGroupId(), users);
                        }
                        break;
                    }
                    case Custom: {
                        // Custom elements carry the JSON envelopes that the send methods of this
                        // class build; the bytes are decoded and the action picks the branch
                        // below.
                        byte[] ebytes = ((TIMCustomElem) elem).getData();
                        String customMessage;
                        if (null != ebytes && ebytes.length != 0) {
                            customMessage = new String(ebytes);
                            printDebugLog("onNewMessage subType = Custom content = %s", customMessage);
                            try {
                                //Json 转换为对象
                                CommonJson<Object> mResult = new Gson().fromJson(customMessage, new TypeToken<CommonJson<Object>>() {
                                }.getType());
                                // An envelope without an action is ignored. Each action is
                                // compared case-insensitively, so Message and message select the
                                // same branch.
                                if (mResult.action != null) {
                                    //文字消息
                                    if (mResult.action.equalsIgnoreCase("message")) {
                                        // 文字消息之后的一个元素被跳过
                                        index++;
                                        // data was parsed as a generic map, so it is serialized
                                        // back to JSON and then parsed into the typed payload
                                        // class; the other branches use the same round trip. A
                                        // text payload without txt raises no event.
                                        MessageInfo mMessageInfo = new Gson().fromJson(new Gson().toJson(mResult.data), MessageInfo.class);
                                        if (mMessageInfo != null && mMessageInfo.txt != null) {
                                            // The group id passed on is the stored mGroupID, not
                                            // an id read from the element, so listeners see the
                                            // group this manager last joined, created, quit or
                                            // destroyed.
                                            mMessageListener.onGroupTextMessage(mGroupID, mMessageInfo.userid, mMessageInfo.level, mMessageInfo.nickname, mMessageInfo.faceimg, mMessageInfo.txt, mResult.action);
                                        }
                                        //用户进入直播间
                                    } else if (mResult.action.equalsIgnoreCase("userComein") || mResult.action.equalsIgnoreCase("userComeout")) {
                                        // Entry and exit share one payload class; only the action
                                        // string decides the isCome flag passed below.
                                        UserInfo mUserInfo = new Gson().fromJson(new Gson().toJson(mResult.data), UserInfo.class);
                                        if (mUserInfo != null) {
                                            if (mResult.action.equalsIgnoreCase("userComein")) {
                                                mMessageListener.onGroupCustomUserComeInOrOutMessage(mGroupID, mUserInfo.userid, mUserInfo.nickname, mUserInfo.level,mUserInfo.watchnum, true);
                                            } else {
                                                mMessageListener.onGroupCustomUserComeInOrOutMessage(mGroupID, mUserInfo.userid, mUserInfo.nickname, mUserInfo.level, mUserInfo.watchnum,false);
                                            }
                                        }
                                        // 用户关注主播
                                    } else if (mResult.action.equalsIgnoreCase("userFollowing") || mResult.action.equalsIgnoreCase("cancelFollowing")) {
                                        // Follow and unfollow share one payload; only follownum
                                        // and nickname are forwarded, while userid, level and
                                        // faceimg stay in the payload.
                                        UserFollowInfo mUserFollowInfo = new Gson().fromJson(new Gson().toJson(mResult.data), UserFollowInfo.class);
                                        //用户关注
                                        if (mUserFollowInfo != null) {
                                            if (mResult.action.equalsIgnoreCase("userFollowing")) {
                                                mMessageListener.onGroupCustomFollowMessage(mGroupID, true, mUserFollowInfo.follownum, mUserFollowInfo.nickname);
                                            } else {
                                                mMessageListener.onGroupCustomFollowMessage(mGroupID, false, mUserFollowInfo.follownum, mUserFollowInfo.nickname);
                                            }
                                        }
                                        //用户打赏消息
                                    } else if (mResult.action.equalsIgnoreCase("userRewardLive")) {
                                        // Every field of the reward payload is forwarded as a
                                        // string; fields missing from the JSON arrive as null.
                                        UserRewardInfo mUserRewardInfo = new Gson().fromJson(new Gson().toJson(mResult.data), UserRewardInfo.class);
                                        if (mUserRewardInfo != null) {
                                            mMessageListener.onGroupCustomRewardMessage(mGroupID, mUserRewardInfo.userid, mUserRewardInfo.nickname, mUserRewardInfo.faceimg, mUserRewardInfo.level, mUserRewardInfo.propid, mUserRewardInfo.proptitle, mUserRewardInfo.propimg, mUserRewardInfo.propnum);
                                        }
                                    } else if (mResult.action.equalsIgnoreCase("sendHongbao")) {
                                        //主播发送	红包
                                        RedBagInfo RedBagInfo = new Gson().fromJson(new Gson().toJson(mResult.data), RedBagInfo.class);
                                        // The sender's userid, nickname, level and faceimg in the
                                        // payload are dropped; only the packet fields reach the
                                        // listener.
                                        if (RedBagInfo != null) {
                                            mMessageListener.onGroupCustomRedBagMessage(mGroupID, RedBagInfo.hongbaoid, RedBagInfo.jointype, RedBagInfo.type, RedBagInfo.moneytype, RedBagInfo.startdate, RedBagInfo.enddate, RedBagInfo.money, RedBagInfo.num);

                                        }
                                    } else if (mResult.action.equalsIgnoreCase("receiveHongbao")) {
                                        //领取红包
                                        RedBagInfoNum mRedBagInfoNum = new Gson().fromJson(new Gson().toJson(mResult.data), RedBagInfoNum.class);
                                        // Forwards the claimant's name, level and avatar together
                                        // with the packet fields; the payload's userId is not
                                        // forwarded.
                                        if (mRedBagInfoNum != null) {
                                            mMessageListener.onGroupCustomRedBagNumMessage(mGroupID, mRedBagInfoNum.hongbaoid, mRedBagInfoNum.nickname, mRedBagInfoNum.level, mRedBagInfoNum.faceimg, mRedBagInfoNum.moneytype, mRedBagInfoNum.money, mRedBagInfoNum.yunum);
                                        }
                                    } else if (mResult.action.equalsIgnoreCase("sendAdver")) {
                                        //自定义消息
                                        ExtensionInfo mExtensionInfo = new Gson().fromJson(new Gson().toJson(mResult.data), ExtensionInfo.class);
                                        // Same round trip into ExtensionInfo; as with red packets,
                                        // the sender identity fields are not forwarded.
                                        if (mExtensionInfo != null) {
                                            mMessageListener.onGroupCustomExtensionMessage(mGroupID, mExtensionInfo.adverid, mExtensionInfo.advertype, mExtensionInfo.mintime, mExtensionInfo.moneytype, mExtensionInfo.startdate, mExtensionInfo.enddate, mExtensionInfo.money, mExtensionInfo.num);

                                        }
                                        //直播状态消息
                                    } else if (mResult.action.equalsIgnoreCase("suspendLive")) {
                                        //暂停
                                        mMessageListener.onGroupCustomLiveStatusMessage(mGroupID, 1);
                                    } else if (mResult.action.equalsIgnoreCase("beginLive")) {
                                        //开始
                                        mMessageListener.onGroupCustomLiveStatusMessage(mGroupID, 2);
                                    } else if (mResult.action.equalsIgnoreCase("finishLive")) {
                                        //结束
                                        mMessageListener.onGroupCustomLiveStatusMessage(mGroupID, 3);
                                        //主播切换推流机器
                                    } else if (mResult.action.equalsIgnoreCase("notifyPusherChange")) {
                                        // Here the pusher-change notice arrives as a custom group
                                        // message instead of a group system element; both paths
                                        // raise the same onPusherChanged event.
                                        mMessageListener.onPusherChanged();
                                        //上下架消息
                                    } else if (mResult.action.equalsIgnoreCase("updateGoodsNum")) {
                                        // Reads the count string that sendGoodsNumMessage writes
                                        // under updateGoodsNum.
                                        GroupGoodsNumChange goodsNumChange = new Gson().fromJson(new Gson().toJson(mResult.data), GroupGoodsNumChange.class);
                                        mMessageListener.onGroupGoodsChange(mGroupID, goodsNumChange.goodsnum);
                                    } else if (mResult.action.equalsIgnoreCase("goodsDetail") || mResult.action.equalsIgnoreCase("shopOrdersDetail")) {

                                    }else if (mResult.action.equalsIgnoreCase("message_c2c")) {
                                        //C2C 消息
                                         CommonMessageInfo mMessageInfo = new Gson().fromJson(new Gson().toJson(mResult.data), CommonMessageInfo.class);
                                        // message_c2c payloads, as built by sendCommonMessageC2C,
                                        // go to the C2C forwarder instead of the group listener
                                        // and carry only the msg text.
                                        mC2CMessageListener.onC2CCustomMessage(mMessageInfo.msg);
                                    }
                                }
                            } catch (JsonSyntaxException e) {
                                e.printStackTrace();
                            }
                        } else {
                            printDebugLog("userData == null");
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * Puts the app's listener behind the main-thread forwarder; passing null detaches it, and
     * later events are then dropped without notice.
     */
    public void setIMMessageListener(IMMessageListener listener) {
        mMessageListener.setListener(listener);
    }


    /**
     * post always queues the runnable, even when called on the main thread, so the work runs later
     * instead of inline. Once unInitialize has cleared the handler, the runnable is logged and
     * never run, and any caller callback inside it is never called.
     */
    public void runOnHandlerThread(Runnable runnable) {
        if (mHandler != null) {
            mHandler.post(runnable);
        } else {
            Log.e(TAG, "runOnHandlerThread -> Handler == null");
        }
    }

    /**
     * Releases the context and handler first, so any later call routed through runOnHandlerThread
     * does nothing and never reports back. The forwarders stay in place with their inner listeners
     * cleared, so batches still delivered to a registered receiver are parsed but dropped. The
     * receive listener itself is removed only by onClearLiveMessageListener.
     */
    public void unInitialize() {
        mContext = null;
        mHandler = null;

        if (mTIMSdkConfig != null) {
            mTIMSdkConfig = null;
        }

        if (mIMConnListener != null) {
            mIMConnListener.clean();
            mIMConnListener = null;
        }

        if (mIMLoginListener != null) {
            mIMLoginListener.clean();
            mIMLoginListener = null;
        }

        if (mMessageListener != null) {
            mMessageListener.setListener(null);
        }
        if (mC2CMessageListener != null) {
            mC2CMessageListener.setListener(null);
        }
    }

    /**
     * Posts the join request. The group id becomes the target of later sends only after the server
     * accepts the join, and the request carries a fixed application text.
     */
    public void joinGroup(final String groupId, final Callback callback) {
        runOnHandlerThread(new Runnable() {
            @Override
            public void run() {
                TIMGroupManager.getInstance().applyJoinGroup(groupId, "who care?", new TIMCallBack() {
                    @Override
                    public void onSuccess() {
                        printDebugLog("加入群 {%s} 成功", groupId);
                        mGroupID = groupId;
                        callback.onSuccess();
                    }

                    @Override
                    public void onError(int code, String desc) {
                        printDebugLog("加入群 {%s} 失败:%s(%d)", groupId, desc, code);
                        // The code treats 10010 as the group no longer existing and replaces the
                        // SDK text with a readable room-dissolved message before passing it to the
                        // caller.
                        if (code == 10010) {
                            desc = "房间已解散";
                        }
                        callback.onError(code, desc);
                    }
                });
            }
        });
    }

    /**
     * Leaves the group on the handler thread; on success the id is stored in mGroupID, as the
     * other group operations do.
     */
    public void quitGroup(final String groupId, final Callback callback) {
        runOnHandlerThread(new Runnable() {
            @Override
            public void run() {
                TIMGroupManager.getInstance().quitGroup(groupId, new TIMCallBack() {
                    @Override
                    public void onSuccess() {
                        printDebugLog("退出群 {%s} 成功", groupId);
                        mGroupID = groupId;
                        callback.onSuccess();
                    }

                    @Override
                    public void onError(int code, String desc) {
                        // 10010 is handled as success because a dissolved group leaves the user
                        // outside it either way; calling onSuccess directly also stores the id and
                        // reports success.
                        if (code == 10010) {
                            printDebugLog("群 {%s} 已经解散了", groupId);
                            onSuccess();
                        } else {
                            printDebugLog("退出群 {%s} 失败： %s(%d)", groupId, desc, code);
                            callback.onError(code, desc);
                        }
                    }
                });
            }
        });
    }

    /**
     * Builds the create parameters on the calling thread and sends them from the handler thread.
     * The id is set explicitly, and the id string the SDK returns on success is ignored in favour
     * of groupId.
     */
    public void createGroup(final String groupId, final String groupType, final String groupName, final Callback callback) {
        final TIMGroupManager.CreateGroupParam param = new TIMGroupManager.CreateGroupParam(groupType, groupName);
        param.setGroupId(groupId);

        runOnHandlerThread(new Runnable() {
            @Override
            public void run() {
                TIMGroupManager.getInstance().createGroup(param, new TIMValueCallBack<String>() {
                    @Override
                    public void onSuccess(String result) {
                        printDebugLog("创建群 {%s} 成功", groupId);
                        mGroupID = groupId;
                        callback.onSuccess();

                    }

                    @Override
                    public void onError(int code, String desc) {
                        printDebugLog("创建群 {%s} 失败：%s(%d)", groupId, desc, code);
                        // 10036 only adds a log about the account's chat-room quota; the error
                        // still reaches the caller with its original code and text.
                        if (code == 10036) {
                            TXCLog.e(TAG, "您当前使用的云通讯账号未开通音视频聊天室功能，创建聊天室数量超过限额，请前往腾讯云官网开通【IM音视频聊天室】，地址：https://buy.cloud.tencent.com/avc");
                            printDebugLog("您当前使用的云通讯账号未开通音视频聊天室功能，创建聊天室数量超过限额，请前往腾讯云官网开通【IM音视频聊天室】，地址：https://buy.cloud.tencent.com/avc");
                        }

                        // On 10025 the id is stored just as on success, while the caller still
                        // receives onError with that code, so later sends target this group.
                        if (code == 10025) {
                            mGroupID = groupId;
                        }

                        callback.onError(code, desc);
                    }
                });
            }
        });
    }

    /**
     * Mutes uid in mGroupID, read when the parameter object is built, passing forbiddenYime to
     * setSilence. The SDK text never reaches the caller: 10007 becomes an insufficient-permission
     * message and every other code a generic failure text.
     */
    public void forbiddenWordsGroup(String uid, long forbiddenYime, final Callback callback) {
        final TIMGroupManager.ModifyMemberInfoParam param = new TIMGroupManager.ModifyMemberInfoParam(mGroupID, uid);
        param.setSilence(forbiddenYime);

        runOnHandlerThread(new Runnable() {
            @Override
            public void run() {
                TIMGroupManager.getInstance().modifyMemberInfo(param, new TIMCallBack() {
                    @Override
                    public void onError(int code, String desc) {
                        printDebugLog("禁言 {%s} 失败：%s(%d)", mGroupID, desc, code);
                        if (code == 10007) {
                            callback.onError(code, "操作权限不足");

                        }else {
                            callback.onError(code, "操作失败");
                        }
                    }

                    @Override
                    public void onSuccess() {
                        printDebugLog("禁言 {%s} 成功", mGroupID);
                        callback.onSuccess();
                    }
                });
            }
        });
    }

    /**
     * Looks up one member of groupId and reports, for each member the SDK returns, its mute
     * seconds and user id as a GroupMessageBean. The list can be empty if the SDK returns no
     * members. Errors are mapped to the same fixed texts as forbiddenWordsGroup and logged with
     * mGroupID.
     */
    public void getCustomMessage(String groupId, String userId, final CustomMessageCallBack callback) {
        List<String> users = new ArrayList<>();
        users.add(userId);
        runOnHandlerThread(new Runnable() {
            @Override
            public void run() {
                TIMGroupManager.getInstance().getGroupMembersInfo(groupId, users, new TIMValueCallBack<List<TIMGroupMemberInfo>>() {
                    @Override
                    public void onError(int code, String desc) {
                        printDebugLog("禁言 {%s} 失败：%s(%d)", mGroupID, desc, code);
                        if (code == 10007) {
                            callback.onError(code, "操作权限不足");

                        }else {
                            callback.onError(code, "操作失败");
                        }

                    }

                    @Override
                    public void onSuccess(List<TIMGroupMemberInfo> timGroupMemberInfos) {
                        List<GroupMessageBean> list=new ArrayList<>();
                        for (TIMGroupMemberInfo bean:timGroupMemberInfos){
                            GroupMessageBean groupMessageBean=new GroupMessageBean();
                            groupMessageBean.setBannatTime(bean.getSilenceSeconds());
                            groupMessageBean.setUserId(bean.getUser());
                            list.add(groupMessageBean);
                        }
                        callback.onSuccess(list);
                    }
                });
            }
        });
    }

    /**
     * Result of getCustomMessage; onSuccess gets one bean per member the SDK returned.
     */
    public interface CustomMessageCallBack{
        void onError(int code,String desc);
        void onSuccess(List<GroupMessageBean> list);
    }

    /**
     * Dissolves the group. On success the id is stored as in the other group operations, and
     * errors are passed on unchanged after logging.
     */
    public void destroyGroup(final String groupId, final Callback callback) {
        runOnHandlerThread(new Runnable() {
            @Override
            public void run() {
                TIMGroupManager.getInstance().deleteGroup(groupId, new TIMCallBack() {
                    @Override
                    public void onSuccess() {
                        printDebugLog("解散群 {%s} 成功", groupId);
                        mGroupID = groupId;
                        callback.onSuccess();
                    }

                    @Override
                    public void onError(int code, String desc) {
                        printDebugLog("解散群 {%s} 失败：%s(%d)", groupId, desc, code);
                        callback.onError(code, desc);
                    }
                });
            }
        });
    }

    /**
     * sendGroupTextMessage  发送群消息
     **/
    public void sendGroupTextMessage(final String userId,final String level,final String userName,final String faceimg, final String message, final Callback callback) {
        // Every group send follows this shape: build a CommonJson envelope on the handler thread,
        // serialize it with Gson, encode it as UTF-8 into one custom element, and send it to the
        // group named by mGroupID. A failure while building reports -1 and returns before anything
        // is sent.
        runOnHandlerThread(new Runnable() {
            @Override
            public void run() {
                TIMMessage msg = new TIMMessage();
                try {
                    CommonJson<MessageInfo> mCommonJson = new CommonJson<>();
                    // message is the action that onDisposeMessage turns into onGroupTextMessage on
                    // receivers; All is the receiving end written into client.
                    mCommonJson.action = "message";
                    mCommonJson.client = "All";
                    mCommonJson.data = new MessageInfo();
                    mCommonJson.data.nickname = userName;
                    mCommonJson.data.faceimg = faceimg;
                    mCommonJson.data.userid = userId;
                    mCommonJson.data.level = level;
                    mCommonJson.data.txt = message;
                    String mMessage = new Gson().toJson(mCommonJson, new TypeToken<CommonJson<UserInfo>>() {}.getType());
                    TIMCustomElem customElem = new TIMCustomElem();
                    // getBytes with a charset name declares a checked exception, which is one
                    // reason the build sits in a try; naming UTF-8 keeps the bytes matching what
                    // receivers decode.
                    customElem.setData(mMessage.getBytes("UTF-8"));
                    msg.addElement(customElem);
                } catch (Exception e) {
                    printDebugLog("[sendGroupTextMessage] 发送群{%s}消息失败，组包异常", mGroupID);
                    if (callback != null) {
                        callback.onError(-1, "发送群消息失败");
                    }
                    return;
                }
                // mGroupID is read when the runnable runs, not when the method was called, so a
                // group change queued earlier on the handler takes effect first.
                TIMConversation conversation = TIMManager.getInstance().getConversation(TIMConversationType.Group, mGroupID);

                // The SDK reports through its own callback; the caller's callback may be null and
                // is checked on both outcomes.
                conversation.sendMessage(msg, new TIMValueCallBack<TIMMessage>() {
                    @Override
                    public void onError(int code, String desc) {
                        printDebugLog("[sendGroupTextMessage] 发送群{%s}消息失败: %s(%d)", mGroupID, desc, code);
                        if (callback != null) {
                            callback.onError(code, desc);
                        }
                    }

                    @Override
                    public void onSuccess(TIMMessage msg) {
                        printDebugLog("[sendGroupTextMessage] 发送群消息成功");
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    }
                });
            }
        });
    }

    /**
     * sendUserInfoMessage  发送用户进入直播间信息
     **/
    public void sendUserInfoMessage(final String userId, final String level, final String userName, final String faceimg,final String watchnum,final int action,  final Callback callback) {
        runOnHandlerThread(new Runnable() {
            @Override
            public void run() {

                TIMMessage msg = new TIMMessage();
                try {
                    CommonJson<UserInfo> mCommonJson = new CommonJson<>();
                    // Action 1, 2 and 3 map to userComein, userComeout and userShare. Any other
                    // value leaves action null, and receivers ignore envelopes without an action.
                    // userShare matches no branch of onDisposeMessage.
                    switch (action){
                        case 1:mCommonJson.action = "userComein";break;
                        case 2: mCommonJson.action = "userComeout";break;
                        case 3:mCommonJson.action = "userShare";break;
                    }
                    mCommonJson.client = "All";
                    mCommonJson.data = new UserInfo();
                    mCommonJson.data.nickname = userName;
                    mCommonJson.data.faceimg = faceimg;
                    mCommonJson.data.userid = userId;
                    mCommonJson.data.level = level;
                    // Only entries carry the viewer count; for exit and share watchnum stays null,
                    // Gson leaves it out, and receivers read null.
                    if (action==1){
                        mCommonJson.data.watchnum = watchnum;
                    }

                    String mMessage = new Gson().toJson(mCommonJson, new TypeToken<CommonJson<UserInfo>>() {}.getType());

                    TIMCustomElem customElem = new TIMCustomElem();
                    customElem.setData(mMessage.getBytes("UTF-8"));
                    msg.addElement(customElem);

                } catch (Exception e) {
                    printDebugLog("[sendUserInfoMessage] 发送群{%s}消息失败，组包异常", mGroupID);
                    if (callback != null) {
                        callback.onError(-1, "发送群消息失败");
                    }
                    return;
                }

                TIMConversation conversation = TIMManager.getInstance().getConversation(TIMConversationType.Group, mGroupID);

                conversation.sendMessage(msg, new TIMValueCallBack<TIMMessage>() {
                    @Override
                    public void onError(int code, String desc) {
                        printDebugLog("[sendUserInfoMessage] 发送群{%s}消息失败: %s(%d)", mGroupID, desc, code);
                        if (callback != null) {
                            callback.onError(code, desc);
                        }
                    }

                    @Override
                    public void onSuccess(TIMMessage msg) {
                        printDebugLog("[sendUserInfoMessage] 发送群消息成功");
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    }
                });
            }
        });
    }

    /**
     * sendFollowMessage  发送用户关注
     **/
    public void sendFollowMessage(final String userId, final String level, final String userName, final String faceimg,final String follownum, final boolean isFollow, final Callback callback) {
        runOnHandlerThread(new Runnable() {
            @Override
            public void run() {

                TIMMessage msg = new TIMMessage();
                try {
                    CommonJson<UserFollowInfo> mCommonJson = new CommonJson<>();
                    // isFollow selects userFollowing or cancelFollowing, the pair the parser turns
                    // back into the boolean of onGroupCustomFollowMessage; follownum goes out in
                    // both cases.
                    if (isFollow){
                        mCommonJson.action = "userFollowing";
                    }else {
                        mCommonJson.action = "cancelFollowing";
                    }

                    mCommonJson.client = "All";
                    mCommonJson.data = new UserFollowInfo();
                    mCommonJson.data.nickname = userName;
                    mCommonJson.data.faceimg = faceimg;
                    mCommonJson.data.userid = userId;
                    mCommonJson.data.level = level;
                    mCommonJson.data.follownum = follownum;

                    String mMessage = new Gson().toJson(mCommonJson, new TypeToken<CommonJson<UserInfo>>() {}.getType());

                    TIMCustomElem customElem = new TIMCustomElem();
                    customElem.setData(mMessage.getBytes("UTF-8"));
                    msg.addElement(customElem);

                } catch (Exception e) {
                    printDebugLog("[sendFollowMessage] 发送群{%s}消息失败，组包异常", mGroupID);
                    if (callback != null) {
                        callback.onError(-1, "发送群消息失败");
                    }
                    return;
                }

                TIMConversation conversation = TIMManager.getInstance().getConversation(TIMConversationType.Group, mGroupID);

                conversation.sendMessage(msg, new TIMValueCallBack<TIMMessage>() {
                    @Override
                    public void onError(int code, String desc) {
                        printDebugLog("[sendFollowMessage] 发送群{%s}消息失败: %s(%d)", mGroupID, desc, code);
                        if (callback != null) {
                            callback.onError(code, desc);
                        }
                    }

                    @Override
                    public void onSuccess(TIMMessage msg) {
                        printDebugLog("[sendFollowMessage] 发送群消息成功");
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    }
                });
            }
        });
    }

    /**
     * sendGoodsNumMessage  产品更新
     **/
    public void sendGoodsNumMessage(final String goodsNum, final Callback callback) {
        runOnHandlerThread(new Runnable() {
            @Override
            public void run() {

                TIMMessage msg = new TIMMessage();
                try {
                    // Sends only the goods count under updateGoodsNum. Its log lines use the
                    // sendRewardMessage tag, so logs for this method appear under that name.
                    CommonJson<GroupGoodsNumChange> mCommonJson = new CommonJson<>();
                    mCommonJson.action = "updateGoodsNum";
                    mCommonJson.client = "All";
                    mCommonJson.data = new GroupGoodsNumChange();
                    mCommonJson.data.goodsnum= goodsNum;
                    String mMessage = new Gson().toJson(mCommonJson, new TypeToken<CommonJson<UserInfo>>() {}.getType());

                    TIMCustomElem customElem = new TIMCustomElem();
                    customElem.setData(mMessage.getBytes("UTF-8"));
                    msg.addElement(customElem);

                } catch (Exception e) {
                    printDebugLog("[sendRewardMessage] 发送群{%s}消息失败，组包异常", mGroupID);
                    if (callback != null) {
                        callback.onError(-1, "发送群消息失败");
                    }
                    return;
                }

                TIMConversation conversation = TIMManager.getInstance().getConversation(TIMConversationType.Group, mGroupID);

                conversation.sendMessage(msg, new TIMValueCallBack<TIMMessage>() {
                    @Override
                    public void onError(int code, String desc) {
                        printDebugLog("[sendRewardMessage] 发送群{%s}消息失败: %s(%d)", mGroupID, desc, code);
                        if (callback != null) {
                            callback.onError(code, desc);
                        }
                    }

                    @Override
                    public void onSuccess(TIMMessage msg) {
                        printDebugLog("[sendRewardMessage] 发送群消息成功");
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    }
                });
            }
        });
    }

    /**
     * sendRewardMessage  发送用户打赏礼物
     **/
    public void sendRewardMessage(final String userId, final String level, final String userName, final String faceimg, final String propid, final String proptitle
            , final String propimg, final String propnum, final Callback callback) {
        runOnHandlerThread(new Runnable() {
            @Override
            public void run() {

                TIMMessage msg = new TIMMessage();
                try {
                    // Every field set here reaches onGroupCustomRewardMessage on receivers, along
                    // with the stored group id.
                    CommonJson<UserRewardInfo> mCommonJson = new CommonJson<>();
                    mCommonJson.action = "userRewardLive";
                    mCommonJson.client = "All";
                    mCommonJson.data = new UserRewardInfo();
                    mCommonJson.data.nickname = userName;
                    mCommonJson.data.faceimg = faceimg;
                    mCommonJson.data.userid = userId;
                    mCommonJson.data.level = level;
                    mCommonJson.data.propid = propid;
                    mCommonJson.data.proptitle = proptitle;
                    mCommonJson.data.propimg = propimg;
                    mCommonJson.data.propnum = propnum;
                    String mMessage = new Gson().toJson(mCommonJson, new TypeToken<CommonJson<UserInfo>>() {}.getType());

                    TIMCustomElem customElem = new TIMCustomElem();
                    customElem.setData(mMessage.getBytes("UTF-8"));
                    msg.addElement(customElem);

                } catch (Exception e) {
                    printDebugLog("[sendRewardMessage] 发送群{%s}消息失败，组包异常", mGroupID);
                    if (callback != null) {
                        callback.onError(-1, "发送群消息失败");
                    }
                    return;
                }

                TIMConversation conversation = TIMManager.getInstance().getConversation(TIMConversationType.Group, mGroupID);

                conversation.sendMessage(msg, new TIMValueCallBack<TIMMessage>() {
                    @Override
                    public void onError(int code, String desc) {
                        printDebugLog("[sendRewardMessage] 发送群{%s}消息失败: %s(%d)", mGroupID, desc, code);
                        if (callback != null) {
                            callback.onError(code, desc);
                        }
                    }

                    @Override
                    public void onSuccess(TIMMessage msg) {
                        printDebugLog("[sendRewardMessage] 发送群消息成功");
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    }
                });
            }
        });
    }

    /**
     * sendRedBagMessage  发送红包
     **/
    public void sendRedBagMessage(final String userId, final String level, final String userName, final String faceimg, final String hongbaoid, final String jointype, final String type,
                                  final String moneytype, final String startdate, final String enddate, final String money, final String num, final Callback callback) {
        runOnHandlerThread(new Runnable() {
            @Override
            public void run() {
                TIMMessage msg = new TIMMessage();
                try {
                    // The sender identity fields are written, but the receiving branch forwards
                    // only the packet fields.
                    CommonJson<RedBagInfo> mCommonJson = new CommonJson<>();
                    mCommonJson.action = "sendHongbao";
                    mCommonJson.client = "All";
                    mCommonJson.data = new RedBagInfo();
                    mCommonJson.data.nickname = userName;
                    mCommonJson.data.faceimg = faceimg;
                    mCommonJson.data.userid = userId;
                    mCommonJson.data.level = level;
                    mCommonJson.data.hongbaoid = hongbaoid;
                    mCommonJson.data.jointype = jointype;
                    mCommonJson.data.type = type;
                    mCommonJson.data.moneytype = moneytype;
                    mCommonJson.data.startdate = startdate;
                    mCommonJson.data.enddate = enddate;
                    mCommonJson.data.money = money;
                    mCommonJson.data.num = num;
                    String mMessage = new Gson().toJson(mCommonJson, new TypeToken<CommonJson<UserInfo>>() {}.getType());
                    TIMCustomElem customElem = new TIMCustomElem();
                    customElem.setData(mMessage.getBytes("UTF-8"));
                    msg.addElement(customElem);

                } catch (Exception e) {
                    printDebugLog("[sendRedBagMessage] 发送群{%s}消息失败，组包异常", mGroupID);
                    if (callback != null) {
                        callback.onError(-1, "发送群消息失败");
                    }
                    return;
                }

                TIMConversation conversation = TIMManager.getInstance().getConversation(TIMConversationType.Group, mGroupID);

                conversation.sendMessage(msg, new TIMValueCallBack<TIMMessage>() {
                    @Override
                    public void onError(int code, String desc) {
                        printDebugLog("[sendRedBagMessage] 发送群{%s}消息失败: %s(%d)", mGroupID, desc, code);
                        if (callback != null) {
                            callback.onError(code, desc);
                        }
                    }

                    @Override
                    public void onSuccess(TIMMessage msg) {
                        printDebugLog("[sendRedBagMessage] 发送群消息成功");
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    }
                });
            }
        });
    }



    /**
     * sendExtensionMessage   自定义消息
     **/
    public void sendExtensionMessage(final String userId, final String level, final String userName, final String faceimg, final String adverid, final String advertype, final String mintime
            , final String moneytype, final String startdate, final String enddate, final String money, final String num, final Callback callback) {
        runOnHandlerThread(new Runnable() {
            @Override
            public void run() {

                TIMMessage msg = new TIMMessage();
                try {
                    // Sends a sendAdver envelope. As with red packets, receivers forward only the
                    // ad fields and drop the sender identity.
                    CommonJson<ExtensionInfo> mCommonJson = new CommonJson<>();
                    mCommonJson.action = "sendAdver";
                    mCommonJson.client = "All";
                    mCommonJson.data = new ExtensionInfo();
                    mCommonJson.data.nickname = userName;
                    mCommonJson.data.faceimg = faceimg;
                    mCommonJson.data.userid = userId;
                    mCommonJson.data.level = level;
                    mCommonJson.data.adverid = adverid;
                    mCommonJson.data.advertype = advertype;
                    mCommonJson.data.mintime = mintime;
                    mCommonJson.data.moneytype = moneytype;
                    mCommonJson.data.startdate = startdate;
                    mCommonJson.data.enddate = enddate;
                    mCommonJson.data.money = money;
                    mCommonJson.data.num = num;
                    String mMessage = new Gson().toJson(mCommonJson, new TypeToken<CommonJson<UserInfo>>() {}.getType());

                    TIMCustomElem customElem = new TIMCustomElem();
                    customElem.setData(mMessage.getBytes("UTF-8"));
                    msg.addElement(customElem);

                } catch (Exception e) {
                    printDebugLog("[sendExtensionMessage] 发送群{%s}消息失败，组包异常", mGroupID);
                    if (callback != null) {
                        callback.onError(-1, "发送群消息失败");
                    }
                    return;
                }

                TIMConversation conversation = TIMManager.getInstance().getConversation(TIMConversationType.Group, mGroupID);

                conversation.sendMessage(msg, new TIMValueCallBack<TIMMessage>() {
                    @Override
                    public void onError(int code, String desc) {
                        printDebugLog("[sendExtensionMessage] 发送群{%s}消息失败: %s(%d)", mGroupID, desc, code);
                        if (callback != null) {
                            callback.onError(code, desc);
                        }
                    }

                    @Override
                    public void onSuccess(TIMMessage msg) {
                        printDebugLog("[sendExtensionMessage] 发送群消息成功");
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    }
                });
            }
        });
    }
    /**
     * sendLiveStatusMessage  状态消息
     **/
    public void sendLiveStatusMessage(final int liveStatus, final Callback callback) {
        runOnHandlerThread(new Runnable() {
            @Override
            public void run() {

                TIMMessage msg = new TIMMessage();
                try {
                    CommonJson<UserInfo> mCommonJson = new CommonJson<>();
                    // 1, 2 and 3 become suspendLive, beginLive and finishLive, the reverse of the
                    // parser's mapping. Other values leave action null, which receivers ignore. No
                    // data is attached, and client is set to User here instead of All.
                    switch (liveStatus){
                        case 1: mCommonJson.action = "suspendLive";break;
                        case 2: mCommonJson.action = "beginLive";break;
                        case 3: mCommonJson.action = "finishLive";break;
                    }
                    mCommonJson.client = "User";
                    String mMessage = new Gson().toJson(mCommonJson, new TypeToken<CommonJson<UserInfo>>() {}.getType());

                    TIMCustomElem customElem = new TIMCustomElem();
                    customElem.setData(mMessage.getBytes("UTF-8"));
                    msg.addElement(customElem);

                } catch (Exception e) {
                    printDebugLog("[sendLiveStatusMessage] 发送群{%s}消息失败，组包异常", mGroupID);
                    if (callback != null) {
                        callback.onError(-1, "发送群消息失败");
                    }
                    return;
                }

                TIMConversation conversation = TIMManager.getInstance().getConversation(TIMConversationType.Group, mGroupID);

                conversation.sendMessage(msg, new TIMValueCallBack<TIMMessage>() {
                    @Override
                    public void onError(int code, String desc) {
                        printDebugLog("[sendLiveStatusMessage] 发送群{%s}消息失败: %s(%d)", mGroupID, desc, code);
                        if (callback != null) {
                            callback.onError(code, desc);
                        }
                    }

                    @Override
                    public void onSuccess(TIMMessage msg) {
                        printDebugLog("[sendLiveStatusMessage] 发送群消息成功");
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    }
                });
            }
        });
    }
    /**
     * sendRedBagNumMessage  红包剩余消息
     **/
    public void sendRedBagNumMessage(final String userId, final String hongbaoid, final String nickname, final String level, final String faceimg, final String moneytype, final String money, final String yunum, final Callback callback) {
        runOnHandlerThread(new Runnable() {
            @Override
            public void run() {

                TIMMessage msg = new TIMMessage();
                try {
                    // Claim notice sent under receiveHongbao. A build failure reports its own
                    // red-packet-specific text instead of the generic send-failure text used
                    // elsewhere.
                    CommonJson<RedBagInfoNum> mCommonJson = new CommonJson<>();
                    mCommonJson.action = "receiveHongbao";
                    mCommonJson.client = "All";
                    mCommonJson.data = new RedBagInfoNum();
                    mCommonJson.data.userId = userId;
                    mCommonJson.data.hongbaoid = hongbaoid;
                    mCommonJson.data.nickname = nickname;
                    mCommonJson.data.level = level;
                    mCommonJson.data.faceimg = faceimg;
                    mCommonJson.data.moneytype = moneytype;
                    mCommonJson.data.money = money;
                    mCommonJson.data.yunum = yunum;
                    String mMessage = new Gson().toJson(mCommonJson, new TypeToken<CommonJson<RedBagInfoNum>>() {}.getType());
                    TIMCustomElem customElem = new TIMCustomElem();
                    customElem.setData(mMessage.getBytes("UTF-8"));
                    msg.addElement(customElem);

                } catch (Exception e) {
                    printDebugLog("[sendRedBagNumMessage] 发送群{%s}消息失败，组包异常", mGroupID);
                    if (callback != null) {
                        callback.onError(-1, "发送红包剩余失败");
                    }
                    return;
                }

                TIMConversation conversation = TIMManager.getInstance().getConversation(TIMConversationType.Group, mGroupID);

                conversation.sendMessage(msg, new TIMValueCallBack<TIMMessage>() {
                    @Override
                    public void onError(int code, String desc) {
                        printDebugLog("[sendRedBagNumMessage] 发送群{%s}消息失败: %s(%d)", mGroupID, desc, code);
                        if (callback != null) {
                            callback.onError(code, desc);
                        }
                    }

                    @Override
                    public void onSuccess(TIMMessage msg) {
                        printDebugLog("[sendRedBagNumMessage] 发送红包剩余成功");
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    }
                });
            }
        });
    }


    /**
     * sendGroupCustomMessage  发送自定义群消息
     **/
    public void sendGroupCustomMessage(final String content, final Callback callback) {
        // Sends content as-is, with no envelope. Receivers parse it as CommonJson, so only JSON
        // with a known action raises an event there; anything else is logged or ignored.
        runOnHandlerThread(new Runnable() {
            @Override
            public void run() {
                TIMMessage msg = new TIMMessage();
                try {
                    TIMCustomElem customElem = new TIMCustomElem();
                    // A null content throws inside the try and is reported to the caller as -1
                    // with nothing sent.
                    customElem.setData(content.getBytes("UTF-8"));
                    msg.addElement(customElem);

                } catch (Exception e) {
                    printDebugLog("[sendGroupCustomMessage] 发送自定义群{%s}消息失败，组包异常", mGroupID);
                    if (callback != null) {
                        callback.onError(-1, "发送CC消息失败");
                    }
                    return;
                }

                TIMConversation conversation = TIMManager.getInstance().getConversation(TIMConversationType.Group, mGroupID);
                conversation.sendMessage(msg, new TIMValueCallBack<TIMMessage>() {
                    @Override
                    public void onError(int code, String desc) {
                        printDebugLog("[sendGroupCustomMessage] 发送自定义群{%s}消息失败: %s(%d)", mGroupID, desc, code);
                        if (callback != null) {
                            callback.onError(code, desc);
                        }
                    }

                    @Override
                    public void onSuccess(TIMMessage msg) {
                        printDebugLog("[sendGroupCustomMessage] 发送自定义群消息成功");
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    }
                });
            }
        });
    }


    /**
     * sendC2CCustomMessage
     **/
    public void sendC2CCustomMessage(final String toUserID, final String content, final Callback callback) {
        // Starts a friend check and then, without waiting, builds and sends the message, so the
        // check, any friend request and the send complete in any order. If the first result does
        // not report type 1, a friend request with fixed wording and source is sent, and its
        // outcome is only logged and never reaches callback.
        runOnHandlerThread(new Runnable() {
            @Override
            public void run() {
                //判断是否为好友关系
                TIMFriendCheckInfo checkInfo = new TIMFriendCheckInfo();
                checkInfo.setCheckType(0);
                ArrayList<String> stringArrayList=new ArrayList<>();
                stringArrayList.add(toUserID);
                checkInfo.setUsers(stringArrayList);
                TIMFriendshipManager.getInstance().checkFriends(checkInfo, new TIMValueCallBack<List<TIMCheckFriendResult>>() {
                    @Override
                    public void onError(int i, String s) {
                        LogUtils.i(i + "   onError   " + s);
                    }

                    @Override
                    public void onSuccess(List<TIMCheckFriendResult> results) {
                        LogUtils.i("   onSuccess   " );
                        // Only the first result is inspected, matching the single id placed in the
                        // check list.
                        if (results.get(0).getResultType() != 1){
                            //加好友
                        TIMFriendRequest request=new TIMFriendRequest(toUserID);
                        request.setAddWording("kefu");
                        //添加好友的来源字段，该字段可以自定义，不作为系统字段使用
                        request.setAddSource("android");

                        // The request's success or failure is only logged; the send below has
                        // already been queued with the SDK either way.
                        TIMFriendshipManager.getInstance().addFriend(request,new TIMValueCallBack<TIMFriendResult>() {
                            @Override
                            public void onError(int i, String s) {
                                LogUtils.i(i + "   " + s);
                            }

                            @Override
                            public void onSuccess(TIMFriendResult timFriendResult) {
                                LogUtils.i(" 发送成功  ");
                            }
                        });
                    }}
                });

                // content goes out raw as UTF-8 bytes, with no envelope, to the one-to-one
                // conversation with toUserID.
                TIMMessage msg = new TIMMessage();
                try {
                    TIMCustomElem customElem = new TIMCustomElem();
                    customElem.setData(content.getBytes("UTF-8"));
                    msg.addElement(customElem);

                } catch (Exception e) {
                    printDebugLog("[sendCustomMessage] 发送CC{%s}消息失败，组包异常", toUserID);
                    if (callback != null) {
                        callback.onError(-1, "发送CC消息失败");
                    }
                    return;
                }

                TIMConversation conversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, toUserID);

                conversation.sendMessage(msg, new TIMValueCallBack<TIMMessage>() {
                    @Override
                    public void onError(int code, String desc) {
                        printDebugLog("[sendCustomMessage] 发送CC{%s}消息失败: %s(%d)", toUserID, desc, code);
                        if (callback != null) {
                            callback.onError(code, desc);
                        }
                    }

                    @Override
                    public void onSuccess(TIMMessage msg) {
                        printDebugLog("[sendCustomMessage] 发送CC消息成功");
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    }
                });
            }
        });
    }

    /**
     * sendCommonMessageC2C
     **/
    public void sendCommonMessageC2C(final String toUserID, final String content, final Callback callback) {
        // Runs the same friend check and request as sendC2CCustomMessage, but wraps content in a
        // message_c2c envelope under data.msg, so the receiving parser routes it to the C2C
        // listener.
        runOnHandlerThread(new Runnable() {
            @Override
            public void run() {
                //判断是否为好友关系
                TIMFriendCheckInfo checkInfo = new TIMFriendCheckInfo();
                checkInfo.setCheckType(0);
                ArrayList<String> stringArrayList=new ArrayList<>();
                stringArrayList.add(toUserID);
                checkInfo.setUsers(stringArrayList);
                TIMFriendshipManager.getInstance().checkFriends(checkInfo, new TIMValueCallBack<List<TIMCheckFriendResult>>() {
                    @Override
                    public void onError(int i, String s) {
                        LogUtils.i(i + "   onError   " + s);
                    }

                    @Override
                    public void onSuccess(List<TIMCheckFriendResult> results) {
                        LogUtils.i("   onSuccess   " );
                        if (results.get(0).getResultType() != 1){
                            //加好友
                            TIMFriendRequest request=new TIMFriendRequest(toUserID);
                            request.setAddWording("kefu");
                            //添加好友的来源字段，该字段可以自定义，不作为系统字段使用
                            request.setAddSource("android");

                            TIMFriendshipManager.getInstance().addFriend(request,new TIMValueCallBack<TIMFriendResult>() {
                                @Override
                                public void onError(int i, String s) {
                                    LogUtils.i(i + "   " + s);
                                }

                                @Override
                                public void onSuccess(TIMFriendResult timFriendResult) {
                                    LogUtils.i(" 发送成功  ");
                                }
                            });
                        }}
                });

                TIMMessage msg = new TIMMessage();
                try {
                    TIMCustomElem customElem = new TIMCustomElem();
                    CommonJson<CommonMessageInfo> commonJson=new CommonJson<>();
                    commonJson.action="message_c2c";
                    commonJson.client="c2c";
                    commonJson.data=new CommonMessageInfo();
                    commonJson.data.msg=content;
                    String message = new Gson().toJson(commonJson, new TypeToken<CommonJson<UserInfo>>() {}.getType());
                    customElem.setData(message.getBytes("UTF-8"));
                    msg.addElement(customElem);
                } catch (Exception e) {
                    printDebugLog("[sendCustomMessage] 发送CC{%s}消息失败，组包异常", toUserID);
                    if (callback != null) {
                        callback.onError(-1, "发送CC消息失败");
                    }
                    return;
                }

                TIMConversation conversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, toUserID);

                conversation.sendMessage(msg, new TIMValueCallBack<TIMMessage>() {
                    @Override
                    public void onError(int code, String desc) {
                        printDebugLog("[sendCustomMessage] 发送CC{%s}消息失败: %s(%d)", toUserID, desc, code);
                        if (callback != null) {
                            callback.onError(code, desc);
                        }
                    }

                    @Override
                    public void onSuccess(TIMMessage msg) {
                        printDebugLog("[sendCustomMessage] 发送CC消息成功");
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    }
                });
            }
        });
    }
    //获取群组前n个成员信息
    public void getGroupMembers(final String groupId, final int top, final TIMValueCallBack<List<TIMUserProfile>> cb ) {
        // Fetches the full member list, keeps the first top user ids in the order the SDK returns
        // them, then requests their profiles with cb, so cb's onSuccess gets profiles, not member
        // records. With top 3 and 10 members, 3 profiles are requested; with top 0 or less an
        // empty list is passed on.
        runOnHandlerThread(new Runnable() {
            @Override
            public void run() {
                //获取群组成员信息
                TIMGroupManager.getInstance().getGroupMembers(groupId, new TIMValueCallBack<List<TIMGroupMemberInfo   >>() {
                    @Override
                    public void onError(int i, String s) {
                        LogUtils.i(i + "  获取群组成员失败  " + s);
                        if (cb != null) {
                            cb.onError(i, s);
                        }
                    }
                    @Override
                    public void onSuccess(List<TIMGroupMemberInfo> timGroupMemberInfos) {
                        //获取群组前top个成员id
                        ArrayList<String> list = new ArrayList<>();
                        // Counts ids taken so far; the loop stops when it reaches top, so a group
                        // with fewer members than top passes all of its ids.
                        int index = 0;
                        for (TIMGroupMemberInfo info : timGroupMemberInfos) {
                            if (index >= top) {
                                break;
                            }
                            list.add(info.getUser());
                            index++;
                        }
                        //获取群组成员头像昵称
                        TIMFriendshipManager.getInstance().getUsersProfile(list, false, cb);
                    }
                });

            }
        });
    }

    /**
     * Needs both the user id and the signature; if either is null the caller gets -1 and the SDK
     * is not called. Login runs on the calling thread, not through the handler.
     */
    private void login(final Callback callback) {
        if (mSelfUserID == null || mSelfUserSig == null) {
            if (callback != null) {
                callback.onError(-1, "没有 UserId");
            }
            return;
        }

        Log.i(TAG, "start login: userId = " + mSelfUserID);
        long loginStartTS = System.currentTimeMillis();
        mIMLoginListener = new IMMessageLoginCallback(loginStartTS, callback);

        TIMManager.getInstance().getLoginStatus();

        // The SDK reports through mIMLoginListener, which logs the elapsed time; after
        // unInitialize cleans it, a late result no longer reaches the caller.
        TIMManager.getInstance().login(mSelfUserID, mSelfUserSig, mIMLoginListener);
    }

    /**
     * User id and signature that login passes to the SDK; login refuses to start while either is
     * null.
     */
    private String mSelfUserID;
    private String mSelfUserSig;

    /**
     * Current room group. Join, create (also on error 10025), quit and destroy set it, and every
     * group send and forbiddenWordsGroup read it.
     */
    private String mGroupID;

    // 退出登录
    private void logout(final Callback callback) {
        // Logs out without an SDK callback, so the callback passed in is never called.
        TIMManager.getInstance().logout(null);
    }

    /**
     * Formats once, writes the line to Logcat at error level, then forwards it to the listener's
     * debug log on the main thread. A format whose flags do not fit an argument is caught and only
     * its stack trace is printed; other format exceptions, such as a missing argument, propagate
     * to the caller.
     */
    private void printDebugLog(String format, Object... args) {
        try {
            String line = String.format(format, args);
            Log.e(TAG, line);
            if (mMessageListener != null) {
                mMessageListener.onDebugLog(line);
            }
        } catch (FormatFlagsConversionMismatchException e) {
            e.printStackTrace();
        }
    }

    /**
     * C2C 向与对方的会话导入一条自定义消息
     */
    public int imputeData(String customStr,String IMuserid) {
        // Runs on the calling thread. It builds one message carrying customStr as its custom
        // string, imports it into the local C2C conversation with IMuserid, and returns the SDK's
        // result code unchanged.
        TIMConversation conversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, IMuserid);
        List<TIMMessage> list=new ArrayList<>();
        TIMMessage timMessage=new TIMMessage();
        timMessage.setCustomStr(customStr);
        list.add(timMessage);
        return conversation.importMsg(list);


    }
    /**
     * 修改自己的资料（昵称、头像、等级）
     */
    public void setSelfProfile(final String remarkName, final String url, final String level) {
        // Returns early only when both nickname and avatar are null, so a level alone does not
        // trigger an update. Each non-null value goes into the map under its SDK profile tag, and
        // null values are left out. The result is only logged.
        if (remarkName == null && url ==null){
            return;
        }
        runOnHandlerThread(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> profileMap = new HashMap<String, Object>();
                if (remarkName!=null){
                    profileMap.put("Tag_Profile_IM_Nick", remarkName);
                }
                if (url!=null){
                    profileMap.put("Tag_Profile_IM_Image", url);
                }
                if (level!=null){
                    profileMap.put("Tag_Profile_IM_Level", level);
                }
                TIMFriendshipManager.getInstance().modifySelfProfile(profileMap, new TIMCallBack() {
                    @Override
                    public void onError(int code, String desc) {
                        Log.e(TAG, "modifySelfProfile failed: "+code+" desc"+desc);
                    }

                    @Override
                    public void onSuccess() {
                        Log.e(TAG, "modifySelfProfile success");
                    }
                });
            }
        });
    }

    /**
     * 获取用户
     */
    public void getUserProfile(ArrayList<String> ids,TIMValueCallBack<List<TIMUserProfile>> cb) {
        // Calls the SDK profile lookup directly on the calling thread, with the same false flag
        // that getGroupMembers passes.
        TIMFriendshipManager.getInstance().getUsersProfile(ids, false, cb);
    }

    /**
     * 获取最后一条消息
     */
    public void getLastMessage(final String IMUserName, final TIMConversationType type, final onTMessageCallBack callBack) {
        // Reads the conversation's last message on the main thread; a null result becomes
        // onError(-1), so onSuccess never receives null.
        runOnHandlerThread(new Runnable() {
            @Override
            public void run() {
                TIMConversation conversation = TIMManager.getInstance().getConversation(type, IMUserName);
                TIMMessage timMessage = conversation.getLastMsg();
                if (timMessage==null){
                    if (callBack != null) {
                        callBack.onError(-1, "未查询到信息");
                    }
                }else {
                    if (callBack != null) {
                        callBack.onSuccess(timMessage);
                    }
                }

            }
        });
    }

    /**
     * 获取会话消息
     */
    public void getMessageContent(final String IMUserName, final TIMMessage message, final int count,
                                   final TIMConversationType type,final onMessageCallBack callBack) {
        // Requests count messages anchored at message from the SDK. Every custom element is
        // decoded only to log its msg field, then the unchanged list goes to callBack. Decoding
        // errors are caught per element and do not affect the result.
        runOnHandlerThread(new Runnable() {
            @Override
            public void run() {
                TIMConversation conversation = TIMManager.getInstance().getConversation(type, IMUserName);
                 conversation.getMessage( count, message, new TIMValueCallBack<List<TIMMessage>>() {
                     @Override
                     public void onError(int i, String s) {
                         if (callBack!=null){
                             callBack.onError(i,s);
                         }
                     }

                     @Override
                     public void onSuccess(List<TIMMessage> timMessages) {

                         for (TIMMessage mess : timMessages) {
                             LogUtils.i("message.getSender()="+mess.getSender());
                             LogUtils.i("message.getConversation().getPeer()="+mess.getConversation().getPeer());
                             LogUtils.i("message.getConversation().getDraft()="+mess.getConversation().getDraft());


                             // Only custom elements are decoded; other element types are skipped
                             // with continue.
                             for (int index = 0; index < mess.getElementCount(); index++) {

                                 String content;
                                 if (!(mess.getElement(index) instanceof TIMCustomElem)) {
                                     continue;
                                 }
                                 byte[] userdata = ((TIMCustomElem)mess.getElement(index)).getData();
                                 if (null != userdata && userdata.length != 0) {
                                     content = new String(userdata);
                                     try {
                                         CommonJson<Object> msgJosn = new Gson().fromJson(content, new TypeToken<CommonJson<Object>>() {
                                         }.getType());
                                         // data is round-tripped into CommonMessageInfo, the shape
                                         // sendCommonMessageC2C writes. Other actions simply leave
                                         // msg null, and a missing data field makes the round trip
                                         // throw, which the catch absorbs.
                                         CommonMessageInfo commonMessageInfo = new Gson().fromJson(new Gson().toJson(msgJosn.data), CommonMessageInfo.class);
                                         LogUtils.i("userInfo=" + commonMessageInfo.msg);
                                     } catch (Exception e) {
                                         e.printStackTrace();
                                     }
                                 } else {
                                     printDebugLog("userData == null");
                                     // break leaves only this message's element loop; the
                                     // remaining messages are still scanned.
                                     break;
                                 }
                             }
                         }
                         if (callBack!=null){
                             callBack.onSuccess(timMessages);
                         }
                     }
                 });

            }
        });
    }
    /**
     * 获取会话本地消息
     */
    public void getLocalityMessageList(final String IMUserName, final TIMMessage message, final int count,
                                   final TIMConversationType type, final onMessageCallBack callBack) {
        // Same flow as getMessageContent, but reads from the device's stored messages through
        // getLocalMessage instead of the SDK's getMessage.
        runOnHandlerThread(new Runnable() {
            @Override
            public void run() {
                TIMConversation conversation = TIMManager.getInstance().getConversation(type, IMUserName);
                conversation.getLocalMessage( count, message, new TIMValueCallBack<List<TIMMessage>>() {
                    @Override
                    public void onError(int i, String s) {
                        if (callBack!=null){
                            callBack.onError(i,s);
                        }
                    }
                    @Override
                    public void onSuccess(List<TIMMessage> timMessages) {
                        for (TIMMessage mess : timMessages) {
                            LogUtils.i("message.getSender()="+mess.getSender());
                            LogUtils.i("message.getConversation().getPeer()="+mess.getConversation().getPeer());
                            LogUtils.i("message.getConversation().getDraft()="+mess.getConversation().getDraft());
                            for (int index = 0; index < mess.getElementCount(); index++){
                                String content;
                                if (!(mess.getElement(index) instanceof TIMCustomElem)) {
                                    continue;
                                }
                                byte[] userdata = ((TIMCustomElem)mess.getElement(index)).getData();
                                if (null != userdata && userdata.length != 0) {
                                    content = new String(userdata);
                                    try {
                                        CommonJson<Object> msgJosn = new Gson().fromJson(content, new TypeToken<CommonJson<Object>>() {
                                        }.getType());
                                        CommonMessageInfo commonMessageInfo = new Gson().fromJson(new Gson().toJson(msgJosn.data), CommonMessageInfo.class);
                                        LogUtils.i("userInfo="+commonMessageInfo.msg);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    printDebugLog("userData == null");
                                    break;
                                }
                            }
                        }
                        if (callBack!=null){
                            callBack.onSuccess(timMessages);
                        }
                    }
                });
            }
        });
        runOnHandlerThread(new Runnable() {
            @Override
            public void run() {
                TIMManager.getInstance().getConversation(type, IMUserName);
                new TIMMessage();
            }
        });
    }

    /**
     * Must be called for any incoming message to reach onDisposeMessage. It is undone by
     * onClearLiveMessageListener, which unInitialize does not call.
     */
    public void onAddLiveMessageListener (){
        if (mListener != null) {
            IMMessage.getInstance().addIMEventListener(mListener);
        }
    }
    /**
     * Removes the receive listener from the shared dispatcher; after this, incoming batches no
     * longer reach onDisposeMessage for this instance.
     */
    public void onClearLiveMessageListener (){
        if (mListener != null) {
            IMMessage.getInstance().removeIMEventListener(mListener);
        }
    }

    /**
     * Result of getLastMessage; onError receives -1 when the conversation has no last message.
     */
    public interface onTMessageCallBack {
        public void onSuccess(TIMMessage timMessage);
        public void onError(int i,String desc);
    }
    /**
     * Result of the two history queries; onSuccess gets the list exactly as the SDK returned it,
     * after the logging pass.
     */
    public interface onMessageCallBack {
        public void onSuccess(List<TIMMessage>  timMessage);
        public void onError(int i,String desc);
    }
    /**
     * Result of getConversationList; onSuccess receives only one-to-one conversations.
     */
    public interface onConversationListCallBack {
        public void onSuccess(List<TIMConversation> timMessage);
        public void onError(int i, String desc);
    }

    /**
     *获取单聊会话列表
     */
    public void getConversationList( final onConversationListCallBack callBack) {
        // Fetches nothing directly. It installs a user config whose refresh listener reports C2C
        // conversations each time the SDK calls onRefreshConversation, so callBack may fire
        // several times, or not at all until the SDK refreshes.
        runOnHandlerThread(new Runnable() {
            @Override
            public void run() {
                TIMUserConfig config=new TIMUserConfig();
                config.setRefreshListener(new TIMRefreshListener() {
                    @Override
                    public void onRefresh() {
                       //刷新会话
                        LogUtils.i("正在刷新======>");
                    }
                    @Override
                    public void onRefreshConversation(List<TIMConversation> conversations) {
                        List<TIMConversation> list=new ArrayList<TIMConversation>();
                        //只保留 C2C 会话
                        for (TIMConversation timConversation:conversations){
                            if (timConversation.getType().equals(TIMConversationType.C2C)){
                                list.add(timConversation);
                            }
                        }

                        if (callBack!=null){
                            callBack.onSuccess(list);
                        }
                    }
                });
                TIMManager.getInstance().setUserConfig(config);

            }
        });
    }

    /**
     * Envelope shared by the senders and the parser: action selects the event, client is set to
     * All, User or c2c by the senders, and data holds the payload. The parser reads data as
     * Object, which Gson fills with maps, so each branch serializes it back and parses it into a
     * typed class.
     */
    private static class CommonJson<T> {
        String action;//消息命令，表示是什么操作
        String client; //消息接收端
        T data;//消息内容

    }
    /**
     *@Description 用户进入  退出直播间消息
     **/
    private static final class  UserInfo {
        String faceimg;
        String nickname;
        String userid;
        String level ;
        /**
         * Set only when sendUserInfoMessage is called with action 1; otherwise it stays null and
         * Gson leaves it out of the JSON.
         */
        String watchnum;
    }
    /**
     *@Description 用户聊天消息
     **/
    private static final class   MessageInfo{
        String faceimg;
        String nickname;
        String userid;
        String level ;
        String txt; //  聊天内容
    }
    /**
     *@Description C2C 通用消息
     **/
    private static final class CommonMessageInfo{
        /**
         * Text of a one-to-one common message; this is the only field that the C2C path and the
         * history logging read.
         */
        String msg;
    }

    /**
     *@Description 用户关注消息
     **/
    private static final class  UserFollowInfo {
        String faceimg;
        String nickname;
        String userid;
        String level ;
        /**
         * Follower count as the sender supplied it, passed through as a string without parsing.
         */
        String follownum;
    }
    /**
     *@Description 用户打赏礼物消息
     **/
    private static final class  UserRewardInfo{
        String faceimg;
        String nickname;
        String userid;
        String level ;
        String propid;  //道具ID
        String proptitle;  //道具名称
        String propimg;  //道具图片
        String propnum;  //道具数量
    }

    /**
     *@Description 开启红包消息
     **/
    private static final class  RedBagInfo{
        String faceimg;
        String nickname;
        String userid;
        String level ;
        String hongbaoid;  //场次ID
        String jointype;  //参与类型
        String type;  //红包类型
        String moneytype;  //货币类型
        String startdate;  //开始时间
        String enddate;  //结束时间
        String money;  //红包总额
        String num;  //红包个数
    }
    /**
     *@Description 红包剩余数量信息
     **/
private  static final class RedBagInfoNum{
    /**
     * Spelled userId, unlike userid in the other payloads, so its JSON key differs; the parser
     * does not forward it.
     */
    String userId;
    String faceimg;
    String nickname;
    String level ;
    String hongbaoid;  // 场次ID
    String moneytype;  // 货币类型
    String money;  // 红包总额
    String yunum;  // 剩余红包个数
}

   /**
    *@Description 自定义消息
    **/
    private static final class  ExtensionInfo {
        String faceimg;
        String nickname;
        String userid;
        String level ;
        String adverid;  // 场次ID
        String advertype;  // 广告类型
        String mintime;  // 显示时间
        String moneytype;  // 货币类型
        String money;  // 广告费用
        String startdate;  // 开始时间
        String enddate;  // 结束时间
        String num;  // 次数
    }
    /**
     * Payload of updateGoodsNum; the count travels as a string from sendGoodsNumMessage to
     * onGroupGoodsChange.
     */
    private static final class GroupGoodsNumChange{
        String goodsnum;
    }




}

/*
 * Wraps the Tencent IM SDK setup and routes incoming messages to IMDispenseListener objects held
 * in one static list. initializeIM builds the SDK config and a user config with connection, user
 * status, refresh and read receipt listeners, and adds a global new-message listener. isInitIm
 * then calls TIMManager.init with the config that initializeIM stored, and onLoginIM logs the user
 * in. Each incoming batch is counted by C2C type: a batch with C2C messages reports an unread
 * count and goes to the customer or push callback depending on mMessageType, and a batch with any
 * other type goes to the live callback.
 */
package com.pelbelor.zhanhuolive.roomutil.basicim;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConnListener;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMRefreshListener;
import com.tencent.imsdk.TIMSdkConfig;
import com.tencent.imsdk.TIMUserConfig;
import com.tencent.imsdk.TIMUserStatusListener;
import com.tencent.imsdk.ext.message.TIMMessageReceipt;
import com.tencent.imsdk.ext.message.TIMMessageReceiptListener;
import com.pelbelor.zhanhuolive.ZHLApplication;
import com.pelbelor.zhanhuolive.roomutil.im.customer.C2CChatManager;
import com.pelbelor.zhanhuolive.roomutil.im.customer.ConversationManager;
import com.pelbelor.zhanhuolive.util.LogUtils;
import com.pelbelor.zhanhuolive.util.SoundUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 会话消息
 */
public class IMMessage {//这边接受传递过来的消息，
    private static final String TAG = IMMessage.class.getSimpleName();
    /**
     * Shared instance made on the first getInstance call; the constructor is public, so other
     * instances can exist, but they all share the static listener list.
     */
    private static IMMessage mIMMessage;
    Context mContext;
    /**
     * Chooses where C2C batches go: "CustomerMessage" and "PushMessage" are the only handled
     * values, so the default "C2C" leads only to the unread count and the live dispatch.
     */
    String mMessageType = "C2C";//监听消息类型
    String mInto = "NewsFragment";
    private int mMessageNum = 0;

    /**
     * Time of the last ring in milliseconds, starting at construction time; onNewMessages compares
     * against it.
     */
    private long mDefaults = 0;
    /**
     * Static, so listeners added through any instance receive every dispatch; add skips duplicates
     * and removing null empties the list.
     */
    private static List<IMDispenseListener> sIMEventListeners = new ArrayList<>();//临时存储监听消息的集合

    /**
     * Built by initializeIM and read by isInitIm; stays null until initializeIM gets a non-zero
     * sdkAppId.
     */
    private TIMSdkConfig mTIMSdkConfig;//初始化Im

    public static IMMessage getInstance() {
        if (mIMMessage == null) {
            mIMMessage = new IMMessage();
        }
        return mIMMessage;
    }

    public IMMessage() {
        mDefaults = System.currentTimeMillis();
    }
    /**
     * 设置消息监听类型
     *
     * @param messageType
     */
    public void setMessageType(String messageType) {
        this.mMessageType = messageType;
    }
    /**
     * 获取消息类型
     *
     * @return
     */
    public String getMessageType() {
        return mMessageType;
    }


    /**
     * 初始化IM
     *
     * @param sdkAppId
     * @param callback
     */
    public void initializeIM(int sdkAppId, final onInitIM callback) {
        // An sdkAppId of 0 is rejected before any config is built: the callback gets -1 and
        // nothing is registered with TIMManager.
        if (sdkAppId == 0) {
            LogUtils.i("initializeIM");
            if (null != callback) {
                callback.onError(-1, "参数错误");
            }
            return;
        }
        // The init callback is reused for connection state, so onSuccess comes from onConnected
        // rather than from init, a disconnect reports the SDK's code through onError, and wifi
        // authentication reports -1 with the SDK's text.
        TIMConnListener timConnListener = new TIMConnListener() {
            @Override
            public void onConnected() {
                if (null != callback) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onDisconnected(int i, String s) {
                if (null != callback) {
                    callback.onError(i, s);
                }
            }

            @Override
            public void onWifiNeedAuth(String s) {
                if (null != callback) {
                    callback.onError(-1, s);
                }
            }
        };
        mTIMSdkConfig = new TIMSdkConfig(sdkAppId);
        TIMUserConfig userConfig = new TIMUserConfig();
        userConfig.setConnectionListener(timConnListener);
        userConfig.setUserStatusListener(new TIMUserStatusListener() { //被其他终端踢下线
            @Override
            public void onForceOffline() {
                //被踢下线
                for (IMDispenseListener listener : sIMEventListeners) {
                }
            }

            @Override
            public void onUserSigExpired() {
                //userSig 过期
                for (IMDispenseListener listener : sIMEventListeners) {
                }
            }

        });

        //设置刷新监听
        userConfig.setRefreshListener(new TIMRefreshListener() {//用户刷新监听器
            @Override
            public void onRefresh() {
                Log.i("======>", "====");
                // A full refresh reloads the whole conversation list from TIMManager and hands it
                // only to ConversationManager; the dispatch listeners are not notified here,
                // unlike in onRefreshConversation below.
                List<TIMConversation> conversationList = TIMManager.getInstance().getConversationList();
                ConversationManager.getInstance().onRefreshConversation(conversationList);
            }

            @Override
            public void onRefreshConversation(List<TIMConversation> list) {
                ConversationManager.getInstance().onRefreshConversation(list);
                for (IMDispenseListener listener : sIMEventListeners) {
                    listener.onRefreshConversation(list);
                }
            }
        });
        // Read receipts are enabled so that they reach C2CChatManager through the listener set
        // next.
        userConfig.setReadReceiptEnabled(true);
        userConfig.setMessageReceiptListener(new TIMMessageReceiptListener() {
            @Override
            public void onRecvReceipt(List<TIMMessageReceipt> list) {
                C2CChatManager.getInstance().onReadReport(list);
            }


        });
        // Registered directly on TIMManager rather than through userConfig; mMessageType and the
        // listener list are read when each batch arrives, so changes to them apply from the next
        // batch.
        TIMManager.getInstance().addMessageListener(new TIMMessageListener() {
            @Override
            public boolean onNewMessages(final List<TIMMessage> list) {
                // Listeners receive the whole batch once per batch.
                int c2cNum = 0;
                for (TIMMessage tIMMessage : list) {
                    if (tIMMessage.getConversation().getType() == TIMConversationType.C2C) {
                        c2cNum++;
                    }
                }
                        // Example: two C2C messages and one group message give c2cNum 2, so
                        // listeners get onUnreadMessageNum(2), then the customer or push callback
                        // with all three messages, and, since 2 is less than 3, onLiveMessage with
                        // the same three.
                        if (c2cNum > 0) {  //如果是一对一会话
                            for (IMDispenseListener listener : sIMEventListeners) {//存在监听
                                // Reports the number of C2C messages in the batch.
                                listener.onUnreadMessageNum(c2cNum);
                            }
                            // Any other type dispatches nothing in this branch; the unread count
                            // above has already been sent.
                            if(!TextUtils.isEmpty(mMessageType)){
                                switch (mMessageType){
                                    case "CustomerMessage":
                                        for (IMDispenseListener listener : sIMEventListeners) {//存在监听
                                            listener.onCustomerMessage(list);
                                        }
                                        // The ring and vibration are skipped within 1000 ms of the last
                                        // ring, or of construction; the messages are still dispatched.
                                        if (System.currentTimeMillis() - mDefaults > 1000) {
                                        mDefaults = System.currentTimeMillis();
                                        //发出消息提示铃声
                                        SoundUtils.playNotificationRing(ZHLApplication.getInstance());
                                        //发出消息震动
                                        SoundUtils.playNotificationVibrate(ZHLApplication.getInstance());
                                        }
                                        break;
                                    case "PushMessage"://消息系统监听
                                        for (IMDispenseListener listener : sIMEventListeners) {//存在监听
                                            listener.onPushMessage(list);
                                        }
                                        break;
                                }
                            }
                        }
                        // Any message whose conversation type is not C2C makes this true, so such
                        // a batch goes to onLiveMessage with its C2C messages included.
                        if (c2cNum < list.size()) {//群聊消息
                            for (IMDispenseListener listener : sIMEventListeners) {//存在监听
                                listener.onLiveMessage(list);
                            }
                        }
                // Returning false lets the SDK pass the batch on to other message listeners as
                // well.
                return false;
            }
        });
        TIMManager.getInstance().setUserConfig(userConfig);
    }

    /**
     * Returns the result of TIMManager.init with the config from initializeIM, and keeps the given
     * context in mContext.
     */
    public boolean isInitIm(Context mContext) {
        this.mContext = mContext;
        return TIMManager.getInstance().init(this.mContext, mTIMSdkConfig);
    }

    /**
     * 登录腾讯聊天服务器
     *
     * @param identifier //用户帐号
     * @param userSig    用户签名
     */
    public void onLoginIM(String identifier, String userSig, final OnLoginImCallBack callBack) {
        // callBack must not be null: it receives -1 for an empty account or signature without the
        // server being contacted, and otherwise the SDK's login result unchanged.
        if (TextUtils.isEmpty(identifier) || TextUtils.isEmpty(userSig)) {
            callBack.onLoginError(-1, "登录账号或者密码为空");
            return;
        }
        TIMManager.getInstance().login(
                identifier,
                userSig,
                new TIMCallBack() {
                    @Override
                    public void onError(int code, String desc) {
                        callBack.onLoginError(code, desc);
                    }

                    @Override
                    public void onSuccess() {
                        callBack.onLoginSuccess();
                    }
                });
    }

    /**
     * 聊天登出
     */
    public void loginOutIm() {
        // The logout result is not passed on, and neither outcome changes any state here.
        TIMManager.getInstance().logout(new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
            }

            @Override
            public void onSuccess() {
            }
        });
    }


    /**
     * 添加会话消息监听，消息
     */
    public void addIMEventListener(IMDispenseListener listener) {
        // Null and a listener already in the list (by equals) are ignored, so registering twice
        // still gives one call per dispatch.
        if (null != listener && !sIMEventListeners.contains(listener)) {
            sIMEventListeners.add(listener);
        }

    }

    /**
     * 移除会话监听
     *
     * @param listener
     */
    public void removeIMEventListener(IMDispenseListener listener) {
        // A null argument removes every listener, including those added by other components.
        if (null == listener) {
            sIMEventListeners.clear();
        } else {
            sIMEventListeners.remove(listener);
        }
    }

    /**
     * 初始化IM
     */
    public interface onInitIM {

        /**
         * 初始化成功
         */
        void onSuccess();

        /**
         * 初始化失败
         */
        void onError(int errorCode, String errorMessage);
    }

    private void getMessage() {
    }

    public interface OnLoginImCallBack {
        /**
         * 登录成功
         */
        void onLoginSuccess();

        /**
         * 登录失败
         */
        void onLoginError(int errorCode, String errorMessage);
    }
}

package com.pelbelor.zhanhuolive.roomutil.basicim;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMMessage;

import java.util.List;

/**
 * IM消息分发器监听者
 */
public abstract class IMDispenseListener {

    /**
     * 一对一聊天消息
     */
    public void onCustomerMessage(List<TIMMessage> list) {

    }

    /**
     * 系统消息
     */
    public void onPushMessage(List<TIMMessage> list) {

    }

    /**
     * 获取未读数量
     *
     * @param num
     */
    public void onUnreadMessageNum(long num) {

    }

    /**
     * 直播间消息
     */
    public void onLiveMessage(List<TIMMessage> list) {

    }

    /**
     * 刷新
     */
    public void onRefreshConversation(List<TIMConversation> list) {

    }

}

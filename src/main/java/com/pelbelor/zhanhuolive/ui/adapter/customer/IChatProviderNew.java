/*
 * Declares the message source behind a chat list: it adds, updates and deletes MessageInfo lists,
 * returns the current data, and links the MessageListAdapterNew that shows it.
 */
package com.pelbelor.zhanhuolive.ui.adapter.customer;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.List;

/**
 * 会话界面消息提供者
 */
public interface IChatProviderNew {

    boolean addMessageList(List<MessageInfo> messageInfos,boolean isClearList);
    boolean updateMessageList(List<MessageInfo> messageInfos);

    List<MessageInfo> getDataSource();

    void setAdapter(MessageListAdapterNew mAdapter);

    boolean deleteMessageList(List<MessageInfo> data);
}

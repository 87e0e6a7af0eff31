/*
 * Builds outgoing MessageInfo objects around a new TIMMessage holding one element, and converts IM
 * messages back into MessageInfo for the chat list. Both directions look only at the first element
 * and handle just text and custom types. getDisplayText supplies the text that the list shows for
 * either type.
 */
package com.pelbelor.zhanhuolive.roomutil.im.customer;

import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.nio.charset.StandardCharsets;

/**
 * 客服聊天消息工具：组装要发送的消息，把 IM 消息转成聊天列表的 MessageInfo
 */
public class MessageInfoUtils {

    /**
     * 自定义消息（商品、订单卡片）
     *
     * @param json        卡片 JSON（CustomMessageData）
     * @param description 描述，如 "[商品信息]"
     */
    public static MessageInfo buildCustomMessage(String json, String description) {
        TIMCustomElem elem = new TIMCustomElem();
        // Encodes the JSON as UTF-8 bytes. getDisplayText reads custom text from ext, not from
        // these bytes, so a message built here shows its description.
        elem.setData(json.getBytes(StandardCharsets.UTF_8));
        elem.setDesc(description);
        return buildMessage(elem, MessageInfo.MSG_TYPE_CUSTOM, description);
    }

    /**
     * 文本消息
     */
    public static MessageInfo buildTextMessage(String text) {
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        // The text doubles as extra, matching what getDisplayText returns for a received text
        // message.
        return buildMessage(elem, MessageInfo.MSG_TYPE_TEXT, text);
    }

    private static MessageInfo buildMessage(TIMElem elem, int msgType, String extra) {
        TIMMessage timMessage = new TIMMessage();
        timMessage.addElement(elem);
        MessageInfo info = new MessageInfo();
        info.setTIMMessage(timMessage);
        info.setMsgType(msgType);
        info.setExtra(extra);
        // Always marked as sent by the logged-in user, with a local time in seconds that
        // sendMessage later overwrites with the server's timestamp.
        info.setSelf(true);
        info.setFromUser(TIMManager.getInstance().getLoginUser());
        info.setMsgTime(System.currentTimeMillis() / 1000);
        return info;
    }

    /**
     * 收到的或历史里的 IM 消息 → MessageInfo；只有文本和自定义消息能显示，其它返回 null
     */
    public static MessageInfo toMessageInfo(TIMMessage timMessage) {
        // An empty message has nothing to show and yields null, which the callers skip.
        if (timMessage.getElementCount() == 0) {
            return null;
        }
        // Only element 0 decides the type; any further elements are ignored.
        TIMElem elem = timMessage.getElement(0);
        MessageInfo info = new MessageInfo();
        if (elem.getType() == TIMElemType.Text) {
            info.setMsgType(MessageInfo.MSG_TYPE_TEXT);
        } else if (elem.getType() == TIMElemType.Custom) {
            info.setMsgType(MessageInfo.MSG_TYPE_CUSTOM);
        } else {
            return null;
        }
        info.setExtra(getDisplayText(timMessage));
        info.setTIMMessage(timMessage);
        info.setSelf(timMessage.isSelf());
        info.setFromUser(timMessage.getSender());
        info.setMsgTime(timMessage.timestamp());
        // Read state applies only to own messages; for a received message it is always false.
        info.setPeerRead(timMessage.isSelf() && timMessage.isPeerReaded());
        return info;
    }

    /**
     * 会话列表里显示的消息文字：文本消息的内容，自定义消息的标签（"[商品信息]"）或描述
     */
    public static String getDisplayText(TIMMessage timMessage) {
        if (timMessage.getElementCount() == 0) {
            return "";
        }
        TIMElem elem = timMessage.getElement(0);
        if (elem.getType() == TIMElemType.Text) {
            return ((TIMTextElem) elem).getText();
        }
        if (elem.getType() == TIMElemType.Custom) {
            TIMCustomElem customElem = (TIMCustomElem) elem;
            // Custom display text prefers the ext bytes, then desc, then a fixed label. A card
            // sent with desc "[商品信息]" and no ext shows "[商品信息]".
            if (customElem.getExt() != null && customElem.getExt().length > 0) {
                return new String(customElem.getExt(), StandardCharsets.UTF_8);
            }
            if (customElem.getDesc() != null) {
                return customElem.getDesc();
            }
            return "[自定义消息]";
        }
        return "";
    }
}

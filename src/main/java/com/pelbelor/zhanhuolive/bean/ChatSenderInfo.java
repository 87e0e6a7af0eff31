/*
 * Carries one chat entry: who sent it, the display nickname and the message text, each a String
 * with plain accessors.
 */
package com.pelbelor.zhanhuolive.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape, and changing
 * members makes previously serialized instances unreadable.
 */
public class ChatSenderInfo implements Serializable{

    private String sender;
    private String nickName;
    private String sendContent;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getSendContent() {
        return sendContent;
    }

    public void setSendContent(String sendContent) {
        this.sendContent = sendContent;
    }
}

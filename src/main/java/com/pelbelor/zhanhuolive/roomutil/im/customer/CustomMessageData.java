/*
 * Generic body of a custom IM message: action and client strings plus a typed data payload. It is
 * the JSON shape that MessageInfoUtils.buildCustomMessage expects.
 */
package com.pelbelor.zhanhuolive.roomutil.im.customer;

/**
 * IM 自定义消息: action, client, data
 */
public class CustomMessageData<T> {

    private String action;
    private String client;
    private T data;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getClient() {
        return client;
    }

    public void setClient(String client) {
        this.client = client;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}

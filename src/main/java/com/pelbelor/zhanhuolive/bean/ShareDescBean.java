/*
 * Wraps a single description text string.
 */
package com.pelbelor.zhanhuolive.bean;

/**
 * 分享规则说明
 */
public class ShareDescBean {

    private String desc;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}

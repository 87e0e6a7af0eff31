/*
 * Wraps a single follow string with a getter and a setter and no logic.
 */
package com.pelbelor.zhanhuolive.bean;

public class AttentionAnchorBean {

    private String follow;

    public String getFollow() {
        return follow;
    }

    public void setFollow(String follow) {
        this.follow = follow;
    }
}

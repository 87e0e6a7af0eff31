/*
 * Wraps a single follow value as text, and the bean assigns it no meaning.
 */
package com.pelbelor.zhanhuolive.bean;

public class FollowBean {

    private String follow;

    public String getFollow() {
        return follow;
    }

    public void setFollow(String follow) {
        this.follow = follow;
    }
}

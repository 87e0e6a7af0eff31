/*
 * Carries a single follow string through a getter and setter.
 */
package com.pelbelor.zhanhuolive.bean;

public class GuanZhuBean {
    private String follow  ;

    public String getFollow() {
        return follow;
    }

    public void setFollow(String follow) {
        this.follow = follow;
    }
}

/*
 * Carries unread message counts per category plus a total, each as a String with a plain getter
 * and setter. Nothing here checks that total matches the other three, and callers must parse the
 * strings before doing any arithmetic.
 */
package com.pelbelor.zhanhuolive.bean.news;

public class MessageUnreadNumBean {

    private String expr;
    private String notice;
    private String push;
    private String total;

    public String getExpr() {
        return expr;
    }

    public void setExpr(String expr) {
        this.expr = expr;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public String getPush() {
        return push;
    }

    public void setPush(String push) {
        this.push = push;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}

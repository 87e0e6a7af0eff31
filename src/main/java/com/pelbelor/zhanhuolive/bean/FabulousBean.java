/*
 * Wraps a single count, goodnum, kept as text and never parsed here.
 */
package com.pelbelor.zhanhuolive.bean;

public class FabulousBean {

    private String goodnum;

    public String getGoodnum() {
        return goodnum;
    }

    public void setGoodnum(String goodnum) {
        this.goodnum = goodnum;
    }
}

/*
 * One giftable item: its id, title, price in jifen and picture URL, all kept as strings.
 */
package com.pelbelor.zhanhuolive.bean;

/**
 * 礼物
 */
public class RewardGiftItemBean {

    private String propid;
    private String title;
    /**
     * Any check of whether the user can afford this item, against
     * RewardGiftBean.UserinfoBean.jifen, must parse both strings to numbers first.
     */
    private String jifen;
    private String picurl;

    public String getPropid() {
        return propid;
    }

    public void setPropid(String propid) {
        this.propid = propid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getJifen() {
        return jifen;
    }

    public void setJifen(String jifen) {
        this.jifen = jifen;
    }

    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }
}

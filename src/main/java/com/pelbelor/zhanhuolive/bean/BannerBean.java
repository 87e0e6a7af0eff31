/*
 * One banner or ad slot, with its picture URL, link URL and title, all held as strings with plain
 * getters and setters.
 */
package com.pelbelor.zhanhuolive.bean;

/**
 * 轮播图/广告位
 */
public class BannerBean {

    private String picurl;
    private String linkurl;
    private String title;

    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    public String getLinkurl() {
        return linkurl;
    }

    public void setLinkurl(String linkurl) {
        this.linkurl = linkurl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

/*
 * Holds a mall category entry's name, picture URL and link as strings, null until set.
 */
package com.pelbelor.zhanhuolive.bean;

/**
 * 商城分类入口
 */
public class MallClassBean {

    private String name;
    private String picurl;
    private String link;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}

/*
 * Holds the previous room's name, picture URL and classid as strings, null until set.
 */
package com.pelbelor.zhanhuolive.bean;

/**
 * 创建直播间时回填的上次直播间信息
 */
public class CreateBean {

    private String name;
    private String picurl;
    private String classid;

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

    public String getClassid() {
        return classid;
    }

    public void setClassid(String classid) {
        this.classid = classid;
    }
}

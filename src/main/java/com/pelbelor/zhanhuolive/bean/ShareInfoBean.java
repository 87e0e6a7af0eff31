/*
 * Holds sharing data as ten String fields with a getter and setter each and no logic. It
 * implements Serializable, and since every field is a String, the whole object can pass through
 * Java object serialization.
 */
package com.pelbelor.zhanhuolive.bean;

import java.io.Serializable;

/**
 * Any field added here must itself be serializable; otherwise ObjectOutputStream.writeObject
 * throws NotSerializableException when it reaches that field.
 */
public class ShareInfoBean implements Serializable{

    private String title;
    private String desc;
    private String picurl;
    private String link;
    private String msg;
    /**
     * ewm and ewmurl are two independent Strings; setting one leaves the other as it was.
     */
    private String ewm;
    private String ewmurl;
    private String jifen;
    /**
     * wxminname and wxminpath are stored separately, and no code here requires one to be set when
     * the other is.
     */
    private String wxminname;
    private String wxminpath;

    public String getWxminpath() {
        return wxminpath;
    }

    public void setWxminpath(String wxminpath) {
        this.wxminpath = wxminpath;
    }

    public String getWxminname() {
        return wxminname;
    }

    public void setWxminname(String wxminname) {
        this.wxminname = wxminname;
    }

    public String getJifen() {
        return jifen;
    }

    public void setJifen(String jifen) {
        this.jifen = jifen;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getEwm() {
        return ewm;
    }

    public void setEwm(String ewm) {
        this.ewm = ewm;
    }

    public String getEwmurl() {
        return ewmurl;
    }

    public void setEwmurl(String ewmurl) {
        this.ewmurl = ewmurl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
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

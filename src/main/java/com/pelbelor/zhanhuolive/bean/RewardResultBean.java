/*
 * Holds the outcome of one reward as eight String fields, each with a getter and setter and no
 * logic. jifen, livejifen and userjifen are three separately stored values; none is derived from
 * another here, so a caller needing a number must parse each one.
 */
package com.pelbelor.zhanhuolive.bean;

/**
 * Uses the implicit no-argument constructor, so every field starts null. It has no toString
 * override, so printing shows only Object's class-and-hash form.
 */
public class RewardResultBean {

    private String propid;
    private String title;
    private String picurl;
    private String num;
    private String jifen;
    private String livejifen;
    private String userjifen;
    private String createdate;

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

    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getJifen() {
        return jifen;
    }

    public void setJifen(String jifen) {
        this.jifen = jifen;
    }

    public String getLivejifen() {
        return livejifen;
    }

    public void setLivejifen(String livejifen) {
        this.livejifen = livejifen;
    }

    public String getUserjifen() {
        return userjifen;
    }

    public void setUserjifen(String userjifen) {
        this.userjifen = userjifen;
    }

    public String getCreatedate() {
        return createdate;
    }

    public void setCreatedate(String createdate) {
        this.createdate = createdate;
    }
}

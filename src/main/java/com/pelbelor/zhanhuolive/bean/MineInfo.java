/*
 * Holds one user profile record as a flat set of strings, plus a nested LiveinfoBean and a list of
 * BannerBean entries. It performs no parsing, defaulting or validation. Counters such as waitpay
 * or ticketnum and flags such as islive or bindweixin are plain text, so callers that compare or
 * add them must convert them and handle null. The getters hand back the stored references, so the
 * banner list returned is the same object later readers see.
 */
package com.pelbelor.zhanhuolive.bean;

import java.util.List;

/**
 * Only the implicit no-argument constructor exists, so a new instance has every field null,
 * including liveinfo and usercenterindexad; calling getLiveinfo().getState() on an unpopulated
 * instance throws NullPointerException.
 */
public class MineInfo {

    private String userid;
    private String mobile;
    private String nickname;
    private String facepicurl;
    private String level;
    private String levelname;
    private String levelicon;
    private String acc;
    private String jifen;
    /**
     * paypassword is stored and returned as an ordinary String; this class applies no masking,
     * hashing or clearing, so getPaypassword yields exactly the stored text.
     */
    private String paypassword;
    private String bankname;
    private String bankcode;
    private String bindweixin;
    /**
     * The five wait counters are independent strings; nothing here keeps them consistent with each
     * other or with any total, so each must be set on its own.
     */
    private String waitpay;
    private String waitdelivery;
    private String waitreceive;
    private String waitevaluate;
    private String waitevhou;
    private String ticketnum;
    /**
     * liveinfo and islive are separate fields: setting islive does not touch liveinfo or its
     * livestatus, so the two can disagree unless the code that fills this bean sets both.
     */
    private LiveinfoBean liveinfo;
    private String islive;
    private List<BannerBean> usercenterindexad;
    private String imuserid;
    private String imusersign;
    /**
     * kefushow is text rather than a boolean, so a test against a particular value should call
     * equals on the constant to avoid NullPointerException when the field was never set.
     */
    private String kefushow;
    private String kefuuserid;

    public String getKefushow() {
        return kefushow;
    }

    public void setKefushow(String kefushow) {
        this.kefushow = kefushow;
    }

    public String getKefuuserid() {
        return kefuuserid;
    }

    public void setKefuuserid(String kefuuserid) {
        this.kefuuserid = kefuuserid;
    }

    public String getImuserid() {
        return imuserid;
    }

    public void setImuserid(String imuserid) {
        this.imuserid = imuserid;
    }

    public String getImusersign() {
        return imusersign;
    }

    public void setImusersign(String imusersign) {
        this.imusersign = imusersign;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getFacepicurl() {
        return facepicurl;
    }

    public void setFacepicurl(String facepicurl) {
        this.facepicurl = facepicurl;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getLevelname() {
        return levelname;
    }

    public void setLevelname(String levelname) {
        this.levelname = levelname;
    }

    public String getLevelicon() {
        return levelicon;
    }

    public void setLevelicon(String levelicon) {
        this.levelicon = levelicon;
    }

    public String getAcc() {
        return acc;
    }

    public void setAcc(String acc) {
        this.acc = acc;
    }

    public String getJifen() {
        return jifen;
    }

    public void setJifen(String jifen) {
        this.jifen = jifen;
    }

    public String getPaypassword() {
        return paypassword;
    }

    public void setPaypassword(String paypassword) {
        this.paypassword = paypassword;
    }

    public String getBankname() {
        return bankname;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    public String getBankcode() {
        return bankcode;
    }

    public void setBankcode(String bankcode) {
        this.bankcode = bankcode;
    }

    public String getBindweixin() {
        return bindweixin;
    }

    public void setBindweixin(String bindweixin) {
        this.bindweixin = bindweixin;
    }

    public String getWaitpay() {
        return waitpay;
    }

    public void setWaitpay(String waitpay) {
        this.waitpay = waitpay;
    }

    public String getWaitdelivery() {
        return waitdelivery;
    }

    public void setWaitdelivery(String waitdelivery) {
        this.waitdelivery = waitdelivery;
    }

    public String getWaitreceive() {
        return waitreceive;
    }

    public void setWaitreceive(String waitreceive) {
        this.waitreceive = waitreceive;
    }

    public String getWaitevaluate() {
        return waitevaluate;
    }

    public void setWaitevaluate(String waitevaluate) {
        this.waitevaluate = waitevaluate;
    }

    public String getWaitevhou() {
        return waitevhou;
    }

    public void setWaitevhou(String waitevhou) {
        this.waitevhou = waitevhou;
    }

    public String getTicketnum() {
        return ticketnum;
    }

    public void setTicketnum(String ticketnum) {
        this.ticketnum = ticketnum;
    }

    public LiveinfoBean getLiveinfo() {
        return liveinfo;
    }

    public void setLiveinfo(LiveinfoBean liveinfo) {
        this.liveinfo = liveinfo;
    }

    public String getIslive() {
        return islive;
    }

    public void setIslive(String islive) {
        this.islive = islive;
    }

    public List<BannerBean> getUsercenterindexad() {
        return usercenterindexad;
    }

    public void setUsercenterindexad(List<BannerBean> usercenterindexad) {
        this.usercenterindexad = usercenterindexad;
    }

    /**
     * Static nested, so instances exist independently of any MineInfo; its three strings start
     * null, and no link is enforced between state and livestatus.
     */
    public static class LiveinfoBean {

        private String state;
        private String livestatus;
        private String gotourl;

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getLivestatus() {
            return livestatus;
        }

        public void setLivestatus(String livestatus) {
            this.livestatus = livestatus;
        }

        public String getGotourl() {
            return gotourl;
        }

        public void setGotourl(String gotourl) {
            this.gotourl = gotourl;
        }
    }
}

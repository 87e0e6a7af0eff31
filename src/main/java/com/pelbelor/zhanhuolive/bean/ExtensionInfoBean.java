/*
 * Holds a live room's promotion info as fifteen string fields, serialisable as a whole. The only
 * constructor sets ten of them. userreward, invitereward, receivenum, receivemoney and yunum stay
 * null until their setters run.
 */
package com.pelbelor.zhanhuolive.bean;

import java.io.Serializable;

/**
 * 直播间推广信息
 */
public class ExtensionInfoBean implements Serializable {

    private String adverid;
    private String advertype;
    /**
     * Kept as a string, and nothing here parses it.
     */
    private String mintime;
    private String moneytype;
    private String startdate;
    private String enddate;
    /**
     * num and money are strings; callers parse them before doing any arithmetic.
     */
    private String num;
    private String money;
    /**
     * The five fields from here to yunum are not set by the constructor.
     */
    private String userreward;
    private String invitereward;
    private String receivenum;
    private String receivemoney;
    private String yunum;
    /**
     * A separate field from mystatus, which is set only by the constructor.
     */
    private String status;
    private String mystatus;

    /**
     * Parameter order differs from field order: advertype comes first, adverid ninth and mystatus
     * last. All are Strings, so misplaced arguments still compile.
     */
    public ExtensionInfoBean(String advertype, String mintime, String moneytype, String startdate, String enddate, String num, String money, String status, String adverid, String mystatus) {
        this.advertype = advertype;
        this.mintime = mintime;
        this.moneytype = moneytype;
        this.startdate = startdate;
        this.enddate = enddate;
        this.num = num;
        this.money = money;
        this.status = status;
        this.adverid = adverid;
        this.mystatus = mystatus;
    }

    public String getAdverid() {
        return adverid;
    }

    public void setAdverid(String adverid) {
        this.adverid = adverid;
    }

    public String getAdvertype() {
        return advertype;
    }

    public void setAdvertype(String advertype) {
        this.advertype = advertype;
    }

    public String getMintime() {
        return mintime;
    }

    public void setMintime(String mintime) {
        this.mintime = mintime;
    }

    public String getMoneytype() {
        return moneytype;
    }

    public void setMoneytype(String moneytype) {
        this.moneytype = moneytype;
    }

    public String getStartdate() {
        return startdate;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }

    public String getEnddate() {
        return enddate;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getUserreward() {
        return userreward;
    }

    public void setUserreward(String userreward) {
        this.userreward = userreward;
    }

    public String getInvitereward() {
        return invitereward;
    }

    public void setInvitereward(String invitereward) {
        this.invitereward = invitereward;
    }

    public String getReceivenum() {
        return receivenum;
    }

    public void setReceivenum(String receivenum) {
        this.receivenum = receivenum;
    }

    public String getReceivemoney() {
        return receivemoney;
    }

    public void setReceivemoney(String receivemoney) {
        this.receivemoney = receivemoney;
    }

    public String getYunum() {
        return yunum;
    }

    public void setYunum(String yunum) {
        this.yunum = yunum;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}

/*
 * Holds one red bag record as fourteen String fields with getters and setters, created through a
 * single ten-argument constructor. The constructor fills ten fields and leaves minpaydate,
 * maxrank, receivenum and mymoney null until their setters run. toString prints all fourteen in
 * declaration order as a readable dump of the record.
 */
package com.pelbelor.zhanhuolive.bean;

/**
 * Declaring a constructor removes the implicit no-argument one, so every creation must supply all
 * ten constructor values, even if some are null.
 */
public class RedBagInfoBean {

    private String hongbaoid; //红包记录id
    private String jointype; //参与方式
    private String minpaydate;
    private String maxrank;
    private String type; //类型
    private String moneytype; //红包类型(moneytype)
    private String startdate; //开始时间
    private String enddate; //结束时间
    private String num;
    /**
     * num and receivenum are stored independently; nothing here checks that receivenum stays
     * within num.
     */
    private String receivenum;
    private String status; //状态
    /**
     * mystatus comes in through the constructor, but mymoney does not; it remains null unless
     * setMymoney is called.
     */
    private String mystatus;
    private String mymoney;
    private String money;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    /**
     * All parameters are Strings in the order hongbaoid, jointype, type, moneytype, startdate,
     * enddate, num, status, mystatus, money. Swapping two of them, such as startdate and enddate,
     * still compiles but stores the values in the wrong fields.
     */
    public RedBagInfoBean(String hongbaoid, String jointype, String type, String moneytype, String startdate, String enddate, String num, String status, String mystatus, String money) {
        this.hongbaoid = hongbaoid;
        this.jointype = jointype;
        this.type = type;
        this.moneytype = moneytype;
        this.startdate = startdate;
        this.enddate = enddate;
        this.num = num;
        this.status = status;
        this.mystatus = mystatus;
        this.money = money;
    }

    public String getHongbaoid() {
        return hongbaoid;
    }

    public void setHongbaoid(String hongbaoid) {
        this.hongbaoid = hongbaoid;
    }

    public String getJointype() {
        return jointype;
    }

    public void setJointype(String jointype) {
        this.jointype = jointype;
    }

    public String getMinpaydate() {
        return minpaydate;
    }

    public void setMinpaydate(String minpaydate) {
        this.minpaydate = minpaydate;
    }

    public String getMaxrank() {
        return maxrank;
    }

    public void setMaxrank(String maxrank) {
        this.maxrank = maxrank;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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

    public String getReceivenum() {
        return receivenum;
    }

    public void setReceivenum(String receivenum) {
        this.receivenum = receivenum;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMystatus() {
        return mystatus;
    }

    public void setMystatus(String mystatus) {
        this.mystatus = mystatus;
    }

    public String getMymoney() {
        return mymoney;
    }

    public void setMymoney(String mymoney) {
        this.mymoney = mymoney;
    }

    @Override
    public String toString() {
        // Wraps each value in single quotes, and string concatenation renders null as the text
        // null. For example, hongbaoid "8" with mymoney unset prints hongbaoid='8' and later
        // mymoney='null'.
        return "RedBagInfoBean{" +
            "hongbaoid='" + hongbaoid + '\'' +
            ", jointype='" + jointype + '\'' +
            ", minpaydate='" + minpaydate + '\'' +
            ", maxrank='" + maxrank + '\'' +
            ", type='" + type + '\'' +
            ", moneytype='" + moneytype + '\'' +
            ", startdate='" + startdate + '\'' +
            ", enddate='" + enddate + '\'' +
            ", num='" + num + '\'' +
            ", receivenum='" + receivenum + '\'' +
            ", status='" + status + '\'' +
            ", mystatus='" + mystatus + '\'' +
            ", mymoney='" + mymoney + '\'' +
            ", money='" + money + '\'' +
            '}';
    }
}

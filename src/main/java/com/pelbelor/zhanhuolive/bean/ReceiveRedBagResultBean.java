/*
 * Holds the outcome of one red-bag grab as five strings: a status, a remaining value, the bag id,
 * the money type and the amount.
 */
package com.pelbelor.zhanhuolive.bean;

/**
 * 抢红包结果
 */
public class ReceiveRedBagResultBean {

    /**
     * A raw string, so callers branch on it with equals against the expected values, not with a
     * numeric comparison or ==.
     */
    private String status;
    private String yunum;
    /**
     * Identifies the bag the result belongs to, which lets a caller match this result to the bag
     * it asked for.
     */
    private String hongbaoid;
    private String moneytype;
    private String money;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getYunum() {
        return yunum;
    }

    public void setYunum(String yunum) {
        this.yunum = yunum;
    }

    public String getHongbaoid() {
        return hongbaoid;
    }

    public void setHongbaoid(String hongbaoid) {
        this.hongbaoid = hongbaoid;
    }

    public String getMoneytype() {
        return moneytype;
    }

    public void setMoneytype(String moneytype) {
        this.moneytype = moneytype;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}

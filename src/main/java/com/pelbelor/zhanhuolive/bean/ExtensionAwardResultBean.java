/*
 * Holds the status, money and moneytype of a reward claim as strings, with no parsing or checks.
 */
package com.pelbelor.zhanhuolive.bean;

/**
 * 推广奖励领取结果
 */
public class ExtensionAwardResultBean {

    private String status;
    private String money;
    private String moneytype;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getMoneytype() {
        return moneytype;
    }

    public void setMoneytype(String moneytype) {
        this.moneytype = moneytype;
    }
}

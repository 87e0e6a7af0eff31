/*
 * Holds the acc and jifen balances as strings, null until set, with no parsing.
 */
package com.pelbelor.zhanhuolive.bean;

/**
 * 账户余额(现金/星钻)
 */
public class FinancialBalanceBean {

    private String acc;
    private String jifen;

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
}

/*
 * Carries a sign-in state made of the isnow text, an int signindex that reads 0 when never set,
 * and a list of JifenBean entries that stays null until setList is called.
 */
package com.pelbelor.zhanhuolive.bean;

import java.util.List;

public class SignInBean {
    private String isnow;
    private int signindex;
    private List<JifenBean> list;

    public String getIsnow() {
        return isnow;
    }

    public void setIsnow(String isnow) {
        this.isnow = isnow;
    }

    public int getSignindex() {
        return signindex;
    }

    public void setSignindex(int signindex) {
        this.signindex = signindex;
    }

    public List<JifenBean> getList() {
        return list;
    }

    public void setList(List<JifenBean> list) {
        this.list = list;
    }
}

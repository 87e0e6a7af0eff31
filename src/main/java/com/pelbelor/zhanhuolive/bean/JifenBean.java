/*
 * Holds two independent strings, jifen and leveljifen. Setting one never changes the other.
 */
package com.pelbelor.zhanhuolive.bean;

public class JifenBean {
    private String jifen;
    private String leveljifen;

    public String getJifen() {
        return jifen;
    }

    public void setJifen(String jifen) {
        this.jifen = jifen;
    }

    public String getLeveljifen() {
        return leveljifen;
    }

    public void setLeveljifen(String leveljifen) {
        this.leveljifen = leveljifen;
    }
}

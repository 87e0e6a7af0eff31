/*
 * Holds a task result as four Strings, status, jifen, leveljifen and msg, each null until set. The
 * point values are text, so any sum or comparison needs parsing first, and Integer.parseInt on a
 * null value throws NumberFormatException.
 */
package com.pelbelor.zhanhuolive.bean;

public class SysTaskResultBean {
    private String status;
    private String jifen;
    private String leveljifen;
    private String msg;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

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

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}

/*
 * Holds a socket reply carrying only an int return code, which defaults to 0 until set.
 */
package com.pelbelor.zhanhuolive.bean;

/**
 * 网络延时返回 (order 5)
 */
public class SocketGetTimeBean {

    private int retcode;

    public int getRetcode() {
        return retcode;
    }

    public void setRetcode(int retcode) {
        this.retcode = retcode;
    }
}

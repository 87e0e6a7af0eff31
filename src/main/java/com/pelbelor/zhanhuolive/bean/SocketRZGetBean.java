/*
 * Holds the socket auth reply as one int result, which defaults to 0 until set.
 */
package com.pelbelor.zhanhuolive.bean;

/**
 * 认证返回 (order 1)
 */
public class SocketRZGetBean {

    private int authres;

    public int getAuthres() {
        return authres;
    }

    public void setAuthres(int authres) {
        this.authres = authres;
    }
}

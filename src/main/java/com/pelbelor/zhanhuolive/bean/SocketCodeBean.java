/*
 * Wraps a single socketcode String with a getter and a setter; the value stays null until it is
 * set.
 */
package com.pelbelor.zhanhuolive.bean;

public class SocketCodeBean {

    /**
     * socketcode : 8888442
     */

    private String socketcode;

    public String getSocketcode() {
        return socketcode;
    }

    public void setSocketcode(String socketcode) {
        this.socketcode = socketcode;
    }
}

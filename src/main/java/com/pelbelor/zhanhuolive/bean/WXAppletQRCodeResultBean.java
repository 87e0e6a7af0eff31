/*
 * Wraps one image string for a mini-program code.
 */
package com.pelbelor.zhanhuolive.bean;

/**
 * 微信小程序码
 */
public class WXAppletQRCodeResultBean {

    private String image;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}

/*
 * Stores a name and a value set once in the constructor. The class has no setters, so neither can
 * be changed through it afterwards.
 */
package com.pelbelor.zhanhuolive.bean;

/**
 * 微信支付签名参数
 */
public class NameValuePair {

    private String name;
    private String value;

    public NameValuePair(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}

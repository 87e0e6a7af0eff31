/*
 * Wraps every response as a code, a message and a payload whose type T is chosen by the caller.
 * The class is Serializable, so the payload must also be serializable at run time for writeObject
 * to succeed.
 */
package com.pelbelor.zhanhuolive.bean.base;

import java.io.Serializable;

/**
 * 接口返回外层: code "1" 成功
 */
public class MainBean<T> implements Serializable {

    /**
     * The code is a String, so it must be checked with equals against the expected value. Using ==
     * compares references and can fail even when the text matches.
     */
    private String code;
    private String msg;
    /**
     * Null until set, for example when a response carries only a code and a message.
     */
    private T data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}

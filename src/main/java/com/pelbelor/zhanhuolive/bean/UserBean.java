/*
 * Holds the logged-in user as six strings: id, user code, token, nickname, avatar URL and a pay
 * password value. WxBean embeds this type as its userdata.
 */
package com.pelbelor.zhanhuolive.bean;

/**
 * 登录用户
 */
public class UserBean {

    /**
     * A String here, while the socket beans hold userid as an int, so this value must be parsed
     * with Integer.parseInt before filling them.
     */
    private String userid;
    private String usercode;
    /**
     * The token string, stored and returned unchanged. Nothing here checks whether it has expired
     * or is empty.
     */
    private String usertoken;
    private String nickname;
    private String facepicurl;
    /**
     * Held as an ordinary String like the other fields, with the same plain getter and setter.
     */
    private String paypassword;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUsercode() {
        return usercode;
    }

    public void setUsercode(String usercode) {
        this.usercode = usercode;
    }

    public String getUsertoken() {
        return usertoken;
    }

    public void setUsertoken(String usertoken) {
        this.usertoken = usertoken;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getFacepicurl() {
        return facepicurl;
    }

    public void setFacepicurl(String facepicurl) {
        this.facepicurl = facepicurl;
    }

    public String getPaypassword() {
        return paypassword;
    }

    public void setPaypassword(String paypassword) {
        this.paypassword = paypassword;
    }
}

/*
 * Holds a WeChat login reply: a status string and, when set, the user data as a UserBean.
 */
package com.pelbelor.zhanhuolive.bean.live;

import com.pelbelor.zhanhuolive.bean.UserBean;

/**
 * 微信登录绑定状态
 */
public class WxBean {

    private String status;
    /**
     * Reuses UserBean, so the same getters apply. It is null until set, for example when only a
     * status is present.
     */
    private UserBean userdata;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public UserBean getUserdata() {
        return userdata;
    }

    public void setUserdata(UserBean userdata) {
        this.userdata = userdata;
    }
}

/*
 * Mixes fixed constants with mutable public static fields that act as shared app-wide state, such
 * as the WeChat API handle, a payment amount and order and payment ids.
 */
package com.pelbelor.zhanhuolive.common;

import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * 一些常用的常量
 */
public class Constants {
    /**
     * Null until some code assigns it, so every reader must handle the unset case. It is a plain
     * static field with no synchronization.
     */
    public static IWXAPI wx_api;
    public static String shopordersurl;
    public static final String MiYao = "YOUR_THIRD_PARTY_LOGIN_KEY";//三方登录秘钥
    /**
     * WX_LOGIN and ZHIPASS are distinct selectors. SETNAME and SETPHONE are 0 and 1, which
     * overlaps WX_LOGIN's value of 1, so the two groups cannot be told apart within one switch.
     */
    public static final int WX_LOGIN = 1;
    public static final int ZHIPASS = 3;

    public static final String SHARE_TAG = "zh_share_tag";

    public static final int SETNAME = 0;//昵称
    public static final int SETPHONE = 1;//电话
    // 微信支付金额
    public static String moeny = "";

    /**
     * Persists for the life of the process until reassigned, and every reader sees the last write.
     */
    public static boolean isLocalLife = false;

    public static String orderId = "";

    public static String payID = "";

    //添加地址返回码
    public static final int Request_Add_Address = 104;
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    public static final String APP_SECRET = "YOUR_WECHAT_APP_SECRET";


}

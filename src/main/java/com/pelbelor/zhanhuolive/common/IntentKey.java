/*
 * Holds string keys that sender and receiver share to pass a goods id, room id, sharer id, live id
 * and the logout flag.
 */
package com.pelbelor.zhanhuolive.common;

public class IntentKey {
    //商品id
    public static final String GOODS_ID = "goodsid";
    // 直播间id
    public static final String LIVE_ROOM_ID = "liveroomid";
    // 分享id
    public static final String SHARE_USER_ID = "shareuserid";
    //正在直播列表点击传id
    public static final String LIVE_ID = "liveid";
    //是否需要退出登录
    public static final String IS_LOGIN_OUT = "isLoginOut";


}

package com.pelbelor.zhanhuolive.util;

import android.text.TextUtils;

/**
 * Logged in while a user id is stored.
 */
public class UserStatusUtil {

    public static boolean isLogin() {
        return !TextUtils.isEmpty(SpUserUtil.getInstance().getUserId());
    }
}

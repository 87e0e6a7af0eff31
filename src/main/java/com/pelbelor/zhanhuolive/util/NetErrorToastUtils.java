/*
 * Turns any network failure into a short toast, using the message that NetResultExceptionUtil
 * derives from the Throwable.
 */
package com.pelbelor.zhanhuolive.util;

import android.content.Context;

import com.pelbelor.zhanhuolive.net.exception.NetResultExceptionUtil;

/**
 * 网络请求出错时弹出错误信息
 */
public class NetErrorToastUtils {

    public static void onErrorToast(Context context, Throwable e) {
        ToastUtil.showToast(context, NetResultExceptionUtil.getResultException(e).getErrMsg());
    }
}

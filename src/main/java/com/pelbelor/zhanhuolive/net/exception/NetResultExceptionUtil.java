/*
 * Maps any request Throwable to a ResultException with a message that can be shown. Checks run in
 * order, the first match wins, and unmatched types fall through to code "-1".
 */
package com.pelbelor.zhanhuolive.net.exception;

import com.google.gson.JsonParseException;

import java.io.IOException;

import retrofit2.HttpException;

/**
 * Turns any request error into a ResultException whose message can be shown to the user.
 */
public class NetResultExceptionUtil {

    public static ResultException getResultException(Throwable e) {
        if (e instanceof ResultException) {
            return (ResultException) e;
        }
        if (e instanceof HttpException) {
            // The HTTP status becomes the error code, so a 500 response gives code "500".
            return new ResultException(String.valueOf(((HttpException) e).code()), "服务器异常，请稍后重试");
        }
        if (e instanceof JsonParseException) {
            return new ResultException("-1", "数据解析错误");
        }
        if (e instanceof IOException) {
            return new ResultException("-1", "网络连接失败，请检查网络");
        }
        return new ResultException("-1", "未知错误");
    }
}

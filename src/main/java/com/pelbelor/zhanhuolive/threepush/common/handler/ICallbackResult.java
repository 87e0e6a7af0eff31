/*
 * Generic callback that delivers an integer result code together with a result value of type R.
 */
package com.pelbelor.zhanhuolive.threepush.common.handler;

public interface ICallbackResult<R> {
    void onResult(int rst, R result);
}

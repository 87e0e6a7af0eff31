/*
 * Callback type that adds nothing to ICallbackCode, so it receives only an integer result through
 * onResult.
 */
package com.pelbelor.zhanhuolive.threepush.common.handler;

public interface CheckUpdateHandler extends ICallbackCode {

}

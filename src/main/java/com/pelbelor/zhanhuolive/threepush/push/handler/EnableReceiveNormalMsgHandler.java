/*
 * Adds no methods to ICallbackCode; implementers receive just an integer result code through
 * onResult.
 */
package com.pelbelor.zhanhuolive.threepush.push.handler;

import com.pelbelor.zhanhuolive.threepush.common.handler.ICallbackCode;

public interface EnableReceiveNormalMsgHandler extends ICallbackCode {
}

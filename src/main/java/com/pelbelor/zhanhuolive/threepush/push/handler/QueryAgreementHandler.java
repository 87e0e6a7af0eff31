/*
 * Adds no members, so implementers are notified only with the integer result code from
 * ICallbackCode.
 */
package com.pelbelor.zhanhuolive.threepush.push.handler;

import com.pelbelor.zhanhuolive.threepush.common.handler.ICallbackCode;

public interface QueryAgreementHandler extends ICallbackCode {
}

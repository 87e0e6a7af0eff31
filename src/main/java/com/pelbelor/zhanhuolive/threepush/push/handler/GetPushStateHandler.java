/*
 * Marker extension of ICallbackCode whose whole contract is the integer passed to onResult.
 */
package com.pelbelor.zhanhuolive.threepush.push.handler;

import com.pelbelor.zhanhuolive.threepush.common.handler.ICallbackCode;

public interface GetPushStateHandler extends ICallbackCode {
}

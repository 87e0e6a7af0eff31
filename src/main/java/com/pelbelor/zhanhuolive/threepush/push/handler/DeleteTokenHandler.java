/*
 * Marker callback that adds no methods, so its only output is the integer passed to the inherited
 * onResult.
 */
package com.pelbelor.zhanhuolive.threepush.push.handler;

import com.pelbelor.zhanhuolive.threepush.common.handler.ICallbackCode;

public interface DeleteTokenHandler extends ICallbackCode {
}

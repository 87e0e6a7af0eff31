package com.pelbelor.zhanhuolive.threepush.push.handler;

import com.pelbelor.zhanhuolive.threepush.common.handler.ICallbackCode;

/**
 * 获取token
 */
public interface GetTokenHandler extends ICallbackCode {
}

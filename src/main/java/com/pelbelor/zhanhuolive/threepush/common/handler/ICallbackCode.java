/*
 * Base callback whose onResult delivers only an integer result code; several handler interfaces
 * here extend it unchanged.
 */
package com.pelbelor.zhanhuolive.threepush.common.handler;

public interface ICallbackCode {
    void onResult(int rst);
}

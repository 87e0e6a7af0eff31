/*
 * Callback that reports the outcome of a connection as a single integer passed to onConnect.
 */
package com.pelbelor.zhanhuolive.threepush.common.handler;

public interface ConnectHandler {
    void onConnect(int rst);
}

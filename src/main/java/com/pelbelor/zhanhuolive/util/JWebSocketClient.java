/*
 * Wraps the Java-WebSocket client for the auction socket. Each callback here only logs, so
 * subclasses or anonymous overrides supply the real message and close handling.
 */
package com.pelbelor.zhanhuolive.util;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

import java.net.URI;

/**
 * 竞拍 websocket 客户端；使用处按需重写 onMessage / onClose
 */
public class JWebSocketClient extends WebSocketClient {

    /**
     * Construction does not open the socket; connect() from WebSocketClient must be called
     * afterwards.
     */
    public JWebSocketClient(URI serverUri) {
        super(serverUri);
    }

    @Override
    public void onOpen(ServerHandshake handshake) {
        LogUtils.i("JWebSocketClient", "onOpen");
    }

    @Override
    public void onMessage(String message) {
        LogUtils.i("JWebSocketClient", "onMessage " + message);
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        LogUtils.i("JWebSocketClient", "onClose " + code + " " + reason + " remote=" + remote);
    }

    @Override
    public void onError(Exception ex) {
        // Errors go to the shared app log tag, while the other callbacks use their own
        // "JWebSocketClient" tag.
        LogUtils.e("JWebSocketClient onError " + ex);
    }
}

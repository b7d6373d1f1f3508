/*
 * Every method has an empty body, so a subclass overrides only what it needs. SocketClient
 * forwards OkHttp's events here and calls onReconnecting itself from scheduleReconnect().
 */
package cn.com.eldaria.hotbit.util.webSocket;

import okhttp3.Response;
import okio.ByteString;

/**
 * Callbacks of the spot socket (SocketClient), without the WebSocket argument of OkHttp's
 * listener; onReconnecting runs before each scheduled reconnect.
 */
public abstract class WebSocketListener2 {
    public void onOpen(Response response) {
    }

    public void onMessage(String text) {
    }

    public void onBinaryMessage(ByteString byteMessage) {
    }

    public void onClosing(int code, String reason) {
    }

    /**
     * Not called for a socket that reconnect() has already replaced; the same holds for onFailure.
     */
    public void onClosed(int code, String reason) {
    }

    public void onFailure(Throwable t, Response response) {
    }

    public void onReconnecting() {
    }
}

/*
 * Contract for a message socket that is started, checked, fed messages and destroyed, with its
 * integer status codes.
 */
package cn.com.eldaria.hotbit.websocket;

import cn.com.eldaria.hotbit.model.SocketBean;

interface SocketClient {

    int STATUS_CONNECTING = 1;
    int STATUS_CONNECTED = 2;
    int STATUS_DISCONNECTED = -1;
    int STATUS_RECONNECT = 0;


    SocketClient start();

    boolean isConnected();

    boolean send(SocketBean bean);

    void destroy();

    boolean sendMessage(String message);
}

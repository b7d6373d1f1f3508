/*
 * Contract for one WebSocket connection: reconnect and disconnect drive its life cycle, the send
 * methods push a SocketBean, raw text or a binary frame and report a boolean result, and a numeric
 * status can be read, set and checked alongside the underlying OkHttp WebSocket.
 */
package cn.com.eldaria.hotbit.util.webSocket;

import okio.ByteString;

import cn.com.eldaria.hotbit.model.SocketBean;

import okhttp3.WebSocket;

interface WsConnection {
    /**
     * 建立连接
     */
    void reconnect();

    /**
     * 取消
     */
    void disconnect();

    /**
     * 发送消息
     */
    boolean send(SocketBean socketBean);

    boolean sendText(String data);

    /**
     * 发送二进制消息
     */
    boolean sendBytes(ByteString byteMessage);

    /**
     * 连接状态
     */
    boolean isConnected();

    /**
     * 获取连接状态
     */
    int getStatus();

    /**
     * 设置连接状态
     */
    void setStatus(int status);


    /**
     * 获取WebSocket
     */
    WebSocket getSocket();
}

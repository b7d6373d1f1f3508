/*
 * Contract for a long-lived socket session: connect, send text or a SocketBean, check the
 * connection, close.
 */
package cn.com.eldaria.hotbit.websocket2;

import cn.com.eldaria.hotbit.model.SocketBean;

/**
 * 长连接能力的抽象接口。
 */
interface SocketSession {
    SocketSession connect();
    boolean sendBean(SocketBean bean);
    boolean sendMessage(String msg);
    boolean isConnected();
    void close();
}

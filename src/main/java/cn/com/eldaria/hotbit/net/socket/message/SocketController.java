/*
 * Contract for a long-lived socket connection: connect, check the connection, send text,
 * SocketBean or MelodySocketBean, and close.
 */
package cn.com.eldaria.hotbit.net.socket.message;

import cn.com.eldaria.hotbit.model.MelodySocketBean;
import cn.com.eldaria.hotbit.model.SocketBean;

/**
 * 长连接能力的抽象接口。
 */
interface SocketController {
    SocketController connect();
    boolean isConnected();
    boolean sendBean(SocketBean bean);
    boolean sendMessage(String msg);
    boolean sendMelodyBean(MelodySocketBean bean);
    void close();
}

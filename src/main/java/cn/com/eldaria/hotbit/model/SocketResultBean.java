/*
 * Read-only view of an incoming frame, used to route it. A push has method set and leaves id at 0.
 * A reply has the id of the SocketBean that was sent, and error stays null when the request
 * succeeded.
 */
package cn.com.eldaria.hotbit.model;

import cn.com.eldaria.hotbit.android.bean.socket.ErrorMessage;

/**
 * Reply or push read from the spot and ETF sockets: replies carry the request id (and error when
 * it failed), pushes carry the method name.
 */
public class SocketResultBean {
    private String method;
    private int id;
    private ErrorMessage error;

    public String getMethod() {
        return method;
    }

    public int getId() {
        return id;
    }

    public ErrorMessage getError() {
        return error;
    }
}

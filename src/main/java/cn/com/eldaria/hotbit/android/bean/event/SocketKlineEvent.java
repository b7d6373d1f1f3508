/*
 * Immutable holder of an int code and optional raw JSON text, both fixed at construction. The
 * one-argument constructor leaves msg null for events that carry no body.
 */
package cn.com.eldaria.hotbit.android.bean.event;

/**
 * Posted by the sockets: type is the request id or the push method's event code, msg the raw JSON text.
 */
public class SocketKlineEvent {
    private int type;
    private String msg;

    public SocketKlineEvent(int type) {
        this.type = type;
    }

    public SocketKlineEvent(int type, String msg) {
        this.type = type;
        this.msg = msg;
    }

    public int getType() {
        return type;
    }

    public String getMsg() {
        return msg;
    }
}

/*
 * Immutable pair of an int code and optional raw text, set once in a constructor. With the
 * one-argument constructor msg stays null, so parsers must check it.
 */
package cn.com.eldaria.hotbit.android.bean.event;

/**
 * Posted by the sockets: type is the request id or the push method's event code, msg the raw JSON text.
 */
public class SocketEvent {
    private int type;
    private String msg;

    public SocketEvent(int type) {
        this.type = type;
    }

    public SocketEvent(int type, String msg) {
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

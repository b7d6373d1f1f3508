/*
 * Immutable pair of an int code and optional raw text, set once at construction. The one-argument
 * form leaves msg null, so receivers check it before parsing.
 */
package cn.com.eldaria.hotbit.android.bean.event.etf;

/**
 * Posted by the ETF socket: type is the request id or the push method's event code, msg the raw JSON text.
 */
public class ETFMessageEvent {
    private int type;
    private String msg;

    public ETFMessageEvent(int type) {
        this.type = type;
    }

    public ETFMessageEvent(int type, String msg) {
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

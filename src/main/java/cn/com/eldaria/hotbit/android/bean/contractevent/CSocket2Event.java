/*
 * Immutable pair of a table code and raw text, set at construction. Built with the one-argument
 * constructor, getMsg returns null, so handlers that parse msg need a null check.
 */
package cn.com.eldaria.hotbit.android.bean.contractevent;

/**
 * Posted by the contract socket: type is the table code, msg the raw JSON text.
 */
public class CSocket2Event {
    private int type;
    private String msg;

    public CSocket2Event(int type) {
        this.type = type;
    }

    public CSocket2Event(int type, String msg) {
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

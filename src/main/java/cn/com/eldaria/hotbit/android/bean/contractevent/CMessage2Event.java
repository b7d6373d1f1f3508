/*
 * Immutable event holding a type code and optional text, both fixed at construction. The
 * one-argument constructor leaves msg null, so getMsg is null for events built without text.
 */
package cn.com.eldaria.hotbit.android.bean.contractevent;

/**
 * Contract state change (1001 derive flag changed, 1003 socket state, 3001 contract switched:
 * msg is the new contract code).
 */
public class CMessage2Event {
    private int type;
    private String msg;

    public CMessage2Event(int type) {
        this.type = type;
    }

    public CMessage2Event(int type, String msg) {
        this.type = type;
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    public int getType() {
        return type;
    }
}

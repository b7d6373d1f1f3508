/*
 * Wraps one message string for order trade updates, set once in the constructor with no setter.
 */
package cn.com.eldaria.hotbit.android.bean.contractevent;

public class COrderTradeEvent {

    private String msg;
    public COrderTradeEvent(String msg){
        this.msg=msg;
    }

    public String getMsg() {
        return msg;
    }
}

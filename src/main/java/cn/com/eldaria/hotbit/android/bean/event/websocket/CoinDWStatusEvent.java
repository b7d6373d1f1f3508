/*
 * Wraps one message string, fixed at construction and returned unchanged, possibly null.
 */
package cn.com.eldaria.hotbit.android.bean.event.websocket;

public class CoinDWStatusEvent {
    private String msg;
    public CoinDWStatusEvent(String msg){
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}

/*
 * Same shape as CoinDWStatusEvent: a single message string, set in the constructor and returned
 * unchanged.
 */
package cn.com.eldaria.hotbit.android.bean.event.websocket;

/**
 * 移动端Web3钱包充币开关
 */
public class CoinWeb3DStatusEvent {
    private String msg;
    public CoinWeb3DStatusEvent(String msg){
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}

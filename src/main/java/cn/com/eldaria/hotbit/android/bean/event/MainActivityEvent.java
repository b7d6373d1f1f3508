/*
 * Event holding a string type and an optional coin pair; the one-argument constructor leaves
 * coinPair null, so callers of getCoinPair must handle null.
 */
package cn.com.eldaria.hotbit.android.bean.event;

public class MainActivityEvent {

    private String type;
    private String coinPair;

    public MainActivityEvent(String type){
        this.type = type;
    }

    public String getCoinPair() {
        return coinPair;
    }

    public String getType() {
        return type;
    }

    public MainActivityEvent(String type,String coinPair){
        this.type = type;
        this.coinPair = coinPair;
    }
}

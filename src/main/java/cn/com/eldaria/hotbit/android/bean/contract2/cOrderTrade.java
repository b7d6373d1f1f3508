/*
 * One trade for a symbol: price and side as text, size as a whole number, and a long timestamp,
 * exposed only through getters.
 */
package cn.com.eldaria.hotbit.android.bean.contract2;

public class cOrderTrade {

    private String price;
    private String side;
    private long size;
    private String symbol;
    private long timestamp;

    public String getPrice() {
        return price;
    }

    public String getSide() {
        return side;
    }

    public long getSize() {
        return size;
    }

    public String getSymbol() {
        return symbol;
    }

    public long getTimestamp() {
        return timestamp;
    }
}

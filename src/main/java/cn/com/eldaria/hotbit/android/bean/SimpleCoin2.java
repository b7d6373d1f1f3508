/*
 * Fixed triple of symbol, icon address and an int tag1. All three fields are final and set once by
 * the only constructor, with no setters.
 */
package cn.com.eldaria.hotbit.android.bean;

public class SimpleCoin2 {

    private final String symbol;

    private final String iconAddress;

    private final int tag1;

    public SimpleCoin2(String symbol, String iconAddress, int tag1) {
        this.symbol = symbol;
        this.iconAddress = iconAddress;
        this.tag1 = tag1;
    }

    public String getIconAddress() {
        return iconAddress;
    }

    public String getSymbol() {
        return symbol;
    }

    public int getTag1() {
        return tag1;
    }

}

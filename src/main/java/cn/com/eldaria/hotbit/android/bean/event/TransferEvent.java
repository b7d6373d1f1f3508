/*
 * Carries an integer type and an optional symbol. The one-argument constructor leaves symbol null,
 * so readers of getSymbol must allow for that.
 */
package cn.com.eldaria.hotbit.android.bean.event;

public class TransferEvent {

    private String symbol;
    private int type;

    public TransferEvent(int type) {
        this.type = type;
    }
    public String getSymbol() {
        return symbol;
    }
    public int getType() {
        return type;
    }
    public TransferEvent(int type, String symbol) {
        this.type = type;
        this.symbol = symbol;
    }
}

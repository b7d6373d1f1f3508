/*
 * Describes one order, mostly as strings from the server, plus a showType the client sets through
 * the int constructor or setShowType. equals and hashCode both use orderID alone, so two instances
 * with the same ID match in sets and maps whatever their other fields hold. That lets refresh
 * update an existing instance in place without changing its key.
 */
package cn.com.eldaria.hotbit.android.bean.contract2;

import java.util.Objects;

public class cOrder {
    private String symbol,
            orderID,
            side,
            orderQty, price,
            ordType,
            stopPx,
            displayQty,
            timeInForce,
            execInst,
            ordStatus,
            triggered,
            cumQty,
            avgPx,
            leavesQty;
    private long transactTime;
    /**
     * 自定义解析类型
     */
    private int showType;
    private long timestamp;
    /**
     * 止盈止损
     */
    private String stopLoss;
    private String takeProfit;

    public cOrder() {
    }

    public cOrder(int showType) {
        this.showType = showType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rather than using instanceof means a subclass instance never equals a
        // cOrder.
        if (o == null || getClass() != o.getClass()) return false;
        cOrder order = (cOrder) o;
        // This instance's orderID must be non-null; a null orderID on the other object simply
        // gives false.
        return orderID.equals(order.orderID);
    }

    public String getAvgPx() {
        return avgPx;
    }

    public String getCumQty() {
        return cumQty;
    }

    public String getDisplayQty() {
        return displayQty;
    }

    public String getExecInst() {
        return execInst;
    }

    public String getLeavesQty() {
        return leavesQty;
    }

    public String getOrdStatus() {
        return ordStatus;
    }

    public String getOrdType() {
        return ordType;
    }

    public String getOrderID() {
        return orderID;
    }

    public String getOrderQty() {
        return orderQty;
    }

    public String getPrice() {
        return price;
    }

    public int getShowType() {
        return showType;
    }

    public String getSide() {
        return side;
    }

    public String getStopLoss() {
        return stopLoss;
    }

    public String getStopPx() {
        return stopPx;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getTakeProfit() {
        return takeProfit;
    }

    public String getTimeInForce() {
        return timeInForce;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getTriggered() {
        return triggered;
    }

    @Override
    public int hashCode() {
        return Objects.hash(orderID);
    }

    /**
     * order must not be null. Quantities, prices, status, triggered and timestamp are copied,
     * while symbol, side, ordType, timeInForce, execInst, transactTime, stopLoss, takeProfit and
     * showType keep their current values.
     */
    public void refresh(cOrder order) {
        this.orderQty = order.orderQty;
        this.price = order.price;
        this.stopPx = order.stopPx;
        this.displayQty = order.displayQty;
        this.leavesQty = order.leavesQty;
        this.avgPx = order.avgPx;
        this.cumQty = order.cumQty;
        this.ordStatus = order.ordStatus;
        this.triggered = order.triggered;
        this.timestamp = order.timestamp;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }
}

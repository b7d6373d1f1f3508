/*
 * Describes a position for one symbol and direction, with quantities and prices kept as strings
 * and margin and profit as BigDecimal. equals and hashCode use only symbol and direction, and
 * updatePosition overwrites every other field from a newer snapshot, so an instance already stored
 * in a set or map can be refreshed without moving. getLeverage turns the stored leverage text into
 * a BigDecimal and formats it through DataFormatUtil.formatHalfEvenNoPad, and reports "0" when no
 * leverage is set.
 */
package cn.com.eldaria.hotbit.android.bean.contract2;

import android.text.TextUtils;

import cn.com.eldaria.hotbit.util.DataFormatUtil;

import java.math.BigDecimal;
import java.util.Objects;

public class cPosition {
    /**
     * 持仓手数
     */
    private String currentQty;
    /**
     * settlementPrice and settlementPriceOrderId are the only fields with setters, so they can be
     * set locally as well as copied in by updatePosition.
     */
    private String settlementPrice;
    private String settlementPriceOrderId;

    private String avgEntryPrice;
    private String liquidationPrice;
    private String leverage;
    private String
            direction, symbol;

    private long riskLimit, riskValue;
    private String takeProfit;
    private String stopLoss;
    private boolean crossMargin, isOpen;
    private BigDecimal maintMargin;
    private BigDecimal unrealisedPnl, realisedPnl;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        cPosition that = (cPosition) o;
        // symbol and direction must be non-null on this instance; nulls on the other object just
        // give false.
        if (symbol.equals(that.symbol)
                && direction.equals(that.direction)) {
            return true;
        }
        return false;
    }

    public String getAvgEntryPrice() {
        return avgEntryPrice;
    }

    /**
     * Returned raw, so unlike getLeverage this can be null or empty.
     */
    public String getCurrentQty() {

        return currentQty;
    }

    public String getDirection() {
        return direction;
    }

    public String getLeverage() {
        // Null and empty leverage both read as "0" without reaching the BigDecimal parse.
        if (TextUtils.isEmpty(leverage)) {
            return "0";
        }
        // A non-empty value that isn't a number, such as "abc", makes new BigDecimal throw
        // NumberFormatException.
        return DataFormatUtil.formatHalfEvenNoPad(new BigDecimal(leverage), 2);
    }

    public String getLiquidationPrice() {
        return liquidationPrice;
    }

    public BigDecimal getMaintMargin() {
        return maintMargin;
    }

    public BigDecimal getRealisedPnl() {
        return realisedPnl;
    }

    public long getRiskLimit() {
        return riskLimit;
    }

    public long getRiskValue() {
        return riskValue;
    }

    public String getSettlementPrice() {
        return settlementPrice;
    }

    public String getSettlementPriceOrderId() {
        return settlementPriceOrderId;
    }

    public String getStopLoss() {
        return stopLoss;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getTakeProfit() {
        return takeProfit;
    }

    public BigDecimal getUnrealisedPnl() {
        return unrealisedPnl;
    }

    /**
     * 用这两个字段
     */
    @Override
    public int hashCode() {
        return Objects.hash(symbol, direction);
    }

    public boolean isCrossMargin() {
        return crossMargin;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setSettlementPrice(String settlementPrice) {
        this.settlementPrice = settlementPrice;
    }

    public void setSettlementPriceOrderId(String settlementPriceOrderId) {
        this.settlementPriceOrderId = settlementPriceOrderId;
    }

    /**
     * Symbol and direction are not copied, so the position keeps its identity in hashed
     * collections.
     */
    public void updatePosition(cPosition data) {
        this.currentQty = data.currentQty;
        this.avgEntryPrice = data.avgEntryPrice;
        this.liquidationPrice = data.liquidationPrice;
        this.leverage = data.leverage;
        this.riskLimit = data.riskLimit;
        this.riskValue = data.riskValue;
        this.takeProfit = data.takeProfit;
        this.stopLoss = data.stopLoss;
        this.crossMargin = data.crossMargin;
        this.isOpen = data.isOpen;
        this.settlementPrice = data.settlementPrice;
        this.settlementPriceOrderId = data.settlementPriceOrderId;
        this.maintMargin = data.maintMargin;
        this.unrealisedPnl = data.unrealisedPnl;
        this.realisedPnl = data.realisedPnl;
    }
}

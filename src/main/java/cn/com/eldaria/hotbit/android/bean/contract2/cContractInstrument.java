/*
 * Describes one contract instrument, with lot and tick sizes, multiplier, fees, prices and funding
 * figures, and merges partial updates into itself. refreshConfig reads another instance and copies
 * only the values that instance actually carries, so any field an update leaves out keeps its
 * earlier value.
 */
package cn.com.eldaria.hotbit.android.bean.contract2;

import java.math.BigDecimal;

public class cContractInstrument {
    private int lotSize;
    /**
     * Kept as BigDecimal, so a missing tick size shows up as null rather than as zero.
     */
    private BigDecimal tickSize;

    private long multiplier;
    private String lastPrice,
            markPrice,
            indicativeSettlePrice,
            lastChangePcnt;

    private String volume24h;

    private String maxOrderQty, maxPrice, fundingRate, fundingTimestamp, indicativeFundingRate;

    /**
     * quoteCurrency, symbol, rootSymbol and both fees are never changed by refreshConfig, so they
     * keep the values this instance started with.
     */
    private String quoteCurrency;
    private String symbol;
    private String rootSymbol;
    private BigDecimal takerFee;
    private BigDecimal makerFee;

    public String getFundingRate() {
        return fundingRate;
    }

    public String getFundingTimestamp() {
        return fundingTimestamp;
    }

    public String getIndicativeFundingRate() {
        return indicativeFundingRate;
    }

    public String getIndicativeSettlePrice() {
        return indicativeSettlePrice;
    }

    public String getLastChangePcnt() {
        return lastChangePcnt;
    }

    public String getLastPrice() {
        return lastPrice;
    }

    public int getLotSize() {
        return lotSize;
    }

    public BigDecimal getMakerFee() {
        return makerFee;
    }

    public String getMarkPrice() {
        return markPrice;
    }

    public String getMaxOrderQty() {
        return maxOrderQty;
    }

    public String getMaxPrice() {
        return maxPrice;
    }

    public long getMultiplier() {
        return multiplier;
    }

    public String getQuoteCurrency() {
        return quoteCurrency;
    }

    public String getRootSymbol() {
        return rootSymbol;
    }

    public String getSymbol() {
        return symbol;
    }

    public BigDecimal getTakerFee() {
        return takerFee;
    }

    public BigDecimal getTickSize() {
        return tickSize;
    }

    /**
     * There is no separate underlying field; this returns rootSymbol.
     */
    public String getUnderlying() {
        return rootSymbol;
    }

    public String getVolume24h() {
        return volume24h;
    }

    /**
     * 新的不为空并且有值
     */
    private String newValue(String newValue, String oldValue) {
        // Null or empty means the update carried nothing: newValue(null, "100") returns "100",
        // while newValue("101", "100") returns "101".
        if (newValue == null || newValue.length() == 0) {
            return oldValue;
        }
        return newValue;
    }

    /**
     * data must not be null, since its fields are read directly.
     */
    public void refreshConfig(cContractInstrument data) {
        //这几个int的，不能变0掉啦
        if (data.lotSize != 0) {
            lotSize = data.lotSize;
        }
        // Only null is skipped here, so a tick size of zero in the update is still copied.
        if (data.tickSize != null) {
            tickSize = data.tickSize;
        }
        // The same zero-means-absent rule as lotSize, applied to the long multiplier.
        if (data.multiplier != 0) {
            multiplier = data.multiplier;
        }
        // Each string keeps its old value when the update's is null or empty, so a message
        // carrying only lastPrice changes lastPrice alone.
        this.maxOrderQty = newValue(data.maxOrderQty, this.maxOrderQty);
        this.maxPrice = newValue(data.maxPrice, this.maxPrice);
        this.fundingRate = newValue(data.fundingRate, this.fundingRate);
        this.fundingTimestamp = newValue(data.fundingTimestamp, this.fundingTimestamp);
        this.indicativeFundingRate = newValue(data.indicativeFundingRate, this.indicativeFundingRate);
        this.volume24h = newValue(data.volume24h, this.volume24h);
        this.lastPrice = newValue(data.lastPrice, this.lastPrice);
        this.markPrice = newValue(data.markPrice, this.markPrice);
        this.indicativeSettlePrice = newValue(data.indicativeSettlePrice, this.indicativeSettlePrice);
        this.lastChangePcnt = newValue(data.lastChangePcnt, this.lastChangePcnt);
    }
}

/*
 * Response holding a list of contract descriptions, each Bean carrying currency, lot size,
 * multiplier, quote and settle currency, symbol and tick size. The fields have no setters and are
 * only read through getters.
 */
package cn.com.eldaria.hotbit.contract.bean;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.List;

public class TradeBase {
    private List<Bean> result;

    public List<TradeBase.Bean> getResult() {
        return result;
    }

    public static class Bean {
        private String currency;
        /**
         * Lot and tick sizes are BigDecimal so decimal steps stay exact.
         */
        private BigDecimal lotSize;
        private long multiplier;
        private String quoteCurrency;
        /**
         * Maps the JSON key settlCurrency onto settleCurrency; without it Gson would look for
         * settleCurrency and leave the field null.
         */
        @SerializedName("settlCurrency")
        private String settleCurrency;
        private String symbol;
        private BigDecimal tickSize;

        public String getCurrency() {
            return currency;
        }

        public BigDecimal getLotSize() {
            return lotSize;
        }

        public long getMultiplier() {
            return multiplier;
        }

        public String getQuoteCurrency() {
            return quoteCurrency;
        }

        public String getSettleCurrency() {
            return settleCurrency;
        }

        public String getSymbol() {
            return symbol;
        }

        public BigDecimal getTickSize() {
            return tickSize;
        }
    }

}

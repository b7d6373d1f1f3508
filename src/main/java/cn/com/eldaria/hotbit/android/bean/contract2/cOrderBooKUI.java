/*
 * Holds a symbol with bid and ask lists of BigDecimal values; the getters return the stored lists
 * themselves, so a caller's changes to them are seen by this object.
 */
package cn.com.eldaria.hotbit.android.bean.contract2;

import java.math.BigDecimal;
import java.util.List;

public class cOrderBooKUI {

    private String symbol;
    private List<BigDecimal> bids, asks;

    public List<BigDecimal> getAsks() {
        return asks;
    }

    public List<BigDecimal> getBids() {
        return bids;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setAsks(List<BigDecimal> asks) {
        this.asks = asks;
    }

    public void setBids(List<BigDecimal> bids) {
        this.bids = bids;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }
}

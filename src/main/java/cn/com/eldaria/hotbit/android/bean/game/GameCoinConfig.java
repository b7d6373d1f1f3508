/*
 * Holds one coin's settings as deserialized data: an id, a symbol, two flags for the inward and
 * outward directions, and a fee with minimum and maximum amounts kept as strings and turned into
 * doubles on each read through DataFormatUtil.parseDouble.
 */
package cn.com.eldaria.hotbit.android.bean.game;

import cn.com.eldaria.hotbit.util.DataFormatUtil;

public class GameCoinConfig {
    /**
     * Fee and both amount bounds have no setters here, so their values arrive through
     * deserialization.
     */
    private String fee;
    private int id;
    private String max_amt;

    private String min_amt;
    private String symbol;
    private boolean enabled_in;
    private boolean enabled_out;

    public double getFee() {
        return DataFormatUtil.parseDouble(fee);
    }

    public int getId() {
        return id;
    }

    public double getMax_amt() {
        return DataFormatUtil.parseDouble(max_amt);
    }

    public double getMin_amt() {
        return DataFormatUtil.parseDouble(min_amt);
    }

    public String getSymbol() {
        return symbol;
    }

    public boolean isEnabled_in() {
        return enabled_in;
    }

    public boolean isEnabled_out() {
        return enabled_out;
    }

    public void setEnabled_in(boolean enabled_in) {
        this.enabled_in = enabled_in;
    }

    public void setEnabled_out(boolean enabled_out) {
        this.enabled_out = enabled_out;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }
}

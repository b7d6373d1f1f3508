/*
 * Records one release entry for a day. Its symbol is a plain string, its percent and amount are
 * strings parsed to double by their getters, and released is an int. Only day, released and symbol
 * have setters.
 */
package cn.com.eldaria.hotbit.android.bean.cloudPower;

import cn.com.eldaria.hotbit.util.DataFormatUtil;

public class ReleaseRecord {

    private long day;
    private String symbol;
    private String percent;
    private String amount;
    /**
     * An int returned unchanged; no allowed range is enforced here.
     */
    private int released;

    public double getAmount() {
        return DataFormatUtil.parseDouble(amount);
    }

    public long getDay() {
        return day;
    }

    public double getPercent() {
        return DataFormatUtil.parseDouble(percent);
    }

    public int getReleased() {
        return released;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setDay(long day) {
        this.day = day;
    }

    public void setReleased(int released) {
        this.released = released;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }
}

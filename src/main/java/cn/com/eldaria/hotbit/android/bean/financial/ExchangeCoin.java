/*
 * Holds one coin's exchange data as plain fields with getters and setters. Two getters substitute
 * display defaults: TextUtils.isEmpty treats null and "" alike, so getAvailable returns "--" and
 * getLast returns "0" in either case. The other string getters, including those for maxBuyCount
 * and minBuyCount, return the stored value unchanged, possibly null.
 */
package cn.com.eldaria.hotbit.android.bean.financial;

import android.text.TextUtils;

public class ExchangeCoin {

    private String available;
    private int count2;
    private int precShow;
    private String iconAddress;
    private String last;
    private String marketName;
    private String maxBuyCount;
    private String minBuyCount;
    private String symbol;

    /**
     * For example, an available of null or "" gives "--", while "12.5" comes back unchanged.
     */
    public String getAvailable() {
        if (TextUtils.isEmpty(available)){
            return "--";
        }
        return available;
    }
    public int getCount2() {
        return count2;
    }
    public String getIconAddress() {
        return iconAddress;
    }
    /**
     * Unlike getAvailable, the fallback here is "0", a value that still parses as a number.
     */
    public String getLast() {
        if (TextUtils.isEmpty(last)){
            return "0";
        }
        return last;
    }
    public String getMarketName() {
        return marketName;
    }
    public String getMaxBuyCount() {
        return maxBuyCount;
    }
    public String getMinBuyCount() {
        return minBuyCount;
    }
    public int getPrecShow() {
        return precShow;
    }
    public String getSymbol() {
        return symbol;
    }
    public void setAvailable(String available) {
        this.available = available;
    }
    public void setCount2(int count2) {
        this.count2 = count2;
    }
    public void setIconAddress(String iconAddress) {
        this.iconAddress = iconAddress;
    }
    public void setLast(String last) {
        this.last = last;
    }
    public void setMarketName(String marketName) {
        this.marketName = marketName;
    }
    public void setMaxBuyCount(String maxBuyCount) {
        this.maxBuyCount = maxBuyCount;
    }
    public void setMinBuyCount(String minBuyCount) {
        this.minBuyCount = minBuyCount;
    }
    public void setPrecShow(int precShow) {
        this.precShow = precShow;
    }
    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }
}

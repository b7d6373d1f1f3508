/*
 * Holds a symbol and three amounts kept as strings. The amount and interest getters parse them to
 * double through DataFormatUtil on each call. Only symbol has a setter, so the amounts are set
 * only by reflection or stay null.
 */
package cn.com.eldaria.hotbit.android.bean.financial;

import cn.com.eldaria.hotbit.util.DataFormatUtil;

public class BalanceRecord {
    private String symbol;
    private String amount;
    private String last_interest;
    private String total_interest;
    public BalanceRecord() {
    }
    public double getAmount() {
        return DataFormatUtil.parseDouble(amount);
    }
    public double getLast_interest() {
        return DataFormatUtil.parseDouble(last_interest);
    }
    public String getSymbol() {
        return symbol;
    }
    public double getTotal_interest() {
        return  DataFormatUtil.parseDouble(total_interest);
    }
    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }
}

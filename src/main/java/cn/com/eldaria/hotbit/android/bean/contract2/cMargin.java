/*
 * Margin figures for one account and currency, with available and withdrawable margin as longs and
 * riskValue as text.
 */
package cn.com.eldaria.hotbit.android.bean.contract2;

public class cMargin {

    private long availableMargin;
    private String account;
    private String currency;
    private String riskValue;
    private long withdrawableMargin;

    public String getAccount() {
        return account;
    }

    public long getAvailableMargin() {
        return availableMargin;
    }

    public String getCurrency() {
        return currency;
    }

    public String getRiskValue() {
        return riskValue;
    }

    public long getWithdrawableMargin() {
        return withdrawableMargin;
    }

    /**
     * margin must not be null; only the three changing figures are copied, so account and currency
     * keep their values.
     */
    public void updateMargin(cMargin margin) {
        this.availableMargin = margin.availableMargin;
        this.withdrawableMargin = margin.withdrawableMargin;
        this.riskValue = margin.riskValue;
    }
}

/*
 * Contract account balances, mostly held as strings. The available balance and desirable capital
 * are cleaned on read: empty, unparsable or negative values come back as "0", and any other value
 * comes back as the exact stored string. The total balance falls back to "0" only when empty. The
 * remaining getters return the stored values as they are.
 */
package cn.com.eldaria.hotbit.android.bean.contract;

import android.text.TextUtils;

public class ContractAsset {
    private String ava_balance;     //可用余额
    private String closed_profit;
    private String desirable_capital;   //全仓可转出
    private String float_profit;
    private String frozen_margin;       //保证金
    private String position_profit;
    private String risk_rate;
    private String symbol;             //资产
    private String total_balance;       //总资产
    private String used_margin;
    /**
     * Defaults to 8 when nothing sets it.
     */
    private int prec_asset = 8;

    public String getAva_balance() {
        // TextUtils.isEmpty is true for both null and the empty string.
        if (TextUtils.isEmpty(ava_balance)) {
            return "0";
        }
        try {
            // Double.compareTo orders -0.0 below 0.0, so "-0.0" also becomes "0", and so does
            // "-1.5". "12.30" passes the check and is returned as "12.30", unformatted.
            int n = Double.valueOf(ava_balance).compareTo(0.0);
            if (n < 0) {
                return "0";
            }
        } catch (Exception ex) {
            return "0";
        }

        return ava_balance;
    }

    public String getClosed_profit() {
        return closed_profit;
    }

    public String getDesirable_capital() {
        if (TextUtils.isEmpty(desirable_capital)) {
            return "0";
        }
        try {
            // Same rule as getAva_balance: an empty, unparsable or below-zero value gives "0".
            int n = Double.valueOf(desirable_capital).compareTo(0.0);
            if (n < 0) {
                return "0";
            }
        } catch (Exception ex) {
            return "0";
        }

        return desirable_capital;
    }

    public String getFloat_profit() {
        return float_profit;
    }

    public String getFrozen_margin() {
        return frozen_margin;
    }

    public String getPosition_profit() {
        return position_profit;
    }

    public int getPrec_asset() {
        return prec_asset;
    }

    public String getRisk_rate() {
        return risk_rate;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getTotal_balance() {
        // No sign or number check here, so a negative or non-numeric total is returned as stored.
        if (TextUtils.isEmpty(total_balance)) {
            return "0";
        }
        return total_balance;
    }

    public String getUsed_margin() {
        return used_margin;
    }

    public void setAva_balance(String ava_balance) {
        this.ava_balance = ava_balance;
    }

    public void setClosed_profit(String closed_profit) {
        this.closed_profit = closed_profit;
    }

    public void setDesirable_capital(String desirable_capital) {
        this.desirable_capital = desirable_capital;
    }

    public void setFloat_profit(String float_profit) {
        this.float_profit = float_profit;
    }

    public void setFrozen_margin(String frozen_margin) {
        this.frozen_margin = frozen_margin;
    }

    public void setPosition_profit(String position_profit) {
        this.position_profit = position_profit;
    }

    /**
     * Returns this so calls can be chained, unlike the other setters.
     */
    public ContractAsset setPrec_asset(int prec_asset) {
        this.prec_asset = prec_asset;
        return this;
    }

    public void setRisk_rate(String risk_rate) {
        this.risk_rate = risk_rate;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setTotal_balance(String total_balance) {
        this.total_balance = total_balance;
    }

    public void setUsed_margin(String used_margin) {
        this.used_margin = used_margin;
    }
}

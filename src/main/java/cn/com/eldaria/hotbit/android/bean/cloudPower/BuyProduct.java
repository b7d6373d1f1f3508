/*
 * Holds one cloud-power purchase record: a created time, plus power name, amount, price, total and
 * symbol as strings. It also keeps a showType that only the constructor sets. getTotal replaces a
 * missing total with "0".
 */
package cn.com.eldaria.hotbit.android.bean.cloudPower;

import android.text.TextUtils;

public class BuyProduct {
    private long created;
    private String power_name;
    private String amount;
    private String price;
    private String total;
    private String symbol;

    /**
     * Has no setter and no other constructor, so it keeps the value passed at construction.
     */
    private int showType;

    public BuyProduct(int showType) {

        this.showType = showType;
    }

    public String getAmount() {
        return amount;
    }

    public long getCreated() {
        return created;
    }

    public String getPower_name() {
        return power_name;
    }

    public String getPrice() {
        return price;
    }

    public int getShowType() {
        return showType;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getTotal() {
        // TextUtils.isEmpty is true for both null and "". A null total therefore returns "0",
        // while "12.5" is returned unchanged.
        if (TextUtils.isEmpty(total)){
            return "0";
        }
        return total;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCreated(long created) {
        this.created = created;
    }

    public void setPower_name(String power_name) {
        this.power_name = power_name;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}

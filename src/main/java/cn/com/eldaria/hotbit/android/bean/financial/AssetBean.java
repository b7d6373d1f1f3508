/*
 * Holds the available and frozen amounts as raw strings with no parsing. Callers must convert them
 * to numbers themselves and handle null.
 */
package cn.com.eldaria.hotbit.android.bean.financial;

public class AssetBean {
    private String available;
    private String freeze;

    public String getAvailable() {
        return available;
    }

    public String getFreeze() {
        return freeze;
    }

    public void setAvailable(String available) {
        this.available = available;
    }

    public void setFreeze(String freeze) {
        this.freeze = freeze;
    }
}

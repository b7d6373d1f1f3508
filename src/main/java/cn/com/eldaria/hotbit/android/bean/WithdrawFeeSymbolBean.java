/*
 * Public fields for a symbol, its fee string, and a type read from the kindType key.
 */
package cn.com.eldaria.hotbit.android.bean;

import com.google.gson.annotations.SerializedName;

public class WithdrawFeeSymbolBean {
    public String symbol;
    @SerializedName("kindType")
    public String type;

    public String fee;
}

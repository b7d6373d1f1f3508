/*
 * Carries one product record parsed by Gson, with snake_case JSON keys mapped to camel-case fields
 * and timestamps kept as raw longs. Amounts arrive as strings and are turned into BigDecimal on
 * every read. setSold turns a BigDecimal back into its string form, so the string fields stay the
 * only stored copy.
 */
package cn.com.eldaria.hotbit.android.hotdrop.bean;

import cn.com.eldaria.hotbit.util.DecimalUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

public class ProductBean implements Serializable {

    @SerializedName("detail_cn")
    private String detailCn;

    @SerializedName("display_etime")
    private long displayEtime;

    @SerializedName("display_stime")
    private long displayStime;

    private long id;

    private String image1;

    private String mamount;

    private int order;

    private int precision;

    @SerializedName("sell_etime")
    private long sellEtime;

    @SerializedName("sell_stime")
    private long sellStime;

    private String sold;

    @SerializedName("subscribe_currency")
    private String subscribeCurrency;

    @SerializedName("total_amount")
    private String totalAmount;

    /**
     * Starts false and changes only through setOpen or an isOpen key in the JSON.
     */
    private boolean isOpen = false;

    public String getDetailCn() {
        return detailCn;
    }

    public long getDisplayEtime() {
        return displayEtime;
    }

    public long getDisplayStime() {
        return displayStime;
    }

    public long getId() {
        return id;
    }

    public String getImage1() {
        return image1;
    }

    public String getMamount() {
        return mamount;
    }

    public int getOrder() {
        return order;
    }

    public int getPrecision() {
        return precision;
    }

    public long getSellEtime() {
        return sellEtime;
    }

    public long getSellStime() {
        return sellStime;
    }

    /**
     * Builds a new BigDecimal from the stored string on each call through
     * DecimalUtils.toBigDecimal.
     */
    public BigDecimal getSold() {
        return DecimalUtils.toBigDecimal(sold);
    }

    public String getSubscribeCurrency() {
        return subscribeCurrency;
    }

    public BigDecimal getTotalAmount() {
        return DecimalUtils.toBigDecimal(totalAmount);
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    /**
     * The argument must not be null, because toString is called on it; the stored string is what
     * later getSold calls parse.
     */
    public void setSold(BigDecimal sold) {
        this.sold = sold.toString();
    }
}

/*
 * Describes one product as Gson parses it: auction, lock and interest figures, display texts and
 * links, with snake_case JSON keys mapped to camel-case fields by annotations. Amounts arrive as
 * strings and are returned unchanged, except the two lock limits, which fall back to "0" when they
 * are missing.
 */
package cn.com.eldaria.hotbit.android.bean.parachain;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class ApiProduct {

    @SerializedName("auction_lock_day")
    private int auctionLockDay;
    @SerializedName("auction_state")
    private int auctionState;
    @SerializedName("auction_symbol")
    private String auctionSymbol;
    @SerializedName("auction_total_amount")
    private String auctionTotalAmount;
    @SerializedName("daily_interest_amount")
    private String dailyInterestAmount;
    @SerializedName("daily_interest_symbol")
    private String dailyInterestSymbol;
    /**
     * Unannotated fields such as detail, id and logo are read, under Gson's default naming, from
     * keys spelled exactly like the field, so renaming one changes the JSON it binds to.
     */
    private String detail;
    private int id;
    @SerializedName("lock_symbol")
    private String lockSymbol;
    private String logo;
    @SerializedName("max_lock_amount")
    private String maxLockAmount;
    @SerializedName("min_lock_amount")
    private String minLockAmount;
    @SerializedName("name_i18n")
    private String nameI18n;
    @SerializedName("parachain_type")
    private int parachainType;
    private String point;
    private String report;
    private String resume;
    private int sort;
    private int state;
    @SerializedName("sum_lock_amount")
    private String sumLockAmount;
    @SerializedName("total_lock_amount")
    private String totalLockAmount;
    private String website;
    private String whitepaper;

    public int getAuctionLockDay() {
        return auctionLockDay;
    }

    public int getAuctionState() {
        return auctionState;
    }

    public String getAuctionSymbol() {
        return auctionSymbol;
    }

    public String getAuctionTotalAmount() {
        return auctionTotalAmount;
    }

    public String getDailyInterestAmount() {
        return dailyInterestAmount;
    }

    public String getDailyInterestSymbol() {
        return dailyInterestSymbol;
    }

    public String getDetail() {
        return detail;
    }

    public int getId() {
        return id;
    }

    public String getLockSymbol() {
        return lockSymbol;
    }

    public String getLogo() {
        return logo;
    }

    public String getMaxLockAmount() {
        // TextUtils.isEmpty is true for both null and "", so a response that omits max_lock_amount
        // or sends "" yields "0" and callers can parse the result without a null check.
        if (TextUtils.isEmpty(maxLockAmount)) {
            return "0";
        }
        return maxLockAmount;
    }

    public String getMinLockAmount() {
        // Uses the same fallback as the maximum: a min_lock_amount of null or "" becomes "0", and
        // any other text is returned exactly as sent.
        if (TextUtils.isEmpty(minLockAmount)) {
            return "0";
        }
        return minLockAmount;
    }

    public String getNameI18n() {
        return nameI18n;
    }

    public int getParachainType() {
        return parachainType;
    }

    public String getPoint() {
        return point;
    }

    public String getReport() {
        return report;
    }

    public String getResume() {
        return resume;
    }

    public int getSort() {
        return sort;
    }

    public int getState() {
        return state;
    }

    /**
     * Unlike the two lock limits, this getter and the total lock amount getter have no fallback
     * and may return null.
     */
    public String getSumLockAmount() {
        return sumLockAmount;
    }

    public String getTotalLockAmount() {
        return totalLockAmount;
    }

    public String getWebsite() {
        return website;
    }

    public String getWhitepaper() {
        return whitepaper;
    }
}

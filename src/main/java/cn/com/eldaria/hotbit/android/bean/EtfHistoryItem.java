/*
 * One ETF history row with prices before and after, a market, a merge time and two rebalance
 * times, all kept as strings behind read-only getters. The two rebalance fields are mapped from
 * snake_case keys, while the annotation on market repeats its own field name.
 */
package cn.com.eldaria.hotbit.android.bean;

import com.google.gson.annotations.SerializedName;

public class EtfHistoryItem {
    private String etf_price_after;
    private String etf_price_before;
    @SerializedName("market")
    private String market;
    private String merge_time;
    @SerializedName("next_rebalance_time")
    private String nextRebalanceTime;
    @SerializedName("rebalance_time")
    private String rebalanceTime;

    public String getEtf_price_after() {
        return etf_price_after;
    }

    public String getEtf_price_before() {
        return etf_price_before;
    }

    public String getMarket() {
        return market;
    }

    public String getMerge_time() {
        return merge_time;
    }

    public String getNextRebalanceTime() {
        return nextRebalanceTime;
    }

    public String getRebalanceTime() {
        return rebalanceTime;
    }
}

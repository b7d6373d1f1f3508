/*
 * Pairs a list of RetailDeposit entries with a long total, both exposed read-only through getters.
 */
package cn.com.eldaria.hotbit.android.bean;

import java.util.List;

public class RetailDepositContent {

    private long total;
    private List<RetailDeposit> data;

    public List<RetailDeposit> getData() {
        return data;
    }

    public long getTotal() {
        return total;
    }

}

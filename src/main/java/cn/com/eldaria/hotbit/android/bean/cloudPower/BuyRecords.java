/*
 * Holds one set of purchase results: a total count and a list of BuyProduct rows.
 */
package cn.com.eldaria.hotbit.android.bean.cloudPower;

import java.util.List;

public class BuyRecords {
    /**
     * Not derived from records; it holds whatever value was set, independent of the list size.
     */
    private int total;
    private List<BuyProduct> records;

    public List<BuyProduct> getRecords() {
        return records;
    }

    public int getTotal() {
        return total;
    }

    public void setRecords(List<BuyProduct> records) {
        this.records = records;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}

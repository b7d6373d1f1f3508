/*
 * Holds one record's amount as a string and its created timestamp as a long.
 */
package cn.com.eldaria.hotbit.android.hotdrop.bean;

public class RecordBean {

    private String amount;

    private long created;

    public String getAmount() {
        return amount;
    }

    public long getCreated() {
        return created;
    }

}

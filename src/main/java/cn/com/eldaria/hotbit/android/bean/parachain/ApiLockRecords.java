/*
 * Holds one page of lock records parsed by Gson: a list of Item entries and a total count, where
 * each Item carries an amount, lock time, pid, state and symbol read from JSON.
 */
package cn.com.eldaria.hotbit.android.bean.parachain;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ApiLockRecords {

    private List<Item> records;
    private int total;

    public List<Item> getRecords() {
        return records;
    }

    public int getTotal() {
        return total;
    }

    public static class Item {

        private String amount;
        /**
         * The annotation binds the JSON key lock_time to this camel-case field, while the other
         * fields use their own names.
         */
        @SerializedName("lock_time")
        private String lockTime;
        private int pid;
        private int state;
        private String symbol;

        /**
         * This field is not annotated and is set by the int constructor; Gson leaves it 0 unless
         * the JSON carries a showType key.
         */
        private int showType;

        public Item() {
        }

        public Item(int showType) {
            this.showType = showType;
        }

        public String getAmount() {
            return amount;
        }

        public String getLockTime() {
            return lockTime;
        }

        public int getPid() {
            return pid;
        }

        public int getShowType() {
            return showType;
        }

        public int getState() {
            return state;
        }

        public String getSymbol() {
            return symbol;
        }
    }
}

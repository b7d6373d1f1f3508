/*
 * Holds one page of release records and a total, where each Item has an amount, a day value, pid,
 * released, symbol and type read from JSON.
 */
package cn.com.eldaria.hotbit.android.bean.parachain;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ParachainReleaseRecords {

    private List<Item> records;
    private int total;

    public List<Item> getRecords() {
        return records;
    }

    public int getTotal() {
        return total;
    }

    public static class Item {

        /**
         * Every server field is annotated with its own name, so renaming a Java field leaves the
         * JSON key it reads unchanged.
         */
        @SerializedName("amount")
        private String amount;
        /**
         * Because day is a long, it accepts values above 2147483647 that an int field would
         * reject.
         */
        @SerializedName("day")
        private long day;
        @SerializedName("pid")
        private int pid;
        @SerializedName("released")
        private int released;
        @SerializedName("symbol")
        private String symbol;
        @SerializedName("type")
        private int type;

        /**
         * As in the lock records, showType is unannotated and set by the int constructor, and it
         * stays 0 otherwise.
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

        public long getDay() {
            return day;
        }

        public int getPid() {
            return pid;
        }

        public int getReleased() {
            return released;
        }

        public int getShowType() {
            return showType;
        }

        public String getSymbol() {
            return symbol;
        }

        public int getType() {
            return type;
        }
    }
}

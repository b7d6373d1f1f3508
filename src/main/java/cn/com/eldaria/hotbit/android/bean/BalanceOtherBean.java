/*
 * Holds a page of balance records with a total count; each Item keeps its amount as text, an
 * arrival time as a long, a state code, a symbol and an int showTypeaaaaa. An Item can also be
 * built with only showTypeaaaaa set, through the one-argument constructor, leaving every other
 * field at its default.
 */
package cn.com.eldaria.hotbit.android.bean;

import android.text.TextUtils;

import java.util.List;

public class BalanceOtherBean {
    private List<Item> records;
    /**
     * Set on its own; nothing here ties it to records.size().
     */
    private int total;

    public List<Item> getRecords() {
        return records;
    }

    public int getTotal() {
        return total;
    }

    public void setRecords(List<Item> records) {
        this.records = records;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public static class Item {
        private String amount;
        private long arrival_time;
        private int state;
        private String symbol;

        /**
         * Same rule as the activity rows: a null, empty or unparsable amount gives 0, while
         * "0.003" gives 0.003.
         */
        public double getAmount() {
            if (TextUtils.isEmpty(amount)) {
                return 0;
            }
            try {
                return Double.parseDouble(amount);
            } catch (Exception e) {
                // not a number, treated as zero
            }
            return 0;
        }

        public long getArrival_time() {
            return arrival_time;
        }

        public int getShowTypeaaaaa() {
            return showTypeaaaaa;
        }

        public int getState() {
            return state;
        }

        public String getSymbol() {
            return symbol;
        }

        public void setArrival_time(long arrival_time) {
            this.arrival_time = arrival_time;
        }

        public void setShowTypeaaaaa(int showTypeaaaaa) {
            this.showTypeaaaaa = showTypeaaaaa;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }

        public Item() {
        }

        /**
         * Sets only showTypeaaaaa; amount stays null so getAmount returns 0, symbol stays null,
         * and arrival_time and state stay 0.
         */
        public Item(int showTypeaaaaa) {
            this.showTypeaaaaa = showTypeaaaaa;
        }

        /**
         * Public and also reachable through its getter and setter, so a write through either path
         * changes the same value.
         */
        public int showTypeaaaaa;
    }
}

/*
 * Holds interest payout records: a total count and a list of Record rows. Each row has a created
 * time, id, power name, amount, symbol and a showType. As in BuyProduct, Record takes showType
 * only through its constructor, and amounts stay strings.
 */
package cn.com.eldaria.hotbit.android.bean.cloudPower;

import java.util.List;

public class InterestRecords {
    private int total;
    private List<Record> records;


    /**
     * Static nested, so it can be created without an InterestRecords instance, for example new
     * InterestRecords.Record(type).
     */
    public static class Record {
        private long created;
        private String id;
        private String power_name;
        private String amount;
        private String symbol;
        /**
         * Set only by the constructor; no setter exists, so it cannot change afterwards.
         */
        private int showType;

        public Record(int showType) {
            this.showType = showType;
        }

        /**
         * Returns the raw string, unlike PositionRecords.Record, whose getters parse amounts to
         * double.
         */
        public String getAmount() {
            return amount;
        }

        public long getCreated() {
            return created;
        }

        public String getId() {
            return id;
        }

        public String getPower_name() {
            return power_name;
        }

        public int getShowType() {
            return showType;
        }

        public String getSymbol() {
            return symbol;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setCreated(long created) {
            this.created = created;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPower_name(String power_name) {
            this.power_name = power_name;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }
    }

    public List<Record> getRecords() {
        return records;
    }

    public int getTotal() {
        return total;
    }

    public void setRecords(List<Record> records) {
        this.records = records;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}

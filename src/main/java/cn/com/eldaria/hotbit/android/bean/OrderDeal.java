/*
 * Holds a list of executed-trade records. Each record has amount, deal, fee fields, market, price,
 * role, side and time, plus a showType value set only through the constructor or its setter.
 * getRecords reads from either of two list fields, so callers see one list whichever field was
 * filled. The getters for the alternate fee and the stock fee replace null or empty text with a
 * fixed value, so callers can format them without a null check.
 */
package cn.com.eldaria.hotbit.android.bean;

import android.text.TextUtils;

import java.util.List;

public class OrderDeal {

    private List<Record> records;
    /**
     * Second source for the same record list; getRecords returns it only while records is null.
     */
    private List<Record> data;

    // Falls back to "data" when the response carries no "records" list
    public List<Record> getRecords() {
        return records == null ? data : records;
    }

    /**
     * Only records is written here, so setting a non-null list hides data from then on, and
     * setting null makes getRecords fall back to data again.
     */
    public void setRecords(List<Record> records) {
        this.records = records;
    }

    public static class Record {

        private String amount;
        private String deal;
        private String fee;
        private String fee_alt;
        private String fee_stock;
        private String market;
        private String price;
        private int role;
        private int side;
        private double time;

        private int showType;

        /**
         * Every data field keeps its default (null strings, zero numbers) until its setter runs;
         * only showType is filled here.
         */
        public Record(int showType) {
            this.showType = showType;
        }

        public String getAmount() {
            return amount;
        }

        public String getDeal() {
            return deal;
        }

        public String getFee() {
            return fee;
        }

        public String getFee_alt() {
            // TextUtils.isEmpty is true for null as well as "", so both come back as "0".
            if (TextUtils.isEmpty(fee_alt)) {
                return "0";
            }
            return fee_alt;
        }

        public String getFee_stock() {
            // Null and "" both come back as "", so this getter never returns null.
            if (TextUtils.isEmpty(fee_stock)) {
                return "";
            }
            return fee_stock;
        }

        public String getMarket() {
            return market;
        }

        public String getPrice() {
            return price;
        }

        public int getRole() {
            return role;
        }

        public int getShowType() {
            return showType;
        }

        public int getSide() {
            return side;
        }

        public double getTime() {
            return time;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setDeal(String deal) {
            this.deal = deal;
        }

        public void setFee(String fee) {
            this.fee = fee;
        }

        public void setFee_alt(String fee_alt) {
            this.fee_alt = fee_alt;
        }

        public void setFee_stock(String fee_stock) {
            this.fee_stock = fee_stock;
        }

        public void setMarket(String market) {
            this.market = market;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setRole(int role) {
            this.role = role;
        }

        public void setShowType(int showType) {
            this.showType = showType;
        }

        public void setSide(int side) {
            this.side = side;
        }

        public void setTime(double time) {
            this.time = time;
        }
    }

}

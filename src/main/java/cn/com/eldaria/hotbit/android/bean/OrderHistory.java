/*
 * Wraps a list of order records under data. Each record carries amount, creation time, dealt fee
 * and stock, fee stock, market, price, side and status, plus a showType value. Values are kept as
 * text except side, status and showType. getCreate_time turns its stored text into a double
 * through DataFormatUtil.parseDouble on every call and keeps no cached result.
 */
package cn.com.eldaria.hotbit.android.bean;

import cn.com.eldaria.hotbit.util.DataFormatUtil;

import java.util.List;

public class OrderHistory {

    private List<OrderRecord> data;

    public List<OrderRecord> getData() {
        return data;
    }

    public void setData(List<OrderRecord> data) {
        this.data = data;
    }

    public static class OrderRecord {

        private String amount;
        private String create_time;
        private String deal_fee;
        private String deal_fee_alt;
        private String deal_stock;
        private String fee_stock;
        private String market;
        private String price;
        private int side;
        private int status;

        private int showType;

        /**
         * Leaves showType at 0; use the int constructor when a specific showType is needed.
         */
        public OrderRecord() {
        }

        public OrderRecord(int showType) {
            this.showType = showType;
        }

        public String getAmount() {
            return amount;
        }

        /**
         * Returns a double although the field is a String, re-parsing on each call; there is no
         * setter for create_time, so the text only comes from however the object was filled.
         */
        public double getCreate_time() {
            return DataFormatUtil.parseDouble(create_time);
        }

        public String getDeal_fee() {
            return deal_fee;
        }

        public String getDeal_fee_alt() {
            return deal_fee_alt;
        }

        public String getDeal_stock() {
            return deal_stock;
        }

        public String getFee_stock() {
            return fee_stock;
        }

        public String getMarket() {
            return market;
        }

        public String getPrice() {
            return price;
        }

        public int getShowType() {
            return showType;
        }

        public int getSide() {
            return side;
        }

        public int getStatus() {
            return status;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setDeal_fee(String deal_fee) {
            this.deal_fee = deal_fee;
        }

        public void setDeal_fee_alt(String deal_fee_alt) {
            this.deal_fee_alt = deal_fee_alt;
        }

        public void setDeal_stock(String deal_stock) {
            this.deal_stock = deal_stock;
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

        public void setShowType(int showType) {
            this.showType = showType;
        }

        public void setSide(int side) {
            this.side = side;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}

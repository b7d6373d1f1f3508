/*
 * Parsed page of open orders for one market. RecordsEntity rows can be kept and later patched in
 * place from pushes with updateEntity, and setMarket lets the caller set the market name.
 */
package cn.com.eldaria.hotbit.model;

import java.util.List;

/**
 * One market's page of open orders in an order.query reply.
 */
public class OrderQueryEntity {
    /**
     * Taken from the reply as it is; nothing here compares it with records.size().
     */
    private int total;
    private List<RecordsEntity> records;

    public int getTotal() {
        return total;
    }

    public List<RecordsEntity> getRecords() {
        return records;
    }

    /**
     * Numbers stay strings as the server sent them; only market can be changed directly, and the
     * other fields change only through updateEntity.
     */
    public static class RecordsEntity {
        private String id;
        private String market;
        private String mtime;
        private String amount;
        private String deal_stock;
        private String price;
        private String side;

        public String getId() {
            return id;
        }

        public String getMarket() {
            return market;
        }

        public void setMarket(String market) {
            this.market = market;
        }

        public String getMtime() {
            return mtime;
        }

        public String getAmount() {
            return amount;
        }

        public String getDeal_stock() {
            return deal_stock;
        }

        public String getPrice() {
            return price;
        }

        public String getSide() {
            return side;
        }

        /**
         * Takes the changing fields of an order.update push for the same order.
         */
        public void updateEntity(RecordsEntity entity) {
            this.mtime = entity.mtime;
            this.amount = entity.amount;
            this.deal_stock = entity.deal_stock;
            this.price = entity.price;
        }
    }
}

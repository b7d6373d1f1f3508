/*
 * Carries the parsed depth reply (ResultEntity) and, separately, the display rows (DataEntity)
 * that a caller derives from it. ResultEntity is read-only and keeps every price and amount as the
 * server's text. DataEntity is mutable and has only setters and getters, so its sums, rates and
 * count stay at 0 until the caller sets them.
 */
package cn.com.eldaria.hotbit.model;

import java.util.List;

/**
 * Reply to depth.query: result holds the asks and bids as [price, amount] pairs. DataEntity is
 * one display row of the depth list with its running sums and bar rates.
 */
public class DepthQueryEntity {
    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public static class ResultEntity {
        /**
         * Index 0 of each inner list is the price and index 1 is the amount, both strings, so no
         * precision is lost in parsing.
         */
        private List<List<String>> asks;
        private List<List<String>> bids;

        public List<List<String>> getAsks() {
            return asks;
        }

        public List<List<String>> getBids() {
            return bids;
        }
    }

    /**
     * Nothing here computes the row: count, the two running sums and the two rates are whatever
     * the caller stored with the setters.
     */
    public static class DataEntity {
        /**
         * One [price, amount] pair for this row's ask side; bids below holds the same shape for
         * the bid side.
         */
        private List<String> asks;
        private List<String> bids;
        private int count;
        private double asksSum;
        private double bidSum;
        private double asksRate;
        private double bidRate;

        public List<String> getAsks() {
            return asks;
        }

        public void setAsks(List<String> asks) {
            this.asks = asks;
        }

        public List<String> getBids() {
            return bids;
        }

        public void setBids(List<String> bids) {
            this.bids = bids;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public double getAsksSum() {
            return asksSum;
        }

        public void setAsksSum(double asksSum) {
            this.asksSum = asksSum;
        }

        public double getBidSum() {
            return bidSum;
        }

        public void setBidSum(double bidSum) {
            this.bidSum = bidSum;
        }

        public double getAsksRate() {
            return asksRate;
        }

        public void setAsksRate(double asksRate) {
            this.asksRate = asksRate;
        }

        public double getBidRate() {
            return bidRate;
        }

        public void setBidRate(double bidRate) {
            this.bidRate = bidRate;
        }
    }
}

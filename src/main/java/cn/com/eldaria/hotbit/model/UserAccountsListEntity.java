/*
 * Mutable balance row shared by several sources. The caller sets name, available, the display
 * precision and the USDT sum. The four contract fields have no setters, so only parsing fills
 * them, and they stay null for rows built with a constructor.
 */
package cn.com.eldaria.hotbit.model;

/**
 * Holder of one account balance row (DataEntity), as built from balance.query replies and the
 * asset endpoints.
 */
public class UserAccountsListEntity {

    public static class DataEntity {
        private String name;
        private String available;
        private String freeze;
        /**
         * Decimal count for display; it stays 0 unless the caller sets it.
         */
        private int prec_show;
        /**
         * USDT value that the caller computes and stores; 0 until set, and nothing here derives
         * it.
         */
        private double sumUSDT;
        private String marginBalance;
        private String walletBalance;
        private String unrealisedPnl;
        private String availableMargin;

        /**
         * No-argument form for parsers and for callers that fill the row with setters.
         */
        public DataEntity() {
        }

        /**
         * For balance.query rows: the contract fields stay null, and prec_show and sumUSDT stay 0
         * until set.
         */
        public DataEntity(String name, String available, String freeze) {
            this.name = name;
            this.available = available;
            this.freeze = freeze;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAvailable() {
            return available;
        }

        public String getFreeze() {
            return freeze;
        }

        public int getPrec_show() {
            return prec_show;
        }

        public void setPrec_show(int prec_show) {
            this.prec_show = prec_show;
        }

        public double getSumUSDT() {
            return sumUSDT;
        }

        public void setSumUSDT(double sumUSDT) {
            this.sumUSDT = sumUSDT;
        }

        public void setAvailable(String available) {
            this.available = available;
        }

        /** Contract accounts report their balance here instead of in available. */
        public String getMarginBalance() {
            return marginBalance;
        }

        public String getWalletBalance() {
            return walletBalance;
        }

        public String getUnrealisedPnl() {
            return unrealisedPnl;
        }

        public String getAvailableMargin() {
            return availableMargin;
        }
    }
}

/*
 * Mutable row for the home page: a caller creates each DataEntity and sets the pair text and both
 * prices from its market data. Nothing is parsed here.
 */
package cn.com.eldaria.hotbit.model;

/**
 * Home page top pairs: one DataEntity per configured pair, filled from the market cache.
 */
public class ToppairsEntity {

    public static class DataEntity {
        /** Pair name with its slash, e.g. "BTC/USDT". */
        private String content;
        /**
         * Both prices stay strings; nothing here parses or compares last with open.
         */
        private String last;
        private String open;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getLast() {
            return last;
        }

        public void setLast(String last) {
            this.last = last;
        }

        public String getOpen() {
            return open;
        }

        public void setOpen(String open) {
            this.open = open;
        }
    }
}

/*
 * Model of the 24-hour ticker reply: a map from pair name to that pair's high, last, low, open and
 * volume. Nothing in it sets its fields.
 */
package cn.com.eldaria.hotbit.android.bean;

import java.util.Map;

/**
 * 24-hour ticker of every pair (GET public/market/status24h), keyed by pair name.
 */
public class Market24H {
    public int id;
    private Map<String, PairTrade> result;

    /**
     * Null when the reply had no result field; callers look pairs up by name.
     */
    public Map<String, PairTrade> getResult() {
        return result;
    }

    /**
     * Values stay as the server's strings, so callers parse them and meet null for any absent
     * field.
     */
    public static class PairTrade {
        private String high;
        private String last;
        private String low;
        private String open;
        private String volume;

        public String getHigh() {
            return high;
        }

        public String getLast() {
            return last;
        }

        public String getLow() {
            return low;
        }

        public String getOpen() {
            return open;
        }

        public String getVolume() {
            return volume;
        }
    }
}

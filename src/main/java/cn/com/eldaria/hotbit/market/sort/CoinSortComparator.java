/*
 * Orders market coins for display. Nulls go last, then BTC and ETH when pinTop is set, then coins
 * whose up flag is "1", and only after that the chosen SortMode. comparePinned returns the
 * sentinel 0x42 when it cannot decide, and compareByMode takes that as its cue to apply the mode.
 * The one-argument constructor turns pinning on.
 */
package cn.com.eldaria.hotbit.market.sort;

import cn.com.eldaria.hotbit.android.bean.vm.MarketCoin;

import java.util.Comparator;

public class CoinSortComparator implements Comparator<MarketCoin> {

    private SortMode sortMode;
    private boolean pinTop = false;

    public CoinSortComparator(SortMode type, boolean pinTop) {
        this.sortMode = type;
        this.pinTop = pinTop;
    }

    public CoinSortComparator(SortMode type) {
        this.sortMode = type;
        this.pinTop = true;
    }

    private int compareByMode(MarketCoin o1, MarketCoin o2) {
        int pinnedCompare = comparePinned(o1, o2);
        // 0x42 is a sentinel, not an ordering result; any other value, including 0 for two nulls,
        // is final.
        if (pinnedCompare != 0x42) return pinnedCompare;

        switch (sortMode) {
            case Default:
                return compareByDefaultRange(o1, o2);

            case Coin_up:
                return o1.getSymbol().compareTo(o2.getSymbol());

            case Coin_down:
                return o2.getSymbol().compareTo(o1.getSymbol());

            case Price_up:
                return Double.compare(o1.getLastUSDT(), o2.getLastUSDT());

            case Price_down:
                return Double.compare(o2.getLastUSDT(), o1.getLastUSDT());

            case Change_up:
                // getZf is parsed with Double.valueOf, so a string that is not a number throws
                // NumberFormatException.
                return Double.valueOf(o1.getZf()).compareTo(Double.valueOf(o2.getZf()));

            case Change_down:
                return Double.valueOf(o2.getZf()).compareTo(Double.valueOf(o1.getZf()));

            default:
                return 0;
        }
    }

    private int comparePinned(MarketCoin o1, MarketCoin o2) {
        if (o1 == null || o2 == null) {
            if (o1 == null && o2 == null) return 0;
            else if (o1 == null) return 1;
            return -1;
        }

        if (pinTop) {
            // BTC's checks come first, so it precedes ETH: BTC against ETH gives -1, and ETH
            // against BTC gives 1.
            if ("BTC".equals(o1.getSymbol())) return -1;
            if ("BTC".equals(o2.getSymbol())) return 1;
            if ("ETH".equals(o1.getSymbol())) return -1;
            if ("ETH".equals(o2.getSymbol())) return 1;
        }

        String a = o1.getUp();
        String b = o2.getUp();
        if ("1".equals(a) && !"1".equals(b)) {
            return -1;
        } else if (!"1".equals(a) && "1".equals(b)) {
            return 1;
        } else return 0x42; // undecided here, the sort mode decides
    }

    /**
     * A sort of 0 means unranked, and unranked coins go after ranked ones, ordered by defaultRange
     * descending. Ranked coins go by sort ascending; sorts 3 and 0 give -1.
     */
    private int compareByDefaultRange(MarketCoin o1, MarketCoin o2) {
        if (o1.getSort() == 0 && o2.getSort() == 0) {
            return Double.compare(o2.getDefaultRange(), o1.getDefaultRange());
        } else if (o1.getSort() == 0) {
            return 1;
        } else if (o2.getSort() == 0) {
            return -1;
        }
        return Integer.compare(o1.getSort(), o2.getSort());
    }

    @Override
    public int compare(MarketCoin o1, MarketCoin o2) {
        return compareByMode(o1, o2);
    }

    public enum SortMode {
        Default,
        Coin_up,
        Coin_down,
        Price_up,
        Price_down,
        Change_up,
        Change_down
    }
}

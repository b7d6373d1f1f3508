/*
 * Immutable event carrying a type, the search text and a sort order, all fixed at construction and
 * read back through getters.
 */
package cn.com.eldaria.hotbit.android.bean.event;

/**
 * Market search text changed (type 18): the search key and the sort order chosen on the search
 * screen.
 */
public class SearchMarketsEvent {
    private int type;
    /**
     * Passed through unchanged, so receivers see whatever text the sender gave, empty or null
     * included.
     */
    private String key;
    private int sort;

    public SearchMarketsEvent(int type, String key, int sort) {
        this.type = type;
        this.key = key;
        this.sort = sort;
    }

    public int getType() {
        return type;
    }

    public String getKey() {
        return key;
    }

    public int getSort() {
        return sort;
    }
}

/*
 * Pairs a numeric id with a BigDecimal sold amount; both are fixed at construction and exposed
 * only through getters, with no setters.
 */
package cn.com.eldaria.hotbit.android.bean.event;

import java.math.BigDecimal;

public class HotDropEvent {

    private long id;
    private BigDecimal sold;

    public HotDropEvent(long id, BigDecimal sold) {
        this.id = id;
        this.sold = sold;
    }

    public long getId() {
        return id;
    }

    public BigDecimal getSold() {
        return sold;
    }

}

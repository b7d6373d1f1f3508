/*
 * Holds a pushed update for all markets: method, integer id and a map from string key to
 * PairTradeBean, with read-only getters.
 */
package cn.com.eldaria.hotbit.android.bean.socket;

import java.util.Map;

public class StateUpdateAllBean {

    private String method;
    private int id;
    private Map<String, PairTradeBean> params;

    public int getId() {
        return id;
    }

    public String getMethod() {
        return method;
    }

    public Map<String, PairTradeBean> getParams() {
        return params;
    }

    /**
     * True for both a null and an empty map, so callers can skip the update with one check.
     */
    public boolean isEmptyParams() {
        return params == null || params.isEmpty();
    }
}

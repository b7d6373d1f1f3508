/*
 * Holds the reply to a single-market state query: an error, an integer id and one MarketsEntity,
 * all returned as stored.
 */
package cn.com.eldaria.hotbit.android.bean.socket;

import cn.com.eldaria.hotbit.db.MarketsEntity;

public class StateQueryBean {

    private ErrorMessage error;
    private int id;
    /**
     * A single entity rather than the map held by StateQueryAllBean.
     */
    private MarketsEntity result;

    public ErrorMessage getError() {
        return error;
    }

    public int getId() {
        return id;
    }

    public MarketsEntity getResult() {
        return result;
    }

    public void setError(ErrorMessage error) {
        this.error = error;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setResult(MarketsEntity result) {
        this.result = result;
    }


}

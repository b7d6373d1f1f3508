/*
 * Holds an order query reply: an error, an integer id and a map from string key to
 * OrderQueryEntity, all stored and returned without defaults.
 */
package cn.com.eldaria.hotbit.android.bean.socket;

import cn.com.eldaria.hotbit.model.OrderQueryEntity;

import java.util.Map;

public class OrderQueryBean {
    /**
     * Null until set, and the getter does not replace null with an empty map.
     */
    private Map<String, OrderQueryEntity> result;

    private ErrorMessage error;
    private int id;

    public ErrorMessage getError() {
        return error;
    }

    public int getId() {
        return id;
    }

    public Map<String, OrderQueryEntity> getResult() {
        return result;
    }

    public void setError(ErrorMessage error) {
        this.error = error;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setResult(Map<String, OrderQueryEntity> result) {
        this.result = result;
    }

}

/*
 * Wraps a pushed order change whose params array holds a state and an order record. Both getters
 * read params on every call, so params must be set first or they throw NullPointerException.
 */
package cn.com.eldaria.hotbit.android.bean.socket;

import cn.com.eldaria.hotbit.model.OrderQueryEntity;

import com.google.gson.Gson;
import com.google.gson.JsonArray;

public class OrderUpdateBean {

    private String method;
    // params: [state, order record]
    private JsonArray params;
    private int state;
    private OrderQueryEntity.RecordsEntity entity;

    /**
     * Deserializes params[1] with a new Gson on each call, with no caching, so repeated calls
     * return distinct objects.
     */
    public OrderQueryEntity.RecordsEntity getEntity() {
        return new Gson().fromJson(params.get(1), OrderQueryEntity.RecordsEntity.class);


    }

    public String getMethod() {
        return method;
    }

    public JsonArray getParams() {
        return params;
    }

    /**
     * Reads params[0] as an int on each call; a non-numeric element makes getAsInt throw.
     */
    public int getState() {
        return params.get(0).getAsInt();
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setParams(JsonArray params) {
        this.params = params;
    }
}

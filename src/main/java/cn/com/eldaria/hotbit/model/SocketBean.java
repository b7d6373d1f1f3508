/*
 * Outgoing request frame: a caller builds it with the full constructor, or with the setters, and
 * the socket client turns it into JSON text. params is kept as a Gson JsonArray, so any mix of
 * strings and numbers is written in order.
 */
package cn.com.eldaria.hotbit.model;

import com.google.gson.JsonArray;

/**
 * JSON-RPC request sent over the spot and ETF sockets: {"method": ..., "params": [...], "id": n}.
 */
public class SocketBean {
    private String method;
    private JsonArray params;
    /**
     * The number that comes back in SocketResultBean.getId(), which lets a reply be matched to
     * this request.
     */
    private int id;

    /**
     * The no-argument form leaves method and params null and id at 0 until the setters run.
     */
    public SocketBean() {
    }

    public SocketBean(String method, JsonArray params, int id) {
        this.method = method;
        this.params = params;
        this.id = id;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public JsonArray getParams() {
        return params;
    }

    public void setParams(JsonArray params) {
        this.params = params;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}

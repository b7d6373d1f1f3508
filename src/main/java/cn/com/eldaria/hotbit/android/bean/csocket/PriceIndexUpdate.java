/*
 * Keeps params as a raw JsonArray because its elements differ in type, so callers read each
 * position and convert it themselves.
 */
package cn.com.eldaria.hotbit.android.bean.csocket;

import com.google.gson.JsonArray;

/**
 * Index price push (cpriceindex.update); params is [symbol code, values array].
 */
public class PriceIndexUpdate {

    private JsonArray params;

    public JsonArray getParams() {
        return params;
    }
}

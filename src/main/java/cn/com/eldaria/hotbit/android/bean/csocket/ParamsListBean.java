/*
 * Wraps a push's params array as strings, read by position. getParams is null when the push had
 * none.
 */
package cn.com.eldaria.hotbit.android.bean.csocket;

import java.util.List;

/**
 * Push whose params is a plain list of strings (cprice.update: [contract code, price]).
 */
public class ParamsListBean {

    private List<String> params;

    public List<String> getParams() {
        return params;
    }
}

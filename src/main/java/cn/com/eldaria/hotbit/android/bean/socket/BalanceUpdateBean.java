/*
 * Holds a pushed balance change: a method string and a list of maps from string key to
 * BalanceQueryBean.AssetNumber, reusing the query reply's amount type.
 */
package cn.com.eldaria.hotbit.android.bean.socket;

import java.util.List;
import java.util.Map;

public class BalanceUpdateBean {

    private String method;
    /**
     * Null until set; each list element is a separate map, and the getter applies no defaults.
     */
    private List<Map<String,BalanceQueryBean.AssetNumber>> params;

    public String getMethod() {
        return method;
    }

    public List<Map<String, BalanceQueryBean.AssetNumber>> getParams() {
        return params;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setParams(List<Map<String, BalanceQueryBean.AssetNumber>> params) {
        this.params = params;
    }
}

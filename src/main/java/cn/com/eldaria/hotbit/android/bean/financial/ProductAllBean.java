/*
 * Extends HttpFinancialResult and overrides getData to return its own list of ProductBean items.
 * The list is null until it is set, and it is stored and returned without copying.
 */
package cn.com.eldaria.hotbit.android.bean.financial;

import cn.com.eldaria.hotbit.android.network.http.response.HttpFinancialResult;

import java.util.List;

public class ProductAllBean extends HttpFinancialResult {
    private List<ProductBean> data ;

    public void setData(List<ProductBean> data) {
        this.data = data;
    }

    @Override
    public List<ProductBean> getData() {
        return data;
    }
}

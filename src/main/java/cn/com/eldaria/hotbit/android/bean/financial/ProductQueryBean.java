/*
 * Holds a product list with a total count; getProducts returns an immutable empty list instead of
 * null, so adding to that list fails.
 */
package cn.com.eldaria.hotbit.android.bean.financial;

import java.util.Collections;
import java.util.List;

public class ProductQueryBean {

	private int total;
	private List<ProductBean> products;

	public List<ProductBean> getProducts() {
		return products==null?Collections.emptyList():products;
	}

	public int getTotal() {
		return total;
	}

	public void setProducts(List<ProductBean> products) {
		this.products = products;
	}

	public void setTotal(int total) {
		this.total = total;
	}

}

/*
 * Pairs a business string with an array of item strings. The array is stored and returned by
 * reference, so a caller's later changes to it show through.
 */
package cn.com.eldaria.hotbit.android.bean;

public class UpdateParam {

	private String business;
	private String[] items;
	
	public UpdateParam(){}
	
	public UpdateParam(String business, String[] items) {
		this.business = business;
		this.items = items;
	}

	public String getBusiness() {
		return business;
	}

	public String[] getItems() {
		return items;
	}

	public void setBusiness(String business) {
		this.business = business;
	}

	public void setItems(String[] items) {
		this.items = items;
	}
	

}

/*
 * Holds a total and a list of interest records. Each record keeps amount, interest and rates as
 * strings that getters parse to doubles on every call. Each record also has a local isOpen flag
 * that starts false and changes only through setOpen.
 */
package cn.com.eldaria.hotbit.android.bean.financial;

import cn.com.eldaria.hotbit.util.DataFormatUtil;

import java.util.List;

public class RecordInterestBean {

	private int total;
	private List<RecordsBean> records;

	public List<RecordsBean> getRecords() {
		// Unlike ProductQueryBean.getProducts, this returns the stored list as-is, so it can be
		// null.
		return records;
	}

	public int getTotal() {
		return total;
	}

	public void setRecords(List<RecordsBean> records) {
		this.records = records;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public static class RecordsBean {

		private String id;
		private int uid;
		private int pid;
		private String amount;
		private String interest;
		private String interest_rate;
		private String total_interest;
		private long day;
		private int type;
		private String symbol;
		private String interest_symbol;
		private String productName;

		/**
		 * Not one of the parsed data fields; this state is held only on this object and is false
		 * on construction.
		 */
		private boolean isOpen = false;

		public RecordsBean() {
		}

		/**
		 * Sets only type; the remaining fields stay 0 or null.
		 */
		public RecordsBean(int type) {
			this.type = type;
		}

		public double getAmount() {
			return DataFormatUtil.parseDouble(amount);
		}

		public long getDay() {
			return day;
		}

		public String getId() {
			return id;
		}

		public double getInterest() {
			return DataFormatUtil.parseDouble(interest);
		}

		public double getInterest_rate() {
			return DataFormatUtil.parseDouble(interest_rate);
		}

		public String getInterest_symbol() {
			return interest_symbol;
		}

		public int getPid() {
			return pid;
		}

		public String getProductName() {
			return productName;
		}

		public String getSymbol() {
			return symbol;
		}

		public double getTotal_interest() {
			return DataFormatUtil.parseDouble(total_interest);
		}

		public int getType() {
			return type;
		}

		public int getUid() {
			return uid;
		}

		public boolean isOpen() {
			return isOpen;
		}

		public void setOpen(boolean open) {
			isOpen = open;
		}

		public void setProductName(String productName) {
			this.productName = productName;
		}
	}


}

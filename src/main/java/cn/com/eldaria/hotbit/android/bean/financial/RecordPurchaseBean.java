/*
 * Holds a total and a list of purchase records. Each record stores amounts as strings that its
 * getters parse to doubles. Gson's SerializedName maps the key "continue", a Java keyword, onto
 * continueX. Records are Parcelable: writeToParcel writes 27 values in a fixed order, and the
 * Parcel constructor reads them back in that same order. hasOpen is left out of the Parcel, so a
 * rebuilt record always starts with hasOpen false.
 */
package cn.com.eldaria.hotbit.android.bean.financial;

import android.os.Parcel;
import android.os.Parcelable;

import cn.com.eldaria.hotbit.util.DataFormatUtil;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RecordPurchaseBean {

	private int total;
	private List<RecordsBean> records;

	/**
	 * Returned as stored, so this is null when never set.
	 */
	public List<RecordsBean> getRecords() {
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

	/**
	 * Only the individual record is Parcelable; the outer RecordPurchaseBean does not implement
	 * Parcelable.
	 */
	public static class RecordsBean implements Parcelable{

		private String id;
		private int uid;
		private int pid;
		private String symbol;
		private String amount;
		/**
		 * The time fields are longs, and they are parcelled with writeLong and readLong.
		 */
		private long interest_time;
		private long settle_time;
		private long withdraw_time;
		private long withdraw_settle_time;
		private int state;
		private int balance_state;
		private int exp_state;
		/**
		 * A field cannot be named continue, so Gson reads and writes that key into continueX
		 * through this annotation.
		 */
		@SerializedName("continue")
		private int continueX;
		private String fee_symbol;
		private String fee_amount;
		private long created;
		private long updated;
		/**
		 * A local flag, changed only by setHasOpen and never written to the Parcel.
		 */
		private boolean hasOpen = false;

		private int type;
		private String productName;
		private int deadlineState;
		private String total_interest;
		private int withdraw_day;
		private String last_interest;
		private String interest_symbol;
		private int deadline_type;
		private int deadline;
		private int support_withdraw;
		/**
		 * Parsed on every call from the stored string; amount has no setter in this class.
		 */
		public double getAmount() {
			return DataFormatUtil.parseDouble(amount);
		}

		public int getBalance_state() {
			return balance_state;
		}

		public int getContinueX() {
			return continueX;
		}

		public long getCreated() {
			return created;
		}

		/**
		 * 投资期限
		 */
		public int getDeadline() {
			return deadline;
		}

		/**
		 * 当前状态
		 */
		public int getDeadlineState() {
			return deadlineState;
		}

		public int getDeadline_type() {
			return deadline_type;
		}

		public int getExp_state() {
			return exp_state;
		}

		/**
		 * Same parsing as getAmount, applied to fee_amount.
		 */
		public double getFee_amount() {
			return DataFormatUtil.parseDouble(fee_amount);
		}

		public String getFee_symbol() {
			return fee_symbol;
		}

		public String getId() {
			return id;
		}

		/**
		 * 返息币种
		 */
		public String getInterest_symbol() {
			return interest_symbol;
		}

		public long getInterest_time() {
			return interest_time;
		}

		/**
		 * last_interest is parsed on every call, and it has no setter here.
		 */
		public double getLast_interest() {
			return DataFormatUtil.parseDouble(last_interest);
		}

		public int getPid() {
			return pid;
		}

		public String getProductName() {
			return productName;
		}

		public long getSettle_time() {
			return settle_time;
		}

		public int getState() {
			return state;
		}

		public int getSupport_withdraw() {
			return support_withdraw;
		}

		public String getSymbol() {
			return symbol;
		}

		/**
		 * 累计收益
		 */
		public double getTotal_interest() {
			return DataFormatUtil.parseDouble(total_interest);
		}

		public int getType() {
			return type;
		}

		public int getUid() {
			return uid;
		}

		public long getUpdated() {
			return updated;
		}

		public int getWithdraw_day() {
			return withdraw_day;
		}

		public long getWithdraw_settle_time() {
			return withdraw_settle_time;
		}

		public long getWithdraw_time() {
			return withdraw_time;
		}

		public boolean isHasOpen() {
			return hasOpen;
		}

		public void setBalance_state(int balance_state) {
			this.balance_state = balance_state;
		}

		public void setContinueX(int continueX) {
			this.continueX = continueX;
		}

		public void setCreated(long created) {
			this.created = created;
		}

		public void setDeadline(int deadline) {
			this.deadline = deadline;
		}

		public void setDeadlineState(int deadlineState) {
			this.deadlineState = deadlineState;
		}

		public void setDeadline_type(int deadline_type) {
			this.deadline_type = deadline_type;
		}

		public void setExp_state(int exp_state) {
			this.exp_state = exp_state;
		}

		public void setFee_symbol(String fee_symbol) {
			this.fee_symbol = fee_symbol;
		}

		public void setHasOpen(boolean hasOpen) {
			this.hasOpen = hasOpen;
		}

		public void setId(String id) {
			this.id = id;
		}

		public void setInterest_symbol(String interest_symbol) {
			this.interest_symbol = interest_symbol;
		}

		public void setInterest_time(long interest_time) {
			this.interest_time = interest_time;
		}

		public void setPid(int pid) {
			this.pid = pid;
		}

		public void setProductName(String productName) {
			this.productName = productName;
		}

		public void setSettle_time(long settle_time) {
			this.settle_time = settle_time;
		}

		public void setState(int state) {
			this.state = state;
		}

		public void setSupport_withdraw(int support_withdraw) {
			this.support_withdraw = support_withdraw;
		}

		public void setSymbol(String symbol) {
			this.symbol = symbol;
		}

		public void setType(int type) {
			this.type = type;
		}

		public void setUid(int uid) {
			this.uid = uid;
		}

		public void setUpdated(long updated) {
			this.updated = updated;
		}

		public void setWithdraw_day(int withdraw_day) {
			this.withdraw_day = withdraw_day;
		}

		public void setWithdraw_settle_time(long withdraw_settle_time) {
			this.withdraw_settle_time = withdraw_settle_time;
		}

		public void setWithdraw_time(long withdraw_time) {
			this.withdraw_time = withdraw_time;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			// Write order is the Parcel format and must match the constructor below field for
			// field. Both sides must use the same type, for example writeLong for created and
			// readLong when reading it back.
			dest.writeString(this.id);
			dest.writeInt(this.uid);
			dest.writeInt(this.pid);
			dest.writeString(this.symbol);
			dest.writeString(this.amount);
			dest.writeLong(this.interest_time);
			dest.writeLong(this.settle_time);
			dest.writeLong(this.withdraw_time);
			dest.writeLong(this.withdraw_settle_time);
			dest.writeInt(this.state);
			dest.writeInt(this.balance_state);
			dest.writeInt(this.exp_state);
			// The value stored under the JSON key continue is sent as a plain int; the annotation
			// plays no part in parcelling.
			dest.writeInt(this.continueX);
			dest.writeString(this.fee_symbol);
			dest.writeString(this.fee_amount);
			dest.writeLong(this.created);
			dest.writeLong(this.updated);
			// hasOpen is skipped between updated and type, which is why it resets to false after a
			// round trip.
			dest.writeInt(this.type);
			dest.writeString(this.productName);
			dest.writeInt(this.deadlineState);
			dest.writeString(this.total_interest);
			dest.writeInt(this.withdraw_day);
			dest.writeString(this.last_interest);
			dest.writeString(this.interest_symbol);
			dest.writeInt(this.deadline_type);
			dest.writeInt(this.deadline);
			dest.writeInt(this.support_withdraw);
		}

		public RecordsBean() {
		}

		/**
		 * Sets only type; every other field stays 0, 0L, false or null.
		 */
		public RecordsBean(int type) {
			this.type = type;
		}

		/**
		 * Reads the 27 values in writeToParcel's order; reading one out of place would shift every
		 * later field.
		 */
		protected RecordsBean(Parcel in) {
			this.id = in.readString();
			this.uid = in.readInt();
			this.pid = in.readInt();
			this.symbol = in.readString();
			this.amount = in.readString();
			this.interest_time = in.readLong();
			this.settle_time = in.readLong();
			this.withdraw_time = in.readLong();
			this.withdraw_settle_time = in.readLong();
			this.state = in.readInt();
			this.balance_state = in.readInt();
			this.exp_state = in.readInt();
			this.continueX = in.readInt();
			this.fee_symbol = in.readString();
			this.fee_amount = in.readString();
			this.created = in.readLong();
			this.updated = in.readLong();
			this.type = in.readInt();
			this.productName = in.readString();
			this.deadlineState = in.readInt();
			this.total_interest = in.readString();
			this.withdraw_day = in.readInt();
			this.last_interest = in.readString();
			this.interest_symbol = in.readString();
			this.deadline_type = in.readInt();
			this.deadline = in.readInt();
			this.support_withdraw = in.readInt();
		}

		/**
		 * Android uses this CREATOR to rebuild records and record arrays from a Parcel.
		 */
		public static final Parcelable.Creator<RecordsBean> CREATOR = new Parcelable.Creator<RecordsBean>() {
			@Override
			public RecordsBean createFromParcel(Parcel source) {
				return new RecordsBean(source);
			}

			@Override
			public RecordsBean[] newArray(int size) {
				return new RecordsBean[size];
			}
		};
	}
}

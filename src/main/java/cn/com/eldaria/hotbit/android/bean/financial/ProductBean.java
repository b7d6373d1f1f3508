/*
 * Holds one financial product, keeping money amounts and rates as strings and turning them into
 * doubles through DataFormatUtil.parseDouble only when a getter is called. The bean and its nested
 * InterestRates are Parcelable. writeToParcel emits every field in a fixed order, and the Parcel
 * constructor reads them back in that same order, so the two lists must be edited together. The
 * interest rate map is flattened into a count followed by key and rate pairs. A null map travels
 * as an empty one, so a copy rebuilt from a Parcel always has a non-null map.
 */
package cn.com.eldaria.hotbit.android.bean.financial;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import cn.com.eldaria.hotbit.util.DataFormatUtil;

import java.util.HashMap;
import java.util.Map;

public class ProductBean implements Parcelable {

	private int id;
	private String name_en;
	private String spec_en;
	private String spec_cn;
	private String symbol;
	private long sell_etime;
	private int deadline_type;//deadline_type 投资期限
	private int deadline_state;//deadline_state 投资状态
	private int deadline;
	private String tags;
	private int risk_rating;
	private String raise_amount;//raise_amount 总额度
	private String raising_amount;//raising_amount 已募集
	private String invest_min_amount;
	private String user_max_amount;
	private int interest_day;
	private int support_withdraw;
	private int withdraw_day;
	private String withdraw_loss;
	private int order_num;
	/**
	 * Keyed by strings and null until set; getInterest_rates and writeToParcel both treat null as
	 * an empty map.
	 */
	private Map<String,InterestRates> interest_rates;
	private String interest_symbol;
	private int type;
	private int display_type;
	private int use_type;

	public int getDeadline() {
		return deadline;
	}

	public int getDeadline_state() {
		return deadline_state;
	}

	public int getDeadline_type() {
		return deadline_type;
	}

	public int getDisplay_type() {
		return display_type;
	}

	public int getId() {
		return id;
	}

	public int getInterest_day() {
		return interest_day;
	}

	public Map<String, InterestRates> getInterest_rates() {
		// A null map yields a new empty HashMap on each call, so entries put into that returned
		// map are not stored in the bean; use setInterest_rates to attach rates.
		return interest_rates==null?new HashMap<>(0):interest_rates;
	}

	public String getInterest_symbol() {
		return interest_symbol;
	}

	/**
	 * Parsed from the stored string on every call; the raw string itself is not exposed by any
	 * getter.
	 */
	public double getInvest_min_amount() {
		return DataFormatUtil.parseDouble(invest_min_amount);
	}

	public String getName_cn() {
		return TextUtils.isEmpty(name_en)?"":name_en;
	}

	public String getName_en() {
		// Null and empty names both come back as "", so callers never receive null here.
		return TextUtils.isEmpty(name_en)?"":name_en;
	}

	public int getOrder_num() {
		return order_num;
	}

	public double getRaise_amount() {
		return DataFormatUtil.parseDouble(raise_amount);
	}

	public double getRaised_amount() {
		// Same value as getRaising_amount; both parse raising_amount.
		return getRaising_amount();
	}

	public double getRaising_amount() {
		return DataFormatUtil.parseDouble(raising_amount);
	}

	public int getRisk_rating() {
		return risk_rating;
	}

	public long getSell_etime() {
		return sell_etime;
	}

	public String getSpec_cn() {
		return spec_cn;
	}

	public String getSpec_en() {
		return spec_en;
	}

	public int getSupport_withdraw() {
		return support_withdraw;
	}

	public String getSymbol() {
		return symbol;
	}

	public String getTags() {
		return tags;
	}

	public int getType() {
		return type;
	}

	public int getUse_type() {
		return use_type;
	}

	public double getUser_max_amount() {
		return DataFormatUtil.parseDouble(user_max_amount);
	}

	public int getWithdraw_day() {
		return withdraw_day;
	}

	public double getWithdraw_loss() {
		return DataFormatUtil.parseDouble(withdraw_loss);
	}

	public void setDeadline(int deadline) {
		this.deadline = deadline;
	}

	public void setDeadline_state(int deadline_state) {
		this.deadline_state = deadline_state;
	}

	public void setDeadline_type(int deadline_type) {
		this.deadline_type = deadline_type;
	}

	public void setDisplay_type(int display_type) {
		this.display_type = display_type;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setInterest_day(int interest_day) {
		this.interest_day = interest_day;
	}

	public void setInterest_rates(Map<String, InterestRates> interest_rates) {
		this.interest_rates = interest_rates;
	}

	public void setInterest_symbol(String interest_symbol) {
		this.interest_symbol = interest_symbol;
	}

	public void setName_en(String name_en) {
		this.name_en = name_en;
	}

	public void setOrder_num(int order_num) {
		this.order_num = order_num;
	}

	public void setRisk_rating(int risk_rating) {
		this.risk_rating = risk_rating;
	}

	public void setSell_etime(long sell_etime) {
		this.sell_etime = sell_etime;
	}

	public void setSpec_cn(String spec_cn) {
		this.spec_cn = spec_cn;
	}

	public void setSpec_en(String spec_en) {
		this.spec_en = spec_en;
	}

	public void setSupport_withdraw(int support_withdraw) {
		this.support_withdraw = support_withdraw;
	}

	public void setSymbol(String symbol) {
		this.symbol = symbol;
	}

	public void setTags(String tags) {
		this.tags = tags;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setUse_type(int use_type) {
		this.use_type = use_type;
	}

	public void setWithdraw_day(int withdraw_day) {
		this.withdraw_day = withdraw_day;
	}

	/**
	 * Wraps a single rate string so it can be stored as a Parcelable value in the outer map.
	 */
	public static class InterestRates implements Parcelable{
		private String rate;

		public double getRateDouble() {
			return DataFormatUtil.parseDouble(rate);
		}

		public String getRateString() {
			// A null or empty rate is shown as the text "0"; any other text is returned as-is,
			// without parsing.
			return TextUtils.isEmpty(rate)?"0":rate;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			// The rate string is the only state, and the Parcel constructor below reads it back.
			dest.writeString(this.rate);
		}

		public InterestRates() {
		}

		protected InterestRates(Parcel in) {
			this.rate = in.readString();
		}

		/**
		 * Android reads this static CREATOR when readParcelable rebuilds map values in the outer
		 * Parcel constructor.
		 */
		public static final Creator<InterestRates> CREATOR = new Creator<InterestRates>() {
			@Override
			public InterestRates createFromParcel(Parcel source) {
				return new InterestRates(source);
			}

			@Override
			public InterestRates[] newArray(int size) {
				return new InterestRates[size];
			}
		};
	}

	/**
	 * Sets only type; every other field keeps its default of 0, 0L or null.
	 */
	public ProductBean(int type) {
		this.type = type;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// This write order is the Parcel format. The Parcel constructor reads the same fields in
		// the same order and with the same types, and any mismatch shifts every later value.
		dest.writeInt(this.id);
		dest.writeString(this.name_en);
		dest.writeString(this.spec_en);
		dest.writeString(this.spec_cn);
		dest.writeString(this.symbol);
		dest.writeLong(this.sell_etime);
		dest.writeInt(this.deadline_type);
		dest.writeInt(this.deadline_state);
		dest.writeInt(this.deadline);
		dest.writeString(this.tags);
		dest.writeInt(this.risk_rating);
		dest.writeString(this.raise_amount);
		dest.writeString(this.raising_amount);
		dest.writeString(this.invest_min_amount);
		dest.writeString(this.user_max_amount);
		dest.writeInt(this.interest_day);
		dest.writeInt(this.support_withdraw);
		dest.writeInt(this.withdraw_day);
		dest.writeString(this.withdraw_loss);
		// Going through the getter means a null map is written as size 0 instead of failing on
		// rates.size(). For example, two rates write 2, then key, rate, key, rate.
		Map<String, InterestRates> rates = getInterest_rates();
		dest.writeInt(rates.size());
		for (Map.Entry<String, InterestRates> entry : rates.entrySet()) {
			dest.writeString(entry.getKey());
			// writeParcelable records the value's class name before its data, and the reader
			// resolves that name with a class loader.
			dest.writeParcelable(entry.getValue(), flags);
		}
		// The fields after the map follow its last pair, so the pair count must be exact for them
		// to be read correctly.
		dest.writeString(this.interest_symbol);
		dest.writeInt(this.type);
		dest.writeInt(this.display_type);
		dest.writeInt(this.use_type);
	}

	public ProductBean() {
	}

	protected ProductBean(Parcel in) {
		this.id = in.readInt();
		this.name_en = in.readString();
		this.spec_en = in.readString();
		this.spec_cn = in.readString();
		this.symbol = in.readString();
		this.sell_etime = in.readLong();
		this.deadline_type = in.readInt();
		this.deadline_state = in.readInt();
		this.deadline = in.readInt();
		this.tags = in.readString();
		this.risk_rating = in.readInt();
		this.raise_amount = in.readString();
		this.raising_amount = in.readString();
		this.invest_min_amount = in.readString();
		this.user_max_amount = in.readString();
		this.interest_day = in.readInt();
		this.support_withdraw = in.readInt();
		this.withdraw_day = in.readInt();
		this.withdraw_loss = in.readString();
		// The count written before the pairs decides how many key and value reads follow; a count
		// of 0 leaves an empty map rather than null.
		int interest_ratesSize = in.readInt();
		this.interest_rates = new HashMap<>(interest_ratesSize);
		for (int i = 0; i < interest_ratesSize; i++) {
			String key = in.readString();
			// InterestRates' class loader resolves the class name that writeParcelable stored.
			InterestRates value = in.readParcelable(InterestRates.class.getClassLoader());
			this.interest_rates.put(key, value);
		}
		this.interest_symbol = in.readString();
		this.type = in.readInt();
		this.display_type = in.readInt();
		this.use_type = in.readInt();
	}

	/**
	 * Android reads this static CREATOR to rebuild ProductBean instances and arrays from a Parcel.
	 */
	public static final Creator<ProductBean> CREATOR = new Creator<ProductBean>() {
		@Override
		public ProductBean createFromParcel(Parcel source) {
			return new ProductBean(source);
		}

		@Override
		public ProductBean[] newArray(int size) {
			return new ProductBean[size];
		}
	};
}

/*
 * Models an activity response with nested beans: deposit text, start and end times, prize lists
 * and maps, exchange records, rules, share entries and the user's counters. Gson fills the top
 * level by field name, except the start time, which comes from a differently named key. Three
 * nested beans implement Parcelable so they can travel between Android components, and each writes
 * its fields in a fixed order that its Parcel constructor reads back in the same order. Plain
 * setters let callers build or patch instances without JSON.
 */
package cn.com.eldaria.hotbit.android.bean.shuangdan;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Map;

public class ActivityData {

    private String deposit_assets;
    private long pk_end_unix_time;
    /**
     * The JSON key pk_start_unix_time fills pk_start_time, so the getter and setter use the short
     * name, while the end time keeps its full key name.
     */
    @SerializedName("pk_start_unix_time")
    private long pk_start_time;
    private ArrayList<PrizeSymbolsBean> prize_symbols;
    /**
     * prize_symbols is a list, but prize_users maps a string key to the same bean type, so callers
     * look entries up by key rather than by position.
     */
    private Map<String, PrizeSymbolsBean> prize_users;
    private ArrayList<ExchangeRecord> records;
    private int records_count;
    /**
     * This is a two-level string map, read as rules.get(a).get(b), and either get returns null
     * when its key is absent.
     */
    private Map<String, Map<String, String>> rules;
    private Map<String, ShareBean> share;
    /**
     * Here user_data is an object of counters, whereas ActivityInsert has an int field with the
     * same name, so the two JSON shapes are not interchangeable.
     */
    private UserData user_data;

    public String getDeposit_assets() {
        return deposit_assets;
    }

    public long getPk_end_unix_time() {
        return pk_end_unix_time;
    }

    public long getPk_start_time() {
        return pk_start_time;
    }

    public ArrayList<PrizeSymbolsBean> getPrize_symbols() {
        return prize_symbols;
    }

    public Map<String, PrizeSymbolsBean> getPrize_users() {
        return prize_users;
    }

    public ArrayList<ExchangeRecord> getRecords() {
        return records;
    }

    public int getRecords_count() {
        return records_count;
    }

    public Map<String, Map<String, String>> getRules() {
        return rules;
    }

    public Map<String, ShareBean> getShare() {
        return share;
    }

    public UserData getUser_data() {
        return user_data;
    }

    /**
     * Setters assign references directly, so a list or map passed in is stored without copying and
     * later changes the caller makes to it show up here.
     */
    public void setDeposit_assets(String deposit_assets) {
        this.deposit_assets = deposit_assets;
    }

    public void setPk_end_unix_time(long pk_end_unix_time) {
        this.pk_end_unix_time = pk_end_unix_time;
    }

    public void setPk_start_time(long pk_start_time) {
        this.pk_start_time = pk_start_time;
    }

    public void setPrize_symbols(ArrayList<PrizeSymbolsBean> prize_symbols) {
        this.prize_symbols = prize_symbols;
    }

    public void setPrize_users(Map<String, PrizeSymbolsBean> prize_users) {
        this.prize_users = prize_users;
    }

    public void setRecords(ArrayList<ExchangeRecord> records) {
        this.records = records;
    }

    public void setRecords_count(int records_count) {
        this.records_count = records_count;
    }

    public void setRules(Map<String, Map<String, String>> rules) {
        this.rules = rules;
    }

    public void setShare(Map<String, ShareBean> share) {
        this.share = share;
    }

    public void setUser_data(UserData user_data) {
        this.user_data = user_data;
    }

    /**
     * Carries a symbol and an amount as strings. The Parcel holds values without names, so the
     * constructor must read them in the order writeToParcel wrote them.
     */
    public static class PrizeSymbolsBean implements Parcelable {

        private String amount;
        private String symbol;

        public PrizeSymbolsBean() {
        }

        public String getAmount() {
            return amount;
        }

        public String getSymbol() {
            return symbol;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }

        @Override
        public int describeContents() {
            // Returning 0 declares that the parcel holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order is symbol, then amount; changing it here without the same change in
            // the Parcel constructor would swap the two strings on read.
            dest.writeString(this.symbol);
            dest.writeString(this.amount);
        }

        public PrizeSymbolsBean(String symbol, String amount) {
            this.symbol = symbol;
            this.amount = amount;
        }

        protected PrizeSymbolsBean(Parcel in) {
            this.symbol = in.readString();
            this.amount = in.readString();
        }

        /**
         * Android looks up this static CREATOR by name to rebuild the bean from a Parcel, and
         * newArray only allocates an empty array of the requested size.
         */
        public static final Parcelable.Creator<PrizeSymbolsBean> CREATOR = new Parcelable.Creator<PrizeSymbolsBean>() {
            @Override
            public PrizeSymbolsBean createFromParcel(Parcel source) {
                return new PrizeSymbolsBean(source);
            }

            @Override
            public PrizeSymbolsBean[] newArray(int size) {
                return new PrizeSymbolsBean[size];
            }
        };
    }

    public static class ExchangeRecord implements Parcelable {

        private String amount;
        private String create_time;
        private boolean has_issue;
        private String id;
        private String remark;
        private String symbol;
        private int type;

        /**
         * Builds a record with only type set, leaving the other fields null or false until the
         * setters run.
         */
        public ExchangeRecord(int type) {
            this.type = type;
        }

        public String getAmount() {
            return amount;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getId() {
            return id;
        }

        public String getRemark() {
            return remark;
        }

        public String getSymbol() {
            return symbol;
        }

        public int getType() {
            return type;
        }

        public boolean isHas_issue() {
            return has_issue;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setHas_issue(boolean has_issue) {
            this.has_issue = has_issue;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }

        public void setType(int type) {
            this.type = type;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.symbol);
            dest.writeString(this.amount);
            dest.writeString(this.create_time);
            // has_issue travels as a single byte, 1 for true and 0 for false, and the reader
            // treats any nonzero byte as true.
            dest.writeByte(this.has_issue ? (byte) 1 : (byte) 0);
            dest.writeString(this.remark);
            dest.writeString(this.id);
        }

        public ExchangeRecord() {
        }

        /**
         * Reads fields in exactly the write order: symbol, amount, create_time, the has_issue
         * byte, remark, id. Adding a field means placing it at the same position in both methods.
         */
        protected ExchangeRecord(Parcel in) {
            this.symbol = in.readString();
            this.amount = in.readString();
            this.create_time = in.readString();
            this.has_issue = in.readByte() != 0;
            this.remark = in.readString();
            this.id = in.readString();
        }

        public static final Parcelable.Creator<ExchangeRecord> CREATOR = new Parcelable.Creator<ExchangeRecord>() {
            @Override
            public ExchangeRecord createFromParcel(Parcel source) {
                return new ExchangeRecord(source);
            }

            @Override
            public ExchangeRecord[] newArray(int size) {
                return new ExchangeRecord[size];
            }
        };
    }

    /**
     * Seven int counters are filled by field name, and a missing key leaves its counter at 0, so a
     * 0 cannot tell absence apart from a real zero.
     */
    public static class UserData {
        private int user_amount;
        private int user_auto_prize_amount;
        private int user_draw;
        private int user_flop;
        private int user_lose;
        private int user_total_amount;
        private int user_win;

        public int getUser_amount() {
            return user_amount;
        }

        public int getUser_auto_prize_amount() {
            return user_auto_prize_amount;
        }

        public int getUser_draw() {
            return user_draw;
        }

        public int getUser_flop() {
            return user_flop;
        }

        public int getUser_lose() {
            return user_lose;
        }

        public int getUser_total_amount() {
            return user_total_amount;
        }

        public int getUser_win() {
            return user_win;
        }

        public void setUser_amount(int user_amount) {
            this.user_amount = user_amount;
        }

        public void setUser_auto_prize_amount(int user_auto_prize_amount) {
            this.user_auto_prize_amount = user_auto_prize_amount;
        }

        public void setUser_draw(int user_draw) {
            this.user_draw = user_draw;
        }

        public void setUser_flop(int user_flop) {
            this.user_flop = user_flop;
        }

        public void setUser_lose(int user_lose) {
            this.user_lose = user_lose;
        }

        public void setUser_total_amount(int user_total_amount) {
            this.user_total_amount = user_total_amount;
        }

        public void setUser_win(int user_win) {
            this.user_win = user_win;
        }
    }

    /**
     * Holds a single int amount, which Gson reads from an amount key.
     */
    public static class ExchangeRecordRemark {
        private int amount;

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }
    }

    /**
     * A title and url pair, stored as the values of the share map under string keys.
     */
    public static class ShareBean {
        private String title;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * A symbol paired with a double rate, parcelled as a string and then a double and read back in
     * that order.
     */
    public static class ExchangeSymbol implements Parcelable {
        private String symbol;
        private double rate;

        public ExchangeSymbol() {
        }

        public double getRate() {
            return rate;
        }

        public String getSymbol() {
            return symbol;
        }

        public void setRate(double rate) {
            this.rate = rate;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.symbol);
            // writeDouble keeps the full 64-bit value, so a rate such as 0.1 comes back exactly
            // equal after a parcel round trip.
            dest.writeDouble(this.rate);
        }

        public ExchangeSymbol(String symbol, double rate) {
            this.symbol = symbol;
            this.rate = rate;
        }

        protected ExchangeSymbol(Parcel in) {
            this.symbol = in.readString();
            this.rate = in.readDouble();
        }

        public static final Parcelable.Creator<ExchangeSymbol> CREATOR = new Parcelable.Creator<ExchangeSymbol>() {
            @Override
            public ExchangeSymbol createFromParcel(Parcel source) {
                return new ExchangeSymbol(source);
            }

            @Override
            public ExchangeSymbol[] newArray(int size) {
                return new ExchangeSymbol[size];
            }
        };
    }
}

/*
 * Holds one coin's listing and in-station withdrawal settings and turns them into a literal value
 * list for a database insert. Withdrawal precision, minimum and maximum have no key of their own.
 * getName_i18n packs them into one underscore-joined string that toValues writes in the name_i18n
 * slot, and setName_i18n unpacks such a string back into the three fields. The getters for fee,
 * min and max replace empty values with 0.
 */
package cn.com.eldaria.hotbit.android.bean.config;

import android.text.TextUtils;

public class VCoin {

    public static final String ID = "id";
    public static final String NAME = "name";
    public static final String SYMBOL = "symbol";
    public static final String IS_MARKET = "is_market";
    public static final String ICON_ADDR = "icon_addr";
    public static final String NAME_I18N = "name_i18n";
    public static final String INSTATION_WITHDRAW_ENABLED = "instation_withdraw_enabled";
    public static final String PREC_SHOW = "prec_show";
    public static final String INSTATION_WITHDRAW_FEE_SYMBOL = "instation_withdraw_fee_symbol";
    public static final String INSTATION_WITHDRAW_FEE = "instation_withdraw_fee";
    public static final String TAG1 = "tag1";
    public static final String TAG2 = "tag2";
    public static final String UNISWAP = "uniswap";
    public static final String SORT = "sort";
    public static final String CREATED = "created";
    public static final String MARKET_VALUE = "market_value";
    public static final String MARKET_NAME = "market_name";
    public static final String LOCAL_STATUS = "localStatus";

    private int id;
    private String name;
    private String symbol;
    private int is_market;
    private String icon_addr;
    /**
     * These three have no setters of their own and are filled only by setName_i18n from the packed
     * string.
     */
    private String instation_withdraw_max;
    private String instation_withdraw_min;
    private String instation_withdraw_fee;
    private String instation_withdraw_fee_symbol;
    private int instation_withdraw_enabled;
    private int instation_withdraw_precision;
    private String market_value;
    private int prec_show;
    private String market_name;
    private int tag1;
    private String tag2;
    private int uniswap;
    private int sort;
    private long created;

    /**
     * Doubles each double quote for a double-quoted literal; a null value becomes the text null.
     */
    private static String escapeDouble(String value) {
        return String.valueOf(value).replace("\"", "\"\"");
    }

    /**
     * Doubles each single quote for the values toValues wraps in single quotes, so O'x becomes
     * O''x.
     */
    private static String escapeSingle(String value) {
        return String.valueOf(value).replace("'", "''");
    }

    public long getCreated() {
        return created;
    }

    public String getIcon_addr() {
        return icon_addr;
    }

    public int getId() {
        return id;
    }

    public int getInstation_withdraw_enabled() {
        return instation_withdraw_enabled;
    }

    /**
     * Null or empty becomes the string 0; the min and max getters below follow the same rule.
     */
    public String getInstation_withdraw_fee() {
        if (TextUtils.isEmpty(instation_withdraw_fee)) {
            return "0";
        }
        return instation_withdraw_fee;
    }

    public String getInstation_withdraw_fee_symbol() {
        return instation_withdraw_fee_symbol;
    }

    public String getInstation_withdraw_max() {
        if (TextUtils.isEmpty(instation_withdraw_max)) {
            return "0";
        }
        return instation_withdraw_max;
    }

    public String getInstation_withdraw_min() {
        if (TextUtils.isEmpty(instation_withdraw_min)) {
            return "0";
        }
        return instation_withdraw_min;
    }

    public int getInstation_withdraw_precision() {
        return instation_withdraw_precision;
    }

    public int getIs_market() {
        return is_market;
    }

    public String getMarket_name() {
        return market_name;
    }

    public String getMarket_value() {
        return market_value;
    }

    public String getName() {
        return name;
    }

    /**
     * Packs precision, min and max as precision_min_max, so 8, 0.01 and 100 give 8_0.01_100. It
     * reads the raw fields, so unset strings appear as null and an unset precision as 0.
     */
    public String getName_i18n() {
        return instation_withdraw_precision + "_" + instation_withdraw_min + "_" + instation_withdraw_max;
    }

    public int getPrec_show() {
        return prec_show;
    }

    public int getSort() {
        return sort;
    }

    public String getSymbol() {
        return symbol;
    }

    public int getTag1() {
        return tag1;
    }

    public String getTag2() {
        return tag2;
    }

    public int getUniswap() {
        return uniswap;
    }

    public void setCreated(long created) {
        this.created = created;
    }

    public void setIcon_addr(String icon_addr) {
        this.icon_addr = icon_addr;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInstation_withdraw_enabled(int instation_withdraw_enabled) {
        this.instation_withdraw_enabled = instation_withdraw_enabled;
    }

    public void setInstation_withdraw_fee(String instation_withdraw_fee) {
        this.instation_withdraw_fee = instation_withdraw_fee;
    }

    public void setInstation_withdraw_fee_symbol(String instation_withdraw_fee_symbol) {
        this.instation_withdraw_fee_symbol = instation_withdraw_fee_symbol;
    }

    public void setIs_market(int is_market) {
        this.is_market = is_market;
    }

    public void setMarket_name(String market_name) {
        this.market_name = market_name;
    }

    public void setMarket_value(String market_value) {
        this.market_value = market_value;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Reverses getName_i18n. Empty text, or fewer than three parts after splitting on underscore,
     * leaves all three fields unchanged, and parts beyond the third are ignored. A first part that
     * isn't an int sets precision to 8 while min and max are still taken, so x_1_2 gives 8, 1 and
     * 2. Because String.split drops trailing empty strings, 8_0.01_ splits into two parts and
     * changes nothing.
     */
    public void setName_i18n(String name_i18n) {
        if (TextUtils.isEmpty(name_i18n)) {
            return;
        } else {
            String[] strings = name_i18n.split("_");
            if (strings.length < 3) {
                return;
            }

            try {
                this.instation_withdraw_precision = Integer.parseInt(strings[0]);
            } catch (Exception e) {
                this.instation_withdraw_precision = 8;
            }

            this.instation_withdraw_min = strings[1];
            this.instation_withdraw_max = strings[2];
        }
    }

    public void setPrec_show(int prec_show) {
        this.prec_show = prec_show;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setTag1(int tag1) {
        this.tag1 = tag1;
    }

    public void setTag2(String tag2) {
        this.tag2 = tag2;
    }

    public void setUniswap(int uniswap) {
        this.uniswap = uniswap;
    }

    /**
     * Builds the value list in a fixed column order. Double-quoted strings go through
     * escapeDouble, while the single-quoted ones (name_i18n, fee symbol and fee) go through
     * escapeSingle. A fixed 1 follows created. The fee is read from the field rather than its
     * getter, so the 0 default does not apply here.
     */
    public String toValues() {
        return this.id + ", \"" + escapeDouble(name) + "\", \"" + escapeDouble(symbol) + "\", " + is_market + ", \"" + escapeDouble(icon_addr) + "\", '" + escapeSingle(this.getName_i18n()) +
                "', \"" + escapeDouble(market_name) + "\", " + prec_show + ",'" + escapeSingle(instation_withdraw_fee_symbol) + "', '" + escapeSingle(instation_withdraw_fee) + "', " + tag1 + ", " +
                "\"" + escapeDouble(tag2) + "\"," + uniswap + ", " + sort + ", " + created + ", 1 ," + instation_withdraw_enabled + ", \"" + escapeDouble(market_value) + "\"";
    }
}

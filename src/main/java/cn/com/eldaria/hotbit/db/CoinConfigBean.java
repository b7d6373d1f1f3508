/*
 * Holds one coin's configuration as a Serializable bean that Gson can fill from JSON, along with
 * string constants whose values match the field names. Callers read it through getters that
 * replace absent data with defaults. Most text getters turn null or empty into "", and the amount
 * and fee getters turn them into "0". getAddTimeLong parses the raw add_time string into a number,
 * and getAdd_time returns that string unchanged. The bean holds no shared state: each setter
 * writes only its own field, and each getter reads only its own field.
 */
package cn.com.eldaria.hotbit.db;

import android.text.TextUtils;

import cn.com.eldaria.hotbit.util2.DateUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 币种配置实体类
 */
public class CoinConfigBean implements Serializable {

    /**
     * Sort key for ordering coins; it is a primitive, so it reads 0 whenever it was never set.
     */
    private int sort;
    private String symbol;
    private String market_name;
    private String name;
    /**
     * Gson reads this field from the JSON key "fullName", not "full_name".
     */
    @SerializedName("fullName")
    private String full_name;
    /**
     * Yes/no flags such as this one are kept as raw strings, and their getters pass the string
     * through without turning it into a boolean.
     */
    private String is_deposit;
    private String deposit_fee;
    /**
     * tag1 is an int, but tag2 is a String, so they default differently: 0 versus "".
     */
    private int tag1;
    private String min_deposit_amount;
    private String is_withdraw;
    private String min_qty;
    private String max_qty;
    private String contract_addr;
    /**
     * Kept as the raw text time; getAddTimeLong parses it on every call instead of caching the
     * result.
     */
    private String add_time;
    private String is_market;
    private String main_symbol;
    private String fee;
    /**
     * The three precision values are ints and have no null case, so an unset value reads as 0.
     */
    private int prec_show;
    private int prec_withdraw;
    private int prec_wallet;
    private String copywrite_cn;
    private String copywrite_en;
    private String act_href_cn;
    private String act_href_en;
    private String txUrl;
    private String act_copywrite_cn;
    private String act_copywrite_en;
    private String act_is_top_show;
    private String act_is_vcoin_show;
    private String is_show_copywrite;
    private String tag2;
    private String isDelete;
    private String addrUrl;
    private String daddr_tag;
    private String waddr_tag;
    private String withdraw_addr_regular;
    private String icon_addr;


    /**
     * Each constant's string equals the name of a field declared above, so code that looks up
     * values by key can use the same names the bean stores.
     */
    public static final String SYMBOL = "symbol";                       //币种
    public static final String MARKET_NAME = "market_name";             //币种展示用
    public static final String NAME = "name";                           //币种名称
    /**
     * The value here is "full_name", while the JSON key mapped onto the field is "fullName", so
     * the two spellings are not the same.
     */
    public static final String FULL_NAME = "full_name";                 //币种名称
    public static final String IS_DELETE = "isDelete";                  //是否删除
    public static final String IS_DEPOSIT = "is_deposit";               //是否支持充值
    public static final String DEPOSIT_FEE = "deposit_fee";             //充值手续费
    public static final String TAG1 = "tag1";
    public static final String TAG2 = "tag2";
    public static final String MIN_DEPOSIT_AMOUNT = "min_deposit_amount";       //最小充值
    public static final String IS_WITHDRAW = "is_withdraw";                 //是否支持提现
    public static final String MIN_QTY = "min_qty";                 //最小提现
    public static final String MAX_QTY = "max_qty";                 //最大提现
    public static final String CONTRACT_ADDR = "contract_addr";                 //合约地址
    public static final String ADD_TIME = "add_time";
    public static final String IS_MARKET = "is_market";                 //是否为交易市场
    public static final String MAIN_SYMBOL = "main_symbol";                 //主链币种
    public static final String FEE = "fee";                 //手续费
    public static final String PREC_SHOW = "prec_show";       //币种展示精度
    public static final String PREC_WITHDRAW = "prec_withdraw";
    public static final String PREC_WALLET = "prec_wallet";
    public static final String COPYWRITE_CN = "copywrite_cn";            //币种信息
    public static final String COPYWRITE_EN = "copywrite_en";
    public static final String ACT_HREF_CN = "act_href_cn";            //币种信息链接
    public static final String ACT_HREF_EN = "act_href_en";
    public static final String ICON_ADDR = "icon_addr";            //币种Icon


    /**
     * These constants follow the same rule: each string matches its field name exactly, mixed case
     * such as "txUrl" and "addrUrl" included.
     */
    public static final String TXURL = "txUrl";
    public static final String ACT_COPYWRITE_CN = "act_copywrite_cn";
    public static final String ACT_COPYWRITE_EN = "act_copywrite_en";
    public static final String ACT_IS_TOP_SHOW = "act_is_top_show";
    public static final String ACT_IS_VCOIN_SHOW = "act_is_vcoin_show";
    public static final String ADDRURL = "addrUrl";
    public static final String DADDR_TAG = "daddr_tag";
    public static final String WADDR_TAG = "waddr_tag";
    public static final String WITHDRAW_ADDR_REGULAR = "withdraw_addr_regular";
    public static final String IS_SHOW_COPYWRITE = "is_show_copywrite";
    public static final String SORT = "sort";                           //排序依据


    /**
     * Only symbol and market_name are set here; every other field stays null or 0 until its setter
     * runs, so the getters return their defaults.
     */
    public CoinConfigBean(String symbol, String market_name) {
        this.symbol = symbol;
        this.market_name = market_name;
    }
    /**
     * A no-argument constructor lets Gson create the object before it fills the fields from JSON.
     */
    public CoinConfigBean() {
    }
    public String getIcon_addr() {
        // TextUtils.isEmpty already treats null as empty, so both null and "" give "", and callers
        // never get null from this getter.
        return icon_addr == null || TextUtils.isEmpty(icon_addr) ? "" : icon_addr;
    }

    public void setIcon_addr(String icon_addr) {
        this.icon_addr = icon_addr;
    }

    public String getWithdraw_addr_regular() {
        return withdraw_addr_regular == null || TextUtils.isEmpty(withdraw_addr_regular) ? "" : withdraw_addr_regular;
    }

    public void setWithdraw_addr_regular(String withdraw_addr_regular) {
        this.withdraw_addr_regular = withdraw_addr_regular;
    }

    /**
     * Returns add_time as a non-negative long, with 0 standing for "no usable time".
     */
    public long getAddTimeLong() {
        // Covers both a null and an empty add_time before parsing is tried.
        if ( TextUtils.isEmpty(add_time)) {
            return 0;
        }
        try {
            // The parsed value's getTime() is divided by 1000 using integer division; for example,
            // 1700000123456 becomes 1700000123, and any value under 1000 becomes 0.
            long last = (DateUtils.parseUtcTime(add_time).getTime()) / 1000;
            // Negative results, from times before the parser's zero point, are clamped to 0, so
            // callers never see a negative value.
            return last > 0 ? last : 0;
        } catch (Exception e) {
        }
        // Reached when parsing throws, including a null result from the parse; the exception is
        // swallowed, so a malformed add_time gives 0 instead of an error.
        return 0;
    }

    public String getDaddr_tag() {
        return daddr_tag == null || TextUtils.isEmpty(daddr_tag) ? "" : daddr_tag;
    }

    public void setDaddr_tag(String daddr_tag) {
        this.daddr_tag = daddr_tag;
    }

    public String getWaddr_tag() {
        return waddr_tag == null || TextUtils.isEmpty(waddr_tag) ? "" : waddr_tag;
    }

    public void setWaddr_tag(String waddr_tag) {
        this.waddr_tag = waddr_tag;
    }

    /**
     * Despite the "is" prefix, this returns the raw flag string, or "" when it is absent, and not
     * a boolean.
     */
    public String isIs_show_copywrite() {
        return is_show_copywrite == null || TextUtils.isEmpty(is_show_copywrite) ? "" : is_show_copywrite;
    }

    public void setIs_show_copywrite(String is_show_copywrite) {
        this.is_show_copywrite = is_show_copywrite;
    }

    public String getAddrUrl() {
        return addrUrl == null || TextUtils.isEmpty(addrUrl) ? "" : addrUrl;
    }

    public void setAddrUrl(String addrUrl) {
        this.addrUrl = addrUrl;
    }

    public String getFull_name() {
        return full_name == null || TextUtils.isEmpty(full_name) ? "" : full_name;
    }

    public void setFull_name(String full_name) {
        this.full_name = full_name;
    }

    /**
     * Deletion is stored as a string flag; an absent value comes back as "", which the caller must
     * interpret.
     */
    public String getIsDelete() {
        return isDelete == null || TextUtils.isEmpty(isDelete) ? "" : isDelete;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public String getTag2() {
        return tag2 == null || TextUtils.isEmpty(tag2) ? "" : tag2;
    }

    public void setTag2(String tag2) {
        this.tag2 = tag2;
    }

    public String getTxUrl() {
        return txUrl == null || TextUtils.isEmpty(txUrl) ? "" : txUrl;
    }

    public void setTxUrl(String txUrl) {
        this.txUrl = txUrl;
    }

    public String getAct_copywrite_cn() {
        return act_copywrite_cn == null || TextUtils.isEmpty(act_copywrite_cn) ? "" : act_copywrite_cn;
    }

    public void setAct_copywrite_cn(String act_copywrite_cn) {
        this.act_copywrite_cn = act_copywrite_cn;
    }

    public String getAct_copywrite_en() {
        return act_copywrite_en == null || TextUtils.isEmpty(act_copywrite_en) ? "" : act_copywrite_en;
    }

    public void setAct_copywrite_en(String act_copywrite_en) {
        this.act_copywrite_en = act_copywrite_en;
    }

    /**
     * Like the other flag getters, this returns the stored text unchanged, or "" when it is unset.
     */
    public String isAct_is_top_show() {
        return act_is_top_show == null || TextUtils.isEmpty(act_is_top_show) ? "" : act_is_top_show;
    }

    public void setAct_is_top_show(String act_is_top_show) {
        this.act_is_top_show = act_is_top_show;
    }

    public String isAct_is_vcoin_show() {
        return act_is_vcoin_show == null || TextUtils.isEmpty(act_is_vcoin_show) ? "" : act_is_vcoin_show;
    }

    public void setAct_is_vcoin_show(String act_is_vcoin_show) {
        this.act_is_vcoin_show = act_is_vcoin_show;
    }

    public String getCopywrite_cn() {
        return copywrite_cn == null || TextUtils.isEmpty(copywrite_cn) ? "" : copywrite_cn;
    }

    public void setCopywrite_cn(String copywrite_cn) {
        this.copywrite_cn = copywrite_cn;
    }

    public String getCopywrite_en() {
        return copywrite_en == null || TextUtils.isEmpty(copywrite_en) ? "" : copywrite_en;
    }

    public void setCopywrite_en(String copywrite_en) {
        this.copywrite_en = copywrite_en;
    }


    public String getAct_href_cn() {
        return act_href_cn == null || TextUtils.isEmpty(act_href_cn) ? "" : act_href_cn;
    }

    public void setAct_href_cn(String act_href_cn) {
        this.act_href_cn = act_href_cn;
    }

    public String getAct_href_en() {
        return act_href_en == null || TextUtils.isEmpty(act_href_en) ? "" : act_href_en;
    }

    public void setAct_href_en(String act_href_en) {
        this.act_href_en = act_href_en;
    }

    public int getPrec_show() {
        return prec_show;
    }

    public void setPrec_show(int prec_show) {
        this.prec_show = prec_show;
    }

    public int getPrec_withdraw() {
        return prec_withdraw;
    }

    public void setPrec_withdraw(int prec_withdraw) {
        this.prec_withdraw = prec_withdraw;
    }

    public int getPrec_wallet() {
        return prec_wallet;
    }

    public void setPrec_wallet(int prec_wallet) {
        this.prec_wallet = prec_wallet;
    }

    public String getMain_symbol() {
        return main_symbol == null || TextUtils.isEmpty(main_symbol) ? "" : main_symbol;
    }

    public void setMain_symbol(String main_symbol) {
        this.main_symbol = main_symbol;
    }

    public String getFee() {
        // Numeric values stored as text fall back to "0" instead of "", so they can be passed to a
        // number parser without an empty-string check.
        return fee == null || TextUtils.isEmpty(fee) ? "0" : fee;
    }

    public String isIs_market() {
        return is_market == null || TextUtils.isEmpty(is_market) ? "" : is_market;
    }

    public void setIs_market(String is_market) {
        this.is_market = is_market;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    /**
     * Unlike the other text getters, this has no default and can return null or "".
     */
    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getContract_addr() {
        return contract_addr == null || TextUtils.isEmpty(contract_addr) ? "" : contract_addr;
    }


    public void setContract_addr(String contract_addr) {
        this.contract_addr = contract_addr;
    }

    public String getMax_qty() {
        // Falls back to "0" when unset, so an absent maximum reads as zero, not as unlimited.
        return max_qty == null || TextUtils.isEmpty(max_qty) ? "0" : max_qty;
    }

    public void setMax_qty(String max_qty) {
        this.max_qty = max_qty;
    }

    public String getMin_qty() {
        // The minimum withdrawal amount follows the same rule: unset or empty becomes "0".
        return min_qty == null || TextUtils.isEmpty(min_qty) ? "0" : min_qty;
    }

    public void setMin_qty(String min_qty) {
        this.min_qty = min_qty;
    }

    public String isIs_withdraw() {
        return is_withdraw == null || TextUtils.isEmpty(is_withdraw) ? "" : is_withdraw;
    }

    public void setIs_withdraw(String is_withdraw) {
        this.is_withdraw = is_withdraw;
    }

    public String getMin_deposit_amount() {
        // The minimum deposit also defaults to "0" when missing.
        return min_deposit_amount == null || TextUtils.isEmpty(min_deposit_amount) ? "0" : min_deposit_amount;
    }

    public void setMin_deposit_amount(String min_deposit_amount) {
        this.min_deposit_amount = min_deposit_amount;
    }

    /**
     * Returned as is; 0 is what a missing tag1 looks like, whether it came from JSON or from the
     * two-argument constructor.
     */
    public int getTag1() {
        return tag1;
    }

    public void setTag1(int tag1) {
        this.tag1 = tag1;
    }

    public String getDeposit_fee() {
        // The deposit fee uses the numeric default "0", like getFee.
        return deposit_fee == null || TextUtils.isEmpty(deposit_fee) ? "0" : deposit_fee;
    }

    public void setDeposit_fee(String deposit_fee) {
        this.deposit_fee = deposit_fee;
    }

    public String isIs_deposit() {
        return is_deposit == null || TextUtils.isEmpty(is_deposit) ? "" : is_deposit;
    }

    public void setIs_deposit(String is_deposit) {
        this.is_deposit = is_deposit;
    }

    public String getName() {
        // The name getter follows the text rule: null or empty becomes "".
        return name == null || TextUtils.isEmpty(name) ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMarket_name() {
        // The display name, set by the two-argument constructor, has the same "" fallback.
        return market_name == null || TextUtils.isEmpty(market_name) ? "" : market_name;
    }

    public void setMarket_name(String market_name) {
        this.market_name = market_name;
    }

    public String getSymbol() {
        // An unset symbol reads as "", so comparing two beans by symbol never throws on null; two
        // beans with no symbol compare as equal.
        return symbol == null || TextUtils.isEmpty(symbol) ? "" : symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    /**
     * Sort order is read directly; unsorted entries all share 0, so their relative order depends
     * on the caller.
     */
    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}

/*
 * Holds one ETF market's trading configuration and ticker figures, and turns the configuration
 * into a literal value list for a database insert. Values arrive through the setters.
 * refreshConfig later copies the configuration part from a newer instance, keeping market
 * identity, ticker figures and the open flags. getNoSlashName and getMarketPrefix derive text from
 * market, and toValues calls both, so market should be set before toValues runs. The string
 * constants are key names spelled like the fields, plus LOCAL_STATUS, which has no matching field.
 */
package cn.com.eldaria.hotbit.android.bean.config;

import android.text.TextUtils;

public class ETFMarket {
    /**
     * Each key string has exactly the spelling of its field below, so code can address a value by
     * name.
     */
    public static final String TAG = "tag";
    public static final String NAME = "name";
    public static final String TYPE = "type";
    public static final String SYMBOLS = "symbols";
    public static final String FORWARD = "forward";
    public static final String INTRODUCTION = "introduction";
    public static final String ESORT = "esort";
    public static final String MARKET = "market";
    public static final String COUNT1 = "count1";
    public static final String COUNT2 = "count2";
    public static final String MINBUYPRICE = "minBuyPrice";
    public static final String MINBUYCOUNT = "minBuyCount";
    public static final String MINBUYAMOUNT = "minBuyAmount";
    public static final String MAXBUYPRICE = "maxBuyPrice";
    public static final String MAXBUYCOUNT = "maxBuyCount";
    public static final String MAXBUYAMOUNT = "maxBuyAmount";
    public static final String PREC1 = "prec1";
    public static final String PREC2 = "prec2";
    public static final String DISPLAY = "display";
    public static final String BUYMAKERFEE = "buyMakerFee";
    public static final String BUYTAKERFEE = "buyTakerFee";
    public static final String SELLMAKERFEE = "sellMakerFee";
    public static final String SELLTAKERFEE = "sellTakerFee";
    public static final String ETF_MULTIPLE = "ETF_multiple";
    public static final String LOCAL_STATUS = "localStatus";

    /**
     * Keys for the two values that getNoSlashName and getMarketPrefix derive from market.
     */
    public static final String NOSLASHNAME = "noSlashName";
    public static final String MARKET_PREFIX = "marketPrefix";

    public static final String IS_OPEN_TRADE = "isOpenTrade";
    public static final String MANAGE_FEE = "manage_fee";
    public static final String TRADE_TYPE = "trade_type";
    public static final String IS_OPEN_MARKET = "is_open_market";
    public static final String IS_OPEN_PLAN = "is_open_plan";

    /**
     * These ticker figures are plain strings set from outside; refreshConfig does not copy them
     * and toValues does not write them.
     */
    private String zf;
    private String high;
    private String low;
    private String volume;
    private String deal;
    private String open;
    private String close;
    private String last;
    private String tag;
    private String name;
    /**
     * market holds the pair text with a slash, for example ABC/USDT; getNoSlashName and
     * getMarketPrefix split or strip it.
     */
    private String market;
    private String forward;
    /**
     * noSlashName is a cache that getNoSlashName fills on first use; getMarketPrefix computes its
     * result from market on each call.
     */
    private String noSlashName;
    private String marketPrefix;
    private String introduction;
    private String symbols;
    /**
     * display stays text here; changeDisplay folds it to 0 or 1 only when toValues writes it.
     */
    private String display;
    private String buyMakerFee;
    private String buyTakerFee;
    private String sellMakerFee;
    private String sellTakerFee;
    /**
     * Buy limits are kept as text, so nothing here checks that they are numbers or that min is
     * below max.
     */
    private String maxBuyPrice;
    private String maxBuyCount;
    private String maxBuyAmount;
    private String minBuyPrice;
    private String minBuyCount;
    private String minBuyAmount;
    private int type;
    private int esort;
    private int count1;
    private int count2;
    private int prec1;
    private int prec2;
    private int ETF_multiple;
    private String manage_fee;
    private int trade_type;
    private boolean is_open_market;
    private boolean is_open_plan;

    /**
     * Starts true, so a market counts as open to trade until setOpenTrade(false) is called;
     * refreshConfig never changes it.
     */
    private boolean isOpenTrade = true;

    /**
     * Doubles each double quote, the SQL way of putting a quote inside a double-quoted literal, so
     * 2"x becomes 2""x. String.valueOf turns a null field into the four letters null.
     */
    private static String escapeDouble(String value) {
        return String.valueOf(value).replace("\"", "\"\"");
    }

    /**
     * Only the exact strings 0 and false give 0. Null, empty or any other text gives 1, so a
     * display that was never set is written as 1.
     */
    private int changeDisplay() {
        return "0".equals(display) || "false".equals(display) ? 0 : 1;
    }

    public String getBuyMakerFee() {
        return buyMakerFee;
    }

    public String getBuyTakerFee() {
        return buyTakerFee;
    }

    public String getClose() {
        return close;
    }

    public int getCount1() {
        return count1;
    }

    public int getCount2() {
        return count2;
    }

    public String getDeal() {
        return deal;
    }

    public int getETF_multiple() {
        return ETF_multiple;
    }

    public int getEsort() {
        return esort;
    }

    public String getForward() {
        return forward;
    }

    public String getHigh() {
        return high;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getLast() {
        return last;
    }

    public String getLow() {
        return low;
    }

    public String getManage_fee() {
        return manage_fee;
    }

    public String getMarket() {
        return market;
    }

    /**
     * Computed from market on every call: the text before the first slash, so ABC/USDT gives ABC.
     * A null market, no slash, or a slash at index 0 all give an empty string.
     */
    public String getMarketPrefix() {
        if (market != null) {
            int index = market.indexOf("/");
            if (index > 0) {
                return market.substring(0, index);
            }
        }
        return "";
    }

    public String getMaxBuyAmount() {
        return maxBuyAmount;
    }

    public String getMaxBuyCount() {
        return maxBuyCount;
    }

    public String getMaxBuyPrice() {
        return maxBuyPrice;
    }

    public String getMinBuyAmount() {
        return minBuyAmount;
    }

    public String getMinBuyCount() {
        return minBuyCount;
    }

    public String getMinBuyPrice() {
        return minBuyPrice;
    }

    public String getName() {
        return name;
    }

    /**
     * Lazy cache. When the cache is empty, the call strips every slash from market (ABC/USDT gives
     * ABCUSDT) and keeps the result, so a later setMarket does not change it until setNoSlashName
     * empties the cache. A null market returns empty text and caches nothing.
     */
    public String getNoSlashName() {
        if (TextUtils.isEmpty(noSlashName)) {
            if (market == null) {
                return "";
            }
            noSlashName = market.replace("/", "");
            return noSlashName;
        }
        return noSlashName;
    }

    public String getOpen() {
        return open;
    }

    public int getPrec1() {
        return prec1;
    }

    public int getPrec2() {
        return prec2;
    }

    public String getSellMakerFee() {
        return sellMakerFee;
    }

    public String getSellTakerFee() {
        return sellTakerFee;
    }

    public String getSymbols() {
        return symbols;
    }

    public String getTag() {
        return tag;
    }

    public int getTrade_type() {
        return trade_type;
    }

    public int getType() {
        return type;
    }

    public String getVolume() {
        return volume;
    }

    public String getZf() {
        return zf;
    }

    /**
     * Returns the raw display text even though the name starts with is; refreshConfig uses it to
     * copy display across.
     */
    public String isDisplay() {
        return display;
    }

    public boolean isIs_open_market() {
        return is_open_market;
    }

    public boolean isIs_open_plan() {
        return is_open_plan;
    }

    public boolean isOpenTrade() {
        return isOpenTrade;
    }

    /**
     * Copies the configuration fields from a newer entity in place, so existing references to this
     * object see the update. market, name, noSlashName, marketPrefix, the ticker figures,
     * trade_type and the three open flags keep their current values. A null entity changes
     * nothing.
     */
    public void refreshConfig(ETFMarket entity) {
        if (entity == null) {
            return;
        }
        this.type = entity.getType();
        this.tag = entity.getTag();
        this.symbols = entity.getSymbols();
        this.forward = entity.getForward();
        this.introduction = entity.getIntroduction();
        this.esort = entity.getEsort();
        this.count1 = entity.getCount1();
        this.count2 = entity.getCount2();

        this.minBuyPrice = entity.getMinBuyPrice();
        this.minBuyCount = entity.getMinBuyCount();
        this.minBuyAmount = entity.getMinBuyAmount();
        this.maxBuyPrice = entity.getMaxBuyPrice();
        this.maxBuyCount = entity.getMaxBuyCount();
        this.maxBuyAmount = entity.getMaxBuyAmount();

        this.prec1 = entity.getPrec1();
        this.prec2 = entity.getPrec2();
        // Copied as raw text; toValues converts it later through changeDisplay.
        this.display = entity.isDisplay();
        this.buyMakerFee = entity.getBuyMakerFee();
        this.buyTakerFee = entity.getBuyTakerFee();
        this.sellMakerFee = entity.getSellMakerFee();
        this.sellTakerFee = entity.getSellTakerFee();
        this.manage_fee = entity.getManage_fee();
        this.ETF_multiple = entity.getETF_multiple();
    }

    public void setBuyMakerFee(String buyMakerFee) {
        this.buyMakerFee = buyMakerFee;
    }

    public void setBuyTakerFee(String buyTakerFee) {
        this.buyTakerFee = buyTakerFee;
    }

    public void setClose(String close) {
        this.close = close;
    }

    public void setCount1(int count1) {
        this.count1 = count1;
    }

    public void setCount2(int count2) {
        this.count2 = count2;
    }

    public void setDeal(String deal) {
        this.deal = deal;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public void setETF_multiple(int ETF_multiple) {
        this.ETF_multiple = ETF_multiple;
    }

    public void setEsort(int esort) {
        this.esort = esort;
    }

    public void setForward(String forward) {
        this.forward = forward;
    }

    public void setHigh(String high) {
        this.high = high;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setIs_open_market(boolean is_open_market) {
        this.is_open_market = is_open_market;
    }

    public void setIs_open_plan(boolean is_open_plan) {
        this.is_open_plan = is_open_plan;
    }

    public void setLast(String last) {
        this.last = last;
    }

    public void setLow(String low) {
        this.low = low;
    }

    public void setManage_fee(String manage_fee) {
        this.manage_fee = manage_fee;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public void setMarketPrefix(String marketPrefix) {
        this.marketPrefix = marketPrefix;
    }

    public void setMaxBuyAmount(String maxBuyAmount) {
        this.maxBuyAmount = maxBuyAmount;
    }

    public void setMaxBuyCount(String maxBuyCount) {
        this.maxBuyCount = maxBuyCount;
    }

    public void setMaxBuyPrice(String maxBuyPrice) {
        this.maxBuyPrice = maxBuyPrice;
    }

    public void setMinBuyAmount(String minBuyAmount) {
        this.minBuyAmount = minBuyAmount;
    }

    public void setMinBuyCount(String minBuyCount) {
        this.minBuyCount = minBuyCount;
    }

    public void setMinBuyPrice(String minBuyPrice) {
        this.minBuyPrice = minBuyPrice;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNoSlashName(String noSlashName) {
        this.noSlashName = noSlashName;
    }

    public void setOpen(String open) {
        this.open = open;
    }

    public void setOpenTrade(boolean openTrade) {
        isOpenTrade = openTrade;
    }

    public void setPrec1(int prec1) {
        this.prec1 = prec1;
    }

    public void setPrec2(int prec2) {
        this.prec2 = prec2;
    }

    public void setSellMakerFee(String sellMakerFee) {
        this.sellMakerFee = sellMakerFee;
    }

    public void setSellTakerFee(String sellTakerFee) {
        this.sellTakerFee = sellTakerFee;
    }

    public void setSymbols(String symbols) {
        this.symbols = symbols;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTrade_type(int trade_type) {
        this.trade_type = trade_type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public void setZf(String zf) {
        this.zf = zf;
    }

    /**
     * Builds one comma-separated value list whose fixed order a caller's column list must match.
     * Strings go in double quotes escaped by escapeDouble, ints as digits, and booleans and
     * display as 1 or 0. The two bare ? after symbols are SQL bind markers the caller must supply.
     * A fixed 1 follows ETF_multiple. Calling getNoSlashName here may fill its cache as a side
     * effect.
     */
    public String toValues() {

        return "\"" + escapeDouble(market) + "\", \"" + escapeDouble(name) + "\"," + type + ", \"" + escapeDouble(tag) + "\", \"" + escapeDouble(symbols) + "\", ? ,?," + esort +
                "," + count1 + "," + count2 + " , \"" + escapeDouble(minBuyPrice) + "\", \"" + escapeDouble(minBuyCount) + "\", \"" + escapeDouble(minBuyAmount) +
                "\", \"" + escapeDouble(maxBuyPrice) + "\", \"" + escapeDouble(maxBuyCount) + "\", \"" + escapeDouble(maxBuyAmount) + "\", " + prec1 + "," + prec2 +
                ", " + changeDisplay() + ", \"" + escapeDouble(buyMakerFee) + "\", \"" + escapeDouble(buyTakerFee) + "\", \"" + escapeDouble(sellMakerFee) + "\", \"" +
                escapeDouble(sellTakerFee) + "\", \"" + escapeDouble(manage_fee) + "\", " + ETF_multiple + ",1" +
                ",\"" + escapeDouble(getNoSlashName()) + "\", \"" + escapeDouble(getMarketPrefix()) + "\"," + trade_type + "," + (isOpenTrade ? 1 : 0) +
                "," + (is_open_market ? 1 : 0) + "," + (is_open_plan ? 1 : 0);
    }
}

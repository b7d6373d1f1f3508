/*
 * Holds one trading pair's settings and latest market figures, all kept as strings. Getters
 * replace empty values with defaults ("0", fees of "0.001", precision "8", change "0.00") and pass
 * most prices and amounts through CommonUtils.formatDoubleNoComma, so callers read formatted text
 * rather than the raw stored text. refreshConfig copies settings from another instance, the two
 * refreshTrade overloads load market figures and recompute zf, and setUpdateConfig writes the
 * settings out as a SQL assignment list. The class also acts as a Comparator that orders pairs by
 * zf.
 */
package cn.com.eldaria.hotbit.db;

import android.text.TextUtils;

import cn.com.eldaria.hotbit.android.bean.Market24H;
import cn.com.eldaria.hotbit.android.bean.socket.PairTradeBean;
import cn.com.eldaria.hotbit.asset.summary.MarketUtils;
import cn.com.eldaria.hotbit.util.AppPrefs;
import cn.com.eldaria.hotbit.util.DecimalUtils;
import cn.com.eldaria.hotbit.util2.CommonUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.Comparator;
import java.util.Map;

/**
 * 一个交易对
 */
public class MarketsEntity implements Comparator<MarketsEntity>, Serializable {

    /**
     * Key strings named after the fields; several match the column names that setUpdateConfig
     * assigns, and UP and ZF begin with a space.
     */
    public static final String UP = " up";
    public static final String ZF = " zf";
    public static final String ID = "id";
    public static final String NAME = "name";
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
    public static final String FTYPE = "ftype";
    public static final String NOSLASHNAME = "noSlashName";
    public static final String LAST = "last";
    public static final String VOLUME = "volume";
    public static final String HIGH = "high";
    public static final String LOW = "low";
    public static final String COIN1NAME = "coin1Name";
    public static final String COIN2NAME = "coin2Name";
    public static final String PERIOD = "period";
    public static final String CLOSE = "close";
    public static final String OPEN = "open";
    public static final String DEAL = "deal";
    public static final String MANAGE_FEE = "manage_fee";
    public static final String IS_OPEN_TRADE = "isOpenTrade";
    public static final String IS_OPEN_MARKET = "is_open_market";
    public static final String IS_OPEN_PLAN = "is_open_plan";
    public static final String ETF_MULTIPLE = "ETF_multiple";


    private String up;
    /**
     * Change percent that both refreshTrade methods recompute from open and last; compare sorts on
     * it and also treats the markers "@" and "#" specially.
     */
    private String zf;
    private String coin1Name;
    private String coin2Name;
    private String count1;
    private String count2;
    private String minBuyPrice;
    private String minBuyCount;
    private String minBuyAmount;
    private String maxBuyPrice;
    private String maxBuyCount;
    private String maxBuyAmount;
    private String prec1;
    private String prec2;
    private String display;
    private String buyMakerFee;
    private String buyTakerFee;
    private String sellMakerFee;
    private String sellTakerFee;
    private String id;
    private String name;
    private String noSlashName;
    private String last;
    private String volume;
    private String high;
    private String low;
    private String close;
    private String deal;
    private String open;
    private String period;
    private String manage_fee;
    /**
     * Read and written both as onlineTime and as period through getPeriod and setPeriod, and
     * stored under the period column by setUpdateConfig.
     */
    private String onlineTime;
    /**
     * Starts true, so an entity that never received settings counts as open for trading.
     */
    private boolean isOpenTrade = true;
    /**
     * setEtfType and setTrade_type force this to 2, so a setFtype call made before either of them
     * is overwritten.
     */
    private int ftype;
    /**
     * JSON object whose keys are language codes; getIntroduction resolves it for the current
     * language, and getIntroductionOriginal returns the raw JSON.
     */
    private String introduction;

    private boolean show;
    /**
     * JSON object keyed by language like introduction, resolved by getForwardUrl.
     */
    private String forward;

    private String symbols;

    private int etfType;
    private int ETF_multiple;
    private String tag;
    private int trade_type;//交易类型
    private boolean is_open_market;//是否开放市场
    private boolean is_open_plan;//是否开放计划

    public MarketsEntity() {
    }

    /**
     * Only the name is set; every other getter falls back to its empty-value default until
     * settings or market data arrive.
     */
    public MarketsEntity(String market) {
        this.name = market;
    }

    public String getBuyMakerFee() {
        // Only null or empty text gets the default fee; any other stored text is returned
        // unchanged and unparsed.
        if (TextUtils.isEmpty(buyMakerFee)) {
            return "0.001";
        }
        return buyMakerFee;
    }

    public String getBuyTakerFee() {
        if (TextUtils.isEmpty(buyTakerFee)) {
            return "0.001";
        }
        return buyTakerFee;
    }

    public String getClose() {
        if (TextUtils.isEmpty(close)) {
            return "0";
        }
        // Double.valueOf throws NumberFormatException for non-empty text that is not a number; the
        // same holds for every getter below that formats through CommonUtils.
        return CommonUtils.formatDoubleNoComma(Double.valueOf(close));
    }

    public String getCoin1Name() {
        return coin1Name;
    }

    public String getCoin2Name() {
        return coin2Name;
    }

    public String getCount1() {
        if (TextUtils.isEmpty(count1)) {
            return "0";
        }
        return count1;
    }

    public String getCount2() {
        if (TextUtils.isEmpty(count2)) {
            return "0";
        }
        return count2;
    }

    public String getDeal() {
        if (TextUtils.isEmpty(deal)) {
            return "0";
        }
        return CommonUtils.formatDoubleNoComma(Double.valueOf(deal));
    }

    public String getDisplay() {
        return display;
    }

    public int getETF_multiple() {
        return ETF_multiple;
    }

    public int getEtfType() {
        return etfType;
    }

    public String getForward() {
        return forward;
    }

    /**
     * Parses forward as a Map of language to text and looks up AppPrefs.getLanguage(); an empty
     * field or any parse failure gives "".
     */
    public String getForwardUrl() {
        if (!TextUtils.isEmpty(forward)) {
            try {
                Type type = new TypeToken<Map<String, String>>() {
                }.getType();
                // Map.get returns null when the JSON has no entry for the current language, so
                // this getter can return null as well as "".
                return new Gson().<Map<String, String>>fromJson(forward, type).get(AppPrefs.getLanguage());
            } catch (Exception e) {
                return "";
            }
        }
        return "";
    }

    public int getFtype() {
        return ftype;
    }

    public String getHigh() {
        if (TextUtils.isEmpty(high)) {
            return "0";
        }
        return CommonUtils.formatDoubleNoComma(Double.valueOf(high));
    }

    public String getId() {
        return id;
    }

    /**
     * Works like getForwardUrl: a parse failure gives "" and a missing language entry gives null.
     */
    public String getIntroduction() {
        if (!TextUtils.isEmpty(introduction)) {
            try {
                Type type = new TypeToken<Map<String, String>>() {
                }.getType();
                return new Gson().<Map<String, String>>fromJson(introduction, type).get(AppPrefs.getLanguage());
            } catch (Exception e) {
                return "";
            }
        }
        return "";
    }

    /**
     * refreshConfig copies through this getter so the raw JSON is kept for every language, not
     * just the text already resolved for one.
     */
    public String getIntroductionOriginal(){
        return introduction;
    }

    public String getLast() {
        if (TextUtils.isEmpty(last)) {
            return "0";
        }
        return CommonUtils.formatDoubleNoComma(Double.valueOf(last));
    }

    public String getLow() {
        if (TextUtils.isEmpty(low)) {
            return "0";
        }
        return CommonUtils.formatDoubleNoComma(Double.valueOf(low));
    }

    /**
     * Returned unformatted, unlike the price and amount limits.
     */
    public String getManage_fee() {
        if (TextUtils.isEmpty(manage_fee)) {
            return "0";
        }
        return manage_fee;
    }

    public String getMaxBuyAmount() {
        if (TextUtils.isEmpty(maxBuyAmount)) {
            return "0";
        }
        return CommonUtils.formatDoubleNoComma(Double.valueOf(maxBuyAmount));
    }

    public String getMaxBuyCount() {
        if (TextUtils.isEmpty(maxBuyCount)) {
            return "0";
        }
        return CommonUtils.formatDoubleNoComma(Double.valueOf(maxBuyCount));
    }

    public String getMaxBuyPrice() {
        if (TextUtils.isEmpty(maxBuyPrice)) {
            return "0";
        }
        return CommonUtils.formatDoubleNoComma(Double.valueOf(maxBuyPrice));
    }

    public String getMinBuyAmount() {
        if (TextUtils.isEmpty(minBuyAmount)) {
            return "0";
        }
        return CommonUtils.formatDoubleNoComma(Double.valueOf(minBuyAmount));
    }

    public String getMinBuyCount() {
        if (TextUtils.isEmpty(minBuyCount)) {
            return "0";
        }
        return CommonUtils.formatDoubleNoComma(Double.valueOf(minBuyCount));
    }

    public String getMinBuyPrice() {
        if (TextUtils.isEmpty(minBuyPrice)) {
            return "0";
        }
        return CommonUtils.formatDoubleNoComma(Double.valueOf(minBuyPrice));
    }

    public String getName() {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        return name;
    }

    /**
     * Falls back to the name with every slash removed, so "BTC/USDT" gives "BTCUSDT".
     */
    public String getNoSlashName() {
        if (TextUtils.isEmpty(noSlashName)) {
            return getName().replace("/", "");
        }
        return noSlashName;
    }

    public String getOnlineTime() {
        // The check is left to DecimalUtils.isInvalid; any value it rejects reads as "0".
        if (DecimalUtils.isInvalid(onlineTime)) {
            return "0";
        }
        return onlineTime;
    }

    public String getOpen() {
        if (TextUtils.isEmpty(open)) {
            return "0";
        }
        return CommonUtils.formatDoubleNoComma(Double.valueOf(open));
    }

    /**
     * period has its own field, but this getter and setPeriod both go through onlineTime instead.
     */
    public String getPeriod() {
        return getOnlineTime();
    }

    /**
     * Defaults to 8 when no precision is stored.
     */
    public String getPrec1() {
        if (TextUtils.isEmpty(prec1)) {
            return "8";
        }
        return prec1;
    }

    public String getPrec2() {
        if (TextUtils.isEmpty(prec2)) {
            return "8";
        }
        return prec2;
    }

    public String getSellMakerFee() {
        if (TextUtils.isEmpty(sellMakerFee)) {
            return "0.001";
        }
        return sellMakerFee;
    }

    public String getSellTakerFee() {
        if (TextUtils.isEmpty(sellTakerFee)) {
            return "0.001";
        }
        return sellTakerFee;
    }

    /**
     * Returns last as stored, without the number formatting applied by getLast.
     */
    public String getSortLast() {
        if (TextUtils.isEmpty(last)) {
            return "0";
        }
        return last;
    }

    public String getSymbols() {
        if (TextUtils.isEmpty(symbols)) {
            return "";
        }
        return symbols;
    }

    public String getTag() {
        return tag;
    }

    public int getTrade_type() {
        return trade_type;
    }

    public String getUp() {
        if (TextUtils.isEmpty(up)) {
            return "0";
        }
        return up;
    }

    public String getVolume() {
        if (TextUtils.isEmpty(volume)) {
            return "0";
        }
        return CommonUtils.formatDoubleNoComma(Double.valueOf(volume));
    }

    /**
     * The "0.00" default also lets compare parse a pair whose change is not yet known, treating it
     * as zero.
     */
    public String getZf() {
        if (TextUtils.isEmpty(zf)) {
            return "0.00";
        }
        return zf;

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

    public boolean isShow() {
        return show;
    }

    /**
     * Copies settings only; name, id and the market figures (high, low, open, last, volume, zf)
     * keep their current values, and a null argument changes nothing.
     */
    public void refreshConfig(MarketsEntity entity) {
        if (entity == null) {
            return;
        }
        // Values are read through the getters, so defaults and formatting become stored values: an
        // empty fee on entity is stored here as "0.001", and a min price of "1E-5" is stored as
        // whatever formatDoubleNoComma returns for it.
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
        this.display = entity.getDisplay();
        this.buyMakerFee = entity.getBuyMakerFee();
        this.buyTakerFee = entity.getBuyTakerFee();
        this.sellMakerFee = entity.getSellMakerFee();
        this.sellTakerFee = entity.getSellTakerFee();
        this.manage_fee = entity.getManage_fee();
        this.isOpenTrade = entity.isOpenTrade();
        this.onlineTime = entity.getOnlineTime();
        this.ftype = entity.getFtype();
        this.etfType = entity.getEtfType();
        this.ETF_multiple = entity.getETF_multiple();
        this.tag = entity.getTag();
        this.symbols = entity.getSymbols();
        this.forward = entity.getForward();
        // The raw JSON is copied instead of getIntroduction(), which would return text for one
        // language only.
        this.introduction = entity.getIntroductionOriginal();
        this.trade_type = entity.getTrade_type();//交易类型
        this.is_open_market = entity.isIs_open_market();//是否开放市场
        this.is_open_plan = entity.isIs_open_plan();//是否开放计划
    }

    /**
     * 刷新行情
     */
    @Deprecated
    public void refreshTrade(Market24H.PairTrade pair) {
        // A null pair leaves every field unchanged.
        if (pair == null) {
            return;
        }
        this.high = pair.getHigh();
        this.last = pair.getLast();
        this.low = pair.getLow();
        this.open = pair.getOpen();
        this.volume = pair.getVolume();
        // This runs after open and last are assigned, so the change is computed from the new raw
        // values, not from the formatted getters.
        this.zf = MarketUtils.calcChangePercent(open, last);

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

    public void setCoin1Name(String coin1Name) {
        this.coin1Name = coin1Name;
    }

    public void setCoin2Name(String coin2Name) {
        this.coin2Name = coin2Name;
    }

    public void setCount1(String count1) {
        this.count1 = count1;
    }

    public void setCount2(String count2) {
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

    /**
     * Also sets ftype to 2.
     */
    public void setEtfType(int etfType) {
        this.etfType = etfType;
        ftype = 2;
    }

    public void setForward(String forward) {
        this.forward = forward;
    }

    public void setFtype(int ftype) {
        this.ftype = ftype;
    }

    public void setHigh(String high) {
        this.high = high;
    }

    public void setId(String id) {
        this.id = id;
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

    public void setOnlineTime(String onlineTime) {
        this.onlineTime = onlineTime;
    }

    public void setOpen(String open) {
        this.open = open;
    }

    public void setOpenTrade(boolean openTrade) {
        isOpenTrade = openTrade;
    }

    /**
     * Writes onlineTime; the period field itself is not changed.
     */
    public void setPeriod(String period) {
        setOnlineTime(period);
    }

    public void setPrec1(String prec1) {
        this.prec1 = prec1;
    }

    public void setPrec2(String prec2) {
        this.prec2 = prec2;
    }

    public void setSellMakerFee(String sellMakerFee) {
        this.sellMakerFee = sellMakerFee;
    }

    public void setSellTakerFee(String sellTakerFee) {
        this.sellTakerFee = sellTakerFee;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public void setSymbols(String symbols) {
        this.symbols = symbols;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTrade_type(int trade_type) {
        this.trade_type = trade_type;
        // Like setEtfType, this also sets ftype to 2.
        this.ftype = 2;
    }

    public void setUp(String up) {
        this.up = up;
    }

    /**
     * Builds the SET part of an SQL UPDATE from the setting fields only; market figures are left
     * out and up is always written as '0'. Raw fields are used rather than getters, so empty
     * fields get no defaults, and booleans become 1 or 0.
     */
    public String setUpdateConfig() {
        // The name must contain a slash: "ETH/BTC" gives coin1Name='ETH' and coin2Name='BTC',
        // while a name with no slash makes coinNames[1] throw ArrayIndexOutOfBoundsException.
        String[] coinNames = getName().split("/");
        //只更新配置，不更新行情
        return "count1='" + sqlLiteral(count1) + "',count2='" + sqlLiteral(count2) + "',minBuyPrice='" + sqlLiteral(minBuyPrice) + "',minBuyCount='" + sqlLiteral(minBuyCount) +
                "',minBuyAmount='" + sqlLiteral(minBuyAmount) + "',maxBuyPrice='" + sqlLiteral(maxBuyPrice) + "',maxBuyCount='" + sqlLiteral(maxBuyCount) +
                "',maxBuyAmount='" + sqlLiteral(maxBuyAmount) + "',prec1='" + sqlLiteral(prec1) + "',prec2='" + sqlLiteral(prec2) + "',display='" + sqlLiteral(display) +
                "',up='0',buyMakerFee='" + sqlLiteral(buyMakerFee) + "',buyTakerFee='" + sqlLiteral(buyTakerFee) + "',sellMakerFee='" + sqlLiteral(sellMakerFee) +
                "',sellTakerFee='" + sqlLiteral(sellTakerFee) + "',ftype='" + ftype + "',manage_fee='" + sqlLiteral(manage_fee) + "',coin1Name='" + sqlLiteral(coinNames[0]) +
                "',coin2Name='" + sqlLiteral(coinNames[1]) + "',period='" + sqlLiteral(onlineTime) + "',ETF_multiple='" + ETF_multiple + "',isOpenTrade='" + (isOpenTrade ? 1 : 0) +
                "',is_open_market='" + (is_open_market ? 1 : 0) + "',is_open_plan='" + (is_open_plan ? 1 : 0) + "'";
    }

    /**
     * String.valueOf turns null into the text "null", and each single quote is doubled so the
     * value stays inside its quotes: "it's" becomes "it''s".
     */
    private static String sqlLiteral(String value) {
        return String.valueOf(value).replace("'", "''");
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public void setZf(String zf) {
        this.zf = zf;
    }

    /**
     * A zf of "@" sorts ahead of other entries and "#" sorts after them; the "@" check on o1 is
     * made first. Other values sort in descending order by number, so "10.2" sorts ahead of
     * "9.5".
     */
    @Override
    public int compare(MarketsEntity o1, MarketsEntity o2) {
        // The receiver plays no part; only o1 and o2 are read. If o1 is "@" or o2 is "#", the
        // result is -1 even when both are "@".
        if (!o1.getZf().equals("@") && !o2.getZf().equals("#")) {
            // Reaching the else branch means o1 is "#" or o2 is "@", which puts o1 after o2.
            if (!o1.getZf().equals("#") && !o2.getZf().equals("@")) {
                // Arguments are reversed to give descending order: o1 "10.2" and o2 "9.5" give
                // Double.compare(9.5, 10.2) < 0, so the result is -1 and o1 comes first. Any zf
                // other than "@", "#" or a number throws NumberFormatException here.
                if (Double.compare(Double.parseDouble(o2.getZf()), Double.parseDouble(o1.getZf())) > 0) {
                    return 1;
                } else if (Double.compare(Double.parseDouble(o2.getZf()), Double.parseDouble(o1.getZf())) == 0) {
                    return 0;
                } else {
                    return -1;
                }
            } else {
                return 1;
            }
        } else {
            return -1;
        }
    }

    /**
     * Unlike the deprecated overload there is no null check, so trade must not be null.
     */
    public void refreshTrade(PairTradeBean trade) {
        this.high = trade.getHigh();
        this.low = trade.getLow();
        this.open = trade.getOpen();
        this.volume = trade.getVolume();
        this.last = trade.getLast();
        // Computed after open and last are replaced, so zf matches the new figures.
        this.zf = MarketUtils.calcChangePercent(open, last);
    }
}

/*
 * Holds the app-wide configuration that Gson fills from JSON, with each field bound to its key
 * through @SerializedName and nested classes for the structured sections such as trade range,
 * maintenance notices, homepage items and market labels. Callers read it through getters, and
 * several of these turn absent or malformed data into defaults instead of null: numeric strings
 * become 0 or 999, and a missing list becomes an empty one. Localized lookups read
 * AppPrefs.getLanguage() when the getter runs, so their results follow the language set at call
 * time, not the language set at parse time.
 */
package cn.com.eldaria.hotbit.android.bean;

import android.text.TextUtils;

import cn.com.eldaria.hotbit.android.bean.home.MoreItem;
import cn.com.eldaria.hotbit.android.bean.parachain.QuestionAndAnswer;
import cn.com.eldaria.hotbit.util.AppPrefs;
import cn.com.eldaria.hotbit.util.DataFormatUtil;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class SysConfigBean {

    /**
     * Stays true when the AppKyc key is absent, because Gson builds this class through its
     * implicit no-argument constructor, which runs the initializer.
     */
    @SerializedName("AppKyc")
    private boolean appKyc = true;

    @SerializedName("MarketLabelDescription")
    private MarketLabelDescription marketLabel;

    /**
     * Only the keys matter: displayFuturesLabel(symbol) tests membership and never reads the
     * mapped values.
     */
    @SerializedName("DisplayFuturesLabel")
    private Map<String, String> displayFuturesLabel;

    @SerializedName("ConfigTradeRange")
    private ConfigTradeRange configTradeRange;

    @SerializedName("HidingOrderConfig")
    private HidingOrderConfig hidingOrderConfig;

    @SerializedName("MaintenanceConfig")
    private List<MaintenanceConfig> maintenance;

    @SerializedName("AppHomepage")
    private AppHomepage appHomeConfig;

    /**
     * A null map, meaning the key was absent from the JSON, gives false. Example: with
     * {"BTC_USDT": "x"}, "BTC_USDT" gives true and "ETH_USDT" gives false.
     */
    public boolean displayFuturesLabel(String symbol) {
        if (displayFuturesLabel != null) {
            return displayFuturesLabel.containsKey(symbol);
        }
        return false;
    }

    public AppCnPrompt getAppCnPrompt() {
        return appCnPrompt;
    }

    public AppHomepage getAppHomeConfig() {
        return appHomeConfig;
    }

    public boolean getAppKyc() {
        return appKyc;
    }

    public AppNewProjects getAppNewProjects() {
        return appNewProjects;
    }

    /**
     * Returns 0 when the text is null or empty, and also when Double.parseDouble throws. For
     * example, "0.5" gives 0.5 and "abc" gives 0.
     */
    public double getConfigHiddenAssetBTC() {

        if (TextUtils.isEmpty(configHiddenAssetBTC)) {
            return 0;
        }

        try {
            return Double.parseDouble(configHiddenAssetBTC);
        } catch (Exception ignored) {
        }
        return 0;
    }

    public ConfigTradeRange getConfigTradeRange() {
        return configTradeRange;
    }

    public Map<String, String> getDisplayFuturesLabel() {
        return displayFuturesLabel;
    }

    public HidingOrderConfig getHidingOrderConfig() {
        return hidingOrderConfig;
    }

    public Map<String, InvestmentType> getInvestmentTypeConfig() {
        return investmentTypeConfig;
    }

    public List<MaintenanceConfig> getMaintenance() {
        return maintenance;
    }

    public MarketLabelDescription getMarketLabel() {
        return marketLabel;
    }

    /**
     * Read through getAppCnPrompt, whose maps fall back to empty maps instead of null.
     */
    @SerializedName("AppCnPrompt")
    private AppCnPrompt appCnPrompt;

    /**
     * getTransferSymbolPrecision replaces a null value with an empty list on its first call and
     * stores that list back here.
     */
    @SerializedName("TransferSymbolPrecision")
    private List<String> transferSymbolPrecision;

    /**
     * Kept as raw text; numeric use goes through getConfigHiddenAssetBTC.
     */
    @SerializedName("ConfigHiddenAssetBTC")
    private String configHiddenAssetBTC;

    @SerializedName("AppNewProjects")
    private AppNewProjects appNewProjects;

    @SerializedName("InvestmentTypeConfig")
    private Map<String, InvestmentType> investmentTypeConfig;

    /**
     * Keyed by a type string and read through getSlotIntroduce.
     */
    @SerializedName("AppSlotIntroduce")
    private Map<String, SlotIntroduce> appSlotIntroduce;

    /**
     * Returns null both when the map is absent and when type has no entry, so callers must check
     * for null before calling getIntroduce or getName.
     */
    public SlotIntroduce getSlotIntroduce(String type) {
        if (appSlotIntroduce != null) {
            return appSlotIntroduce.get(type);
        }
        return null;
    }


    /**
     * Nested as language code, then section, then group, then list. slotauctionFA walks it with
     * the current language, "slotauction" and "question".
     */
    @SerializedName("slotauctionF&Q")
    private Map<String, Map<String, Map<String, List<QuestionAndAnswer>>>> slotauctionFQ;

    /**
     * Both getters look up AppPrefs.getLanguage() on each call. They return an empty string only
     * when their map is null; a language missing from a map that is present yields null.
     */
    public class SlotIntroduce {
        private Map<String, String> introduce;
        private Map<String, String> name;

        public String getIntroduce() {
            if (introduce != null) {
                return introduce.get(AppPrefs.getLanguage());
            } else {
                return "";
            }
        }

        public String getName() {
            if (name != null) {
                return name.get(AppPrefs.getLanguage());
            } else {
                return "";
            }
        }
    }

    /**
     * Each getter returns an immutable empty map instead of null, so callers can call get()
     * without a null check but cannot add entries to the fallback.
     */
    public class AppCnPrompt {
        private Map<String, String> description;

        private Map<String, String> Url;

        public Map<String, String> getDescription() {
            if (description == null) {
                return Collections.emptyMap();
            }
            return description;
        }

        public Map<String, String> getUrl() {
            if (Url == null) {
                return Collections.emptyMap();
            }
            return Url;
        }

    }


    /**
     * One maintenance notice with a message per language. The JSON keys zh-CN and en-US are mapped
     * onto other field names because hyphens are not legal in Java identifiers.
     */
    public class MaintenanceConfig {
        @SerializedName("zh-CN")
        private Message zh_CN;

        @SerializedName("en-US")
        private Message en_US;

        public Message getEn_US() {
            return en_US;
        }

        public Message getZh_CN() {
            return zh_CN;
        }

        public void setEn_US(Message en_US) {
            this.en_US = en_US;
        }

        public void setZh_CN(Message zh_CN) {
            this.zh_CN = zh_CN;
        }

        public class Message {
            private String msg;
            private String title;
            private String url;

            public String getMsg() {
                return msg;
            }

            public String getTitle() {
                return title;
            }

            public String getUrl() {
                return url;
            }

            public void setMsg(String msg) {
                this.msg = msg;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }

    /**
     * Static, unlike the other nested types here, so it can be built without a SysConfigBean
     * instance, as its constructor allows.
     */
    public static class InvestmentType {

        @SerializedName("zh-CN")
        private String zhCN;

        @SerializedName("en-US")
        private String enUS;

        /**
         * Fills both language fields with the same title; Id, Isdisplay and sort stay null until
         * they are set.
         */
        public InvestmentType(String title) {
            this.enUS = title;
            this.zhCN = title;
        }

        private String Isdisplay;

        public String getEnUS() {
            return enUS;
        }

        public String getId() {
            return Id;
        }

        public String getIsdisplay() {
            return Isdisplay;
        }

        public String getSort() {
            return sort;
        }

        public String getZhCN() {
            return zhCN;
        }

        public void setEnUS(String enUS) {
            this.enUS = enUS;
        }

        public void setId(String id) {
            Id = id;
        }

        public void setIsdisplay(String isdisplay) {
            Isdisplay = isdisplay;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public void setZhCN(String zhCN) {
            this.zhCN = zhCN;
        }

        private String Id;
        private String sort;//排序

    }

    /**
     * Both fields map to JSON keys of the same name. enabled defaults to false and limit_markets
     * stays null when their keys are missing.
     */
    public class HidingOrderConfig {
        private boolean enabled;
        private List<String> limit_markets;


        public List<String> getLimit_markets() {
            return limit_markets;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public void setLimit_markets(List<String> limit_markets) {
            this.limit_markets = limit_markets;
        }
    }

    /**
     * The bounds arrive as strings and are parsed through DataFormatUtil.parseDouble on every
     * call, so no parsed value is cached.
     */
    public class ConfigTradeRange {
        private String min;
        private String max;

        public double getMax() {
            return DataFormatUtil.parseDouble(max);
        }

        public double getMin() {
            return DataFormatUtil.parseDouble(min);
        }
    }

    /**
     * tag1 is a two-level map of strings and tag2 a list of Tag2 entries; both are returned as
     * parsed and may be null.
     */
    public class MarketLabelDescription {
        private Map<String, Map<String, String>> tag1;
        private List<Tag2> tag2;


        public Map<String, Map<String, String>> getTag1() {
            return tag1;
        }

        public List<Tag2> getTag2() {
            return tag2;
        }

        public void setTag1(Map<String, Map<String, String>> tag1) {
            this.tag1 = tag1;
        }

        public void setTag2(List<Tag2> tag2) {
            this.tag2 = tag2;
        }

    }

    /**
     * The getters turn missing or malformed text into defaults: rate becomes 0, sort becomes 999
     * and the title becomes an empty string.
     */
    public class Tag2 {
        private String rateS;
        private int count;
        private Map<String, String> lang;
        private String type;
        private String sort;

        public int getCount() {
            return count;
        }

        /**
         * Looks up code first and falls back to en-US when that result is null or empty; if both
         * are missing it returns "". Example: lang {"en-US":"Hot"} with code "ko-KR" gives "Hot".
         */
        public String getLangTitle(String code) {
            if (lang == null) {
                return "";
            }

            String title = lang.get(code);

            if (TextUtils.isEmpty(title)) {
                title = lang.get("en-US");
            }
            if (TextUtils.isEmpty(title)) {
                return "";
            }
            return title;
        }

        /**
         * Double.parseDouble throws on null and on non-numeric text, and both cases give 0 here.
         */
        public double getRate() {
            try {
                return Double.parseDouble(rateS);
            } catch (Exception ignored) {
                return 0;
            }
        }

        public String getRateS() {
            return rateS;
        }

        /**
         * A missing or non-integer sort gives 999, so in an ascending sort those entries fall
         * after small explicit values. Example: "3" gives 3, while "" or "x" gives 999.
         */
        public int getSort() {
            if (TextUtils.isEmpty(sort)) {
                return 999;
            }
            try {
                return Integer.parseInt(sort);
            } catch (Exception no) {
                return 999;
            }
        }

        public String getType() {
            return type;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setRateS(String rateS) {
            this.rateS = rateS;
        }


        public void setSort(String sort) {
            this.sort = sort;
        }


        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * Lazily replaces a null list with an empty ArrayList and keeps it, so later calls return the
     * same mutable instance.
     */
    public List<String> getTransferSymbolPrecision() {
        if (transferSymbolPrecision == null) {
            transferSymbolPrecision = new ArrayList<>(0);
        }
        return transferSymbolPrecision;
    }


    public void setAppHomeConfig(AppHomepage appHomeConfig) {
        this.appHomeConfig = appHomeConfig;
    }

    /**
     * One activity item and a list of further items; both stay null when their keys are absent.
     */
    public class AppHomepage {
        private MoreItem activity;
        private List<MoreItem> more;

        public MoreItem getActivity() {
            return activity;
        }

        public List<MoreItem> getMore() {
            return more;
        }

        public void setActivity(MoreItem activity) {
            this.activity = activity;
        }

        public void setMore(List<MoreItem> more) {
            this.more = more;
        }
    }


    public void setConfigTradeRange(ConfigTradeRange configTradeRange) {
        this.configTradeRange = configTradeRange;
    }

    public void setDisplayFuturesLabel(Map<String, String> displayFuturesLabel) {
        this.displayFuturesLabel = displayFuturesLabel;
    }

    public void setHidingOrderConfig(HidingOrderConfig hidingOrderConfig) {
        this.hidingOrderConfig = hidingOrderConfig;
    }

    public void setInvestmentTypeConfig(Map<String, InvestmentType> investmentTypeConfig) {
        this.investmentTypeConfig = investmentTypeConfig;
    }

    public void setMaintenance(List<MaintenanceConfig> maintenance) {
        this.maintenance = maintenance;
    }

    public void setMarketLabel(MarketLabelDescription marketLabel) {
        this.marketLabel = marketLabel;
    }

    /**
     * The field name isOpen is used as the JSON key as it stands and is read through isOpen().
     */
    public class AppNewProjects {
        private boolean isOpen;
        private Item addMap;
        private Item clearMap;
        private List<String> list;

        public Item getAddMap() {
            return addMap;
        }

        public Item getClearMap() {
            return clearMap;
        }

        public List<String> getList() {
            return list;
        }

        public boolean isOpen() {
            return isOpen;
        }

        /**
         * Coin lists under the JSON keys down, new and up. new is a Java keyword, so these fields
         * carry other names.
         */
        public class Item {
            @SerializedName("down")
            private List<String> downCoin;

            @SerializedName("new")
            private List<String> newCoin;

            @SerializedName("up")
            private List<String> upCoin;

            /**
             * A null list yields a fresh empty ArrayList on each call, and that list is not
             * stored, so items added to it are lost.
             */
            public List<String> getDownCoin() {
                return downCoin == null ? new ArrayList<>(0) : downCoin;
            }

            public List<String> getNewCoin() {
                return newCoin == null ? new ArrayList<>(0) : newCoin;
            }

            public List<String> getUpCoin() {
                return upCoin == null ? new ArrayList<>(0) : upCoin;
            }
        }
    }


    /**
     * Walks slotauctionFQ by the current language, then "slotauction", then "question", and
     * returns null when any level is missing.
     */
    public List<QuestionAndAnswer> slotauctionFA() {
        if (slotauctionFQ != null) {
            Map<String, Map<String, List<QuestionAndAnswer>>> lanCode = slotauctionFQ.get(AppPrefs.getLanguage());
            if (lanCode != null) {
                Map<String, List<QuestionAndAnswer>> list = lanCode.get("slotauction");
                if (list != null) {
                    return list.get("question");
                }
            }
        }
        return null;
    }
}

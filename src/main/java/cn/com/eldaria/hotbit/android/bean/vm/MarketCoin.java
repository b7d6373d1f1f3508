/*
 * Gathers the display data for one coin across its markets: price, change, volume, icon, sort rank
 * and a map of MarketsEntity by string key. The string getters return "0" or "" for missing
 * values. getVolume falls back to summing the per-market volumes and caches that sum, and
 * getDefaultRange multiplies the volume by lastUSDT.
 */
package cn.com.eldaria.hotbit.android.bean.vm;

import android.text.TextUtils;

import cn.com.eldaria.hotbit.db.MarketsEntity;
import cn.com.eldaria.hotbit.util2.CommonUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 交易币种相关联的信息整合
 */
public class MarketCoin {
    /**
     * Defaults to 0.0, so getDefaultRange returns 0 until this is set.
     */
    private double lastUSDT;
    private boolean show;//搜索的显示隐藏
    private String symbol, symbolName;//symbol币种类型的标识
    private String symbolIconUrl;//币种的头像图标
    private String last;//当前价格
    private String zf;//涨幅
    private String up;
    private String volume;//当前成交额
    private Map<String, MarketsEntity> map;
    private String defaultMarketName;//默认市场名称
    private int sort;//币种的排名
    private boolean isShowPair;
    private int etfType;

    /**
     * Starts with an empty map, so getVolume returns "0" until markets are added.
     */
    public MarketCoin(String symbol) {
        this.symbol = symbol;
        this.map = new HashMap<>();
    }

    public String getDefaultMarketName() {
        if (TextUtils.isEmpty(defaultMarketName)) {
            return "";
        }
        return defaultMarketName;
    }

    /**
     * Parses getVolume and may trigger its summing: lastUSDT 2.0 with volume "150" gives 300.0. A
     * non-numeric volume string throws NumberFormatException.
     */
    public double getDefaultRange() {
        return lastUSDT * Double.parseDouble(getVolume());
    }

    public int getEtfType() {
        return etfType;
    }

    /**
     * getLast, getUp and getZf all return "0" for a null or empty value, so callers can parse them
     * directly.
     */
    public String getLast() {
        if (TextUtils.isEmpty(last)) {
            return "0";
        }
        return last;
    }

    public double getLastUSDT() {
        return lastUSDT;
    }

    public Map<String, MarketsEntity> getMap() {
        return map;
    }

    public int getSort() {
        return sort;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getSymbolIconUrl() {
        return symbolIconUrl;
    }

    public String getSymbolName() {
        return symbolName;
    }

    public String getUp() {
        if (TextUtils.isEmpty(up)) {
            return "0";
        }
        return up;
    }

    public String getVolume() {
        if (TextUtils.isEmpty(volume)) {
            // An empty or null map returns "0" without caching, so volume is summed later once
            // markets are present.
            if (map == null || map.size() <= 0) {
                return "0";
            }
            // sum of the volumes of all markets of this coin, cached
            double totalVolume = 0;
            for (MarketsEntity info : map.values()) {
                // Each market volume must parse as a double; for example "100" and "50.5" give a
                // totalVolume of 150.5 before formatting.
                totalVolume += Double.parseDouble(info.getVolume());
            }
            // Once this is cached, later setMap calls do not change the volume; only setVolume
            // with null or empty makes the next call sum again.
            volume = CommonUtils.formatDoubleNoComma(totalVolume);
        }
        return volume;
    }

    public String getZf() {
        if (TextUtils.isEmpty(zf)) {
            return "0";
        }
        return zf;
    }

    public boolean isShow() {
        return show;
    }

    public boolean isShowPair() {
        return isShowPair;
    }

    public void setDefaultMarketName(String defaultMarketName) {
        this.defaultMarketName = defaultMarketName;
    }

    public void setEtfType(int etfType) {
        this.etfType = etfType;
    }

    public void setLast(String last) {
        this.last = last;
    }

    public void setLastUSDT(double lastUSDT) {
        this.lastUSDT = lastUSDT;
    }

    /**
     * Accepts null; getVolume treats a null map the same as an empty one.
     */
    public void setMap(Map<String, MarketsEntity> map) {
        this.map = map;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public void setShowPair(boolean showPair) {
        isShowPair = showPair;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setSymbolIconUrl(String symbolIconUrl) {
        this.symbolIconUrl = symbolIconUrl;
    }

    public void setSymbolName(String symbolName) {
        this.symbolName = symbolName;
    }

    public void setUp(String up) {
        this.up = up;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public void setZf(String zf) {
        this.zf = zf;
    }
}

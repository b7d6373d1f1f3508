/*
 * Holds one level number and eight rates stored as strings, named by buy or sell, maker or taker,
 * and an n_ or p_ prefix. Each getter parses its string through DataFormatUtil.parseDouble on
 * every call, so nothing parsed is cached and repeated reads repeat the parse.
 */
package cn.com.eldaria.hotbit.android.bean;

import cn.com.eldaria.hotbit.util.DataFormatUtil;

public class VipLevel {
    private int level;
    private String n_buy_maker;
    private String n_buy_taker;
    private String n_sell_maker;
    private String n_sell_taker;
    private String p_buy_maker;
    private String p_buy_taker;
    private String p_sell_maker;
    private String p_sell_taker;
    public int getLevel() {
        return level;
    }
    /**
     * Whatever DataFormatUtil.parseDouble returns for null or invalid text is passed straight to
     * the caller.
     */
    public double getN_buy_maker() {
        return DataFormatUtil.parseDouble(n_buy_maker);
    }
    public double getN_buy_taker() {
        return DataFormatUtil.parseDouble(n_buy_taker);
    }
    public double getN_sell_maker() {
        return DataFormatUtil.parseDouble(n_sell_maker);
    }
    public double getN_sell_taker() {
        return DataFormatUtil.parseDouble(n_sell_taker);
    }
    public double getP_buy_maker() {
        return DataFormatUtil.parseDouble(p_buy_maker);
    }
    public double getP_buy_taker() {
        return DataFormatUtil.parseDouble(p_buy_taker);
    }
    public double getP_sell_maker() {
        return DataFormatUtil.parseDouble(p_sell_maker);
    }
    public double getP_sell_taker() {
        return DataFormatUtil.parseDouble(p_sell_taker);
    }
}

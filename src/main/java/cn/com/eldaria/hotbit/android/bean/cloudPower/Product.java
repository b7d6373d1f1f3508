/*
 * Describes a cloud-power product on sale: id, hour and day counts, a sell window, amounts,
 * prices, a fee rate, a state, and i18n name and spec JSON strings. Amount, price and rate strings
 * are parsed to double by their getters via DataFormatUtil.parseDouble. Ints, longs and the other
 * strings are returned unchanged. getNameMap turns the name_i18n JSON text into a string map. The
 * seven amount, price and rate fields have getters but no setters.
 */
package cn.com.eldaria.hotbit.android.bean.cloudPower;

import android.text.TextUtils;

import cn.com.eldaria.hotbit.util.DataFormatUtil;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class Product {
    private int id;
    private int interest_hour;
    private int interest_days;
    /**
     * An int returned unchanged; nothing in this class applies it to the amount values.
     */
    private int sell_amount_prec;
    /**
     * Both sell window times are longs returned unchanged, with no unit conversion here.
     */
    private long sell_end_time;
    private long sell_start_time;
    private String min_sell_amount;
    private String daily_sell_amount;
    private String manage_fee_rate;
    private int release_hour;
    private int state;
    private String prefix;
    /**
     * Holds JSON text, not a ready display string; read it through getNameMap to get the key-value
     * pairs.
     */
    private String name_i18n;
    /**
     * Returned as raw text; unlike name_i18n, it has no map helper.
     */
    private String spec_i18n;
    private String release_symbol;
    private String sell_symbol;
    private String sold_amount;
    private String total_sold_amount;
    private String sell_price;
    private String release_period;
    /**
     * The getter parses this field, and it has no setter.
     */
    private String close_price;

    public int getId() {
        return id;
    }

    public int getInterest_days() {
        return interest_days;
    }

    public int getInterest_hour() {
        return interest_hour;
    }

    /**
     * Parses on every call; the string field itself never changes.
     */
    public double getClose_price() {
        return DataFormatUtil.parseDouble(close_price);
    }

    public double getDaily_sell_amount() {
        return DataFormatUtil.parseDouble(daily_sell_amount);
    }

    public double getManage_fee_rate() {
        return DataFormatUtil.parseDouble(manage_fee_rate);
    }

    public double getMin_sell_amount() {
        return DataFormatUtil.parseDouble(min_sell_amount);
    }
    /**
     * Returns null when name_i18n is null or empty. Otherwise it parses the text as a JSON object
     * into a new HashMap on each call, so hold on to the result if you need it repeatedly. Gson
     * throws if the text is not valid JSON.
     */
    public Map<String, String> getNameMap() {
        if (TextUtils.isEmpty(name_i18n)){
            return null;
        }
        // The TypeToken subclass keeps the HashMap<String,String> type arguments at runtime, which
        // a plain class literal cannot do.
        Type type = new TypeToken<HashMap<String,String>>() {
        }.getType();
        // Example: the text {"a":"X","b":"Y"} yields a map with two entries, a to X and b to Y.
        return new Gson().fromJson(name_i18n, type);
    }

    public String getName_i18n() {
        return name_i18n;
    }

    public String getPrefix() {
        return prefix;
    }

    public int getRelease_hour() {
        return release_hour;
    }

    public String getRelease_period() {
        return release_period;
    }

    public String getRelease_symbol() {
        return release_symbol;
    }

    public int getSell_amount_prec() {
        return sell_amount_prec;
    }

    public long getSell_end_time() {
        return sell_end_time;
    }

    public double getSell_price() {
        return DataFormatUtil.parseDouble(sell_price);
    }

    public long getSell_start_time() {
        return sell_start_time;
    }

    public String getSell_symbol() {
        return sell_symbol;
    }

    public double getSold_amount() {
        return DataFormatUtil.parseDouble(sold_amount);
    }

    public String getSpec_i18n() {
        return spec_i18n;
    }

    public int getState() {
        return state;
    }

    public double getTotal_sold_amount() {
        return DataFormatUtil.parseDouble(total_sold_amount);
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInterest_days(int interest_days) {
        this.interest_days = interest_days;
    }

    public void setInterest_hour(int interest_hour) {
        this.interest_hour = interest_hour;
    }

    public void setName_i18n(String name_i18n) {
        this.name_i18n = name_i18n;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public void setRelease_hour(int release_hour) {
        this.release_hour = release_hour;
    }

    public void setRelease_period(String release_period) {
        this.release_period = release_period;
    }

    public void setRelease_symbol(String release_symbol) {
        this.release_symbol = release_symbol;
    }

    public void setSell_amount_prec(int sell_amount_prec) {
        this.sell_amount_prec = sell_amount_prec;
    }

    public void setSell_end_time(long sell_end_time) {
        this.sell_end_time = sell_end_time;
    }

    public void setSell_start_time(long sell_start_time) {
        this.sell_start_time = sell_start_time;
    }

    public void setSell_symbol(String sell_symbol) {
        this.sell_symbol = sell_symbol;
    }

    public void setSpec_i18n(String spec_i18n) {
        this.spec_i18n = spec_i18n;
    }

    public void setState(int state) {
        this.state = state;
    }
}

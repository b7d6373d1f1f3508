/*
 * Holds one contract's trading configuration together with its latest daily market figures, and
 * merges later updates into the same instance. Configuration values such as precisions, fees,
 * margin settings and limits are replaced by refreshConfigData from another ContractConfig. The
 * market values come from a TodayQuery.ResultBean through refreshToday, or from another
 * ContractConfig through refreshTradeData. Numbers kept as strings are converted with
 * DataFormatUtil.parseDouble each time their getter is called, and the market getters report "0"
 * until a real value arrives. Every refresh method returns this, so calls can be chained.
 */
package cn.com.eldaria.hotbit.android.bean.contract;

import android.text.TextUtils;

import cn.com.eldaria.hotbit.android.bean.csocket.TodayQuery;
import cn.com.eldaria.hotbit.util.DataFormatUtil;

public class ContractConfig {

    private int id;
    private String symbol;
    private String contract_symbol;
    private String symbol_code;
    /**
     * Stored as text and converted on every getContract_value call; the other string-typed
     * configuration numbers that have double getters follow the same pattern.
     */
    private String contract_value;
    private boolean is_transfer_in;
    private boolean is_transfer_out;
    private int prec_price;
    private int prec_asset;
    private int prec_count;
    private int settlement_datetime;
    private String settle_currency;
    private String max_position;
    private String price_unit;
    private int inc_margin_vol;
    private String init_margin_rate;
    private String base_margin_vol;
    private int trade_unit;
    private String taker_rate;
    private String maker_rate;
    private int status;
    /**
     * From here down are the market fields: refreshToday sets all six, refreshTradeData sets all
     * but tposition, and refreshConfigData sets none of them.
     */
    private String volume;
    private String open;
    private String high;
    private String low;
    private String last;
    private String tposition;

    /**
     * What a null or malformed base_margin_vol yields is decided by DataFormatUtil.parseDouble,
     * not here.
     */
    public double getBase_margin_vol() {
        return DataFormatUtil.parseDouble(base_margin_vol);
    }

    public String getContract_symbol() {
        return contract_symbol;
    }

    public double getContract_value() {
        return DataFormatUtil.parseDouble(contract_value);
    }

    public String getHigh() {
        // TextUtils.isEmpty is true for null and for an empty string, so both read as "0";
        // getLast, getLow, getOpen, getTposition and getVolume do the same.
        if (TextUtils.isEmpty(high)) {
            return "0";
        }
        return high;
    }

    public int getId() {
        return id;
    }

    public int getInc_margin_vol() {
        return inc_margin_vol;
    }

    public double getInit_margin_rate() {
        return DataFormatUtil.parseDouble(init_margin_rate);
    }

    public String getLast() {
        if (TextUtils.isEmpty(last)) {
            return "0";
        }
        return last;
    }

    public String getLow() {
        if (TextUtils.isEmpty(low)) {
            return "0";
        }
        return low;
    }

    public double getMaker_rate() {
        return DataFormatUtil.parseDouble(maker_rate);
    }

    public double getMax_position() {
        return DataFormatUtil.parseDouble(max_position);
    }

    public String getOpen() {
        if (TextUtils.isEmpty(open)) {
            return "0";
        }
        return open;
    }

    public int getPrec_asset() {
        return prec_asset;
    }

    public int getPrec_count() {
        return prec_count;
    }

    public int getPrec_price() {
        return prec_price;
    }

    public double getPrice_unit() {
        return DataFormatUtil.parseDouble(price_unit);
    }

    public String getSettle_currency() {
        return settle_currency;
    }

    public int getSettlement_datetime() {
        return settlement_datetime;
    }

    public int getStatus() {
        return status;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getSymbol_code() {
        return symbol_code;
    }

    public double getTaker_rate() {
        return DataFormatUtil.parseDouble(taker_rate);
    }

    public String getTposition() {
        if (TextUtils.isEmpty(tposition)) {
            return "0";
        }
        return tposition;
    }

    public int getTrade_unit() {
        return trade_unit;
    }

    public String getVolume() {
        if (TextUtils.isEmpty(volume)) {
            return "0";
        }
        return volume;
    }

    public boolean isIs_transfer_in() {
        return is_transfer_in;
    }

    public boolean isIs_transfer_out() {
        return is_transfer_out;
    }

    /**
     * Copies a newer configuration snapshot into this instance in place, so anything already
     * holding this object sees the new values.
     */
    public ContractConfig refreshConfigData(ContractConfig newSocketData) {
        // A null snapshot leaves everything unchanged.
        if (newSocketData != null) {
            // Fields are overwritten as given, so a null string or a zero in the snapshot replaces
            // a known value rather than being skipped.
            this.id = newSocketData.id;
            this.symbol = newSocketData.symbol;
            this.contract_symbol = newSocketData.contract_symbol;
            this.symbol_code = newSocketData.symbol_code;
            this.contract_value = newSocketData.contract_value;
            this.is_transfer_in = newSocketData.is_transfer_in;
            this.is_transfer_out = newSocketData.is_transfer_out;
            this.prec_price = newSocketData.prec_price;
            this.prec_asset = newSocketData.prec_asset;
            this.prec_count = newSocketData.prec_count;
            this.settlement_datetime = newSocketData.settlement_datetime;
            this.settle_currency = newSocketData.settle_currency;
            this.max_position = newSocketData.max_position;
            this.price_unit = newSocketData.price_unit;
            this.inc_margin_vol = newSocketData.inc_margin_vol;
            this.init_margin_rate = newSocketData.init_margin_rate;
            this.base_margin_vol = newSocketData.base_margin_vol;
            this.trade_unit = newSocketData.trade_unit;
            this.taker_rate = newSocketData.taker_rate;
            this.status = newSocketData.status;
        }
        return this;
    }

    /**
     * Takes the day's summary from a TodayQuery result; a null result is ignored.
     */
    public ContractConfig refreshToday(TodayQuery.ResultBean newSocketData) {
        if (newSocketData != null) {
            this.last = newSocketData.getLast();
            this.open = newSocketData.getOpen();
            this.high = newSocketData.getHigh();
            this.low = newSocketData.getLow();
            // tposition is only ever filled here or by setTposition, since neither of the other
            // refresh methods copies it.
            this.volume = newSocketData.getVolume();
            this.tposition = newSocketData.getTposition();
        }
        return this;
    }

    /**
     * Works like refreshToday but reads another ContractConfig and copies five market fields;
     * tposition keeps its current value.
     */
    public ContractConfig refreshTradeData(ContractConfig newSocketData) {
        if (newSocketData == null) return this;
        // Copied without an emptiness check, so an empty value from the update replaces a real one
        // and then reads back as "0".
        this.last = newSocketData.last;
        this.open = newSocketData.open;
        this.high = newSocketData.high;
        this.low = newSocketData.low;
        this.volume = newSocketData.volume;
        return this;
    }

    public void setContract_symbol(String contract_symbol) {
        this.contract_symbol = contract_symbol;
    }

    public void setHigh(String high) {
        this.high = high;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInc_margin_vol(int inc_margin_vol) {
        this.inc_margin_vol = inc_margin_vol;
    }

    public void setLast(String last) {
        this.last = last;
    }

    public void setLow(String low) {
        this.low = low;
    }

    public void setOpen(String open) {
        this.open = open;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setSymbol_code(String symbol_code) {
        this.symbol_code = symbol_code;
    }

    public void setTposition(String tposition) {
        this.tposition = tposition;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }
}

/*
 * Models one page of contract order records: page counters and a list of Detail orders. Each
 * Detail holds an order's prices, margin, profit and commission as strings, and its volumes, ids,
 * times and type codes as numbers. It also has a showType that is set only through its constructor
 * or setter. The one derived accessor is getLeverage, which converts the stored leverage string to
 * a double through DataFormatUtil on each call.
 */
package cn.com.eldaria.hotbit.android.bean.contract;

import cn.com.eldaria.hotbit.util.DataFormatUtil;

import java.util.List;

public class CRecords {
    private int current_page;
    /**
     * Stays null until setOrders is called; nothing here creates a default list.
     */
    private List<Detail> orders;
    private int total_page;
    private int total_size;

    public int getCurrent_page() {
        return current_page;
    }

    public List<Detail> getOrders() {
        return orders;
    }

    public int getTotal_page() {
        return total_page;
    }

    public int getTotal_size() {
        return total_size;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public void setOrders(List<Detail> orders) {
        this.orders = orders;
    }

    public void setTotal_page(int total_page) {
        this.total_page = total_page;
    }

    public void setTotal_size(int total_size) {
        this.total_size = total_size;
    }

    public static class Detail {
        /**
         * Monetary values arrive as strings and are returned unchanged, with no parsing or
         * rounding.
         */
        private String biz_avg_price;
        /**
         * Both biz_volume and volume are ints, so they hold whole numbers only.
         */
        private int biz_volume;
        private String closed_profit;
        private String commission;
        private String contract_symbol;
        private long create_datetime;
        /**
         * direct, side, status, entrust_type, forced_type and position_mode are raw int codes;
         * this class does not map them to meanings.
         */
        private int direct;
        private long entrust_id;
        private int entrust_type;
        private int forced_type;
        private String frozen_margin;
        /**
         * Held as a string and exposed only as a double through getLeverage; there is no setter
         * for it in this class.
         */
        private String leverage;
        private int position_mode;
        private String price;
        private int side;
        private int status;
        private String symbol_code;
        private long update_datetime;
        private int volume;
        private int showType;

        /**
         * Creates an entry carrying just showType; all order fields stay at null or zero.
         */
        public Detail(int showType) {
            this.showType = showType;

        }

        public Detail() {
        }

        public String getBiz_avg_price() {
            return biz_avg_price;
        }

        public int getBiz_volume() {
            return biz_volume;
        }

        public String getClosed_profit() {
            return closed_profit;
        }

        public String getCommission() {
            return commission;
        }


        public String getContract_symbol() {
            return contract_symbol;
        }

        public long getCreate_datetime() {
            return create_datetime;
        }

        public int getDirect() {
            return direct;
        }

        public long getEntrust_id() {
            return entrust_id;
        }

        public int getEntrust_type() {
            return entrust_type;
        }

        public int getForced_type() {
            return forced_type;
        }

        public String getFrozen_margin() {
            return frozen_margin;
        }

        /**
         * Parses on every call instead of caching, so the result always follows the current
         * string. What it returns for a null or malformed value depends on
         * DataFormatUtil.parseDouble.
         */
        public double getLeverage() {
            return DataFormatUtil.parseDouble(leverage);
        }

        public int getPosition_mode() {
            return position_mode;
        }

        public String getPrice() {
            return price;
        }

        public int getShowType() {
            return showType;
        }

        public int getSide() {
            return side;
        }

        public int getStatus() {
            return status;
        }

        public String getSymbol_code() {
            return symbol_code;
        }

        public long getUpdate_datetime() {
            return update_datetime;
        }

        public int getVolume() {
            return volume;
        }

        public void setBiz_avg_price(String biz_avg_price) {
            this.biz_avg_price = biz_avg_price;
        }

        public void setBiz_volume(int biz_volume) {
            this.biz_volume = biz_volume;
        }

        public void setClosed_profit(String closed_profit) {
            this.closed_profit = closed_profit;
        }

        public void setCommission(String commission) {
            this.commission = commission;
        }

        public void setContract_symbol(String contract_symbol) {
            this.contract_symbol = contract_symbol;
        }

        public void setCreate_datetime(long create_datetime) {
            this.create_datetime = create_datetime;
        }

        public void setDirect(int direct) {
            this.direct = direct;
        }

        public void setEntrust_id(long entrust_id) {
            this.entrust_id = entrust_id;
        }

        public void setEntrust_type(int entrust_type) {
            this.entrust_type = entrust_type;
        }

        public void setForced_type(int forced_type) {
            this.forced_type = forced_type;
        }

        public void setFrozen_margin(String frozen_margin) {
            this.frozen_margin = frozen_margin;
        }

        public void setPosition_mode(int position_mode) {
            this.position_mode = position_mode;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setShowType(int showType) {
            this.showType = showType;
        }

        public void setSide(int side) {
            this.side = side;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setSymbol_code(String symbol_code) {
            this.symbol_code = symbol_code;
        }

        public void setUpdate_datetime(long update_datetime) {
            this.update_datetime = update_datetime;
        }

        public void setVolume(int volume) {
            this.volume = volume;
        }

    }
}

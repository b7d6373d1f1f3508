/*
 * Holds one reply about positions: an id, a method, an error, and two lists of ResultBean
 * positions, one under result and one under params. Each ResultBean pairs a symbol and a
 * long_short code with volume, margin and profit figures. refresh lets a kept position absorb a
 * later snapshot. toString builds a text key from symbol_code and long_short, which refresh never
 * touches, so the key stays the same across merges.
 */
package cn.com.eldaria.hotbit.android.bean.csocket;

import java.util.List;

public class CPositionQuery {

    private int id;
    private String method;
    private ErrorBean error;
    /**
     * result and params share the ResultBean type, so entries from either list can be passed to
     * refresh.
     */
    private List<ResultBean> result;
    private List<ResultBean> params;

    public int getId() {
        return id;
    }

    public String getMethod() {
        return method;
    }

    public ErrorBean getError() {
        return error;
    }

    public List<ResultBean> getParams() {
        return params;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * Looks only at result; params and error do not affect it, and an empty list still counts as
     * success.
     */
    public boolean isSuccess() {
        return result!=null;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setError(ErrorBean error) {
        this.error = error;
    }

    public void setParams(List<ResultBean> params) {
        this.params = params;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * One position. Money and price figures stay strings; position is a long, frozen_volume is an
     * int and leverage is a double.
     */
    public static class ResultBean {

        private int user_id;
        private String symbol_code;
        private String contract_symbol;
        private int long_short;
        private long position;
        private int frozen_volume;
        private String open_avg_price;
        private String margin;
        private String closed_profit;
        private double leverage;
        private String float_profit;
        private String explosive_price;
        private String position_profit;

        public String getClosed_profit() {
            return closed_profit;
        }

        public String getContract_symbol() {
            return contract_symbol;
        }

        public String getExplosive_price() {
            return explosive_price;
        }

        public String getFloat_profit() {
            return float_profit;
        }

        public int getFrozen_volume() {
            return frozen_volume;
        }

        public double getLeverage() {
            return leverage;
        }

        public int getLong_short() {
            return long_short;
        }

        public String getMargin() {
            return margin;
        }

        public String getOpen_avg_price() {
            return open_avg_price;
        }

        public long getPosition() {
            return position;
        }

        public String getPosition_profit() {
            return position_profit;
        }

        public String getSymbol_code() {
            return symbol_code;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setClosed_profit(String closed_profit) {
            this.closed_profit = closed_profit;
        }

        public void setContract_symbol(String contract_symbol) {
            this.contract_symbol = contract_symbol;
        }

        public void setExplosive_price(String explosive_price) {
            this.explosive_price = explosive_price;
        }

        public void setFloat_profit(String float_profit) {
            this.float_profit = float_profit;
        }

        public void setFrozen_volume(int frozen_volume) {
            this.frozen_volume = frozen_volume;
        }

        public void setLeverage(double leverage) {
            this.leverage = leverage;
        }

        public void setLong_short(int long_short) {
            this.long_short = long_short;
        }

        public void setMargin(String margin) {
            this.margin = margin;
        }

        public void setOpen_avg_price(String open_avg_price) {
            this.open_avg_price = open_avg_price;
        }

        public void setPosition(long position) {
            this.position = position;
        }

        public void setPosition_profit(String position_profit) {
            this.position_profit = position_profit;
        }

        public void setSymbol_code(String symbol_code) {
            this.symbol_code = symbol_code;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        /**
         * Concatenates with no separator: symbol_code ABC with long_short 1 gives ABC1, and a null
         * symbol_code gives null1. ABC with 12 and ABC1 with 2 both give ABC12.
         */
        @Override
        public String toString() {
            return symbol_code + long_short;
        }

        /**
         * Copies the nine changing figures from newBean. user_id, symbol_code, contract_symbol and
         * long_short stay as they were, so toString returns the same text afterwards. Nothing
         * checks that newBean describes the same position. A null newBean throws
         * NullPointerException at the first line, before anything changes.
         */
        public void refresh(ResultBean newBean) {
            closed_profit = newBean.closed_profit;
            explosive_price = newBean.explosive_price;
            float_profit = newBean.float_profit;
            leverage = newBean.leverage;
            margin = newBean.margin;
            open_avg_price = newBean.open_avg_price;
            position = newBean.position;
            frozen_volume = newBean.frozen_volume;
            position_profit = newBean.position_profit;
        }
    }
}

/*
 * Holds one price index reply: an id, an error, and a Result with capital rate, next capital rate,
 * index price and target price as strings. Success means a Result is present, and getIndex_price
 * returns zero when its value is missing.
 */
package cn.com.eldaria.hotbit.android.bean.csocket;

import android.text.TextUtils;

public class PriceIndex {

    private int id;
    private ErrorBean error;
    private Result result;

    public ErrorBean getError() {
        return error;
    }

    public int getId() {
        return id;
    }

    public Result getResult() {
        return result;
    }

    /**
     * Ignores error; only a non-null result counts as success.
     */
    public boolean isSuccess() {
        return result!=null;
    }

    public void setError(ErrorBean error) {
        this.error = error;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    /**
     * Non-static, so creating a Result needs an enclosing PriceIndex instance.
     */
    public class Result {

        private String capital_rate;
        private String index_price;
        private String next_capital_rate;
        private String target_price;

        public String getCapital_rate() {
            return capital_rate;
        }

        /**
         * TextUtils.isEmpty is true for null and for an empty string, so both cases return "0".
         * The other getters return their value as stored, null included.
         */
        public String getIndex_price() {
            if (TextUtils.isEmpty(index_price)){
                return "0";
            }
            return index_price;
        }

        public String getNext_capital_rate() {
            return next_capital_rate;
        }

        public String getTarget_price() {
            return target_price;
        }

        public void setCapital_rate(String capital_rate) {
            this.capital_rate = capital_rate;
        }

        public void setIndex_price(String index_price) {
            this.index_price = index_price;
        }

        public void setNext_capital_rate(String next_capital_rate) {
            this.next_capital_rate = next_capital_rate;
        }

        public void setTarget_price(String target_price) {
            this.target_price = target_price;
        }
    }
}

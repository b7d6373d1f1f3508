/*
 * Holds the reply to a balance query: an error, an integer id and a map from string key to
 * AssetNumber. No parsing happens here; only AssetNumber adds behaviour, by defaulting missing
 * amounts.
 */
package cn.com.eldaria.hotbit.android.bean.socket;

import android.text.TextUtils;

import java.util.Map;

public class BalanceQueryBean {

    private ErrorMessage error;
    private int id;
    /**
     * Null until set; the getter returns it as is, so callers must check for null before
     * iterating.
     */
    private Map<String, AssetNumber> result;

    public ErrorMessage getError() {
        return error;
    }

    public int getId() {
        return id;
    }

    public Map<String, AssetNumber> getResult() {
        return result;
    }

    public void setError(ErrorMessage error) {
        this.error = error;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setResult(Map<String, AssetNumber> result) {
        this.result = result;
    }

    /**
     * Also the value type of BalanceUpdateBean's params maps, so pushed and queried balances share
     * the same "0" defaults.
     */
    public static class AssetNumber {
        private String available;
        private String freeze;

        /**
         * Null or empty reads as "0", so the result can be parsed as a number without a null
         * check; the field itself may still hold null.
         */
        public String getAvailable() {
            if (TextUtils.isEmpty(available)) {
                return "0";
            }
            return available;
        }

        public String getFreeze() {
            if (TextUtils.isEmpty(freeze)) {
                return "0";
            }
            return freeze;
        }

        public void setAvailable(String available) {
            this.available = available;
        }

        public void setFreeze(String freeze) {
            this.freeze = freeze;
        }
    }


}

/*
 * Deserialized leverage settings for a contract: one Leverage for the long side, one for the short
 * side, and an integer type. Gson maps the JSON keys "long" and "short" to longType and shortType
 * through @SerializedName, because those keys are Java keywords and can't be field names.
 */
package cn.com.eldaria.hotbit.android.bean.contract;

import com.google.gson.annotations.SerializedName;

public class ContractLeverage {

    @SerializedName("long")
    private Leverage longType;
    private int type;
    @SerializedName("short")
    private Leverage shortType;

    public Leverage getLongType() {
        return longType;
    }

    public Leverage getShortType() {
        return shortType;
    }

    public int getType() {
        return type;
    }

    public void setLongType(Leverage longType) {
        this.longType = longType;
    }

    public void setShortType(Leverage shortType) {
        this.shortType = shortType;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Current leverage and its allowed maximum for one side.
     */
    public static class Leverage {

        private int leverage;
        private int max_leverage;

        public int getLeverage() {
            return leverage;
        }

        public int getMax_leverage() {
            return max_leverage;
        }

        public void setLeverage(int leverage) {
            this.leverage = leverage;
        }

        public void setMax_leverage(int max_leverage) {
            this.max_leverage = max_leverage;
        }
    }
}

/*
 * Holds an asset name and two interest values as strings, which are converted to double by
 * DataFormatUtil.parseDouble each time a getter runs; only asset has a setter.
 */
package cn.com.eldaria.hotbit.android.bean.financial;

import cn.com.eldaria.hotbit.util.DataFormatUtil;

public class CurrentInterest {
    private String asset;
    private String last_interest;
    private String total_interest;

    public String getAsset() {
        return asset;
    }
    public double getLast_interest() {
        return DataFormatUtil.parseDouble(last_interest);
    }

    public double getTotal_interest() {
        return DataFormatUtil.parseDouble(total_interest);
    }

    public void setAsset(String asset) {
        this.asset = asset;
    }
}

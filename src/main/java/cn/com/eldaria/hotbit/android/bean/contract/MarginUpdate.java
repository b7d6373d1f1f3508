/*
 * Carries the opt_id string returned for a margin update.
 */
package cn.com.eldaria.hotbit.android.bean.contract;

public class MarginUpdate {

    private String opt_id;

    public String getOpt_id() {
        return opt_id;
    }

    public void setOpt_id(String opt_id) {
        this.opt_id = opt_id;
    }
}

/*
 * Holds an invite code's state and the spot and ETF invitee rebate rates, which are stored as
 * strings, have no setters and are parsed to doubles on each read.
 */
package cn.com.eldaria.hotbit.android.bean.invite;

import cn.com.eldaria.hotbit.util.DataFormatUtil;

public class InviteCodeInfo {

    private String ETF_rebate_lv1_invitee;
    private String spot_rebate_lv1_invitee;
    private int state;

    public double getETF_rebate_lv1_invitee() {
        return DataFormatUtil.parseDouble(ETF_rebate_lv1_invitee);
    }

    public double getSpot_rebate_lv1_invitee() {
        return DataFormatUtil.parseDouble(spot_rebate_lv1_invitee);
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}

/*
 * Holds an invitation summary: rebate settings keyed by string, link counts and their maximum,
 * level-one and level-two counts, a ref string, and two totals kept as strings and converted to
 * doubles on read.
 */
package cn.com.eldaria.hotbit.android.bean.invite;

import cn.com.eldaria.hotbit.util.DataFormatUtil;

import java.util.Map;

public class InvitationInfo {

    /**
     * Keys are strings, not numbers; the two shortcut getters read the entries "1" and "2".
     */
    private Map<String, RebateInviteBean> rebate_invite;
    private int link_count;
    private int total_lv1_count;
    private int total_lv2_count;
    private String sum_total;
    private String sum_yesterday;
    private String ref;
    private int max_link_count;

    public Map<String, RebateInviteBean> getRebate_invite() {
        return rebate_invite;
    }

    /**
     * Returns the entry under key "1"; null when the map was never set or has no such key.
     */
    public RebateInviteBean getCommonRebate() {
        return rebate_invite == null ? null : rebate_invite.get("1");
    }

    /**
     * Same lookup as getCommonRebate but for key "2".
     */
    public RebateInviteBean getETFRebate() {
        return rebate_invite == null ? null : rebate_invite.get("2");
    }

    public int getLink_count() {
        return link_count;
    }

    public int getTotal_lv1_count() {
        return total_lv1_count;
    }

    public int getTotal_lv2_count() {
        return total_lv2_count;
    }

    /**
     * Parsed from the stored string on every call; neither sum field has a setter.
     */
    public double getSum_total() {
        return DataFormatUtil.parseDouble(sum_total);
    }

    public double getSum_yesterday() {
        return DataFormatUtil.parseDouble(sum_yesterday);
    }

    public String getRef() {
        return ref;
    }

    public int getMax_link_count() {
        return max_link_count;
    }

    public void setRebate_invite(Map<String, RebateInviteBean> rebate_invite) {
        this.rebate_invite = rebate_invite;
    }

    public void setLink_count(int link_count) {
        this.link_count = link_count;
    }

    public void setTotal_lv1_count(int total_lv1_count) {
        this.total_lv1_count = total_lv1_count;
    }

    public void setTotal_lv2_count(int total_lv2_count) {
        this.total_lv2_count = total_lv2_count;
    }

    public void setRef(String ref) {
        this.ref = ref;
    }

    public void setMax_link_count(int max_link_count) {
        this.max_link_count = max_link_count;
    }

    /**
     * One rebate setting with a level and a level-one total; it has no setters, so both fields
     * come from deserialization.
     */
    public static class RebateInviteBean {

        private int rebate_level;
        private String rebate_lv1_total;

        public int getRebate_level() {
            return rebate_level;
        }

        public double getRebate_lv1_total() {
            return DataFormatUtil.parseDouble(rebate_lv1_total);
        }

    }
}

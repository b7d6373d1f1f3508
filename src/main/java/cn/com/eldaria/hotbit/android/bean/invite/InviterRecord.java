/*
 * Holds one page of inviter records: a total count and a list of entries. Each entry names an
 * invitation code, an inviter and invitee id, a level, and spot and ETF rebate rates stored as
 * strings and parsed to doubles on every read. Entries can also be built in code through a
 * constructor that sets only a type marker.
 */
package cn.com.eldaria.hotbit.android.bean.invite;

import cn.com.eldaria.hotbit.util.DataFormatUtil;

import java.util.List;

public class InviterRecord {

    /**
     * Taken as sent and not checked against records.size(); records stays null until set.
     */
    private int total_count;
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public int getTotal_count() {
        return total_count;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    /**
     * An entry's rate strings have no setters, so they arrive only through deserialization.
     */
    public static class RecordsBean {

        private long created;
        private int id;
        private String invitation_code;
        private int invitee;
        private int inviter;
        private int level;
        private String spot_rebate_lv1_inviter;
        private String spot_rebate_lv1_invitee;
        private String spot_rebate_lv2_inviter;

        private String ETF_rebate_lv1_invitee;
        private String ETF_rebate_lv1_inviter;
        private String ETF_rebate_lv2_inviter;

        /**
         * Set by the sole constructor; unlike the rate fields it also has a setter.
         */
        private int type;


        /**
         * Sole constructor; it sets type and leaves every other field at its default of 0 or null.
         */
        public RecordsBean(int type) {
            this.type = type;
        }

        public long getCreated() {
            return created;
        }

        /**
         * Each rate getter parses its string again on every call; nothing is cached.
         */
        public double getETF_rebate_lv1_invitee() {
            return DataFormatUtil.parseDouble(ETF_rebate_lv1_invitee);
        }

        public double getETF_rebate_lv1_inviter() {
            return DataFormatUtil.parseDouble(ETF_rebate_lv1_inviter);
        }

        public double getETF_rebate_lv2_inviter() {
            return DataFormatUtil.parseDouble(ETF_rebate_lv2_inviter);
        }

        public int getId() {
            return id;
        }

        public String getInvitation_code() {
            return invitation_code;
        }

        public int getInvitee() {
            return invitee;
        }

        public int getInviter() {
            return inviter;
        }

        public int getLevel() {
            return level;
        }

        public double getSpot_rebate_lv1_invitee() {
            return DataFormatUtil.parseDouble(spot_rebate_lv1_invitee);
        }

        public double getSpot_rebate_lv1_inviter() {
            return DataFormatUtil.parseDouble(spot_rebate_lv1_inviter);
        }

        public double getSpot_rebate_lv2_inviter() {
            return DataFormatUtil.parseDouble(spot_rebate_lv2_inviter);
        }

        public int getType() {
            return type;
        }

        public void setCreated(long created) {
            this.created = created;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setInvitation_code(String invitation_code) {
            this.invitation_code = invitation_code;
        }

        public void setInvitee(int invitee) {
            this.invitee = invitee;
        }

        public void setInviter(int inviter) {
            this.inviter = inviter;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

}

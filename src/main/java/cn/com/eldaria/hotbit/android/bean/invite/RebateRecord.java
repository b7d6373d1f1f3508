/*
 * Holds one page of rebate records: a total count and a list of entries. Each entry has a symbol,
 * day, creation and update times, trade type, uid, issued value, level and id, plus three amounts
 * kept as strings and parsed to doubles on each read. Entries can also be built in code with only
 * a type marker set.
 */
package cn.com.eldaria.hotbit.android.bean.invite;

import cn.com.eldaria.hotbit.util.DataFormatUtil;

import java.util.List;

public class RebateRecord {

    /**
     * Count as sent; not compared with records.size(), and records is null until set.
     */
    private int total_count;
    private List<RebateRecord.RecordsBean> records;


    public int getTotal_count() {
        return total_count;
    }


    public List<RebateRecord.RecordsBean> getRecords() {
        return records;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }


    public void setRecords(List<RebateRecord.RecordsBean> records) {
        this.records = records;
    }


    public static class RecordsBean {

        /**
         * The three amount strings have no setters, so they arrive only through deserialization;
         * every other field has one.
         */
        private String symbol;
        private long day;
        private int type;
        private long created;
        private int trade_type;
        private int uid;
        private String lv1_inviter_amount;
        private String lv2_inviter_amount;
        private long updated;
        private int issued;
        private int level;
        private String lv1_invitee_amount;
        /**
         * id is a long here, while the invite record types use int ids.
         */
        private long id;

        /**
         * Sole constructor; sets type and leaves all other fields at 0 or null.
         */
        public RecordsBean(int type) {
            this.type = type;
        }

        public long getCreated() {
            return created;
        }

        public long getDay() {
            return day;
        }

        public long getId() {
            return id;
        }

        public int getIssued() {
            return issued;
        }

        public int getLevel() {
            return level;
        }

        /**
         * Parsed from the string again on each call; the lv1 invitee, lv1 inviter and lv2 inviter
         * amounts share this pattern.
         */
        public double getLv1_invitee_amount() {
            return DataFormatUtil.parseDouble(lv1_invitee_amount);
        }

        public double getLv1_inviter_amount() {
            return DataFormatUtil.parseDouble(lv1_inviter_amount);
        }

        public double getLv2_inviter_amount() {
            return DataFormatUtil.parseDouble(lv2_inviter_amount);
        }

        public String getSymbol() {
            return symbol;
        }

        public int getTrade_type() {
            return trade_type;
        }

        public int getType() {
            return type;
        }

        public int getUid() {
            return uid;
        }

        public long getUpdated() {
            return updated;
        }

        public void setCreated(long created) {
            this.created = created;
        }

        public void setDay(long day) {
            this.day = day;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setIssued(int issued) {
            this.issued = issued;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }

        public void setTrade_type(int trade_type) {
            this.trade_type = trade_type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setUpdated(long updated) {
            this.updated = updated;
        }
    }
}

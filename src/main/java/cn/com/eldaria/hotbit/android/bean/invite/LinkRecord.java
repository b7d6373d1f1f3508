/*
 * Holds one page of invite link records, each an invitation code with its label, owner, state,
 * default marker, invitee counts, times, a total, and spot and ETF rebate rates kept as strings
 * and parsed on read. The entry type implements Android's Parcelable so an entry can be passed in
 * a Parcel: writeToParcel writes all eighteen fields in a set order and the Parcel constructor,
 * called by CREATOR, reads them back in that same order. A separate showType field, set by a
 * constructor, travels with the rest.
 */
package cn.com.eldaria.hotbit.android.bean.invite;

import android.os.Parcel;
import android.os.Parcelable;

import cn.com.eldaria.hotbit.util.DataFormatUtil;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LinkRecord {

    /**
     * Count as sent; not checked against records.size(), and records is null until set.
     */
    private int total_count;
    private List<RecordsBean> records;

    public int getTotal_count() {
        return total_count;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public static class RecordsBean implements Parcelable {

        private String code;
        private long created;
        /**
         * "default" is a Java keyword, so that JSON key is mapped to defaultX.
         */
        @SerializedName("default")
        private int defaultX;
        private int id;
        private int invitee_count_lv1;
        private int invitee_count_lv2;
        private String label;
        private String spot_rebate_lv1_inviter;
        private String spot_rebate_lv1_invitee;
        private String spot_rebate_lv2_inviter;
        private int state;
        private int total;
        private int uid;
        private long updated;

        private String ETF_rebate_lv1_invitee;
        private String ETF_rebate_lv1_inviter;
        private String ETF_rebate_lv2_inviter;

        /**
         * Display type, set by the RecordsBean(int) constructor; it has no setter, yet it is
         * written to and read from a Parcel like the other fields.
         */
        private int showType;


        public String getCode() {
            return code;
        }

        public long getCreated() {
            return created;
        }

        public int getDefaultX() {
            return defaultX;
        }

        /**
         * Rate getters parse their string again on each call; the rate strings have no setters.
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

        public int getInvitee_count_lv1() {
            return invitee_count_lv1;
        }

        public int getInvitee_count_lv2() {
            return invitee_count_lv2;
        }

        public String getLabel() {
            return label;
        }

        public int getShowType() {
            return showType;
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

        public int getState() {
            return state;
        }

        public int getTotal() {
            return total;
        }

        public int getUid() {
            return uid;
        }

        public long getUpdated() {
            return updated;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setCreated(long created) {
            this.created = created;
        }

        public void setDefaultX(int defaultX) {
            this.defaultX = defaultX;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setInvitee_count_lv1(int invitee_count_lv1) {
            this.invitee_count_lv1 = invitee_count_lv1;
        }

        public void setInvitee_count_lv2(int invitee_count_lv2) {
            this.invitee_count_lv2 = invitee_count_lv2;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setUpdated(long updated) {
            this.updated = updated;
        }

        /**
         * Sets only showType; every other field stays 0 or null.
         */
        public RecordsBean(int showType) {
            this.showType = showType;
        }

        @Override
        public int describeContents() {
            // 0 means the parcelled data holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order and types written here must match the Parcel constructor field for field:
            // reads are positional, so adding a field to one side only, or swapping two, shifts
            // every later read. For example, writing code before label but reading label first
            // would swap the two strings, and mixing an int slot with a string slot misreads
            // everything after it.
            dest.writeInt(this.id);
            dest.writeString(this.code);
            dest.writeString(this.label);
            dest.writeInt(this.uid);
            dest.writeInt(this.state);
            dest.writeInt(this.defaultX);
            dest.writeString(this.spot_rebate_lv1_inviter);
            dest.writeString(this.spot_rebate_lv1_invitee);
            dest.writeString(this.spot_rebate_lv2_inviter);
            dest.writeInt(this.invitee_count_lv1);
            dest.writeInt(this.invitee_count_lv2);
            dest.writeLong(this.created);
            dest.writeLong(this.updated);
            dest.writeInt(this.total);
            dest.writeInt(this.showType);
            // The three ETF strings go last; a new field can be appended after them on both sides.
            dest.writeString(this.ETF_rebate_lv1_invitee);
            dest.writeString(this.ETF_rebate_lv1_inviter);
            dest.writeString(this.ETF_rebate_lv2_inviter);
        }

        /**
         * No-argument constructor leaving every field at its default.
         */
        public RecordsBean() {
        }

        /**
         * Rebuilds an entry from a Parcel in exactly the order writeToParcel used; strings written
         * as null read back as null.
         */
        protected RecordsBean(Parcel in) {
            this.id = in.readInt();
            this.code = in.readString();
            this.label = in.readString();
            this.uid = in.readInt();
            this.state = in.readInt();
            this.defaultX = in.readInt();
            this.spot_rebate_lv1_inviter = in.readString();
            this.spot_rebate_lv1_invitee = in.readString();
            this.spot_rebate_lv2_inviter = in.readString();
            this.invitee_count_lv1 = in.readInt();
            this.invitee_count_lv2 = in.readInt();
            this.created = in.readLong();
            this.updated = in.readLong();
            this.total = in.readInt();
            this.showType = in.readInt();
            this.ETF_rebate_lv1_invitee = in.readString();
            this.ETF_rebate_lv1_inviter = in.readString();
            this.ETF_rebate_lv2_inviter = in.readString();
        }

        /**
         * Android finds this field by name to recreate entries from a Parcel; createFromParcel
         * delegates to the Parcel constructor and newArray makes a typed array of the given size
         * filled with nulls.
         */
        public static final Creator<RecordsBean> CREATOR = new Creator<RecordsBean>() {
            @Override
            public RecordsBean createFromParcel(Parcel source) {
                return new RecordsBean(source);
            }

            @Override
            public RecordsBean[] newArray(int size) {
                return new RecordsBean[size];
            }
        };
    }
}

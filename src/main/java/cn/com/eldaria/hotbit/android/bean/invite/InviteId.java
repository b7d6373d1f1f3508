/*
 * Holds one invitation code record: its code, label, uid, state, default marker, creation and
 * update times, invitee counts per level, and three rebate rates. Unlike the link and inviter
 * records, the rates are stored as doubles, so the getters return them without any parsing.
 */
package cn.com.eldaria.hotbit.android.bean.invite;

import com.google.gson.annotations.SerializedName;

public class InviteId {
    private String code;
    private long created;
    /**
     * "default" is a Java keyword, so that JSON key is mapped onto the field defaultX.
     */
    @SerializedName("default")
    private int defaultX;
    private int id;
    private int invitee_count_lv1;
    private int invitee_count_lv2;
    private String label;
    /**
     * Three rates: one for level-one invitees and two for inviters at levels one and two; each is
     * stored and returned as set, with no range check.
     */
    private double rebate_lv1_invitee;
    private double rebate_lv1_inviter;
    private double rebate_lv2_inviter;
    private int state;
    private int uid;
    private long updated;

    public String getCode() {
        return code;
    }

    public long getCreated() {
        return created;
    }

    /**
     * Returns the value read from the JSON "default" key.
     */
    public int getDefaultX() {
        return defaultX;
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

    public double getRebate_lv1_invitee() {
        return rebate_lv1_invitee;
    }

    public double getRebate_lv1_inviter() {
        return rebate_lv1_inviter;
    }

    public double getRebate_lv2_inviter() {
        return rebate_lv2_inviter;
    }

    public int getState() {
        return state;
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

    public void setRebate_lv1_invitee(double rebate_lv1_invitee) {
        this.rebate_lv1_invitee = rebate_lv1_invitee;
    }

    public void setRebate_lv1_inviter(double rebate_lv1_inviter) {
        this.rebate_lv1_inviter = rebate_lv1_inviter;
    }

    public void setRebate_lv2_inviter(double rebate_lv2_inviter) {
        this.rebate_lv2_inviter = rebate_lv2_inviter;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUpdated(long updated) {
        this.updated = updated;
    }
}

/*
 * Models the user's profile: identity and contact data, three binding flags, invite counts, login
 * time and IP strings, several grade levels and a nested ExtraBean. Most accessors return their
 * field unchanged. getDeposit_free_fee is the one exception and turns a missing value into "0".
 * deposit_free_fee is also the only field without a setter.
 */
package cn.com.eldaria.hotbit.android.bean.account;

import android.text.TextUtils;

public class UserBean {
    /**
     * Ids, counts and grades are Java ints, so they only hold values within the int range.
     */
    private int uid;
    private String loginName;
    private boolean isBindEmail;
    private boolean isBindGoogle;
    /**
     * Its accessors repeat the Is prefix, as isIsBindTelphone and setIsBindTelphone, and keep the
     * field's spelling.
     */
    private boolean isBindTelphone;
    private String email;
    private String telephone;
    /**
     * Times are kept as strings exactly as received; no parsing or format check happens here.
     */
    private String registerTime;
    private int inviteCount;
    private int lv2inviteeCount;
    private String lastLoginIp;
    private String lastLoginTime;
    private int inviterId;
    private int kyc_grade;
    /**
     * Read this through getDeposit_free_fee to get "0" instead of null or an empty string. There
     * is no setter, so nothing here replaces it after the object is built.
     */
    private String deposit_free_fee;
    private int miner_grade;
    private int agent_grade;
    private int vip_level;
    private String anti_phishing_code;
    /**
     * Can be null when absent; getExtra returns it unchanged, so check it before calling
     * isShow_act.
     */
    private ExtraBean extra;
    /**
     * Stored as received, like the other time strings, with no format enforced.
     */
    private String last_modify_pwd_time;

    public int getAgent_grade() {
        return agent_grade;
    }

    public String getAnti_phishing_code() {
        return anti_phishing_code;
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty. A missing fee therefore returns "0",
     * while a value such as "0.5" is returned unchanged, so callers never get null or an empty
     * string here.
     */
    public String getDeposit_free_fee() {
        if (TextUtils.isEmpty(deposit_free_fee)) {
            return "0";
        }
        return deposit_free_fee;
    }

    public String getEmail() {
        return email;
    }

    public ExtraBean getExtra() {
        return extra;
    }

    public int getInviteCount() {
        return inviteCount;
    }

    public int getInviterId() {
        return inviterId;
    }

    public int getKyc_grade() {
        return kyc_grade;
    }

    public String getLastLoginIp() {
        return lastLoginIp;
    }

    public String getLastLoginTime() {
        return lastLoginTime;
    }

    public String getLast_modify_pwd_time() {
        return last_modify_pwd_time;
    }

    public String getLoginName() {
        return loginName;
    }

    public int getLv2inviteeCount() {
        return lv2inviteeCount;
    }

    public int getMiner_grade() {
        return miner_grade;
    }

    public String getRegisterTime() {
        return registerTime;
    }

    public String getTelephone() {
        return telephone;
    }

    public int getUid() {
        return uid;
    }

    public int getVip_level() {
        return vip_level;
    }

    /**
     * The three binding flags use a doubled Is prefix because the field names already start with
     * isBind.
     */
    public boolean isIsBindEmail() {
        return isBindEmail;
    }

    public boolean isIsBindGoogle() {
        return isBindGoogle;
    }

    public boolean isIsBindTelphone() {
        return isBindTelphone;
    }

    public void setAgent_grade(int agent_grade) {
        this.agent_grade = agent_grade;
    }

    public void setAnti_phishing_code(String anti_phishing_code) {
        this.anti_phishing_code = anti_phishing_code;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setExtra(ExtraBean extra) {
        this.extra = extra;
    }

    public void setInviteCount(int inviteCount) {
        this.inviteCount = inviteCount;
    }

    public void setInviterId(int inviterId) {
        this.inviterId = inviterId;
    }

    public void setIsBindEmail(boolean isBindEmail) {
        this.isBindEmail = isBindEmail;
    }

    public void setIsBindGoogle(boolean isBindGoogle) {
        this.isBindGoogle = isBindGoogle;
    }

    public void setIsBindTelphone(boolean isBindTelphone) {
        this.isBindTelphone = isBindTelphone;
    }

    public void setKyc_grade(int kyc_grade) {
        this.kyc_grade = kyc_grade;
    }

    public void setLastLoginIp(String lastLoginIp) {
        this.lastLoginIp = lastLoginIp;
    }

    public void setLastLoginTime(String lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public void setLast_modify_pwd_time(String last_modify_pwd_time) {
        this.last_modify_pwd_time = last_modify_pwd_time;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setLv2inviteeCount(int lv2inviteeCount) {
        this.lv2inviteeCount = lv2inviteeCount;
    }

    public void setMiner_grade(int miner_grade) {
        this.miner_grade = miner_grade;
    }

    public void setRegisterTime(String registerTime) {
        this.registerTime = registerTime;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setVip_level(int vip_level) {
        this.vip_level = vip_level;
    }

    /**
     * Static nested holder for extra flags. show_act is its only field, with a plain getter and
     * setter.
     */
    public static class ExtraBean {
        private boolean show_act;

        public boolean isShow_act() {
            return show_act;
        }

        public void setShow_act(boolean show_act) {
            this.show_act = show_act;
        }
    }
}

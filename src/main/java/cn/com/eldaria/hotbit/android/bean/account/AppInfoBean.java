/*
 * Holds account data for the app as read from a JSON response: a config version, the nested user
 * record, signing data, a list of portfolio strings, several flags and web maintenance info.
 * Callers read it through getters. Every field except ban_notify also has a setter.
 */
package cn.com.eldaria.hotbit.android.bean.account;

import cn.com.eldaria.hotbit.android.bean.PublicInfoUpdate;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 用户其他信息
 */
public class AppInfoBean {
    /**
     * SerializedName binds this field to the snake_case JSON key, so the Java field can be renamed
     * as long as the key string stays the same.
     */
    @SerializedName("config_version")
    private String configVersion;
    /**
     * Nested user record; it can be null when the key is absent, so check it before reading its
     * fields.
     */
    private UserBean user;
    /**
     * Has a getter but no setter, unlike contract and logined, so code here never changes it once
     * the object is built.
     */
    private boolean ban_notify;
    private boolean contract;
    private boolean logined;
    /**
     * getPortfolios returns this list object itself, so changes a caller makes to it show up here
     * too.
     */
    private List<String> portfolios;
    @SerializedName("user_sign")
    private UserSign userSign;
    private String pkey;
    @SerializedName("maintenance_web")
    private PublicInfoUpdate.Server.Maintenances maintenanceWeb;

    public String getConfigVersion() {
        return configVersion;
    }

    public PublicInfoUpdate.Server.Maintenances getMaintenanceWeb() {
        return maintenanceWeb;
    }

    public String getPkey() {
        return pkey;
    }

    public List<String> getPortfolios() {
        return portfolios;
    }

    public UserBean getUser() {
        return user;
    }

    public UserSign getUserSign() {
        return userSign;
    }

    public boolean isBan_notify() {
        return ban_notify;
    }

    public boolean isContract() {
        return contract;
    }

    public boolean isLogined() {
        return logined;
    }

    public void setConfigVersion(String configVersion) {
        this.configVersion = configVersion;
    }

    public void setContract(boolean contract) {
        this.contract = contract;
    }

    public void setLogined(boolean logined) {
        this.logined = logined;
    }

    public void setMaintenanceWeb(PublicInfoUpdate.Server.Maintenances maintenanceWeb) {
        this.maintenanceWeb = maintenanceWeb;
    }

    public void setPkey(String pkey) {
        this.pkey = pkey;
    }

    public void setPortfolios(List<String> portfolios) {
        this.portfolios = portfolios;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public void setUserSign(UserSign userSign) {
        this.userSign = userSign;
    }
}

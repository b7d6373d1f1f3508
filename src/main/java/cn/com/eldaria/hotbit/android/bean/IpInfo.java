/*
 * Holds six strings about one ip: country, en_name, en_name_short, ip, region and remark, each
 * with a plain getter and setter. No field is annotated, so each one takes the JSON key of the
 * same name, and a missing key leaves its field null.
 */
package cn.com.eldaria.hotbit.android.bean;

public class IpInfo {
    private String country;
    private String en_name;
    private String en_name_short;
    private String ip;
    private String region;
    private String remark;

    public String getCountry() {
        return country;
    }

    public String getEn_name() {
        return en_name;
    }

    public String getEn_name_short() {
        return en_name_short;
    }

    public String getIp() {
        return ip;
    }

    public String getRegion() {
        return region;
    }

    public String getRemark() {
        return remark;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setEn_name(String en_name) {
        this.en_name = en_name;
    }

    public void setEn_name_short(String en_name_short) {
        this.en_name_short = en_name_short;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}

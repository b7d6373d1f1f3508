/*
 * Bundles timezone, timezoneOffset and web_timezone strings fixed in the constructor; with no
 * getters or setters, they can only be read through the fields themselves.
 */
package cn.com.eldaria.hotbit.android.bean;

public class DeviceInfo {
    private String timezone;

    private String timezoneOffset;

    private String web_timezone;
    public DeviceInfo(String timezone,String timezoneOffset,String web_timezone){
        this.timezone=timezone;
        this.timezoneOffset=timezoneOffset;
        this.web_timezone=web_timezone;
    }
}

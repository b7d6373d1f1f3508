/*
 * Holds a list of strings read from the JSON key "en-US", which needs the annotation because a
 * hyphen cannot appear in a Java field name.
 */
package cn.com.eldaria.hotbit.android.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CountryBean {
    @SerializedName("en-US")
    private List<String> enUS;

    public List<String> getEnUS() {
        return enUS;
    }

    public void setEnUS(List<String> enUS) {
        this.enUS = enUS;
    }
}

/*
 * Holds five string-to-string maps filled by Gson. Each getter returns an immutable empty map when
 * its field is absent, so callers can look up keys without checking for null.
 */
package cn.com.eldaria.hotbit.android.hotdrop.bean;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.Map;

public class DetailBean {

    private Map<String, String> description;

    /**
     * Filled from the JSON key spelled detil, not detail.
     */
    @SerializedName("detil")
    private Map<String, String> detail;

    private Map<String, String> logotype;

    private Map<String, String> risk;

    private Map<String, String> title;

    /**
     * When the field is set, the getter returns the bean's own map, so edits to it change this
     * bean.
     */
    public Map<String, String> getDescription() {
        if (description == null) {
            return Collections.emptyMap();
        }
        return description;
    }

    public Map<String, String> getDetail() {
        if (detail == null) {
            return Collections.emptyMap();
        }
        return detail;
    }

    public Map<String, String> getLogotype() {
        if (logotype == null) {
            return Collections.emptyMap();
        }
        return logotype;
    }

    public Map<String, String> getRisk() {
        if (risk == null) {
            return Collections.emptyMap();
        }
        return risk;
    }

    public Map<String, String> getTitle() {
        if (title == null) {
            return Collections.emptyMap();
        }
        return title;
    }

}

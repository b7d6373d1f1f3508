/*
 * Wraps the list of EtfHistoryItem rows found under the capitalized JSON key "Items"; it has no
 * setter.
 */
package cn.com.eldaria.hotbit.android.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EtfHistoryBean {

    @SerializedName("Items")
    private List<EtfHistoryItem> items;

    public List<EtfHistoryItem> getItems() {
        return items;
    }
}

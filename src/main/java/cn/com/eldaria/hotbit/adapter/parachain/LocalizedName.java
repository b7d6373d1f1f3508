/*
 * Gson target for a product's JSON name object; it holds the en-US and zh-CN strings and chooses
 * one by the app language.
 */
package cn.com.eldaria.hotbit.adapter.parachain;

import cn.com.eldaria.hotbit.util.AppPrefs;

import com.google.gson.annotations.SerializedName;

public class LocalizedName {
    /**
     * A key absent from the JSON leaves its field null, so getLocalizedName can return null;
     * callers check the result with TextUtils.isEmpty.
     */
    @SerializedName("en-US")
    private String englishName;
    @SerializedName("zh-CN")
    private String chineseName;

    // Any locale other than zh-CN gets the English name.
    public String getLocalizedName() {
        if ("zh-CN".equals(AppPrefs.getLanguage())) {
            return chineseName;
        }
        return englishName;
    }

    public String getEnglishName() {
        return englishName;
    }

    public String getChineseName() {
        return chineseName;
    }
}

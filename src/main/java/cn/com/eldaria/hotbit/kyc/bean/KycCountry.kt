/*
 * A country record parsed by Gson, with two codes and names in two languages; getLocalizedName
 * picks the name that matches the app's language setting.
 */
package cn.com.eldaria.hotbit.kyc.bean

import cn.com.eldaria.hotbit.util.AppPrefs
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class KycCountry(
    @SerializedName("countryCode") val countryCode: String = "",
    @SerializedName("idCode") val idCode: String = "",
    @SerializedName("countryName") val countryName: KycCountryName
) : Serializable {

    fun getLocalizedName(): String {
        // Any language other than zh-CN, including an unknown one, falls back to the English name.
        return when (AppPrefs.getLanguage()) {
            "zh-CN" -> countryName.zhCN
            "en-US" -> countryName.enUS
            else -> countryName.enUS
        }
    }
}

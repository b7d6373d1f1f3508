/*
 * Holds a country name in English and Chinese, read from the JSON keys en-US and zh-CN.
 */
package cn.com.eldaria.hotbit.kyc.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class KycCountryName(
    @SerializedName("en-US") val enUS: String = "",
    @SerializedName("zh-CN") val zhCN: String = ""
) : Serializable

/*
 * Holds exchange rates from US dollars, read from JSON by the serialized names into one private
 * string per currency, and exposes each rate only as a number parsed by DataFormatUtil.parseFloat
 * on every call.
 */
package cn.com.eldaria.hotbit.android.bean

import cn.com.eldaria.hotbit.util.DataFormatUtil
import com.google.gson.annotations.SerializedName

/**
 * Every rate defaults to an empty string except USD_USD, which defaults to 1.0 since a dollar
 * converts to itself at one.
 */
data class Currency (
    @SerializedName("USD_EUR") private val USD_EUR: String = "", // 欧元
    @SerializedName("USD_IDR") private val USD_IDR: String = "", // 印尼盾
    @SerializedName("USD_JPY") private val USD_JPY: String = "", // 日元
    @SerializedName("USD_KRW") private val USD_KRW: String = "", // 韩元
    @SerializedName("USD_RUB") private val USD_RUB: String = "", // 俄罗斯卢布
    @SerializedName("USD_THB") private val USD_THB: String = "", // 泰铢
    @SerializedName("USD_TRY") private val USD_TRY: String = "", // 土耳其里拉
    @SerializedName("USD_TWD") private val USD_TWD: String = "", // 新台币
    @SerializedName("USD_VND") private val USD_VND: String = "", // 越南盾
    @SerializedName("USD_USD") private val USD_USD: String = "1.0"
){
    /**
     * The getters parse the stored text on each call rather than caching it, so what an empty or
     * malformed rate yields is decided by DataFormatUtil.parseFloat.
     */
    fun getUSD_EUR() = DataFormatUtil.parseFloat(USD_EUR)
    fun getUSD_IDR() = DataFormatUtil.parseFloat(USD_IDR)
    fun getUSD_JPY() = DataFormatUtil.parseFloat(USD_JPY)
    fun getUSD_KRW() = DataFormatUtil.parseFloat(USD_KRW)
    fun getUSD_RUB() = DataFormatUtil.parseFloat(USD_RUB)
    fun getUSD_THB() = DataFormatUtil.parseFloat(USD_THB)
    fun getUSD_TRY() = DataFormatUtil.parseFloat(USD_TRY)
    fun getUSD_TWD() = DataFormatUtil.parseFloat(USD_TWD)
    fun getUSD_VND() = DataFormatUtil.parseFloat(USD_VND)
    fun getUSD_USD() = DataFormatUtil.parseFloat(USD_USD)
}

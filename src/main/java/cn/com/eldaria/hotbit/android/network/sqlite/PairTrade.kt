/*
 * Holds one trading pair's market figures as strings: name defaults to empty, every other field to
 * "0".
 */
package cn.com.eldaria.hotbit.android.network.sqlite

data class PairTrade(
    val name : String = "",
    var close : String = "0",
    var deal : String = "0",
    var high : String = "0",
    var last : String = "0",
    var low : String = "0",
    var open : String = "0",
    var period : String = "0",
    var volume : String = "0",
    var zf : String = "0"//涨跌幅
)

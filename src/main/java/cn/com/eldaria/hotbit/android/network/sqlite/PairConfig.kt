/*
 * Holds one trading pair's settings as a plain value: coin names, buy limits, precisions, maker
 * and taker fees and open flags, with every field defaulted so an empty instance can be built.
 */
package cn.com.eldaria.hotbit.android.network.sqlite

/**
 * All properties except name are var, and the generated equals and hashCode use all of them, so
 * changing one changes equality.
 */
data class PairConfig(
        val name: String = "",
        var id: String = "",
        var count1: Int = 0,
        var count2: Int = 0,
        var minBuyPrice: String = "0",
        var minBuyCount: String = "0",
        var minBuyAmount: String = "0",
        var maxBuyPrice: String = "0",
        var maxBuyCount: String = "0",
        var maxBuyAmount: String = "0",
        var prec1: Int = 8,
        var prec2: Int = 8,
        var coin1Name: String = "",
        var coin2Name: String = "",
        var display: Int = 1,
        var buyMakerFee: String = "0",
        var buyTakerFee: String = "0",
        var sellMakerFee: String = "0",
        var sellTakerFee: String = "0",
        var ftype: Int = 0,
        var manage_fee: String = "0",
        var isOpenTrade: Boolean = true,
        var is_open_market: Boolean = false,
        var is_open_plan: Boolean = false,
        var noSlashName: String = "",
        var local_state: Int = 1
)

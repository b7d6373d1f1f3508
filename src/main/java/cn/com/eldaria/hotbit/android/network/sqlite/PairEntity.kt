/*
 * Maps each row of the Room table "pairs" to a mutable data object, one per trading pair keyed by
 * its name. Prices, amounts and fees are kept as text, so the stored decimal digits are never
 * rounded through a floating type.
 */
package cn.com.eldaria.hotbit.android.network.sqlite

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = "pairs")
data class PairEntity @Ignore constructor(

    @PrimaryKey
    @ColumnInfo(name = "name")
    var name: String = "",

    @ColumnInfo(defaultValue = "")
    var id: String = "",

    @ColumnInfo(defaultValue = "0")
    var count1: Int = 0,

    @ColumnInfo(defaultValue = "0")
    var count2: Int = 0,

    @ColumnInfo(defaultValue = "0")
    var minBuyPrice: String = "0",

    @ColumnInfo(defaultValue = "0")
    var minBuyCount: String = "0",

    @ColumnInfo(defaultValue = "0")
    var minBuyAmount: String = "0",

    @ColumnInfo(defaultValue = "0")
    var maxBuyPrice: String = "0",

    @ColumnInfo(defaultValue = "0")
    var maxBuyCount: String = "0",

    @ColumnInfo(defaultValue = "0")
    var maxBuyAmount: String = "0",

    @ColumnInfo(defaultValue = "8")
    var prec1: Int = 8,

    @ColumnInfo(defaultValue = "8")
    var prec2: Int = 8,

    @ColumnInfo(defaultValue = "")
    var coin1Name: String = "",

    @ColumnInfo(defaultValue = "")
    var coin2Name: String = "",

    @ColumnInfo(defaultValue = "1")
    var display: Int = 1,

    @ColumnInfo(defaultValue = "0")
    var buyMakerFee: String = "0",

    @ColumnInfo(defaultValue = "0")
    var buyTakerFee: String = "0",

    @ColumnInfo(defaultValue = "0")
    var sellMakerFee: String = "0",

    @ColumnInfo(defaultValue = "0")
    var sellTakerFee: String = "0",

    @ColumnInfo(defaultValue = "0")
    var ftype: Int = 0,

    @ColumnInfo(defaultValue = "0")
    var manage_fee: String = "0",

    @ColumnInfo(defaultValue = "0")
    var close: String? = "0",

    @ColumnInfo(defaultValue = "0")
    var deal: String? = "0",

    @ColumnInfo(defaultValue = "0")
    var high: String? = "0",

    @ColumnInfo(defaultValue = "0")
    var last: String? = "0",

    @ColumnInfo(defaultValue = "0")
    var low: String? = "0",

    @ColumnInfo(defaultValue = "0")
    var open: String? = "0",

    @ColumnInfo(defaultValue = "0")
    var period: String? = "0",

    @ColumnInfo(defaultValue = "0")
    var volume: String? = "0",

    @ColumnInfo(defaultValue = "0")
    var zf: String? = "0",

    @ColumnInfo(defaultValue = "")
    var noSlashName: String = "",

    @ColumnInfo(defaultValue = "1")
    var local_state: Int = 1,

)

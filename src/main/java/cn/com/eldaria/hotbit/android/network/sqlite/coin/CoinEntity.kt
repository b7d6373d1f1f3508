/*
 * Defines the Room table "coins": each CoinEntity is one coin row, keyed by its front-end id,
 * holding display data, JSON strings and Int flags. Every property has a Kotlin default, and for
 * each annotated column the SQLite default matches it, so a row gets the same values whether a
 * field is left unset in code or filled in by the database.
 */
package cn.com.eldaria.hotbit.android.network.sqlite.coin

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Columns take the property names as they stand, because no ColumnInfo sets a name; only name,
 * icon_addr, name_i18n and market_name may be null.
 */
@Entity(tableName = "coins")
data class CoinEntity(
    /**前端币种id*/
    @PrimaryKey
    var id: Int = 0,
    /**币种全名*/
    var name: String? = "",
    /**币种，如 usdt*/
    var symbol:String = "" ,
    /**币种图标，如 http://.../watercress.png*/
    var icon_addr:String? = "",
    /**多语言具体内容，{"zh_CN":"","zh_TW":"","en_US":""}*/
    var name_i18n:String? = "",
    /**币种详情，{"remark":"","website":"", "whitePaper":"", "block": ""}*/
    var market_name:String? = "",
    /**前端显示精度*/
    @ColumnInfo(defaultValue = "0")
    var prec_show: Int = 0,
    /**提币手续费币种id*/
    @ColumnInfo(defaultValue = "")
    var instation_withdraw_fee_symbol : String = "",
    /**站内提币手续费*/
    @ColumnInfo(defaultValue = "0")
    var instation_withdraw_fee:String = "0",
    /**标签1类型 [0：未配置  1：新币 2：热门]*/
    @ColumnInfo(defaultValue = "0")
    var tag1: Int = 0,
    /**标签2类型*/
    @ColumnInfo(defaultValue = "")
    var tag2: String = "",
    /**上架dex状态 [1: 开启 0: 停用]*/
    @ColumnInfo(defaultValue = "0")
    var uniswap: Int = 0,
    /**排序*/
    @ColumnInfo(defaultValue = "0")
    var sort: Int = 0,
    /**上币时间*/
    @ColumnInfo(defaultValue = "0")
    var created: Long = 0L,
    /**是否站内提币(0: 关闭 1: 开启)*/
    @ColumnInfo(defaultValue = "0")
    var instation_withdraw_enabled: Int = 0,
    /**本地状态*/
    @ColumnInfo(defaultValue = "1")
    var local_state: Int = 1
){
}

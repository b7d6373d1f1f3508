/*
 * Room row of the coin_chains table keyed by id; every text column defaults to an empty string in
 * both Kotlin and the schema, and local_state starts at 1, so a freshly built row survives
 * deleteUnusedChains.
 */
package cn.com.eldaria.hotbit.android.network.sqlite.coin

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "coin_chains")
data class CoinChainEntity (
    @PrimaryKey var id:Int=0,
    @ColumnInfo(defaultValue = "") var main_symbol:String = "",
    @ColumnInfo(defaultValue = "") var cobo_main_symbol:String = "",
    @ColumnInfo(defaultValue = "") var addr_regexp:String = "",
    @ColumnInfo(defaultValue = "") var addr_browser:String = "",
    @ColumnInfo(defaultValue = "") var tx_browser:String = "",
    @ColumnInfo(defaultValue = "") var deposit_addr_tag:String = "",
    @ColumnInfo(defaultValue = "") var withdraw_addr_tag:String = "",

    /*
	本地定义的字段，用于存储维护数据时使用，
	0表示需要删除，1表示保留
	 */
    @ColumnInfo(defaultValue = "1") var local_state:Int=1,
)

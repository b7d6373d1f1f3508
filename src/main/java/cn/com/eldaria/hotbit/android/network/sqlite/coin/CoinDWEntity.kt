/*
 * Defines the Room table "coin_dws", where each row holds the deposit and withdrawal settings of
 * one coin on one chain: coin and chain ids, chain name and contract address, wallet and
 * withdrawal precision, amount limits and fees, the on/off flags, risk-control settings and notice
 * text in Chinese and English. Amounts, limits and fees are stored as strings, not numbers. Each
 * Kotlin default value equals its column's SQL default, so a row built in code and a row filled in
 * by the database start out the same.
 */
package cn.com.eldaria.hotbit.android.network.sqlite.coin

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "coin_dws")
data class CoinDWEntity(
    @PrimaryKey
    var id: Int = 0,                                                    // 主键
    @ColumnInfo(defaultValue = "0")
    var vcoin_id: Int = 0,                                              // 币种id
    @ColumnInfo(defaultValue = "0")
    var vcoin_chain_id: Int = 0,                                        //币种链id
    @ColumnInfo(defaultValue = "")
    var chain_name: String = "",                                        //链名称
    @ColumnInfo(defaultValue = "")
    var cobo_chain_symbol: String = "",
    @ColumnInfo(defaultValue = "")
    var contract_addr: String = "",                                     //合约地址

    @ColumnInfo(defaultValue = "8")
    var prec_wallet: Int = 8,                                           //精度
    @ColumnInfo(defaultValue = "8")
    var prec_withdraw: Int = 8,                                         //精度

    @ColumnInfo(defaultValue = "0")
    var min_withdraw_amount: String = "0",                              //最小提币数量
    @ColumnInfo(defaultValue = "0")
    var max_withdraw_amount: String = "0",                              //最大提币数量
    @ColumnInfo(defaultValue = "0")
    var withdraw_fee: String = "0",                                     //小费
    @ColumnInfo(defaultValue = "0")
    var min_deposit_amount: String = "0",                               //最小充值
    @ColumnInfo(defaultValue = "0")
    var deposit_fee_rate: String = "0",                                 // 充币手续费
    @ColumnInfo(defaultValue = "0")
    var can_deposit: Int = 0,                                           //可充值标识
    @ColumnInfo(defaultValue = "0")
    var can_withdraw: Int = 0,                                          //可提币标识
    @ColumnInfo(defaultValue = "0")
    var enable_riskctrl: Int = 0,                                       //是否开启风控
    @ColumnInfo(defaultValue = "0")
    var risk_check_seconds: Int = 0,                                    //风控校验时间
    @ColumnInfo(defaultValue = "0")
    var show_copywrite: Int = 0,                                        // 是否显示 copy写
    @ColumnInfo(defaultValue = "")
    var copywrite_cn: String = "",                                      // 充币注意事项中文
    @ColumnInfo(defaultValue = "")
    var copywrite_en: String = "",                                      // 充币注意事项英文
    @ColumnInfo(defaultValue = "0")
    var sort: Int = 0,                                                  //排序
    @ColumnInfo(defaultValue = "1")
    var local_state: Int = 1
)

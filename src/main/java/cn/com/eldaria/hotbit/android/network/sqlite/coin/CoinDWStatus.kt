/*
 * Holds only the deposit and withdrawal flags, named like CoinDWEntity's matching columns.
 */
package cn.com.eldaria.hotbit.android.network.sqlite.coin

data class CoinDWStatus(
    var can_deposit: Int = 0,                                   //可充值标识

    var can_withdraw: Int = 0                                   //可提币标识
)

/*
 * Bundles lists of coin, chain and CoinDWEntity rows together.
 */
package cn.com.eldaria.hotbit.android.network.sqlite.coin

data class CoinConfig (
    val vcoin:List<CoinEntity>,
    val vcoin_chain:List<CoinChainEntity>,
    val vcoin_dw:List<CoinDWEntity>
)

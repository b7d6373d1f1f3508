package cn.com.eldaria.hotbit.android.network.sqlite.coin

/**
 * Subset of CoinEntity columns with matching names, suited to a lighter query result.
 */
data class SimpleCoin2 (
    /**币种全名*/
    var name: String? = "",

    /**币种，如 usdt*/
    var symbol:String = "" ,

    /**币种图标，如 http://.../watercress.png*/
    var icon_addr:String? = "",

    /**排序*/
    var sort: Int = 0
)

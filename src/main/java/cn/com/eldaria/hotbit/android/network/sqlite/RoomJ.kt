/*
 * Builds the app's Room database once, as a singleton, and exposes its pair and coin DAOs along
 * with helpers that read from them. pickMarketName and loadExchangeCoin query the DAOs directly on
 * the caller's thread. replacePairTrades runs three DAO steps in a fixed order. observeSymbols
 * turns a stream of pair names into base symbols.
 */
package cn.com.eldaria.hotbit.android.network.sqlite

import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import cn.com.eldaria.hotbit.MyApp
import cn.com.eldaria.hotbit.android.bean.financial.ExchangeCoin
import cn.com.eldaria.hotbit.android.network.sqlite.SqliteDaos.CoinDao
import cn.com.eldaria.hotbit.android.network.sqlite.SqliteDaos.PairDao
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

object RoomJ {

    private val MIGRATION_12_13 = object : Migration(12, 13) {
        override fun migrate(database: SupportSQLiteDatabase) {
            //数据库版本号的变化
        }
    }

    /**
     * Built when RoomJ is first accessed, using the application instance. If no migration path
     * exists, fallbackToDestructiveMigration makes Room drop and recreate the tables, so stored
     * rows can be lost when the version changes.
     */
    val database =
        Room.databaseBuilder<AppDatabase>(
            MyApp.getInstance(),
            AppDatabase::class.java,
            "Hotbit2.db"
        )
            .addMigrations()
            .fallbackToDestructiveMigration()
            .build()

    val pairTradeDao: PairDao = database.orderDao()

    val coinDao: CoinDao = database.productDao()

    /**
     * @return 返回带有已.usdt市场的币对。没有返回首位
     */
    fun pickMarketName(symbol: String): String {
        val pairNames = pairTradeDao.getPairNamesByCoin(symbol)
        // An empty list gives an empty string. Otherwise quotes are preferred in the order USDT,
        // BTC, ETH; for example, [X/ETH, X/BTC] for X gives X/BTC.
        return if (pairNames.isEmpty()) ""
        else when {
            pairNames.contains("$symbol/USDT") -> "$symbol/USDT"
            pairNames.contains("$symbol/BTC") -> "$symbol/BTC"
            pairNames.contains("$symbol/ETH") -> "$symbol/ETH"
            else -> pairNames[0]
        }
    }

    /**
     * 加载一个兑换币种
     */
    fun loadExchangeCoin(marketName: String): ExchangeCoin {
        val exchangeCoin = ExchangeCoin()
        // The base symbol is the text before the first slash; a name without a slash is used
        // whole.
        val coins = marketName.split("/")
        val productByName = coinDao.getCoinBySymbol(coins[0])
        // With no matching coin row, a default ExchangeCoin is returned. Pair fields are filled
        // only if the pair row also exists.
        productByName?.let { product ->
            exchangeCoin.precShow = product.prec_show
            exchangeCoin.iconAddress = product.icon_addr
            val orderByName = pairTradeDao.getPairByName(marketName)
            orderByName?.let { order ->
                exchangeCoin.symbol = coins[0]
                exchangeCoin.marketName = marketName
                exchangeCoin.maxBuyCount = order.maxBuyCount
                exchangeCoin.minBuyCount = order.minBuyCount
                exchangeCoin.count2 = order.count2
                exchangeCoin.last = order.last
            }
        }
        return exchangeCoin
    }

    fun replacePairTrades(pairConfigs: List<PairConfig>) {
        val realm = pairTradeDao
        // The three steps run in this order: reset, then insert, then delete.
        realm.resetPairLocalState()
        realm.insertPairs(pairConfigs)
        realm.deleteUnusedPairs()
    }

    fun observeSymbols(): Flow<List<String>> {
        // Each name is cut before its first slash, so BTC/USDT becomes BTC. A name without a slash
        // makes indexOf return -1, and substring then throws.
        return pairTradeDao.observeFuturesPairNames().map { names -> names.map { it.substring(0, it.indexOf("/")) } }
    }


}

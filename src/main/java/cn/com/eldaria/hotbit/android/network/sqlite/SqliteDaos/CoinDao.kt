/*
 * Room data access for the coins, coin_chains and coin_dws tables: bulk REPLACE inserts,
 * single-column lookups by symbol or tag, and local_state housekeeping. Each table is refreshed in
 * three steps. First its reset sets every row's local_state to 0. Then the new list is inserted.
 * Last, the delete removes rows whose local_state is not 1, so only rows written since the reset
 * with local_state 1 survive.
 */
package cn.com.eldaria.hotbit.android.network.sqlite.SqliteDaos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import cn.com.eldaria.hotbit.android.network.sqlite.coin.CoinChainEntity
import cn.com.eldaria.hotbit.android.network.sqlite.coin.CoinDWEntity
import cn.com.eldaria.hotbit.android.network.sqlite.coin.CoinDWStatus
import cn.com.eldaria.hotbit.android.network.sqlite.coin.CoinEntity
import cn.com.eldaria.hotbit.android.network.sqlite.coin.SimpleCoin2

@Dao
interface CoinDao {

    /**
     * A row whose primary key already exists is deleted and written again, so its local_state
     * comes from the passed entity.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE, entity = CoinEntity::class)
    fun insertCoins(coins: List<CoinEntity>)

    /**
     * Returns how many rows were removed; called after the reset but before the insert, it empties
     * the table.
     */
    @Query("delete from coins where local_state!=1")
    fun deleteStaleCoins(): Int

    @Query("UPDATE coins set local_state=0")
    fun resetCoinLocalState()

    /**
     * Null when no row has this symbol.
     */
    @Query("select * from coins where symbol=:symbol")
    fun getCoinBySymbol(symbol:String):CoinEntity?

    @Query("select id from coins where symbol=:symbol")
    fun getCoinId(symbol:String):Int?

    @Query("select symbol from coins where tag1!=3 and (tag2=:type or tag2 like :type||',%' or tag2 like '%,'||:type||',%' or tag2 like '%,'||:type)")
    fun getSymbolsByType(type:String):List<String>

    /**
     * Null both when the coin is missing and when the column holds NULL.
     */
    @Query("select instation_withdraw_enabled from coins where symbol=:symbol")
    fun getWithdrawEnabled(symbol:String):Int?

    @Query("select prec_show from coins where symbol=:symbol")
    fun getPrecision(symbol:String):Int?

    @Query("select symbol from coins where tag1!=1 and created>:time")
    fun getSymbolsCreatedAfter(time: Long):List<String>

    /**
     * Complements getTaggedSymbols: tag1=0 with tag2='' lands here, while tag1=2 or tag2='x' lands
     * there; a row with a NULL tag matches neither.
     */
    @Query("select symbol from coins where tag1=0 and tag2=''")
    fun getUntaggedSymbols():List<String>

    @Query("select symbol from coins where tag1!=0 or tag2!=''")
    fun getTaggedSymbols():List<String>

    @Query("select icon_addr from coins where symbol=:symbol")
    fun getIconAddr(symbol:String):String?

    @Query("select symbol from coins where tag1=:tag1")
    fun getSymbolsByTag(tag1:Int):List<String>

    /**
     * Newest created first.
     */
    @Query("select symbol from coins order by created Desc")
    fun getSymbolsByCreatedDesc():List<String>

    @Query("select symbol from coins")
    fun getAllSymbols():List<String>

    /**
     * Fills only the four brief columns into SimpleCoin2.
     */
    @Query("select name,symbol,icon_addr,sort from coins where symbol=:symbol")
    fun getCoinBrief(symbol:String):SimpleCoin2?

    @Query("select name,symbol,icon_addr,sort from coins where tag1=:tag1")
    fun getBriefsByTag(tag1:Int):List<SimpleCoin2>

    @Insert(onConflict = OnConflictStrategy.REPLACE, entity = CoinChainEntity::class)
    fun insertChains(chains: List<CoinChainEntity>)

    @Query("UPDATE coin_chains set local_state=0")
    fun resetChainLocalState()

    /**
     * Null when no chain row has this main_symbol.
     */
    @Query("select tx_browser from coin_chains where main_symbol=:main_symbol")
    fun getChainTxBrowser(main_symbol:String):String?

    @Query("delete from coin_chains where local_state!=1")
    fun deleteUnusedChains():Int

    @Insert(onConflict = OnConflictStrategy.REPLACE, entity = CoinDWEntity::class)
    fun insertCoinDws(coinDws: List<CoinDWEntity>)

    /**
     * Returns how many rows were removed.
     */
    @Query("delete from coin_dws where local_state!=1")
    fun deleteUnusedDws():Int

    @Query("UPDATE coin_dws set local_state=0")
    fun resetDwLocalState()

    /**
     * Runs the same query as getChainTxBrowser.
     */
    @Query("select tx_browser from coin_chains where main_symbol=:main_symbol")
    fun getTxBrowser(main_symbol: String): String?

    @Query("select can_deposit,can_withdraw from coin_dws where vcoin_id=:coinId")
    fun getCoinDws(coinId:Int):List<CoinDWStatus>
}

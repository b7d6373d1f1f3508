/*
 * Room access to the pairs table: partial updates and REPLACE inserts from PairTrade and
 * PairConfig, name lookups, and Flow queries that emit again whenever the table changes. Stale
 * rows are pruned by calling resetPairLocalState, then the insert, then deleteUnusedPairs.
 */
package cn.com.eldaria.hotbit.android.network.sqlite.SqliteDaos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import cn.com.eldaria.hotbit.android.network.sqlite.PairConfig
import cn.com.eldaria.hotbit.android.network.sqlite.PairEntity
import cn.com.eldaria.hotbit.android.network.sqlite.PairTrade

import kotlinx.coroutines.flow.Flow

@Dao
interface PairDao {
    /**
     * Rows are matched on PairEntity's primary key taken from each PairTrade; only the columns
     * PairTrade has are written, and a trade with no matching row changes nothing.
     */
    @Update(entity = PairEntity::class)
    fun updateChains(vararg trades: PairTrade)

    @Update(entity = PairEntity::class)
    fun updateChainList(trades: List<PairTrade>)

    @Insert(entity = PairEntity::class, onConflict = OnConflictStrategy.REPLACE)
    fun insertPairs(pairs:List<PairConfig>)

    @Query("SELECT * FROM pairs")
    fun getAllPairs(): Flow<List<PairEntity>>

    /**
     * Symbol BTC matches BTC/USDT but not WBTC/USDT; a % or _ inside symbol acts as a wildcard.
     */
    @Query("SELECT name FROM pairs where display=1 and name Like :symbol||'/%'")
    fun getPairNamesByCoin(symbol:String):List<String>

    @Query("SELECT * FROM pairs where name=:name")
    fun getPairByName(name:String):PairEntity?

    @Query("SELECT * FROM pairs where name=:name")
    fun observePairByName(name:String):Flow<PairEntity>

    @Query("SELECT * FROM pairs where noSlashName=:noSlashName")
    fun observePairByNoSlashName(noSlashName:String):Flow<PairEntity>

    /**
     * Symbol BTC keeps coin1Name BTC1DX but drops BTC1DX1DY, which has a second 1D after the
     * prefix.
     */
    @Query("SELECT name FROM pairs where ftype=2 and display=1 and coin1Name like :symbol||'1D%' and coin1Name not like :symbol||'1D%1D%' order by name")
    fun getFuturesPairNames(symbol:String):List<String>

    @Query("SELECT name FROM pairs where ftype=2")
    fun observeFuturesPairNames():Flow<List<String>>

    @Query("SELECT name FROM pairs where minBuyCount>=1")
    fun observeTradablePairNames():Flow<List<String>>

    /**
     * Returns how many rows were deleted.
     */
    @Query("delete from pairs where local_state!=1")
    fun deleteUnusedPairs(): Int

    @Query("SELECT name FROM pairs where name like :prefix||'%'")
    fun observePairNamesByPrefix(prefix: String):Flow<List<String>>

    @Query("SELECT * FROM pairs where name like :prefix||'%'")
    fun observePairsByPrefix(prefix: String):Flow<List<PairEntity>>

    @Query("UPDATE pairs set local_state=0")
    fun resetPairLocalState()
}

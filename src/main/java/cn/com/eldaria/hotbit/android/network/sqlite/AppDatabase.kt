/*
 * Declares a Room database at schema version 13 over four entity tables and exposes CoinDao and
 * PairDao accessors, whose implementations Room generates; exportSchema is false, so no schema
 * file is written.
 */
package cn.com.eldaria.hotbit.android.network.sqlite

import androidx.room.Database
import androidx.room.RoomDatabase
import cn.com.eldaria.hotbit.android.network.sqlite.SqliteDaos.CoinDao
import cn.com.eldaria.hotbit.android.network.sqlite.SqliteDaos.PairDao
import cn.com.eldaria.hotbit.android.network.sqlite.coin.CoinChainEntity
import cn.com.eldaria.hotbit.android.network.sqlite.coin.CoinDWEntity
import cn.com.eldaria.hotbit.android.network.sqlite.coin.CoinEntity

@Database(entities = [CoinEntity::class, CoinChainEntity::class, CoinDWEntity::class, PairEntity::class], version = 13, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun productDao(): CoinDao
    abstract fun orderDao(): PairDao


}

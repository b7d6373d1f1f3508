package cn.com.eldaria.hotbit.android.network.sqlite

import androidx.room.RoomDatabase
import cn.com.eldaria.hotbit.android.network.sqlite.SqliteDaos.CoinDao
import cn.com.eldaria.hotbit.android.network.sqlite.SqliteDaos.PairDao

/**
 * Room supplies the implementation; each getter returns a DAO for its table.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun productDao(): CoinDao
    abstract fun orderDao(): PairDao


}

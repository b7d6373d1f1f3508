package cn.com.eldaria.hotbit.android.network.sqlite

import androidx.room.RoomDatabase

/**
 * Room supplies the implementation; each getter returns a DAO for its table.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun productDao(): SqliteDaos.CoinDao
    abstract fun orderDao(): SqliteDaos.PairDao


}

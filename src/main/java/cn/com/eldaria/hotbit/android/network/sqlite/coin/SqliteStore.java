/*
 * Declares an empty public class with no fields or methods of its own.
 */
package cn.com.eldaria.hotbit.android.network.sqlite.coin;

public class SqliteStore {
}

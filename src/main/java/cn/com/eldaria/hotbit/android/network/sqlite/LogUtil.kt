package cn.com.eldaria.hotbit.android.network.sqlite

import android.util.Log

/**
 * Runs the block and returns its result; when timer is true the time it took is logged too.
 */
inline fun <reified T> logAndTime(timer : Boolean = false, mes : Any?, block: () -> T?) : T? {
    return if (timer){
        val start = System.currentTimeMillis()
        val result = block()
        Log.e("asdf",Thread.currentThread().name + "====" + mes + "=====消耗时间：" +
                "${System.currentTimeMillis() - start} ")
        result
    }else{
        Log.e("asdf",Thread.currentThread().name + "====" + mes)
        block()
    }
}

/**
 * The template appends an extra closing brace after every message.
 */
inline fun logMessage(mes : Any?){
    Log.e("asdf",Thread.currentThread().name + "====" + "${mes}}")
}

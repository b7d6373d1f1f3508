package com.ixrevan.sns.core.presentation.base

/**
 * One event's content for live data; read once through getContentIfNotHandled.
 */
open class Resource<out T>(val data: T) {

    private var handled = false

    val value: T get() = data

    val success: T? get() = data

    fun getContentIfNotHandled(): T? = if (handled) null else {
        handled = true
        data
    }
}

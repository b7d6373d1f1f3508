/*
 * Reads and replaces one value of type T through get and put.
 */
package com.ixrevan.sns.core

interface ValueHolder<T> {

    fun get(): T

    fun put(newValue: T)

}

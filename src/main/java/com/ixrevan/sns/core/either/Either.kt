package com.ixrevan.sns.core.either

/**
 * Result of a use case: Left holds the failure, Right the value.
 */
sealed class Either<out L, out R> {

    data class Left<out L>(val a: L) : Either<L, Nothing>() {
        val error: L get() = a
    }

    data class Right<out R>(val b: R) : Either<Nothing, R>() {
        val value: R get() = b
    }

    val isLeft: Boolean get() = this is Left
    val isRight: Boolean get() = this is Right

    inline fun <T> either(fnL: (L) -> T, fnR: (R) -> T): T = when (this) {
        is Left -> fnL(a)
        is Right -> fnR(b)
    }

    inline fun <T> fold(fnL: (L) -> T, fnR: (R) -> T): T = either(fnL, fnR)
}

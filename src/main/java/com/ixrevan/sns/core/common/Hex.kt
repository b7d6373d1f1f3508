/*
 * Parses hex text into bytes; an odd length or a non-hex digit throws.
 */
package com.ixrevan.sns.core.common

fun String.hexToBytes(): ByteArray {
    check(this.length % 2 == 0) { "Must have an even length" }

    return chunked(2)
        .map { it.toInt(16).toByte() }
        .toByteArray()
}

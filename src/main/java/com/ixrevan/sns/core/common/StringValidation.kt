/*
 * Checks whether a string is exactly 24 lowercase hex characters, whether a nullable string has at
 * least five characters, and whether a string parses as a URL.
 */
package com.ixrevan.sns.core.common

import java.net.URL

fun String.isObjectId(): Boolean = Regex("[0-9a-f]{24}").matches(this)

fun String?.isAtLeastFiveChars() = this != null && this.length >= 5

fun String.isValidUrl(): Boolean = try {
    URL(this).toURI()
    true
} catch (e: Exception) {
    false
}

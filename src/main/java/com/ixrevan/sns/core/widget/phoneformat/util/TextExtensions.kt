/*
 * Clears an EditText and joins collection elements with no separator.
 */
package com.ixrevan.sns.core.widget.phoneformat.util

import android.widget.EditText

fun EditText.clearText() {
    setText("")
}

fun <T> Collection<T>.joinToText(): String = joinToString(separator = "")

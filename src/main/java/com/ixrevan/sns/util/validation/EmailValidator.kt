/*
 * Null, empty or blank input fails at once; otherwise Android's EMAIL_ADDRESS pattern must match
 * the whole text.
 */
package com.ixrevan.sns.util.validation

import android.util.Patterns

/** Checks the form of an e-mail address before a code is sent to it. */
object EmailValidator {
    fun isValid(email: CharSequence?): Boolean = !email.isNullOrBlank() && Patterns.EMAIL_ADDRESS.matcher(email).matches()
}

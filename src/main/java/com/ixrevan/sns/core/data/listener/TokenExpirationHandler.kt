/*
 * A callback the host implements. It is a plain, non-suspending call that returns the new token
 * string.
 */
package com.ixrevan.sns.core.data.listener

/**
 * Supplies a fresh access token when the current one has expired; null when none can be had.
 */
interface TokenExpirationHandler {
    fun onTokenExpired(): String?
}

/*
 * The two outcomes a host returns for an action: proceed or stop.
 */
package com.ixrevan.sns.core

/**
 * The host's answer to a completed action: go on or stop.
 */
enum class SNSActionResult {
    Continue,
    Cancel
}

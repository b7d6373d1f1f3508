/*
 * Log severities, each carrying the lowercase string error or warn.
 */
package com.ixrevan.sns.core.data.model

enum class LogLevel(val value: String) {
    Error("error"),
    Warn("warn")
}

/*
 * Maps an identifier type string to EMAIL or PHONE, ignoring case, and falls back to UNKNOWN for
 * null or unmatched input.
 */
package com.ixrevan.sns.presentation.screen.authVerification

internal enum class AuthType(private val type: String) {
    EMAIL("email"),
    PHONE("phone"),
    UNKNOWN("unknown");

    fun getType(): String = type

    companion object {
        fun fromType(type: String?): AuthType = values().firstOrNull {
            it.getType() == type?.lowercase()
        } ?: UNKNOWN
    }
}

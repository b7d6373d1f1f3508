/*
 * Maps status strings to enum constants by their lowercase value.
 */
package com.ixrevan.sns.core.data.source.applicant.remote

enum class RequestCodeStatus(val value: String) {

    CREATED("created"),
    RETRY("retry"),
    VERIFIED("verified"),
    REJECTED("rejected"),
    UNKNOWN("unknown");

    companion object {

        // Case-insensitive lookup; anything unrecognised maps to UNKNOWN.
        fun fromValue(status: String?): RequestCodeStatus {
            // Lowercasing lets "VERIFIED" match VERIFIED, and null stays null, which matches
            // nothing and gives UNKNOWN.
            val statusSanitised = status?.lowercase()
            return values().firstOrNull { it.value == statusSanitised } ?: UNKNOWN
        }

    }

}

/*
 * Enums for server values. Review status, reject type and flow type are matched by constant name
 * elsewhere; the others carry value, which is the server string.
 */
package com.ixrevan.sns.core.data.model

enum class ReviewStatusType { Init, Pending, Queued, Completed, OnHold, Prechecked }

enum class ReviewAnswerType(val value: String) { Green("GREEN"), Red("RED"), Yellow("YELLOW") }

enum class ReviewRejectType { Final, External, Retry, Unknown }

enum class FlowType { Standalone, Module, Actions }

enum class FlowActionType(val value: String) {
    FaceEnrollment("faceEnrollment"),
    None("");

    companion object {
        /**
         * The match is exact and case-sensitive. "" gives None, while null or "FaceEnrollment"
         * gives null.
         */
        fun fromValue(value: String?): FlowActionType? = values().find { it.value == value }
    }
}

/** Front or back side of an identity document; value is what the server sends. */
enum class IdentitySide(val value: String) {
    Front("FRONT_SIDE"), Back("BACK_SIDE");

    /**
     * Returns the server value (e.g. "FRONT_SIDE"), not the constant name. The JVM name sideName
     * avoids a clash with the final Enum.name() method.
     */
    @JvmName("sideName")
    fun name(): String = value

    companion object {
        fun fromString(value: String?): IdentitySide? = values().find { it.value == value }
    }
}

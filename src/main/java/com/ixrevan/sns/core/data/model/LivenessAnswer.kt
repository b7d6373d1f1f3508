/*
 * Maps the server's answer strings to constants. fromValue ignores case, so "green" and "GREEN"
 * both give Green.
 */
package com.ixrevan.sns.core.data.model

/** The reviewer's answer to a face check. */
enum class LivenessAnswer(val value: String) {
    Green("GREEN"),
    Red("RED"),
    Yellow("YELLOW");

    companion object {
        /** The answer named by [value] (any case), or null for none or an unknown one. */
        fun fromValue(value: String?): LivenessAnswer? = values().find { it.value.equals(value, true) }
    }
}

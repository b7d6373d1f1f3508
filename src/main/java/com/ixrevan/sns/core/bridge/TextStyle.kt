/*
 * Pairs text styles with string keys; the companion computes the key list once, in declaration
 * order, and returns that same list on each call.
 */
package com.ixrevan.sns.core.bridge

public enum class TextStyle(public val value: String) {

    BODY("body"),
    CAPTION("caption"),
    H1("headline1"),
    H2("headline2"),
    SUBTITLE1("subtitle1"),
    SUBTITLE2("subtitle2");

    public companion object {

        private val valueStrings = TextStyle.values().map(TextStyle::value)

        public fun valueStringList(): List<String> {
            return valueStrings
        }
    }
}

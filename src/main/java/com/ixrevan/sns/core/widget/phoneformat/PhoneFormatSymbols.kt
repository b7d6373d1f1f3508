/*
 * Holds the character and string constants used when formatting phone numbers.
 */
package com.ixrevan.sns.core.widget.phoneformat

object PhoneFormatSymbols {
    const val SPACE = ' '
    /**
     * HASH is a String, unlike the Char constants.
     */
    const val HASH = "#"
    const val DIGIT_ZERO = '0'
    const val SPACE_PADDING = ' '
    const val OPEN_PAREN: Char = '('
    const val DASH: Char = '-'
    const val CLOSE_PAREN: Char = ')'
    const val PLUS: Char = '+'

    const val DASH_2: Char = '-'
    const val OPEN_PAREN_2: Char = '('
    const val CLOSE_PAREN_2: Char = ')'
    const val PLUS_2: Char = '+'

}

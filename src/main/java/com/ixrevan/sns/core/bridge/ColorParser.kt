/*
 * Converts a hexadecimal color string with a '#' or '0x' prefix into a packed 32-bit ARGB int,
 * with alpha in the top byte followed by red, green and blue. parseColor picks a branch from the
 * prefix and the string length. It reads each channel with toInt(16), widens single-digit channels
 * by repeating the digit, and supplies full alpha when the format has none. Input with neither
 * prefix, or an unhandled 0x length, throws IllegalArgumentException.
 */
package com.ixrevan.sns.core.bridge

class ColorParser {

    companion object {

        /**
         * Accepts the following color string formats:
         * 1. #RGB or #RGBA (Example: #F00)
         * 2. #RRGGBB or #RRGGBBAA (Example: #FF0000)
         * 3. 0xRGB (Example: 0xF00)
         * 4. 0xARGB (Example: 0xFF00)
         * 5. 0xRRGGBB (Example: 0xFF0000)
         * 6. 0xAARRGGBB (Example: 0xFFFF0000)
         *
         * @param color The color string to be parsed.
         * @return The parsed color int.
         * @throws IllegalArgumentException if the string isn't in one of the accepted formats.
         */
        fun parseColor(color: String): Int {
            // An empty string throws at color[0] before any prefix test. A non-hex digit makes
            // toInt(16) throw NumberFormatException, which is an IllegalArgumentException.
            return if (color[0] == '#') {
                // A length above 5 selects the two-digit form, #RRGGBB or #RRGGBBAA; the '#' forms
                // put alpha last, while the 0x forms put it first.
                if (color.length > 5) {
                    val r = color.subSequence(1, 3).toString().toInt(16)
                    val g = color.subSequence(3, 5).toString().toInt(16)
                    val b = color.subSequence(5, 7).toString().toInt(16)
                    // Alpha is optional and defaults to opaque
                    val a = if (color.length > 7) color.subSequence(7, 9).toString().toInt(16) else 0xFF
                    ((a and 0xFF) shl 24) or ((r and 0xFF) shl 16) or ((g and 0xFF) shl 8) or (b and 0xFF)
                } else {
                    // In the short form, #F00 gives r=15, g=0, b=0, and a defaults to 0xF;
                    // repeating each digit yields 0xFF, 0x00, 0x00 and alpha 0xFF, packed as
                    // 0xFFFF0000.
                    val r = color.subSequence(1, 2).toString().toInt(16)
                    val g = color.subSequence(2, 3).toString().toInt(16)
                    val b = color.subSequence(3, 4).toString().toInt(16)
                    val a = if (color.length == 5) color.subSequence(4, 5).toString().toInt(16) else 0xF

                    // Single hex digits are expanded, e.g. F -> FF
                    ((a or (a shl 4)) shl 24) or
                        (((r or (r shl 4)) and 0xFF) shl 16) or
                        (((g or (g shl 4)) and 0xFF) shl 8) or
                        ((b or (b shl 4)) and 0xFF)
                }

            } else if (color.startsWith("0x")) {
                when {
                    // With three digits after 0x, alpha is fixed at 0xFF because -0x1000000 is
                    // 0xFF000000 as an Int, so 0xF00 packs to 0xFFFF0000.
                    color.length == 5 -> {
                        val r = color.subSequence(2, 3).toString().toInt(16)
                        val g = color.subSequence(3, 4).toString().toInt(16)
                        val b = color.subSequence(4, 5).toString().toInt(16)
                        -0x1000000 or
                            (((r or (r shl 4)) and 0xFF) shl 16) or
                            (((g or (g shl 4)) and 0xFF) shl 8) or
                            ((b or (b shl 4)) and 0xFF)
                    }
                    // Four digits are read as A, R, G, B in that order, so 0x8F00 gives alpha 0x88
                    // and packs to 0x88FF0000.
                    color.length == 6 -> {
                        val a = color.subSequence(2, 3).toString().toInt(16)
                        val r = color.subSequence(3, 4).toString().toInt(16)
                        val g = color.subSequence(4, 5).toString().toInt(16)
                        val b = color.subSequence(5, 6).toString().toInt(16)
                        ((a or (a shl 4)) shl 24) or
                            (((r or (r shl 4)) and 0xFF) shl 16) or
                            (((g or (g shl 4)) and 0xFF) shl 8) or
                            ((b or (b shl 4)) and 0xFF)
                    }
                    // Six digits take two per channel, with alpha forced to 0xFF as in the
                    // three-digit case.
                    color.length == 8 -> {
                        val r = color.subSequence(2, 4).toString().toInt(16)
                        val g = color.subSequence(4, 6).toString().toInt(16)
                        val b = color.subSequence(6, 8).toString().toInt(16)
                        -0x1000000 or ((r and 0xFF) shl 16) or ((g and 0xFF) shl 8) or (b and 0xFF)
                    }
                    // Eight digits are read as AARRGGBB, so 0x80FF0000 keeps alpha 0x80.
                    color.length > 8 -> {
                        val a = color.subSequence(2, 4).toString().toInt(16)
                        val r = color.subSequence(4, 6).toString().toInt(16)
                        val g = color.subSequence(6, 8).toString().toInt(16)
                        val b = color.subSequence(8, 10).toString().toInt(16)
                        ((a and 0xFF) shl 24) or ((r and 0xFF) shl 16) or ((g and 0xFF) shl 8) or (b and 0xFF)
                    }
                    else -> throw IllegalArgumentException("Can't parse $color")
                }

            } else throw IllegalArgumentException("Can't parse $color")
        }
    }
}

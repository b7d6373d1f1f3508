package com.ixrevan.sns.core.common

// prepare a bitmask
internal fun createPatternMask(pattern: String, ignoreCase: Boolean = true): CharBitMask {
    // Lowercasing here must match the lowercasing of texts in FuzzyMatcher, or masks would never
    // match.
    val s = if (ignoreCase) pattern.lowercase() else pattern
    val patternMap = CharBitMask()
    // iterate all characters of the pattern and create the bitmask 'map'
    for ((_, char) in s.withIndex()) {
        patternMap[char] = 0
    }
    // fill the pattern's bitmask
    for ((ix, char) in s.withIndex()) {
        // The first character gets the highest bit: for "abc", a=4, b=2, c=1; a repeated character
        // ORs in every position it holds.
        patternMap[char] = patternMap.getMaskOrDefault(char, 0)!! or (1 shl (s.length - ix - 1))
    }
    return patternMap
}

/**
 * Shifts right and sets the top bit of a window of the given width; with bits=3, 0 becomes 4.
 */
internal fun shiftInMask(a: Int, bits: Int) = (a shr 1) or (1 shl (bits - 1))

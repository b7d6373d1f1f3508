/*
 * Case-insensitive approximate substring search of one pattern over several texts. Both methods
 * drop texts shorter than the pattern and lowercase the rest. They accept an exact substring
 * outright and otherwise run a bitap scan with one state word per error level. containsApprox
 * stops at the first hit, while findApprox collects every hit.
 */
package com.ixrevan.sns.core.common

import kotlin.math.min

public class FuzzyMatcher(private val pattern: String) {
    private val patternMap: CharBitMask by lazy { createPatternMask(pattern) }

    // prepare a bitmask
    private fun getMaskMap(): CharBitMask {
        return patternMap
    }

    public fun containsApprox(maxDist: Int, vararg text: String): Boolean {
        val shift = { a: Int -> shiftInMask(a, min(pattern.length, 31)) }
        val dst = Array(maxDist + 1) { 0 }

        val texts = text.filter { it.length >= pattern.length }.map { it.lowercase() }

        outerloop@ for (txt in texts) {

            if (txt.contains(pattern, true)) return true

            // With maxDist 0, or a pattern no longer than maxDist, only the exact check above can
            // match.
            if (maxDist > 0 && pattern.length > maxDist) {
                // reset dst
                for ((ix, _) in dst.withIndex()) {
                    // dst is shared across texts, so it is cleared or one text's partial match
                    // would carry into the next.
                    dst[ix] = 0
                }
                // calculate the dst
                for (i in 0 until txt.length) {
                    val letter = txt[i]
                    // For pattern "ab" (a=0b10, b=0b01) on text "ab": 'a' gives 0b10, then 'b'
                    // gives 0b11 and 0b01 = 0b01, so bit 0 marks a full match.
                    dst[0] = shift(dst[0]) and getMaskMap().getMask(letter)

                    for (d in maxDist downTo 1) {
                        // Level d combines its letter-checked extension with the unchecked shift
                        // of level d-1; dst[0] already holds this step's value, while higher
                        // levels still hold the previous one's.
                        dst[d] = shift(dst[d]) and getMaskMap().getMask(letter) or shift(dst[d - 1])
                    }

                    // check early-bail
                    if (dst[maxDist] and 1 > 0) return true
                }
            }
        }
        return false // didn't find a match
    }

    public fun findApprox(maxDist: Int, vararg text: String): List<String> {
        val retList = mutableListOf<String>()

        val shift = { a: Int -> shiftInMask(a, min(pattern.length, 31)) }
        val dst = Array(maxDist + 1) { 0 }

        val texts = text.filter { it.length >= pattern.length }.map { it.lowercase() }

        outerloop@ for (txt in texts) {

            if (txt.contains(pattern, true)) {
                // Adds the lowercased copy, not the caller's original string, keeping input order.
                retList.add(txt)
                continue@outerloop
            }

            if (maxDist > 0 && pattern.length > maxDist) {
                // reset dst
                for ((ix, _) in dst.withIndex()) {
                    dst[ix] = 0
                }
                // calculate the dst
                for (i in 0 until txt.length) {
                    val letter = txt[i]
                    dst[0] = shift(dst[0]) and getMaskMap().getMask(letter)

                    for (d in maxDist downTo 1) {
                        dst[d] = shift(dst[d]) and getMaskMap().getMask(letter) or shift(dst[d - 1])
                    }

                    // check early-bail
                    if (dst[maxDist] and 1 > 0) {
                        retList.add(txt)
                        continue@outerloop
                    }
                }
            }
        }
        return retList
    }
}

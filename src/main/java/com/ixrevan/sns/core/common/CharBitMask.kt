/*
 * Character-to-bitmask HashMap for FuzzyMatcher's bitap search. Absent characters read as an empty
 * mask through get, and the Any?-keyed overloads return the default or null for non-Char keys
 * without a lookup.
 */
package com.ixrevan.sns.core.common

internal class CharBitMask: HashMap<Char, Int>() {

    fun containsChar(key: Char) = containsKey(key)
    fun hasMask(key: Int) = containsValue(key)
    /**
     * Uses super.get so the get override can delegate here without recursing.
     */
    fun getMask(key: Char) = super.get(key) ?: 0

    // characters that are not in the map have an empty mask
    override fun get(key: Char): Int = getMask(key)

    fun maskKeys() = keys
    fun maskEntries() = entries
    fun getMaskOrDefault(key: Char, defaultValue: Int?) = getOrDefault(key, defaultValue)
    fun getMaskOrDefault(key: Any?, defaultValue: Int?): Int? {
        if (key is Char) {
            // The smart cast selects the Char overload, so this call does not recurse.
            return getMaskOrDefault(key, defaultValue)
        } else {
            return defaultValue
        }
    }

    fun count() = size
    fun maskValues() = values
    fun removeMask(key: Char) = remove(key)
    fun removeMask(key: Any?): Int? {
        if (key is Char) {
            return removeMask(key)
        } else {
            return null
        }
    }
    fun removeEntry(key: Char, value: Int) = remove(key, value)
}

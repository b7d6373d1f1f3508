/*
 * Describes a selectable country by code and display name. A query matches a substring of either,
 * so an empty query matches every country. Lists are built from maps of code to name, and a
 * missing or non-string name falls back to the locale's name for the country.
 */
package com.ixrevan.sns.core.common

import java.util.Locale

/**
 * A country to choose from: its ISO code and the name shown.
 */
data class Country(val code: String, val name: String) {

    /** Whether [query] is part of the name or the code, ignoring case. */
    fun matchesQuery(query: String): Boolean =
        name.contains(query, ignoreCase = true) || code.contains(query, ignoreCase = true)

    companion object {

        /** Countries by code; a name given as the value is used, else the code's name in the current language. */
        fun fromMap(map: Map<String, Any?>): List<Country> =
            map.map { (code, value) -> Country(code, value as? String ?: Locale("", code).displayCountry) }

        /** The options of a selection field: code to name. */
        fun toItems(options: Map<String, String>): List<Country> = fromMap(options)
    }
}

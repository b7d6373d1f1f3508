/*
 * Looks up a flag drawable by a name built from the country code; getFlag does the same lookup.
 */
package com.ixrevan.sns.core.common

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

/**
 * Flags of countries: the drawable named "sns_flag_<code>" when the app has one.
 */
object CountryFlags {

    fun getFlagDrawable(country: Country, context: Context): Drawable? {
        // For example, code DE looks for sns_flag_de; an id of 0 means there is no such drawable.
        val id = context.resources.getIdentifier("sns_flag_${country.code.lowercase()}", "drawable", context.packageName)
        return if (id == 0) null else ContextCompat.getDrawable(context, id)
    }

    fun getFlag(country: Country, context: Context): Drawable? = getFlagDrawable(country, context)
}

/*
 * Describes a support contact entry with string-resource title and subtitle, a typed value, an
 * optional icon and an optional click callback; validate() checks the entry and returns an error
 * message, or null when it is valid.
 */
package com.ixrevan.sns.core.data.model

import android.graphics.drawable.Drawable
import android.util.Patterns
import androidx.annotation.StringRes

data class SNSSupportItem(
    @StringRes val titleResId: Int,
    @StringRes val subtitleResId: Int,
    val type: SupportItemType,
    val value: String,
    val iconDrawable: Drawable? = null,
    val iconName: String? = null,
    val onClick: ((SNSSupportItem) -> Unit)? = null
) {

    enum class SupportItemType {
        Url,
        Email,
        Custom
    }

    /**
     * Returns the message of the first failing check, prefixed with the data class's toString(),
     * or null. Checks run in order, so a zero title id or a blank value is reported before any
     * format check.
     */
    fun validate(): String? {
        return when {
            titleResId <= 0 -> "$this. Invalid title"
            subtitleResId <= 0 -> "$this. Invalid subtitle"
            value.isEmpty() || value.isBlank() -> "$this. Value must not be empty or blank."
            type == SupportItemType.Url -> {
                val validUrl = Patterns.WEB_URL.matcher(value).matches()
                if (!validUrl) "$this. Invalid url format" else null
            }
            type == SupportItemType.Email -> {
                val validEmail = Patterns.EMAIL_ADDRESS.matcher(value).matches()
                if (!validEmail) "$this. Invalid email format" else null
            }
            // A Custom item passes only when onClick is set.
            type == SupportItemType.Custom -> {
                if (onClick == null) {
                    "$this. You have to implement your own onClick callback if you want to use a Custom type."
                } else null
            }
            else -> null
        }
    }

}

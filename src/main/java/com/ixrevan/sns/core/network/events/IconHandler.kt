package com.ixrevan.sns.core.network.events

import android.content.Context
import android.graphics.drawable.Drawable

/**
 * Gives the drawable the screens show for an icon key; the host may supply its own.
 */
interface IconHandler {

    fun getDrawable(context: Context, key: String): Drawable?

    fun getIcon(context: Context, key: String): Drawable? = getDrawable(context, key)
    fun loadIcon(context: Context, key: String): Drawable? = getDrawable(context, key)
    fun drawable(context: Context, key: String): Drawable? = getDrawable(context, key)
    fun resolve(context: Context, key: String): Drawable? = getDrawable(context, key)

    enum class IconType(private val value: String) {
        WARNING("default/warning");

        fun iconName(): String = value
    }

    enum class Icon(val key: String) {
        FAILURE("default/failure"),
        MAIL("default/mail")
    }

    enum class Type(private val value: String) {
        NFC("default/nfc");

        fun key(): String = value
    }

    enum class Status(private val value: String) {
        SUCCESS("default/success"),
        FAILURE("default/failure");

        fun key(): String = value
    }
}

/**
 * Looks the key up among the app's drawables: "default/warning" is sns_ic_warning.
 */
class DefaultIconHandler : IconHandler {

    override fun getDrawable(context: Context, key: String): Drawable? {
        val name = "sns_ic_" + key.substringAfterLast('/').lowercase().replace(Regex("[^a-z0-9_]"), "_")
        val id = context.resources.getIdentifier(name, "drawable", context.packageName)
        return if (id == 0) null else androidx.core.content.ContextCompat.getDrawable(context, id)
    }
}

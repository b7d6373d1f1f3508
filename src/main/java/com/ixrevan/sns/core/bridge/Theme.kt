/*
 * Builds a Theme from a host's JSON or an already parsed map by turning each section into typed
 * values keyed by name. fromJson parses with Gson and hands the map to fromMap. loadResources then
 * fills each image's bitmap and each font's typeface in place, so it must run after building and
 * before those fields are read. The enums name the entries a theme can hold, each with a
 * camel-case key.
 */
package com.ixrevan.sns.core.bridge

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.util.Base64
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** The camel-case key a theme entry is named by, e.g. PRIMARY_BUTTON_BACKGROUND -> primaryButtonBackground. */
private fun keyOf(name: String): String = name.lowercase().split('_')
    .mapIndexed { index, part -> if (index == 0) part else part.replaceFirstChar { it.uppercase() } }
    .joinToString("")

/** Colours a theme can set, each with a light and a dark value. */
enum class SNSColor {
    BACKGROUND_COMMON, BACKGROUND_CRITICAL, BACKGROUND_NEUTRAL, BACKGROUND_SUCCESS, BACKGROUND_WARNING,
    CAMERA_CONTENT, CONTENT_CRITICAL, CONTENT_INFO, CONTENT_LINK, CONTENT_NEUTRAL, CONTENT_STRONG,
    CONTENT_SUCCESS, CONTENT_WARNING, CONTENT_WEAK, FIELD_BACKGROUND, FIELD_BORDER, FIELD_CONTENT, FIELD_TINT,
    NAVIGATION_BAR_ITEM, PRIMARY_BUTTON_BACKGROUND, PRIMARY_BUTTON_BACKGROUND_DISABLED,
    PRIMARY_BUTTON_BACKGROUND_HIGHLIGHTED, PRIMARY_BUTTON_CONTENT, PRIMARY_BUTTON_CONTENT_DISABLED,
    PRIMARY_BUTTON_CONTENT_HIGHLIGHTED, SECONDARY_BUTTON_BACKGROUND, SECONDARY_BUTTON_BACKGROUND_DISABLED,
    SECONDARY_BUTTON_BACKGROUND_HIGHLIGHTED, SECONDARY_BUTTON_CONTENT, SECONDARY_BUTTON_CONTENT_DISABLED,
    SECONDARY_BUTTON_CONTENT_HIGHLIGHTED;

    val key: String get() = keyOf(name)
}

/** Sizes (in dp) and card styles ("bordered" or filled) a theme can set. */
enum class SNSDimension {
    BUTTON_BORDER_WIDTH, BUTTON_CORNER_RADIUS, BUTTON_HEIGHT, CARD_BORDER_WIDTH, CARD_CORNER_RADIUS,
    DOCUMENT_TYPE_CARD_STYLE, FIELD_BORDER_WIDTH, FIELD_CORNER_RADIUS, SELECTED_COUNTRY_CARDSTYLE,
    SUPPORT_ITEM_CARD_STYLE, VERIFICATION_STEP_CARD_STYLE, VIEWPORT_BORDER_WIDTH;

    val key: String get() = keyOf(name)
}

/** Images a theme can set. */
enum class SNSIcon {
    ICON_CLOSE, VERIFICATION_STEP_ICONS;

    val key: String get() = keyOf(name)
}

/**
 * A theme from a cross-platform host: colours, dimensions, fonts and images by key. Every host
 * format sends the same sections: "colors" (a colour string, or "light"/"dark" strings),
 * "metrics" (numbers or style names), "fonts" ("name", "size", "file") and "images" (base64
 * "image", or a map of such images).
 */
class Theme(
    val colors: Map<String, ThemeValue.Color>?,
    val dimensions: Map<String, ThemeValue>?,
    val typography: Map<String, ThemeValue>?,
    val icons: Map<String, ThemeValue>?,
) {

    /** Decodes the images and loads the fonts' typefaces from the app's assets. */
    fun loadResources(context: Context) {
        fun load(image: ThemeValue.Image) {
            // A missing string gives null. Bad base64 throws and non-image bytes decode to null;
            // runCatching turns both into a null bitmap, so one broken image never stops the
            // others from loading.
            image.bitmap = image.image?.let { data ->
                runCatching { Base64.decode(data, Base64.DEFAULT).let { BitmapFactory.decodeByteArray(it, 0, it.size) } }.getOrNull()
            }
        }
        // Single images are decoded directly and image lists entry by entry; other value kinds are
        // skipped.
        icons?.values?.forEach { icon ->
            when (icon) {
                is ThemeValue.Image -> load(icon)
                is ThemeValue.ImageList -> icon.images.values.forEach { load(it) }
                else -> {}
            }
        }
        // The asset file is tried first; if that fails, for example with an empty file name, the
        // named family in normal style is used.
        typography?.values?.filterIsInstance<ThemeValue.ThemeFont>()?.forEach { font ->
            font.typeface = runCatching { Typeface.createFromAsset(context.assets, font.filename) }.getOrNull()
                ?: Typeface.create(font.face, Typeface.NORMAL)
        }
    }

    companion object {

        /**
         * Gson reads every JSON number in such a map as a Double, which is why the sections test
         * for Number and convert it.
         */
        fun fromJson(gson: Gson, json: String, format: LogFormat): Theme =
            fromMap(gson.fromJson<Map<String, Any?>>(json, object : TypeToken<Map<String, Any?>>() {}.type), format)

        @Suppress("UNUSED_PARAMETER")
        fun fromMap(map: Map<String, Any?>, format: LogFormat): Theme {
            // A missing or non-object section counts as empty, so every map of the built Theme is
            // non-null.
            fun section(name: String): Map<*, *> = map[name] as? Map<*, *> ?: emptyMap<String, Any>()
            fun color(value: Any?): Int? = (value as? String)?.let { runCatching { ColorParser.parseColor(it) }.getOrNull() }
            fun image(value: Any?): ThemeValue.Image? = (value as? Map<*, *>)?.let {
                // scale is truncated to Int, so 2.9 gives 2; a value that is not a map gives no
                // image.
                ThemeValue.Image(it["image"] as? String, (it["scale"] as? Number)?.toInt(), it["rendering"] as? String)
            }

            // An object supplies its dark and light strings and a plain string serves both; any
            // other value still yields an entry, with both colours null.
            val colors = section("colors").entries.associate { (key, value) ->
                key.toString() to when (value) {
                    is Map<*, *> -> ThemeValue.Color(color(value["dark"]), color(value["light"]))
                    else -> ThemeValue.Color(color(value), color(value))
                }
            }
            // Numbers become sizes truncated to Int, so 48.5 gives 48; strings are kept as style
            // names; values of any other kind drop the key.
            val dimensions = section("metrics").entries.mapNotNull { (key, value) ->
                when (value) {
                    is Number -> key.toString() to ThemeValue.Number(value.toInt())
                    is String -> key.toString() to ThemeValue.SNSThemeValue(value)
                    else -> null
                }
            }.toMap()
            // Fonts that are not objects are dropped; a missing name or file becomes empty and a
            // missing size becomes 0.
            val typography = section("fonts").entries.mapNotNull { (key, value) ->
                (value as? Map<*, *>)?.let {
                    key.toString() to ThemeValue.ThemeFont(
                        it["name"] as? String ?: "",
                        (it["size"] as? Number)?.toFloat() ?: 0f,
                        it["file"] as? String ?: "",
                    )
                }
            }.toMap()
            val icons = section("images").entries.mapNotNull { (key, value) ->
                val single = image(value)
                // An object with an image string is one image; any other object is read as a list
                // of images keyed by lowercased names, with non-object entries dropped. So
                // {"scale": 2} becomes an empty list, and {"Step": {"image": ...}} becomes a list
                // keyed step.
                when {
                    single?.image != null -> key.toString() to single
                    value is Map<*, *> -> key.toString() to ThemeValue.ImageList(
                        value.entries.mapNotNull { (name, item) -> image(item)?.let { name.toString().lowercase() to it } }.toMap()
                    )
                    else -> null
                }
            }.toMap()
            return Theme(colors, dimensions, typography, icons)
        }
    }
}

/*
 * Models typed theme entries as a closed hierarchy, so a when over ThemeValue can be exhaustive;
 * most fields are nullable.
 */
package com.ixrevan.sns.core.bridge

import android.graphics.Bitmap
import android.graphics.Typeface

sealed class ThemeValue {

    data class Color(val dark: Int?, val light: Int?) : ThemeValue()

    data class Number(val value: Int?) : ThemeValue()

    /**
     * Because bitmap is a constructor var of a data class, as typeface is in ThemeFont, assigning
     * it changes equals and hashCode.
     */
    data class Image(val image: String?, val scale: Int?, val rendering: String?, var bitmap: Bitmap? = null) : ThemeValue()

    data class ImageList(val images: Map<String, Image>) : ThemeValue()

    data class Size(val width: Int?, val height: Int?) : ThemeValue()

    data class SNSThemeValue(val value: String) : ThemeValue()

    data class ThemeFont(val face: String, val size: Float, val filename: String, var typeface: Typeface? = null) : ThemeValue()
}

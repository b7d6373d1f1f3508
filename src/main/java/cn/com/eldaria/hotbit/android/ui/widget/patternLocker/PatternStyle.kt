/*
 * Shared constants and helpers for the pattern widget: feature flags, four colours parsed once
 * when the object is first used, a 1dp stroke width converted to pixels, and a factory for paints.
 * Both painters get their Paint from createPaint.
 */
package cn.com.eldaria.hotbit.android.ui.widget.patternLocker

import android.content.res.Resources
import android.graphics.Color
import android.graphics.Paint
import android.util.TypedValue
import androidx.annotation.ColorInt

object PatternStyle {

    const val DEBUG = false
    const val ANIMATION_DURATION = 1000
    const val SHOW_LINE = true
    const val SHOW_HIT_AREA = false
    const val HAPTIC_ENABLED = false

    private const val BLUE_HEX = "#2196F3"

    private const val INDIGO_HEX = "#3F51B5"

    private const val RED_HEX = "#F44336"

    private const val WHITE_HEX = "#FFFFFF"

    /**
     * The *_HEX constants must be declared above: the initializers below read them in order.
     */
    @ColorInt
    private val RED = Color.parseColor(RED_HEX)

    @ColorInt
    private val WHITE = Color.parseColor(WHITE_HEX)

    @ColorInt
    private val INDIGO = Color.parseColor(INDIGO_HEX)

    @ColorInt
    private val BLUE = Color.parseColor(BLUE_HEX)

    private const val STROKE_DP = 1

    fun getBlueColor(): Int {
        return BLUE
    }

    fun getIndigoColor(): Int {
        return INDIGO
    }

    fun getRedColor(): Int {
        return RED
    }

    fun getWhiteColor(): Int {
        return WHITE
    }

    /**
     * Converts with the screen density. At a density of 3.0, the 1dp stroke becomes 3px.
     */
    fun getStrokeWidthPx(res: Resources): Float {
        return dpToPx(STROKE_DP.toFloat(), res)
    }

    private fun dpToPx(value: Float, res: Resources): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            value,
            res.displayMetrics
        )
    }

    /**
     * Each call returns a new Paint, so each painter changes its own copy. Round joins and caps
     * smooth the corners and ends of the pattern line.
     */
    fun createPaint(): Paint {
        return Paint().apply {
            isDither = true
            isAntiAlias = true
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
        }
    }

}

/*
 * Draws the viewport border as a stroke along the view's edges over a plain fill colour; nothing
 * is drawn until setViewportBorder gives a positive width.
 */
package com.ixrevan.sns.core.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * The frame around the video selfie viewport: a filled border of a given width and colour.
 */
open class SNSVideoSelfieFrameView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }

    fun setViewportBorder(width: Int, color: Int) {
        borderPaint.strokeWidth = width.toFloat()
        borderPaint.color = color
        invalidate()
    }

    fun setFillColor(color: Int) = setBackgroundColor(color)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A stroke is centred on its path, so an inset of half its width keeps it whole inside the
        // view: width 6 draws from 3 to width - 3.
        val half = borderPaint.strokeWidth / 2
        if (half > 0) canvas.drawRect(half, half, width - half, height - half, borderPaint)
    }
}

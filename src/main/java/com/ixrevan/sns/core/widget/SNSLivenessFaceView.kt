package com.ixrevan.sns.core.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * The face scan overlay: a dimmed screen with an oval cut for the face, whose outline shows
 * whether a face is recognised.
 */
open class SNSLivenessFaceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    private val overlayPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val markerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 4 * resources.displayMetrics.density
    }
    private var capturingRectColor = 0
    private var faceRecognizedColor = 0
    private var markerActiveColor = 0
    private var markerInactiveColor = 0

    /** Whether a face is in the oval; the outline takes the recognised colour. */
    var isFaceRecognized: Boolean = false
        set(value) {
            field = value
            invalidate()
        }

    fun setOverlayColor(color: Int) {
        overlayPaint.color = color
        invalidate()
    }

    fun setCapturingRectColor(color: Int) {
        capturingRectColor = color
        invalidate()
    }

    fun setFaceRecognizedColor(color: Int) {
        faceRecognizedColor = color
        invalidate()
    }

    fun setFaceMarkerActiveColor(color: Int) {
        markerActiveColor = color
        invalidate()
    }

    fun setFaceMarkerInActiveColor(color: Int) {
        markerInactiveColor = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val oval = RectF(width * 0.15f, height * 0.2f, width * 0.85f, height * 0.7f)
        // The overlay covers the view but for the oval.
        val overlay = Path().apply {
            fillType = Path.FillType.EVEN_ODD
            addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
            addOval(oval, Path.Direction.CW)
        }
        canvas.drawPath(overlay, overlayPaint)
        markerPaint.color = if (isFaceRecognized) faceRecognizedColor else capturingRectColor
        canvas.drawOval(oval, markerPaint)
    }
}

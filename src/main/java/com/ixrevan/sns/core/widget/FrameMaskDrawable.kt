/*
 * Renders a frame into a cached bitmap. The mask layer is scaled to fit the padded bounds, keeping
 * its aspect ratio, and centred. Everything outside the mask is painted with the fill color, and
 * the border layer is drawn on top. The bitmap is rebuilt whenever the bounds, fill color or
 * border stroke change, and draw() only copies that bitmap to the canvas.
 */
package com.ixrevan.sns.core.widget

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable

import androidx.annotation.ColorInt

import com.ixrevan.sns.core.R

internal class FrameMaskDrawable(
    frame: Drawable?,
    private var fillColor: Int,
    private val paddingLeft: Float = 0f,
    private val paddingRight: Float = 0f,
    private val paddingTop: Float = 0f,
    private val paddingBottom: Float = 0f,
) : Drawable() {

    /**
     * The border exists only when the frame is a LayerDrawable holding the border layer id;
     * otherwise it stays null and nothing is drawn over the fill.
     */
    private val borderDrawable: Drawable? = if (frame is LayerDrawable) { frame.findDrawableByLayerId(R.id.sns_frame_border) } else null
    /**
     * Falls back to the whole frame when there is no mask layer, or when the frame is not a
     * LayerDrawable at all.
     */
    private val maskDrawable: Drawable? = if (frame is LayerDrawable) { frame.findDrawableByLayerId(R.id.sns_frame_mask) ?: frame } else frame

    private var cachedBitmap: Bitmap? = null

    private fun renderFrame() {
        val drawableBounds = bounds

        val left = drawableBounds.left
        val right = drawableBounds.right
        val top = drawableBounds.top
        val bottom = drawableBounds.bottom

        maskDrawable?.let { maskDrawable ->
            val paddedWidth = ((right - left).toFloat() - paddingLeft - paddingRight).coerceAtLeast(0f)
            val paddedHeight = ((bottom - top).toFloat() - paddingTop - paddingBottom).coerceAtLeast(0f)
            val intrinsicWidth = maskDrawable.intrinsicWidth
            val intrinsicHeight = maskDrawable.intrinsicHeight
            // Picks whichever axis limits the scale, and coerceAtLeast(1) keeps a zero or -1
            // intrinsic size from dividing by zero. Example: padded 200x100 with a 50x50 mask
            // gives 2 > 4 false, so the height fits: 100x100 at left 50.
            val fitHorizontally = paddedHeight / intrinsicHeight.coerceAtLeast(1).toFloat() > paddedWidth / intrinsicWidth.coerceAtLeast(1).toFloat()
            val targetWidth: Float
            val targetHeight: Float
            if (fitHorizontally) {
                targetWidth = paddedWidth
                targetHeight = intrinsicHeight * paddedWidth / intrinsicWidth.coerceAtLeast(1).toFloat()
            } else {
                targetHeight = paddedHeight
                targetWidth = intrinsicWidth * paddedHeight / intrinsicHeight.coerceAtLeast(1).toFloat()
            }
            // Centres the mask in the padded area, measured from 0 rather than from the bounds
            // origin, to match the bitmap's coordinates.
            val targetLeft = ((paddedWidth - targetWidth) / 2f) + paddingLeft
            val targetTop = ((paddedHeight - targetHeight) / 2f) + paddingTop
            maskDrawable.setBounds(
                targetLeft.toInt(),
                targetTop.toInt(),
                (targetLeft + targetWidth).toInt(),
                (targetTop + targetHeight).toInt(),
            )
            // The border shares the mask's bounds so its outline lines up with the mask edge.
            borderDrawable?.bounds = maskDrawable.bounds
        }

        val width = (right - left)
        // An empty size returns before createBitmap, which rejects zero dimensions, and leaves the
        // previous bitmap in place.
        if (width <= 0) return

        val height = (bottom - top)
        if (height <= 0) return

        // The old bitmap is released before it is replaced, so only the newest render is ever
        // kept.
        cachedBitmap?.let {
            if (!it.isRecycled) {
                it.recycle()
            }
        }

        // The mask is drawn in bitmap coordinates starting at 0; draw() places the bitmap at the
        // bounds origin.
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        maskDrawable?.let { mask ->
            mask.draw(canvas)
        }
        // Fill everything outside the mask with the fill color
        canvas.drawColor(fillColor, PorterDuff.Mode.SRC_OUT)
        // The border is drawn after the SRC_OUT fill so the fill does not wipe it out.
        borderDrawable?.let { border ->
            border.draw(canvas)
        }

        cachedBitmap = bitmap
    }

    fun setFillColor(@ColorInt fillColor: Int) {
        this.fillColor = fillColor

        // draw() only copies the cache, so the bitmap must be re-rendered before invalidating.
        renderFrame()
        invalidateSelf()
    }

    fun setBorderStroke(width: Int, @ColorInt color: Int) {
        (borderDrawable as? GradientDrawable)?.setStroke(width, color)

        renderFrame()
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        cachedBitmap?.let {
            canvas.drawBitmap(it, bounds.left.toFloat(), bounds.top.toFloat(), null)
        }
    }

    override fun setAlpha(alpha: Int) {
        invalidateSelf()
    }

    override fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
        super.setBounds(left, top, right, bottom)

        // Every bounds change allocates a fresh bitmap of the new size.
        renderFrame()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java", ReplaceWith("PixelFormat.TRANSLUCENT", "android.graphics.PixelFormat"))
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}

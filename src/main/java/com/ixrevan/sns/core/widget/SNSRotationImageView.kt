package com.ixrevan.sns.core.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.graphics.rotationMatrix
import androidx.dynamicanimation.animation.FloatPropertyCompat
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce

import com.ixrevan.sns.core.R

/**
 * A custom [ImageView] which could be smoothly rotated and scaled at the same time in order
 * to fit into the available space.
 *
 * This view is especially suitable for displaying bitmaps of unknown orientation,
 * as it rotates its [Drawable] with an image matrix and scales it so that it fits
 * into the available space keeping its aspect ratio.
 *
 * @see [Drawable]
 */
class SNSRotationImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.sns_RotationImageViewStyle,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Angle currently applied to the image matrix, in degrees; the spring reads and writes it
     * scaled by SCALE_FACTOR.
     */
    var rotationAngle: Float = 0f
        @JvmName("storeRotationAngle") private set

    /**
     * Bridges the spring to the view: the spring works in degrees times SCALE_FACTOR, so 90
     * degrees is 90000 here.
     */
    private val rotationPositionHolder = object : FloatPropertyCompat<SNSRotationImageView>("rotationDegree") {
        override fun getValue(view: SNSRotationImageView?): Float = rotationAngle * SCALE_FACTOR

        override fun setValue(view: SNSRotationImageView?, value: Float) {
            setRotationAngle(value / SCALE_FACTOR)
        }

    }

    /**
     * Starts at 0, matching rotationAngle, so the first animation begins from an unrotated image.
     */
    private val springAnimation = androidx.dynamicanimation.animation.SpringAnimation(
        this, rotationPositionHolder, 0f
    ).apply {
        spring.apply {
            dampingRatio = SpringForce.DAMPING_RATIO_NO_BOUNCY
            stiffness = 1500f
        }
    }

    /**
     * Target rotation in degrees, accumulated without wrapping, so four clockwise turns give 360
     * rather than 0.
     */
    private var rotation = 0f

    init {
        // MATRIX is required, otherwise imageMatrix set in setRotationAngle is ignored.
        scaleType = ScaleType.MATRIX
    }

    private fun addRotation(degrees: Float) {
        rotation += degrees

        // Animates from the current position, so rapid taps retarget the spring instead of queuing
        // turns.
        springAnimation.animateToFinalPosition(rotation * SCALE_FACTOR)
    }

    /**
     * Called on every spring frame. With no drawable the angle is left unchanged.
     */
    private fun setRotationAngle(
        angle: Float
    ) {
        val localDrawable = drawable
        if (localDrawable != null) {
            rotationAngle = angle

            val intrinsicWidth = localDrawable.intrinsicWidth.toFloat()
            val intrinsicHeight = localDrawable.intrinsicHeight.toFloat()

            val matrix = rotationMatrix(
                degrees = angle,
                px = intrinsicWidth / 2,
                py = intrinsicHeight / 2,
            )

            // Uses the target rotation, not the animated angle, so the fit switches at once. At 90
            // or 270 degrees width and height swap: a 400x300 drawable in a 300x400 view gets
            // min(300/300, 400/400) = 1.
            val scale = if (rotation % 180 == 0f) {
                intrinsicWidth.let { w -> width / w }.coerceAtMost(
                    intrinsicHeight.let { h -> height / h }
                )
            } else {
                intrinsicHeight.let { w -> width / w }.coerceAtMost(
                    intrinsicWidth.let { h -> height / h }
                )
            }

            // Scaling about the drawable centre keeps the rotation pivot fixed before centring in
            // the view.
            matrix.postScale(scale, scale, intrinsicWidth / 2, intrinsicHeight / 2)
            // Moves the drawable centre to the view centre.
            matrix.postTranslate(
                -(intrinsicWidth - width) / 2,
                -(intrinsicHeight - height) / 2
            )

            imageMatrix = matrix
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Refits the current angle to the new view size.
        setRotationAngle(rotationAngle)
    }

    fun clearImage() {
        setImageResource(android.R.color.transparent)
    }

    fun rotateClockwise() {
        addRotation(90f)
    }

    fun rotateCounterClockwise() {
        addRotation(-90f)
    }

    fun setImageBitmapRotated(bm: Bitmap?, rotationDegrees: Int) {
        // Bypasses this class's setImageDrawable override, which would reset rotation to 0.
        super.setImageBitmap(bm)
        rotation = rotationDegrees.toFloat()
        springAnimation.animateToFinalPosition(rotation * SCALE_FACTOR)
        // Jumps to the target so a new bitmap appears already rotated, without animating.
        springAnimation.skipToEnd()
    }

    fun getRotationDegrees() = rotation.toInt()

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        rotation = 0f
        // The parent constructor may call this before springAnimation is initialised.
        @Suppress("SENSELESS_COMPARISON")
        if (springAnimation == null) return
        // Target 0 is the same in scaled and unscaled units, so no SCALE_FACTOR is needed.
        springAnimation.animateToFinalPosition(rotation)
        springAnimation.skipToEnd()
    }

    companion object {
        /**
         * Scales the rotation angle for the underlying [SpringAnimation]
         * so that the animation runs with a finer precision.
         */
        private const val SCALE_FACTOR = 1000f
    }
}

/*
 * Draws one rounded square box per position up to numberOfFields, filled with the typed character,
 * the hint character, a cursor and any decorations. Sizes, paints, text and focus come from
 * SNSPinField. This class adds a corner radius, read from style attributes when an AttributeSet is
 * given, and a fixed cursor inset. onDraw paints each box in a fixed order, so later strokes sit
 * on top of earlier ones.
 */
package com.ixrevan.sns.core.widget.pincode

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import com.ixrevan.sns.core.R
import com.ixrevan.sns.core.common.dpToPx

class SNSSquarePinField : SNSPinField {

    /**
     * Used as both the x and y radius of every box; the setter invalidates so a new radius is
     * repainted with no other change.
     */
    internal var cornerRadius = 0f
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Kept, together with highLightThickness, between each end of the cursor and the box edge.
     */
    private val highlightInset = dpToPx(5)

    /**
     * No AttributeSet is read here, so cornerRadius stays 0f unless set later.
     */
    constructor(context: Context) : super(context)
    constructor(context: Context, set: AttributeSet) : super(context, set) {
        applyStyleAttributes(set, R.attr.sns_pinFieldStyle, R.style.Widget_SNSSquarePinField)
    }

    constructor(context: Context, set: AttributeSet, defStyle: Int) :
            super(context, set, defStyle) {
        applyStyleAttributes(set, defStyle, R.style.Widget_SNSSquarePinField)
    }

    /**
     * Falls back to the current cornerRadius when sns_cornerRadius is absent; recycle sits in
     * finally so the TypedArray is released even if reading throws.
     */
    private fun applyStyleAttributes(set: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        context.theme.obtainStyledAttributes(set, R.styleable.SNSPinField, defStyleAttr, defStyleRes)
            .apply {
                try {
                    cornerRadius =
                        getDimension(R.styleable.SNSPinField_sns_cornerRadius, cornerRadius)
                } finally {
                    recycle()
                }
            }
    }

    /**
     * Draws nothing when canvas is null.
     */
    private fun drawRoundRect(
        canvas: Canvas?,
        paddedX1: Float,
        paddedY1: Float,
        paddedX2: Float,
        paddedY2: Float,
        paint: Paint
    ) {
        canvas?.drawRoundRect(
            paddedX1,
            paddedY1,
            paddedX2,
            paddedY2,
            cornerRadius,
            cornerRadius,
            paint
        )
    }

    override fun onDraw(canvas: Canvas?) {
        val availableWidth: Int = numberOfFields
        val viewHeight = height
        if (availableWidth > 0) {
            for (position in 0 until availableWidth) {
                // Example with singleFieldWidth 100, gap 20, position 1 and height 200: padding1
                // is 110 and padding2 is 190, so the box is 80 wide. y runs from 60 to 140, giving
                // an 80x80 square centred vertically, with the glyph centred at x 150.
                val positionStart = singleFieldWidth * position
                // A distanceInBetween of -1f means unset and falls back to the default gap.
                val itemDistance =
                    if (distanceInBetween != -1f) distanceInBetween else defaultDistanceInBetween

                val padding1 = itemDistance / 2 + positionStart
                val padding2 = singleFieldWidth + positionStart - itemDistance / 2

                val roundRectY1 = (viewHeight / 2 - (padding2 - padding1) / 2).toFloat()
                val roundRectY2 = (viewHeight / 2 + (padding2 - padding1) / 2).toFloat()

                val startingX: Float = padding1 + (padding2 - padding1) / 2
                // Baseline is the box middle lowered by lineThickness and a quarter of the text
                // size.
                val baseLine: Float =
                    roundRectY1 + lineThickness + (roundRectY2 - roundRectY1) / 2 + textPaint!!.textSize / 4

                val c: Char? = getCharAt(position)

                // The fill goes first so the outline, text and cursor stay visible over it.
                drawRoundRect(canvas, padding1, roundRectY1, padding2, roundRectY2, fieldBgPaint)

                // With highlighting on and focus held, every box gets the highlight outline, not
                // only the active one.
                if (isHighlightEnabled() && hasFocus()) {
                    drawRoundRect(
                        canvas,
                        padding1,
                        roundRectY1,
                        padding2,
                        roundRectY2,
                        highlightPaint
                    )
                } else {
                    drawRoundRect(canvas, padding1, roundRectY1, padding2, roundRectY2, fieldPaint)
                }

                if (c != null) {
                    canvas?.drawText(c.toString(), startingX, baseLine, textPaint)
                }

                if (isHintVisible) {
                    val hintChar: Char? = hint.getOrNull(position)
                    if (hintChar != null) {
                        canvas?.drawText(hintChar.toString(), startingX, baseLine, hintPaint)
                    }
                }
                if (hasFocus()) {
                    // Only the box whose index equals the text length (0 for null text) gets the
                    // cursor; with two characters typed it sits in box 2.
                    if (position == text?.length ?: 0) {
                        if (shouldShowCursor()) {
                            // the cursor marks the next field to fill
                            drawCursor(
                                canvas,
                                startingX,
                                roundRectY1 + (highlightInset + highLightThickness),
                                roundRectY2 - (highlightInset + highLightThickness),
                                highlightPaint
                            )
                        }
                    }
                }
                // The lambda redraws this box's outline with highlightPaint; drawFieldDecorations
                // decides from the position and text length whether to run it.
                drawFieldDecorations(
                    position,
                    text?.length
                ) {
                    drawRoundRect(
                        canvas,
                        padding1,
                        roundRectY1,
                        padding2,
                        roundRectY2,
                        highlightPaint
                    )
                }
            }
        }
    }
}

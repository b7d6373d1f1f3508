/*
 * Keeps the typed code in the EditText's own text, held to numeric input and to numberOfFields
 * characters by a length filter, and leaves the drawing to subclasses, which use the paints, field
 * width and cursor helpers here. onSizeChanged splits the width into equal fields. onTextChanged
 * copies the text size and colours into the text and hint paints, and calls the complete listener
 * once the text length equals numberOfFields. Setting numberOfFields or lineThickness updates the
 * filter or the paint and redraws.
 */
package com.ixrevan.sns.core.widget.pincode

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.SystemClock
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.ixrevan.sns.core.common.dpToPx

/**
 * A code input drawn as a row of fields, one character each; subclasses draw the fields. When
 * the last field is filled the complete listener gets the code.
 */
open class SNSPinField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle,
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /** How many characters the code has. */
    var numberOfFields = 4
        set(value) {
            field = value
            // Assigning a new array replaces every filter on the view, and the length filter stops
            // input past the last field.
            filters = arrayOf(InputFilter.LengthFilter(value))
            requestLayout()
            invalidate()
        }

    protected var singleFieldWidth = 0
    var distanceInBetween = -1f
    protected val defaultDistanceInBetween: Float = dpToPx(8)

    var lineThickness = dpToPx(1)
        set(value) {
            field = value
            fieldPaint.strokeWidth = value
            invalidate()
        }
    /**
     * Computed on each read: a line of 1.5 px gives a 3 px highlight. highlightPaint takes this
     * value only in init.
     */
    protected val highLightThickness: Float get() = lineThickness * 2

    /**
     * Centre alignment lets a subclass pass the middle x of a field to drawText.
     */
    protected val textPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    protected val hintPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    protected val fieldPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; color = Color.GRAY }
    /**
     * Transparent at first, so field backgrounds stay invisible until setFieldBgColor is called.
     */
    protected val fieldBgPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.TRANSPARENT }
    protected val highlightPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }

    /** The hint is drawn in the empty fields while no code is typed. */
    protected val isHintVisible: Boolean get() = text.isNullOrEmpty() && !hint.isNullOrEmpty()

    private var highlightEnabled = true
    private var onTextComplete: ((String) -> Boolean)? = null

    init {
        // The platform caret is hidden; the blink comes from shouldShowCursor and drawCursor
        // instead.
        isCursorVisible = false
        inputType = InputType.TYPE_CLASS_NUMBER
        // The setter of numberOfFields does not run for its initial value, so the first length
        // filter is set here.
        filters = arrayOf(InputFilter.LengthFilter(numberOfFields))
        setBackgroundColor(Color.TRANSPARENT)
        fieldPaint.strokeWidth = lineThickness
        highlightPaint.strokeWidth = highLightThickness
        // The highlight takes the text colour current at construction.
        highlightPaint.color = currentTextColor
    }

    fun setFieldColor(color: Int) {
        fieldPaint.color = color
        invalidate()
    }

    fun setFieldBgColor(color: Int) {
        fieldBgPaint.color = color
        invalidate()
    }

    fun isHighlightEnabled(): Boolean = highlightEnabled

    /** [listener] gets the code when every field is filled; returning true clears nothing else. */
    fun setOnTextCompleteListener(listener: (String) -> Boolean) {
        onTextComplete = listener
    }

    /**
     * Returns null past the end of the text or when there is no text, which lets a subclass tell
     * empty fields apart.
     */
    protected fun getCharAt(position: Int): Char? = text?.getOrNull(position)

    /** The cursor blinks: shown for half of each second. */
    protected fun shouldShowCursor(): Boolean = SystemClock.uptimeMillis() % 1000 < 500

    protected fun drawCursor(canvas: Canvas?, x: Float, y1: Float, y2: Float, paint: Paint) {
        canvas?.drawLine(x, y1, x, y2, paint)
        // Schedules another redraw in 500 ms, so the next onDraw asks shouldShowCursor again and
        // the cursor blinks while it is drawn.
        postInvalidateDelayed(500)
    }

    /** Filled fields are outlined with the highlight while highlighting is on. */
    protected fun drawFieldDecorations(position: Int, length: Int?, drawHighlight: () -> Unit) {
        // Example: with length 2, fields 0 and 1 get drawHighlight and field 2 does not; a null
        // length counts as 0.
        if (highlightEnabled && position < (length ?: 0)) drawHighlight()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Integer division: width 350 with 4 fields gives 87, leaving 2 px unused. Zero fields
        // give 0 rather than a division by zero.
        singleFieldWidth = if (numberOfFields > 0) w / numberOfFields else 0
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        // TextView's constructor sets the text before this class's paints exist
        @Suppress("SENSELESS_COMPARISON")
        if (textPaint == null) return
        // The paints follow the current text size and colours on every change, so styles set after
        // construction reach the next draw.
        textPaint.textSize = textSize
        textPaint.color = currentTextColor
        hintPaint.textSize = textSize
        hintPaint.color = currentHintTextColor
        // Fires on every change that leaves the text at full length, including setText with a full
        // code. The Boolean the listener returns is not used here.
        if (text != null && text.length == numberOfFields) onTextComplete?.invoke(text.toString())
        invalidate()
    }
}

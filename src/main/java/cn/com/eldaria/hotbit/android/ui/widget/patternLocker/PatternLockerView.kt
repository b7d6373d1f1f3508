/*
 * Provides a pattern-lock grid and its drawing contracts. The view keeps itself square and asks
 * CellFactory for new cells whenever its size changes. While a finger moves, it marks each cell
 * touched and appends that cell's id to hitIndexes in touch order. Drawing goes to CellPainter and
 * LinePainter behind CellDrawer and PathDrawer, both set up from PatternConfig, which reads
 * PatternStyle. PatternLockerListener maps the long OnPatternChangedListener callbacks onto
 * shorter names through default methods.
 */
package cn.com.eldaria.hotbit.android.ui.widget.patternLocker

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import androidx.annotation.ColorInt

/** A cell of the 3x3 grid, as the drawer interfaces name it. */
typealias PatternCell = CellBean

/** Draws one cell of the grid. */
interface CellDrawer {
    fun drawCell(canvas: Canvas, cell: CellBean)
}

/** Draws the line through the hit cells. */
interface PathDrawer {
    fun drawPath(canvas: Canvas, cellIndexes: List<Int>, cells: List<CellBean>, currentHit: Boolean)
}

/** Colours and line width of the painters, taken from [PatternStyle]. */
open class PatternConfig(private val context: Context) {
    /**
     * Members are open so a subclass can override a single colour or the width; the context is
     * kept only for the resources that lineWidth needs.
     */
    @ColorInt open fun outerColor(): Int = PatternStyle.getIndigoColor()
    @ColorInt open fun innerColor(): Int = PatternStyle.getWhiteColor()
    @ColorInt open fun lineColor(): Int = PatternStyle.getBlueColor()
    @ColorInt open fun errorLineColor(): Int = PatternStyle.getRedColor()
    open fun lineWidth(): Float = PatternStyle.getStrokeWidthPx(context.resources)
}

object LocusIView {
    fun myLog(tag: String, msg: String) {
        if (PatternStyle.DEBUG) Log.d(tag, msg)
    }
}

/**
 * Order of calls from the view: started on touch down; changed only on release and only with a
 * non-empty pattern; finished on every release or cancel. Cleared comes only from clearHitState.
 */
interface OnPatternChangedListener {
    fun onPatternStarted(patternLockerView: PatternLockerView, pattern: List<Int>)
    fun onPatternChanged(patternLockerView: PatternLockerView, pattern: List<Int>)
    fun onPatternFinished(patternLockerView: PatternLockerView)
    fun onPatternCleared(patternLockerView: PatternLockerView)
}

/** The same listener under the short names the login screen uses. */
interface PatternLockerListener : OnPatternChangedListener {
    fun onStart(view: PatternLockerView, pattern: List<Int>)
    fun onChange(view: PatternLockerView, pattern: List<Int>)
    fun onComplete(view: PatternLockerView)
    fun onClear(view: PatternLockerView)

    /**
     * Implementing the four short methods makes a complete listener; overriding a long method
     * bypasses its short counterpart.
     */
    override fun onPatternStarted(patternLockerView: PatternLockerView, pattern: List<Int>) = onStart(patternLockerView, pattern)
    override fun onPatternChanged(patternLockerView: PatternLockerView, pattern: List<Int>) = onChange(patternLockerView, pattern)
    override fun onPatternFinished(patternLockerView: PatternLockerView) = onComplete(patternLockerView)
    override fun onPatternCleared(patternLockerView: PatternLockerView) = onClear(patternLockerView)
}

/**
 * 手势密码控件: a 3x3 grid; dragging a finger across cells builds the pattern (cell ids 0..8).
 * The listener hears the finished pattern when the finger is lifted; a disabled view takes no new gesture.
 */
class PatternLockerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val config = PatternConfig(context)
    private val cellDrawer: CellDrawer = CellPainter(config)
    private val pathDrawer: PathDrawer = LinePainter(config)
    /**
     * Empty until the first onSizeChanged, so touches before layout hit nothing.
     */
    private var cells: List<CellBean> = emptyList()
    /**
     * Each id appears at most once, because hit skips cells that are already marked.
     */
    private val hitIndexes = mutableListOf<Int>()
    private var listener: OnPatternChangedListener? = null
    /**
     * Separate from isEnabled and checked only at touch down, so turning it off mid-gesture lets
     * the current gesture finish.
     */
    private var touchEnabled = true

    fun setOnPatternChangedListener(listener: OnPatternChangedListener?) {
        this.listener = listener
    }

    fun setTouchEnabled(enabled: Boolean) {
        touchEnabled = enabled
    }

    /**
     * Notifies onPatternCleared on every call, even when nothing was hit.
     */
    fun clearHitState() {
        hitIndexes.clear()
        cells.forEach { it.isHit = false }
        listener?.onPatternCleared(this)
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Takes the smaller side unless it is 0, and then the larger: 1080x800 gives 800x800, and
        // 1080x0 gives 1080x1080.
        val size = minOf(measuredWidth, measuredHeight).takeIf { it > 0 } ?: maxOf(measuredWidth, measuredHeight)
        setMeasuredDimension(size, size)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        cells = CellFactory.createCells(w, h)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The line is drawn first so the cells paint over its ends; currentHit is always passed as
        // true.
        if (PatternStyle.SHOW_LINE) pathDrawer.drawPath(canvas, hitIndexes, cells, true)
        cells.forEach { cellDrawer.drawCell(canvas, it) }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A disabled view falls back to View's own handling, and none of the pattern logic runs.
        if (!isEnabled) return super.onTouchEvent(event)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Returning false on the down event means this view gets no later events of the
                // gesture either.
                if (!touchEnabled) return false
                hitIndexes.clear()
                cells.forEach { it.isHit = false }
                hit(event.x, event.y)
                // Copies are passed so a listener can keep the list while hitIndexes keeps
                // changing; at this point it holds the touched cell's id or nothing.
                listener?.onPatternStarted(this, ArrayList(hitIndexes))
            }
            MotionEvent.ACTION_MOVE -> hit(event.x, event.y)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // e.g. a drag over cells 0, 1, 2 and 5 gives onPatternChanged([0, 1, 2, 5]) and
                // then onPatternFinished; a release that hit nothing gives only onPatternFinished.
                // The pattern has to be taken from onPatternChanged, because the state is reset
                // right after.
                if (hitIndexes.isNotEmpty()) listener?.onPatternChanged(this, ArrayList(hitIndexes))
                listener?.onPatternFinished(this)
                hitIndexes.clear()
                cells.forEach { it.isHit = false }
            }
        }
        invalidate()
        return true
    }

    /** Marks the cell under (x, y) as hit; true when a new cell was added. */
    private fun hit(x: Float, y: Float): Boolean {
        // Takes the first unmarked cell whose area contains the point.
        val cell = cells.firstOrNull { !it.isHit && it.containsPoint(x, y) } ?: return false
        cell.isHit = true
        hitIndexes.add(cell.id)
        return true
    }
}

/*
 * Strokes a polyline through the centres of the selected cells, in the order given by cellIndexes.
 * It uses the normal line colour when currentHit is true and the error colour when it is false.
 */
package cn.com.eldaria.hotbit.android.ui.widget.patternLocker

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import androidx.annotation.ColorInt

open class LinePainter(val style: PatternConfig) : PathDrawer {

    private val paint: Paint by lazy {
        PatternStyle.createPaint()
    }

    init {
        paint.style = Paint.Style.STROKE
    }

    override fun drawPath(
        canvas: Canvas,
        cellIndexes: List<Int>,
        cells: List<CellBean>,
        currentHit: Boolean
    ) {
        // Nothing is drawn, and the canvas is not saved, when either list is empty.
        if (cellIndexes.isEmpty() || cells.isEmpty()) return

        val saveCount = canvas.save()
        val path = Path()
        var isFirst = true

        // 根据索引把线连起来
        cellIndexes.forEach { index ->
            if (index in cells.indices) {
                val cell = cells[index]
                if (isFirst) {
                    path.moveTo(cell.centerX, cell.centerY)
                    isFirst = false
                } else {
                    path.lineTo(cell.centerX, cell.centerY)
                }
            }
        }
        // 颜色
        val lineColor = pickColor(currentHit)
        paint.color = lineColor
        // Stroke width and colour are set on every call, because the style may return new values.
        paint.strokeWidth = style.lineWidth()

        canvas.drawPath(path, paint)
        canvas.restoreToCount(saveCount)
    }

    @ColorInt
    private fun pickColor(success: Boolean): Int {
        return if (success) style.lineColor() else style.errorLineColor()
    }
}

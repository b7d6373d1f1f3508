/*
 * Draws one cell as two filled concentric circles. The outer circle is drawn first, then the inner
 * circle on top of it, shrunk by the line width, which leaves a visible ring of the outer colour.
 */
package cn.com.eldaria.hotbit.android.ui.widget.patternLocker

import android.graphics.Canvas
import android.graphics.Paint

/**
 * “九宫格点”绘制器：
 *  - 外圈
 *  - 内圈
 */
open class CellPainter(val style: PatternConfig) : CellDrawer {

    private val paint: Paint by lazy {
        PatternStyle.createPaint()
    }

    init {
        // This first access creates the lazy paint. FILL is then used for both circles.
        paint.style = Paint.Style.FILL
    }

    override fun drawCell(canvas: Canvas, cell: CellBean) {
        val saveCount = canvas.save()

        // 先画外圈
        paint.color = style.outerColor()
        canvas.drawCircle(
            cell.centerX,
            cell.centerY,
            cell.radius,
            paint
        )

        // 再画内圈
        paint.color = style.innerColor()
        canvas.drawCircle(
            cell.centerX,
            cell.centerY,
            cell.radius - style.lineWidth(), // 比外圈小一点
            paint
        )

        // Puts the canvas back to the state saved at the start.
        canvas.restoreToCount(saveCount)
    }
}

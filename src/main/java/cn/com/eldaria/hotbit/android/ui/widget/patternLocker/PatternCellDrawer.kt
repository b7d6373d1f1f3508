package cn.com.eldaria.hotbit.android.ui.widget.patternLocker

import android.graphics.Canvas

/**
 * 手势密码九宫格图案
 */
interface PatternCellDrawer {
    /**
     * 绘制手势密码图案
     *
     * @param canvas   [Canvas]
     * @param cellBean [PatternCell]
     */
    fun draw(canvas: Canvas, cellBean: PatternCell)
}

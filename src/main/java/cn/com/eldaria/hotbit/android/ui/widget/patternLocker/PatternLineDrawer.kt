package cn.com.eldaria.hotbit.android.ui.widget.patternLocker

import android.graphics.Canvas

/**
 * 图案选中点之间的连线
 */
interface PatternLineDrawer {
    /**
     * 图案选中点连线
     *
     * @param canvas       [Canvas]
     * @param hitIndexList 图案选中点集合
     * @param cellBeanList 图案所有结点集合
     * @param endX         抬起手指的x轴坐标
     * @param endY         抬起手指的y轴坐标
     * @param isError      当前图案是否输入错误
     */
    fun drawLines(
        canvas: Canvas,
        hitIndexList: MutableList<Int?>,
        cellBeanList: MutableList<PatternCell?>, endX: Float,
        endY: Float, isError: Boolean
    )
}

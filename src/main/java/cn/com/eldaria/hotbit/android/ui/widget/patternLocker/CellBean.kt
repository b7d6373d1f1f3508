/*
 * One point of the pattern grid, holding its index, its column and row, its pixel centre, its hit
 * radius and a mutable hit flag.
 */
package cn.com.eldaria.hotbit.android.ui.widget.patternLocker

import kotlin.math.sqrt

data class CellBean(
    val id: Int,
    val x: Int,
    val y: Int,
    val centerX: Float,
    val centerY: Float,
    val radius: Float,
    var isHit: Boolean = false // 是否已命中
) {

    // 判断点(px,py)是否在该点的热区范围内
    fun containsPoint(px: Float, py: Float): Boolean {
        // This is a Euclidean distance, so a point exactly on the edge counts. For centre (10,10),
        // radius 5 and touch (13,14), the distance is 5, so the result is true.
        val dist = sqrt((centerX - px)*(centerX - px) + (centerY - py)*(centerY - py))
        return dist <= radius
    }
}

/*
 * Builds the nine cells of a 3×3 pattern grid from the view's pixel size, listed row by row with
 * ids 0 to 8.
 */
package cn.com.eldaria.hotbit.android.ui.widget.patternLocker

object CellFactory {

    /**
     * 根据宽高生成 3x3 9个点，各占 2份，空1份 给布局
     */
    fun createCells(width: Int, height: Int): List<CellBean> {
        val result = mutableListOf<CellBean>()
        // Each axis is split into 8 units, and the centres sit at units 1, 4 and 7. For a width of
        // 800 the unit is 100, the centres are 100, 400 and 700, and the radius is 100.
        val cellWidth = width / 8f
        val cellHeight = height / 8f
        for (i in 0 until 9) {
            val x = i % 3
            val y = i / 3
            val centerX = (x * 3 + 1) * cellWidth
            val centerY = (y * 3 + 1) * cellHeight
            result.add(
                CellBean(
                    id = i,
                    x = x,
                    y = y,
                    centerX = centerX,
                    centerY = centerY,
                    radius = cellWidth
                )
            )
        }
        LocusIView.myLog("CellFactory", "result = $result")
        return result
    }
}

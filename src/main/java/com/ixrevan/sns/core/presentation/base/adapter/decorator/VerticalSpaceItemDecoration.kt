package com.ixrevan.sns.core.presentation.base.adapter.decorator

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Helpful class to separate elements.
 *
 * @param verticalSpaceHeight  - vertical space height, creating free space on the bottom of [RecyclerView] item.
 */
class VerticalSpaceItemDecoration(
    private val verticalSpaceHeight: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Index of the last item, or -1 for a missing or empty adapter, so no position matches it.
        val itemsCount = (parent.adapter?.itemCount ?: 0).dec()
        // Every item except the last gets the bottom gap; a detached view gives NO_POSITION and
        // still gets it.
        if (parent.getChildAdapterPosition(view) != itemsCount) {
            outRect.bottom = verticalSpaceHeight
        }
    }
}

package com.vallatix.framework.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * 瀑布流间距: space (px) between columns and below every item, none at the outer left and right
 * edges. Full-span rows (headers, footers) get no horizontal space.
 */
class StaggeredItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val layoutManager = parent.layoutManager as? StaggeredGridLayoutManager ?: return
        val params = view.layoutParams as? StaggeredGridLayoutManager.LayoutParams ?: return
        val column = params.spanIndex
        // spanIndex is -1 until the layout manager has put the view in a column.
        if (params.isFullSpan || column < 0) return
        val spanCount = layoutManager.spanCount
        // Each column gives up the same total width: with 2 columns and 10 px, the left column
        // gets right = 5 and the right column left = 5.
        outRect.left = space * column / spanCount
        outRect.right = space - space * (column + 1) / spanCount
        outRect.bottom = space
    }
}

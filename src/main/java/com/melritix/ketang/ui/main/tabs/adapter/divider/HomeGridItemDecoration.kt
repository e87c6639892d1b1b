/*
 * Sets spacing around RecyclerView items based on each item's adapter view type. Research rows get
 * a bottom gap of dividerHeight, truncated to whole pixels. Course cells in the grid get gridSpace
 * on their outer edges and half of it on the inner edge. Other view types keep the zero offsets
 * from the super call.
 */
package com.melritix.ketang.ui.main.tabs.adapter.divider

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melritix.ketang.R

class HomeGridItemDecoration(
    val dividerHeight: Float,
    val gridSpace: Int,
    val NUMBER_OF_COLUMNS: Int
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        addSpaceToView(outRect, position, parent)
    }

    private fun addSpaceToView(outRect: Rect?, position: Int?, parent: RecyclerView?) {

        if (position == null || parent == null) {
            return
        }
        // The cast throws if the RecyclerView uses any layout manager other than
        // GridLayoutManager.
        val layoutManager = parent.layoutManager as GridLayoutManager
        layoutManager.spanSizeLookup.getSpanSize(position)

        // View types are matched against layout resource ids, so the adapter must return those ids
        // from getItemViewType.
        when (parent.adapter?.getItemViewType(position)) {
            R.layout.item_research ->
                outRect?.set(0, 0, 0, dividerHeight.toInt())
            R.layout.item_course_list -> {
                // Span index 0 is the left column, 1 the right
                if (layoutManager.spanSizeLookup.getSpanIndex(position, NUMBER_OF_COLUMNS) == 0) {
                    outRect?.left = gridSpace
                    outRect?.right = gridSpace / 2
                    outRect?.bottom = gridSpace
                } else {
                    outRect?.left = gridSpace / 2
                    outRect?.right = gridSpace
                    outRect?.bottom = gridSpace
                }
            }
        }

    }
}

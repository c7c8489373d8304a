/*
 * Item decoration that gives each grid cell left, right and top offsets from its column and row.
 */
package com.didi.sdk.tools.widgets.recyclerview.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Equal gaps between the columns of a grid (hSpace) and between its rows (vSpace), none at the edges.
 */
class GridSpacingItemDecoration(
    private val spanCount: Int,
    private val hSpace: Int,
    private val vSpace: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position < 0) return
        val column = position % spanCount
        // With spanCount 3 and hSpace 30, columns get left/right 0/20, 10/10 and 20/0: every gap
        // sums to 30 and every cell gives up 20.
        outRect.left = column * hSpace / spanCount
        outRect.right = hSpace - (column + 1) * hSpace / spanCount
        outRect.top = if (position >= spanCount) vSpace else 0
    }
}

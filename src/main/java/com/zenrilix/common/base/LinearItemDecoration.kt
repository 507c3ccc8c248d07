package com.zenrilix.common.base

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils

/**
 * Leaves [spaceDp] dp of empty space between the items of a linear list (below each item of a
 * vertical list, to the right of each item of a horizontal one); the last item gets none.
 */
class LinearItemDecoration(private val spaceDp: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, 0, 0, 0)
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val itemCount = parent.adapter?.itemCount ?: 0
        if (position >= itemCount - 1) return
        val space = SizeUtils.dp2px(spaceDp.toFloat())
        val horizontal = (parent.layoutManager as? LinearLayoutManager)?.orientation == RecyclerView.HORIZONTAL
        if (horizontal) {
            outRect.right = space
        } else {
            outRect.bottom = space
        }
    }
}

/*
 * Lets the rows of a RecyclerView be reordered by long-press vertical drag, keeping the shared
 * list passed in as data in the same order as the adapter. ItemTouchHelper asks getMovementFlags
 * whether a row may move. It calls onMove for each row crossed, and onMove moves the element in
 * data and notifies the adapter. On each frame, onChildDraw hands off to autoScrollIfNeeded, which
 * scrolls the list when the dragged row nears an edge. fromPos and toPos collect the first source
 * and the latest target of one drag, and clearView reports them and resets them.
 */
package com.zenrilix.doctorapp.ui.main.sl.servicesetting

import android.graphics.Canvas
import android.os.SystemClock
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class DragCallback<T>(
    private val data: MutableList<T>,

    /** 页面当前是否允许拖拽 */
    private val isDragEnabled: () -> Boolean,

    /** 某条是否允许拖拽 */
    private val canDrag: (position: Int, item: T) -> Boolean = { _, _ -> true },

    /** 开始拖拽时回调 */
    private val onDragStart: (fromPosition: Int) -> Unit = {},

    /** 拖拽移动过程中回调 */
    private val onDragMoving: (fromPosition: Int, toPosition: Int) -> Unit = { _, _ -> },

    /** 拖拽结束且位置发生变化后回调 */
    private val onDragEnd: (fromPosition: Int, toPosition: Int) -> Unit = { _, _ -> },

    /** 自动滚动：触发边缘像素（越大越容易滚） */
    private val autoScrollEdgePx: Int = 72,

    /** 自动滚动：最大速度（像素/帧） */
    private val autoScrollMaxSpeedPx: Int = 28
) : ItemTouchHelper.Callback() {

    // Uptime in milliseconds of the last auto-scroll step, used to skip steps that come within 12
    // ms of it.
    private var lastScrollTs = 0L

    // True from the moment a row is picked up in drag state until clearView runs.
    fun isDragging(): Boolean{
        return isDragging
    }

    private var isDragging = false
    // ItemTouchHelper also calls this with the idle state and a null holder when the row is
    // released, which sets the flag back to false.
    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        // 注册开始拖拽
        isDragging = actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder != null
    }

    // Returning 0 blocks all movement for the row: when dragging is off for the page, the holder
    // has no adapter position, the position has no element in data, or canDrag refuses it.
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        if (!isDragEnabled()) return 0
        val pos = viewHolder.bindingAdapterPosition
        if (pos == RecyclerView.NO_POSITION) return 0
        val item = data.getOrNull(pos) ?: return 0
        if (!canDrag(pos, item)) return 0

        // 真正只允许上下拖，不允许 swipe
        return makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)
    }

    // 纵向位移小于该像素值时不触发自动滚动
    private val dragDirectionDeadZonePx = 6f

    // onDragStart fires on the first actual move, not on pick-up. Each call moves one step, so
    // dragging row 2 down to row 5 arrives as (2,3), (3,4), (4,5), leaving fromPos 2 and toPos 5.
    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        if (!isDragEnabled()) return false
        val from = viewHolder.bindingAdapterPosition
        val to = target.bindingAdapterPosition
        if (from == RecyclerView.NO_POSITION || to == RecyclerView.NO_POSITION) return false
        // Rejects positions the list does not hold, which keeps removeAt and add inside its range.
        if (from !in data.indices || to !in data.indices) return false
        if (fromPos == -1) {
            fromPos = from
            onDragStart(from)
        }
        toPos = to
        onDragMoving(from, to)
        // A move may skip rows on a fast drag, so the item is taken out and put back at the
        // target, shifting the rows between as notifyItemMoved does, instead of swapping two items.
        data.add(to, data.removeAt(from))
        recyclerView.adapter?.notifyItemMoved(from, to)
        return true
    }

    // 拖动过程中靠近边缘时自动滚动列表
    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        // Only the row under the finger scrolls the list; settling animations after release pass
        // isCurrentlyActive as false.
        if (actionState != ItemTouchHelper.ACTION_STATE_DRAG || !isCurrentlyActive) return
        if (!isDragEnabled()) return

        autoScrollIfNeeded(recyclerView, viewHolder, dY)
    }

    private fun autoScrollIfNeeded(
        rv: RecyclerView,
        vh: RecyclerView.ViewHolder,
        dY: Float
    ) {
        // 小幅抖动不触发自动滚动（防抖）
        if (abs(dY) < dragDirectionDeadZonePx) return

        val now = SystemClock.uptimeMillis()
        // Throttle so a burst of draw frames scrolls at most once per 12 ms.
        if (now - lastScrollTs < 12) return
        lastScrollTs = now

        // Where the row is drawn right now: its laid-out bounds shifted by the drag offset.
        val itemTop = vh.itemView.top + dY
        val itemBottom = vh.itemView.bottom + dY

        val h = rv.height

        // Scrolls only in the direction of the drag and only inside the edge band. With the
        // default 72 px band, a row dragged up whose top sits at 12 px gives d = 60, speed 10, and
        // scrollDy = -10.
        val scrollDy = when {
            dY < 0 && itemTop < autoScrollEdgePx -> {
                val d = autoScrollEdgePx - itemTop
                -calcSpeed(d.toInt())
            }
            dY > 0 && itemBottom > h - autoScrollEdgePx -> {
                val d = itemBottom - (h - autoScrollEdgePx)
                calcSpeed(d.toInt())
            }
            else -> 0
        }

        // canScrollVertically stops further steps once the list has reached its end in that
        // direction.
        if (scrollDy != 0 && rv.canScrollVertically(scrollDy)) {
            rv.scrollBy(0, scrollDy)
        }
    }

    // Speed is distance divided by 6, clamped between 6 and autoScrollMaxSpeedPx: 30 px gives 6,
    // 120 px gives 20, and 200 px gives 33, which the default cap cuts to 28.
    private fun calcSpeed(distance: Int): Int {
        // 越靠近边缘越快，简单线性
        val speed = (distance / 6).coerceAtLeast(6)
        return speed.coerceAtMost(autoScrollMaxSpeedPx)
    }

    // 记录本次拖拽的起始位置和当前目标位置
    private var fromPos: Int = -1
    private var toPos: Int = -1
    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        isDragging = false

        // Reports the first source and the last target, and only when they differ; a row dragged
        // away and back to its start reports nothing.
        if (fromPos != -1 && toPos != -1 && fromPos != toPos) {
            onDragEnd(fromPos, toPos)
        }

        fromPos = -1
        toPos = -1
    }

    // Any row may be a drop target, so rows refused by canDrag can still be shifted aside by
    // another row's move.
    override fun canDropOver(
        recyclerView: RecyclerView,
        current: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = true

    // Drag starts on long press, and swipe is off, so onSwiped is never reached.
    override fun isLongPressDragEnabled(): Boolean = true
    override fun isItemViewSwipeEnabled(): Boolean = false
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
}

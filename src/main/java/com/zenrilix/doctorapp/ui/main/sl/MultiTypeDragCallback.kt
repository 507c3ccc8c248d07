/*
 * Reorders a shared mutable list by vertical long-press drag in a RecyclerView and turns swiping
 * off. getMovementFlags lets a row start a drag only when isDragEnabled and canDrag allow it. Each
 * onMove then moves the entry inside data and calls notifyItemMoved. While the finger is down,
 * onChildDraw scrolls the list near its top or bottom edge. fromPos and toPos hold their values
 * across all onMove calls of one gesture; clearView alone reports the net move and resets them.
 */
package com.zenrilix.doctorapp.ui.main.sl

import android.graphics.Canvas
import android.os.SystemClock
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.min

/**
 * Универсальный ItemTouchHelper.Callback для смешанного списка.
 * - Перетаскивание поддерживается только по вертикали (UP/DOWN).
 * - Перетаскивать можно только элементы, которые вернули canDrag(position, item)=true.
 * - Свайп отключён.
 * - При перетаскивании у края списка включается автоскролл.
 */
class MultiTypeDragCallback<T>(
    private val data: MutableList<T>,
    private val isDragEnabled: () -> Boolean,
    private val canDrag: (position: Int, item: T) -> Boolean = { _, _ -> true },
    private val onDragStart: (position: Int) -> Unit = {},
    private val onDragMoving: (from: Int, to: Int) -> Unit = { _, _ -> },
    private val onDragEnd: (from: Int, to: Int) -> Unit = { _, _ -> },
    private val autoScrollEdgePx: Int = 72,   // ширина зоны у края, в которой включается автоскролл
    private val autoScrollMaxSpeedPx: Int = 28
) : ItemTouchHelper.Callback() {

    // True only while a non-null holder is in the drag state; clearView sets it back to false.
    var isDragging = false
        private set

    // Uptime of the last autoscroll check, used to space checks at least 12 ms apart.
    private var lastScrollTs = 0L
    // fromPos is the position where the gesture's first move began; toPos is the latest target,
    // overwritten on each move.
    private var fromPos = RecyclerView.NO_POSITION
    private var toPos = RecyclerView.NO_POSITION

    // When |dY| is below 6 px, the autoscroll check is skipped.
    private val dragDirectionDeadZonePx = 6f // "шум" пальца

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        isDragging = actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder != null
    }

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        // Returning zero flags stops ItemTouchHelper from starting a drag on this row.
        if (!isDragEnabled()) return makeMovementFlags(0, 0)

        val pos = viewHolder.bindingAdapterPosition
        if (pos == RecyclerView.NO_POSITION) return makeMovementFlags(0, 0)

        // getOrNull returns no flags for a position with no entry in data instead of throwing.
        val item = data.getOrNull(pos) ?: return makeMovementFlags(0, 0)
        if (!canDrag(pos, item)) return makeMovementFlags(0, 0)

        val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN
        return makeMovementFlags(dragFlags, 0)
    }

    override fun isItemViewSwipeEnabled(): Boolean = false

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        if (!isDragEnabled()) return false

        val from = viewHolder.bindingAdapterPosition
        val to = target.bindingAdapterPosition
        if (from == RecyclerView.NO_POSITION || to == RecyclerView.NO_POSITION) return false
        // This check keeps removeAt and add below within the list bounds.
        if (from !in data.indices || to !in data.indices) return false

        // фиксация начальной позиции
        if (fromPos == RecyclerView.NO_POSITION) {
            fromPos = from
            onDragStart(from)
        }
        // For moves 2→3→4 in one gesture, fromPos stays 2 and toPos ends at 4.
        toPos = to

        // уведомление о промежуточном перемещении
        onDragMoving(from, to)

        // быстрая перестановка в памяти + notifyItemMoved
        data.add(to, data.removeAt(from))
        // Moving 1→3 in [a,b,c,d] gives [a,c,d,b], which matches what notifyItemMoved(1,3)
        // describes.
        recyclerView.adapter?.notifyItemMoved(from, to)
        return true
    }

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

        // Autoscroll runs only while the finger is down, not during the settle animation after
        // release.
        if (actionState != ItemTouchHelper.ACTION_STATE_DRAG || !isCurrentlyActive) return
        if (!isDragEnabled()) return

        autoScrollIfNeeded(recyclerView, viewHolder, dY)
    }

    private fun autoScrollIfNeeded(
        rv: RecyclerView,
        holder: RecyclerView.ViewHolder,
        dY: Float
    ) {
        // зона/шум
        if (kotlin.math.abs(dY) < dragDirectionDeadZonePx) return

        val now = SystemClock.uptimeMillis()
        if (now - lastScrollTs < 12L) return
        lastScrollTs = now

        val v = holder.itemView
        // The row's edges shifted by the drag offset, in RecyclerView coordinates.
        val top = v.top + dY
        val bottom = v.bottom + dY
        val h = rv.height

        // Example with the 72 px edge: dragging up with top 20 gives distance 52, calcSpeed gives
        // 8, so the list scrolls by -8.
        val scrollBy = when {
            // тащим вверх и “верх” пересек верхнюю границу скролла
            dY < 0 && top < autoScrollEdgePx -> -calcSpeed((autoScrollEdgePx - top).toInt())
            // тащим вниз и “низ” пересек нижнюю границу скролла
            dY > 0 && bottom > (h - autoScrollEdgePx) -> calcSpeed((bottom - (h - autoScrollEdgePx)).toInt())
            else -> 0
        }

        // The sign of scrollBy picks the direction checked, so nothing happens when the list is
        // already at that end.
        if (scrollBy != 0 && rv.canScrollVertically(scrollBy)) {
            rv.scrollBy(0, scrollBy)
        }
    }

    // скорость автоскролла в зависимости от глубины захода в зону края
    private fun calcSpeed(distance: Int): Int {
        // Distance 30 gives 5, which is raised to 6; distance 200 gives 33, which the default cap
        // cuts to 28.
        val speed = (distance / 6).coerceAtLeast(6) // база 6px, дальше растет
        return min(speed, autoScrollMaxSpeedPx)
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        isDragging = false

        // A drag that returns to its start, or never moved, does not call onDragEnd.
        if (fromPos != RecyclerView.NO_POSITION && toPos != RecyclerView.NO_POSITION && fromPos != toPos) {
            onDragEnd(fromPos, toPos)

            val start = min(fromPos, toPos)
            // For a move from 5 to 2: start 2, count 4, which rebinds rows 2 to 5, whose positions
            // changed.
            val count = kotlin.math.abs(fromPos - toPos) + 1

            recyclerView.adapter?.notifyItemRangeChanged(start, count)
        }

        // Reset so the next gesture's first onMove records a new start.
        fromPos = RecyclerView.NO_POSITION
        toPos = RecyclerView.NO_POSITION
    }

    // Any row can be a drop target, even one that canDrag rejects, so such rows can still be moved
    // aside.
    override fun canDropOver(
        recyclerView: RecyclerView,
        current: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = true

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) = Unit

    override fun isLongPressDragEnabled(): Boolean = true
}

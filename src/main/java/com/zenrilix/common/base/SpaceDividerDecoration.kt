/*
 * Adds vertical gaps between RecyclerView items and can paint them in one color. getItemOffsets
 * reserves spacePx above or below each item by adapter position, and onDraw paints rectangles on
 * the same sides, so the two methods must change together. With reverseLayout the gap moves to
 * each item's top, includeStart applies to the last position and includeEnd to the first. Painting
 * is skipped when spacePx is not positive or the color is transparent.
 */
package com.zenrilix.common.base

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 配置可调间距与颜色的RecyclerView装饰器
 *
 * 负责统一绘制项与项之间的分隔空间。
 *
 * @constructor 创建一个自定义间距与颜色的装饰器
 * @param spacePx 项与项之间的像素间距（非0时生效）。
 * @param dividerColor 间距区域填充颜色；若未传，默认透明（0表示不绘制）。
 * @param includeStart 是否在“首项之前”也插入一段等同spacePx的间距，默认false：不包含。
 * @param includeEnd 是否在“末项之后”也插入一段等同spacePx的底部间距，默认false：不包含。
 * @param reverseLayout 是否反向布局（逆序布局），默认false：不逆序。
 */
class SpaceDividerDecoration(
    private val spacePx: Int,
    dividerColor: Int = Color.TRANSPARENT,
    private val includeStart: Boolean = false,
    private val includeEnd: Boolean = false,
    private val reverseLayout: Boolean = false
) : RecyclerView.ItemDecoration() {

    // 用于绘制间距区域，仅在存在间距且设置了有效颜色时才参与绘制
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        // The color is fixed at construction, and onDraw compares it with TRANSPARENT to decide
        // whether to paint at all.
        color = dividerColor
        style = Paint.Style.FILL
    }

    /**
     * 为每个Item在布局前设置偏移，设置项与项的垂直间距。
     * 仅在非反向与反向布局下分别为上一个或下一个 Item 预留空间。
     */
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // 获取当前Item的位置索引，注意：在预测性动画或刷新时可能为 NO_POSITION
        val position = parent.getChildAdapterPosition(view)
        // Returning early leaves outRect as passed in, so a view without an adapter position gets
        // no gap from this decoration.
        if (position == RecyclerView.NO_POSITION) return

        // 当前数据集总数，用于判断是否为最后一个Item
        val itemCount = parent.adapter?.itemCount ?: 0
        // 是否为首项
        val isFirst = position == 0
        // 是否为末项
        val isLast = position == (itemCount - 1).coerceAtLeast(0)

        // 默认不预留
        outRect.top = 0
        outRect.bottom = 0

        // Example with itemCount 3 and spacePx 8, not reversed: positions 0 and 1 get bottom 8 and
        // position 2 gets 0. includeStart gives position 0 top 8, and includeEnd gives position 2
        // bottom 8 except during pre-layout.
        if (!reverseLayout) {
            // 默认：除了最后一个之外，底部预留
            if (!isLast) outRect.bottom = spacePx
            // 可选：首项前预留
            if (includeStart && isFirst) outRect.top = spacePx
            // 可选：末项后也预留
            if (includeEnd && isLast && !state.isPreLayout) outRect.bottom = spacePx
        } else {
            // 反向布局：除末项外，其他从顶部预留
            if (!isLast) outRect.top = spacePx
            // When reversed, includeStart gaps the bottom of the last position and includeEnd the
            // top of the first, mirroring the non-reversed case.
            if (includeStart && isLast) outRect.bottom = spacePx
            if (includeEnd && isFirst && !state.isPreLayout) outRect.top = spacePx
        }
    }

    /**
     * 在 RecyclerView 画布上绘制间距矩形。
     * - 若间距为0或颜色为 TRANSPARENT，则不绘制。
     * - 使用 clipToPadding 考虑容器的内边距，确保与内容区域对齐。
     */
    override fun onDraw(
        c: Canvas,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // 间距为0或透明色，无需绘制，避免不必要的计算
        if (spacePx <= 0 || paint.color == Color.TRANSPARENT) return

        // 左右边界，扣除容器左右 padding
        val leftSource = parent.paddingLeft.toFloat()
        // Gaps span the padded width only, and the children's left and right margins are not
        // subtracted.
        val rightSource = (parent.width - parent.paddingRight).toFloat()

        // 如果列表开启了 clipToPadding，则需要限制绘制区域在 padding 内，防止越界
        val saveCount = if (parent.clipToPadding) {
            // save() returns the count that restoreToCount needs at the end; 0 is used when
            // nothing was saved, and the restore is guarded by the same flag.
            c.save().also {
                c.clipRect(
                    parent.paddingLeft,
                    parent.paddingTop,
                    parent.width - parent.paddingRight,
                    parent.height - parent.paddingBottom
                )
            }
        } else 0

        // Testing position < lastIndex matches !isLast in getItemOffsets, so paint goes on the
        // same sides that received offsets.
        val itemCount = parent.adapter?.itemCount ?: 0
        // 最后一个Item的下标索引，用于判断末项之后的间距绘制。
        val lastIndex = itemCount - 1

        // 遍历所有可见项，逐个绘制间距矩形
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i) ?: continue
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) continue

            val lp = child.layoutParams as RecyclerView.LayoutParams
            if (!reverseLayout) {
                // 在非末项底部绘制间距，并使用子项的 margin 保证与分割线齐平
                if (position < lastIndex) {
                    // Example: child.bottom 200, bottomMargin 4 and spacePx 8 paint from y 204 to
                    // 212.
                    val top = (child.bottom + lp.bottomMargin).toFloat()
                    c.drawRect(leftSource, top, rightSource, top + spacePx, paint)
                }
                // 若要求在首项前预留，则在首项顶部绘制一段相同间距
                if (includeStart && position == 0) {
                    // The top gap ends at the child's top minus its top margin and extends spacePx
                    // upward.
                    val bottom = (child.top - lp.topMargin).toFloat()
                    c.drawRect(leftSource, bottom - spacePx, rightSource, bottom, paint)
                }
                // 当 includeEnd 为 true 时，最后一个Item底部也绘制一段相同间距
                if (includeEnd && position == lastIndex) {
                    val top = (child.bottom + lp.bottomMargin).toFloat()
                    c.drawRect(leftSource, top, rightSource, top + spacePx, paint)
                }
            } else {
                // 反向布局：在非末项顶部绘制间距
                if (position < lastIndex) {
                    // When reversed, each non-last item gets its gap painted directly above it,
                    // matching its top offset.
                    val bottom = (child.top - lp.topMargin).toFloat()
                    c.drawRect(leftSource, bottom - spacePx, rightSource, bottom, paint)
                }
                // 反向布局中 includeStart 在末项底部绘制间距
                if (includeStart && position == lastIndex) {
                    val top = (child.bottom + lp.bottomMargin).toFloat()
                    c.drawRect(leftSource, top, rightSource, top + spacePx, paint)
                }
                // includeEnd paints above position 0, the side getItemOffsets reserves for it in
                // reverse.
                if (includeEnd && position == 0) {
                    val bottom = (child.top - lp.topMargin).toFloat()
                    c.drawRect(leftSource, bottom - spacePx, rightSource, bottom, paint)
                }
            }
        }

        if (parent.clipToPadding) {
            // Restores the canvas so the padding clip does not affect drawing after this
            // decoration.
            c.restoreToCount(saveCount)
        }
    }
}

/*
 * While isDraggingProvider returns true, a touch listener tracks one extra finger and scrolls the
 * list by that finger's vertical movement. The closure keeps the tracked pointer id and last Y
 * between events. ACTION_POINTER_DOWN picks the pointer, ACTION_MOVE scrolls, and POINTER_UP, UP
 * and CANCEL clear it. Every branch returns false, so the RecyclerView and its drag handling still
 * get each event.
 */
package com.zenrilix.common.extensions

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView 二指上下滑动交互
 * 二指(多点触控)时允许上下拖动滚动，适用于在可拖动的 RecyclerView 中尽量保留二指滑动
 * @param isDraggingProvider 返回当前是否处于拖拽状态
 */
fun RecyclerView.enableTwoFingerScrollWhileDragging(isDraggingProvider: () -> Boolean) {
    // 记录用于二指滚动的指针 id（-1 表示未选择）
    var scrollPointerId = MotionEvent.INVALID_POINTER_ID
    // Y of the tracked pointer at the last applied scroll; each move's delta is measured from it.
    var lastScrollY = 0f

    setOnTouchListener { _, event ->
        // 仅在拖拽中介入。未拖拽时把事件交给系统处理
        if (!isDraggingProvider()) return@setOnTouchListener false

        when (event.actionMasked) {
            MotionEvent.ACTION_POINTER_DOWN -> {
                // 当第二根及以上手指按下时，若尚未选定，则选取新按下的手指作为二指滚动的追踪指针
                val actionIndex = event.actionIndex
                val pointerId = event.getPointerId(actionIndex)
                // The first finger arrives as ACTION_DOWN, so the finger tracked here is the
                // second one. Further fingers are ignored until this one is cleared.
                if (scrollPointerId == MotionEvent.INVALID_POINTER_ID) {
                    scrollPointerId = pointerId
                    lastScrollY = event.getY(actionIndex)
                }
                false // 不消费，让系统/拖拽继续处理触摸
            }

            MotionEvent.ACTION_MOVE -> {
                if (scrollPointerId != MotionEvent.INVALID_POINTER_ID) {
                    // Pointer indices can shift between events, so the index is looked up by id
                    // each time; a result of -1 means the pointer is gone.
                    val moveIndex = event.findPointerIndex(scrollPointerId)
                    if (moveIndex >= 0) {
                        val y = event.getY(moveIndex)
                        val dy = lastScrollY - y
                        val intDy = dy.toInt()
                        // dy is truncated toward zero, and lastScrollY moves only when a scroll
                        // happens, so small moves add up. Two moves of 0.6 px scroll nothing on
                        // the first and 1 px on the second, and the leftover 0.2 is dropped.
                        if (intDy != 0) {
                            scrollBy(0, intDy)  // 手指上移 -> 列表向下滚动；手指下移 -> 列表向上滚动
                            lastScrollY = y
                        }
                    }
                    // 我们不消费事件：即使处理了二指滚动，我们仍然返回 false
                }
                false
            }

            MotionEvent.ACTION_POINTER_UP -> {
                // 追踪的滚动指针抬起时，清除选定的滚动指针
                val upIndex = event.actionIndex
                val upId = event.getPointerId(upIndex)
                // Lifting a finger other than the tracked one keeps the current tracking.
                if (upId == scrollPointerId) {
                    scrollPointerId = MotionEvent.INVALID_POINTER_ID
                }
                false
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                scrollPointerId = MotionEvent.INVALID_POINTER_ID
                false
            }

            else -> false
        }
    }
}

/**
 * 关闭二指上下滑动交互
 */
fun RecyclerView.disableTwoFingerScrollWhileDragging() {
    // A view holds one touch listener, so this also removes any other listener set on it.
    setOnTouchListener(null)
}

/*
 * Small View helpers: a rounded solid background, two kinds of click debouncing, and a touch
 * listener that tells taps from drags. The drag helper keeps its start point and click flag in
 * locals captured by one listener, so they belong to that view and are reset on each ACTION_DOWN.
 */
package com.zenrilix.common.extensions

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.MotionEvent
import android.view.View
import com.blankj.utilcode.util.ClickUtils
import kotlin.math.abs

/**
 * 设置背景色 + 圆角
 *
 */
fun View.setBgColorRadius(color: String, radius: Float) {
    // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so color must
    // be a valid color string.
    val drawable = GradientDrawable().apply {
        cornerRadius = radius
        setColor(Color.parseColor(color))
    }
    background = drawable
}

/**
 * 禁止连续点击
 */
fun View.onDebouncingClick(view: View, time: Long) {
    // Acts on the view argument, not the receiver. Clicks are blocked until postDelayed re-enables
    // them after time milliseconds.
    view.isClickable = false
    view.postDelayed({ view.isClickable = true }, time)

}

/**
 * 防连续点击的点击监听：短时间内的重复点击只执行一次 [block]
 */
fun View.onDebouncingClick(block: () -> Unit) {
    // ClickUtils.OnDebouncingClickListener decides which repeated clicks to drop; block runs only
    // for the clicks it lets through.
    setOnClickListener(object : ClickUtils.OnDebouncingClickListener() {
        override fun onDebouncingClick(v: View) = block()
    })
}

/**
 * 监听View的触摸事件，区分点击与滑动，防止用户滑动时误触发点击
 */
@SuppressLint("ClickableViewAccessibility")
fun View.passTouchToParent(threshold: Int = 10) {
    // These locals persist across the events of one gesture because the listener lambda captures
    // them.
    var startX = 0f
    var startY = 0f
    var isClick = true

    // The listener consumes ACTION_UP, so the click runs only through performClick; other events
    // still reach the view's own handling.
    this.setOnTouchListener { v, event ->
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // 记录按下点
                startX = event.x
                startY = event.y
                isClick = true
                // 按下时请求父控件不要拦截事件
                v.parent?.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_MOVE -> {
                // 如果位移超过阈值，认为是“滑动/新动作”
                val dx = abs(event.x - startX)
                val dy = abs(event.y - startY)
                // Movement beyond threshold pixels on either axis, such as 12 px against the
                // default 10, cancels the click for the rest of the gesture; only the next
                // ACTION_DOWN resets it.
                if (dx > threshold || dy > threshold) {
                    isClick = false
                    // 滑动时继续请求父控件不要拦截事件
                    v.parent?.requestDisallowInterceptTouchEvent(true)
                }
            }

            MotionEvent.ACTION_UP -> {
                // Clears the pressed state and any pending long press whether the gesture was a
                // tap or a drag.
                v.isPressed = false
                v.cancelLongPress()
                // 滑动过程中不触发点击
                if (isClick) {
                    // 用户确实是点击，执行点击事件
                    v.performClick()
                    v.parent?.requestDisallowInterceptTouchEvent(false)
                }
            }

            MotionEvent.ACTION_CANCEL -> {
                // 取消时恢复
                v.parent?.requestDisallowInterceptTouchEvent(false)
            }
        }
        event.action == MotionEvent.ACTION_UP // 仅消费抬起事件
    }
}

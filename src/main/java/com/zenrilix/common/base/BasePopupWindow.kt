/*
 * Popup window whose content is a view binding inflated by reflection from the subclass's type
 * argument. The binding is built during construction, before the init block sets size, focus and
 * outside-touch dismissal and then passes it to the optional init callback. showDown and
 * showCenter only show the popup when it is not already visible, and setBackgroundAlpha dims the
 * host activity's window.
 */
package com.zenrilix.common.base

import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

open class BasePopupWindow<VB : ViewBinding>(
    context: Context,
    width: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
    height: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
    focusable: Boolean = true,
    init: ((VB) -> Unit)? = null  // 初始化回调
) : PopupWindow(context) {

    /**
     * Declared before the init block so the binding is already inflated when contentView is
     * assigned there.
     */
    val binding: VB = createBinding(context)

    init {
        contentView = binding.root
        this.width = width
        this.height = height
        isFocusable = focusable
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable()) // 保证点击外面能关闭
        init?.invoke(binding) // 执行初始化回调
    }

    private fun createBinding(context: Context): VB {
        return try {
                val genericSuperclass = javaClass.genericSuperclass
                // Only the direct superclass is checked, so a class must itself extend
                // BasePopupWindow<SomeBinding>. Creating BasePopupWindow directly fails here
                // because its superclass is PopupWindow, and the catch below wraps the error in a
                // RuntimeException.
                if (genericSuperclass !is ParameterizedType) {
                    throw IllegalArgumentException("Missing generic ViewBinding type")
                }
                val clazz = genericSuperclass.actualTypeArguments.get(0) as Class<VB>
                clazz.getMethod("inflate", LayoutInflater::class.java)
                    .invoke(null, LayoutInflater.from(context)) as VB
            } catch (e: Exception) {
                throw RuntimeException("ViewBinding inflate failed: ${e.message}", e)
            }
    }
    /**
     * 显示在 anchor 下面
     */
    fun showDown(anchor: View, xOff: Int = 0, yOff: Int = 0) {
        if (!isShowing) showAsDropDown(anchor, xOff, yOff)
    }

    /**
     * 居中显示
     */
    fun showCenter(parent: View) {
        if (!isShowing) showAtLocation(parent, Gravity.CENTER, 0, 0)
    }

    /**
     * 背景变暗
     */
    fun setBackgroundAlpha(context: Context, alpha: Float) {
        // Sets the alpha of the whole activity window and returns without effect for a
        // non-Activity context. This method does not restore the value; calling it again with 1f
        // brings back full opacity.
        val act = context as? Activity ?: return
        val window = act.window ?: return
        val lp = window.attributes
        lp.alpha = alpha
        window.attributes = lp
    }
}

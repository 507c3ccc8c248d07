/*
 * Adds Context helpers that show long or short toasts and that build a popup window typed by its
 * view binding.
 */
package com.zenrilix.common.extensions

import android.content.Context
import android.view.ViewGroup
import android.widget.Toast

import androidx.viewbinding.ViewBinding

import com.zenrilix.common.base.BasePopupWindow

fun Context.toastLong(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_LONG).show()
}

fun Context.toastShort(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

inline fun <reified VB : ViewBinding> Context.createPopupWindow(
    width: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
    height: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
    focusable: Boolean = true,
    noinline init: VB.() -> Unit
): BasePopupWindow<VB> {
    // Creating an anonymous subclass requires BasePopupWindow to be open or abstract, and the init
    // block is passed on unchanged.
    return object : BasePopupWindow<VB>(this, width, height, focusable, init) {}
}

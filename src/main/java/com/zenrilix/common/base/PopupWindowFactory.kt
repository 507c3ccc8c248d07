package com.zenrilix.common.base

import android.content.Context
import com.zenrilix.common.databinding.PopPreTipBinding

/**
 * Makes the prescription tip popup (layout pop_pre_tip) as a [BasePopupWindow]. The popup is an
 * anonymous subclass fixed to [PopPreTipBinding], which is what BasePopupWindow reads to inflate
 * its binding. [init] runs once with the inflated binding.
 */
fun createPopupWindow(
    context: Context,
    width: Int,
    height: Int,
    focusable: Boolean,
    init: (PopPreTipBinding) -> Unit
): BasePopupWindow<PopPreTipBinding> =
    object : BasePopupWindow<PopPreTipBinding>(context, width, height, focusable, init) {}

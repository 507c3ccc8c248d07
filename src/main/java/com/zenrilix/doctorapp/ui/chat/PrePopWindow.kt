/*
 * A popup window whose content is a PopPreTipBinding. All constructor arguments, including the
 * setupContent function, go straight to BasePopupWindow.
 */
package com.zenrilix.doctorapp.ui.chat

import android.content.Context
import com.zenrilix.common.base.BasePopupWindow
import com.zenrilix.common.databinding.PopPreTipBinding

class PrePopWindow(
    context: Context,
    width: Int,
    height: Int,
    focusable: Boolean,
    setupContent: (PopPreTipBinding) -> Unit
) : BasePopupWindow<PopPreTipBinding>(
    context,
    width,
    height,
    focusable,
    setupContent
)

/*
 * Wraps an inflated tip layout in a PopupWindow that sizes itself to its content and closes on an
 * outside touch; callers still have to show it at a position.
 */
package com.zenrilix.common.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import com.zenrilix.common.databinding.PopPreTipBinding

class PreTipPopupWindows (context: Context): PopupWindow(){

    private val mBinding: PopPreTipBinding
    init {
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = true
        mBinding = PopPreTipBinding.inflate(LayoutInflater.from(context))
        contentView = mBinding.root
    }
}

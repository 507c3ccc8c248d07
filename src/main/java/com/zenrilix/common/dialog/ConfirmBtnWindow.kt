/*
 * Full-width popup holding one confirm button that calls the callback's no-argument onSuccess and
 * leaves dismissing to the caller.
 */
package com.zenrilix.common.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.PopupWindow
import com.zenrilix.common.api.OnBasicInterface
import com.zenrilix.common.databinding.ConfirmBtnPopBinding

class ConfirmBtnWindow(
    context: Context,
    onBasicInterface: OnBasicInterface
) : PopupWindow() {
    private val mBinding: ConfirmBtnPopBinding
    init {
        width = WindowManager.LayoutParams.MATCH_PARENT
        height = WindowManager.LayoutParams.WRAP_CONTENT
        // Not focusable and ignoring outside touches, so the window underneath keeps input and a
        // tap outside does not close the popup.
        isFocusable = false
        isOutsideTouchable = false
        mBinding = ConfirmBtnPopBinding.inflate(
            LayoutInflater.from(
                context
            )
        )
        contentView = mBinding.root
        mBinding.tvConfirm.setOnClickListener {
            onBasicInterface.onSuccess()
        }
    }
}

/*
 * Lets the user set a prescription template name, starting from a given value. The field is
 * prefilled with that value, focused and given the soft keyboard on construction. Confirm passes
 * the non-empty text to onBasicInterface.onSuccess and dismisses, while close dismisses without
 * calling back. onStart centres the window at 80% of screen width.
 */
package com.zenrilix.doctorapp.prescribe.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.Display
import android.view.Gravity
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenrilix.common.api.OnBasicInterface
import com.zenrilix.common.dialog.BaseDialog
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.databinding.DialogSetPreNameBinding

class SettingPreNamDialog(
    context: Context,
    name: String,
    onBasicInterface: OnBasicInterface
) : BaseDialog<DialogSetPreNameBinding>(context, R.style.Base1Dialog, onBasicInterface) {

    /**
     * Prefilling means confirming without edits returns the passed name unchanged.
     */
    init {
        mBinding.etName.setText(name)
        mBinding.etName.requestFocus()
        KeyboardUtils.showSoftInput(mBinding.etName)
    }

    override fun initData() {
        super.initData()
        mBinding.ivClose.setOnClickListener {
            dismiss()
        }
        mBinding.tvConfirm.setOnClickListener {
            // TextUtils.isEmpty only checks for zero length, so text made only of spaces passes
            // this check and is returned.
            if (TextUtils.isEmpty(mBinding.etName.text.toString())) {
                ToastUtils.showShort("请输入处方模板名称")
                return@setOnClickListener
            }
            // The callback receives the raw String, and dismiss runs only after it returns.
            onBasicInterface.onSuccess(mBinding.etName.text.toString())
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        val window = window!!
        window.setGravity(Gravity.CENTER)
        window.setWindowAnimations(R.style.dialog_centre)
        val d: Display = window.windowManager.defaultDisplay // 获取屏幕宽、高用
        val displayMetrics = DisplayMetrics()
        d.getMetrics(displayMetrics)
        val width = displayMetrics.widthPixels
        // Multiplying before dividing keeps integer precision, for example 1080 px gives 864 px;
        // the height stays whatever the window attributes already hold.
        window.setLayout(width * 80 / 100, window.attributes.height)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

}

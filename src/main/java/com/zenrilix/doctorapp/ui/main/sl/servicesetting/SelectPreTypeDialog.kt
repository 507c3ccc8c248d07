/*
 * Shows a bottom sheet for picking the default prescription type and returns it as an Int through
 * the OnBasicInterface callback when OK is pressed.
 */
package com.zenrilix.doctorapp.ui.main.sl.servicesetting

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.Window
import android.widget.RadioButton
import com.zenrilix.common.api.OnBasicInterface
import com.zenrilix.common.dialog.BaseDialog
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.databinding.DialogSelectPreTypeBinding

/**
 * 默认处方类型选择
 */
class SelectPreTypeDialog(context: Context, title: String, obi: OnBasicInterface): BaseDialog<DialogSelectPreTypeBinding>(context, R.style.BaseDialog, obi) {
    companion object {
        const val PreType = "默认处方类型"
    }
    private var mTitle = ""
    /**
     * 1 stands for 西药处方 and 2 for 中药处方; it starts at 1, so pressing OK without touching the group
     * reports 1.
     */
    private var type = 1
    init {
        mBinding.tvTitle.text = title
        mTitle = title
    }

    override fun initViews() {
        super.initViews()
        mBinding.rgType.setOnCheckedChangeListener { _, i ->
            val radioButton: RadioButton = findViewById(i)
            val text = radioButton.text.toString()
            // Matched on the button label; a label that matches neither string keeps the last
            // type.
            if (text == "西药处方") {
                type = 1
            } else if (text == "中药处方") {
                type = 2
            }
        }

        mBinding.tvOK.setOnClickListener {
            dismiss()
            // Only a dialog opened with the PreType title reports a result; with any other title
            // OK just closes it.
            if (mTitle == PreType) {
                onBasicInterface.onSuccess(type)
            }
        }
    }

    override fun initData() {
        super.initData()

    }

    override fun onStart() {
        super.onStart()
        // Same bottom-anchored, full-width, transparent window setup as the other setting dialogs
        // in this package.
        val window: Window = window!!
        window.setGravity(Gravity.BOTTOM)
        window.setWindowAnimations(R.style.dialog_centre)
        val d = DisplayMetrics()

        window.getWindowManager().getDefaultDisplay().getMetrics(d)
        window.setLayout(d.widthPixels * 100 / 100, window.getAttributes().height)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}

/*
 * Small centred input dialog for one text value. busId 0 sets it up for a broadcast title, 1 for a
 * host name, and any other value keeps the layout's default texts. Confirm passes non-empty text
 * to the callback handed to BaseDialog and closes; empty text shows a prompt matching busId and
 * keeps the dialog open.
 */
package com.zenrilix.doctorapp.ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.Gravity
import com.blankj.utilcode.util.ToastUtils
import com.zenrilix.common.api.OnBasicInterface
import com.zenrilix.common.dialog.BaseDialog
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.databinding.DialogLiveInputTitleBinding

class LiveInputTitleDialog : BaseDialog<DialogLiveInputTitleBinding> {
    private var busId: Int =0
    constructor(context: Context, busId: Int, onBasicInterface: OnBasicInterface) : super(context, R.style.Base1Dialog, onBasicInterface) {
        this.busId = busId
        when(busId){
            0->{
                mBinding.tvTitle.text = "设置直播标题"
                mBinding.etTitle.setHint("请输入标题")

            }
            1->{
                mBinding.tvTitle.text = "设置主播名称"
                mBinding.etTitle.setHint("请输入名称")
            }
            else->{

            }
        }
        mBinding.etTitle.requestFocus()
    }

    override fun initViews() {
        super.initViews()
        mBinding.tvConfirm.setOnClickListener {
            val content = mBinding.etTitle.text.toString()
            // Only a zero-length string is rejected, so whitespace-only input is passed on as it
            // is. For a busId other than 0 or 1, empty input shows no prompt.
            if (content.isNotEmpty()){
                onBasicInterface.onSuccess(content)
                dismiss()
            }else{
                when(busId){
                    0->{
                        ToastUtils.showShort("请输入标题")
                    }
                    1->{
                        ToastUtils.showShort("请输入名称")
                    }
                }
            }

        }

        mBinding.tvCancel.setOnClickListener {
            dismiss()
        }
    }

    override fun initData() {
        super.initData()

    }

    override fun onStart() {
        super.onStart()
        val window = window!!
        window.setGravity(Gravity.CENTER)
        window.setWindowAnimations(R.style.dialog_centre)
        //获取屏幕宽度 设置对话框宽高
        val dm = DisplayMetrics()
        val manager = window.windowManager
        manager.defaultDisplay.getMetrics(dm)
        // Width is 80 percent of the screen by integer math, for example 864 px on a 1080 px
        // display; the height stays as the window attributes give it.
        window.setLayout(dm.widthPixels * 80 / 100, window.attributes.height)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}

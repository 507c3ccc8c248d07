/*
 * Shows a centred confirm dialog with caller-supplied text and button labels, and reports the
 * user's choice through an OnCloseInterface. init stores the arguments, initViews binds them and
 * wires the buttons, and onStart narrows the window to 90% of its width.
 */
package com.zenrilix.common.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.Gravity
import com.zenrilix.common.R
import com.zenrilix.common.api.OnCloseInterface
import com.zenrilix.common.databinding.DialogSaveTipBinding

/**
 * description :暂存提示框
 */
class SaveTipDialog(
    context: Context, leftText: String, rightText: String, content: String,
    closeInterface: OnCloseInterface
) :
    BaseDialog<DialogSaveTipBinding>(context, R.style.BaseDialog) {

    private var leftText: String = ""
    private var rightText: String = ""

    private var content: String = ""

    /**
     * init always fills this with the non-null constructor argument, which the click listeners
     * then dereference.
     */
    private var closeInterface: OnCloseInterface? = null

    init {
        this.leftText = leftText
        this.rightText = rightText
        this.content = content
        this.closeInterface = closeInterface
    }


    override fun initViews() {
        super.initViews()
        mBinding.apply {
            tvNo.text = leftText
            tvOk.text = rightText
            tvContent.text = content
            // The left button reports false via onClose and the right button reports true via
            // onSuccess; each calls back before dismissing.
            tvNo.setOnClickListener {
                closeInterface!!.onClose(false)
                dismiss()
            }
            tvOk.setOnClickListener {
                closeInterface!!.onSuccess(true)
                dismiss()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        val window = window!!
        window.setGravity(Gravity.CENTER_VERTICAL)
        window.setWindowAnimations(R.style.dialog_centre)
        val dm = DisplayMetrics()
        //获取当前Activity界面的宽度
        window.windowManager.defaultDisplay.getMetrics(dm)
        // Integer division comes first, so a width of 1080 gives 10 and then 900; the height is
        // unchanged.
        window.setLayout(window.attributes.width / 100 * 90, window.attributes.height)
        // Color.TRANSPARENT is fully transparent, so the layout's own background shows instead of
        // the default window frame.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

}

/*
 * Centered confirmation dialog for letting a patient talk with the doctor for free. The text
 * passed in picks the action. The per-consultation wording sends an inquiryFree request built from
 * the EnquiryInfo, while the 24-hour wording only reports success to the caller through
 * BaseDialog's onBasicInterface. The displayed copy goes through InquiryCopyUtil, but the choice
 * is made on the raw text.
 */
package com.zenrilix.doctorapp.ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.Gravity
import com.zenrilix.common.api.OnBasicInterface
import com.zenrilix.common.dialog.BaseDialog
import com.zenrilix.common.dw.PageEventConstants
import com.zenrilix.common.dw.PageEventManager
import com.zenrilix.common.network.BaseObjectObserver
import com.zenrilix.common.network.NetworkScheduler
import com.zenrilix.common.network.RetrofitManager
import com.zenrilix.common.network.entiry.BasicRequest
import com.zenrilix.common.network.entiry.BasicResponse
import com.zenrilix.common.utils.InquiryCopyUtil
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.databinding.DialogSetInquiryFreeBinding

class SetInquiryFreeDialog(
    context: Context,
    text: String,
    enquiryInfo: BasicResponse.EnquiryInfo,
    onBasicInterface: OnBasicInterface
) : BaseDialog<DialogSetInquiryFreeBinding>(context, R.style.BaseDialog, onBasicInterface) {

    private val mEnquiryInfo = enquiryInfo

    private val mText = text

    /**
     * This runs after the BaseDialog constructor, so it relies on mBinding already being set up
     * there.
     */
    init {
        mBinding.tvContent.text = InquiryCopyUtil.replaceForUnregisteredDoctor(text)
    }

    override fun initData() {
        super.initData()
        mBinding.tvSubmit.setOnClickListener {
            // The dialog closes and the event is logged before branching; text that matches
            // neither constant does nothing more.
            dismiss()
            PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_CHAT_WINDOW, "确认设置-患者交流免费")
            when(mText) {
                textContent1 -> {
                    inquiryFree()
                }
                textContent2 -> {
                    onBasicInterface.onSuccess("")
                }
            }
        }

        mBinding.ivClose.setOnClickListener { dismiss() }
    }

    private fun inquiryFree() {
        // type is fixed at 0; toLong throws NumberFormatException if patientId is not numeric.
        val inquiryFree  = BasicRequest.InquiryFree(
            type = 0,
            orderNo = mEnquiryInfo.orderNo,
            patientId = mEnquiryInfo.patientId.toLong()
        )

        RetrofitManager.getInstance().apiDoctor()
            .inquiryFree(inquiryFree)
            .compose(NetworkScheduler.compose())
            .subscribe(object : BaseObjectObserver<BasicResponse.InquiryFree>() {
                // A successful request is reported with an empty string, the same value the
                // 24-hour branch sends, so the caller cannot tell the two apart by the argument.
                override fun onSuccess(t: BasicResponse.InquiryFree) {
                    super.onSuccess(t)
                    dismiss()
                    onBasicInterface.onSuccess("")
                }

                // Failure only runs the base observer's handling; the caller is not notified.
                override fun onFail(code: Int, msg: String) {
                    super.onFail(code, msg)
                }
            })
    }

    override fun onStart() {
        super.onStart()
        window!!.let { window ->
            window.setGravity(Gravity.CENTER)
            window.setWindowAnimations(R.style.dialog_centre)
            val metrics = DisplayMetrics()
            window.windowManager.defaultDisplay.getMetrics(metrics)
            // Width is 80 percent of the screen width, so 720 pixels gives 576.
            window.setLayout(metrics.widthPixels * 80 / 100, window.attributes.height)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    companion object {
        const val textContent1 = "设置后，患者在本次问诊期间，可以免费和您交流沟通"
        const val textContent2 = "设置后24小时内，患者可以免费和您交流沟通"
    }
}

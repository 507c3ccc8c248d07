/*
 * Confirms a refund of the consultation fee for one enquiry and sends the refund request. The
 * constructor shows the amount paid. The submit button closes the dialog and then posts the
 * request. Success is reported through the OnBasicInterface passed in, while a failure only shows
 * a toast. The free checkbox decides whether an order status is sent, and onStart sizes the
 * window.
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
import com.zenrilix.common.network.BaseObjectObserver
import com.zenrilix.common.network.NetworkScheduler
import com.zenrilix.common.network.RetrofitManager
import com.zenrilix.common.network.entiry.BasicRequest
import com.zenrilix.common.network.entiry.BasicResponse
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.databinding.DialogConsultationFeeRefundBinding
import java.text.DecimalFormat

/**
 * 问诊费退款
 */
class ConsultationFeeRefundDialog(context: Context, enquiryInfo: BasicResponse.EnquiryInfo, onBasicInterface: OnBasicInterface) : BaseDialog<DialogConsultationFeeRefundBinding>(context, R.style.BaseDialog, onBasicInterface) {

    /**
     * Kept from the constructor so that refundFee can read orderNo and patientId after the dialog
     * is closed.
     */
    private val mEnquiryInfo: BasicResponse.EnquiryInfo

    init {
        // DecimalFormat("0") drops the fraction using half-even rounding, so an actualPrice of
        // 29.6 shows as "30元". This runs in init, after the BaseDialog constructor, and relies on
        // mBinding being ready by then.
        mBinding.tvAmount.text =
            DecimalFormat("0").format(enquiryInfo.actualPrice) + "元"
        mEnquiryInfo = enquiryInfo
    }

    override fun initData() {
        super.initData()
        mBinding.tvSubmit.setOnClickListener {
            // Dismissing first means the network call and its callbacks run after the dialog is
            // gone; the checkbox state is still read from mBinding.
            dismiss()
            refundFee()
        }
        mBinding.ivClose.setOnClickListener { dismiss() }
    }

    /**
     * 退还问诊费，勾选免费时订单状态传0
     */
    private fun refundFee() {
        // The default request leaves orderStatus null. Both requests call toLong on patientId,
        // which throws NumberFormatException if the id is not numeric.
        val refundFee: BasicRequest.RefundFee = BasicRequest.RefundFee(
            orderStatus = null,
            orderNo = mEnquiryInfo.orderNo,
            patientId = mEnquiryInfo.patientId.toLong())
        // When the free box is checked, the same order is sent with orderStatus 0 instead.
        val chosenRefundFee: BasicRequest.RefundFee =
            if (mBinding.cbSetFree.isChecked) {
                BasicRequest.RefundFee(
                    orderStatus = 0,
                    orderNo = mEnquiryInfo.orderNo,
                    patientId = mEnquiryInfo.patientId.toLong()
                )
            } else refundFee

        RetrofitManager.getInstance().apiDoctor().refundFee(chosenRefundFee)
            .compose(NetworkScheduler.compose())
            .subscribe(object : BaseObjectObserver<BasicResponse.RefundFee>() {
                override fun onSuccess(t: BasicResponse.RefundFee) {
                    super.onSuccess(t)
                    // The caller learns only that the refund succeeded; the response body t is not
                    // passed on.
                    onBasicInterface.onSuccess("")
                }

                override fun onFail(code: Int, msg: String) {
                    super.onFail(code, msg)
                    // The toast joins code and message with a comma, so code 500 with message busy
                    // shows "500,busy".
                    ToastUtils.showShort(code.toString() + "," + msg)
                }
            })
    }

    /**
     * 调整咨询费
     */
    private fun adjustPrice() {
        val patientIdList: MutableList<String> = ArrayList<String>()
        patientIdList.add(mEnquiryInfo.patientId)
        val adjustInquiryFee = BasicRequest.AdjustInquiryFee(
            reason = 0,
            price = 0,
            patientIdList = patientIdList,
            automaticRefund = true
        )
        RetrofitManager.getInstance().apiDoctor().adjustInquiryFee(adjustInquiryFee)
            .compose(NetworkScheduler.compose())
            .subscribe(object : BaseObjectObserver<String>() {
                override fun onFail(code: Int, msg: String) {
                    super.onFail(code, msg)
                    ToastUtils.showShort(code.toString() + "," + msg)
                }
            })

    }

    override fun onStart() {
        super.onStart()
        val window = window //得到当前的窗体
        window!!.setGravity(Gravity.CENTER) //设置窗体位置为居中
        window.setWindowAnimations(R.style.dialog_centre) //窗体动画
        val dm = DisplayMetrics()
        window.windowManager.defaultDisplay.getMetrics(dm)
        // Width is 85% of the display, so 1080 pixels gives 1080*85/100 = 918.
        window.setLayout(
            dm.widthPixels * 85 / 100,
            window.attributes.height) //宽度设置为屏幕宽度的85%，高度由预布局自动设置
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) //透明背景
    }
}

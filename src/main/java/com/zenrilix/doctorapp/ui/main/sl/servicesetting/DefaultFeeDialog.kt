/*
 * Shows a bottom dialog of preset fee amounts titled by the caller. Choosing a radio maps its
 * label text to mFee. "自定义" closes at once and passes the label to the callback. On OK, the
 * default-fee title sends the price to the server and reports the server's registrationFee, while
 * the other three titles pass mFee straight to the callback.
 */
package com.zenrilix.doctorapp.ui.main.sl.servicesetting

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.Gravity
import android.widget.RadioButton
import com.blankj.utilcode.util.ToastUtils
import com.zenrilix.common.api.OnBasicInterface
import com.zenrilix.common.dialog.BaseDialog
import com.zenrilix.common.log.LogCUtils
import com.zenrilix.common.network.BaseObjectObserver
import com.zenrilix.common.network.NetworkScheduler
import com.zenrilix.common.network.RetrofitManager
import com.zenrilix.common.network.entiry.BasicRequest
import com.zenrilix.common.network.entiry.BasicResponse
import com.zenrilix.common.storage.DoctorDao
import com.zenrilix.common.utils.InquiryCopyUtil
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.common.util.LoginUtils
import com.zenrilix.doctorapp.databinding.DialogDefaultInquiryFeeBinding

/**
 * 默认费用Dialog
 */
class DefaultFeeDialog(context: Context, title: String, obi: OnBasicInterface) : BaseDialog<DialogDefaultInquiryFeeBinding>(context, R.style.BaseDialog,obi) {
    /**
     * -1 means nothing picked; OK tests > -1, so "免费" (0) still counts as a choice.
     */
    private var mFee = -1
    /**
     * Keeps the raw title because the shown text may be rewritten by replaceForUnregisteredDoctor;
     * OK compares this value with the title constants.
     */
    private var mTitle = ""
    init {
        mBinding.tvTitle.text  = InquiryCopyUtil.replaceForUnregisteredDoctor(title)
        mTitle = title
    }
    companion object {
        const val TAG = "DefaultFeeDialog"

        const val DeFaultTitle = "默认问诊费用"// 用于判断是哪个Dialog
        const val ServerFeeTitle = "医事服务费"// 用于判断是哪个Dialog
        const val ConsultationFeeTitle = "咨询费"// 用于判断是哪个Dialog
        const val DiagnosisFeeTitle = "诊金"// 用于判断是哪个Dialog
    }

    override fun initViews() {
        super.initViews()
        DoctorDao.getDoctorClinicData()
        mBinding.rgFee.setOnCheckedChangeListener { group, checkedId ->
            // 查询被选中的RadioButton
            val radioButton = findViewById<RadioButton>(checkedId)
            // The fee comes from the visible label text, so renaming a label in the layout breaks
            // the mapping; an unmatched label leaves mFee unchanged.
            val label = radioButton.text.toString()
            when(label){
                "10元"-> mFee = 10
                "20元"-> mFee = 20
                "30元"-> mFee = 30
                "40元"-> mFee = 40
                "50元"-> mFee = 50
                "免费"-> mFee = 0
                "自定义"-> {
                    // Closes without OK and hands the label String, not an Int, to the callback,
                    // so the receiver must tell the two types apart.
                    dismiss()
                    onBasicInterface.onSuccess(label)
                }
            }
        }
        mBinding.tvOK.setOnClickListener {
            // With no fee picked or an unlisted title, OK only dismisses.
            if ( mFee > -1){
                when(mTitle){
                    // The callback gets the server's registrationFee later, asynchronously, not
                    // mFee.
                    DeFaultTitle-> adjustment(mFee)
                    ServerFeeTitle-> onBasicInterface.onSuccess(mFee)
                    ConsultationFeeTitle-> onBasicInterface.onSuccess(mFee)
                    DiagnosisFeeTitle-> onBasicInterface.onSuccess(mFee)
                }
            }
            // Runs right away, before any request started by adjustment returns.
            dismiss()
        }

    }

    private fun adjustment(price: Int) {
        RetrofitManager.getInstance().apiDoctor().adjustDefaultServicePrice(
            BasicRequest.InquiryAdjustPrice(
                price
            )
        )
            .compose(NetworkScheduler.compose())
            .subscribe(object : BaseObjectObserver<BasicResponse.InquiryAdjustPrice>() {
                override fun onSuccess(data: BasicResponse.InquiryAdjustPrice) {
                    super.onSuccess(data)
                    LogCUtils.d("onSuccess")
                    onBasicInterface.onSuccess(data.registrationFee)
                }

                override fun onFail(code: Int, msg: String) {
                    super.onFail(code, msg)
                    LogCUtils.d("onFail")
                    // A logged-out-elsewhere code logs the user out instead of showing the
                    // message.
                    if (code == BaseObjectObserver.CODE_LOGGED_OUT_ELSEWHERE ){
                        LoginUtils.logOut(context)
                    }else{
                        ToastUtils.showShort(msg)
                    }
                }

            })
    }

    override fun initData() {
        super.initData()
    }

    override fun onStart() {
        super.onStart()
        // Window settings are applied each time the dialog starts.
        val dialogWindow = window
        //底部显示
        dialogWindow!!.setGravity(Gravity.BOTTOM)
        //设置Dialog的动画显示
        dialogWindow.setWindowAnimations(R.style.dialog_centre)
        val dm = DisplayMetrics()
        val m = dialogWindow.windowManager
        m.defaultDisplay.getMetrics(dm)
        //宽高属性的设置
        dialogWindow.setLayout(dm.widthPixels * 100 /100, dialogWindow.attributes.height)
        dialogWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

}

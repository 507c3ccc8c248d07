/*
 * A centered input dialog collects a whole number, either a fee in yuan or a call length in
 * minutes, and hands it back through the OnBasicInterface callback. The raw title passed in sets
 * the unit label, the input limits and what the confirm button does. For DeFaultTitle the value is
 * first sent to the server by adjustment, and the callback gets the returned registrationFee. For
 * the other known titles the typed value goes straight to the callback. A text watcher clears
 * out-of-range entries as they are typed, and onStart sizes the window once it is shown.
 */
package com.zenrilix.doctorapp.ui.main.sl.servicesetting

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.Gravity
import com.blankj.utilcode.util.KeyboardUtils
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
import com.zenrilix.doctorapp.databinding.DialogInputInquiryFeeBinding

class InputDefaultNumDialog(
    context: Context,
    title: String,
    onBasicInterface: OnBasicInterface
) : BaseDialog<DialogInputInquiryFeeBinding>(
    context,
    R.style.Base1Dialog,
    onBasicInterface
) {

    /**
     * The raw title is kept for the when branches, because the text shown in tvTitle may have been
     * rewritten by replaceForUnregisteredDoctor.
     */
    private var mTitle : String =""

    /**
     * These strings are both display titles and mode keys, so a caller must pass one of them
     * exactly to get its branch.
     */
    companion object {
        const val TAG = "DefaultFeeDialog"
        const val DeFaultTitle = "默认图文问诊费设置"
        const val ConsultationFeeTitle = "咨询费设置"
        const val DiagnosisFeeTitle = "诊金设置"
        const val ServerFeeTitle = "医事服务费"
        const val ServiceTimeTitle = "单次电话服务时长"
        const val DeFaultTelephoneFee = "默认电话问诊费用"
        const val VideoFeeTitle = "默认视频问诊费用"
    }

    init {
        mBinding.tvTitle.text = InquiryCopyUtil.replaceForUnregisteredDoctor(title)
        mTitle = title

        // Only ServiceTimeTitle shows minutes; every other title, including unknown ones, shows
        // yuan.
        if (title == ServiceTimeTitle){
            mBinding.tvUnit.text = "分钟"
        }else{
            mBinding.tvUnit.text = "元"
        }
    }

    override fun initData() {
        super.initData()
        DoctorDao.getDoctorClinicData()
        mBinding.etFee.requestFocus()
        mBinding.etFee.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                try {
                    // Empty or non-numeric text throws and is caught. So the empty text left by
                    // the setText("") calls below re-enters this watcher and just returns.
                    val parseInt = s.toString().toInt()
                    // For example, 1001 clears the whole field rather than being cut back to 1000,
                    // while 1000 itself is kept.
                    if (parseInt > 1000) {
                        mBinding.etFee.setText("")
                        //让光标在最后面
                        mBinding.etFee.setSelection(mBinding.etFee.text.length)
                        ToastUtils.showShort("最高可设置1000元")
                    }
                    when(mTitle){
                        // Only the telephone and video titles reject 0; the other titles accept
                        // it.
                        DeFaultTelephoneFee, VideoFeeTitle -> {
                            //电话和视频问诊费需输入1-1000元之间的金额
                            if (parseInt == 0) {
                                mBinding.etFee.setText("")
                                //让光标在最后面
                                mBinding.etFee.setSelection(mBinding.etFee.text.length)
                                ToastUtils.showShort("输入范围 1-1000元")
                            }
                        }
                        else ->{

                        }
                    }

                }catch (e: NumberFormatException){
                }
            }
        })
        mBinding.tvOK.setOnClickListener {
            val s = mBinding.etFee.text.toString()
            // Empty input does nothing, and the dialog stays open.
            if (s.isNotEmpty()){
                try {
                    when(mTitle){
                        // The dialog dismisses before the request finishes, so the callback fires
                        // later, and only if the request succeeds.
                        DeFaultTitle -> {
                            adjustment(s.toInt())
                        }
                        ConsultationFeeTitle,DiagnosisFeeTitle,ServerFeeTitle,ServiceTimeTitle -> {
                            onBasicInterface.onSuccess(s.toInt())
                        }
                        VideoFeeTitle, DeFaultTelephoneFee ->{
                            // Returning here skips the dismiss, so the user can correct the value.
                            if (s.toInt() == 0){
                                ToastUtils.showShort("输入范围 1-1000元")
                                return@setOnClickListener
                            }
                            onBasicInterface.onSuccess(s.toInt())
                        }
                    }

                    // This step is also reached for a title that matches no branch, so such a
                    // dialog closes without calling back. A caught exception skips it and leaves
                    // the dialog open.
                    KeyboardUtils.hideSoftInput(mBinding.etFee)
                    dismiss()
                }catch (e : Exception){
                }
            }
        }
    }


    /**
     * The callback receives the server's registrationFee, not the typed price.
     */
    private fun adjustment(price : Int){
        RetrofitManager.getInstance().apiDoctor().adjustDefaultServicePrice(
            BasicRequest.InquiryAdjustPrice(
                registrationFee = price
            )
        ).compose(NetworkScheduler.compose())
            .subscribe(object :BaseObjectObserver<BasicResponse.InquiryAdjustPrice>(){
                override fun onSuccess(data: BasicResponse.InquiryAdjustPrice) {
                    super.onSuccess(data)
                    LogCUtils.d("onSuccess")
                    onBasicInterface.onSuccess(data.registrationFee)
                }

                override fun onFail(code: Int, msg: String) {
                    super.onFail(code, msg)
                    LogCUtils.d("onFail")
                    // A logged-out-elsewhere code logs the user out instead of showing the server
                    // message.
                    if (code == BaseObjectObserver.CODE_LOGGED_OUT_ELSEWHERE){
                        LoginUtils.logOut(context)
                    }else{
                        ToastUtils.showShort(msg)
                    }
                }
            })
    }

    override fun onStart() {
        super.onStart()
        val window = this.window!!
        window.setGravity(Gravity.CENTER)
        window.setWindowAnimations(R.style.dialog_centre)
        val metrics = DisplayMetrics()
        val manager = window.windowManager
        manager.defaultDisplay.getMetrics(metrics)
        //宽度为屏幕宽度的80%
        window.setLayout(metrics.widthPixels * 80 / 100, window.attributes.height)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}

/*
 * Shows a centred dialog where a fee of up to 1000 yuan is entered, and the title string picks
 * both the heading and what confirm does. The title is kept in mTitle and compared against the
 * companion constants. The default text-consultation title sends the price to the server through
 * adjustment and reports the fee the server returns. The phone, video, service and diagnosis
 * titles hand the typed integer straight to onBasicInterface. A text watcher clears out-of-range
 * input as it is typed, and the OK handler repeats the zero check for phone and video before
 * dismissing.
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
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.common.util.LoginUtils
import com.zenrilix.doctorapp.databinding.DialogInputInquiryFeeBinding

/**
 * @name InputDefaultInFeeDialog
 * @des 输入默认收费价格
 */
class InputDefaultInFeeDialog constructor(
    context: Context,
    title: String, onBasicInterface: OnBasicInterface
) : BaseDialog<DialogInputInquiryFeeBinding>(context, R.style.Base1Dialog, onBasicInterface) {

    /**
     * These titles also act as mode keys: the confirm handler compares mTitle against these exact
     * strings, so any other title gives an OK button that only hides the keyboard and dismisses.
     */
    companion object {
        const val TAG = "DefaultFeeDialog"
        const val DeFaultTitle = "默认图文问诊费设置"
        const val ServerFeeTitle = "医事服务费"
        const val DiagnosisFeeTitle = "诊金设置"
        const val VideoFeeTitle = "默认视频问诊费用"
        const val DeFaultTelephoneFee = "默认电话问诊费用"
    }

    private var mTitle = ""

    init {
        mBinding.tvTitle.text = title
        this.mTitle = title
    }

    override fun initData() {
        super.initData()

        DoctorDao.getDoctorClinicData()

        mBinding.etFee.requestFocus()
        mBinding.etFee.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            // Clearing the field runs this callback again with empty text. Its toInt then throws
            // NumberFormatException, which is swallowed, so the reset does not loop; for example,
            // typing 1001 clears the field once and shows the cap toast.
            override fun afterTextChanged(s: Editable) {
                try {
                    val i = s.toString().toInt()
                    if (i > 1000) {
                        mBinding.etFee.setText("")
                        mBinding.etFee.setSelection(mBinding.etFee.text.length)
                        ToastUtils.showShort("最高可设置1000元")
                    }
                    // Phone and video fees must be at least 1, while the other titles accept 0.
                    if (mTitle == DeFaultTelephoneFee || mTitle == VideoFeeTitle) {
                        if (i == 0) {
                            mBinding.etFee.setText("")
                            mBinding.etFee.setSelection(mBinding.etFee.text.length)
                            ToastUtils.showShort("输入范围 1-1000元")
                        }
                    }
                } catch (_: NumberFormatException) {

                }
            }

        })
        mBinding.tvOK.setOnClickListener {
            val string = mBinding.etFee.text.toString()
            if (string.isNotEmpty()) {
                // A number too large for Int makes toInt throw, and the catch below then leaves
                // the dialog open with no message.
                try {
                    when (mTitle) {
                        // The dialog dismisses right after the request is issued, and the caller
                        // hears back later through adjustment's observer.
                        DeFaultTitle -> {
                            adjustment(string.toInt())
                        }
                        DeFaultTelephoneFee, VideoFeeTitle -> {
                            if (string.toInt() == 0) {
                                ToastUtils.showShort("输入范围 1-1000元")
                                // Returning here skips the dismiss, so the dialog stays open for
                                // another entry.
                                return@setOnClickListener
                            }
                            onBasicInterface.onSuccess(string.toInt())
                        }
                        ServerFeeTitle, DiagnosisFeeTitle -> {
                            onBasicInterface.onSuccess(string.toInt())
                        }
                    }
                    KeyboardUtils.hideSoftInput(mBinding.etFee)
                    dismiss()
                } catch (e: Exception) {
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        val window = window!!

        window.setGravity(Gravity.CENTER)
        window.setWindowAnimations(R.style.dialog_centre)
        // The width becomes 80 percent of the screen, for example 864 px on a 1080 px screen,
        // while the height keeps the window's current layout value.
        val d = DisplayMetrics()
        window.windowManager.defaultDisplay.getMetrics(d) // 获取屏幕尺寸
        // 宽度设置为屏幕的0.8
        window.setLayout(d.widthPixels * 80 / 100, window.attributes.height)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Posts the entered price. On success it reports data.registrationFee rather than the typed
     * price; on failure it logs the user out for the logged-out-elsewhere code and otherwise shows
     * the server message.
     */
    private fun adjustment(price: Int) {
        RetrofitManager.getInstance()
            .apiDoctor()
            .adjustDefaultServicePrice(BasicRequest.InquiryAdjustPrice(price))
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
                    if (code == BaseObjectObserver.CODE_LOGGED_OUT_ELSEWHERE) {
                        LoginUtils.logOut(context)
                    } else {
                        ToastUtils.showShort(msg)
                    }
                }
            })
    }
}

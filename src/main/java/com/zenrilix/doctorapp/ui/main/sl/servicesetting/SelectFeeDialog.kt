/*
 * Shows a bottom sheet that switches one service between charged and free, and saves the change to
 * the server. The constructor checks the radio button that matches the starting state and keeps a
 * copy of that state. The radio group listener then updates isFee, but refuses the charged choice
 * when the clinic's registration fee is zero or less. Pressing OK closes the dialog and, only if
 * isFee differs from the starting state, sends a DoctorServiceSetting whose field is picked by the
 * title, then reports the chosen label through the OnBasicInterface callback.
 */
package com.zenrilix.doctorapp.ui.main.sl.servicesetting

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.Window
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
import com.zenrilix.common.utils.InquiryCopyUtil
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.common.util.LoginUtils
import com.zenrilix.doctorapp.databinding.DialogSelectFeeBinding

/**
 * 服务收费/免费设置
 */
class SelectFeeDialog(context: Context, title: String, mFee: Boolean,
                      private var mClinicDetail: BasicResponse.ClinicDetail, obi: OnBasicInterface): BaseDialog<DialogSelectFeeBinding>(context, R.style.BaseDialog, obi) {
    companion object {
        const val TAG = "DefaultFeeDialog"
    }
    private var mTitle = ""
    /**
     * Holds the current choice; only the radio group listener changes it, and it is read both when
     * saving and when reporting the result.
     */
    private var isFee: Boolean = false
    private var isFeePrimitive: Boolean = false//收费设置的初始状态
    init {
        mBinding.tvTitle.text = InquiryCopyUtil.replaceForUnregisteredDoctor(title)
        isFee = mFee
        isFeePrimitive = mFee
        mTitle = title
        // rb1 is checked unless the starting state is charged, in which case rb2 is checked
        // instead; the title is stored as given, while the text shown goes through
        // InquiryCopyUtil.
        mBinding.rb1.isChecked = true
        mBinding.rb2.isChecked = false
        if (mFee) {
            mBinding.rb1.isChecked = false
            mBinding.rb2.isChecked = true
        }
    }

    override fun initViews() {
        super.initViews()
        mBinding.rgFee.setOnCheckedChangeListener { radioGroup, i ->
            val radioButton: RadioButton = findViewById(i)
            // The choice is decided by the button's label text, so a label that matches neither
            // string leaves isFee untouched.
            val text = radioButton.text.toString()
            if (text == "免费") {
                isFee = false
            } else if (text == "收费") {
                // The guard applies only when a registration fee is present; an empty value lets
                // the charged choice through. A fee of "0" or below shows the toast and moves the
                // check back to rb1, which fires this listener again for rb1, so isFee is never
                // set to true here.
                if (!TextUtils.isEmpty(mClinicDetail.registrationFee)) {
                    val registrationFee = mClinicDetail.registrationFee.toInt()
                    if (registrationFee <= 0) {
                        ToastUtils.showShort(InquiryCopyUtil.doctorText("您已设置图文问诊费为免费，此项服务不能设置为收费","您已设置图文咨询费为免费，此项服务不能设置为收费"))
                        mBinding.rb1.isChecked = true
                        radioButton.isChecked = false
                        return@setOnCheckedChangeListener
                    }
                }
                isFee = true
            }
        }

        mBinding.tvOK.setOnClickListener {
            // The dialog is closed before saving, so the network result reaches the caller only
            // through the callback; when the choice equals the starting state nothing is sent at
            // all.
            dismiss()
            if (isFeePrimitive != isFee) {
                saveServiceSetting()
            }
        }
    }

    private fun saveServiceSetting() {

        val serviceSetting = BasicRequest.DoctorServiceSetting()
        // With an empty title nothing is sent. Each known title sets its own flag from isFee and
        // copies the other flag from mClinicDetail, so the request carries both; e.g. for 新患者问诊
        // with isFee true, newPtInquiryFee is true and medicalRenewalFee keeps the clinic's value.
        // Any other title assigns neither field.
        if (TextUtils.isEmpty(mTitle)) {
            return
        }
        if (mTitle == "购药续方服务") {
            serviceSetting.medicalRenewalFee = isFee
            serviceSetting.newPtInquiryFee = mClinicDetail.newPtInquiryFee
        } else if (mTitle == "新患者问诊") {
            serviceSetting.medicalRenewalFee = mClinicDetail.medicalRenewalFee
            serviceSetting.newPtInquiryFee = isFee
        }

        RetrofitManager.getInstance().apiDoctor().saveServiceSetting(serviceSetting)
            .compose(NetworkScheduler.compose())
            .subscribe(object : BaseObjectObserver<String>() {
                override fun onSuccess(data: String) {
                    super.onSuccess(data)
                    // The callback receives the label matching the saved state rather than the
                    // boolean itself.
                    if (isFee) {
                        onBasicInterface.onSuccess("收费")
                    } else {
                        onBasicInterface.onSuccess("免费")
                    }
                }

                override fun onFail(code: Int, msg: String) {
                    super.onFail(code, msg)
                    LogCUtils.d("onFail")
                    // A logged-out-elsewhere code logs the user out; any other failure shows the
                    // server's message as a toast.
                    if (code == BaseObjectObserver.CODE_LOGGED_OUT_ELSEWHERE) {
                        LoginUtils.logOut(context)
                    } else {
                        ToastUtils.showShort(msg)
                    }
                }
            })

    }

    override fun onStart() {
        super.onStart()
        // Anchors the window at the bottom at full display width (widthPixels * 100 / 100, e.g.
        // 1080 stays 1080), keeps the current height, and uses a transparent background.
        val window: Window = window!!
        window.setGravity(Gravity.BOTTOM)
        window.setWindowAnimations(R.style.dialog_centre)
        val d = DisplayMetrics()

        window.getWindowManager().getDefaultDisplay().getMetrics(d)
        window.setLayout(d.widthPixels * 100 / 100, window.getAttributes().height)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}

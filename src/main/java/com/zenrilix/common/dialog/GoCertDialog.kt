/*
 * Prompt that sends the user to the doctor-certification flow matching the DoctorCertSateEnum it
 * was built with. It uses BaseDialog's two-argument constructor, so onBasicInterface is never set
 * and must not be read here. Routing happens in initViews, after doctorCertSateEnum has been
 * assigned.
 */
package com.zenrilix.common.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.Gravity
import com.alibaba.android.arouter.launcher.ARouter
import com.zenrilix.common.R
import com.zenrilix.common.databinding.DialogGoCertBinding
import com.zenrilix.common.network.entiry.doctor.DoctorCertSateEnum

/**
 * 跳转到医生认证
 */
class GoCertDialog(context: Context,
    private var doctorCertSateEnum: DoctorCertSateEnum
) : BaseDialog<DialogGoCertBinding>(context, R.style.BaseDialog) {

    override fun initData() {
        super.initData()

    }

    override fun initViews() {
        super.initViews()
        mBinding.ivClose.setOnClickListener {
            this.dismiss()
        }
        mBinding.btGoCert.setOnClickListener {
            // CERT_INIT opens the info-input route; CERT_WAIT, CERT_NO_PASS and CERT_IN all open
            // the certification route; any other state navigates nowhere, and the dialog closes in
            // every case.
            when(doctorCertSateEnum){
                DoctorCertSateEnum.CERT_INIT->{
                    ARouter.getInstance().build("/user/activity/InputInfo").navigation()
                }
                DoctorCertSateEnum.CERT_WAIT->{
                    ARouter.getInstance().build("/user/activity/doctorCert").navigation()
                }
                DoctorCertSateEnum.CERT_NO_PASS->{
                    ARouter.getInstance().build("/user/activity/doctorCert").navigation()
                }
                DoctorCertSateEnum.CERT_IN->{
                    ARouter.getInstance().build("/user/activity/doctorCert").navigation()
                }
                else->{

                }
            }
            this.dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        val dialogWindow = this.window!!
        dialogWindow.setGravity(Gravity.CENTER_VERTICAL)
        dialogWindow.setWindowAnimations(R.style.dialog_centre)
        val dm = DisplayMetrics()
        dialogWindow.windowManager.defaultDisplay.getMetrics(dm)
        // Derived from the window's current width with division first, so a 1080 px width yields
        // 800 px.
        dialogWindow.setLayout(dialogWindow.attributes.width / 100 * 80, dialogWindow.attributes.height)
        dialogWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}

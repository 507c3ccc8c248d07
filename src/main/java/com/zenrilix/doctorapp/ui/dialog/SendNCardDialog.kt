/*
 * Centered dialog that offers to send the nurse card for one patient and doctor pair. initViews
 * loads the nurse avatar from the nurse info stored on the application, then wires the close and
 * send buttons. Sending calls the doctor API through the shared network scheduler, and the dialog
 * closes only on success, after notifying the optional callback.
 */
package com.zenrilix.doctorapp.ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.Gravity
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.zenrilix.common.api.OnBasicInterface
import com.zenrilix.common.dialog.BaseDialog
import com.zenrilix.common.network.BaseObjectObserver
import com.zenrilix.common.network.NetworkScheduler
import com.zenrilix.common.network.RetrofitManager
import com.zenrilix.doctorapp.MyApplication
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.databinding.DialogSendNcardBinding

class SendNCardDialog(
    context: Context,
    private val patientId: String,
    private val doctorId: String,
    private val onNurseCardSent: OnBasicInterface? = null
) : BaseDialog<DialogSendNcardBinding>(context, R.style.BaseDialog) {

    override fun initViews() {
        super.initViews()
        try {
            val nurseInfo = MyApplication.getInstance().getNurseInfo()
            // When nurse info or its data is null nothing is loaded, so ivHead keeps whatever the
            // layout gives it; Glide's error drawable covers a failed URL load.
            if (nurseInfo != null) {
                if (nurseInfo.data != null) {
                    Glide.with(context)
                        .load(nurseInfo.data.nurseAvatarUrl)
                        .error(R.drawable.icon_nurse)
                        .into(mBinding.ivHead)
                }
            }
        } catch (e: Exception) {
            Glide.with(context)
                .load(R.drawable.icon_nurse)
                .into(mBinding.ivHead)
        }

        mBinding.tvClose.setOnClickListener {
            dismiss()
        }

        mBinding.tvSend.setOnClickListener {
            RetrofitManager.getInstance().apiDoctor()
                .sendNurseCard(patientId, doctorId)
                .compose(NetworkScheduler.compose())
                .subscribe(object : BaseObjectObserver<Boolean>() {
                    override fun onSuccess(data: Boolean) {
                        super.onSuccess(data)
                        LogUtils.d("data=$data")
                        onNurseCardSent?.onSuccess()
                        dismiss()
                    }

                    // On failure the server message is shown as a toast and the dialog stays open,
                    // so the user can tap send again.
                    override fun onFail(code: Int, msg: String) {
                        super.onFail(code, msg)
                        ToastUtils.showShort(msg)
                    }
                })
        }
        mBinding.tvContent.text = "医生的专属助理"
    }

    override fun onStart() {
        super.onStart()
        window!!.let { window ->
            window.setGravity(Gravity.CENTER_VERTICAL)
            window.setWindowAnimations(R.style.dialog_centre)
            val metrics = DisplayMetrics()
            window.windowManager.defaultDisplay.getMetrics(metrics)
            // Width is 80 percent of the window's current width, with the integer division done
            // first, so 1080 becomes 1080 / 100 * 80 = 800.
            window.setLayout(
                window.attributes.width / 100 * 80,
                window.attributes.height
            )
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }
}

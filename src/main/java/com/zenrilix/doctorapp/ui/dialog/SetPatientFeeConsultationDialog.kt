/*
 * Shows a centered dialog where the doctor enters a consultation fee for one patient and sends it
 * to the server. A text watcher clears the field whenever a typed whole number falls outside 1 to
 * 1000. The debounced submit button reads what remains and calls setFee, which sends an
 * AdjustInquiryFee request for the patient from the EnquiryInfo passed in. On success the dialog
 * closes and then reports through onBasicInterface; on failure it stays open and shows the server
 * message.
 */
package com.zenrilix.doctorapp.ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenrilix.common.api.OnBasicInterface
import com.zenrilix.common.dialog.BaseDialog
import com.zenrilix.common.network.BaseObjectObserver
import com.zenrilix.common.network.NetworkScheduler
import com.zenrilix.common.network.RetrofitManager
import com.zenrilix.common.network.entiry.BasicRequest
import com.zenrilix.common.network.entiry.BasicResponse
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.databinding.DialogSetPatientFeeConsultationBinding

class SetPatientFeeConsultationDialog(context: Context, enquiryInfo: BasicResponse.EnquiryInfo, onBasicInterface: OnBasicInterface) :
    BaseDialog<DialogSetPatientFeeConsultationBinding>(
        context,
        R.style.BaseDialog,
        onBasicInterface
    ) {

    /**
     * Keeps the constructor argument in a property, because a plain constructor parameter is not
     * visible inside setFee.
     */
    private var mEnquiryInfo = enquiryInfo
    override fun initData() {
        super.initData()
        mBinding.etInputAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                try {
                    // Text that is not an integer, such as "" or "-", throws NumberFormatException
                    // and is ignored by the empty catch; "1500" parses to 1500 and is cleared.
                    val intV = s.toString().toInt()
                    if (intV > 1000) {
                        // Clearing runs this watcher again with empty text, which fails to parse
                        // and lands in the catch, so the re-entry stops there.
                        mBinding.etInputAmount.setText("")
                        // Puts the cursor at the end of the now empty text, which is position 0.
                        mBinding.etInputAmount.setSelection(mBinding.etInputAmount.text.length)
                        ToastUtils.showShort("编辑范围：1-1000的整数")
                    }
                    // Catches 0 and negatives such as "-5"; a value over 1000 has already been
                    // cleared above and cannot also be <= 0.
                    if (intV <= 0) {
                        mBinding.etInputAmount.setText("")
                        mBinding.etInputAmount.setSelection(mBinding.etInputAmount.text.length)
                        ToastUtils.showShort("编辑范围：1-1000的整数")
                    }
                } catch (e: NumberFormatException) {
                }
            }

        })
        mBinding.tvSubmit.setOnClickListener(object : ClickUtils.OnDebouncingClickListener() {
            override fun onDebouncingClick(v: View) {
                val amount = mBinding.etInputAmount.text.toString()
                // An empty field includes the case where the watcher just cleared an out-of-range
                // value.
                if (TextUtils.isEmpty(amount)) {
                    ToastUtils.showShort("请输入金额")
                    return
                }
                setFee(amount.toInt())
            }
        })
        mBinding.ivClose.setOnClickListener {
            dismiss()
        }
    }

    private fun setFee(inquiryFee: Int) {
        // Wraps the single patient ID in a list, since the request takes a list of patients.
        var patientIds: MutableList<String> = mutableListOf()
        patientIds.add(mEnquiryInfo.patientId)
        val request = BasicRequest.AdjustInquiryFee(0, inquiryFee, patientIds, true)
        // The call passes through NetworkScheduler.compose() before subscribing, and its results
        // arrive in the observer below.
        RetrofitManager.getInstance().apiDoctor()
            .adjustInquiryFee(request)
            .compose(NetworkScheduler.compose())
            .subscribe(object : BaseObjectObserver<String>() {
                override fun onSuccess(response: String) {
                    super.onSuccess(response)
                    // Dismisses before the callback, so the caller already sees the dialog closed
                    // when onSuccess runs.
                    dismiss()
                    onBasicInterface.onSuccess("")

                }

                override fun onFail(code: Int, msg: String) {
                    super.onFail(code, msg)
                    // Leaves the dialog open with the server message, so the doctor can change the
                    // amount and submit again.
                    ToastUtils.showShort(msg)
                }
            })
    }

    override fun onStart() {
        super.onStart()
        val window = window!!
        //设置位置
        window.setGravity(Gravity.CENTER)
        //设置动画
        window.setWindowAnimations(R.style.dialog_centre)
        //获取屏幕宽高
        val metrics = DisplayMetrics()
        window.windowManager.defaultDisplay.getMetrics(metrics)
        //设置宽高：宽占屏幕85%，高自适应
        window.setLayout(metrics.widthPixels * 85 / 100, window.attributes.height)
        //背景透明
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}

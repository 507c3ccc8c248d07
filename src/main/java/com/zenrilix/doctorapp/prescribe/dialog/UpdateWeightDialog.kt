/*
 * Asks for an integer multiple to scale a herbs prescription. It reads the current prescription
 * info from PatientDao and sums the weights of the passed herbs. It prefills the multiple as that
 * sum divided by the original total weight, and shows original and new totals. The new total is
 * recomputed as the user types. Confirm rejects empty or zero input, passes the Int multiple to
 * onBasicInterface.onSuccess and dismisses. The dialog itself never changes the herbs list.
 */
package com.zenrilix.doctorapp.prescribe.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.Display
import android.view.Gravity
import com.blankj.utilcode.util.ToastUtils
import com.zenrilix.common.api.OnBasicInterface
import com.zenrilix.common.dialog.BaseDialog
import com.zenrilix.common.network.entiry.prescription.herbs.HerbsItem
import com.zenrilix.common.storage.PatientDao
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.databinding.DialogUpdateWeightBinding

class UpdateWeightDialog(
    context: Context,
    herbsData: MutableList<HerbsItem>,
    onBasicInterface: OnBasicInterface
) : BaseDialog<DialogUpdateWeightBinding>(context, R.style.BaseDialog, onBasicInterface) {

    /**
     * Holds the caller's list reference and is only read here, to sum weights.
     */
    private val mHerbs = herbsData

    override fun initViews() {
        super.initViews()
        // When this is null, nothing is prefilled and the watcher below never updates the new
        // weight.
        var element = PatientDao.getCurrentHerbsPreInfo()

        if (element != null) {
            var total = 0

            mHerbs.forEach {
                total += it.weight
            }

            // 当前总重量相对原始总重量的倍数
            if (element.totalOriginalWeight != 0) {
                // Integer division truncates: a current total of 250 against an original 100
                // prefills 2, not 2.5.
                var num = total / element.totalOriginalWeight

                mBinding.etInputNum.setText("$num")
            }

            mBinding.tvOriginalWeightNum.setText("${element.totalOriginalWeight}g")

            // After the prefill above, s holds the multiple and the new weight starts as original
            // times that multiple.
            var s = mBinding.etInputNum.text.toString()
            if (s.isNotEmpty())
                mBinding.tvNewWeightNum.setText("${element.totalOriginalWeight * s.toInt()}g")
        }

        mBinding.etInputNum.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // Clearing the field returns early, so the previously shown new weight remains.
                if (s.isEmpty())
                    return
                var sNum = s.toString().toInt()
                if (element != null) {
                    // For example, an original of 100 and typed 3 shows 300g.
                    mBinding.tvNewWeightNum.setText("${element.totalOriginalWeight * sNum}g")
                }
            }
        })

        mBinding.tvConfirm.setOnClickListener {
            var num = mBinding.etInputNum.text.toString()
            if (num.isEmpty()) {
                ToastUtils.showShort("请输入倍数")
                return@setOnClickListener
            }

            // Zero is refused, so the caller never receives a zero multiple.
            if (num.toInt() == 0) {
                ToastUtils.showShort("倍数不能为0")
                return@setOnClickListener
            }

            onBasicInterface.onSuccess(num.toInt())

            dismiss()
        }

        mBinding.tvCancel.setOnClickListener {
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        val window = window!!
        // Same placement as the name dialog: centred, 80% of screen width, transparent background.
        window.setGravity(Gravity.CENTER)
        window.setWindowAnimations(R.style.dialog_centre)
        val d: Display = window.windowManager.defaultDisplay // 获取屏幕宽、高用
        val displayMetrics = DisplayMetrics()
        d.getMetrics(displayMetrics)
        val width = displayMetrics.widthPixels
        window.setLayout(width * 80 / 100, window.attributes.height)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}

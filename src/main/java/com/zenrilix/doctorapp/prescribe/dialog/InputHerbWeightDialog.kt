/*
 * Asks for a herb dose in grams and returns it as an Int through onCloseInterface.onSuccess. The
 * herb's name and stock come from whichever source was passed: a search record, a recommended herb
 * or an existing HerbsItem. A row of common doses fills the field in one tap. The field is checked
 * both while typing and on confirm, against stock and against the 1–500 range. onClose("") fires
 * on every dismissal, including right after a confirmed value.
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
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenrilix.common.api.OnCloseInterface
import com.zenrilix.common.base.BaseAdapter
import com.zenrilix.common.base.BaseViewHolder
import com.zenrilix.common.databinding.ItemCommonDoseTextBinding
import com.zenrilix.common.dialog.BaseDialog
import com.zenrilix.common.log.LogCUtils
import com.zenrilix.common.network.entiry.BasicResponse
import com.zenrilix.common.network.entiry.prescription.herbs.HerbsItem
import com.zenrilix.common.network.entiry.prescription.herbs.HerbsPrescription
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.databinding.DialogInputHerbsWeightBinding

/**
 * searchHersItem, recommendHerbs and herbsItem are all nullable. The code reads whichever are
 * non-null, and each later one overwrites the name and stock set by an earlier one.
 */
class InputHerbWeightDialog(context: Context,
                            private val searchHersItem: BasicResponse.Record?,
                            private val recommendHerbs: HerbsPrescription.RecommendHerbsItem?,
                            private val herbsItem: HerbsItem?,
                            private val onCloseInterface: OnCloseInterface): BaseDialog<DialogInputHerbsWeightBinding>(context,R.style.Base1Dialog)
{
    override fun initViews() {
        super.initViews()

        // Focuses the number field and opens the keyboard so the user can type a dose straight
        // away.
        mBinding.etInputNum.requestFocus()
        KeyboardUtils.showSoftInput(mBinding.etInputNum)

        // stock and spuName are captured by the confirm handler and the text watcher below. Both
        // handlers use whatever values the source blocks leave here. If no source is given, stock
        // stays 0, so any positive dose fails the stock check.
        var stock = 0
        var spuName:String? = ""

        // These are the preset gram values shown as quick-pick chips.
        val commonDoseList = ArrayList<Int>()
        commonDoseList.add(6)
        commonDoseList.add(9)
        commonDoseList.add(12)
        commonDoseList.add(15)
        commonDoseList.add(20)
        mBinding.rvCommonDose.layoutManager = LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false)
        val commonDoseAdapter = CommonDoseAdapter(commonDoseList)
        mBinding.rvCommonDose.adapter = commonDoseAdapter
        commonDoseAdapter.run {
            setOnItemClickListener { adapter, view, position ->
                val commonDose = commonDoseList[position]
                // Setting the text also fires the TextWatcher below, so the stock warning updates
                // for the picked dose.
                mBinding.etInputNum.setText(commonDose.toString())
                // Moves the cursor to the end of the inserted number.
                mBinding.etInputNum.setSelection(mBinding.etInputNum.text.length)
            }
        }

        searchHersItem?.run {
            mBinding.tvHerbsName.text = this.spuName
            stock = this.stock
            spuName = this.spuName
        }

        recommendHerbs?.run {
            mBinding.tvHerbsName.text = this.spuName
            stock = this.stock
            spuName = this.spuName
        }

        // herbsItem runs last, so when several sources are given its herbName and stock win.
        herbsItem?.run {
            mBinding.tvHerbsName.text = herbName
            stock = this.stock
            spuName = herbName
        }

        LogCUtils.d("InputHerbWeightDialog stock = ${stock}")

        mBinding.tvConfirm.setOnClickListener {

            val engName = mBinding.etInputNum.text.toString()
            if (engName.isEmpty()){
                ToastUtils.showShort("请输入药材克数")
                return@setOnClickListener
            }

            // The stock check comes before the range check. With stock 30, entering 40 gives the
            // stock toast. Entering 0 passes this check and then fails the range check below.
            if (engName.toInt() > stock){
                ToastUtils.showShort(spuName + "库存为${stock}g，请修改药材剂量")
                return@setOnClickListener
            }

            // Only 1 to 500 grams is accepted. An out-of-range value also clears the field.
            if (engName.toInt() <= 0 || engName.toInt() > 500){
                ToastUtils.showShort("输入范围1-500")
                mBinding.etInputNum.setText("")
                return@setOnClickListener
            }

            KeyboardUtils.hideSoftInput(mBinding.etInputNum)
            // Closes the keyboard before returning the dose. The dismiss that follows then also
            // triggers onClose("").
            onCloseInterface.onSuccess(engName.toInt())
            dismiss()
        }

        // Back press or an outside tap cancels the dialog without a value. This hides the
        // keyboard, which would otherwise stay open over the previous screen.
        setOnCancelListener {
            LogCUtils.d("InputHerbWeightDialog setOnCancelListener")
            KeyboardUtils.hideSoftInput(mBinding.etInputNum)
        }

        // Runs on every dismissal, whether from confirm, cancel or back, so callers get onClose
        // after any onSuccess.
        setOnDismissListener {
            onCloseInterface.onClose("")
        }

        mBinding.etInputNum.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                // Re-checks the value after each change. Above stock, the warning text is shown.
                // Otherwise the warning is hidden but still takes up its space.
                val engName = mBinding.etInputNum.text.toString()
                if (engName.isNotEmpty()){
                    if (engName.toInt() > stock){
                        mBinding.tvStockMark.visibility = View.VISIBLE
                        mBinding.tvStockMark.text = spuName + "库存为${stock}g，请修改药材剂量"
                    }else{
                        mBinding.tvStockMark.visibility = View.INVISIBLE
                    }

                    if (engName.toInt() <= 0 || engName.toInt() > 500){
                        ToastUtils.showShort("输入范围1-500")
                        // Clearing the field re-enters this watcher with empty text, which hides
                        // the stock warning. Typing "0" therefore shows the toast and leaves an
                        // empty field.
                        mBinding.etInputNum.setText("")
                        mBinding.etInputNum.setSelection(mBinding.etInputNum.text.length)
                    }
                }else{
                    mBinding.tvStockMark.visibility = View.INVISIBLE
                }
            }
        })
    }

    override fun onStart() {
        super.onStart()
        LogCUtils.d("5555555")
        val window = window!!
        window.setGravity(Gravity.CENTER)
        window.setWindowAnimations(R.style.dialog_centre)
        val display: Display = window.windowManager.defaultDisplay
        val displayMetrics = DisplayMetrics()
        display.getMetrics(displayMetrics)
        // The width is 80% of the screen width, the same sizing as InputContent2BtnDialog.
        val width: Int = displayMetrics.widthPixels * 80 / 100
        window.setLayout(width, window.attributes.height)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Shows each preset dose as a chip with a "g" suffix, so 6 is shown as "6g".
     */
    class CommonDoseAdapter(diagnosis:List<Int>) : BaseAdapter<Int,ItemCommonDoseTextBinding>(ItemCommonDoseTextBinding::inflate,diagnosis){
        override fun convert(holder: BaseViewHolder<ItemCommonDoseTextBinding>, item: Int) {
            holder.binding_2.tvContent.text = "${item}g"
        }

    }

}

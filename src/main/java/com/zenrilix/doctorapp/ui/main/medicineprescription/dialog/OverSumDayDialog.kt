/*
 * Shows a centered dialog listing the drugs returned by filterFirstLongRxDrugList, each with a
 * notice that its quantity exceeds that drug's longRxLimit in days. The list is built once in the
 * initializer. The adjust button reports onSuccess on the caller, which must also implement
 * OnBasicInterface, and the close icon only dismisses. onStart gives the window 80 percent of the
 * screen width.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.Gravity
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenrilix.common.api.OnBasicInterface
import com.zenrilix.common.api.OnCloseInterface
import com.zenrilix.common.base.BaseAdapter
import com.zenrilix.common.base.BaseViewHolder
import com.zenrilix.common.dialog.BaseDialog
import com.zenrilix.common.extensions.filterFirstLongRxDrugList
import com.zenrilix.common.network.entiry.prescription.RecordsBean
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.databinding.DialogOver90dayBinding
import com.zenrilix.doctorapp.databinding.ItemLongRxDrugBinding
import com.zenrilix.doctorapp.databinding.ItemLongRxDrugNameBinding

class OverSumDayDialog(
    context: Context,
    listRecordsBean: List<RecordsBean>,
    private val onCloseInterface: OnCloseInterface
) : BaseDialog<DialogOver90dayBinding>(context, R.style.BaseDialog) {

    init {
        val listFirstLongRxDrug = RecordsBean().filterFirstLongRxDrugList(listRecordsBean)
        mBinding.rvDrugs.layoutManager = LinearLayoutManager(context)
        mBinding.rvDrugs.adapter = LongRxDrugAdapter().also { it.setList(listFirstLongRxDrug) }
    }

    override fun initViews() {
        super.initViews()
        // Unlike OverLimitDayDialog, the adjust button here calls onSuccess rather than onClose,
        // so the caller receives the success callback for this button.
        mBinding.tvAdjustment.setOnClickListener {
            (onCloseInterface as OnBasicInterface).onSuccess()
            dismiss()
        }
        mBinding.ivClose.setOnClickListener {
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        val dialogWindow = window
        // window is dereferenced with !!, so this throws if the dialog has no window.
        dialogWindow!!.setGravity(Gravity.CENTER)
        dialogWindow.setWindowAnimations(R.style.dialog_centre)
        val dm = DisplayMetrics()
        dialogWindow.windowManager.defaultDisplay.getMetrics(dm)
        // For example, a 720 px wide screen gives a 576 px wide dialog.
        dialogWindow.setLayout(dm.widthPixels * 80 / 100, dialogWindow.attributes.height)
        dialogWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    class LongRxDrugAdapter : BaseAdapter<RecordsBean, ItemLongRxDrugBinding>({inflater, viewGroup, attachToParent->
        ItemLongRxDrugBinding.inflate(inflater, viewGroup, attachToParent)
    }) {
        override fun convert(holder: BaseViewHolder<ItemLongRxDrugBinding>, item: RecordsBean) {
            holder.binding.tvContent.text = item.spuName
            // The limit is interpolated per item, so a record with longRxLimit 90 shows 90 in the
            // sentence.
            holder.binding.tvText.text = "根据长期处方管理规范，处方用量不允许超过${item.longRxLimit}天，请调整处方药品数量"
        }
    }

    /**
     * Binds each String straight into tvContent with no formatting.
     */
    class LongRxDrugNameAdapter : BaseAdapter<String, ItemLongRxDrugNameBinding>({inflater, viewGroup, attachToParent->
        ItemLongRxDrugNameBinding.inflate(inflater, viewGroup, attachToParent)
    }) {
        override fun convert(holder: BaseViewHolder<ItemLongRxDrugNameBinding>, item: String) {
            holder.binding.tvContent.text = item
        }
    }
}

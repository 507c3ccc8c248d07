/*
 * Shows a centered dialog listing prescription drugs (BasicResponse.PreDrug) that
 * ModifyPreVM.filterOver84DayList selects, numbered through a nested adapter. Its only action is
 * adjust, which reports onClose and dismisses. There is no continue path and no onSuccess call, so
 * the caller needs no OnBasicInterface. The close icon dismisses without notifying. onStart gives
 * the window 80 percent of the screen width with a transparent background.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.Gravity
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenrilix.common.api.OnCloseInterface
import com.zenrilix.common.base.BaseAdapter
import com.zenrilix.common.base.BaseViewHolder
import com.zenrilix.common.dialog.BaseDialog
import com.zenrilix.common.network.entiry.BasicResponse
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.databinding.DialogOver84dayPreBinding
import com.zenrilix.doctorapp.databinding.ItemOver84dayDrugBinding
import com.zenrilix.doctorapp.prescribe.vm.ModifyPreVM

class PreOver84DayDialog(
    context: Context,
    listRecordsBean: List<BasicResponse.PreDrug>,
    viewModel: ModifyPreVM,
    private val onCloseInterface: OnCloseInterface
) : BaseDialog<DialogOver84dayPreBinding>(context, R.style.BaseDialog) {

    init {
        // Filtering is delegated to the view model and runs once here. The dialog keeps no
        // reference to the view model afterwards.
        val filterOverLimitDayList = viewModel.filterOver84DayList(listRecordsBean)
        mBinding.rvDrugs.layoutManager = LinearLayoutManager(context)
        val over84DayAdapter = Over84DayAdapter()
        mBinding.rvDrugs.adapter = over84DayAdapter
        over84DayAdapter.setList(filterOverLimitDayList)
    }

    override fun initViews() {
        super.initViews()
        mBinding.tvAdjustment.setOnClickListener {
            onCloseInterface.onClose()
            dismiss()
        }
        mBinding.ivClose.setOnClickListener {
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        val dialogWindow = window
        dialogWindow!!.setGravity(Gravity.CENTER)
        dialogWindow.setWindowAnimations(R.style.dialog_centre)
        val dm = DisplayMetrics()
        dialogWindow.windowManager.defaultDisplay.getMetrics(dm)
        dialogWindow.setLayout(dm.widthPixels * 80 / 100, dialogWindow.attributes.height)
        dialogWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Nested here and distinct from the Over84DayAdapter in the adapter package used by
     * OverLimitDayDialog; it binds PreDrug instead of RecordsBean.
     */
    class Over84DayAdapter : BaseAdapter<BasicResponse.PreDrug, ItemOver84dayDrugBinding>({inflater, viewGroup, attachToParent->
        ItemOver84dayDrugBinding.inflate(inflater, viewGroup, attachToParent)
    }) {
        override fun convert(holder: BaseViewHolder<ItemOver84dayDrugBinding>, item: BasicResponse.PreDrug) {
            val index = getItemPosition(item)
            // Rows are numbered from one: position 0 from getItemPosition yields "1." before
            // spuName.
            holder.binding.tvContent.text = (index + 1).toString() + "." + item.spuName
        }
    }
}

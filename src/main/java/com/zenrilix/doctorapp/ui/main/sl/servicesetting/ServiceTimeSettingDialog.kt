/*
 * Shows a bottom sheet listing preset call durations plus a custom entry, and returns the pick as
 * a string through the OnBasicInterface callback. The constructor builds the list and adapter and
 * wires both the item clicks and OK to a local mTime, which the clicks write and OK reads. Tapping
 * the custom entry reports "自定义" at once and closes the dialog. Tapping a preset only marks it,
 * and OK then reports its minutes, e.g. "30".
 */
package com.zenrilix.doctorapp.ui.main.sl.servicesetting

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.Window
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenrilix.common.api.OnBasicInterface
import com.zenrilix.common.base.BaseAdapter
import com.zenrilix.common.base.BaseViewHolder
import com.zenrilix.common.dialog.BaseDialog
import com.zenrilix.common.network.entiry.BasicModel
import com.zenrilix.common.storage.DoctorDao
import com.zenrilix.common.utils.InquiryCopyUtil
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.databinding.DialogDefaultFeeSettingBinding
import com.zenrilix.doctorapp.databinding.ItemFeeBinding

/**
 * 服务时长选择
 */
class ServiceTimeSettingDialog(context: Context, title: String, obi: OnBasicInterface): BaseDialog<DialogDefaultFeeSettingBinding>(context, R.style.BaseDialog, obi) {
    companion object {
        const val TAG = "DefaultFeeDialog"
        const val DeFaultTitle = "电话问诊时长设置"
    }
    private var mTitle = ""

    init {
        DoctorDao.getDoctorClinicData()
        mBinding.tvTitle.text = InquiryCopyUtil.replaceForUnregisteredDoctor(title)
        mTitle = title

        // Each item holds an index, a display name, the value reported back and a selected flag;
        // all start unselected.
        val list: MutableList<BasicModel.SelectItem> = ArrayList()
        list.add(BasicModel.SelectItem(0, "15分钟", "15", false))
        list.add(BasicModel.SelectItem(1, "20分钟", "20", false))
        list.add(BasicModel.SelectItem(2, "30分钟", "30", false))
        list.add(BasicModel.SelectItem(3, "50分钟", "50", false))
        list.add(BasicModel.SelectItem(4, "自定义", "自定义", false))

        // Stays empty until a preset is tapped, so pressing OK with no pick closes the dialog
        // without calling back.
        var mTime = ""
        mBinding.rvDefault.layoutManager = LinearLayoutManager(context)
        val adapter = ServiceTimeSettingAdapter()
        adapter.setList(list)

        adapter.setOnItemClickListener { _, _, position ->
            val value = list[position].value
            // The custom entry skips selection and hands its own value to the caller instead of a
            // number of minutes.
            if (value == "自定义") {
                onBasicInterface.onSuccess(value)
                dismiss()
                return@setOnItemClickListener
            }
            mTime = value
            // Marks only the tapped row, e.g. tapping position 2 selects item 2 and clears the
            // rest, then redraws every row so the highlight moves.
            for (i in list.indices) {
                list[i].isSelected = i == position
            }
            adapter.notifyDataSetChanged()
        }

        mBinding.rvDefault.adapter = adapter

        mBinding.tvOK.setOnClickListener {
            if (!TextUtils.isEmpty(mTime)) {
                onBasicInterface.onSuccess(mTime)
            }
            dismiss()
        }
    }

    override fun initViews() {
        super.initViews()
    }

    override fun initData() {
        super.initData()

    }

    override fun onStart() {
        super.onStart()
        val window: Window = window!!
        window.setGravity(Gravity.BOTTOM)
        window.setWindowAnimations(R.style.dialog_centre)
        val d = DisplayMetrics()

        window.getWindowManager().getDefaultDisplay().getMetrics(d)
        window.setLayout(d.widthPixels * 100 / 100, window.getAttributes().height)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }


    /**
     * Renders each SelectItem as its name, using one text color for the selected row and another
     * for all the others.
     */
    class ServiceTimeSettingAdapter : BaseAdapter<BasicModel.SelectItem, ItemFeeBinding>(ItemFeeBinding::inflate)
    {
        override fun convert(
            holder: BaseViewHolder<ItemFeeBinding>,
            item: BasicModel.SelectItem
        ) {
            if (item.isSelected)
            {
                holder.binding.tvContent.setTextColor(Color.parseColor("#FF6767"))
            }
            else
            {
                holder.binding.tvContent.setTextColor(Color.parseColor("#313131"))
            }
            holder.binding.tvContent.text = item.name
        }

    }
}

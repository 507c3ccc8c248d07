/*
 * Shows a bottom sheet that lists the inquiry patients of one PatientInfo and lets the user pick
 * exactly one of them. The constructor does all the setup in order: it preselects an entry, binds
 * the list with a single-select tap handler, sizes the list, and wires the confirm button. The
 * inquiryPatientInfo field is shared state: the preselection sets it first, each tap overwrites
 * it, and confirm reads it to decide whether to pass an InCo.itemCover result to the
 * OnTowInterface. onStart then pins the window to the bottom edge at full screen width.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenrilix.common.api.OnTowInterface
import com.zenrilix.common.dialog.BaseDialog
import com.zenrilix.common.network.entiry.BasicResponse
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.databinding.DialogSwitchPatientBinding
import com.zenrilix.doctorapp.ui.main.medicineprescription.InCo
import com.zenrilix.doctorapp.ui.main.medicineprescription.adapter.InquiryPatient2ListAdapter

/**
 * 切换患者按钮弹出框
 */
class SwitchPatient2Dialog : BaseDialog<DialogSwitchPatientBinding> {


    /**
     * Holds the entry that confirm reports; it stays null when the list is null or has no checked
     * entry after preselection.
     */
    private var inquiryPatientInfo: BasicResponse.InqPatientInfo? = null
    private var onTowInterface: OnTowInterface

    /**每个item的固定高度（单位：dp）*/
    private val ITEM_HEIGHT_DP = 80
    /**显示条目阈值（超过3条就接滚动）*/
    private val MAX_VISIBLE_ITEMS = 3

    constructor(context: Context, patientBean :BasicResponse.PatientInfo, onBasicInterface: OnTowInterface) : super(context,
        R.style.BaseDialog) {
        onTowInterface = onBasicInterface
        // The preselection runs only when nothing is checked yet, and it marks every entry with
        // loginUserRela 1 as checked, so several rows can show as checked until the first tap.
        patientBean.inquiryPatientItemList?.let{
            if(it.find { true == it.isChecked  }==null){
                it.filter { it.loginUserRela ==1 }.forEach {  it.isChecked=true}
            }
        }

        // When several entries are checked, find returns the first one in list order.
        inquiryPatientInfo = patientBean.inquiryPatientItemList?.find { true == it.isChecked }

        mBinding.rvPatient.layoutManager = LinearLayoutManager(context)
        val adapter = InquiryPatient2ListAdapter()
        adapter.setList(patientBean.inquiryPatientItemList)
        // Each tap clears isChecked on every row except the tapped index, so only one entry stays
        // checked. notifyDataSetChanged then redraws all rows so the old check mark disappears.
        adapter.setOnItemClickListener { baseQuickAdapter, view, i ->
            val dates = baseQuickAdapter.data as List<BasicResponse.InqPatientInfo>
            for(index in dates.indices) {
                dates[index].isChecked = index==i
            }
            inquiryPatientInfo = dates[i]
            adapter.notifyDataSetChanged()
        }
        mBinding.rvPatient.adapter = adapter

        // 设置高度
        val density = context.resources.displayMetrics.density
        // The product is truncated to whole pixels. For example, 80 dp at density 2.75 gives 220
        // px.
        val itemHeightPx = (ITEM_HEIGHT_DP * density).toInt()
        // 计算总显示高度（单位：px）
        val recyclerViewHeight = if (adapter.itemCount > MAX_VISIBLE_ITEMS) {
            (itemHeightPx * MAX_VISIBLE_ITEMS)+20
        } else {
            ViewGroup.LayoutParams.WRAP_CONTENT
        }
        val layoutParams = mBinding.rvPatient.layoutParams
        //动态设置高度和滚动
        if (adapter.itemCount > MAX_VISIBLE_ITEMS) {
            layoutParams.height = recyclerViewHeight
            mBinding.rvPatient.isNestedScrollingEnabled = true
        } else {
            layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT
            mBinding.rvPatient.isNestedScrollingEnabled = false
        }
        mBinding.rvPatient.layoutParams = layoutParams

        mBinding.tvConfirm.setOnClickListener {
            // If no entry was tapped, inquiryPatientInfo holds the preselected checked entry, or
            // null when nothing is checked. The dialog closes without a callback when the
            // realNames match; otherwise InCo.itemCover receives that entry.
            if(patientBean.realName == inquiryPatientInfo?.realName ){
                dismiss()
            }else{
                val res = InCo.itemCover(patientBean, inquiryPatientInfo)
                // This is true only for a selected entry whose loginUserRela is 1, whether it was
                // tapped or preselected.
                val isSelfPatient = inquiryPatientInfo != null && inquiryPatientInfo!!.loginUserRela == 1
                onTowInterface.onSuccess(res,isSelfPatient)
                dismiss()
            }
        }
    }

    override fun initViews() {
        super.initViews()
        // Closing the dialog this way never calls onTowInterface.
        mBinding.ivClose.setOnClickListener{ dismiss() }
    }

    //在onStart中配置窗口参数
    override fun onStart() {
        super.onStart()
        // This runs each time the dialog starts. Width × 100 / 100 is simply the screen width, so
        // a 1080 px display yields a 1080 px window, and the height is kept as the window
        // attributes already give it.
        val dialogWindow: Window = window!!
        dialogWindow.setGravity(Gravity.BOTTOM)
        dialogWindow.setWindowAnimations(R.style.bottom_int_out_dialog_style)
        val dm = DisplayMetrics()
        dialogWindow.windowManager.defaultDisplay.getMetrics(dm)
        val width = 100
        // 宽度为屏幕宽度的100%
        dialogWindow.setLayout((dm.widthPixels * width) / 100, dialogWindow.attributes.height)

        // 设置透明背景（如果有圆角）
        dialogWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}

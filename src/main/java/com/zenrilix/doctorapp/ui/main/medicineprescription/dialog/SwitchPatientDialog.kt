/*
 * Presents a bottom-sheet picker over a PatientBean.DataBean's inquiry patient list, allowing a
 * single choice. During construction, an entry is preselected if none is checked, the adapter is
 * bound with a tap handler that keeps one row checked, the list height is capped, and confirm is
 * wired. The inquiryPatientInfo field carries the choice from preselection and taps to the confirm
 * handler, which either just closes or reports an InCo.itemCover2 result with a self-patient flag.
 * onStart positions the full-width window at the bottom with a transparent background.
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
import com.zenrilix.common.network.entiry.prescription.PatientBean
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.databinding.DialogSwitchPatientBinding
import com.zenrilix.doctorapp.ui.main.medicineprescription.InCo
import com.zenrilix.doctorapp.ui.main.medicineprescription.adapter.InquiryPatientListAdapter

/**
 * 切换患者按钮弹出框
 */
class SwitchPatientDialog : BaseDialog<DialogSwitchPatientBinding> {


    /**
     * Holds the current choice; it is null when the list is null or no entry ends up checked.
     */
    private var inquiryPatientInfo: PatientBean.DataBean.InquiryPatientInfo? = null
    private val ITEM_HEIGHT_DP = 80
    private val MAX_VISIBLE_ITEMS = 3
    private var onTowInterface: OnTowInterface

    constructor(context: Context, patientBean :PatientBean.DataBean, onBasicInterface: OnTowInterface) : super(context,
        R.style.BaseDialog) {
        onTowInterface = onBasicInterface
        // If no entry is checked, every entry whose loginUserRela is 1 becomes checked, not just
        // the first one.
        patientBean.inquiryPatientItemList?.let{
            if(it.find { true == it.isChecked  }==null){
                it.filter { it.loginUserRela ==1 }.forEach {  it.isChecked=true}
            }
        }
        // Among several checked entries, the first in list order becomes the initial choice.
        inquiryPatientInfo = patientBean.inquiryPatientItemList?.find { true == it.isChecked }

        // 初始化
        mBinding.rvPatient.layoutManager = LinearLayoutManager(context)
        val adapter = InquiryPatientListAdapter()
        adapter.setList(patientBean.inquiryPatientItemList)
        // A tap sets isChecked to true only at the tapped index and to false everywhere else, then
        // records that entry. Redrawing the whole adapter updates both the new and the old check
        // mark.
        adapter.setOnItemClickListener { baseQuickAdapter, view, i ->
            val dates = baseQuickAdapter.data as List<PatientBean.DataBean.InquiryPatientInfo>
            for(index in dates.indices) {
                dates[index].isChecked = index==i
            }
            inquiryPatientInfo = dates[i]
            adapter.notifyDataSetChanged()
        }
        mBinding.rvPatient.adapter = adapter

        // 设置高度
        val density = context.resources.displayMetrics.density
        // dp are converted to pixels with truncation: 80 dp at density 3.0 is 240 px.
        val itemHeightPx = (ITEM_HEIGHT_DP * density).toInt()
        // 计算总显示高度（单位：px）
        val recyclerViewHeight = if (adapter.itemCount > MAX_VISIBLE_ITEMS) {
            (itemHeightPx * MAX_VISIBLE_ITEMS)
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
            // A matching realName, including both being null when nothing is checked, just
            // dismisses. Otherwise InCo.itemCover2 builds the result, which may be built from
            // null.
            if(patientBean.realName == inquiryPatientInfo?.realName ){
                dismiss()
            }else{
                val res = InCo.itemCover2(patientBean, inquiryPatientInfo)
                // Only a checked entry whose loginUserRela is 1 counts as the self patient.
                val isSelfPatient = inquiryPatientInfo != null && inquiryPatientInfo!!.loginUserRela == 1
                onTowInterface.onSuccess(res,isSelfPatient)
                dismiss()
            }
        }
    }

    override fun initViews() {
        super.initViews()
        // The close icon dismisses without invoking onTowInterface.
        mBinding.ivClose.setOnClickListener{ dismiss() }
    }

    //在onStart中配置窗口参数
    override fun onStart() {
        super.onStart()
        // The window is placed at the bottom with a slide animation style. Its width is the full
        // screen width, since multiplying by 100 and dividing by 100 leaves widthPixels unchanged.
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

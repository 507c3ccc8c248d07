/*
 * Shows a full-width popup that lists agreement labels below an anchor view and reports the tapped
 * row's index to the caller. The constructor sizes the popup to fill the space from the anchor's
 * bottom to the screen bottom, inflates the layout and fills the adapter. A row tap reports its
 * position through onSuccess and then closes the popup. A tap on the background closes it without
 * reporting.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription.dialog

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import com.zenrilix.common.api.OnBasicInterface
import com.zenrilix.common.databinding.PopAgreementrxLeve1Binding
import com.zenrilix.common.network.entiry.BasicResponse
import com.zenrilix.doctorapp.ui.main.medicineprescription.adapter.AgreementRxLevel1Adapter

class AgreementRxLeve1Window(
    context: Context,
    targetViewBottom: Int,
    leve1TypeData: MutableList<BasicResponse.AgreementLabelRsp>,
    onBasicInterface: OnBasicInterface
) : PopupWindow() {

    private val mBinding: PopAgreementrxLeve1Binding

    init {
        //计算 PopupWindow 的高度
        val screenHeight = Resources.getSystem().displayMetrics.heightPixels
        //可用高度 = 屏幕总高度 - 目标视图底部Y坐标
        val popupHeight = screenHeight - targetViewBottom

        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = popupHeight
        // Focusable so the popup takes touch and key input; outside touches also dismiss it.
        isFocusable = true
        isOutsideTouchable = true
        mBinding = PopAgreementrxLeve1Binding.inflate(LayoutInflater.from(context))
        contentView = mBinding.root
        //设置子类别
        val adapter = AgreementRxLevel1Adapter()
        adapter.setList(leve1TypeData)
        adapter.setOnItemClickListener { _, _, position ->
            onBasicInterface.onSuccess(position)
            dismiss()
        }
        mBinding.rvAgreementRxPop.adapter = adapter
        // The panel gets its own click handler that does nothing, so tapping it leaves the popup
        // open, while tapping llBg dismisses it.
        mBinding.llPop.setOnClickListener {}
        mBinding.llBg.setOnClickListener { dismiss() }
    }
}

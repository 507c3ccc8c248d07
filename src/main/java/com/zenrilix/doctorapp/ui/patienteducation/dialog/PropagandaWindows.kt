/*
 * Shows a full-width popup that lists paper groups in a flow layout and lets the user pick one
 * category. The constructor sizes the window, inflates the binding and fills the flow through
 * showPaperGroup. Tapping an item logs a page event. Picking a different label makes it the only
 * selected item, stores its id, reports it through the callback, refreshes the adapter and closes
 * the popup.
 */
package com.zenrilix.doctorapp.ui.patienteducation.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.PopupWindow

import com.blankj.utilcode.util.SizeUtils
import com.zenrilix.common.api.OnCanEmptyInterface
import com.zenrilix.common.databinding.PopPropagandaFlBinding
import com.zenrilix.common.dw.PageEventConstants
import com.zenrilix.common.dw.PageEventManager
import com.zenrilix.common.log.LogCUtils
import com.zenrilix.common.network.entiry.BasicResponse
import com.zenrilix.doctorapp.ui.patienteducation.adapter.PaperGroupFlowAdapter

class PropagandaWindows(private val context: Context, selfCategoryId: Long?,  papersGroupList: MutableList<BasicResponse.PapersSelfRes> , onCanEmptyInterface: OnCanEmptyInterface) : PopupWindow(){
    private var paperGroupFlowAdapter: PaperGroupFlowAdapter? = null
    private val mBinding: PopPropagandaFlBinding
    private var onBasicInterface: OnCanEmptyInterface = onCanEmptyInterface
    private var mSelfCategoryId: Long? = selfCategoryId
    init {
        width = WindowManager.LayoutParams.MATCH_PARENT
        // Status bar height in pixels, or 0 when the system dimension is missing
        val status_bar_height: Int =
            context.resources.getIdentifier("status_bar_height", "dimen", "android").let {
                if (it > 0) context.resources.getDimensionPixelSize(it) else 0
            }
        // Example: a 2000px screen with a 60px status bar, at density 3 (155dp = 465px), gives a
        // height of 1475px.
        height = context.resources.displayMetrics.heightPixels -
            status_bar_height - SizeUtils.dp2px(44f + 55f + 56f)
        isOutsideTouchable = true
        mBinding = PopPropagandaFlBinding.inflate(LayoutInflater.from(context))
        contentView = mBinding.root
        isOutsideTouchable=false
        isFocusable=true
        showPaperGroup(papersGroupList)
        // Tapping llAll closes the popup without changing the selection.
        mBinding.llAll.setOnClickListener {
            dismiss()
        }
        // The empty listener makes llType clickable, so a tap there does nothing.
        mBinding.llType.setOnClickListener { }
    }
    private fun showPaperGroup(papersGroupList: MutableList<BasicResponse.PapersSelfRes>) {
        paperGroupFlowAdapter = PaperGroupFlowAdapter(papersGroupList ) // 数据源
        mBinding.flowPapersGroup.adapter = paperGroupFlowAdapter // 设置 Adapter
        mBinding.flowPapersGroup.setOnItemClickListener { _, _, _, position ->
            LogCUtils.d("flowTaboo onItemClick")
            PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_PATIENT_EDUCATION_MANAGEMENT,papersGroupList.get(position).labelName)

            // Re-tapping the current category returns early, with no callback and no refresh, and
            // the popup stays open.
            if (mSelfCategoryId == papersGroupList[position].labelId) {
                return@setOnItemClickListener
            }
            // Clearing every flag first leaves exactly one item selected.
            for (papersSelfRes in papersGroupList){
                papersSelfRes.select = false
            }
            papersGroupList[position].select = true
            mSelfCategoryId = papersGroupList[position].labelId
            // The callback gets the new id before the adapter redraws and the window closes.
            onBasicInterface.onSuccess(mSelfCategoryId)
            paperGroupFlowAdapter?.notifyChange();
            dismiss()

        }
    }

}

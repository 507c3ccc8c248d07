/*
 * Shows the current check-item selection from ChecklistVM.selectedChecklist as a full-width bottom
 * sheet. Each load, delete or clear refreshes the adapter, the count badge and the total price
 * together through update. Confirming closes the sheet and reports success through the
 * OnBasicInterface callback.
 */
package com.zenrilix.doctorapp.checklist

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.CollectionUtils
import com.zenrilix.common.api.OnBasicInterface
import com.zenrilix.common.dialog.BaseDialog
import com.zenrilix.common.network.Host
import com.zenrilix.common.network.entiry.BasicResponse
import com.zenrilix.common.utils.FormatUtils
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.checklist.adapter.ChecklistDialogAdapter
import com.zenrilix.doctorapp.databinding.DialogChecklistBinding
import com.zenrilix.doctorapp.ui.webview.WebViewActivity
import java.math.BigDecimal

class ChecklistDialog(context: Context, viewModel: ChecklistVM, onBasicInterface: OnBasicInterface) :
    BaseDialog<DialogChecklistBinding>(context, R.style.BaseDialog, onBasicInterface) {

    companion object {
        private const val TAG = "ChecklistDialog"
    }

    private lateinit var mViewModel: ChecklistVM
    private var checklistAdapter = ChecklistDialogAdapter()

    init {
        mViewModel = viewModel
        checklistAdapter = ChecklistDialogAdapter()
        mBinding.rvCheckPro.layoutManager = LinearLayoutManager(context)
        mBinding.rvCheckPro.adapter = checklistAdapter
    }

    override fun initViews() {
        super.initData()
        mBinding.ivClose.setOnClickListener { dismiss() }
        // Empties the old list before setting a fresh empty one, so anything still holding the old
        // reference also sees it emptied.
        mBinding.tvClear.setOnClickListener {
            mViewModel.selectedChecklist.value?.clear()
            mViewModel.selectedChecklist.value = mutableListOf()
            update(mutableListOf())
            checklistAdapter.setList(mutableListOf())
            dismiss()
        }
        mBinding.incChecklist.tvConfirm.setOnClickListener {
            dismiss()
            onBasicInterface.onSuccess()
        }

        // When a selection exists, this is the view model's own list object, so the removals below
        // change the shared selection directly. With no selection, a detached empty list is used.
        val checklist = mViewModel.selectedChecklist.value ?: mutableListOf()
        checklistAdapter.setList(checklist)
        update(checklist)
        checklistAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.ivDelete -> {
                    // The position comes from the adapter, whose data is this same list. The list
                    // is then re-set, posted so selection observers refresh, and the totals are
                    // recomputed.
                    checklist.removeAt(position)
                    checklistAdapter.setList(checklist)
                    mViewModel.selectedChecklist.postValue(checklist)
                    update(checklist)
                }
                R.id.ivIcon,R.id.tvCheckProName -> {
                    checklistAdapter.data[position].let {
                        val skuCode = it.skuCode
                        // The detail page opens in the in-app web view and is identified only by
                        // the item's skuCode.
                        val url = Host.getH5BaseUrl() + "/examine/examineDetail?skuCode=$skuCode"
                        context.startActivity(WebViewActivity.newIntent(context, url,""))
                    }
                }
            }
        }
    }

    fun update(checklist: MutableList<BasicResponse.CheckProItem>) {
        var totalPrice = BigDecimal(0)
        // An empty list hides the badge and leaves the total at zero. For example, items priced 12
        // and 30 show a badge of 2 and a total of 42.
        if (CollectionUtils.isNotEmpty(checklist)) {
            mBinding.incChecklist.tvNum.text = checklist.size.toString()
            mBinding.incChecklist.tvNum.visibility = View.VISIBLE
            totalPrice = mViewModel.getTotalPrice(checklist)
        } else {
            mBinding.incChecklist.tvNum.visibility = View.GONE
        }
        mBinding.incChecklist.tvTotalPrice.text = "\uffe5${FormatUtils.formatBigDecimal2(totalPrice)}"
    }

    override fun onStart() {
        super.onStart()
        // Full display width is used, and the window background is transparent.
        window!!.apply {
            setGravity(Gravity.BOTTOM)
            val metrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(metrics)
            setLayout(metrics.widthPixels * 100 / 100, attributes.height)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }
}

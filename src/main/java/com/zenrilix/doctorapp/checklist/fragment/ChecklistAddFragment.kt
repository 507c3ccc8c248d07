/*
 * Lets the user browse check items by category, page by page, and build a selection of them that
 * lives in a ChecklistVM scoped to the navigation graph, with a running count and total price.
 * loadData asks the view model for categories. The category observer makes the first category the
 * default and requests page one of its items. The item observer then replaces or extends the local
 * list and marks rows by skuCode. Tapping a row flips its flag, edits selectedCheckPro and hands
 * that list to the view model. pageIndex and totalPages are shared by the refresh listeners and
 * the item observer.
 */
package com.zenrilix.doctorapp.checklist.fragment

import android.util.Log
import android.view.View
import androidx.navigation.Navigation
import androidx.navigation.fragment.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.CollectionUtils
import com.zenrilix.common.api.OnBasicInterface
import com.zenrilix.common.base.BaseFragment
import com.zenrilix.common.dw.PageEventConstants
import com.zenrilix.common.dw.PageEventManager
import com.zenrilix.common.log.LogCUtils
import com.zenrilix.common.network.Host
import com.zenrilix.common.network.entiry.BasicResponse
import com.zenrilix.common.utils.FormatUtils
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.checklist.ChecklistDialog
import com.zenrilix.doctorapp.checklist.ChecklistVM
import com.zenrilix.doctorapp.checklist.adapter.CheckTypeListAdapter
import com.zenrilix.doctorapp.checklist.adapter.ChecklistProAdapter
import com.zenrilix.doctorapp.databinding.FragmentAddChecklistBinding
import com.zenrilix.doctorapp.ui.webview.WebViewActivity
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import java.math.BigDecimal

class ChecklistAddFragment :
    BaseFragment<ChecklistVM, FragmentAddChecklistBinding>() {

    /**
     * pageIndex is 1-based and goes to the view model as is. totalPages is overwritten by every
     * item result, so load-more always compares against the latest page count.
     */
    private var pageSize = 100
    private var pageIndex = 1
    private var totalPages = 1
    /**
     * Replaced by the first category's id when categories arrive, and again on each category tap.
     */
    private var categoryId = 10005
    private val checkTypeAdapter: CheckTypeListAdapter by lazy {
        CheckTypeListAdapter()
    }
    private val checklistProAdapter: ChecklistProAdapter by lazy {
        ChecklistProAdapter()
    }
    /**
     * Items chosen so far, which can span several categories. It is compared with rows only by
     * skuCode.
     */
    private var selectedCheckPro: MutableList<BasicResponse.CheckProItem> = mutableListOf()
    /**
     * Rows of the current category, accumulated across loaded pages. The adapter is always given
     * this list, so a position in the adapter indexes it directly.
     */
    private var checklist: MutableList<BasicResponse.CheckProItem> = mutableListOf()
    /**
     * Scoped to the nav_checklist graph, so the selection outlives this fragment and is shared
     * with other destinations in that graph.
     */
    private val viewModel: ChecklistVM by navGraphViewModels(R.id.nav_checklist) {
        defaultViewModelProviderFactory
    }

    override fun initData() {
        super.initData()
        LogCUtils.d(TAG, "initData")
        mBinding.rvCheckType.layoutManager = LinearLayoutManager(context)
        mBinding.rvCheckType.adapter = checkTypeAdapter

        mBinding.rvCheckItem.layoutManager = LinearLayoutManager(context)
        mBinding.rvCheckItem.adapter = checklistProAdapter

        // Starts from any selection already held by the view model, so coming back to this screen
        // keeps earlier choices.
        val value = viewModel.selectedChecklist.value ?: mutableListOf()
        selectedCheckPro = value

        updateUI(value)
    }

    override fun onResume() {
        super.onResume()
        PageEventManager.getInstance().onPageStart(PageEventConstants.PAGE_ADD_CHECKLIST_DETAIL)
    }

    override fun onPause() {
        super.onPause()
        PageEventManager.getInstance().onPageEnd(PageEventConstants.PAGE_ADD_CHECKLIST_DETAIL)
    }

    override fun initViews() {
        super.initViews()
        mBinding.refreshLayout.setRefreshHeader(ClassicsHeader(context))
        mBinding.refreshLayout.setRefreshFooter(ClassicsFooter(context))
        mBinding.refreshLayout.setOnRefreshListener { refreshlayout ->
            pageIndex = 1
            getChecklist()
            refreshlayout.finishRefresh(100)
        }
        mBinding.refreshLayout.setOnLoadMoreListener { refreshlayout ->
            if (pageIndex < totalPages) {
                pageIndex++
                getChecklist()
                refreshlayout.finishLoadMore(100)
            } else {
                refreshlayout.finishLoadMoreWithNoMoreData()
            }
        }
        // The dialog gets the shared view model. When it reports success, this screen is left.
        mBinding.incChecklist.tvIcon.setOnClickListener { view ->
            ChecklistDialog(requireContext(), viewModel,
                object : OnBasicInterface {
                    override fun onSuccess(any: Any) {
                        Navigation.findNavController(view).navigateUp()
                    }
                }).show()
        }
        mBinding.titleBar.leftView.setOnClickListener { view ->
            Navigation.findNavController(view).navigateUp()
        }
        mBinding.tvClose.setOnClickListener {
            mBinding.clTip.visibility = View.GONE
        }
        checkTypeAdapter.setOnItemClickListener { adapter, view, position ->
            if ((checkTypeAdapter.data[position] as BasicResponse.CheckCategoryRsp).categoryId == categoryId) {
                return@setOnItemClickListener
            }
            for (i in 0 until checkTypeAdapter.data.size) {
                (checkTypeAdapter.data[i] as BasicResponse.CheckCategoryRsp).isSelected =
                    i == position
            }

            checkTypeAdapter.notifyDataSetChanged()
            categoryId = (checkTypeAdapter.data[position] as BasicResponse.CheckCategoryRsp).categoryId
            pageIndex = 1
            getChecklist()
        }
        checklistProAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                // The icon or name opens the H5 detail page for the row's skuCode.
                R.id.ivIcon, R.id.tvCheckProName -> {
                    val checkProItem =
                        checklistProAdapter.data[position] as BasicResponse.CheckProItem
                    val url =
                        Host.getH5BaseUrl() + "/examine/examineDetail?skuCode=" + checkProItem.skuCode
                    startActivity(WebViewActivity.newIntent(context, url, ""))
                }
            }
        }

        checklistProAdapter.setOnItemClickListener { adapter, view, position ->
            LogCUtils.d(TAG, "checklist[position].isSelected: " + checklist[position].isSelected)
            // The flag is flipped on the row object itself, so updateSelectItem later recomputes
            // it from the selection.
            checklist[position].isSelected = !checklist[position].isSelected
            checklistProAdapter.notifyItemChanged(position)

            if (checklist[position].isSelected) {
                selectedCheckPro.add(checklist[position])
            } else {
                // Removal matches by skuCode rather than by object, so it also drops an equal item
                // added from an earlier load of the list.
                selectedCheckPro =
                    selectedCheckPro.filter { it.skuCode != checklist[position].skuCode }
                        .toMutableList()
            }
            viewModel.updateSelectedChecklist(selectedCheckPro)
        }

        // No extra saving is needed here, because every toggle has already been passed to the view
        // model.
        mBinding.incChecklist.tvConfirm.setOnClickListener { view ->
            Navigation.findNavController(view).navigateUp()
            PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_ADD_CHECKLIST_DETAIL, "完成添加")
        }
    }

    override fun loadData() {
        super.loadData()
        LogCUtils.d(TAG, "loadData")
        viewModel.getCheckCategoryFromCache()
    }

    private fun getChecklist() {
        viewModel.getCheckProFromCache(categoryId, pageIndex, pageSize)
    }

    override fun addObserve() {
        super.addObserve()
        viewModel.checkCategoryResult.observe(this) { data ->
            data[0].isSelected = true
            categoryId = data[0].categoryId
            checkTypeAdapter.setList(data)
            getChecklist()
        }

        viewModel.checklistResult.observe(this) { data ->
            Log.d(TAG, "checklistResult: " )
            totalPages = data.totalPages
            // Page 1 replaces the rows and later pages append. The selected marks are then
            // reapplied to every row.
            if (pageIndex == 1) {
                checklist.clear()
            }
            checklist.addAll(data.records)
            updateSelectItem(selectedCheckPro)
        }
        // Keeps the row marks and the summary in step with whatever selection the view model
        // publishes.
        viewModel.selectedChecklist.observe(this) { data ->
            updateSelectItem(data)
        }
    }

    /**
     * Each row's flag becomes whether its skuCode is in the selection. A null selection leaves all
     * flags unchanged. The whole list is then rebound and the summary refreshed.
     */
    private fun updateSelectItem(selectedChecklist: MutableList<BasicResponse.CheckProItem>?) {
        val selectedSkuCodeSet = selectedChecklist?.map { it.skuCode }?.toSet()
        for (i in 0 until checklist.size) {
            selectedSkuCodeSet?.let {
                checklist[i].isSelected = it.contains(checklist[i].skuCode)
            }
        }
        checklistProAdapter.setList(checklist)
        updateUI(selectedChecklist)
    }

    /**
     * For a selection of two items, the badge shows "2" and the price is the view model's total
     * formatted with two decimals. When the selection is empty or null, the badge is hidden and
     * the price shows zero.
     */
    private fun updateUI(linkedList: MutableList<BasicResponse.CheckProItem>?) {
        var totalPrice = BigDecimal(0)
        if (CollectionUtils.isNotEmpty(linkedList)) {
            mBinding.incChecklist.tvNum.text = linkedList?.size.toString()
            mBinding.incChecklist.tvNum.visibility = View.VISIBLE

            totalPrice = mViewModel.getTotalPrice(linkedList)

        } else {
            mBinding.incChecklist.tvNum.visibility = View.GONE
        }
        mBinding.incChecklist.tvTotalPrice.text = "￥" + FormatUtils.formatBigDecimal2(totalPrice)
    }

}

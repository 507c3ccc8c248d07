/*
 * Shows the doctor's past herbal prescriptions as a paged list with pull-to-refresh, and lets one
 * be reused. The view model comes from the prescription_chinese back-stack entry, so screens under
 * that destination share its data. Refresh and load-more set pageIndex and call loadData, and the
 * observer then stores totalPages and fills herbsPrescriptionData, the list the adapter holds.
 * Tapping tvUse opens a confirm dialog; on success it requests that prescription and returns to
 * the graph's start destination.
 */
package com.zenrilix.doctorapp.prescribe.fragment

import androidx.fragment.app.createViewModelLazy
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenrilix.common.api.OnBasicInterface
import com.zenrilix.common.base.BaseFragment
import com.zenrilix.common.log.LogCUtils
import com.zenrilix.common.network.entiry.BasicResponse
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.databinding.FragmentHistoryHerbsPrescriptionBinding
import com.zenrilix.doctorapp.prescribe.adapter.HistoryHerbsPrescriptionAdapter
import com.zenrilix.doctorapp.prescribe.dialog.ReplacePreTipDialog
import com.zenrilix.doctorapp.prescribe.vm.HerbsPrescriptionViewModel
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader

class HistoryHerbsPrescriptionFragment : BaseFragment<HerbsPrescriptionViewModel, FragmentHistoryHerbsPrescriptionBinding>() {

    private var historyHerbsPrescriptionAdapter: HistoryHerbsPrescriptionAdapter? = null
    /**
     * Resolved on first use, so the prescription_chinese destination must be on the back stack by
     * then, or getBackStackEntry throws.
     */
    private val backStackEntry by lazy { findNavController().getBackStackEntry(R.id.prescription_chinese) }
    /**
     * Taking the store and extras from that entry makes this instance the one shared with other
     * fragments scoped the same way.
     */
    val viewModel: HerbsPrescriptionViewModel by createViewModelLazy(
        HerbsPrescriptionViewModel::class,
        { backStackEntry.viewModelStore },
        { backStackEntry.defaultViewModelCreationExtras },
        { defaultViewModelProviderFactory }
    )
    private var pageSize = 10
    /**
     * Pages are 1-based. totalPages starts at 1, so load-more reports no more data until a
     * response sets it.
     */
    private var pageIndex = 1
    private var totalPages = 1
    /**
     * The adapter keeps this same list instance, so it is only changed in place, never reassigned.
     */
    val herbsPrescriptionData = mutableListOf<BasicResponse.HerbsPrescription>()

    override fun initViews() {
        super.initViews()
        val refreshLayout = mBinding.refreshLayout
        refreshLayout.setRefreshHeader(ClassicsHeader(context))
        refreshLayout.setRefreshFooter(ClassicsFooter(context))
        refreshLayout.setOnRefreshListener {
            pageIndex = 1
            loadData()
            // The spinner stops after 100 ms, not when the response arrives.
            it.finishRefresh(100)
        }

        refreshLayout.setOnLoadMoreListener {
            // For example, with pageIndex 2 and totalPages 3, page 3 is requested; at pageIndex 3
            // the footer shows no more data.
            if (pageIndex < totalPages) {
                pageIndex += 1
                loadData()
                it.finishLoadMore(100)
            } else it.finishLoadMoreWithNoMoreData()
        }

        mBinding.rvPrescription.run {
            layoutManager = LinearLayoutManager(mContext)
            historyHerbsPrescriptionAdapter = HistoryHerbsPrescriptionAdapter(herbsPrescriptionData)
            adapter = historyHerbsPrescriptionAdapter
            historyHerbsPrescriptionAdapter?.setOnItemChildClickListener { adapter, view, position ->
                when (view.id) {
                    R.id.tvUse -> {
                        LogCUtils.d("tvUse")
                        ReplacePreTipDialog(mContext, object : OnBasicInterface {
                            override fun onSuccess(any: Any) {
                                // Nothing is requested for a null or empty order number. toLong
                                // throws if the text is not numeric.
                                herbsPrescriptionData[position].prescriptionOrderNo?.let {
                                    if (it.isNotEmpty()){
                                        val businessIden =null
                                        val prescriptionOrderNo =   it.toLong()
                                        // The patient comes from the shared business data; if it
                                        // is not set yet, no request is made.
                                        val patientId  = viewModel.businessLiveData.value?.patientId
                                        if (patientId != null) {
                                            viewModel.getLastHerbsPre(businessIden, prescriptionOrderNo, patientId)
                                        }
                                    }
                                }
                                // Navigation happens whether or not the request above was sent.
                                findNavController().popBackStack(findNavController().graph.startDestinationId, false)
                            }
                        }).run {
                            show()
                        }
                    }
                }
            }
        }

    }

    override fun initData() {
        super.initData()
        pageIndex = 1
    }

    override fun loadData() {
        // The first argument is always 1; paging comes from pageIndex and pageSize.
        viewModel.getMyHerbsPrescription(1, pageIndex, pageSize)
    }

    override fun onResume() {
        super.onResume()
        LogCUtils.d("onResume")
    }

    override fun addObserve() {
        super.addObserve()
        viewModel.historyHerbsPrescriptionLiveData.observe(this) { lib ->
            if (lib == null) return@observe
            totalPages = lib.totalPages
            var records = lib.records
            if (records != null) {
                // Page 1 replaces the list, so a refresh drops old rows, while later pages append.
                if (pageIndex == 1) herbsPrescriptionData.clear()
                herbsPrescriptionData.addAll(records)
                // Rebinds all rows because records can be both cleared and appended.
                mBinding.rvPrescription.adapter?.notifyDataSetChanged()
            }
        }
    }

}

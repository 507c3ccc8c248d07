/*
 * Shows a paged, pull-to-refresh list of HerbsPrescription records, lets the user tick several of
 * them, and hands the ticked ones to a shared view model. Refresh and load-more set pageIndex and
 * call loadData, which asks the view model for that page. addObserve receives the result, stores
 * totalPages and either replaces or extends herbsPrescriptionData. The adapter is built on that
 * same mutable list, and updateUsed rebuilds the use button from each item's isSelect flag.
 */
package com.zenrilix.doctorapp.prescribe.fragment

import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenrilix.common.api.OnBasicInterface
import com.zenrilix.common.base.BaseFragment
import com.zenrilix.common.log.LogCUtils
import com.zenrilix.common.network.entiry.BasicResponse
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.databinding.FragmentMyHerbsPrescriptionBinding
import com.zenrilix.doctorapp.prescribe.adapter.MyHerbsStandardPrescriptionAdapter
import com.zenrilix.doctorapp.prescribe.dialog.ReplacePreTipDialog
import com.zenrilix.doctorapp.prescribe.vm.HerbsPrescriptionViewModel
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout

class MyPrescriptionStandardFragment :
    BaseFragment<HerbsPrescriptionViewModel, FragmentMyHerbsPrescriptionBinding>() {

    private var myHerbsStandardPrescriptionAdapter: MyHerbsStandardPrescriptionAdapter? = null
    /**
     * Scoped to the prescription_chinese navigation graph, so the instance outlives this fragment
     * and is shared by that graph's destinations.
     */
    internal val viewModel by navGraphViewModels<HerbsPrescriptionViewModel>(R.id.prescription_chinese)
    private var pageSize = 10
    /**
     * A 1-based page counter: refresh resets it to 1 and load-more advances it, and the observer
     * reads it to decide whether a result replaces the list or appends to it.
     */
    private var pageIndex = 1
    /**
     * Taken from each response; with totalPages 3, pages 2 and 3 load, then the footer reports no
     * more data.
     */
    private var totalPages = 1
    /**
     * Handed to the adapter as its backing list, so it is cleared and refilled in place rather
     * than reassigned.
     */
    internal var herbsPrescriptionData = mutableListOf<BasicResponse.HerbsPrescription>()

    override fun initViews() {
        super.initViews()
        mBinding.run {
            (refreshLayout as RefreshLayout).apply {
                setRefreshHeader(ClassicsHeader(context))
                setRefreshFooter(ClassicsFooter(context))
                setOnRefreshListener {
                    pageIndex = 1
                    loadData()
                    // The spinner closes after 100 ms without waiting for the response; rows
                    // change later, when the observer fires.
                    it.finishRefresh(100)
                }
                setOnLoadMoreListener {
                    if (pageIndex >= totalPages) {
                        it.finishLoadMoreWithNoMoreData()
                        return@setOnLoadMoreListener
                    }
                    pageIndex++
                    loadData()
                    it.finishLoadMore(100)
                }
            }
            rvPrescription.layoutManager = LinearLayoutManager(mContext)
            myHerbsStandardPrescriptionAdapter =
                MyHerbsStandardPrescriptionAdapter(herbsPrescriptionData)
            rvPrescription.adapter = myHerbsStandardPrescriptionAdapter
            myHerbsStandardPrescriptionAdapter?.setOnItemChildClickListener { adapter, view, position ->
                if (view.id == R.id.cbSelect) {
                    herbsPrescriptionData[position].isSelect =
                        !herbsPrescriptionData[position].isSelect
                    updateUsed()
                }
            }
            myHerbsStandardPrescriptionAdapter?.setOnItemClickListener { adapter, view, position ->
                LogCUtils.d("position = $position")
                herbsPrescriptionData[position].isSelect = !herbsPrescriptionData[position].isSelect
                adapter.notifyItemChanged(position)
                updateUsed()
            }
            tvUse.setOnClickListener {
                // Nothing happens when no item is ticked; otherwise a confirmation dialog comes
                // first.
                if (herbsPrescriptionData.any { it.isSelect }) {
                    ReplacePreTipDialog(mContext, object : OnBasicInterface {
                        override fun onSuccess(any: Any) {

                            // Selected items are passed on only after confirmation, then the back
                            // stack pops to the graph's start destination, which stays on the
                            // stack.
                            val list = herbsPrescriptionData.filter { it.isSelect }
                            viewModel.useMyStandardPrescription(list.toMutableList())
                            findNavController().popBackStack(
                                findNavController().graph.startDestinationId,
                                false
                            )
                        }

                    }).show()
                }
            }
        }
    }

    private fun updateUsed() {
        if (herbsPrescriptionData.any { it.isSelect }) {
            // The label carries the selected count, e.g. two ticked items give 使用(2).
            mBinding.tvUse.text = "使用(${herbsPrescriptionData.filter { it.isSelect }.size})"
            mBinding.tvUse.setBackgroundResource(R.drawable.bg_gradient_ff4d4d_fc7373_r20)
        } else {
            mBinding.tvUse.text = "使用"
            mBinding.tvUse.setBackgroundResource(R.drawable.bg_d6d9dc_r20)
        }
    }

    override fun initData() {
        super.initData()
        pageIndex = 1
    }

    override fun loadData() {
        // The page arrives asynchronously through myHerbsPrescriptionLiveData, not as a return
        // value.
        viewModel.getMyHerbsPrescription(2, pageIndex, pageSize)
    }

    override fun addObserve() {
        super.addObserve()
        viewModel.myHerbsPrescriptionLiveData.observe(this, Observer {
            // A null value leaves totalPages and the list unchanged.
            if (it == null) return@Observer
            totalPages = it.totalPages
            it.records?.let { data ->
                LogCUtils.d("data = $data")
                // Page 1 means a fresh load, so the old rows are dropped, while later pages
                // append. Null records skip this block, although totalPages is still updated.
                if (pageIndex == 1) herbsPrescriptionData.clear()
                herbsPrescriptionData.addAll(data)
                mBinding.rvPrescription.adapter?.notifyDataSetChanged()
            }
        })
    }


}

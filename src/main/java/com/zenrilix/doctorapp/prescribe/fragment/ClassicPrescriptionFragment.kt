/*
 * Shows a paged, filterable list of classic herbal prescriptions, lets the doctor select at most
 * one, and hands the choice to the shared prescription view model. Tapping a type in the type list
 * sets classicPresType and restarts at page 1. Pull-to-refresh and load-more change pageIndex and
 * call loadData. Each page arrives through the classicHerbsPrescriptionLiveData observer, which
 * appends it to classicPreData after clearing it when pageIndex is 1. The use button asks for
 * confirmation, applies the selected prescription and pops back to the graph's start destination.
 */
package com.zenrilix.doctorapp.prescribe.fragment

import android.annotation.SuppressLint

import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenrilix.common.api.OnBasicInterface
import com.zenrilix.common.base.BaseFragment
import com.zenrilix.common.log.LogCUtils
import com.zenrilix.common.network.entiry.BasicRequest
import com.zenrilix.common.network.entiry.BasicResponse
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.databinding.FragmentClassicHerbsPrescriptionBinding
import com.zenrilix.doctorapp.prescribe.adapter.ClassicPrescriptionAdapter
import com.zenrilix.doctorapp.prescribe.adapter.ClassicPrescriptionTypeAdapter
import com.zenrilix.doctorapp.prescribe.dialog.ReplacePreTipDialog
import com.zenrilix.doctorapp.prescribe.vm.HerbsPrescriptionViewModel
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout

class ClassicPrescriptionFragment :
    BaseFragment<HerbsPrescriptionViewModel, FragmentClassicHerbsPrescriptionBinding>() {

    /**
     * Scoped to the prescription_chinese navigation graph, so it is shared with the other
     * fragments of that graph, and the pages requested here come back through its LiveData.
     */
    private val viewModel: HerbsPrescriptionViewModel by navGraphViewModels(R.id.prescription_chinese)

    private var pageSize = 10
    private var pageIndex = 1
    /**
     * Replaced by each response. Until the first response arrives it stays 1, so load-more reports
     * no more data.
     */
    private var totalPages = 1

    /**
     * Null means no type filter and matches the first, initially selected entry.
     */
    private var classicPresType: Int? = null
    var classicPreData = mutableListOf<BasicResponse.HerbsPrescription>()

    /**
     * The entries' isSelect flags are changed in place by the type adapter's click listener. Type
     * 100 is also the value the use handler checks to choose the agreement path.
     */
    private val classicTypeData =
        listOf<BasicRequest.ClassicPrescriptionType>(
            BasicRequest.ClassicPrescriptionType(null, "全部", true),
            BasicRequest.ClassicPrescriptionType(100, "协定方", false),
            BasicRequest.ClassicPrescriptionType(2, "新冠方", false),
        )

    @SuppressLint("NotifyDataSetChanged")
    override fun initViews() {
        super.initViews()

        (mBinding.refreshLayout as RefreshLayout).apply {
            setRefreshHeader(ClassicsHeader(context))
            setRefreshFooter(ClassicsFooter(context))
            // Page 1 makes the observer clear the list before adding. The refresh indicator is
            // finished after 100 ms, without waiting for the data.
            setOnRefreshListener {
                pageIndex = 1
                loadData()
                it.finishRefresh(100)
            }
            setOnLoadMoreListener {
                // With totalPages 3, load-more fetches pages 2 and 3, and the next pull reports
                // that there is no more data.
                if (pageIndex >= totalPages) {
                    it.finishLoadMoreWithNoMoreData()
                } else {
                    pageIndex++
                    loadData()
                    it.finishLoadMore(100)
                }
            }
        }

        mBinding.rvPrescription.layoutManager = LinearLayoutManager(mContext)
        mBinding.rvClassicPresType.layoutManager = LinearLayoutManager(mContext)
        mBinding.rvPrescription.adapter = classicPrescriptionAdapter
        mBinding.rvClassicPresType.adapter = classicTypeAdapter

        classicTypeAdapter.setList(classicTypeData)

        mBinding.tvUse.setOnClickListener {
            LogCUtils.d("tvUse")
            // The dialog opens only when an item is selected; otherwise the tap does nothing.
            if (classicPreData.any { it.isSelect }) {
                ReplacePreTipDialog(mContext, object : OnBasicInterface {
                    override fun onSuccess(any: Any) {
                        val filter = classicPreData
                            .filter {
                                it.isSelect
                            }
                        if (CollectionUtils.isNotEmpty(filter)) {
                            // Only the first selected item is used; the item click listener never
                            // lets more than one be selected.
                            val prescription = filter[0]
                            // The agreement path needs both agreementRxNo and the patientId from
                            // businessLiveData. If either is null, nothing is requested, but the
                            // screen still pops.
                            if (prescription.classicPresType == 100) {
                                prescription.agreementRxNo?.let { agreementRxNo ->
                                    viewModel.businessLiveData.value?.patientId?.let { patientId ->
                                        viewModel.getLastHerbsPre(null, null, patientId, null, agreementRxNo)
                                    }
                                }
                            }else{
                                viewModel.useClassicPrescription(filter.toMutableList())
                            }
                        }
                        // Runs on both paths, returning to the graph's start destination and
                        // keeping it on the stack.
                        findNavController().popBackStack(findNavController().graph.startDestinationId,false)
                    }
                }).show()
            }
        }

        mBinding.etSearch.setOnClickListener {
            findNavController().navigate(R.id.action_myPrescriptionListFragment_to_searchClassicPrescriptionFragment)
        }
    }

    private fun updateUsed() {
        LogCUtils.d("updateUsed")
        // The text is the same in both branches, so only the background shows whether something is
        // selected.
        if (classicPreData.any { it.isSelect }) {
            mBinding.tvUse.text="使用"
            mBinding.tvUse.setBackgroundResource(R.drawable.bg_gradient_ff4d4d_fc7373_r20)
        } else {
            mBinding.tvUse.text="使用"
            mBinding.tvUse.setBackgroundResource(R.drawable.bg_d6d9dc_r20)
        }
    }


    override fun initData() {
        super.initData()
        pageIndex = 1
    }

    override fun loadData() {
        // The result is delivered to the observer in addObserve rather than returned.
        viewModel.getMyHerbsPrescription(3, pageIndex, pageSize, classicPresType)
    }

    private var classicTypeAdapter =
        ClassicPrescriptionTypeAdapter().apply {
            setOnItemClickListener { adapter, view, i ->
                if (classicTypeData[i].isSelect) {
                    return@setOnItemClickListener
                }
                classicPresType = classicTypeData[i].type
                // The type list is redrawn only when the observer calls notifyDataSetChanged,
                // after the new page arrives.
                classicTypeData.forEachIndexed { index, classicPrescriptionType ->
                    classicPrescriptionType.isSelect = index == i
                }
                pageIndex = 1
                loadData()
            }
        }

    @SuppressLint("NotifyDataSetChanged")
    override fun addObserve() {
        super.addObserve()
        viewModel.classicHerbsPrescriptionLiveData.observe(this) {
            if (it == null) return@observe
            // Updated even when records is null, in which case the list is left unchanged.
            totalPages = it.totalPages
            it.records?.let { data ->
                LogCUtils.d("data = $data")
                // The list is cleared first, so updateUsed always sets the grey, nothing-selected
                // background here.
                if (pageIndex == 1) {
                    classicPreData.clear()
                    mBinding.rvPrescription.scrollToPosition(0)
                    updateUsed()
                }
                classicPreData.addAll(data)
                classicPrescriptionAdapter.setList(classicPreData)
                mBinding.rvClassicPresType.adapter?.notifyDataSetChanged()

            }
        }
    }

    private var classicPrescriptionAdapter =
        ClassicPrescriptionAdapter().apply {
            setOnItemClickListener { adapter, view, i ->
                LogCUtils.d("position = $i")
                //互斥操作
                if (classicPreData.any { it.isSelect } && !classicPreData[i].isSelect) {
                    ToastUtils.showLong("经典方每次只能选择一个")
                } else {
                    classicPreData[i].isSelect = !classicPreData[i].isSelect
                    adapter.notifyItemChanged(i)
                    updateUsed()
                }
            }
        }


}

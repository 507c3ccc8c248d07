/*
 * Shows a read-only detail screen for one herbal prescription selection received through
 * navigation arguments. The herb items fill a vertical list, and a summary line gives their count
 * and a single-dose total price. The price comes from a view model shared across the
 * prescription_chinese navigation graph. Page start and end events are reported as the screen
 * resumes and pauses.
 */
package com.zenrilix.doctorapp.prescribe.fragment

import android.graphics.Color
import android.view.View

import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.SpanUtils
import com.zenrilix.common.base.BaseFragment
import com.zenrilix.common.dw.PageEventConstants
import com.zenrilix.common.dw.PageEventManager
import com.zenrilix.common.log.LogCUtils
import com.zenrilix.common.network.entiry.prescription.herbs.HerbsPrescription
import com.zenrilix.common.utils.FormatUtils
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.databinding.FragmentHerbsDetalsBinding
import com.zenrilix.doctorapp.prescribe.adapter.HerbsDetailAdapter
import com.zenrilix.doctorapp.prescribe.vm.HerbsPrescriptionViewModel

class HerbsDetailFragment :BaseFragment<HerbsPrescriptionViewModel, FragmentHerbsDetalsBinding>(){
    /**
     * Holds an empty default until initData replaces it with the navigation argument, and the list
     * and summary read it only after that.
     */
    private var selectHerbs: HerbsPrescription.SelectHerbs = HerbsPrescription.SelectHerbs()
    /**
     * Scoped to the prescription_chinese graph, so this fragment shares one instance with the
     * other screens in that graph.
     */
    private val viewModel by navGraphViewModels<HerbsPrescriptionViewModel>(R.id.prescription_chinese)

    override fun initViews() {
        super.initViews()
        mBinding.title.leftView.setOnClickListener { findNavController().navigateUp() }

    }
    override fun initData() {
        super.initData()
        selectHerbs = HerbsDetailFragmentArgs.fromBundle(requireArguments()).herbs
        // An empty selection hides the list, but the summary still shows a count of 0.
        mBinding.rvHerbsDetail.visibility  = if(selectHerbs.herbsItem.size > 0){
            View.VISIBLE
        }else{
            View.GONE
        }
        mBinding.rvHerbsDetail.layoutManager = LinearLayoutManager(context)
        mBinding.rvHerbsDetail.adapter = HerbsDetailAdapter(selectHerbs.herbsItem)
        LogCUtils.d("selectHerbs.herbsItem = "+selectHerbs.herbsItem)
        // Runs after the argument is assigned so that the count and price describe the passed
        // selection.
        updateStatistics()
    }

    override fun onResume() {
        super.onResume()
        PageEventManager.getInstance().onPageStart(PageEventConstants.PAGE_HERBS_DETAIL)
    }

    override fun onPause() {
        super.onPause()
        PageEventManager.getInstance().onPageEnd(PageEventConstants.PAGE_HERBS_DETAIL)
    }

    private fun updateStatistics() {
        val toaPrice = viewModel.getSingleDoseHerbsPrice(selectHerbs.herbsItem)
        LogCUtils.d("toaPrice = "+toaPrice)
        // Each setForegroundColor applies to the text appended just before it, so only the count
        // and the price are red.
        SpanUtils.with(mBinding.tvDetail).apply {
            append("共")
            appendSpace(20)
            append(selectHerbs.herbsItem.size.toString())
            setForegroundColor(Color.parseColor("#FF4D4D"))
            appendSpace(20)
            append("味,单剂合计")
            appendSpace(20)
            append(FormatUtils.formatBigDecimalMost4(toaPrice))
            setForegroundColor(Color.parseColor("#FF4D4D"))
            appendSpace(20)
            append("元")
        }.create()
    }
}

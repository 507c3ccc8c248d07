package com.zenrilix.doctorapp.prescribe.fragment

import com.zenrilix.common.base.BaseFragment
import com.zenrilix.doctorapp.databinding.FragmentButtomStatisticsBinding
import com.zenrilix.doctorapp.prescribe.vm.HerbsPrescriptionViewModel

/**
 * Fragment bound to HerbsPrescriptionViewModel and FragmentButtomStatisticsBinding; it overrides
 * the base initViews and initData hooks, calling each base implementation first.
 */
class BottomStatisticsFragment :
    BaseFragment<HerbsPrescriptionViewModel, FragmentButtomStatisticsBinding>() {

    /**
     * The base implementation runs before the click listener is attached.
     */
    override fun initViews() {
        super.initViews()
        mBinding.tvShowDetail.setOnClickListener {

        }
    }

    override fun initData() {
        super.initData()
    }

}

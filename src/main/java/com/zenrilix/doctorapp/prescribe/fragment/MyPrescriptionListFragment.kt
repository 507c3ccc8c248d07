/*
 * Hosts three prescription lists as swipeable tabs: patient history, the doctor's templates and
 * classic prescriptions. A ViewPagerAdapter on the child fragment manager holds the pages, and the
 * tab layout is bound to the pager with the titles in mTitles. The title bar's left view navigates
 * up.
 */
package com.zenrilix.doctorapp.prescribe.fragment

import android.view.View
import androidx.navigation.fragment.findNavController
import com.flyco.tablayout.listener.OnTabSelectListener
import com.zenrilix.common.adapter.ViewPagerAdapter
import com.zenrilix.common.base.BaseFragment
import com.zenrilix.doctorapp.databinding.FragmentMyPrescriptionListBinding
import com.zenrilix.doctorapp.prescribe.vm.HerbsPrescriptionViewModel

/**
 * 我的处方页面
 */
class MyPrescriptionListFragment : BaseFragment<HerbsPrescriptionViewModel, FragmentMyPrescriptionListBinding>(),
    OnTabSelectListener {

    override fun initViews() {
        super.initViews()
        mBinding.titleBar.leftView.setOnClickListener(View.OnClickListener { v -> findNavController().navigateUp() })

        val pagerAdapter = ViewPagerAdapter(childFragmentManager)
        // The order added here must match the order of mTitles, because tab labels are matched to
        // pages by position.
        pagerAdapter.addFragment(HistoryHerbsPrescriptionFragment())
        pagerAdapter.addFragment(MyPrescriptionStandardFragment())
        pagerAdapter.addFragment(ClassicPrescriptionFragment())
        mBinding.run {
            vp.run {
                currentItem = 0
                adapter = pagerAdapter
            }
            tabLayout.setViewPager(vp, mTitles)
        }
    }

    override fun initData() {
        super.initData()
    }

    override fun onTabSelect(position: Int) {

    }

    override fun onTabReselect(position: Int) {

    }

    companion object {
        const val TAG = "MyPrescriptionListActivity"

        /**
         * Three titles, one for each page added in initViews.
         */
        private val mTitles = arrayOf("患者历史处方", "我的处方模板", "经典方")
    }

}

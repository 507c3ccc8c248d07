/*
 * Certification example page, typed with the plain BaseViewModel; its only behavior is a title-bar
 * back action that leaves through the navigation controller.
 */
package com.zenrilix.doctorapp.ui.main.auth

import androidx.navigation.fragment.findNavController

import com.zenrilix.common.base.BaseFragment
import com.zenrilix.common.base.BaseViewModel
import com.zenrilix.doctorapp.databinding.FragmentCertExampleBinding

/**
 * 认证示例页面
 */
class CertExampleFragment : BaseFragment<BaseViewModel, FragmentCertExampleBinding>() {

    override fun initData() {
        super.initData()
    }

    override fun initViews() {
        super.initViews()
        mBinding.titleBar.leftView.setOnClickListener {
            // This pops the current destination to return to the previous one; it returns false
            // when nothing can be popped.
            findNavController().popBackStack()
        }
    }

    override fun addObserve() {
        super.addObserve()

    }
}

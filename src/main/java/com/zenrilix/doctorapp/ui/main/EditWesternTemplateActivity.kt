/*
 * Screen for editing a western template: it relabels the bottom bar's complete button to "保存"
 * (save) and sends each tap to the view model's saveTemplate; the other lifecycle hooks only call
 * their base versions.
 */
package com.zenrilix.doctorapp.ui.main

import com.zenrilix.common.base.BaseActivity
import com.zenrilix.doctorapp.databinding.ActivityEditWesternTemplateBinding
import com.zenrilix.doctorapp.ui.main.vm.EditWesternTemplateVM

class EditWesternTemplateActivity : BaseActivity<EditWesternTemplateVM, ActivityEditWesternTemplateBinding>() {


    override fun initData() {
        super.initData()

    }

    override fun initViews() {
        super.initViews()
        mBinding.includeBottomStats.tvComplete.text = "保存"
        // The label and the listener belong to the same included bottom bar, so that button's tap
        // saves rather than completes.
        mBinding.includeBottomStats.tvComplete.setOnClickListener {
            mViewModel.saveTemplate()
        }
    }

    override fun loadData() {
        super.loadData()
    }

    override fun addObserve() {
        super.addObserve()
    }
}

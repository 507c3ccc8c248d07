/*
 * Fragment for the page shown while certification materials are under review; each lifecycle
 * override only defers to BaseFragment.
 */
package com.zenrilix.doctorapp.ui.main.auth

import com.zenrilix.common.base.BaseFragment
import com.zenrilix.doctorapp.databinding.FragmentAuthAuditBinding
import com.zenrilix.doctorapp.ui.main.auth.adapter.CertAdapter

/**
 * 认证资料审核中
 */
class AuthAuditFragment : BaseFragment<WithdrawalAuthVM, FragmentAuthAuditBinding>() {

    /**
     * Lazy delegation creates the CertAdapter on first access and then reuses it.
     */
    private val certAdapter by lazy { CertAdapter() }

    override fun initData() {
        super.initData()
    }

    override fun initViews() {
        super.initViews()
    }

    override fun addObserve() {
        super.addObserve()
    }
}

/*
 * Hosts the withdrawal authentication flow, whose pages come from the nav_auth graph. That graph
 * is attached at runtime to the NavHostFragment declared in the layout.
 */
package com.zenrilix.doctorapp.ui.main.auth

import android.content.Context
import android.content.Intent
import android.graphics.Color
import androidx.navigation.fragment.NavHostFragment
import com.blankj.utilcode.util.BarUtils
import com.zenrilix.common.base.BaseActivity
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.databinding.ActivityWithdrawalAuthBinding

class WithdrawalAuthActivity :
    BaseActivity<WithdrawalAuthVM, ActivityWithdrawalAuthBinding>() {

    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, WithdrawalAuthActivity::class.java))
        }
    }

    override fun initViews() {
        super.initViews()

        BarUtils.setStatusBarColor(this, Color.WHITE)
    }

    override fun initData() {
        super.initData()
        // The graph is set in initData, and the cast throws if the fragment with nav_host_fragment
        // is missing or of another type.
        val fragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
        (fragment as NavHostFragment).navController.setGraph(R.navigation.nav_auth)
    }

}

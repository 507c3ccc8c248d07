/*
 * Starts the checklist flow for one enquiry. The caller's EnquiryInfo travels in the intent extra,
 * is read back in initData, and is passed as the start-destination argument of nav_checklist. That
 * graph is set at runtime on the NavHostFragment in the layout.
 */
package com.zenrilix.doctorapp.checklist

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import com.blankj.utilcode.util.BarUtils
import com.zenrilix.common.base.BaseActivity
import com.zenrilix.common.network.entiry.BasicResponse
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.databinding.ActivityChecklistBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class ChecklistActivity : Hilt_ChecklistActivity<ChecklistVM, ActivityChecklistBinding>() {

    companion object {
        /**
         * The "enquiryInfo" key must match the key read in initData and the argument name the
         * start destination expects.
         */
        fun startActivity(context: Context, enquiryInfo: BasicResponse.EnquiryInfo) {
            val intent = Intent(context, ChecklistActivity::class.java)
            intent.putExtra("enquiryInfo", enquiryInfo)
            context.startActivity(intent)
        }
    }

    override fun initViews() {
        super.initViews()
        BarUtils.setStatusBarColor(this, Color.WHITE)
    }

    override fun initData() {
        super.initData()
        val enquiryInfo = intent.getParcelableExtra<BasicResponse.EnquiryInfo>("enquiryInfo")
        val startDestinationArgs = Bundle()
        startDestinationArgs.putParcelable(
            "enquiryInfo",
            enquiryInfo ?: BasicResponse.EnquiryInfo()
        )

        val host =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The graph is set here, not in the layout, so the arguments reach the start destination.
        // The layout must contain nav_host_fragment.
        host.navController.setGraph(R.navigation.nav_checklist, startDestinationArgs)

    }
}

/*
 * Shows two prescription pages in a ViewPager and keeps a pair of text tabs in step with it. A tab
 * click moves the pager; the pager's page-selected callback then bolds the matching tab, so both
 * paths end in selectTab. Start and end events for the prescription-management page are reported
 * in onResume and onPause.
 */
package com.zenrilix.doctorapp.ui.main.sl

import android.graphics.Typeface
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.zenrilix.common.adapter.ViewPagerAdapter
import com.zenrilix.common.dw.PageEventConstants
import com.zenrilix.common.dw.PageEventManager
import com.zenrilix.doctorapp.R

/**
 * Prescription management (cloud-clinic grid id 3): page 0 the doctor's prescription templates
 * ([ManagerTemplatePresFragment]), page 1 the history prescriptions ([ManagerHistoryPresFragment]).
 * The tab titles switch the pages; the selected one is shown in bold.
 */
class PrescriptionManagerActivity : AppCompatActivity() {

    private lateinit var tabs: List<TextView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_prescription_manager)
        val viewPager = findViewById<ViewPager>(R.id.vp_pm)
        // The tab order must match the order in which fragments are added below, because a tab's
        // index is used as its page number.
        tabs = listOf(findViewById(R.id.tv_pm_template), findViewById(R.id.tv_pm_history))

        val adapter = ViewPagerAdapter(supportFragmentManager)
        adapter.addFragment(ManagerTemplatePresFragment())
        adapter.addFragment(ManagerHistoryPresFragment())
        viewPager.adapter = adapter

        tabs.forEachIndexed { index, tab -> tab.setOnClickListener { viewPager.currentItem = index } }
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                selectTab(position)
            }
        })
        findViewById<android.view.View>(R.id.iv_pm_back).setOnClickListener { finish() }
        // onPageSelected does not fire for the first page shown, so the initial bold state is set
        // here.
        selectTab(0)
    }

    override fun onResume() {
        super.onResume()
        PageEventManager.getInstance().onPageStart(PageEventConstants.PAGE_PRESCRIPTION_MANAGEMENT)
    }

    override fun onPause() {
        super.onPause()
        PageEventManager.getInstance().onPageEnd(PageEventConstants.PAGE_PRESCRIPTION_MANAGEMENT)
    }

    private fun selectTab(position: Int) {
        // The tab at position becomes bold and every other tab normal; passing null keeps the
        // view's default font family with the chosen style.
        tabs.forEachIndexed { index, tab ->
            tab.setTypeface(null, if (index == position) Typeface.BOLD else Typeface.NORMAL)
        }
    }
}

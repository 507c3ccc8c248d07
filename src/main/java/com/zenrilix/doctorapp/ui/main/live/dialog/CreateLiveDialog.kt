/*
 * Presents a bottom sheet for creating a live session: a ViewPager holding one CreateLiveFragment
 * under a single tab, plus an issue button that reports the chosen type. The fragment receives the
 * dialog's StringBuilder objects, so whatever it writes into them is visible to the caller when
 * onSuccess(type) arrives. onCreate sets the style before the dialog exists, onViewCreated wires
 * the pager, tabs and button, and onStart sizes the window to full width at the bottom.
 */
package com.zenrilix.doctorapp.ui.main.live.dialog

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.viewpager.widget.ViewPager

import com.flyco.tablayout.SlidingTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener
import com.zenrilix.common.adapter.ViewPagerAdapter
import com.zenrilix.common.api.OnBasicTowInterface
import com.zenrilix.common.log.LogCUtils
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.ui.main.live.fragment.CreateLiveFragment

/**
 * The StringBuilder arguments are passed on to CreateLiveFragment as they are, so the fragment can
 * fill them in and the caller reads the same objects after onSuccess. The defaults give the
 * no-argument constructor the fragment manager restores the dialog with; a restored dialog has
 * lost the caller's objects and closes at once.
 */
class CreateLiveDialog(
    private val context: Context? = null,
    private val time: StringBuilder = StringBuilder(),
    private val title: StringBuilder = StringBuilder(),
    private val anchor: StringBuilder = StringBuilder(),
    private val coursewareUrl: StringBuilder = StringBuilder(),
    private val coverUrl: StringBuilder = StringBuilder(),
    private val onBasicInterface: OnBasicTowInterface? = null,
) : DialogFragment(), OnTabSelectListener {
    /**
     * This is the live type reported on issue, equal to the pager position plus one, so page 0 is
     * type 1. The page listener is added only after currentItem is set, so the initial page never
     * reports and the starting 1 stands.
     */
    private var type = 1

    companion object {
        private const val TAG = "CreateLiveDialog"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_create_live, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val viewPager = view.findViewById<ViewPager>(R.id.viewPager)
        val tabLayout = view.findViewById<SlidingTabLayout>(R.id.tabLayout)
        val tvIssuance = view.findViewById<TextView>(R.id.tvIssuance)

        // There is one title for the one page added below; the titles array and the adapter's
        // pages are paired by index.
        val arrName: Array<String?> = arrayOfNulls<String>(1)
        arrName[0] = "普通直播"

        val adapter = ViewPagerAdapter(childFragmentManager)

        // Type 1 is passed to the fragment, matching the type the dialog reports for page 0.
        adapter.addFragment(
            CreateLiveFragment(
                1,
                time,
                title,
                anchor,
                coursewareUrl,
                coverUrl,
            )
        )
        viewPager.adapter = adapter
        // The adapter has to be set on the pager before this call, because the tab strip builds
        // its tabs from the pager's pages.
        tabLayout.setViewPager(viewPager, arrName)
        viewPager.currentItem = 0
        tabLayout.setOnTabSelectListener(this)

        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                LogCUtils.d(TAG, "onPageSelected position = $position")
                type = position + 1
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })


        // The type is reported before dismissing. With no callback, the button only closes the
        // sheet.
        tvIssuance.setOnClickListener {
            onBasicInterface?.onSuccess(type)
            dismiss()
        }

    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run in onCreate, before the dialog is built, or the no-title flag and
        // the theme are not applied.
        setStyle(STYLE_NO_TITLE, R.style.BaseDialog)
        if (savedInstanceState != null) {
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        val window = this.dialog?.window
        // The dialog is null when the fragment is not shown as a dialog, and in that case the
        // window setup is skipped.
        if (window != null) {
            window.setLayout(MATCH_PARENT, WRAP_CONTENT)
            window.setGravity(Gravity.BOTTOM)
            window.setWindowAnimations(R.style.bottom_int_out_dialog_style)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    /**
     * The tab callbacks only log; the type is updated from the pager's page listener instead.
     */
    override fun onTabSelect(position: Int) {
        LogCUtils.d(TAG, "onTabSelect position = $position")
    }

    override fun onTabReselect(position: Int) {
        LogCUtils.d(TAG, "onTabReselect position = $position")
    }

}

/*
 * Hosts the push screen: full-screen with the screen kept on, it reads a LiveBusData extra and
 * fills flContent with one of two push fragments chosen by subBusId. Callers start it through
 * newInstance so the extra is present. The lifecycle overrides only add log lines after calling
 * super.
 */
package com.zenrilix.doctorapp.ui.main.live

import android.content.Context
import android.content.Intent
import android.view.WindowManager
import androidx.fragment.app.Fragment
import com.zenrilix.common.base.Base1Activity
import com.zenrilix.common.business.LiveBusData
import com.zenrilix.common.log.LogCUtils
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.databinding.ActivityLiveMeetingPushBinding
import com.zenrilix.doctorapp.ui.main.live.fragment.LivePushJCFragment
import com.zenrilix.doctorapp.ui.main.live.fragment.LivePushMeetingFragment
import com.zenrilix.doctorapp.ui.main.live.vm.LivePushViewModel

/***
 * 直播推流Activity
 *
 */
class LiveNewPushActivity : Base1Activity<LivePushViewModel, ActivityLiveMeetingPushBinding>() {
    companion object {
        private const val TAG = "LivePusherPActivity"
        private const val BUS_DATA = "BUS_DATA"

        /**
         * Puts busData under BUS_DATA, the same key initData reads back, so the fragment choice
         * follows the data passed here.
         */
        fun newInstance(context: Context, busData: LiveBusData) {
            val starter = Intent(context, LiveNewPushActivity::class.java)
            starter.putExtra(BUS_DATA, busData)
            context.startActivity(starter)
        }
    }

    override fun addObserve() {
        super.addObserve()
    }

    fun replaceFragment(fragment: Fragment) {
        // Replaces whatever fragment is already in flContent. commit() is asynchronous, so the new
        // fragment attaches on a later pass of the main thread.
        supportFragmentManager.beginTransaction().replace(R.id.flContent, fragment).commit()
    }

    override fun initData() {
        super.initData()

        // A missing extra falls back to a default LiveBusData, so a fragment is always chosen.
        val extras = intent.getParcelableExtra<LiveBusData>(BUS_DATA) ?: LiveBusData()
        // For example, subBusId 2 opens the meeting fragment, while 1, 0 or any other value opens
        // the JC fragment.
        when (extras.subBusId) {
            1 -> {
                replaceFragment(LivePushJCFragment.newInstance(extras))
            }
            2 -> {
                replaceFragment(LivePushMeetingFragment.newInstance(extras))
            }
            else -> {
                replaceFragment(LivePushJCFragment.newInstance(extras))
            }
        }

    }

    override fun initViews() {
        super.initViews()
        //全屏显示并保持屏幕常亮
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // Keeps the display from sleeping for as long as this window is shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onResume() {
        super.onResume()
        LogCUtils.d(TAG, "onResume")
    }


    override fun onStop() {
        super.onStop()
        LogCUtils.d(TAG, "onStop")
    }

    override fun onPause() {
        super.onPause()
        LogCUtils.d(TAG, "onPause")
    }

    override fun onDestroy() {
        super.onDestroy()
        LogCUtils.d(TAG, "onDestroy")
    }
}

/*
 * Shows the detail page for one live broadcast. It reads a LiveBusData from the launching intent
 * and puts one fragment into flContent, chosen by subBusId: 2 gets LivePlayerMeetingFragment, and
 * any other value gets LivePlayerJCFragment. The window runs full screen and keeps the screen on.
 */
package com.zenrilix.doctorapp.ui.main.live

import android.content.Context
import android.content.Intent
import android.view.WindowManager
import androidx.fragment.app.Fragment
import com.zenrilix.common.base.BaseActivity
import com.zenrilix.common.business.LiveBusData
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.databinding.ActivityLiveNewPlayerBinding
import com.zenrilix.doctorapp.ui.main.live.fragment.LivePlayerJCFragment
import com.zenrilix.doctorapp.ui.main.live.fragment.LivePlayerMeetingFragment
import com.zenrilix.doctorapp.ui.main.live.vm.LivePlayerViewModel

/**
 * 直播内容详情页：
 *      1、教学；
 *      2、会议；
 *      其他按教学展示。
 */
class LiveNewPlayerActivity : BaseActivity<LivePlayerViewModel, ActivityLiveNewPlayerBinding>() {

    companion object {
        private const val TAG = "LiveNewPlayerActivity"
        /**
         * Intent extra key under which newInstance stores the LiveBusData and initData reads it
         * back.
         */
        private const val BUS_DATA = "BUS_DATA"

        fun newInstance(context: Context, busData: LiveBusData) {
            val intent = Intent(context, LiveNewPlayerActivity::class.java)
            intent.putExtra(BUS_DATA, busData)
            context.startActivity(intent)
        }
    }

    // 更换Fragment
    private fun replaceFragment(fragment: Fragment) {
        // replace() drops any fragment already in flContent. commit() schedules the change rather
        // than running it at once.
        supportFragmentManager.beginTransaction()
            .replace(R.id.flContent, fragment)
            .commit()
    }

    override fun initData() {
        super.initData()
        // A missing extra falls back to a default LiveBusData, which still goes through the
        // subBusId branches.
        val busData = intent.getParcelableExtra<LiveBusData>(BUS_DATA) ?: LiveBusData()

        // Only 2 selects the meeting view; 1 and every other value use the JC fragment.
        when (busData.subBusId) {
            1 -> {
                replaceFragment(LivePlayerJCFragment.newInstance(busData))
            }
            2 -> {
                replaceFragment(LivePlayerMeetingFragment.newInstance(busData))
            }
            else -> {
                replaceFragment(LivePlayerJCFragment.newInstance(busData))
            }
        }
    }

    override fun initViews() {
        super.initViews()
        // Full screen hides the status bar, and keep-screen-on stops the display sleeping while
        // the activity is visible.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * These lifecycle overrides only call their super methods.
     */
    override fun addObserve() {
        super.addObserve()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStop() {
        super.onStop()

    }

    override fun onPause() {
        super.onPause()

    }

    override fun onDestroy() {
        super.onDestroy()
    }
}

/*
 * Runs the live streaming home screen: a ViewPager with a preview page and a live list page, plus
 * bottom buttons that start a broadcast or announce one. The time, title, anchor and URL fields
 * are StringBuilders passed by reference to StartLiveDialog and CreateLiveDialog, so any text
 * those dialogs change in place is what this class reads later. Each dialog's success callback
 * sets liveType. It then either opens LiveNewPushActivity or calls publishPreLive, which sends the
 * announcement through LiveViewModel. The result is observed in addObserve and followed by a
 * RefreshEvent.
 */
package com.zenrilix.doctorapp.ui.main.live

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.TimeUtils
import com.flyco.tablayout.listener.OnTabSelectListener
import com.zenrilix.common.adapter.ViewPagerAdapter
import com.zenrilix.common.api.OnBasicTowInterface
import com.zenrilix.common.base.BaseActivity
import com.zenrilix.common.event.RefreshEvent
import com.zenrilix.common.log.LogCUtils
import com.zenrilix.common.storage.DoctorDao
import com.zenrilix.doctorapp.databinding.ActivityLiveMainBinding
import com.zenrilix.doctorapp.ui.main.live.dialog.CreateLiveDialog
import com.zenrilix.doctorapp.ui.main.live.dialog.StartLiveDialog
import com.zenrilix.doctorapp.ui.main.live.fragment.LiveListFragment
import com.zenrilix.doctorapp.ui.main.live.fragment.LivePreFragment
import com.zenrilix.common.business.LiveBusData
import org.greenrobot.eventbus.EventBus
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 直播首页
 */
class LiveMainActivity : BaseActivity<LiveViewModel, ActivityLiveMainBinding>(),
    OnTabSelectListener {
    /**
     * The pattern holds the "a" AM/PM marker next to 24-hour HH. remove() parses with this same
     * pattern and drops the marker.
     */
    private val sdf = SimpleDateFormat("yyyy-MM-dd a HH:mm", Locale.getDefault())
    /**
     * Starts as the current time written with sdf, so remove() can parse it even if no dialog
     * edits it.
     */
    private var time = StringBuilder(TimeUtils.getNowString(sdf)) // 直播时间
    internal var title = StringBuilder("全球医学论坛")          // 直播标题
    /**
     * Starts as the logged-in doctor's realName from DoctorDao.
     */
    internal var anchor = StringBuilder(DoctorDao.getDoctorData().realName)               // 主播
    private var coverUrl = StringBuilder("")                // 预告封面url
    private var coursewareUrl = StringBuilder("")           // 课件地址url
    /**
     * Set from the first callback argument of either dialog, cast to Int.
     */
    internal var liveType = 1                                    // 直播类型 1 视频直播，2 图文直播
    /**
     * Filled only by the type 2 branch of publishPreLive; the other branch passes along whatever
     * value it already holds.
     */
    var coursewareList: List<String>? = null        // 图文课件
    private var uriList = mutableListOf<Uri>()                    // 封面地址uri

    /** The manager of the pager's pages (preview, live list). */
    private val mFragmentManager: FragmentManager
        get() = supportFragmentManager

    /**
     * pageId picks the tab to open first. enabledLive decides whether the bottom buttons show. A
     * null value skips the block and leaves the layout as inflated.
     */
    override fun initData() {
        super.initData()
        val pageId = intent.getIntExtra("pageId", 0)
        LogCUtils.d("pageId = $pageId")
        DoctorDao.getDoctorClinicData().enabledLive?.let {
            if (it){
                mBinding.llBottom.visibility = View.VISIBLE
            }else{
                mBinding.llBottom.visibility = View.GONE
                // With the bottom bar gone, the pager's bottom margin is cleared. Reassigning
                // layoutParams makes the view lay itself out again.
                val params = mBinding.vp.layoutParams as ConstraintLayout.LayoutParams
                params.bottomMargin = 0
                mBinding.vp.layoutParams  = params
            }
        }
        // The page order, preview then live list, must match the order of mTitles.
        val adapter = ViewPagerAdapter(mFragmentManager)
        adapter.apply {
            addFragment(LivePreFragment())
            addFragment(LiveListFragment())
        }
        mBinding.vp.adapter = adapter
        mBinding.tabLayout.setViewPager(mBinding.vp, mTitles)
        // 0 selects the preview page and 1 the live list.
        mBinding.tabLayout.currentTab = pageId
    }

    override fun initViews() {
        super.initViews()
        mBinding.titleBar.getLeftView().setOnClickListener {
            finish()
        }
        // The callback launches the push screen with liveType, the current title and anchor, and
        // the doctor's head portrait URL and userId.
        mBinding.tvStartLive.setOnClickListener {//直播
            StartLiveDialog(context, title, coursewareUrl, uriList, object : OnBasicTowInterface {
                override fun onSuccess(any: Any, any2: Any) {
                    liveType = any as Int
                    LiveNewPushActivity.newInstance(context, LiveBusData(1, liveType, title.toString(), "", DoctorDao.getDoctorData().headPortrait?.originalImgUrl, anchor.toString(), DoctorDao.getDoctorData().userId))
                }
            }).show(supportFragmentManager, "StartLiveDialog")
        }
        mBinding.tvPrepareLive.setOnClickListener {//预告
            // After the dialog reports success, the announcement is published with the values held
            // in the shared builders.
            CreateLiveDialog(context, time, title, anchor, coursewareUrl, coverUrl, object : OnBasicTowInterface {
                override fun onSuccess(any: Any, any2: Any) {
                    liveType = any as Int
                    publishPreLive()
                }
            }).show(supportFragmentManager, "CreateLiveDialog")
        }
    }

    /**
     * 发布预告
     */
    internal fun publishPreLive() {
        LogCUtils.d("LiveMainActivity", "anchor = $anchor")
        // Type 2 (text and image) sends a one-item courseware list and the cover URL. Other types
        // send no cover. The time always passes through remove(), so "2024-01-05 下午 14:30" is sent
        // as "2024-01-05 14:30".
        if (liveType == 2) {// 图文直播：带上课件和封面
            coursewareList = mutableListOf(coursewareUrl.toString())
            mViewModel.publishPreLive(title.toString(), remove(time.toString()), anchor.toString(), liveType, coursewareList, coverUrl.toString())
        } else {
            mViewModel.publishPreLive(title.toString(), remove(time.toString()), anchor.toString(), liveType, coursewareList, null)
        }
    }

    /**
     * Drops the AM/PM marker, for example "2024-01-05 下午 14:30" becomes "2024-01-05 14:30".
     * Parses in the default locale, the one sdf and the time picker write the marker in.
     */
    fun remove(originalTimeString: String): String {
        //原始字符串的SimpleDateFormat对象
        val originalFormat = SimpleDateFormat("yyyy-MM-dd a HH:mm", Locale.getDefault())
        //输出格式化的SimpleDateFormat对象
        val targetFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
        // Stays empty if parsing fails, and that empty string is what gets returned.
        var targetTimeString = ""
        try {
            targetTimeString = targetFormat.format(originalFormat.parse(originalTimeString))

        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return targetTimeString
    }

    override fun addObserve() {
        super.addObserve()
        // Each publish result logs success and posts a RefreshEvent on the default EventBus.
        mViewModel.publishPreLiveData.observe(this, Observer {
            LogCUtils.d("发布预告成功")
            EventBus.getDefault().post(RefreshEvent())
        })
    }

    /**
     * Only logs the position; selecting a tab is handled by the tab layout and pager.
     */
    override fun onTabSelect(position: Int) {
        LogCUtils.d("onTabSelect position = $position")

    }

    override fun onTabReselect(position: Int) {
        LogCUtils.d("onTabReselect position = $position")
    }

    companion object {
        /**
         * The labels line up, in order, with the two fragments added in initData.
         */
        private val mTitles = arrayOf<String>("预告", "直播列表")
        /**
         * Puts pageId in the intent for initData; the default 0 opens the preview tab.
         */
        fun newInstance(context: Context, pageId : Int = 0) {
            val intent = Intent(context, LiveMainActivity::class.java)
            intent.putExtra("pageId", pageId)
            context.startActivity(intent)
        }
    }
}

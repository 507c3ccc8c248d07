/*
 * Runs a landscape live push for a meeting that shares PDF courseware. initData builds a
 * LiveStreamController, checks permissions and starts the document download. The start button runs
 * a short countdown and asks the view model for a pre-live. When startLiveData arrives, the
 * fragment picks push URLs, starts pushing and begins a timer that polls the online count and
 * shows elapsed time each second. The downloaded PDF is opened with one PdfRenderer; pager swipes
 * and the previous and next buttons all render pages through showPage, which shares pageIndex and
 * the single open page. onDestroy cancels the timers, closes the PDF, stops pushing and
 * unregisters the listeners.
 */
package com.zenrilix.doctorapp.ui.main.live.fragment

import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.PointF
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.os.SystemClock
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.zenrilix.common.PermissionDescriptionActivity
import com.zenrilix.common.api.OnBasicInterface
import com.zenrilix.common.base.BaseFragment
import com.zenrilix.common.business.LiveBusData
import com.zenrilix.common.log.LogCUtils
import com.zenrilix.common.network.entiry.BasicResponse
import com.zenrilix.common.storage.AppConfigManager
import com.zenrilix.common.storage.DoctorDao
import com.zenrilix.common.utils.DataUtils
import com.zenrilix.doctorapp.AppForegroundBackgroundListener
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.databinding.FragmentLiveMeetingPushBinding
import com.zenrilix.doctorapp.ui.main.live.LiveDisplayClock
import com.zenrilix.doctorapp.ui.main.live.LiveNewPushActivity
import com.zenrilix.doctorapp.ui.main.live.LiveStreamController
import com.zenrilix.doctorapp.ui.main.live.PushTarget
import com.zenrilix.doctorapp.ui.main.live.dialog.CloseLiveTipDialog
import com.zenrilix.doctorapp.ui.main.live.dialog.OpenDocDialog
import com.zenrilix.doctorapp.ui.main.live.services.room.im.impl.IMRoomManager
import com.zenrilix.doctorapp.ui.main.live.vm.LivePushViewModel
import java.io.File

/**
 * Expects its LiveBusData in the arguments under BUS_DATA, so it is built through newInstance.
 */
class LivePushMeetingFragment :
    BaseFragment<LivePushViewModel, FragmentLiveMeetingPushBinding>() {

    /**
     * Becomes true only when startLiveData arrives; from then on, the close button and the back
     * key open the confirmation dialog instead of leaving at once.
     */
    private var isStartLive: Boolean = false
    /**
     * Start time on the elapsedRealtime clock, so changes to the wall clock do not affect it; 0
     * means no start has been recorded yet.
     */
    private var liveStartElapsedRealtime: Long = 0

    /**
     * Created in initViews, and both the start button and onDestroy use it, so initViews must run
     * before either of them.
     */
    private lateinit var countDownTimer: CountDownTimer

    /**
     * Filled from pushRtmpUrlList entries of type 1 (pushCameraInfo) and type 7 (pushLiveInfo).
     */
    private var pushCameraInfo: BasicResponse.PushStreamInfo? = null
    private var pushLiveInfo: BasicResponse.PushStreamInfo? = null

    /**
     * Only one page may be open on a PdfRenderer at a time, so currentPage holds the single open
     * page and is closed before another page is opened.
     */
    private var pdfRenderer: PdfRenderer? = null
    private var currentPage: PdfRenderer.Page? = null
    private var coursewareBitmap: Bitmap? = null

    private var num = 1
    /**
     * Stays empty until startLiveData supplies it; the online-count polling and enterRoom both use
     * it.
     */
    private var groupId = ""

    private lateinit var streamController: LiveStreamController

    private lateinit var busData: LiveBusData

    /**
     * Bound to the main looper, so updateTimerTask can touch views; the same handler is also given
     * to the stream controller.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Re-posts itself on the handler, so it keeps running until removeCallbacks is called in
     * onDestroy or in startLiveDurationTimer.
     */
    private val updateTimerTask = object : Runnable {
        override fun run() {
            mViewModel.getOnlineCount(groupId)

            val durationSeconds = getLiveDurationSeconds()
            val displaySeconds = LiveDisplayClock.toDisplaySeconds(durationSeconds)
            mBinding.tvTime.text = "直播中 ${DataUtils.formatTime(displaySeconds)}"
            mBinding.tvTimeShow.text = "直播中 ${DataUtils.formatTime(displaySeconds)}"

            // Aligns the next run to a whole-second boundary of the live clock. For example,
            // elapsed 3250 ms gives 3250 % 1000 = 250, so the delay is 750 ms and the next run
            // lands at 4000 ms; this keeps handler latency from piling up as drift.
            val elapsed = SystemClock.elapsedRealtime() - liveStartElapsedRealtime
            val nextDelay = 1000L - (elapsed % 1000L)
            handler.postDelayed(this, nextDelay)
        }
    }

    /**
     * While a stream is active, switches the pushed source to the camera in the foreground and to
     * an image in the background; when nothing is streaming, no change is made.
     */
    private val appLifecycleListener = AppForegroundBackgroundListener(
        onForeground = {
            Log.d(TAG, "onForeground: isPushing = ${streamController.isStreaming()} ")
            if (streamController.isStreaming()) {
                streamController.switchPush(PushTarget.DOC_ANDROID_CAMERA)
                Log.d(TAG, "onForeground: 111")
            }
        },
        onBackground = {
            Log.d(TAG, "onBackground: isPushing = ${streamController.isStreaming()} ")
            if (streamController.isStreaming()) {
                streamController.switchPush(PushTarget.DOC_ANDROID_IMAGE)
                Log.d(TAG, "onBackground: 111")
            }
        }
    )

    /**
     * Initializes the pushers right away if permission is already granted; otherwise it opens the
     * permission description screen with request code 5 and initializes them only from its success
     * callback.
     */
    private fun checkLivePermission() {
        if (PermissionDescriptionActivity.liveIsGranted()) {
            initPusher()
        } else {
            PermissionDescriptionActivity.newInstance(
                requireContext(),
                5,
                object : OnBasicInterface {
                    override fun onSuccess(any: Any) {
                        initPusher()
                    }
                })
        }
    }

    /**
     * streamController must be built first, because both the lifecycle listener and the permission
     * check call into it.
     */
    override fun initData() {
        super.initData()

        streamController = LiveStreamController(
            context = requireContext(),
            cameraView = mBinding.txCloudVideoView,
            coursewareContainer = mBinding.flLiveMeetingPush,
            vImage = mBinding.llLivePause,
            handler = handler
        )

        appLifecycleListener.register()

        checkLivePermission()

        // Falls back to an empty LiveBusData when the arguments are missing; its streamName may
        // then be null, which makes the start button skip startPreLive.
        busData = arguments?.getParcelable<LiveBusData>(BUS_DATA) ?: LiveBusData()

        val docUrlList = busData.docUrlList

        // A result arrives later through downloadPdfLiveData, which is handled in addObserve.
        if (!docUrlList.isNullOrEmpty()) {
            mViewModel.downloadPdfFileWithCoroutine(requireContext(), docUrlList)
        }


    }

    override fun initViews() {
        super.initViews()

        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

        if (AppConfigManager.getConfig().isShowLivePageTip) {
            mBinding.clPageTip.visibility = View.VISIBLE
        } else {
            mBinding.clPageTip.visibility = View.GONE
        }

        mBinding.clPageTip.setOnClickListener {
            mBinding.clPageTip.visibility = View.GONE
        }

        // Saves the flag, so the tip stays hidden on later visits as well as now.
        mBinding.tvNotTip.setOnClickListener {
            mBinding.clPageTip.visibility = View.GONE

            val appConfig = AppConfigManager.getConfig()
            appConfig.isShowLivePageTip = false
            AppConfigManager.edit(appConfig)
        }

        mBinding.tvStart.visibility = View.VISIBLE
        // The start time is recorded at the click, so the displayed duration also counts the
        // countdown and the wait for the server. The time is stored only when streamName is
        // present, together with the startPreLive request.
        mBinding.tvStart.setOnClickListener {
            countDownTimer.start()
            mBinding.tvCountDown.visibility = View.VISIBLE
            mBinding.tvStart.visibility = View.GONE
            busData.streamName?.let { streamName ->
                liveStartElapsedRealtime = SystemClock.elapsedRealtime()
                mViewModel.startPreLive(streamName)
            }
        }

        // Hands the same busData to the camera fragment that replaces this one in the activity.
        mBinding.ivQuit.setOnClickListener {
            val activity = requireActivity() as LiveNewPushActivity
            activity.replaceFragment(LivePushCameraFragment.newInstance(busData))
        }

        // Before the live has started, the close button finishes the activity with no prompt.
        mBinding.ivClose.setOnClickListener {
            if (isStartLive) {
                closeDialog()
            } else {
                requireActivity().finish()
            }
        }

        mBinding.ivSwitchCamera.setOnClickListener {
            streamController.switchCamera()
        }

        mBinding.ivUpPage.setOnClickListener {
            showPreviousPage()
        }

        mBinding.ivNextPage.setOnClickListener {
            showNextPage()
        }

        mBinding.ivOpenPdf.setOnClickListener {
            val dialog = OpenDocDialog(requireContext(), object : OnBasicInterface {
                override fun onSuccess(any: Any) {
                    LogCUtils.d("打开课件")
                }
            })
            dialog.show()
        }

        mBinding.tvAnchorName.text = busData.nickName
        mBinding.tvAnchorNameShow.text = busData.nickName

        // Breaks the hospital name after its ninth character: a 12-character name shows 9
        // characters on the first line and 3 on the second. Names of 9 characters or fewer are
        // shown unchanged, and only one break is ever inserted.
        val licensedHospital = DoctorDao.getDoctorData().licensedHospital
        if (licensedHospital.isNotEmpty()) {
            if (licensedHospital.length > 9) {
                val firstPart = licensedHospital.substring(0, 9)
                val secondPart = licensedHospital.substring(9)
                mBinding.tvHospital.text = "$firstPart\n$secondPart"
                mBinding.tvHospitalShow.text = "$firstPart\n$secondPart"
            } else {
                mBinding.tvHospital.text = licensedHospital
                mBinding.tvHospitalShow.text = licensedHospital
            }
        }

        mBinding.tvRank.text = DoctorDao.getDoctorData().professionalTitle
        mBinding.tvRankShow.text = DoctorDao.getDoctorData().professionalTitle

        mBinding.tvCountDown.visibility = View.GONE
        mBinding.llLiveTimeShow.visibility = View.INVISIBLE

        // Counts down roughly 3, 2, 1. The first tick at about 2900 ms left gives 2900/1000 + 1 =
        // 3, then about 1900 gives 2 and about 900 gives 1. onFinish then swaps the countdown for
        // the live-time bar.
        countDownTimer = object : CountDownTimer(2900, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val countdown = millisUntilFinished / 1000 + 1
                mBinding.tvCountDown.text = countdown.toString()
            }

            override fun onFinish() {
                LogCUtils.d("countDownTimer onFinish")
                mBinding.tvCountDown.visibility = View.GONE
                mBinding.llLiveTimeShow.visibility = View.VISIBLE
            }
        }

        // The callback is tied to the fragment's lifecycle. When not live, it disables itself
        // before dispatching again, so the press reaches the next handler instead of coming back
        // here in a loop.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (shouldHandleBackPress()) {
                        closeDialog()
                    } else {
                        isEnabled = false
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                    }
                }
            }
        )

    }

    private fun shouldHandleBackPress(): Boolean {
        return isStartLive
    }

    /**
     * 添加观察者
     */
    override fun addObserve() {
        super.addObserve()

        mViewModel.downloadPdfLiveData.observe(this) {
            displayPdfFromFile(it)
        }

        // groupId is set before the timer starts, because the timer's first run happens
        // immediately and polls with that id.
        mViewModel.startLiveData.observe(this) { data ->
            groupId = data.groupId

            startLiveDurationTimer()
            isStartLive = true

            // Entries of any type other than 1 or 7 are ignored, and with duplicates the last one
            // wins. A missing URL is passed to startPush as an empty string.
            data.pushRtmpUrlList?.let {
                for (i in it.indices) {
                    when (it[i].type) {
                        1 -> {
                            pushCameraInfo = it[i]
                        }

                        7 -> {
                            pushLiveInfo = it[i]
                        }
                    }
                }
            }

            streamController.startPush(
                pushCameraInfo?.pushUrl ?: "",
                pushLiveInfo?.pushUrl ?: ""
            )
        }

        mViewModel.stopLiveData.observe(this) { data ->
            LogCUtils.d(TAG, "stopLiveData = $data")
        }

        // Only codes 100, 100000, 9999 and 7777 are acted on; 100 stops the live, 100000 enters
        // the room for groupId, and both 9999 and 7777 close the activity.
        mViewModel.callBackLiveData.observe(this) { integer ->
            when (integer) {
                100 -> {
                    mViewModel.stopLive(busData.streamName ?: "")
                }

                100000 -> {
                    mViewModel.enterRoom(groupId)
                }

                9999 -> {
                    requireActivity().finish()
                }

                7777 -> {
                    requireActivity().finish()
                }
            }
        }

        // Each poll result updates both copies of the viewer label.
        mViewModel.onlineCountLiveData.observe(this) { onlineCount ->
            LogCUtils.d("onlineCount = $onlineCount")
            num = onlineCount
            mBinding.tvOnlineCount.text =
                "${num.toString()} 人正在观看"
            mBinding.tvOnlineCountShow.text =
                "${num.toString()} 人正在观看"
        }
    }

    override fun onResume() {
        super.onResume()

        LogCUtils.d("LivePusherPActivity", "onResume")
    }

    override fun onStop() {
        super.onStop()
        LogCUtils.d("LivePusherPActivity", "onStop")
    }

    override fun onPause() {
        super.onPause()
        LogCUtils.d("LivePusherPActivity", "onPause")
    }

    /**
     * Cleans up in a fixed order: the countdown, then the PDF, the push, the timer chain, the IM
     * listener and finally the lifecycle listener. Removing the timer callback stops the polling
     * after the view is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        LogCUtils.d("LivePusherPActivity", "onDestroy")

        countDownTimer.cancel()

        //释放PDF文件
        closePdf()

        streamController.stopPush()

        handler.removeCallbacks(updateTimerTask)

        IMRoomManager.getInstance().setIMServiceListener(null)

        appLifecycleListener.unregister()
    }

    private fun initPusher() {
        // 调用LiveStreamController初始化推流器
        streamController.initPushers()
    }

    /**
     * Picks tip type 1 for a live shorter than 1200 seconds and type 2 otherwise; for example,
     * 1199 s gives 1 and 1200 s gives 2. Confirming finishes the activity and then requests
     * stopLive when a streamName exists.
     */
    private fun closeDialog() {
        val closeLiveTipType = if (getLiveDurationSeconds() < 1200) {
            1
        } else {
            2
        }

        val dialog = CloseLiveTipDialog(requireContext(), object : OnBasicInterface {
            override fun onSuccess(any: Any) {
                requireActivity().finish()
                busData.streamName?.let { mViewModel.stopLive(it) }
            }
        }, closeLiveTipType, 40)

        dialog.show()
    }

    /**
     * Keeps the start time recorded by the start click and takes the current time only if none was
     * recorded. Removing the callback before posting prevents two timer chains if startLiveData
     * emits twice.
     */
    private fun startLiveDurationTimer() {
        if (liveStartElapsedRealtime <= 0L) {
            liveStartElapsedRealtime = SystemClock.elapsedRealtime()
        }

        handler.removeCallbacks(updateTimerTask)
        handler.post(updateTimerTask)
    }

    /**
     * Truncates to whole seconds: 2999 ms gives 2.
     */
    private fun getLiveDurationSeconds(): Int {
        if (liveStartElapsedRealtime <= 0L) {
            return 0
        }

        val durationMs = SystemClock.elapsedRealtime() - liveStartElapsedRealtime
        return (durationMs / 1000L).toInt()
    }

    /**
     * Opens a renderer from a content Uri and stores it; it does not set pageCount or attach an
     * adapter.
     */
    private fun displayPdfFromUri(uri: Uri) {
        requireContext().contentResolver
            .openFileDescriptor(uri, "r")?.let {
                pdfRenderer = PdfRenderer(it)
            }
    }

    /**
     * pageIndex follows the page shown in the pushed courseware view; it is changed only by
     * showPage calls that pass ivCoursewarePusher and by the previous and next buttons.
     */
    private var pageIndex = 0
    private var pageCount = 0

    /**
     * Makes one pager item per page index. Selecting a page updates the "n/total" label and
     * renders that page into ivCourseware, the view used for pushing.
     */
    private fun displayPdfFromFile(uri: File) {
        val filePath = ParcelFileDescriptor.open(uri, ParcelFileDescriptor.MODE_READ_ONLY)

        filePath?.let {
            pdfRenderer = PdfRenderer(it)
            pageCount = pdfRenderer!!.pageCount

            // 1. 准备数据
            val dummyItems = mutableListOf<Int>()
            for (i in 0 until pageCount) {
                dummyItems.add(i)
            }

            // 2. ViewPager2 和适配器
            val adapter = ViewPagerAdapter(dummyItems)
            mBinding.vpCourseware.setAdapter(adapter)

            // 3. 注册各种回调监听器
            // 页面变化回调
            val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // 监听页面选中
                    Log.d(TAG, "Page selected: $position")
                    mBinding.tvPage.text = "${position + 1}/${pageCount}"
                    showPage(position, ivCoursewarePusher = mBinding.ivCourseware)
                }
            }
            mBinding.vpCourseware.registerOnPageChangeCallback(pageChangeCallback)

        }
    }

    /**
     * Renders page index into a new bitmap and sets it on whichever views were passed. Only calls
     * that pass a pusher view move pageIndex, so adapter binds, which pass only the show view,
     * leave it alone. An out-of-range index returns before the open page is closed, and the new
     * page stays open until the next call or closePdf.
     */
    fun showPage(
        index: Int,
        ivCoursewareShow: SubsamplingScaleImageView? = null,
        ivCoursewarePusher: SubsamplingScaleImageView? = null
    ) {
        pdfRenderer?.let { renderer ->
            if (ivCoursewarePusher != null) {
                pageIndex = index
            }
            Log.d(TAG, "showPage: $index")
            if (index < 0 || index >= renderer.pageCount) {
                return
            }
            // 关闭之前的页面
            currentPage?.close()

            val page = renderer.openPage(index)
            Log.d(TAG, "page.width = ${page.width}, page.height = ${page.height}")

            // The bitmap uses the page size in PDF points at 4 bytes per pixel; for example, a
            // 595×842 page needs about 2 MB.
            val bitmap = Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888)
            coursewareBitmap = bitmap

            coursewareBitmap?.let { bitmap ->
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                ivCoursewarePusher?.setImage(ImageSource.cachedBitmap(bitmap))
                ivCoursewareShow?.setImage(ImageSource.cachedBitmap(bitmap))
            }

            currentPage = page
        }
    }


    /**
     * Does nothing on the last page. It moves the pager without animation and renders the new page
     * into the pushed view.
     */
    private fun showNextPage() {
        pdfRenderer?.let {
            if (pageIndex < it.pageCount - 1) {
                pageIndex++

                Log.d(TAG, "pageIndex: $pageIndex")

                mBinding.vpCourseware.setCurrentItem(pageIndex, false)

                mBinding.tvPage.text = "${pageIndex + 1}/${pageCount}"
                showPage(pageIndex, ivCoursewarePusher = mBinding.ivCourseware)

            }
        }
    }

    /**
     * Does nothing on the first page, and otherwise mirrors showNextPage.
     */
    private fun showPreviousPage() {
        pdfRenderer?.let {
            if (pageIndex > 0) {
                pageIndex--
                mBinding.vpCourseware.setCurrentItem(pageIndex, false)
                mBinding.tvPage.text = "${pageIndex + 1}/${pageCount}"
                showPage(pageIndex, ivCoursewarePusher = mBinding.ivCourseware)
            }
        }
    }

    /**
     * Closes the page before the renderer, because PdfRenderer refuses to close while a page is
     * still open.
     */
    private fun closePdf() {
        currentPage?.close()
        pdfRenderer?.close()
    }

    companion object {
        private const val TAG = "LivePusherPActivity"

        private const val BUS_DATA = "BUS_DATA"


        /**
         * initData reads the bundle back under the same BUS_DATA key.
         */
        fun newInstance(busData: LiveBusData): LivePushMeetingFragment {
            val fragment = LivePushMeetingFragment()
            val bundle = Bundle()
            bundle.putParcelable(BUS_DATA, busData)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Each item is a page index, and binding renders that page into the holder's own view.
     */
    inner class ViewPagerAdapter(private val items: List<Int>) :
        RecyclerView.Adapter<ViewPagerAdapter.ViewHolder>() {

        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val ivCoursewareShow: SubsamplingScaleImageView =
                itemView.findViewById(R.id.ivCoursewareShow)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_live_page, parent, false)
            return ViewHolder(view)
        }

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.ivCoursewareShow.maxScale = 5f
            holder.ivCoursewareShow.minScale = 0.5f
            // Starts each page at 2× zoom centered on source point (1000, 1000), which lies within
            // the 0.5–5 zoom range set just above.
            holder.ivCoursewareShow.setScaleAndCenter(2.0f, PointF(1000f, 1000f))

            Log.d(TAG, "onBindViewHolder: position = $position")
            showPage(position, holder.ivCoursewareShow)
        }
    }

}

/*
 * Runs a camera live-stream screen. initData reads the LiveBusData argument, starts the camera
 * preview once camera and microphone permission is granted, and sets up the views shown before the
 * live starts. Tapping start runs a short countdown and asks the view model to start an immediate
 * or scheduled live. The startLiveData observer then pushes to the returned RTMP URL, stores the
 * stream name and group id, creates the room, attaches the barrage view and starts polling the
 * online count. The stopLive result and the room dissolution callback stop camera, push and timers
 * and finish the activity, and onDestroy cancels these again.
 */
package com.zenrilix.doctorapp.ui.main.live.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.zenrilix.common.PermissionDescriptionActivity
import com.zenrilix.common.api.OnBasicInterface
import com.zenrilix.common.base.BaseFragment
import com.zenrilix.common.business.LiveBusData
import com.zenrilix.common.log.LogCUtils
import com.zenrilix.common.storage.DoctorDao
import com.zenrilix.common.utils.DataUtils
import com.zenrilix.doctorapp.databinding.FragmentLivePushCameraBinding
import com.zenrilix.doctorapp.ui.main.live.LiveDisplayClock
import com.zenrilix.doctorapp.ui.main.live.LiveNewPushActivity
import com.zenrilix.doctorapp.ui.main.live.LiveViewModel
import com.zenrilix.doctorapp.ui.main.live.dialog.CloseLiveTipDialog
import com.zenrilix.doctorapp.ui.main.live.dialog.OpenDocDialog
import com.zenrilix.doctorapp.ui.main.live.services.room.im.impl.IMRoomManager
import com.tencent.live2.V2TXLiveDef
import com.tencent.live2.V2TXLivePusher
import com.tencent.live2.impl.V2TXLivePusherImpl
import com.tencent.qcloud.tuikit.tuibarrage.SendBarrageDialog
import com.tencent.qcloud.tuikit.tuibarrage.model.AudienceInfo
import com.tencent.qcloud.tuikit.tuibarrage.model.TUIBarrageModel
import com.tencent.qcloud.tuikit.tuibarrage.view.ITUIBarrageListener
import com.tencent.qcloud.tuikit.tuibarrage.view.TUIBarrageDisplayLiveView
import android.text.TextUtils
import java.util.Timer
import java.util.TimerTask

/**
 * @Description: 直播推流页面(带 barrage 生命周期)
 */
class LivePushCameraFragment : BaseFragment<LiveViewModel, FragmentLivePushCameraBinding>() {

    /**
     * Set when the start-live response arrives; it decides whether closing shows the confirmation
     * dialog or simply finishes the activity.
     */
    private var isStartLive = false
    /**
     * Filled in initData from the arguments, or an empty LiveBusData when there are none; it is
     * also passed to the meeting fragment when a document is picked.
     */
    private lateinit var busData: LiveBusData
    private var liveTitle = "" //直播标题
    private var streamName: String = ""
    /**
     * Chooses the call made on start: 1 calls startLive with the title, and any other value calls
     * startPreLive with streamName.
     */
    private var busId: Int = 1
    /**
     * Holds the camera the pusher should use; the switch button flips it and passes the new value
     * to switchCamera.
     */
    private var frontCamera = true // 是否使用前置摄像头
    private var avatar: String = ""
    private var nickName: String = ""
    /**
     * Empty until startLiveData supplies it; room creation, online-count polling, the barrage
     * dialog and room re-entry all read it.
     */
    private var groupId: String = ""
    private var userId: String = ""
    /**
     * Created lazily, so it takes groupId, userId and busId as they are at its first access, not
     * when the fragment is built.
     */
    private val barrageListView by lazy { TUIBarrageDisplayLiveView(context, groupId, userId, busId) }

    //直播控制类，底层操作sdk进行推流
    private val mLivePusher: V2TXLivePusherImpl by lazy { V2TXLivePusherImpl(context, V2TXLiveDef.V2TXLiveMode.TXLiveMode_RTMP) }

    /**
     * Assigned in initPusherViews, which initData calls; the start click and onDestroy depend on
     * that having run first.
     */
    private lateinit var countDownTimer: CountDownTimer
    /**
     * Background timer used only to poll the online count; startTimer starts it, and the stop,
     * dissolution and destroy paths cancel it.
     */
    private val timer by lazy { Timer() }

    /**
     * Created without an explicit Looper, so it uses the thread that builds the fragment; it
     * drives the once-a-second elapsed-time label.
     */
    private val handler = Handler()
    /**
     * Counts seconds after the countdown ends: each run increments seconds, formats it through
     * LiveDisplayClock and DataUtils, and posts itself again one second later until
     * removeCallbacks stops it.
     */
    private val updateTimerTask = object : Runnable {
        private var seconds = 0
        override fun run() {
            seconds++
            val displaySeconds = LiveDisplayClock.toDisplaySeconds(seconds)
            mBinding.tvTime.text = DataUtils.formatTime(displaySeconds)
            handler.postDelayed(this, 1000)
        }
    }

    companion object {
        private const val TAG = "LivePusherPActivity"
        private const val BUS_DATA = "BUS_DATA"

        /**
         * Puts busData in the fragment arguments so it survives recreation; initData reads it back
         * under BUS_DATA.
         */
        fun newInstance(busData: LiveBusData): LivePushCameraFragment {
            return LivePushCameraFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(BUS_DATA, busData)
                }
            }
        }
    }

    override fun initData() {
        super.initData()

        // Null string fields from busData become empty strings in the lines below.
        busData = arguments?.getParcelable(BUS_DATA) ?: LiveBusData()
        liveTitle = busData.liveTitle ?: ""
        streamName = busData.streamName ?: ""
        avatar = busData.avatar ?: ""
        nickName = busData.nickName ?: ""
        userId = busData.userId ?: ""
        busId = busData.busId
        // Starts the preview now, or from the permission flow's success callback, before the
        // pre-start views are set up.
        checkLivePermission(requireContext())
        // 获取通知
        mViewModel.getNotice(true)
        initPusherViews()
    }

    // 检查麦克风摄像头的权限
    private fun checkLivePermission(context: Context) {
        // When access is already granted the preview starts at once; otherwise
        // PermissionDescriptionActivity is shown and initPusher runs only from its onSuccess
        // callback.
        if (PermissionDescriptionActivity.liveIsGranted()) {
            initPusher()
            // Reset after initPusher has already read the flag; on the first start it still holds
            // its initial true.
            frontCamera = true
        } else {
            // 直播权限申请
            PermissionDescriptionActivity.newInstance(
                context, 5,
                object : OnBasicInterface {
                    override fun onSuccess(any: Any) {
                        initPusher()
                        frontCamera = true
                    }
                })
        }
    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        LogCUtils.d(TAG, "onConfigurationChanged")
        configurationChangeView(newConfig)
    }

    /**
     * Sizes the message list for the orientation: 200 x 100 dp in landscape and 271 x 250 dp
     * otherwise, converted to pixels by SizeUtils. The null-safe assignments skip sizing when the
     * view has no layout params.
     */
    private fun configurationChangeView(newConfig: Configuration) {
        // 调整消息接受view大小
        val params = mBinding.rlMsgList.getLayoutParams()
        val height: Int
        val width: Int
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            height = SizeUtils.dp2px(100f)
            width = SizeUtils.dp2px(200f)
        } else {
            height = SizeUtils.dp2px(250f)
            width = SizeUtils.dp2px(271f)
        }
        params?.height = height
        params?.width = width
        mBinding.rlMsgList.setLayoutParams(params)
    }

    override fun initViews() {
        super.initViews()
        // 旋转屏幕
        mBinding.ivSwitchPortrait.setOnClickListener {
            // 旋转屏幕
            if (requireActivity().requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                // 切换屏幕到竖屏
                requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            } else {
                // 切换屏幕到横屏
                requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }
        }

        // 开始直播
        mBinding.tvStart.setOnClickListener {
            // The countdown starts before the request is sent, so it runs while the view model
            // call is pending; pushing only begins when startLiveData emits.
            countDownTimer.start()
            mBinding.tvCountDown.visibility = View.VISIBLE
            mBinding.tvStart.visibility = View.GONE

            // busId 1 starts an immediate live with the title; any other value starts the scheduled
            // live busData names by its streamName.
            if (busId == 1) {
                // 开始直播
                mViewModel.startLive(liveTitle)
            } else {
                // 开始预约直播
                mViewModel.startPreLive(streamName)
            }
        }

        // 发送弹幕
        mBinding.tvInputTips.setOnClickListener {
            // Sends to groupId, which stays empty until the live has started; a successful send
            // with a non-empty message is added to the local barrage list.
            val sendBarrageDialog = SendBarrageDialog(
                requireContext(),
                requireActivity(),
                groupId,
                nickName,
                object : ITUIBarrageListener {
                    override fun onSuccess(code: Int, msg: String, data: TUIBarrageModel) {
                        if (TextUtils.isEmpty(data.message)) {
                            LogCUtils.e("message is null")
                            return
                        }
                        barrageListView.receiveBarrage(data)
                    }

                    override fun onFailed(code: Int, msg: String) {
                    }
                })
            sendBarrageDialog.show()
        }

        // 关闭直播
        mBinding.ivClose.setOnClickListener {
            // Before the live starts there is nothing to stop, so the activity finishes directly;
            // afterwards closing goes through the confirmation dialog and stopLive.
            if (isStartLive) {
                closeDialog()
            } else {
                requireActivity().finish()
            }
        }

        // 前后摄像头切换
        mBinding.ivSwitchCamera.setOnClickListener {
            // The flag is flipped first, so the pusher gets the camera to switch to and
            // frontCamera stays in step with the device.
            frontCamera = !frontCamera
            mLivePusher.deviceManager.switchCamera(frontCamera)
        }

        // 打开ppt
        mBinding.ivOpenPdf.setOnClickListener {
            // The system document picker opens only after the user confirms in OpenDocDialog.
            OpenDocDialog(requireContext(), object : OnBasicInterface {
                override fun onSuccess(any: Any) {
                    LogCUtils.d("打开课件")
                    openPdfPicker()
                }
            }).show()
        }

        // 填充数据
        mBinding.tvAnchorName.text = nickName
        // The hospital name comes from the stored doctor record, not from busData.
        mBinding.tvHospital.text = DoctorDao.getDoctorData().licensedHospital
        Glide.with(requireContext()).load(avatar).into(mBinding.ivAnchorAvatar)

        // 房间成员监听
        IMRoomManager.getInstance().setMemberChangeListener(object : IMRoomManager.OnMemberChangeListener {
            // Members who enter are passed to the barrage view; members who leave are only logged.
            override fun onMemberEnter(groupId: String, memberList: MutableList<AudienceInfo>) {
                LogCUtils.e("onMemberEnter")
                barrageListView.addItem(memberList)
            }

            override fun onMemberLeave(groupId: String, audienceInfo: AudienceInfo) {
                LogCUtils.e("onMemberLeave")
            }
        })
    }

    override fun addObserve() {
        super.addObserve()

        /* 开始直播 */
        mViewModel.startLiveData.observe(this) {
            LogCUtils.d("pushRtmpUrl = ${it.pushRtmpUrl}")
            // Set before pushing, so from here on the close button and back both go through the
            // confirmation dialog.
            isStartLive = true
            // 开始推流
            mLivePusher.startPush(it.pushRtmpUrl)
            // Replaced with the returned name, which stopLive later uses.
            streamName = it.streamName
            // groupId has to be set here, before createRoom, the barrage view's first access and
            // startTimer, because all of them read it.
            groupId = it.groupId

            // 创建房间
            mViewModel.createRoom(liveTitle, groupId)

            showBarrageList(barrageListView)

            startTimer()
        }

        /* 停止直播 */
        mViewModel.stopLiveData.observe(this) {
            LogCUtils.e("stopLiveData = $it")
            // Stops capture and push, then the polling timer and the elapsed-time runnable, and
            // then finishes; onDestroy repeats these stop calls.
            mLivePusher.stopCamera()
            mLivePusher.stopPush()
            timer.cancel()

            handler.removeCallbacks(updateTimerTask)
            requireActivity().finish()
        }

        /* 回调函数，处理退出房间，结束直播 */
        mViewModel.callBackLiveData.observe(this) {
            // Codes from the view model: 9999 finishes, 100 stops the live, 100000 re-enters the
            // room, 7777 tears down as stopLiveData does; any other code does nothing.
            when (it) {
                9999 -> { //访问成功
                    requireActivity().finish()
                }

                100 -> { //关闭房间
                    mViewModel.stopLive(streamName)
                }

                100000 -> { // 离开房间
                    mViewModel.enterRoom(groupId)
                }

                7777 -> { // 直播间已被解散通知
                    mLivePusher.stopCamera()
                    mLivePusher.stopPush()
                    timer.cancel()
                    handler.removeCallbacks(updateTimerTask)
                    requireActivity().finish()
                }
            }
        }

        /* 定时获取直播在线人数 */
        mViewModel.onlineCountLiveData.observe(this) {
            LogCUtils.d("onlineCount = $it")
            mBinding.tvOnlineCount.text = "$it 在线"
        }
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
        // Clears the IM service and member change listeners so the singleton manager no longer
        // refers to this fragment after it is destroyed.
        IMRoomManager.getInstance().setIMServiceListener(null)
        IMRoomManager.getInstance().setMemberChangeListener(null)
        // Cancels everything this fragment started and stops the pusher fully, including the
        // microphone.
        countDownTimer.cancel()
        handler.removeCallbacks(updateTimerTask)
        timer.cancel()
        mLivePusher.stopCamera()
        mLivePusher.stopMicrophone()
        mLivePusher.stopPush()
    }

    /**
     * Follows the same rule as the close button: confirm and stop once live, otherwise finish.
     */
    fun onBackPressed() {
        if (isStartLive) {
            closeDialog()
        } else {
            requireActivity().finish()
        }
    }

    private fun startTimer() {
        // Polls at once and then every 5000 ms on the timer's background thread; results come back
        // through onlineCountLiveData.
        timer.schedule(object : TimerTask() {
            override fun run() {
                mViewModel.getOnlineCount(groupId)
            }
        }, 0, 5000) // 每隔5秒调用一次
    }

    private fun initPusherViews() {
        // Pre-start state: only the start, close and right-side buttons are visible.
        mBinding.tvStart.visibility = View.VISIBLE
        mBinding.tvCountDown.visibility = View.GONE
        mBinding.rlAnchorInfo.visibility = View.GONE
        mBinding.ivClose.visibility = View.VISIBLE
        mBinding.tvTime.visibility = View.GONE
        mBinding.rlMsgList.visibility = View.GONE
        mBinding.rlBtmLayout.visibility = View.GONE
        mBinding.llRightLayout.visibility = View.VISIBLE

        // With 2900 ms and 1000 ms ticks the display reads 3, 2, 1: ticks come near 2900, 1900 and
        // 900 ms, and millis / 1000 + 1 gives 3, 2 and 1. onFinish then shows the live views and
        // starts the elapsed-time runnable.
        countDownTimer = object : CountDownTimer(2900, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                mBinding.tvCountDown.text = "${millisUntilFinished / 1000 + 1}"
            }

            override fun onFinish() {
                LogCUtils.d("countDownTimer onFinish")
                mBinding.tvCountDown.visibility = View.GONE
                mBinding.rlAnchorInfo.visibility = View.VISIBLE
                mBinding.ivClose.visibility = View.VISIBLE
                mBinding.tvTime.visibility = View.VISIBLE
                mBinding.rlMsgList.visibility = View.VISIBLE
                mBinding.rlBtmLayout.visibility = View.VISIBLE
                mBinding.llRightLayout.visibility = View.VISIBLE

                handler.post(updateTimerTask)
            }
        }
    }

    private fun initPusher(): V2TXLivePusher {
        // Sets the audio quality, binds the render view and starts camera and microphone for a
        // preview; startPush comes later with the URL from startLiveData.
        mLivePusher.setAudioQuality(V2TXLiveDef.V2TXLiveAudioQuality.V2TXLiveAudioQualityMusic)
        mLivePusher.setRenderView(mBinding.txCloudVideoView)
        mLivePusher.startCamera(frontCamera)
        mLivePusher.startMicrophone()
        return mLivePusher
    }

    private fun showBarrageList(view: View) {
        // Adds the barrage view to rlMsgList each time startLiveData emits.
        mBinding.rlMsgList.addView(view)
    }

    private fun closeDialog() {
        // stopLive is called only if the user confirms; its result arrives through stopLiveData.
        CloseLiveTipDialog(requireContext(), object : OnBasicInterface {
            override fun onSuccess(any: Any) {
                mViewModel.stopLive(streamName)
            }
        }).show()
    }

    /**
     * Registered while the fragment is being constructed, as the Activity Result API requires
     * before the fragment starts. On RESULT_OK with a document URI, the host LiveNewPushActivity
     * swaps in the meeting fragment with the same busData; the URI is not passed on.
     */
    private val filePickerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                val fileUri: Uri? = data?.data
                if (fileUri != null) {
                    (requireActivity() as LiveNewPushActivity).replaceFragment(LivePushMeetingFragment.newInstance(busData))
                }
            }
        }

    private fun openPdfPicker() {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "*/*"
        intent.putExtra(
            Intent.EXTRA_MIME_TYPES,
            arrayOf(
                "application/vnd.ms-powerpoint",
                "application/vnd.openxmlformats-officedocument.presentationml.presentation",  // PPTX
                "application/pdf"
            )
        )
        filePickerLauncher.launch(intent)
    }
}

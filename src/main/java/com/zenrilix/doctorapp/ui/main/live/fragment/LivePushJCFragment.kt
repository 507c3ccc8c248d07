/*
 * Runs an anchor's RTMP live push screen. It reads LiveBusData from the arguments, starts camera
 * and microphone preview once live permission is granted, and on the start button runs a short
 * countdown while asking the view model to start a live or a pre-live. When startLiveData emits,
 * it pushes to the returned URL, creates the IM room, shows the barrage list and polls the online
 * count. Numeric codes on callBackLiveData drive the later steps. Closing or pressing back while
 * live goes through a confirm dialog, and onDestroy releases the pusher, timers and IM listeners.
 */
package com.zenrilix.doctorapp.ui.main.live.fragment

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.text.TextUtils
import android.view.View
import androidx.activity.OnBackPressedCallback
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.zenrilix.common.PermissionDescriptionActivity
import com.zenrilix.common.api.OnBasicInterface
import com.zenrilix.common.base.BaseFragment
import com.zenrilix.common.business.LiveBusData
import com.zenrilix.common.log.LogCUtils
import com.zenrilix.common.network.entiry.BasicResponse
import com.zenrilix.common.utils.DataUtils
import com.zenrilix.doctorapp.databinding.FragmentLivePushJcBinding
import com.zenrilix.doctorapp.ui.main.live.LiveDisplayClock
import com.zenrilix.doctorapp.ui.main.live.dialog.CloseLiveTipDialog
import com.zenrilix.doctorapp.ui.main.live.dialog.ShareLiveDialog
import com.zenrilix.doctorapp.ui.main.live.services.room.im.impl.IMRoomManager
import com.zenrilix.doctorapp.ui.main.live.vm.LivePushViewModel
import com.tencent.live2.V2TXLiveDef
import com.tencent.live2.V2TXLivePusher
import com.tencent.live2.impl.V2TXLivePusherImpl
import com.tencent.qcloud.tuikit.tuibarrage.SendBarrageDialog
import com.tencent.qcloud.tuikit.tuibarrage.model.AudienceInfo
import com.tencent.qcloud.tuikit.tuibarrage.model.TUIBarrageModel
import com.tencent.qcloud.tuikit.tuibarrage.view.ITUIBarrageListener
import com.tencent.qcloud.tuikit.tuibarrage.view.TUIBarrageDisplayLiveView
import java.util.Timer
import java.util.TimerTask

class LivePushJCFragment : BaseFragment<LivePushViewModel, FragmentLivePushJcBinding>()  {
    /**
     * Assigned in initPusherViews, which initData calls; the tvStart click and onDestroy rely on
     * that assignment having happened.
     */
    private lateinit var countDownTimer: CountDownTimer
    /**
     * Becomes true only when startLiveData emits. It decides whether close and back ask for
     * confirmation or finish directly.
     */
    private var isStartLive : Boolean =  false
    companion object {
        private const val BUS_DATA :String = "BUS_DATA"
        private  const val TAG = "LivePushJCFragment"
        /**
         * Packs busData under BUS_DATA; initData reads it back and falls back to a default
         * LiveBusData when it is absent.
         */
        fun newInstance(busData: LiveBusData): LivePushJCFragment {
            val fragment = LivePushJCFragment()
            val bundle = Bundle()
            bundle.putParcelable(BUS_DATA, busData)
            fragment.arguments = bundle
            return fragment
        }
    }
    /**
     * Lazy, so it captures groupId at first access. groupId is "" until startLiveData assigns it,
     * so what it sees depends on whether that observer has already run.
     */
    private val barrageListView: TUIBarrageDisplayLiveView by lazy {
        TUIBarrageDisplayLiveView(context,groupId,busData.userId, 2)
    }
    /**
     * One RTMP-mode pusher shared by preview setup, camera switching, the observers, closeDialog
     * and onDestroy.
     */
    private val mLivePusher: V2TXLivePusherImpl by lazy {
        V2TXLivePusherImpl(context, V2TXLiveDef.V2TXLiveMode.TXLiveMode_RTMP)
    }
    /**
     * Drives online-count polling. Once cancelled, a java.util.Timer cannot schedule again, so
     * polling cannot restart on this instance.
     */
    private val timer:Timer by lazy {
        Timer()
    }
    /**
     * Tracks the active camera; the switch button flips it before calling switchCamera.
     */
    private var frontCamera: Boolean = true

    private var groupId = ""//群号
    /**
     * Posts updateTimerTask for the once-per-second elapsed-time display.
     */
    private val handler = Handler()
    private lateinit var busData: LiveBusData
    override fun initData() {
        super.initData()
        val bundle = arguments
        busData = bundle?.getParcelable(BUS_DATA)?: LiveBusData()
        // Runs before initPusherViews. initPusher needs only mBinding, not the countdown timer.
        checkLivePermission()
        mViewModel.getNotice(true)
        initPusherViews()
    }
    /**
     * When permission is already granted, preview starts at once. Otherwise it opens the
     * permission description screen and starts preview only from its success callback.
     */
    private fun checkLivePermission() {
        if (PermissionDescriptionActivity.liveIsGranted()) {
            initPusher()
            frontCamera = true
        } else {
            PermissionDescriptionActivity.newInstance(requireContext(),5, object : OnBasicInterface {
                override fun onSuccess(any: Any) {
                    initPusher()
                    frontCamera = true
                }
            })
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        LogCUtils.d("onConfigurationChanged")
        configurationChangeView(newConfig)
    }

    /**
     * Resizes the message area: landscape gives 100dp high by 200dp wide, portrait gives 250dp
     * high by 271dp wide.
     */
    private fun configurationChangeView(newConfig: Configuration) {
        //适配横竖屏
        val layoutParams =  mBinding!!.rlMsgList.layoutParams
        var height: Int
        var width: Int
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            height = SizeUtils.dp2px(100f);
            width = SizeUtils.dp2px(200f)
        }else{
            height = SizeUtils.dp2px(250f);
            width = SizeUtils.dp2px(271f)
        }
        layoutParams.height = height
        layoutParams.width = width
        mBinding!!.rlMsgList.layoutParams = layoutParams
    }

    override fun initViews() {
        super.initViews()
        mBinding!!.ivShare.setOnClickListener {
            busData.streamName?.let { it1 ->
                ShareLiveDialog(requireContext(), it1,object : OnBasicInterface {
                    override fun onSuccess(any: Any) {
                        LogCUtils.d("分享成功")
                    }
                }).show()
            }
        }
        // The countdown and the start request run in parallel. busId 1 calls startLive with
        // liveTitle, any other value calls startPreLive with streamName. If the chosen field is
        // null, no request is sent, but the countdown still runs.
        mBinding!!.tvStart.setOnClickListener {
            countDownTimer.start()
            mBinding!!.tvCountDown.visibility = View.VISIBLE
            mBinding!!.tvStart.visibility = View.GONE
            if(busData.busId == 1 )  {
                busData.liveTitle?.let { it1 -> mViewModel.startLive(it1) }
            }else {
                busData.streamName?.let { it1 -> mViewModel.startPreLive(it1) }
            }
        }
        mBinding!!.tvInputTips.setOnClickListener {
            // Sends into the current groupId. On success, a non-empty message is shown locally
            // through receiveBarrage; an empty one is logged and dropped, and failures are
            // ignored.
            SendBarrageDialog(requireContext(),requireActivity(),groupId,busData.nickName?:"",object :ITUIBarrageListener{
                override fun onSuccess(code: Int, msg: String, model: TUIBarrageModel) {
                    if(TextUtils.isEmpty(model.message)) {
                        LogCUtils.e("message is null")
                        return
                    }
                    barrageListView.receiveBarrage(model)
                }

                override fun onFailed(code: Int, msg: String?) {

                }

            }).show()
        }
        // Before going live, close finishes the activity immediately; once live, it asks for
        // confirmation first.
        mBinding!!.ivClose.setOnClickListener {
            if(isStartLive) {
                closeDialog()
            }else {
                requireActivity().finish()
            }
        }
        mBinding!!.ivSwitchCamera.setOnClickListener {
            frontCamera = !frontCamera
            mLivePusher.deviceManager.switchCamera(frontCamera)
        }
        Glide.with(requireContext()).load(busData.avatar).into(mBinding!!.ivAnchorAvatar)
        mBinding!!.tvAnchorName.text = busData.nickName


        // Replaces the singleton's member listener, which onDestroy clears. Entering members are
        // added to the barrage list; leaves are only logged.
        IMRoomManager.getInstance().setMemberChangeListener(object :IMRoomManager.OnMemberChangeListener {
            override fun onMemberEnter(groupId: String, memberList: List<AudienceInfo>) {
                LogCUtils.e("onMemberEnter")
                barrageListView.addItem(memberList)
            }

            override fun onMemberLeave(groupId: String, info: AudienceInfo) {
                LogCUtils.e("onMemberLeave")
            }

        })
        //系统返回键监听
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            // While live, back opens the close dialog. Otherwise the callback disables itself
            // before re-dispatching, so the next handler or the activity default takes the press
            // instead of looping back into this callback.
            override fun handleOnBackPressed() {
                if (shouldHandleBackPress()) {
                    // 自定义处理逻辑
                    closeDialog()
                } else {
                    // 禁用自身 -> 恢复到Activity默认返回键处理
                    isEnabled = false
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }
        })
    }

    private fun shouldHandleBackPress():Boolean{
        // 根据业务条件动态决策
        return isStartLive
    }
    override fun addObserve() {
        super.addObserve()
        // streamName is overwritten first, so later stopLive calls use the server's name. groupId
        // is set before createRoom and before showBarrageList first touches the lazy
        // barrageListView, so the view receives the real group.
        mViewModel.startLiveData.observe(this){
            LogCUtils.d("pushRtmpUrl = ${it.pushRtmpUrl}")
            isStartLive = true
            busData.streamName  = it.streamName
            mLivePusher.startPush(it.pushRtmpUrl)
            groupId = it.groupId
            mViewModel.createRoom(busData.liveTitle?:"",groupId)
            showBarrageList(barrageListView)
            startTimer()
        }
        mViewModel.stopLiveData.observe(this){

            LogCUtils.d("stopLiveData = $it")
        }
        mViewModel.callBackLiveData.observe(this){
            // 9999 finishes the activity. 100 requests stopLive with streamName, or "" if null.
            // 100000 enters the room with the current groupId. 7777 stops camera, push and both
            // timers, then finishes. Any other code is ignored.
            when (it) {
                9999 -> {
                    requireActivity().finish()
                }
                100 -> {
                    mViewModel.stopLive(busData.streamName ?: "")
                }
                100000 -> {
                    mViewModel.enterRoom(groupId)
                }
                7777 -> {
                    mLivePusher.stopCamera()
                    mLivePusher.stopPush()
                    timer.cancel()
                    handler.removeCallbacks(updateTimerTask)
                    requireActivity().finish()
                }
            }
        }
        mViewModel.onlineCountLiveData.observe(this){
            LogCUtils.d("onlineCount = $it")
            mBinding!!.tvOnlineCount.text = "$it 在线"
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the IM service and member change listeners on the shared IMRoomManager singleton
        // when the fragment is destroyed.
        IMRoomManager.getInstance().setIMServiceListener(null)
        IMRoomManager.getInstance().setMemberChangeListener(null)
        // Stops the countdown, clock loop and polling, then camera, microphone and push. This runs
        // even when closeDialog or code 7777 already stopped some of them.
        countDownTimer.cancel()
        handler.removeCallbacks(updateTimerTask)
        timer.cancel()
        mLivePusher.stopCamera()
        mLivePusher.stopMicrophone()
        mLivePusher.stopPush()
    }
    private fun startTimer() {
        // First poll runs immediately (delay 0), then every 5000 ms on the Timer's own background
        // thread, not the main thread.
        timer.schedule(object : TimerTask() {
            override fun run() {
                mViewModel.getOnlineCount(groupId)
            }
        }, 0, 5000)
    }
    /**
     * Counts clock ticks since the countdown finished; nothing resets it.
     */
    private var seconds = 0
    /**
     * Reschedules itself every 1000 ms until removeCallbacks is called. The count passes through
     * LiveDisplayClock.toDisplaySeconds before formatting.
     */
    private val updateTimerTask = object : Runnable {
        override fun run() {
            seconds++
            mBinding!!.tvTime.text = DataUtils.formatTime(LiveDisplayClock.toDisplaySeconds(seconds))
            handler.postDelayed(this, 1000)
        }
    }
    /**
     * Pre-live state: only the start button, the close button and the right-hand column are
     * visible.
     */
    private fun initPusherViews() {
        mBinding!!.tvStart.visibility = View.VISIBLE
        mBinding!!.tvCountDown.visibility = View.GONE
        mBinding!!.rlAnchorInfo.visibility = View.GONE
        mBinding!!.ivClose.visibility = View.VISIBLE
        mBinding!!.tvTime.visibility = View.GONE
        mBinding!!.rlMsgList.visibility = View.GONE
        mBinding!!.rlBtmLayout.visibility = View.GONE
        mBinding!!.llRightLayout.visibility = View.VISIBLE

        // The tick shows whole seconds left plus one: at 2900 ms it shows 3, at about 1900 ms it
        // shows 2.
        countDownTimer = object : CountDownTimer(2900, 1000){

            override fun onTick(millisUntilFinished: Long) {
                mBinding!!.tvCountDown.text =  "${millisUntilFinished/1000 + 1}"
            }

            // Reveals the live UI and starts the elapsed-time loop, independently of whether the
            // start request has succeeded.
            override fun onFinish() {
                LogCUtils.d("countDownTimer onFinish")
                mBinding!!.tvCountDown.visibility = View.GONE
                mBinding!!.rlAnchorInfo.visibility = View.VISIBLE
                mBinding!!.ivClose.visibility = View.VISIBLE
                mBinding!!.tvTime.visibility = View.VISIBLE
                mBinding!!.rlMsgList.visibility = View.VISIBLE
                mBinding!!.rlBtmLayout.visibility = View.VISIBLE
                mBinding!!.llRightLayout.visibility = View.VISIBLE

                handler.post(updateTimerTask)
            }

        }

    }
    /**
     * Preview starts with the current frontCamera value, true by default. Callers ignore the
     * returned pusher.
     */
    private fun initPusher(): V2TXLivePusher {
        mLivePusher.setAudioQuality(V2TXLiveDef.V2TXLiveAudioQuality.V2TXLiveAudioQualityMusic)
        //设置 Push view
        mLivePusher.setRenderView(mBinding!!.txCloudVideoView)
        //开启摄像头采集和预览
        mLivePusher.startCamera(frontCamera)
        //开启麦克风采集
        mLivePusher.startMicrophone()
        return mLivePusher
    }
    /**
     * Called from the startLiveData observer, which hosts the lazily built barrage view.
     */
    private fun showBarrageList(view:View) {
        mBinding!!.rlMsgList.addView(view)
    }
    /**
     * On confirm, it stops camera, push, polling and clock and finishes the activity. It requests
     * stopLive only when streamName is not null.
     */
    private fun closeDialog() {
        CloseLiveTipDialog(requireContext(),object : OnBasicInterface {
            override fun onSuccess(any: Any) {
                mLivePusher.stopCamera()
                mLivePusher.stopPush()
                timer.cancel()
                handler.removeCallbacks(updateTimerTask)
                requireActivity().finish()
                busData.streamName?.let { mViewModel.stopLive(it) }
            }
        }).show()

    }
}

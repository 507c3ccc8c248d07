/*
 * Runs a one-to-one video call screen on top of the shared TUICallState and the TUICallKitImpl
 * singleton. initData reads the CallBus extra and asks the view model for a room id when the local
 * user is Waiting with no room yet. The roomIdLiveData observer in addObserve then stores that id
 * and places the call. Click handlers read the shared state to toggle speaker, camera and camera
 * side, and observers on status, elapsed time and network update the UI or finish the screen. Back
 * press moves the call to a floating window service.
 */
package com.tencent.liteav.tuicallkit

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.WindowManager
import com.bumptech.glide.Glide
import com.zenrilix.common.base.BaseActivity
import com.zenrilix.common.base.BaseApplication
import com.zenrilix.common.business.CallBus
import com.zenrilix.common.extensions.toastShort
import com.zenrilix.common.log.LogCUtils
import com.zenrilix.common.storage.PatientDao
import com.tencent.liteav.model.TUICallKitImpl
import com.tencent.liteav.tuicallkit.TUICallDefine.Camera
import com.tencent.liteav.tuicallkit.view.floatview.FloatTipDialog
import com.tencent.liteav.tuicallkit.view.floatview.FloatWindowService
import com.tencent.liteav.tuicallkit.view.floatview.FloatingWindowButton
import com.tencent.liteav.tuicallkit.view.floatview.FloatingWindowView
import com.tencent.liteav.tuicallkit.view.videolayout.SingleCallVideoLayout
import com.tencent.liteav.tuicallkit.view.videolayout.VideoViewFactory
import com.tencent.liteav.tuicallkit.viewmodel.CallViewModel
import com.tencent.qcloud.tim.uikit.R
import com.tencent.qcloud.tim.uikit.databinding.ActivityVideoCallBinding
import com.tencent.qcloud.tuicore.permission.PermissionRequester

/**
 * The view model supplies getRoomId and roomIdLiveData; the binding supplies the call controls and
 * the two containers.
 */
class VideoCallActivity : BaseActivity<CallViewModel, ActivityVideoCallBinding>() {

    /**
     * Fetched on first use, from a click handler or the room id observer.
     */
    private val trtcAvCall by lazy { TUICallKitImpl.sharedInstance(context) }
    /**
     * Empty until initData copies it from the CallBus; the floating window, float button and
     * outgoing call all use this value.
     */
    private var calleeId = ""

    /**
     * Back never closes the screen directly; showFloatView either hands over to a floating window
     * or only shows a dialog and keeps the screen open.
     */
    override fun onBackPressed() {
        showFloatView()
    }

    private fun showFloatView() {

        // Without the overlay-window permission the tip dialog is shown and the activity stays
        // open.
        if (PermissionRequester.newInstance("PermissionOverlayWindows").has()) {
            // Built with the application context rather than this activity, which is finished
            // right after.
            FloatWindowService.startFloatService(
                FloatingWindowView(
                    BaseApplication.getContext()
                ), calleeId
            )
            // 关闭当前页面
            finishActivity()
        } else {
            FloatTipDialog(context).show()
        }
    }

    companion object {
        private const val TAG = "TRTC VideoCallActivity"
        /**
         * Holds the most recently initialised screen so finishActivity can close it without an
         * instance; null when none is registered.
         */
        private var activity: VideoCallActivity? = null

        /**
         * FLAG_ACTIVITY_NEW_TASK lets this be started from a non-activity context.
         */
        fun start(context: Context, callBus: CallBus) {
            val intent = Intent(context, VideoCallActivity::class.java)
            intent.putExtra("callBus", callBus)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }

        /**
         * Does nothing when no screen is registered.
         */
        fun finishActivity() {
            activity?.finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the reference only if it still points here, so a newer screen that replaced it
        // stays reachable.
        if (activity === this) {
            activity = null
        }
    }

    override fun initData() {
        super.initData()
        LogCUtils.d(VideoCallActivity.TAG, "initData")
        // Without the extra there is nothing to call, so the screen toasts and closes before
        // touching call state.
        val callBus = intent.getParcelableExtra<CallBus>("callBus")
        if (callBus == null) {
            toastShort("参数错误")
            finish()
            return
        }
        calleeId = callBus.calleeId
        // When roomId is already nonzero, getRoomId is skipped, so this method does not feed the
        // observer that places the call.
        if (TUICallState.instance.selfUser.value?.callStatus == TUICallDefine.Status.Waiting && TUICallState.instance.roomId.value == 0) {
            mViewModel.getRoomId(callBus.calleeId)
        }
    }

    override fun initViews() {
        super.initViews()
        //保持屏幕常亮
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // A static reference lets finishActivity close this screen from outside; it stays pointing
        // at this instance until it is destroyed or another one replaces it.
        activity = this
        mBinding.llSpeaker.setOnClickListener {
            // Speaker taps are ignored until the remote user has accepted.
            if (TUICallState.instance.remoteUser.value?.callStatus != TUICallDefine.Status.Accept) return@setOnClickListener

            // Picks the opposite route: Speakerphone becomes Earpiece, anything else including
            // null becomes Speakerphone; the icon follows the new value before the route is
            // applied.
            var speakerMode: TUICallDefine.AudioPlaybackDevice = TUICallDefine.AudioPlaybackDevice.Speakerphone
            if (TUICallState.instance.audioPlaybackDevice.value == TUICallDefine.AudioPlaybackDevice.Speakerphone) {
                speakerMode = TUICallDefine.AudioPlaybackDevice.Earpiece
            }
            if (speakerMode == TUICallDefine.AudioPlaybackDevice.Speakerphone) {
                mBinding.ivSpeaker.setImageResource(R.mipmap.icon_speaker)
            } else {
                mBinding.ivSpeaker.setImageResource(R.mipmap.icon_speaker_close)
            }
            trtcAvCall.setAudioRoute(speakerMode)
        }

        mBinding.llCamera.setOnClickListener {
            // A null value counts as closed, so a tap then opens the camera.
            val cameraOpened = TUICallState.instance.isCameraOpen.value
            if (cameraOpened == true) {
                trtcAvCall.closeCamera()
                mBinding.ivCamera.setImageResource(R.mipmap.icon_camera_close)
            } else {
                val isFrontCamera = TUICallState.instance.selfUser.value
                val frontCamera = TUICallState.instance.isFrontCamera.value == Camera.Front
                // The factory may return null, in which case openCamera receives a null view.
                val viewById = VideoViewFactory.instance.createVideoView(isFrontCamera, context)
                trtcAvCall.openCamera(frontCamera, viewById?.videoView)
                mBinding.ivCamera.setImageResource(R.mipmap.icon_camera)
            }
        }

        mBinding.llSwitchCamera.setOnClickListener {
            // Flips Front to Back; any other value, including null, switches to Front.
            val camera =
                if (TUICallState.instance.isFrontCamera.value == Camera.Front) Camera.Back else Camera.Front
            if (camera == Camera.Front) {
                mBinding.ivSwitchCamera.setImageResource(R.mipmap.icon_v_pho)
            } else {
                mBinding.ivSwitchCamera.setImageResource(R.mipmap.icon_swich_camera_bg_black)
            }
            trtcAvCall.switchCamera(camera)
        }

        mBinding.ivCloseCall.setOnClickListener {
            trtcAvCall.hangup()
            finish()
        }

        initUserInfo()      // 初始化用户信息
        initFunction()      // 初始化功能按钮
        refreshRenderView()     // 刷新视频显示
    }

    override fun addObserve() {
        super.addObserve()
        // Each delivered room id is written to the shared state and used to call calleeId.
        mViewModel.roomIdLiveData.observe(this) {
            LogCUtils.d(VideoCallActivity.TAG, "roomIdLiveData it = $it")
            // postValue is asynchronous, so roomId may still read 0 right after this line.
            TUICallState.instance.roomId.postValue(it)
            trtcAvCall.call(calleeId, it, 2)
        }

        TUICallState.instance.selfUser.observe(this) {
            LogCUtils.d(VideoCallActivity.TAG, "selfUser callStatus = ${it.callStatus}")
            // Waiting keeps the calling hint, Accept hides it, and any other status closes the
            // screen.
            when (it.callStatus) {
                TUICallDefine.Status.Waiting -> {

                }

                TUICallDefine.Status.Accept -> {
                    mBinding.tvHint.visibility = View.GONE
                }
                else -> {
                    finish()
                }
            }
        }
        TUICallState.instance.timeCount.observe(this) {
            // A zero count is skipped so the duration label stays hidden until the timer starts.
            if (it == 0) return@observe
            mBinding.tvTime.visibility = View.VISIBLE
            // Seconds become mm:ss, e.g. 125 gives 02:05.
            mBinding.tvTime.text = String.format(
                "%02d:%02d",
                it / 60,
                it % 60
            ).let { it1 -> "通话时长：$it1" }
        }

        TUICallState.instance.networkState.observe(this) {
            // 0 hides the banner, 1 means the local network is poor, 2 the remote one; other
            // nonzero values show the banner with its previous text.
            mBinding.tvNetStatus.visibility = if (it != 0) View.VISIBLE else View.GONE
            if (it == 1) {
                mBinding.tvNetStatus.text = "当前通话你的网络不佳"
            } else if (it == 2) {
                mBinding.tvNetStatus.text = "当前通话对方网络不佳"
            }
        }
    }

    private fun initUserInfo() {
        val patientInfo = PatientDao.getPatientInfo()
        val name = patientInfo.authentication
        val avatar = patientInfo.headPortrait
        // Gender 1 maps to male; any other value maps to female.
        val sex = if (patientInfo.gender == 1) "男" else "女"
        val ageString = patientInfo.age.toString()
        Glide.with(this).load(avatar).into(mBinding.ivAvatar)
        mBinding.tvName.text = patientInfo.realName
        mBinding.tvSex.text = sex
        mBinding.tvAge.text = "${ageString}岁"
        // The hint names the patient and is hidden once the local status reaches Accept.
        mBinding.tvHint.text = "正在呼叫" + patientInfo.realName + "患者\n请耐心等待"
    }

    private fun initFunction() {
        // Icons start from the shared state instead of fixed defaults; a null camera state shows
        // the closed icon.
        val isCameraOpen = TUICallState.instance.isCameraOpen.value ?: false
        mBinding.ivCamera.setImageResource(if (isCameraOpen) R.mipmap.icon_camera else R.mipmap.icon_camera_close)
        // Always starts with the image the switch handler uses for the front camera.
        mBinding.ivSwitchCamera.setImageResource(R.mipmap.icon_v_pho)
        // Only Earpiece shows the closed speaker icon; null or Speakerphone shows the open one.
        if (TUICallState.instance.audioPlaybackDevice.value == TUICallDefine.AudioPlaybackDevice.Earpiece) {
            mBinding.ivSpeaker.setImageResource(R.mipmap.icon_speaker_close)
        } else {
            mBinding.ivSpeaker.setImageResource(R.mipmap.icon_speaker)
        }
    }

    private fun refreshRenderView() {
        // Both containers are cleared before adding, so a repeated call replaces the video layout
        // and float button instead of stacking them.
        val videoView = SingleCallVideoLayout(context)
        mBinding.rlContainer.removeAllViews()
        mBinding.rlContainer.addView(videoView)
        val floatButton = FloatingWindowButton(context, calleeId)
        mBinding.rlLayoutFloatIcon.removeAllViews()       // 移除所有子视图
        mBinding.rlLayoutFloatIcon.addView(floatButton)
    }
}

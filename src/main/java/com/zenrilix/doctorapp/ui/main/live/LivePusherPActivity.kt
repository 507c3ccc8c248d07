/*
 * Runs an anchor's live broadcast screen over RTMP. Intent extras supply the title, stream name,
 * profile and business type, and the camera and microphone start once live permission is granted.
 * Tapping start runs a three-step countdown while the view model is asked to begin a live or
 * pre-live stream. When startLiveData returns a push URL, streaming begins, the IM room is
 * created, the barrage list is attached and the online count is polled every five seconds. Result
 * codes from callBackLiveData, stopLiveData and onDestroy decide when the pusher, Timer and
 * elapsed-time handler are torn down.
 */
package com.zenrilix.doctorapp.ui.main.live

import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.zenrilix.common.PermissionDescriptionActivity
import com.zenrilix.common.api.OnBasicInterface
import com.zenrilix.common.base.BaseActivity
import com.zenrilix.common.business.LiveBusData
import com.zenrilix.common.log.LogCUtils
import com.zenrilix.doctorapp.databinding.ActivityLivePusherPactivityBinding
import com.zenrilix.doctorapp.ui.main.live.dialog.CloseLiveTipDialog
import com.zenrilix.doctorapp.ui.main.live.dialog.ShareLiveDialog
import com.zenrilix.doctorapp.ui.main.live.services.room.im.impl.IMRoomManager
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

class LivePusherPActivity : BaseActivity<LiveViewModel, ActivityLivePusherPactivityBinding>() {

    /**
     * Created on first access, normally from initPusher after permission is granted; every later
     * call in this class reuses the same pusher instance.
     */
    private val mLivePusher: V2TXLivePusherImpl by lazy {
        V2TXLivePusherImpl(getContext(), V2TXLiveDef.V2TXLiveMode.TXLiveMode_RTMP)
    }

    /**
     * A java.util.Timer cannot schedule new tasks once cancelled, so startTimer only works before
     * stopLiveData, code 7777 or onDestroy has cancelled it.
     */
    private val timer: Timer by lazy { Timer() }

    /**
     * Becomes true only when startLiveData delivers, and from then on close and back ask for
     * confirmation instead of finishing at once.
     */
    private var isStartLive = false
    private var frontCamera = true
    private var liveTitle: String = ""
    private var streamName: String = ""
    /**
     * Defaults to 1 when the extra is missing. A value of 1 starts a live with the title; any
     * other value starts a pre-live with the stream name.
     */
    private var busId: Int = 1
    /**
     * Assigned in initPusherViews; the tvStart click and onDestroy both rely on that having run
     * first.
     */
    private lateinit var countDownTimer: CountDownTimer
    private var nickName: String = ""
    private var avatar: String = ""

    private var groupId: String = ""
    private var userId: String = ""

    /**
     * Bound to the looper of the thread that creates the activity, so updateTimerTask can touch
     * views when it runs.
     */
    private val handler = Handler()

    /**
     * Reposts itself every second until removeCallbacks is called; its seconds counter lives in
     * this object and is never reset.
     */
    private val updateTimerTask = object : Runnable {
        private var seconds = 0

        override fun run() {
            // 更新TextView的时间
            seconds++
            getMBinding().tvTime.text = formatTime(seconds)

            // 重新发送延迟任务
            handler.postDelayed(this, 1000)
        }
    }

    /**
     * Example: 3725 seconds gives 1 hour, (3725 % 3600) / 60 = 2 minutes and 5 seconds, shown as
     * 01:02:05; above 99 hours the hour field grows past two digits.
     */
    private fun formatTime(seconds: Int): String {
        val hours = seconds / 3600
        val minutes = (seconds % 3600) / 60
        val remainingSeconds = seconds % 60
        val formattedHours = String.format("%02d", hours)
        val formattedMinutes = String.format("%02d", minutes)
        val formattedSeconds = String.format("%02d", remainingSeconds)
        return "$formattedHours:$formattedMinutes:$formattedSeconds"
    }

    /**
     * The view captures groupId, userId and busId at its first access. The startLiveData observer
     * assigns groupId before attaching it, but an earlier onMemberEnter would capture whatever
     * groupId held then.
     */
    private val barrageListView: TUIBarrageDisplayLiveView by lazy {
        TUIBarrageDisplayLiveView(getContext(), groupId, userId, busId)
    }

    override fun initData() {
        super.initData()

        //获取直播的标题
        getIntent()?.getStringExtra(LIVE_TITLE)?.let {
            LogCUtils.d("${LIVE_TITLE} = ${it}")
            liveTitle = it
        }
        //获取直播流名称
        getIntent()?.getStringExtra(STREAM_NAME)?.let {
            LogCUtils.d("${STREAM_NAME} = ${it}")
            streamName = it
        }

        //获取头像
        getIntent()?.getStringExtra(AVATAR)?.let {
            LogCUtils.d("${AVATAR} = ${it}")
            avatar = it
        }
        //获取用户昵称
        getIntent()?.getStringExtra(NICK_NAME)?.let {
            LogCUtils.d("${NICK_NAME} = ${it}")
            nickName = it
        }
        //获取用户UserId
        getIntent()?.getStringExtra(USER_ID)?.let {
            LogCUtils.d("${USER_ID} = ${it}")
            userId = it
        }
        //获取直播的类型
        val bus = getIntent().getIntExtra(BUS, 1)
        LogCUtils.d("bus = ${bus}")
        busId = bus

        checkLivePermission(getContext())

        getMViewModel().getNotice(true)

        initPusherViews()
    }

    private fun checkLivePermission(context: Context) {
        // With permission already granted the preview starts immediately; otherwise it starts from
        // the description screen's success callback, opened with request code 5.
        if (PermissionDescriptionActivity.liveIsGranted()) {
            initPusher()
            frontCamera = true
        } else {
            PermissionDescriptionActivity.newInstance(
                context,
                5,
                object : OnBasicInterface {
                    override fun onSuccess(any: Any) {
                        initPusher()
                        frontCamera = true
                    }
                },
            )
        }
    }

    override fun initViews() {
        super.initViews()

        //保持屏幕常亮
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        getMBinding().ivShare.setOnClickListener {
            showShareDialog(streamName)
        }

        // The countdown is only visual, and the request is sent at the same moment; pushing
        // actually starts when startLiveData answers.
        getMBinding().tvStart.setOnClickListener {
            countDownTimer.start()
            getMBinding().tvCountDown.visibility = View.VISIBLE
            getMBinding().tvStart.visibility = View.GONE
            if (busId == 1) {
                getMViewModel().startLive(liveTitle)
            } else {
                getMViewModel().startPreLive(streamName)
            }
        }

        getMBinding().tvInputTips.setOnClickListener {
            showInputTextDialog()
        }

        getMBinding().ivClose.setOnClickListener {
            if (isStartLive) {
                showEndLiveDialog()
            } else {
                finish()
            }
        }

        // The flag is toggled first so the pusher receives the new facing.
        getMBinding().ivSwitchCamera.setOnClickListener {
            frontCamera = !frontCamera
            mLivePusher.deviceManager.switchCamera(frontCamera)
        }

        getMBinding().tvAnchorName.text = nickName
        Glide.with(getContext()).load(avatar).into(getMBinding().ivAnchorAvatar)

        // 设置成员变化监听器
        IMRoomManager.getInstance().setMemberChangeListener(object : IMRoomManager.OnMemberChangeListener {
            override fun onMemberEnter(conversationId: String, memberList: List<AudienceInfo>) {
                LogCUtils.e("onMemberEnter");
                barrageListView.addItem(memberList)
            }

            override fun onMemberLeave(conversationId: String, info: AudienceInfo) {
                LogCUtils.e("onMemberLeave");
            }
        })

    }

    override fun addObserve() {
        super.addObserve()

        // The order matters here: the server's streamName and groupId replace the local values
        // before createRoom and before the barrage view is first used.
        getMViewModel().startLiveData.observe(this, Observer { rsp ->
            LogCUtils.d("pushRtmpUrl = ${rsp.pushRtmpUrl}")
            isStartLive = true
            mLivePusher.startPush(rsp.pushRtmpUrl)
            streamName = rsp.streamName
            groupId = rsp.groupId
            getMViewModel().createRoom(liveTitle, groupId)
            showBarrageList(barrageListView)
            startTimer()
        })

        getMViewModel().stopLiveData.observe(this, Observer { stopLiveData ->
            LogCUtils.e("stopLiveData = ${stopLiveData}")
            mLivePusher.stopCamera()
            mLivePusher.stopPush()
            timer.cancel()
            handler.removeCallbacks(updateTimerTask)
            finish()
        })

        // Code 100 only requests a stop and waits for stopLiveData. Code 7777 repeats the
        // stopLiveData teardown locally. Code 100000 enters the room with the current groupId.
        // Code 9999 finishes without stopping the pusher here. Any other code is ignored.
        getMViewModel().callBackLiveData.observe(this, Observer { code ->
            when (code) {
                100 -> {
                    getMViewModel().stopLive(streamName)
                }
                7777 -> {
                    mLivePusher.stopCamera()
                    mLivePusher.stopPush()
                    timer.cancel()
                    handler.removeCallbacks(updateTimerTask)
                    finish()
                }
                100000 -> {
                    getMViewModel().enterRoom(groupId)
                }
                9999 -> {
                    finish()
                }
                else -> {

                }
            }
        })

        getMViewModel().onlineCountLiveData.observe(this, Observer { onlineCount ->
            LogCUtils.d("onlineCount = ${onlineCount}")
            // Replaced with each poll result.
            getMBinding().tvOnlineCount.text = "${onlineCount} 在线"
        })

    }

    /**
     * Clears the service and member-change listeners, stops the countdown, the Timer and the
     * handler callbacks, and releases the camera, microphone and push.
     */
    override fun onDestroy() {
        super.onDestroy()

        // 清除服务监听器
        IMRoomManager.getInstance().setIMServiceListener(null)
        IMRoomManager.getInstance().setMemberChangeListener(null)
        countDownTimer.cancel()
        timer.cancel()
        handler.removeCallbacks(updateTimerTask)
        mLivePusher.stopCamera()
        mLivePusher.stopMicrophone()
        mLivePusher.stopPush()
    }

    /**
     * Mirrors the close button, so a started live always goes through the confirmation dialog.
     */
    override fun onBackPressed() {
        if (isStartLive) {
            showEndLiveDialog()
        } else {
            finish()
        }
    }

    private fun startTimer() {
        // Runs on the Timer's background thread, not the main thread. It starts with zero delay
        // and repeats every 5000 ms.
        val onlineTimerTask: TimerTask = object : TimerTask() {
            override fun run() {
                getMViewModel().getOnlineCount(groupId)
            }
        }
        //onlineTimerTask每隔5秒执行一次
        timer.schedule(onlineTimerTask, 0, 5000)
    }

    /**
     * Sets the pre-live layout, where only the start button, close button and right-side column
     * are visible.
     */
    private fun initPusherViews() {
        getMBinding().tvStart.visibility = View.VISIBLE
        getMBinding().tvCountDown.visibility = View.GONE
        getMBinding().rlAnchorInfo.visibility = View.GONE
        getMBinding().ivClose.visibility = View.VISIBLE
        getMBinding().tvTime.visibility = View.GONE

        getMBinding().rlMsgList.visibility = View.GONE
        getMBinding().rlBtmLayout.visibility = View.GONE
        getMBinding().llRightLayout.visibility = View.VISIBLE
        // The +1 turns truncated seconds into a 3-2-1 display: the first tick at about 2900 ms
        // shows 2900 / 1000 + 1 = 3, and the one at about 1900 ms shows 2.
        countDownTimer = object : CountDownTimer(2900L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                getMBinding().tvCountDown.text = (millisUntilFinished / 1000 + 1).toString()
            }

            // Reveals the live layout and posts the elapsed-time runnable right away. Its first
            // run increments to 1, so the clock starts at 00:00:01.
            override fun onFinish() {
                LogCUtils.d("countDownTimer onFinish")

                getMBinding().tvCountDown.visibility = View.GONE
                getMBinding().rlAnchorInfo.visibility = View.VISIBLE
                getMBinding().ivClose.visibility = View.VISIBLE
                getMBinding().tvTime.visibility = View.VISIBLE

                getMBinding().rlMsgList.visibility = View.VISIBLE
                getMBinding().rlBtmLayout.visibility = View.VISIBLE
                getMBinding().llRightLayout.visibility = View.VISIBLE

                // 启动更新计时器
                handler.post(updateTimerTask)
            }
        }
    }

    /**
     * The render view is set before the camera starts so the preview has somewhere to draw;
     * callers ignore the returned pusher.
     */
    private fun initPusher(): V2TXLivePusher {
        mLivePusher.setRenderView(getMBinding().txCloudVideoView)
        mLivePusher.startCamera(frontCamera)
        mLivePusher.startMicrophone()
        return mLivePusher
    }


    /**
     * 展示弹幕列表
     */
    private fun showBarrageList(view: View) {
        // Fills the message area, which onFinish makes visible at the end of the countdown.
        val layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        )
        getMBinding().rlMsgList.addView(view, layoutParams)
    }

    /**
     * 发送消息到IM
     */
    private fun showInputTextDialog() {
        // Uses the current groupId, which stays empty until startLiveData has arrived.
        SendBarrageDialog(
            getContext(),
            this,
            groupId,
            nickName,
            object : ITUIBarrageListener {
                override fun onSuccess(code: Int, msg: String, model: TUIBarrageModel) {
                    // Empty messages are only logged. Others are shown in the local list, and
                    // failures are dropped silently.
                    if (TextUtils.isEmpty(model.message)) {
                        LogCUtils.e("message is null")
                    } else {
                        barrageListView.receiveBarrage(model)
                    }

                }

                override fun onFailed(code: Int, msg: String?) {
                }

            }
        ).show()
    }


    private fun showEndLiveDialog() {
        // Confirming only sends the stop request; teardown happens when stopLiveData or result
        // code 7777 arrives.
        CloseLiveTipDialog(getContext(), object : OnBasicInterface {
            override fun onSuccess(any: Any) {
                getMViewModel().stopLive(streamName)
            }

        }).show()
    }

    private fun showShareDialog(streamName: String) {
        ShareLiveDialog(getContext(), streamName, object : OnBasicInterface {
            override fun onSuccess(any: Any) {
                LogCUtils.d("分享成功");
            }

        }).show()
    }

    companion object {
        private var LIVE_TITLE = "LIVE_TITLE"
        private var BUS = "BUS"
        private var STREAM_NAME = "STREAM_NAME"

        private var AVATAR = "AVATAR"
        private var NICK_NAME = "NICK_NAME"
        private var USER_ID = "USER_ID"

        /**
         * Builds an explicit intent whose extras, under the keys above, are read back by initData.
         */
        fun newInstance(context: Context, busData: LiveBusData) {
            val intent = Intent()
            intent.apply {
                setClass(context, LivePusherPActivity::class.java)
                putExtra(STREAM_NAME, busData.streamName)
                putExtra(LIVE_TITLE, busData.liveTitle)
                putExtra(BUS, busData.busId)
                putExtra(AVATAR, busData.avatar)
                putExtra(NICK_NAME, busData.nickName)
                putExtra(USER_ID, busData.userId)
            }
            context.startActivity(intent)
        }
    }


}

/*
 * Plays a live stream for a viewer and shows the anchor's name and avatar, a barrage list, and
 * like and online counts. initData reads the LiveBusData argument, asks the view model for the
 * pull URL and binds the player to the video view. When the URL arrives, its observer starts
 * playback, stores the group id, adds the barrage list, enters the room and starts a 3-second
 * polling timer. Like clicks are counted locally and matched against server totals through three
 * counters, which the timer thread and the main-thread observers share. onDestroy stops the timer
 * and the player, leaves the room and clears the IM listeners.
 */
package com.zenrilix.doctorapp.ui.main.live.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.bumptech.glide.Glide
import com.zenrilix.common.base.BaseFragment
import com.zenrilix.common.business.LiveBusData
import com.zenrilix.common.log.LogCUtils
import com.zenrilix.common.storage.DoctorDao
import com.zenrilix.doctorapp.databinding.FragmentLivePlayerJcBinding
import com.zenrilix.doctorapp.ui.main.live.LiveFinishActivity
import com.zenrilix.doctorapp.ui.main.live.services.room.im.impl.IMRoomManager
import com.zenrilix.doctorapp.ui.main.live.vm.LivePlayerViewModel
import com.tencent.live2.impl.V2TXLivePlayerImpl
import com.tencent.qcloud.tuikit.tuibarrage.SendBarrageDialog
import com.tencent.qcloud.tuikit.tuibarrage.model.AudienceInfo
import com.tencent.qcloud.tuikit.tuibarrage.model.TUIBarrageModel
import com.tencent.qcloud.tuikit.tuibarrage.view.ITUIBarrageListener
import com.tencent.qcloud.tuikit.tuibarrage.view.TUIBarrageDisplayLiveView
import java.util.Timer
import java.util.TimerTask

class LivePlayerJCFragment: BaseFragment<LivePlayerViewModel,FragmentLivePlayerJcBinding>() {

    companion object{
        private const val TAG = "LivePushJCFragment"
        private const val BUS_DATA = "BUS_DATA"
        /**
         * The LiveBusData is stored in the arguments under BUS_DATA, where initData reads it back.
         */
        fun newInstance(busData: LiveBusData): LivePlayerJCFragment {
            val args = Bundle()
            args.putParcelable(BUS_DATA, busData)
            val fragment = LivePlayerJCFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var busData: LiveBusData
    private val mLivePlayer: V2TXLivePlayerImpl by lazy {
         V2TXLivePlayerImpl(context)
    }

    /**
     * The view is built on first use and keeps the groupId current at that moment. The pull-URL
     * observer sets groupId just before it first adds this view to the layout.
     */
    internal val barrageListView by lazy {
        TUIBarrageDisplayLiveView(context, groupId, busData.userId ?: "", 2)
    } //弹幕列表

    private val timer by lazy {
        Timer()
    }

    /**
     * This is the last like total from the server. The shown count is this plus localLikeCount.
     */
    private var likeCount = 0
    /**
     * This counts clicks that are not yet in the server total.
     */
    private var localLikeCount = 0
    /**
     * This is the part of localLikeCount sent by the latest poll, kept so the reply can remove it.
     */
    private var sentLikeCount = 0
    /**
     * This stays empty until the pull-URL response sets it.
     */
    private var groupId = ""

    override fun initData() {
        super.initData()
        // If no argument was passed, an empty LiveBusData is used in its place.
        busData = (arguments?.getParcelable<LiveBusData>(BUS_DATA)) ?: LiveBusData()
        // With no streamName, no pull URL is requested, so playback, room entry and polling never
        // start.
        busData.streamName?.let {
            mViewModel?.getPullUrl(it)
        }
        initLivePlay()
        mViewModel?.getNotice(false)//获取公告
    }
    override fun initViews() {
        super.initViews()
        mBinding.tvInputTips.setOnClickListener {
            val userName = DoctorDao.getDoctorData().realName
            val userId = DoctorDao.getDoctorData().userId
            //发送弹幕
            SendBarrageDialog(requireContext(), requireActivity(), groupId, userName,
                object : ITUIBarrageListener {
                    override fun onSuccess(code: Int, msg: String, model: TUIBarrageModel) {
                        if (TextUtils.isEmpty(model.message)) {
                            LogCUtils.e("message is null")
                            return
                        }
                        barrageListView.receiveBarrage(model)
                    }
                    override fun onFailed(code: Int, msg: String) {
                    }
                }).show()
        }
        mBinding.ivClose.setOnClickListener {
            exitRoom()
        }
        mBinding.tvAnchorName.text = busData.nickName
        Glide.with(requireContext()).load(busData.avatar).into(mBinding.ivAnchorAvatar)

        //点击爱心 本地 点赞
        mBinding.ivLikeIcon.setOnClickListener {
            //本地点赞+1
            localLikeCount ++
            mBinding.tvLikeCount.text = (localLikeCount + likeCount).toString()
        }

        // When the group is dissolved, the viewer is sent to the finish screen.
        IMRoomManager.getInstance().setIMServiceListener {
            LogCUtils.e("监控到群聊被解散")
            goLiveFinishActivity()
        }

        IMRoomManager.getInstance().setMemberChangeListener(object : IMRoomManager.OnMemberChangeListener {
            override fun onMemberEnter(groupId: String, memberList: List<AudienceInfo>) {
                LogCUtils.e("onMemberEnter")
                // Entering members are added to the barrage list, while leaves are only logged.
                barrageListView.addItem(memberList)
            }
            override fun onMemberLeave(groupId: String, info: AudienceInfo) {
                LogCUtils.e("onMemberLeave")
            }
        })
    }

    override fun addObserve() {
        super.addObserve()
        mViewModel?.pullUrlLiveData?.observe(this){
            LogCUtils.d("pullUrl = $it")
            mLivePlayer.startLivePlay(it.pullUrl)
            groupId = it.groupId
            showBarrageList(barrageListView)
            mViewModel?.enterRoom(groupId)
            startTimer()
        }
        mViewModel?.likeCountLiveData?.observe(this){
            LogCUtils.d("likeCount = $it")
            mBinding.tvLikeCount.text = it.toString()
            //前端展示=localLikeCount+likeCount
            likeCount = it
            // For example, with a server total of 10 and 3 taps, the shown count is 13. The poll
            // sends 3 and sets sentLikeCount to 3. A reply of 13 sets likeCount to 13,
            // localLikeCount to 0 and sentLikeCount to 0. Taps made while the request was pending
            // stay in localLikeCount.
            localLikeCount -= sentLikeCount
            sentLikeCount = 0
        }
        mViewModel?.onlineCountLiveData?.observe(this){
            LogCUtils.d("onlineCount = $it")
            mBinding.tvOnlineCount.text = "$it 在线"
        }
        mViewModel?.sendBarrageLiveData?.observe(this){
            LogCUtils.e("自己发送弹幕成功")
            barrageListView.receiveBarrage(it)
        }
        mViewModel?.callBackLiveData?.observe(this){
            LogCUtils.e("callBackLiveData code = $it")
            // Code 8888 stops playback and closes the screen without the finish page, and code 100
            // shows the finish page. Code 200000 is only logged, and other codes are ignored.
            when(it){
                200000->{
                    LogCUtils.e("进入房间成功")
                }
                8888->{
                    mLivePlayer.stopPlay()
                    requireActivity().finish()
                }
                100->{
                    goLiveFinishActivity()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        timer.cancel()
        mLivePlayer.stopPlay()
        // Leaving the room here covers every exit path, because both exitRoom and
        // goLiveFinishActivity only finish the activity.
        mViewModel?.exitRoom(groupId)
        // Clears the group-dissolved and member-change listeners so they do not call back into a
        // destroyed fragment.
        IMRoomManager.getInstance().setIMServiceListener(null)
        IMRoomManager.getInstance().setMemberChangeListener(null)
    }

    private fun initLivePlay(){
        mLivePlayer.setRenderView(mBinding.txCloudVideoView)
        // 设置缓存参数
        mLivePlayer.setCacheParams(5f,5f)
    }

    /**
     * Playback stops before the finish screen opens and the host activity closes.
     */
    private fun goLiveFinishActivity(){
        mLivePlayer.stopPlay()
        LiveFinishActivity.newInstance(requireContext())
        requireActivity().finish()
    }

    /**
     * 将弹幕列表铺满消息区域
     */
    private fun showBarrageList(view: View){
        val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        mBinding.rlMsgList.addView(view, params)
    }

    /**
     * 轮询拉取观众数量的定时器
     * 3s查询一次点赞和观看人数
     */
    private fun startTimer(){
        // The task runs at once and then every 3000 ms on the Timer's own thread, not the main
        // thread.
        timer.schedule(object : TimerTask() {
            override fun run() {
                busData.streamName?.let {
                    // Sends the local likes not yet reported; the server total that comes back
                    // subtracts the sent count from localLikeCount, so each click is sent once.
                    val sent = localLikeCount
                    sentLikeCount = sent
                    mViewModel?.getLikeCount(it, sent)
                }
                // The online count is polled with the groupId set by the pull-URL observer.
                mViewModel?.getOnlineCount(groupId)
            }
        }, 0, 3000)
    }

    /**
     * The close button only stops playback and finishes the activity, and leaving the room is left
     * to onDestroy.
     */
    private fun exitRoom(){
        mLivePlayer.stopPlay()
        requireActivity().finish()
    }

}

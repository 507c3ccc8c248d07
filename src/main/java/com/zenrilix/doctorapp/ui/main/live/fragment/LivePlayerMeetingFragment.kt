/*
 * Plays a pulled live stream in landscape and ties it to the live group chat. initData reads the
 * passed LiveBusData and asks the view model for a pull URL. When that URL arrives, addObserve
 * starts playback and then enters the room named by the returned group id. The close,
 * group-dismissal and destroy paths share the player and the group id, and each of them stops
 * playback before leaving.
 */
package com.zenrilix.doctorapp.ui.main.live.fragment

import android.content.pm.ActivityInfo
import android.os.Bundle
import com.zenrilix.common.base.BaseFragment
import com.zenrilix.common.business.LiveBusData
import com.zenrilix.common.log.LogCUtils
import com.zenrilix.doctorapp.databinding.FragmentLiveMeetingPlayerBinding
import com.zenrilix.doctorapp.ui.main.live.LiveFinishActivity
import com.zenrilix.doctorapp.ui.main.live.LiveNewPushActivity
import com.zenrilix.doctorapp.ui.main.live.services.room.im.impl.IMRoomManager
import com.zenrilix.doctorapp.ui.main.live.vm.LivePlayerViewModel
import com.tencent.live2.impl.V2TXLivePlayerImpl

/**
 * Description：直播播放页
 */
class LivePlayerMeetingFragment: BaseFragment<LivePlayerViewModel, FragmentLiveMeetingPlayerBinding>() {

    companion object{

        private const val TAG = "LivePlayerMeetingFragment"

        private const val BUS_DATA = "BUS_DATA"
        /**
         * Stores the bus data as a parcelable argument under BUS_DATA, which initData reads back.
         */
        fun newInstance(busData: LiveBusData): LivePlayerMeetingFragment{
            val fragment = LivePlayerMeetingFragment()
            val bundle = Bundle()
            bundle.putParcelable(BUS_DATA, busData)
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var busData: LiveBusData
    private val mLivePlayer by lazy { V2TXLivePlayerImpl(context) }
    /**
     * Starts as the stream name and is replaced by the server group id only after playback starts
     * with code 0, so exitRoom sends whichever value it holds at that moment.
     */
    private var groupId = ""
    override fun initData() {
        super.initData()
        // Missing arguments fall back to an empty LiveBusData; with a null stream name no pull URL
        // is requested, but the player is still set up.
        busData = arguments?.getParcelable(BUS_DATA) ?: LiveBusData()
        busData.streamName?.let {
            groupId = it
            mViewModel.getPullUrl(it)
        }
        initPlayer()
    }

    override fun initViews() {
        super.initViews()
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        //退出横屏切换竖屏
        mBinding.ivQuit.setOnClickListener{
            (requireActivity() as LiveNewPushActivity).replaceFragment(LivePushCameraFragment.newInstance(busData))
        }

        //退出
        mBinding.ivClose.setOnClickListener {
            exitRoom()
        }

        //添加 直播群聊监听--主要用于监听 直播被解散
        IMRoomManager.getInstance().setIMServiceListener{
            LogCUtils.e("监控到群聊被解散")
            goLiveFinishActivity()
        }
    }

    override fun addObserve() {
        super.addObserve()
        //监听 拉流url 回调
        mViewModel.pullUrlLiveData.observe(this){
            LogCUtils.d(TAG, "pullUrl = $it")

            val code = mLivePlayer.startLivePlay(it.pullUrl)
            LogCUtils.d(TAG, "code = $code")
            // Only a return code of 0 counts as a started stream; any other code leaves the group
            // id unchanged and the room not entered.
            if(code == 0){
                groupId = it.groupId
                //开播后进入im人群聊和直播群聊
                mViewModel.enterRoom(groupId)
            }
        }
    }


    /**
     * Binds the render view and sets both cache bounds to the same value of 5, giving playback a
     * fixed buffer.
     */
    private fun initPlayer() {
        // 设置画布 view
        mLivePlayer.setRenderView(mBinding.txCloudVideoView)
        // 设置 SDK 播放参数的缓存时间
        mLivePlayer.setCacheParams(5f, 5f)
    }

    override fun onDestroy() {
        super.onDestroy()
        LogCUtils.d(TAG, "onDestroy")
        mLivePlayer.stopPlay()
        // Clears the dismissal listener so it no longer refers to this fragment once it is
        // destroyed.
        IMRoomManager.getInstance().setIMServiceListener(null)
    }

    private fun exitRoom(){
        mLivePlayer.stopPlay()
        //离开群聊--主持人离开
        mViewModel.exitRoom(groupId)
        requireActivity().finish()
    }

    private fun goLiveFinishActivity(){
        mLivePlayer.stopPlay()
        LiveFinishActivity.newInstance(requireContext())
        requireActivity().finish()
    }
}

/*
 * Shows the doctor's scheduled live broadcasts as a paged, pull-to-refresh list and handles the
 * start, cancel and share buttons on each row. Pages are requested through LiveViewModel, and the
 * liveListLiveData observer either replaces or appends to liveData depending on whether pageIndex
 * is 1. mPosition records the last clicked row and is read later by startLive and by the
 * cancel-success observer, so both act on that row. The list is reloaded from page 1 on every
 * resume and whenever a RefreshEvent is posted on the EventBus.
 */
package com.zenrilix.doctorapp.ui.main.live.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenrilix.common.api.OnBasicInterface
import com.zenrilix.common.base.BaseFragment
import com.zenrilix.common.business.LiveBusData
import com.zenrilix.common.event.RefreshEvent
import com.zenrilix.common.log.LogCUtils
import com.zenrilix.common.network.Host
import com.zenrilix.common.network.entiry.BasicResponse.LiveRecord
import com.zenrilix.common.storage.AppConfigManager
import com.zenrilix.common.storage.DoctorDao
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.databinding.FragmentLivePreBinding
import com.zenrilix.doctorapp.ui.main.live.LiveNewPushActivity
import com.zenrilix.doctorapp.ui.main.live.LiveViewModel
import com.zenrilix.doctorapp.ui.main.live.adapter.LivePreviewAdapter
import com.zenrilix.doctorapp.ui.main.live.dialog.CancelLivePreTipDialog
import com.zenrilix.doctorapp.ui.main.live.dialog.LiveProtocolDialog
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Description：预约的直播列表
 */
class LivePreFragment : BaseFragment<LiveViewModel, FragmentLivePreBinding>(){

    /**
     * Row index of the last child click, shared with startLive and the cancel observer, which run
     * later after a dialog or a network reply.
     */
    private var mPosition = 0
    private var pageSize = 10
    private var pageIndex = 1
    /**
     * Updated from each page response; load-more stops once pageIndex reaches it.
     */
    private var totalPages = 1
    internal val liveData = mutableListOf<LiveRecord>()
    private val livePreviewAdapter = LivePreviewAdapter()

    /**
     * Listeners are attached when the fragment is constructed, because the adapter is created
     * along with it; mContext is only read when a row is clicked.
     */
    init {
        livePreviewAdapter.setOnItemClickListener { _, _, _ ->
            LogCUtils.d("onItemClick")
        }

        livePreviewAdapter.setOnItemChildClickListener { _, view, position ->
            LogCUtils.d("onItemChildClick")
            mPosition = position
            when(view.id){

                //启动
                R.id.tvStartLive ->{
                    // Skips the protocol dialog once the privacy flag is set; otherwise startLive
                    // runs only from the dialog's success callback.
                    if(AppConfigManager.getConfig().isLiveAgreePrivacy){
                        startLive()
                    }else{
                        LiveProtocolDialog(mContext, object : OnBasicInterface {
                            override fun onSuccess(any: Any) {
                                startLive()
                            }
                        }).show()
                    }
                }

                //取消
                R.id.tvCancel ->{
                    CancelLivePreTipDialog(mContext, object : OnBasicInterface {
                        override fun onSuccess(any: Any) {
                            // Checks that the clicked row is still in range when the dialog is
                            // confirmed, since the list can be reloaded while the dialog is open.
                            if(position in 0 until livePreviewAdapter.itemCount){
                                val item = liveData[position]
                                mViewModel.cancelPreLive(item.streamName)
                            }
                        }
                    }).show()

                }
                //分享
                R.id.tvShare ->{
                    val doctorData = DoctorDao.getDoctorData()
                    //提供 H5 端的分享链接
                    val link = "${Host.getH52BaseUrl()}/navigation?type=live&id=${doctorData.userId}&streamName=${livePreviewAdapter.data[position].streamName}"
                    LogCUtils.d("LivePreFragment", "link = $link")
                    ClipboardUtils.copyText(link)
                    ToastUtils.showShort("复制成功")
                }

                //分享会议直播
                R.id.tvShareMeeting ->{
                    val doctorData = DoctorDao.getDoctorData()
                    //提供 H5 端的分享链接
                    val link = "${Host.getH52BaseUrl()}/navigation?type=live&id=${doctorData.userId}&streamName=${livePreviewAdapter.data[position].streamName}"
                    LogCUtils.d("LivePreFragment", "link = $link")
                    ClipboardUtils.copyText(link)
                    ToastUtils.showShort("复制成功")
                }
            }
        }
    }

    /**
     * 启动直播
     */
    fun startLive(){
        // Reads the row that the click listener saved in mPosition.
        val record = liveData[mPosition]
        val anchorAvatar = record.liveAnchorInfo.anchorAvatar
        val anchorName = record.liveAnchorInfo.anchorName
        val anchorId = record.liveAnchorInfo.anchorId
        val docUrlList = record.docUrlList

        // Type 2 rows need a courseware list whose first entry ends in .pdf. For example, an empty
        // list or a first entry ending in .ppt shows a toast and does not open the push screen.
        if(record.liveType == 2){
            //判断格式是否正确 只能是pdf格式
            if(docUrlList.isNullOrEmpty() || !docUrlList[0].endsWith(".pdf")){
                ToastUtils.showShort("课件地址为空或者格式不正确")
                return
            }
        }
        LiveNewPushActivity.newInstance(mContext,
            LiveBusData(2,
                subBusId = record.liveType,
                liveTitle = record.liveTitle,
                streamName = record.streamName,
                avatar = anchorAvatar,
                nickName = anchorName,
                userId = anchorId,
                docUrlList = docUrlList))
    }

    override fun initViews() {
        super.initViews()
        //注册订阅者
        EventBus.getDefault().register(this)
        mBinding.refreshLayout.apply {
            setRefreshHeader(ClassicsHeader(this@LivePreFragment.context))
            setRefreshFooter(ClassicsFooter(this@LivePreFragment.context))

            setOnRefreshListener { refreshlayout ->
                pageIndex = 1
                mViewModel.getPreList(pageIndex, pageSize)
                // The 100 ms delay ends the spinner without waiting for the reply to the page
                // request.
                refreshlayout.finishRefresh(100)
            }

            setOnLoadMoreListener { refreshlayout ->
                if(pageIndex >= totalPages){
                    refreshlayout.finishLoadMoreWithNoMoreData()
                    return@setOnLoadMoreListener
                }
                pageIndex += 1
                mViewModel.getPreList(pageIndex, pageSize)
                refreshlayout.finishLoadMore(100)
            }
        }

        mBinding.rvPreview.apply {
            layoutManager = LinearLayoutManager(mContext)
            adapter = livePreviewAdapter
        }
    }

    override fun initData() {
        super.initData()
        pageIndex = 1
    }

    override fun onResume() {
        super.onResume()
        LogCUtils.d("onResume")
        // Reloads from the first page on every resume, so the list is rebuilt rather than appended.
        pageIndex = 1
        // Resets the footer so load-more works again after an earlier no-more-data state.
        mBinding.refreshLayout.setNoMoreData(false)
        mViewModel.getPreList(pageIndex, pageSize)
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    override fun addObserve() {
        super.addObserve()
        mViewModel.liveListLiveData.observe(this){
            totalPages = it.totalPages
            val records = it.records
            records?.let { data ->
                if(pageIndex == 1){
                    liveData.clear()
                }
                liveData.addAll(data)
                livePreviewAdapter.setList(liveData)
            }
        }

        //取消成功
        mViewModel.cancelPreLiveData.observe(this){
            // After a successful cancel, removes the row at mPosition locally instead of reloading
            // the list, and skips the removal if that index is out of range.
            if(mPosition in liveData.indices){
                liveData.removeAt(mPosition)
                livePreviewAdapter.setList(liveData)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: Any) {
        // Other event types reaching this subscriber are ignored. A RefreshEvent reloads page 1
        // without resetting the footer's no-more-data state.
        if (event is RefreshEvent) {
            LogCUtils.d("onMessageEvent RefreshLayout")
            pageIndex = 1
            mViewModel.getPreList(pageIndex, pageSize)
        }
    }
}

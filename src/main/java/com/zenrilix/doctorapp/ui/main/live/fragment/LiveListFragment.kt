/*
 * Shows a paged list of live records in a pull-to-refresh list and lets the user delete a record
 * or open it for viewing. Refresh, load-more, resume and a successful delete each set pageIndex
 * and then call getLiveAll. The liveDataResult observer adds the returned page to liveData,
 * clearing it first when pageIndex is 1, and passes the list to the adapter. Because the observer
 * reads pageIndex only when the result arrives, pageIndex must be set before each request. Item
 * clicks index liveData by adapter position, so liveData and the adapter's list must stay in the
 * same order.
 */
package com.zenrilix.doctorapp.ui.main.live.fragment

import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.zenrilix.common.base.BaseFragment
import com.zenrilix.common.business.LiveBusData
import com.zenrilix.common.log.LogCUtils
import com.zenrilix.common.network.entiry.BasicResponse
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.databinding.FragmentLiveListBinding
import com.zenrilix.doctorapp.ui.main.live.LiveNewPlayerActivity
import com.zenrilix.doctorapp.ui.main.live.LiveViewModel
import com.zenrilix.doctorapp.ui.main.live.adapter.LiveListAdapter
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.tencent.qcloud.tim.uikit.component.video.videoview.VideoActivity

class LiveListFragment : BaseFragment<LiveViewModel, FragmentLiveListBinding>() {

    private var pageSize = 10
    /**
     * 1-based page number of the latest request; the result observer uses it to decide between
     * replacing the list and appending to it.
     */
    private var pageIndex = 1
    /**
     * Page count from the last result; it starts at 1, so load-more reports no more data until a
     * response arrives.
     */
    private var totalPages = 1

    /**
     * Records from all loaded pages, kept in the same order the adapter shows them.
     */
    private val liveData = mutableListOf<BasicResponse.LiveRecord>()

    override fun initViews() {
        super.initViews()

        mBinding.refreshLayout.apply {
            setRefreshHeader(ClassicsHeader(this@LiveListFragment.context))
            setRefreshFooter(ClassicsFooter(this@LiveListFragment.context))
            setOnRefreshListener {
                pageIndex = 1
                mViewModel.getLiveAll(pageIndex, pageSize)
                it.finishRefresh(100)
            }
            setOnLoadMoreListener {
                // With totalPages 3 and pageIndex 3, paging stops here; with pageIndex 2, the next
                // request asks for page 3.
                if (pageIndex >= totalPages) {
                    it.finishLoadMoreWithNoMoreData()
                } else {
                    pageIndex += 1
                    mViewModel.getLiveAll(pageIndex, pageSize)
                    it.finishLoadMore(100)
                }
            }
        }
        mBinding.rvLiveList.layoutManager = LinearLayoutManager(mContext)
        mBinding.rvLiveList.adapter = liveListAdapter
    }

    override fun initData() {
        super.initData()
        pageIndex = 1
    }

    override fun onResume() {
        super.onResume()
        LogCUtils.d("onResume")
        // This reloads from page 1, so returning to the screen after paging replaces liveData
        // instead of appending the last page again.
        pageIndex = 1
        // Clears any no-more-data state the footer kept from an earlier load-more at the last
        // page, so paging can start again.
        mBinding.refreshLayout.setNoMoreData(false)
        mViewModel.getLiveAll(pageIndex, pageSize)
    }

    /**
     * Created at construction, so it already exists when initViews attaches it to the list.
     */
    private val liveListAdapter = LiveListAdapter().apply {
        setOnItemClickListener { _, view, position ->
            LogCUtils.d("onItemClick")
        }
        setOnItemChildClickListener { _, view, position ->
            LogCUtils.d("onItemChildClick")
            when (view.id) {
                R.id.tvDelete -> {
                    // The position comes from the adapter and is used as a direct index into
                    // liveData.
                    showDeleteConfirmDialog(liveData[position].streamName)
                }
                R.id.tvLook -> {
                    val itemData = liveData[position]
                    // Only status 2 and status 4 open anything; a tap on a record with any other
                    // status does nothing.
                    when (itemData.status) {
                        2 -> LiveNewPlayerActivity.newInstance(
                            mContext, LiveBusData(
                                2,
                                itemData.liveType,
                                itemData.liveTitle,
                                itemData.streamName,
                                itemData.liveAnchorInfo.anchorAvatar,
                                itemData.liveAnchorInfo.anchorName,
                                itemData.liveAnchorInfo.anchorId,
                                null,
                                null
                            )
                        )
                        4 -> {
                            val intent = Intent(mContext, VideoActivity::class.java)
                            intent.putExtra("videoUrl", itemData.videoUrl)
                            mContext.startActivity(intent)
                        }
                    }
                }
            }
        }
    }

    override fun addObserve() {
        super.addObserve()

        mViewModel.liveDataResult.observe(this) {
            // totalPages is updated even when records is null, and in that case the shown list
            // stays unchanged.
            totalPages = it.totalPages
            it.records?.let { data ->
                if (pageIndex == 1)
                    liveData.clear()
                liveData.addAll(data)
                liveListAdapter.setList(liveData)
            }
        }
        mViewModel.deleteLiveData.observe(this) {
            if (it) {
                ToastUtils.showShort("删除成功")
                // Reloading from page 1 replaces liveData, so the deleted record drops out of the
                // list.
                pageIndex = 1
                mViewModel.getLiveAll(pageIndex, pageSize)
            }
        }
    }

    private fun showDeleteConfirmDialog(streamName: String) {
        if (mContext == null) return
        AlertDialog.Builder(mContext)
            .setTitle("确认删除该直播?")
            .setMessage("删除后，医生端和患者端都将无法查看该直播记录，请谨慎操作。")
            .setNegativeButton("取消", null)
            .setPositiveButton("确认删除") { dialog, _ ->
                mViewModel.deleteLive(streamName)
                dialog.dismiss()
            }
            .show()
    }
}

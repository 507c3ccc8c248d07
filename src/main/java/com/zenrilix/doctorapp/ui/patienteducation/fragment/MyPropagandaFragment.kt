/*
 * Shows the doctor's own patient-education records as a paged list and lets them open, pin, send,
 * or add and remove each record from a used set, either one at a time or in a numbered
 * multi-select mode. Taps call PropagandaVM request methods. Results come back through the
 * LiveData observers set up in addObserve, which update the rows in place or reload the list.
 * propagandaList backs the adapter, and selectedData keeps the multi-select order. item, mPosition
 * and usedItem remember the tapped row so that later responses know which row to change. busData,
 * read from the arguments, supplies the search keyword and the send target, and no send happens
 * while it is null.
 */
package com.zenrilix.doctorapp.ui.patienteducation.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.zenrilix.common.api.OnBasicInterface
import com.zenrilix.common.base.BaseFragment
import com.zenrilix.common.business.PapersBus
import com.zenrilix.common.dw.PageEventConstants
import com.zenrilix.common.dw.PageEventManager
import com.zenrilix.common.event.RefreshArticlePageEvent
import com.zenrilix.common.log.LogCUtils
import com.zenrilix.common.network.Host
import com.zenrilix.common.network.entiry.BasicResponse
import com.zenrilix.doctorapp.MyApplication
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.databinding.FragmentMyPaperBinding
import com.zenrilix.doctorapp.ui.dialog.PapersGroupDialog
import com.zenrilix.doctorapp.ui.dialog.PapersNewInputDialog
import com.zenrilix.doctorapp.ui.patienteducation.PropagandaVM
import com.zenrilix.doctorapp.ui.patienteducation.adapter.PropagandaAdapter
import com.zenrilix.doctorapp.ui.patienteducation.choicepatient.ChoicePatientEducationActivity
import com.zenrilix.doctorapp.ui.patienteducation.search.dialog.EduSendDialog
import com.zenrilix.doctorapp.ui.webview.WebViewActivity
import com.zenrilix.doctorapp.ui.webview.WebViewTitleEducationActivity
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyPropagandaFragment :
    BaseFragment<PropagandaVM, FragmentMyPaperBinding>() {
    /**
     * True while multi-select mode is on. It is flipped by tvMore and forced off on a first-page
     * load and on RefreshArticlePageEvent, and updateIsMore copies it onto every row.
     */
    private var isMore = false
    private lateinit var propagandaAdapter: PropagandaAdapter

    private var pageSize = 10
    /**
     * 1-based page to request next. Load-more stops once it reaches totalPages: with totalPages 3,
     * pages 1, 2 and 3 load, and the next pull shows no more data.
     */
    private var pageIndex = 1
    private var totalPages = 1

    private var papersGroupDialog: PapersGroupDialog? = null
   /**
    * Passed by reference into PapersGroupDialog and refilled by usedPaperLabelListLiveData, so the
    * dialog sees whatever this list holds when it is shown.
    */
   private val papersGroupList: MutableList<BasicResponse.PapersSelfRes> = mutableListOf()
    private val propagandaList: MutableList<BasicResponse.PropagandaRecord> = mutableListOf()
    /**
     * Checked rows in the order they were checked. A row's selectedPosition is its 1-based index
     * in this list.
     */
    private val selectedData: MutableList<BasicResponse.PropagandaRecord> = mutableListOf()
    private var busData: PapersBus? = null
    /**
     * Set together with item on every child click. The cancelPaperUsedLiveData handler uses both,
     * so it acts on the most recently tapped row.
     */
    private var mPosition = 0
    private var usedItem: BasicResponse.PropagandaRecord? = null

    private lateinit var item: BasicResponse.PropagandaRecord

    override fun initData() {
        super.initData()
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this)
        // Stays null when the fragment was built without arguments or with newInstance(null). In
        // that case both send buttons do nothing.
        busData = arguments?.getParcelable("busData")
    }

    override fun onResume() {
        super.onResume()
        // Reloaded each time the fragment resumes, so the group dialog lists current labels.
        mViewModel.getUsedPaperLabelList()
    }
    override fun initViews() {
        super.initViews()
        with(mBinding.refreshLayout) {
            setRefreshHeader(ClassicsHeader(context))
            setRefreshFooter(ClassicsFooter(context))
            setOnRefreshListener {
                pageIndex = 1
                getPapersList()
                // Finishes the refresh animation on a fixed delay, not when the response arrives.
                it.finishRefresh(100)
            }
            setOnLoadMoreListener {
                if (pageIndex >= totalPages) {
                    it.finishLoadMoreWithNoMoreData()
                    return@setOnLoadMoreListener
                }
                pageIndex += 1
                getPapersList()
                it.finishLoadMore(100)
            }
        }
        mBinding.rvPropaganda.layoutManager = LinearLayoutManager(context)
        // The adapter shares the propagandaList instance itself, so changing the list and then
        // notifying is enough to redraw.
        propagandaAdapter = PropagandaAdapter(propagandaList, 0)
        mBinding.rvPropaganda.adapter = propagandaAdapter
        propagandaAdapter.setOnItemChildClickListener { _, view, position ->
            mPosition = position
            // Stored before the when, so that every branch and later observers see the tapped
            // record. The local item below points at the same record.
            item = propagandaList[position]

            when (view.id) {
                R.id.llSelect -> {
                    val item = propagandaList[position]
                    item.isSelect = !item.isSelect
                    // Unchecking, for example: with A, B, C checked as 1, 2, 3, unchecking B
                    // removes it from selectedData and zeroes its number, and the loop renumbers A
                    // to 1 and C to 2.
                    if (!item.isSelect) {
                        var selectPosition = -1
                        for (i in 0 until selectedData.size) {
                            if (item.patientEduId == selectedData[i].patientEduId) {
                                item.selectedPosition = 0
                                selectPosition = i
                                break
                            }
                        }
                        if (selectPosition > -1) {
                            selectedData.removeAt(selectPosition)
                        }
                        // Renumber the remaining selected items in selection order
                        for (mainLit in propagandaList) {
                            if (mainLit.isSelect) {
                                for (index in 0 until selectedData.size) {
                                    if (mainLit.patientEduId == selectedData[index].patientEduId) {
                                        mainLit.selectedPosition = index + 1
                                    }
                                }
                            }
                        }
                    } else {
                        // Checking appends the row, so its number is the new count, for example 3
                        // when two rows were already checked.
                        selectedData.add(item)
                        item.selectedPosition = selectedData.size
                    }
                    // Same list instance, so this just redraws the rows with their new numbers.
                    propagandaAdapter.setList(propagandaList)
                }

                R.id.tvSend -> {
                    if (busData != null) {
                        // A busId of 1 sends directly through EduSendDialog. Any other value opens
                        // ChoicePatientEducationActivity with this single id.
                        when (busData?.busId) {
                            1 -> {
                                EduSendDialog(context).apply {
                                    setOnSelectListener {
                                        mViewModel.sendPropaganda(
                                            item.patientEduId,
                                            busData?.patientId,
                                            requireContext(),
                                            specDoctorId = busData?.specDoctorId
                                        )
                                    }
                                }.show()
                            }

                            else -> {
                                val intent = Intent(
                                    activity,
                                    ChoicePatientEducationActivity::class.java
                                )
                                intent.putExtra("patientEduId", item.patientEduId)
                                startActivity(intent)
                            }
                        }
                    }
                }

                R.id.ivIsTop -> {
                    // The setTopLiveData observer then reloads from page 1.
                    mViewModel.setTop(item.patientEduId)
                }

                R.id.tvOK -> {
                    // isCollocation picks the path: a marked row sends a cancel request, and an
                    // unmarked row sends a save request and opens the group dialog at once,
                    // without waiting for the save result.
                    if (item.isCollocation) {
                        mViewModel.cancelPaperUsed(item.patientEduId)
                        PageEventManager.getInstance().onEventMessage(
                            PageEventConstants.PAGE_PATIENT_EDUCATION_MANAGEMENT,
                            "已加常用"
                        )
                    } else {
                        PageEventManager.getInstance().onEventMessage(
                            PageEventConstants.PAGE_PATIENT_EDUCATION_MANAGEMENT,
                            "加入常用"
                        )
                        // Kept so that the save response marks this exact record, even if item
                        // changes before the response arrives.
                        usedItem = item
                        mViewModel.savePaperToUsed(item.patientEduId)
                        papersGroupDialog = PapersGroupDialog(
                            requireContext(),
                            object : OnBasicInterface {
                                override fun onSuccess(any: Any) {
                                    if (any is String) {
                                        // The same text as the sentinel entry appended to
                                        // papersGroupList. Choosing it asks for a new name, while
                                        // any other string goes to createPaperLabel as it is.
                                        if (any == "+新建分类") {
                                            val dialogInputName =
                                                PapersNewInputDialog(requireContext(), object : OnBasicInterface {
                                                    override fun onSuccess(any: Any) {
                                                        if (any is String) {
                                                            mViewModel.createPaperLabel(
                                                                item.patientEduId,
                                                                any
                                                            )
                                                        }
                                                    }
                                                })
                                            dialogInputName.show()
                                    } else {
                                            mViewModel.createPaperLabel(
                                                item.patientEduId,
                                                any
                                            )
                                        }
                                    }
                                }
                            },
                            papersGroupList
                        )

                        // Kept in a field so that addUsedPaperLabelLiveData can dismiss it after a
                        // label is created.
                        papersGroupDialog!!.show()

                    }
                }
            }
        }
        propagandaAdapter.setOnItemClickListener { _, view, position ->
            val item = propagandaList[position]
            // The detail URL adds the record id to MyApplication.homeUrlNew. busId falls back to 0
            // when busData is null.
            val hUrl = MyApplication.homeUrlNew + "/article/patientEduArtDetail?id=" + item.patientEduId
            startActivity(
                WebViewTitleEducationActivity.newIntent(
                    context,
                    hUrl,
                    item.patientEduId,
                    busData?.busId ?: 0
                )
            )
        }
        // Opens an H5 page under Host.getH5BaseUrl() with an empty title argument.
        mBinding.tvLook.setOnClickListener {
            PageEventManager.getInstance().onEventMessage(
                PageEventConstants.PAGE_PATIENT_EDUCATION_MANAGEMENT,
                "查看我的赞赏记录"
            )
            val hUrl = "${Host.getH5BaseUrl()}/order/supportRecord"
            startActivity(WebViewActivity.newIntent(context, hUrl, ""))
        }
        mBinding.tvMore.setOnClickListener {
            isMore = !isMore
            updateIsMore()
        }
        mBinding.tvSend.setOnClickListener {
            // Refuses to send with nothing checked and shows a toast instead.
            if (selectedData.size < 1) {
                ToastUtils.showShort("请选择发送的科普")
                return@setOnClickListener
            }
            val idList: MutableList<String> = mutableListOf()
            selectedData.forEach {
                // The ids are sent as strings, in the order the rows were checked.
                idList.add(it.patientEduId.toString())
            }
            if (busData != null) {
                when (busData?.busId) {
                    1 -> {
                        EduSendDialog(context).apply {
                            setOnSelectListener {
                                // The single-id argument is null here, and the whole id list is
                                // passed instead.
                                mViewModel.sendPropaganda(
                                    null,
                                    busData?.patientId,
                                    requireContext(),
                                    idList,
                                    busData?.specDoctorId
                                )
                            }
                        }.show()
                    }

                    else -> {
                        val intent = Intent(
                            activity,
                            ChoicePatientEducationActivity::class.java
                        )
                        // Copied into an ArrayList because putStringArrayListExtra takes that
                        // type.
                        intent.putStringArrayListExtra("patientEduIdList", ArrayList(idList))
                        startActivity(intent)
                    }
                }
            }
        }
    }

    private fun updateIsMore() {
        // With an empty list nothing is touched: not the bottom bar, not the button, and not
        // selectedData.
        if (propagandaList.size < 1) {
            return
        }
        // Leaving the mode clears every row's check and number and empties selectedData, so
        // numbering starts again at 1 next time.
        if (!isMore) {
            mBinding.llBottom.visibility = View.GONE
            mBinding.tvMore.setBackgroundResource(R.drawable.bg_white_r20)
            mBinding.tvMore.text = "多选"
            for (mMainItem in propagandaList) {
                mMainItem.isMore = false
                mMainItem.isSelect = false
                mMainItem.selectedPosition = 0
            }
            selectedData.clear()
        } else {
            mBinding.llBottom.visibility = View.VISIBLE
            mBinding.tvMore.setBackgroundResource(R.drawable.bg_white_srk_8b8d8f_r15)
            mBinding.tvMore.text = "取消"
            // Entering the mode only shows the checkboxes. Selection state was already cleared
            // when the mode was last left.
            for (mMainItem in propagandaList) {
                mMainItem.isMore = true
            }
        }
        propagandaAdapter.setList(propagandaList)
    }

    override fun loadData() {
        super.loadData()
        getPapersList()

    }

    private fun getPapersList() {
        // busData's keyWord filters the list. It is null when there is no busData.
        mViewModel.getMyPaperList(pageIndex, pageSize,busData?.keyWord)
    }

    override fun addObserve() {
        super.addObserve()
        mViewModel.sendPaperLiveData.observe(this) {
            LogCUtils.d("sendPaperLiveData = $it")
            // Any successful send closes the host activity.
            requireActivity().finish()
        }
        mViewModel.setTopLiveData.observe(this) {
            LogCUtils.d("setTopLiveData = $it")
            // Pinning changes the order, so the list is reloaded from the first page.
            pageIndex = 1
            // Re-enables load-more after an earlier finishLoadMoreWithNoMoreData.
            mBinding.refreshLayout.setNoMoreData(false)
            getPapersList()
        }
        mViewModel.savePaperToUsedLiveData.observe(this) {
            LogCUtils.d("savePaperToUsedLiveData = $it")
            // usedItem is the row whose save request was sent last, so tapping another row
            // before this response arrives does not move the flag to that row.
            usedItem?.let { saved ->
                saved.isCollocation = true
                // Matched by identity, so after a page-1 reload has replaced the list, the old
                // record is not found and no row is redrawn.
                val index = propagandaList.indexOfFirst { record -> record === saved }
                if (index >= 0) propagandaAdapter.notifyItemChanged(index)
            }
        }
        mViewModel.cancelPaperUsedLiveData.observe(this) {
            LogCUtils.d("cancelPaperUsedLiveData = $it")
            ToastUtils.showShort("移除常用成功")
            // Uses the last tapped row and position, not usedItem.
            item.isCollocation = false
            propagandaAdapter.notifyItemChanged(mPosition)
        }
        mViewModel.addUsedPaperLabelLiveData.observe(this) {
            LogCUtils.d("addUsedPaperLabelLiveData = $it")
            papersGroupDialog?.dismiss()
            ToastUtils.showShort("添加成功")
            // Reloads the labels so that the new one appears the next time the dialog opens.
            mViewModel.getUsedPaperLabelList()

        }

        mViewModel.myPapersLiveData.observe(this) {
            totalPages = it.totalPages
            val data = it.records
            LogCUtils.d("data = $data")
            // On page 1, multi-select is turned off while the old rows are still present, so their
            // selections are cleared before the list is emptied.
            if (pageIndex == 1) {
                isMore = false
                updateIsMore()
                propagandaList.clear()
            }
            propagandaList.addAll(data)
            // Copies the current isMore onto the appended rows. On page 2 in multi-select mode,
            // the new rows get checkboxes like the rest.
            updateIsMore()
            LogCUtils.d("papersGroupList.size = ${propagandaList.size}")
            // Shows the empty view instead of the refresh layout when no records exist at all.
            if (propagandaList.size > 0) {
                mBinding.llNoData.visibility = View.GONE
                mBinding.refreshLayout.visibility = View.VISIBLE
            } else {
                mBinding.llNoData.visibility = View.VISIBLE
                mBinding.refreshLayout.visibility = View.GONE
            }
            mBinding.rvPropaganda.adapter?.notifyDataSetChanged()
        }

        mViewModel.usedPaperLabelListLiveData.observe(this) {
            LogCUtils.d("propagandaCategoryLiveData = $it")
            papersGroupList.clear()
            papersGroupList.addAll(it)

            if (papersGroupList.size > 0) {
                // The first label returned is always dropped from the dialog's list.
                papersGroupList.removeAt(0)
            }

            // Offer a "new category" entry while there is room for more groups
            if (papersGroupList.size < 7) {
                papersGroupList.add(BasicResponse.PapersSelfRes(999, "+新建分类"))
            }
        }
    }


    companion object {
        /**
         * Stores bus under "busData", the same key initData reads back.
         */
        fun newInstance(bus: PapersBus?): MyPropagandaFragment {
            val bundle = Bundle()
            bundle.putParcelable("busData", bus)
            val fragment = MyPropagandaFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistered only in onDestroy, so events keep arriving while the view is torn down
        // between onDestroyView and onDestroy.
        EventBus.getDefault().unregister(this)
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: Any) {
        // The parameter type is Any, so EventBus delivers every posted event here. Only
        // RefreshArticlePageEvent is acted on: it leaves multi-select and clears the selections.
        if (event is RefreshArticlePageEvent) {
            isMore = false
            updateIsMore()
        }
    }
}

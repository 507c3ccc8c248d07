/*
 * Shows a paged list of patient education records loaded through PropagandaVM and lets the user
 * open, pin, send or multi-select them, and add them to or remove them from the used groups. The
 * requests are filtered by an optional label id and by the keyword from the PapersBus argument.
 * initData reads the argument and asks for page 1, initViews wires the refresh layout, the adapter
 * and the buttons, and addObserve reacts to each ViewModel result. The click handlers and the
 * observers share propagandaList, selectedData, papersGroupList and the paging counters, and they
 * change propagandaList in place before passing it back to the adapter. Sending depends on busId:
 * 1 sends straight to the bus patient, and any other value opens ChoicePatientEducationActivity.
 */
package com.zenrilix.doctorapp.ui.patienteducation.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.zenrilix.common.api.OnBasicInterface
import com.zenrilix.common.api.OnCanEmptyInterface
import com.zenrilix.common.base.BaseFragment
import com.zenrilix.common.business.PapersBus
import com.zenrilix.common.dw.PageEventConstants
import com.zenrilix.common.dw.PageEventManager
import com.zenrilix.common.event.RefreshArticlePageEvent
import com.zenrilix.common.log.LogCUtils
import com.zenrilix.common.network.entiry.BasicResponse
import com.zenrilix.doctorapp.MyApplication
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.databinding.FragmentUsedPaperBinding
import com.zenrilix.doctorapp.ui.dialog.PapersGroupDialog
import com.zenrilix.doctorapp.ui.dialog.PapersNewInputDialog
import com.zenrilix.doctorapp.ui.patienteducation.EditPaperLabelActivity
import com.zenrilix.doctorapp.ui.patienteducation.PropagandaVM
import com.zenrilix.doctorapp.ui.patienteducation.adapter.PropagandaAdapter
import com.zenrilix.doctorapp.ui.patienteducation.choicepatient.ChoicePatientEducationActivity
import com.zenrilix.doctorapp.ui.patienteducation.dialog.PropagandaWindows
import com.zenrilix.doctorapp.ui.patienteducation.search.dialog.EduSendDialog
import com.zenrilix.doctorapp.ui.webview.WebViewTitleEducationActivity
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CommonPropagandaFragment : BaseFragment<PropagandaVM, FragmentUsedPaperBinding>() {

    companion object {
        /**
         * The bus is stored under "busData", which initData reads back; with a null bus both send
         * buttons do nothing and an opened article gets busId 0.
         */
        fun newInstance(bus: PapersBus?): CommonPropagandaFragment {
            val args = Bundle()
            args.putParcelable("busData", bus)
            val fragment = CommonPropagandaFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var propagandaAdapter: PropagandaAdapter
    /**
     * Replaced by usedPaperLabelListLiveData after every onResume; the group dialog gets copies of
     * its entries, while the filter popup gets this list itself.
     */
    private var papersGroupList: MutableList<BasicResponse.PapersSelfRes> = mutableListOf()

    private var papersGroupDialog: PapersGroupDialog? = null
    private var pop: PropagandaWindows? = null
    /**
     * Label filter sent with every page request, where null means no label filter; it is reset to
     * null when a fresh label list no longer contains it.
     */
    private var selfCategoryId: Long? = null
    private var pageSize = 10
    /**
     * pageIndex is 1-based and totalPages comes from the last response; load-more stops once
     * pageIndex reaches totalPages.
     */
    private var pageIndex = 1
    private var totalPages = 1
    /**
     * Set only by the child click listener; the cancel observer reads it, so that observer needs
     * at least one child click first.
     */
    private lateinit var item: BasicResponse.PropagandaRecord
    private var propagandaList: MutableList<BasicResponse.PropagandaRecord> = mutableListOf()
    /**
     * Index of the row whose child view was last tapped; the llSelect branch and the cancel
     * observer use it.
     */
    private var mPosition = 0
    private var usedItem: BasicResponse.PropagandaRecord? = null
    /**
     * Multi-select mode flag, copied into each record's isMore by updateIsMore.
     */
    private var isMore = false
    private var isSelectFilter = false
    /**
     * Records in the order they were selected; a selected record's selectedPosition is its 1-based
     * index in this list.
     */
    private var selectedData: MutableList<BasicResponse.PropagandaRecord> = mutableListOf()
    private var busData: PapersBus? = null

    override fun initData() {
        super.initData()
        busData = arguments?.getParcelable("busData")
        // Registered here and unregistered in onDestroy, so events reach the fragment over that
        // whole span.
        EventBus.getDefault().register(this)
        getPapersList()
    }

    override fun initViews() {
        super.initViews()
        filter()
        mBinding.refreshLayout.apply {
            setRefreshHeader(ClassicsHeader(context))
            setRefreshFooter(ClassicsFooter(context))
            setOnRefreshListener {
                // Resetting to page 1 makes the page observer clear the list before adding rows;
                // finishRefresh(100) closes the header after 100 ms without waiting for the
                // response.
                pageIndex = 1
                getPapersList()
                it.finishRefresh(100)
            }
            setOnLoadMoreListener {
                // Example: with totalPages 3 and pageIndex 3 no request is sent and the footer
                // shows no more data; with pageIndex 2 it becomes 3 and page 3 is requested.
                if (pageIndex >= totalPages) {
                    it.finishLoadMoreWithNoMoreData()
                    return@setOnLoadMoreListener
                }
                pageIndex++
                getPapersList()
                it.finishLoadMore(100)
            }
        }
        mBinding.rvPropaganda.layoutManager = LinearLayoutManager(context)
        // The adapter is built on propagandaList itself, and every later setList call passes that
        // same list after it has been changed in place.
        propagandaAdapter = PropagandaAdapter(propagandaList, 1)
        mBinding.rvPropaganda.adapter = propagandaAdapter
        propagandaAdapter.setOnItemChildClickListener { adapter, view, position ->
            mPosition = position
            // Both the row and its index are stored before the branch so that observers handling
            // the asynchronous results can find the tapped row.
            item = propagandaList[position]
            when (view.id) {
                // The pin result is handled by setTopLiveData, which reloads from page 1.
                R.id.ivIsTop -> mViewModel.setTop(item.patientEduId)
                R.id.tvSend -> {
                    busData?.apply {
                        if (busId == 1) {
                            val dialog = EduSendDialog(context)
                            // A direct send uses the bus patientId and specDoctorId, and its
                            // result observer finishes the host activity.
                            dialog.setOnSelectListener { isAppPatient ->
                                mViewModel.sendPropaganda(
                                    item.patientEduId, busData?.patientId, requireContext(), specDoctorId = busData?.specDoctorId
                                )
                            }
                            dialog.show()
                        } else {
                            val intent = Intent(activity, ChoicePatientEducationActivity::class.java)
                            intent.putExtra("patientEduId", item.patientEduId)
                            startActivity(intent)
                        }
                    }

                }
                R.id.tvOK -> {
                    // isCollocation marks a record that is already in the used list, so a tap
                    // removes it; otherwise it is added and a group is offered.
                    if (item.isCollocation) {
                        mViewModel.cancelPaperUsed(item.patientEduId)
                        PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_PATIENT_EDUCATION_MANAGEMENT, "已加常用")
                    } else {
                        PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_PATIENT_EDUCATION_MANAGEMENT, "加入常用")
                        val newList = papersGroupList.map {
                            it.copy()
                        }.toMutableList()
                        // Index 0 is the entry the label observer selects by default, and it is
                        // left out of the dialog. Example: from 5 groups, 4 remain, the last is
                        // dropped and the 999 entry is added, giving 4; from 10 groups, 9 remain
                        // and the last is dropped, giving 8.
                        if (newList.size > 0) newList.removeAt(0)
                        // The last group is always dropped. With eight or more left no "+新建分类"
                        // entry is added; below that it is appended in place of the dropped group.
                        // When no group is left nothing is dropped and only the entry is added.
                        if (newList.size >= 8) {
                            newList.remove(newList.last())
                        } else {
                            if (newList.isNotEmpty()) newList.remove(newList.last())
                            newList.add(BasicResponse.PapersSelfRes(999, "+新建分类"))
                        }
                        usedItem = item
                        // The save request goes out before the dialog is shown, so the record is
                        // added to the used list whether or not a group is then picked.
                        mViewModel.savePaperToUsed(item.patientEduId)
                        papersGroupDialog = PapersGroupDialog(requireContext(), object : OnBasicInterface {
                            override fun onSuccess(any: Any) {
                                if (any is String) {
                                    // The 999 entry opens an input dialog for a new label name;
                                    // any other string from the dialog goes to createPaperLabel
                                    // together with the record id.
                                    if (any == "+新建分类") {
                                        PapersNewInputDialog(requireContext(), object : OnBasicInterface {
                                            override fun onSuccess(any: Any) {
                                                if (any is String) {
                                                    mViewModel.createPaperLabel(item.patientEduId, any)
                                                }
                                            }
                                        }).show()
                                    } else {
                                        mViewModel.createPaperLabel(item.patientEduId, any)
                                    }
                                }
                            }
                        }, newList)
                        papersGroupDialog?.show()
                    }
                }
                R.id.llSelect -> {
                    val item1 = propagandaList[mPosition]
                    item1.isSelect = !item1.isSelect
                    // Deselecting removes the record from selectedData and renumbers the rest.
                    // Example: A, B and C selected as 1, 2 and 3; deselecting B leaves [A, C], so
                    // A gets 1, C gets 2 and B gets 0.
                    if (!item1.isSelect) {
                        var delPosition = -1
                        for (i in 0 until selectedData.size) {
                            if (item1.patientEduId == selectedData[i].patientEduId) {
                                delPosition = i
                                item1.selectedPosition = 0
                                break
                            }
                        }
                        if (delPosition > -1) {
                            selectedData.removeAt(delPosition)
                        }
                        for (tempItem in propagandaList) {
                            if (tempItem.isSelect) {
                                for (i in 0 until selectedData.size) {
                                    if (tempItem.patientEduId == selectedData[i].patientEduId) {
                                        tempItem.selectedPosition = i + 1
                                    }
                                }
                            }
                        }
                    } else {
                        // Selecting appends the record, so its number is the new size; for
                        // example, the third selection gets 3.
                        selectedData.add(item1)
                        item1.selectedPosition = selectedData.size
                    }
                    // setList with the same list redraws every row, which refreshes the renumbered
                    // badges as well.
                    propagandaAdapter.setList(propagandaList)
                }
            }
        }
        propagandaAdapter.setOnItemClickListener { adapter, view, position ->
            val data = propagandaList[position]
            // The article URL is MyApplication.homeUrlNew plus the detail path with the record id
            // as the id query parameter.
            startActivity(WebViewTitleEducationActivity.newIntent(context, MyApplication.homeUrlNew+"/article/patientEduArtDetail?id=${data.patientEduId}",data.patientEduId, busData?.busId?:0))
        }
        mBinding.apply {
            tvMore.setOnClickListener {
                isMore = !isMore
                updateIsMore()
            }
            tvEdit.setOnClickListener {
                EditPaperLabelActivity.start(requireContext(), object : OnBasicInterface {
                    override fun onSuccess(any: Any) {

                    }

                })
            }
            llFilter.setOnClickListener { showPropagandaPop() }
            tvSend.setOnClickListener {
                // At least one record must be selected; the ids are sent as strings in the order
                // they were selected.
                if (selectedData.size < 1) {
                    ToastUtils.showShort("请选择发送的科普")
                    return@setOnClickListener
                }
                val idList = mutableListOf<String>()
                for (data in selectedData) {
                    idList.add(data.patientEduId.toString())
                }
                busData?.apply {
                    if (busId == 1) {
                        val dialog = EduSendDialog(context)
                        dialog.setOnSelectListener { isAppPatient ->
                            mViewModel.sendPropaganda(
                                null, busData?.patientId, requireContext(), idList, specDoctorId = busData?.specDoctorId
                            )
                        }
                        dialog.show()
                    } else {
                        val intent = Intent(activity, ChoicePatientEducationActivity::class.java)
                        // putStringArrayListExtra takes an ArrayList, so the id list is copied
                        // into one.
                        intent.putStringArrayListExtra("patientEduIdList", ArrayList(idList))
                        startActivity(intent)
                    }
                }
            }
        }
    }

    private fun updateIsMore() {
        // On an empty list nothing changes: not the button state, not the row flags and not
        // selectedData.
        if (propagandaList.size < 1) return
        // Leaving multi-select clears every selection flag and number and empties selectedData, so
        // the next selection starts again at 1.
        if (!isMore) {
            mBinding.apply {
                llBottom.visibility = View.GONE
                tvMore.setBackgroundResource(R.drawable.bg_white_r20)
                tvMore.text = "多选"
            }
            for (item in propagandaList) {
                item.isMore = false
                item.isSelect = false
                item.selectedPosition = 0
            }
            selectedData.clear()
        } else {
            mBinding.apply {
                llBottom.visibility = View.VISIBLE
                tvMore.setBackgroundResource(R.drawable.bg_white_srk_8b8d8f_r15)
                tvMore.text = "取消"
            }
            // Entering multi-select only shows the checkboxes; any existing selections are kept.
            for (item in propagandaList) {
                item.isMore = true
            }
        }
        propagandaAdapter.setList(propagandaList)
    }

    override fun onResume() {
        super.onResume()
        // The group list is requested again each time the fragment resumes, so the dialog and the
        // popup use fresh labels.
        mViewModel.getUsedPaperLabelList()
    }

    private fun getPapersList() {
        // The keyword comes from the bus and is null when there is no bus.
        mViewModel.getCommonPaperList(pageIndex, pageSize, selfCategoryId, busData?.keyWord)
    }

    override fun addObserve() {
        super.addObserve()
        mViewModel.sendPaperLiveData.observe(this) {
            LogCUtils.d("sendPaperLiveData = $it")
            // Any send result finishes the host activity.
            requireActivity().finish()
        }
        mViewModel.setTopLiveData.observe(this) {
            LogCUtils.d("setTopLiveData = $it")
            pageIndex = 1
            // setNoMoreData(false) re-enables a load-more footer that an earlier last page marked
            // as finished.
            mBinding.refreshLayout.setNoMoreData(false)
            getPapersList()
        }
        mViewModel.savePaperToUsedLiveData.observe(this) {
            LogCUtils.d("savePaperToUsedLiveData = $it")
            // usedItem is the row whose save request was sent last, so tapping another row
            // before this response arrives does not move the flag to that row.
            usedItem?.let { saved ->
                saved.isCollocation = true
                val index = propagandaList.indexOfFirst { record -> record === saved }
                if (index >= 0) propagandaAdapter.notifyItemChanged(index)
            }
        }
        mViewModel.cancelPaperUsedLiveData.observe(this) {
            LogCUtils.d("cancelPaperUsedLiveData = $it")
            // After a removal both the label list and page 1 are reloaded.
            ToastUtils.showShort("移除常用成功")
            mViewModel.getUsedPaperLabelList()
            pageIndex = 1
            mBinding.refreshLayout.setNoMoreData(false)
            getPapersList()
            // The reload starts again from page 1, so the list is replaced rather than appended.
            item.isCollocation = false
            propagandaAdapter.notifyItemChanged(mPosition)
        }
        mViewModel.addUsedPaperLabelLiveData.observe(this) {
            LogCUtils.d("addUsedPaperLabelLiveData = $it")
            papersGroupDialog?.dismiss()
            ToastUtils.showShort("添加成功")
            mViewModel.getUsedPaperLabelList()
        }
        mViewModel.commonPapersLiveData.observe(this) {
            // totalPages is overwritten by every response, so the load-more limit follows the
            // latest filter.
            totalPages = it.totalPages
            val data = it.records
            LogCUtils.d("data = ")
            if (pageIndex == 1) {
                isMore = false
                updateIsMore()
                propagandaList.clear()
            }
            propagandaList.addAll(data)
            // updateIsMore returns early on an empty list; on page 1 the mode was already reset
            // above while the previous rows were still in the list.
            updateIsMore()
            // The empty state swaps llNoData with the whole refresh layout.
            if (propagandaList.size > 0) {
                mBinding.llNoData.visibility = View.GONE
                mBinding.refreshLayout.visibility = View.VISIBLE
            } else {
                mBinding.llNoData.visibility = View.VISIBLE
                mBinding.refreshLayout.visibility = View.GONE
            }
            propagandaAdapter.setList(propagandaList)
        }
        mViewModel.usedPaperLabelListLiveData.observe(this) {
            LogCUtils.d("propagandaCategoryLiveData = $it")
            papersGroupList.clear()
            papersGroupList.addAll(it)
            var isContains = false
            // The first group is selected by default. If selfCategoryId matches a labelId, that
            // group is selected instead and the first is cleared. Example: labels [10, 20, 30]
            // with filter 20 select index 1; with filter 40 index 0 stays selected and the filter
            // becomes null.
            if (papersGroupList.size > 0) {
                papersGroupList[0].isSelect = true
            }
            selfCategoryId?.let { labelId ->
                for (i in 0 until papersGroupList.size) {
                    val paperGroup = papersGroupList[i]
                    if (paperGroup.labelId == labelId) {
                        isContains = true
                        papersGroupList[0].isSelect = false
                        paperGroup.isSelect = true
                    }
                }
            }
            if (!isContains) {
                selfCategoryId = null
            }
        }
    }

    private fun showPropagandaPop() {
        // Only one popup is kept: a showing popup is dismissed before a new one is built.
        pop?.apply {
            if (isShowing) dismiss()
        }
        // The filter chip stays highlighted while the popup is open, and the dismiss listener
        // restores it.
        isSelectFilter = true
        filter()
        pop = PropagandaWindows(requireContext(), selfCategoryId, papersGroupList, object : OnCanEmptyInterface {
            override fun onSuccess(any: Any?) {
                // Any Long becomes the new label filter, and any other value, null included,
                // clears it; either way the list reloads from page 1.
                selfCategoryId = if (any as? Long != null) {
                    any
                } else {
                    null
                }
                pageIndex = 1
                mBinding.refreshLayout.setNoMoreData(false)
                getPapersList()
            }
        })
        pop?.setOnDismissListener {
            isSelectFilter = false
            filter()
        }
        // The popup drops down from clTop with no offset.
        pop?.showAsDropDown(mBinding.clTop, 0, 0, Gravity.LEFT or Gravity.START)
    }

    /**
     * Applies the default style first and then overrides it when isSelectFilter is set, so one
     * call always leaves the chip in the right state.
     */
    private fun filter() {
        mBinding.apply {
            llFilter.setBackgroundResource(R.drawable.bg_white_r20)
            ivFilter.setImageResource(R.mipmap.icon_filter_gay)
            tvName.setTextColor(Color.parseColor("#5F6163"))
        }
        if (isSelectFilter) {
            mBinding.apply {
                llFilter.setBackgroundResource(R.drawable.bg_white_stk_ff8667_r15)
                ivFilter.setImageResource(R.mipmap.icon_filter_red)
                tvName.setTextColor(Color.parseColor("#FF6767"))
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: Any?) {
        when (event) {
            is RefreshArticlePageEvent -> {
                isMore = false
                updateIsMore()
            }

            else -> {

            }
        }
    }

}

/*
 * Shows a paged, pull-to-refresh list of patient education articles and lets the doctor open an
 * article, send it to a patient, or add or remove it from the frequently used set. Loads are
 * triggered by onResume, by pull and load-more gestures, and by RefreshCategoryEvent filter
 * changes. Each load goes through getPaperList to the view model, and addObserve merges the
 * returned page into propagandaList, which the adapter shares. Adding an article to the frequently
 * used set also opens a label dialog. That dialog is fed by papersGroupList, which each label-list
 * response rebuilds.
 */
package com.zenrilix.doctorapp.ui.patienteducation.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenrilix.common.api.OnBasicInterface
import com.zenrilix.common.base.BaseFragment
import com.zenrilix.common.business.PapersBus
import com.zenrilix.common.dw.PageEventConstants
import com.zenrilix.common.dw.PageEventManager
import com.zenrilix.common.log.LogCUtils
import com.zenrilix.common.network.entiry.BasicResponse
import com.zenrilix.doctorapp.MyApplication
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.databinding.FragmentPropagandaBinding
import com.zenrilix.doctorapp.event.RefreshCategoryEvent
import com.zenrilix.doctorapp.ui.dialog.PapersGroupDialog
import com.zenrilix.doctorapp.ui.dialog.PapersNewInputDialog
import com.zenrilix.doctorapp.ui.patienteducation.PropagandaVM
import com.zenrilix.doctorapp.ui.patienteducation.adapter.PropagandaAdapter
import com.zenrilix.doctorapp.ui.patienteducation.choicepatient.ChoicePatientEducationActivity
import com.zenrilix.doctorapp.ui.patienteducation.search.dialog.EduSendDialog
import com.zenrilix.doctorapp.ui.webview.WebViewTitleEducationActivity
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AllPropagandaFragment : BaseFragment<PropagandaVM, FragmentPropagandaBinding>() {
    /**
     * Starts at 10, but onResume resets it to 7 or 10 whenever busData is present.
     */
    private var pageSize = 10;
    private var pageIndex = 1;
    /**
     * Taken from the latest list response. Until the first response arrives it stays 1, so
     * load-more is refused while pageIndex is 1.
     */
    private var totalPages = 1;
    /**
     * These four filters are null until a RefreshCategoryEvent sets them, and every later request
     * sends them.
     */
    private var categoryId: Long? = null;
    private var publisher: String? = null;
    private var hospital: String? = null;
    private var eduType: Int? = null;
    private val propagandaList = arrayListOf<BasicResponse.PropagandaRecord>()
    private var papersGroupDialog: PapersGroupDialog? = null;
    private lateinit var propagandaAdapter: PropagandaAdapter;
    /**
     * Assigned only in the child-click handler. The cancel and label observers read it, so they
     * act on the row tapped most recently.
     */
    private lateinit var item: BasicResponse.PropagandaRecord
    private var mPosition = 0;
    private var usedItem: BasicResponse.PropagandaRecord? = null
    private var busData :PapersBus?=null
    private var keyWord: String? = null
    private var busId: Int =0;
    /**
     * The same list instance is handed to PapersGroupDialog, and the label-list observer refills
     * it in place.
     */
    private var papersGroupList = arrayListOf<BasicResponse.PapersSelfRes>()

    override fun initData() {
        super.initData()
        // Reads the PapersBus that newInstance stored under the same key.
        busData = arguments?.getParcelable("busData")
    }

    override fun onResume() {
        super.onResume()
        KeyboardUtils.hideSoftInput(requireActivity())
        // Reloads the labels on every resume so the group dialog lists current labels.
        mViewModel.getUsedPaperLabelList()
        busData?.let {
            if (!TextUtils.isEmpty(it.keyWord)){
                keyWord = it.keyWord
                // A keyword from busData switches to pages of 7 items; without one, pages return
                // to 10. This runs on every resume, so returning to the screen reloads from the
                // first page with the keyword from the arguments.
                pageSize = 7;
            }else{
                keyWord = null
                pageSize = 10;
            }
            busId = it.busId
        }
        // Resetting the page to 1 makes the list observer replace the rows instead of appending.
        // Clearing the no-more flag lets load-more work again.
        pageIndex = 1
        mBinding.refreshLayout.setNoMoreData(false)
        getPaperList()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initViews, so events stop arriving once the fragment is
        // destroyed.
        EventBus.getDefault().unregister(this)
    }

    override fun initViews() {
        super.initViews()
        EventBus.getDefault().register(this)
        mBinding.refreshLayout.apply {
            //自定义下拉布局
            setRefreshHeader(ClassicsHeader(this@AllPropagandaFragment.context))
            //加载更多
            setRefreshFooter(ClassicsFooter(this@AllPropagandaFragment.context))
            setOnRefreshListener {
                // A pull restarts at page 1. The header is closed after 100 ms, whether or not the
                // response has arrived.
                pageIndex=1
                getPaperList()
                it.finishRefresh(100)
            }
            setOnLoadMoreListener {
                // For example, with totalPages 3 and pageIndex 3, the footer shows no more data
                // and no request is sent.
                if (pageIndex>= totalPages){
                    it.finishLoadMoreWithNoMoreData()
                    return@setOnLoadMoreListener
                }
                // The index is incremented before the request, so the observer sees a value other
                // than 1 and appends the page.
                pageIndex++
                getPaperList()
                it.finishLoadMore(100)
            }
        }
        mBinding.rvPropaganda.layoutManager= LinearLayoutManager(context)
        // The adapter holds propagandaList itself, so every change to that list is followed by a
        // notify call.
        propagandaAdapter = PropagandaAdapter(propagandaList,2)
        mBinding.rvPropaganda.adapter=propagandaAdapter
        propagandaAdapter.setOnItemChildClickListener { adapter, view, position ->
            mPosition = position
            item = propagandaList[position]
            when(view.id){
                R.id.tvOK->{
                    // The isCollocation flag decides whether this button removes the article from
                    // the frequently used set or adds it.
                    if (item.isCollocation) {
                        mViewModel.cancelPaperUsed(item.patientEduId)
                        //记录埋点
                        PageEventManager.getInstance().onEventMessage(
                            PageEventConstants.PAGE_PATIENT_EDUCATION_MANAGEMENT,
                            "已加常用"
                        )
                    }else{
                        //记录埋点
                        PageEventManager.getInstance().onEventMessage(
                                PageEventConstants.PAGE_PATIENT_EDUCATION_MANAGEMENT,
                                "加入常用"
                        )
                        usedItem = item
                        // The save request is sent and the label dialog opens at once, before the
                        // save response arrives.
                        mViewModel.savePaperToUsed(item.patientEduId)
                        papersGroupDialog = PapersGroupDialog(requireContext(),object : OnBasicInterface {
                            override fun onSuccess(any: Any) {
                                if (any is String) {
                                    // This string matches the entry that the label-list observer
                                    // appends. Choosing it opens a dialog where the doctor names a
                                    // new label.
                                    if (any=="+新建分类"){
                                        PapersNewInputDialog(requireContext(),object : OnBasicInterface {
                                            override fun onSuccess(any: Any) {
                                                if (any is String) {
                                                    // Uses the field item, which still refers to the
                                                    // tapped row unless another row was tapped
                                                    // meanwhile.
                                                    mViewModel.createPaperLabel(item.patientEduId,any)
                                                }
                                            }
                                        }).show()
                                    }else{
                                        mViewModel.createPaperLabel(item.patientEduId,any)
                                    }
                                }
                            }
                        },papersGroupList)
                        papersGroupDialog!!.show()
                    }
                }
                R.id.tvSend->{
                    // When busId is 1, the article is sent straight to busData's patient after the
                    // confirmation dialog. Any other value opens a patient picker and passes it
                    // the article id.
                    if(busData?.busId==1){
                        EduSendDialog(context).apply {
                            setOnSelectListener {
                                mViewModel.sendPropaganda(item.patientEduId,busData?.patientId,requireContext(),specDoctorId = busData?.specDoctorId)
                            }
                        }.show()
                    }else{
                        val intent = Intent(activity, ChoicePatientEducationActivity::class.java)
                        intent.putExtra("patientEduId", item.patientEduId);
                        startActivity(intent); //跳转传值
                    }
                }
            }
        }
        propagandaAdapter.setOnItemClickListener { adapter, view, i->
            val mItem = propagandaList[i]
            // The article page URL is built from MyApplication.homeUrlNew with the article id as
            // the id query parameter.
            val title = "${MyApplication.homeUrlNew}/article/patientEduArtDetail?id=${mItem.patientEduId}"
            startActivity(WebViewTitleEducationActivity.newIntent(context, title,
                    mItem.patientEduId,busData?.busId ?:0))
        }
    }

    override fun loadData() {
        super.loadData()
    }

    private fun getPaperList() {
        // Sends the current page, page size, keyword and the four filters together.
        mViewModel.getPropagandaList(pageIndex,pageSize, categoryId,eduType,keyWord,publisher,hospital)
    }

    override fun addObserve() {
        super.addObserve()
        mViewModel.sendPaperLiveData.observe(this) {
            LogCUtils.d("sendPaperLiveData = $it")
            // A successful send closes the hosting activity.
            requireActivity().finish()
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
            ToastUtils.showShort("移除常用成功")
            // Updates the row stored in item and mPosition, so the result lands on the last tapped
            // row.
            item.isCollocation = false
            propagandaAdapter.notifyItemChanged(mPosition)

        }
        mViewModel.addUsedPaperLabelLiveData.observe(this) {
            LogCUtils.d("addUsedPaperLabelLiveData = $it")
            // Dismisses the label dialog and reloads the labels, which refreshes papersGroupList
            // for the next time it opens.
            papersGroupDialog?.dismiss()
            ToastUtils.showShort("添加成功")
            mViewModel.getUsedPaperLabelList()
        }
        mViewModel.propagandaLiveData.observe(this) {
            // Stored here so that the load-more listener can stop at the last page.
            totalPages = it.totalPages
            // A totalCount of 0 hides the whole refresh layout, not just the list.
            if (it.totalCount > 0) {//列表数据
                mBinding.refreshLayout.visibility = View.VISIBLE
            } else {//无列表数据但是接口有返回空数据
                mBinding.refreshLayout.visibility = View.GONE
            }
            val data = it.records
            LogCUtils.d("data = $data")
            // With page 1 the rows are replaced. With later pages they are appended, for example
            // 10 rows plus page 2 gives 20.
            if (pageIndex == 1) {
                propagandaList.clear()
            }
            propagandaList.addAll(data)
            // Redraws all rows, because a page 1 response can replace every row.
            mBinding.rvPropaganda.adapter?.notifyDataSetChanged()
        }
        mViewModel.usedPaperLabelListLiveData.observe(this){
            LogCUtils.d("propagandaCategoryLiveData = $it")
            papersGroupList.clear()
            papersGroupList.addAll(it)
            // The first label returned is always dropped. If fewer than 7 remain, the new-label
            // entry with id 999 is appended. For example, 5 labels become 4 plus the entry, while
            // 8 labels become 7 with no entry.
            if (papersGroupList.size>0) papersGroupList.removeAt(0)
            if (papersGroupList.size<7) papersGroupList.add(BasicResponse.PapersSelfRes(999,"+新建分类"))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: Any) {
        when (event) {
            is RefreshCategoryEvent -> {
                categoryId = event.categoryId
                // An eduType of 5 is sent as null, the same as when no type filter has been set.
                eduType = if (event.eduType==5) null else event.eduType
                publisher = event.publisher
                hospital = event.hospital
                // A filter change restarts paging so the new results replace the old ones.
                pageIndex = 1
                mBinding.refreshLayout.setNoMoreData(false)
                getPaperList()
            }
        }
    }


    companion object {
        /**
         * The PapersBus may be null; in that case the fragment keeps its page size of 10 and sends
         * no keyword.
         */
        fun newInstance(
            mBus: PapersBus?,
        ): AllPropagandaFragment {
            val args = Bundle()
            val fragment = AllPropagandaFragment()
            args.putParcelable("busData", mBus)
            fragment.arguments = args
            return fragment
        }
    }
}

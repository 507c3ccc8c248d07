/*
 * Shows the doctor's often-used drug list. It loads the list in pages with pull-to-refresh, lets
 * the user drag rows to reorder them in edit mode, and offers add, delete and price-change actions
 * on each row. getListData fetches pages into listData, which the adapter, the drag callback and
 * the row actions all share; page 1 replaces the list and later pages append to it. A row action
 * stores its row index, captures that row in mRecord and sends a numbered request through post;
 * onSuccess switches on that number and updates the captured record. A drag records targetNo and
 * beforeNo while moving and sends them to the sort endpoint when it ends.
 */
package com.zenrilix.doctorapp.ui.main.sl.pharmacy

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.fapon.core.ui.ext.dpToPx
import com.google.gson.Gson
import com.zenrilix.common.base.SpaceDividerDecoration
import com.zenrilix.common.dw.PageEventConstants
import com.zenrilix.common.dw.PageEventManager
import com.zenrilix.common.extensions.enableTwoFingerScrollWhileDragging
import com.zenrilix.common.log.LogCUtils
import com.zenrilix.common.network.BaseObjectObserver
import com.zenrilix.common.network.NetworkScheduler
import com.zenrilix.common.network.RetrofitManager
import com.zenrilix.common.network.entiry.BasicRequest
import com.zenrilix.common.network.entiry.BasicResponse
import com.zenrilix.common.storage.UserDao
import com.zenrilix.doctorapp.MyApplication
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.common.util.URLConfig
import com.zenrilix.doctorapp.network.bean.resp.BoolanResultData
import com.zenrilix.doctorapp.network.bean.resp.StringResultData
import com.zenrilix.doctorapp.ui.main.sl.adapter.UsedDrugsAdapter
import com.zenrilix.doctorapp.ui.main.sl.adapter.UsedDrugsAdapter.OnAddClickListener
import com.zenrilix.doctorapp.ui.main.sl.adapter.UsedDrugsAdapter.OnChangeClickListener
import com.zenrilix.doctorapp.ui.main.sl.adapter.UsedDrugsAdapter.OnDeleteClickListener
import com.zenrilix.doctorapp.ui.main.sl.adapter.UsedDrugsAdapter.OnShowButtonListener
import com.zenrilix.doctorapp.ui.main.sl.servicesetting.DragCallback
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener

import sylavo.BaseUiFragment
import sylavo.http.Result

import com.blankj.utilcode.util.KeyboardUtils
import com.tencent.qcloud.tim.uikit.utils.ToastUtil

class UsedDrugsListFragment : BaseUiFragment() {
    @JvmField
    @BindView(R.id.scrollView)
    var scrollView: LinearLayout? = null

    @JvmField
    @BindView(R.id.refreshLayout)
    var mPullToRefreshView: SmartRefreshLayout? = null

    @JvmField
    @BindView(R.id.recyclerView)
    var recyclerView: RecyclerView? = null

    @JvmField
    @BindView(R.id.ll_floating_confirm)
    var ll_confirm: LinearLayout? = null

    @JvmField
    @BindView(R.id.ll_no_data)
    var llNoData: LinearLayout? = null

    @JvmField
    @BindView(R.id.tv_no_date)
    var tv_no_date: TextView? = null

    @JvmField
    @BindView(R.id.tv_confirm)
    var tv_confirm: TextView? = null

    @JvmField
    @BindView(R.id.ll_search)
    var ll_search: LinearLayout? = null

    @JvmField
    @BindView(R.id.ll_info)
    var ll_info: LinearLayout? = null

    @JvmField
    @BindView(R.id.tvEdit)
    var tvEdit: TextView? = null

    @JvmField
    @BindView(R.id.tvEditTip)
    var tvEditTip: TextView? = null

    /**
     * One-based page index of the next page to request; reset to 1 by refresh and by
     * onActivityResult.
     */
    private var currentPage = 1
    private val pageSize = 10
    /**
     * Page count reported by the last successful response; load-more stops once currentPage
     * reaches it.
     */
    private var totalPages = 1
    /**
     * Fragment-wide edit flag; updateEditData copies it onto every record, and the drag callback
     * only allows dragging while it is true.
     */
    private var isEdit = false
    private val listData: MutableList<BasicResponse.Record> = ArrayList()
    private var itemTouchHelper: ItemTouchHelper? = null
    private var dragCallback: DragCallback<BasicResponse.Record>? = null
    /**
     * specCode of the row being dragged; blank means no move has been recorded since the drag
     * started, so no sort request is sent.
     */
    private var targetNo = ""
    /**
     * specCode of the row the dragged row is placed relative to, or null when it lands at the top.
     */
    private var beforeNo: String? = null
    /**
     * Cleared on resume and before each add or price request.
     */
    var isSearch = false

    override fun onResume() {
        super.onResume()
        isSearch = false
    }

    /**
     * Lets outside code leave edit mode, which also refreshes the label, the tip and every row's
     * flag.
     */
    fun resetEditState() {
        isEdit = false
        updateEditState()
    }

    private fun setupItemTouchHelper() {
        // Without a bound RecyclerView there is nothing to attach to, so no callback is created.
        val recycler = recyclerView ?: return
        dragCallback = DragCallback(
            data = listData,
            isDragEnabled = { isEdit },
            canDrag = { _, _ -> true },
            onDragStart = { pos ->
                LogCUtils.d("onItemDragStart pos:$pos")
                targetNo = ""
                beforeNo = null
            },
            onDragMoving = { from, to ->
                if (from in listData.indices && to in listData.indices) {
                    // Worked example: from 1 to 3 gives beforeNo = specCode at index 3; from 3 to
                    // 1 gives index 0; any move to index 0 from a higher index gives null.
                    LogCUtils.d("onItemDragMoving from:$from to:$to")
                    targetNo = listData.getOrNull(from)?.specCode ?: ""
                    beforeNo = when {
                        from < to -> listData.getOrNull(to)?.specCode
                        to > 0 -> listData.getOrNull(to - 1)?.specCode
                        else -> null
                    }
                }
            },
            onDragEnd = { from, to ->
                LogCUtils.d("onItemDragEnd from:$from to:$to targetNo:$targetNo beforeNo:$beforeNo")
                if (targetNo.isNotBlank()) {
                    // Sends the sort only if a move was seen during this drag, since onDragStart
                    // blanks targetNo.
                    oftenUsedDrugsSort()
                }
            }
        )
        // 开启拖动过程中双指滚动
        recycler.enableTwoFingerScrollWhileDragging { dragCallback?.isDragging() == true }
        // Detaches any earlier helper so that calling this setup again does not leave two helpers
        // on the list.
        itemTouchHelper?.attachToRecyclerView(null)
        // dragCallback was assigned just above, so the non-null assertion holds here.
        itemTouchHelper = ItemTouchHelper(dragCallback!!).also { it.attachToRecyclerView(recycler) }
    }

    /**
     * Sends the drag result to the server; both callbacks only defer to the base observer, and the
     * local list is not changed here.
     */
    private fun oftenUsedDrugsSort() {
        val request = BasicRequest.DoctorOftenUsedDrugsSortReq(
            targetNo = targetNo,
            beforeNo = beforeNo
        )
        RetrofitManager.getMoshiService().oftenUsedDrugsSort(request)
            .compose(NetworkScheduler.compose())
            .subscribe(object : BaseObjectObserver<Boolean>() {
                override fun onSuccess(data: Boolean) {
                    super.onSuccess(data)
                }

                override fun onFail(code: Int, msg: String) {
                    super.onFail(code, msg)
                }
            })
    }

    @OnClick(R.id.ll_search)
    override fun onClick(v: View) {
        // ButterKnife routes only ll_search clicks here; the id check keeps other ids passed by
        // the base class from opening search.
        super.onClick(v)
        if (v.id == R.id.ll_search) {
            PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_COMMON_MEDICATION,"药品搜索")//搜索常用药
            startActivity(Intent(activity, UsedDrugsSearchActivity::class.java))
        }
    }

    override fun initItems(view: View) {
        // Binding must come first; every bound view is null until this call.
        ButterKnife.bind(this, view)
        // The load starts before the adapter exists; its success handler checks usedDrugsAdapter
        // for null before using it.
        getListData()
        tvEdit?.setOnClickListener {
            // Toggles edit mode; updateEditState applies the new flag to the label, the tip and
            // every record.
            isEdit = !isEdit
            updateEditState()
        }
        mPullToRefreshView?.setRefreshHeader(ClassicsHeader(context))
        mPullToRefreshView?.setRefreshFooter(ClassicsFooter(context))
        mPullToRefreshView?.setOnRefreshListener { refreshlayout ->
            currentPage = 1
            // Clearing and notifying at once empties the list on screen while page 1 reloads.
            listData.clear()
            usedDrugsAdapter?.notifyDataSetChanged()
            getListData()
            // Closes the header after a 100 ms delay, not when the request finishes.
            refreshlayout.finishRefresh(100)
        }
        mPullToRefreshView?.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Example: with totalPages 3, load-more after page 3 shows "no more data" and
                // sends no request.
                if (currentPage >= totalPages) {
                    refreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    // The page is advanced before the request, so onSuccess sees a page other than
                    // 1 and appends.
                    currentPage++
                    getListData()
                    refreshLayout.finishLoadMore(100)
                }
            }
        })
        usedDrugsAdapter = UsedDrugsAdapter(requireActivity(), listData)
        // The view is bound by ButterKnife above, so the non-null assertion relies on the layout
        // containing recyclerView.
        recyclerView!!.layoutManager = LinearLayoutManager(context)
        recyclerView?.adapter = usedDrugsAdapter

        // 应用装饰器
        recyclerView?.addItemDecoration(
            SpaceDividerDecoration(
                spacePx = requireContext().dpToPx(10),
                dividerColor = Color.parseColor("#EEF0F2"),
                includeStart = false,
                includeEnd = true
            )
        )

        // 初始化拖拽排序
        setupItemTouchHelper()

    }

    /**
     * Requests one page of often-used drugs of type 1, using currentPage and pageSize; the result
     * replaces or extends listData.
     */
    fun getListData() {
        val drugSearch = BasicRequest.DrugSearch()
        drugSearch.setDrugType(1)
        drugSearch.setPageIndex(currentPage)
        drugSearch.setPageSize(pageSize)
        drugSearch.setOftenUsedDrugs(true)
        RetrofitManager.getInstance().apiDoctor().getUsedDrugs(drugSearch).compose(NetworkScheduler.compose())
            .subscribe(object : BaseObjectObserver<BasicResponse.DrugSearch>() {
                override fun onSuccess(data: BasicResponse.DrugSearch) {
                    super.onSuccess(data)
                    // totalPages is taken from every response, so load-more follows the server's
                    // latest count.
                    totalPages = data.totalPages
                    if (currentPage == 1) {
                        // Page 1 replaces the list, which covers reloads from onActivityResult
                        // that do not clear it first.
                        listData.clear()
                    }
                    listData.addAll(data.records)
                    if (listData.size > 0) {
                        scrollView!!.visibility = View.VISIBLE
                        llNoData!!.visibility = View.GONE
                        ll_info!!.visibility = View.VISIBLE
                        // New records take on the current edit flag before the adapter redraws.
                        updateEditData()
                        if (usedDrugsAdapter != null) {
                            usedDrugsAdapter!!.notifyDataSetChanged()
                        }
                        if (usedDrugsAdapter != null) {
                            // Listeners are reassigned on every non-empty load, replacing earlier
                            // ones.
                            usedDrugsAdapter!!.onAddClickListener = (object : OnAddClickListener {
                                override fun onAddClick(
                                    platformCode: String,
                                    specCode: String,
                                    position: Int
                                ) {
                                    // The row index is stored in a field; the request takes the
                                    // row at that index, and its result, which arrives later in
                                    // onSuccess(requestId, ...), is applied to that row.
                                    mPosition = position
                                    // The row index was stored just above, and addUsedData reads
                                    // the row at that index.
                                    isSearch=false
                                    addUsedData(platformCode, specCode)
                                }
                            })
                        }

                        if (usedDrugsAdapter != null) {
                            usedDrugsAdapter!!.onChangeClickListener = (object :
                                OnChangeClickListener {
                                override fun onChangeClick(
                                    clinicPrice: String, spuCode: String,
                                    specCode: String, position: Int
                                ) {
                                    mPosition = position
                                    isSearch=false
                                    // The parsed price is kept until the reply to request 4
                                    // arrives and is then written onto the captured row.
                                    mclinicPrice=clinicPrice.toDouble()
                                    changePriceData(clinicPrice, spuCode, specCode)
                                }
                            })
                        }

                        if (usedDrugsAdapter != null) {
                            usedDrugsAdapter!!.onDeleteClickListener = (object :
                                OnDeleteClickListener {
                                override fun onDeleteClick(specCode: String, position: Int) {
                                    // Logs a delete event for the common-medication page before
                                    // the request is sent.
                                    PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_COMMON_MEDICATION,"删除")//常用药-编辑-删除
                                    // Delete uses the lowercase index field; deleteData reads the
                                    // row at that index.
                                    mposition=position
                                    deleteData(specCode)
                                }
                            })
                        }

                        if (usedDrugsAdapter != null) {
                            usedDrugsAdapter!!.setonShowBottomListener(object :
                                OnShowButtonListener {
                                override fun onShowButton() {
                                    // Shows the floating confirm bar; each call installs a new
                                    // click listener, replacing the previous one.
                                    ll_confirm!!.visibility = View.VISIBLE

                                    tv_confirm!!.setOnClickListener {
                                        // Validates the record the adapter returns before sending
                                        // a price change.
                                        val record = usedDrugsAdapter?.getData()
                                        record?.let {
                                            // A price of zero or below is rejected with the same
                                            // range message as an out-of-range price.
                                            if (record.clinicPrice <= 0) {
                                                ToastUtil.toastShortMessage("云诊价只能设置在 ${record.lowPrice}-${record.highPrice} 之间")
                                                return@setOnClickListener
                                            }
                                            // Example: with lowPrice 10 and highPrice 20, a price
                                            // of 25 shows the toast and sends nothing, while 15
                                            // passes.
                                            if (record.clinicPrice < record.lowPrice || record.clinicPrice > record.highPrice) {
                                                ToastUtil.toastShortMessage("云诊价只能设置在 ${record.lowPrice}-${record.highPrice} 之间")
                                                return@setOnClickListener
                                            }

                                            // The index comes from the record itself, not from a
                                            // lookup in listData.
                                            mPosition = record.position
                                            isSearch=false
                                            mclinicPrice=record.clinicPrice
                                            // Hides the keyboard before the request so the price
                                            // field is no longer being edited.
                                            KeyboardUtils.hideSoftInput(activity)
                                            changePriceData(
                                                record.clinicPrice.toString(),
                                                record.spuCode, record.specCode
                                            )
                                        }
                                    }
                                }

                                override fun onHidButton() {
                                    ll_confirm!!.visibility = View.GONE
                                }
                            })
                        }
                    } else {
                        // An empty result still shows the list area when the import flag is off;
                        // otherwise the no-data view replaces the info area.
                        if (!MyApplication.getInstance().isOpenImport) {
                            scrollView!!.visibility = View.VISIBLE
                            llNoData!!.visibility = View.GONE
                            ll_info!!.visibility = View.VISIBLE
                        } else {
                            llNoData!!.visibility = View.VISIBLE
                            tv_no_date!!.visibility = View.VISIBLE
                            ll_info!!.visibility = View.GONE
                        }
                    }
                }

                override fun onFail(code: Int, msg: String) {
                    super.onFail(code, msg)
                }
            })
    }

    /**
     * mPosition picks the row of the price (4) and add (6) requests, mposition that of delete
     * (2). The two names differ only in letter case.
     */
    var mPosition = 0
    var mposition = 0
    /**
     * Holds the new price between sending request 4 and its reply.
     */
    var mclinicPrice=0.0
    /** The row that the last price, add or delete request refers to; its reply updates this row. */
    private var mRecord: BasicResponse.Record? = null

    /**
     * Created in initItems; null before that, which is why the callbacks check it.
     */
    private var usedDrugsAdapter: UsedDrugsAdapter? = null

    /**
     * Sends request 4 with the new price; the value goes as a string, and the doctorId assertion
     * requires a logged-in user id.
     */
    fun changePriceData(clinicPrice: String, spuCode: String, specCode: String) {
        // Captures the row before the reply arrives; an index outside listData throws here.
        mRecord = listData[mPosition]
        val map: MutableMap<String, Any> = HashMap()
        map["clinicPrice"] = clinicPrice
        map["specCode"] = specCode
        map["spuCode"] = spuCode
        map["addCloudClinic"] = "true"
        val doctorId = UserDao.getLoginUserId()
        map["doctorId"] = doctorId!!
        post(4, URLConfig.updatePrice, map, StringResultData::class.java)
    }

    /**
     * Sends request 6 to add the drug by specCode; platformCode is accepted but not sent.
     */
    fun addUsedData(platformCode: String?, specCode: String) {
        mRecord = listData[mPosition]
        val map: MutableMap<String, Any> = HashMap()
        map["specCode"] = specCode
        post(6, URLConfig.adduseddrugs, map, StringResultData::class.java)
    }

    /**
     * Sends request 2 to remove the drug; the row is captured first so the reply can remove that
     * exact object.
     */
    fun deleteData(specCode: String) {
        mRecord = listData[mposition]
        val map: MutableMap<String, Any> = HashMap()
        map["specCode"] = specCode
        post(2, URLConfig.usedDrugsDelete, map, BoolanResultData::class.java)
    }

    override fun onSuccess(requestId: Int, result: Result?) {
        super.onSuccess(requestId, result)
        when (requestId) {
            2 -> {
                val gson = Gson()
                // A null result or an empty JSON body is ignored without a toast.
                if (result != null && result.responseJson != "") {
                    val stringResultData =
                        gson.fromJson(result.responseJson, StringResultData::class.java)
                    // Success is recognised only when the message is exactly "成功"; any other
                    // message is shown as a toast.
                    if (stringResultData.message == "成功") {
                        // A row no longer in the list (reloaded meanwhile) leaves the list unchanged.
                        listData.remove(mRecord)
                        if (usedDrugsAdapter != null) {
                            usedDrugsAdapter!!.notifyDataSetChanged()
                        }
                    } else {
                        toast(stringResultData.message)
                    }
                }
            }

            // Price reply: on success the captured row takes the price saved when the request was
            // sent.
            4 -> {
                val gson = Gson()
                if (result != null && result.responseJson != "") {
                    val stringResultData =
                        gson.fromJson(result.responseJson, StringResultData::class.java)
                    if (stringResultData.message == "成功") {
                        mRecord?.clinicPrice=mclinicPrice
                        toast("调整价格成功")
                        if (usedDrugsAdapter != null) {
                            usedDrugsAdapter!!.notifyDataSetChanged()
                        }
                    } else {
                        toast(stringResultData.message)
                    }
                }
            }

            // Add reply: on success the captured row is marked as added to often-used medicines.
            6 -> {
                val gson = Gson()
                if (result != null && result.responseJson != "") {
                    val stringResultData =
                        gson.fromJson(result.responseJson, StringResultData::class.java)
                    if (stringResultData.message == "成功") {
                        mRecord?.isAddedOftenUseMedicine = true
                        if (usedDrugsAdapter != null) {
                            usedDrugsAdapter!!.notifyDataSetChanged()
                        }
                    } else {
                        toast(stringResultData.message)
                    }
                }
            }
        }
    }

    /**
     * Any failed numbered request shows the result's error message, whatever its id.
     */
    override fun onFail(requestId: Int, result: Result) {
        super.onFail(requestId, result)
        toast(result.errorMessage)
    }

    override fun getLayout(): Int {
        return R.layout.fragment_used_drugs_list
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 66 reloads from the first page; the page-1 branch of getListData replaces
        // the list on success.
        if (requestCode == 66) {
            // The try only covers errors thrown while starting the request; a failed response
            // still goes to the observer.
            try {
                currentPage = 1
                getListData()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Copies the fragment's edit flag onto each record, writing only to records whose flag
     * differs.
     */
    private fun updateEditData() {
        listData.forEach { item ->
            if (item.isEdit != isEdit) {
                item.isEdit = isEdit
            }
        }
    }

    /**
     * Switches the edit label text, colour and tip visibility, then pushes the flag to the records
     * and redraws all rows.
     */
    private fun updateEditState() {
        if (isEdit) {
            tvEdit?.text = "退出编辑"
            tvEdit?.setTextColor(Color.parseColor("#FF4D4D"))
            tvEditTip?.visibility = View.VISIBLE
        } else {
            tvEdit?.text = "编辑"
            tvEdit?.setTextColor(Color.parseColor("#313131"))
            tvEditTip?.visibility = View.GONE
        }
        updateEditData()
        usedDrugsAdapter?.notifyDataSetChanged()
    }

}

/*
 * Shows a paged list of often-used drugs for one patient, where the doctor can change quantities,
 * delete entries, drag to reorder, and filter by stock, insurance and chronic-disease code.
 * getListData builds a DrugSearch from the filter fields and currentPage, and its response fills
 * listData; the adapter and the DragCallback both hold that same list. Local LitePal RecordsBean
 * rows for the patient supply each record's number. Refresh, load-more and the filter controls
 * reset or advance currentPage before calling getListData, and requestSeq lets only the newest
 * response apply. Edit mode gates dragging and is copied into each record's isEdit flag, and
 * EventBus events resync the numbers from the local rows.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription.drugs

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.fapon.core.ui.ext.dpToPx
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.zenrilix.common.api.OnBasicInterface
import com.zenrilix.common.base.SpaceDividerDecoration
import com.zenrilix.common.dialog.LoadingDialog
import com.zenrilix.common.dw.PageEventConstants
import com.zenrilix.common.dw.PageEventManager
import com.zenrilix.common.extensions.enableTwoFingerScrollWhileDragging
import com.zenrilix.common.log.LogCUtils
import com.zenrilix.common.network.BaseObjectObserver
import com.zenrilix.common.network.NetworkScheduler
import com.zenrilix.common.network.RetrofitManager
import com.zenrilix.common.network.entiry.BasicRequest
import com.zenrilix.common.network.entiry.BasicResponse
import com.zenrilix.common.network.entiry.prescription.RecordsBean
import com.zenrilix.common.storage.AppConfigManager
import com.zenrilix.common.storage.DoctorDao
import com.zenrilix.doctorapp.MyApplication
import com.zenrilix.doctorapp.event.RefreshAdapterEvent
import com.zenrilix.doctorapp.event.RefreshDrugsEvent
import com.zenrilix.doctorapp.event.RefreshPharmacyEvent
import com.zenrilix.doctorapp.ui.chat.custom.ChronicDrugOptionCustomPopupView
import com.zenrilix.doctorapp.ui.dialog.UsedDrugAdjustAddDrugGuideOnceDialog
import com.zenrilix.doctorapp.ui.main.medicineprescription.OpenRxModeHelper
import com.zenrilix.doctorapp.ui.main.medicineprescription.PrescriptionComplianceHelper
import com.zenrilix.doctorapp.ui.main.medicineprescription.RecordHelper
import com.zenrilix.doctorapp.ui.main.medicineprescription.adapter.PharmacyUsedToAddDrugsAdapter
import com.zenrilix.doctorapp.ui.main.sl.servicesetting.DragCallback
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener

import sylavo.BaseUiFragment

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.litepal.LitePal

import java.util.ArrayList

/**
 * Arguments are read with requireArguments in onCreate, so the fragment must be built through
 * newInstance; creating it with no arguments makes onCreate throw.
 */
class PharmacyUsedFragment : BaseUiFragment() {

    @JvmField
    @BindView(com.zenrilix.doctorapp.R.id.scrollView)
    var scrollView: LinearLayout? = null

    @JvmField
    @BindView(com.zenrilix.doctorapp.R.id.recyclerView)
    var recyclerView: RecyclerView? = null

    @JvmField
    @BindView(com.zenrilix.doctorapp.R.id.tvEdit)
    var tvEdit: TextView? = null

    @JvmField
    @BindView(com.zenrilix.doctorapp.R.id.tvEditTip)
    var tvEditTip: TextView? = null

    @JvmField
    @BindView(com.zenrilix.doctorapp.R.id.refreshLayout)
    var mPullToRefreshView: SmartRefreshLayout? = null

    @JvmField
    @BindView(com.zenrilix.doctorapp.R.id.ll_no_data)
    var llNoData: LinearLayout? = null

    @JvmField
    @BindView(com.zenrilix.doctorapp.R.id.ll_no_data_info)
    var ll_no_data_info: LinearLayout? = null
    /**
     * Created in initItems around listData itself, so in-place changes to the list only need
     * notify calls, not a new adapter.
     */
    var usedToAddDrugsAdapter: PharmacyUsedToAddDrugsAdapter? = null

    @JvmField
    @BindView(com.zenrilix.doctorapp.R.id.tvInStock)
    var tvInStock: TextView? = null
    /**
     * Toggled by tvEdit and forced back to false on every onResume; the DragCallback reads it
     * lazily, so dragging works only while it is true.
     */
    private var isEdit = false
    /**
     * Set in onViewCreated; onPageSelectedShowGuideOnce does nothing until this is true.
     */
    private var viewCreated = false

    private var dragCallback: DragCallback<BasicResponse.Record>? = null

    private var itemTouchHelper: ItemTouchHelper? = null

    /**
     * 1-based page index. Load-more increments it, refresh and filter changes reset it to 1, and a
     * failed request for a page above 1 steps it back.
     */
    private var currentPage = 1
    private val pageSize = 10
    /**
     * Taken from the latest accepted response. Because it starts at 1, a load-more before any
     * response reports no more data.
     */
    private var totalPages = 1
    /**
     * Incremented for each request. Each callback keeps its own value and drops its result if a
     * newer request has started. For example, toggling the stock filter twice quickly sends seq 1
     * and 2, and only seq 2's records reach the list.
     */
    private var requestSeq = 0
    /**
     * Mutated in place and never reassigned, because the adapter and the DragCallback keep this
     * reference.
     */
    val listData: MutableList<BasicResponse.Record> = ArrayList()
    private val name = ""
    var patientId: String? = ""

    @JvmField
    @BindView(com.zenrilix.doctorapp.R.id.tv_insurance_drug)
    var tv_insurance_drug: TextView? = null
    /**
     * Filter flags: when true, getListData sets stockFlag or insuranceFlag on the search; when
     * false, that field is left unset.
     */
    private var inStock = false
    private var insuraceFlag = false

    @JvmField
    @BindView(com.zenrilix.doctorapp.R.id.tv_match_chronic)
    var tv_match_chronic: TextView? = null
    private var popupViewDiagnosis: ChronicDrugOptionCustomPopupView? = null
    /**
     * Filled from the chronic popup through MyApplication's chronicDiseases map; null or empty
     * means no chronic filter is sent.
     */
    private var chronicDiseasesCode: String? = null

    /**
     * Stays 0 when the one-argument newInstance is used; getListData sends doctorId only when this
     * is positive.
     */
    private var pricingDoctorId :Long = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        patientId = requireArguments().getString(ARG_PATIENT_ID)
        // A missing key falls back to 0, which means no pricing doctor.
        pricingDoctorId = requireArguments().getLong(ARG_PRICING_DOCTOR_ID, 0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewCreated = true
    }

    override fun onResume() {
        super.onResume()
        // Each resume drops edit mode and refreshes the rows, so returning to the page never
        // leaves dragging enabled.
        resetEditState()
    }

    /**
     * Public entry point; the three guards make it a no-op until the view exists and the fragment
     * is attached.
     */
    fun onPageSelectedShowGuideOnce() {
        if (!viewCreated) return
        if (!isAdded) return
        if (view == null) return
        showGuideOnce()
    }

    /**
     * Shows the guide at most once. The config flag is cleared and saved right after show(), so
     * later calls skip it. The dialog callback does nothing.
     */
    private fun showGuideOnce() {
        val appConfig = AppConfigManager.getConfig()
        if (appConfig.isShowUsedDrugAdjustToAddDrugTip) {
            UsedDrugAdjustAddDrugGuideOnceDialog(requireContext(), object : OnBasicInterface {
                override fun onSuccess(any: Any) {}
            }).show()
            appConfig.isShowUsedDrugAdjustToAddDrugTip = false
            AppConfigManager.edit(appConfig)
        }
    }

    override fun initItems(view: View) {
        // The @BindView fields stay null until this bind, so everything below depends on it
        // running first.
        ButterKnife.bind(this, view)

        // Requests the first page while every filter is still at its default.
        getListData(name)

        val doctorData = DoctorDao.getDoctorData()
        val insuranceRegion = doctorData.insuranceRegion
        // Both filter chips start hidden and are shown only when the doctor's insuranceRegion
        // equals 2.
        tv_insurance_drug!!.visibility = View.GONE
        tv_match_chronic!!.visibility = View.GONE

        tvEdit?.setOnClickListener {
            isEdit = !isEdit
            updateEditState()
        }

        if (insuranceRegion == 2) {
            tv_insurance_drug!!.visibility = View.VISIBLE
            tv_match_chronic!!.visibility = View.VISIBLE
        }
        mPullToRefreshView?.setRefreshHeader(ClassicsHeader(context))
        mPullToRefreshView?.setRefreshFooter(ClassicsFooter(context))

        // A refresh goes back to page 1, which makes onSuccess replace the list instead of
        // appending. finishRefresh(10) ends the header animation after a 10 ms delay, without
        // waiting for the request.
        mPullToRefreshView?.setOnRefreshListener { refreshlayout: RefreshLayout ->
            currentPage = 1
            getListData(name)
            refreshlayout.finishRefresh(10)
        }

        mPullToRefreshView?.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // For example, with totalPages 3 and currentPage 3, the footer switches to
                // no-more-data. getListData clears that state again whenever page 1 is requested.
                if (currentPage >= totalPages) {
                    refreshLayout.finishLoadMoreWithNoMoreData()
                    return
                }
                currentPage++
                getListData(name)
                refreshLayout.finishLoadMore(10)
            }
        })

        usedToAddDrugsAdapter = PharmacyUsedToAddDrugsAdapter(listData, 2)
        recyclerView?.layoutManager = LinearLayoutManager(context)
        recyclerView?.adapter = usedToAddDrugsAdapter

        recyclerView?.addItemDecoration(
            SpaceDividerDecoration(
                requireContext().dpToPx(10),
                Color.parseColor("#EEF0F2"),
                false, false
            )
        )
        // Deleting first checks the position against listData and shows the loading dialog;
        // removeUsedDrug dismisses it on both success and failure.
        usedToAddDrugsAdapter?.setOnItemChildClickListener(object: OnItemChildClickListener{
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                when(view.id){
                    com.zenrilix.doctorapp.R.id.ivDelete -> {
                        if (listData.isEmpty() || position < 0 || position >= listData.size) {
                            Log.w("DrugAdapter", "删除失败：数据为空或索引越界，position=$position, listSize=${listData.size}")
                            return
                        }
                        val specCode = listData[position].specCode
                        LoadingDialog.showLoading(context,"")
                        removeUsedDrug(specCode, position)
                    }
                }
            }

        })
        setupItemTouchHelper()
    }

    /**
     * Removes the drug on the server, then removes only that row locally instead of refetching.
     * The position is checked again because the list may have been cleared or reloaded while the
     * request was in flight. The range notify rebinds the rows that shift up; for example, in a
     * list of 5, removing position 1 leaves 4 items and notifies positions 1 through 3.
     */
    fun removeUsedDrug(specCode: String, position:Int){

        RetrofitManager.getInstance().apiDoctor().removeUsedDrug(BasicRequest.RemoveUsedDrug(specCode))
            .compose(NetworkScheduler.compose())
            .subscribe(object : BaseObjectObserver<String>() {
                override fun onSuccess(data: String) {
                    super.onSuccess(data)
                    LoadingDialog.dismissLoading()
                    // 校验 position 有效性，防止列表数据已变化导致的 IndexOutOfBoundsException
                    if (position < 0 || position >= listData.size) {
                        Log.w("DrugManager", "删除失败：position已失效，position=$position")
                        return
                    }
                    listData.removeAt(position)
                    usedToAddDrugsAdapter?.notifyItemRemoved(position)
                    usedToAddDrugsAdapter?.notifyItemRangeChanged(position, listData.size - position)
                }

                // On failure the list is left unchanged and the server message is shown.
                override fun onFail(code: Int, msg: String) {
                    super.onFail(code, msg)
                    ToastUtils.showLong(msg)
                    LoadingDialog.dismissLoading()
                }
            })

    }

    // ==================== 编辑功能方法 ====================
    private fun updateEditState() {
        // Only the header text, color and tip change here; the rows change through updateEditData.
        if (isEdit) {
            tvEdit?.text = "退出编辑"
            tvEdit?.setTextColor(Color.parseColor("#FF4D4D"))
            tvEditTip?.visibility = View.VISIBLE
        } else {
            tvEdit?.text = "编辑"
            tvEdit?.setTextColor(Color.parseColor("#313131"))
            tvEditTip?.visibility = View.GONE
        }

        // Flags are copied into the records before the full notify, so each row can render its own
        // edit state.
        updateEditData()
        usedToAddDrugsAdapter?.notifyDataSetChanged()
    }

    fun resetEditState() {
        isEdit = false
        updateEditState()
    }

    /**
     * Writes only records whose flag differs. getListData also calls this after each fetch, so
     * newly loaded records match the current mode.
     */
    private fun updateEditData() {
        for (item in listData) {
            if (item.isEdit != isEdit) {
                item.isEdit = isEdit
            }
        }
    }

    /**
     * Returns early if the RecyclerView is not bound. Dragging is allowed only while isEdit is
     * true, and every item can be dragged.
     */
    private fun setupItemTouchHelper() {
        val recyclerView = this.recyclerView ?: return
        // onDragStart clears targetNo and beforeNo, so a drag with no move leaves targetNo blank
        // and sends no sort request. Each move overwrites both values, so only the last move
        // reaches onDragEnd. targetNo is the spec code at from. beforeNo is the spec code at to
        // when moving down, at to - 1 when moving up, and null when to is 0. For example, from 1
        // to 3 gives the code at index 3, from 3 to 1 gives the code at index 0, and any move to 0
        // gives null.
        dragCallback = DragCallback(
            data = listData,
            isDragEnabled = { isEdit },
            canDrag = { _, _ -> true },
            onDragStart = { pos ->
                LogCUtils.d("onItemDragStart pos:$pos")
                targetNo = ""
                beforeNo = null
            },
            //getSpecCode 商品编码
            onDragMoving = { from, to ->
                if (from !in listData.indices || to !in listData.indices) return@DragCallback
                LogCUtils.d("onItemDragMoving from:$from to:$to")
                targetNo = listData.getOrNull(from)?.specCode.orEmpty() //记录要拖动项的数据
                beforeNo = if (from < to) listData.getOrNull(to)?.specCode //拖动下滑时
                    else if (to > 0) listData.getOrNull(to - 1)?.specCode   //拖动上滑时
                    else null //第一个上滑时
            },
            onDragEnd = { from, to ->
                LogCUtils.d("onItemDragEnd from:$from to:$to targetNo:$targetNo beforeNo:$beforeNo")
                //只在 targetNo 非空时排序
                if (targetNo.isNotBlank()) oftenUsedDrugsSort()
            }
        )

        // Two-finger scrolling is enabled only while the callback reports an active drag.
        recyclerView.enableTwoFingerScrollWhileDragging { dragCallback?.isDragging() == true }

        // Any earlier helper is detached first, so repeated setup never leaves two helpers
        // attached to the list.
        itemTouchHelper?.attachToRecyclerView(null)
        itemTouchHelper = ItemTouchHelper(dragCallback!!).also {
            it.attachToRecyclerView(recyclerView)
        }
    }

    /**
     * Written by the drag callbacks and read by oftenUsedDrugsSort; a blank value means no sort is
     * sent.
     */
    private var targetNo = ""
    private var beforeNo : String? = null

    /**
     * Sends the moved drug and its neighbour code to the server. Both callbacks only call super
     * and the list is not refetched, so the local order left by the drag stays on screen.
     */
    private fun oftenUsedDrugsSort(){
        val req = BasicRequest.DoctorOftenUsedDrugsSortReq(targetNo,beforeNo)
        RetrofitManager.moshiService.oftenUsedDrugsSort(req)
            .compose(NetworkScheduler.compose())
            .subscribe(object : BaseObjectObserver<Boolean>() {
                override fun onSuccess(flag: Boolean) {
                    super.onSuccess(flag)
                }

                override fun onFail(code: Int, msg: String) {
                    super.onFail(code, msg)
                }
            })
    }

    /**
     * Optional search fields are set only when their filter is active, so inactive filters are
     * simply left out of the request.
     */
    fun getListData(name: String?) {
            // Requesting page 1 clears the footer's no-more-data state, so load-more works again
            // after a refresh or a filter change.
            if (currentPage == 1) mPullToRefreshView?.setNoMoreData(false)

            val search = BasicRequest.DrugSearch()
            // drugType and oftenUsedDrugs are always the same fixed values; only paging and
            // filters vary.
            search.drugType = 1
            search.pageIndex = this.currentPage
            search.pageSize = this.pageSize
            if (insuraceFlag) {
                search.insuranceFlag = true
            }

            if (inStock) {
                search.stockFlag = true
            }

            // StringUtils.isEmpty treats both null and an empty code as no filter.
            if (!StringUtils.isEmpty(chronicDiseasesCode)) {
                search.chronicFlag = true
                search.chronicDiseasesCode = chronicDiseasesCode
            }

            // Copied into a local val so the null check smart-casts.
            val patientId = this.patientId
            if (patientId != null) {
                search.patientId = patientId
            }

            if (pricingDoctorId > 0L) {
                search.doctorId = pricingDoctorId
            }

            search.oftenUsedDrugs = true
            // The value taken here is the one this request's callbacks compare against requestSeq.
            val seq = ++requestSeq
            RetrofitManager.getInstance().apiDoctor().getUsedDrugs(search)
                .compose(NetworkScheduler.compose())
                .subscribe(object : BaseObjectObserver<BasicResponse.DrugSearch>() {
                    override fun onSuccess(data: BasicResponse.DrugSearch) {
                        super.onSuccess(data)
                        // A stale response is dropped entirely, totalPages included.
                        if (seq != requestSeq) return
                        totalPages = data.totalPages
                        // Page 1 replaces the list; later pages append to it.
                        if (currentPage == 1) {
                            listData.clear()
                        }
                        listData.addAll(data.records)
                        // With no records, only the refresh layout and ll_no_data_info remain
                        // visible.
                        if (CollectionUtils.isNotEmpty(listData)
                        ) {
                            ll_no_data_info!!.visibility = View.GONE
                            llNoData!!.visibility = View.GONE
                            mPullToRefreshView!!.visibility = View.VISIBLE
                            scrollView!!.visibility = View.VISIBLE
                            // Each record takes its number from the local row with the same
                            // specCode. Records with no match keep the number from the server, and
                            // if several rows match, the last one wins.
                            val find: MutableList<RecordsBean> = LitePal.where(
                                "patientId = ?",
                                this@PharmacyUsedFragment.patientId
                            )
                                .find(
                                    RecordsBean::class.java
                                )
                            for (record in listData) {
                                for (recordsBean in find) {
                                    if (record.specCode == recordsBean.specCode) {
                                        record.number = recordsBean.number
                                    }
                                }
                            }

                            updateEditData()
                            usedToAddDrugsAdapter?.notifyDataSetChanged()
                            // Both listeners are reassigned on every non-empty response. They look
                            // up listData by position when clicked, so they see the current list.
                            usedToAddDrugsAdapter?.onAddClickListener = (object : PharmacyUsedToAddDrugsAdapter.OnAddClickListener {
                                override fun onAddClick(
                                    recomPrice: String,
                                    specCode: String,
                                    spuCode: String,
                                    spuName: String,
                                    position: Int
                                ) {
                                    PageEventManager.getInstance()
                                        .onEventMessage(PageEventConstants.PAGE_ADD_MEDICATION, "数量加")
                                    // The checks run in order: the suggestion-mode block, then
                                    // removal of non-forbidden drugs when this drug is forbidden,
                                    // then the type limit, then the increment. The rows are
                                    // queried again after the removal so the type-limit check sees
                                    // what is left.
                                    var find = LitePal.where("patientId = ?", this@PharmacyUsedFragment.patientId)
                                        .find<RecordsBean>(RecordsBean::class.java)
                                    val drugData = listData[position]
                                    val isRecordForbiddenDrug = OpenRxModeHelper.isForbiddenDrug(drugData)

                                    if (OpenRxModeHelper.shouldBlockAddNonForbidden(find, isRecordForbiddenDrug)) {
                                        ToastUtils.showShort("用药建议模式下，不允许添加此药品")
                                        return
                                    }

                                    if (isRecordForbiddenDrug) {
                                        if (OpenRxModeHelper.removeNonForbiddenDrugs(this@PharmacyUsedFragment.patientId)) {
                                            EventBus.getDefault().post(RefreshDrugsEvent())
                                            EventBus.getDefault().post(RefreshPharmacyEvent())
                                        }
                                        find = LitePal.where("patientId = ?", this@PharmacyUsedFragment.patientId).find<RecordsBean>(RecordsBean::class.java)
                                    }

                                    if (PrescriptionComplianceHelper.shouldBlockAddDrugByTypeLimit(requireContext(), find, specCode)) {
                                        return
                                    }

                                    // The new number is saved to the local records through
                                    // RecordHelper, and RefreshPharmacyEvent lets other pages
                                    // resync.
                                    drugData.number = drugData.number + 1
                                    RecordHelper.getInstance().convertDrugAndUpdateNumber(drugData, this@PharmacyUsedFragment.patientId)
                                    EventBus.getDefault().post(RefreshPharmacyEvent())
                                    usedToAddDrugsAdapter?.notifyDataSetChanged()
                                }
                            })
                            usedToAddDrugsAdapter?.onReduceClickListener = (object :
                                PharmacyUsedToAddDrugsAdapter.OnReduceClickListener {
                                override fun onReduceClick(
                                    recomPrice: String,
                                    specCode: String,
                                    spuCode: String,
                                    spuName: String,
                                    position: Int
                                ) {
                                    PageEventManager.getInstance()
                                        .onEventMessage(PageEventConstants.PAGE_ADD_MEDICATION, "数量减")
                                    val drugData = listData[position]
                                    // The number is clamped at zero: 0 becomes -1 and is reset to
                                    // 0, but it is still saved and the event is still posted.
                                    drugData.number = drugData.number - 1
                                    if (drugData.number < 0) {
                                        drugData.number = 0
                                    }
                                    RecordHelper.getInstance()
                                        .convertDrugAndUpdateNumber(drugData, this@PharmacyUsedFragment.patientId)
                                    EventBus.getDefault().post(RefreshPharmacyEvent())
                                    usedToAddDrugsAdapter?.notifyDataSetChanged()
                                }
                            })
                        } else {
                            scrollView!!.visibility = View.GONE
                            llNoData!!.visibility = View.GONE
                            mPullToRefreshView!!.visibility = View.VISIBLE
                            ll_no_data_info!!.visibility = View.VISIBLE
                        }
                    }

                    override fun onFail(code: Int, msg: String) {
                        super.onFail(code, msg)
                        // Rolls back only for the newest request. For example, a failed load of
                        // page 3 resets currentPage to 2, so the next load-more asks for page 3
                        // again.
                        if (seq == requestSeq && currentPage > 1) {
                            currentPage--
                        }
                        ToastUtils.showShort(msg)
                    }
                })


    }

    @OnClick(
        com.zenrilix.doctorapp.R.id.tv_match_chronic,
        com.zenrilix.doctorapp.R.id.tv_insurance_drug,
        com.zenrilix.doctorapp.R.id.tvInStock
    )
    /**
     * tvInStock and tv_insurance_drug toggle a filter, restyle the chip and reload from page 1;
     * tv_match_chronic opens the disease popup.
     */
    override fun onClick(v: View) {
        super.onClick(v)
        val id = v.id
        if (id == com.zenrilix.doctorapp.R.id.tvInStock) {
            PageEventManager.getInstance()
                .onEventMessage(PageEventConstants.PAGE_ADD_MEDICATION, "库存筛选")
            // The list is cleared right away so old rows do not stay visible while page 1 loads;
            // any exception from the clear is swallowed.
            inStock = !inStock
            if (inStock) {
                tvInStock?.setTextColor(-0x38c8d)
                tvInStock?.setBackgroundResource(com.zenrilix.doctorapp.R.drawable.bg_fc7373_radius_18)
            } else {
                tvInStock?.setTextColor(-0xa09e9d)
                tvInStock?.setBackgroundResource(com.zenrilix.doctorapp.R.drawable.bg_f4f5f7_radius_18)
            }
            currentPage = 1
            try {
                listData.clear()
                usedToAddDrugsAdapter?.notifyDataSetChanged()
            } catch (e: Exception) {
            }
            getListData(name)
        } else if (id == com.zenrilix.doctorapp.R.id.tv_insurance_drug) {
            PageEventManager.getInstance()
                .onEventMessage(PageEventConstants.PAGE_ADD_MEDICATION, "医保筛选")
            // Same reset-and-reload path as the stock filter, applied to insuraceFlag.
            if (insuraceFlag) {
                insuraceFlag = false
                tv_insurance_drug!!.setTextColor(-0xa09e9d)
                tv_insurance_drug!!.setBackgroundResource(com.zenrilix.doctorapp.R.drawable.bg_f4f5f7_radius_18)
            } else {
                insuraceFlag = true
                tv_insurance_drug!!.setTextColor(-0x38c8d)
                tv_insurance_drug!!.setBackgroundResource(com.zenrilix.doctorapp.R.drawable.bg_fc7373_radius_18)
            }
            currentPage = 1
            try {
                listData.clear()
                usedToAddDrugsAdapter!!.notifyDataSetChanged()
            } catch (e: Exception) {
            }
            getListData(name)
        } else if (id == com.zenrilix.doctorapp.R.id.tv_match_chronic) {
            PageEventManager.getInstance()
                .onEventMessage(PageEventConstants.PAGE_ADD_MEDICATION, "门特筛选")
            showDiagnosis(v)
        }
    }

    private fun showDiagnosis(v: View) {
        // The popup is built once and cached, so its options are the chronicDiseases keys as they
        // were on the first click.
        if (popupViewDiagnosis == null) {
            val list: MutableList<String> = ArrayList()
            // A none-selected option is placed before the disease names.
            list.add("全不选")
            list.addAll(MyApplication.getInstance().chronicDiseases.keys)

            val view = XPopup.Builder(getContext())
                .atView(v)
                .autoOpenSoftInput(false)
                .setPopupCallback(object : SimpleCallback() {
                    override fun onShow(popupView: BasePopupView) {
                        // 弹出时⬆
                        try {
                            val text = tv_match_chronic!!.text.toString()
                            // Drops the label's last character and appends an up arrow. An empty
                            // label makes substring throw, which is caught and printed.
                            val newText = text.substring(0, text.length - 1)
                            tv_match_chronic!!.text = "$newText▲"
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onDismiss(popupView: BasePopupView) {
                        LogUtils.d("onDismiss")
                        try {
                            val text = tv_match_chronic!!.text.toString()
                            // Restores the down arrow the same way when the popup closes.
                            val newText = text.substring(0, text.length - 1)
                            tv_match_chronic!!.text = "$newText▼"
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    // Any selection resets to page 1 and clears the list. The none-selected option
                    // restores the default label and style, and the code is still looked up in
                    // chronicDiseases by the selected text.
                    override fun onCheckData(
                        text: String,
                        statusPosition: Int,
                        severityLevelPosition: Int
                    ) {
                        super.onCheckData(text, statusPosition, severityLevelPosition)
                        currentPage = 1
                        try {
                            listData.clear()
                            usedToAddDrugsAdapter!!.notifyDataSetChanged()
                        } catch (e: Exception) {
                        }
                        if ("全不选" == text) {
                            tv_match_chronic!!.text = "门特病种▼"
                            tv_match_chronic!!.setBackgroundResource(com.zenrilix.doctorapp.R.drawable.bg_f4f5f7_radius_18)
                            tv_match_chronic!!.setTextColor(-0xa09e9d)
                        } else {
                            tv_match_chronic!!.text = text + "▼"
                            tv_match_chronic!!.setTextColor(-0x38c8d)
                            tv_match_chronic!!.setBackgroundResource(com.zenrilix.doctorapp.R.drawable.bg_fc7373_radius_18)
                        }
                        chronicDiseasesCode =
                            MyApplication.getInstance().chronicDiseases[text]
                        getListData(name)
                    }
                })
                .asCustom(ChronicDrugOptionCustomPopupView(requireContext(), list))
            popupViewDiagnosis = view as ChronicDrugOptionCustomPopupView
        }
        popupViewDiagnosis!!.show()
    }

    /**
     * RefreshAdapterEvent zeroes every number. RefreshDrugsEvent, only when the list is not empty,
     * zeroes them and then copies the numbers from the patient's local rows by specCode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMessageEvent(event: Any) {
        if (event is RefreshAdapterEvent) {
            //重置数字
            for (datum in listData) {
                datum.number = 0
            }
            usedToAddDrugsAdapter?.notifyDataSetChanged()
        } else if (event is RefreshDrugsEvent) {
            if (listData.size > 0) {
                val beans: MutableList<RecordsBean> = LitePal.where(
                    "patientId = ?",
                    patientId
                ).find<RecordsBean>(RecordsBean::class.java)
                for (datum in listData) {
                    datum.number = 0
                }
                for (datum in listData) {
                    if (beans.isNotEmpty()) {
                        for (bean in beans) {
                            if (datum.specCode == bean.specCode) {
                                datum.number = bean.number
                            }
                        }
                    } else {
                        datum.number = 0
                    }
                }
                ll_no_data_info!!.visibility = View.GONE
                llNoData!!.visibility = View.GONE
                mPullToRefreshView!!.visibility = View.VISIBLE
                scrollView!!.visibility = View.VISIBLE
                // Installs a new layout manager and hands listData to the adapter again after the
                // numbers are updated.
                recyclerView!!.layoutManager = LinearLayoutManager(context)
                usedToAddDrugsAdapter?.setList(listData)
            }
        }
    }

    /**
     * Layout inflated by BaseUiFragment; it must contain every view id bound above.
     */
    override fun getLayout(): Int {
        return com.zenrilix.doctorapp.R.layout.fragment_pharmacy_used_add_drug
    }

    companion object {
        private const val ARG_PATIENT_ID = "patientId"
        private const val ARG_PRICING_DOCTOR_ID = "pricingDoctorId"

        /**
         * Equivalent to passing 0, which means no pricing doctor is sent with the search.
         */
        @JvmStatic
        fun newInstance(patientId: String?): PharmacyUsedFragment {
            return newInstance(patientId, 0L)
        }

        @JvmStatic
        fun newInstance(patientId: String?, pricingDoctorId: Long): PharmacyUsedFragment {
            val fragment = PharmacyUsedFragment()
            val args = Bundle()
            args.putString(ARG_PATIENT_ID, patientId)
            args.putLong(ARG_PRICING_DOCTOR_ID, pricingDoctorId)
            fragment.arguments = args
            return fragment
        }
    }
}

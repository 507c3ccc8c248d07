/*
 * Shows a bottom sheet for searching herbs by keyword, filtered by the supplier and patient held
 * in HerbsPrescriptionViewModel, and hands the chosen record back through onBasicInterface. Text
 * changes, pull-to-refresh and load-more update the shared pageIndex and keyWord fields and then
 * call searchHerbs. Its reply handlers compare per-request snapshots of both fields to discard
 * stale replies before replacing or appending to dataList. A pick is refused when stock is zero or
 * below, or when the viewModel reports the herb is already in editHerbsList. Each accepted page is
 * also posted to the viewModel's searchHerbsLiveData.
 */
package com.zenrilix.doctorapp.prescribe.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenrilix.common.api.OnBasicInterface
import com.zenrilix.common.base.LinearItemDecoration
import com.zenrilix.common.dialog.BaseDialog
import com.zenrilix.common.log.LogCUtils
import com.zenrilix.common.network.BaseObjectObserver
import com.zenrilix.common.network.NetworkScheduler
import com.zenrilix.common.network.RetrofitManager
import com.zenrilix.common.network.entiry.BasicRequest
import com.zenrilix.common.network.entiry.BasicResponse
import com.zenrilix.common.network.entiry.prescription.herbs.HerbsItem
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.databinding.DialogHerbsSearchBinding
import com.zenrilix.doctorapp.prescribe.adapter.SearchHerbsNewAdapter
import com.zenrilix.doctorapp.prescribe.vm.HerbsPrescriptionViewModel
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader

class SearchHerbsDialog(
    context: Context,
    private val viewModel: HerbsPrescriptionViewModel,
    private val editHerbsList: MutableList<HerbsItem>,
    onBasicInterface: OnBasicInterface
) :
    BaseDialog<DialogHerbsSearchBinding>(context, R.style.Base1Dialog, onBasicInterface) {


    /**
     * pageIndex is the last page requested, and totalPages comes from the latest accepted reply.
     * Because totalPages starts at 1, load-more does nothing until a reply reports more pages.
     */
    private var pageIndex = 1
    private var pageSize = 10
    private var totalPages = 1
    private var keyWord = ""

    private val searchHerbsAdapter: SearchHerbsNewAdapter by lazy {
        SearchHerbsNewAdapter(viewModel)
    }

    /**
     * Rows shown in the list and looked up by click position. Page-1 replies replace its contents;
     * later pages append.
     */
    private var dataList: MutableList<BasicResponse.Record> = mutableListOf()


    init {

        //刷新布局初始化
        mBinding.refreshLayout.apply {
            setRefreshHeader(ClassicsHeader(context))
            setRefreshFooter(ClassicsFooter(context))
            // Resets to page 1 and reloads. finishRefresh(100) closes the spinner after 100 ms
            // without waiting for the reply.
            setOnRefreshListener { refreshlayout ->
                pageIndex = 1
                searchHerbs()
                refreshlayout.finishRefresh(100)
            }
            setOnLoadMoreListener { refreshlayout ->
                if (pageIndex >= totalPages) {
                    refreshlayout.finishLoadMoreWithNoMoreData()
                    return@setOnLoadMoreListener
                }
                pageIndex++
                searchHerbs()
                refreshlayout.finishLoadMore(100)
            }
        }

        mBinding.rvHerbs.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(LinearItemDecoration(10))
            adapter = searchHerbsAdapter
        }

        KeyboardUtils.showSoftInput(mBinding.etSearch)
    }

    override fun initViews() {
        super.initViews()
        mBinding.ivClose.setOnClickListener {
            dismiss()
        }

        mBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                keyWord = s.toString()
                pageIndex = 1
                // A non-empty keyword shows the clear icon and searches from page 1. An empty one
                // sends no request and empties the list; any reply still in flight is then dropped
                // because its key no longer matches.
                if (keyWord.isNotEmpty()) {
                    mBinding.ivClear.visibility = View.VISIBLE
                    searchHerbs()
                } else {
                    mBinding.ivClear.visibility = View.GONE
                    dataList.clear()
                    searchHerbsAdapter.setList(dataList)
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

        })

        searchHerbsAdapter.setOnItemClickListener { adapter, view, i ->
            LogCUtils.d("000000000000")
            // Reads the row from dataList, the list last passed to the adapter with setList, using
            // the clicked position.
            val data = dataList[i]
            if (data.stock <= 0) {
                ToastUtils.showShort("药材库存不足，请重新选择")
                return@setOnItemClickListener
            }

            // This HerbsItem is built only for the duplicate check; the callback receives the raw
            // record instead.
            var herbsItem = HerbsItem(
                data.spuName,
                data.unitDose,
                data.clinicPrice.toBigDecimal(),
                data.stock,
                data.specCode,
                data.platformCode
            )

            // Duplicate detection is delegated to viewModel.isContains against the herbs already
            // being edited. A match shows a toast and keeps the sheet open.
            if (viewModel.isContains(herbsItem,editHerbsList)) {
                ToastUtils.showShort("${data.spuName}已存在，请勿重复添加")
                return@setOnItemClickListener
            }
            LogCUtils.d("1111111111111111")
            onBasicInterface.onSuccess(data)
            dismiss()
        }

        searchHerbsAdapter.setOnItemChildClickListener { adapter, view, i ->
            when (view.id) {
                R.id.ivReTip -> {
                    // The tip icon on a row opens LookTipDialog instead of selecting the herb.
                    LookTipDialog(mContext, 4).show()
                }
            }
        }


        // Clearing the field fires afterTextChanged with empty text, which hides this icon and
        // empties the list.
        mBinding.ivClear.setOnClickListener {
            keyWord = ""
            mBinding.etSearch.text.clear()
        }
    }

    private fun searchHerbs() {
        val page = pageIndex
        val key = keyWord
        // Supplier filters come from the currently selected supplier and stay null when none is
        // selected.
        val dosageType =
            viewModel.selectSupplierLiveData.value?.dosageType

        val chineseMedicineSupplierType =
            viewModel.selectSupplierLiveData.value?.chineseMedicineSupplierType


        // The page sent here is pageIndex and the size is a fixed value; pageIndex == 1 is also
        // used below to decide whether to clear or append.
        val request = BasicRequest.DrugSearch(
            2,
            3,
            keyWord,
            pageIndex,
            15
        )
        request.dosageType = dosageType
        request.chineseMedicineSupplierType = chineseMedicineSupplierType

        val patientId = viewModel.businessLiveData.value?.patientId
        LogCUtils.d("getMyHerbsPrescription patientId = $patientId")

        // patientId is attached as a string only when the business data has one.
        patientId?.let {
            request.patientId = it.toString()
        }

        RetrofitManager.getInstance().apiDoctor()
            .searchDrug(request)
            .compose(NetworkScheduler.compose())
            .subscribe(object : BaseObjectObserver<BasicResponse.DrugSearch>() {
                override fun onSuccess(t: BasicResponse.DrugSearch) {
                    super.onSuccess(t)
                    // Stale replies are skipped. A page 2 reply arriving after a refresh reset
                    // pageIndex to 1 is dropped because 2 > 1, and a reply for a keyword the user
                    // has since changed is dropped too.
                    if (page > pageIndex || key != keyWord) return
                    totalPages = t.totalPages

                    val data = t.records
                    LogCUtils.d("data = $data")

                    if (pageIndex == 1) {
                        dataList.clear()
                    }
                    dataList.addAll(data)
                    searchHerbsAdapter.setList(dataList)

                    // Posts only this page's records, not the accumulated list. postValue delivers
                    // the value to observers on the main thread.
                    viewModel.searchHerbsLiveData.postValue(t.records.toMutableList())
                }

                override fun onFail(code: Int, msg: String) {
                    super.onFail(code, msg)
                    // Restores the page counter after a failed load-more that is still current.
                    // For example, a failed page 3 puts pageIndex back to 2, so the next load-more
                    // retries page 3.
                    if (page == pageIndex && key == keyWord && page > 1) pageIndex--
                    LogCUtils.d("searchHerbs  = $msg")
                    ToastUtils.showShort(msg)
                }
            })
    }

    /**
     * Gives a bottom-anchored, full-width window with a transparent background; the height stays
     * as the window already has it.
     */
    override fun onStart() {
        super.onStart()
        val window = window!!
        window.setGravity(Gravity.BOTTOM)
        window.setWindowAnimations(R.style.bottom_int_out_dialog_style)
        val dm = DisplayMetrics()
        window.windowManager.defaultDisplay.getMetrics(dm)
        val width = dm.widthPixels
        window.setLayout(width * 100 / 100, window.attributes.height)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}

/*
 * Shows a bottom sheet where the user searches diagnosis entries by keyword and picks one, which
 * is reported back through onBasicInterface as its name. Typing, pull-to-refresh and load-more all
 * lead to getDiagnosis. It reads the shared pageIndex and keyWord fields to build the request, and
 * its callbacks read them again to decide whether to drop, replace or append results in dataList.
 * Because several requests can be in flight at once, each one snapshots its page and key so that
 * late replies for an older keyword or page are ignored.
 */
package com.zenrilix.doctorapp.prescribe.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.Gravity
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
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.databinding.DialogHerbsSearchDiseaseBinding
import com.zenrilix.doctorapp.prescribe.adapter.SearchDiseaseAdapter
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader

class SearchDiseaseDialog(
    context: Context,
    private val selectedList: List<String>,
    private val busId: Int,
    onBasicInterface: OnBasicInterface
) :
    BaseDialog<DialogHerbsSearchDiseaseBinding>(context, R.style.Base1Dialog, onBasicInterface) {

    /**
     * Paging state is shared by the listeners and getDiagnosis. pageIndex is the last page
     * requested, and totalPages comes from the latest accepted reply. Because totalPages starts at
     * 1, load-more is refused until a reply reports more pages.
     */
    private var pageIndex = 1
    private var pageSize = 10
    private var totalPages = 1
    private var keyWord = ""

    private val searchDiseaseAdapter: SearchDiseaseAdapter by lazy { SearchDiseaseAdapter() }

    /**
     * Rows accumulated across pages. It is cleared when a page-1 reply is accepted; otherwise new
     * rows are appended.
     */
    private var dataList: MutableList<BasicResponse.DiagnosisRs> = mutableListOf()

    init {
        KeyboardUtils.showSoftInput(mBinding.etSearch)

        // Only busId 2 and 3 change the title and hint; any other value keeps the layout's own
        // text. busId is also sent with every request.
        when (busId) {
            2 -> {
                mBinding.tvTitle.text = "选择辨病"
                mBinding.etSearch.hint = "搜索辨病"
            }
            3 -> {
                mBinding.tvTitle.text = "选择辨证"
                mBinding.etSearch.hint = "搜索辨证"
            }
        }

        //刷新布局初始化
        mBinding.refreshLayout.apply {
            setRefreshHeader(ClassicsHeader(context))
            setRefreshFooter(ClassicsFooter(context))
            // Refresh restarts at page 1 with the current keyword. The spinner closes after 100 ms
            // whether or not the request has returned.
            setOnRefreshListener { refreshlayout ->
                pageIndex = 1
                getDiagnosis()
                refreshlayout.finishRefresh(100)
            }
            setOnLoadMoreListener { refreshlayout ->
                if (pageIndex >= totalPages) {
                    refreshlayout.finishLoadMoreWithNoMoreData()
                    return@setOnLoadMoreListener
                }
                pageIndex++
                getDiagnosis()
                refreshlayout.finishLoadMore(100)
            }
        }

        mBinding.rvDisease.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(LinearItemDecoration(10))
            adapter = searchDiseaseAdapter
        }


        // Taps outside do not close the sheet; it closes from the close icon or after a pick.
        setCanceledOnTouchOutside(false)
    }

    override fun initViews() {
        super.initViews()
        mBinding.ivClose.setOnClickListener {
            KeyboardUtils.hideSoftInput(mBinding.etSearch)
            dismiss()
        }

        mBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Every edit, including clearing the box, restarts at page 1 and queries with the
                // new text, so an empty keyword is sent as a search too.
                keyWord = s.toString()
                pageIndex = 1
                getDiagnosis()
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

        searchDiseaseAdapter.setOnItemClickListener { adapter, view, i ->
            val data = searchDiseaseAdapter.data[i]
            // Names already in selectedList are rejected with a toast, and the sheet stays open.
            if (selectedList.contains(data.name)) {
                ToastUtils.showShort("已添加")
                return@setOnItemClickListener
            }
            onBasicInterface.onSuccess(data.name)
            KeyboardUtils.hideSoftInput(mBinding.etSearch)
            dismiss()
        }
    }

    /**
     * Snapshots of the page and keyword this request was made for; they are compared against the
     * live fields when the reply arrives.
     */
    fun getDiagnosis() {
        val page = pageIndex
        val key = keyWord
        val request = BasicRequest.StandardDiagnosis(
            keyWord, pageIndex, pageSize, 2,
            busId
        )
        RetrofitManager.getInstance().apiDoctor()
            .getDiagnosis(request)
            .compose(NetworkScheduler.compose())
            .subscribe(object : BaseObjectObserver<BasicResponse.DiagnosisByKey>() {
                override fun onSuccess(t: BasicResponse.DiagnosisByKey) {
                    super.onSuccess(t)
                    // Drops replies that are out of date. If page 3 was loading when a refresh
                    // reset pageIndex to 1, then 3 > 1 and the reply is discarded. A reply for an
                    // old keyword is discarded the same way.
                    if (page > pageIndex || key != keyWord) return
                    totalPages = t.totalPages

                    val data = t.records
                    LogCUtils.d("data = $data")

                    if (pageIndex == 1) {
                        dataList.clear()
                    }
                    dataList.addAll(data)
                    searchDiseaseAdapter.setList(dataList)
                }

                override fun onFail(code: Int, msg: String) {
                    super.onFail(code, msg)
                    // Rolls back the page counter only when the failed request is still the latest
                    // one and was a load-more. A failed page 2 sets pageIndex back to 1, so the
                    // next load-more asks for page 2 again.
                    if (page == pageIndex && key == keyWord && page > 1) pageIndex--
                    ToastUtils.showShort(msg)
                }
            })
    }

    /**
     * Docks the dialog at the bottom at full screen width with its current height, and clears the
     * window background so only the layout draws. window!! throws if the dialog has no window.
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

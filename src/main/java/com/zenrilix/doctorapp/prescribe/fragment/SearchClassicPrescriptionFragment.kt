/*
 * Shows a searchable, paged list of classic prescriptions and lets the user pick one to apply.
 * Typing in the search box resets to page one and asks the shared view model for results. The
 * observer fills herbsPrescriptionData, which backs the adapter, replacing it on page one and
 * appending on later pages. The adapter allows only one selection, and updateUsed mirrors it on
 * the use button. Confirming in the dialog either loads a prescription by agreementRxNo or hands
 * the selection to the view model, then returns to the graph's start screen.
 */
package com.zenrilix.doctorapp.prescribe.fragment

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lxj.xpopup.util.KeyboardUtils
import com.zenrilix.common.api.OnBasicInterface
import com.zenrilix.common.base.BaseFragment
import com.zenrilix.common.log.LogCUtils
import com.zenrilix.common.network.entiry.BasicResponse
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.databinding.FragmentSearchClassicHerbsPreBinding
import com.zenrilix.doctorapp.prescribe.adapter.ClassicPrescriptionAdapter
import com.zenrilix.doctorapp.prescribe.dialog.ReplacePreTipDialog
import com.zenrilix.doctorapp.prescribe.vm.HerbsPrescriptionViewModel
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout

class SearchClassicPrescriptionFragment :
    BaseFragment<HerbsPrescriptionViewModel, FragmentSearchClassicHerbsPreBinding>() {
    private lateinit var refreshLayout: RefreshLayout
    /**
     * Scoped to the prescription_chinese navigation graph, so fragments in that graph share this
     * instance, including the one the selection is handed back to.
     */
    private val viewModel by navGraphViewModels<HerbsPrescriptionViewModel>(R.id.prescription_chinese)

    private var pageSize = 10
    /**
     * Reset to 1 on pull-to-refresh, on every text change and in initData, so the observer knows
     * to replace the list rather than append to it.
     */
    private var pageIndex = 1
    /**
     * Comes from each response and limits load-more.
     */
    private var totalPages: Int = 1

    //关键字搜索
    private var keyword: String = ""

    /**
     * Each entry carries its own isSelect flag, which is the only selection state this screen
     * keeps.
     */
    var herbsPrescriptionData: MutableList<BasicResponse.HerbsPrescription> = mutableListOf()

    override fun initViews() {
        super.initViews()
        refreshLayout = mBinding.refreshLayout;
        refreshLayout.setEnableAutoLoadMore(true)//开启自动加载功能（非必须）
        refreshLayout.setEnableOverScrollBounce(true)//是否启用越界回弹
        refreshLayout.setRefreshHeader(ClassicsHeader(context))
        refreshLayout.setRefreshFooter(ClassicsFooter(context))
        //SmartRefreshLayout
        refreshLayout.setOnRefreshListener { refreshlayout ->
            pageIndex = 1
            searchData()
            // Closes the header after a 10 ms delay without waiting for the search response.
            refreshLayout.finishRefresh(10)
        }
        refreshLayout.setOnLoadMoreListener { refreshlayout ->
            if (pageIndex < totalPages) {
                pageIndex++
                searchData()
                refreshlayout.finishLoadMore(10)
            } else {
                refreshlayout.finishLoadMoreWithNoMoreData()
            }
        }
        mBinding.rvHerbsPrescription.layoutManager = LinearLayoutManager(mContext)
        mBinding.rvHerbsPrescription.adapter = classicPrescriptionAdapter

        mBinding.tvUse.setOnClickListener {
            LogCUtils.d("tvUse")
            // Nothing happens when no item is selected.
            if (herbsPrescriptionData.any { it.isSelect }) {
                ReplacePreTipDialog(mContext, object : OnBasicInterface {
                    override fun onSuccess(any: Any) {
                        val useData = herbsPrescriptionData.filter { it.isSelect }
                        if (CollectionUtils.isNotEmpty(useData)) {
                            // The adapter's click rule keeps at most one item selected, so the
                            // first match is the whole choice.
                            val find = useData[0]
                            // Type 100 is loaded via getLastHerbsPre with its agreementRxNo and
                            // the patient id. If either value is null, nothing is requested, but
                            // the screen still pops back.
                            if (find.classicPresType == 100) {
                                find.agreementRxNo?.let {
                                    viewModel.businessLiveData.value?.patientId?.let { patientId ->
                                        viewModel.getLastHerbsPre(inquiryNo = null, prescriptionNo = null, patientId, prePrescriptionNo = null, agreementRxNo = it)
                                    }
                                }
                            } else {
                                viewModel.useClassicPrescription(useData.toMutableList())
                            }
                        }

                        // Pops back to the graph's start destination and keeps that destination on
                        // the stack.
                        findNavController().popBackStack(findNavController().graph.startDestinationId, false)
                    }
                }).show()

            }
        }

        mBinding.llClear.setOnClickListener {
            // Clearing the text fires afterTextChanged, which hides the list and this button.
            mBinding.etSearch.setText("")
            mBinding.llClear.visibility = View.GONE
        }

        mBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                LogCUtils.d("afterTextChanged = $s")
                // 检查 EditText 是否有文本
                pageIndex = 1
                keyword = s.toString()
                if (keyword.isNotEmpty()) {
                    mBinding.llClear.visibility = View.VISIBLE
                    // Each edit sends its own request, with no delay between keystrokes.
                    searchData()
                } else {
                    // The list is hidden but its data is kept; the next non-empty search's
                    // page-one result replaces it.
                    mBinding.rvHerbsPrescription.visibility = View.GONE
                    mBinding.llClear.visibility = View.GONE
                }
            }
        })

        mBinding.ivLeft.setOnClickListener {
            findNavController().popBackStack()
        }

    }

    private val classicPrescriptionAdapter =
        ClassicPrescriptionAdapter().apply {
            setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
                LogCUtils.d("position = $position")
                // 经典方只允许单选
                if (herbsPrescriptionData.any { it.isSelect } && !herbsPrescriptionData[position].isSelect) {
                    ToastUtils.showLong("经典方每次只能选择一个")
                    return@setOnItemClickListener
                }
                herbsPrescriptionData[position].isSelect = !herbsPrescriptionData[position].isSelect
                adapter.notifyItemChanged(position)
                updateUsed()
            }
        }

    /**
     * Results come back asynchronously through classicHerbsPrescriptionLiveData, not as a return
     * value.
     */
    fun searchData() {
        viewModel.searchPreLibrary(
            3,
            pageIndex,
            pageSize,
            keyword
        )
    }

    private fun updateUsed() {
        LogCUtils.d("updateUsed")
        if (herbsPrescriptionData.any { it.isSelect }) {
            // With one item selected, the label reads 使用(1) and the button takes the highlighted
            // background.
            mBinding.tvUse.text = "使用(${herbsPrescriptionData.filter { it.isSelect }.size})"
            mBinding.tvUse.setBackgroundResource(R.drawable.bg_gradient_ff4d4d_fc7373_r20)
        } else {
            mBinding.tvUse.text = "使用"
            mBinding.tvUse.setBackgroundResource(R.drawable.bg_d6d9dc_r20)
        }
    }

    override fun initData() {
        super.initData()
        pageIndex = 1
        // Opens the screen ready for typing, and the search starts only once text is entered.
        mBinding.etSearch.requestFocus()
        KeyboardUtils.showSoftInput(mBinding.etSearch)
    }

    override fun addObserve() {
        super.addObserve()

        viewModel.classicHerbsPrescriptionLiveData.observe(this) {
            // The list is made visible even when the value is null.
            mBinding.rvHerbsPrescription.visibility = View.VISIBLE
            if (it == null) return@observe
            totalPages = it.totalPages;
            it.records?.let {
                LogCUtils.d("data = $it")
                // For example, page 1 with 10 records replaces the list, and page 2 then appends
                // 10 more, giving 20.
                if (pageIndex == 1) {
                    herbsPrescriptionData.clear()
                }
                herbsPrescriptionData.addAll(it)
                // The same list instance is passed every time, so the adapter always shows
                // herbsPrescriptionData.
                classicPrescriptionAdapter.setList(herbsPrescriptionData)
            }
        }

    }
}

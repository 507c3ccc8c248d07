/*
 * Searches agreed prescriptions by keyword with paged loading, lets the doctor set how many copies
 * of each to use, and submits the chosen one's drugs for a patient. Each text change resets to
 * page 1 and calls searchAgreementRx, which asks the view model for a page; the observer in
 * addObserve either replaces or extends leve3AgreementRxData and pushes it into the adapter.
 * Tapping "use" multiplies each drug's single-copy amount by the copy count and posts the list
 * through addDrug. On success the drugs are recorded through RecordHelper and result 773 goes back
 * to the caller; a 773 coming back from the detail screen is passed up the same way.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription.historydruglist

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenrilix.common.base.BaseActivity
import com.zenrilix.common.log.LogCUtils
import com.zenrilix.common.network.BaseObjectObserver
import com.zenrilix.common.network.NetworkScheduler
import com.zenrilix.common.network.RetrofitManager
import com.zenrilix.common.network.entiry.BasicRequest
import com.zenrilix.common.network.entiry.BasicResponse
import com.zenrilix.common.network.entiry.prescription.AddDrugsNewData
import com.zenrilix.common.storage.DoctorDao
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.databinding.ActivitySearchAgreementRxBinding
import com.zenrilix.doctorapp.ui.main.medicineprescription.RecordHelper
import com.zenrilix.doctorapp.ui.main.medicineprescription.adapter.AgreementRxLevel3Adapter
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * 搜索协定处方
 */
class SearchAgreementRxActivity : BaseActivity<SearchAgreementRxViewModel, ActivitySearchAgreementRxBinding>() {

    companion object {
        const val TAG = "SearchAgreementRxActivity"

        /**
         * Opens this screen with request code 68. A pricingDoctorId of 0, the default, makes
         * addDrug use the logged-in doctor's userId instead.
         */
        @JvmOverloads
        fun startActResult(context: Context, activity: Activity, patientId: String, pricingDoctorId: Long = 0) {
            val intent = Intent()
            intent.setClass(context, SearchAgreementRxActivity::class.java)
            intent.putExtra("patientId", patientId)
            intent.putExtra("pricingDoctorId", pricingDoctorId)
            activity.startActivityForResult(intent, 68)
        }
    }

    private lateinit var refreshLayout: RefreshLayout
    private var pageSize = 10 // 每页的item个数
    /**
     * One-based page counter; totalPages is overwritten from every response and caps load-more.
     */
    private var pageIndex = 1
    private var totalPages = 1
    /**
     * While empty, searchAgreementRx sends nothing, so clearing the box leaves the last results on
     * screen.
     */
    private var keyWord = "" // 最后输入的关键词
    private var patientId: String? = null
    private var pricingDoctorId = 0L

    // 三级数据
    private val leve3AgreementRxData = mutableListOf<BasicResponse.AgreementRxRecord>()
    private val level3Adapter = AgreementRxLevel3Adapter().apply {
        // Opens the detail screen only when a patientId was passed in; it is started for a result,
        // so a 773 from it reaches onActivityResult.
        setOnItemClickListener { adapter, view, position ->
            patientId?.let {
                //收起键盘
                KeyboardUtils.hideSoftInput(mBinding.etSearch)
                AgreementRxInfoActivity.startActResult(
                    context = this@SearchAgreementRxActivity.context,
                    activity = this@SearchAgreementRxActivity,
                    agreementRxRecord = data[position],
                    patientId = it.toLong(),
                    pricingDoctorId = pricingDoctorId
                )
            }
        }
        setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.tvAdd -> {
                    // The copy count has no upper bound; each tap adds one and redraws only that
                    // row.
                    data[position].agreementNumber = data[position].agreementNumber + 1
                    adapter.notifyItemChanged(position)
                }

                R.id.tvMinus -> {
                    // Keeps the count at least 1: at 1 a minus tap returns without changing
                    // anything.
                    if (data[position].agreementNumber == 1) {
                        return@setOnItemChildClickListener
                    }
                    data[position].agreementNumber = data[position].agreementNumber - 1
                    adapter.notifyItemChanged(position)
                }

                R.id.tvUesAgreementRx -> {
                    KeyboardUtils.hideSoftInput(mBinding.etSearch)
                    //每种药品的数量 = 单份数量 * 协定处方份数
                    val agreementRxData = data[position]
                    val drugs = mutableListOf<BasicRequest.Drugs>()
                    agreementRxData.drugInfos.forEach {
                        // Amount per drug is the single-copy num times the copy count, e.g. num 2
                        // with 3 copies sends "6".
                        drugs.add(BasicRequest.Drugs((it.num * agreementRxData.agreementNumber).toString(), it.specCode))
                    }
                    addDrug(drugs)
                }
            }
        }
    }

    override fun initData() {
        super.initData()
        patientId = intent.getStringExtra("patientId")
        // Without the extra, pricingDoctorId stays 0 and the logged-in doctor is used.
        pricingDoctorId = intent.getLongExtra("pricingDoctorId", 0)
        KeyboardUtils.showSoftInput(mBinding.etSearch)
        mBinding.rvLevel3Data.adapter = level3Adapter
    }

    override fun initViews() {
        super.initViews()
        refreshLayout = mBinding.refreshLayout
        refreshLayout.setEnableAutoLoadMore(true)
        refreshLayout.setEnableOverScrollBounce(true)
        refreshLayout.setRefreshHeader(ClassicsHeader(context))
        refreshLayout.setRefreshFooter(ClassicsFooter(context))
        // Pull-to-refresh restarts at page 1; the header closes after 10 ms whether or not the
        // request has returned.
        refreshLayout.setOnRefreshListener { refreshlayout: RefreshLayout ->
            pageIndex = 1
            searchAgreementRx()
            refreshLayout.finishRefresh(10)
        }
        refreshLayout.setOnLoadMoreListener { refreshlayout: RefreshLayout ->
            if (pageIndex >= totalPages) {
                refreshlayout.finishLoadMoreWithNoMoreData()
                return@setOnLoadMoreListener
            }
            pageIndex++
            searchAgreementRx()
            refreshlayout.finishLoadMore(10)
        }

        BarUtils.setStatusBarColor(this, Color.parseColor("#ffffff"))

        mBinding.ivLeft.setOnClickListener {
            //返回按钮
            finish()
        }

        mBinding.llClear.setOnClickListener {
            //清除按钮
            mBinding.etSearch.setText("")
            it.visibility = View.GONE
        }

        // 输入框监听
        mBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Every edit resets paging and clears the no-more-data flag, so a search that ran out
            // of pages does not block load-more for the new keyword.
            override fun afterTextChanged(s: Editable?) {
                keyWord = s.toString()
                pageIndex = 1
                refreshLayout.setNoMoreData(false)
                mBinding.llClear.visibility = if (TextUtils.isEmpty(keyWord)) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                searchAgreementRx()
            }
        })
    }

    override fun loadData() {
        super.loadData()
    }

    override fun addObserve() {
        super.addObserve()
        // Receives each page the view model posts; pageIndex is read when the response arrives,
        // not when it was requested.
        mViewModel.agreementRxDataResult.observe(SearchAgreementRxActivity@ this) {
            LogCUtils.d("data = $it")
            totalPages = it.totalPages
            val agreementRxDataList = it.records
            if (agreementRxDataList != null) {
                LogCUtils.d("data = $agreementRxDataList")
                // Page 1 replaces the list, later pages are appended to it.
                if (pageIndex == 1) {
                    leve3AgreementRxData.clear()
                }
                // Each newly loaded record starts with a copy count of 1.
                agreementRxDataList.forEach { agreementRxData ->
                    agreementRxData.agreementNumber = 1
                }
                leve3AgreementRxData.addAll(agreementRxDataList)
            }
            // Runs even when records is null, so the adapter is set to the current list again.
            level3Adapter.setList(leve3AgreementRxData)
        }
    }

    //模糊搜索协定处方
    fun searchAgreementRx() {
        if (TextUtils.isEmpty(keyWord)) {
            return
        }
        val agreementRxListReq = BasicRequest.AgreementRxListReq(keywords = keyWord, pageNum = pageIndex, pageSize = pageSize)
        mViewModel.getAgreementRxData(agreementRxListReq)
    }

    //开单
    private fun addDrug(drugList: MutableList<BasicRequest.Drugs>) {
        // Without a patient id, nothing is sent.
        if (patientId.isNullOrEmpty()) {
            return
        }
        RetrofitManager.instance.apiDoctor()
            .addDrugs(BasicRequest.AddDrugs(
                drugList,
                if (pricingDoctorId > 0) pricingDoctorId.toString() else DoctorDao.getDoctorData().userId,
                patientId.toString()))
            .compose(NetworkScheduler.compose())
            .subscribe(object : BaseObjectObserver<AddDrugsNewData>() {
                override fun onSuccess(data: AddDrugsNewData) {
                    super.onSuccess(data)
                    // Only a response with a drugInfoList records the drugs and closes the screen;
                    // otherwise the screen stays open without a message.
                    data.drugInfoList?.let {
                        RecordHelper.getInstance().addDrugListToPre(patientId, data)
                        val intent = Intent()
                        intent.putExtra("busId", 1)
                        // Result 773 with busId 1 tells the caller that drugs were added.
                        setResult(773, intent)
                        finish()
                    }
                }

                override fun onFail(code: Int, msg: String) {
                    super.onFail(code, msg)
                    // Shows the server's message and keeps the screen open, so the doctor can try
                    // again.
                    ToastUtils.showShort(msg)
                }
            })
    }

    //下级页面已开单时，向上回传结果并关闭本页
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The detail screen already added the drugs, so this screen passes 773 on and closes.
        if (resultCode == 773) {
            setResult(773, Intent())
            finish()
        }
    }
}

/*
 * Shows a three-level browser of agreement prescriptions. The view model supplies first-level
 * categories for the top list, the chosen category's items fill the second list, and the resulting
 * pair of category ids drives paged requests whose records fill the third list. Selection is held
 * in leve1Position and leve2Position and copied into isSelect flags before each adapter refresh.
 * Any new selection resets mPageIndex to 1, so the result observer replaces the list rather than
 * appending. Tapping "use" on a record scales each drug by the chosen number of copies and posts
 * the drugs for the patient; on a usable response the host activity finishes with a result.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription.historydruglist

import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenrilix.common.api.OnBasicInterface
import com.zenrilix.common.base.BaseFragment
import com.zenrilix.common.log.LogCUtils
import com.zenrilix.common.network.BaseObjectObserver
import com.zenrilix.common.network.NetworkScheduler
import com.zenrilix.common.network.RetrofitManager
import com.zenrilix.common.network.entiry.BasicRequest
import com.zenrilix.common.network.entiry.BasicRequest.AddDrugs
import com.zenrilix.common.network.entiry.BasicRequest.Drugs
import com.zenrilix.common.network.entiry.BasicResponse.AgreementLabelItem
import com.zenrilix.common.network.entiry.BasicResponse.AgreementLabelRsp
import com.zenrilix.common.network.entiry.BasicResponse.AgreementRxRecord
import com.zenrilix.common.network.entiry.prescription.AddDrugsNewData
import com.zenrilix.common.storage.DoctorDao
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.databinding.FragmentAgreementRxBinding
import com.zenrilix.doctorapp.ui.main.medicineprescription.RecordHelper
import com.zenrilix.doctorapp.ui.main.medicineprescription.adapter.AgreementRxLevel1Adapter
import com.zenrilix.doctorapp.ui.main.medicineprescription.adapter.AgreementRxLevel2Adapter
import com.zenrilix.doctorapp.ui.main.medicineprescription.adapter.AgreementRxLevel3Adapter
import com.zenrilix.doctorapp.ui.main.medicineprescription.dialog.AgreementRxLeve1Window
import com.zenrilix.doctorapp.ui.main.medicineprescription.vm.AgreementRxViewModel
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader

/**
 * 协定方页面
 */
class AgreementRxFragment : BaseFragment<AgreementRxViewModel, FragmentAgreementRxBinding>() {
    /**
     * Only one drop-down exists at a time: the arrow handler dismisses the previous window before
     * building a new one.
     */
    private var agreementRxLeve1Window: AgreementRxLeve1Window? = null
    /**
     * Read from the arguments in initData; while it is null, opening a record, opening search and
     * adding drugs all do nothing.
     */
    private var patientId: String? = null
    /**
     * A value of 0 makes addDrug fall back to the logged-in doctor's user id.
     */
    private var pricingDoctorId: Long = 0
    /**
     * Index into leve1TypeData that selectLeve1 reads without a bounds check, so it must be valid
     * before that call.
     */
    var leve1Position: Int = 0
    private var leve2Position: Int = 0
    /**
     * Both ids are copied into every list request by loadMoreData; a null sub-category id is sent
     * as null.
     */
    private var mCategoryId: Long? = null
    private var mSubCategoryId: Long? = null

    private var pageSize: Int = 10
    /**
     * One-based page counter; the value 1 also tells the records observer to clear the list before
     * adding.
     */
    private var mPageIndex: Int = 1
    /**
     * Taken from the latest records response; load-more stops once mPageIndex reaches it.
     */
    private var totalPages: Int = 1

    /**
     * These three lists back the adapters and are handed to them through setList after each
     * change.
     */
    private val leve1TypeData = mutableListOf<AgreementLabelRsp>()
    private val leve2TypeData = mutableListOf<AgreementLabelItem>()
    private val leve3AgreementRxData = mutableListOf<AgreementRxRecord>()

    private lateinit var level1Adapter: AgreementRxLevel1Adapter
    private lateinit var level2Adapter: AgreementRxLevel2Adapter
    private lateinit var level3Adapter: AgreementRxLevel3Adapter

    /**
     * The adapters are built when the fragment is constructed, before any view exists; initViews
     * later attaches them to the recycler views.
     */
    init {
        level1Adapter = AgreementRxLevel1Adapter().apply {
            this.setOnItemClickListener { adapter, view, position ->
                LogCUtils.d("position = $position");
                leve1Position = position
                mPageIndex = 1
                selectLeve1();
            }
        }
        level2Adapter = AgreementRxLevel2Adapter().apply {
            this.setOnItemClickListener { adapter, view, position ->
                leve2Position = position
                mPageIndex = 1
                selectLeve2();
            }
        }
        level3Adapter = AgreementRxLevel3Adapter(0).apply {
            this.setOnItemClickListener { adapter, view, position ->
                patientId?.let {
                    // Opens the record's detail screen, passing the record, the patient id
                    // converted to Long and the pricing doctor id.
                    AgreementRxInfoActivity.startActResult(
                        mContext,
                        requireActivity(),
                        this.data.get(position),
                        it.toLong(),
                        pricingDoctorId
                    )
                }
            }
            this.setOnItemChildClickListener { adapter, view, position ->
                when (view.id) {
                    R.id.tvAdd -> {
                        // The copy count is kept on the record itself and only this row is
                        // redrawn; a reload resets it to 1.
                        this.data.get(position).agreementNumber =
                            this.data.get(position).agreementNumber + 1
                        adapter.notifyItemChanged(position)
                    }

                    R.id.tvMinus -> {
                        // The copy count never drops below 1; a minus tap at 1 is ignored.
                        if (this.data.get(position).agreementNumber == 1) return@setOnItemChildClickListener
                        this.data.get(position).agreementNumber =
                            this.data.get(position).agreementNumber - 1
                        adapter.notifyItemChanged(position)
                    }

                    R.id.tvUesAgreementRx -> {
                        val agreementRxRecord: AgreementRxRecord = this.data.get(position)
                        val data = mutableListOf<Drugs>()
                        // Each drug quantity is multiplied by the copy count, e.g. num 3 with
                        // agreementNumber 2 is sent as "6", along with the drug's specCode.
                        agreementRxRecord.drugInfos.forEach() {
                            //把数量乘以协定方份数
                            data.add(
                                Drugs(
                                    (it.num * agreementRxRecord.agreementNumber).toString(),
                                    it.specCode
                                )
                            )
                        }
                        addDrug(data)
                    }
                }
            }
        }
    }

    override fun initViews() {
        super.initViews()
        mBinding.refreshLayout.run {
            this.setRefreshHeader(ClassicsHeader(this@AgreementRxFragment.context))
            this.setRefreshFooter(ClassicsFooter(this@AgreementRxFragment.context))
            // A pull reloads page 1. The indicator closes after 100 ms whether or not the response
            // has arrived.
            this.setOnRefreshListener {
                mPageIndex = 1
                loadMoreData()
                it.finishRefresh(100)
            }
            this.setOnLoadMoreListener {
                // For example, with totalPages 3 and mPageIndex 3 the footer shows no more data;
                // with mPageIndex 2 it moves to page 3 and requests it.
                if (mPageIndex >= totalPages) {
                    it.finishLoadMoreWithNoMoreData()
                    return@setOnLoadMoreListener
                }
                mPageIndex++
                loadMoreData()
                it.finishLoadMore(100)
            }
        }

        mBinding.rvLevel1Type.adapter = level1Adapter
        mBinding.rvLevel2Type.adapter = level2Adapter
        mBinding.rvLevel3Data.adapter = level3Adapter

        mBinding.etSearch.setOnClickListener {
            patientId?.let {
                SearchAgreementRxActivity.startActResult(
                    mContext,
                    requireActivity(),
                    it,
                    pricingDoctorId
                )
            }
        }

        mBinding.ivDownArrow.setOnClickListener() {
            agreementRxLeve1Window?.dismiss()
            val location = IntArray(2)
            // location[1] is the search box's top y on screen, passed to the window as
            // targetViewBottom; the window itself is anchored 10 px below the search box.
            mBinding.etSearch.getLocationOnScreen(location)
            val topY = location[1]
            agreementRxLeve1Window = AgreementRxLeve1Window(
                context = mContext,
                targetViewBottom = topY,
                leve1TypeData,
                object : OnBasicInterface {
                    // The drop-down returns the chosen first-level index as an Int; as with a list
                    // tap, paging restarts at page 1.
                    override fun onSuccess(any: Any) {
                        LogCUtils.d("onSuccess")
                        val position = any as Int
                        leve1Position = position
                        mPageIndex = 1
                        selectLeve1()
                    }
                }
            ).apply { showAsDropDown(mBinding.etSearch, 0, 10) }
        }
    }

    override fun initData() {
        super.initData()
        mPageIndex = 1
        // requireArguments throws if the fragment was created without arguments, so instances
        // should come from newInstance.
        patientId = requireArguments().getString(ARG_PARAM1)
        pricingDoctorId = requireArguments().getLong(ARG_DOCTOR_ID, 0)
        // Starts the label load; the result arrives in the agreementLabelDataResult observer,
        // which then selects the first category.
        mViewModel.getAgreementLabel()
    }

    override fun addObserve() {
        super.addObserve()
        mViewModel.run {
            // The label list is replaced on each emission. Only a non-empty list resets both
            // positions to 0 and triggers the first records load; an empty list leaves the second
            // and third lists unchanged.
            agreementLabelDataResult.observe(this@AgreementRxFragment) {
                LogCUtils.d("data = $it")
                leve1TypeData.clear()
                leve1TypeData.addAll(it)
                if (CollectionUtils.isNotEmpty(leve1TypeData)) {
                    leve1Position = 0
                    leve2Position = 0
                    selectLeve1()
                }
            }
            // Page 1 replaces the records and later pages append. Each incoming record's copy
            // count starts at 1, and the adapter is re-set even when records is null.
            agreementRxDataResult.observe(this@AgreementRxFragment) {
                LogCUtils.d("data = $it")
                totalPages = it.totalPages
                it.records?.let { agreementRxRecord ->
                    LogCUtils.d("data = $agreementRxRecord");
                    if (mPageIndex == 1) leve3AgreementRxData.clear()
                    agreementRxRecord.forEach { record ->
                        record.agreementNumber = 1
                    }
                    leve3AgreementRxData.addAll(agreementRxRecord)
                }
                level3Adapter.setList(leve3AgreementRxData)
            }
        }
    }

    fun selectLeve1() {
        // get throws IndexOutOfBoundsException if leve1Position is outside leve1TypeData.
        val selectLeve1 = leve1TypeData.get(leve1Position)
        leve1TypeData.forEach {
            it.isSelect = false
        }
        selectLeve1.isSelect = true
        level1Adapter.setList(leve1TypeData)

        // Only when the chosen category has items is the second-level list replaced, and then its
        // first entry, if any, is the one marked selected.
        selectLeve1?.items?.let {
            leve2TypeData.clear()
            leve2TypeData.addAll(it)
            leve2TypeData.forEach { item -> item.isSelect = false }
            leve2TypeData.firstOrNull()?.isSelect = true
            level2Adapter.setList(leve2TypeData)
        }
        // The sub-category defaults to the first item, matching the entry marked selected above;
        // if the category has no items, the sub-category id is null.
        mCategoryId = leve1TypeData.get(leve1Position).categoryId
        mSubCategoryId = leve1TypeData.get(leve1Position).items?.firstOrNull()?.categoryId
        loadMoreData()
    }

    private fun selectLeve2() {
        leve2TypeData.forEach {
            it.isSelect = false
        }
        // leve2Position comes from the tapped row and indexes the list that selectLeve1 filled
        // from the same category's items.
        leve2TypeData.get(leve2Position).isSelect = true
        level2Adapter.notifyDataSetChanged()

        mCategoryId = leve1TypeData.get(leve1Position).categoryId
        // The id is read from the first-level category's own items, which hold the same entries as
        // leve2TypeData.
        mSubCategoryId = leve1TypeData.get(leve1Position).items?.get(leve2Position)?.categoryId
        loadMoreData()
    }

    private fun loadMoreData() {
        // Returning to page 1 clears the footer's no-more-data state, so load-more works again
        // after a new selection or refresh.
        if (mPageIndex == 1) mBinding.refreshLayout.setNoMoreData(false)
        val req = BasicRequest.AgreementRxListReq()
        req.categoryId = mCategoryId
        req.subCategoryId = mSubCategoryId
        req.pageIndex = mPageIndex
        // The page size sent is always 10.
        req.pageSize = 10
        mViewModel.getAgreementRxData(req)
    }


    companion object {
        /**
         * These are the bundle keys that newInstance writes and initData reads.
         */
        private const val ARG_PARAM1 = "patientId"
        private const val ARG_DOCTOR_ID = "pricingDoctorId"

        @JvmStatic
        fun newInstance(patientId: String) = newInstance(patientId, 0)

        @JvmStatic
        fun newInstance(patientId: String, pricingDoctorId: Long) =
            AgreementRxFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, patientId)
                    putLong(ARG_DOCTOR_ID, pricingDoctorId)
                }
            }
    }

    private fun addDrug(drugList: MutableList<Drugs>) {
        // Without a patient no request is made and nothing is shown.
        if (patientId.isNullOrEmpty()) {
            return
        }

        // For example, pricingDoctorId 42 sends "42", while 0 sends DoctorDao's userId.
        val doctorId = if (pricingDoctorId > 0) {
            pricingDoctorId.toString()
        } else {
            DoctorDao.getDoctorData().userId
        }

        val addDrugs = AddDrugs(drugList, doctorId, patientId.toString())
        // The response is handled by the observer below: success may close the screen, and failure
        // shows a toast.
        RetrofitManager.getInstance().apiDoctor()
            .addDrugs(addDrugs)
            .compose(NetworkScheduler.compose())
            .subscribe(object : BaseObjectObserver<AddDrugsNewData>() {
                override fun onSuccess(data: AddDrugsNewData) {
                    super.onSuccess(data)
                    // Only a response carrying a drug list is recorded. The host activity then
                    // finishes with result code 773 and an empty Intent.
                    if (data.drugInfoList != null) {
                        RecordHelper.getInstance().addDrugListToPre(patientId, data)
                        activity?.run {
                            setResult(773, Intent())
                            finish()
                        }
                    }
                }

                override fun onFail(code: Int, msg: String) {
                    super.onFail(code, msg)
                    // On failure the server message is shown and the screen stays open, so the
                    // user can retry.
                    ToastUtils.showShort(msg)
                }
            });
    }
}

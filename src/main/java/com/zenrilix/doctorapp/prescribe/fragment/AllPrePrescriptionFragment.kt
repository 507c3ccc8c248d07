/*
 * Shows a paged list of pre-prescription records and lets the doctor act on each one. The list
 * covers either the current patient or all patients. Construction builds the adapter and its click
 * handlers. initViews wires pull-to-refresh, load-more and the patient filter toggle. initData
 * starts the first load through loadPreList, and addObserve merges each returned page into
 * preRecord, which backs the adapter. pageIndex, totalPages, onlyCurrentPatient and preRecord are
 * shared by the listeners, the request builder and the observers. Any request that should restart
 * the list must first set pageIndex to 1.
 */
package com.zenrilix.doctorapp.prescribe.fragment

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.zenrilix.common.api.OnBasicInterface
import com.zenrilix.common.base.BaseFragment
import com.zenrilix.common.dw.PageEventConstants
import com.zenrilix.common.dw.PageEventManager
import com.zenrilix.common.extensions.onDebouncingClick
import com.zenrilix.common.log.LogCUtils
import com.zenrilix.common.network.Host
import com.zenrilix.common.network.entiry.BasicResponse.PreInfoRsq
import com.zenrilix.common.network.entiry.BasicResponse.PreRecordItem
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.databinding.FragmentAllPrePrescriptionBinding
import com.zenrilix.doctorapp.prescribe.activity.ModifyPrePrescriptionActivity
import com.zenrilix.doctorapp.prescribe.adapter.PrePrescriptionAdapter
import com.zenrilix.doctorapp.prescribe.dialog.PrePatientTipsDialog
import com.zenrilix.doctorapp.ui.chat.ChatNewActivity
import com.zenrilix.doctorapp.ui.chat.vm.PrePrescriptionVM
import com.zenrilix.doctorapp.ui.main.medicineprescription.OpenRxModeHelper
import com.zenrilix.doctorapp.ui.main.medicineprescription.drugdetail.PrePrescriptionDetailActivity
import com.zenrilix.doctorapp.ui.webview.WebViewActivity
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo

/**
 * 全部预处方
 */
class AllPrePrescriptionFragment : BaseFragment<PrePrescriptionVM, FragmentAllPrePrescriptionBinding>() {

    /**
     * Read once from the arguments set by newInstance. A missing key gives an empty string, which
     * is still sent as the patient filter while onlyCurrentPatient is true.
     */
    private val patientId by lazy { arguments?.getString("patientId") ?: "" }
    /**
     * 0 means no type filter in loadPreList. Any non-zero value other than 21, 1 or 5 matches no
     * branch there, so no request is sent.
     */
    private val busId by lazy { arguments?.getInt("busId") ?: 0 }
    /**
     * Assigned in the init block during construction, so it already exists when initViews attaches
     * it to the RecyclerView.
     */
    private lateinit var prePrescriptionAdapter: PrePrescriptionAdapter

    /**
     * Starts true, so the first load is filtered by patientId. tvSelect flips it.
     */
    private var onlyCurrentPatient: Boolean = true

    /**
     * Holds every loaded page in order. Positions from adapter clicks and from the edit result
     * index straight into it, so it must stay in step with the list submitted to the adapter.
     */
    private val preRecord = mutableListOf<PreRecordItem>()
    /**
     * Row waiting for a void result. -1 means none is pending, and the cancel observer then does
     * nothing.
     */
    private var mVoidPosition = -1
    /**
     * Set when the remind dialog is confirmed and read when the remind result arrives.
     */
    private var mRemindPatientId: String? = null

    /**
     * 1-based page number. The value 1 also tells the observer to drop the rows already shown.
     */
    private var pageIndex = 1
    private var pageSize = 10
    /**
     * Updated from every response. Load-more stops once pageIndex reaches it.
     */
    private var totalPages = 1


    companion object {

        /**
         * Stores the arguments in a Bundle so they survive fragment recreation. busId defaults to
         * 0, the unfiltered case.
         */
        fun newInstance(
            patientId: String,
            busId: Int = 0
        ) = AllPrePrescriptionFragment()
            .apply {
                arguments = Bundle().apply {
                    putString("patientId", patientId)
                    putInt("busId", busId)
                }
            }
    }


    private lateinit var launcher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate, before the fragment starts, as registerForActivityResult
        // requires.
        launcher =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { result ->
                val bundle = result.data
                // On Android 13 and later the typed getParcelableExtra is used. Older versions use
                // the untyped call with a safe cast, so an extra of another type yields null.
                val inItemEntity: PreInfoRsq? = if (bundle != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        bundle.getParcelableExtra("itemData", PreInfoRsq::class.java)
                    } else {
                        @Suppress("DEPRECATION") bundle.getParcelableExtra<Parcelable?>("itemData") as? PreInfoRsq
                    }
                } else {
                    null
                }
                // A missing position defaults to -1, which skips the update just as a null item
                // does.
                val position = bundle?.getIntExtra("position", -1) ?: -1
                // Replaces the contents of the row's drug list rather than the whole item, then
                // redraws only that row. For example, position 3 returned with two drugs leaves
                // preRecord[3] holding exactly those two.
                if (inItemEntity != null && position >= 0) {
                    Log.d(TAG, "onCreate: registerItemEditorLauncherParcelable")
                    inItemEntity.drugs.let { list ->
                        preRecord[position].drugs.clear()
                        preRecord[position].drugs.addAll(list)
                    }
                    prePrescriptionAdapter.notifyItemChanged(position)
                }
            }
    }

    override fun initViews() {
        super.initViews()

        mBinding.apply {
            (refreshLayout as RefreshLayout)
                .apply {
                    setRefreshHeader(ClassicsHeader(context))
                    setRefreshFooter(ClassicsFooter(context))
                    setEnableFooterTranslationContent(true)
                    setEnableOverScrollBounce(true)
                    // Refresh restarts at page 1 so the observer clears the list. finishRefresh
                    // ends the animation after 100 ms whether or not the response has arrived.
                    setOnRefreshListener {
                        //更新预处方列表时设置为第一次加载
                        pageIndex = 1
                        loadPreList()
                        it.finishRefresh(100)
                    }
                    setOnLoadMoreListener {
                        // Example: at pageIndex 2 of 3, page 3 is requested. At 3 of 3 the footer
                        // shows no more data and no request is made.
                        if (pageIndex < totalPages) {
                            pageIndex++
                            loadPreList()
                            it.finishLoadMore(200)
                        } else {
                            it.finishLoadMoreWithNoMoreData()
                        }
                    }
                }
            rvPrePrescription
                .apply {
                    adapter = prePrescriptionAdapter
                }
            // Flips the filter and reloads from page 1. It then recolors the button: the red style
            // while filtering by the current patient, the grey style otherwise.
            tvSelect.onDebouncingClick {
                PageEventManager
                    .getInstance()
                    .onEventMessage(PageEventConstants.PAGE_PRE_LIST, "仅看当前患者")
                onlyCurrentPatient = !onlyCurrentPatient
                //更新预处方列表时设置为第一次加载
                pageIndex = 1
                loadPreList()
                if (onlyCurrentPatient) {
                    tvSelect.setBackgroundResource(R.drawable.bg_fff0f0_r15)
                    tvSelect.setTextColor(Color.parseColor("#FC7373"))
                } else {
                    tvSelect.setBackgroundResource(R.drawable.bg_f4f5f7_r15)
                    tvSelect.setTextColor(Color.parseColor("#5F6163"))
                }
            }
        }
    }


    /**
     * The first load happens here, with onlyCurrentPatient still at its initial true.
     */
    override fun initData() {
        super.initData()
        loadPreList()
    }

    override fun onResume() {
        super.onResume()
        LogCUtils.d("onResume")
    }

    /**
     * Builds the request from busId, onlyCurrentPatient and the paging fields. With busId 21 the
     * type list is [21, 41]; with 1 or 5 it holds that single value. The patient id is passed only
     * while onlyCurrentPatient is true, and null otherwise. busId 0 calls the overloads without a
     * type list.
     */
    private fun loadPreList(){
        val openRxTypeList = mutableListOf<Int>()
        if (busId != 0) {
            when (busId) {
                21 -> {
                    openRxTypeList.add(21)
                    openRxTypeList.add(41)
                    if (onlyCurrentPatient) {
                        mViewModel.loadPreRecordList(
                            pageIndex,
                            pageSize,
                            patientId,
                            openRxTypeList
                        )
                    } else {
                        mViewModel.loadPreRecordList(pageIndex, pageSize, null, openRxTypeList)
                    }
                }

                1 -> {
                    openRxTypeList.add(1)
                    if (onlyCurrentPatient) {
                        mViewModel.loadPreRecordList(
                            pageIndex,
                            pageSize,
                            patientId,
                            openRxTypeList
                        )
                    } else {
                        mViewModel.loadPreRecordList(pageIndex, pageSize, null, openRxTypeList)
                    }
                }

                5 -> {
                    openRxTypeList.add(5)
                    if (onlyCurrentPatient) {
                        mViewModel.loadPreRecordList(
                            pageIndex,
                            pageSize,
                            patientId,
                            openRxTypeList
                        )
                    } else {
                        mViewModel.loadPreRecordList(pageIndex, pageSize, null, openRxTypeList)
                    }
                }
            }
        }else {
            if (onlyCurrentPatient) {
                mViewModel.loadPreRecordList(pageIndex, pageSize, patientId)
            } else {
                mViewModel.loadPreRecordList(pageIndex, pageSize)
            }
        }
    }


    /**
     * Runs during construction, before onCreate. The handlers only capture references, and
     * mViewModel, launcher and mContext are read when a click happens, after setup.
     */
    init {
        prePrescriptionAdapter = PrePrescriptionAdapter().apply {
            addOnItemChildClickListener(R.id.tvRight1) { mAdapter, view, position ->
                LogCUtils.d("tvRight1")
                // Lookups whose results are not used
                mAdapter.getItem(position)?.caseId?.let {
                    Host.getH5BaseUrl()
                    patientId
                    mAdapter.getItem(position)?.caseId
                    mAdapter.getItem(position)!!.patientName
                }
                val diagnosis =
                    mAdapter.getItem(position)?.diagnosis?.joinToString(",") {
                        it.diagnosisName.toString()
                    }

                val prescriptionNo =
                    mAdapter.getItem(position)?.prePrescriptionNo

                // The diagnosis names are joined with commas and, like the patient name, encoded
                // before being put into the query string. If the item has no diagnosis list, an
                // empty value is sent.
                val url =
                    "${Host.getH5BaseUrl()}patient/medicalRecordOfflineBuild?patientId=$patientId&type=preprescription&name=${Uri.encode(diagnosis.orEmpty())}&prePrescriptionNo=${prescriptionNo}&patientName=${
                        Uri.encode(mAdapter.getItem(position)!!.patientName.orEmpty())
                    }"
                // Opens the built URL in WebViewActivity through the "url" extra.
                val intent = Intent(requireContext(), WebViewActivity::class.java)
                intent.putExtra("url", url)
                mContext.startActivity(intent)
            }

            addOnItemChildClickListener(R.id.tvRight2) { mAdapter, view, position ->
                LogCUtils.d("tvRight2")
                // The dialog is created with mode 1 here and mode 0 for voiding. The remind
                // request is sent from onSuccess, so it goes out only after the dialog reports
                // success.
                PrePatientTipsDialog(mContext, 1, object : OnBasicInterface {
                    override fun onSuccess(any: Any) {
                        // The row's patient id is stored before the request so the
                        // remindPatientLiveData observer opens the chat with this record's
                        // patient.
                        mAdapter.getItem(position)?.prePrescriptionNo?.let { prePrescriptionNo ->
                            mRemindPatientId = mAdapter.getItem(position)?.patientId?.toString()
                            mViewModel.remindPatient(prePrescriptionNo.toString())
                        }
                    }

                }).show()
            }

            addOnItemChildClickListener(R.id.tvRight3) { mAdapter, view, position ->
                LogCUtils.d("tvRight3")
                // Records that OpenRxModeHelper reports as advice mode are neither edited nor
                // opened in detail; the click just returns.
                if (OpenRxModeHelper.isAdviceMode(mAdapter.getItem(position)?.openRxType)) {
                    return@addOnItemChildClickListener
                }
                // Passes the row position to the edit screen. The launcher callback reads it back
                // as "position" to patch that same row of preRecord.
                ModifyPrePrescriptionActivity.launch(
                    mContext,position,preRecord[position].prePrescriptionNo
                ).let { intent ->
                    launcher.launch(intent)
                }
            }

            addOnItemChildClickListener(R.id.tvRight4) { mAdapter, view, position ->
                LogCUtils.d("tvRight4")
                // Saved before the confirmation so the cancel observer knows which row to mark.
                mVoidPosition = position
                PrePatientTipsDialog(mContext, 0, object : OnBasicInterface {
                    override fun onSuccess(any: Any) {
                        mAdapter.getItem(position)?.prePrescriptionNo?.let { id ->
                            mViewModel.cancelPrePrescription(id.toString())
                        }
                    }

                }).show()
            }
            // This local patientId shadows the fragment's field, so the detail page shows the
            // tapped record's patient.
            addOnItemChildClickListener(R.id.tvPatientName) { mAdapter, view, position ->
                val patientId = mAdapter.getItem(position)?.patientId
                patientId?.let {
                    startActivity(
                        WebViewActivity.newIntent(
                            activity,
                            "${Host.getH5BaseUrl()}/patient/detail?patientId=${patientId}",
                            ""
                        )
                    )
                }
            }
            // A whole-row tap opens the detail screen with the record number and the fragment's
            // patientId, not the row's.
            setOnItemClickListener { adapter, view, position ->
                Log.d(TAG, "预处方 item 点击事件: ")
                if (OpenRxModeHelper.isAdviceMode(adapter.getItem(position)?.openRxType)) {
                    return@setOnItemClickListener
                }

                PrePrescriptionDetailActivity.startAct(
                    mContext,
                    adapter.getItem(position)?.prePrescriptionNo.toString(),
                    patientId
                )
            }
        }
    }

    override fun addObserve() {
        super.addObserve()
        // Null responses are ignored. Otherwise totalPages is updated, and records, when present,
        // replace the list on page 1 (scrolling to the top) or are appended on later pages. A new
        // list from toList is submitted each time, so the adapter receives a fresh instance.
        mViewModel.preRecordRspLiveData.observe(this) {
            if (it == null) return@observe
            totalPages = it.totalPages
            it.records?.let { it ->
                if (pageIndex == 1) {
                    preRecord.clear()
                    mBinding.rvPrePrescription.scrollToPosition(0)
                }
                preRecord.addAll(it)
                prePrescriptionAdapter.submitList(preRecord.toList())
            }
        }
        // On a remind result, opens a one-to-one chat. The fragment's patientId is used if no
        // reminded patient was stored.
        mViewModel.remindPatientLiveData.observe(this) {
            val chatInfo = ChatInfo()
            chatInfo.type = V2TIMConversation.V2TIM_C2C
            // The chat opens with the patient of the record that was reminded.
            chatInfo.id = mRemindPatientId ?: patientId
            mContext.startActivity(ChatNewActivity.newIntent(context, chatInfo))
        }
        // On a void result, sets that row's status to 7 locally without reloading, redraws the
        // row, and clears the pending position.
        mViewModel.cancelPrePrescriptionLiveData.observe(this) {
            if (mVoidPosition != -1) {
                preRecord[mVoidPosition].status = 7
                prePrescriptionAdapter.notifyItemChanged(mVoidPosition)
                mVoidPosition = -1
            }
        }
    }
}

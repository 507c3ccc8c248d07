/*
 * Hosts the Western-medicine prescribing screen. It pulls the patient, diagnoses, last
 * prescription and dictionaries from the view model, and keeps the drug rows in the LitePal
 * RecordsBean table keyed by patient id. It mirrors those rows into mRecordsBeanList and the
 * shared PrescriptionEditState that the four controllers built in initViews also use. Submitting
 * runs a chain of local and server checks through submit(fromStep), where each dialog's "continue"
 * re-enters at a later step. The drug list is then sent with drugCommit, and the result is routed
 * through diagnosis matching and dosage-limit dialogs before the finish screen opens.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.zenrilix.common.api.OnBasicInterface
import com.zenrilix.common.api.OnCloseInterface
import com.zenrilix.common.api.OnLineInterface
import com.zenrilix.common.api.OnTowInterface
import com.zenrilix.common.base.BaseActivity
import com.zenrilix.common.dialog.RemarkPopupWindows
import com.zenrilix.common.network.NetworkScheduler
import com.zenrilix.common.network.RetrofitManager
import com.zenrilix.common.network.entiry.BasicRequest
import com.zenrilix.common.network.entiry.BasicResponse
import com.zenrilix.common.network.entiry.prescription.CommitDrugData
import com.zenrilix.common.network.entiry.prescription.PatientBean
import com.zenrilix.common.network.entiry.prescription.PrescribingBus
import com.zenrilix.common.network.entiry.prescription.RecordsBean
import com.zenrilix.common.storage.DoctorDao
import com.zenrilix.common.utils.DrugUtils
import com.zenrilix.doctorapp.databinding.ActivityPrescriptionBinding
import com.zenrilix.doctorapp.prescribe.dialog.DrugsDosageDialog
import com.zenrilix.doctorapp.ui.dialog.PrescriptionDialog
import com.zenrilix.doctorapp.ui.dialog.ReimburseTypeDialog
import com.zenrilix.doctorapp.ui.main.medicineprescription.adapter.FlowLayoutPrescriptionAdapter
import com.zenrilix.doctorapp.ui.main.medicineprescription.adapter.WesternDrugsInPreEditAdapter
import com.zenrilix.doctorapp.ui.main.medicineprescription.controller.DiagnosisController
import com.zenrilix.doctorapp.ui.main.medicineprescription.controller.DrugListController
import com.zenrilix.doctorapp.ui.main.medicineprescription.controller.PrescriptionEditState
import com.zenrilix.doctorapp.ui.main.medicineprescription.controller.ReimburseController
import com.zenrilix.doctorapp.ui.main.medicineprescription.controller.RiskFlowController
import com.zenrilix.doctorapp.ui.main.medicineprescription.dialog.AuditTipsDialog
import com.zenrilix.doctorapp.ui.main.medicineprescription.dialog.DrugDosageLimitDialog
import com.zenrilix.doctorapp.ui.main.medicineprescription.dialog.DrugRiskTipsDialog
import com.zenrilix.doctorapp.ui.main.medicineprescription.dialog.InsuranceLimitTipsDialog
import com.zenrilix.doctorapp.ui.main.medicineprescription.dialog.MedicineRiskWaringDialog
import com.zenrilix.common.network.BaseObjectObserver
import com.zenrilix.doctorapp.ui.main.medicineprescription.dialog.OverAgeTipsDialog
import com.zenrilix.doctorapp.ui.main.medicineprescription.dialog.SexLimitTipsDialog
import com.zenrilix.common.extensions.filterFirstRiskDrug
import com.zenrilix.common.extensions.filterFirstSexLimitDrug
import com.zenrilix.common.extensions.filterOverAgeRiskDrug
import com.zenrilix.doctorapp.ui.main.medicineprescription.dialog.LongRxLimitDialog
import com.zenrilix.doctorapp.ui.main.medicineprescription.dialog.OverLimitDayDialog
import com.zenrilix.doctorapp.ui.main.medicineprescription.dialog.OverSumDayDialog
import com.zenrilix.doctorapp.ui.main.medicineprescription.dialog.SelfPayOver84DayDialog
import com.zenrilix.doctorapp.ui.main.medicineprescription.dialog.ServiceFeeSettingDialog
import com.zenrilix.doctorapp.ui.main.medicineprescription.dialog.SwitchPatientDialog
import com.zenrilix.doctorapp.ui.main.medicineprescription.drugs.PharmacyMainActivity
import com.zenrilix.doctorapp.ui.main.medicineprescription.historydruglist.HistoryDrugListMainActivity
import com.zenrilix.doctorapp.ui.main.medicineprescription.vm.PrescriptionEditVM
import org.litepal.LitePal

/**
 * 西药开方页：患者、报销类型、诊断、药品列表（存于本地 RecordsBean 表，按患者 id 区分）、诊费，
 * 提交前做天数与限购检查，再提交药品单校验诊断。
 */
class WesternMedicinePrescriptionActivity : BaseActivity<PrescriptionEditVM, ActivityPrescriptionBinding>() {

    companion object {
        /**
         * Extra key that newIntent writes and initData reads back, so both sides must keep using
         * this constant.
         */
        private const val EXTRA_BUS_DATA = "busData"

        @JvmStatic
        fun newIntent(context: Context, data: BasicRequest.WesternBusinessData): Intent {
            val intent = Intent(context, WesternMedicinePrescriptionActivity::class.java)
            intent.putExtra(EXTRA_BUS_DATA, data)
            return intent
        }

        /** 处方弹窗确认后：关掉弹窗再交给调用方决定何时结束。 */
        @JvmStatic
        fun `showPrescriptionDialog$dismissAndFinish`(
            activity: WesternMedicinePrescriptionActivity,
            onCanFinish: () -> Unit,
        ) {
            // Safe call: if the dialog was never created, nothing is dismissed, but onCanFinish
            // still runs.
            activity.prescriptionDialog?.dismiss()
            onCanFinish()
        }

        /** 单张处方限购（模板编辑页共用）：超限时提示第一个超限药品，返回是否超限。 */
        @JvmStatic
        fun showOverUpperLimit(context: Context, records: List<RecordsBean>): Boolean {
            // The result carries both a flag and the first offending drug. Both are needed: a true
            // flag with a null drug is treated as "not over limit" and shows nothing.
            val result = DrugUtils.checkRxUpperLimit_2(records)
            val drug = result.overLimitDrug
            if (!result.isOverLimit || drug == null) return false
            // The three lambdas adapt the drug's name, upper limit and SKU fields for the message
            // builder. If a null message comes back, it becomes an empty dialog text at the show
            // call below.
            val msg = DrugUtils.handleOverLimit(
                drug,
                { OverLimitNullableSpuNameMapper(drug)(it) },
                { OverLimitUpperLimitMapper(drug)(it) },
                { OverLimitNullableSkuMapper(drug)(it) },
            )
            // The dialog only informs; the true return value is what makes callers such as submit
            // stop.
            DrugDosageLimitDialog(context, msg.orEmpty(), DrugDosageLimitCallback()).show()
            return true
        }

        /** 长处方药品超 84 天或超剩余可开天数（模板编辑页共用）。 */
        @JvmStatic
        fun isOverSevenDays(records: List<RecordsBean>): Boolean = records.any { bean ->
            val days = DrugUtils.calculateDosageDays(
                bean,
                { OverSevenDaysAmountPerSku(bean)(it) ?: 0 },
                { OverSevenDaysNumber(bean)(it) ?: 0 },
                { OverSevenDaysUsageFrequency(bean)(it) },
                { OverSevenDaysUsageDosage(bean)(it) },
            )
            // Only long-prescription rows that are not flagged as appropriate dosage count. For
            // example, days 60 with 30 remaining days gives 30 - 60 < 0, so it is over; days 90 is
            // over regardless of the remainder. The helper's display value is used when non-null,
            // otherwise the row's own remainUsedDay.
            bean.isOpenLongRxDosage && !bean.isAppropriateDosage &&
                (days > 84 || (LongRxLimitHelper.getDisplayRemainUsedDay(bean) ?: bean.remainUsedDay) - days < 0)
        }

        /** 有药品用药天数超 90 天（模板编辑页共用）。 */
        @JvmStatic
        fun isOverSumDays(records: List<RecordsBean>): Boolean = records.any { bean ->
            DrugUtils.calculateDosageDays(
                bean,
                { OverSumDaysAmountPerSku(bean)(it) ?: 0 },
                { OverSumDaysNumber(bean)(it) ?: 0 },
                { OverSumDaysUsageFrequency(bean)(it) },
                { OverSumDaysUsageDosage(bean)(it) },
            ) > 90
        }

        /** 自费时有药品用药天数超 84 天（模板编辑页共用）。 */
        @JvmStatic
        fun isSelfPayOver84Days(reimburseBusId: Int, records: List<RecordsBean>): Boolean =
            reimburseBusId == 0 && records.any { bean ->
                DrugUtils.calculateDosageDays(
                    bean,
                    { Over84DaysAmountPerSku(bean)(it) ?: 0 },
                    { Over84DaysNumber(bean)(it) ?: 0 },
                    { Over84DaysUsageFrequency(bean)(it) },
                    { Over84DaysUsageDosage(bean)(it) },
                ) > 84
            }
    }

    /**
     * Single state object shared with every controller. The property accessors below read and
     * write it, so the activity and the controllers always see the same values.
     */
    val state = PrescriptionEditState()
    /**
     * Null until initData; a missing extra is replaced there by a default WesternBusinessData only
     * for reading fields, while this field stays null and loadData then skips the drug import.
     */
    private var busData: BasicRequest.WesternBusinessData? = null

    /**
     * Holds data.loginPatientId. It keys every LitePal query and delete on RecordsBean, and is
     * sent as patientId in intents and requests.
     */
    var loginUserId: String = ""
    /**
     * This same list instance is handed to the adapter. resetDrugData clears and refills it in
     * place rather than reassigning it.
     */
    var mRecordsBeanList: MutableList<RecordsBean> = mutableListOf()
    /**
     * Row index remembered when the remarks editor asks for suggestions; the simpleRecordLiveData
     * observer uses it to anchor the popup.
     */
    var mPosition: Int = 0
    var westernDrugsInPreEditAdapter: WesternDrugsInPreEditAdapter? = null
    var drugsDosageDialog: DrugsDosageDialog? = null
    /**
     * Last dosage text chosen in the dosage dialog, read by updateDrugInfo; it stays set between
     * dialogs until overwritten.
     */
    var content: String? = null
    /**
     * 0 means self-pay, 1 insurance, 2 the special-outpatient option, and any other value a
     * chronic-disease reimbursement, as switchReimburseBusId renders it.
     */
    var reimburseBusId: Int
        get() = state.reimburseBusId
        set(value) {
            state.reimburseBusId = value
        }
    var previous: String
        get() = state.previousChronicName
        set(value) {
            state.previousChronicName = value
        }
    var checkedChronicName: String
        get() = state.checkedChronicName
        set(value) {
            state.checkedChronicName = value
        }
    var isZf: Boolean
        get() = state.isZf
        set(value) {
            state.isZf = value
        }
    var prescriptionDialog: PrescriptionDialog? = null
    /**
     * Latest AI recommendation list; an empty list hides the recommendation section in
     * renderAiRecommendDrugItems.
     */
    private var aiRecommendItems: List<BasicResponse.AiRecommendDrugItemResp> = emptyList()

    /**
     * Built in initViews, so onResume checks isInitialized before touching the drug list
     * controller.
     */
    private lateinit var diagnosisController: DiagnosisController
    private lateinit var drugListController: DrugListController
    private lateinit var reimburseController: ReimburseController
    private lateinit var riskFlowController: RiskFlowController

    override fun initData() {
        super.initData()
        // Reads the extra written by newIntent.
        busData = intent.getParcelableExtra(EXTRA_BUS_DATA)
        val data = busData ?: BasicRequest.WesternBusinessData()
        loginUserId = data.loginPatientId
        state.loginUserId = data.loginPatientId
        // business is used as an ordinal index into PrescribingBus, so a value outside the enum's
        // range throws here.
        state.prescribingType = PrescribingBus.values()[data.business]
        state.inquiryNo = data.inquiryNo.orEmpty()
        state.prescriptionNo = data.prescriptionNo.orEmpty()
        state.prePrescriptionNo = data.prePrescriptionNo
        state.enquiryInfo = data.enquiryInfo
        state.enquiryId = data.enquiryInfo?.patientId
    }

    override fun initViews() {
        super.initViews()
        diagnosisController = DiagnosisController(this, mBinding, mViewModel)
        // One callbacks object serves both the drug list controller and the risk flow controller.
        // A drug-list change redraws the list, and a position request scrolls the RecyclerView.
        val callbacks = object : DrugListController.Callbacks {
            override fun onDrugListChanged() = showDrugsList()
            override fun onNeedScrollToDrugPosition(position: Int) {
                mBinding.rvDrugs.scrollToPosition(position)
            }
        }
        drugListController = DrugListController(this, mBinding, mViewModel, state, callbacks)
        // Order matters: the reimburse controller needs the diagnosis and drug list controllers,
        // and the risk flow controller needs all three, so they are created in this sequence.
        reimburseController = ReimburseController(this, mBinding, state, diagnosisController, drugListController)
        riskFlowController = RiskFlowController(
            this, mBinding, mViewModel, state, drugListController,
            reimburseController, diagnosisController, callbacks,
        )

        mBinding.titleBar.leftView.setOnClickListener { finish() }
        mBinding.rvDrugs.layoutManager = LinearLayoutManager(this)
        // Patient and prescribing type are passed as they are now; the patient is usually still
        // null here, and the observer later pushes it with setPatientInfo.
        val adapter = WesternDrugsInPreEditAdapter(
            mRecordsBeanList, this, loginUserId, state.prescribingType, state.patientBean,
        )
        westernDrugsInPreEditAdapter = adapter
        mBinding.rvDrugs.adapter = adapter
        adapter.setReimburseBusId(reimburseBusId)
        // Deletes the row from the table, then reloads the whole list from LitePal instead of
        // removing by index, so the list and state.records stay equal to the stored rows.
        adapter.setOnDeleteClickListener { recordsBean, _ ->
            recordsBean.delete()
            resetDrugData(true)
            showDrugsList()
        }
        // Quantity and consumption changes are persisted right away, so a later resetDrugData (for
        // example in onResume) reloads the edited values.
        adapter.setOnDrugsAddListener { recordsBean, _ -> saveAndRefresh(recordsBean) }
        adapter.setOnDrugsReduceListener { recordsBean, _ -> saveAndRefresh(recordsBean) }
        adapter.setOnConsumptionAddListener { recordsBean, _ -> saveAndRefresh(recordsBean) }
        adapter.setOnConsumptionReduceListener { recordsBean, _ -> saveAndRefresh(recordsBean) }
        adapter.setOnDosageClickListener { position -> showDrugsDosageDialog(1, position) }
        adapter.setOnUsageClickListener { position -> showDrugsDosageDialog(2, position) }
        // Stores the row first because the suggestions arrive asynchronously on
        // simpleRecordLiveData and must know which row's remark field to drop below.
        adapter.setOnEditConsumptionListener { specCode, position ->
            mPosition = position
            mViewModel.getSimpleRecord(specCode)
        }
        adapter.setOnViewClickListener(WesternMedicinePrescriptionActivityOverUpperLimitCallback(this))

        // The pharmacy screen always opens in NORMAL business for this patient; its additions are
        // picked up when onResume rereads the table.
        mBinding.llAddDrugs.setOnClickListener {
            val intent = Intent(this, PharmacyMainActivity::class.java)
            intent.putExtra("patientId", loginUserId)
            intent.putExtra("business", PrescribingBus.NORMAL.ordinal)
            startActivity(intent)
        }
        // Launched through libraryLauncher, so the result code tells which kind of library item
        // was chosen.
        mBinding.ivMyPrescriptionLibrary.setOnClickListener {
            libraryLauncher.launch(
                Intent(this, HistoryDrugListMainActivity::class.java)
                    .putExtra("patientId", loginUserId)
                    .putExtra("enquiryId", state.enquiryId),
            )
        }
        // The four reimbursement entries open the same dialog with the same current state and
        // differ only in the callback class that handles the choice.
        mBinding.clReimbursementType.setOnClickListener {
            ReimburseTypeDialog(
                this, state.dialogType, reimburseBusId, state.insuranceType, state.enableUseSelf,
                state.chronicDiseasesList, ReimburseBusCallbackOne(this),
            ).show()
        }
        mBinding.tvChronicSelect.setOnClickListener {
            ReimburseTypeDialog(
                this, state.dialogType, reimburseBusId, state.insuranceType, state.enableUseSelf,
                state.chronicDiseasesList, ReimburseDiseaseCallbackThree(this),
            ).show()
        }
        mBinding.tvReimbursementTip.setOnClickListener {
            ReimburseTypeDialog(
                this, state.dialogType, reimburseBusId, state.insuranceType, state.enableUseSelf,
                state.chronicDiseasesList, ReimburseBusCallbackTwo(this),
            ).show()
        }
        mBinding.tvDiseaseType.setOnClickListener {
            ReimburseTypeDialog(
                this, state.dialogType, reimburseBusId, state.insuranceType, state.enableUseSelf,
                state.chronicDiseasesList, ReimburseDiseaseCallbackFour(this),
            ).show()
        }
        mBinding.tvFeeTitle.setOnClickListener {
            // A negative diagnosisFee means "not set yet" and is shown to the dialog as 0.
            ServiceFeeSettingDialog(
                this, 0, if (state.diagnosisFee < 0) 0 else state.diagnosisFee,
                DiagnosisFeeSettingCallback(this),
            ).show()
        }
        mBinding.clFeeSetting.setOnClickListener {
            ServiceFeeSettingDialog(
                this, 0, if (state.diagnosisFee < 0) 0 else state.diagnosisFee,
                DiagnosisFeeSettingCallback(this),
            ).show()
        }
        mBinding.tvSwitchPatient.setOnClickListener { showSwitchPatientDialog() }
        mBinding.tvEdit.setOnClickListener { state.patientBean?.let { EditPatientInfoActivity.startAct(this, it) } }
        mBinding.tvRefreshPoint.setOnClickListener { mViewModel.refreshPoint(loginUserId, true) }
        // Removes every stored drug row of this patient, then rebuilds the empty list and hides
        // the RecyclerView.
        mBinding.tvClear.setOnClickListener {
            LitePal.deleteAll(RecordsBean::class.java, "patientId = ?", loginUserId)
            resetDrugData(true)
            showDrugsList()
        }
        mBinding.tvSubmit.setOnClickListener { submit() }
    }

    override fun addObserve() {
        super.addObserve()
        // Fires both for the server result and when onActivityResult or the switch-patient dialog
        // posts a patient directly, so those paths reuse this UI refresh.
        mViewModel.patientInfoLiveData.observe(this) { patient ->
            state.patientBean = patient
            state.insuranceFlag = patient.insuranceFlag
            state.insuranceFixPointFlag = patient.insuranceFixPointFlag
            state.enableUseSelf = patient.insuranceFlag
            // 报销方式弹窗：1 自费/医保，2 加门特，3 加慢病，4 全部。
            state.dialogType = when {
                patient.chronicDiseasesFlag && patient.insuranceFixPointFlag -> 4
                patient.chronicDiseasesFlag -> 3
                patient.insuranceFixPointFlag -> 2
                else -> 1
            }
            westernDrugsInPreEditAdapter?.setPatientInfo(patient)
            mBinding.tvPatientName.text = patient.realName
            mBinding.tvPatientAge.text = "${patient.age}岁"
            mBinding.tvPatientSex.text = if (patient.gender == 1) "男" else "女"
        }
        mViewModel.prescriptionLiveData.observe(this) { detail ->
            if (detail.drugs != null && mRecordsBeanList.isEmpty()) {
                RecordHelper.getInstance().saveDrugList(loginUserId, detail)
            }
            if (!detail.clinicalDiagnosis.isNullOrEmpty()) {
                // Diagnoses are stored joined by "|". For example, "A|B||" becomes [A, B] because
                // empty pieces are dropped.
                mViewModel.setAllDia(detail.clinicalDiagnosis.split("|").filter { it.isNotEmpty() })
            }
            // The server fee is applied only while the local fee is still unset (negative), so a
            // fee already set here is kept.
            if (detail.diagnosisFee >= 0 && state.diagnosisFee < 0) {
                updateDiagnosisFeeForCurrentScene(detail.diagnosisFee)
            }
            resetDrugData(true)
            showDrugsList()
            // 助理整理的预处方：读入后按医保限制用药规则检查其药品
            if (state.prescribingType == PrescribingBus.CONSULTATION_PRESCRIBING && mRecordsBeanList.isNotEmpty()) {
                // Audits the drugs now in the local table, which may include the prescription just
                // saved above.
                mViewModel.auditPrePrescription(loginUserId, mRecordsBeanList)
            }
        }
        // Second half of the consultation flow started in loadData: once the enquiry is accepted,
        // the pre-prescription is loaded.
        mViewModel.acceptPrePrescriptionResult.observe(this) { loadLastPrescription() }
        mViewModel.auditRsp.observe(this) { rsp ->
            if (!rsp.drugRestrictionsCaptionItemList.isNullOrEmpty()) {
                AuditTipsDialog(this, rsp, object : OnBasicInterface {
                    override fun onSuccess(any: Any) {}
                }).show()
            }
        }
        mViewModel.listDisResult.observe(this) { list ->
            state.listDis.clear()
            state.listDis.addAll(list)
            // state.listDis is rebuilt first so clinicalDiagnosis is derived from the new list
            // before the flow layout is redrawn.
            state.buildClinicalDiagnosisFromList()
            showDiagnosisFlow(this, mBinding.flowDiagnosis, mBinding.noDiagnosis, mViewModel, list, reimburseBusId)
        }
        mViewModel.simpleRecordLiveData.observe(this) { list ->
            val adapter = westernDrugsInPreEditAdapter ?: return@observe
            // Skips stale answers: no suggestions, or a remembered row that no longer exists after
            // the list was reloaded.
            if (list.isNullOrEmpty() || mPosition !in mRecordsBeanList.indices) return@observe
            RemarkPopupWindows(this, list.toMutableList(), DescriptionEditCallback(this))
                .showAsDropDown(adapter.getEtRemarks(this, mPosition))
        }
        mViewModel.drugCommitLiveData.observe(this) { dataDTO -> onDrugCommitted(dataDTO) }
        mViewModel.drugCommit6005LiveData.observe(this, ShowToastObserver)
        mViewModel.chronicDiseaseLiveData.observe(this, ChronicDiseasesObserver)
        val onPointRefreshed = object : kotlin.jvm.functions.Function1<Any?, Unit> {
            override fun invoke(refreshed: Any?) {
                // Anything other than a Boolean true, including null, counts as not refreshed, and
                // then patient info is not reloaded.
                state.isRefreshPoint = refreshed == true
                if (state.isRefreshPoint) mViewModel.getPatientInfo(loginUserId)
            }
        }
        mViewModel.refreshPointLiveData.observe(this, WesternMedicinePrescriptionObserverAdapter(onPointRefreshed))
    }

    override fun loadData() {
        // These requests are asynchronous; their results land in the observers registered in
        // addObserve.
        super.loadData()
        mViewModel.getChronicDisease()
        mViewModel.getUsageFrequency()
        mViewModel.getUsageTimeMethod()
        mViewModel.getFrequencyDosage()
        mViewModel.getPatientInfo(loginUserId)
        mViewModel.getPatientDiagnosis(loginUserId)
        // 从购药等入口带来的药品：按规格编码和数量向服务端换成完整药品信息，再追加到本地药品表。
        busData?.drugList?.takeIf { it.isNotEmpty() }?.let { drugs ->
            RetrofitManager.getInstance().apiDoctor()
                .addDrugs(
                    BasicRequest.AddDrugs(
                        drugs.map { BasicRequest.Drugs(it.number.toString(), it.specCode) },
                        DoctorDao.getDoctorData().userId,
                        loginUserId,
                    ),
                )
                .compose(NetworkScheduler.compose())
                .subscribe(AddDrugsObserver(true, this, false, null, null))
        }
        val enquiry = state.enquiryInfo
        // 助理整理的购药需求（会诊后的预处方）：先采纳该问诊，再读入预处方
        if (state.prescribingType == PrescribingBus.CONSULTATION_PRESCRIBING && enquiry != null) {
            mViewModel.acceptPrePrescription(enquiry)
        } else {
            loadLastPrescription()
        }
        // Shows whatever is in the local table right away; the asynchronous results above refresh
        // the list again when they arrive.
        resetDrugData(true)
        showDrugsList()
    }

    private fun loadLastPrescription() {
        // Empty inquiry and prescription numbers are sent as null rather than "".
        mViewModel.getLastPrescriptionDetail(
            state.inquiryNo.ifEmpty { null },
            state.prescriptionNo.ifEmpty { null },
            loginUserId,
            state.prePrescriptionNo,
        )
    }

    override fun onResume() {
        super.onResume()
        // 从药房页加回来后重新读取本地药品表，药品带上所选的报销类型。
        if (::drugListController.isInitialized) {
            resetDrugData(true)
            updateIsUseInsurance()
            showDrugsList()
        }
    }

    /**
     * 处方库选用后（药品已存入本地药品表）：模板(771)与历史处方(772)带回诊断，历史处方还带回诊费；
     * 协定方(773)只加药品。
     */
    private val libraryLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data = result.data
        // Any other result code, including a plain back press, skips the diagnosis and fee
        // handling but still reloads the drug table below.
        if (result.resultCode == 771 || result.resultCode == 772) {
            data?.getStringExtra("clinicalDiagnosis")?.takeIf { it.isNotEmpty() }?.let { diagnosis ->
                mViewModel.setAllDia(diagnosis.split("|").filter { it.isNotEmpty() })
            }
            // -1 is the default for a missing fee extra, and only values of 0 or more replace the
            // current fee.
            val fee = data?.getIntExtra("diagnosisFee", -1) ?: -1
            if (fee >= 0) updateDiagnosisFeeForCurrentScene(fee)
        }
        resetDrugData(true)
        showDrugsList()
    }

    /** 编辑患者信息（EditPatientInfoActivity，请求码 0x45、结果码 0x306）后以改过的姓名、年龄、性别开方。 */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request or result codes fall through with only the superclass handling.
        if (requestCode == 0x45 && resultCode == 0x306) {
            (data?.getSerializableExtra("patientBean") as? PatientBean.DataBean)?.let {
                // Setting the LiveData value reruns the patient observer, which updates state,
                // adapter and the name, age and sex labels.
                mViewModel.patientInfoLiveData.value = it
            }
        }
    }

    private fun saveAndRefresh(recordsBean: RecordsBean) {
        // LitePal save inserts a new row or updates an existing one, so the stored table matches
        // the edited row before the list is redrawn.
        recordsBean.save()
        showDrugsList()
    }

    /** 重新从本地药品表读取当前患者的药品。 */
    fun resetDrugData(refreshAiRecommendation: Boolean) {
        // The list is refilled in place, and state.records is then made an identical copy of the
        // list's contents, so both reflect the stored rows.
        mRecordsBeanList.clear()
        mRecordsBeanList.addAll(
            LitePal.where("patientId = ?", loginUserId).find(RecordsBean::class.java),
        )
        state.records.clear()
        state.records.addAll(mRecordsBeanList)
        // true re-applies the last AI recommendation list, which only recomputes the section's
        // visibility.
        if (refreshAiRecommendation) {
            renderAiRecommendDrugItems(aiRecommendItems)
        }
    }

    /** 用药建议（禁开）模式下只保留禁开药品。 */
    fun applyForbiddenDrugModeIfNeeded(enabled: Boolean) {
        // The list is reloaded only when forbidden mode is on and the helper reports that it
        // removed rows.
        if (enabled && OpenRxModeHelper.removeNonForbiddenDrugs(loginUserId)) {
            resetDrugData(false)
        }
    }

    fun showDrugsList() {
        // The reimbursement id is pushed before the full redraw so each row renders against the
        // current type.
        westernDrugsInPreEditAdapter?.setReimburseBusId(reimburseBusId)
        westernDrugsInPreEditAdapter?.notifyDataSetChanged()
        mBinding.rvDrugs.visibility = if (mRecordsBeanList.isEmpty()) View.GONE else View.VISIBLE
        mBinding.tvUnitNumber.text = mRecordsBeanList.size.toString()
    }

    fun currentAiRecommendItems(): List<BasicResponse.AiRecommendDrugItemResp> = aiRecommendItems

    fun renderAiRecommendDrugItems(items: List<BasicResponse.AiRecommendDrugItemResp>) {
        aiRecommendItems = items
        mBinding.llAiMedicationRecommendation.visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
    }

    fun updateDiagnosisFeeForCurrentScene(fee: Int) {
        state.diagnosisFee = fee
        // For example, 0 is shown as 免费 and 30 as "30 元".
        mBinding.tvDiagnosisFee.text = if (fee == 0) "免费" else "$fee 元"
    }

    fun updateIsUseInsurance() {
        // Rewrites each stored row's insurance use for the current reimbursement id; callers then
        // reload or redraw.
        RecordHelper.getInstance().updateListForIsUseInsurance(loginUserId, reimburseBusId, mRecordsBeanList)
    }

    fun switchReimburseBusId() {
        mBinding.tvReimbursementType.text = when (reimburseBusId) {
            0 -> "自费"
            1 -> state.insuranceType
            2 -> "门特"
            else -> checkedChronicName.ifEmpty { "慢病" }
        }
        mBinding.tvDiseaseType.text = checkedChronicName
        showDrugsList()
    }

    fun showSwitchPatientDialog() {
        // Does nothing until patient info has loaded.
        val patient = state.patientBean ?: return
        SwitchPatientDialog(this, patient, object : OnTowInterface {
            override fun onClose(any: Any) {}
            override fun onSuccess(any: Any, any2: Any) {
                // The dialog returns the chosen patient and whether it is the logged-in user;
                // posting the patient reruns the patient observer.
                val bean = any as PatientBean.DataBean
                state.patientBean = bean
                state.isLoginUser = any2 as Boolean
                mViewModel.patientInfoLiveData.value = bean
            }
        }).show()
    }

    /** 选择用药频次(1)或用药时间(2)，自定义项再开自定义弹窗。 */
    private fun showDrugsDosageDialog(bus: Int, position: Int) {
        // bus 1 (frequency) and bus 2 (usage time) get different custom-entry listeners.
        val custom = if (bus == 1) DrugsDosageOneListener(this, bus, position) else DrugsDosageTwoListener(this, bus, position)
        // The first lambda stores the picked text in content, and the last writes it to the row
        // through updateDrugInfo, which reads content.
        drugsDosageDialog = showDosageFlow(this, bus, custom, { content = it }) { updateDrugInfo(bus, position) }
    }

    fun updateDrugInfo(bus: Int, position: Int) =
        saveDosage(this, westernDrugsInPreEditAdapter, mRecordsBeanList.getOrNull(position), bus, position, content.orEmpty())

    /** 单张处方限购检查，超限时提示第一个超限药品。 */
    fun overUpperLimit(): Boolean = showOverUpperLimit(this, mRecordsBeanList)

    private fun isOverSevenDays(): Boolean = isOverSevenDays(mRecordsBeanList)

    private fun isOverSumDays(): Boolean = isOverSumDays(mRecordsBeanList)

    /**
     * True only when self-paying (id 0) and some row runs over 84 days.
     */
    private fun isSelfPayOver84Days(): Boolean = isSelfPayOver84Days(reimburseBusId, mRecordsBeanList)

    /**
     * 提交前检查，依次：医保报销的诊断在既往诊断内、年龄/性别不符（调整或切换就诊人）、超龄确认、长处方限制规则、长处方天数、总天数、自费超 84 天、单张限购；
     * 天数弹窗里选“继续开方”时从下一项接着检查，全部通过后提交药品单。
     */
    private fun submit(fromStep: Int = -2) {
        // The three cheap local checks rerun on every re-entry, including submit(-1) from the
        // network callback.
        if (mRecordsBeanList.isEmpty()) {
            ToastUtils.showShort("请先添加药品")
            return
        }
        if (PrescriptionComplianceHelper.isDrugTypeLimitExceeded(mRecordsBeanList.size)) {
            PrescriptionComplianceHelper.showDrugTypeLimitDialog(this)
            return
        }
        if (!state.hasDiagnosis()) {
            ToastUtils.showShort("请先添加诊断")
            return
        }
        // 医保报销：诊断须在患者既往诊断内，否则先请患者上传线下病历（去联系患者即回到会话）
        val nonDiagnosis = diagnosisController.getNewAddedDiagnosis()
        // Only checked when reimbursement is not self-pay; confirming the dialog closes this
        // screen.
        if (reimburseBusId != 0 && nonDiagnosis.isNotEmpty()) {
            InsuranceLimitTipsDialog(this, nonDiagnosis, object : OnBasicInterface {
                override fun onSuccess(any: Any) = finish()
            }).show()
            return
        }
        val patient = state.patientBean
        // Switching patients is offered in the risk dialogs only when the switch button is
        // visible.
        val canSwitch = mBinding.tvSwitchPatient.visibility == View.VISIBLE
        val switch = RiskCheckCallback(canSwitch, this)
        // Step -2 (the default) only: age and sex risks show a dialog and stop, and the
        // RiskCheckCallback decides what happens next.
        if (fromStep < -1 && patient != null) {
            if (RecordsBean().filterFirstRiskDrug(mRecordsBeanList, patient).isNotEmpty()) {
                DrugRiskTipsDialog(this, mRecordsBeanList, patient, switch).show()
                return
            }
            if (RecordsBean().filterFirstSexLimitDrug(mRecordsBeanList, patient).isNotEmpty()) {
                SexLimitTipsDialog(this, mRecordsBeanList, patient, switch).show()
                return
            }
        }
        if (fromStep < -1) {
            // 用药风险提醒：功效相近的药品超过一张处方可开的种数时提示调整，否则接着检查
            RetrofitManager.getInstance().apiDoctor().checkMedicationRiskReminder(BasicRequest.MedicineRiskWaringReq(
                mRecordsBeanList.map { BasicRequest.RequireItem(it.number, it.specCode) }, patientId = loginUserId,
            )).compose(NetworkScheduler.compose()).subscribe(object : BaseObjectObserver<BasicResponse.MedicineRiskWaringResp>() {
                override fun onSuccess(data: BasicResponse.MedicineRiskWaringResp) {
                    if (data.warnMsg.isEmpty()) submit(-1) else MedicineRiskWaringDialog(this@WesternMedicinePrescriptionActivity, canSwitch, data, switch).show()
                }
            })
            return
        }
        // Step -1: on confirming the over-age dialog, submission restarts at 0.
        if (fromStep < 0 && patient != null) {
            if (RecordsBean().filterOverAgeRiskDrug(mRecordsBeanList, patient).isNotEmpty()) {
                OverAgeTipsDialog(this, mRecordsBeanList, patient, continueFrom(0)).show()
                return
            }
        }
        // Built only for steps up to 0; a null model means no long-prescription rule applies and
        // the day checks follow.
        val longRxModel = if (fromStep <= 0) LongRxLimitHelper.buildDialogModel(mRecordsBeanList) else null
        if (longRxModel != null) {
            // 继续开方即改为自费支付，再接着检查。
            LongRxLimitDialog(this, longRxModel, {
                if (reimburseBusId != 0) {
                    reimburseBusId = 0
                    updateIsUseInsurance()
                    switchReimburseBusId()
                }
                // Restarts at 1, so the over-age and long-prescription rules are not asked again
                // after the switch to self-pay.
                submit(1)
            }, {}).show()
            return
        }
        // Each day check runs only if not already passed, and its "continue" resumes at the next
        // step: 1 goes to 2, 2 goes to 3.
        if (fromStep <= 1 && isOverSevenDays()) {
            OverLimitDayDialog(this, mRecordsBeanList, continueFrom(2)).show()
            return
        }
        if (fromStep <= 2 && isOverSumDays()) {
            OverSumDayDialog(this, mRecordsBeanList, continueFrom(3)).show()
            return
        }
        if (fromStep <= 3 && isSelfPayOver84Days()) {
            // Its callback is empty, so this dialog ends the submission with no way to continue
            // from here.
            SelfPayOver84DayDialog(this) {}.show()
            return
        }
        // Runs for every step; when a row is over the limit, showOverUpperLimit has already shown
        // the dialog.
        if (overUpperLimit()) return
        val drugs = mRecordsBeanList.map {
            BasicRequest.AddDrug(
                it.number, it.specCode, it.isAppropriateDosage, it.usageFrequency.orEmpty(),
                it.usageDosage?.toDoubleOrNull(),
            )
        }
        // A non-numeric patient id is sent as null; the result arrives on drugCommitLiveData and
        // goes to onDrugCommitted.
        mViewModel.drugCommit(BasicRequest.DrugCommit(drugs, null, loginUserId.toLongOrNull()))
    }

    /** 天数弹窗：“继续开方”从下一项检查接着提交，“调整”留在本页。 */
    private fun continueFrom(step: Int) = object : OnCloseInterface {
        // Closing the dialog keeps the user on this page and does not resubmit.
        override fun onClose(any: Any) {}
        override fun onSuccess(any: Any) = submit(step)
    }

    /** 药品单校验通过：若有药品缺少匹配诊断，先在处方弹窗里补诊断。 */
    private fun onDrugCommitted(dataDTO: CommitDrugData.DataDTO) {
        val infoList = dataDTO.drugInfoList.orEmpty()
        val listDis = state.filteredDiagnosis()
        // A drug is unmatched when none of its server-suggested diagnoses is among the current
        // diagnoses. For example, a drug listing [A, B] against current [C] forces the dialog.
        val unmatched = infoList.any { info -> info.diagnosisNameList.orEmpty().none { it in listDis } }
        if (!unmatched) {
            finishAfterCommitChecks(dataDTO)
            return
        }
        prescriptionDialog = PrescriptionDialog(this, mViewModel, infoList, PrescriptionDialogLineListener(), object : OnTowInterface {
            // Even on close, the diagnoses picked in the dialog replace the current list.
            override fun onClose(any: Any) = mViewModel.setAllDia(any as List<String>)
            override fun onSuccess(any: Any, any2: Any) {
                // any2 is true only when every drug got a diagnosis; only then is the list saved
                // and the finish path run through the success callback.
                if (any2 == true) {
                    mViewModel.setAllDia(any as List<String>)
                    PrescriptionSuccessCallback(this@WesternMedicinePrescriptionActivity, FinishAfterCommitAction(this@WesternMedicinePrescriptionActivity, dataDTO))
                        .onSuccess(any)
                } else {
                    ToastUtils.showShort("请为每个药品选择诊断")
                }
            }
        })
        prescriptionDialog?.show()
    }

    /** 提交后检查：用量超限先提示，再进入完成页。 */
    fun finishAfterCommitChecks(dataDTO: CommitDrugData.DataDTO) {
        // Dosage-limit tips are joined one per line, and confirming the dialog continues to the
        // finish screen.
        val limitDrugs = dataDTO.dosageLimitDrugList.orEmpty()
        if (limitDrugs.isNotEmpty()) {
            DrugDosageLimitDialog(this, limitDrugs.joinToString("\n") { it.limitTip.orEmpty() }, object : OnBasicInterface {
                override fun onSuccess(any: Any) = openFinish()
            }).show()
            return
        }
        openFinish()
    }

    private fun openFinish() {
        val intent = Intent(this, WesternMedicinePrescriptionFinishActivity::class.java)
        intent.putExtra("patientId", loginUserId)
        // Patient fields fall back to null or 0 when no patient is loaded; the label texts are
        // passed exactly as displayed.
        intent.putExtra("enquiryId", state.patientBean?.enquiryId)
        intent.putExtra("clinicalDiagnosis", state.clinicalDiagnosis)
        intent.putExtra("diagnosisFee", state.diagnosisFee)
        intent.putExtra("patientName", mBinding.tvPatientName.text.toString())
        intent.putExtra("patientAge", mBinding.tvPatientAge.text.toString())
        intent.putExtra("patientSex", mBinding.tvPatientSex.text.toString())
        intent.putExtra("age", state.patientBean?.age ?: 0)
        intent.putExtra("gender", state.patientBean?.gender ?: 0)
        startActivity(intent)
        // This screen closes after the finish screen starts, so back navigation does not return
        // here.
        finish()
    }
}

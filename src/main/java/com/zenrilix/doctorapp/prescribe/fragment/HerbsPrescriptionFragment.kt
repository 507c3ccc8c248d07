/*
 * Edits one herbal prescription, or a prescription template when opened in EDIT_PRESCRIBING mode.
 * initData fills the graph-scoped view model once from the navigation arguments and starts the
 * loads. initViews wires every field so edits write straight into herbsPreInfo, and addObserve
 * redraws sections as the view model's answers arrive. Reimbursement is derived in initReimburse
 * from the patient's and doctor's insurance flags and applied through updateInsuranceViews. The
 * diagnosis fee is remembered separately for the insurance and self-pay scenes. Next runs
 * checkSystemMaintenance, then possibly the pay-limit dialog, then the stock check, whose answer
 * leads to the over-days dialog, the shortage dialog or the preview.
 */
package com.zenrilix.doctorapp.prescribe.fragment

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.zenrilix.common.api.OnBasicInterface
import com.zenrilix.common.api.OnTowInterface
import com.zenrilix.common.base.BaseFragment
import com.zenrilix.common.network.BaseListObserver
import com.zenrilix.common.network.NetworkScheduler
import com.zenrilix.common.network.RetrofitManager
import com.zenrilix.common.network.entiry.BasicResponse
import com.zenrilix.common.network.entiry.prescription.ChronicDisease
import com.zenrilix.common.network.entiry.prescription.PrescribingBus
import com.zenrilix.common.network.entiry.prescription.herbs.HerbsItem
import com.zenrilix.common.network.entiry.prescription.herbs.HerbsPrescription
import com.zenrilix.common.storage.DoctorDao
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.databinding.FragmentPrescriptionChineseBinding
import com.zenrilix.doctorapp.prescribe.adapter.HerbsInEditPrescriptionAdapter
import com.zenrilix.doctorapp.prescribe.dialog.CheckHerbsDialog
import com.zenrilix.doctorapp.prescribe.dialog.ClearHerbsTipDialog
import com.zenrilix.doctorapp.prescribe.vm.HerbsPrescriptionViewModel
import com.zenrilix.doctorapp.ui.dialog.HerbsOverNDaysDialog
import com.zenrilix.doctorapp.ui.dialog.HerbsPaymentLimitsDialog
import com.zenrilix.doctorapp.ui.dialog.LookHerbsStatisticsDialog
import com.zenrilix.doctorapp.ui.dialog.ReimburseType2Dialog
import com.zenrilix.doctorapp.ui.main.medicineprescription.dialog.SwitchPatient2Dialog
import com.zenrilix.doctorapp.ui.main.sl.servicesetting.DefaultFeeDialog
import com.zenrilix.doctorapp.ui.main.sl.servicesetting.InputDefaultNumDialog

/**
 * 开中药处方（nav_prescription_chinese 的起始页）
 *
 * Holds the patient, reimbursement, diagnosis, pharmacy, herbs, usage and fee sections of one
 * herbal prescription. The state lives in the [HerbsPrescriptionViewModel] scoped to the
 * prescription_chinese graph, so the herb editor, supplier list and preview share it.
 */
class HerbsPrescriptionFragment :
    BaseFragment<HerbsPrescriptionViewModel, FragmentPrescriptionChineseBinding>() {

    /** 导航图范围的 ViewModel（与图中其他页面共用） */
    private val backStackEntry: Lazy<NavBackStackEntry> =
        lazy(NavGraphBackStackEntryProvider(this, R.id.prescription_chinese))
    /**
     * The store and creation extras both come from the lazily found back-stack entry of the
     * prescription_chinese graph. The instance therefore lives as long as that graph, not this
     * fragment or its view, and this is why initData must fill it only once.
     */
    val viewModel: HerbsPrescriptionViewModel by createViewModelLazy(
        HerbsPrescriptionViewModel::class,
        NavGraphViewModelStoreProvider(backStackEntry),
        NavGraphCreationExtrasProvider(null, backStackEntry)
    ) { defaultViewModelProviderFactory }

    /** 当前处方信息（ViewModel 中的同一对象） */
    val herbsPreInfo: HerbsPrescription.HerbsPrescriptionInfo
        get() = viewModel.herbsPreInfo

    /**
     * Read once when the fragment is constructed and replaced whenever updateDoctorInfoLiveData
     * answers, so insurance decisions use the latest doctor flags.
     */
    private var doctorData = DoctorDao.getDoctorData()
    /**
     * Stays NORMAL until initData or initViews reads busData.business; that value is used as an
     * ordinal into PrescribingBus, so a value outside the enum's range throws.
     */
    private var prescribingBus = PrescribingBus.NORMAL

    /**
     * Starts as an empty PatientInfo; the observer treats an empty enquiryId as meaning no fetched
     * patient has arrived yet.
     */
    var patientBean = BasicResponse.PatientInfo()
    /** 问诊人所属登录帐号 ID */
    val loginUserId: String
        get() = viewModel.businessLiveData.value?.loginUserId ?: ""
    /**
     * When true, every newly fetched patient info rewrites the business data, not only the first
     * one.
     */
    var isLoginUser = false

    /** 报销弹窗类型：1 个账，2 普通门诊，3 门特，4 门特 + 普通门诊 */
    var dialogType = 0
    /** 患者医保类别：0 无医保，1 有医保 */
    var insuranceType = 0
    /**
     * True means insurance is not used. It is forced true when the patient or doctor is not
     * eligible, and then the expected reduction is zeroed and the pay-limit and over-days checks
     * are skipped.
     */
    var mNotUseInsurance = false
    var isReimburseChange = false
    /**
     * An empty name means no chronic disease is chosen. It is cleared when the patient changes,
     * and initReimburse rebuilds the chosen disease from it plus chronicDiseCode.
     */
    var checkedChronicName = ""
    /**
     * Emptied and refilled on each answer to loadChronicDiseases; a reimbursement dialog opened
     * before that answer gets an empty list.
     */
    private val chronicDiseases = mutableListOf<BasicResponse.ChronicDisease>()
    /** 当前患者的报销方式已设置过（重建页面时保留所选报销方式与病种） */
    private var isReimburseInitialised = false

    /** 刷新患者信息前的诊断费场景；患者信息回来后据此同步诊断费 */
    var pendingDiagnosisFeeSceneBeforePatientRefresh: Boolean? = null
    /** 医保场景与自费场景各自记住的诊断费 */
    private var insuranceSceneDiagnosisFee: Double? = null
    /**
     * Each remembered fee stays null until a fee is set or left in that scene; null makes
     * syncDiagnosisFeeWithCurrentContext keep the current fee.
     */
    private var selfPaySceneDiagnosisFee: Double? = null

    /**
     * Rebuilt only when the herb list object changes; otherwise showHerbs just notifies the
     * existing adapter.
     */
    private var herbsAdapter: HerbsInEditPrescriptionAdapter? = null
    /**
     * True only while showHerbsPrescription writes the three dose fields, so their watchers do not
     * write the same values back and recompute midway.
     */
    private var isShowingPrescription = false
    /** The answers below are sticky LiveData: they are acted on only after this page asked. */
    private var isSavingTemplate = false
    /**
     * Set by the refresh click; refresh answers that arrive while it is false, such as a value
     * redelivered to a new view, are ignored.
     */
    private var isRefreshingPoint = false
    /** 本次下一步已提示过超天数用量（继续开方后的库存结果直接进入预览） */
    private var isOverDaysTipShown = false

    override fun initData() {
        super.initData()
        // The graph-scoped view model outlives this view: it is filled only the first time.
        if (viewModel.businessLiveData.value != null) return
        // busData comes from the navigation arguments, and its business value is used as an
        // ordinal into PrescribingBus.
        val busData = HerbsPrescriptionFragmentArgs.fromBundle(requireArguments()).busData
        prescribingBus = PrescribingBus.values()[busData.business]
        viewModel.businessLiveData.value = busData
        herbsPreInfo.businessData = busData
        herbsPreInfo.agreementRxNo = busData.agreementRxNo
        // The prescription counts as an agreement prescription exactly when an agreement number
        // was passed.
        herbsPreInfo.isAgreementRx = busData.agreementRxNo != null
        if (busData.herbsItem.isNotEmpty()) {
            // Herbs from the arguments are appended to the shared list; because this part runs
            // only once per view model, they are never added twice.
            herbsPreInfo.selectHerbs.herbsItem.addAll(busData.herbsItem)
        }
        viewModel.herbsPrescriptionLiveData.value = herbsPreInfo   // the prescription a supplier switch starts from
        // These loads run independently, and their answers arrive through the LiveData observed in
        // addObserve, in any order.
        viewModel.getChineseMedicineInfo()
        viewModel.getSupplierListIncContent()
        viewModel.updateDoctorInfo()
        // A patientId of 0 means no patient was passed, so no patient info is requested and the
        // patient observer does not fire from here.
        if (busData.patientId != 0L) {
            viewModel.getPatientInfo(busData.patientId.toString())
        }
        when {
            // A template being edited with a number loads that template. Otherwise any
            // prescription or agreement number loads the last herbal prescription, for example a
            // NORMAL visit with a prescriptionNo. With neither number, the page starts empty.
            prescribingBus == PrescribingBus.EDIT_PRESCRIBING && busData.prescriptionNo != null ->
                viewModel.loadUsedPrescription(busData.prescriptionNo!!)
            busData.prescriptionNo != null || busData.agreementRxNo != null ->
                viewModel.getLastHerbsPre(
                    busData.inquiryNo,
                    busData.prescriptionNo,
                    busData.patientId,
                    null,
                    busData.agreementRxNo
                )
        }
        loadChronicDiseases()
    }

    override fun initViews() {
        super.initViews()
        // Read again here because initData returns early on a re-created view, which would
        // otherwise leave the field at NORMAL.
        viewModel.businessLiveData.value?.let { prescribingBus = PrescribingBus.values()[it.business] }
        // EDIT_PRESCRIBING is template mode: the name section is shown, the patient and scheme
        // sections are hidden, and the bottom button saves instead of moving on.
        val isTemplate = prescribingBus == PrescribingBus.EDIT_PRESCRIBING
        mBinding.titleBar.leftView.setOnClickListener { requireActivity().finish() }
        mBinding.clPreNameModule.visibility = if (isTemplate) View.VISIBLE else View.GONE
        mBinding.llPatientModule.visibility = if (isTemplate) View.GONE else View.VISIBLE
        mBinding.llSchemeSetting.visibility = if (isTemplate) View.GONE else View.VISIBLE
        mBinding.includeBottomStats.tvComplete.text = if (isTemplate) "保存" else "下一步"

        // The RecyclerView is new with each view, so the old adapter is dropped and showHerbs
        // attaches a fresh one.
        herbsAdapter = null
        mBinding.rvHerbs.layoutManager = LinearLayoutManager(mContext)

        mBinding.etPreName.addTextChangedListener(AfterTextChanged {
            herbsPreInfo.prescriptionName = it
            // The counter shows the typed length against 20; for example, five characters read
            // "5/20".
            mBinding.tvHosNameLength.text = "${it.length}/20"
        })
        mBinding.etDiagnosis.addTextChangedListener(AfterTextChanged { herbsPreInfo.clinicalDiagnosis = it })
        mBinding.etDialectical.addTextChangedListener(AfterTextChanged { herbsPreInfo.dialectic = it })
        // Empty or non-numeric text counts as 0, which blanks the days row; only this field also
        // redraws the total.
        mBinding.etNum1.addTextChangedListener(AfterTextChanged {
            if (isShowingPrescription) return@AfterTextChanged
            herbsPreInfo.dosesCount = it.toIntOrNull() ?: 0
            calculateDays(herbsPreInfo.dosesCount, herbsPreInfo.dosesPerDay)
            showPrescriptionDetails()
        })
        // Changing the doses per day recomputes the days but leaves the total price alone.
        mBinding.etNum2.addTextChangedListener(AfterTextChanged {
            if (isShowingPrescription) return@AfterTextChanged
            herbsPreInfo.dosesPerDay = it.toIntOrNull() ?: 0
            calculateDays(herbsPreInfo.dosesCount, herbsPreInfo.dosesPerDay)
        })
        mBinding.etNum3.addTextChangedListener(AfterTextChanged {
            if (isShowingPrescription) return@AfterTextChanged
            herbsPreInfo.timesPerDose = it.toIntOrNull() ?: 0
        })
        // Any checked id other than rbUsage2, including none, stores usage type 1.
        mBinding.rgUsage.setOnCheckedChangeListener { _, checkedId ->
            herbsPreInfo.usageType = if (checkedId == R.id.rbUsage2) 2 else 1
        }
        mBinding.rbJX1.setOnClickListener { selectWayDosageType(1) }
        mBinding.rbJX2.setOnClickListener { selectWayDosageType(2) }
        mBinding.rbJX3.setOnClickListener { selectWayDosageType(3) }
        mBinding.rbJX4.setOnClickListener { selectWayDosageType(4) }
        // rbVisible stores 0, and any other state stores 1.
        mBinding.rgIsVisible.setOnCheckedChangeListener { _, checkedId ->
            herbsPreInfo.hideDetail = if (checkedId == R.id.rbVisible) 0 else 1
        }

        // The editor receives the same selectHerbs object that this page shows.
        mBinding.tvAddHerbs.setOnClickListener {
            findNavController().navigate(
                HerbsPrescriptionFragmentDirections.actionPrescriptionChineseFragmentToEditHerbsFragment(herbsPreInfo.selectHerbs)
            )
        }
        mBinding.tvClear.setOnClickListener {
            ClearHerbsTipDialog(mContext, object : OnBasicInterface {
                override fun onSuccess(any: Any) {
                    // The list is cleared in place, so the adapter holding the same list only
                    // needs a notify in showHerbs.
                    herbsPreInfo.selectHerbs.herbsItem.clear()
                    showHerbs()
                    showPrescriptionDetails()
                }
            }).show()
        }
        mBinding.tvMyPrescription.setOnClickListener {
            findNavController().navigate(
                HerbsPrescriptionFragmentDirections.actionPrescriptionChineseFragmentToMyPrescriptionListFragment()
            )
        }
        // The current herbs are published before navigating, so the supplier page can see what
        // would switch.
        mBinding.tvSwitchSupplier.setOnClickListener {
            viewModel.selectHerbsLiveData.value = herbsPreInfo.selectHerbs
            findNavController().navigate(
                HerbsPrescriptionFragmentDirections.actionPrescriptionChineseFragmentToSupplierListFragment(herbsPreInfo.selectHerbs)
            )
        }
        mBinding.etDoctorOrder.setOnClickListener {
            findNavController().navigate(
                HerbsPrescriptionFragmentDirections.actionPrescriptionChineseFragmentToDoctorOrderFragment()
            )
        }
        mBinding.tvSwitchPatient.setOnClickListener {
            SwitchPatient2Dialog(mContext, patientBean, InitListerOnTowCallback(this)).show()
        }
        // The flag marks the next refresh answer as one this page asked for.
        mBinding.tvRefreshPoint.setOnClickListener {
            isRefreshingPoint = true
            viewModel.refreshPoint(herbsPreInfo.businessData.patientId.toString(), true)
        }
        // The dialog gets the current dialog type, business id and insurance choice;
        // ChronicSelectCallback applies whatever is confirmed.
        mBinding.clReimbursementType.setOnClickListener {
            ReimburseType2Dialog(
                mContext, chronicDiseases, dialogType, herbsPreInfo.reimburseBusId,
                mNotUseInsurance, ChronicSelectCallback(this)
            ).show()
        }
        mBinding.clDiagnosisFee.setOnClickListener {
            DefaultFeeDialog(mContext, DefaultFeeDialog.DiagnosisFeeTitle, object : OnBasicInterface {
                override fun onSuccess(any: Any) {
                    // The "自定义" option opens a number input; any other option is passed on as the
                    // chosen fee.
                    if (any.toString() == "自定义") {
                        InputDefaultNumDialog(
                            mContext, InputDefaultNumDialog.DiagnosisFeeTitle,
                            DiagnosisFeeSettingConfirmCallback(this@HerbsPrescriptionFragment)
                        ).show()
                    } else {
                        DiagnosisFeeSettingNumberCallback(this@HerbsPrescriptionFragment).onSuccess(any)
                    }
                }
            }).show()
        }
        mBinding.clServiceFee.setOnClickListener {
            DefaultFeeDialog(mContext, DefaultFeeDialog.ServerFeeTitle, ServiceFeeSelectCallback(this)).show()
        }
        mBinding.includeBottomStats.tvShowDetail.setOnClickListener {
            LookHerbsStatisticsDialog(
                mContext, "下一步", viewModel, mNotUseInsurance, InitListerSystemMaintenanceCallback(this)
            ).show()
        }
        // In template mode the flag lets the completeness answer trigger a save; otherwise the
        // Next checks run.
        mBinding.includeBottomStats.tvComplete.setOnClickListener {
            if (isTemplate) {
                isSavingTemplate = true
                viewModel.checkTemplateIsComplete()
            } else {
                checkSystemMaintenance()
            }
        }
        // Draws once right away from herbsPreInfo; if herbsPrescriptionLiveData already holds a
        // value, its observer draws the page again when observing starts.
        showHerbsPrescription()
    }

    override fun addObserve() {
        super.addObserve()
        // Toasts of the graph-scoped view model (the base class observes only its own one).
        viewModel.defUI.toastEvent.observe(viewLifecycleOwner, ObserverFunctionAdapter {
            AddObserveLambda(it.toString())
        })
        // Any new prescription value redraws the whole page from herbsPreInfo.
        viewModel.herbsPrescriptionLiveData.observe(viewLifecycleOwner) { showHerbsPrescription() }
        viewModel.doctorRemindLiveData.observe(viewLifecycleOwner) {
            herbsPreInfo.doctorRemindInfo = it
            showDoctorRemind()
        }
        // A standard answer redraws only the diagnosis and dialectic fields.
        viewModel.standardLiveData.observe(viewLifecycleOwner) { initDiagnosis() }
        viewModel.patientInfoLiveData.observe(viewLifecycleOwner) {
            // A new view gets the same value again; only a fetched one changes the patient: the first
            // one fetched, or the login user's again.
            val isNewPatientInfo = it !== patientBean
            val isFirstPatientInfo = patientBean.enquiryId.isEmpty()
            patientBean = it
            // The first fetched patient, whose enquiryId was still empty, rewrites the business
            // data. A later refresh for a patient who is not the login user only redraws the
            // views. A redelivered identical object rewrites nothing.
            if ((isLoginUser || isFirstPatientInfo) && isNewPatientInfo) initBusLiveData(it)
            updatePatientInfo(it)
            initReimburse()
            initDiagnosis()
            calculateDays(herbsPreInfo.dosesCount, herbsPreInfo.dosesPerDay)
            // This is set before a patient refresh. For example, if the page was in the insurance
            // scene and the refreshed patient has no insurance, the insurance fee is stored and
            // any remembered self-pay fee is applied.
            pendingDiagnosisFeeSceneBeforePatientRefresh?.let { before ->
                pendingDiagnosisFeeSceneBeforePatientRefresh = null
                syncDiagnosisFeeMemoryWhenSceneChanged(before, isDiagnosisFeeInsuranceScene())
                syncDiagnosisFeeWithCurrentContext()
            }
        }
        viewModel.supplierListIncContentLiveData.observe(viewLifecycleOwner) { list ->
            if (viewModel.selectSupplierLiveData.value == null && list.isNotEmpty()) {
                // A supplier is picked only when none is selected yet: the first one matching the
                // prescription's dosage and supplier types, or else the first in the list. An
                // empty list leaves no supplier selected.
                viewModel.selectSupplierLiveData.value = list.firstOrNull {
                    it.dosageType == herbsPreInfo.dosageType &&
                            it.chineseMedicineSupplierType == herbsPreInfo.supplierType
                } ?: list[0]
            }
        }
        // Every selection overwrites the prescription's supplier fields, then redraws the pharmacy
        // row.
        viewModel.selectSupplierLiveData.observe(viewLifecycleOwner) {
            takeSupplier(it)
            showSupplier()
        }
        viewModel.refreshPointLiveData.observe(viewLifecycleOwner) {
            if (!isRefreshingPoint) return@observe
            isRefreshingPoint = false
            // On success the patient is fetched again, so the reimbursement defaults are
            // recomputed for the new point; a false answer shows nothing.
            if (it) {
                ToastUtils.showShort("刷新成功")
                // the 报销 choices follow the fixed point, starting again from its default reimbursement
                isReimburseInitialised = false
                viewModel.getPatientInfo(herbsPreInfo.businessData.patientId.toString())
            }
        }
        viewModel.updateDoctorInfoLiveData.observe(viewLifecycleOwner) {
            doctorData = it
            // Doctor info and patient info can arrive in either order; both paths call
            // initReimburse, so whichever arrives last decides.
            if (viewModel.patientInfoLiveData.value != null) initReimburse()
        }
        viewModel.checkHerbsStockLiveData.observe(viewLifecycleOwner) { onHerbsStockChecked(it) }
        viewModel.checkPreLiveData.observe(viewLifecycleOwner) {
            // The save runs only in answer to this page's own completeness check; the toast lists
            // what must be filled in.
            if (!isSavingTemplate) return@observe
            isSavingTemplate = false
            if (it) {
                viewModel.addOrUpdatePrescriptionTem(herbsPreInfo)
            } else {
                ToastUtils.showShort("请填写处方名称、诊断、辨证并添加药材")
            }
        }
        // A false save answer keeps the page open without a message from here.
        viewModel.addOrUpdatePrescriptionLiveData.observe(viewLifecycleOwner) {
            if (it) {
                ToastUtils.showShort("保存成功")
                requireActivity().finish()
            }
        }
    }

    /** 显示整张处方 */
    private fun showHerbsPrescription() {
        // The remind options (medication time, taboos) live on doctorRemindLiveData.
        viewModel.doctorRemindLiveData.value?.let { herbsPreInfo.doctorRemindInfo = it }
        // A used standard prescription comes as a new one: it is written for this page's patient, at the
        // supplier shown when it names none, and no diagnosis fee chosen yet (-1) is free, as the fee row and
        // the preview show it
        viewModel.businessLiveData.value?.let { herbsPreInfo.businessData = it }
        if (herbsPreInfo.supplierName.isNullOrEmpty()) viewModel.selectSupplierLiveData.value?.let { takeSupplier(it) }
        if (herbsPreInfo.diagnosisFee < 0) herbsPreInfo.diagnosisFee = 0.0
        // Without this flag, setText on the dose fields would fire their watchers, which would
        // write the same value back and redraw days and total between fields.
        isShowingPrescription = true
        mBinding.etPreName.setText(herbsPreInfo.prescriptionName)
        mBinding.etNum1.setText(herbsPreInfo.dosesCount.toString())
        mBinding.etNum2.setText(herbsPreInfo.dosesPerDay.toString())
        mBinding.etNum3.setText(herbsPreInfo.timesPerDose.toString())
        isShowingPrescription = false
        mBinding.rgUsage.check(if (herbsPreInfo.usageType == 2) R.id.rbUsage2 else R.id.rbUsage1)
        mBinding.rgIsVisible.check(if (herbsPreInfo.hideDetail == 0) R.id.rbVisible else R.id.rbInvisible)
        // Re-applies the stored decoction way, so the four buttons match it after a redraw.
        selectWayDosageType(herbsPreInfo.wayDosageType)
        initDiagnosis()
        showHerbs()
        showSupplier()
        showDoctorRemind()
        showDiagnosisFee()
        // The service fee is shown in whole yuan, so 12.5 reads "12元"; 0 or less reads "免费".
        mBinding.tvServiceFee.text =
            if (herbsPreInfo.serviceFee > 0) "${herbsPreInfo.serviceFee.toInt()}元" else "免费"
        calculateDays(herbsPreInfo.dosesCount, herbsPreInfo.dosesPerDay)
        showPrescriptionDetails()
    }

    /**
     * Overwrites the prescription's five supplier fields with the chosen supplier's values.
     */
    private fun takeSupplier(it: BasicResponse.SupplierAssociationDosageRsn) {
        herbsPreInfo.dosageType = it.dosageType
        herbsPreInfo.dosageName = it.dosageName
        herbsPreInfo.supplierType = it.chineseMedicineSupplierType
        herbsPreInfo.supplierName = it.supplierName
        herbsPreInfo.supplierContent = it.content
    }

    private fun showHerbs() {
        val herbs = herbsPreInfo.selectHerbs.herbsItem
        // The adapter works on the herb list itself; a replaced prescription brings a new list.
        if (herbsAdapter?.data !== herbs) {
            herbsAdapter = HerbsInEditPrescriptionAdapter(herbs, viewModel, prescribingBus)
            mBinding.rvHerbs.adapter = herbsAdapter
        } else {
            herbsAdapter?.notifyDataSetChanged()
        }
        mBinding.tvStatistics.text = "共${herbs.size}味药"
        // With three herbs, the statistics read "共3味药", the empty tip is hidden and the add button
        // reads "编辑药材".
        mBinding.tvHerbsTips.visibility = if (herbs.isEmpty()) View.VISIBLE else View.GONE
        mBinding.tvClear.visibility = if (herbs.isEmpty()) View.GONE else View.VISIBLE
        mBinding.tvAddHerbs.text = if (herbs.isEmpty()) "添加药材" else "编辑药材"
    }

    private fun showSupplier() {
        mBinding.tvPharmacyTitle.text = viewModel.getPharmacyName()
        mBinding.tvSupplierContent.text = herbsPreInfo.supplierContent
        // 饮片才有煎法
        mBinding.clJX.visibility = if (viewModel.isShowDeType()) View.VISIBLE else View.GONE
        // The agreement decoction row needs both conditions: a decoction is shown and the
        // prescription is an agreement prescription.
        mBinding.clAgreementRxJX.visibility =
            if (viewModel.isShowDeType() && herbsPreInfo.isAgreementRx) View.VISIBLE else View.GONE
    }

    private fun showDoctorRemind() {
        val remind = viewModel.getDoctorRemind()
        mBinding.etDoctorOrder.text = remind
    }

    private fun showDiagnosisFee() {
        // The fee is truncated for display, so 15.8 shows "15元", and 0 or less shows "免费".
        val fee = herbsPreInfo.diagnosisFee
        mBinding.tvDiagnosisFee.text = if (fee <= 0.0) "免费" else "${fee.toInt()}元"
    }

    /** 1 自煎，2 代煎，3 代煎膏剂，4 代煎丸剂 */
    private fun selectWayDosageType(type: Int) {
        // The four buttons are set by hand, so exactly one is checked for types 1 to 4, and none
        // for any other value.
        herbsPreInfo.wayDosageType = type
        mBinding.rbJX1.isChecked = type == 1
        mBinding.rbJX2.isChecked = type == 2
        mBinding.rbJX3.isChecked = type == 3
        mBinding.rbJX4.isChecked = type == 4
    }

    /** 底部合计 */
    fun showPrescriptionDetails() {
        // Only the total line is updated; the price itself comes from the view model for the
        // current prescription.
        mBinding.includeBottomStats.tvTotalPrice.text = "¥" + viewModel.getTotalPrice(herbsPreInfo)
    }

    /** 计算用药天数，并提示超出医保可开天数 */
    fun calculateDays(dosesCount: Int, dosesPerDay: Int) {
        // If either count is 0 or negative, the days and both tips are hidden, and the view model
        // is not asked.
        if (dosesCount <= 0 || dosesPerDay <= 0) {
            mBinding.tvDays.text = ""
            mBinding.tvDaysTips.visibility = View.GONE
            mBinding.tvDaysTips2.visibility = View.GONE
            return
        }
        val days = viewModel.getDays(dosesCount, dosesPerDay)
        mBinding.tvDays.text = "${days}天"
        // The day limits apply only when insurance is used and the view model reports an over-long
        // or large amount.
        val overDays = !mNotUseInsurance && viewModel.isOverOrBigDays()
        // The 30-day tip needs more than 30 days; exactly 30 passes.
        mBinding.tvDaysTips.visibility = if (overDays && days > 30) View.VISIBLE else View.GONE
        mBinding.tvDaysTips.text = "医保处方用量不能超过30天"
        // A negative remainUsedDay never shows the second tip. With 10 days remaining and 14
        // prescribed, "当前还能开10天" is shown.
        val overRemain = overDays && herbsPreInfo.remainUsedDay >= 0 && days > herbsPreInfo.remainUsedDay
        mBinding.tvDaysTips2.visibility = if (overRemain) View.VISIBLE else View.GONE
        mBinding.tvDaysTips2.text = "当前还能开${herbsPreInfo.remainUsedDay}天"
    }

    /** 把选中的问诊人写入业务数据 */
    fun initBusLiveData(patient: BasicResponse.PatientInfo) {
        // The existing business data is changed in place and then set again so its observers are
        // notified; a new object is used only when none exists.
        val busData = viewModel.businessLiveData.value ?: HerbsPrescription.BusinessData()
        // A non-numeric enquiryId keeps the previous patientId.
        patient.enquiryId.toLongOrNull()?.let { busData.patientId = it }
        busData.loginUserId = patient.loginUserId
        busData.patientName = patient.realName
        busData.patientNickName = patient.nickName
        busData.patientAge = patient.age
        busData.patientSex = patient.gender
        // A null authentication keeps the previous value instead of clearing it.
        busData.authentication = patient.authentication ?: busData.authentication
        // A new patient starts again from the default reimbursement.
        isReimburseInitialised = false
        checkedChronicName = ""
        viewModel.businessLiveData.value = busData
        herbsPreInfo.businessData = busData
    }

    /** 显示患者信息 */
    fun updatePatientInfo(patient: BasicResponse.PatientInfo) {
        // When the patient gives no authentication, the business data's value decides between the
        // real-name and nickname rows.
        val realName = patient.authentication ?: herbsPreInfo.businessData.authentication
        mBinding.llPatientInfo.visibility = if (realName) View.VISIBLE else View.GONE
        mBinding.llPatientInfoNotRealName.visibility = if (realName) View.GONE else View.VISIBLE
        mBinding.tvPatientName.text = patient.realName
        mBinding.tvPatientAge.text = "${patient.age}岁"
        mBinding.tvPatientSex.text = if (patient.gender == 1) "男" else "女"
        mBinding.tvPatientNameNotRealName.text = patient.nickName
        mBinding.tvInsurance1.visibility = if (patient.insuranceFlag) View.VISIBLE else View.GONE
        mBinding.tvInsurance2.visibility = if (patient.chronicDiseasesFlag) View.VISIBLE else View.GONE
        mBinding.tvRefreshPoint.visibility = if (patient.insuranceFlag) View.VISIBLE else View.GONE
        // Switching is offered only with more than one inquiry patient; a null list counts as
        // none.
        mBinding.tvSwitchPatient.visibility =
            if ((patient.inquiryPatientItemList?.size ?: 0) > 1) View.VISIBLE else View.GONE
    }

    /** 按患者与医生的医保资格设置报销方式 */
    fun initReimburse() {
        insuranceType = if (patientBean.insuranceFlag) 1 else 0
        // Without both eligibilities the row is hidden and the choice is written as "不使用医保" with
        // business id 0 and no disease; isReimburseInitialised is left as it was.
        if (!patientBean.insuranceFlag || !doctorData.insuChineseDrugDoctor) {
            dialogType = 0
            mNotUseInsurance = true
            mBinding.clReimbursementType.visibility = View.GONE
            updateInsuranceViews(insuranceType, "不使用医保", "", "", "", 0)
            return
        }
        mBinding.clReimbursementType.visibility = View.VISIBLE
        // An insured patient starts with insurance in use.
        if (!isReimburseInitialised) mNotUseInsurance = false
        // For example, a patient with a fixed point and the chronic flag, seen by a doctor whose
        // insuFixPoint is 1, gets type 4; without a fixed point the type is always 1.
        dialogType = when {
            !patientBean.insuranceFixPointFlag -> 1
            !patientBean.chronicDiseasesFlag -> 2
            doctorData.insuFixPoint == 1 -> 4
            else -> 3
        }
        // Types 2 and 4 default to business id 2, type 1 to 1, and type 3 to 0.
        val defaultBusId = when (dialogType) {
            1 -> 1
            3 -> 0
            else -> 2
        }
        val chronic = if (checkedChronicName.isEmpty()) null
        else BasicResponse.ChronicDisease(herbsPreInfo.chronicDiseCode ?: "", checkedChronicName)
        // After the first time, the prescription's own business id is kept, so a recreated view or
        // new doctor info does not reset the choice; a new patient or a refreshed point clears the
        // flag.
        val busId = if (isReimburseInitialised) herbsPreInfo.reimburseBusId else defaultBusId
        isReimburseInitialised = true
        // The result is applied through the same callback the dialog uses, so both paths write the
        // views and prescription alike.
        ChronicSelectCallback(this).confirm(chronic, mNotUseInsurance, busId)
    }

    /** 显示诊断与辨证 */
    fun initDiagnosis() {
        setTextKeepingCursor(mBinding.etDiagnosis, herbsPreInfo.clinicalDiagnosis)
        setTextKeepingCursor(mBinding.etDialectical, herbsPreInfo.dialectic)
    }

    private fun setTextKeepingCursor(editText: EditText, text: String) {
        // The text is set only when it differs, so an unchanged field does not fire its watcher or
        // lose its cursor; after setting, the cursor goes to the end.
        if (editText.text.toString() != text) {
            editText.setText(text)
            editText.setSelection(text.length)
        }
    }

    /**
     * 报销相关控件的显隐（0 显示，8 隐藏），依次为：慢病选择、报销方式栏、报销方式、报销提示、
     * 病种标题、病种类别、病种内容
     */
    fun setInsuranceVisibility(
        chronicSelect: Int, reimbursementType: Int, reimbursementTypeText: Int,
        reimbursementTip: Int, text: Int, diseaseType: Int, content: Int
    ) {
        mBinding.tvChronicSelect.visibility = chronicSelect
        mBinding.clReimbursementType.visibility = reimbursementType
        mBinding.tvReimbursementType.visibility = reimbursementTypeText
        mBinding.tvReimbursementTip.visibility = reimbursementTip
        mBinding.tvText.visibility = text
        mBinding.tvDiseaseType.visibility = diseaseType
        mBinding.tvContent.visibility = content
    }

    /** 显示报销方式并写入处方 */
    fun updateInsuranceViews(
        insuranceType: Int, content: String, subtitle: String,
        chronicName: String, chronicCode: String, reimburseType: Int
    ) {
        // The parameter overwrites the field of the same name.
        this.insuranceType = insuranceType
        mBinding.tvReimbursementType.text = content
        mBinding.tvReimbursementTip.text = subtitle
        // The "门特病种" label appears only when a disease name is given.
        mBinding.tvDiseaseType.text = if (chronicName.isEmpty()) "" else "门特病种"
        mBinding.tvContent.text = chronicName
        mBinding.tvChronicSelect.text = if (chronicName.isEmpty()) "选择病种" else chronicName
        herbsPreInfo.chronicDiseCode = chronicCode
        herbsPreInfo.reimburseBusId = reimburseType
        herbsPreInfo.notUseInsurance = mNotUseInsurance
        // Without insurance the expected reduction is 0; otherwise it is computed for this
        // business id from the herbs listed at this moment.
        herbsPreInfo.expectInsuReduceMoney = if (mNotUseInsurance) 0.0 else
            viewModel.getReimbursementAmount(reimburseType, herbsPreInfo.selectHerbs.herbsItem)
        showPrescriptionDetails()
    }

    /** 当前是否为医保诊断费场景：患者有医保、医生可开医保中药、且使用医保 */
    fun isDiagnosisFeeInsuranceScene(): Boolean =
        patientBean.insuranceFlag && doctorData.insuChineseDrugDoctor && !mNotUseInsurance

    /** 场景变化时，记住离开场景的诊断费 */
    fun syncDiagnosisFeeMemoryWhenSceneChanged(wasInsuranceScene: Boolean, isInsuranceScene: Boolean) {
        // Nothing is stored when the scene did not change; otherwise the current fee goes to the
        // scene being left. For example, a self-pay fee of 20 is kept as the self-pay memory when
        // moving to insurance.
        if (wasInsuranceScene == isInsuranceScene) return
        if (wasInsuranceScene) {
            insuranceSceneDiagnosisFee = herbsPreInfo.diagnosisFee
        } else {
            selfPaySceneDiagnosisFee = herbsPreInfo.diagnosisFee
        }
    }

    /** 使用当前场景记住的诊断费 */
    fun syncDiagnosisFeeWithCurrentContext() {
        val remembered =
            if (isDiagnosisFeeInsuranceScene()) insuranceSceneDiagnosisFee else selfPaySceneDiagnosisFee
        // With nothing remembered for the scene, the current fee stays as it is, but the fee row
        // and total are still redrawn.
        remembered?.let { herbsPreInfo.diagnosisFee = it }
        showDiagnosisFee()
        showPrescriptionDetails()
    }

    /** 设置诊断费，并记到当前场景 */
    fun updateDiagnosisFee(fee: Double) {
        // The fee is remembered for whichever scene is current at this moment, so a later scene
        // change can restore it.
        herbsPreInfo.diagnosisFee = fee
        if (isDiagnosisFeeInsuranceScene()) {
            insuranceSceneDiagnosisFee = fee
        } else {
            selfPaySceneDiagnosisFee = fee
        }
        showDiagnosisFee()
        showPrescriptionDetails()
    }

    /**
     * 下一步前的检查：处方内容完整后，医保处方先提示限制支付药材，再查库存；超天数用量在库存结果告知可开天数后提示。
     */
    fun checkSystemMaintenance() {
        // Checks run in order (herbs, diagnosis, dose counts), and the first failure shows a toast
        // and stops.
        if (herbsPreInfo.selectHerbs.herbsItem.isEmpty()) {
            ToastUtils.showShort("请添加药材")
            return
        }
        if (TextUtils.isEmpty(herbsPreInfo.clinicalDiagnosis)) {
            ToastUtils.showShort("请填写诊断")
            return
        }
        if (herbsPreInfo.dosesCount <= 0 || herbsPreInfo.dosesPerDay <= 0 || herbsPreInfo.timesPerDose <= 0) {
            ToastUtils.showShort("请填写用量")
            return
        }
        // Reset on each Next, so the over-days dialog can appear once per attempt.
        isOverDaysTipShown = false
        // Pay-limited herbs are checked only when insurance is used; confirming the dialog
        // continues through CheckPayLimitStockLambda.
        if (!mNotUseInsurance && viewModel.checkPayLimit(herbsPreInfo.selectHerbs)) {
            HerbsPaymentLimitsDialog(mContext, herbsPreInfo.selectHerbs, LambdaOnTow(CheckPayLimitStockLambda(this))).show()
            return
        }
        checkHerbsStock()
    }

    /** 查库存 */
    fun checkHerbsStock() {
        viewModel.checkHerbsStock(herbsPreInfo)
    }

    /** 库存结果：医保处方超出告知的可开天数时提示，缺货或不足时提示，否则进入预览 */
    private fun onHerbsStockChecked(response: HerbsPrescription.CheckHerbsResponse) {
        // The remaining days change only when the answer carries them; otherwise the earlier value
        // stays.
        response.remainUsedDay?.let { herbsPreInfo.remainUsedDay = it }
        // The flag makes any later stock answer in the same attempt skip this dialog and go on to
        // the stock comparison.
        if (!mNotUseInsurance && viewModel.isOverOrBigDays() && !isOverDaysTipShown) {
            isOverDaysTipShown = true
            HerbsOverNDaysDialog(mContext, herbsPreInfo, LambdaOnTow(OverNDaysStockLambda(this))).show()
            return
        }
        val lacking = mutableListOf<HerbsItem>()
        // Herbs are matched by specCode; a herb with no matching entry is not counted as lacking
        // and keeps its old stock.
        herbsPreInfo.selectHerbs.herbsItem.forEach { herb ->
            response.drugInfoList.firstOrNull { it.specCode == herb.specCode }?.let { res ->
                herb.stock = res.stock
                // A herb is lacking when it is not selling or its stock is below its weight; for
                // example, stock 8 against weight 10 is lacking.
                if (!res.selling || res.stock < herb.weight) lacking.add(herb)
            }
        }
        if (lacking.isNotEmpty()) {
            // The herbs are redrawn so the updated stock values show behind the shortage dialog.
            showHerbs()
            CheckHerbsDialog(mContext, lacking).show()
            return
        }
        // The insurance choice is written just before the preview, so the preview gets the choice
        // as it is now.
        herbsPreInfo.notUseInsurance = mNotUseInsurance
        findNavController().navigate(
            HerbsPrescriptionFragmentDirections.actionPrescriptionChineseFragmentToPreviewPreChineseFragment(herbsPreInfo)
        )
    }

    /** 慢病病种（报销方式弹窗用） */
    private fun loadChronicDiseases() {
        RetrofitManager.getInstance().apiDoctor().getChronicDisease()
            .compose(NetworkScheduler.compose())
            .subscribe(object : BaseListObserver<ChronicDisease.DataBean>() {
                override fun onSuccess(data: List<ChronicDisease.DataBean>) {
                    super.onSuccess(data)
                    // Each answer replaces the whole list; a null code or name becomes an empty
                    // string.
                    chronicDiseases.clear()
                    data.forEach {
                        chronicDiseases.add(BasicResponse.ChronicDisease(it.chronicCode ?: "", it.chronicName ?: ""))
                    }
                }
            })
    }

    /** 弹窗确认后执行一个动作 */
    private class LambdaOnTow(private val action: () -> Unit) : OnTowInterface {
        /**
         * Closing the dialog does nothing; a confirm runs the action and ignores both arguments.
         */
        override fun onClose(any: Any) {}
        override fun onSuccess(any: Any, any2: Any) = action()
    }

    private class AfterTextChanged(private val onText: (String) -> Unit) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        /**
         * A null Editable is passed on as an empty string, so the field lambdas always receive
         * text.
         */
        override fun afterTextChanged(s: Editable?) = onText(s?.toString() ?: "")
    }
}

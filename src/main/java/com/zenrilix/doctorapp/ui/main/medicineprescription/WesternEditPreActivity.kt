/*
 * Edits a western-medicine prescription template whose drugs are kept as RecordsBean rows in the
 * local table under the template patient key. Every visit starts from an empty table. A loaded
 * template is written into the table, adapter edits save each bean at once, and refreshDrugs reads
 * the table back into the list that the adapter shares. The reimbursement, dosage and fee dialogs
 * report back through callbacks that write this class's public fields and call its public methods.
 * Saving runs a chain of checks, then sends the template. When the save succeeds, the table is
 * cleared and the screen closes.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.zenrilix.common.api.OnCloseInterface
import com.zenrilix.common.api.OnLineInterface
import com.zenrilix.common.api.OnTowInterface
import com.zenrilix.common.base.BaseActivity
import com.zenrilix.common.dialog.RemarkPopupWindows
import com.zenrilix.common.network.entiry.BasicRequest
import com.zenrilix.common.network.entiry.prescription.PatientBean
import com.zenrilix.common.network.entiry.prescription.PrescribingBus
import com.zenrilix.common.network.entiry.prescription.RecordsBean
import com.zenrilix.common.utils.DrugUtils
import com.zenrilix.doctorapp.databinding.ActivityEdtitPrescriptionBinding
import com.zenrilix.doctorapp.prescribe.dialog.DrugsDosageDialog
import com.zenrilix.doctorapp.ui.dialog.PrescriptionTipDialog
import com.zenrilix.doctorapp.ui.dialog.ReimburseTypeDialog
import com.zenrilix.doctorapp.ui.main.medicineprescription.adapter.FlowLayoutPrescriptionAdapter
import com.zenrilix.doctorapp.ui.main.medicineprescription.adapter.WesternDrugsInPreEditAdapter
import com.zenrilix.doctorapp.ui.main.medicineprescription.dialog.DrugDosageLimitDialog
import com.zenrilix.doctorapp.ui.main.medicineprescription.dialog.Over84DayDialog
import com.zenrilix.doctorapp.ui.main.medicineprescription.dialog.OverLimitDayDialog
import com.zenrilix.doctorapp.ui.main.medicineprescription.dialog.OverSumDayDialog
import com.zenrilix.doctorapp.ui.main.medicineprescription.dialog.SelfPayOver84DayDialog
import com.zenrilix.doctorapp.ui.main.medicineprescription.dialog.ServiceFeeSettingDialog
import com.zenrilix.doctorapp.ui.main.medicineprescription.dialog.SwitchPatientDialog
import com.zenrilix.doctorapp.ui.main.medicineprescription.drugs.PharmacyMainActivity
import com.zenrilix.doctorapp.ui.main.medicineprescription.vm.PrescriptionEditVM
import org.litepal.LitePal

/**
 * 西药处方模板编辑：模板名、诊断、药品（本地 RecordsBean 表中以模板键存放），保存为常用处方。
 */
class WesternEditPreActivity : BaseActivity<PrescriptionEditVM, ActivityEdtitPrescriptionBinding>() {

    companion object {
        /**
         * The same key is used by newIntent to write the data and by initData to read it back.
         */
        private const val EXTRA_BUS_DATA = "busData"

        /** 模板药品在本地药品表里的患者键，和真实患者的药品分开。 */
        private const val TEMPLATE_PATIENT_ID = "0"

        /**
         * JvmStatic lets Java callers use WesternEditPreActivity.newIntent directly.
         */
        @JvmStatic
        fun newIntent(context: Context, data: BasicRequest.WesternBusinessData): Intent {
            val intent = Intent(context, WesternEditPreActivity::class.java)
            intent.putExtra(EXTRA_BUS_DATA, data)
            return intent
        }
    }

    /**
     * Stays null for a new template. loadData loads an existing template only when this parses as
     * a Long.
     */
    private var prescriptionNo: String? = null
    private var patientBean: PatientBean.DataBean? = null
    private var chronicDiseasesList: List<PatientBean.DataBean.ChronicDiseasesItem>? = null

    /**
     * The adapter holds this same list instance, so refreshDrugs clears and refills it in place
     * instead of replacing it.
     */
    var mRecordsBeanList: MutableList<RecordsBean> = mutableListOf()
    /**
     * The row whose remark edit asked for simple records. The simpleRecordLiveData observer
     * anchors its popup at this row.
     */
    var mPosition: Int = 0
    var westernDrugsInPreEditAdapter: WesternDrugsInPreEditAdapter? = null
    /**
     * Set by showDrugsDosageDialog. Both custom-usage callbacks dismiss it with !!, so it must be
     * set before they run.
     */
    var drugsDosageDialog: DrugsDosageDialog? = null
    /**
     * The last chosen usage text; updateDrugInfo writes it into a row, treating null as "".
     */
    var content: String? = null
    /**
     * switchReimburseBusId shows 0 as 自费, 1 as 医保, 2 as 门特, and any other value as a chronic
     * disease.
     */
    var reimburseBusId: Int = 0
    /**
     * Holds the disease label from before the last disease-type confirm; ReimburseDiseaseCallback
     * writes it.
     */
    var previous: String = ""
    /**
     * Shown in tvDiseaseType, and used as the type label for ids other than 0, 1 and 2.
     */
    var checkedChronicName: String = ""
    var diagnosisFee: Int = 0
    var prescriptionDialog: PrescriptionTipDialog? = null

    override fun initData() {
        super.initData()
        // With no extra the data is null and prescriptionNo stays null, so the screen opens as a
        // new template.
        val data: BasicRequest.WesternBusinessData? = intent.getParcelableExtra(EXTRA_BUS_DATA)
        prescriptionNo = data?.prescriptionNo
        // 每次进入都从空白开始，已有模板再由接口数据填入。
        LitePal.deleteAll(RecordsBean::class.java, "patientId = ?", TEMPLATE_PATIENT_ID)
    }

    override fun initViews() {
        super.initViews()
        mBinding.titleBar.leftView.setOnClickListener { onBackPressed() }
        mBinding.rvDrugs.layoutManager = LinearLayoutManager(this)
        val adapter = WesternDrugsInPreEditAdapter(
            mRecordsBeanList, this, TEMPLATE_PATIENT_ID, PrescribingBus.EDIT_PRESCRIBING, patientBean,
        )
        westernDrugsInPreEditAdapter = adapter
        mBinding.rvDrugs.adapter = adapter
        // The row is deleted from the table first, then the list is re-read, so the list and the
        // adapter match the table.
        adapter.setOnDeleteClickListener { recordsBean, _ ->
            recordsBean.delete()
            refreshDrugs()
        }
        // Count and dosage changes save the bean immediately, keeping the table current for the
        // next refreshDrugs.
        adapter.setOnDrugsAddListener { recordsBean, _ -> recordsBean.save() }
        adapter.setOnDrugsReduceListener { recordsBean, _ -> recordsBean.save() }
        adapter.setOnConsumptionAddListener { recordsBean, _ -> recordsBean.save() }
        adapter.setOnConsumptionReduceListener { recordsBean, _ -> recordsBean.save() }
        adapter.setOnDosageClickListener { position -> showDrugsDosageDialog(1, position) }
        adapter.setOnUsageClickListener { position -> showDrugsDosageDialog(2, position) }
        // mPosition must be set before the request, because the result arrives later in the
        // simpleRecordLiveData observer.
        adapter.setOnEditConsumptionListener { specCode, position ->
            mPosition = position
            mViewModel.getSimpleRecord(specCode)
        }
        adapter.setOnViewClickListener(OverUpperLimitCallback(this))

        // The pharmacy screen gets the template key; when this screen comes back to the front,
        // onResume re-reads the table.
        mBinding.llAddDrugs.setOnClickListener {
            val intent = Intent(this, PharmacyMainActivity::class.java)
            intent.putExtra("patientId", TEMPLATE_PATIENT_ID)
            intent.putExtra("business", PrescribingBus.EDIT_PRESCRIBING.ordinal)
            startActivity(intent)
        }
        // Type 1 with ReimburseBusCallback picks the reimbursement type. The tip view below opens
        // the same dialog.
        mBinding.clReimbursementType.setOnClickListener {
            ReimburseTypeDialog(this, 1, reimburseBusId, "医保", true, chronicDiseasesList, ReimburseBusCallback(this)).show()
        }
        // Type 3 with ReimburseDiseaseCallback picks the chronic disease. tvDiseaseType below
        // opens the same dialog.
        mBinding.tvChronicSelect.setOnClickListener {
            ReimburseTypeDialog(this, 3, reimburseBusId, "医保", true, chronicDiseasesList, ReimburseDiseaseCallback(this)).show()
        }
        mBinding.tvReimbursementTip.setOnClickListener {
            ReimburseTypeDialog(this, 1, reimburseBusId, "医保", true, chronicDiseasesList, ReimburseBusCallback(this)).show()
        }
        mBinding.tvDiseaseType.setOnClickListener {
            ReimburseTypeDialog(this, 3, reimburseBusId, "医保", true, chronicDiseasesList, ReimburseDiseaseCallback(this)).show()
        }
        mBinding.clFeeSetting.setOnClickListener {
            ServiceFeeSettingDialog(this, 0, diagnosisFee, DiagnosisFeeCallback(this)).show()
        }
        mBinding.tvSwitchPatient.setOnClickListener { showSwitchPatientDialog() }
        mBinding.tvSubmit.setOnClickListener { save() }
    }

    override fun addObserve() {
        super.addObserve()
        // The drugs are first written to the table under the template key, and refreshDrugs then
        // reads them back.
        mViewModel.prescriptionLiveData.observe(this) { detail ->
            RecordHelper.getInstance().saveDrugList(TEMPLATE_PATIENT_ID, detail)
            detail.prescriptionName?.let { mBinding.etPreName.setText(it) }
            if (!detail.clinicalDiagnosis.isNullOrEmpty()) {
                // Diagnoses are "|"-separated and empty pieces are dropped, so "A||B" becomes
                // ["A", "B"].
                mViewModel.setAllDia(detail.clinicalDiagnosis.split("|").filter { it.isNotEmpty() })
            }
            refreshDrugs()
        }
        mViewModel.listDisResult.observe(this) { list ->
            showDiagnosisFlow(this, mBinding.flowDiagnosis, mBinding.noDiagnosis, mViewModel, list, reimburseBusId)
        }
        mViewModel.simpleRecordLiveData.observe(this) { list ->
            val adapter = westernDrugsInPreEditAdapter ?: return@observe
            // The guard matters because a delete can leave mPosition past the end of the list; an
            // empty result shows nothing.
            if (list.isNullOrEmpty() || mPosition !in mRecordsBeanList.indices) return@observe
            RemarkPopupWindows(this, list.toMutableList(), DescriptionSavedCallback(this))
                .showAsDropDown(adapter.getEtRemarks(this, mPosition))
        }
        mViewModel.chronicDiseaseLiveData.observe(this, ChronicDiseaseMapFiller)
        // Only true shows the toast and closes; false or null leaves the screen open.
        mViewModel.addOrUpdatePrescriptionLiveData.observe(this, WesternEditPreObserverAdapter { saved ->
            if (saved == true) {
                ToastUtils.showShort("保存成功")
                goFinishActivity()
            }
        })
    }

    override fun loadData() {
        super.loadData()
        mViewModel.getChronicDisease()
        mViewModel.getUsageFrequency()
        mViewModel.getUsageTimeMethod()
        mViewModel.getFrequencyDosage()
        // An empty or non-numeric prescriptionNo skips loading and leaves a blank template.
        prescriptionNo?.toLongOrNull()?.let { mViewModel.loadUsedPrescription(it) }
    }

    override fun onResume() {
        super.onResume()
        // Skipped until initViews has created the adapter.
        if (westernDrugsInPreEditAdapter != null) refreshDrugs()
    }

    /**
     * Back never finishes directly; the title bar's back button also comes here, and the tip
     * dialog's callback decides what happens.
     */
    override fun onBackPressed() {
        prescriptionDialog = PrescriptionTipDialog(this, PrescriptionDialogCallback(this))
        prescriptionDialog?.show()
    }

    private fun refreshDrugs() {
        mRecordsBeanList.clear()
        mRecordsBeanList.addAll(
            LitePal.where("patientId = ?", TEMPLATE_PATIENT_ID).find(RecordsBean::class.java),
        )
        westernDrugsInPreEditAdapter?.notifyDataSetChanged()
        // The list is hidden when the table has no template rows.
        mBinding.rvDrugs.visibility = if (mRecordsBeanList.isEmpty()) View.GONE else View.VISIBLE
    }

    /** 清掉模板的本地药品并关闭页面。 */
    fun goFinishActivity() {
        // Clearing here means template rows never carry over into the next visit.
        LitePal.deleteAll(RecordsBean::class.java, "patientId = ?", TEMPLATE_PATIENT_ID)
        finish()
    }

    /**
     * 保存前检查，依次：长处方天数、超 84 天、总天数、自费超 84 天、单张限购；
     * 天数弹窗里选“继续”时从下一项接着检查，全部通过后保存模板。
     */
    private fun save(fromStep: Int = 0) {
        val name = mBinding.etPreName.text.toString().trim()
        // The name and drug checks run on every call, including continuations from a dialog.
        if (name.isEmpty()) {
            ToastUtils.showShort("请输入处方名称")
            return
        }
        if (mRecordsBeanList.isEmpty()) {
            ToastUtils.showShort("请先添加药品")
            return
        }
        // fromStep skips the checks already accepted. For example, "continue" in
        // OverLimitDayDialog calls save(1), which re-runs only the 84-day, total-days and later
        // checks.
        if (fromStep <= 0 && isOverSevenDays()) {
            OverLimitDayDialog(this, mRecordsBeanList, continueFrom(1)).show()
            return
        }
        if (fromStep <= 1 && isOver84Days()) {
            Over84DayDialog(this, mRecordsBeanList, continueFrom(2)).show()
            return
        }
        if (fromStep <= 2 && isOverSumDays()) {
            OverSumDayDialog(this, mRecordsBeanList, continueFrom(3)).show()
            return
        }
        if (fromStep <= 3 && isSelfPayOver84Days()) {
            // Its callback is empty, so this step ends the save with no continuation.
            SelfPayOver84DayDialog(this) {}.show()
            return
        }
        // showOverUpperLimit shows its own prompt and returns true to stop the save.
        if (overUpperLimit()) return
        // prescriptionNo is null for a new template; the diagnoses are the view model's current
        // list.
        mViewModel.addOrUpdatePrescriptionTem(mRecordsBeanList, mViewModel.getCurrentListDis(), prescriptionNo, name)
    }

    /**
     * Closing a day dialog does nothing, so the save stops there.
     */
    private fun continueFrom(step: Int) = object : OnCloseInterface {
        override fun onClose(any: Any) {}
        override fun onSuccess(any: Any) = save(step)
    }

    private fun isOverSevenDays(): Boolean = WesternMedicinePrescriptionActivity.isOverSevenDays(mRecordsBeanList)

    /**
     * True if any drug's computed days exceed 84; exactly 84 passes. A null from the first two
     * getters counts as 0.
     */
    private fun isOver84Days(): Boolean = mRecordsBeanList.any { bean ->
        DrugUtils.calculateDosageDays(
            bean,
            { Over84DaysAmountPerSku(bean)(it) ?: 0 },
            { Over84DaysNumber(bean)(it) ?: 0 },
            { Over84DaysUsageFrequency(bean)(it) },
            { Over84DaysUsageDosage(bean)(it) },
        ) > 84
    }

    private fun isOverSumDays(): Boolean = WesternMedicinePrescriptionActivity.isOverSumDays(mRecordsBeanList)

    private fun isSelfPayOver84Days(): Boolean =
        WesternMedicinePrescriptionActivity.isSelfPayOver84Days(reimburseBusId, mRecordsBeanList)

    /** 单张处方限购检查，超限时提示第一个超限药品。 */
    fun overUpperLimit(): Boolean = WesternMedicinePrescriptionActivity.showOverUpperLimit(this, mRecordsBeanList)

    fun updateIsUseInsurance() {
        RecordHelper.getInstance().updateListForIsUseInsurance(TEMPLATE_PATIENT_ID, reimburseBusId, mRecordsBeanList)
    }

    /**
     * A chronic id with no disease chosen shows "慢病".
     */
    fun switchReimburseBusId() {
        mBinding.tvReimbursementType.text = when (reimburseBusId) {
            0 -> "自费"
            1 -> "医保"
            2 -> "门特"
            else -> checkedChronicName.ifEmpty { "慢病" }
        }
        // The disease text is set for every type, so it can be empty.
        mBinding.tvDiseaseType.text = checkedChronicName
        // The adapter needs the new id, then a full redraw.
        westernDrugsInPreEditAdapter?.setReimburseBusId(reimburseBusId)
        westernDrugsInPreEditAdapter?.notifyDataSetChanged()
    }

    fun showSwitchPatientDialog() {
        // Nothing opens while no patient is known.
        val patient = patientBean ?: return
        SwitchPatientDialog(this, patient, object : OnTowInterface {
            override fun onClose(any: Any) {}
            override fun onSuccess(any: Any, any2: Any) {
                // The dialog's second value is ignored, and a first value that is not a DataBean
                // throws ClassCastException.
                patientBean = any as PatientBean.DataBean
                westernDrugsInPreEditAdapter?.setPatientInfo(patientBean)
            }
        }).show()
    }

    /** 选择用药频次(1)或用药时间(2)，自定义项再开自定义弹窗。 */
    private fun showDrugsDosageDialog(bus: Int, position: Int) {
        // Both custom callbacks dismiss drugsDosageDialog and then write the text with
        // updateDrugInfo; they differ only in the type code they store.
        val custom = if (bus == 1) UsageFrequencyCustomCallback(this, bus, position) else UsageTimeCustomCallback(this, bus, position)
        // A normal pick stores the text in content and writes it into the row; a custom pick hands
        // off to the callback above.
        drugsDosageDialog = showDosageFlow(this, bus, custom, { content = it }) { updateDrugInfo(bus, position) }
    }

    /**
     * getOrNull makes an out-of-range position a no-op in saveDosage.
     */
    fun updateDrugInfo(bus: Int, position: Int) =
        saveDosage(this, westernDrugsInPreEditAdapter, mRecordsBeanList.getOrNull(position), bus, position, content.orEmpty())
}

/*
 * Keeps a map of the patient's past diagnoses, keyed by name, and shows those diagnoses in a flow
 * adapter. Both are rebuilt each time the view model publishes patient diagnosis data. Callers
 * then use it to check that a diagnosis was entered and to get the current diagnoses compared
 * against that history. The observer is registered in init, so building the controller is enough
 * to start listening, bound to the activity's lifecycle.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription.controller


import com.blankj.utilcode.util.ToastUtils
import com.zenrilix.common.network.entiry.BasicResponse
import com.zenrilix.doctorapp.databinding.ActivityPrescriptionBinding
import com.zenrilix.doctorapp.ui.main.medicineprescription.WesternMedicinePrescriptionActivity
import com.zenrilix.doctorapp.ui.main.medicineprescription.adapter.FlowHistoryDiagnosisAdapter
import com.zenrilix.doctorapp.ui.main.medicineprescription.vm.PrescriptionEditVM

/**
 * 诊断控制器：负责诊断的读取与校验
 */
class DiagnosisController(
    private val activity: WesternMedicinePrescriptionActivity,
    private val binding: ActivityPrescriptionBinding,
    private val viewModel: PrescriptionEditVM,
) {
    companion object {
        private const val DIAGNOSIS_MAX = 10
        private const val DIAGNOSIS_PLACEHOLDER = "添加诊断"
    }

    /**
     * This map stays empty until the first non-null emission, so earlier calls compare current
     * diagnoses against no history.
     */
    private var diagnosisHistoryMap: MutableMap<String, BasicResponse.HistoryDiagnosticRsp> = mutableMapOf()

     init {
        initObservers()
    }

    private fun initObservers() {
        // 观察患者诊断数据更新
        viewModel.patientDiagnosisLiveData.observe(activity) { diagnosis ->
            if (diagnosis != null) {
                // 收到新的患者诊断时清空本地诊断记录
                diagnosisHistoryMap.clear()
                // When two entries share a diagnosisName, the later one overwrites the earlier
                // under that key.
                diagnosis.diagnosisList.associateByTo(diagnosisHistoryMap) { it.diagnosisName }
                binding.flowHistoryDiagnosis.adapter = FlowHistoryDiagnosisAdapter(diagnosis.diagnosisList, 0)
            }
        }
    }

    /**
     * Returns true, after showing a toast, when the view model's current list is empty. Callers
     * treat true as a reason to stop.
     */
    fun checkDiagnosisEmpty():Boolean{
        if (viewModel.getCurrentListDis().isEmpty()) {
            ToastUtils.showShort("请先添加诊断")
            return true
        }
        return false
    }

    /**
     * The result is copied into a new mutable list, so callers can edit it without touching the
     * view model's data.
     */
    fun getNewAddedDiagnosis():MutableList<String>{
        return viewModel.getNonDiagnosis(viewModel.getCurrentListDis(), diagnosisHistoryMap).toMutableList()
    }



}

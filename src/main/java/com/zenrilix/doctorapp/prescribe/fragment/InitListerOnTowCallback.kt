/*
 * Handles the patient picker's result for the host fragment in one of two ways. It either
 * refetches the logged-in user's patient data or applies a chosen patient. For a chosen patient it
 * sets patientBean first, because the init calls that follow receive it, and then it recalculates
 * days. Both paths end by syncing the diagnosis fee against the scene recorded on entry.
 */
package com.zenrilix.doctorapp.prescribe.fragment

import com.zenrilix.common.api.OnTowInterface
import com.zenrilix.common.network.entiry.BasicResponse

/**
 * 患者选择回调。
 * 传入 true 时重新拉取登录用户的患者信息；传入 false 时使用选中的患者信息初始化报销、诊断和天数。
 * **/
class InitListerOnTowCallback(private val host: HerbsPrescriptionFragment) : OnTowInterface {
    override fun onSuccess(data: Any, loginFlag: Any) {
        val wasDiagnosisFeeInsuranceScene = host.isDiagnosisFeeInsuranceScene()
        // loginFlag must be a Boolean, and data is read as a PatientInfo only when the flag is
        // false.
        val isLoginPatient = loginFlag as Boolean
        if (isLoginPatient) {
            host.isLoginUser = true
            // 记住刷新患者信息前的诊断费场景，再把患者信息拉回来。
            host.pendingDiagnosisFeeSceneBeforePatientRefresh = wasDiagnosisFeeInsuranceScene
            host.viewModel.getPatientInfo(host.loginUserId.toString())
        } else {
            host.isLoginUser = false
            host.patientBean = data as BasicResponse.PatientInfo
            host.initBusLiveData(host.patientBean)
            host.updatePatientInfo(host.patientBean)
            host.initReimburse()
            host.initDiagnosis()
            host.calculateDays(host.herbsPreInfo.dosesCount, host.herbsPreInfo.dosesPerDay)
        }

        // Runs on both paths. On the login path the patient has not been replaced yet at this
        // point.
        host.syncDiagnosisFeeMemoryWhenSceneChanged(
            wasDiagnosisFeeInsuranceScene,
            host.isDiagnosisFeeInsuranceScene()
        )
        host.syncDiagnosisFeeWithCurrentContext()
    }

    override fun onClose(status: Any) {
    }
}

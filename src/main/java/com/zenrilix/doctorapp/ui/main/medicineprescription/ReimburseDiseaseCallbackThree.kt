/*
 * Applies a reimbursement choice together with a chronic disease: a changed id is stored and
 * updates insurance use, the disease label's text is saved as previous, and switchReimburseBusId
 * runs last.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription

import com.zenrilix.common.network.entiry.prescription.PatientBean
import com.zenrilix.doctorapp.ui.dialog.ReimburseTypeDialog

internal class ReimburseDiseaseCallbackThree(
    private val activity: WesternMedicinePrescriptionActivity,
) : ReimburseTypeDialog.CallBack {
    override fun confirm(item: PatientBean.DataBean.ChronicDiseasesItem?, reBusId: Int) {
        if (activity.reimburseBusId != reBusId) {
            activity.reimburseBusId = reBusId
            activity.updateIsUseInsurance()
        }
        activity.previous = activity.mBinding.tvDiseaseType
            .getText().toString()
        // A null item keeps the earlier checkedChronicName.
        item?.let { activity.checkedChronicName = it.chronicName }
        activity.switchReimburseBusId()
    }
}

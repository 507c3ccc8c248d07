/*
 * Handles confirmation of the reimbursement dialog when a chronic disease may have been picked,
 * updating the activity's id, disease label and chosen name.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription

import com.zenrilix.common.network.entiry.prescription.PatientBean
import com.zenrilix.doctorapp.ui.dialog.ReimburseTypeDialog

/**
 * Like ReimburseBusCallback, but also records the shown disease text and the chosen chronic disease.
 */
class ReimburseDiseaseCallback constructor(private val activity: WesternEditPreActivity) : ReimburseTypeDialog.CallBack {
    override fun confirm(item: PatientBean.DataBean.ChronicDiseasesItem?, reBusId: Int) {
        if (activity.reimburseBusId != reBusId) {
            activity.reimburseBusId = reBusId
            activity.updateIsUseInsurance()
        }
        // Read before switchReimburseBusId is called, so previous holds the disease label as it
        // stood when the dialog was confirmed.
        activity.previous = activity.mBinding.tvDiseaseType.text.toString()
        // A null item leaves checkedChronicName at its earlier value, so a plain type change keeps
        // the last chosen disease.
        if (item != null) {
            activity.checkedChronicName = item.chronicName
        }
        activity.switchReimburseBusId()
    }
}

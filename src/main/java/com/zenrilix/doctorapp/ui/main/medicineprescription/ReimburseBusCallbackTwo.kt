/*
 * Applies the reimbursement type chosen in the dialog: only a changed id is stored and triggers
 * updateIsUseInsurance, while switchReimburseBusId runs on every confirm. The disease item is not
 * used.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription

import com.zenrilix.common.network.entiry.prescription.PatientBean
import com.zenrilix.doctorapp.ui.dialog.ReimburseTypeDialog

internal class ReimburseBusCallbackTwo(
    private val activity: WesternMedicinePrescriptionActivity,
) : ReimburseTypeDialog.CallBack {
    override fun confirm(item: PatientBean.DataBean.ChronicDiseasesItem?, reBusId: Int) {
        if (activity.reimburseBusId != reBusId) {
            activity.reimburseBusId = reBusId
            activity.updateIsUseInsurance()
        }
        activity.switchReimburseBusId()
    }
}

/*
 * Handles confirmation of the reimbursement-type dialog by storing the chosen id on the activity;
 * the disease item is ignored.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription

import com.zenrilix.common.network.entiry.prescription.PatientBean
import com.zenrilix.doctorapp.ui.dialog.ReimburseTypeDialog

class ReimburseBusCallback constructor(private val activity: WesternEditPreActivity) : ReimburseTypeDialog.CallBack {
    override fun confirm(item: PatientBean.DataBean.ChronicDiseasesItem?, reBusId: Int) {
        // updateIsUseInsurance runs only when the id changes, while switchReimburseBusId runs on
        // every confirm, even for the same id.
        if (activity.reimburseBusId != reBusId) {
            activity.reimburseBusId = reBusId
            activity.updateIsUseInsurance()
        }
        activity.switchReimburseBusId()
    }
}

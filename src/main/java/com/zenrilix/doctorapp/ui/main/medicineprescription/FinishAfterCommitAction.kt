/*
 * Holds the commit result captured at construction and runs the activity's finishAfterCommitChecks
 * on it whenever the lambda is invoked.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription

import com.zenrilix.common.network.entiry.prescription.CommitDrugData

internal class FinishAfterCommitAction(
    private val activity: WesternMedicinePrescriptionActivity,
    private val dataDTO: CommitDrugData.DataDTO,
) : () -> Unit {
    override fun invoke() {
        activity.finishAfterCommitChecks(dataDTO)
    }
}

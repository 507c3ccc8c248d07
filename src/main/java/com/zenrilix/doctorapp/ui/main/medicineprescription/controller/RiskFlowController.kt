/*
 * Implements Controller for the prescription screen and keeps the activity, binding, view model,
 * shared edit state, the drug-list, reimbursement and diagnosis controllers, and a drug-list
 * callbacks object.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription.controller

import android.app.Activity
import com.zenrilix.doctorapp.databinding.ActivityPrescriptionBinding
import com.zenrilix.doctorapp.ui.main.medicineprescription.vm.PrescriptionEditVM

/**
 * A ReimburseController instance is required here, so that controller has to be built before this
 * one.
 */
class RiskFlowController(
    private val activity: Activity,
    private val binding: ActivityPrescriptionBinding,
    private val vm: PrescriptionEditVM,
    private val state: PrescriptionEditState,
    private val drugListController: DrugListController,
    private val reimburseController: ReimburseController,
    private val diagnosisController: DiagnosisController,
    private val callbacks: DrugListController.Callbacks
) : Controller {
}

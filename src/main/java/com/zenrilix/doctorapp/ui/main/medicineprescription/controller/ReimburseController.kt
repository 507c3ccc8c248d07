/*
 * Implements Controller for the prescription screen and keeps the host activity, view binding,
 * shared edit state, and the diagnosis and drug-list controllers; its body declares no members.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription.controller

import android.app.Activity
import com.zenrilix.doctorapp.databinding.ActivityPrescriptionBinding

class ReimburseController(
    private val activity: Activity,
    private val binding: ActivityPrescriptionBinding,
    private val state: PrescriptionEditState,
    private val diagnosisController: DiagnosisController,
    private val drugListController: DrugListController
) : Controller {
}

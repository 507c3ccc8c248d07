/*
 * Builds the diagnosis chips for a prescription edit screen from a list of diagnosis names. Adding
 * and deleting only change the view model, so the chips are redrawn only when this is called again
 * with a new list.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription

import android.app.Activity
import android.view.View
import com.zenrilix.common.api.OnBasicInterface
import com.zenrilix.common.api.OnLineInterface
import com.zenrilix.common.ui.flowlayout.FlowLayout
import com.zenrilix.doctorapp.prescribe.dialog.SearchDiseaseDialog
import com.zenrilix.doctorapp.ui.main.medicineprescription.adapter.FlowLayoutPrescriptionAdapter
import com.zenrilix.doctorapp.ui.main.medicineprescription.vm.PrescriptionEditVM

/** 两个西药编辑页共用的诊断栏：删除诊断，或由“添加诊断”打开诊断搜索添加一个。 */
fun showDiagnosisFlow(
    activity: Activity, flow: FlowLayout, none: View, vm: PrescriptionEditVM, list: List<String>, reimburseBusId: Int,
) {
    // The "none" placeholder shows only for an empty list; otherwise it is hidden.
    none.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
    // toMutableList gives the adapter its own copy, so the caller's list is never changed by it.
    flow.adapter = FlowLayoutPrescriptionAdapter(
        list.toMutableList(),
        object : OnLineInterface {
            override fun add(any: Any) {
                // The diagnoses already chosen go to the search dialog, and the picked result is
                // cast to String, so any other type throws ClassCastException.
                SearchDiseaseDialog(activity, vm.getCurrentListDis(), 1, object : OnBasicInterface {
                    override fun onSuccess(any: Any) = vm.addDiagnosis(any as String)
                }).show()
            }

            // Removal is by the chip's text.
            override fun delete(any: Any) = vm.removeDiagnosis(any.toString())
        },
        0, reimburseBusId,
    )
}

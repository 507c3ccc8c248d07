/*
 * Gathers the drug-list part of the prescription editor: the activity, the binding, the shared
 * view model and the shared state. Its Callbacks interface reports list changes and scroll
 * requests to the owner. It overrides none of Controller's hooks, so each one keeps the empty
 * default.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription.controller

import android.app.Activity

import com.zenrilix.common.dialog.RemarkPopupWindows
import com.zenrilix.common.network.entiry.prescription.RecordsBean
import com.zenrilix.doctorapp.databinding.ActivityPrescriptionBinding
import com.zenrilix.doctorapp.prescribe.dialog.DrugsDosageDialog
import com.zenrilix.doctorapp.ui.main.medicineprescription.adapter.WesternDrugsInPreEditAdapter
import com.zenrilix.doctorapp.ui.main.medicineprescription.vm.PrescriptionEditVM

class DrugListController(
    private val activity: Activity,
    private val binding: ActivityPrescriptionBinding,
    private val vm: PrescriptionEditVM,
    private val state: PrescriptionEditState,
    private val callbacks: Callbacks,
) : Controller {

    /** 需要外部协调的回调 */
    interface Callbacks {
        /**
         * The owner implements this to react after the drug list is modified.
         */
        fun onDrugListChanged()
        fun onNeedScrollToDrugPosition(position: Int)
    }

    /**
     * These nullable fields stay null until they are assigned.
     */
    private var adapter: WesternDrugsInPreEditAdapter? = null
    private var remarkPopup: RemarkPopupWindows? = null
    private var tempRecords: RecordsBean? = null
    private var lastClickTime = 0L
    private var drugsDosageDialog: DrugsDosageDialog? = null
    private var mPosition = 0
    private var content:String =""

}

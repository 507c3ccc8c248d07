/*
 * Opens the pick dialog for a drug row's usage and writes the chosen text back into that row. bus
 * 1 means usage frequency; any other bus means usage time.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription

import android.app.Activity
import com.zenrilix.common.api.OnBasicInterface
import com.zenrilix.common.api.OnDosageInterface
import com.zenrilix.common.network.entiry.prescription.RecordsBean
import com.zenrilix.doctorapp.prescribe.dialog.DrugsDosageDialog
import com.zenrilix.doctorapp.prescribe.dialog.UsageFrequencyCustomDialog
import com.zenrilix.doctorapp.prescribe.dialog.UsageTimeCustomDialog
import com.zenrilix.doctorapp.ui.main.medicineprescription.adapter.WesternDrugsInPreEditAdapter

/**
 * 两个西药编辑页共用的药品用法弹窗：选择用药频次(1)或用药时间(2)，所选交给 onContent；
 * 选“自定义”再开自定义弹窗（结果由 custom 处理），否则 onPicked 后关闭。
 */
fun showDosageFlow(
    activity: Activity, bus: Int, custom: OnDosageInterface, onContent: (String) -> Unit, onPicked: () -> Unit,
): DrugsDosageDialog {
    // The dialog is lateinit so its own callback can dismiss it; the callback only runs after the
    // assignment below.
    lateinit var dialog: DrugsDosageDialog
    dialog = DrugsDosageDialog(activity, bus, object : OnBasicInterface {
        override fun onSuccess(any: Any) {
            // onContent gets every choice, even "自定义". A result that is not a String throws
            // ClassCastException here.
            onContent(any as String)
            // For "自定义" this dialog stays open and neither onPicked nor dismiss runs; the custom
            // dialog's handler takes over.
            if (any == "自定义") {
                if (bus == 1) UsageFrequencyCustomDialog(activity, custom).show()
                else UsageTimeCustomDialog(activity, custom).show()
            } else {
                onPicked()
                dialog.dismiss()
            }
        }
    })
    dialog.show()
    return dialog
}

/** 把用药频次(1)或用药时间(2)写入该行药品并显示。 */
fun saveDosage(activity: Activity, adapter: WesternDrugsInPreEditAdapter?, record: RecordsBean?, bus: Int, position: Int, text: String) {
    // A missing row, for example a position past the end of the list, changes nothing.
    if (record == null) return
    // The text is stored on the bean and saved before the adapter row is redrawn.
    if (bus == 1) {
        record.usageFrequency = text
        record.save()
        adapter?.setConsumption(activity, position, text)
    } else {
        record.usageTimeAndMethod = text
        record.save()
        adapter?.setUsage(activity, position, text)
    }
}

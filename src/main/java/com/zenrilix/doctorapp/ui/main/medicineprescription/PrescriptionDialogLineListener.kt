/*
 * Meets OnLineInterface with add and delete handlers that ignore their argument.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription

import com.zenrilix.common.api.OnLineInterface

/** 处方弹窗回调监听（无实际功能） */
class PrescriptionDialogLineListener : OnLineInterface {
    override fun delete(any: Any) {}
    override fun add(any: Any) {}
}

/*
 * Shows each received message as a long toast through ToastUtils.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription

import com.blankj.utilcode.util.ToastUtils

internal object ShowToastObserver : Function1<String, Unit> {
    override fun invoke(msg: String) {
        ToastUtils.showLong(msg)
    }

}

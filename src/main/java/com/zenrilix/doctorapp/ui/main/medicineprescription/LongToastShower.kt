/*
 * A stateless singleton that shows any given string as a long toast.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription

import com.blankj.utilcode.util.ToastUtils

internal object LongToastShower : (String) -> Unit {
    override fun invoke(str: String) {
        ToastUtils.showLong(str)
    }
}

/*
 * Re-enables the given add button when invoked; it never disables it.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription

import android.widget.TextView

internal class AddButtonEnabler(
    private val addButton: TextView,
) : () -> Unit {
    override fun invoke() {
        addButton.isEnabled = true
    }
}

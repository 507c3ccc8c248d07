/*
 * Declares a view model on the shared base view model that exposes one public method,
 * saveTemplate.
 */
package com.zenrilix.doctorapp.ui.main.vm

import com.zenrilix.common.base.BaseViewModel

class EditWesternTemplateVM : BaseViewModel() {
    fun saveTemplate() {
    }
}

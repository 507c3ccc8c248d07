/*
 * Applies an edited description to the drug at the activity's mPosition: it writes the text into
 * the adapter's field, then sets it on the record and saves that record.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription

import com.zenrilix.common.api.OnBasicInterface

class DescriptionEditCallback(
    private val activity: WesternMedicinePrescriptionActivity,
) : OnBasicInterface {
    override fun onSuccess(any: Any) {
        activity.westernDrugsInPreEditAdapter?.setTextOnEdittext(activity, activity.mPosition, any.toString())
        activity.mRecordsBeanList[activity.mPosition]!!.description = any.toString()
        activity.mRecordsBeanList[activity.mPosition]!!.save()
    }
}

/*
 * Shows each patient group as one row holding only the group's name; the row binding is fixed by
 * the inflate function passed to BaseAdapter.
 */
package com.zenrilix.doctorapp.ui.main.live.adapter

import com.zenrilix.common.base.BaseAdapter
import com.zenrilix.common.base.BaseViewHolder
import com.zenrilix.common.network.entiry.BasicResponse
import com.zenrilix.doctorapp.databinding.ItemLiveSharePatientGroupBinding

class PatientGroupAdapter :
    BaseAdapter<BasicResponse.PatientGroupRs, ItemLiveSharePatientGroupBinding>(ItemLiveSharePatientGroupBinding::inflate) {

    override fun convert(
        holder: BaseViewHolder<ItemLiveSharePatientGroupBinding>,
        item: BasicResponse.PatientGroupRs
    ) {
        holder.binding.tvGroupName.text = item.name

    }
}

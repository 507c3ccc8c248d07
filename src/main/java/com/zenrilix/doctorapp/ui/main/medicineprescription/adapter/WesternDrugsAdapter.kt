/*
 * Binds each prescribed drug item into an inflated row binding through the shared base adapter,
 * which supplies the inflater and the list. Each row shows the drug name and the quantity.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription.adapter

import com.zenrilix.common.base.BaseAdapter
import com.zenrilix.common.base.BaseViewHolder
import com.zenrilix.common.network.entiry.prescription.herbs.UserPreMultipleData
import com.zenrilix.doctorapp.common.util.StringUtils
import com.zenrilix.doctorapp.databinding.ItemWesterDrugsBinding

class WesternDrugsAdapter(drugs: MutableList<UserPreMultipleData.RecordsDTO.DrugListItemDTO>) :
    BaseAdapter<UserPreMultipleData.RecordsDTO.DrugListItemDTO, ItemWesterDrugsBinding>(
        ItemWesterDrugsBinding::inflate, drugs
    ) {
    override fun convert(
        holder: BaseViewHolder<ItemWesterDrugsBinding>,
        item: UserPreMultipleData.RecordsDTO.DrugListItemDTO
    ) {
        // Views are recycled, so a blank spuName clears whatever name the reused row showed
        // before.
        if (!StringUtils.isEmpty(item.spuName)) {
            holder.binding.tvDrugName.text = item.spuName
        } else {
            holder.binding.tvDrugName.text = ""
        }
        // The quantity gets an "x" prefix, so an amount of 3 shows as "x3".
        holder.binding.tvDrugNumber.text = "x" + item.amount
    }
}

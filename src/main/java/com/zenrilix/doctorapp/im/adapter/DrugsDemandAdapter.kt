/*
 * Binds each DrugsDemandBean to a row: it loads the drug image through GlideEngine and shows the
 * drug name and a quantity with an x in front.
 */
package com.zenrilix.doctorapp.im.adapter

import com.zenrilix.common.GlideEngine
import com.zenrilix.common.base.BaseAdapter
import com.zenrilix.common.base.BaseViewHolder
import com.zenrilix.doctorapp.databinding.ItemDrugDemandBinding
import com.zenrilix.doctorapp.im.DrugsDemandBean

class DrugsDemandAdapter :
    BaseAdapter<DrugsDemandBean, ItemDrugDemandBinding>(ItemDrugDemandBinding::inflate) {
    override fun convert(holder: BaseViewHolder<ItemDrugDemandBinding>, item: DrugsDemandBean) {
        GlideEngine.createGlideEngine().loadImage(context, item.drugImg, holder.binding.ivDrug)
        holder.binding.tvDrugName.text = item.drugName
        // A drugNumber of 3 shows as x3.
        holder.binding.tvDrugNumber.text = "x${item.drugNumber}"
    }

}

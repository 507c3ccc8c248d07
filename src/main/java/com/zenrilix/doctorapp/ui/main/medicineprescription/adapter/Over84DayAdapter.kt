/*
 * Lists drugs as numbered lines, each the drug's position plus one, a dot and its `spuName`.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription.adapter

import com.zenrilix.common.base.BaseAdapter
import com.zenrilix.common.base.BaseViewHolder
import com.zenrilix.common.network.entiry.prescription.RecordsBean
import com.zenrilix.doctorapp.databinding.ItemOver84dayDrugBinding

class Over84DayAdapter : BaseAdapter<RecordsBean, ItemOver84dayDrugBinding>(ItemOver84dayDrugBinding::inflate) {
    override fun convert(holder: BaseViewHolder<ItemOver84dayDrugBinding>, item: RecordsBean) {
        // The position is zero-based, so the first item shows "1.".
        val position: Int = getItemPosition(item) // 得到在整个数据集合中的位置
        holder.binding.tvContent.text = "${position + 1}.${item.spuName}"
    }

}

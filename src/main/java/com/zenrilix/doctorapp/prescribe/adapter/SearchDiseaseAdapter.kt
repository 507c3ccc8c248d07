/*
 * Binds each diagnosis search result to a row that shows its name and main code.
 */
package com.zenrilix.doctorapp.prescribe.adapter

import com.zenrilix.common.base.BaseAdapter
import com.zenrilix.common.base.BaseViewHolder
import com.zenrilix.common.network.entiry.BasicResponse.DiagnosisRs
import com.zenrilix.doctorapp.databinding.ItemSearchDiseaseBinding

class SearchDiseaseAdapter : BaseAdapter<DiagnosisRs, ItemSearchDiseaseBinding>(
    ItemSearchDiseaseBinding::inflate
) {

    /**
     * Both values are written as they are, with no fallback text for a missing name or code.
     */
    override fun convert(holder: BaseViewHolder<ItemSearchDiseaseBinding>, item: DiagnosisRs) {
        holder.binding.apply {
            tvText.text = item.name
            tvInfo.text = item.mainCode
        }
    }

}

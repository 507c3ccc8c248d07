/*
 * Lists usage or dosage time entries from a list passed in at construction. Each row shows the
 * entry's content. The isEditState flag, fixed when the adapter is built, decides together with
 * each item's isEdit whether a row's delete icon appears. Taps on that icon are registered as
 * child clicks.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription.adapter

import android.view.View
import com.zenrilix.common.base.BaseAdapter
import com.zenrilix.common.base.BaseViewHolder
import com.zenrilix.common.network.entiry.BasicResponse
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.databinding.ItemUsageBinding

class DosageAdapter(isEditState: Boolean, list: MutableList<BasicResponse.UsageTimeRsn>) :
    BaseAdapter<BasicResponse.UsageTimeRsn, ItemUsageBinding>(
        ItemUsageBinding::inflate,
        list
    ) {
    private var isEditState: Boolean

    init {
        addChildClickViewIds(R.id.ivDelete)
        this.isEditState = isEditState
    }

    override fun convert(
        holder: BaseViewHolder<ItemUsageBinding>,
        item: BasicResponse.UsageTimeRsn
    ) {
        // The delete icon appears only when both the adapter is in edit state and the item is
        // editable. Any other case hides it, including on recycled rows.
        holder.binding_2.ivDelete.visibility = View.GONE
        if (isEditState && item.isEdit) {
            holder.binding_2.ivDelete.visibility = View.VISIBLE
        }
        holder.binding_2.tvContent.text = item.content
    }
}

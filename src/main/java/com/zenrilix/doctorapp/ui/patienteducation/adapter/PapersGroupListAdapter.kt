/*
 * Sets each category row's title. A row whose labelName is exactly "+新建分类" gets its own color and
 * shows the name alone. Every other row shows the name, followed by the count in parentheses when
 * cnt is present.
 */
package com.zenrilix.doctorapp.ui.patienteducation.adapter

import android.graphics.Color

import com.zenrilix.common.base.BaseAdapter
import com.zenrilix.common.base.BaseViewHolder
import com.zenrilix.common.network.entiry.BasicResponse
import com.zenrilix.doctorapp.databinding.ItemPapersGroupListBinding

/**
 *  试卷分组Adapter
 */
class PapersGroupListAdapter(mPapersGroupList: MutableList<BasicResponse.PapersSelfRes>) : BaseAdapter<BasicResponse.PapersSelfRes, ItemPapersGroupListBinding>(ItemPapersGroupListBinding::inflate,mPapersGroupList) {
    override fun convert(holder: BaseViewHolder<ItemPapersGroupListBinding>, item: BasicResponse.PapersSelfRes) {
        // The row is recognised only by this literal text.
        if ("+新建分类"==item.labelName){
            holder.binding.tvTitle.setTextColor(Color.parseColor("#FF4D4D"))
            holder.binding.tvTitle.text = item.labelName
        }else{
            holder.binding.tvTitle.setTextColor(Color.parseColor("#313131"))
            holder.binding.tvTitle.text = (buildString {
                append(item.labelName)
                // With labelName "A" and cnt 3, the title reads "A(3)". A null cnt leaves only the
                // name.
                item.cnt?.let {
                    val count :Int = it.toInt()
                    append("(")
                    append(count)
                    append(")")
                }
            })
        }
    }
}

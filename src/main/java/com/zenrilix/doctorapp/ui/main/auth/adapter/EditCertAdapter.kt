/*
 * Shows the certificate images being edited, in rows inflated from ItemPracticeCertBinding. The
 * first two positions always show fixed pictures: an upload button and an example. Every later row
 * loads its item's originalImgUrl and shows a delete icon, and taps on that icon go through
 * BaseAdapter's child click mechanism.
 */
package com.zenrilix.doctorapp.ui.main.auth.adapter

import android.view.View
import com.bumptech.glide.Glide
import com.zenrilix.common.base.BaseAdapter
import com.zenrilix.common.base.BaseViewHolder
import com.zenrilix.common.network.entiry.BasicRequest
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.databinding.ItemPracticeCertBinding

/**
 * @description 资质认证证书列表
 */
class EditCertAdapter : BaseAdapter<BasicRequest.Image, ItemPracticeCertBinding>(ItemPracticeCertBinding::inflate) {
    init {
        // Delete taps go to the child click listener. Positions 0 and 1 hide the icon, so only the
        // image rows can send one.
        addChildClickViewIds(R.id.ivDelete)
    }

    override fun convert(holder: BaseViewHolder<ItemPracticeCertBinding>, item: BasicRequest.Image) {
        // Branches on the row's position, not on the item. The URLs of the items at positions 0
        // and 1 are never loaded, because those rows always show the fixed pictures.
        when (holder.bindingAdapterPosition) {
            0 -> {
                Glide.with(holder.itemView.context).load(R.mipmap.bg_upload_zy).into(holder.binding.ivPracticeCert)
                holder.binding.ivDelete.visibility = View.GONE
            }
            1 -> {
                Glide.with(holder.itemView.context).load(R.mipmap.icon_example_s).into(holder.binding.ivPracticeCert)
                holder.binding.ivDelete.visibility = View.GONE
            }
            else -> {
                Glide.with(holder.itemView.context).load(item.originalImgUrl).into(holder.binding.ivPracticeCert)
                holder.binding.ivDelete.visibility = View.VISIBLE
            }
        }
    }
}

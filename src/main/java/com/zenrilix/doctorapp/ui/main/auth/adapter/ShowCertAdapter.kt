/*
 * Shows read-only certificate images from DoctorData.Image items. Glide loads each originalImgUrl
 * into the same row layout that EditCertAdapter uses.
 */
package com.zenrilix.doctorapp.ui.main.auth.adapter

import android.view.View
import com.bumptech.glide.Glide
import com.zenrilix.common.base.BaseAdapter
import com.zenrilix.common.base.BaseViewHolder
import com.zenrilix.common.network.entiry.doctor.DoctorData
import com.zenrilix.doctorapp.databinding.ItemPracticeCertBinding

class ShowCertAdapter() : BaseAdapter<DoctorData.Image, ItemPracticeCertBinding>(ItemPracticeCertBinding::inflate) {
    override fun convert(holder: BaseViewHolder<ItemPracticeCertBinding>, item: DoctorData.Image) {
        Glide.with(holder.itemView.context).load(item.originalImgUrl).into(holder.binding.ivPracticeCert)
        // The shared layout has a delete icon, and hiding it on every row keeps this list
        // view-only.
        holder.binding.ivDelete.visibility = View.GONE
    }
}

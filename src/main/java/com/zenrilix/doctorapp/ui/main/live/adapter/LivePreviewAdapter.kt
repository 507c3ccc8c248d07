/*
 * Binds scheduled live-stream records into a plain row or a meeting row with a cover, chosen by
 * the runtime type of the holder's binding. Both branches fill the title, scheduled time and
 * speaker. They show the cancel and start buttons only when the logged-in doctor is the record's
 * anchor. The meeting branch also loads the cover and falls back to a bundled picture.
 */
package com.zenrilix.doctorapp.ui.main.live.adapter

import android.view.View
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.zenrilix.common.base.BaseMultiAdapter
import com.zenrilix.common.base.BaseViewHolder
import com.zenrilix.common.network.entiry.BasicResponse
import com.zenrilix.common.storage.DoctorDao
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.databinding.ItemLivePreviewBinding
import com.zenrilix.doctorapp.databinding.ItemLivePreviewMeetingBinding

class LivePreviewAdapter : BaseMultiAdapter<BasicResponse.LiveRecord>() {
    init {
        addViewBinding(1, ItemLivePreviewBinding::inflate)
        addViewBinding(2, ItemLivePreviewMeetingBinding::inflate)
        // Four child-click ids are registered; tvCancel and tvStartLive are visible only on rows
        // where the current doctor is the anchor.
        addChildClickViewIds(R.id.tvCancel, R.id.tvStartLive, R.id.tvShare, R.id.tvShareMeeting)
    }

    override fun convert(holder: BaseViewHolder<ViewBinding>, item: BasicResponse.LiveRecord) {
        when (val binding = holder.binding) {
            is ItemLivePreviewBinding -> {
                binding.tvTitle.text = item.liveTitle
                binding.tvTime.text = item.preTime
                binding.tvAnchor.text = "主讲人:${item.liveAnchorInfo.anchorName}"
                // The current doctor is read from DoctorDao on every bind and compared with the
                // anchor id. INVISIBLE rather than GONE keeps the buttons' space, so the row does
                // not change shape between anchor and non-anchor rows.
                if (DoctorDao.getDoctorData().userId == item.liveAnchorInfo.anchorId) {
                    binding.tvCancel.visibility = View.VISIBLE
                    binding.tvStartLive.visibility = View.VISIBLE
                } else {
                    binding.tvCancel.visibility = View.INVISIBLE
                    binding.tvStartLive.visibility = View.INVISIBLE
                }
            }

            is ItemLivePreviewMeetingBinding -> {
                binding.tvTitle.text = item.liveTitle
                binding.tvTime.text = item.preTime
                binding.tvAnchor.text = "主讲人:${item.liveAnchorInfo.anchorName}"
                if (DoctorDao.getDoctorData().userId == item.liveAnchorInfo.anchorId) {
                    binding.tvCancel.visibility = View.VISIBLE
                    binding.tvStartLive.visibility = View.VISIBLE
                } else {
                    binding.tvCancel.visibility = View.INVISIBLE
                    binding.tvStartLive.visibility = View.INVISIBLE
                }
                // A null or empty picture clears any pending Glide load on the reused view before
                // the fallback is set, so a late result cannot overwrite it.
                if (item.preLivePicture.isNullOrEmpty()) {
                    Glide.with(context).clear(binding.ivCover)
                    binding.ivCover.setImageResource(R.mipmap.img_preview2)
                } else {
                    Glide.with(context).load(item.preLivePicture).error(R.mipmap.img_preview2)
                        .into(binding.ivCover)
                }
            }
        }

    }
}

/*
 * Binds live-stream records into two row layouts, registered under keys 1 and 2: a plain row and a
 * meeting row that also has a cover image. convert picks its branch by the runtime type of the
 * holder's binding. It then fills the title and speaker and sets the state icon, time and action
 * views from the record's status. Status 2 hides the time and delete views and shows a watch
 * label; status 4 shows the start time, a replay label and the delete view.
 */
package com.zenrilix.doctorapp.ui.main.live.adapter

import android.view.View
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.zenrilix.common.base.BaseMultiAdapter
import com.zenrilix.common.base.BaseViewHolder
import com.zenrilix.common.network.entiry.BasicResponse
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.databinding.ItemLiveListBinding
import com.zenrilix.doctorapp.databinding.ItemLiveListMeetingBinding

/**
 * 直播列表，回放列表
 *
 * @constructor Create empty Live list adapter
 */
class LiveListAdapter : BaseMultiAdapter<BasicResponse.LiveRecord>() {

    init {
        addViewBinding(1, ItemLiveListBinding::inflate)
        addViewBinding(2, ItemLiveListMeetingBinding::inflate)
        // The watch/replay label and the delete view are registered for child clicks, so the host
        // screen tells them apart by view id; tvDelete is shown only for status 4.
        addChildClickViewIds(R.id.tvLook, R.id.tvDelete)
    }

    override fun convert(holder: BaseViewHolder<ViewBinding>, item: BasicResponse.LiveRecord) {
        when (val binding = holder.binding) {
            is ItemLiveListBinding -> {
                binding.tvTitle.text = item.liveTitle
                binding.tvAnchorName.text = "主讲人:${item.liveAnchorInfo.anchorName}"
                // Only statuses 2 and 4 are handled; any other status leaves tvTime, ivState,
                // tvLook and tvDelete as they were last set on this reused holder.
                when (item.status) {
                    2 -> {
                        //直播中
                        binding.tvTime.visibility = View.GONE
                        binding.ivState.setImageResource(R.mipmap.icon_live1)
                        binding.tvLook.text = "观看"
                        binding.tvDelete.visibility = View.GONE
                    }

                    4 -> {
                        //录播
                        binding.tvTime.visibility = View.VISIBLE
                        binding.ivState.setImageResource(R.mipmap.icon_live2)
                        binding.tvTime.text = item.startTime
                        binding.tvLook.text = "回看"
                        binding.tvDelete.visibility = View.VISIBLE
                    }
                }
            }

            is ItemLiveListMeetingBinding -> {
                binding.tvTitle.text = item.liveTitle
                binding.tvAnchorName.text = "主讲人:${item.liveAnchorInfo.anchorName}"
                when (item.status) {
                    2 -> {
                        //直播中
                        binding.tvTime.visibility = View.GONE
                        binding.ivState.setImageResource(R.mipmap.icon_live1)
                        binding.tvLook.text = "观看"
                        binding.tvDelete.visibility = View.GONE
                    }

                    4 -> {
                        //录播
                        binding.tvTime.visibility = View.VISIBLE
                        binding.ivState.setImageResource(R.mipmap.icon_live2)
                        binding.tvTime.text = item.startTime
                        binding.tvLook.text = "回看"
                        binding.tvDelete.visibility = View.VISIBLE
                    }
                }
                // Clearing Glide first cancels any load still pending on this reused ImageView, so
                // an earlier item's image cannot replace the fallback picture; a failed URL load
                // falls back to the same picture.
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

/*
 * Renders chat-record rows showing avatar, name, time and content. The avatar is hidden when the
 * row before comes from the same userId, so a run of messages from one sender shows one avatar.
 * The content shows as an image or as text depending on type, and busId decides whether the time
 * appears.
 */
package com.zenrilix.doctorapp.im.helper.adapter

import android.view.View
import com.zenrilix.common.GlideEngine
import com.zenrilix.common.base.BaseAdapter
import com.zenrilix.common.base.BaseViewHolder
import com.zenrilix.doctorapp.databinding.ItemImChatRecordBinding
import com.zenrilix.doctorapp.im.helper.CustomMessage

class ImChatRecordAdapter(busId: Int = 1) :
    BaseAdapter<CustomMessage.Record, ItemImChatRecordBinding>(ItemImChatRecordBinding::inflate) {
    private var mBusId = busId
    override fun convert(
        holder: BaseViewHolder<ItemImChatRecordBinding>,
        item: CustomMessage.Record
    ) {
        val position = getItemPosition(item)
        // Position 0 has no row before it, so its avatar is always shown.
        if (position == 0) {
            holder.binding.ivHead.visibility = View.VISIBLE
        } else {
            if (getItem(position - 1).userId == item.userId) {
                // INVISIBLE keeps the avatar's space in the layout, unlike GONE.
                holder.binding.ivHead.visibility = View.INVISIBLE
            } else {
                holder.binding.ivHead.visibility = View.VISIBLE
            }
        }
        GlideEngine.createGlideEngine().loadImage(context, item.avatar, holder.binding.ivHead)
        holder.binding.tvName.text = item.name
        holder.binding.tvTime.text = item.time
        // Time is reset to GONE on every bind so a reused row does not keep it visible. Only busId
        // 2 shows it again.
        holder.binding.tvTime.visibility = View.GONE
        if (mBusId == 2) {
            holder.binding.tvTime.visibility = View.VISIBLE
        }

        if (item.type == "image") {
            holder.binding.tvContent.visibility = View.GONE
            holder.binding.ivContent.visibility = View.VISIBLE
            GlideEngine.createGlideEngine().loadImage(context, item.content, holder.binding.ivContent)
        } else if (item.type == "text") {
            holder.binding.tvContent.visibility = View.VISIBLE
            holder.binding.ivContent.visibility = View.GONE
            holder.binding.tvContent.text = item.content
        }
    }

}

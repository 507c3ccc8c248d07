/*
 * Shows recent chat contacts as rows with an avatar and a nickname. The avatar comes from the
 * profile's URL; if that is empty, from a picture derived from the nickname; otherwise a default
 * head is used.
 */
package com.zenrilix.doctorapp.ui.main.live.adapter

import com.bumptech.glide.Glide
import com.zenrilix.common.base.BaseAdapter
import com.zenrilix.common.base.BaseViewHolder
import com.zenrilix.common.network.entiry.BasicResponse
import com.zenrilix.common.utils.ViewUtils
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.databinding.ItemLiveSharePatientBinding

class PatientRecentAdapter : BaseAdapter<BasicResponse.ChatListRs, ItemLiveSharePatientBinding>(
    ItemLiveSharePatientBinding::inflate
) {

    override fun convert(
        holder: BaseViewHolder<ItemLiveSharePatientBinding>,
        item: BasicResponse.ChatListRs
    ) {
        val nickName: String = item.userProfile.nick
        val imageUrl: String = item.userProfile.avatar

        if (imageUrl.isNotEmpty()) {
            Glide.with(context).load(imageUrl).error(R.drawable.default_head)
                .into(holder.binding.ivIcon)
        } else if (nickName.isNotEmpty()) {
            // 取昵称最后一个字生成头像
            val receiverName: String = nickName.substring(nickName.length - 1)
            val userImg = ViewUtils.GetUserImageByNickName(receiverName)

            Glide.with(context).load(userImg).error(R.drawable.default_head)
                .into(holder.binding.ivIcon)
        } else {
            // Loading the default through Glide, rather than setting it directly, replaces any
            // request still pending on the reused ImageView.
            Glide.with(context).load(R.drawable.default_head).error(R.drawable.default_head)
                .into(holder.binding.ivIcon)
        }

        //最后设置昵称
        holder.binding.tvName.text = nickName
    }

}

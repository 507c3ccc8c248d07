/*
 * Shows group members as a mention picker list and pairs each member with the display name at the
 * same index. Each row loads the member's avatar with Glide. Tapping a row passes the member and
 * its name to onMemberClick.
 */
package com.zenrilix.doctorapp.ui.chat

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.zenrilix.doctorapp.R
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo

class MentionMemberAdapter(
    private val members: List<V2TIMGroupMemberFullInfo>,
    private val displayNames: List<String>,
    private val onMemberClick: (V2TIMGroupMemberFullInfo, String) -> Unit
) : RecyclerView.Adapter<MentionMemberAdapter.MemberViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_mention_member, parent, false)
        return MemberViewHolder(view)
    }

    override fun onBindViewHolder(holder: MemberViewHolder, position: Int) {
        holder.bind(members[position], displayNames[position])
    }

    /**
     * Only pairs present in both lists are counted. For example, 5 members and 3 names give 3
     * rows, which keeps onBindViewHolder within both lists.
     */
    override fun getItemCount(): Int = minOf(members.size, displayNames.size)

    inner class MemberViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val avatarView: ImageView = itemView.findViewById(R.id.ivMentionMemberAvatar)
        private val nameView: TextView = itemView.findViewById(R.id.tvMentionMemberName)

        fun bind(member: V2TIMGroupMemberFullInfo, displayName: String) {
            nameView.text = displayName
            // A missing or failed avatar URL falls back to icon_head, and circleCrop makes the
            // image round.
            Glide.with(avatarView).load(member.faceUrl)
                .placeholder(R.drawable.icon_head).error(R.drawable.icon_head)
                .circleCrop().into(avatarView)
            // The listener is set again on each bind, so a recycled row reports the member it
            // currently shows.
            itemView.setOnClickListener {
                onMemberClick(member, displayName)
            }
        }
    }
}

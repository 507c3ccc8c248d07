package com.zenrilix.doctorapp.ui.chat

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zenrilix.common.api.CustomBackPressHandler
import com.zenrilix.common.base.BaseFragment
import com.zenrilix.common.log.LogCUtils
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.databinding.FragmentChatNewBinding
import com.zenrilix.doctorapp.ui.chat.vm.ChatViewMode
import com.zenrilix.doctorapp.ui.collaboration.CollaborationUiMapper
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import com.tencent.qcloud.tim.uikit.modules.conversation.ChatManager

class ChatNewFragment : BaseFragment<ChatViewMode, FragmentChatNewBinding>(), CustomBackPressHandler {
    private lateinit var mChatInfo: ChatInfo
    private var mentionMemberLoading = false
    private var mentionLocateLoading = false
    private var collaborationSelfOperatedDoctorJoined = false
    private var showCollaborationGroupSettingsEntry = false

    private fun loadMentionGroupMembers() {
        if (!::mChatInfo.isInitialized || mChatInfo.type != V2TIMConversation.V2TIM_GROUP) return
        // The loading flag stops a second tap from starting a parallel page walk into a new map;
        // every path that ends the walk, success or error, clears it.
        if (mChatInfo.id.isNullOrBlank() || mentionMemberLoading) return

        mentionMemberLoading = true
        // The map is keyed by user ID, so a member returned on more than one page is kept once,
        // and insertion order keeps the server's listing order for the selector.
        val allMembers = LinkedHashMap<String, V2TIMGroupMemberFullInfo>()
        loadMentionGroupMembersPage(groupId = mChatInfo.id, nextSeq = 0L, members = allMembers)
    }

    private fun bindMentionTip() {
        val shouldShow = ::mChatInfo.isInitialized &&
            mChatInfo.type == V2TIMConversation.V2TIM_GROUP && mChatInfo.isHasAtMe
        mBinding.tvMentionTip.visibility = if (shouldShow) View.VISIBLE else View.GONE
        // The position is updated even when hiding, so dependent layout reflects the tip's
        // absence.
        updateMentionTipPosition()
        if (!shouldShow) return

        mBinding.tvMentionTip.setOnClickListener {
            locateLatestMention()
        }
    }

    private fun refreshMentionStateFromIm() {
        if (!::mChatInfo.isInitialized || mChatInfo.type != V2TIMConversation.V2TIM_GROUP) return
        if (mChatInfo.id.isNullOrBlank()) return
        // IM is queried only when the local state lacks a usable mention. An existing flag with a
        // positive sequence is taken as enough to locate from.
        if (mChatInfo.isHasAtMe && mChatInfo.latestAtMessageSeq > 0L) return

        // Group conversations are looked up by the "group_" prefix plus the group ID.
        V2TIMManager.getConversationManager().getConversation("group_${mChatInfo.id}", object : V2TIMValueCallback<V2TIMConversation> {
            override fun onSuccess(conversation: V2TIMConversation?) {
                // The callback can arrive after the fragment is detached, and binding views then
                // would touch a missing binding.
                if (!isAdded || conversation == null) return
                val atInfoText = ChatManager.getAtInfoText(conversation)
                val latestAtSeq = ChatManager.getLatestAtMessageSeq(conversation)
                // The flag is derived by matching the SDK's at-info text against a fixed phrase.
                // If that wording changes, the tip stops showing.
                mChatInfo.isHasAtMe = atInfoText.contains("有人@我")
                mChatInfo.latestAtMessageSeq = latestAtSeq
                bindMentionTip()
            }

            override fun onError(code: Int, desc: String?) {
                LogCUtils.e(TAG, "load IM mention state failed, code=$code, desc=$desc")
            }
        })
    }

    private fun locateLatestMention() {
        // Only one locate request runs at a time; both callbacks reset the flag.
        if (mentionLocateLoading || !::mChatInfo.isInitialized || mChatInfo.id.isNullOrBlank()) return
        mentionLocateLoading = true
        mBinding.chatLayout.locateLatestMention(
            mChatInfo.latestAtMessageSeq,
            V2TIMManager.getInstance().loginUser,
            object : IUIKitCallBack {
                override fun onSuccess(data: Any?) {
                    mentionLocateLoading = false
                    // Only an explicit true counts as found. Null or any other value shows the
                    // not-found toast and keeps the tip visible.
                    if (data == true) {
                        mBinding.tvMentionTip.visibility = View.GONE
                        mChatInfo.isHasAtMe = false
                    } else {
                        ToastUtils.showShort("暂未定位到该消息")
                    }
                }

                override fun onError(module: String?, errCode: Int, errMsg: String?) {
                    mentionLocateLoading = false
                    ToastUtils.showShort(errMsg ?: "定位失败，请重试")
                }
            }
        )
    }

    private fun loadMentionGroupMembersPage(
        groupId: String,
        nextSeq: Long,
        members: LinkedHashMap<String, V2TIMGroupMemberFullInfo>,
    ) {
        V2TIMManager.getGroupManager().getGroupMemberList(
            groupId,
            V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_FILTER_ALL,
            nextSeq,
            object : V2TIMValueCallback<V2TIMGroupMemberInfoResult> {
                override fun onSuccess(result: V2TIMGroupMemberInfoResult?) {
                    result?.memberInfoList.orEmpty().forEach { member ->
                        val userID = member.userID
                        // The logged-in user is left out so a user can never mention themselves.
                        if (!userID.isNullOrBlank() && userID != V2TIMManager.getInstance().loginUser) {
                            members[userID] = member
                        }
                    }
                    val newNextSeq = result?.nextSeq ?: 0L
                    if (newNextSeq != 0L) {
                        // A nonzero nextSeq means more pages remain, so the same map is passed on
                        // and filled across recursive calls; the selector opens only after the
                        // last page, which the SDK marks with 0.
                        loadMentionGroupMembersPage(groupId, newNextSeq, members)
                    } else {
                        mentionMemberLoading = false
                        showMentionMemberSelector(members.values.toList())
                    }
                }

                override fun onError(code: Int, desc: String?) {
                    mentionMemberLoading = false
                    if (isAdded) {
                        ToastUtils.showShort(desc.takeIf { !it.isNullOrBlank() } ?: "群成员加载失败，请重试")
                    }
                }
            }
        )
    }

    private fun showMentionMemberSelector(members: List<V2TIMGroupMemberFullInfo>) {
        if (!isAdded) return
        if (members.isEmpty()) {
            ToastUtils.showShort("暂无可提醒的群成员")
            return
        }

        val displayNames = buildUniqueMentionNames(members)

        mBinding.chatLayout.inputLayout.hideSoftInput()

        val dialog = BottomSheetDialog(requireContext())
        val view = layoutInflater.inflate(R.layout.dialog_mention_member_selector, null)
        view.findViewById<View>(R.id.ivMentionSelectorClose).setOnClickListener {
            dialog.dismiss()
        }
        val recyclerView = view.findViewById<RecyclerView>(R.id.rvMentionMembers)
        // The list is kept from taking focus, so opening the sheet does not pull focus or bring
        // back the keyboard that was just hidden.
        recyclerView.isFocusable = false
        recyclerView.isFocusableInTouchMode = false
        recyclerView.clearFocus()
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = MentionMemberAdapter(members, displayNames) { member, displayName ->
            mBinding.chatLayout.inputLayout.insertMention(member.userID, displayName)
            dialog.dismiss()
        }

        // The list height is capped at five rows of 72dp. For example, 3 members give 216dp and 12
        // members give 360dp, with the rest reached by scrolling.
        val rowHeight = SizeUtils.dp2px((72 * members.size.coerceAtMost(5)).toFloat())
        recyclerView.layoutParams = recyclerView.layoutParams.apply {
            height = rowHeight
        }
        dialog.setContentView(view)
        dialog.window?.setDimAmount(0.38f)
        dialog.setOnShowListener {
            // The sheet container exists only once the dialog is shown. Its default background is
            // cleared so the layout's own background shows, and it opens fully expanded with no
            // collapsed stop.
            val sheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            if (sheet != null) {
                sheet.setBackgroundColor(android.graphics.Color.TRANSPARENT)
                val behavior = BottomSheetBehavior.from(sheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.skipCollapsed = true
            }
        }
        dialog.show()
    }

    // Names shared by several members get the last four characters of the user ID appended.
    private fun buildUniqueMentionNames(members: List<V2TIMGroupMemberFullInfo>): List<String> {
        // The display name prefers the group name card, then the nickname, then the user ID.
        val baseNames = members.map { member ->
            when {
                !member.nameCard.isNullOrBlank() -> member.nameCard
                !member.nickName.isNullOrBlank() -> member.nickName
                else -> member.userID
            }
        }

        val nameCount = baseNames.groupingBy { it }.eachCount()
        // For example, two members both named "Li" with IDs ending "3021" and "8876" become
        // "Li(3021)" and "Li(8876)". A member without an ID keeps the bare name.
        return baseNames.mapIndexed { index, name ->
            val count = nameCount[name] ?: 0
            if (count <= 1) {
                name
            } else {
                val userIdTag = members[index].userID.orEmpty().takeLast(4)
                if (userIdTag.isBlank()) name else "$name($userIdTag)"
            }
        }
    }

    private fun configureCollaboration() {
        // For non-collaboration chats, the sender filter, name map and count listener are reset,
        // so state from an earlier collaboration chat does not carry over.
        if (!CollaborationUiMapper.isCollaborationChat(mChatInfo)) {
            mBinding.tvCollaborationPrescriptionBanner.visibility = View.GONE
            mBinding.chatLayout.messageLayout.setCollaborationMedicationSuggestionSenderId("")
            mBinding.chatLayout.messageLayout.setCollaborationMemberDisplayNameMap(emptyMap())
            mBinding.chatLayout.messageLayout.setOnCollaborationSuggestionCountChangedListener(null)
            return
        }
        // The joined flag is read before the role and filter are applied, because both depend on
        // it.
        collaborationSelfOperatedDoctorJoined =
            CollaborationUiMapper.hasSelfOperatedDoctorEverJoined(mChatInfo.id)
        applyCachedCollaborationDoctorRole()
        updateCollaborationMedicationSuggestionSenderFilter()
        mBinding.chatLayout.titleBar.setTitle(
            CollaborationUiMapper.getChatTitle(mChatInfo),
            ITitleBarLayout.POSITION.MIDDLE,
        )
        showCollaborationGroupSettingsEntry = shouldShowCollaborationGroupSettingsEntry()
        updateTitleBarRightAction()
        updateCollaborationMedicationSuggestionSenderFilter()
        loadMedicationSuggestionInfo()
        syncCurrentConversationReadState()
        refreshCollaborationRoleDependentActions()
        syncCollaborationGroupName()
        mBinding.chatLayout.messageLayout.setOnCollaborationSuggestionCountChangedListener { pendingCount ->
            updateCollaborationPrescriptionBanner(pendingCount)
            loadMedicationSuggestionInfo()
        }
        loadMedicationSuggestionInfo()
        loadCollaborationFirstDoctorRole()
        loadCollaborationGroupDetail()
        refreshCollaborationActionVisibility()
    }

}

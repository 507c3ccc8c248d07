package com.zenrilix.doctorapp.ui.chat

import android.text.TextUtils
import com.zenrilix.common.api.CustomBackPressHandler
import com.zenrilix.common.base.BaseFragment
import com.zenrilix.common.network.entiry.BasicResponse
import com.zenrilix.doctorapp.databinding.FragmentChatNewBinding
import com.zenrilix.doctorapp.ui.chat.vm.ChatViewMode
import com.zenrilix.doctorapp.ui.collaboration.CollaborationUiMapper
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo

class ChatNewFragment : BaseFragment<ChatViewMode, FragmentChatNewBinding>(),
  CustomBackPressHandler {

  private lateinit var mChatInfo: ChatInfo
  private var collaborationGroupDetail: BasicResponse.EnquiryConversationDetail? = null
  private var collaborationFirstDoctorSpecialist: Boolean? = null

  private fun findPatientName(members: List<BasicResponse.EnquiryConversationMember>?): String {
    if (members.isNullOrEmpty()) {
      return ""
    }

    // An id match parsed from the group id is preferred over the tag match below. An empty parsed
    // id skips straight to the tag search.
    val patientId = CollaborationUiMapper.parsePatientIdFromGroupId(mChatInfo.id)
    if (!TextUtils.isEmpty(patientId)) {
      members.firstOrNull { TextUtils.equals(it.userId, patientId) }?.let {
        return resolveMemberName(it)
      }
    }

    members.firstOrNull { (it.userTag ?: "").contains("患者") }?.let {
      return resolveMemberName(it)
    }
    return ""
  }

  private fun findSpecialistDoctorName(members: List<BasicResponse.EnquiryConversationMember>?): String {
    if (members.isNullOrEmpty()) {
      return ""
    }

    val specialistId = CollaborationUiMapper.parseSpecialistDoctorIdFromGroupId(mChatInfo.id)
    // The field takes priority over the cached role. With neither known, only the generic lookups
    // below apply.
    when (collaborationFirstDoctorSpecialist
      ?: CollaborationUiMapper.getCachedFirstDoctorSpecialistRole(mChatInfo.id)) {
      true -> {
        if (!TextUtils.isEmpty(specialistId)) {
          members.firstOrNull { TextUtils.equals(it.userId, specialistId) }?.let {
            return resolveMemberName(it)
          }
        }
      }
      false -> {
        // The first doctor is not the specialist: take the member that is neither the patient nor the first doctor
        val patientId = CollaborationUiMapper.parsePatientIdFromGroupId(mChatInfo.id)
        members.firstOrNull {
          !TextUtils.equals(it.userId, patientId) && !TextUtils.equals(it.userId,
            specialistId)
        }?.let {
          return resolveMemberName(it)
        }
      }
      else -> {}
    }

    // This runs even after the role branches, so a false role that matched nobody still falls back
    // to the parsed specialist id.
    if (!TextUtils.isEmpty(specialistId)) {
      members.firstOrNull { TextUtils.equals(it.userId, specialistId) }?.let {
        return resolveMemberName(it)
      }
    }

    // Tag exclusions are checked before doctor tags, so a tag with both "医生" and "平台" is rejected.
    members.firstOrNull { member ->
      val tag = member.userTag ?: ""
      !tag.contains("患者") &&
        !tag.contains("平台") &&
        !tag.contains("自营") &&
        (tag.contains("专科") || tag.contains("主治") || tag.contains("医生"))
    }?.let {
      return resolveMemberName(it)
    }
    return ""
  }

  private fun bindCollaborationDoctorRoleIds(members: List<BasicResponse.EnquiryConversationMember>) {
    var specialistDoctorId = CollaborationUiMapper.parseSpecialistDoctorIdFromGroupId(mChatInfo.id)
    var platformDoctorId = ""

    // The field overrides the cached role for this chat id. When both are null, the else branch
    // guesses both doctors from member tags.
    when (collaborationFirstDoctorSpecialist
      ?: CollaborationUiMapper.getCachedFirstDoctorSpecialistRole(mChatInfo.id)) {
      true -> {
        platformDoctorId = findPlatformDoctorId(members, specialistDoctorId)
      }
      false -> {
        // When the first doctor is not the specialist, the id parsed from the group id belongs to
        // the platform doctor, and the specialist has to be found among the members.
        platformDoctorId = specialistDoctorId
        specialistDoctorId = findSpecialistDoctorId(members)
      }
      else -> {
        // This is read before specialistDoctorId is reassigned, so the platform lookup still
        // excludes the id parsed from the group id and not the one found by tag.
        val tagSpecialistDoctorId = findSpecialistDoctorIdByTag(members)
        platformDoctorId = findPlatformDoctorId(members, specialistDoctorId)
        specialistDoctorId = tagSpecialistDoctorId
      }
    }

    // These fallbacks run after the role branch, so an empty result from any branch is filled from
    // tags. The specialist is filled first so the platform lookup can exclude it.
    if (TextUtils.isEmpty(specialistDoctorId)) {
      specialistDoctorId = findSpecialistDoctorIdByTag(members)
    }
    if (TextUtils.isEmpty(platformDoctorId)) {
      platformDoctorId = findPlatformDoctorId(members, specialistDoctorId)
    }

    mChatInfo.collaborationSpecialistDoctorId = specialistDoctorId
    mChatInfo.collaborationPlatformDoctorId = platformDoctorId
  }

  // Trims the name and cuts off any bracketed suffix
  private fun normalizeMemberName(name: String?): String {
    var rawName = name?.trim().orEmpty()
    val markerIndexList = listOf(
      rawName.indexOf("["),
      rawName.indexOf("［")
    )
    // Only a bracket after the first character cuts the name. A name that starts with "[" is kept
    // whole, since index 0 is filtered out. Example: "Li [专科]" gives "Li", but "[x]Li" stays
    // "[x]Li".
    val truncateIndex = markerIndexList.filter { it > 0 }.minOrNull()
    if (truncateIndex != null) {
      rawName = rawName.substring(0, truncateIndex).trim()
    }
    return rawName
  }

  /**
   * The group nickname wins over the user name. Each one counts only if it is still non-empty
   * after trimming and cutting.
   */
  private fun resolveMemberName(member: BasicResponse.EnquiryConversationMember?): String {
    if (member == null) {
      return ""
    }
    val displayName = normalizeMemberName(member.userGroupNickName)
    if (!TextUtils.isEmpty(displayName)) {
      return displayName
    }

    val userName = normalizeMemberName(member.userName)
    if (!TextUtils.isEmpty(userName)) {
      return userName
    }
    return ""
  }

  private fun updateCollaborationMedicationSuggestionSenderFilter() {
    val senderId = getCollaborationMedicationSuggestionReminderSenderId()
    mBinding.chatLayout.messageLayout.setCollaborationMedicationSuggestionSenderId(senderId)
  }

  /**
   * The sender id is returned only in a collaboration chat seen from the platform doctor side. An
   * unknown role gives "", which passes to setCollaborationMedicationSuggestionSenderId as is.
   */
  private fun getCollaborationMedicationSuggestionReminderSenderId(): String {
    if (!CollaborationUiMapper.isCollaborationChat(mChatInfo)) {
      return ""
    }
    if (!CollaborationUiMapper.isPlatformDoctorView(mChatInfo)) {
      return ""
    }

    val specialistDoctorId = CollaborationUiMapper.parseSpecialistDoctorIdFromGroupId(mChatInfo.id)
    return when (collaborationFirstDoctorSpecialist
      ?: CollaborationUiMapper.getCachedFirstDoctorSpecialistRole(mChatInfo.id)) {
      true -> specialistDoctorId
      // This uses the last loaded group detail. Before that detail loads, the list is null and the
      // result is "".
      false -> findSpecialistDoctorId(collaborationGroupDetail?.memberInfoList)
      else -> ""
    }
  }

  private fun findSpecialistDoctorId(members: List<BasicResponse.EnquiryConversationMember>?): String {
    if (members.isNullOrEmpty()) {
      return ""
    }

    val specialistDoctorId = CollaborationUiMapper.parseSpecialistDoctorIdFromGroupId(mChatInfo.id)
    val patientId = CollaborationUiMapper.parsePatientIdFromGroupId(mChatInfo.id)
    when (collaborationFirstDoctorSpecialist
      ?: CollaborationUiMapper.getCachedFirstDoctorSpecialistRole(mChatInfo.id)) {
      true -> {
        if (!TextUtils.isEmpty(specialistDoctorId)) {
          return specialistDoctorId.orEmpty()
        }
      }
      else -> {}
    }
    // If the role is not known to be specialist, or no id is parsed, this picks the first member
    // that is neither the patient, the parsed id, nor tagged 平台/自营. The result depends on list
    // order.
    return members.firstOrNull { member ->
      val userId = member.userId.orEmpty()
      !TextUtils.isEmpty(userId) &&
        !TextUtils.equals(userId, patientId) &&
        !TextUtils.equals(userId, specialistDoctorId) &&
        !isPlatformDoctorTag(member.userTag)
    }?.userId.orEmpty()
  }

  private fun findSpecialistDoctorIdByTag(members: List<BasicResponse.EnquiryConversationMember>?): String {
    if (members.isNullOrEmpty()) {
      return ""
    }

    val patientId = CollaborationUiMapper.parsePatientIdFromGroupId(mChatInfo.id)
    return members.firstOrNull { member ->
      val userId = member.userId.orEmpty()
      !TextUtils.isEmpty(userId) &&
        !TextUtils.equals(userId, patientId) &&
        isSpecialistDoctorTag(member.userTag)
    }?.userId.orEmpty()
  }

  private fun findPlatformDoctorId(
    members: List<BasicResponse.EnquiryConversationMember>?,
    excludedDoctorId: String,
  ): String {
    if (members.isNullOrEmpty()) {
      return ""
    }

    val patientId = CollaborationUiMapper.parsePatientIdFromGroupId(mChatInfo.id)
    val platformDoctor = members.firstOrNull { member ->
      val userId = member.userId.orEmpty()
      !TextUtils.isEmpty(userId) &&
        !TextUtils.equals(userId, patientId) &&
        !TextUtils.equals(userId, excludedDoctorId) &&
        isPlatformDoctorTag(member.userTag)
    }
    if (platformDoctor != null) {
      return platformDoctor.userId.orEmpty()
    }

    // If no member has a platform tag, this falls back to the first other non-patient member. That
    // member may have no doctor tag at all.
    return members.firstOrNull { member ->
      val userId = member.userId.orEmpty()
      !TextUtils.isEmpty(userId) &&
        !TextUtils.equals(userId, patientId) &&
        !TextUtils.equals(userId, excludedDoctorId)
    }?.userId.orEmpty()
  }

  private fun isPlatformDoctorTag(tag: String?): Boolean {
    val tagText = tag.orEmpty()
    // A member counts as a platform doctor when either tag word appears anywhere in the tag. Null
    // counts as no tag.
    return tagText.contains("平台") || tagText.contains("自营")
  }
}

package com.zenrilix.doctorapp.ui.chat

import android.text.TextUtils
import android.util.Log
import com.google.gson.Gson
import com.zenrilix.common.api.CustomBackPressHandler
import com.zenrilix.common.base.BaseFragment
import com.zenrilix.common.network.BaseObjectObserver
import com.zenrilix.common.network.NetworkScheduler
import com.zenrilix.common.network.RetrofitManager
import com.zenrilix.common.network.entiry.BasicRequest
import com.zenrilix.common.network.entiry.BasicResponse
import com.zenrilix.common.network.entiry.doctor.DoctorData
import com.zenrilix.common.storage.DoctorDao
import com.zenrilix.common.storage.UserDao
import com.zenrilix.doctorapp.databinding.FragmentChatNewBinding
import com.zenrilix.doctorapp.ui.chat.vm.ChatViewMode
import com.zenrilix.doctorapp.ui.collaboration.CollaborationUiMapper
import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo

class ChatNewFragment : BaseFragment<ChatViewMode, FragmentChatNewBinding>(), CustomBackPressHandler {

    internal lateinit var mChatInfo: ChatInfo
    private var collaborationGroupDetail: BasicResponse.EnquiryConversationDetail? = null
    private var collaborationFirstDoctorSpecialist: Boolean? = null
    private var collaborationSelfOperatedDoctorJoined = false
    private var showCollaborationGroupSettingsEntry = false

    private fun applyCachedCollaborationDoctorRole() {
        val firstDoctorId =
            CollaborationUiMapper.parseSpecialistDoctorIdFromGroupId(mChatInfo.id)
        // When the current doctor is the first doctor, the cached role is overwritten with
        // specialist, and the current doctor is never the platform doctor.
        if (isCurrentDoctorFirstDoctor(firstDoctorId)) {
            collaborationFirstDoctorSpecialist = true
            CollaborationUiMapper.cacheFirstDoctorSpecialistRole(mChatInfo.id, true)
            mChatInfo.isCollaborationPlatformDoctor = false
            return
        }
        val cachedFirstDoctorSpecialist = CollaborationUiMapper.getCachedFirstDoctorSpecialistRole(mChatInfo.id)
            ?: return
        collaborationFirstDoctorSpecialist = cachedFirstDoctorSpecialist
        mChatInfo.isCollaborationPlatformDoctor =
            CollaborationUiMapper.isCurrentDoctorPlatformRoleByFirstDoctor(
                mChatInfo.id,
                cachedFirstDoctorSpecialist
            )
    }

    // Returns null when the local doctor profile can't decide the role, so it has to be fetched.
    private fun resolveCollaborationFirstDoctorSpecialistLocally(firstDoctorId: String): Boolean? {
        val localDoctorId = DoctorDao.getDoctorData().userId
        // Falls back from the doctor profile id to the user id, then the login id. If all three
        // are empty, the role cannot be decided locally.
        val currentDoctorUserId = localDoctorId
            .ifEmpty { UserDao.getUserId() }
            .ifEmpty { UserDao.getLoginUserId() }
            .takeIf { it.isNotEmpty() }
            ?: return null

        // A current doctor who is not the first doctor is treated as having a specialist first
        // doctor, with no lookup.
        if (!currentDoctorUserId.equals(firstDoctorId)) {
            return true
        }

        // Reached only when the resolved id equals the first doctor's id. It is confirmed as a
        // specialist only if that id came from the local doctor profile itself; a match through a
        // user or login id alone returns null, so the role is fetched remotely.
        return if (localDoctorId.equals(firstDoctorId)) true else null
    }

    internal fun isCurrentDoctorFirstDoctor(firstDoctorId: String): Boolean {
        if (firstDoctorId.isEmpty()) return false

        val currentDoctorUserId = DoctorDao.getDoctorData().userId
            .ifEmpty { UserDao.getUserId() }
            .ifEmpty { UserDao.getLoginUserId() }
        return currentDoctorUserId.isNotEmpty() && currentDoctorUserId.equals(firstDoctorId)
    }

    internal fun applyCollaborationFirstDoctorRole(
        firstDoctorId: String,
        firstDoctorSpecialist: Boolean,
        firstDoctorName: String
    ) {
        collaborationFirstDoctorSpecialist = firstDoctorSpecialist
        CollaborationUiMapper.cacheFirstDoctorSpecialistRole(mChatInfo.id, firstDoctorSpecialist)
        if (firstDoctorName.isNotEmpty()) {
            CollaborationUiMapper.cacheFirstDoctorName(mChatInfo.id, firstDoctorName)
        }
        mChatInfo.isCollaborationPlatformDoctor =
            CollaborationUiMapper.isCurrentDoctorPlatformRoleByFirstDoctor(
                mChatInfo.id,
                firstDoctorSpecialist
            )
        if (firstDoctorSpecialist) {
            mChatInfo.collaborationSpecialistDoctorId = firstDoctorId
        } else {
            mChatInfo.collaborationPlatformDoctorId = firstDoctorId
        }
        // Pushes the role ids to the layout before the joined flag and names are updated.
        // Everything after this point reaches the UI through the refresh at the end.
        syncCollaborationChatInfoToLayout()
        // A self-operated doctor counts as joined when the first doctor is not a specialist, or
        // when the current doctor holds the platform role. The flag and the cached mark are only
        // ever set here and never cleared.
        if (!firstDoctorSpecialist || mChatInfo.isCollaborationPlatformDoctor) {
            collaborationSelfOperatedDoctorJoined = true
            CollaborationUiMapper.markSelfOperatedDoctorEverJoined(mChatInfo.id)
        }
        // A specialist's name is taken from the caller. Otherwise the specialist name can only
        // come from the member list of an already loaded group detail, which may still be null.
        if (firstDoctorSpecialist && firstDoctorName.isNotEmpty()) {
            mChatInfo.collaborationSpecialistDoctorName = firstDoctorName
        } else if (!firstDoctorSpecialist) {
            val specialistName = findSpecialistDoctorName(
                collaborationGroupDetail?.memberInfoList
            )
            if (!TextUtils.isEmpty(specialistName)) {
                mChatInfo.collaborationSpecialistDoctorName = specialistName
            }
        }
        Log.d(
            "CollaborationDoctorRole",
            "groupId=${mChatInfo.id}, firstDoctorId=$firstDoctorId, " +
                    "firstDoctorSpecialist=$firstDoctorSpecialist, currentPlatform=${mChatInfo.isCollaborationPlatformDoctor}"
        )
        // Runs last so the title and actions see the final role, name and joined state.
        refreshCollaborationUiAfterRoleResolved()
    }

    private fun loadCollaborationFirstDoctorRole() {
        // Once a role is known, whether from the cache or from an earlier resolution, no further
        // local check or request is made.
        if (collaborationFirstDoctorSpecialist != null) return

        val firstDoctorId =
            CollaborationUiMapper.parseSpecialistDoctorIdFromGroupId(mChatInfo.id)
        if (TextUtils.isEmpty(firstDoctorId)) return

        val localFirstDoctorSpecialist = resolveCollaborationFirstDoctorSpecialistLocally(firstDoctorId)
        if (localFirstDoctorSpecialist != null) {
            val doctorData = DoctorDao.getDoctorData()
            val currentDoctorName =
                if (TextUtils.equals(doctorData.userId, firstDoctorId)) doctorData.realName else ""
            applyCollaborationFirstDoctorRole(
                firstDoctorId,
                localFirstDoctorSpecialist,
                currentDoctorName
            )
            return
        }

        RetrofitManager.getInstance()
            .apiDoctor()
            .getDoctorInfoById(BasicRequest.DoctorDetailReq(firstDoctorId))
            .compose(NetworkScheduler.compose())
            .subscribe(object : BaseObjectObserver<DoctorData>() {
                override fun onSuccess(data: DoctorData) {
                    applyCollaborationFirstDoctorRole(
                        firstDoctorId,
                        CollaborationUiMapper.isSpecialistDoctor(data),
                        data.realName
                    )
                }

                // On failure the role stays null, so a later call to this method retries.
                override fun onFail(code: Int, msg: String) {
                    Log.d(
                        "CollaborationDoctorRole",
                        "firstDoctorId=$firstDoctorId, failed code=$code, msg=$msg"
                    )
                }
            })
    }

    private fun loadCollaborationGroupDetail() {
        RetrofitManager.getInstance()
            .apiDoctor()
            .getEnquiryConversationDetail(mChatInfo.id)
            .compose(NetworkScheduler.compose())
            .subscribe(object : BaseObjectObserver<BasicResponse.EnquiryConversationDetail>() {
                override fun onSuccess(data: BasicResponse.EnquiryConversationDetail) {
                    Log.d(
                        "EnquiryConversationDetail",
                        "conversationId=${mChatInfo.id}, response=${Gson().toJson(data)}"
                    )
                    bindCollaborationGroupDetail(data)
                }

                override fun onFail(code: Int, msg: String) {
                    Log.d(
                        "EnquiryConversationDetail",
                        "conversationId=${mChatInfo.id}, failed code=$code, msg=$msg"
                    )
                }
            })
    }

    private fun refreshCollaborationUiAfterRoleResolved() {
        val groupDetail = collaborationGroupDetail
        if (groupDetail != null) {
            // When the group detail is present, a full rebind is used. It re-derives names and
            // role ids with the new role and also performs the title and action updates below.
            bindCollaborationGroupDetail(groupDetail)
            return
        }

        // Without group detail, only the title and role-dependent actions are refreshed, from the
        // chat info alone.
        val chatTitle = CollaborationUiMapper.getChatTitle(mChatInfo)
        mChatInfo.chatName = chatTitle
        mBinding.chatLayout.titleBar.setTitle(chatTitle, ITitleBarLayout.POSITION.MIDDLE)
        showCollaborationGroupSettingsEntry = shouldShowCollaborationGroupSettingsEntry()
        updateTitleBarRightAction()
        updateCollaborationMedicationSuggestionSenderFilter()
        loadMedicationSuggestionInfo()
        refreshCollaborationRoleDependentActions()
        updateFinishDiagnoseActionVisibility()
        syncCollaborationGroupName()
    }

    private fun bindCollaborationGroupDetail(data: BasicResponse.EnquiryConversationDetail) {
        collaborationGroupDetail = data
        updateCollaborationMemberDisplayNames(data.memberInfoList)
        // Captured before chatName may be replaced by the server name, so the patient name can
        // still be resolved from the earlier title.
        val previousTitle = mChatInfo.chatName
        val serverTitle = data.conversationName.orEmpty()
        if (!TextUtils.isEmpty(serverTitle)) {
            mChatInfo.chatName = serverTitle
        }
        val patientName = resolveCollaborationPatientName(
            previousTitle,
            serverTitle,
            data.memberInfoList
        )
        if (!TextUtils.isEmpty(patientName)) {
            mChatInfo.collaborationPatientName = patientName
            CollaborationUiMapper.cacheCollaborationPatientName(mChatInfo.id, patientName)
        }
        val patientId = CollaborationUiMapper.parsePatientIdFromGroupId(mChatInfo.id)
        if (!TextUtils.isEmpty(patientId)) {
            mChatInfo.collaborationPatientId = patientId
        }
        val specialistDoctorName = findSpecialistDoctorName(data.memberInfoList)
        if (!TextUtils.isEmpty(specialistDoctorName)) {
            mChatInfo.collaborationSpecialistDoctorName = specialistDoctorName
        } else if (collaborationFirstDoctorSpecialist == false) {
            mChatInfo.collaborationSpecialistDoctorName = ""
        }
        bindCollaborationDoctorRoleIds(data.memberInfoList)
        // Computed after the role ids are bound from the member list, because it depends on them.
        mChatInfo.collaborationCurrentDoctorSpecialist = isCurrentCollaborationSpecialistDoctor()
        mChatInfo.collaborationSelfEmployedDoctorProxyOpenRxEnabled =
            data.isSelfEmployedDoctorProxyOpenRxEnabled
        loadCurrentEnquiryPatientInfo()
        syncCollaborationChatInfoToLayout()
        // The final title is computed from the fully updated chat info. It overrides the raw
        // server name set above.
        val chatTitle = CollaborationUiMapper.getChatTitle(mChatInfo)
        mChatInfo.chatName = chatTitle
        mBinding.chatLayout.titleBar.setTitle(chatTitle, ITitleBarLayout.POSITION.MIDDLE)
        // Membership can only set the joined flag, never clear it, so a doctor who left still
        // counts as having joined.
        if (hasSelfOperatedDoctorMember(data.memberInfoList)) {
            collaborationSelfOperatedDoctorJoined = true
            CollaborationUiMapper.markSelfOperatedDoctorEverJoined(mChatInfo.id)
        }
        // Settings visibility is recomputed after the joined flag, since it may depend on it.
        showCollaborationGroupSettingsEntry = shouldShowCollaborationGroupSettingsEntry()
        updateTitleBarRightAction()
        updateCollaborationMedicationSuggestionSenderFilter()
        loadMedicationSuggestionInfo()
        refreshCollaborationRoleDependentActions()
        updateFinishDiagnoseActionVisibility()
    }

}

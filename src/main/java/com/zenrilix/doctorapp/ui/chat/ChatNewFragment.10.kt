package com.zenrilix.doctorapp.ui.chat

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.LogUtils
import com.zenrilix.common.api.CustomBackPressHandler
import com.zenrilix.common.base.BaseFragment
import com.zenrilix.common.network.entiry.BasicResponse
import com.zenrilix.common.storage.DoctorDao
import com.zenrilix.common.utils.InquiryCopyUtil
import com.zenrilix.data.dao.InquiryInfoDao
import com.zenrilix.data.entity.InquiryEntity
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.databinding.FragmentChatNewBinding
import com.zenrilix.doctorapp.im.helper.ChatLayoutHelper
import com.zenrilix.doctorapp.ui.chat.vm.ChatViewMode
import com.zenrilix.doctorapp.ui.collaboration.CollaborationUiMapper
import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout
import com.tencent.qcloud.tim.uikit.component.NoticeLayout
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo

/**
 * Chat screen for one conversation that reacts to enquiry, patient, clinic and reception results
 * from the view model and drives the title bar, notice tip, quick buttons and fee windows from
 * them.
 */
class ChatNewFragment : BaseFragment<ChatViewMode, FragmentChatNewBinding>(), CustomBackPressHandler {
    internal var inquiryEntity: InquiryEntity? = null
    internal var enquiryInfo: BasicResponse.EnquiryInfo =
        BasicResponse.EnquiryInfo()
    private var patientInfo: BasicResponse.PatientInfo? = null
    private var clinicDetail: BasicResponse.ClinicDetail? = null
    private var collaborationReceiveDoctorId: Long? = null
    internal lateinit var mChatInfo: ChatInfo
    private lateinit var helper: ChatLayoutHelper
    private var loadedReceptionOrderNo: String? = null
    private var isGiftForFree = false

    /**
     * 是否已拿到 enquiryInfo
     */
    private var hasLoadedEnquiryInfo = false

    internal lateinit var inquiryDao: InquiryInfoDao

    private lateinit var noticeLayout: NoticeLayout
    private var contentTime: String? = null
    private val handler1: Handler = Handler(Looper.getMainLooper())

    override fun addObserve() {
        super.addObserve()
        // Runs before any observer is registered, because the observers below use the lateinit
        // helper and noticeLayout and would throw if those were still unset.
        ensureChatActionViewsInitialized()
        mViewModel.noInquiryStartConvLiveData.observe(this) {
            // Makes the next enquiry result store the order's entity with all fee windows turned
            // off; the flag is cleared again once that result is handled.
            isGiftForFree = true
            loadCurrentEnquiryPatientInfo()
        }

        mViewModel.clinicDetailLiveData.observe(this) { clinicDetail ->
            this.clinicDetail = clinicDetail
            DoctorDao.saveDoctorClinicData(clinicDetail)
            // The pre tip can be shown from this observer or the patient observer, since either
            // result may arrive first; patientInfo is still null here if the patient result has
            // not come in yet.
            if (patientInfo?.insuranceFlag == true || patientInfo?.hasOpenRx == true) {
                showPreTip()
            }
        }
        mViewModel.patientInfoResult.observe(this) { it ->
            patientInfo = it
            if (it.insuranceFlag || it.hasOpenRx == true) {
                showPreTip()
            }
            isLoginUser()
            helper.setPatientInfo(it)
            mBinding.chatLayout.setPatientInfo(it)
            helper.refreshQuickBtn(mBinding.chatLayout)
            if (CollaborationUiMapper.isCollaborationChat(mChatInfo)) {
                mBinding.chatLayout.getTitleBar().setTitle(
                    CollaborationUiMapper.getChatTitle(mChatInfo),
                    ITitleBarLayout.POSITION.MIDDLE
                )
            } else {
                refreshC2CTitle()
            }
            // Always clears the exclusive label on every patient result, whatever was shown
            // before.
            mBinding.chatLayout.getTitleBar().setExclusive("")
            val generalDoctor =
                DoctorDao.getDoctorData().generalDoctor
            val familyDoctorService = DoctorDao.getDoctorClinicData()?.familyDoctorService
            if (familyDoctorService != true) {
                if (generalDoctor == true) {
                    //全科医生
                    val specialistDoctorTag = it.specialistDoctorTag
                    if (TextUtils.isEmpty(specialistDoctorTag)) {
                    } else {
                    }
                } else {
                }
            }
        }
        mViewModel.dotResult.observe(this) { it1 ->
            try {
                val fragment = mBinding.chatLayout.getInputLayout().getmInputMoreQuickBtnFragment()
                fragment.notifiItemChange(it1)
            } catch (e: Exception) {

            }
        }
        mViewModel.enquiryResult.observe(this) { it ->
            hasLoadedEnquiryInfo = true
            if (it.status != 1) {
                // Only status 1 keeps the collaborative waiting flag; every other status clears
                // it.
                mChatInfo.setCollaborationCollaborativeWaiting(false)
            }
            helper.setEnquiryInfo(it)
            this@ChatNewFragment.enquiryInfo = it
            if (it.status == 4) {
                loadCollaborationReceptionDoctor(it.orderNo)
            } else {
                collaborationReceiveDoctorId = null
                // Reset to empty, so a later reception result with a non-blank order number no
                // longer matches and is ignored.
                loadedReceptionOrderNo = ""
            }
            bindChatHeaderTags(it)
            // Consulting is true only for statuses 1 and 4, the same statuses the reception lookup
            // and notice timer are tied to.
            updateCollaborationConsultingState(
                it.status == 1 ||
                    it.status == 4
            )
            mBinding.chatLayout.initInquiryInfo(it)
            refreshCollaborationActionVisibility()
            isLoginUser()
            if (!CollaborationUiMapper.isCollaborationChat(mChatInfo)) {
                refreshC2CTitle()
            }
            syncCollaborationGroupNotificationOpt()
            // Only a platform doctor view in a collaboration chat with status 1 counts; in that
            // case the notice is hidden instead of starting the timer.
            val isSchedulingCenterDoctor = if (CollaborationUiMapper.isCollaborationChat(mChatInfo)) {
                CollaborationUiMapper.isPlatformDoctorView(mChatInfo) &&
                    it.status == 1
            } else {
                false
            }
            noticeLayout.alwaysShow(!isSchedulingCenterDoctor)
            noticeLayout.getDiagnoseTipLayout()
                .setBackgroundResource(R.color.color_FF4D4D)
            noticeLayout.getFinishDiagnose().visibility = View.GONE
            // The old timer and any pending handler messages are dropped first, so a countdown
            // from an earlier status cannot keep updating the notice. Status 4 then posts a fresh
            // message.
            cancelnoticeTimer()
            handler1.removeCallbacksAndMessages(null)
            LogUtils.d("问诊流程状态 = ${it.status} 问诊单号 = ${it.orderNo}")
            // Both fee layouts are hidden before the status is examined, so neither stays visible
            // from an earlier result.
            mBinding.dlNoInquiryFree.visibility = View.INVISIBLE
            mBinding.dlInquiry.visibility = View.INVISIBLE
            if (isGiftForFree) {
                // If no entity was loaded yet, a new one is made from this order number so the
                // suppressed windows are still saved.
                if (inquiryEntity == null)
                    inquiryEntity = InquiryEntity(it.orderNo)
                inquiryEntity?.let { entity ->
                    entity.showBuyDrugFreeWindow = false
                    entity.shoeSetFeeWindow = false
                    entity.showRefundFeeWindow = false
                    inquiryDao.insert(
                        entity
                    )
                }
                isGiftForFree = false
            }
            // With status 4 and neither phone nor video, the stored row for this order is
            // observed, and initWindow runs again whenever it changes, using the database copy of
            // the window flags.
            if (it.status == 4 && it.phoneSituation == 0 && it.videoSituation == 0) {
                inquiryDao.querySingle(it.orderNo)
                    .observe(this@ChatNewFragment) { inquiryEntity ->
                        this@ChatNewFragment.inquiryEntity = inquiryEntity
                        initWindow()
                    }
            }
            // Any status except 1, 4 and 6, when neither phone nor video is involved, starts the
            // no-inquiry conversation flow.
            if (it.status != 1 &&
                it.status != 4 &&
                it.status != 6 &&
                it.phoneSituation == 0 && it.videoSituation == 0
            ) {
                noInquiryStartConv()
            }
            when (it.status) {
                -1 -> {
                    noticeLayout.content.setText(
                        InquiryCopyUtil.doctorText("该患者还没有问诊", "该患者还没有咨询")
                    )
                }
                1 -> {
                    if (isSchedulingCenterDoctor) {
                        noticeLayout.alwaysShow(false)
                    } else {
                        try {
                            noticeLayout.getDiagnoseTipLayout()
                                .setBackgroundResource(R.color.color_FF8667)
                            noticeLayoutTimer()
                        } catch (e: Exception) {

                        }
                    }
                }
                2 -> {
                    noticeLayout.getDiagnoseTipLayout()
                        .setBackgroundResource(R.color.color_FF8667)
                    noticeLayout.content.setText(InquiryCopyUtil.inquiryCanceled())
                }

                3 -> {
                    noticeLayout.getDiagnoseTipLayout()
                        .setBackgroundResource(R.color.color_FF4D4D)
                    noticeLayout.content.setText(
                        com.zenrilix.common.utils.InquiryCopyUtil.inquiryEnded()
                    )
                }
                4 -> {
                    if (it.phoneSituation == 0 && it.videoSituation == 0)
                        initWindow()
                    // The close time is kept for the timer that the message posted below drives.
                    contentTime = it.closeTime
                    noticeLayout.getFinishDiagnose().visibility = View.VISIBLE
                    noticeLayout.getFinishDiagnose().text = "立即结束"
                    noticeLayout.getFinishDiagnose().setTextColor(Color.parseColor("#FF4D4D"))
                    noticeLayout.getFinishDiagnose().setOnClickListener {
                        mBinding.chatLayout.getInputLayout().setHide()
                        diagnosisFinish()
                    }
                    noticeLayout.getDiagnoseTipLayout()
                        .setBackgroundResource(R.color.color_11C487)
                    handler1.sendMessage(handler1.obtainMessage())
                }
                5 -> {
                    // 不展示状态提示 Tip
                    noticeLayout.alwaysShow(false)
                }
                6,
                9 -> {
                    // 不展示 Tip
                    noticeLayout.alwaysShow(false)
                }
                7 -> {
                    noticeLayout.getDiagnoseTipLayout().setBackgroundResource(R.color.color_FF8667)
                    noticeLayout.content.setText(
                        InquiryCopyUtil.inquiryCanceled()
                    )
                }
                8 -> {
                    noticeLayout.getDiagnoseTipLayout().setBackgroundResource(R.color.color_FF8667)
                    noticeLayout.content.setText(
                        InquiryCopyUtil.inquiryCanceled()
                    )
                }
                else -> {
                    noticeLayout.alwaysShow(false)
                }
            }
            // Runs after the status branch because the finish action depends on both the new
            // status and the reception doctor id.
            updateFinishDiagnoseActionVisibility()
            hideCollaborationPlatformActions()
        }
        mViewModel.enquiryOrderReceptionResult.observe(this) {
            // A result is applied only when it has no order number or matches the order last
            // requested, so a late reply for an earlier order cannot overwrite the receiving
            // doctor.
            if (it.orderNo.isNullOrBlank() || it.orderNo == loadedReceptionOrderNo) {
                collaborationReceiveDoctorId = it.receiveDoctorId
                updateFinishDiagnoseActionVisibility()
            }
        }
        mViewModel.dFinishResult.observe(this) {
            // After finishing, the enquiry and patient data are loaded again, so the screen moves
            // to the new status through the observers above.
            loadCurrentEnquiryPatientInfo()
        }
    }
}

/*
 * Shows a read-only preview of a herbal prescription passed in through navigation arguments, and
 * lets the doctor send it. initData reads the arguments and fills the views. The send button and
 * the details dialog both lead to sendHerbsPrescription, which shows a loading dialog and hands
 * the prescription to the view model. addObserve reacts to the send result by opening a chat or
 * closing the activity. A flag on the fragment and one on the shared view model stop that
 * navigation from running more than once.
 */
package com.zenrilix.doctorapp.prescribe.fragment

import android.graphics.Color
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navGraphViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ClickUtils.OnDebouncingClickListener
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenrilix.common.api.OnBasicInterface
import com.zenrilix.common.base.BaseFragment
import com.zenrilix.common.dialog.LoadingDialog
import com.zenrilix.common.dw.PageEventConstants.PAGE_HERBS_PRE
import com.zenrilix.common.dw.PageEventConstants.PAGE_HERBS_PREVIEW
import com.zenrilix.common.dw.PageEventManager
import com.zenrilix.common.log.LogCUtils
import com.zenrilix.common.network.entiry.prescription.herbs.HerbsPrescription.HerbsPrescriptionInfo
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.databinding.FragmentPreviewPreChineseBinding
import com.zenrilix.doctorapp.prescribe.adapter.HerbsPreviewAdapter
import com.zenrilix.doctorapp.prescribe.vm.HerbsPrescriptionViewModel
import com.zenrilix.doctorapp.ui.chat.ChatNewActivity
import com.zenrilix.doctorapp.ui.collaboration.CollaborationUiMapper
import com.zenrilix.doctorapp.ui.dialog.LookHerbsStatisticsDialog
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo

class PreviewHerbsPreFragment :
    BaseFragment<HerbsPrescriptionViewModel, FragmentPreviewPreChineseBinding>() {
    /**
     * Guards this fragment instance only; the view model's hasHandledSendHerbsNavigation covers a
     * new view or fragment that observes the same view model.
     */
    private var hasNavigated = false
    /**
     * Scoped to the prescription_chinese navigation graph, so the fragments in that graph share
     * it, including returnChatInfo and the send LiveData.
     */
    private val viewModel: HerbsPrescriptionViewModel by navGraphViewModels<HerbsPrescriptionViewModel>(
        R.id.prescription_chinese
    ) { defaultViewModelProviderFactory }

    /**
     * Placeholder that initData replaces with the navigation argument; listeners read this
     * property when they fire, so they see the replaced object.
     */
    private var herbsPrescriptionInfo: HerbsPrescriptionInfo = HerbsPrescriptionInfo()

    override fun initViews() {
        super.initViews()
        mBinding!!.titleBar.leftView.setOnClickListener {
            findNavController().navigateUp() //退回到上一步
        }

        mBinding!!.includeBottomStats.tvComplete.text = "发送处方"
        // Debouncing keeps rapid taps from sending the prescription more than once.
        mBinding!!.includeBottomStats.tvComplete.setOnClickListener(object : OnDebouncingClickListener() {
            override fun onDebouncingClick(view: View) {
                PageEventManager.getInstance().onEventMessage(PAGE_HERBS_PREVIEW,"发送处方")
                sendHerbsPrescription()
            }
        })

        mBinding!!.cbUsefulPrescription.setOnCheckedChangeListener { buttonView, isChecked ->
            LogCUtils.d("isChecked = $isChecked")
            // The checkbox only mutates the flag on the object that will later be sent; nothing is
            // saved here.
            herbsPrescriptionInfo.addOftenUse = isChecked
        }

        mBinding!!.includeBottomStats.tvShowDetail.setOnClickListener{
            PageEventManager.getInstance().onEventMessage(PAGE_HERBS_PRE,"查看明细")
            // The dialog gets the same view model and the insurance flag, and its success callback
            // goes through the same send path as the bottom button.
            LookHerbsStatisticsDialog(requireContext(), "发送处方", viewModel, herbsPrescriptionInfo.notUseInsurance,object :
                OnBasicInterface {
                override fun onSuccess(any: Any) {
                    sendHerbsPrescription()
                }
            }).show()
        }
    }

    override fun onStart() {
        super.onStart()
        PageEventManager.getInstance().onPageStart(PAGE_HERBS_PREVIEW)
    }

    override fun onStop() {
        super.onStop()
        PageEventManager.getInstance().onPageEnd(PAGE_HERBS_PREVIEW)
    }
    /**
     * 发送处方
     */
    private fun sendHerbsPrescription() {
        // The loading dialog is dismissed in addObserve when sendHerbsPrescriptionLiveData emits.
        LoadingDialog.showLoading(context, "处方发送中...")
        viewModel.sendHerbsPrescription(herbsPrescriptionInfo)
    }

    override fun initData() {
        super.initData()
        // The return chat is resolved once per view model, from fragment arguments first and then
        // from the host activity's intent; a value of another type becomes null through the safe
        // cast.
        if (viewModel.returnChatInfo == null) {
            val chatInfo = arguments?.getSerializable("returnChatInfo")
            viewModel.returnChatInfo = chatInfo as? ChatInfo
        }
        if (viewModel.returnChatInfo == null) {
            viewModel.returnChatInfo = activity?.intent?.getSerializableExtra("returnChatInfo") as? ChatInfo
        }

        // requireArguments throws if the fragment was opened without an arguments bundle.
        herbsPrescriptionInfo = PreviewHerbsPreFragmentArgs.fromBundle(requireArguments()).herbsPrescription

        var isAuthentication = herbsPrescriptionInfo.businessData.authentication
        // Both patient blocks start hidden, and exactly one is shown below depending on
        // authentication.
        mBinding!!.llPatientInfo.visibility = View.GONE //是否实名
        mBinding!!.llPatientInfoNotRealName.visibility = View.GONE
        mBinding!!.llUsefulPrescription.visibility = View.VISIBLE

        // Agreement prescriptions cannot be marked as commonly used, so that option is hidden.
        if (herbsPrescriptionInfo.isAgreementRx) {
            mBinding!!.llUsefulPrescription.visibility = View.GONE
        }

        if (isAuthentication) {
            mBinding!!.llPatientInfo.visibility = View.VISIBLE
            mBinding!!.tvPatientName.text = herbsPrescriptionInfo.businessData.patientName
            // For patientAge 3 and month 5 this shows "3岁5个月"; with month null or 0 it shows "3岁".
            mBinding!!.tvPatientAge.text =
                if (herbsPrescriptionInfo.businessData.month == null || herbsPrescriptionInfo.businessData.month == 0) "${herbsPrescriptionInfo.businessData.patientAge}岁" else "${herbsPrescriptionInfo.businessData.patientAge}岁${herbsPrescriptionInfo.businessData.month}个月"
            mBinding!!.tvPatientSex.text = if (herbsPrescriptionInfo.businessData.patientSex == 1) "男" else "女"
        } else {
            mBinding!!.llPatientInfoNotRealName.visibility = View.VISIBLE
            mBinding!!.tvPatientNameNotRealName.text = herbsPrescriptionInfo.businessData.patientNickName
        }

        mBinding!!.tvDiagnosis.text = herbsPrescriptionInfo.clinicalDiagnosis
        mBinding!!.tvDialectical.text = herbsPrescriptionInfo.dialectic
        mBinding!!.tvHerbsCont.text = SpanUtils().append("共" + herbsPrescriptionInfo.selectHerbs.herbsItem.size + "味药").create()
        // Each number is colored red. For example, 7 doses, 1 per day and 2 parts per dose read
        // "共7剂，每日1剂，每剂分2次用".
        mBinding!!.tvDosage.text = SpanUtils()
            .append("共")
            .append(herbsPrescriptionInfo.dosesCount.toString())
            .setForegroundColor(Color.parseColor("#FF4D4D"))
            .append("剂，每日")
            .append(herbsPrescriptionInfo.dosesPerDay.toString())
            .setForegroundColor(Color.parseColor("#FF4D4D"))
            .append("剂，每剂分")
            .append(herbsPrescriptionInfo.timesPerDose.toString())
            .setForegroundColor(Color.parseColor("#FF4D4D"))
            .append("次用")
            .create()
        // Any usage type other than 1 or 2 shows empty text.
        mBinding!!.tvUsage.text = when (herbsPrescriptionInfo.usageType) {
            1 -> "内服"
            2 -> "外用"
            else -> ""
        }
        mBinding!!.tvDoctorRemark.text = viewModel.getDoctorRemind()
        // Both 0.0 and -1.0 display as free. Other fees are truncated, not rounded, so 25.8 shows
        // "25元".
        mBinding!!.tvDiagnosisFee.text = if (herbsPrescriptionInfo.diagnosisFee == 0.0 || herbsPrescriptionInfo.diagnosisFee == -1.0) "免费" else "${herbsPrescriptionInfo.diagnosisFee.toInt()}元"
        mBinding!!.tvServiceFee.text = if (herbsPrescriptionInfo.serviceFee == 0.0) "免费" else "${herbsPrescriptionInfo.serviceFee.toInt()}元"
        // A hideDetail of 0 means the patient can see the details; every other value means they
        // cannot.
        mBinding!!.tvPatientVisible.text = if (herbsPrescriptionInfo.hideDetail == 0) "支持" else "不支持"
        // Made visible first so that only dosageType 2 hides it. Other dosage types leave the
        // dosage and make-type texts as they are.
        mBinding!!.llMakeType.visibility = View.VISIBLE
        when (herbsPrescriptionInfo.dosageType) {
            1 -> {
                mBinding!!.tvDosageName.text = "中药饮片"
                mBinding!!.tvMakeType.text = when (herbsPrescriptionInfo.wayDosageType) {
                    1 -> "自煎"
                    2 -> "代煎"
                    3 -> "代煎膏剂"
                    4 -> "代煎丸剂"
                    else -> ""
                }
            }
            2 -> {
                mBinding!!.llMakeType.visibility = View.GONE
                mBinding!!.tvDosageName.text = "中药颗粒"
            }
        }

        showPrescriptionDetails(herbsPrescriptionInfo)

        // Herbs are laid out two per row.
        mBinding!!.rvHerbs.layoutManager=GridLayoutManager(context,2)
        mBinding!!.rvHerbs.adapter = HerbsPreviewAdapter(herbsPrescriptionInfo.selectHerbs.herbsItem)
    }
    private fun showPrescriptionDetails(herbsPrescription: HerbsPrescriptionInfo) {
        mBinding!!.includeBottomStats.tvTotalPrice.text = "¥" + viewModel.getTotalPrice(herbsPrescription)
    }
    override fun addObserve() {
        super.addObserve()
        viewModel.sendHerbsPrescriptionLiveData.observe(viewLifecycleOwner) {
            // LiveData replays its latest value to a new observer, so without this check a
            // recreated view would navigate and toast again.
            if (hasNavigated || viewModel.hasHandledSendHerbsNavigation) {
                return@observe
            }
            hasNavigated = true
            viewModel.hasHandledSendHerbsNavigation = true
            LoadingDialog.dismissLoading()
            ToastUtils.showShort("发送处方成功")

            val returnChatInfo = viewModel.returnChatInfo
            // Exits are tried in order: return to the source group, then just close for an
            // existing chat, then open a single chat.
            if (shouldReturnToSourceGroup(returnChatInfo)) {
                // 2 = group conversation
                val groupChatInfo = returnChatInfo!!.apply {
                    type = V2TIMConversation.V2TIM_GROUP
                }
                val groupIntent = ChatNewActivity.newIntent(requireContext(), groupChatInfo)
                requireContext().startActivity(groupIntent)
                activity?.finish()
                return@observe
            }
            // When the host intent asks for this, the activity simply finishes without opening a
            // new chat screen.
            if (shouldReturnToExistingChat()) {
                activity?.finish()
                return@observe
            }

            // 1 = single chat
            val chatInfo = returnChatInfo ?: ChatInfo().apply {
                type = V2TIMConversation.V2TIM_C2C
                id = herbsPrescriptionInfo.businessData.loginUserId
                chatName = herbsPrescriptionInfo.businessData.loginUserName
            }
            requireContext().startActivity(ChatNewActivity.newIntent(requireContext(), chatInfo))
            activity?.finish()
        }
    }

    private fun shouldReturnToSourceGroup(chatInfo: ChatInfo?): Boolean {
        // A null chatInfo or null id returns false, as does an empty id. Otherwise the chat counts
        // as a group if its type says so or CollaborationUiMapper recognizes the id.
        val groupId = chatInfo?.id ?: return false
        return groupId.isNotEmpty() &&
            (chatInfo.type == V2TIMConversation.V2TIM_GROUP ||
                CollaborationUiMapper.isGroupId(groupId))
    }

    private fun shouldReturnToExistingChat(): Boolean {
        // Comparing with true turns a missing activity or intent into false.
        return activity?.intent?.getBooleanExtra(
            "returnToExistingChat",
            false
        ) == true
    }
}

/*
 * Drives a staged verification screen with four steps: real-name ID card, face recognition, bank
 * card binding, and a practising-certificate review. Each step's layout is rebuilt from the
 * DoctorData stored in DoctorDao. Taps open the album or camera through an action sheet, upload
 * the chosen files through the shared WithdrawalAuthVM, and place the returned URLs into local
 * image lists. Those lists are later submitted for review. The observers in addObserve react to
 * the view model's results by refreshing one step's layout or the picker lists. The mutable field
 * withdrawalEnum records which slot the next picked image belongs to.
 */
package com.zenrilix.doctorapp.ui.main.auth

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Paint
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navGraphViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.blankj.utilcode.util.AdaptScreenUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.guoqi.actionsheet.ActionSheet
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.zenrilix.common.GlideEngine
import com.zenrilix.common.PermissionDescriptionActivity
import com.zenrilix.common.api.OnBasicInterface
import com.zenrilix.common.base.BaseNavFragment
import com.zenrilix.common.dw.PageEventConstants
import com.zenrilix.common.dw.PageEventManager
import com.zenrilix.common.log.LogCUtils
import com.zenrilix.common.network.BaseObjectObserver
import com.zenrilix.common.network.NetworkScheduler
import com.zenrilix.common.network.RetrofitManager
import com.zenrilix.common.network.entiry.BasicRequest.Image
import com.zenrilix.common.network.entiry.BasicResponse.BankCardRsp
import com.zenrilix.common.network.entiry.BasicResponse.Group
import com.zenrilix.common.network.entiry.doctor.DoctorData
import com.zenrilix.common.network.entiry.doctor.ShowImageEnum
import com.zenrilix.common.storage.DoctorDao
import com.zenrilix.common.utils.ImageUtils
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.databinding.FragmentAuthHomeBinding
import com.zenrilix.doctorapp.ui.chat.ChatNewActivity
import com.zenrilix.doctorapp.ui.dialog.UploadIdCardTipDialog
import com.zenrilix.doctorapp.ui.main.auth.adapter.EditCertAdapter
import com.zenrilix.doctorapp.ui.main.auth.adapter.ShowCertAdapter
import com.zenrilix.user.ShowImgActivity
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import java.io.File

/**
 * Fragment bound to FragmentAuthHomeBinding. initViews wires the click handlers, initData attaches
 * the adapters and draws every step from stored data, and addObserve reacts to results pushed by
 * viewModel.
 */
class AuthHomeFragment :
    BaseNavFragment<WithdrawalAuthVM, FragmentAuthHomeBinding>() {
    /**
     * Scoped to the nav_auth navigation graph, so every fragment in that graph gets this same
     * WithdrawalAuthVM instance and sees the same LiveData results.
     */
    private val viewModel by navGraphViewModels<WithdrawalAuthVM>(R.id.nav_auth) { defaultViewModelProviderFactory }

    /**
     * Set to true only after an upload result for that side arrives. It then switches the image
     * tap from "pick" to "preview" and lets tvConfirm proceed.
     */
    private var idCardFace = false
    private var idCardGh = false
    /**
     * Recomputed from scratch on each updateRealNameAuthState call. tvStartFace refuses to start
     * face recognition while it is false.
     */
    private var realNameAuthState = false

    //上传证件照
    private val idCardImageData = mutableListOf<Image>().apply {
        // Slot 0 is filled by the portrait-side upload and slot 1 by the emblem-side upload. Both
        // slots exist from the start so the result handler can write by index without a size
        // check.
        add(Image())
        add(Image())
    }
    private val professionImageData = mutableListOf<Image>()

    private val editCertAdapter by lazy { EditCertAdapter() }
    private val showCertAdapter by lazy { ShowCertAdapter() }
    /**
     * Set in every pick handler, and read when the picker result arrives and again when the upload
     * result arrives. It therefore decides which slot a returned image fills.
     */
    private var withdrawalEnum: WithdrawalEnum = WithdrawalEnum.IMAGE_ID_CARD_FACE
    /**
     * Only a snapshot: every update method re-reads DoctorDao first, so changes saved elsewhere
     * show up on the next refresh.
     */
    private var doctorData: DoctorData = DoctorDao.getDoctorData()

    //更新医生信息-真实姓名身份证已验证-默认false
    private fun updateRealNameAuthState() {
        // Re-reads storage so the layout reflects data saved after the last refresh, such as a
        // successful ID card submission.
        doctorData = DoctorDao.getDoctorData()
        //-----------------------------------实名认证----------------------------------
        realNameAuthState = false
        // Counts as verified only when the flag is true, an idCard object exists and it carries
        // exactly two images. One image or three images fall back to the upload layout.
        if (doctorData.authRealName == true && doctorData.idCard != null) {
            val images = doctorData.idCard?.images
            if (images?.size == 2) {
                realNameAuthState = true
                Glide.with(mContext).load(images[0].originalImgUrl).into(mBinding.ivShowIdCard)
                Glide.with(mContext).load(images[1].originalImgUrl).into(mBinding.ivShowGhCard)
                // Click listeners capture this images list. A later refresh with new data replaces
                // them with listeners bound to the new URLs.
                mBinding.ivShowIdCard.setOnClickListener {
                    ShowImgActivity.start(
                        mContext,
                        ShowImageEnum.URL_IMAGE,
                        images[0].originalImgUrl
                    )
                }
                mBinding.ivShowGhCard.setOnClickListener {
                    ShowImgActivity.start(
                        mContext,
                        ShowImageEnum.URL_IMAGE,
                        images[1].originalImgUrl
                    )
                }
            }
        }
        //如果认证完成，显示认证完成布局
        if (realNameAuthState) {
            mBinding.llUploadIDCard.visibility = View.GONE
            mBinding.llIDCardFinish.visibility = View.VISIBLE
            mBinding.ivFlow1.setImageResource(R.mipmap.img_red_flow1)
        } else {
            mBinding.llUploadIDCard.visibility = View.VISIBLE
            mBinding.llIDCardFinish.visibility = View.GONE
            // Masks every character but the last, e.g. "abc" becomes "**c". An empty name skips
            // masking and is interpolated as empty.
            var realName = doctorData.realName
            if (realName.isNotEmpty()) {
                val stringBuilder = StringBuilder()
                for (i in 0 until realName.length - 1) {
                    stringBuilder.append("*")
                }
                stringBuilder.append(realName[realName.length - 1])
                realName = stringBuilder.toString()
            }
            mBinding.tvText1.text = "确保证件清晰完整、属于${realName}本人"
        }
    }

    //更新医生信息-人脸识别已通过-默认false
    private fun updateFaceAuthState() {
        doctorData = DoctorDao.getDoctorData()
        //-----------------------------------人脸识别----------------------------------
        val authFaceStatus = doctorData.authFaceStatus
        if (authFaceStatus != null) {
            if (authFaceStatus) {
                mBinding.llFaceAuth.visibility = View.GONE
                mBinding.llFaceAuthFinish.visibility = View.VISIBLE
                mBinding.ivFlow2.setImageResource(R.mipmap.img_red_flow2)
            } else {
                mBinding.llFaceAuth.visibility = View.VISIBLE
                mBinding.llFaceAuthFinish.visibility = View.GONE
            }
        }
    }

    //更新医生信息-绑定的银行卡-默认没有
    private fun updateBankCardState() {
        doctorData = DoctorDao.getDoctorData()
        //-----------------------------------绑定银行卡----------------------------------
        var hasBankCard = false
        val bankCard = doctorData.bankCard
        // Only the first card in the list is shown. A null or empty list keeps hasBankCard false
        // and shows the binding form.
        if (!bankCard.isNullOrEmpty()) {
            hasBankCard = true
            mBinding.tvBankName.text = bankCard[0].bankName ?: ""
            val number = bankCard[0].number ?: ""
            // Numbers of four characters or fewer leave tvCardNo unchanged. "1234567890123456"
            // shows as "**** **** **** 3456".
            if (number.length > 4) {
                val last = number.takeLast(4)
                mBinding.tvCardNo.text = "**** **** **** ${last}"
            }
        }
        if (hasBankCard) {
            mBinding.llBindBankCard.visibility = View.GONE
            mBinding.llBindBankFinish.visibility = View.VISIBLE
            mBinding.ivFlow3.setImageResource(R.mipmap.img_red_flow3)
        } else {
            mBinding.llBindBankCard.visibility = View.VISIBLE
            mBinding.llBindBankFinish.visibility = View.GONE
        }
    }

    /**
     * Builds new LayoutParams from pt values converted to pixels by AdaptScreenUtils, so sizes
     * follow that utility's screen adaptation. A negative top pulls the blocks upward.
     */
    private fun setMargins(left: Float, top: Float, right: Float, bottom: Float) {
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        val l = AdaptScreenUtils.pt2Px(left)
        val t = AdaptScreenUtils.pt2Px(top)
        val r = AdaptScreenUtils.pt2Px(right)
        val b = AdaptScreenUtils.pt2Px(bottom)
        layoutParams.setMargins(l, t, r, b) // 设置边距
        // The same LayoutParams object is assigned to both ID-card blocks. Each call replaces
        // whatever margins they had before.
        mBinding.llUploadIDCard.layoutParams = layoutParams
        mBinding.llIDCardFinish.layoutParams = layoutParams
    }

    //-----------------------------------证件照集合----------------------------------
    private val imgZYData = mutableListOf<Image>()
    /**
     * Seeds two empty Image entries only when the list is empty. Those two leading entries act as
     * the add slot and the example slot in editCertAdapter. Reopening the form keeps images
     * already added.
     */
    private fun showUploadImgAdapter() {
        if (imgZYData.isEmpty()) {
            imgZYData.add(Image())
            imgZYData.add(Image())
        }
        editCertAdapter.setList(imgZYData)
    }

    //-----------------------------------真实权证----------------------------------
    //更新医生信息-执业信息审核状态-0审核中；1审核通过；2审核不通过；-1待提交
    private fun updateProfessionAuthState() {
        doctorData = DoctorDao.getDoctorData()
        // Resets to the default margins first. The review-pending and rejected branches then
        // override them with a negative top.
        setMargins(5f, 5f, 5f, 0f)
        //-----------------------------------真实权证认证状态----------------------------------
        val certStatus = doctorData.withdrawalVerificationStatus ?: return
        when (certStatus) {
            -1 -> {//-1待提交
                //<editor-fold desc="待提交">
                mBinding.llZYFinish.visibility = View.GONE
                mBinding.llUploadZY.visibility = View.VISIBLE
                mBinding.llCertState.visibility = View.GONE
                showUploadImgAdapter()
                //</editor-fold>
            }
            0 -> {//0审核中；
                //<editor-fold desc="审核中">
                mBinding.llCertState.visibility = View.VISIBLE
                setMargins(5f, -5f, 5f, 0f)
                mBinding.llUploadZY.visibility = View.GONE
                mBinding.llZYFinish.visibility = View.VISIBLE
                mBinding.tvCertState.text = "执业证信息审核中"
                mBinding.tvCertStateTips.text = "预计需要1-2个工作日"
                mBinding.btReCert.visibility = View.GONE
                mBinding.tvReCert2.visibility = View.GONE
                // Asks the view model for the submitted change info. Its result arrives in
                // doctorAuditInfoResult, which fills showCertAdapter with the pending images.
                viewModel.getDoctorChangeInfo(certStatus)
                //</editor-fold>
            }
            1 -> {//1审核通过；
                //<editor-fold desc="审核通过">
                mBinding.llCertState.visibility = View.GONE
                setMargins(5f, 5f, 5f, 0f)
                mBinding.llUploadZY.visibility = View.GONE
                mBinding.llZYFinish.visibility = View.VISIBLE
                mBinding.ivFlow4.setImageResource(R.mipmap.img_red_flow4)
                mBinding.btReCert.visibility = View.GONE
                mBinding.tvReCert2.visibility = View.GONE
                val physicianLicense = doctorData.physicianLicense
                val images = physicianLicense?.images
                // Drops images whose original URL is empty, so the grid shows only real pictures.
                val filter = images?.filter { it.originalImgUrl.isNotEmpty() }
                if (filter != null) {
                    showCertAdapter(filter)
                }
                //</editor-fold>
            }
            2 -> {//2审核不通过。
                //<editor-fold desc="审核不通过">
                mBinding.llZYFinish.visibility = View.VISIBLE
                mBinding.llUploadZY.visibility = View.GONE
                mBinding.llCertState.visibility = View.VISIBLE
                mBinding.tvCertState.text = "执业证信息审核不通过"
                mBinding.tvCertStateTips.text = "原因：${doctorData.infoEditAuditDesc}"
                mBinding.btReCert.visibility = View.VISIBLE
                mBinding.tvReCert2.visibility = View.VISIBLE
                setMargins(5f, -5f, 5f, 0f)
                viewModel.getDoctorChangeInfo(certStatus)
                //</editor-fold>
            }
        }
    }


    private fun initAdapter() {
        // Both grids use two columns with 10dp spacing that includes the outer edges. Each grid
        // gets its own decoration instance.
        mBinding.rvCertList.layoutManager = GridLayoutManager(mContext, 2)
        val horizontalSpacing = resources.getDimensionPixelSize(R.dimen.dp_10)
        val includeEdge = true
        val itemDecoration = GridSpacingItemDecoration(2, horizontalSpacing, includeEdge)
        mBinding.rvCertList.addItemDecoration(itemDecoration)
        mBinding.rvCertList.adapter = showCertAdapter

        mBinding.rvUploadZy.layoutManager = GridLayoutManager(mContext, 2)
        mBinding.rvUploadZy.addItemDecoration(GridSpacingItemDecoration(2, horizontalSpacing, includeEdge))
        mBinding.rvUploadZy.adapter = editCertAdapter
    }

    /**
     * initAdapter must run before the update calls, because updateProfessionAuthState can push
     * lists into both adapters right away.
     */
    override fun initData() {
        super.initData()
        initAdapter()
        updateRealNameAuthState()
        updateFaceAuthState()
        updateBankCardState()
        updateProfessionAuthState()
    }

    override fun initViews() {
        super.initViews()
        // Reopens the upload form from the finished or rejected state. It hides the status banner
        // and both re-certify controls, restores default margins, and keeps any images already in
        // imgZYData.
        mBinding.btReCert.setOnClickListener {
            PageEventManager.getInstance()
                .onEventMessage(PageEventConstants.PAGE_WITHDRAWAL_HOME, "重新认证")
            mBinding.llZYFinish.visibility = View.GONE
            mBinding.llUploadZY.visibility = View.VISIBLE
            mBinding.llCertState.visibility = View.GONE
            mBinding.btReCert.visibility = View.GONE
            setMargins(5f, 5f, 5f, 0f)
            showUploadImgAdapter()
        }
        mBinding.tvReCert2.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        mBinding.tvReCert2.setOnClickListener {
            PageEventManager.getInstance()
                .onEventMessage(PageEventConstants.PAGE_WITHDRAWAL_HOME, "重新认证")
            mBinding.llZYFinish.visibility = View.GONE
            mBinding.llUploadZY.visibility = View.VISIBLE
            mBinding.llCertState.visibility = View.GONE
            mBinding.btReCert.visibility = View.GONE
            setMargins(5f, 5f, 5f, 0f)
            showUploadImgAdapter()
        }
        // Position 0 is the add slot, position 1 opens the example page, and any later position
        // previews an uploaded image by URL.
        editCertAdapter.setOnItemClickListener { _, _, position ->
            when (position) {
                0 -> {
                    // With two leading slots, a size of 8 means six certificate images are already
                    // present.
                    if (imgZYData.size >= 8) {
                        ToastUtils.showShort("最多上传6张图片")
                    } else {
                        // the first two entries are placeholders, so at most 6 certificate images fit
                        selectDialog(8 - imgZYData.size)
                        // Assigned after the sheet is shown, but before any picker result can
                        // arrive, because the sheet and picker are asynchronous. The upload
                        // handler therefore sees this value.
                        withdrawalEnum = WithdrawalEnum.IMAGE_DOCTOR_CERT
                    }
                }
                1 -> {
                    findNavController().navigate(R.id.action_authHomeFragment_to_certExampleFragment)
                }
                else -> {
                    // Only entries from index 2 on come from uploads and carry a URL.
                    ShowImgActivity.start(
                        mContext,
                        ShowImageEnum.URL_IMAGE,
                        imgZYData[position].originalImgUrl
                    )
                }
            }
        }
        editCertAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.ivDelete) {
                // The bounds check guards against a stale position after the list changed. The
                // adapter is reset with the same list object after removal.
                if (imgZYData.size > position) {
                    imgZYData.removeAt(position)
                    editCertAdapter.setList(imgZYData)
                }
            }
        }
        mBinding.titleBar.getLeftView().setOnClickListener { activity?.finish() }
        mBinding.titleBar.getRightView()
            .setOnClickListener(object : ClickUtils.OnDebouncingClickListener() {
                override fun onDebouncingClick(v: View) {
                    PageEventManager.getInstance()
                        .onEventMessage(PageEventConstants.PAGE_WITHDRAWAL_HOME, "联系客服")
                    // Debounced so that quick repeated taps issue one callNurse request. On
                    // success it opens a group chat using the returned groupId. On failure it
                    // toasts the server message.
                    RetrofitManager.getInstance().apiDoctor()
                        .callNurse()
                        .compose(NetworkScheduler.compose())
                        .subscribe(object : BaseObjectObserver<Group>() {
                            override fun onSuccess(data: Group) {
                                super.onSuccess(data)
                                val chatInfo = ChatInfo()
                                // Business type 1 together with V2TIM_GROUP marks this ChatInfo as
                                // a group conversation for ChatNewActivity.
                                chatInfo.setBusinessType(1)//业务类型
                                chatInfo.setType(V2TIMConversation.V2TIM_GROUP) //聊天类型
                                chatInfo.setId(data.groupId)//groupId
                                chatInfo.setChatName("我的助理")
                                startActivity(
                                    ChatNewActivity.newIntent(
                                        requireContext(),
                                        chatInfo
                                    )
                                )
                            }

                            override fun onFail(code: Int, msg: String) {
                                super.onFail(code, msg)
                                ToastUtils.showShort(msg)
                            }
                        })
                }
            })
        mBinding.ivFaceIDCard.setOnClickListener(object : ClickUtils.OnDebouncingClickListener() {
            override fun onDebouncingClick(v: View) {
                // After a successful upload the image tap previews the uploaded URL. Until then it
                // starts a new pick for the portrait side.
                if (idCardFace) {
                    ShowImgActivity.start(
                        mContext, ShowImageEnum.URL_IMAGE, idCardImageData[0].originalImgUrl
                    )
                } else {
                    PageEventManager.getInstance()
                        .onEventMessage(PageEventConstants.PAGE_WITHDRAWAL_HOME, "点击上传人像面")
                    // The argument becomes the album's maximum selection count in openPhotoAlbum.
                    // The camera path ignores it.
                    selectDialog(SelectMimeType.TYPE_IMAGE)
                    withdrawalEnum = WithdrawalEnum.IMAGE_ID_CARD_FACE
                }
            }
        })
        mBinding.tvUpdateFace.setOnClickListener(object : ClickUtils.OnDebouncingClickListener() {
            override fun onDebouncingClick(v: View) {
                PageEventManager.getInstance()
                    .onEventMessage(PageEventConstants.PAGE_WITHDRAWAL_HOME, "点击上传人像面-点击修改")
                selectDialog(SelectMimeType.TYPE_IMAGE)
                withdrawalEnum = WithdrawalEnum.IMAGE_ID_CARD_FACE
            }
        })
        mBinding.ivGHIDCard.setOnClickListener(object : ClickUtils.OnDebouncingClickListener() {
            override fun onDebouncingClick(v: View) {
                if (idCardGh) {
                    ShowImgActivity.start(
                        mContext, ShowImageEnum.URL_IMAGE, idCardImageData[1].originalImgUrl
                    )
                } else {
                    PageEventManager.getInstance()
                        .onEventMessage(PageEventConstants.PAGE_WITHDRAWAL_HOME, "点击上传国徽面")
                    selectDialog(SelectMimeType.TYPE_IMAGE)
                    withdrawalEnum = WithdrawalEnum.IMAGE_ID_CARD_GH
                }
            }
        })
        mBinding.tvUpdateGh.setOnClickListener(object : ClickUtils.OnDebouncingClickListener() {
            override fun onDebouncingClick(v: View) {
                PageEventManager.getInstance()
                    .onEventMessage(PageEventConstants.PAGE_WITHDRAWAL_HOME, "点击上传国徽面-点击修改")
                selectDialog(SelectMimeType.TYPE_IMAGE)
                withdrawalEnum = WithdrawalEnum.IMAGE_ID_CARD_GH
            }
        })
        mBinding.tvStartFace.setOnClickListener(object : ClickUtils.OnDebouncingClickListener() {
            override fun onDebouncingClick(v: View) {
                PageEventManager.getInstance()
                    .onEventMessage(PageEventConstants.PAGE_WITHDRAWAL_HOME, "开始人脸识别认证")
                // Reads the state derived from stored doctor data, not from this screen's fresh
                // uploads.
                if (!realNameAuthState) {
                    ToastUtils.showShort("请先上传身份证照片")
                    return
                }
                viewModel.faceRecognition(mContext)
            }
        })
        mBinding.tvConfirm.setOnClickListener(object : ClickUtils.OnDebouncingClickListener() {
            override fun onDebouncingClick(v: View) {
                PageEventManager.getInstance()
                    .onEventMessage(PageEventConstants.PAGE_WITHDRAWAL_HOME, "完成")
                // Both ID sides must have a returned URL before idCardImageData is sent. The reply
                // arrives in idCardResult.
                if (!idCardFace) {
                    ToastUtils.showShort("请上传身份证头像面照片")
                    return
                }
                if (!idCardGh) {
                    ToastUtils.showShort("请上传身份证国微面照片")
                    return
                }
                viewModel.submitIdCardInfo(idCardImageData)
            }
        })
        mBinding.tvZYConfirm.setOnClickListener(object : ClickUtils.OnDebouncingClickListener() {
            override fun onDebouncingClick(v: View) {
                PageEventManager.getInstance()
                    .onEventMessage(PageEventConstants.PAGE_WITHDRAWAL_HOME, "提交审核")
                // A size under 3 means only the two leading slots exist, so no certificate image
                // was uploaded.
                if (imgZYData.size < 3) {
                    ToastUtils.showShort("请上传执业证图片")
                    return
                }
                // Skips the two leading slots and submits only uploaded images. subList returns a
                // view backed by imgZYData, not a separate list.
                val subList = imgZYData.subList(2, imgZYData.size)
                viewModel.submitProfessionInfo(subList)
            }
        })
        mBinding.llSelectBank.setOnClickListener(object : ClickUtils.OnDebouncingClickListener() {
            override fun onDebouncingClick(v: View) {
                PageEventManager.getInstance()
                    .onEventMessage(PageEventConstants.PAGE_WITHDRAWAL_HOME, "选择银行卡")
                viewModel.getBankList()
            }
        })
        mBinding.tvBankConfirm.setOnClickListener(object : ClickUtils.OnDebouncingClickListener() {
            override fun onDebouncingClick(v: View) {
                PageEventManager.getInstance()
                    .onEventMessage(PageEventConstants.PAGE_WITHDRAWAL_HOME, "确认")
                val bankName = mBinding.tvSelectBankName.text.toString()
                val cardNo = mBinding.etInputNum.text.toString()
                val bankAddress = mBinding.etInputBankAddress.text.toString()
                if (bankName.isEmpty()) {
                    ToastUtils.showShort("请选择银行")
                    return
                }
                if (cardNo.isEmpty()) {
                    ToastUtils.showShort("请填写卡号")
                    return
                }
                if (bankAddress.isEmpty()) {
                    ToastUtils.showShort("请填写开户行")
                    return
                }
                // Accepts card numbers of 16 to 19 characters, inclusive. Length is the only
                // check; the characters themselves are not inspected.
                if (cardNo.length < 16 || cardNo.length > 19) {
                    ToastUtils.showShort("卡号输入错误")
                    return
                }
                KeyboardUtils.hideSoftInput(activity)
                // Reads the bank at mOptions1, the index last confirmed in the bank picker, from
                // the list most recently loaded by bankListResult.
                val bankId = options1Items[mOptions1].id
                viewModel.bindBankCard(bankAddress, cardNo, bankId, bankName)
            }
        })
        // SpanUtils colours only the segment appended last, so only the example branch name
        // appears in the highlight colour.
        val stringBuilder = SpanUtils.with(mBinding.tvBankTips)
        stringBuilder.appendLine("开户行需填写省市信息，才能顺利汇款，")
            .append("例如:")
            .append("广东省广州市增城支行").setForegroundColor(Color.parseColor("#FFAC4D")).create()
    }

    /**
     * Index of the bank last chosen in the picker. It is kept across openings so the picker
     * reopens on the same bank.
     */
    private var mOptions1 = 0
    private var pvCustomOptions: OptionsPickerView<BankCardRsp>? = null
    /**
     * Replaces the grid's data and re-registers the click listener, so previews always use the
     * list passed in this call.
     */
    private fun showCertAdapter(imageDate: List<DoctorData.Image>) {
        showCertAdapter.setList(imageDate)
        showCertAdapter.setOnItemClickListener { _, _, position ->
            ShowImgActivity.start(
                mContext,
                ShowImageEnum.URL_IMAGE,
                imageDate[position].originalImgUrl
            )
        }
    }

    @SuppressLint("SetTextI18n")
    override fun addObserve() {
        super.addObserve()
        // Fills the read-only certificate grid with the non-empty images from the audit info
        // requested while review is pending or rejected.
        viewModel.doctorAuditInfoResult.observe(this) {
            val physicianLicense = it.physicianLicense
            val images = physicianLicense?.images
            val filter = images?.filter { it.originalImgUrl.isNotEmpty() }
            if (filter != null) {
                showCertAdapter(filter)
            }
        }
        // The code names which step to redraw from storage: 1 redraws the ID card, 3 the bank
        // card, 4 the certificate. Any other value is ignored.
        viewModel.updateDoctorData.observe(this) {
            when (it) {
                1 -> {
                    updateRealNameAuthState()
                }
                3 -> {
                    updateBankCardState()
                }
                4 -> {
                    updateProfessionAuthState()
                }
            }
        }
        viewModel.professionResult.observe(this) {

        }
        // Only swaps the bank form for the finished layout. The card details shown there are
        // filled by updateBankCardState.
        viewModel.bindBankResult.observe(this) {
            mBinding.llBindBankCard.visibility = View.GONE
            mBinding.llBindBankFinish.visibility = View.VISIBLE
        }
        // An empty list neither clears the old banks nor opens the picker.
        viewModel.bankListResult.observe(this) {
            if (it.isNotEmpty()) {
                options1Items.clear()
                options1Items.addAll(it)
                showBankListDialog()
            }
        }
        viewModel.idCardResult.observe(this) {
            // The string "0" counts as success. Any other value is passed as the message shown in
            // UploadIdCardTipDialog.
            if (it == "0") {
                mBinding.llUploadIDCard.visibility = View.GONE
                mBinding.llIDCardFinish.visibility = View.VISIBLE
            } else {
                UploadIdCardTipDialog(mContext, it, object : OnBasicInterface {
                    override fun onSuccess(any: Any) {}
                }).show()
            }
        }
        viewModel.faceResult.observe(this) {
            // Only 0 switches to the finished layout. Other results leave the face step as it was.
            if (it == 0) {
                mBinding.llFaceAuth.visibility = View.GONE
                mBinding.llFaceAuthFinish.visibility = View.VISIBLE
                mBinding.ivFlow2.setImageResource(R.mipmap.img_red_flow2)
            }
        }
        // list holds the server's upload results, while localMedia still holds the files just
        // picked. withdrawalEnum decides which slot receives them.
        viewModel.upLoadImageResult.observe(this) { list ->
            if (list.isNotEmpty()) {
                when (withdrawalEnum) {
                    WithdrawalEnum.IMAGE_ID_CARD_FACE -> {
                        mBinding.tvUpdateFace.visibility = View.VISIBLE
                        // The preview loads the local file path rather than the returned URL, so
                        // it shows immediately without another download.
                        Glide.with(mContext).load(localMedia[0].realPath).into(mBinding.ivFaceIDCard)
                        idCardFace = true
                        // Tags the slot with a fixed key, "1" for the portrait side and "2" for
                        // the emblem side, before it is submitted with the URL.
                        idCardImageData[0].key = "1"
                        idCardImageData[0].originalImgUrl = list[0].url

                    }
                    WithdrawalEnum.IMAGE_ID_CARD_GH -> {
                        mBinding.tvUpdateGh.visibility = View.VISIBLE
                        Glide.with(mContext).load(localMedia[0].realPath).into(mBinding.ivGHIDCard)
                        idCardGh = true
                        idCardImageData[1].key = "2"
                        idCardImageData[1].originalImgUrl = list[0].url
                    }
                    WithdrawalEnum.IMAGE_DOCTOR_CERT -> {
                        mBinding.llUploadZY.visibility = View.VISIBLE
                        mBinding.llCertState.visibility = View.VISIBLE
                        // Scrolling is posted so that it runs after the layout has been changed
                        // above.
                        mBinding.ndScrollView.post {
                            mBinding.ndScrollView.fullScroll(ScrollView.FOCUS_DOWN)
                        }
                        // New entries are appended after the two leading slots and any earlier
                        // uploads. Each Image is built from fileId and the URL, with the URL
                        // passed twice.
                        list.forEach {
                            imgZYData.add(Image(it.fileId, it.url, it.url))
                        }
                        editCertAdapter.setList(imgZYData)
                    }
                }
            }
        }
    }

    //银行列表
    private val options1Items: MutableList<BankCardRsp> = ArrayList()
    private fun showBankListDialog() {
        // Clamps a negative stored index to 0 before it is used as the preselected option.
        if (mOptions1 < 0) {
            mOptions1 = 0
        }
        // The select listener runs only through returnData on the custom confirm button. It stores
        // the index and shows the bank name that tvBankConfirm later validates.
        pvCustomOptions = OptionsPickerBuilder(context, OnOptionsSelectListener { options1, option2, options3, v ->
            mOptions1 = options1
            val tx1 = options1Items[options1].bankName
            LogCUtils.d(TAG, "tx1 = $tx1")
            mBinding.tvSelectBankName.text = tx1
        }).setLayoutRes(
            R.layout.dialog_bank_select
        ) { v ->
            val tv_confirm = v.findViewById<TextView>(R.id.tvConfirm)
            val tv_cancel = v.findViewById<TextView>(R.id.tvCancel)
            // returnData triggers the select listener above, and dismiss closes the picker. Cancel
            // only dismisses, so both mOptions1 and the shown name stay unchanged.
            tv_confirm.setOnClickListener { view ->
                pvCustomOptions?.returnData()
                pvCustomOptions?.dismiss()
            }
            tv_cancel.setOnClickListener { view ->
                pvCustomOptions?.dismiss()
            }
        }.setLineSpacingMultiplier(2.5f).isRestoreItem(false).setOutSideCancelable(false).build()
        // The list given to the picker is options1Items itself, so the picker shows whatever
        // bankListResult last copied into it.
        pvCustomOptions?.setPicker(options1Items)
        pvCustomOptions?.setSelectOptions(mOptions1)
        pvCustomOptions?.show()
    }

    /**
     * selectModel is only forwarded to the album path. The camera path always returns the shot
     * taken.
     */
    private fun selectDialog(selectModel: Int = SelectMimeType.TYPE_IMAGE) {
        ActionSheet.showSheet(context, { which ->
            when (which) {
                // Sheet choice 100 is the album and 200 the camera. Each path first checks its
                // permission and otherwise opens PermissionDescriptionActivity, whose success
                // callback continues with the same action.
                100 -> {
                    if (PermissionDescriptionActivity.storageIsGranted()) {
                        openPhotoAlbum(selectModel)
                    } else {
                        // The flag passed is 1 on this storage path and 0 on the camera path
                        // below.
                        PermissionDescriptionActivity.newInstance(
                            mContext,
                            1,
                            object : OnBasicInterface {
                                override fun onSuccess(any: Any) {
                                    openPhotoAlbum(selectModel)
                                }
                            })
                    }
                }
                200 -> {
                    if (PermissionDescriptionActivity.cameraIsGranted()) {
                        openCamera()
                    } else {
                        PermissionDescriptionActivity.newInstance(
                            mContext,
                            0,
                            object : OnBasicInterface {
                                override fun onSuccess(any: Any) {
                                    openCamera()
                                }
                            })
                    }
                }
            }
        }, { dialog -> })
    }

    private val localMedia = mutableListOf<LocalMedia>()
    /**
     * Entry point for results from both camera and album. An empty result returns before
     * localMedia is touched, so the previous selection stays.
     */
    private fun uploadImage(result: ArrayList<LocalMedia>) {
        if (CollectionUtils.isEmpty(result)) return
        // Keeps the picked media for the upload result handler, which reads localMedia[0] for the
        // ID card previews.
        localMedia.clear()
        localMedia.addAll(result)
        when (withdrawalEnum) {
            WithdrawalEnum.IMAGE_ID_CARD_FACE -> {
                uploadSingleImage(result.firstOrNull(), "身份证人像面")
            }
            WithdrawalEnum.IMAGE_ID_CARD_GH -> {
                uploadSingleImage(result.firstOrNull(), "身份证国徽面")
            }
            WithdrawalEnum.IMAGE_DOCTOR_CERT -> {
                //执业证书
                val fileList = mutableListOf<File>()
                // forEachIndexed is inline, so the return below leaves uploadImage itself. A
                // single unresolvable file cancels the whole batch, and nothing is uploaded.
                result.forEachIndexed { index, media ->
                    val file = ImageUtils.resolveMediaUploadFile(mContext, media)
                    if (file != null) {
                        fileList.add(file)
                    } else {
                        ToastUtils.showShort("图片处理失败，请重新选择")
                        return
                    }
                }
                viewModel.uploadImages(fileList, "执业证书", mContext)
            }
        }
    }

    /**
     * Resolves one media item to a file and uploads it with its description. A null media or an
     * unresolved file only shows a toast.
     */
    private fun uploadSingleImage(media: LocalMedia?, desc: String) {
        val file = ImageUtils.resolveMediaUploadFile(mContext, media)
        if (file != null) {
            viewModel.uploadImage(file, desc, mContext)
        } else {
            ToastUtils.showShort("图片处理失败，请重新选择")
        }
    }

    /**
     * 打开相机
     */
    internal fun openCamera() {
        // Captures one photo, compresses it through ImageUtils.lubCompressImage and hands the
        // result to uploadImage. Cancelling does nothing, and withdrawalEnum keeps the value set
        // before the sheet opened.
        PictureSelector.create(this)
            .openCamera(SelectMimeType.ofImage())
            .setCompressEngine(CompressFileEngine { context, source, call ->
                Log.d(TAG, "openCamera: ")
                ImageUtils.lubCompressImage(context, source, call)
            })
            .forResultActivity(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    uploadImage(result)
                }

                override fun onCancel() {
                }
            })

    }

    /**
     * 打开相册
     */
    internal fun openPhotoAlbum(selectModel: Int = SelectMimeType.TYPE_IMAGE) {
        // Opens the image-only gallery, with selectModel as the maximum number of images.
        // Thumbnails are loaded with Glide, and each picked image is compressed before the list
        // reaches uploadImage.
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setMaxSelectNum(selectModel)
            .setImageEngine(GlideEngine.createGlideEngine())
            .setCompressEngine(CompressFileEngine { context, source, call ->
                Log.d(TAG, "openCamera: ")
                ImageUtils.lubCompressImage(context, source, call)
            })
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    uploadImage(result)
                }

                // Cancelling the gallery leaves all lists and layouts as they were.
                override fun onCancel() {
                }
            })
    }
}

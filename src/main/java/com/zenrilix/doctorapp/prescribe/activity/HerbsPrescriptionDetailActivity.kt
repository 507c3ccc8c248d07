/*
 * Shows one herbal prescription to the signed-in doctor and lets them act on it. The order number
 * and patient id come from the intent, and the detail is fetched through the view model. A single
 * observer then rebuilds the whole screen on every emission: the patient block, the audit banner
 * and countdown, dosage, fees, signatures, the herb grid and the status stamp. Each emission also
 * rewires the buttons to that detail. Audit, void and template actions each end either in a detail
 * reload or in a view-model LiveData that this activity observes. The audit countdown shares
 * auditTime, auditDoctorName and the timer field with the observer.
 */
package com.zenrilix.doctorapp.prescribe.activity

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.constant.TimeConstants
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.zenrilix.common.api.OnBasicInterface
import com.zenrilix.common.base.BaseActivity
import com.zenrilix.common.dw.PageEventConstants
import com.zenrilix.common.dw.PageEventManager
import com.zenrilix.common.log.LogCUtils
import com.zenrilix.common.network.BaseObjectObserver
import com.zenrilix.common.network.NetworkScheduler
import com.zenrilix.common.network.RetrofitManager
import com.zenrilix.common.network.entiry.BasicRequest
import com.zenrilix.common.network.entiry.BasicResponse
import com.zenrilix.common.network.entiry.doctor.DoctorData
import com.zenrilix.common.network.entiry.prescription.PrescribingBus
import com.zenrilix.common.network.entiry.prescription.herbs.HerbsPrescription
import com.zenrilix.common.storage.DoctorDao
import com.zenrilix.common.storage.UserDao
import com.zenrilix.doctorapp.MyApplication
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.databinding.ActivityHerbsPrescriptionDetailBinding
import com.zenrilix.doctorapp.prescribe.adapter.HerbsInPrescriptionDetailAdapter
import com.zenrilix.doctorapp.prescribe.dialog.AgreementRxAuditDialog
import com.zenrilix.doctorapp.prescribe.dialog.AgreementRxAuditResult
import com.zenrilix.doctorapp.prescribe.dialog.SettingPreNamDialog
import com.zenrilix.doctorapp.prescribe.vm.HerbsPrescriptionDetailViewModel
import com.zenrilix.doctorapp.ui.webview.WebViewActivity
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo

class HerbsPrescriptionDetailActivity :
    BaseActivity<HerbsPrescriptionDetailViewModel, ActivityHerbsPrescriptionDetailBinding>() {
    companion object {
        const val TAG = ""

        /**
         * Puts exactly three extras, so an activity opened this way never receives returnChatInfo,
         * and continuing the prescription will not return to a group chat.
         */
        fun startAct(
            context: Context,
            orderNo: Long,
            patientId: String,
            isShowContinuationParty: Boolean,
        ) {
            Intent().setClass(context, HerbsPrescriptionDetailActivity::class.java).apply {
                putExtra("orderNo", orderNo)
                putExtra("patientId", patientId)
                putExtra("isShowContinuationParty", isShowContinuationParty)
                context.startActivity(this)
            }
        }
    }

    /**
     * Stays 0 until initData reads the extra, and the extra itself defaults to 0 when absent.
     * Every reload, audit, void and template call uses this value.
     */
    @JvmField
    var orderNo: Long = 0
    /**
     * Starts as the intent value and can be replaced when the detail loads. It is later parsed to
     * a Long when the doctor continues prescribing.
     */
    var patientId: String? = ""

    /**
     * Fetched once when the activity object is built; the general-doctor flag and currentDoctorId
     * both read this same reference.
     */
    private val doctorData: DoctorData = DoctorDao.getDoctorData()
    /**
     * Holds the audit expiry as a millisecond timestamp string. Every countdown tick parses it
     * with toLong, so it must be numeric whenever a timer runs.
     */
    private var auditTime: String = ""
    private var auditDoctorName: String = ""

    private var isGeneralDoctorAvailable = false

    private var isShowContinuationParty: Boolean = false

    private var isFamilyDoctorServiceAvailable = false

    /**
     * Only patientId is ever filled in, and only when the detail's patientId is positive; the
     * whole object is handed to the next prescribing screen.
     */
    private var enquiryInfo: BasicResponse.EnquiryInfo = BasicResponse.EnquiryInfo()
    private var verificationCountDownTimer: CountDownTimer? = null
    private var returnChatInfo: ChatInfo? = null

    /**
     * time is in seconds, and each second the banner text is rebuilt from auditTime rather than
     * from millisUntilFinished. For example, an expiry 90 s away gives a 90 000 ms timer with
     * about 90 ticks, then a detail reload that redraws the banner from the new audit state.
     */
    private fun startCounterTimer(time: Long) {
        //审核倒计时
        verificationCountDownTimer = object : CountDownTimer(time * 1000, 1000) {
            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                // Precision 4 formats the remaining span with up to four units, from days down to
                // seconds.
                val timeSpanByNow = TimeUtils.getFitTimeSpanByNow(auditTime.toLong(), 4)
                mBinding.tvPreStatus.text = "处方已开出，待${auditDoctorName}医生审核  $timeSpanByNow"
            }

            override fun onFinish() {
                mViewModel.getHerbsPrescriptionDetail(orderNo)
            }

        }
        verificationCountDownTimer!!.start()
    }

    override fun initData() {
        super.initData()
        patientId = intent.getStringExtra("patientId")
        orderNo = intent.getLongExtra("orderNo", 0)
        // Defaults to true when the extra is missing, so the continue button shows unless a caller
        // passes false explicitly.
        isShowContinuationParty = intent.getBooleanExtra("isShowContinuationParty", true)
        (intent.getSerializableExtra("returnChatInfo") as? ChatInfo)?.let {
            returnChatInfo = it
        }
        mViewModel.getHerbsPrescriptionDetail(orderNo)

        mBinding.tvSubmit.visibility = View.GONE
        if (isShowContinuationParty) {
            mBinding.tvSubmit.visibility = View.VISIBLE
        }
        // A null generalDoctor counts as false. This flag gates the audit banner and the ownership
        // check in the observer.
        isGeneralDoctorAvailable = doctorData.generalDoctor == true
        mBinding.llPrescriptionStatus.visibility = View.GONE
        // Hides the template button up front, but every detail load shows it again at the
        // bottom-info step. It stays hidden only when the detail also carries an audit doctor id.
        isFamilyDoctorServiceAvailable =
            DoctorDao.getDoctorClinicData()?.familyDoctorService == true
        if (isFamilyDoctorServiceAvailable) {
            mBinding.titleBar.rightView.visibility = View.GONE
        }
    }

    override fun initViews() {
        super.initViews()
        initListener()
    }

    override fun addObserve() {
        super.addObserve()
        // Only the title text changes here. The template click handler still holds the flag from
        // the last detail until the detail reloads.
        mViewModel.insertPrescripLiveData.observe(this) {
            ToastUtils.showShort("已设为处方模板")
            mBinding.titleBar.rightTitle = "已设为模板"
        }
        // Voiding does not reload the detail: this shows the stamp view and hides the detail and
        // void buttons in place.
        mViewModel.invalidLiveData.observe(this) {
            mBinding.ivRotate.visibility = View.VISIBLE
            mBinding.tvShowDetail.visibility = View.GONE
            mBinding.prescriptionAbandon.visibility = View.GONE
        }
        // Runs on every load, including those after the countdown ends and after an audit. Because
        // views are reset and listeners replaced each time, stale state from an earlier detail is
        // cleared.
        mViewModel.herbsPrescriptionDetailLiveData.observe(this) {
            LogCUtils.d("处方详情：$it")
            // Precedence is the detail's relaLoginPatientId if non-empty, then the intent value,
            // then the detail's numeric patientId. For example, an empty relaLogin id and an empty
            // extra with patientId 88 give "88".
            if (!TextUtils.isEmpty(it.relaLoginPatientId))
                patientId = it.relaLoginPatientId
            if (TextUtils.isEmpty(patientId))
                patientId = it.patientId.toString()
            if (it.patientId > 0)
                enquiryInfo.patientId = it.patientId.toString()

            //处方单是否是实名就诊
            val authenticationFlag = it.authenticationFlag
            // Both patient layouts are hidden first so exactly one is shown, chosen by
            // authenticationFlag.
            mBinding.llPatientInfo.visibility = View.GONE
            mBinding.llPatientInfoNotRealName.visibility = View.GONE
            if (authenticationFlag) {
                mBinding.llPatientInfo.visibility = View.VISIBLE
                mBinding.tvPatientName.text = it.patientName
                // For example, age 3 with month 5 shows "3岁5个月", while month null or 0 shows "3岁".
                if (it.month == null || it.month == 0) {
                    mBinding.tvPatientAge.text = it.patientAge.toString() + "岁"
                } else {
                    mBinding.tvPatientAge.text =
                        it.patientAge.toString() + "岁" + it.month + "个月"
                }

                // Only gender 1 maps to 男; every other value, including 0 or unknown, shows 女.
                mBinding.tvPatientSex.text = if (it.patientGender == 1) "男" else "女"
            } else {
                mBinding.llPatientInfoNotRealName.visibility = View.VISIBLE
                mBinding.tvPatientNameNotRealName.text = it.patientName
            }


            mBinding.tvTiem.text = it.createTime
            mBinding.tvNumber.text = it.orderNo
            mBinding.tvDiagnosis.text = it.clinicalDiagnosis
            mBinding.tvDialectical.text = it.dialectic

            //处方笺名称
            var comDoctorStr = "青禾健康处方笺"
            // Only rxFromClinic 20 switches to the second title string; every other value keeps
            // the default.
            if (it.rxFromClinic == 20) {
                comDoctorStr = "松石诊所青禾健康处方笺"
            }
            mBinding.tvHName.text = comDoctorStr

            // Reset to visible on each load because the rejected-audit branch below may hide it.
            mBinding.llBottomInfo.visibility = View.VISIBLE
            mBinding.titleBar.rightView.visibility = View.VISIBLE
            //判断审核医生
            val auditDoctorId = it.auditDrId
            val status = it.status

            // The banner needs a general doctor, a status other than 40 and a non-null, non-zero
            // audit doctor id. Inside it the continue button is hidden, and only auditStatus 1
            // shows it again.
            if (isGeneralDoctorAvailable
                && status != 40
                && auditDoctorId != null && (auditDoctorId != 0L)
            ) {

                mBinding.tvSubmit.visibility = View.GONE
                mBinding.llPrescriptionStatus.visibility = View.VISIBLE
                val auditStatus = it.auditStatus
                val auditDesc = it.auditDesc ?: ""
                val auditDrName = it.auditDrName ?: ""
                // An auditStatus other than 0, 1 or 2 leaves the banner visible without setting
                // its text or colours.
                when (auditStatus) {
                    0 -> {
                        // With an empty expiry the pending banner keeps its colours but gets no
                        // text and no timer. A timer starts only when at least one whole second
                        // remains.
                        auditTime = it.auditExpireTime ?: ""
                        if (auditTime.isNotEmpty()) {
                            mBinding.tvPreStatus.text = "处方已开出，待" + auditDrName + "医生审核  "
                            val timeSpanByNow =
                                TimeUtils.getTimeSpanByNow(auditTime.toLong(), TimeConstants.SEC)
                            auditDoctorName = auditDrName
                            if (timeSpanByNow > 0) startCounterTimer(timeSpanByNow)
                        }
                        mBinding.llPrescriptionStatus.setBackgroundColor(Color.parseColor("#FCF4CD"))
                        mBinding.tvPreStatus.setTextColor(Color.parseColor("#FF844D"))

                    }

                    1 -> {
                        mBinding.tvSubmit.visibility = View.VISIBLE
                        mBinding.tvPreStatus.text = "您开具的处方" + auditDrName + "医生已审核通过"
                        mBinding.tvPreStatus.setTextColor(Color.parseColor("#FFFFFF"))
                        mBinding.llPrescriptionStatus.setBackgroundColor(
                            Color.parseColor("#11C487")
                        )

                    }

                    // A rejected audit also hides the bottom block. The reason is shown after a
                    // line break, and an empty string is used when auditDesc is null.
                    2 -> {
                        mBinding.tvPreStatus.text =
                            "您开具的处方" + auditDrName + "医生审核不通过" + "\n" + "原因：" + auditDesc
                        mBinding.tvPreStatus.setTextColor(Color.parseColor("#FFFFFF"))
                        mBinding.llPrescriptionStatus.setBackgroundColor(
                            Color.parseColor("#FE8585")
                        )
                        mBinding.llBottomInfo.visibility = View.GONE
                    }
                }
            }

            // In family-doctor mode with an audit doctor the template button is hidden and the two
            // buttons are relabelled. The click handlers below branch on these exact labels, so
            // the text and the actions must stay in step.
            if (isFamilyDoctorServiceAvailable && auditDoctorId != null && (auditDoctorId != 0L)) {
                mBinding.titleBar.rightView.visibility = View.GONE
                if (status != 40) {
                    when (it.auditStatus) {
                        0 -> {
                            //待审核
                            mBinding.tvSubmit.text = "通过"
                            mBinding.tvShowDetail.text = "不通过"
                        }

                        1 -> {
                            //审核通过
                            mBinding.tvSubmit.text = "续方"
                            mBinding.tvShowDetail.text = "查看订单"
                        }

                        2 -> {
                            //审核失败
                            mBinding.tvSubmit.text = "续方"
                            mBinding.tvShowDetail.text = "查看订单"
                        }
                    }
                }
            }

            //药味数及用法用量
            mBinding.tvHerbsCont.text =
                SpanUtils().append("共" + it.drugList?.size + "味药").create()
            // SpanUtils colours the segment appended just before each setForegroundColor, so only
            // the three numbers are red. For example, 7, 1 and 2 give "共7剂，每日1剂，每剂分2次用".
            mBinding.tvDosage.text =
                SpanUtils().append("共")
                    .append(
                        it.drugUsageDosage.dosesCount.toString()
                    ).setForegroundColor(Color.parseColor("#FF4D4D"))
                    .append("剂，每日").append(
                        it.drugUsageDosage.dosesPerDay.toString()
                    ).setForegroundColor(Color.parseColor("#FF4D4D"))
                    .append("剂，每剂分")
                    .append(
                        it.drugUsageDosage.timesPerDose.toString()
                    ).setForegroundColor(Color.parseColor("#FF4D4D"))
                    .append("次用").create()
            // Usage types other than 1 and 2 show an empty label.
            mBinding.tvUsage.text = when (it.drugUsageDosage.usageType) {
                1 -> "内服"
                2 -> "外用"
                else -> ""
            }

            //制法
            mBinding.tvMakeType.text = when (it.drugUsageDosage.wayDosageType) {
                1 -> "自煎"
                2 -> "代煎"
                3 -> "代煎膏剂"
                4 -> "代煎丸剂"
                else -> ""
            }
            // Made visible on each load so that dosageType 2 can hide it again. For other types
            // the method label stays.
            mBinding.tvMakeType.visibility = View.VISIBLE

            //剂型
            var isShowDeType = true
            // Type 2 also clears isShowDeType, which the herb adapter receives. Types other than 1
            // and 2 leave tvDosageName with its earlier text.
            when (it.dosageType) {
                2 -> {
                    isShowDeType = false
                    mBinding.tvMakeType.visibility = View.GONE
                    mBinding.tvDosageName.text = "中药颗粒"
                }

                1 -> {
                    //中药饮片
                    mBinding.tvDosageName.text = "中药饮片"
                }
            }

            //审核提示
            mBinding.tvDoctorRemark.text = mViewModel.getDoctorRemind()

            //诊疗费
            try {
                // A zero fee shows 免费; any other fee is truncated by toInt, so 12.8 shows "12元".
                // Any exception leaves both fee views unchanged.
                mBinding.tvDiagnosisFee.text =
                    if (it.diagnosisFee == 0.0) "免费" else it.diagnosisFee.toInt().toString() + "元"
                //服务费
                mBinding.tvServiceFee.text =
                    if (it.serviceFee == 0.0) "免费" else it.serviceFee.toInt().toString() + "元"
            } catch (e: Exception) {
            }
            //是否允许查看处方 0 为可以查看 1 为不能
            mBinding.tvPatientVisible.text = if (it.hideDetail == 0) "支持" else "不支持"

            mBinding.tvDoctorName.text = "医生：${it.doctorName}"
            mBinding.tvExamineName.text = "审核/调配：${it.auditDeployment}"
            mBinding.tvCheckName.text = "核对发药：${it.dispensing}"

            // A non-null signature replaces the doctor's name with an image. Glide decodes it as a
            // bitmap, and it is rotated -90 degrees about the origin before display.
            val signature = it.doctorSignature
            if (signature != null) {
                mBinding.tvDoctorName.text = "医生："
                mBinding.ivDoctorSign.visibility = View.VISIBLE
                Glide.with(this)
                    .asBitmap()
                    .load(signature)
                    .into(object : SimpleTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            val rotatedBitmap = ImageUtils.rotate(resource, -90, 0f, 0f)
                            mBinding.ivDoctorSign.setImageBitmap(rotatedBitmap)
                        }

                    })
            }


            /**
             * 有处方医生信息时，显示处方医生
             */
            val prescribingDoctor = it.rxDoctorName
            // This block only shows the prescribing-doctor row and never hides it. The signature,
            // when present, replaces the name the same way as above.
            if (prescribingDoctor != null) {
                mBinding.llRxDoctor.visibility = View.VISIBLE
                mBinding.rxDoctorName.text = "处方医生：$prescribingDoctor"
                val prescribingDoctorSign = it.rxDoctorSignature
                if (prescribingDoctorSign != null) {
                    mBinding.rxDoctorName.text = "处方医生："
                    mBinding.ivRxDoctorSign.visibility = View.VISIBLE
                    Glide.with(this)
                        .asBitmap()
                        .load(prescribingDoctorSign)
                        .into(object : SimpleTarget<Bitmap>() {
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?
                            ) {
                                val rotatedBitmap = ImageUtils.rotate(resource, -90, 0f, 0f)
                                mBinding.ivRxDoctorSign.setImageBitmap(rotatedBitmap)
                            }

                        })
                }

            }

            // A new two-column layout and adapter are installed on each load. A null drug list
            // becomes an empty list.
            mBinding.rvHerbs.layoutManager =
                GridLayoutManager(context, 2)
            mBinding.rvHerbs.adapter =
                HerbsInPrescriptionDetailAdapter(it.drugList ?: arrayListOf(), isShowDeType)


            // Both buttons are reset here and then re-enabled per status. Status 0 is the only one
            // that offers voiding, 30 and 40 hide the detail button, and any unknown status
            // behaves like 0 without the void button.
            mBinding.tvShowDetail.visibility = View.GONE
            mBinding.prescriptionAbandon.visibility = View.GONE
            when (it.status) {
                0 -> {
                    mBinding.prescriptionAbandon.visibility = View.VISIBLE
                    mBinding.tvShowDetail.visibility = View.VISIBLE
                    mBinding.ivRotate.setImageResource(R.drawable.state_to_be_used)
                    mBinding.tvChangeTip.text = "注: 处方当日有效且只能购买一次，失效后购买需要重新申请，请提醒患者及时购买"

                }

                10 -> {
                    mBinding.tvShowDetail.visibility = View.VISIBLE
                    mBinding.ivRotate.setImageResource(R.drawable.state_p_order)
                    mBinding.tvChangeTip.text = "注: 处方当日有效且只能购买一次，失效后购买需要重新申请，请提醒患者及时购买"

                }

                20 -> {
                    mBinding.tvShowDetail.visibility = View.VISIBLE
                    mBinding.ivRotate.setImageResource(R.drawable.state_purchased)
                    mBinding.tvChangeTip.text = "注: 处方当日有效且只能购买一次，失效后购买需要重新申请，请提醒患者及时购买"

                }

                40 -> {
                    mBinding.ivRotate.setImageResource(R.drawable.state_to_void)
                    mBinding.tvChangeTip.text = "注: 处方24小时有效，失效后购买需要重新申请，请及时购买"

                }

                30 -> {
                    mBinding.ivRotate.setImageResource(R.drawable.state_invalid)
                    mBinding.tvChangeTip.text = "注: 处方24小时有效，失效后购买需要重新申请，请及时购买"

                }

                else -> {
                    mBinding.tvShowDetail.visibility = View.VISIBLE
                    mBinding.ivRotate.setImageResource(R.drawable.state_to_be_used)
                    mBinding.tvChangeTip.text = "注: 处方当日有效且只能购买一次，失效后购买需要重新申请，请提醒患者及时购买"

                }
            }

            // Applied after the audit and status branches so it overrides them: a general doctor
            // who neither wrote nor audits this prescription sees no bottom block and no action
            // buttons.
            if (isGeneralDoctorAvailable && !isCurrentSelfOperatedPrescriptionOwner(it)) {
                mBinding.llBottomInfo.visibility = View.GONE
                mBinding.tvSubmit.visibility = View.GONE
                mBinding.tvShowDetail.visibility = View.GONE
            }
            //判断是否加入到模板
            val addCommonPrescription = it.addCommonPrescription
            // The listener below captures this flag, so saving a template only updates the title
            // until the next reload.
            if (addCommonPrescription) {
                mBinding.titleBar.rightTitle = "已设为模板"
            } else {
                mBinding.titleBar.rightTitle = "设为模板"
            }
            // Supplier type 30 is refused only when agreementRxNo is non-null; with a null
            // agreement number the type is not checked.
            mBinding.titleBar.rightView.setOnClickListener { _ ->

                //判断中药协定方不设为常用
                val agreementRxNo = it.agreementRxNo
                if (agreementRxNo != null) {
                    val chineseMedicineSupplierType = it.chineseMedicineSupplierType
                    if (chineseMedicineSupplierType == 30) {
                        //协定方
                        ToastUtils.showShort("协定方不能设为处方模板")
                        return@setOnClickListener
                    }
                }

                if (addCommonPrescription) {
                    ToastUtils.showShort("该处方已加入到您的处方模板")
                } else {
                    PageEventManager.getInstance()
                        .onEventMessage(PageEventConstants.PAGE_PRESCRIPTION_DETAILS, "设为常用")
                    // The proposed template name is the diagnosis cut to its first 10 characters;
                    // for example, a 14-character diagnosis yields its first 10. The dialog's
                    // result is passed through toString to insertPrescription, and the outcome
                    // arrives through insertPrescripLiveData.
                    var subName = it.clinicalDiagnosis
                    if (!TextUtils.isEmpty(subName)) {
                        if (subName.length > 10) {
                            subName = subName.substring(0, 10)
                        }
                    }
                    val dialog = SettingPreNamDialog(
                        context,
                        subName,
                        object : OnBasicInterface {
                            override fun onSuccess(any: Any) {
                                mViewModel.insertPrescription(orderNo, any.toString())
                            }
                        })
                    dialog.show()
                }
            }

            // The button's label decides the action. The reject path accepts only an
            // AgreementRxAuditResult from the dialog; the other path opens the order page in a web
            // view.
            mBinding.tvShowDetail.setOnClickListener { _ ->
                // "不通过" rejects the prescription waiting for this doctor's audit, with the reason
                // the dialog takes
                if (mBinding.tvShowDetail.text.toString() == "不通过") {
                    AgreementRxAuditDialog(this, object : OnBasicInterface {
                        override fun onSuccess(any: Any) {
                            if (any is AgreementRxAuditResult) auditPrescription(2, any.auditDesc)
                        }
                    }).show()
                    return@setOnClickListener
                }
                //查看订单
                try {
                    PageEventManager.getInstance()
                        .onEventMessage(PageEventConstants.PAGE_PRESCRIPTION_DETAILS, "查看订单")
                    // The order page URL is homeUrlNew plus a goodsDetail path carrying
                    // productOrderNo and productOrderStatus from this detail. Any exception is
                    // swallowed, so nothing opens.
                    var url =
                        MyApplication.homeUrlNew + "/order/goodsDetail?orderNo=" +
                                it.productOrderNo + "&status=" + it.productOrderStatus
                    startActivity(
                        WebViewActivity.newIntent(
                            this,
                            url,
                            ""
                        )
                    )
                } catch (e: Exception) {
                }
            }
            // Apart from the "通过" label, this continues prescribing from this order. Any failure,
            // such as a non-numeric patientId or orderNo in toLong, is rethrown as a
            // RuntimeException and ends the activity's process.
            mBinding.tvSubmit.setOnClickListener { _ ->
                // "通过" passes the prescription waiting for this doctor's audit
                if (mBinding.tvSubmit.text.toString() == "通过") {
                    auditPrescription(1, null)
                    return@setOnClickListener
                }
                //继续开方
                try {
                    val args = HerbsPrescription.BusinessData().apply {
                        business = PrescribingBus.RECIPE_PRESCRIBING.ordinal
                        val currentPatientId = this@HerbsPrescriptionDetailActivity.patientId
                        if (!TextUtils.isEmpty(currentPatientId)) this.patientId = currentPatientId!!.toLong()
                        if (!TextUtils.isEmpty(it.orderNo)) prescriptionNo = it.orderNo.toLong()
                        enquiryInfo = this@HerbsPrescriptionDetailActivity.enquiryInfo
                    }
                    startActivity(
                        HerbsPrescriptionActivity.newInstance(context, args).apply {
                            // The chat is handed back only for a group conversation with a
                            // non-empty id; direct chats and a null value add no extras.
                            if (shouldReturnToSourceGroup(returnChatInfo)) {
                                putExtra("returnChatInfo", returnChatInfo)
                                putExtra("returnToExistingChat", true)
                            }
                        })
                } catch (e: Exception) {
                    throw RuntimeException(e)
                }
            }
        }
    }

    /** 审核处方：1 通过，2 不通过（附原因）；成功后重新加载详情，按钮随审核状态更新。 */
    private fun auditPrescription(status: Int, reason: String?) {
        // orderNo is sent as a string, and reason is null when passing. On success the detail
        // reloads, so the observer relabels the buttons for the new auditStatus. On failure the
        // server message is shown and the screen is left unchanged.
        RetrofitManager.getInstance().apiDoctor()
            .auditGeneralDrPrescription(BasicRequest.AuditGeneralDrPrescriptionReq(orderNo.toString(), status, reason))
            .compose(NetworkScheduler.compose())
            .subscribe(object : BaseObjectObserver<Boolean>() {
                override fun onSuccess(data: Boolean) {
                    super.onSuccess(data)
                    ToastUtils.showShort("操作成功")
                    mViewModel.getHerbsPrescriptionDetail(orderNo)
                }

                override fun onFail(code: Int, msg: String) {
                    super.onFail(code, msg)
                    ToastUtils.showShort(msg)
                }
            })
    }

    /** 是否为群聊会话来源，开方后需返回该会话。 */
    private fun shouldReturnToSourceGroup(chatInfo: ChatInfo?): Boolean =
        chatInfo != null && chatInfo.type == V2TIMConversation.V2TIM_GROUP && !chatInfo.id.isNullOrEmpty()

    /**
     * Starts page tracking here, paired with the end call in onPause, so each visible span is
     * reported once.
     */
    override fun onResume() {
        super.onResume()
        PageEventManager.getInstance().onPageStart(PageEventConstants.PAGE_PRESCRIPTION_DETAILS)

    }

    override fun onPause() {
        super.onPause()
        PageEventManager.getInstance().onPageEnd(PageEventConstants.PAGE_PRESCRIPTION_DETAILS)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops a pending onFinish from reloading after destroy; only the most recently
        // started timer is held here.
        verificationCountDownTimer?.cancel()
    }

    /**
     * These listeners do not depend on the detail, so they are set once rather than in the
     * observer.
     */
    fun initListener() {
        mBinding.titleBar.leftView.setOnClickListener {
            finish()
        }

        mBinding.prescriptionAbandon.setOnClickListener {
            PageEventManager.getInstance()
                .onEventMessage(PageEventConstants.PAGE_PRESCRIPTION_DETAILS, "作废处方")
            showDialog()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showDialog() {
        val mAlertDialog = AlertDialog.Builder(this)

        val inflater = LayoutInflater.from(this)
        val v = inflater.inflate(R.layout.high_opinion_dialog_layout, null, false)

        mAlertDialog.setView(v)
        val dialog = mAlertDialog.create()
        val tvTip = v.findViewById<TextView>(R.id.tv_dialog_opinion)
        tvTip.text = "作废后患者无法购买，确认作废？"

        val cancelButton = v.findViewById<TextView>(R.id.btn_cancel_high_opion)
        val confirmButton = v.findViewById<TextView>(R.id.btn_agree_high_opion)
        confirmButton.text = "作废"
        cancelButton.setOnClickListener {
            dialog.dismiss()
        }

        confirmButton.setOnClickListener {
            mViewModel.invalidPrescription(orderNo)
            dialog.dismiss()
        }
        dialog.show()
    }

    /** 当前登录医生是否为该处方的开方医生或审核医生本人。 */
    private fun isCurrentSelfOperatedPrescriptionOwner(
        detail: BasicResponse.PrescriptionDetail?,
    ): Boolean {
        // Returns false when the doctor is not a general doctor, the detail is null or no doctor
        // id can be found, so the observer hides the actions in those cases.
        if (!isGeneralDoctorAvailable || detail == null) return false
        val doctorId = currentDoctorId() ?: return false
        // A null auditDrId compares as 0L. A doctor id of 7 therefore matches only when doctorId
        // is 7 or auditDrId is 7. An id that currentDoctorId cannot parse becomes null, and this
        // method then returns false.
        return doctorId == detail.doctorId || doctorId == (detail.auditDrId ?: 0L)
    }

    /** 获取当前医生id：依次读取医生信息、登录用户id、用户id。 */
    private fun currentDoctorId(): Long? =
        (doctorData.userId.takeIf { it.isNotBlank() }
            ?: UserDao.getLoginUserId().takeIf { !it.isNullOrBlank() }
            ?: UserDao.getUserId().takeIf { !it.isNullOrBlank() })
            ?.toLongOrNull()

}

/*
 * Shows and edits a doctor's service fees and default prescription type. Each time the screen
 * resumes, it asks the view model for clinic detail; the mClinicDetail observer caches the result
 * in clinicDetail and rewrites every fee label. Row taps either open a dialog or start another
 * settings screen. When a dialog reports success, the label is updated at once and clinic detail
 * is fetched again, so the observer replaces that label with server values. Choosing prescription
 * type 2 first runs checkPrescription, holding the choice in pendingPrescriptionType until
 * checkPrescriptionLiveData answers.
 */
package com.zenrilix.doctorapp.ui.main.sl.servicesetting

import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenrilix.common.api.OnBasicInterface
import com.zenrilix.common.base.BaseActivity
import com.zenrilix.common.dw.PageEventConstants
import com.zenrilix.common.dw.PageEventManager
import com.zenrilix.common.extensions.getOrZero
import com.zenrilix.common.network.BaseObjectObserver
import com.zenrilix.common.network.NetworkScheduler
import com.zenrilix.common.network.RetrofitManager
import com.zenrilix.common.network.entiry.BasicResponse
import com.zenrilix.common.network.entiry.doctor.DoctorData
import com.zenrilix.common.storage.DoctorDao
import com.zenrilix.common.utils.InquiryCopyUtil
import com.zenrilix.doctorapp.MyApplication
import com.zenrilix.doctorapp.databinding.ActivityServiceSettingBinding
import com.zenrilix.doctorapp.ui.main.medicineprescription.PrescriptionComplianceHelper
import com.zenrilix.doctorapp.ui.main.medicineprescription.dialog.PrescriptionComplianceDialog
import com.zenrilix.doctorapp.ui.main.sl.servicesetting.patientlist.ServicePatientListActivity
import com.zenrilix.doctorapp.ui.main.sl.servicesetting.vm.ServiceSettingVM

/**
 * BaseActivity supplies mViewModel and mBinding, which every handler and observer below uses; the
 * ServiceSettingVM and ActivityServiceSettingBinding type arguments fix their types.
 */
class ServiceSettingActivity : BaseActivity<ServiceSettingVM, ActivityServiceSettingBinding>() {

    companion object {
        /**
         * Both titles are passed to SelectFeeDialog, and newPtInquiryTitle is also the event label
         * logged after a successful new-patient fee change.
         */
        const val newPtInquiryTitle = "新患者问诊"
        const val medicalRenewalTitle = "购药续方服务"
    }

    /**
     * Null until mClinicDetail first delivers, and replaced on every later delivery. While it is
     * null, the cl2 and cl3 taps do nothing.
     */
    private var clinicDetail: BasicResponse.ClinicDetail? = null
    /**
     * Written by the mClinicDetail observer. The cl2 handler declares a local of the same name, so
     * that handler neither reads nor updates this field.
     */
    private var registrationAmount = 0
    /**
     * Written only when the dialog returns type 2, and read when checkPrescriptionLiveData reports
     * a compliant result.
     */
    var pendingPrescriptionType = 1

    override fun initViews() {
        super.initViews()
        // The doctor-info request runs alongside the clinic-detail fetch from onResume; if it
        // succeeds it may hide the phone and video rows.
        getDoctorInfo()
        BarUtils.setStatusBarColor(this, Color.WHITE)
        // Captured so the anonymous OnBasicInterface objects below can reach the activity's
        // binding, view model and context.
        val activity = this
        mBinding.toolbar.leftView.setOnClickListener {
            activity.finish()
        }
        //默认设置问诊费设置
        mBinding.cl1.setOnClickListener {
            PageEventManager.getInstance()
                .onEventMessage(PageEventConstants.PAGE_SERVICE_SETTINGS, "默认问诊调价")
            DefaultFeeDialog(activity.context, "默认问诊费用", object : OnBasicInterface {
                override fun onSuccess(any: Any) {
                    // DefaultFeeDialog returns either the custom-option marker string or a price;
                    // every other value is cast to Int below.
                    if (any.toString() == "自定义") {
                        val inputDefaultNumDialog =
                            InputDefaultNumDialog(
                                activity.context,
                                "默认图文问诊费设置",
                                object : OnBasicInterface {
                                    override fun onSuccess(data: Any) {
                                        // The label first shows the amount with the unit suffix
                                        // and is then overwritten for zero or less; for example,
                                        // 30 shows 30元, while 0 or -5 shows the free label.
                                        val price = data as Int
                                        activity.mBinding.tvDefaultPrice.text = "${data}元"
                                        if (price <= 0) {
                                            activity.mBinding.tvDefaultPrice.text = "免费"
                                        }
                                        // The number dialog used the soft keyboard, so it is
                                        // closed before the refetch.
                                        KeyboardUtils.hideSoftInput(activity.window)
                                        // Refetching lets the observer replace this provisional
                                        // label with the stored fee.
                                        activity.mViewModel.getClinicDetail()
                                    }
                                })
                        inputDefaultNumDialog.show()
                    } else {
                        val price = any as Int
                        activity.mBinding.tvDefaultPrice.text = "${any}元"
                        if (price <= 0) {
                            activity.mBinding.tvDefaultPrice.text = "免费"
                        }
                        activity.mViewModel.getClinicDetail()
                    }

                }
            }).show()
        }
        //购药续方服务费用设置
        mBinding.cl2.setOnClickListener {
            // This local shadows the field of the same name; only this handler uses it.
            var registrationAmount = 0;
            if (activity.clinicDetail == null) return@setOnClickListener
            try {
                // The non-null assertion relies on the return above, which ignores a tap made
                // before getClinicDetail has first delivered.
                if (!TextUtils.isEmpty(activity.clinicDetail!!.registrationFee)) {
                    // For example, a fee of "0" parses to 0, which shows the toast and skips the
                    // dialog, while "25" opens the dialog. An empty fee skips the check
                    // altogether.
                    registrationAmount = Integer.parseInt(activity.clinicDetail!!.registrationFee)
                    if (registrationAmount <= 0) {
                        ToastUtils.showShort(
                            InquiryCopyUtil.doctorText(
                                "您已设置图文问诊费为免费，此项服务不能设置为收费",
                                "您已设置图文咨询费为免费，此项服务不能设置为收费"
                            )
                        )
                        return@setOnClickListener
                    }
                }
            } catch (e: NumberFormatException) {
                // A fee that is not a whole number is not free, so the dialog opens.
            }

            // The dialog receives the current renewal-fee flag and the whole clinicDetail, and
            // reports the new label text through onSuccess.
            var selectFeeDialog = SelectFeeDialog(
                activity.context,
                medicalRenewalTitle,
                activity.clinicDetail!!.medicalRenewalFee,
                activity.clinicDetail!!,
                object : OnBasicInterface {
                    override fun onSuccess(any: Any) {
                        PageEventManager.getInstance()
                            .onEventMessage(PageEventConstants.PAGE_SERVICE_SETTINGS, "购药续方服务")
                        // This text remains only until the refetch below delivers, after which the
                        // observer sets the charged or free label from medicalRenewalFee.
                        activity.mBinding.tvBuyMedicineFee.text = any.toString()
                        activity.mViewModel.getClinicDetail()
                    }
                })
            selectFeeDialog.show();
        }
        //新患者问诊设置
        mBinding.cl3.setOnClickListener {
            if (activity.clinicDetail == null) return@setOnClickListener
            try {
                // A tap made before clinicDetail has loaded is ignored by the return above.
                if (null != activity.clinicDetail && !TextUtils.isEmpty(activity.clinicDetail!!.registrationFee)) {
                    val registrationAmount: Int =
                        Integer.parseInt(activity.clinicDetail!!.registrationFee)
                    if (registrationAmount <= 0) {
                        ToastUtils.showShort(
                            InquiryCopyUtil.doctorText(
                                "您已设置图文问诊费为免费，此项服务不能设置为收费",
                                "您已设置图文咨询费为免费，此项服务不能设置为收费"
                            )
                        )
                        return@setOnClickListener
                    }
                }
            } catch (e: NumberFormatException) {
                // A fee that is not a whole number is not free, so the dialog opens.
            }
            // Same flow as the renewal-fee row, but it edits the new-patient fee flag.
            val selectFeeDialog = SelectFeeDialog(
                activity.context,
                newPtInquiryTitle,
                activity.clinicDetail!!.newPtInquiryFee,
                activity.clinicDetail!!,
                object : OnBasicInterface {
                    override fun onSuccess(any: Any) {
                        PageEventManager.getInstance()
                            .onEventMessage(PageEventConstants.PAGE_SERVICE_SETTINGS, newPtInquiryTitle)

                        activity.mBinding.tvNewPatientFee.text = any.toString()
                        activity.mViewModel.getClinicDetail()
                    }
                })
            selectFeeDialog.show()
        }
        //单独调价
        mBinding.cl4.setOnClickListener {
            PageEventManager.getInstance()
                .onEventMessage(PageEventConstants.PAGE_SERVICE_SETTINGS, "单独调价")

            // Changes made on the started screens show up here because onResume fetches clinic
            // detail again when this screen returns.
            activity.startActivity(Intent(activity, ServicePatientListActivity::class.java))
        }
        //设置患者欢迎语
        mBinding.cl5.setOnClickListener {
            PageEventManager.getInstance()
                .onEventMessage(PageEventConstants.PAGE_SERVICE_SETTINGS, "设置患者欢迎语")
            activity.startActivity(Intent(activity, WelcomeMessageActivity::class.java))
        }
        //设置平台服务时间
        mBinding.cl6.setOnClickListener {
            PageEventManager.getInstance()
                .onEventMessage(PageEventConstants.PAGE_SERVICE_SETTINGS, "平台服务时间")
            activity.startActivity(Intent(activity, SettingServiceTimeActivity::class.java))
        }
        // 默认处方类型
        mBinding.cl7.setOnClickListener {
            PageEventManager.getInstance()
                .onEventMessage(PageEventConstants.PAGE_SERVICE_SETTINGS, "默认处方类型")
            SelectPreTypeDialog(activity.context, "默认处方类型", object : OnBasicInterface {
                override fun onSuccess(any: Any) {
                    val type = any as Int
                    // 中药处方需先校验开具权限
                    if (type == 2) {
                        // Stored because the permission result arrives later through
                        // checkPrescriptionLiveData, outside this callback.
                        pendingPrescriptionType = type
                        activity.mViewModel.checkPrescription()
                    } else {
                        applyPrescriptionType(type)
                    }
                }

            }).show()
        }


        mBinding.cl8.setOnClickListener {
            PageEventManager.getInstance()
                .onEventMessage(PageEventConstants.PAGE_SERVICE_SETTINGS, "电话问诊服务")
            activity.startActivity(Intent(activity, PhoneInquirySettingActivity::class.java))
        }
        mBinding.cl9.setOnClickListener {
            PageEventManager.getInstance()
                .onEventMessage(PageEventConstants.PAGE_SERVICE_SETTINGS, "视频问诊服务")
            activity.startActivity(Intent(activity, VideoInquirySettingActivity::class.java))
        }
        //诊金设置
        mBinding.llConsultationFeeServiceSetting.setOnClickListener {
            PageEventManager.getInstance()
                .onEventMessage(PageEventConstants.PAGE_SERVICE_SETTINGS, "诊金服务设置")
            ConsultationFeeServiceSettingActivity.startAct(activity.context)
        }

    }

    /**
     * Fetches the doctor profile and stores it through DoctorDao. When isUseGroup is true, the
     * phone and video rows are hidden; null or false leaves them visible. On failure, the server
     * message is shown as a toast.
     */
    private fun getDoctorInfo() {
        RetrofitManager.getInstance().apiDoctor().getDoctorInfo()
            .compose(NetworkScheduler.compose())
            .subscribe(object : BaseObjectObserver<DoctorData>() {
                override fun onSuccess(data: DoctorData) {
                    super.onSuccess(data)
                    DoctorDao.saveDoctorData(data)
                    // Comparing with true treats a null isUseGroup the same as false.
                    if (data.isUseGroup == true) {
                        mBinding.cl8.visibility = View.GONE
                        mBinding.cl9.visibility = View.GONE
                    }
                }

                override fun onFail(code: Int, msg: String) {
                    super.onFail(code, msg)
                    ToastUtils.showShort(msg)

                }
            })
    }

    override fun onResume() {
        super.onResume()
        PageEventManager.getInstance()
            .onPageStart(PageEventConstants.PAGE_SERVICE_SETTINGS)
        // Fetching again on every resume keeps the labels current after returning from any of the
        // settings screens started above.
        mViewModel.getClinicDetail()
        // Empties the application-wide getmSelectDatas list whenever this screen comes back into
        // view.
        if(MyApplication.getInstance().getmSelectDatas()!=null){
            MyApplication.getInstance().getmSelectDatas().clear()
        }
    }

    override fun onPause() {
        super.onPause()
        // Paired with onPageStart in onResume so that each visible period is logged as one page
        // session.
        PageEventManager.getInstance()
            .onPageEnd(PageEventConstants.PAGE_SERVICE_SETTINGS)
    }


    override fun addObserve() {
        super.addObserve()
        // Each delivery replaces the cached clinicDetail and rewrites every label, including any
        // provisional text set by the dialog callbacks.
        mViewModel.mClinicDetail.observe(this) {
            clinicDetail = it
            val activity = this
            try {
                // The fee text is parsed as an integer; a non-numeric or null registrationFee
                // fails the parse, and the default price label then keeps its previous text.
                activity.registrationAmount = Integer.parseInt(it!!.registrationFee)
                activity.mBinding.tvDefaultPrice.text = "${it!!.registrationFee}元"
                if (activity.registrationAmount <= 0) {
                    activity.mBinding.tvDefaultPrice.text = "免费"
                }
            } catch (e: NumberFormatException) {
                // The default price label keeps its previous text.
            }
            // Comparing with true means that both null and false show the free label.
            activity.mBinding.tvBuyMedicineFee.text = "免费"
            if (it!!.medicalRenewalFee == true) {
                activity.mBinding.tvBuyMedicineFee.text = "收费"
            }
            activity.mBinding.tvNewPatientFee.text = "免费"
            if (it!!.newPtInquiryFee == true) {
                activity.mBinding.tvNewPatientFee.text = "收费"
            }
            // Only a value of exactly 1 selects the first label; every other value shows the
            // second.
            activity.mBinding.tvPrescriptionType.text =
                if (it!!.defaultPrescriptionType == 1)
                    "西药处方"
                else
                    "中药处方"
            //电话服务
            if (!it!!.phoneInquiryStatus) {
                activity.mBinding.tvTelephoneFee.text = "去开通"
            } else {
                activity.mBinding.tvTelephoneFee.text = "${it!!.phoneInquiryFee}元"
            }
            //视频服务
            if (!it!!.videoInquiryStatus) {
                activity.mBinding.tvVideoFee.text = "去开通"
            } else {
                activity.mBinding.tvVideoFee.text = "${it!!.videoInquiryFee}元"
            }
            // getOrZero maps a null value to 0. Values 0 and 1 show one label and any other value
            // shows the other; for example, null becomes 0 and shows the first label.
            val insuFeeServiceType = getOrZero(it!!.insuRegistrationFeeServiceType)
            if (insuFeeServiceType == 0 || insuFeeServiceType == 1) {
                activity.mBinding.tvConsultationFeeServiceSettingSwitch.text = "不开通"
            } else {
                activity.mBinding.tvConsultationFeeServiceSettingSwitch.text = "开通"
            }
        }

        // When compliant, the waiting type is applied and saved. When not compliant, only the
        // permission dialog is shown, and the type is neither saved nor changed on screen.
        mViewModel.checkPrescriptionLiveData.observe(this) { compliant ->
            if (compliant) {
                applyPrescriptionType(pendingPrescriptionType)
            } else {
                showHerbsPermissionDialog()
            }
        }

        mViewModel.savePrescriptionTypeLiveData.observe(this) {
            // Refetching after a save makes the observer set the prescription label from the
            // stored value.
            mViewModel.getClinicDetail()
        }
    }

    /**
     * Sets the label before the save request, so it shows the choice at once. Called from the
     * dialog for types other than 2, and from the compliance observer for type 2.
     */
    fun applyPrescriptionType(type: Int) {
        mBinding.tvPrescriptionType.text =
            if (type == 1) "西药处方" else "中药处方"
        mViewModel.savePrescriptionType(type)
    }

    /**
     * Shows the compliance dialog. Its action logs an event and opens the assistant chat through
     * PrescriptionComplianceHelper, passing this activity.
     */
    private fun showHerbsPermissionDialog() {
        PrescriptionComplianceDialog(
            this,
            "您当前的科室暂无中药处方开具权限。\n如您有中医规培证或其他证件可联系助理申请放开权限。",
            "联系助理",
            true
        ) {
            PageEventManager.getInstance()
                .onEventMessage(PageEventConstants.PAGE_SERVICE_SETTINGS, "联系助理")
            PrescriptionComplianceHelper.openAssistantChat(this)
        }.show()
    }

}

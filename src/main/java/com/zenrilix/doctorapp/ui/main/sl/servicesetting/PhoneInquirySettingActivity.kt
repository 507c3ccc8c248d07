/*
 * Screen where a doctor sets up phone consultations: on/off status, fee, call length and the
 * forced switch. It reads the clinic data stored on the device once, copies it into the fields and
 * views in initData, and lets the click and dialog listeners change only those fields. Saving
 * sends all four fields through mViewModel.saveTelephoneInquiryFee. The last argument is 1 to save
 * and close, or 0 to save and stay. The phoneInquirySettingLiveData observer acts on that same
 * code, and savedFee/savedStatus are the baseline that onBack checks for unsaved edits.
 */
package com.zenrilix.doctorapp.ui.main.sl.servicesetting

import android.graphics.Color
import android.view.View
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenrilix.common.api.OnBasicInterface
import com.zenrilix.common.api.OnCloseInterface
import com.zenrilix.common.base.BaseActivity
import com.zenrilix.common.dialog.LoadingDialog
import com.zenrilix.common.dialog.SaveTipDialog
import com.zenrilix.common.dw.PageEventConstants
import com.zenrilix.common.dw.PageEventManager
import com.zenrilix.common.network.entiry.BasicResponse
import com.zenrilix.common.storage.DoctorDao
import com.zenrilix.doctorapp.databinding.ActivityTelephoneInquirySettingBinding
import com.zenrilix.doctorapp.ui.main.sl.servicesetting.vm.ServiceSettingVM

class PhoneInquirySettingActivity :
    BaseActivity<ServiceSettingVM, ActivityTelephoneInquirySettingBinding>() {
    /**
     * Starting values for the edit. initData overwrites fee, status and forceSwitch from the
     * stored data; serviceTime keeps 15 only when no positive stored time exists.
     */
    private var fee = 50
    private var phoneInquiryStatus = false
    private var serviceTime = 15
    private var forceSwitch = false

    /**
     * Read once when the activity is constructed. Later saves update only savedFee/savedStatus,
     * never this object.
     */
    private val doctorClinicData: BasicResponse.ClinicDetail =
        DoctorDao.getDoctorClinicData()// 获取本地存储的数据
    /**
     * Baseline for onBack's unsaved-changes check. The observer moves it forward after a mode-0
     * save.
     */
    private var savedFee = doctorClinicData.phoneInquiryFee
    private var savedStatus = doctorClinicData.phoneInquiryStatus


    override fun showLoading() {
        super.showLoading()
        LoadingDialog.showLoading(context, "保存中...")
    }

    override fun dismissLoading() {
        super.dismissLoading()
        LoadingDialog.dismissLoading()
    }

    override fun onStart() {
        super.onStart()
        PageEventManager.getInstance().onPageStart(PageEventConstants.PAGE_TELEPHONE_SERVICE_SETTINGS)
    }

    override fun onStop() {
        super.onStop()
        PageEventManager.getInstance().onPageEnd(PageEventConstants.PAGE_TELEPHONE_SERVICE_SETTINGS)
    }

    override fun initData() {
        super.initData()
        BarUtils.setStatusBarColor(this, Color.WHITE)
        // Status drives both the checkbox and the visibility of the detail section, so the field
        // and the views start in agreement.
        if (doctorClinicData.phoneInquiryStatus) {// 电话问诊状态  服务开启
            phoneInquiryStatus = true
            mBinding.cbSetting.isChecked = true
            mBinding.llSetting.visibility = View.VISIBLE

        } else {
            phoneInquiryStatus = false
            mBinding.cbSetting.isChecked = false
            mBinding.llSetting.visibility = View.GONE
        }
        fee = doctorClinicData.phoneInquiryFee// 电话问诊费用
        mBinding.tvPrice.let {
            it.text = "${doctorClinicData.phoneInquiryFee}元"
        }
        // A null or non-positive stored time falls back to the default, e.g. phoneTime 0 → 15 →
        // label "15分钟".
        serviceTime = doctorClinicData.phoneTime?.takeIf { it > 0 } ?: serviceTime
        mBinding.tvServiceTime.text = "${serviceTime}分钟"
        // Comparing with true treats a null phoneOff as off.
        if (doctorClinicData.phoneOff == true) {
            forceSwitch = true
            mBinding.cbAutoTelephone.isChecked = true
        } else {
            forceSwitch = false
            mBinding.cbAutoTelephone.isChecked = false
        }
    }

    override fun initViews() {
        super.initViews()
        mBinding.cbAutoTelephone.setOnClickListener {
            // Flips the field instead of reading isChecked, so it stays correct only because
            // initData set the field and the checkbox to the same value.
            forceSwitch = !forceSwitch
        }
        mBinding.titleBar.leftView.setOnClickListener {
            PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_TELEPHONE_SERVICE_SETTINGS,
                "返回")
            onBack()
        }
        mBinding.titleBar.rightView.setOnClickListener {
            PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_TELEPHONE_SERVICE_SETTINGS,
                "保存")
            // Mode 1: when the save succeeds, the observer finishes the page.
            mViewModel.saveTelephoneInquiryFee(fee,
                phoneInquiryStatus, forceSwitch, serviceTime, 1)
        }

        mBinding.cl1.setOnClickListener {
            FeeSettingDialog(this, "默认电话问诊费用", object : OnBasicInterface {
                override fun onSuccess(any: Any) {
                    // The "自定义" option opens a free number input. Any other value is the chosen
                    // preset amount. toInt throws NumberFormatException if the value is not an
                    // integer string.
                    if (any == "自定义") {
                        PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_TELEPHONE_SERVICE_SETTINGS,
                            "默认电话问诊费用-自定义")
                        InputDefaultNumDialog(
                            this@PhoneInquirySettingActivity,
                            "默认电话问诊费用",
                            object : OnBasicInterface {
                                override fun onSuccess(any: Any) {
                                    mBinding.tvPrice.let {
                                        it.text = "${any}元"
                                    }
                                    fee = any.toString().toInt()
                                }
                            }
                        ).show()
                    } else {
                        mBinding.tvPrice.let {
                            it.text = "${any}元"
                        }
                        fee = any.toString().toInt()
                        PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_TELEPHONE_SERVICE_SETTINGS,
                            "默认电话问诊费用-${any}元")
                    }
                }
            }).show()
        }
        // Turning the service on or off only shows or hides the detail section and sets the field,
        // apart from the auto-save below.
        mBinding.cbSetting.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                phoneInquiryStatus = true
                mBinding.llSetting.visibility = View.VISIBLE
                PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_TELEPHONE_SERVICE_SETTINGS,
                    "电话问诊服务-开启")
            } else {
                phoneInquiryStatus = false
                mBinding.llSetting.visibility = View.GONE
                PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_TELEPHONE_SERVICE_SETTINGS,
                    "电话问诊服务-关闭")
                // Turning the service off with an unsaved fee saves right away in mode 0, so the
                // page stays open. Example: saved fee 50, picked 80, switched off → saves 80 with
                // status false, and the observer then makes 80/false the new baseline.
                if (fee != savedFee) {
                    mViewModel.saveTelephoneInquiryFee(fee,
                        phoneInquiryStatus, forceSwitch, serviceTime, 0)
                }
            }
        }
        mBinding.cl2.setOnClickListener {
            // Same flow as the fee dialog: "自定义" leads to a number input, any other value is used
            // as minutes.
            ServiceTimeSettingDialog(context, "电话问诊时长设置",
                object : OnBasicInterface {
                    override fun onSuccess(any: Any) {
                        if (any == "自定义") {
                            PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_TELEPHONE_SERVICE_SETTINGS,
                                "电话问诊时长-自定义")
                            InputDefaultNumDialog(this@PhoneInquirySettingActivity,
                                "单次电话服务时长",
                                object : OnBasicInterface {
                                    override fun onSuccess(any: Any) {
                                        mBinding.tvServiceTime.let {
                                            it.text = "${any}分钟"
                                        }
                                        serviceTime = any.toString().toInt()
                                    }
                                }).show()
                        } else {
                            mBinding.tvServiceTime.let {
                                it.text = "${any}分钟"
                            }
                            serviceTime = any.toString().toInt()
                            PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_TELEPHONE_SERVICE_SETTINGS,
                                "电话问诊时长-${any}分钟")
                        }
                    }
                }).show()
        }
    }

    override fun addObserve() {
        super.addObserve()
        // Every save response reloads the clinic details, whatever the mode.
        mViewModel.phoneInquirySettingLiveData.observe(this) {
            mViewModel.getClinicDetail()
            if (it == 1) {
                finish()
                ToastUtils.showShort("保存成功")
            } else if (it == 0) {
                // Mode 0 records what was just saved as the baseline, so leaving afterwards does
                // not prompt. It copies the fields as they are when the response arrives.
                savedFee = fee
                savedStatus = phoneInquiryStatus
            }
        }
    }

    /**
     * Routes the system back button through the same unsaved-changes check as the title bar.
     */
    override fun onBackPressed() {
        onBack()
    }

    private fun onBack() {
        // Only status and fee count as edits. A changed call length or forced switch alone
        // finishes the page without a prompt.
        if (phoneInquiryStatus == savedStatus && fee == savedFee) {
            finish()
        } else {
            SaveTipDialog(this, "不保存", "保存", "是否保存当前编辑的内容?", object : OnCloseInterface {
                override fun onClose(any: Any) {
                    // "不保存" discards the edits and closes.
                    finish()
                }

                override fun onSuccess(any: Any) {
                    // "保存" saves in mode 1, so the page closes only after the observer sees the
                    // result.
                    mViewModel.saveTelephoneInquiryFee(fee,
                        phoneInquiryStatus, forceSwitch, serviceTime, 1)
                }
            }).show()
        }
    }

}

/*
 * Edits the video consultation switch and fee, starting from the clinic data held by DoctorDao,
 * and saves through ServiceSettingVM. The values being edited live in fee and videoInquiryStatus,
 * while savedFee and savedStatus hold the baseline; onBack compares the two pairs to choose
 * between leaving and prompting. Each save passes a type: 1 from the save button or the prompt,
 * which closes the page once the view model reports back, and 0 from switching the service off,
 * which keeps the page open and moves the baseline. showLoading and dismissLoading add a loading
 * dialog to the base behaviour.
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
import com.zenrilix.common.dw.PageEventConstants.PAGE_VIDEO_SERVICE_SETTINGS
import com.zenrilix.common.dw.PageEventManager
import com.zenrilix.common.network.entiry.BasicResponse
import com.zenrilix.common.storage.DoctorDao
import com.zenrilix.doctorapp.databinding.ActivityVideoInquirySettingBinding
import com.zenrilix.doctorapp.ui.main.sl.servicesetting.vm.ServiceSettingVM

class VideoInquirySettingActivity :
    BaseActivity<ServiceSettingVM, ActivityVideoInquirySettingBinding>() {
    /**
     * Fee being edited; the starting 100 is replaced in initData by the stored fee.
     */
    var fee = 100
    private var videoInquiryStatus = false
    /**
     * Read once when the activity is created; it seeds the saved baseline that onBack and the
     * switch listener compare against.
     */
    private val doctorClinicData: BasicResponse.ClinicDetail = DoctorDao.getDoctorClinicData()
    /**
     * Baseline values; they change only after a type-0 save reports back. onBack compares both,
     * and the switch listener compares savedFee.
     */
    private var savedFee = doctorClinicData.videoInquiryFee
    private var savedStatus = doctorClinicData.videoInquiryStatus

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
        PageEventManager.getInstance().onPageStart(PAGE_VIDEO_SERVICE_SETTINGS)
    }

    override fun onStop() {
        super.onStop()
        PageEventManager.getInstance().onPageEnd(PAGE_VIDEO_SERVICE_SETTINGS)
    }

    override fun initData() {
        super.initData()
        BarUtils.setStatusBarColor(this, Color.WHITE)

        // Sets the field and the checkbox from the stored status together, and hides the fee row
        // while the service is off.
        if (doctorClinicData.videoInquiryStatus) {
            videoInquiryStatus = true
            mBinding.cbSetting.isChecked = true
            mBinding.llSetting.visibility = View.VISIBLE
        } else {
            videoInquiryStatus = false
            mBinding.cbSetting.isChecked = false
            mBinding.llSetting.visibility = View.GONE
        }
        fee = doctorClinicData.videoInquiryFee
        mBinding.tvPrice.text = "${doctorClinicData.videoInquiryFee}元"
    }

    override fun initViews() {
        super.initViews()
        mBinding.titleBar.leftView.setOnClickListener {
            PageEventManager.getInstance().onEventMessage(PAGE_VIDEO_SERVICE_SETTINGS, "返回")
            onBack()
        }

        mBinding.titleBar.rightView.setOnClickListener {
            PageEventManager.getInstance().onEventMessage(PAGE_VIDEO_SERVICE_SETTINGS, "保存")
            // Type 1 tells the observer to close the page after the save.
            mViewModel.saveVideoInquiryFee(fee, videoInquiryStatus, 1)
        }

        mBinding.cl1.setOnClickListener {
            FeeSettingDialog(this, "默认视频问诊费用", object : OnBasicInterface {
                override fun onSuccess(any: Any) {
                    // The dialog reports either a preset fee or the custom marker; the custom
                    // choice opens a number input dialog, and both paths end with fee and the
                    // price label set to the chosen number.
                    if (any == "自定义") {
                        PageEventManager.getInstance()
                            .onEventMessage(PAGE_VIDEO_SERVICE_SETTINGS, "默认视频问诊费用-自定义")
                        InputDefaultNumDialog(this@VideoInquirySettingActivity, "默认视频问诊费用",
                            object : OnBasicInterface {
                                override fun onSuccess(any: Any) {
                                    mBinding.tvPrice.text = "${any}元"
                                    fee = any.toString().toInt()
                                }
                            }).show()
                    } else {
                        mBinding.tvPrice.text = "${any}元"
                        fee = any.toString().toInt()
                        PageEventManager.getInstance()
                            .onEventMessage(PAGE_VIDEO_SERVICE_SETTINGS, "默认视频问诊费用-${any}元")
                    }
                }
            }).show()
        }

        mBinding.cbSetting.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                videoInquiryStatus = true
                mBinding.llSetting.visibility = View.VISIBLE
                PageEventManager.getInstance()
                    .onEventMessage(PAGE_VIDEO_SERVICE_SETTINGS, "视频问诊服务-开启")
            } else {
                videoInquiryStatus = false
                mBinding.llSetting.visibility = View.GONE
                PageEventManager.getInstance()
                    .onEventMessage(PAGE_VIDEO_SERVICE_SETTINGS, "视频问诊服务-关闭")
                // Turning the service off saves at once only if the fee also changed, using type 0
                // so the page stays open. Example: saved 100 and on, fee set to 150, switch off
                // saves (150, false) and both baselines update; with the fee left at 100 nothing
                // is saved, savedStatus stays true and onBack will prompt.
                if (fee != savedFee) {
                    mViewModel.saveVideoInquiryFee(fee, videoInquiryStatus, 0)
                }
            }
        }
    }

    override fun addObserve() {
        super.addObserve()
        // Each save result reloads the clinic detail before acting on the type; a null type only
        // reloads.
        mViewModel.videoInquirySettingLiveData.observe(this, { type ->
            mViewModel.getClinicDetail()
            // Only a type of 1 closes the page; a save of type 0 refreshes the data and the saved baseline.
            if (type != null && type == 1) {
                finish()
                ToastUtils.showShort("保存成功")
            } else if (type != null && type == 0) {
                savedFee = fee
                savedStatus = videoInquiryStatus
            }
        })
    }

    /**
     * The system back key takes the same path as the title bar's back arrow, and super is not
     * called, so back never closes the page without onBack's check.
     */
    override fun onBackPressed() {
        onBack()
    }

    private fun onBack() {
        // Leaves without asking only when both the switch and the fee match the saved
        // baseline; any change brings up the save prompt.
        if (videoInquiryStatus == savedStatus && fee == savedFee) {
            finish()
        } else {
            // Choosing save here uses type 1, so the page closes once the save succeeds; declining
            // leaves without saving.
            SaveTipDialog(this, "不保存", "保存", "是否保存当前编辑的内容?",
                object : OnCloseInterface {
                    override fun onSuccess(any: Any) {
                        mViewModel.saveVideoInquiryFee(fee, videoInquiryStatus, 1)
                    }

                    override fun onClose(any: Any) {
                        finish()
                    }
                }).show()
        }
    }
}

/*
 * Lets the user pick one of three modes for the insurance outpatient registration fee and save it.
 * Opening the screen requests the clinic detail, and the clinic-detail observer checks the
 * matching option. Tapping a row only changes the local selection. Save sends that selection, the
 * result triggers another clinic-detail request, and that reload confirms the save and closes the
 * screen.
 */
package com.zenrilix.doctorapp.ui.main.sl.servicesetting

import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.ToastUtils
import com.zenrilix.common.base.BaseActivity
import com.zenrilix.common.extensions.getOrZero
import com.zenrilix.doctorapp.databinding.ActivityConsultationFeeServiceSettingBinding
import com.zenrilix.doctorapp.ui.main.sl.servicesetting.vm.ServiceSettingVM

/**
 * 医保门诊挂号费管理
 */
class  ConsultationFeeServiceSettingActivity : BaseActivity<ServiceSettingVM, ActivityConsultationFeeServiceSettingBinding>() {
    /**
     * The mode that save sends, set only through updateCheckedStatus; its starting value 0 equals
     * TYPE_DISABLE_WITH_TIPS.
     */
    private var currentServiceType = 0
    /**
     * Marks that the next clinic-detail update answers a save rather than the initial load.
     */
    private var isSavingServiceType = false
    companion object {
        const val TYPE_DISABLE_WITH_TIPS = 0
        const val TYPE_DISABLE_NO_TIPS = 1
        const val TYPE_ENABLE = 2
        fun startAct(context: Context) {
            val intent = Intent()
            intent.setClass(context, ConsultationFeeServiceSettingActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun initViews() {
        super.initViews()
        mBinding.titleBar.leftView.setOnClickListener { finish() }
        mBinding.btnSave.setOnClickListener {
            // The flag is set before the request so the reload it triggers is recognised as the
            // save's confirmation.
            isSavingServiceType = true
            mViewModel.modifyInsRegistrationFeeServiceType(currentServiceType)
        }
    }

    override fun initData() {
        super.initData()
        mViewModel.getClinicDetail()
        mBinding.llDisableWithTips.setOnClickListener {
            updateCheckedStatus(TYPE_DISABLE_WITH_TIPS)
        }
        mBinding.llDisableNoTips.setOnClickListener {
            updateCheckedStatus(TYPE_DISABLE_NO_TIPS)
        }
        mBinding.llEnable.setOnClickListener {
            updateCheckedStatus(TYPE_ENABLE)
        }
    }

    override fun addObserve() {
        super.addObserve()
        mViewModel.defUI.toastEvent.observe(this) { ToastUtils.showLong(it) }
        // Once the change request reports back, the detail is fetched again, so the stored mode is
        // read back before the screen closes.
        mViewModel.registrationFeeServiceLiveData.observe(this){
            mViewModel.getClinicDetail()
        }
        mViewModel.mClinicDetail.observe(this) {
            // A null mode becomes 0 through getOrZero, so the first option is checked.
            updateCheckedStatus(it.insuRegistrationFeeServiceType.getOrZero())
            // Only a reload after save shows the toast and finishes; on the initial load the flag
            // is still false.
            if(isSavingServiceType) {
                isSavingServiceType = false
                mViewModel.defUI.toastEvent.value = "保存成功"
                finish()
            }
        }
    }

    /**
     * Each radio is checked only when type matches it, so at most one is checked; an unknown value
     * unchecks all three but is still stored.
     */
    private fun updateCheckedStatus(type: Int){
        currentServiceType = type
        mBinding.rbDisableWithTips.isChecked = type == TYPE_DISABLE_WITH_TIPS
        mBinding.rbDisableNoTips.isChecked = type == TYPE_DISABLE_NO_TIPS
        mBinding.rbEnable.isChecked = type == TYPE_ENABLE
    }
}

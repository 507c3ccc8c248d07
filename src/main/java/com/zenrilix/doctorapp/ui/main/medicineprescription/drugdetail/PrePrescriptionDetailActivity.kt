/*
 * Shows the details of one pre-prescription, found by the number passed to startAct, and lets the
 * doctor save it as a template, send it to the modify page, or void it. initData asks the view
 * model to load the detail, and each value that arrives is kept in preDetail and drawn by
 * showDetail. Buttons call view model actions, and the observers in addObserve update the view
 * when those actions report back. The modify page returns its drug list through launcher, which is
 * applied to the loaded preDetail in place. onResume and onPause report page start and end as a
 * pair.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription.drugdetail

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.os.PersistableBundle
import android.util.Log
import android.view.View

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.ToastUtils
import com.zenrilix.common.api.OnBasicInterface
import com.zenrilix.common.base.BaseActivity
import com.zenrilix.common.dw.PageEventConstants
import com.zenrilix.common.dw.PageEventManager
import com.zenrilix.common.network.entiry.BasicResponse
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.databinding.ActivityPrePrescriptionDrugDetailBinding
import com.zenrilix.doctorapp.prescribe.activity.ModifyPrePrescriptionActivity
import com.zenrilix.doctorapp.prescribe.dialog.SettingPreNamDialog
import com.zenrilix.doctorapp.ui.chat.vm.PrePrescriptionVM
import com.zenrilix.doctorapp.ui.main.medicineprescription.OpenRxModeHelper
import com.zenrilix.doctorapp.ui.main.medicineprescription.adapter.PreDrugDetailAdapter

class PrePrescriptionDetailActivity :
    BaseActivity<PrePrescriptionVM, ActivityPrePrescriptionDrugDetailBinding>() {

    companion object {
        /**
         * patientId is optional and is stored as a null extra when omitted.
         */
        fun startAct(context: Context, prePrescriptionNo: String, patientId: String? = null) {
            var intent = Intent()
            intent.putExtra("prePrescriptionNo", prePrescriptionNo)
            intent.putExtra("patientId", patientId)
            intent.setClass(context, PrePrescriptionDetailActivity::class.java)
            context.startActivity(intent)
        }
    }
    /**
     * Null until the first detail arrives from prePrescriptionDetailLiveData, so button handlers
     * that read it do nothing before loading.
     */
    var preDetail: BasicResponse.PreInfoRsq? = null
    /**
     * Rebuilt on every showDetail call; the launcher callback uses it to redraw after editing the
     * drug list.
     */
    private var preDrugDetailAdapter: PreDrugDetailAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onCreate(savedInstanceState, persistentState)
        // Registers the same result handling as the launcher field and stores the new registration
        // in launcher.
        launcher = this@PrePrescriptionDetailActivity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            val info: BasicResponse.PreInfoRsq? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                result.data?.getParcelableExtra("itemData", BasicResponse.PreInfoRsq::class.java)
            } else {
                result.data?.getParcelableExtra<Parcelable>("itemData") as? BasicResponse.PreInfoRsq
            }
            val position = result.data?.getIntExtra("position", -1) ?: -1
            if (info != null && position >= 0) {
                Log.d(TAG, "launcher: ")
                preDetail?.let {
                    it.drugs.clear()
                    it.drugs.addAll(info.drugs)
                    preDrugDetailAdapter?.notifyDataSetChanged()
                }
            }
        }
    }

    override fun initData() {
        super.initData()
        intent.getStringExtra("patientId")
        var prePrescriptionNo = intent.getStringExtra("prePrescriptionNo")
        // Without a number in the intent, no load starts and the screen stays unfilled.
        prePrescriptionNo?.run {
            mViewModel.loadPrePrescriptionDetail(this)
        }
    }

    override fun initViews() {
        super.initViews()
       mBinding.titleBar.rightView.setOnClickListener {
           PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_PRESCRIPTION_DETAILS, "设为常用")
           // preDetail is read at tap time, so nothing happens until the detail has loaded.
           preDetail?.run {
               // The flag is set by the insertHistoryLiveData observer, so a second tap after a
               // successful save only shows the toast.
               if (addCommonPrescription == true) {
                   ToastUtils.showShort("已设为处方模板")
                   return@setOnClickListener
               }
               // With a null diagnosis list, no dialog opens and nothing is saved.
               diagnosis?.run {
                   // Names are joined with "|" for the dialog, while the shown diagnosis keeps the
                   // "," separator used in showDetail.
                   val result =  this.joinToString(separator = "|") {
                      it.diagnosisName
                   }

                   var dialog = SettingPreNamDialog(this@PrePrescriptionDetailActivity, result, object : OnBasicInterface {
                       override fun onSuccess(any: Any) {
                           preDetail?.run {
                               // The dialog's result is turned into text with toString() and sent
                               // as the template name. The reply comes back through
                               // insertHistoryLiveData.
                               mViewModel.insertPrescription(this.prePrescriptionNo, any.toString())
                           }
                       }
                   })
                   dialog.show()
               }
           }
       }
        mBinding.titleBar.leftView.setOnClickListener {
            finish()
        }
    }


    override fun loadData() {
        super.loadData()

    }

    override fun addObserve() {
        super.addObserve()
        this.mViewModel.insertHistoryLiveData.observe(this) {
            ToastUtils.showShort("已设为处方模板")
            this@PrePrescriptionDetailActivity.mBinding.titleBar.setRightTitle("已设为模板")
            preDetail?.addCommonPrescription = true
        }
        this.mViewModel.prePrescriptionDetailLiveData.observe(this) {
            // The new detail is stored before showDetail runs, because showDetail reads only
            // preDetail.
            preDetail = it
            showDetail()
        }
        mViewModel.cancelPrePrescriptionLiveData.observe(this@PrePrescriptionDetailActivity) {
            // ivRotate is made visible only here. The image set is the same one showDetail uses
            // for status 7.
            mBinding.ivRotate.visibility = View.VISIBLE
            mBinding.ivRotate.setImageResource(R.mipmap.icon_pre_state8)
            mBinding.tvVoidPrescription.visibility = View.GONE
        }
    }


    // Replaces the shown drugs with the ones returned by the modify page
    private  var launcher: ActivityResultLauncher<Intent> = this@PrePrescriptionDetailActivity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        val info: BasicResponse.PreInfoRsq? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            result.data?.getParcelableExtra("itemData", BasicResponse.PreInfoRsq::class.java)
        } else {
            result.data?.getParcelableExtra<Parcelable>("itemData") as? BasicResponse.PreInfoRsq
        }
        // The position defaults to -1 when the result has no data or no extra. Together with the
        // null check, an empty or cancelled result leaves the list unchanged.
        val position = result.data?.getIntExtra("position", -1) ?: -1
        if (info != null && position >= 0) {
            Log.d(TAG, "launcher: ")
            // If no detail has loaded yet, the returned drugs are dropped.
            preDetail?.let {
                // This edits the same list object that showDetail passed to PreDrugDetailAdapter,
                // rather than replacing preDetail, and then tells the adapter to redraw.
                it.drugs.clear()
                it.drugs.addAll(info.drugs)
                preDrugDetailAdapter?.notifyDataSetChanged()
            }
        }
    }

    private fun showDetail() {
        this.preDetail?.run {
            // These changes are never undone in this method, so once applied they stay for later
            // calls.
            if (OpenRxModeHelper.useNewMedicationSuggestionStyle(this.openRxType)) {
                mBinding.titleBar.setTitle("用药建议详情")
                mBinding.tvDiagnosisTitle.setText("病情")
                mBinding.tvConsultationFeeTitle.text = "咨询费: "
                mBinding.tvSubmit.visibility = View.GONE
            }
            if (addCommonPrescription == true) {
                mBinding.titleBar.setRightTitle("已设为模板")
            } else {
                mBinding.titleBar.setRightTitle("设为模板")
            }
            // The bottom block is shown only for these five statuses and is never hidden here. A
            // later detail with another status keeps it if an earlier one showed it.
            if (this.status == 1 || this.status == 21 || this.status == 3 || this.status == 41 || this.status == 5) {
                mBinding.llBottomInfo.visibility = View.VISIBLE
            }
            mBinding.tvPatientName.text = patientName
            // Only gender 1 gets the first label. Any other value, including null, gets the
            // second.
            if (this.patientGender == 1) {
                mBinding.tvPatientSex.text = "男"
            } else {
                mBinding.tvPatientSex.text = "女"
            }
            mBinding.tvPatientAge.text = "$patientAge"
            mBinding.tvTime.text = createTime
            // This must run before the when below, because status 7 hides the void button again.
            mBinding.tvVoidPrescription.visibility = View.VISIBLE
            mBinding.tvNumber.text = "$prePrescriptionNo"
            // A status with no branch here, such as 0, leaves whatever image ivRotate already had.
            when (status) {
                1 -> {
                    mBinding.ivRotate.setImageResource(R.mipmap.icon_pre_state4)
                }

                21 -> {
                    mBinding.ivRotate.setImageResource(R.mipmap.icon_pre_state1)
                }

                2, 4 -> {
                    mBinding.ivRotate.setImageResource(R.mipmap.icon_pre_state7)
                }

                3 -> {
                    mBinding.ivRotate.setImageResource(R.mipmap.icon_pre_state5)
                }
                6 -> {
                    mBinding.ivRotate.setImageResource(R.mipmap.icon_pre_state6)
                }

                7 -> {
                    mBinding.ivRotate.setImageResource(R.mipmap.icon_pre_state8)
                    mBinding.tvVoidPrescription.visibility = View.GONE
                }

                41 -> {
                    mBinding.ivRotate.setImageResource(R.mipmap.icon_pre_state3)
                }

                5 -> {
                    mBinding.ivRotate.setImageResource(R.mipmap.icon_pre_state2)
                }
            }

            // The names are joined with ","; for example, two diagnoses A and B show as "A,B". A
            // null list leaves the previous text.
            this.diagnosis?.run {
                val result =  this.joinToString(separator = ",") {
                    it.diagnosisName
                }
                mBinding.tvClinicalDiagnosis.text = result
            }
            mBinding.rvDrugsList.layoutManager = LinearLayoutManager(this@PrePrescriptionDetailActivity)
            // The adapter is created from the current detail's drugs list, which the launcher
            // callback later edits.
            preDrugDetailAdapter = PreDrugDetailAdapter(this.drugs, this@PrePrescriptionDetailActivity, this@PrePrescriptionDetailActivity)
            mBinding.rvDrugsList.adapter = preDrugDetailAdapter
            // A null fee, or one that converts to 0 or less, shows the free label. A fee that
            // converts to 30 shows "30".
            diagnosisFee?.toInt()?.run {
                if (this > 0) {
                    mBinding.tvConsultationFee.text = this.toString()
                } else {
                    mBinding.tvConsultationFee.text = "免费"
                }
            } ?: run {
                mBinding.tvConsultationFee.text = "免费"
            }

            mBinding.tvDoctorName.text = "医生：$doctorName"
            // Listeners are set again on each call and capture the detail being drawn through
            // this@run. The modify page's result returns to the launcher callback.
            mBinding.tvSubmit.setOnClickListener {
                launcher.launch(ModifyPrePrescriptionActivity.launch(
                    this@PrePrescriptionDetailActivity.context,
                    0,
                    this@run.prePrescriptionNo
                ))
            }
            mBinding.tvVoidPrescription.setOnClickListener {
                // The reply comes back through cancelPrePrescriptionLiveData, whose observer
                // switches the state image and hides this button.
                mViewModel.cancelPrePrescription(this@run.prePrescriptionNo.toString())

            }
        }

    }

    override fun onResume() {
        super.onResume()
        // Paired with onPageEnd in onPause, so every visible period is reported as one start/end
        // pair.
        PageEventManager.getInstance().onPageStart(PageEventConstants.PAGE_PRE_PRESCRIPTION_DETAILS)
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onPause() {
        super.onPause()
        PageEventManager.getInstance().onPageEnd(PageEventConstants.PAGE_PRE_PRESCRIPTION_DETAILS)
    }
}

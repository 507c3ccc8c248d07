/*
 * Shows a bottom-sheet price summary for a western-medicine prescription from values the caller
 * has already computed: commodity total, discount, actual price, diagnosis fee, item count and an
 * estimated self-pay amount. The secondary constructor stores the diagnosis fee and reimburseBusId
 * and labels the submit button. It then sends an EstimatePointReq built from the records, whose
 * asynchronous result fills tvScore, and fills the fee rows. reimburseBusId doubles as the
 * insurance switch through isUseInsurance, so it is assigned before either the request or the
 * self-pay row reads it. initData wires the submit, dismiss and tip clicks, and onStart sizes the
 * window.
 */
package com.zenrilix.doctorapp.ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View

import com.blankj.utilcode.util.CollectionUtils
import com.zenrilix.common.api.OnBasicInterface
import com.zenrilix.common.dialog.BaseDialog
import com.zenrilix.common.dw.PageEventConstants
import com.zenrilix.common.dw.PageEventManager
import com.zenrilix.common.extensions.getReimbursementAmount
import com.zenrilix.common.network.BaseObjectObserver
import com.zenrilix.common.network.NetworkScheduler
import com.zenrilix.common.network.RetrofitManager
import com.zenrilix.common.network.entiry.BasicRequest
import com.zenrilix.common.network.entiry.BasicResponse
import com.zenrilix.common.network.entiry.prescription.PatientBean
import com.zenrilix.common.network.entiry.prescription.RecordsBean
import com.zenrilix.common.storage.DoctorDao
import com.zenrilix.common.storage.PatientDao
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.databinding.DialogLookPreDetailsBinding
import com.zenrilix.doctorapp.prescribe.dialog.LookTipDialog
import com.zenrilix.doctorapp.ui.main.medicineprescription.OpenRxModeHelper

import java.text.DecimalFormat

class LookWesternPresDetailsDialog : BaseDialog<DialogLookPreDetailsBinding> {

    /**
     * Diagnosis fee in whole units; a negative value is sent as 0 and is reset to 0 before it is
     * displayed.
     */
    var mDiagnosisFee = 0
    /**
     * Non-zero means insurance applies; the value also picks how the self-pay amount is worked
     * out.
     */
    private var reimburseBusId = 0

    constructor(context: Context, busId: Int = 1, showUIIsCan: Boolean, totalPrice: Double, actualPrice: Double,
                discountPrice: Double, mDiagnosisFee: Int, number: Int, listRecordsBean: List<RecordsBean>,
                patientBean: PatientBean.DataBean?, checkedChronicName: String,reimburseBusId: Int, onBasicInterface: OnBasicInterface) : super(context, R.style.BaseDialog, onBasicInterface) {
        this.mDiagnosisFee = mDiagnosisFee
        this.reimburseBusId = reimburseBusId
        // busId 1 and 2 get their own labels, and for 2 the wording depends on hasForbiddenDrug;
        // any other busId keeps the layout's text.
        when(busId) {
            1 -> {
                mBinding.tvSubmit.text = "完成"
            }
            2 -> {
                mBinding.tvSubmit.text = if (OpenRxModeHelper.hasForbiddenDrug(listRecordsBean)) "发送" else "发送处方"
            }
        }
        // The diagnosis-fee title switches on the same hasForbiddenDrug check as the submit label.
        mBinding.tvDiagnosisFeeTitle.text = if (OpenRxModeHelper.hasForbiddenDrug(listRecordsBean)) "咨询费" else "诊金"
        mBinding.cl4.visibility = View.VISIBLE
        if (DoctorDao.getDoctorData().sunshine) mBinding.cl4.visibility = View.GONE
        //评分
        val drugInfoList: MutableList<BasicRequest.DrugInfo> = ArrayList()
        if (CollectionUtils.isNotEmpty(listRecordsBean)) {
            for (recordsBean in listRecordsBean) {
                val drugInfo = BasicRequest.DrugInfo()
                // Each record's number is sent directly as its count, with no dose multiplier.
                drugInfo.count = recordsBean.number
                drugInfo.specCode = recordsBean.specCode
                drugInfoList.add(drugInfo)
            }
        }
        // Needs a non-zero reimburseBusId and a non-null patientBean whose isInsuranceFlag is
        // true.
        val useInsurance: Boolean = isUseInsurance() && (patientBean?.isInsuranceFlag ?: false)
        val estimatePointReq = BasicRequest.EstimatePointReq()
        // A negative fee goes out as 0, e.g. -5 becomes 0; serviceFee is always 0 in this dialog.
        estimatePointReq.diagnosisFee = if (this.mDiagnosisFee < 0) 0 else this.mDiagnosisFee.toLong()
        estimatePointReq.patientId = PatientDao.getEnquiryInfo().patientId
        estimatePointReq.drugInfoList = drugInfoList
        estimatePointReq.serviceFee = 0
        estimatePointReq.isInsuRx = useInsurance
        getEstimatedScore(estimatePointReq)

        // The pattern always prints at least one integer digit and exactly two decimals, e.g. 3.5
        // gives 3.50 and 0.456 gives 0.46.
        val df = DecimalFormat("#####0.00")
        try {
            mBinding.tvSubmit.setBackgroundResource(R.drawable.bg_cbced1_round_38)
            // Grey background by default, replaced by the gradient only when showUIIsCan is true.
            if (showUIIsCan) mBinding.tvSubmit.setBackgroundResource(R.drawable.bg_gradient_ff4d4d_fc7373_r20)
            mBinding.tvTotalCommodityFee.text = "￥" + df.format(totalPrice)
            if (this.mDiagnosisFee < 0) this.mDiagnosisFee = 0
            mBinding.tvDiagnosisFee.text = "￥" + df.format(this.mDiagnosisFee)
            mBinding.cl3.visibility = View.GONE
            mBinding.tvTotalPriceTitle.text = "合计(不含邮费):"
            // The discount row and the discounted title appear only when discountPrice is
            // positive.
            if (discountPrice > 0) {
                mBinding.cl3.visibility = View.VISIBLE
                mBinding.tvDiscountPrice.text = "-￥" + df.format(discountPrice)
                mBinding.tvTotalPriceTitle.text = "优惠后合计(不含邮费):"
            }
            // Example: actualPrice 88.0 plus a fee of 20 shows ￥108.00; totalPrice appears only in
            // the commodity and self-pay rows.
            mBinding.tvTotalPrice.text = "￥" + df.format(actualPrice + this.mDiagnosisFee)
            mBinding.tvUnitNumber.text = "$number"
            mBinding.clPreAmount.visibility = View.GONE
            // The row becomes visible before the switch, so a non-zero reimburseBusId other than
            // 1, 2 or 3 shows it with the layout's default text.
            if (patientBean?.isInsuranceFlag == true && isUseInsurance()) {
                mBinding.clPreAmount.visibility = View.VISIBLE
                when(reimburseBusId) {
                    1 -> {
                        mBinding.tvPreAmount.text = "￥" + df.format(totalPrice)
                    }
                    2, 3 -> {
                        // The extension is called on a fresh RecordsBean with the list and
                        // checkedChronicName; e.g. totalPrice 100 minus 35 shows ￥65.00.
                        val reimbursementAmount = RecordsBean().getReimbursementAmount(reimburseBusId, listRecordsBean, checkedChronicName)
                        mBinding.tvPreAmount.text = "￥" + df.format(totalPrice - reimbursementAmount)
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * 0 is the only value treated as no insurance.
     */
    private fun isUseInsurance(): Boolean {
        return reimburseBusId != 0
    }

    /**
     * tvSubmit dismisses and then reports success with an empty string, llBottom only dismisses,
     * and tvTipIcon logs a page event before opening LookTipDialog with the same argument the
     * herbal dialog uses.
     */
    override fun initData() {
        super.initData()
        mBinding.tvSubmit.setOnClickListener {
            dismiss()
            onBasicInterface.onSuccess("")
        }
        mBinding.llBottom.setOnClickListener {
            dismiss()
        }
        mBinding.tvTipIcon.setOnClickListener {
            PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_HERBS_PRE, "预估自费-ICON")
            val lookTipDialog = LookTipDialog(mContext, 3)
            lookTipDialog.show()
        }
    }

    /**
     * Same flow as the herbal dialog: on success totalScore fills tvScore, and on failure only the
     * base observer's handling runs.
     */
    private fun getEstimatedScore(estimatePointReq: BasicRequest.EstimatePointReq) {
        RetrofitManager.getInstance().apiDoctor()
            .getEstimatedScore(estimatePointReq)
            .compose(NetworkScheduler.compose())
            .subscribe(object : BaseObjectObserver<BasicResponse.EstimatePointRsp>() {
                override fun onSuccess(data: BasicResponse.EstimatePointRsp) {
                    super.onSuccess(data)
                    mBinding.tvScore.text = data.totalScore
                }

                override fun onFail(code: Int, msg: String) {
                    super.onFail(code, msg)
                }
            })
    }

    /**
     * Bottom-anchored, full display width, the current attribute height and a transparent
     * background, so the layout draws its own background.
     */
    override fun onStart() {
        super.onStart()
        window!!.let {
            it.setGravity(Gravity.BOTTOM)
            it.setWindowAnimations(R.style.dialog_centre)
            val d = DisplayMetrics()
            it.windowManager.defaultDisplay.getMetrics(d)
            it.setLayout(d.widthPixels, it.attributes.height)
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }
}

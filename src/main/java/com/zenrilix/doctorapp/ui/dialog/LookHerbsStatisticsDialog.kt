/*
 * Builds a bottom-anchored fee summary for a herbal prescription, all inside the constructor. It
 * reads the view model's herbsPreInfo and one snapshot of the patient LiveData, then fills the
 * service, diagnosis, commodity and total rows and decides whether to show an estimated self-pay
 * row. Alongside that it builds an EstimatePointReq from the selected herbs and sends it through
 * getEstimatedScore. When that call succeeds, later and asynchronously, the returned totalScore is
 * written into tvScore. initData wires the bottom-bar clicks, and onStart stretches the window to
 * full width at the bottom of the screen.
 */
package com.zenrilix.doctorapp.ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View

import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.CollectionUtils
import com.zenrilix.common.api.OnBasicInterface
import com.zenrilix.common.dialog.BaseDialog
import com.zenrilix.common.dw.PageEventConstants
import com.zenrilix.common.dw.PageEventManager
import com.zenrilix.common.network.BaseObjectObserver
import com.zenrilix.common.network.NetworkScheduler
import com.zenrilix.common.network.RetrofitManager
import com.zenrilix.common.network.entiry.BasicRequest
import com.zenrilix.common.network.entiry.BasicResponse
import com.zenrilix.common.storage.DoctorDao
import com.zenrilix.common.storage.PatientDao
import com.zenrilix.common.utils.FormatUtils
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.databinding.DialogLookHerbsStatisticsBinding
import com.zenrilix.doctorapp.prescribe.dialog.LookTipDialog
import com.zenrilix.doctorapp.prescribe.vm.HerbsPrescriptionViewModel

import java.math.BigDecimal

/**
 * notUseInsurance lets the caller force the non-insurance path: it feeds both the request's
 * isInsuRx and the self-pay check, so passing true keeps the self-pay row hidden whatever the
 * patient's insurance flag says.
 */
class LookHerbsStatisticsDialog(context: Context, title: String, viewModel: HerbsPrescriptionViewModel, notUseInsurance: Boolean, onBasicInterface: OnBasicInterface) : BaseDialog<DialogLookHerbsStatisticsBinding>(context, R.style.BaseDialog, onBasicInterface) {

    companion object{
        const val TAG = "LookPrescriptionDetailsDialog"
    }

    /**
     * mBinding is used here without checks, so it must be usable once BaseDialog's constructor
     * returns; because patientInfo is read only once, later LiveData updates do not refresh this
     * dialog.
     */
    init {
        val herbsPreInfo = viewModel.herbsPreInfo
        val patientInfo = viewModel.patientInfoLiveData.value
        mBinding.cl4.visibility = View.VISIBLE
        // cl4 is shown by default and hidden only when the stored doctor data has sunshine set.
        if (DoctorDao.getDoctorData().sunshine) mBinding.cl4.visibility = View.GONE
        mBinding.tvTipIcon.setOnClickListener {
            PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_HERBS_PRE, "预估自费-ICON")
            val lookTipDialog = LookTipDialog(mContext, 3)
            lookTipDialog.show()
        }
        //评分
        val drugInfoList: MutableList<BasicRequest.DrugInfo> = ArrayList()
        if (CollectionUtils.isNotEmpty(herbsPreInfo.selectHerbs.herbsItem)) {
            for (herbsDetails in herbsPreInfo.selectHerbs.herbsItem) {
                val drugInfo = BasicRequest.DrugInfo()
                // Count is the per-dose weight times the number of doses, e.g. weight 10 with
                // dosesCount 7 gives 70; an empty herbsItem list sends an empty drugInfoList.
                drugInfo.count = herbsDetails.weight * herbsPreInfo.dosesCount
                drugInfo.specCode = herbsDetails.specCode
                drugInfoList.add(drugInfo)
            }
        }
        // All three must hold: the doctor's insuChineseDrugDoctor flag, notUseInsurance false, and
        // a non-null patient with insuranceFlag true; a null patientInfo counts as false.
        val useInsurance = DoctorDao.getDoctorData().insuChineseDrugDoctor && !notUseInsurance && (patientInfo?.insuranceFlag ?: false)
        val estimatePointReq = BasicRequest.EstimatePointReq()
        // toLong drops the fraction, so a fee of 12.9 is sent as 12, while the rows below display
        // the same fee with two decimals.
        estimatePointReq.diagnosisFee = herbsPreInfo.diagnosisFee.toLong()
        estimatePointReq.patientId = PatientDao.getEnquiryInfo().patientId
        estimatePointReq.drugInfoList = drugInfoList
        estimatePointReq.serviceFee = herbsPreInfo.serviceFee.toLong()
        estimatePointReq.isInsuRx = useInsurance
        // The request goes out before any row is filled; its result only ever touches tvScore.
        getEstimatedScore(estimatePointReq)

        mBinding.includeBottomStats.tvComplete.text = title
        //服务费
        mBinding.tvServiceFee.text = "￥" + String.format("%.2f", herbsPreInfo.serviceFee)
        //诊断费
        mBinding.tvDiagnosisFee.text = "￥" + String.format("%.2f", herbsPreInfo.diagnosisFee)
        //商品费
        val herbsPrice = viewModel.getSingleDoseHerbsPrice(herbsPreInfo.selectHerbs.herbsItem)
        val stringBuilder : StringBuilder = StringBuilder()
        val formatBigDecimalMost4 = FormatUtils.formatBigDecimalMost4(herbsPrice)
        // The row reads unit price x doses = total; the unit price keeps at most four decimals and
        // the product at most two, rounded, e.g. 3.1234 x 7 = ￥21.86.
        stringBuilder.append("¥").append(formatBigDecimalMost4).append(" x ")
                .append(herbsPreInfo.dosesCount).append(" = ")
                .append("￥").append(FormatUtils.formatBigDecimalMost2Round(herbsPrice.multiply(BigDecimal.valueOf(herbsPreInfo.dosesCount.toLong()))))
        mBinding.tvTotalCommodityFee.text = stringBuilder.toString()

        //合计
        val totalPrice = viewModel.getTotalPrice(herbsPreInfo)
        // getTotalPrice's result is shown as returned, with no further formatting.
        mBinding.includeBottomStats.tvTotalPrice.text = "￥$totalPrice"
        //预计自费金额
        mBinding.clPreAmount.visibility = View.GONE
        if (patientInfo != null){
            // Repeats the useInsurance conditions against the now non-null patientInfo.
            if (patientInfo.insuranceFlag && DoctorDao.getDoctorData().insuChineseDrugDoctor && !notUseInsurance){
                val singleDoseHerbsPrice = viewModel.getReimbursementAmount(herbsPreInfo.reimburseBusId, herbsPreInfo.selectHerbs.herbsItem)
                val singleDoseHerbsPriceBD = BigDecimal(singleDoseHerbsPrice.toString())
                val herbsDosesCount = BigDecimal.valueOf(herbsPreInfo.dosesCount.toLong())
                // The reimbursable amount per dose is rebuilt from its string form, so the digits
                // printed by toString are kept exactly, then multiplied by the doses, e.g. 2.5 x 7
                // = 17.5.
                val tiShuPrice = singleDoseHerbsPriceBD.multiply(herbsDosesCount)
                try {
                    // Id 1 shows the whole total as self-pay, while 2, 3 and 4 subtract the
                    // reimbursable amount; any other id leaves the row hidden.
                    when(herbsPreInfo.reimburseBusId) {
                        1 -> {
                            mBinding.clPreAmount.visibility = View.VISIBLE
                            mBinding.tvPreAmount.text = "￥$totalPrice"
                        }
                        2, 3, 4 -> {
                            mBinding.clPreAmount.visibility = View.VISIBLE
                            // Example: a total of 50.00 minus 17.5 shows ￥32.50.
                            mBinding.tvPreAmount.text = "￥" + BigDecimal(totalPrice).subtract(tiShuPrice).let { String.format("%.2f", it) }
                        }
                    }
                } catch (e: Exception) { }
            }
        }
    }

    /**
     * llBottomStats only dismisses; tvComplete, which shows the title, dismisses and then reports
     * success with an empty string, and its debouncing listener drops rapid repeat taps.
     */
    override fun initData() {
        super.initData()
        mBinding.includeBottomStats.llBottomStats.setOnClickListener {
            dismiss()
        }
        mBinding.includeBottomStats.tvComplete.setOnClickListener(object : ClickUtils.OnDebouncingClickListener(){
            override fun onDebouncingClick(v: View?) {
                dismiss()
                onBasicInterface.onSuccess("")
            }
        })
    }

    /**
     * Sends the request through the doctor API with NetworkScheduler's transformer; on success
     * totalScore replaces tvScore's text, and on failure only the base observer's handling runs,
     * so tvScore keeps its current text.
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
     * The window stays at the bottom, takes the full width of the default display while keeping
     * the height its attributes already hold, and gets a transparent background so the layout's
     * own background shows.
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

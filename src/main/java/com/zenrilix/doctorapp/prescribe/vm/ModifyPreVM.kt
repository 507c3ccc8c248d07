/*
 * ViewModel for editing a pre-prescription. It loads the prescription's details into
 * preInfoLiveData and sends the edited drug list back, publishing the server's reply on
 * updatePreLiveData. It also adds a custom usage entry and then caches the refreshed usage list in
 * shared preferences. The day-count helpers (updateLabel, filterOver84DayList, recalculateUseDays)
 * all use DrugUtils.calculateDosageDays with the same four field selectors, so the label, the
 * filter and the day text agree for each drug. Failures are shown as toasts, either directly or
 * through defUI.toastEvent.
 */
package com.zenrilix.doctorapp.prescribe.vm

import android.view.View
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.zenrilix.common.base.BaseViewModel
import com.zenrilix.common.network.BaseListObserver
import com.zenrilix.common.network.NetworkScheduler
import com.zenrilix.common.network.RetrofitManager
import com.zenrilix.common.network.entiry.BasicRequest
import com.zenrilix.common.network.entiry.BasicResponse
import com.zenrilix.common.network.entiry.BasicResponse.PreDrug
import com.zenrilix.common.network.entiry.BasicResponse.PreInfoRsq
import com.zenrilix.common.utils.DrugUtils
import com.zenrilix.doctorapp.R

class ModifyPreVM: BaseViewModel() {

    val preInfoLiveData = MutableLiveData<PreInfoRsq>()
    val updatePreLiveData = MutableLiveData<Boolean>()

    /**
     * 预开方详情
     */
    fun getPreInfo(prePrescriptionNo:Any) {
        launchOnlyResult(
            {
                // The number arrives as Any and is sent as its string form.
                RetrofitManager.moshiService.getPreInfo(prePrescriptionNo.toString())
            },
            {
                preInfoLiveData.postValue(it)
            },{
                ToastUtils.showShort(it.errMsg)
            }
        )
    }

    fun addDrugsDosage(type: Int, content: String) {
        val usageReq = BasicRequest.UsageReq(type, content)
        launchOnlyResult({
            RetrofitManager.instance.apiDoctor().addDrugsDosage(usageReq)
        }, {
            // After a successful add, the list for the same type is fetched again, so the cache
            // now includes the new entry.
            getDrugDosage(type)
        }, { defUI.toastEvent.postValue(it.errMsg) })
    }

    //获取用法用量
    private fun getDrugDosage(type: Int) {
        // Only the type is set on this request, which asks for the whole custom list of that kind.
        val req = BasicRequest.UsageReq(type)
        RetrofitManager.instance.apiDoctor().getDrugsCustomDosage(req).compose(NetworkScheduler.compose()).subscribe(object : BaseListObserver<BasicResponse.UsageTimeRsn>() {
            override fun onSuccess(data: List<BasicResponse.UsageTimeRsn>) {
                super.onSuccess(data)
                val json = Gson().toJson(data)

                //保存用法用量
                if (type == 1) {
                    SPStaticUtils.put("WESTERN_MEDICINE_CUS_USAGE_FREQUENCY", json)
                } else {
                    SPStaticUtils.put("WESTERN_MEDICINE_CUS_USAGE_TIME", json)

                }
            }

            override fun onFail(code: Int, msg: String) {
                super.onFail(code, msg)
            }
        })

    }


    /** 计算超天数药品，并设置文本 */
    fun updateLabel(
        tvLabel: TextView,
        recordsBean: PreDrug,
        adapter: RecyclerView.Adapter<*>
    ) {
        // The label is hidden first, so a label shown for an earlier item does not stay when this
        // item needs none.
        tvLabel.visibility = View.GONE
        // 库存不足
        if (recordsBean.amount > recordsBean.stock) {
            tvLabel.visibility = View.VISIBLE
            tvLabel.text = ""
            tvLabel.setBackgroundResource(R.drawable.pic_kc_shortage)
        } else {
            // 计算
            val useDays = DrugUtils.calculateDosageDays(
                recordsBean,
                { it.amountPerSku },
                { it.amount },
                { it.usageFrequency },
                { it.usageDosage?.toString() })
            // A null remaining-day count is treated as 0. For example, 30 computed days against a
            // null value shows the label with "本月还能开0天用量".
            val remainDays = recordsBean.remainUsedDay ?: 0
            // recordsBean.appropriateDosage 合理用量
            val isAppropriateDosage = recordsBean.appropriateDosage ?: false
            // The over-limit label appears only for long-prescription drugs not already marked as
            // a reasonable dosage whose computed days exceed 84 or the remaining monthly days; a
            // null reasonable-dosage flag counts as not reasonable.
            if (recordsBean.openLongRxDosage && !isAppropriateDosage && (useDays > 84 || useDays > remainDays)) {
                tvLabel.visibility = View.VISIBLE
                tvLabel.setBackgroundResource(R.mipmap.icon_quantity_exceeds)
                tvLabel.text = "本月还能开${remainDays}天用量"
            }
        }
    }

    /**
     * These are the same selectors updateLabel passes, so the filter below counts days the same
     * way as the label.
     */
    private fun PreDrug.dosageDays(): Int {
        return DrugUtils.calculateDosageDays(
            this,
            { it.amountPerSku },
            { it.amount },
            { it.usageFrequency },
            { it.usageDosage?.toString() })
    }


    /**
     * 是否超过了84天用量或超过了每月用量
     */
    fun filterOver84DayList(listRecordsBean: List<PreDrug>): MutableList<PreDrug>{
        // This uses the same rule as updateLabel's over-limit label, but ignores stock. For
        // example, a long-prescription drug with appropriateDosage null and 90 dosage days is
        // kept.
        return listRecordsBean
            .filter { it.openLongRxDosage && ! (it.appropriateDosage?:false) }
            .filter { it.dosageDays() > 84 || it.currentIsOverRemainDay() }
            .toMutableList()
    }

    /**
     * 当前开的总天数是否超过了可开最大天数
     */
    private fun PreDrug.currentIsOverRemainDay(): Boolean {
        val dosageDays = dosageDays()
        val remainDays = remainUsedDay ?: 0
        // True when the computed days exceed the remaining days; for example, 28 remaining and 30
        // days gives -2, which counts as over.
        return remainDays - dosageDays < 0
    }

    /**
     * 重新计算天数并设置文本
     */
    fun recalculateUseDays(tvDrugsDays:TextView, recordsBean: PreDrug, adapter: RecyclerView.Adapter<*>) {
        // A drug marked as a reasonable dosage shows "--天" instead of a computed count.
        if (recordsBean.appropriateDosage?:false) {
            tvDrugsDays.text = "--天"
            return
        }
        val days = recordsBean.dosageDays()
        tvDrugsDays.text = "${days}天"

    }

    /**
     * 更新购药单
     */
    fun updatePrePrescription(prePrescriptionNo:String, items: List<PreDrug>){
        val req = BasicRequest.UpdatePrePrescriptionAuditReq()
        req.prePrescriptionNo = prePrescriptionNo
        items.forEach {
            // The arguments are positional, so their order must match the WesternDrug constructor.
            val drug = BasicRequest.WesternDrug(
                it.amount,
                it.description,
                it.spuName,
                it.platformCode,
                it.skuCode,
                it.specCode,
                it.usageDosage.toString(),
                it.usageFrequency,
                it.usageTimeAndMethod,
            )
            // Each item becomes one drug entry, in the same order as the list passed in.
            req.westernDrugs.add(drug)
        }
        launchOnlyResult(
            {
                RetrofitManager.moshiService.updatePrePrescription(req)
            },{
                // The server's reply is posted as given, so observers can tell success from
                // failure.
                updatePreLiveData.postValue(it)
            },{
                defUI.toastEvent.postValue(it.errMsg)
            }
        )
    }



}

/*
 * Binds herb search results the same way as the plain search adapter. It also shows a
 * reimbursement tag and a tip icon, which depend on the patient held in HerbsPrescriptionViewModel
 * and the doctor data from DoctorDao. The list starts empty and is filled through BaseAdapter.
 * Clicks on the tip icon arrive as child clicks. Patient info is read from
 * patientInfoLiveData.value at bind time, so rows bound before it arrives show neither marker
 * until they are bound again.
 */
package com.zenrilix.doctorapp.prescribe.adapter

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import com.zenrilix.common.base.BaseAdapter
import com.zenrilix.common.base.BaseViewHolder
import com.zenrilix.common.network.entiry.BasicResponse.Record
import com.zenrilix.common.storage.DoctorDao
import com.zenrilix.common.utils.FormatUtils
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.databinding.ItemSearchNewHerbsBinding
import com.zenrilix.doctorapp.prescribe.vm.HerbsPrescriptionViewModel
import java.math.BigDecimal

class SearchHerbsNewAdapter(viewModel: HerbsPrescriptionViewModel) : BaseAdapter<Record, ItemSearchNewHerbsBinding>(ItemSearchNewHerbsBinding::inflate) {

    /**
     * Used only to read the current patient's insuranceFlag during binding; it is not observed.
     */
    private var mViewModel = viewModel

    init {
        addChildClickViewIds(R.id.ivReTip)
    }

    override fun convert(holder: BaseViewHolder<ItemSearchNewHerbsBinding>,item: Record) {
        holder.binding.tvHerbName.text=item.spuName

        if (item.stock>0){
            holder.binding.tvHerbPrice.text="￥"+FormatUtils.formatBigDecimalMost4(
                BigDecimal(item.clinicPrice.toString()))+"/g"
            holder.binding.tvHerbPrice.setTextColor(Color.parseColor("#313131"))
        }else{
            holder.binding.tvHerbPrice.text="无货"
            holder.binding.tvHerbPrice.setTextColor(Color.parseColor("#FF4D4D"))
        }

        try {
            // The index and points rules match the plain search adapter. With the flag, the index
            // is commission×100 floored at 1; without it, points are
            // (clinicPrice−lowPrice)×commission×10 and shown as at least 1.
            if (!TextUtils.isEmpty(item.adjustIntervalPrice)&&item.adjustIntervalPrice=="未开通"){
                var value=item.commission.toDouble()*100
                if (value<1){
                    value=1.0
                }
                holder.binding.tvIndex.text="指数 "+ FormatUtils.formatBigDecimalMost2(BigDecimal(value.toString()))
            }else{
                var value=(item.clinicPrice-item.lowPrice)*item.commission.toFloat()*10
                holder.binding.tvIndex.text="积分 1"
                if (value>1){
                    holder.binding.tvIndex.text="积分 "+ FormatUtils.formatBigDecimalMost2(BigDecimal(value.toString()))
                }
            }
        }catch (e:Exception){
        }

        // Both markers are reset to GONE before the checks because rows are reused. A null
        // chronicFlag or missing patient info leaves the tag hidden.
        holder.binding.tvReimbursement.visibility=View.GONE
        // The tag needs chronicFlag to be true, the patient to be insured and the doctor to have
        // insuChineseDrugDoctor set.
        item.chronicFlag?.let {
            mViewModel.patientInfoLiveData.value?.let { record ->
                if (record.insuranceFlag && DoctorDao.getDoctorData()!!.insuChineseDrugDoctor && it==true){
                    holder.binding.tvReimbursement.visibility=View.VISIBLE
                }
            }
        }

        // The icon is shown only for an insured patient, a doctor with insuChineseDrugDoctor set
        // and limitInsuPay equal to true. A null limitInsuPay counts as false.
        holder.binding.ivReTip.visibility=View.GONE
        mViewModel.patientInfoLiveData.value?.let { record ->
            if (record.insuranceFlag && DoctorDao.getDoctorData()!!.insuChineseDrugDoctor && item.limitInsuPay==true){
                holder.binding.ivReTip.visibility=View.VISIBLE
            }
        }

    }
}

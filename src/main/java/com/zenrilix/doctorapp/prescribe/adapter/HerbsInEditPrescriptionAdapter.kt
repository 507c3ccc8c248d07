/*
 * Binds each herb of a prescription being edited: its name, weight, stock mark, decoction type,
 * reimbursement badge and tip icon. Stock marks are skipped when prescribingBus is
 * EDIT_PRESCRIBING. The insurance views depend on the shared view model's patient info and on the
 * doctor record from DoctorDao. Each optional view is hidden first and shown only when its
 * condition holds, so reused rows keep no stale state.
 */
package com.zenrilix.doctorapp.prescribe.adapter

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.SpanUtils
import com.zenrilix.common.base.BaseAdapter
import com.zenrilix.common.base.BaseViewHolder
import com.zenrilix.common.network.entiry.prescription.PrescribingBus
import com.zenrilix.common.network.entiry.prescription.herbs.HerbsItem
import com.zenrilix.common.storage.DoctorDao
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.databinding.ItemInEditPrescriptionBinding
import com.zenrilix.doctorapp.prescribe.vm.HerbsPrescriptionViewModel

class HerbsInEditPrescriptionAdapter(list: MutableList<HerbsItem>,
                                     viewModel: HerbsPrescriptionViewModel,
                                     private var prescribingBus: PrescribingBus = PrescribingBus.NORMAL)
    : BaseAdapter<HerbsItem, ItemInEditPrescriptionBinding>(ItemInEditPrescriptionBinding::inflate, list) {


    private var mViewModel: HerbsPrescriptionViewModel = viewModel

    init {
        // Registers the tip icon for child-click callbacks, so the host can react to taps on it.
        addChildClickViewIds(R.id.ivReTip)
    }

    override fun convert(holder: BaseViewHolder<ItemInEditPrescriptionBinding>, item: HerbsItem) {

        holder.binding.tvHerbName.text = item.herbName

        holder.binding.tvWeight.text = item.weight.toString() + "g"
        val weightTextN: String = item.weight.toString()
        holder.binding.tvStockMark.visibility = View.GONE
        if (prescribingBus != PrescribingBus.EDIT_PRESCRIBING && weightTextN.isNotEmpty()) {
            // Weight above stock shows the shortage mark; for example, weight 12 with stock 10.
            if (weightTextN.toInt() > item.stock) {
                holder.binding.tvStockMark.visibility = View.VISIBLE
                holder.binding.tvStockMark.text = "不足"
            }
            // Zero stock runs after the weight check, so its mark text wins. It also redraws the
            // name struck through in grey, and the plain name set at the top of convert clears
            // that on the next bind.
            if (item.stock == 0) {
                holder.binding.tvStockMark.visibility = View.VISIBLE
                holder.binding.tvStockMark.text = "缺"
                SpanUtils.with(holder.binding.tvHerbName).append(item.herbName).setForegroundColor(Color.parseColor("#BDBFC4")).setStrikethrough().create()
            }
        }
        holder.binding.tvDeType.visibility = View.GONE
        if (item.isShowDeyType && item.deyType != null && !TextUtils.isEmpty(item.deyType?.name)) {
            holder.binding.tvDeType.visibility = View.VISIBLE
            holder.binding.tvDeType.text = item.deyType?.name

        }
        holder.binding.tvReimbursement.visibility = View.GONE
        // The badge needs four things: loaded patient info, the doctor's insuChineseDrugDoctor
        // flag, the patient's insuranceFlag and a true chronicFlag. A null chronicFlag leaves it
        // hidden.
        if (item.chronicFlag != null) {
            if (mViewModel.patientInfoLiveData.value != null
                    && DoctorDao.getDoctorData().insuChineseDrugDoctor
                    && mViewModel.patientInfoLiveData.value!!.insuranceFlag
                    && item.chronicFlag!!) {
                holder.binding.tvReimbursement.visibility = View.VISIBLE
            }
        }

        holder.binding.ivReTip.visibility = View.GONE
        // Uses the same patient and doctor checks as the badge, but keys on limitInsuPay.
        if (mViewModel.patientInfoLiveData.value != null
                && DoctorDao.getDoctorData().insuChineseDrugDoctor
                && mViewModel.patientInfoLiveData.value!!.insuranceFlag
                && item.limitInsuPay) {
            holder.binding.ivReTip.visibility = View.VISIBLE
        }
    }

}

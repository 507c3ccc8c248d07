/*
 * Shows the herbs already chosen for a prescription, one editable row each. A row holds the name,
 * weight, a decoction tag, a stock warning and insurance markers. The name, delete icon, weight
 * field and tip icon are registered as child-click views, so edits and deletion are handled by
 * whatever child-click listener the caller attaches. Implementing DraggableModule lets the
 * quick-adapter library attach a drag module, so rows can be reordered. The insurance markers read
 * patientInfoLiveData from the view model and doctor data from DoctorDao at bind time.
 */
package com.zenrilix.doctorapp.prescribe.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseDraggableModule
import com.chad.library.adapter.base.module.DraggableModule
import com.zenrilix.common.api.OnBasicInterface
import com.zenrilix.common.base.BaseAdapter
import com.zenrilix.common.base.BaseViewHolder
import com.zenrilix.common.network.entiry.prescription.herbs.HerbsItem
import com.zenrilix.common.storage.DoctorDao
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.databinding.ItemPrescriptionHerbsBinding
import com.zenrilix.doctorapp.prescribe.vm.HerbsPrescriptionViewModel

class SelectHerbsAdapter(list: MutableList<HerbsItem>,viewModel:HerbsPrescriptionViewModel,onBasicInterface:OnBasicInterface) :
    BaseAdapter<HerbsItem,ItemPrescriptionHerbsBinding>(ItemPrescriptionHerbsBinding::inflate,list),DraggableModule {

    private var onBasicInterface=onBasicInterface
    /**
     * Read only during binding, for the patient's insuranceFlag.
     */
    private var mViewModel=viewModel

    init {
        addChildClickViewIds(R.id.tvHerbName,R.id.ivHerbsDelete,R.id.etHerbsWeight,R.id.ivReTip)
    }

    override fun convert(holder: BaseViewHolder<ItemPrescriptionHerbsBinding>, item: HerbsItem) {
        holder.binding.tvHerbName.text=item.herbName
        // A weight of 0 or less clears the field, so a recycled row does not keep an
        // earlier item's weight.
        if (item.weight>0){
            holder.binding.etHerbsWeight.setText(item.weight.toString())
        } else {
            holder.binding.etHerbsWeight.setText("")
        }

        //煎法标签
        holder.binding.tvHerbDeType.visibility=View.GONE
        // The tag appears only when isShowDeyType is set and deyType has a non-null name.
        // Otherwise it keeps the GONE set just above.
        if (item.isShowDeyType&&item.deyType?.name!=null){
            holder.binding.tvHerbDeType.visibility=View.VISIBLE
            holder.binding.tvHerbDeType.text=item.deyType?.name
        }

        // The weight is read back from the field just filled. It is empty exactly when item.weight
        // is 0 or less, and then no stock mark is shown even if stock is 0.
        var weigth=holder.binding.etHerbsWeight.text.toString()
        holder.binding.tvStockMark.visibility=View.GONE
        if (weigth.isNotEmpty()){
            // The checks run in order, so no stock wins. Weight 30 with stock 20 shows 不足. With
            // stock 0, the row first gets 不足 and then 缺 overwrites it.
            if (weigth.toInt()>item.stock){
                holder.binding.tvStockMark.visibility=View.VISIBLE
                holder.binding.tvStockMark.text="不足"
            }
            if (item.stock==0){
                holder.binding.tvStockMark.visibility=View.VISIBLE
                holder.binding.tvStockMark.text="缺"
            }
        }

        // The tag is shown only when chronicFlag is non-null and true, the patient is insured and
        // the doctor has insuChineseDrugDoctor set. A null flag or unloaded patient leaves it
        // hidden.
        holder.binding.tvReimbursement.visibility=View.GONE
        item.chronicFlag?.let {
            mViewModel.patientInfoLiveData.value?.let { record ->
                if (record.insuranceFlag && DoctorDao.getDoctorData()!!.insuChineseDrugDoctor && it){
                    holder.binding.tvReimbursement.visibility=View.VISIBLE
                }
            }
        }

        holder.binding.ivReTip.visibility=View.GONE
        mViewModel.patientInfoLiveData.value?.let { record ->
            if (record.insuranceFlag && DoctorDao.getDoctorData()!!.insuChineseDrugDoctor && item.limitInsuPay==true){
                holder.binding.ivReTip.visibility=View.VISIBLE
            }
        }

    }

    /**
     * Returns the library's default draggable module unchanged.
     */
    override fun addDraggableModule(baseQuickAdapter: BaseQuickAdapter<*, *>): BaseDraggableModule {
        return super.addDraggableModule(baseQuickAdapter)
    }
}

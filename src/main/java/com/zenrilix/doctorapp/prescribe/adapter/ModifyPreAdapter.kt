/*
 * Binds each drug row of a prescription being edited: it shows the item's fields and asks the view
 * model to fill the label and usage-days views. Dosage and remarks edits are written straight back
 * into the item, so the list items hold the edited state. A dosage change also reruns the view
 * model's days and label updates. Each remarks field keeps its current watcher as a view tag, so a
 * recycled row can detach the previous item's watcher before new text is set.
 */
package com.zenrilix.doctorapp.prescribe.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.zenrilix.common.base.BaseAdapter
import com.zenrilix.common.base.BaseViewHolder
import com.zenrilix.common.extensions.setupDecimalInput
import com.zenrilix.common.log.LogCUtils
import com.zenrilix.common.network.entiry.BasicResponse
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.common.util.StringUtils
import com.zenrilix.doctorapp.databinding.ItemPreDrugBinding
import com.zenrilix.doctorapp.prescribe.vm.ModifyPreVM

class ModifyPreAdapter(private val mViewModel: ModifyPreVM) :
    BaseAdapter<BasicResponse.PreDrug, ItemPreDrugBinding>(ItemPreDrugBinding::inflate) {

    private val TAG = this::class.java.simpleName

    init {
        // These row controls report taps through the adapter's child-click listener; convert does
        // not handle them.
        addChildClickViewIds(R.id.tv_delete_drugs,R.id.tv_consumption,R.id.tv_usage,
            R.id.iv_drugs_reduce,R.id.iv_drugs_add,R.id.iv_consumption_reduce,
            R.id.iv_consumption_add)
    }

    override fun convert(holder: BaseViewHolder<ItemPreDrugBinding>, item: BasicResponse.PreDrug) {
        // The divider is reset to visible before the check because rows are recycled. Only the
        // last position hides it; with 3 items, that is position 2.
        holder.binding.viewLine.visibility = View.VISIBLE
        if (holder.bindingAdapterPosition == itemCount - 1)
            holder.binding.viewLine.visibility = View.GONE
        holder.binding.tvDrugsName.text = item.spuName
        // Both views are reset on every bind. A null appropriateDosage counts as false, so the
        // dosage input stays shown.
        holder.binding.llConsumptionNumber.visibility = View.VISIBLE
        holder.binding.tvAppropriate.visibility = View.GONE

        if (item.appropriateDosage == true) {
            holder.binding.tvAppropriate.visibility = View.VISIBLE
            holder.binding.llConsumptionNumber.visibility = View.GONE
        }

        holder.binding.tvConsumption.text = item.usageFrequency
        holder.binding.etConsumptionNumber.setText(String.format("%s", item.usageDosage))
        holder.binding.tvUsage.text = item.usageTimeAndMethod
        // When the sku is empty the text is cleared, so a recycled row does not keep the previous
        // drug's sku.
        if (!StringUtils.isEmpty(item.sku)) {
            holder.binding.tvSku.text = item.sku
        } else {
            holder.binding.tvSku.text = ""
        }
        (holder.binding.etRemarks.getTag(holder.binding.etRemarks.id) as? TextWatcher)?.let {
            holder.binding.etRemarks.removeTextChangedListener(it)
        }
        holder.binding.etRemarks.setText(item.description)
        holder.binding.tvDrugsNumber.text = item.amount.toString()
        // The adapter is passed along with the view and the item, so the view model works on the
        // exact row being bound.
        mViewModel.updateLabel(holder.binding.tvLabel, item, this)
        mViewModel.recalculateUseDays(holder.binding.tvDrugsDays, item, this)

        // The listeners are attached after the fields are filled, so the initial setText calls do
        // not fire the new watcher.
        setOnInputListener(holder, item)
    }


    private fun setOnInputListener(holder: BaseViewHolder<ItemPreDrugBinding>, item: BasicResponse.PreDrug) {
        // Setup input validation for dosage (two decimal places)
        holder.binding.etConsumptionNumber.setupDecimalInput(2, false) { result ->
            LogCUtils.d(TAG, "result: $result")
            item.usageDosage = result.toFloat()
            // Days are recalculated before the label, and both use the dosage just stored on the
            // item.
            mViewModel.recalculateUseDays(holder.binding.tvDrugsDays, item, this)
            mViewModel.updateLabel(holder.binding.tvLabel, item, this)
        }
        val remarksWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                item.description = s.toString()
                LogCUtils.d(TAG, "description: ${item.description}")
            }

        }
        holder.binding.etRemarks.addTextChangedListener(remarksWatcher)
        // The tag is keyed by the field's own id, and the next convert for this holder reads it
        // back to remove this watcher.
        holder.binding.etRemarks.setTag(holder.binding.etRemarks.id, remarksWatcher)

    }

}

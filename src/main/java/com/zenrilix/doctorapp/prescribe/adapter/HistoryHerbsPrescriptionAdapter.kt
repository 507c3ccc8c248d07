/*
 * Renders past herbal prescriptions as rows. Each row shows the patient, the inquiry patient and
 * relation, the creation time, the dosage form, the status, the diagnosis, the dialectic and the
 * herb list. In convert, numeric codes from BasicResponse.HerbsPrescription become labels:
 * loginUserRela a relation word, dosageType a dosage-form name, and status a string resource with
 * a matching colour. Taps on tvUse are delivered through the child-click listener registered in
 * init.
 */
package com.zenrilix.doctorapp.prescribe.adapter

import android.text.TextUtils
import android.view.View
import com.zenrilix.common.base.BaseAdapter
import com.zenrilix.common.base.BaseViewHolder
import com.zenrilix.common.network.entiry.BasicResponse
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.databinding.ItemHistoryHerbsPrescriBinding

class HistoryHerbsPrescriptionAdapter(list: List<BasicResponse.HerbsPrescription>) :
    BaseAdapter<BasicResponse.HerbsPrescription, ItemHistoryHerbsPrescriBinding>(
        ItemHistoryHerbsPrescriBinding::inflate,
        list
    ) {

    init {
        addChildClickViewIds(R.id.tvUse)
    }

    override fun convert(
        holder: BaseViewHolder<ItemHistoryHerbsPrescriBinding>,
        item: BasicResponse.HerbsPrescription
    ) {
        // Both optional labels are hidden up front because holders are reused; each is shown again
        // only when its own value is present.
        holder.binding.tvInquiryPatient.visibility = View.GONE
        holder.binding.tvRelation.visibility = View.GONE
        if (!TextUtils.isEmpty(item.inquiryPatientName)){
            holder.binding.tvInquiryPatient.visibility = View.VISIBLE
            holder.binding.tvInquiryPatient.text = item.inquiryPatientName
        }

        val loginUserRela = item.loginUserRela
        // A null or non-positive code keeps the relation hidden; a positive code outside 1 to 6
        // shows the label with empty text.
        if (loginUserRela != null && loginUserRela > 0){
            holder.binding.tvRelation.visibility = View.VISIBLE
            var relation = ""
            when(loginUserRela){
                1 -> relation = "本人"
                2 -> relation = "父母"
                3 -> relation = "配偶"
                4 -> relation = "子女"
                5 -> relation = "亲属"
                6 -> relation = "朋友"
                else -> {}
            }
            holder.binding.tvRelation.text = relation
        }

        val createTime = item.createTime
        holder.binding.tvTime.text = createTime

        holder.binding.tvPatientName.text = item.patientName
        // Code 2 selects the second dosage-form name; 1 and every other value fall back to the
        // first.
        when (item.dosageType) {
            1 -> holder.binding.tvDosageType.text = "中药饮片"
            2 -> holder.binding.tvDosageType.text = "中药颗粒"
            else -> holder.binding.tvDosageType.text = "中药饮片"
        }
        // Statuses 0 and 10 share one colour, 30 and 40 share another, and 20 has its own; any
        // other status sets neither text nor colour.
        when (item.status) {
            0 -> {
                holder.binding.tvStatus.setText(R.string.prescribe_state_0)
                holder.binding.tvStatus.setTextColor(context.resources.getColor(R.color.color_FF6D00))
            }
            10 -> {
                holder.binding.tvStatus.setText(R.string.prescribe_state_10)
                holder.binding.tvStatus.setTextColor(context.resources.getColor(R.color.color_FF6D00))
            }
            20 -> {
                holder.binding.tvStatus.setText(R.string.prescribe_state_20)
                holder.binding.tvStatus.setTextColor(context.resources.getColor(R.color.color_87E03C))
            }
            30 -> {
                holder.binding.tvStatus.setText(R.string.prescribe_state_30)
                holder.binding.tvStatus.setTextColor(context.resources.getColor(R.color.text_gray_C0C5C9))
            }
            40 -> {
                holder.binding.tvStatus.setText(R.string.prescribe_state_40)
                holder.binding.tvStatus.setTextColor(context.resources.getColor(R.color.text_gray_C0C5C9))
            }
            else -> {}
        }
        holder.binding.tvPatientName.text = item.patientName
        holder.binding.tvDiagnosis.text = item.clinicalDiagnosis
        holder.binding.tvDialectical.text = item.dialectic ?: ""
        val drugList = item.drugList
        // Each drug adds its name, its amount and a gram unit followed by a comma. For example,
        // drugs A with amount 10 and B with amount 5 build "A10g,B5g," before the trailing comma
        // is removed. An empty drugList yields empty text.
        val herbsBuilder = StringBuilder()
        for (data in drugList) {
            herbsBuilder.append(data.spuName)
            herbsBuilder.append(data.amount)
            herbsBuilder.append("g,")
        }
        // drop the trailing separator
        holder.binding.tvHerbs.text =
            herbsBuilder.toString().removeSuffix(",")
    }
}

/*
 * Binds one patient row from a `PatientBean.DataBean.InquiryPatientInfo`, with the same layout
 * rules as the other inquiry-patient adapter. It shows a relationship tag from a numeric code and
 * a spanned line with a bold 17sp name followed by 15sp gender and age. It also sets a tick from
 * `isChecked` and shows the ID number with its middle masked.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription.adapter

import android.graphics.Color
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.SpanUtils
import com.zenrilix.common.base.BaseAdapter
import com.zenrilix.common.base.BaseViewHolder
import com.zenrilix.common.network.entiry.prescription.PatientBean
import com.zenrilix.common.utils.InquiryCopyUtil
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.databinding.ItemInquiryPatientBinding

class InquiryPatientListAdapter : BaseAdapter<PatientBean.DataBean.InquiryPatientInfo, ItemInquiryPatientBinding>(ItemInquiryPatientBinding::inflate) {

    override fun convert(holder: BaseViewHolder<ItemInquiryPatientBinding>, item: PatientBean.DataBean.InquiryPatientInfo) {
        // Relationship codes outside 1 to 6 give an empty tag.
        val textTag = when (item.loginUserRela) {
            1 -> "本人"
            2 -> "父母"
            3 -> "配偶"
            4 -> "子女"
            5 -> "亲属"
            6 -> "朋友"
            else -> ""
        }

        SpanUtils.with(holder.binding.tvPatientInfo)
            .append(item.realName).setBold().setFontSize(ConvertUtils.sp2px(17f)).setForegroundColor(
                Color.BLACK)
            .append(if (item.gender == 1) " 男 " else " 女 ").setFontSize(ConvertUtils.sp2px(15f)).setForegroundColor(Color.parseColor("#5F6163"))
            .append("${item.age}岁 ").setFontSize(ConvertUtils.sp2px(15f)).setForegroundColor(Color.parseColor("#5F6163"))
            .create()
        holder.binding.tvTag.text = textTag
        // Each branch sets the icon explicitly because rows are recycled.
        if (item.isChecked) {
            holder.binding.ivTick.setImageResource(R.drawable.ic_drug_check)
        } else {
            holder.binding.ivTick.setImageResource(R.drawable.ic_drug_no_check)
        }
        holder.binding.tvNo.text = InquiryCopyUtil.cardNoLabel() + ":" + desensitizeIdCard(item.idCard)
    }

    /**
     * 身份证号敏感化处理，显示前4位和后4位
     */
    private fun desensitizeIdCard(idCard: String): String {
        // Any value under 8 characters is shown as it is, with no masking.
        if (idCard.length < 8) return idCard
        val prefix = idCard.substring(0, 4)
        val suffix = idCard.substring(idCard.length - 4)
        // The masked length always equals the input length. A 15-character number becomes 4
        // characters, 7 asterisks and 4 characters.
        return prefix + "*".repeat(idCard.length - 8) + suffix
    }
}

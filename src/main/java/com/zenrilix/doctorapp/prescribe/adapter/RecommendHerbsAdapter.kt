/*
 * Binds recommended herb rows: name, a per-gram price or an out-of-stock note, an index or points
 * figure, and a tip icon. The icon's visibility depends on the item's limitInsuPay, the patient
 * info held in the shared view model, and the doctor's stored permission. The tip icon is
 * registered for child clicks so the owner can respond to taps on it.
 */
package com.zenrilix.doctorapp.prescribe.adapter

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import com.zenrilix.common.base.BaseAdapter
import com.zenrilix.common.base.BaseViewHolder
import com.zenrilix.common.network.entiry.doctor.DoctorData
import com.zenrilix.common.network.entiry.prescription.herbs.HerbsPrescription.RecommendHerbsItem
import com.zenrilix.common.storage.DoctorDao
import com.zenrilix.common.utils.FormatUtils
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.databinding.ItemHerbsInfoBinding
import com.zenrilix.doctorapp.prescribe.vm.HerbsPrescriptionViewModel
import java.math.BigDecimal

class RecommendHerbsAdapter(
    list: List<RecommendHerbsItem>,
    viewModel: HerbsPrescriptionViewModel
) : BaseAdapter<RecommendHerbsItem, ItemHerbsInfoBinding>(
    ItemHerbsInfoBinding::inflate, list
) {

    private var mViewModel: HerbsPrescriptionViewModel = viewModel

    private var doctorData: DoctorData = DoctorDao.getDoctorData()
    init {

        // Lets the owner receive child-click callbacks for the tip icon.
        addChildClickViewIds(R.id.ivReTip)
    }

    override fun convert(holder: BaseViewHolder<ItemHerbsInfoBinding>, item: RecommendHerbsItem) {
        holder.binding.apply {
            tvHerbName.text = item.spuName
            // In stock, the price is shown per gram with at most four decimals in dark text; at
            // zero or below, the text is a red 无货.
            if (item.stock > 0) {
                tvHerbPrice.text =
                    "￥" + FormatUtils.formatBigDecimalMost4(BigDecimal(item.clinicPrice.toString())) + "/g"
                tvHerbPrice.setTextColor(Color.parseColor("#313131"))
            } else {
                tvHerbPrice.text = "无货"
                tvHerbPrice.setTextColor(Color.parseColor("#FF4D4D"))
            }
            // 指数
            try {
                // When the value is "未开通", index = commission × 100, floored at 1, so 0.005 shows
                // 1 and 0.12 shows 12. Any exception here is swallowed, leaving tvIndex as it was.
                if (!TextUtils.isEmpty(item.adjustIntervalPrice) && item.adjustIntervalPrice == "未开通") {
                    val index = if (item.commission.toDouble() * 100 >= 1) {
                        item.commission.toDouble() * 100
                    } else {
                        1.0
                    }
                    tvIndex.text = "指数 " + FormatUtils.formatBigDecimalMost2(BigDecimal(index.toString()))
                } else {
                    // Points = (clinicPrice − lowPrice) × commission × 10. For example, 0.5, 0.2
                    // and 0.5 give 1.5, shown as "积分 1.5"; results of 1 or less show "积分 1".
                    val points = (item.clinicPrice - item.lowPrice) * item.commission.toFloat() * 10
                    tvIndex.text = "积分 1"
                    if (points > 1) {
                        tvIndex.text = "积分 " + FormatUtils.formatBigDecimalMost2(BigDecimal(points.toString()))
                    }
                }

            } catch (e: Exception) {

            }

            // Reset to hidden on each bind. It is shown only when limitInsuPay is true, patient
            // info is loaded with insuranceFlag set, and the doctor has insuChineseDrugDoctor.
            ivReTip.visibility = View.GONE
            val itemLimit : Boolean?= item.limitInsuPay
            if (itemLimit!=null){
                val limitInsuPay  = itemLimit
                val value = mViewModel.patientInfoLiveData.value
                if (value != null) {
                    //医生是否有使用中药的权限
                    val insuChineseDrugDoctor = DoctorDao.getDoctorData().insuChineseDrugDoctor
                    if (value.insuranceFlag && insuChineseDrugDoctor && limitInsuPay){
                        ivReTip.visibility = View.VISIBLE
                    }

                }
            }
        }

    }
}

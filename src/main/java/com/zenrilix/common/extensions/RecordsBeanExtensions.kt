/*
 * Extension functions on RecordsBean that never read their receiver and work only on the list of
 * drug records passed in. One group filters drugs that break a dosage-day, age or sex limit; the
 * other sums price, full-reduction discount, insurance reimbursement and box count. dosageDays
 * wraps DrugUtils.calculateDosageDays and is shared by both long-prescription filters and by
 * currentIsOverRemainDay. getActualAmount subtracts getReductionAmount from getTotalAmount, and
 * getReductionAmount parses each record's JSON rule through getMaxAmount.
 */
package com.zenrilix.common.extensions

import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.zenrilix.common.log.LogCUtils
import com.zenrilix.common.network.entiry.prescription.AddDrugsNewData
import com.zenrilix.common.network.entiry.prescription.PatientBean
import com.zenrilix.common.network.entiry.prescription.RecordsBean
import com.zenrilix.common.utils.DrugUtils

/**
 * 筛选非适宜剂量且超出长处方限制天数或剩余用药天数的药品，且只取一条
 */
fun RecordsBean.filterFirstLongRxDrugList(listRecordsBean: List<RecordsBean>): List<RecordsBean> {
    // inappropriateList 中仅包含非适宜剂量的药品
    val inappropriateList = listRecordsBean.filter {
        !it.isAppropriateDosage
    }
    // 取出设置了长处方限制天数，且超出剩余用药天数或超出限制天数的药品
    val list = inappropriateList.filter {
        // longRxLimit > 0 skips drugs without a limit. A drug then qualifies if its dosage days
        // exceed either its remaining days or the limit: with limit 30, 40 dosage days qualifies
        // even when 60 days remain.
        it.longRxLimit > 0 && (currentIsOverRemainDay(it) || dosageDays(it) > it.longRxLimit)
    }
    // Only the first match in input order is kept, in a new list; no match gives an empty list.
    return if (list.isNotEmpty()) mutableListOf(list.first()) else mutableListOf()
}

/**
 * 筛选超 84 日或超出剩余用药天数的药品
 */
fun RecordsBean.filterOver84DayList(listRecordsBean: List<RecordsBean>): List<RecordsBean> {
    // list 中仅包含开启了超 84 日服药权限且非适宜剂量的药品
    val list = listRecordsBean.filter {
        it.isOpenLongRxDosage && !it.isAppropriateDosage
    }
    // 取出药品中超过 84 日或超出剩余用药天数的药品
    val list84Day = list.filter {
        // This keeps drugs whose dosage days exceed 84 or exceed their remaining days. For
        // example, 60 days with 50 remaining is kept, while 84 days with 90 remaining is dropped.
        !(dosageDays(it) <= 84 && !(currentIsOverRemainDay(it)))
    }
    return list84Day.toMutableList()
}

/**
 * 筛选年龄超出适用范围且超出安全范围的药品，且只取一条
 */
fun RecordsBean.filterFirstRiskDrug(
    listRecordsBean: List<RecordsBean>,
    patientBean: PatientBean.DataBean
): List<RecordsBean> {
    val age = patientBean.age
    val listAgeRisk = listRecordsBean.filter {
        // Both bounds must be positive, so a bound of 0 turns the check off. Ages equal to ageMin
        // or ageMax count as in range.
        it.ageMin > 0 && it.ageMax > 0 && (age < it.ageMin || age > it.ageMax)
    }
    val listAgeOverRick = listAgeRisk.filter {
        // A drug is returned only if the age is outside both ranges. With ageMin 18, ageMax 60,
        // overAgeMin 12 and overAgeMax 70, age 65 is not returned but age 75 is.
        it.overAgeMin > 0 && it.overAgeMax > 0 && (age < it.overAgeMin || age > it.overAgeMax)
    }

    if (listAgeOverRick.isNotEmpty())
        return mutableListOf(listAgeOverRick.first())

    return mutableListOf()
}

/**
 * 筛选年龄安全上限风险药品
 */
fun RecordsBean.filterOverAgeRiskDrug(
    listRecordsBean: List<RecordsBean>,
    patientBean: PatientBean.DataBean
): List<RecordsBean> {
    val age = patientBean.age

    return listRecordsBean.filter {
        // Bounds of 0 pass here, and only ages strictly between ageMax and overAgeMax match. With
        // 60 and 70, ages 61 to 69 match, but 60 and 70 do not.
        it.ageMax >= 0 && it.overAgeMax >= 0 && age > it.ageMax && age < it.overAgeMax
    }.toMutableList()
}

/**
 * 筛选与用户性别不匹配的药品，且只取一条
 */
fun RecordsBean.filterFirstSexLimitDrug(
    listRecordsBean: List<RecordsBean>,
    patientBean: PatientBean.DataBean
): List<RecordsBean> {
    // Any gender other than 1 maps to the second literal, and sexLimit is compared against these
    // exact strings.
    val sex = if (patientBean.gender == 1) "男" else "女"
    val list = listRecordsBean.filter {
        // 只返回有性别限制的药品
        if (TextUtils.isEmpty(it.sexLimit))
            // A null or empty sexLimit means the drug has no sex restriction and is never
            // returned.
            false
        else
            sex != it.sexLimit
    }

    return if (list.isNotEmpty()) mutableListOf(list.first()) else mutableListOf()
}

/**
 * The four accessors passed in supply amount per sku, box count, frequency and dosage; DrugUtils
 * combines them into days.
 */
fun dosageDays(recordsBean: RecordsBean) = DrugUtils.calculateDosageDays(recordsBean,
    { it.amountPerSku },
    { it.number },
    { it.usageFrequency },
    { it.usageDosage })

fun RecordsBean.currentIsOverRemainDay(recordsBean: RecordsBean): Boolean {
    val dosageDays = dosageDays(recordsBean)
    // 剩余天数 - 当前用药总天数 < 0
    return recordsBean.remainUsedDay - dosageDays < 0
}

/**
 * 获取药品的减免金额
 * @return 所有药品最大减免金额之和
 */
fun RecordsBean.getReductionAmount(listRecordsBean: List<RecordsBean>): Double {
    var reductionAmount = 0.0
    for (recordsBean in listRecordsBean) {
        // Each drug adds only its single best rule, and these per-drug maxima are summed across
        // the drugs.
        reductionAmount += getMaxAmount(recordsBean)
    }
    return reductionAmount
}

/**
 * 获取单个药品按满减规则计算出的最大减免金额
 */
fun RecordsBean.getMaxAmount(recordsBean: RecordsBean): Double {
    val number = recordsBean.number
    val rule = recordsBean.fullReductionRule
    // A null or empty rule string means the drug has no reduction.
    if (rule.isNullOrEmpty()) return 0.0

    // 解析药品满减规则列表
    val fullList: List<AddDrugsNewData.Full>? = GsonUtils.fromJson<List<AddDrugsNewData.Full>>(
        rule,
        object : TypeToken<List<AddDrugsNewData.Full>>() {}.type
    )
    // A parse that yields null or an empty list also gives 0.
    if (fullList.isNullOrEmpty()) return 0.0

    val reductionList = mutableListOf<Double>()

    for (i in fullList.indices) {
        val full = fullList[i]
        val fullCnt = full.fullCnt
        val reductionYuan = full.reductionYuan

        if (fullCnt > 0)
            // Rules with fullCnt of 0 or less are skipped, so there is never a division by zero.
            // Each other rule yields number / fullCnt times reductionYuan.
            reductionList.add(number / fullCnt * reductionYuan)
    }

    // maxOrNull is null when every rule was skipped; it is logged as is and then falls back to
    // 0.0.
    val maxReductionAmount = reductionList.maxOrNull().apply {
        LogCUtils.d("西药", "当前药品最大满减金额 = $this")
    } ?: 0.0

    return maxReductionAmount
}

/**
 * 获取当前处方的总金额
 */
fun RecordsBean.getTotalAmount(listRecordsBean: List<RecordsBean>): Double {
    var totalAmount = 0.0
    for (i in 0 until listRecordsBean.size) {
        // This is clinicPrice times box count, before any reduction.
        totalAmount += listRecordsBean[i].clinicPrice * listRecordsBean[i].number
    }
    return totalAmount
}

/**
 * 获取当前处方的应收金额
 */
fun RecordsBean.getActualAmount(listRecordsBean: List<RecordsBean>): Double {
    val totalAmount = getTotalAmount(listRecordsBean)
    val reductionAmount = getReductionAmount(listRecordsBean)
    // For example, a total of 100 with reductions of 10 gives 90.
    return totalAmount - reductionAmount
}

/**
 * 获取当前处方医保报销金额
 */
fun RecordsBean.getReimbursementAmount(listRecordsBean: List<RecordsBean>): Double {
    var totalReimbursementAmount = 0.0
    for (i in 0 until listRecordsBean.size) {
        val recordsBean = listRecordsBean[i]
        var tempAmount = 0.0
        try {
            // A string that is not a number counts as 0, because the exception is swallowed; the
            // value is then multiplied by the box count.
            tempAmount = recordsBean.expectInsuReduceMoney.toDouble()
        } catch (e: Exception) {
        }
        val number = recordsBean.number
        totalReimbursementAmount += tempAmount * number
    }
    return totalReimbursementAmount
}

/**
 * 慢病处方时获取医保报销金额
 */
fun RecordsBean.getReimbursementAmount(
    busId: Int,
    listRecordsBean: List<RecordsBean>,
    checkedChronicName: String
): Double {
    var total = 0.0
    for (i in 0 until listRecordsBean.size) {
        val recordsBean: RecordsBean = listRecordsBean[i]
        var reduceMoney = 0.0
        try {
            reduceMoney = recordsBean.expectInsuReduceMoney.toDouble()
        } catch (e: Exception) {
        }
        val number: Int = recordsBean.number
        // busId 2 counts every drug, 3 and 4 count only drugs matching checkedChronicName, and any
        // other value adds nothing, giving 0.
        when (busId) {
            2 -> {
                total += reduceMoney * number
            }
            3, 4 -> {
                if (recordsBean.chronicDiseases.contains(checkedChronicName)) { //同一慢性病
                    total += reduceMoney * number
                }
            }
            else -> {
            }
        }
    }
    return total
}

/**
 * 所有药品的总盒数
 */
fun RecordsBean.getTotalBoxNumber(listRecordsBean: List<RecordsBean>): Int {
    var totalNumber = 0
    for (i in 0 until listRecordsBean.size) {
        // This is the plain sum of number over all records.
        totalNumber += listRecordsBean[i].number
    }
    return totalNumber
}

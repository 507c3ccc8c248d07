/*
 * Decides which long-term prescription limit rule, if any, a prescribed drug record breaks, and
 * builds the warning dialog model for a list of records. Each record carries its limit data as a
 * JSON string. Every check reparses that string on each call instead of caching it.
 * getTriggeredRule compares the locally computed dosage days with each rule's remaining days.
 * buildDialogModel groups records by that result and prefers a rule-2 dialog over a combined
 * rule-1/rule-3 one, and the display helpers format the drug list shown in it.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription

import com.blankj.utilcode.util.GsonUtils
import com.zenrilix.common.network.entiry.prescription.AddDrugsNewData
import com.zenrilix.common.network.entiry.prescription.RecordsBean
import com.zenrilix.common.utils.DrugUtils

object LongRxLimitHelper {
    const val RULE_NONE = 0
    const val RULE_1 = 1
    const val RULE_2 = 2
    const val RULE_3 = 3

    /**
     * Fallback texts for buildDialogModel when a rule item's warnMsg1 or warnMsg2 is null or
     * blank: the first two serve the rule-2 dialog, the last the rule-1/3 dialog.
     */
    private const val DEFAULT_RULE_2_TOP_TIP = "根据《长期处方管理规范》，首次长期处方应当由中级以上职称的医师开具。"
    private const val DEFAULT_RULE_2_BOTTOM_TIP = "如患者有可证明上述药品过往曾经开具过4周或以上的长期处方，可申请开放限制。\n需上传线下的病历或处方资料，转人工审核。"
    private const val DEFAULT_NORMAL_BOTTOM_TIP = "药品用量已超长期处方管理规范限制，请调整处方药品数量，否则本次处方无法使用医保支付。"

    @JvmStatic
    fun hasLongRxLimitItem(recordsBean: RecordsBean?): Boolean {
        return parseLongRxLimitItem(recordsBean) != null
    }

    @JvmStatic
    fun parseLongRxLimitItem(recordsBean: RecordsBean?): AddDrugsNewData.LongRxLimitItem? {
        // A null record, a null or blank string, or JSON that makes GsonUtils throw all yield
        // null, so malformed data reads as "no limit".
        val info = recordsBean?.longRxLimitItemInfo
        if (info.isNullOrBlank()) {
            return null
        }
        return try {
            GsonUtils.fromJson(info, AddDrugsNewData.LongRxLimitItem::class.java)
        } catch (e: Exception) {
            null
        }
    }

    @JvmStatic
    fun getDisplayRemainUsedDay(recordsBean: RecordsBean?): Int? {
        recordsBean ?: return null
        val limitItem = parseLongRxLimitItem(recordsBean) ?: return null
        // A record already marked as appropriate dosage shows no remaining-day figure.
        if (recordsBean.isAppropriateDosage) {
            return null
        }
        // Once rule 2 is applied its limit stops counting, so the smaller of rules 1 and 3 wins
        // and the record's own value is the fallback; otherwise the record's value comes first.
        // Example: rule1 10 and rule3 -2 give min(10, 0) = 0.
        return if (recordsBean.isLongRxRule2Applied) {
            minRemainUsedDay(limitItem.rule1, limitItem.rule3) ?: normalizeRemainUsedDay(recordsBean.remainUsedDay)
        } else {
            normalizeRemainUsedDay(recordsBean.remainUsedDay) ?: minRemainUsedDay(limitItem.rule1, limitItem.rule2, limitItem.rule3)
        }
    }

    // Rule 2 wins unless already applied; if rules 1 and 3 both trigger, the one with fewer remaining days wins.
    @JvmStatic
    fun getTriggeredRule(recordsBean: RecordsBean?): Int {
        recordsBean ?: return RULE_NONE
        val limitItem = parseLongRxLimitItem(recordsBean) ?: return RULE_NONE
        // Days the prescribed quantity lasts, derived by DrugUtils from amount per SKU, number,
        // usage frequency and usage dosage.
        val dosageDays = calculateLocalDosageDays(recordsBean)
        val hasValidRule2 = limitItem.rule2?.isValid == true
        // Example: rule2 remainUsedDay 28 and dosageDays 30 gives 30 > 28, so rule 2 triggers
        // unless already applied.
        val rule2Triggered = !recordsBean.isLongRxRule2Applied && hasValidRule2 && isOverRuleRemainUsedDay(dosageDays, limitItem.rule2)
        if (rule2Triggered) {
            return RULE_2
        }

        val hasValidRule1 = limitItem.rule1?.isValid == true
        val rule1Triggered = hasValidRule1 && isOverRuleRemainUsedDay(dosageDays, limitItem.rule1)
        val hasValidRule3 = limitItem.rule3?.isValid == true
        val rule3Triggered = hasValidRule3 && isOverRuleRemainUsedDay(dosageDays, limitItem.rule3)

        return when {
            rule1Triggered && rule3Triggered -> {
                val rule1RemainDay = normalizeRemainUsedDay(limitItem.rule1?.remainUsedDay) ?: Int.MAX_VALUE
                val rule3RemainDay = normalizeRemainUsedDay(limitItem.rule3?.remainUsedDay) ?: Int.MAX_VALUE
                // Ties go to rule 1. Example: rule1 14 and rule3 20 give RULE_1.
                if (rule1RemainDay <= rule3RemainDay) RULE_1 else RULE_3
            }
            rule1Triggered -> RULE_1
            rule3Triggered -> RULE_3
            else -> RULE_NONE
        }
    }

    private fun calculateLocalDosageDays(recordsBean: RecordsBean): Int {
        return DrugUtils.calculateDosageDays(
            recordsBean,
            { it.amountPerSku },
            { it.number },
            { it.usageFrequency },
            { it.usageDosage }
        )
    }

    private fun isOverRuleRemainUsedDay(dosageDays: Int, ruleItem: AddDrugsNewData.RuleItem?): Boolean {
        // A rule without remainUsedDay never triggers, and equal days do not trigger either; only
        // strictly more days count.
        val limitDay = normalizeRemainUsedDay(ruleItem?.remainUsedDay) ?: return false
        return dosageDays > limitDay
    }

    @JvmStatic
    fun buildDialogModel(records: List<RecordsBean>): LongRxLimitDialogModel? {
        // Records without parsable limit data or already marked appropriate dosage are dropped
        // before any rule check.
        val limitedList = records.filter { hasLongRxLimitItem(it) && !it.isAppropriateDosage }
        if (limitedList.isEmpty()) {
            return null
        }

        // If any record hits rule 2, only those records are listed and applying to open the limit
        // is allowed; records hitting rules 1 or 3 are left out of this dialog.
        val rule2VisibleList = limitedList.filter { getTriggeredRule(it) == RULE_2 }
        if (rule2VisibleList.isNotEmpty()) {
            // The texts come from the first listed record that has a rule2 item, shared by all
            // drugs in the dialog.
            val ruleItem = rule2VisibleList.firstRuleItem(RULE_2)
            return LongRxLimitDialogModel(
                type = RULE_2,
                drugs = rule2VisibleList,
                topTip = ruleItem?.warnMsg1.orDefault(DEFAULT_RULE_2_TOP_TIP),
                bottomTip = ruleItem?.warnMsg2.orDefault(DEFAULT_RULE_2_BOTTOM_TIP),
                allowApplyOpen = true
            )
        }

        val normalVisibleList = limitedList.filter {
            val triggeredRule = getTriggeredRule(it)
            triggeredRule == RULE_1 || triggeredRule == RULE_3
        }
        if (normalVisibleList.isEmpty()) {
            return null
        }
        val ruleItem = normalVisibleList.firstNotNullOfOrNull { it.getTriggeredRuleItem() }
        // The dialog is typed RULE_1 even when every listed drug hit rule 3.
        return LongRxLimitDialogModel(
            type = RULE_1,
            drugs = normalVisibleList,
            bottomTip = when {
                // The bottom tip prefers warnMsg2, then warnMsg1, then the default text.
                !ruleItem?.warnMsg2.isNullOrBlank() -> ruleItem?.warnMsg2.orEmpty()
                ruleItem?.warnMsg1.isNullOrBlank() -> DEFAULT_NORMAL_BOTTOM_TIP
                else -> ruleItem?.warnMsg1.orEmpty()
            }
        )
    }

    @JvmStatic
    fun buildDrugDisplayName(recordsBean: RecordsBean): String {
        val spuName = recordsBean.spuName.orEmpty().trim()
        val sku = recordsBean.sku.orEmpty().trim()
        // Example: spuName "Aspirin" and sku "100mg" give "Aspirin 100mg"; if spuName already
        // contains the sku, spuName is used alone.
        return when {
            spuName.isEmpty() -> sku
            sku.isNotEmpty() && !spuName.contains(sku) -> "$spuName $sku"
            else -> spuName
        }
    }

    @JvmStatic
    fun buildDrugDisplayContent(records: List<RecordsBean>): String {
        // Numbered from 1, one drug per line, as "1.name\n2.name".
        return records.mapIndexed { index, item -> "${index + 1}.${buildDrugDisplayName(item)}" }
            .joinToString("\n")
    }

    /**
     * Returns the first non-null item for the requested rule and skips records whose data fails to
     * parse; an unknown rule gives null.
     */
    private fun List<RecordsBean>.firstRuleItem(rule: Int): AddDrugsNewData.RuleItem? {
        for (item in this) {
            val limitItem = parseLongRxLimitItem(item) ?: continue
            val ruleItem = when (rule) {
                RULE_2 -> limitItem.rule2
                RULE_1 -> limitItem.rule1
                RULE_3 -> limitItem.rule3
                else -> null
            }
            if (ruleItem != null) {
                return ruleItem
            }
        }
        return null
    }

    private fun RecordsBean.getTriggeredRuleItem(): AddDrugsNewData.RuleItem? {
        val limitItem = parseLongRxLimitItem(this) ?: return null
        // RULE_NONE maps to null.
        return when (getTriggeredRule(this)) {
            RULE_1 -> limitItem.rule1
            RULE_2 -> limitItem.rule2
            RULE_3 -> limitItem.rule3
            else -> null
        }
    }

    private fun minRemainUsedDay(vararg rules: AddDrugsNewData.RuleItem?): Int? {
        // Null rules and rules without remainUsedDay are skipped; null if none remain.
        return rules.mapNotNull { rule -> rule?.let { normalizeRemainUsedDay(it.remainUsedDay) } }
            .minOrNull()
    }

    // Negative remaining days are treated as zero.
    private fun normalizeRemainUsedDay(remainUsedDay: Int?): Int? = remainUsedDay?.coerceAtLeast(0)

    private fun String?.orDefault(defaultValue: String): String {
        // Blank strings count as missing, the same as null.
        return if (this.isNullOrBlank()) defaultValue else this
    }
}

/*
 * Applies the choice from the reimbursement-type dialog to the host prescription fragment. It
 * first stores the no-insurance flag and the chosen chronic disease name on the host. Then, by the
 * host's dialogType (1 to 4), it picks the content and subtitle texts, the reimburse type passed
 * to updateInsuranceViews and a seven-flag pattern for setInsuranceVisibility. The diagnosis fee
 * sync runs last, comparing the scene recorded at the start with the scene after all changes.
 */
package com.zenrilix.doctorapp.prescribe.fragment

import com.zenrilix.common.network.entiry.BasicResponse
import com.zenrilix.doctorapp.ui.dialog.ReimburseType2Dialog

/**
     * 慢病选择回调
     * @param item 选中的慢病项，可为 null
     * @param  notUseInsurance  是否不使用医保
     * @param  reimburseType 报销类型
     */
    class ChronicSelectCallback(private val host: HerbsPrescriptionFragment) : ReimburseType2Dialog.CallBack {
        override fun confirm(item: BasicResponse.ChronicDisease?, notUseInsurance: Boolean, reimburseType : Int) {
            // 记录变更前的诊断费场景。
            val wasDiagnosisFeeInsuranceScene = host.isDiagnosisFeeInsuranceScene()
            // Only a real change of the flag sets isReimburseChange and recalculates days, so
            // confirming the same choice again leaves both untouched.
            if (host.mNotUseInsurance != notUseInsurance){
                host.mNotUseInsurance = notUseInsurance
                host.isReimburseChange = true
                host.calculateDays(host.herbsPreInfo.dosesCount, host.herbsPreInfo.dosesPerDay)
            }

            // A null item stores an empty name, and type 3 passes that empty name on to
            // updateInsuranceViews.
            host.checkedChronicName = item?.chronicName ?: ""
            var subtitle = "处方中支持门特统筹的药材才能享受医保报销"
            var content = "使用门特报销"
            // A dialogType other than 1 to 4 skips all view updates, but the flag, name and fee
            // sync steps still run.
            when (host.dialogType) {
                1 -> {
                    // Type 1 reads the flag after it may have been updated above, so the texts
                    // always match the new choice.
                    if (host.mNotUseInsurance) {
                        subtitle = "自费处方，患者不可使用医保支付，只能用现金支付"
                        content = "不使用医保"
                    } else {
                        subtitle = "患者未定点，本次处方仅支持使用医保个账支付"
                        content = "使用医保个账报销"
                    }
                    host.setInsuranceVisibility(8, 0, 0, 0, 0, 8, 8)
                    host.updateInsuranceViews(host.insuranceType, content, subtitle, "", "", reimburseType)
                }

                2 -> {
                    if (!host.mNotUseInsurance) {
                        content = "使用普通门诊报销"
                        subtitle = "本次处方支持使用普通门诊统筹，常见病用药也能享受医保报销"
                    } else {
                        content = "不使用医保"
                        subtitle = "自费处方，患者不可使用医保支付，只能用现金支付"
                    }
                    host.setInsuranceVisibility(8, 0, 0, 8, 0, 8, 8)
                    host.updateInsuranceViews(host.insuranceType,content, subtitle, "", "", reimburseType)
                }

                3 -> {
                    // For type 3 only the chronic item decides the texts, and mNotUseInsurance is
                    // not read. A selection forces reimburse type 3 and no selection forces 0,
                    // whatever reimburseType was passed.
                    if (item != null) {
                        subtitle = "处方中支持门特统筹的药材才能享受医保报销"
                        content = "使用医保门特报销"
                        host.updateInsuranceViews(host.insuranceType, content, subtitle, host.checkedChronicName, item.chronicCode, 3)
                        host.setInsuranceVisibility(0, 0, 0, 0, 0, 0, 0)
                    } else {
                        host.updateInsuranceViews(host.insuranceType, "不使用医保", "自费处方，患者不可使用医保支付，只能用现金支付", host.checkedChronicName, "", 0)
                        host.setInsuranceVisibility(0, 0, 0, 0, 0, 8, 8)
                    }

                }

                4 -> {
                    if (item != null) {
                        // Type 4 with a chronic item uses type 3's texts and reimburse type 3, but
                        // sets the fourth visibility flag to 8 instead of 0.
                        host.setInsuranceVisibility(0, 0, 0, 8, 0, 0, 0)
                        host.updateInsuranceViews(host.insuranceType, "使用医保门特报销", "处方中支持门特统筹的药材才能享受医保报销", host.checkedChronicName, item.chronicCode, 3)
                    } else {
                        // Without an item, type 4 uses the same texts as type 2 and keeps the
                        // caller's reimburseType, clearing the chronic name and code arguments.
                        if (!host.mNotUseInsurance) {
                            content = "使用普通门诊报销"
                            subtitle = "本次处方支持使用普通门诊统筹，常见病用药也能享受医保报销"
                        } else {
                            content = "不使用医保"
                            subtitle = "自费处方，患者不可使用医保支付，只能用现金支付"
                        }
                        host.setInsuranceVisibility(0, 0, 0, 8, 0, 8, 8)
                        host.updateInsuranceViews(host.insuranceType,content, subtitle, "", "", reimburseType)
                    }
                }
            }
            // 报销场景变化后同步诊断费。
            host.syncDiagnosisFeeMemoryWhenSceneChanged(
                wasDiagnosisFeeInsuranceScene,
                host.isDiagnosisFeeInsuranceScene()
            )
            // Runs after the scene comparison, so any fee change from a scene switch is already
            // applied before the fee is matched to the current context.
            host.syncDiagnosisFeeWithCurrentContext()
        }
    }

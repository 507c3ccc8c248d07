/*
 * Holds one mutable object of editor state that several sub-controllers read and write directly.
 * Fields are plain properties with no change notification, so readers see only what was last
 * assigned. The diagnosis helpers derive their results from listDis on each call. Collections are
 * declared val and changed in place, so every holder of this object sees the same instances.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription.controller

import com.blankj.utilcode.util.CollectionUtils
import com.zenrilix.common.network.entiry.BasicResponse
import com.zenrilix.common.network.entiry.prescription.LastPrescriptionDetailData
import com.zenrilix.common.network.entiry.prescription.PatientBean
import com.zenrilix.common.network.entiry.prescription.PrescribingBus
import com.zenrilix.common.network.entiry.prescription.RecordsBean

/**
 * 处方编辑页的可变 UI 状态，由子控制器共同读写。
 */
class PrescriptionEditState {
    var prescribingType: PrescribingBus = PrescribingBus.NORMAL
    var enquiryId: String? = null
    var enquiryInfo: BasicResponse.EnquiryInfo? = null
    var patientBean: PatientBean.DataBean? = null
    var prePrescriptionNo: Long? = null
    var prescriptionDetailData: LastPrescriptionDetailData.DataBean? = null
    var chronicDiseasesList: List<PatientBean.DataBean.ChronicDiseasesItem>? = null
    var loginUserId: String = ""
    var inquiryNo: String = ""
    var prescriptionNo: String = ""
    var isLoginUser: Boolean = true
    var dialogType: Int = 1
    var isZf: Boolean = false
    var checkedChronicName: String = ""
    var previousChronicName: String = ""
    var isSelectHistory: Boolean = false
    var slowDoorInsurance: Boolean = false
    var onlyUseSelf: Boolean = false
    var enableUseSelf: Boolean = false
    var enableNormal: Boolean = false
    var insuranceFlag: Boolean = false
    var insuranceFixPointFlag: Boolean = false
    var isRefreshPoint: Boolean = false
    var insuranceType: String = "医保"
    var reimburseBusId: Int = 0
    var partnerDoctorFlag: Boolean = false
    var refreshDrugs: Boolean = false
    /**
     * Starts at -1 until assigned.
     */
    var diagnosisFee: Int = -1
    /**
     * Not updated automatically. It changes only when buildClinicalDiagnosisFromList runs, so it
     * goes stale if listDis changes afterward.
     */
    var clinicalDiagnosis: String = ""
    /**
     * May contain the "添加诊断" placeholder. filteredDiagnosis drops every copy of it, so
     * hasDiagnosis is false when the list holds only placeholders.
     */
    val listDis: MutableList<String> = mutableListOf()
    val diagnosisHistoryList: MutableList<BasicResponse.HistoryDiagnosticRsp> = mutableListOf()
    /**
     * This map is separate from DiagnosisController's own private map, which is filled
     * independently.
     */
    val diagnosisHistoryMap: MutableMap<String, BasicResponse.HistoryDiagnosticRsp> = mutableMapOf()
    val recommendDiagnosis: MutableList<String> = mutableListOf()
    val records: MutableList<RecordsBean> = mutableListOf()

    /** 过滤掉占位符后的诊断列表 */
    fun filteredDiagnosis(): List<String> = listDis.filter { it != "添加诊断" }

    /** 是否已有可用诊断 */
    fun hasDiagnosis(): Boolean = CollectionUtils.isNotEmpty(filteredDiagnosis())

    /** 从诊断列表拼装 clinicalDiagnosis（| 分隔） */
    fun buildClinicalDiagnosisFromList() {
        // Example: listDis of ["A", "添加诊断", "B"] gives "A|B". An empty list, or one that holds
        // only placeholders, gives an empty string.
        clinicalDiagnosis = filteredDiagnosis().joinToString("|")
    }
}

package com.zenrilix.common.network.entiry.prescription.herbs

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

class HerbsPrescription {

    // Holds one herbal prescription's fields; the trailing fields have defaults.
    @Parcelize
    data class HerbsPrescriptionInfo @JvmOverloads constructor(
        val businessData: BusinessData,
        val doctorRemindInfo: DoctorRemindInfo,
        val selectHerbs: SelectHerbs,
        val addOftenUse: Boolean,
        val classicPresType: Int,
        val clinicalDiagnosis: String,
        val diagnosisFee: Double,
        val dialectic: String,
        val dosageType: Int,
        val dosesCount: Int,
        val dosesPerDay: Int,
        val timesPerDose: Int,
        val usageType: Int,
        val wayDosageType: Int,
        val enquiryOrderNo: Long,
        val hideDetail: Int,
        val serviceFee: Double,
        val buyDrugsRequireType: Int,
        val dosageName: String?,
        val supplierType: Int?,
        val supplierName: String?,
        val supplierContent: String?,
        val prescriptionName: String,
        val prescriptionNo: Long? = null,
        val chronicDiseCode: String? = null,
        val remainUsedDay: Int = 0,
        val expectInsuReduceMoney: Double = 0.0,
        val reimburseBusId: Int = 0,
        val agreementRxName: String? = null,
        val agreementRxNo: Long? = null,
        val oneDoseDiagnosisFee: BigDecimal? = null,
        val oneDoseServiceFee: BigDecimal? = null,
        val isAgreementRx: Boolean = false,
        val notUseInsurance: Boolean = false,
        val selectPresType: Int = 0,
    ) : Parcelable

}

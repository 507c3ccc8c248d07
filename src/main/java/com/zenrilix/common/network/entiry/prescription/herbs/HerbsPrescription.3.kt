package com.zenrilix.common.network.entiry.prescription.herbs

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

// Holds the nested holders for forbidden items, local totals and the herbs prescription info.
class HerbsPrescription {
    /**
     * Not Parcelable, unlike its siblings, so it cannot be put in a Bundle or Intent as is;
     * totalOriginalWeight is an Int while totalOriginalPrice is a Double.
     */
    data class HerbsLocalData(

        var totalOriginalWeight: Int = 0,

        var totalOriginalPrice: Double = 0.0
    )

    /**
     * isSelect defaults to false, so a new Forbidden starts unselected; content has no default and
     * must always be given.
     */
    @Parcelize
    data class Forbidden(

        var content: String,

        var isSelect: Boolean = false,
    ): Parcelable

    @Parcelize
    data class HerbsPrescriptionInfo @JvmOverloads constructor(

        var businessData: BusinessData = BusinessData(),

        var doctorRemindInfo: DoctorRemindInfo = DoctorRemindInfo(),

        var selectHerbs: SelectHerbs = SelectHerbs(),

        var addOftenUse: Boolean = false,

        var classicPresType: Int = 1,

        var clinicalDiagnosis: String = "",

        var diagnosisFee: Double = -1.0,

        var dialectic: String = "",

        var dosageType: Int = 1,

        var dosesCount: Int = 7,

        var dosesPerDay: Int = 1,

        var timesPerDose: Int = 2,

        var usageType: Int = 1,

        var wayDosageType: Int = 2,

        var enquiryOrderNo: Long = 0,

        var hideDetail: Int = 1,

        var serviceFee: Double = 0.0,

        var buyDrugsRequireType: Int = 1,

        var dosageName: String? = "",

        var supplierType: Int? = 10,

        var supplierName: String? = "",

        var supplierContent: String? = "",

        var prescriptionName: String = "",

        var prescriptionNo: Long? = null,

        var chronicDiseCode: String? = "",

        var remainUsedDay: Int = -1,

        var expectInsuReduceMoney: Double = 0.0,

        var reimburseBusId: Int = 0,

        var agreementRxName: String? = null,

        var agreementRxNo: Long? = null,

        var oneDoseDiagnosisFee: BigDecimal? = null,

        var oneDoseServiceFee: BigDecimal? = null,

        var isAgreementRx: Boolean = false,

        var notUseInsurance: Boolean = false,

        var selectPresType: Int = 0,

        ): Parcelable
}

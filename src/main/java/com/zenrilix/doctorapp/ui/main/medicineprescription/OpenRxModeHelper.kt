/*
 * Classifies prescription modes by integer code and limits drug lists that contain drugs flagged
 * as prescription-forbidden. The mode checks are standalone. The forbidden-drug checks all build
 * on the isForbiddenDrug overloads. removeNonForbiddenDrugs applies them to rows stored through
 * LitePal, and keepForbiddenOnly applies them to an in-memory list.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription

import com.zenrilix.common.network.entiry.BasicResponse
import com.zenrilix.common.network.entiry.prescription.AddDrugsNewData
import com.zenrilix.common.network.entiry.prescription.RecordsBean
import org.litepal.LitePal

object OpenRxModeHelper {
    /**
     * Mode codes arrive as a nullable Int, and a null or unknown code matches none of the checks
     * below.
     */
    const val OPEN_RX_TYPE_CONSULTATION = 1
    const val OPEN_RX_TYPE_UNFILED = 2
    const val OPEN_RX_TYPE_FORBIDDEN = 3
    const val OPEN_RX_TYPE_SELF_PAY = 4
    const val FORBIDDEN_MODE_ADD_TOAST = "用药建议模式下，不允许添加此药品"

    @JvmStatic
    fun isForbiddenMode(openRxType: Int?): Boolean {
        return openRxType != null && openRxType == OPEN_RX_TYPE_FORBIDDEN
    }

    @JvmStatic
    fun isAdviceMode(openRxType: Int?): Boolean {
        // True for codes 1, 2 and 3, and false for self-pay (4) and for null.
        return (openRxType != null && openRxType == OPEN_RX_TYPE_CONSULTATION) ||
            (openRxType != null && openRxType == OPEN_RX_TYPE_UNFILED) ||
            (openRxType != null && openRxType == OPEN_RX_TYPE_FORBIDDEN)
    }

    @JvmStatic
    fun isSelfPayMode(openRxType: Int?): Boolean {
        return openRxType != null && openRxType == OPEN_RX_TYPE_SELF_PAY
    }

    @JvmStatic
    fun useNewMedicationSuggestionStyle(openRxType: Int?): Boolean {
        // This is advice mode without the unfiled code, so it is true only for 1 and 3.
        return isAdviceMode(openRxType) && openRxType != OPEN_RX_TYPE_UNFILED
    }

    @JvmStatic
    fun isForbiddenDrug(record: RecordsBean?): Boolean {
        // Only an exact true passes, so a null record or a null flag counts as not forbidden.
        return record?.isPrescriptionForbiddenEnable == true
    }

    @JvmStatic
    fun isForbiddenDrug(record: BasicResponse.Record?): Boolean {
        return record?.prescriptionForbiddenEnable == true
    }

    @JvmStatic
    fun isForbiddenDrug(record: AddDrugsNewData.DrugInfoListDTO?): Boolean {
        return record?.prescriptionForbiddenEnable == true
    }

    @JvmStatic
    fun hasForbiddenDrug(records: List<RecordsBean>?): Boolean {
        // A null or empty list yields false.
        return records?.any { isForbiddenDrug(it) } ?: false
    }

    @JvmStatic
    fun hasForbiddenDrugInfo(records: List<AddDrugsNewData.DrugInfoListDTO>?): Boolean {
        return records?.any { isForbiddenDrug(it) } ?: false
    }

    @JvmStatic
    fun shouldBlockAddNonForbidden(
        currentRecords: List<RecordsBean>?,
        addingForbidden: Boolean
    ): Boolean {
        // Blocks only when the list already holds a forbidden drug and the one being added is not
        // forbidden, so an empty list never blocks.
        return hasForbiddenDrug(currentRecords) && !addingForbidden
    }

    @JvmStatic
    fun removeNonForbiddenDrugs(patientId: String?): Boolean {
        return removeNonForbiddenDrugs(patientId, force = false)
    }

    @JvmStatic
    fun removeNonForbiddenDrugs(patientId: String?, force: Boolean): Boolean {
        // A blank id returns before any query, so nothing is deleted.
        if (patientId.isNullOrBlank()) {
            return false
        }
        val records = LitePal.where("patientId = ?", patientId)
            .find(RecordsBean::class.java)
        // Without force, a patient with no stored forbidden drug keeps everything. With force, the
        // non-forbidden rows are deleted anyway.
        if (!force && !hasForbiddenDrug(records)) {
            return false
        }
        var removed = false
        // Rows are deleted one by one. For example, two forbidden rows and one ordinary row give
        // one delete and a result of true.
        records.filterNot { isForbiddenDrug(it) }.forEach {
            it.delete()
            removed = true
        }
        return removed
    }

    @JvmStatic
    fun keepForbiddenOnly(records: MutableList<RecordsBean>?): Boolean {
        // Changes only the passed list and not the stored rows. A list without a forbidden drug is
        // left as it is and false is returned.
        if (!hasForbiddenDrug(records)) {
            return false
        }
        return records?.removeAll { !isForbiddenDrug(it) } ?: false
    }
}

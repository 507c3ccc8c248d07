package com.zenrilix.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * No tableName is given, so Room names the table after the class. Rows are keyed by inquiryNo, so
 * a default row uses "0".
 */
@Entity
data class InquiryEntity(
    @PrimaryKey
    var inquiryNo: String = "0",
    var patientId: Long = 0L,  //inquiryNo 当前选中的患者id
    var doctorId: Long = 0L,
    var isShowRefundFeeWindow: Boolean = true,
    var isShoeSetFeeWindow: Boolean = true,
    var isShowBuyDrugFreeWindow: Boolean = true,
    var sendCusSysTipTypeTo5008: Boolean = false
) {
    // The same flags under the names some callers use; they have no field of their own, so they
    // are not columns.
    var showRefundFeeWindow: Boolean
        get() = isShowRefundFeeWindow
        @JvmName("setShowRefundFeeWindowFlag")
        set(value) {
            isShowRefundFeeWindow = value
        }

    var shoeSetFeeWindow: Boolean
        get() = isShoeSetFeeWindow
        @JvmName("setShoeSetFeeWindowFlag")
        set(value) {
            isShoeSetFeeWindow = value
        }

    var showBuyDrugFreeWindow: Boolean
        get() = isShowBuyDrugFreeWindow
        @JvmName("setShowBuyDrugFreeWindowFlag")
        set(value) {
            isShowBuyDrugFreeWindow = value
        }
}

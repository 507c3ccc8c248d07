/*
 * Holds one page of prescription records, each with its drug lines and one usage-dosage block, as
 * a MultiItemEntity whose view type never changes. Nothing in the class fills or checks the data.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

class UserPreMultipleEntity() : MultiItemEntity {

    /**
     * The four paging counters start at 0 and have private setters, so Kotlin code outside the
     * class can read them but not assign them.
     */
    var currentPage: Int = 0
        private set
    var pageSize: Int = 0
        private set
    var totalCount: Int = 0
        private set
    var totalPages: Int = 0
        private set
    /**
     * Records is a read-only val that starts as an empty list, so a newly constructed entity
     * reports no records.
     */
    val records: List<Record> = emptyList()

    /**
     * Holds one drug line of a record. Prices are Int values, while commission, earnings and
     * adjustIntervalPrice are strings.
     */
    data class DrugItem(
        val adjustIntervalPrice: String,
        val amount: Int,
        val amountPerSku: Int,
        val chronicNames: List<Any>,
        val clinicPrice: Int,
        val commission: String,
        val description: String,
        val earnings: String,
        val highPrice: Int,
        val imgUrl: String,
        val insuranceFlag: Boolean,
        val lowPrice: Int,
        val platformCode: String,
        val recomPrice: Int,
        val restrictionsCaption: String,
        val restrictionsFlag: Boolean,
        val sku: String,
        val specCode: String,
        val spuCode: String,
        val spuName: String,
        val stock: Int,
        val stockEnough: Boolean,
        val unitDose: Int,
        val usageDosage: Int,
        val usageFrequency: String,
        val usageTimeAndMethod: String
    )

    /**
     * Describes how a record's drugs are taken. The counts are plain Ints with no range checks.
     */
    data class DrugUsageDosage(
        val doctorRemind: String,
        val dosesCount: Int,
        val dosesPerDay: Int,
        val timesPerDose: Int,
        val usageType: Int,
        val wayDosageType: Int
    )

    /**
     * Holds one prescription. Its drugCount is stored on its own and is never compared with the
     * size of drugListItem.
     */
    data class Record(
        val classicPresType: Int,
        val clinicalDiagnosis: String,
        val createTime: String,
        val dialectic: String,
        val dosageType: Int,
        val drugCount: Int,
        val drugListItem: List<DrugItem>,
        val drugType: Int,
        val drugUsageDosage: DrugUsageDosage,
        val id: Int,
        val prescriptionName: String,
        val prescriptionNo: Int
    )

    /**
     * Always returns 0, so a multi-type adapter gives every instance the same view type.
     */
    override val itemType: Int
        get() {
            return 0
        }

}

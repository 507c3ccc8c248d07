package com.zenrilix.common.network.entiry.prescription.herbs

class HerbsPrescription {
    /**
     * 请求参数实体
     */
    data class HerbsPrescriptionRequest @JvmOverloads constructor(
        /**
         * chineseDrugs : [{"specification":"25g*20袋/盒","externSpec":"","salePrice":"2","outSalePrice":"2","plainAlias":"蛇胆川贝散","productId":"1300000383","productCode":"1.ylcf1.291812.853","productName":"睛明颗粒","drugUseQuantities":1}]
         * drugUsageDosageItem : {"usageItemId":"2","usageItemName":"内服","frequencyId":"28","frequencyName":"每日一次","dosageId":7,"dosageName":"200毫升","quantity":5,"intakeDay":1}
         * clinicalDiagnosis : 脏腑阴虚病
         * patientId : 0
         * enquiryOrderNo : -1
         * diagnosisFee : 0.0
         * addOftenUse : false
         */
        val chineseDrugs: MutableList<HerbsReq> = mutableListOf(),
        val drugUsageDosageItem: DrugUsageDosageItem,
        val clinicalDiagnosis: String,
        val patientId: Long = 0,
        val enquiryOrderNo: Long? = null,
        val addOftenUse: Boolean = false,

        /**
         * 加办费  选填
         */
        val diagnosisFee: Double = 0.0,

        /**
         * 辨证
         */
        val dialectic: String = "",
        /**
         * !!!固定写死
         */
        val dosageType: Int = 1,
        /**
         * !!!固定写死
         */
        val hideDetail: Int = 1,
        /**
         * 诊疗费
         */
        val serviceFee: Double = 0.0,
        /**
         * !!!固定写死
         */
        val chineseMedicineSupplierType: Int? = 10,

        /**
         * 慢病或 规范代码
         */
        val chronicDiseCode: String? = "",
        /**
         * 处方ID
         */
        val agreementRxNo: Long? = null,
        /**
         * 是否不走医保
         */
        val notUseInsurance: Boolean = false
    )
}

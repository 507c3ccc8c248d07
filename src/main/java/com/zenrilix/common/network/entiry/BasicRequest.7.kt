package com.zenrilix.common.network.entiry

class BasicRequest {
    /**
     * Both fields are non-null Strings, so a numeric dose must be converted to text before
     * construction.
     */
    data class Drugs(
        val amount: String,//用量(输入数字即可，肾功能检测指标除外：有eGFR(肾小球滤过率)eGFRcr(基于血清肌酐eGFR)eGFRcys(基于胱抑素c的eGFR)三个选项，输入对应的滤过率即可
        val specCode: String//规格编码
    )

    data class DrugSearch @JvmOverloads constructor(

        /**
         * 药品服用类型(1:口服  2:注射  3:外用)
         */
        var drugType: Int = 1,

        /**
         * 商品标识
         */
        var source: Int? = null,

        /**
         * 药品简称，通用名，拼音
         */
        var keyword: String? = null,

        var pageIndex: Int = 1,

        var pageSize: Int = 10,

        /**
         * 是否调价  true:是  false:否
         */
        var adjustedPrice: Boolean = false,

        /**
         * 科室编码
         */
        var chronicDiseasesCode: String? = null,

        /**
         * 是否慢病，true-是，false-否
         */
        var chronicFlag: Boolean = false,

        /**
         * 是否医保，true-是，false-否
         */
        var insuranceFlag: Boolean = false,

        /**
         * true查常用药， false查所有药
         */
        var oftenUsedDrugs: Boolean = false,

        /**
         * 病症ID
         */
        var pathologyCategoryId: Int? = null,

        /**
         *  1：默认排序 2：价格从高到低 3.价格从低到高
         */
        var sortType: Int = 1,
        var dosageType: Int? = null,//口服剂型功能新增病历中还是咨询中都要调
        var chineseMedicineSupplierType: Int? = null,//1 门诊 2 商城


        var stockFlag: Boolean? = null,//true 查（库存药品、库存中药），false查（所有药品、所有中药）
        var patientId: String? = null,//患者id
        var doctorId: Long? = null,
    )

    data class EnquiryInfo @JvmOverloads constructor(
        val enquiryId: String,
        val prescriptionNo: String? = null,
        val doctorId: Long? = null,
    )
}

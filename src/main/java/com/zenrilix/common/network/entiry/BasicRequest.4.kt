package com.zenrilix.common.network.entiry

/**
 * Plain holder class with no members of its own; it only scopes the nested request types, so they
 * are referenced as BasicRequest.ConversationRequest and so on.
 */
class BasicRequest {
    /** 会话记录查询参数 */
    data class ConversationRequest @JvmOverloads constructor(
        val currentPage: Long = 0, // 当前页
        val msgTime: Long = System.currentTimeMillis() / 1000, // 消息时间戳（秒级），默认取当前时间
        val pageSize: Int = 50, // 每页数量
        val userId: Long = 0, // 用户ID
        val isFilterGroup: Boolean = true // 是否过滤群聊
    )

    /** 删除处方笺分组 */
    data class DeletePapersGroupReq(
        val id: Long, // 分组ID
    )

    /**
     * Defaults to an empty string so the type gets a no-argument constructor; the field stays
     * mutable and can be set after construction.
     */
    data class DeletePrescriptionReq(
        var presctiptionNo: String = ""
    )

    /** 删除用法 数据实体 */
    data class DeleteUsageReq(
        var usageIds: List<Long>,// 用法ID列表
    )

    /** 诊断 - 诊断名称和中医证候关联检查 - 数据实体 */
    data class DiagnosisCheckReq @JvmOverloads constructor(
        /**诊断名称*/
        val diagnoses: List<String>,
        /**药品类型*/
        val drugType: Int,
        /**中医证候*/
        val syndromes: List<String>? = null
    )

    /** 诊断 - 结束诊断 - 数据实体 */
    data class DiagnosisFinish(
        val orderNo: String
    )

    /** 诊断 - 获取常用名检索相关中药及方剂列表 - 数据实体 */
    data class DiagnosisSearch(
        /** 常用名 */
        val commonKeywords: String,
        /** 页码 */
        val pageIndex: Int,
        /** 页容量 */
        val pageSize: Int
    )

    /** 自助服务 - 查询医生详细信息 数据实体 */
    data class DoctorDetailReq(
        /**
         * 医生ID
         */
        var doctorId: String? = null,
    )

    /** 自助服务 - 修改医保挂号费服务类型请求 */
    data class DoctorInsuRegistrationFeeServiceTypeModifyReq(
        var insuRegistrationFeeServiceType: Int
    )

    /** 自助服务 - 常用药物排序 */
    data class DoctorOftenUsedDrugsSortReq(
        /** 想要被插入的药物编号 */
        var targetSpecCode: String,
        /** 要插入 targetSpecCode 之前的药物编号 */
        var beforeSpecCode: String?,
    )

    /** 自助服务 - 设置医生账号服务收费 接口请求 */
    data class DoctorServiceSetting(
        /**
         * 续方服务是否收费
         */
        var medicalRenewalFee: Boolean = false,
        /**
         * 新患者问诊是否收费
         */
        var newPtInquiryFee: Boolean = false,
    )

}

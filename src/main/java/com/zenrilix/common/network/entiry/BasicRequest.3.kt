package com.zenrilix.common.network.entiry

class BasicRequest {

    data class CheckOrderProduct(
        val name: String,
        val remark: String,
        val skuCode: String,
    )

    /**
     * isSelect defaults to false, and type may be null.
     */
    data class ClassicPrescriptionType(var type: Int?, var name: String, var isSelect: Boolean = false)

    data class CommonPrescriptionReq(
        var targetNo: String,
        var beforeNo: String?
    )

    data class ChangePrice(
        val clinicPrice: String,
        val specCode: String,
        val addCloudClinic: Boolean = true,
        val spuCode: String,
        val doctorId: String
    )

    /**
     * msgTime defaults to the clock reading when the object is constructed, so each default
     * instance carries a different value; paging starts at page 1 with 15 items.
     */
    data class ChatsListReq(
        val currentPage: Int = 1,
        val msgTime: Long = System.currentTimeMillis(),
        val pageSize: Int = 15
    )

    data class CheckItemReq(
        val categoryId: Int,
        val pageIndex: Int,
        val pageSize: Int
    )

    data class CalcUserViewLiveReq(
        var endTime: String? = "",
        var startTime: String? = "",
        var streamName: String = "",
    )

    /**
     * The doctor and patient ids are Long here, unlike the String doctorId in ChangePrice.
     */
    data class CheckHerbsStock(val addDrugList: List<Herbs>, val doctorId: Long, val patientId: Long)


}

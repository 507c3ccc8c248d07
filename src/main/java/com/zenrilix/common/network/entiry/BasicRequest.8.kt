package com.zenrilix.common.network.entiry

class BasicRequest {

    /**
     * Has no fields, so an instance serializes as an empty object.
     */
    class GetFaceId

    data class FaceResult(val orderNo: String)

    /**
     * Plain class, not a data class, so two FaceReq values with the same orderNo are not equal and
     * have no generated toString or copy.
     */
    class FaceReq(val orderNo: String)

    /**
     * Every field is nullable with a default, so an instance can be built with no arguments;
     * images defaults to null while number and validDate default to an empty string.
     */
    data class IdCardImage(val images:List<Image>? = null,
                           val number:String? = "",
                           val validDate:String? = "")


    /***
     * Group客戶端開聊信息
     * @property groupAtAllFlag Int?
     * @property groupAtAccount String?
     * @constructor
     */
    data class GroupAtInfo(
        val groupAtAllFlag: Int? = null,    // 为1时，或情况下
        val groupAtAccount: String? = null, // @USER 必须是userId
    )


    /***
     * 立即诊断-余诊断获取医生当前接待的聊天对象
     * @property param String?
     * @constructor
     */

    data class GeneralDrCurrentInquiryChatReq(

        var param:String? = null
    )

    /***
     * 图文问诊订单详情
     * @property orderNo String
     * @constructor
     */

    data class EnquiryOrderDetail(

        val orderNo: String,
    )

    /***
     * 医保 会话
     * @property param List<Int>?
     * @constructor
     */

    data class GeneralPrescriptionCountReq(

        var param:List<Int>? = null

    )

    /***
     * 医生通过待会话消息转诊会话
     * @property param1 Long?
     * @property param2 String?
     * @constructor
     */

    data class GenerateReferReq(

        val param1:  Long? = null,
        val param2:String? = ""

    )

    /***
     * 评估点位费
     * @property diagnosisFee Long?
     * @property patientId String?
     * @property serviceFee Long?
     * @property drugInfoList List<DrugInfo>?
     * @property insuRx Boolean
     * @constructor
     */

    data class EstimatePointReq(

        var diagnosisFee :Long? = null ,    //诊断费
        var patientId :String? = null ,
        var serviceFee :Long? = null ,
        var drugInfoList :List<DrugInfo>? = null ,
        var insuRx :Boolean = false     //节点中是否处方开药
    )

    /**
     * The name has no default and must be supplied.
     */
    data class HospitalReq(

        var name: String,

    )

    data class HospitalInfoReq(

        var name: String,

    )

    /**
     * The amount is a non-null Int, so every herb entry must carry a quantity.
     */
    data class Herbs(

        val amount: Int,
        val specCode: String, //中草药-草药编码

    )

}

package com.zenrilix.common.network.entiry.prescription.herbs

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Holder only; the Parcelable payload is the nested HerbsPrescriptionInfo, so nothing of this
 * outer class itself is written to a Parcel.
 */
class HerbsPrescription {

    @Parcelize
    data class HerbsPrescriptionInfo @JvmOverloads constructor(
        // 患者信息
        val businessData: BusinessData,
        // 医生嘱咐
        val doctorRemindInfo: DoctorRemindInfo,
        // 处方中心药品信息
        val selectHerbs: SelectHerbs,
        val isProprietaryChineseMedicine: Boolean = false,//是否是中药医院制剂
        val pharmacy: Int = 0,//医院药房（没有处方院内配送的传0；医院药房的id）
        val clinicalDiagnosis: String = "",//西医诊断
        val drugNum: Double = 0.0, //帖数
        val dialectic: String = "",//辩证证型
        val prescriptionType: Int = 0,//处方单状态（ 0开处方 1等待支付 2取消 3支付完成 4打印 5未发送 6送出或待配 7拒接 8配送中 9已完成 10上传失败 ）
        val status: Int = 0,//0正常，1 停用，2 作废，3 过期，4 即将过期，5 欠费
        val processAddressSwitch: Int = 0,//处方详细跟踪开关（1 开 2 关）
        val eprescriptionPrintType: Int = 0,//处方单打印状态
        val fromType: Int = 0,//来源 电脑 2 网页 3 手机)
        val prescMedicatedType: Int = 0,//1：中成药处方，2：中草药处方
        val lastUseDrugTime: Long = 0L,//最后用药时间
        val useDrugNum: Int = 0,//用药总数
        val doubt: Double = 0.0,//审方结果数量
        val paStatus: Int = 0,//用户是否是智能问询 (1 非智能问询用户 2 智能问询用户 3推广人)
        val maUserId: String? = null,//推广用户名
        // 订单/处方 状态0:待审方，1:审方通过，2:审方取消，3:医生改方，4:处方发送，5:处方确认，6:待配送，7:等待支付款，8:支付款完成，9:配送中
        val orderStatus: Int? = null,
        val maUserName: String? = null,//推广用户姓名
        val source: String? = null,//用户来源
        val orderIndex: String? = null,//订单号
        val orderId: String? = null,//订单id
        //签名
        val auditImageUrl: String? = null,//审核
        val payType: Int = 0,// 0大运河微信 1融易付支付宝 2兴业银联 3融易付微信 4慧约斯中付支付宝
        val expressFee: Double = 0.0,//运费
        val commissionIsWithdrawal: Int = 0,//提现提并金额  0未提现 1已提现 2待提现
        val checkImageUrl: String? = null,//核对
        val giveDrugImageUrl: String? = null,//发药
        val adviceImageUrl: String? = null,//询证
        val filingImageUrl: String? = null,//建档
        val finalPriceIsCash: Boolean = false,//是否全款支付
        val isCashReturn: Boolean = false,//否退剩余款
        val isWithdrawal: Int = 0,//处方提并金额  0未提现 1已提现 2待提现
    ) : Parcelable
}

/*
 * Models a doctor's profile as one mutable record. Scalar status, identity and setting fields sit
 * beside nested certificate, portrait, bank-card and image types. Four cache wrappers each hold a
 * string-keyed map of the matching certificate or portrait object. Every top-level field has a
 * default, so a record can be built empty and filled in field by field.
 */
package com.zenrilix.common.network.entiry.doctor

import com.zenrilix.common.network.entiry.BasicRequest

data class DoctorData @JvmOverloads constructor(
    var certificateState : Int = 4,
    var certificateDesc : String? = "",
    var mobile : String? = "",
    var userId : String = "",
    var clinicHeadPortrait: String = "",
    var sunshine: Boolean = false,
    var clinicAdjustedPrice: Boolean = false,
    var professionalTitle: String = "",
    var jobTitleId: Long = 0L,
    var adminOffice: String = "",
    var adminOfficeId: Long = 0L,
    var realName: String = "",
    var licensedHospital: String = "",
    var licensedHospitalId: Int = 0,
    var otherCertificate: OtherCertificate? = null,
    // 执业证书
    var physicianCertificate: PhysicianCertificate? = null,
    // 医师许可证
    var physicianLicense: PhysicianLicense? = null,
    // 职称证明
    var professionalTitleProve: ProfessionalTitleProve? = null,
    // 头像
    var headPortrait: HeadPortrait? = null,
    // 绑定门店数量
    var clinicOpenStatus: Int = 0,
    var cloudDiagnose: Boolean? = true,
    var certificateTime: String = "",
    // 新消息通知
    var productNoticeEnable: Boolean? = false,
    // 是否有医生电子签名
    var doctorSignatureFlag: Boolean? = false,

    // 本地头像缓存
    var headPortraitCache : HeadPortraitData? = null,
    // 本地许可证缓存
    var physicianLicenseCache: PhysicianLicenseData? = null,
    // 本地执业证书缓存
    var physicianCertificateCache: PhysicianCertificateData? = null,
    // 本地职称证明缓存
    var professionalTitleProveCache: ProfessionalTitleProveData? = null,
    // 是否冬虫夏草医生鉴别者
    var livingMarker: Boolean? = false,
    // 1 广东及其他地区，2 厦门及其他地区   0 错误
    var insuranceRegion: Int = 1,
    // 是否已实名认证(和对应身份证一致)
    var authRealName: Boolean? = false,
    // 是否已人脸认证
    var authFaceStatus: Boolean? = false,
    // 资料信息重新修改，0、未提交审核 1、审核中，2、审核成功，3、审核失败
    var infoEditAuditStatus: Int? = 0,

    // 身份证
    var idCard: BasicRequest.IdCardImage? = null,
    // 银行卡列表
    var bankCard: List<BankCard>? = null,
    // 身份证号码
    var idCardNo: String? = "",
    // 提现验证是否通过 0=未认证,1=人脸认证不通过 2 = 银行卡认证不通过 3=认证中；4=通过认证；
    var withdrawalVerificationStatus: Int? = 0,
    // 医生信息重新审核不通过原因
    var infoEditAuditDesc: String? = "",
    var insuChineseDrugDoctor: Boolean = false,
    // 医保统筹区相关
    // 0未绑定，1-7绑定，8跨统筹统一经办不允许接诊
    var insuFixPoint: Int? = 0,
    val generalDoctor: Boolean? = false, // false 专家用户   true 普通用户
    val pharmacyDoctorFlag: Boolean? = false, // 是否药房医生(用来区分是否有'修改药品'的权限
    val nickname: String? = "" ,// 姓名(真实姓名或昵称,当真实姓名为空时,使用昵称(手机号))
    val rxStrategy: Int? = 0,           // 处方生成策略(默认0：自动生成 2：由药师手动生成)
    val faceFlag: Boolean? = false,      //是否有大头照
    val rxStrategyWarnMsg: String? = "",// 处方生成策略未设置时的提示
    val registeredState: Int? = 0,       //是否挂号,0未挂号，1已挂号，2挂号审核中，3挂号被拒
    val guideSignature: Boolean? = false,//是否有电子签名
    val isSelfEmployedDoctor: Boolean? = false,//个体化医疗开通状态
    val isUseGroup: Boolean? = false, // 是否使用机构
    var showCommission: Boolean? = true, //是否显示分成服务费
) {

    // Unlike its string fields, defaultBank and id have no defaults, so every construction must
    // pass them.
    data class BankCard(
        val accountsBank: String? = "",
        val bankName: String? = "",
        val defaultBank: Boolean,
        val id: Int,
        val number: String? = ""
    )
    // 其他证书
    data class OtherCertificate(
        val images: List<Image>,
        var number: String,
        var validDate: String
    )

    // 执业证书
    class PhysicianCertificate(
        val images: List<Image>,
        var number: String,
        var validDate: String
    )

    // 医师许可证
    class PhysicianLicense @JvmOverloads constructor(
        var images: List<Image> = listOf(),
        var number: String = "",
        var validDate: String? = ""
    )

    // 职称证明
    class ProfessionalTitleProve(
        var images: MutableList<Image>,
        var number: String,
        var validDate: String
    )
    // 头像
    data class HeadPortrait(
        var key: String,
        var originalImgUrl: String,
        val thumbnailImgUrl: String
    )

    // Every field defaults to an empty string, so Image() yields a value whose key and both URLs
    // are empty. As a data class it compares by those three strings. The images lists in the
    // certificate classes therefore compare element by element, but only OtherCertificate, being a
    // data class itself, uses that list comparison in its own equals.
    data class Image (
        var key: String = "",
        var originalImgUrl: String = "",
        var thumbnailImgUrl: String = ""
    )

//头像本地缓存
    data class HeadPortraitData(
        var headPortraitMap : MutableMap<String, HeadPortrait> = mutableMapOf()
    )
//执业证书本地缓存
    data class PhysicianCertificateData(
        var physicianCertificateMap: MutableMap<String, PhysicianCertificate> = mutableMapOf()
    )
//职称证明本地缓存
    data class ProfessionalTitleProveData(
        var professionalTitleProveMap: MutableMap<String, ProfessionalTitleProve> = mutableMapOf()
    )
//许可证本地缓存
    data class PhysicianLicenseData(
        var physicianLicenseMap: MutableMap<String, PhysicianLicense> = mutableMapOf()
    )
}

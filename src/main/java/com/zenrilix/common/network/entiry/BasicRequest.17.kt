package com.zenrilix.common.network.entiry

import com.zenrilix.common.network.entiry.doctor.DoctorData

class BasicRequest(
) {

    /**
     * 修改处方类型
     * @param defaultPrescriptionType 默认处方类型
     */
    data class UpdatePrescriptionTypeReq(
        val defaultPrescriptionType: Int = 1
    )

    data class UpdateLicense @JvmOverloads constructor(
        var headPortrait: Image,
        var physicianLicense: PhysicianLicense,
        var professionalTitleProve: ProfessionalTitleProve? = null,
        var physicianCertificate: PhysicianCertificate = PhysicianCertificate(ArrayList()),
    )

    /**
     * 修改线上处方检测参数
     * @param prePrescriptionNo 预印处方编号
     * @param westernDrugs 当前线上处方的西药
     */
    data class UpdatePrePrescriptionAuditReq(
        var prePrescriptionNo: String = "",
        var westernDrugs:List<WesternDrug> = arrayListOf(),
    )

    data class UpdatePapersReq(
        var items: List<UpdatePapersItem>
    )
    /**
     * A null labelId is the default, so an item can be built from labelName alone.
     */
    data class UpdatePapersItem(
        val labelId: Long? = null,
        val labelName: String
    )

    data class UpdateDoctorProveReq(
        val adminOfficeId : Long,
        val jobTitleId : Long,
        val licenseHospitalId: Int?,
        val licensedHospital : String,
        val physicianLicense : PracticeCertReq,
        val professionalTitleProve: DoctorData.ProfessionalTitleProve?,
        val type : Int,
    )

    data class UploadIDCardReq @JvmOverloads constructor(
        val idCardImage : IdCardImage,
        val idCardName : String? = "",
        val idCardNo : String? = "",
    )
}

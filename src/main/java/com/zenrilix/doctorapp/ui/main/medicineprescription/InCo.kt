/*
 * Copies inquiry or selected-patient data onto an existing patient object in place and returns
 * that same object. cov and cov2 move the old enquiryId into loginUserId before taking the new
 * patient id, and they refresh the checked mark across the patient list. The item variants take
 * the id from the chosen item and leave the list alone. cov, itemCover and itemCover2 clear the
 * insurance, fixed-point and chronic-disease flags when the patient is not the login user, while
 * cov2 clears them in every case.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription

import com.zenrilix.common.network.entiry.BasicResponse
import com.zenrilix.common.network.entiry.prescription.PatientBean

object InCo {
    // 患者变更
    fun cov(patientBean: PatientBean.DataBean, enquiryInfo: BasicResponse.EnquiryInfo): PatientBean.DataBean {
        patientBean.age=  enquiryInfo.age
        patientBean.month= enquiryInfo.month
        patientBean.realName=  enquiryInfo.realName
        patientBean.nickName=  enquiryInfo.nickName
        patientBean.mobile= enquiryInfo.mobile
        patientBean.gender=  enquiryInfo.gender.toInt()
        // This must run before the next line overwrites enquiryId. For example, enquiryId "u1" and
        // patientId "u2" give loginUserId "u1" and enquiryId "u2", so the flags below are cleared,
        // but with patientId "u1" they are kept.
        patientBean.loginUserId=  patientBean.enquiryId
        patientBean.enquiryId=  enquiryInfo.patientId
        patientBean.authentication=true
        val isLoginUserCase = (patientBean.loginUserId == enquiryInfo.patientId)
        if(!isLoginUserCase){
            patientBean.insuranceFlag=false
            patientBean.insuranceFixPointFlag=false
            patientBean.chronicDiseasesFlag=false
        }

        patientBean.inquiryPatientItemList?.let { itemList->
            val size=itemList.size
            // Every item whose userId equals the new enquiryId is checked, and all other items are
            // unchecked.
            for (index in 0 until size) {
                itemList[index].checked = (patientBean.enquiryId== itemList[index].userId)
            }
        }
        return patientBean
    }

    /**
     * This does the same mapping as cov for the PatientInfo type, but it leaves month and
     * authentication untouched and clears the three flags unconditionally.
     */
    fun cov2(patientBean: BasicResponse.PatientInfo, enquiryInfo: BasicResponse.EnquiryInfo): BasicResponse.PatientInfo {
        patientBean.age=  enquiryInfo.age
        patientBean.realName=  enquiryInfo.realName
        patientBean.nickName=  enquiryInfo.nickName
        patientBean.mobile= enquiryInfo.mobile
        patientBean.gender=  enquiryInfo.gender.toInt()
        patientBean.loginUserId=  patientBean.enquiryId
        patientBean.enquiryId=  enquiryInfo.patientId
        patientBean.insuranceFlag=false
        patientBean.insuranceFixPointFlag=false
        patientBean.chronicDiseasesFlag=false

        patientBean.inquiryPatientItemList?.let { itemList->
            val size=itemList.size
            for (index in 0 until size) {
                itemList[index].checked = (patientBean.enquiryId== itemList[index].userId)
            }
        }
        return patientBean
    }

    // 选择患者，有处方数据，覆盖相关患者字段
    fun itemCover(patientBean: BasicResponse.PatientInfo, enquiryInfo: BasicResponse.InqPatientInfo?) : BasicResponse.PatientInfo {
        // A null enquiryInfo returns the bean unchanged, and loginUserId and the item list are not
        // touched here.
        enquiryInfo?.let {
            patientBean.age = it.age
            patientBean.realName = it.realName
            patientBean.nickName = it.nickName
            patientBean.mobile = it.mobile
            patientBean.gender = it.gender
            patientBean.authentication = true
            patientBean.enquiryId =it.userId
            val isLoginUserCase =  it.loginUserRela == 1
            if (!isLoginUserCase) {
                patientBean.insuranceFlag = false
                patientBean.insuranceFixPointFlag = false
                patientBean.chronicDiseasesFlag = false
            }
        }
        return patientBean
    }

    /**
     * Unlike itemCover, this also copies month, loginUserId and authenticationType.
     */
    fun itemCover2(patientBean: PatientBean.DataBean, enquiryInfo: PatientBean.DataBean.InquiryPatientInfo?) : PatientBean.DataBean {
        enquiryInfo?.let {
            patientBean.age = it.age
            patientBean.month = it.month
            patientBean.realName = it.realName
            patientBean.nickName = it.nickName
            patientBean.mobile = it.mobile
            patientBean.gender = it.gender
            patientBean.loginUserId = it.loginUserId
            patientBean.enquiryId = it.userId
            patientBean.authenticationType = it.authenticationType
            patientBean.authentication = true
            val isLoginUserCase =   it.loginUserRela == 1
            if (!isLoginUserCase) {
                patientBean.insuranceFlag = false
                patientBean.insuranceFixPointFlag = false
                patientBean.chronicDiseasesFlag = false
            }
        }
        return patientBean
    }

    /**
     * Returns false for a null enquiryInfo, and otherwise compares its patientId with the given
     * id.
     */
    fun isLoginUser(enquiryInfo: BasicResponse.EnquiryInfo?,patientId:String): Boolean {
        enquiryInfo?.let {
            return (it.patientId == patientId)
        }
        return false
    }
}

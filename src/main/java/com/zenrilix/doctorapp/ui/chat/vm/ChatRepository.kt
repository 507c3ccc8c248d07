/*
 * Holds chat-module data operations as a singleton; saving an enquiry record just passes it to
 * PatientDao.saveEnquiryInfo.
 */
package com.zenrilix.doctorapp.ui.chat.vm

import com.zenrilix.common.network.entiry.BasicResponse
import com.zenrilix.common.storage.PatientDao

/**
 * description : 聊天模块数据仓库
 */
object ChatRepository {

    /**
     * 增加或添加问诊单信息缓存
     * @param enquiryInfo 要缓存的问诊单信息
     */
    fun saveEnquiryInfo(enquiryInfo: BasicResponse.EnquiryInfo) {
        PatientDao.saveEnquiryInfo(enquiryInfo)
    }
}

/*
 * Persists loaded enquiry information through PatientDao.saveEnquiryInfo and does nothing else
 * with it.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription.vm

import com.zenrilix.common.network.entiry.BasicResponse
import com.zenrilix.common.storage.PatientDao

fun onEnquiryInfoLoaded(info: BasicResponse.EnquiryInfo) {
    PatientDao.saveEnquiryInfo(info)
}

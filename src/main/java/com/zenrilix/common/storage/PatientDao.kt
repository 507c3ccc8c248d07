package com.zenrilix.common.storage

import com.zenrilix.common.network.entiry.BasicResponse
import com.zenrilix.common.network.entiry.prescription.herbs.HerbsPrescription

/**
 * The patient of the chat the doctor has open: the consultation (enquiry), the patient's details
 * and the herbal prescription being edited for them. The getters of the first two return an empty
 * object when nothing is stored.
 */
object PatientDao {

    private const val ENQUIRY_INFO = "enquiryInfo"
    private const val PATIENT_INFO = "patientInfo"
    private const val CURRENT_HERBS_PRE = "currentHerbsPreInfo"

    private val prefs = Prefs("patient_dao")

    @JvmStatic
    fun getEnquiryInfo(): BasicResponse.EnquiryInfo =
        prefs.getObjectOrEmpty(ENQUIRY_INFO, BasicResponse.EnquiryInfo::class.java)

    @JvmStatic
    fun saveEnquiryInfo(info: BasicResponse.EnquiryInfo) = prefs.putObject(ENQUIRY_INFO, info)

    @JvmStatic
    fun getPatientInfo(): BasicResponse.PatientInfo =
        prefs.getObjectOrEmpty(PATIENT_INFO, BasicResponse.PatientInfo::class.java)

    @JvmStatic
    fun savePatientInfo(info: BasicResponse.PatientInfo) = prefs.putObject(PATIENT_INFO, info)

    /** The herbal prescription's original totals, or null when none is being edited. */
    @JvmStatic
    fun getCurrentHerbsPreInfo(): HerbsPrescription.HerbsLocalData? =
        prefs.getObject(CURRENT_HERBS_PRE, HerbsPrescription.HerbsLocalData::class.java)

    @JvmStatic
    fun saveCurrentHerbsPreInfo(info: HerbsPrescription.HerbsLocalData) = prefs.putObject(CURRENT_HERBS_PRE, info)

    /** Forgets the current patient: consultation, details and the prescription in progress. */
    @JvmStatic
    fun removePatient() {
        prefs.remove(ENQUIRY_INFO)
        prefs.remove(PATIENT_INFO)
        prefs.remove(CURRENT_HERBS_PRE)
    }
}

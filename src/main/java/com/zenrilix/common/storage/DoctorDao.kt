package com.zenrilix.common.storage

import com.zenrilix.common.network.entiry.BasicResponse
import com.zenrilix.common.network.entiry.CityBean
import com.zenrilix.common.network.entiry.doctor.DoctorData
import com.zenrilix.common.network.entiry.prescription.FrequencyDosageData

/**
 * The signed-in doctor's data kept on the device: the profile, the clinic, the usage and dosage
 * choices and the region tree. A getter returns an empty object (fields at their defaults) when
 * nothing has been stored yet.
 */
object DoctorDao {

    private const val DOCTOR_DATA = "doctorData"
    private const val CLINIC_DATA = "clinicData"
    private const val FREQUENCY_DOSAGE = "frequencyDosage"
    private const val PROVINCE_CITY = "provinceCity"

    private val prefs = Prefs("doctor_dao")

    @JvmStatic
    fun getDoctorData(): DoctorData = prefs.getObjectOrEmpty(DOCTOR_DATA, DoctorData::class.java)

    /**
     * Stores a profile that came from the server. The local certificate caches (`*Cache`, which
     * hold what the doctor has picked but not yet submitted) are not part of the server's data, so
     * the ones already stored are kept.
     */
    @JvmStatic
    fun saveDoctorData(data: DoctorData) {
        val stored = prefs.getObject(DOCTOR_DATA, DoctorData::class.java)
        if (stored != null) {
            data.headPortraitCache = stored.headPortraitCache
            data.physicianLicenseCache = stored.physicianLicenseCache
            data.physicianCertificateCache = stored.physicianCertificateCache
            data.professionalTitleProveCache = stored.professionalTitleProveCache
        }
        prefs.putObject(DOCTOR_DATA, data)
    }

    /**
     * Stores the profile as given, local certificate caches included.
     */
    @JvmStatic
    fun saveDoctorDataUpdateCache(data: DoctorData) = prefs.putObject(DOCTOR_DATA, data)

    @JvmStatic
    fun getDoctorClinicData(): BasicResponse.ClinicDetail =
        prefs.getObjectOrEmpty(CLINIC_DATA, BasicResponse.ClinicDetail::class.java)

    @JvmStatic
    fun saveDoctorClinicData(data: BasicResponse.ClinicDetail) = prefs.putObject(CLINIC_DATA, data)

    @JvmStatic
    fun getFrequencyDosageData(): FrequencyDosageData.DataBean =
        prefs.getObjectOrEmpty(FREQUENCY_DOSAGE, FrequencyDosageData.DataBean::class.java)

    @JvmStatic
    fun saveFrequencyDosageData(data: FrequencyDosageData.DataBean) = prefs.putObject(FREQUENCY_DOSAGE, data)

    /** The region tree: a root whose children are the provinces. */
    @JvmStatic
    fun getProvinceCityData(): CityBean = prefs.getObjectOrEmpty(PROVINCE_CITY, CityBean::class.java)

    @JvmStatic
    fun saveProvinceCityData(data: CityBean) = prefs.putObject(PROVINCE_CITY, data)
}

package com.bqf.login.di

import com.zenrilix.common.network.entiry.doctor.DoctorCertSateEnum
import com.zenrilix.common.network.entiry.doctor.DoctorData
import javax.inject.Inject

/**
 * The login flow after the server accepted a login: keeps the credentials through the app's
 * [LoginDataSaver], loads the doctor's profile and sends the doctor to the next screen.
 */
class LoginManager @Inject constructor(
    private val navigator: LoginNavigator,
    private val dataSaver: LoginDataSaver,
    private val doctorInfoFetcher: DoctorInfoFetcher
) {

    /** Makes the given credentials those of the session in use. */
    fun onSaveInfo(token: String, sig: String, userId: String, mobile: String) {
        dataSaver.saveInfo(token, sig, userId, mobile)
    }

    /**
     * Keeps the credentials for the next start and for the session in use (the profile request
     * carries the token), then loads the profile and routes: a new doctor goes to the basic info,
     * one whose papers are missing or refused to the papers; a certified doctor who has not yet
     * passed the real-name check goes there, one who has but has no face check goes to the face
     * check (which opens the main screen when it passes); every other doctor goes to the main
     * screen. [onError] gets a failed profile request.
     */
    fun onLoginSuccess(
        token: String,
        sig: String,
        userId: String,
        mobile: String,
        onError: (Int, String) -> Unit
    ) {
        dataSaver.saveLoginInfo(token, sig, userId, mobile)
        dataSaver.saveInfo(token, sig, userId, mobile)
        doctorInfoFetcher.fetchDoctorInfo({ doctor -> route(doctor) }, onError)
    }

    private fun route(doctor: DoctorData) {
        val certified = doctor.certificateState == DoctorCertSateEnum.CERT_PASS.ordinal
        val state = doctor.certificateState
        when {
            state == DoctorCertSateEnum.CERT_INIT.ordinal -> navigator.navigateToInputInfo()
            state == DoctorCertSateEnum.CERT_WAIT.ordinal || state == DoctorCertSateEnum.CERT_NO_PASS.ordinal ->
                navigator.navigateToDoctorCert()
            certified && doctor.authRealName != true -> navigator.navigateToRealNameAuth()
            certified && doctor.authFaceStatus != true -> navigator.navigateToFace()
            else -> navigator.navigateToMain()
        }
    }
}

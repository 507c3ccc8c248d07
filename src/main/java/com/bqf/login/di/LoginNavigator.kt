package com.bqf.login.di

/**
 * Supplied by the app: the screens the login flow can lead to.
 */
interface LoginNavigator {
    fun navigateToMain()

    fun navigateToInputHospital()

    fun navigateToDoctorCert()

    fun navigateToInputInfo()

    fun navigateToFace()

    fun navigateToRealNameAuth()
}

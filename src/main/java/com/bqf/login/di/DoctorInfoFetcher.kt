package com.bqf.login.di

import com.zenrilix.common.network.entiry.doctor.DoctorData

/**
 * Supplied by the app: loads (and keeps) the logged-in doctor's profile, which decides where the
 * login flow goes next.
 */
interface DoctorInfoFetcher {
    fun fetchDoctorInfo(onSuccess: (DoctorData) -> Unit, onError: (Int, String) -> Unit)
}

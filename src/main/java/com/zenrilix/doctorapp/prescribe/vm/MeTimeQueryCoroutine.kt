/*
 * Suspends to read meTimeDao.queryAll() and posts the result, as a mutable list, to
 * localMedication.
 */
package com.zenrilix.doctorapp.prescribe.vm

class MeTimeQueryCoroutine(private val viewModel: HerbsPrescriptionViewModel) {
    suspend operator fun invoke() {
        with(viewModel) {
            localMedication.postValue(meTimeDao.queryAll().toMutableList())
        }
    }
}

/*
 * Suspends to read forbiddenDao.queryAll() and posts the result, as a mutable list, to
 * localForbidden.
 */
package com.zenrilix.doctorapp.prescribe.vm

class ForbiddenQueryCoroutine(private val viewModel: HerbsPrescriptionViewModel) {
    suspend operator fun invoke() {
        with(viewModel) {
            localForbidden.postValue(forbiddenDao.queryAll().toMutableList())
        }
    }
}

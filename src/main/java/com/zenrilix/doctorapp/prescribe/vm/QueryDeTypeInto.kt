/*
 * Posts every row from the view model's deTypeDao to its localDeType LiveData.
 */
package com.zenrilix.doctorapp.prescribe.vm

internal suspend fun queryDeTypeInto(viewModel: HerbsPrescriptionViewModel) {
    viewModel.localDeType.postValue(
        viewModel.deTypeDao.queryAll().toMutableList()
    )
}

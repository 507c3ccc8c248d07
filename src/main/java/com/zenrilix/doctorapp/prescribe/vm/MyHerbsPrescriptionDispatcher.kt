/*
 * Routes a loaded herbal prescription library to one of the view model's LiveData streams, chosen
 * by the prescribing type fixed at construction.
 */
package com.zenrilix.doctorapp.prescribe.vm

import com.zenrilix.common.network.entiry.BasicResponse

internal class MyHerbsPrescriptionDispatcher(
    private val prescribingType: Int,
    private val viewModel: HerbsPrescriptionViewModel
) : (BasicResponse.MyHerbsPrescriptionLib) -> Unit {
    /**
     * Type 1 posts to history, 2 to my and 3 to classic. postValue lets this callback run off the
     * main thread.
     */
    override fun invoke(it: BasicResponse.MyHerbsPrescriptionLib) = when (prescribingType) {
        1 -> viewModel.historyHerbsPrescriptionLiveData.postValue(it)
        2 -> viewModel.myHerbsPrescriptionLiveData.postValue(it)
        3 -> viewModel.classicHerbsPrescriptionLiveData.postValue(it)
        else -> {
            // Any other type drops the result without posting it.
            Unit
        }
    }
}

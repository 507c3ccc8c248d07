/*
 * Routes a prescription-library search result into one of three view model LiveData fields, chosen
 * by the prescribing type fixed at construction.
 */
package com.zenrilix.doctorapp.prescribe.vm

import com.zenrilix.common.network.entiry.BasicResponse

class SearchPreLibraryHandler(
    private val prescribingType: Int,
    private val viewModel: HerbsPrescriptionViewModel
) : (BasicResponse.MyHerbsPrescriptionLib) -> Unit {
    override fun invoke(it: BasicResponse.MyHerbsPrescriptionLib) {
        // A type outside 1 to 3 matches no branch, so the result is not posted.
        when (prescribingType) {
            1 -> viewModel.historyHerbsPrescriptionLiveData.postValue(it)
            2 -> viewModel.myHerbsPrescriptionLiveData.postValue(it)
            3 -> viewModel.classicHerbsPrescriptionLiveData.postValue(it)
        }
    }
}

/*
 * Wraps the searchPreLibrary API call as a suspend invokable that sends the request object given
 * at construction and returns the prescription-library response.
 */
package com.zenrilix.doctorapp.prescribe.vm

import com.zenrilix.common.network.IBaseObjectResponse
import com.zenrilix.common.network.RetrofitManager
import com.zenrilix.common.network.entiry.BasicRequest
import com.zenrilix.common.network.entiry.BasicResponse

class SearchPreLibraryCoroutine(private val myPrescriptionLib: BasicRequest.MyPrescriptionLib) {
    suspend operator fun invoke(): IBaseObjectResponse<BasicResponse.MyHerbsPrescriptionLib> =
        RetrofitManager.getInstance().apiDoctor().searchPreLibrary(myPrescriptionLib)
}

/*
 * Wraps the sendHerbsRx API call as a suspend invokable that submits the herbs prescription
 * request held at construction and returns the add-prescription response.
 */
package com.zenrilix.doctorapp.prescribe.vm

import com.zenrilix.common.network.IBaseObjectResponse
import com.zenrilix.common.network.RetrofitManager
import com.zenrilix.common.network.entiry.BasicResponse
import com.zenrilix.common.network.entiry.prescription.herbs.HerbsPrescription

class SendHerbsPrescriptionCoroutine(private val herbsPrescriptionRequest: HerbsPrescription.HerbsPrescriptionRequest) {
    suspend operator fun invoke(): IBaseObjectResponse<BasicResponse.AddHerbsPrescriptionResp> =
        RetrofitManager.getInstance().apiDoctor().sendHerbsRx(herbsPrescriptionRequest)
}

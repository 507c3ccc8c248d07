/*
 * Predicate that matches a recommendation response whose version equals that of the response
 * captured at construction.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription

import com.zenrilix.common.network.entiry.BasicResponse

import kotlin.jvm.functions.Function1

internal class AiRecommendVersionMatcher(
    private val resp: BasicResponse.AiRecommendDrugResp
) : Function1<BasicResponse.AiRecommendDrugResp, Boolean> {
    override fun invoke(it: BasicResponse.AiRecommendDrugResp) = it.version == resp.version
}

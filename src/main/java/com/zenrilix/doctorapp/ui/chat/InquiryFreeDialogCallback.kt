/*
 * Acts on confirmation of a free-consultation dialog and picks the action by comparing the dialog
 * text in the shared Ref with two fixed strings. The first text turns off the fee windows for the
 * fragment's current order, saves that state and hides dlInquiry. The second text asks the view
 * model to start a conversation without an inquiry. Any other text does nothing.
 */
package com.zenrilix.doctorapp.ui.chat

import android.view.View
import com.zenrilix.common.api.OnBasicInterface
import com.zenrilix.common.log.LogCUtils
import com.zenrilix.data.entity.InquiryEntity

import kotlin.jvm.internal.Ref

internal class InquiryFreeDialogCallback(
    private val textContent: Ref.ObjectRef<String>,
    private val fragment: ChatNewFragment
) : OnBasicInterface {
    override fun onSuccess(data: Any) {
        // The texts are matched exactly, so if the dialog wording changes, neither branch runs.
        if (textContent.element == "设置后，患者在本次问诊期间，可以免费和您交流沟通") {
            LogCUtils.d("购药时的orderNo = ${fragment.enquiryInfo.orderNo}")
            // The entity is created here if it is missing, so the !! uses below always have a
            // value.
            if (fragment.inquiryEntity == null) {
                fragment.inquiryEntity =
                    InquiryEntity(fragment.enquiryInfo.orderNo)
            }
            fragment.inquiryEntity!!.showBuyDrugFreeWindow = false
            fragment.inquiryEntity!!.shoeSetFeeWindow = false
            fragment.inquiryEntity!!.showRefundFeeWindow = false
            fragment.inquiryDao.insert(fragment.inquiryEntity!!)
            fragment.mBinding.dlInquiry.visibility = View.INVISIBLE
        } else if (textContent.element == "设置后24小时内，患者可以免费和您交流沟通") {
            fragment.mViewModel.noInquiryStartConv(fragment.enquiryInfo)
        }
    }
}

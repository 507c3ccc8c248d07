/*
 * When the callback fires, turns off the buy-drug, set-fee and refund windows for the order held
 * in the shared Ref. It then saves the entity through inquiryDao and hides dlInquiry.
 */
package com.zenrilix.doctorapp.ui.chat

import android.view.View
import com.zenrilix.common.api.OnBasicInterface
import com.zenrilix.data.entity.InquiryEntity

import kotlin.jvm.internal.Ref

internal class InquiryInsertCallbackFirst(
    private val fragment: ChatNewFragment,
    private val orderNo: Ref.ObjectRef<String>
) : OnBasicInterface {
    override fun onSuccess(data: Any) {
        // orderNo is read only when no entity exists yet. The Ref's value at callback time is
        // used, not its value at construction.
        if (fragment.inquiryEntity == null) {
            fragment.inquiryEntity =
                InquiryEntity(orderNo.element)
        }
        fragment.inquiryEntity!!.showBuyDrugFreeWindow = false
        fragment.inquiryEntity!!.shoeSetFeeWindow = false
        fragment.inquiryEntity!!.showRefundFeeWindow = false
        fragment.inquiryDao.insert(fragment.inquiryEntity!!)
        fragment.mBinding.dlInquiry.visibility = View.INVISIBLE
    }
}

/*
 * On success, marks the order's buy-drug, set-fee and refund windows as not to be shown, stores
 * that entity through inquiryDao and hides dlInquiry.
 */
package com.zenrilix.doctorapp.ui.chat

import android.view.View
import com.zenrilix.common.api.OnBasicInterface
import com.zenrilix.data.entity.InquiryEntity

import kotlin.jvm.internal.Ref

internal class InquiryInsertCallbackSecond(
    private val fragment: ChatNewFragment,
    private val orderNo: Ref.ObjectRef<String>
) : OnBasicInterface {
    override fun onSuccess(data: Any) {
        // A missing entity is built from the Ref's current orderNo. An existing entity keeps its
        // own order.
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

/*
 * Renders agreement prescription records. Each record shows an optional name, its cause, a count
 * and a nested horizontal list of its drugs. The tvAdd, tvMinus and tvUesAgreementRx views are
 * registered for child clicks. A fresh inner drug adapter is built on every bind. A touch listener
 * on the nested list turns a still tap into a click on the list's parent view, so the record row
 * still responds to taps that land on the drug list.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription.adapter

import android.graphics.Color
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.blankj.utilcode.util.SpanUtils
import com.zenrilix.common.GlideEngine
import com.zenrilix.common.base.BaseAdapter
import com.zenrilix.common.base.BaseViewHolder
import com.zenrilix.common.network.entiry.BasicResponse
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.databinding.ItemAgreementRxLeve3Binding
import com.zenrilix.doctorapp.databinding.ItemAgreementRxLeve4Binding
import kotlin.math.abs

class AgreementRxLevel3Adapter(busId: Int = 1) :
    BaseAdapter<BasicResponse.AgreementRxRecord, ItemAgreementRxLeve3Binding>(
        ItemAgreementRxLeve3Binding::inflate
    ) {
    /**
     * This is set from busId. A value of 1, the default, shows the record name, and any other
     * value hides it.
     */
    private var mBusId: Int

    init {
        mBusId = busId
        addChildClickViewIds(R.id.tvAdd, R.id.tvMinus, R.id.tvUesAgreementRx)
    }

    override fun convert(
        holder: BaseViewHolder<ItemAgreementRxLeve3Binding>,
        item: BasicResponse.AgreementRxRecord
    ) {
        // The name is hidden first and shown again only for business id 1, so recycled rows never
        // keep a name that should be hidden.
        holder.binding_2.tvName.visibility = View.GONE
        if (mBusId == 1) {
            holder.binding_2.tvName.visibility = View.VISIBLE
            holder.binding_2.tvName.text = item.name
        }
        holder.binding_2.tvDisease.visibility = View.GONE
        // The cause line is shown only when the cause is non-empty. It is built as a grey fixed
        // prefix followed by the cause in dark text.
        if (!TextUtils.isEmpty(item.cause)) {
            holder.binding_2.tvDisease.visibility = View.VISIBLE
            item.cause?.let {
                SpanUtils.with(holder.binding_2.tvDisease)
                    .append("适用于：")
                    .setForegroundColor(Color.parseColor("#8B8D8F"))
                    .append(it)
                    .setForegroundColor(Color.parseColor("#313131"))
                    .create()
            }
        }
        holder.binding_2.tvCount.text = item.agreementNumber.toString()

        // A new nested adapter is created and filled with item.drugInfos on every bind, so the
        // drug list always matches the bound record.
        val mAgreementRxLevel4Adapter = AgreementRxLevel4Adapter()
        holder.binding_2.rvLeve4Data.adapter = mAgreementRxLevel4Adapter
        mAgreementRxLevel4Adapter.setList(item.drugInfos)

        // These touch-tracking values are local to this bind, so each bound row's listener keeps
        // its own start point and moved flag.
        var isMoved = false
        var startX = 0f
        var startY = 0f
        // The scaled touch slop is the distance, in pixels for this device, that a finger may
        // drift and still count as a tap.
        val touchSlop = ViewConfiguration.get(holder.itemView.context).scaledTouchSlop

        // A tap on the nested drug list (no drag beyond the touch slop) is passed on as a click of its parent.
        holder.binding_2.rvLeve4Data.setOnTouchListener { v, event ->
            when (event.action) {
                // A new gesture records where it starts and clears the moved flag left from the
                // previous gesture.
                MotionEvent.ACTION_DOWN -> {
                    startX = event.x
                    startY = event.y
                    isMoved = false
                }
                // With a slop of 8 px, a drift of 5 px on both axes is still a tap. A drift of 10
                // px on either axis marks the gesture as moved.
                MotionEvent.ACTION_MOVE -> {
                    val deltaX = abs(event.x - startX)
                    val deltaY = abs(event.y - startY)
                    if (deltaX > touchSlop || deltaY > touchSlop) {
                        isMoved = true
                    }
                }
                // When the finger lifts after no drag, a click is sent to the nested list's parent
                // view. Nothing happens if the parent isn't a View.
                MotionEvent.ACTION_UP -> {
                    if (!isMoved) {
                        (v.parent as? View)?.performClick()
                    }
                }
            }
            // The listener returns false, so the event is not consumed and the RecyclerView still
            // handles its own scrolling and touches.
            false
        }

    }


    /**
     * Inner adapter for a record's drug thumbnails. It shows the image, the Rx badge, the name and
     * the quantity.
     */
    inner class AgreementRxLevel4Adapter :
        BaseAdapter<BasicResponse.DrugInfo, ItemAgreementRxLeve4Binding>(
            ItemAgreementRxLeve4Binding::inflate
        ) {

        override fun convert(
            holder: BaseViewHolder<ItemAgreementRxLeve4Binding>,
            item: BasicResponse.DrugInfo
        ) {
            GlideEngine.createGlideEngine().loadImage(context, item.image, holder.binding_2.ivDrugImg)
            // The Rx badge is hidden by default and shown only when rxFlag is true, so recycled
            // views never show a stale badge.
            holder.binding_2.ivRx2.visibility = View.GONE
            if (item.rxFlag) {
                holder.binding_2.ivRx2.visibility = View.VISIBLE
            }
            holder.binding_2.tvDrugName.text = item.name
            // The quantity is shown with an "x" prefix, so a num of 3 appears as "x3".
            holder.binding_2.tvDrugNum.text = "x" + item.num
        }
    }
}

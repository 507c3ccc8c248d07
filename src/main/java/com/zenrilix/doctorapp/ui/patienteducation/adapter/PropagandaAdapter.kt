/*
 * Fills each propaganda record row. Rows are recycled, so every bind first resets visibility and
 * start margin to defaults. The busId fixed at construction then picks the layout: 0 shows the
 * read, like and praise counts, and 1 keeps the content block; both show the pin icon. Items in
 * multi-select mode then swap the bottom bar for a selection circle. The four views listed in init
 * are registered for child clicks.
 */
package com.zenrilix.doctorapp.ui.patienteducation.adapter

import android.graphics.Color
import android.view.View
import android.widget.LinearLayout

import com.blankj.utilcode.util.ConvertUtils
import com.zenrilix.common.base.BaseAdapter
import com.zenrilix.common.base.BaseViewHolder
import com.zenrilix.common.network.entiry.BasicResponse
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.databinding.ItemPropagandaBinding

class PropagandaAdapter(list: MutableList<BasicResponse.PropagandaRecord>, busId:Int = 0) : BaseAdapter<BasicResponse.PropagandaRecord, ItemPropagandaBinding>(ItemPropagandaBinding::inflate,list) {
    /**
     * Stays the same for the adapter's life. Only 0 and 1 change the layout; any other value keeps
     * the defaults set before the when.
     */
    private var busId:Int = 0
    init {
        addChildClickViewIds(R.id.tvOK,R.id.tvSend,R.id.llSelect,R.id.ivIsTop)
        this.busId = busId
    }

    override fun convert(holder: BaseViewHolder<ItemPropagandaBinding>, item: BasicResponse.PropagandaRecord) {

        // A null publisher becomes empty text, so the content line does not read "null" for it.
        val publisher = item.publisher ?: ""

        holder.binding.tvTitle.text = item.title
        holder.binding.tvContent.text = "$publisher  ${item.hospital}"

        if (item.isCollocation){

            holder.binding.tvOK.text = "已加常用"
            holder.binding.tvOK.setTextColor(Color.parseColor("#8B8D8F"))
            holder.binding.tvOK.setBackgroundResource(R.drawable.bg_eef0f2_r20)

        }else{
            holder.binding.tvOK.text = "加入常用"
            holder.binding.tvOK.setTextColor(Color.parseColor("#FF4D4D"))
            holder.binding.tvOK.setBackgroundResource(R.drawable.bg_white_stroke_ff4d4d_r20)
        }

        // Only types 0 and 1 set an icon; any other value leaves the image unchanged.
        when (item.eduType) {
            0 -> {
                holder.binding.ivType.setImageResource(R.mipmap.icon_tuwen)
            }
            1 -> {
                holder.binding.ivType.setImageResource(R.mipmap.icon_ship)
            }
        }

        holder.binding.tvRead1.text = "${item.readCnt} 阅读"

        // These are the defaults for a busId with no branch: the content block is shown, and the
        // info block and pin are hidden.
        holder.binding.clContent.visibility = View.VISIBLE
        holder.binding.clInfo.visibility = View.GONE
        holder.binding.ivIsTop.visibility = View.GONE
        when (busId) {
            0 -> {
                holder.binding.clContent.visibility = View.GONE
                holder.binding.clInfo.visibility = View.VISIBLE
                holder.binding.tvRead.text = "${item.readCnt} 阅读"
                holder.binding.tvLike.text = "${item.likeCnt} 点赞"
                holder.binding.tvAppreciate.text = "${item.praiseCnt} 赞赏"

                isTop(holder, item)
            }
            1 -> {
                isTop(holder, item)

            }


        }


        holder.binding.clBottom.visibility = View.VISIBLE
        holder.binding.llSelect.visibility = View.GONE
        val layoutParams = holder.binding.item.layoutParams
        // The cast needs the item view's params to be LinearLayout.LayoutParams; any other type
        // throws ClassCastException.
        val params = layoutParams as LinearLayout.LayoutParams
        // Outside multi-select the row keeps a 10dp start margin; the multi-select branch below
        // sets it to 0.
        params.marginStart = ConvertUtils.dp2px(10f)
        holder.binding.item.layoutParams = params

        // 多选模式
        if (item.isMore){

            holder.binding.llSelect.visibility = View.VISIBLE
            holder.binding.clBottom.visibility = View.GONE
            val layoutParams = holder.binding.item.layoutParams
            val params = layoutParams as LinearLayout.LayoutParams
            params.marginStart = ConvertUtils.dp2px(0f)
            holder.binding.item.layoutParams = params
            if (item.isSelect){
                holder.binding.tvSelectNum.setBackgroundResource(R.drawable.bg_fb7c7c_oval)
                // The number shows the order of selection. An unselected row has its text cleared,
                // so a recycled view does not keep an old number.
                holder.binding.tvSelectNum.text = (item.selectedPosition).toString()
            }else{
                holder.binding.tvSelectNum.setBackgroundResource(R.drawable.bg_c0c1c2_oval)
                holder.binding.tvSelectNum.text = ""
            }


        }

    }

    /**
     * Shows the pin icon: icon_cancel_sticky when the item is already pinned, otherwise
     * icon_sticky.
     */
    private fun isTop(holder: BaseViewHolder<ItemPropagandaBinding>, item: BasicResponse.PropagandaRecord) {
        holder.binding.ivIsTop.visibility = View.VISIBLE
        holder.binding.ivIsTop.setImageResource(R.mipmap.icon_sticky)
        if (item.isTop) {
            holder.binding.ivIsTop.setImageResource(R.mipmap.icon_cancel_sticky)
        }
    }

}

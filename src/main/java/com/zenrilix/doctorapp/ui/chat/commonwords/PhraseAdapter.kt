/*
 * Shows each common chat phrase as a row with its text and up to five image thumbnails. A delete
 * icon appears only when the adapter is built in edit mode. Rows can be dragged through
 * DraggableModule. The delete icon is registered as a child click target, so taps on it go to the
 * host's child-click listener.
 */
package com.zenrilix.doctorapp.ui.chat.commonwords

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.module.DraggableModule
import com.zenrilix.common.base.BaseAdapter
import com.zenrilix.common.base.BaseViewHolder
import com.zenrilix.common.network.entiry.BasicResponse
import com.zenrilix.doctorapp.R
import com.tencent.qcloud.tim.uikit.databinding.ItemPhraseNewBinding

/**
 * description : 聊天常用语新适配器
 */
class PhraseAdapter(private var isEditState:Boolean = false, phraseList: MutableList<BasicResponse.PhraseInfo>) :
    BaseAdapter<BasicResponse.PhraseInfo, ItemPhraseNewBinding>(ItemPhraseNewBinding::inflate, phraseList), DraggableModule{

    init {
        // Without this registration, taps on ivDelete would not reach the child-click listener the
        // host uses to delete a row.
        addChildClickViewIds(R.id.ivDelete)
    }

    override fun convert(holder: BaseViewHolder<ItemPhraseNewBinding>, item: BasicResponse.PhraseInfo) {
        val pictureUrlList = item.pictureUrlList ?: emptyList()
        // A phrase with blank text but at least one picture shows the "images only" label instead.
        // Blank text with no pictures shows the blank text as it is.
        holder.binding.tvPhrase.text =
            if (item.content.isBlank() && pictureUrlList.isNotEmpty()) "（仅图片）"
            else item.content
        // Rows are recycled, so thumbnails and the count label from the previous binding are
        // cleared first. Otherwise images would pile up across bindings.
        holder.binding.llPhraseImages.removeAllViews()
        holder.binding.tvImageCount.visibility = View.GONE

        if (pictureUrlList.isEmpty()) {
            holder.binding.llPhraseImages.visibility = View.GONE
        } else {
            holder.binding.llPhraseImages.visibility = View.VISIBLE
            // Only the first five URLs get a 48dp square thumbnail with an 8dp end margin. For
            // example, seven URLs produce five views.
            pictureUrlList.take(5).forEach { url ->
                val imageView = ImageView(holder.itemView.context).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        SizeUtils.dp2px(48f),
                        SizeUtils.dp2px(48f)
                    ).also { params ->
                        params.marginEnd = SizeUtils.dp2px(8f)
                    }
                    scaleType = ImageView.ScaleType.CENTER_CROP
                }
                Glide.with(imageView).load(url).into(imageView)
                holder.binding.llPhraseImages.addView(imageView)
            }
        }
        // The icon is reset to hidden before the edit-mode check, so a recycled row never keeps a
        // stale visible icon.
        holder.binding.ivDelete.visibility = View.GONE
        if (isEditState){
            holder.binding.ivDelete.visibility = View.VISIBLE
        }
    }
}

/*
 * Shows a fixed-width popup that lists strings in a RecyclerView. Tapping a row closes the popup
 * and passes that row's string to the OnBasicInterface callback.
 */
package com.zenrilix.common.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.zenrilix.common.api.OnBasicInterface
import com.zenrilix.common.base.BaseAdapter
import com.zenrilix.common.base.BaseViewHolder
import com.zenrilix.common.databinding.ItemLeftTextMaxlines2Binding
import com.zenrilix.common.databinding.PopBasicListTextBinding

class RemarkPopupWindows(context: Context, textList: MutableList<String>, onBasicInterface: OnBasicInterface) : PopupWindow(){

    private val mBinding: PopBasicListTextBinding
    init {
        width = SizeUtils.dp2px(267f)
        // Five or more entries cap the height at 200dp so the list scrolls; fewer entries wrap to
        // their content.
        height =  if(textList.size >= 5) SizeUtils.dp2px(200f) else ViewGroup.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = true
        mBinding = PopBasicListTextBinding.inflate(LayoutInflater.from(context))
        contentView = mBinding.root
        mBinding.rvTextList.layoutManager = LinearLayoutManager(context)
        val textListAdapter = TextListAdapter(textList)
        mBinding.rvTextList.adapter = textListAdapter
        // The position indexes textList, the same list the adapter shows, so the two must stay in
        // step.
        textListAdapter.setOnItemClickListener { _, _, position ->
            dismiss()
            // Dismiss runs first, so the popup is already closing when the callback receives the
            // string.
            onBasicInterface.onSuccess(textList[position])
        }
    }

    /**
     * Binds each string to the one text view in its row.
     */
    class TextListAdapter(text: MutableList<String>) : BaseAdapter<String,ItemLeftTextMaxlines2Binding>(
        ItemLeftTextMaxlines2Binding::inflate, text){
        override fun convert(holder: BaseViewHolder<ItemLeftTextMaxlines2Binding>, item: String) {
            holder.binding.tvText.text = item
        }
    }

}

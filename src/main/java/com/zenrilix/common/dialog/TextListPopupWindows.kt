/*
 * Shows a 167dp square popup listing the records of a DiagnosisByKey and passes the tapped
 * record's name to an OnBasicInterface. The init block inflates the layout and binds the records
 * to a vertical RecyclerView through the nested adapter. On a tap, it dismisses the popup before
 * calling back.
 */
package com.zenrilix.common.dialog

import android.content.Context
import android.view.LayoutInflater
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.zenrilix.common.api.OnBasicInterface
import com.zenrilix.common.base.BaseAdapter
import com.zenrilix.common.base.BaseViewHolder
import com.zenrilix.common.databinding.ItemLeftTextBinding
import com.zenrilix.common.databinding.TextListPopBinding
import com.zenrilix.common.network.entiry.BasicResponse

class TextListPopupWindows(
    context: Context,
    diagnosisByKey: BasicResponse.DiagnosisByKey,
    onBasicInterface: OnBasicInterface
) :
    PopupWindow() {
    private val mBinding: TextListPopBinding

    class TextListAdapter(diagnosis: List<BasicResponse.DiagnosisRs>) :
        BaseAdapter<BasicResponse.DiagnosisRs, ItemLeftTextBinding>(
            ItemLeftTextBinding::inflate, diagnosis
        ) {
        override fun convert(
            holder: BaseViewHolder<ItemLeftTextBinding>,
            item: BasicResponse.DiagnosisRs
        ) {
            // Only the name is shown, and it is also the value passed back on a tap.
            holder.binding.tvText.text = item.name
        }

    }

    init {
        width = SizeUtils.dp2px(167f)
        height = SizeUtils.dp2px(167f)
        isOutsideTouchable = true
        mBinding = TextListPopBinding.inflate(LayoutInflater.from(context))
        contentView = mBinding.root

        mBinding.rvTextList.layoutManager = LinearLayoutManager(context)
        // Built from the same records list the click handler indexes, so a position maps to the
        // row that was tapped.
        val adapter = TextListAdapter(diagnosisByKey.records)
        mBinding.rvTextList.adapter = adapter

        adapter.setOnItemClickListener { adapter, view, position ->
            dismiss()
            // Passes the name as a String, while ShowCommonDoseWindows passes an Int through the
            // same interface method.
            onBasicInterface.onSuccess(diagnosisByKey.records.get(position).name)
        }

    }
}

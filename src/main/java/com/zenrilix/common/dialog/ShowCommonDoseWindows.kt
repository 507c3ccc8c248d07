/*
 * Shows a full-width popup listing fixed herb dose choices and passes the picked number to an
 * OnBasicInterface. The init block inflates the layout and fills a vertical RecyclerView through
 * the nested adapter. On a tap, it dismisses the popup before calling back.
 */
package com.zenrilix.common.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.zenrilix.common.api.OnBasicInterface
import com.zenrilix.common.base.BaseAdapter
import com.zenrilix.common.base.BaseViewHolder
import com.zenrilix.common.databinding.IncludeHerbsCommonDoseBinding
import com.zenrilix.common.databinding.ItemTextBinding

/**
 * @Description: 饮片用量选择弹窗
 */
class ShowCommonDoseWindows(context: Context, onBasicInterface: OnBasicInterface) :
    PopupWindow() {
    private val mBinding: IncludeHerbsCommonDoseBinding

    class TextListAdapter(diagnosis: List<Int>) :
        BaseAdapter<Int, ItemTextBinding>(
            ItemTextBinding::inflate, diagnosis
        ) {
        override fun convert(holder: BaseViewHolder<ItemTextBinding>, item: Int) {
            // Adds a gram suffix, so 12 is shown as "12g".
            holder.binding.tvContent.text = "${item}g"
        }

    }

    init {
        width = WindowManager.LayoutParams.MATCH_PARENT
        height = SizeUtils.dp2px(127.5f)
        isOutsideTouchable = false
        mBinding = IncludeHerbsCommonDoseBinding.inflate(LayoutInflater.from(context))
        contentView = mBinding.root
        mBinding.rvCommonDose.layoutManager = LinearLayoutManager(context)

        // The list order sets both the rows and the values returned: row 0 is 6 and row 4 is 20.
        val num = mutableListOf<Int>()
        num.add(6)
        num.add(9)
        num.add(12)
        num.add(15)
        num.add(20)
        val adapter = TextListAdapter(num)
        mBinding.rvCommonDose.adapter = adapter

        adapter.setOnItemClickListener { adapter, view, position ->
            dismiss()
            // The position indexes the same list the adapter shows, so tapping the third row
            // passes 12.
            onBasicInterface.onSuccess(num[position])
        }
    }
}

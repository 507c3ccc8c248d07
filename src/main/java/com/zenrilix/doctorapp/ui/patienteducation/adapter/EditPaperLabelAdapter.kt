package com.zenrilix.doctorapp.ui.patienteducation.adapter

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

import com.zenrilix.common.api.OnBasicInterface
import com.zenrilix.common.base.BaseAdapter
import com.zenrilix.common.base.BaseViewHolder
import com.zenrilix.common.log.LogCUtils
import com.zenrilix.common.network.entiry.BasicResponse
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.databinding.ItemEditPaperLabelBinding

/**
 * 编辑试卷分类 Adapter
 */
class EditPaperLabelAdapter (onBasicInterface: OnBasicInterface) : BaseAdapter<BasicResponse.PapersSelfRes, ItemEditPaperLabelBinding>(ItemEditPaperLabelBinding::inflate) {
    var onBasicInterface:  OnBasicInterface

    init {
        addChildClickViewIds(R.id.ivDelete)
        this.onBasicInterface = onBasicInterface
    }
    override fun convert(holder: BaseViewHolder<ItemEditPaperLabelBinding>, item: BasicResponse.PapersSelfRes) {
        // The watcher left by an earlier item on a recycled view is removed first, and the text
        // is set before this item's watcher is attached, so no watcher fires for the bind.
        (holder.binding.etName.getTag(R.id.etName) as? TextWatcher)?.let {
            holder.binding.etName.removeTextChangedListener(it)
        }
        holder.binding.etName.setText(item.labelName)

        item.labelName?.let {labelName ->
            holder.binding.etName.let {
                // A new watcher is added on every bind and kept in the view's tag so it can be
                // removed on the next bind. Items with a null labelName get no watcher of
                // their own.
                setOnEtNameChangeListener(it, labelName)
            }
        }
    }

    // 名称与原分类名不同时回调新名称
    private fun setOnEtNameChangeListener(
        etName: EditText,
        originalLabelName:String
    ) {
        val watcher = object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                LogCUtils.d("beforeTextChanged s = $s")
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                LogCUtils.d("onTextChanged s = $s")
            }

            override fun afterTextChanged(s: Editable) {
                LogCUtils.d("afterTextChanged s = $s")
                // Only edits that differ from the original name are reported; typing back to the
                // original sends nothing, so the last reported value stays with the receiver.
                if (s.toString() != originalLabelName){
                    // Reports the raw text, empty string included, with no item or position, so
                    // the receiver cannot tell which row changed.
                    onBasicInterface.onSuccess(s.toString())
                }
            }
        }
        etName.addTextChangedListener(watcher)
        etName.setTag(R.id.etName, watcher)
    }
}

/*
 * Shows a full-width bottom sheet listing documents that can be opened, backed by a fixed
 * one-entry list. A tap on an item's tvOpen view passes that item's position to onSuccess and
 * closes the sheet, and taps on other child views are ignored.
 */
package com.zenrilix.doctorapp.ui.main.live.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.Gravity

import androidx.recyclerview.widget.LinearLayoutManager

import com.zenrilix.common.api.OnBasicInterface
import com.zenrilix.common.dialog.BaseDialog
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.databinding.DialogShowDocBinding
import com.zenrilix.doctorapp.databinding.ItemLiveDocBinding

class OpenDocDialog(
    context: Context,
    onBasicInterface: OnBasicInterface
) :
    BaseDialog<DialogShowDocBinding>(context, R.style.BaseDialog, onBasicInterface) {

    override fun initViews() {
        super.initViews()

        val mAdapter = OpenDocAdapter()

        mBinding.rvDoc.layoutManager = LinearLayoutManager(mContext)
        mBinding.rvDoc.adapter = mAdapter

        val list: MutableList<String> = ArrayList()
        list.add("全国演讲稿")
        mAdapter.setList(list)

        // The index is the adapter position, so with the single entry the callback always receives
        // 0.
        mAdapter.setOnItemChildClickListener { _, view, i ->
            when (view.id) {
                R.id.tvOpen -> {
                    onBasicInterface.onSuccess(i)
                    dismiss()
                }
                else -> {}
            }
        }

    }

    /**
     * The adapter registers tvOpen as a clickable child view in init, which is what lets the
     * child-click listener in initViews receive taps on it.
     */
    inner class OpenDocAdapter :
        com.zenrilix.common.base.BaseAdapter<String, ItemLiveDocBinding>(ItemLiveDocBinding::inflate) {

        init {
            addChildClickViewIds(R.id.tvOpen)
        }

        override fun convert(
            holder: com.zenrilix.common.base.BaseViewHolder<ItemLiveDocBinding>,
            item: String
        ) {

        }

    }

    override fun onStart() {
        super.onStart()
        val window = this.window!!
        window.setGravity(Gravity.BOTTOM)
        window.setWindowAnimations(R.style.bottom_int_out_dialog_style)
        val dm = DisplayMetrics()
        window.windowManager.defaultDisplay.getMetrics(dm)
        val attr = window.attributes
        // 100 / 100 keeps the full display width, and the height stays as the window's current
        // attributes give it.
        window.setLayout(dm.widthPixels * 100 / 100, attr.height)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

}

/*
 * Shows a bottom sheet listing groups. Tapping a group passes its labelName to the caller through
 * onBasicInterface.onSuccess. The list is copied once at construction, and the adapter built in
 * initViews reads from that copy. The close icon is wired in initData.
 */
package com.zenrilix.doctorapp.ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.Gravity

import androidx.recyclerview.widget.LinearLayoutManager

import com.zenrilix.common.api.OnBasicInterface
import com.zenrilix.common.dialog.BaseDialog
import com.zenrilix.common.network.entiry.BasicResponse.PapersSelfRes
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.databinding.DialogPapersGroupBinding
import com.zenrilix.doctorapp.ui.patienteducation.adapter.PapersGroupListAdapter

class PapersGroupDialog(
    context: Context,
    onBasicInterface: OnBasicInterface,
    papersGroupList: List<PapersSelfRes>
) : BaseDialog<DialogPapersGroupBinding>(context, R.style.BaseDialog, onBasicInterface) {

    private var mPapersGroupList: MutableList<PapersSelfRes> = mutableListOf()

    /**
     * Copies the caller's list into a private mutable list, so later changes to the caller's list
     * do not reach the adapter.
     */
    init {
        mPapersGroupList.clear()
        mPapersGroupList.addAll(papersGroupList)
    }

    override fun initViews() {
        super.initViews()
        val mPapersGroupAdapter = PapersGroupListAdapter(mPapersGroupList)
        mBinding.rvPapersGroup.adapter = mPapersGroupAdapter
        mBinding.rvPapersGroup.layoutManager = LinearLayoutManager(context)
        //分类项点击事件
        mPapersGroupAdapter.setOnItemClickListener { adapter, view, position ->
            val labelName = mPapersGroupList[position].labelName
            // A null labelName is ignored. The sheet stays open after a selection, so closing it
            // is left to the caller or the close icon.
            labelName?.let {
                onBasicInterface.onSuccess(it)
            }
        }
    }

    override fun initData() {
        super.initData()
        mBinding.ivClose.setOnClickListener {
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        val window = window
        window!!.setGravity(Gravity.BOTTOM)
        window.setWindowAnimations(R.style.dialog_centre)
        val m = DisplayMetrics()
        window.windowManager.defaultDisplay.getMetrics(m)
        // The sheet uses the full display width and is pinned to the bottom.
        window.setLayout(m.widthPixels, window.attributes.height)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

}

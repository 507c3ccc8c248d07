package com.zenrilix.user.dialog

import android.content.Context
import android.view.Gravity
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenrilix.common.api.OnItemClickInterface
import com.zenrilix.common.dialog.BaseDialog
import com.zenrilix.common.network.entiry.BasicRequest
import com.zenrilix.common.network.entiry.BasicResponse
import com.zenrilix.user.R
import com.zenrilix.user.adapter.KsLv2Adapter
import com.zenrilix.user.databinding.DialogKsBinding

/**
 * Department picker of the basic-info page: a bottom sheet listing the departments ([ksList] is
 * read when the dialog is shown, so a list filled later is what it shows). Tapping one reports its
 * position and name to [listener] and closes the sheet.
 */
class KsDialog(
    context: Context,
    private val ksList: List<BasicResponse.KSInfo>,
    private val listener: OnItemClickInterface
) : BaseDialog<DialogKsBinding>(context, R.style.Base1Dialog) {

    override fun initViews() {
        super.initViews()
        window?.setGravity(Gravity.BOTTOM)
        val adapter = KsLv2Adapter()
        adapter.setList(ksList.map { BasicRequest.KsLevel(it.id.toInt(), it.name) })
        adapter.setOnItemClickListener { _, _, position ->
            listener.onItemClick(position, ksList[position].name)
            dismiss()
        }
        mBinding.rvKs.layoutManager = LinearLayoutManager(context)
        mBinding.rvKs.adapter = adapter
        mBinding.tvKsCancel.setOnClickListener { dismiss() }
    }
}

/*
 * Lists, in a centered dialog, which herbs in the given list have no stock and which have some
 * stock but less than their weight. The constructor builds both lists once, so the text reflects
 * the data at creation time, and a section stays hidden when no herb falls into it. Both buttons
 * only dismiss the dialog.
 */
package com.zenrilix.doctorapp.prescribe.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import com.zenrilix.common.dialog.BaseDialog
import com.zenrilix.common.network.entiry.prescription.herbs.HerbsItem
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.databinding.DialogCheckHerbsBinding

class CheckHerbsDialog(context: Context,herbsData: List<HerbsItem>) : BaseDialog<DialogCheckHerbsBinding>(context, R.style.BaseDialog) {

    private val mHerbs = herbsData

    init {
        val list = mutableListOf<HerbsItem>()
        var content = ""
        var content2 = ""
        for (index in mHerbs.indices) {
            // Section one holds herbs whose stock is exactly 0, and each name is followed by the 、
            // separator.
            if (mHerbs[index].stock == 0){
                content+="${mHerbs[index].herbName}、"
            }
        }
        mBinding.llContent1.visibility = View.GONE
        if (content.isNotEmpty()){
            mBinding.llContent1.visibility = View.VISIBLE
            // Drops the trailing separator, e.g. "A、B、" becomes "A、B".
            content = content.substring(0,content.length-1)
            mBinding.tvContent1.text = content
        }

        for (index in mHerbs.indices) {
            // Section two holds herbs with stock above 0 but below weight. For example, stock 5
            // with weight 10 is listed here, stock 0 belongs to section one, and stock 10 with
            // weight 10 goes in neither.
            if (mHerbs[index].stock < mHerbs[index].weight && mHerbs[index].stock > 0){
                content2+="${mHerbs[index].herbName}、"
            }
        }
        mBinding.llContent2.visibility = View.GONE
        if (content2.isNotEmpty()){
            mBinding.llContent2.visibility = View.VISIBLE
            content2 = content2.substring(0,content2.length-1)
            mBinding.tvContent2.text = content2
        }
    }

    override fun initViews() {
        super.initViews()
        mBinding.tvCancel.setOnClickListener { dismiss() }
        mBinding.tvConfirm.setOnClickListener {
            dismiss()
        }
    }


    override fun onStart() {
        super.onStart()
        val window = window!!
        window.setGravity(Gravity.CENTER)
        window.setWindowAnimations(R.style.dialog_centre)
        val metrics = DisplayMetrics()
        window.windowManager.defaultDisplay.getMetrics(metrics)
        val lp = window.attributes
        lp.width = metrics.widthPixels * 80 / 100
        window.setLayout(lp.width, lp.height)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

}

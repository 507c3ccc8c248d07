/*
 * Shows a bottom-anchored, full-width sheet that lists chronic-disease items and lets the user
 * pick one, then hands the list back through CallBack. The nested adapter writes the selection
 * straight into the isCheck and textColor fields of the same item objects the dialog holds. So
 * confirm receives the whole list with the chosen entry marked, not a separate selection value.
 */
package com.zenrilix.doctorapp.ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenrilix.common.dialog.BaseDialog
import com.zenrilix.common.network.entiry.prescription.PatientBean
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.databinding.DialogReimburseTypeOnlySlowBinding
import com.zenrilix.doctorapp.databinding.ItemDiseasesBinding

class ReimburseTypeToOnlySlowDialog(
    context: Context,
    private var items: List<PatientBean.DataBean.ChronicDiseasesItem>?,
    notUseInsurance: Boolean,
    private val callBack: CallBack
) : BaseDialog<DialogReimburseTypeOnlySlowBinding>(context, R.style.BaseDialog) {

    override fun initViews() {
        super.initViews()
        mBinding.rvReimburseType.layoutManager = LinearLayoutManager(context)
        // With a null list no adapter is set, so the RecyclerView stays empty.
        mBinding.rvReimburseType.adapter = items?.let {
            ReimburseTypeAdapter(context, it)
        }
        mBinding.ivDelete.setOnClickListener { dismiss() }
        // Confirm reports the list only when it is non-null, but the dialog closes in either case.
        mBinding.tvConfirm.setOnClickListener {
            items?.let {
                callBack.confirm(it)
            }
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        window!!.let { window ->
            window.setGravity(Gravity.BOTTOM)
            window.setWindowAnimations(R.style.bottom_int_out_dialog_style)
            // Width comes from the display metrics, so the sheet spans the full screen width while
            // the height keeps the window's current value.
            val metrics = DisplayMetrics()
            window.windowManager.defaultDisplay.getMetrics(metrics)
            window.setLayout(metrics.widthPixels, window.attributes.height)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    class ReimburseTypeAdapter(
        private var mContext: Context,
        private var items: List<PatientBean.DataBean.ChronicDiseasesItem>
    ) :
        RecyclerView.Adapter<ReimburseTypeAdapter.RTViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RTViewHolder {
            val view = LayoutInflater
                .from(mContext)
                .inflate(R.layout.item_diseases, parent, false)
            return RTViewHolder(view)
        }

        override fun onBindViewHolder(holder: RTViewHolder, position: Int) {
            holder.binding.apply {
                tvName.text = items[position].chronicName
                // textColor must be a string that Color.parseColor accepts; the click handler
                // below keeps it in step with isCheck.
                tvName.setTextColor(Color.parseColor(items[position].textColor))
                cbType.isChecked = items[position].isCheck
                // Single selection: only the tapped item stays checked and highlighted
                item.setOnClickListener {
                    // Every item is reset before the tapped one is set, so with three items and
                    // position 1 tapped, items 0 and 2 end unchecked in #5F6163 and item 1 ends
                    // checked in #FF4D4D. The whole list is then rebound, since any row may have
                    // changed.
                    for (i in 0 until items.size) {
                        items[i].isCheck = false
                        items[i].textColor = "#5F6163"
                        if (i == position) {
                            items[i].isCheck = true
                            items[i].textColor = "#FF4D4D"
                        }
                    }
                    notifyDataSetChanged()
                }
            }
        }

        override fun getItemCount(): Int {
            return items.size
        }

        class RTViewHolder(view: View) : RecyclerView.ViewHolder(view) {

            var binding: ItemDiseasesBinding

            init {
                // bind returns a nullable binding; the cast throws if the inflated view has no
                // data-binding layout, so item_diseases must be one.
                binding = DataBindingUtil.bind<ItemDiseasesBinding>(view) as ItemDiseasesBinding
            }
        }
    }

    interface CallBack {
        fun confirm(items: List<PatientBean.DataBean.ChronicDiseasesItem>)
    }
}

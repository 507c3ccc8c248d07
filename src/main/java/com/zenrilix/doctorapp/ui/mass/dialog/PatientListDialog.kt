/*
 * Shows a list of strings in a centred dialog as a four-column grid, with a delete icon that
 * dismisses it. Views are set up in initViews, and the window is sized and styled in onStart. The
 * nested adapter reads the constructor's list directly on each bind.
 */
package com.zenrilix.doctorapp.ui.mass.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenrilix.common.databinding.DialogPatientListBinding
import com.zenrilix.common.dialog.BaseDialog
import com.zenrilix.doctorapp.R

class PatientListDialog(context: Context, private val strList: MutableList<String>) :
    BaseDialog<DialogPatientListBinding>(context, R.style.BaseDialog) {

    val stringList: MutableList<String> = ArrayList()

    override fun initViews() {
        super.initViews()

        mBinding.rvPatient.layoutManager = GridLayoutManager(context, 4)
        mBinding.ivDelete.setOnClickListener { dismiss() }
        mBinding.rvPatient.adapter = PatientListAdapter(context, strList)
    }


    override fun onStart() {
        super.onStart()
        val window = window!!
        window.setGravity(Gravity.CENTER)
        window.setWindowAnimations(R.style.bottom_int_out_dialog_style)
        val dm = DisplayMetrics()
        window.windowManager.defaultDisplay.getMetrics(dm)
        // Width is a fixed pixel count passed straight to setLayout, while height keeps whatever
        // the window attributes already hold.
        val width = 1000
        window.setLayout(width, window.attributes.height)
        // A transparent window background means only the layout's own drawable shows.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Inflates item_text for each row and puts the string at that position into its tv_content
     * view, using the context and list reference given to its constructor.
     */
    class PatientListAdapter(context: Context, list: MutableList<String>) :
        RecyclerView.Adapter<PatientListAdapter.PatientHolder>() {
        private var mContext: Context? = null
        private var mList: MutableList<String>? = null


        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PatientHolder {
            val view = LayoutInflater.from(mContext)
                .inflate(R.layout.item_text, parent, false)
            return PatientHolder(view)
        }

        override fun onBindViewHolder(holder: PatientHolder, position: Int) {
            holder.tvContext?.text = mList?.get(position)
        }

        override fun getItemCount(): Int {
            // init assigns mList from a non-null parameter, so this !! does not throw.
            return mList!!.size
        }

        class PatientHolder(view: View) : RecyclerView.ViewHolder(view) {
            var tvContext: TextView? = view.findViewById<View>(R.id.tv_content) as TextView
        }

        init {
            mContext = context
            mList = list
        }
    }

}

/*
 * Shows a bottom-anchored dialog where the user picks one reimbursement choice, then hands that
 * choice back through CallBack.confirm. dialogType decides which sections appear. Modes 1 and 2
 * each show one option row beside cl3, mode 3 shows the disease list with cl3, and mode 4 shows
 * cl2, cl3 and the disease list. Three fields hold the current choice: notUseInsurance,
 * mReimburseBusId and chronicDiseases. The row click listeners and the inner adapter rewrite these
 * fields together with the checkbox and text-color state, and tvConfirm reads them once. Disease
 * rows are drawn from the isCheck flags of the caller's ChronicDisease objects, and the dialog
 * changes those flags in place, so the caller's items keep the last selection after the dialog
 * closes.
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
import com.zenrilix.common.dw.PageEventConstants
import com.zenrilix.common.dw.PageEventManager
import com.zenrilix.common.network.entiry.BasicResponse
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.databinding.DialogReimburseTypeBinding
import com.zenrilix.doctorapp.databinding.ItemDiseasesBinding

/**
 * reimburseBusId and notUseInsurance set the starting choice, and they are sent back unchanged if
 * the user confirms without tapping anything. A dialogType outside 1 to 4 matches no branch of the
 * when in initViews, so only cl3 is shown.
 */
class ReimburseType2Dialog(
    context: Context,
    private val chronicDiseasesItems: List<BasicResponse.ChronicDisease>,
    private var dialogType: Int,
    reimburseBusId: Int,
    notUseInsurance: Boolean,
    private val callBack: CallBack
) : BaseDialog<DialogReimburseTypeBinding>(context, R.style.BaseDialog) {

    /**
     * Copied into mutable fields because the click handlers overwrite them; tvConfirm sends
     * whatever they hold when it is tapped.
     */
    private var notUseInsurance = notUseInsurance
    /**
     * The option listeners set this to 1 for cl1, 2 for cl2 and 0 for cl3. A disease row tap does
     * not touch it, so it keeps the last value set.
     */
    private var mReimburseBusId = reimburseBusId
    /**
     * This holds the disease currently checked in the list. In mode 4 it starts as the disease
     * that arrives pre-checked; otherwise it stays null until a row is tapped.
     */
    private var chronicDiseases: BasicResponse.ChronicDisease? = null

    /**
     * Called only from tvConfirm; closing through ivDelete never reaches it. chronicCode is
     * non-null only while a disease is the current choice.
     */
    interface CallBack {
        fun confirm(
            chronicCode: BasicResponse.ChronicDisease? = null,
            notUseInsurance: Boolean = false,
            reimburseBusId: Int
        )
    }

    /**
     * Hides every section except cl3, then the when on dialogType reveals that mode's sections,
     * applies the starting selection and installs the row listeners. The ivDelete and tvConfirm
     * handlers after the when are set in every mode.
     */
    override fun initViews() {
        super.initViews()
        mBinding.llSlowDoor.visibility = View.GONE
        mBinding.cl1.visibility = View.GONE
        mBinding.cl2.visibility = View.GONE
        mBinding.cl3.visibility = View.VISIBLE

        when (dialogType) {
            1 -> {
                mBinding.cl1.visibility = View.VISIBLE
                mBinding.checkboxId1.isChecked = true
                mBinding.checkboxId3.isChecked = false
                // Each branch keeps one pairing: the selected row gets a checked box and #FF4D4D
                // text, and each unselected row gets an unchecked box and #313131.
                mBinding.text1.setTextColor(Color.parseColor("#FF4D4D"))
                mBinding.text3.setTextColor(Color.parseColor("#313131"))

                // A seeded notUseInsurance of true overrides the default above, so cl3 shows as
                // chosen instead of cl1.
                if (notUseInsurance) {
                    mBinding.checkboxId1.isChecked = false
                    mBinding.checkboxId3.isChecked = true
                    mBinding.text1.setTextColor(Color.parseColor("#313131"))
                    mBinding.text3.setTextColor(Color.parseColor("#FF4D4D"))
                }
                mBinding.cl1.setOnClickListener {

                    // The local val shadows the field, so the qualified this@ReimburseType2Dialog
                    // form is needed to write the field itself.
                    val notUseInsurance = false
                    this@ReimburseType2Dialog.notUseInsurance = notUseInsurance
                    // In mode 1 the insured option maps to id 1, while cl3 maps to 0 in every
                    // mode.
                    mReimburseBusId = 1
                    mBinding.checkboxId1.isChecked = true
                    mBinding.checkboxId3.isChecked = false
                    mBinding.text1.setTextColor(Color.parseColor("#FF4D4D"))
                    mBinding.text3.setTextColor(Color.parseColor("#313131"))

                }
                mBinding.cl3.setOnClickListener {

                    val notUseInsurance = true
                    this@ReimburseType2Dialog.notUseInsurance = notUseInsurance
                    mReimburseBusId = 0
                    mBinding.checkboxId1.isChecked = false
                    mBinding.checkboxId3.isChecked = true
                    mBinding.text1.setTextColor(Color.parseColor("#313131"))
                    mBinding.text3.setTextColor(Color.parseColor("#FF4D4D"))

                }
            }
            2 -> {
                mBinding.cl2.visibility = View.VISIBLE
                mBinding.checkboxId2.isChecked = true
                mBinding.checkboxId3.isChecked = false
                mBinding.text2.setTextColor(Color.parseColor("#FF4D4D"))
                mBinding.text3.setTextColor(Color.parseColor("#313131"))

                if (notUseInsurance) { // 不使用医保
                    mBinding.checkboxId2.isChecked = false
                    mBinding.checkboxId3.isChecked = true
                    mBinding.text2.setTextColor(Color.parseColor("#313131"))
                    mBinding.text3.setTextColor(Color.parseColor("#FF4D4D"))
                }

                mBinding.cl2.setOnClickListener {

                    val notUseInsurance = false
                    this@ReimburseType2Dialog.notUseInsurance = notUseInsurance
                    // In mode 2 the insured option maps to id 2.
                    mReimburseBusId = 2
                    mBinding.checkboxId2.isChecked = true
                    mBinding.checkboxId3.isChecked = false
                    mBinding.text2.setTextColor(Color.parseColor("#FF4D4D"))
                    mBinding.text3.setTextColor(Color.parseColor("#313131"))
                }
                mBinding.cl3.setOnClickListener {

                    val notUseInsurance = true
                    this@ReimburseType2Dialog.notUseInsurance = notUseInsurance
                    mReimburseBusId = 0
                    mBinding.checkboxId2.isChecked = false
                    mBinding.checkboxId3.isChecked = true
                    mBinding.text2.setTextColor(Color.parseColor("#313131"))
                    mBinding.text3.setTextColor(Color.parseColor("#FF4D4D"))

                }
            }
            3 -> {
                // Mode 3 has no cl1 or cl2 row, so the choice is either a disease from the list or
                // cl3.
                mBinding.llSlowDoor.visibility = View.VISIBLE
                mBinding.checkboxId3.isChecked = false
                mBinding.text3.setTextColor(Color.parseColor("#313131"))

                mBinding.rvReimburseType.layoutManager = LinearLayoutManager(context)
                // Kept in a local var so that the cl3 listener below captures it and can redraw
                // the list after clearing the flags.
                var mReimburseTypeAdapter: ReimburseTypeAdapter? = null
                chronicDiseasesItems?.let {
                    mReimburseTypeAdapter = ReimburseTypeAdapter(context, it)
                    mBinding.rvReimburseType.adapter = mReimburseTypeAdapter
                }

                // When the dialog opens with no insurance chosen, every disease flag is cleared,
                // so cl3 is the only checked option once the list is drawn.
                if (notUseInsurance) {
                    mBinding.checkboxId3.isChecked = true
                    mBinding.text3.setTextColor(Color.parseColor("#FF4D4D"))

                    chronicDiseasesItems?.let {

                        for (i in it.indices) {
                            it[i].apply {
                                isCheck = false
                                setTextColor("#5F6163")
                            }
                        }
                        mReimburseTypeAdapter?.notifyDataSetChanged()
                    }
                }

                // Choosing cl3 clears chronicDiseases and every disease flag and then redraws the
                // list, so a following confirm sends null, true and 0.
                mBinding.cl3.setOnClickListener {

                    val notUseInsurance = true
                    this@ReimburseType2Dialog.notUseInsurance = notUseInsurance

                    mReimburseBusId = 0
                    chronicDiseases = null

                    chronicDiseasesItems?.let {
                        for (i in it.indices) {
                            it[i].apply {
                                isCheck = false
                                setTextColor("#5F6163")
                            }
                        }
                    }
                    mReimburseTypeAdapter?.notifyDataSetChanged()

                    mBinding.checkboxId3.isChecked = true
                    mBinding.text3.setTextColor(Color.parseColor("#FF4D4D"))

                }
            }
            4 -> {
                // Mode 4 shows the disease list together with cl2, and cl3 is already visible.
                mBinding.llSlowDoor.visibility = View.VISIBLE
                mBinding.cl2.visibility = View.VISIBLE
                // noDiseaseChecked stays true only when no disease in the list arrives pre-checked. In that
                // case cl2 or cl3 is shown as selected, based on notUseInsurance. Otherwise both
                // stay unchecked, and the checked disease row alone shows the current choice.
                var noDiseaseChecked = true
                // If several items arrive checked, the last one in list order wins. For example,
                // with [A checked, B, C checked], chronicDiseases ends as C, but both A and C
                // still draw as checked until a tap resets the flags.
                chronicDiseasesItems?.let {
                    for (i in it.indices) {
                        if (it[i].isCheck) {
                            noDiseaseChecked = false
                            chronicDiseases = it[i]
                        }
                    }
                }

                // Both option rows start unchecked, and only the noDiseaseChecked branch below
                // re-checks one of them.
                mBinding.checkboxId2.isChecked = false
                mBinding.text2.setTextColor(Color.parseColor("#313131"))

                mBinding.checkboxId3.isChecked = false
                mBinding.text3.setTextColor(Color.parseColor("#313131"))

                if (noDiseaseChecked) {
                    if (notUseInsurance) {

                        mBinding.checkboxId2.isChecked = false
                        mBinding.checkboxId3.isChecked = true
                        mBinding.text2.setTextColor(Color.parseColor("#313131"))
                        mBinding.text3.setTextColor(Color.parseColor("#FF4D4D"))

                        // No item was checked in this branch, so this pass leaves isCheck as it
                        // was and only resets each item's stored text color.
                        chronicDiseasesItems?.let {
                            for (i in it.indices) {
                                it[i].apply {
                                    isCheck = false
                                    setTextColor("#5F6163")
                                }
                            }
                        }

                    } else {
                        mBinding.checkboxId2.isChecked = true
                        mBinding.checkboxId3.isChecked = false
                        mBinding.text2.setTextColor(Color.parseColor("#FF4D4D"))
                        mBinding.text3.setTextColor(Color.parseColor("#313131"))

                        chronicDiseasesItems?.let {
                            for (i in it.indices) {
                                it[i].apply {
                                    isCheck = false
                                    setTextColor("#5F6163")
                                }
                            }
                        }
                    }
                }

                // The adapter is created after the flags are settled, so the first layout already
                // shows them without a notify call.
                mBinding.rvReimburseType.layoutManager = LinearLayoutManager(context)
                var mReimburseTypeAdapter: ReimburseTypeAdapter? = null
                chronicDiseasesItems?.let {
                    mReimburseTypeAdapter = ReimburseTypeAdapter(context, it)
                    mBinding.rvReimburseType.adapter = mReimburseTypeAdapter
                }

                mBinding.cl2.setOnClickListener {

                    val notUseInsurance = false
                    this@ReimburseType2Dialog.notUseInsurance = notUseInsurance

                    mReimburseBusId = 2
                    chronicDiseases = null
                    // Tapping cl2 when it is already checked still resets the three fields, but it
                    // skips the redraw because the view already shows that state.
                    if (!mBinding.checkboxId2.isChecked) {
                        mBinding.checkboxId2.isChecked = true
                        mBinding.checkboxId3.isChecked = false
                        mBinding.text2.setTextColor(Color.parseColor("#FF4D4D"))
                        mBinding.text3.setTextColor(Color.parseColor("#313131"))

                        chronicDiseasesItems?.let {
                            for (i in it.indices) {
                                it[i].apply {
                                    isCheck = false
                                    setTextColor("#5F6163")
                                }
                            }
                        }
                        mReimburseTypeAdapter?.notifyDataSetChanged()
                    }
                }

                // Same effect as cl3 in mode 3, and it also unchecks cl2. After this tap, confirm
                // sends null, true and 0.
                mBinding.cl3.setOnClickListener {

                    val notUseInsurance = true
                    this@ReimburseType2Dialog.notUseInsurance = notUseInsurance
                    mReimburseBusId = 0
                    chronicDiseases = null
                    chronicDiseasesItems?.let {
                        for (i in it.indices) {
                            it[i].apply {
                                isCheck = false
                                setTextColor("#5F6163")
                            }


                        }
                    }
                    mReimburseTypeAdapter?.notifyDataSetChanged()

                    mBinding.checkboxId2.isChecked = false
                    mBinding.checkboxId3.isChecked = true
                    mBinding.text2.setTextColor(Color.parseColor("#313131"))
                    mBinding.text3.setTextColor(Color.parseColor("#FF4D4D"))

                }
            }
        }

        // Logs a close event and dismisses without calling callBack. Only the isCheck flags
        // already written into the shared items carry the user's taps out of the dialog.
        mBinding.ivDelete.setOnClickListener {
            PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_WESTERN_MEDICAL_PRESCRIPTION, "报销弹窗-关闭")
            dismiss()
        }
        mBinding.tvConfirm.setOnClickListener {
            PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_WESTERN_MEDICAL_PRESCRIPTION, "报销弹窗-确定")
            // chronicDiseases is set by a row tap in this dialog, or in mode 4 from a disease that
            // was already checked when the dialog opened. Choosing cl2 or cl3 clears it, so only
            // a disease shown checked is sent here.
            callBack.confirm(chronicDiseases, notUseInsurance, mReimburseBusId)
            dismiss()
        }

    }

    override fun onStart() {
        super.onStart()
        // The sheet is anchored to the bottom edge and sized to the full display width, while its
        // height keeps whatever the window attributes already hold.
        val window = window!!
        window.setGravity(Gravity.BOTTOM)
        window.setWindowAnimations(R.style.bottom_int_out_dialog_style)
        val dm = DisplayMetrics()
        window.windowManager.defaultDisplay.getMetrics(dm)
        // The width comes from the display metrics, for example 1080 on a 1080-pixel-wide screen,
        // so the sheet spans edge to edge.
        window.setLayout(dm.widthPixels, window.attributes.height)
        // The window background is made transparent so that only the layout's own background is
        // drawn.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Renders the same list objects that the dialog's listeners modify, so their flag changes
     * appear after notifyDataSetChanged. Being an inner class lets a row tap reach mBinding and
     * the dialog's selection fields directly.
     */
    inner class ReimburseTypeAdapter(private var mContext: Context, private var items: List<BasicResponse.ChronicDisease>) :
        RecyclerView.Adapter<ReimburseTypeAdapter.RTViewHolder>() {
        inner class RTViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            var binding: ItemDiseasesBinding
            init {
                // 将视图绑定到Binding中
                binding = DataBindingUtil.bind(view)!!
            }

        }


        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RTViewHolder {
            val inflater = LayoutInflater.from(mContext)
            val view = inflater.inflate(R.layout.item_diseases, parent, false)
            return RTViewHolder(view)
        }

        override fun onBindViewHolder(holder: RTViewHolder, position: Int) {
            val name = items[position].chronicName
            // A row's look comes only from isCheck: a checked item gets a ticked box and #FF4D4D,
            // any other gets #313131. The color stored through setTextColor is not read here.
            val color = if (items[position].isCheck) "#FF4D4D" else "#313131"
            holder.binding.tvName.text = name
            holder.binding.tvName.setTextColor(Color.parseColor(color))
            holder.binding.cbType.isChecked = items[position].isCheck
            // A tap makes this disease the single choice: it clears notUseInsurance and both
            // option rows, stores the item in chronicDiseases and redraws. mReimburseBusId is left
            // as it was, so in mode 4, tapping cl2 and then a disease makes confirm send that
            // disease, false and 2.
            holder.binding.item.setOnClickListener {
                // 去掉回显
                notUseInsurance = false
                mBinding.checkboxId2.isChecked = false
                mBinding.checkboxId3.isChecked = false
                mBinding.text2.setTextColor(Color.parseColor("#313131"))
                mBinding.text3.setTextColor(Color.parseColor("#313131"))

                // Every index is cleared before the tapped one is set, so exactly one item ends
                // checked even if several arrived checked.
                for (i in items.indices) {
                    items[i].apply {
                        isCheck = false
                        setTextColor("#5F6163")
                    }
                    if (i == position) {
                        items[i].apply {
                            isCheck = true
                            setTextColor("#FF4D4D")
                        }

                        chronicDiseases = items[i]

                    }
                }

                // A full refresh is used because the row that was checked before can be anywhere
                // in the list.
                notifyDataSetChanged()
            }
        }



        override fun getItemCount(): Int {
            return items.size
        }
    }

}

/*
 * Shows a bottom-anchored dialog where the user picks one reimbursement option for a
 * western-medicine prescription and hands the result to CallBack.confirm. The constructor's
 * dialogType decides which rows appear: cl3 always; cl1 only when enableUseSelf is true; cl2 for
 * types 2 and 4; and the chronic-disease list (llSlowDoor holding rvReimburseType) for types 3 and
 * 4. initViews first marks the row matching the incoming reimburseBusId, then installs click
 * listeners that rewrite reimburseBusId and recolour the rows. Tapping a list item in the inner
 * adapter sets reimburseBusId to 3 and records that item in chronicDiseases. Confirm passes both
 * values back and dismisses.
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
import com.zenrilix.common.network.entiry.prescription.PatientBean
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.databinding.DialogReimburseTypeBinding
import com.zenrilix.doctorapp.databinding.ItemDiseasesBinding

/**
 * 西药处方报销类型弹窗
 */
class ReimburseTypeDialog(
    context: Context,
    private var dialogType: Int,
    private var reimburseBusId: Int,
    private var insuranceType: String,
    private var enableUseSelf: Boolean,
    private var chronicDiseasesItems: List<PatientBean.DataBean.ChronicDiseasesItem>?,
    private var callBack: CallBack
) :
    BaseDialog<DialogReimburseTypeBinding>(context, R.style.BaseDialog) {

    /**
     * Contract with the caller. confirm gets the tapped chronic-disease item (null if no list item
     * was tapped) and the chosen code: 0 for cl3, 1 for cl1, 2 for cl2, 3 for a list item.
     */
    interface CallBack {
        fun confirm(
            chronicCode: PatientBean.DataBean.ChronicDiseasesItem? = null,
            reimburseBusId: Int
        )
    }

    /**
     * Holds the last tapped list item. Only the adapter's item click assigns it, and initViews
     * passes it to confirm unchanged.
     */
    private var chronicDiseases: PatientBean.DataBean.ChronicDiseasesItem? = null

    /**
     * Runs in two passes over the same dialogType. The first pass sets visibility and the starting
     * check state from reimburseBusId. The second attaches listeners, so the rows start correct
     * before any tap.
     */
    override fun initViews() {
        super.initViews()
        // All optional rows are hidden first, so each dialogType branch only has to switch on the
        // rows it uses; cl3 is visible in every type.
        mBinding.llSlowDoor.visibility = View.GONE
        mBinding.cl1.visibility = View.GONE
        mBinding.cl2.visibility = View.GONE
        mBinding.cl3.visibility = View.VISIBLE
        //初始化
        if (dialogType == 1) {
            // Every dialogType branch repeats this check, so cl1 appears only when enableUseSelf
            // is true, whatever reimburseBusId says.
            if (enableUseSelf) {
                mBinding.cl1.visibility = View.VISIBLE
            } else {
                mBinding.cl1.visibility = View.GONE
            }
            // Type 1 has only cl1 and cl3. A reimburseBusId other than 0 or 1 matches no case
            // here, so the checkboxes and text colours keep their layout defaults.
            when (reimburseBusId) {
                0 -> {
                    mBinding.checkboxId3.isChecked = true
                    mBinding.checkboxId1.isChecked = false
                    mBinding.text1.setTextColor(Color.parseColor("#313131"))
                    mBinding.text3.setTextColor(Color.parseColor("#FF4D4D"))
                }
                1 -> {
                    mBinding.checkboxId1.isChecked = true
                    mBinding.checkboxId3.isChecked = false
                    mBinding.text1.setTextColor(Color.parseColor("#FF4D4D"))
                    mBinding.text3.setTextColor(Color.parseColor("#313131"))
                }
            }
        } else if (dialogType == 2) {
            if (enableUseSelf) {
                mBinding.cl1.visibility = View.VISIBLE
            } else {
                mBinding.cl1.visibility = View.GONE
            }
            mBinding.cl2.visibility = View.VISIBLE
            // Type 2 adds cl2. Each case checks exactly one of the three boxes and paints that
            // row's text #FF4D4D and the rest #313131.
            when (reimburseBusId) {
                0 -> {
                    mBinding.checkboxId1.isChecked = false
                    mBinding.checkboxId2.isChecked = false
                    mBinding.checkboxId3.isChecked = true
                    mBinding.text1.setTextColor(Color.parseColor("#313131"))
                    mBinding.text2.setTextColor(Color.parseColor("#313131"))
                    mBinding.text3.setTextColor(Color.parseColor("#FF4D4D"))
                }
                1 -> {
                    mBinding.checkboxId1.isChecked = true
                    mBinding.checkboxId2.isChecked = false
                    mBinding.checkboxId3.isChecked = false
                    mBinding.text1.setTextColor(Color.parseColor("#FF4D4D"))
                    mBinding.text2.setTextColor(Color.parseColor("#313131"))
                    mBinding.text3.setTextColor(Color.parseColor("#313131"))
                }
                2 -> {
                    mBinding.checkboxId1.isChecked = false
                    mBinding.checkboxId2.isChecked = true
                    mBinding.checkboxId3.isChecked = false
                    mBinding.text1.setTextColor(Color.parseColor("#313131"))
                    mBinding.text2.setTextColor(Color.parseColor("#FF4D4D"))
                    mBinding.text3.setTextColor(Color.parseColor("#313131"))
                }
            }
        } else if (dialogType == 3) {
            if (enableUseSelf) {
                mBinding.cl1.visibility = View.VISIBLE
            } else {
                mBinding.cl1.visibility = View.GONE
            }
            mBinding.llSlowDoor.visibility = View.VISIBLE
            // Type 3 has no cl2, so a reimburseBusId of 2 matches no case. Case 3 unchecks both
            // rows because the selection lives in the list. The list flags are left as passed in,
            // so the item the caller marked stays highlighted.
            when (reimburseBusId) {
                0 -> {
                    mBinding.checkboxId1.isChecked = false
                    mBinding.checkboxId3.isChecked = true
                    mBinding.text1.setTextColor(Color.parseColor("#313131"))
                    mBinding.text3.setTextColor(Color.parseColor("#FF4D4D"))
                    // For codes 0 and 1, the flags of every list item are cleared in place. These
                    // are the caller's own objects, so the change is visible outside the dialog.
                    if (chronicDiseasesItems != null) {
                        for (i in chronicDiseasesItems!!.indices) {
                            chronicDiseasesItems!![i].isCheck = false
                            chronicDiseasesItems!![i].textColor = "#5F6163"
                        }
                    }
                }
                1 -> {
                    mBinding.checkboxId1.isChecked = true
                    mBinding.checkboxId3.isChecked = false
                    mBinding.text1.setTextColor(Color.parseColor("#FF4D4D"))
                    mBinding.text3.setTextColor(Color.parseColor("#313131"))
                    if (chronicDiseasesItems != null) {
                        for (i in chronicDiseasesItems!!.indices) {
                            chronicDiseasesItems!![i].isCheck = false
                            chronicDiseasesItems!![i].textColor = "#5F6163"
                        }
                    }
                }
                3 -> {
                    mBinding.checkboxId1.isChecked = false
                    mBinding.checkboxId3.isChecked = false
                    mBinding.text1.setTextColor(Color.parseColor("#313131"))
                    mBinding.text3.setTextColor(Color.parseColor("#313131"))
                }
            }
        } else if (dialogType == 4) {
            if (enableUseSelf) {
                mBinding.cl1.visibility = View.VISIBLE
            } else {
                mBinding.cl1.visibility = View.GONE
            }
            mBinding.llSlowDoor.visibility = View.VISIBLE
            mBinding.cl2.visibility = View.VISIBLE
            // Type 4 shows every row plus the list. Any code except 3 clears the list flags, so a
            // row and a list item are never shown selected together at start.
            when (reimburseBusId) {
                0 -> {
                    mBinding.checkboxId2.isChecked = false
                    mBinding.checkboxId1.isChecked = false
                    mBinding.checkboxId3.isChecked = true
                    mBinding.text1.setTextColor(Color.parseColor("#313131"))
                    mBinding.text2.setTextColor(Color.parseColor("#313131"))
                    mBinding.text3.setTextColor(Color.parseColor("#FF4D4D"))
                    if (chronicDiseasesItems != null) {
                        for (i in chronicDiseasesItems!!.indices) {
                            chronicDiseasesItems!![i].isCheck = false
                            chronicDiseasesItems!![i].textColor = "#5F6163"
                        }
                    }
                }
                1 -> {
                    mBinding.checkboxId1.isChecked = true
                    mBinding.checkboxId2.isChecked = false
                    mBinding.checkboxId3.isChecked = false
                    mBinding.text1.setTextColor(Color.parseColor("#FF4D4D"))
                    mBinding.text2.setTextColor(Color.parseColor("#313131"))
                    mBinding.text3.setTextColor(Color.parseColor("#313131"))
                    if (chronicDiseasesItems != null) {
                        for (i in chronicDiseasesItems!!.indices) {
                            chronicDiseasesItems!![i].isCheck = false
                            chronicDiseasesItems!![i].textColor = "#5F6163"
                        }
                    }
                }
                2 -> {
                    mBinding.checkboxId1.isChecked = false
                    mBinding.checkboxId2.isChecked = true
                    mBinding.checkboxId3.isChecked = false
                    mBinding.text1.setTextColor(Color.parseColor("#313131"))
                    mBinding.text2.setTextColor(Color.parseColor("#FF4D4D"))
                    mBinding.text3.setTextColor(Color.parseColor("#313131"))
                    if (chronicDiseasesItems != null) {
                        for (i in chronicDiseasesItems!!.indices) {
                            chronicDiseasesItems!![i].isCheck = false
                            chronicDiseasesItems!![i].textColor = "#5F6163"
                        }
                    }
                }
                3 -> {
                    mBinding.checkboxId1.isChecked = false
                    mBinding.checkboxId2.isChecked = false
                    mBinding.checkboxId3.isChecked = false
                    mBinding.text1.setTextColor(Color.parseColor("#313131"))
                    mBinding.text2.setTextColor(Color.parseColor("#313131"))
                    mBinding.text3.setTextColor(Color.parseColor("#313131"))
                }
            }
        }

        // Only types 3 and 4 get a list adapter. If chronicDiseasesItems is null, adapter stays
        // null, and the later adapter?.notifyDataSetChanged calls do nothing.
        if (dialogType == 3 || dialogType == 4) {
            mBinding.rvReimburseType.layoutManager = LinearLayoutManager(context)
            var adapter: ReimburseTypeAdapter? = null
            chronicDiseasesItems?.let {
                adapter = ReimburseTypeAdapter(context, it)
                mBinding.rvReimburseType.adapter = adapter
            }

            // In type 3, each row tap clears every list flag and redraws the list before checking
            // its own row, even when that row was already checked.
            if (dialogType == 3) {
                mBinding.cl1.setOnClickListener {
                    reimburseBusId = 1
                    if (chronicDiseasesItems != null) {
                        for (i in chronicDiseasesItems!!.indices) {
                            chronicDiseasesItems!![i].isCheck = false
                            chronicDiseasesItems!![i].textColor = "#5F6163"
                        }
                    }
                    adapter?.notifyDataSetChanged()
                    mBinding.checkboxId3.isChecked = false
                    mBinding.checkboxId1.isChecked = true
                    mBinding.text1.setTextColor(Color.parseColor("#FF4D4D"))
                    mBinding.text3.setTextColor(Color.parseColor("#313131"))
                }

                mBinding.cl3.setOnClickListener {
                    reimburseBusId = 0
                    if (chronicDiseasesItems != null) {
                        for (i in chronicDiseasesItems!!.indices) {
                            chronicDiseasesItems!![i].isCheck = false
                            chronicDiseasesItems!![i].textColor = "#5F6163"
                        }
                    }
                    adapter?.notifyDataSetChanged()
                    mBinding.checkboxId3.isChecked = true
                    mBinding.checkboxId1.isChecked = false
                    mBinding.text1.setTextColor(Color.parseColor("#313131"))
                    mBinding.text3.setTextColor(Color.parseColor("#FF4D4D"))
                }
            } else {
                // In type 4, cl1 and cl2 set reimburseBusId first, then redraw only if their box
                // is not yet checked. A repeat tap leaves the views and the list alone.
                mBinding.cl1.setOnClickListener {
                    reimburseBusId = 1
                    if (!mBinding.checkboxId1.isChecked) {
                        mBinding.checkboxId2.isChecked = false
                        mBinding.checkboxId3.isChecked = false
                        mBinding.checkboxId1.isChecked = true
                        mBinding.text1.setTextColor(Color.parseColor("#FF4D4D"))

                        mBinding.text2.setTextColor(Color.parseColor("#313131"))
                        mBinding.text3.setTextColor(Color.parseColor("#313131"))
                        if (chronicDiseasesItems != null) {
                            for (i in chronicDiseasesItems!!.indices) {
                                chronicDiseasesItems!![i].isCheck = false
                                chronicDiseasesItems!![i].textColor = "#5F6163"
                            }
                        }
                        adapter?.notifyDataSetChanged()
                    }
                }

                // Same pattern as cl1, with code 2 and checkboxId2.
                mBinding.cl2.setOnClickListener {
                    reimburseBusId = 2
                    if (!mBinding.checkboxId2.isChecked) {
                        mBinding.checkboxId2.isChecked = true
                        mBinding.checkboxId3.isChecked = false
                        mBinding.checkboxId1.isChecked = false
                        mBinding.text2.setTextColor(Color.parseColor("#FF4D4D"))
                        mBinding.text1.setTextColor(Color.parseColor("#313131"))
                        mBinding.text3.setTextColor(Color.parseColor("#313131"))
                        if (chronicDiseasesItems != null) {
                            for (i in chronicDiseasesItems!!.indices) {
                                chronicDiseasesItems!![i].isCheck = false
                                chronicDiseasesItems!![i].textColor = "#5F6163"
                            }
                        }
                        adapter?.notifyDataSetChanged()
                    }
                }

                // cl3 in type 4 has no isChecked guard. Every tap re-marks the row and clears the
                // list.
                mBinding.cl3.setOnClickListener {
                    reimburseBusId = 0
                    mBinding.checkboxId2.isChecked = false
                    mBinding.checkboxId3.isChecked = true
                    mBinding.checkboxId1.isChecked = false
                    mBinding.text3.setTextColor(Color.parseColor("#FF4D4D"))
                    mBinding.text1.setTextColor(Color.parseColor("#313131"))
                    mBinding.text2.setTextColor(Color.parseColor("#313131"))
                    if (chronicDiseasesItems != null) {
                        for (i in chronicDiseasesItems!!.indices) {
                            chronicDiseasesItems!![i].isCheck = false
                            chronicDiseasesItems!![i].textColor = "#5F6163"
                        }
                    }
                    adapter?.notifyDataSetChanged()
                }
            }
        } else if (dialogType == 2) {
            // Type 2 has no list, so these listeners only toggle the three checkboxes and the text
            // colours.
            mBinding.cl1.setOnClickListener {
                reimburseBusId = 1
                mBinding.checkboxId1.isChecked = true
                mBinding.checkboxId2.isChecked = false
                mBinding.checkboxId3.isChecked = false
                mBinding.text1.setTextColor(Color.parseColor("#FF4D4D"))
                mBinding.text2.setTextColor(Color.parseColor("#313131"))
                mBinding.text3.setTextColor(Color.parseColor("#313131"))
            }

            mBinding.cl2.setOnClickListener {
                reimburseBusId = 2
                mBinding.checkboxId1.isChecked = false
                mBinding.checkboxId2.isChecked = true
                mBinding.checkboxId3.isChecked = false
                mBinding.text1.setTextColor(Color.parseColor("#313131"))
                mBinding.text2.setTextColor(Color.parseColor("#FF4D4D"))
                mBinding.text3.setTextColor(Color.parseColor("#313131"))
            }

            mBinding.cl3.setOnClickListener {
                reimburseBusId = 0
                mBinding.checkboxId1.isChecked = false
                mBinding.checkboxId2.isChecked = false
                mBinding.checkboxId3.isChecked = true
                mBinding.text1.setTextColor(Color.parseColor("#313131"))
                mBinding.text2.setTextColor(Color.parseColor("#313131"))
                mBinding.text3.setTextColor(Color.parseColor("#FF4D4D"))
            }
        } else if (dialogType == 1) {
            // Type 1 toggles only between cl1 (code 1) and cl3 (code 0); the cl2 views are never
            // touched.
            mBinding.cl1.setOnClickListener {
                reimburseBusId = 1
                mBinding.checkboxId1.isChecked = true
                mBinding.checkboxId3.isChecked = false
                mBinding.text1.setTextColor(Color.parseColor("#FF4D4D"))
                mBinding.text3.setTextColor(Color.parseColor("#313131"))
            }

            mBinding.cl3.setOnClickListener {
                reimburseBusId = 0
                mBinding.checkboxId3.isChecked = true
                mBinding.checkboxId1.isChecked = false
                mBinding.text3.setTextColor(Color.parseColor("#FF4D4D"))
                mBinding.text1.setTextColor(Color.parseColor("#313131"))
            }
        }

        // Closing logs a page event and dismisses without calling the callback, so the caller
        // receives no selection.
        mBinding.ivDelete.setOnClickListener {
            PageEventManager.getInstance().onEventMessage(
                PageEventConstants.PAGE_WESTERN_MEDICAL_PRESCRIPTION, "报销弹窗-关闭"
            )
            dismiss()
        }

        // Confirm logs its own page event, reports the current state, then dismisses.
        mBinding.tvConfirm.setOnClickListener {
            PageEventManager.getInstance().onEventMessage(
                PageEventConstants.PAGE_WESTERN_MEDICAL_PRESCRIPTION, "报销弹窗-确定"
            )
            // chronicDiseases holds the last tapped list item, or null if none was tapped. It goes
            // out exactly as it stands alongside reimburseBusId.
            callBack.confirm(chronicDiseases, reimburseBusId)
            dismiss()
        }
    }

    /**
     * Declared inner so item clicks can write the dialog's reimburseBusId, chronicDiseases and
     * mBinding rows. The items list is the same object as chronicDiseasesItems, so the flags set
     * here are the ones the row listeners clear.
     */
    inner class ReimburseTypeAdapter(
        context: Context,
        private var items: List<PatientBean.DataBean.ChronicDiseasesItem>
    ) : RecyclerView.Adapter<ReimburseTypeAdapter.RTViewHolder>() {
        private var mContext: Context = context

        inner class RTViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            /**
             * The !! assumes item_diseases is a data-binding layout; DataBindingUtil.bind returns
             * null for a plain layout, which would throw here.
             */
            var binding: ItemDiseasesBinding = DataBindingUtil.bind(view)!!
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RTViewHolder {
            val view = LayoutInflater.from(mContext).inflate(R.layout.item_diseases, parent, false)
            return RTViewHolder(view)
        }

        /**
         * The name colour comes only from isCheck: #FF4D4D when checked, #313131 otherwise. The
         * stored textColor field is not read.
         */
        override fun onBindViewHolder(holder: RTViewHolder, position: Int) {
            val chronicName = items[position].chronicName
            var color = ""
            if (items[position].isCheck) {
                color = "#FF4D4D"
            } else {
                color = "#313131"
            }
            holder.binding.tvName.text = chronicName
            holder.binding.tvName.setTextColor(Color.parseColor(color))
            holder.binding.cbType.isChecked = items[position].isCheck
            // A list tap deselects all three fixed rows, since a chronic-disease choice replaces
            // them.
            holder.binding.item.setOnClickListener {
                reimburseBusId = 3
                mBinding.checkboxId1.isChecked = false
                mBinding.checkboxId2.isChecked = false
                mBinding.checkboxId3.isChecked = false
                mBinding.text1.setTextColor(Color.parseColor("#313131"))
                mBinding.text2.setTextColor(Color.parseColor("#313131"))
                mBinding.text3.setTextColor(Color.parseColor("#313131"))
                // Clears every item and then marks only the tapped one. For example, with three
                // items and a tap at position 1, only items[1] ends up checked, and it becomes
                // chronicDiseases.
                for (i in items.indices) {
                    items[i].isCheck = false
                    items[i].textColor = "#5F6163"
                    if (i == position) {
                        items[i].isCheck = true
                        items[i].textColor = "#FF4D4D"
                        chronicDiseases = items[i]
                    }
                }
                // Rebinds every row so the old selection loses its highlight. Rebinding also
                // re-creates each click listener with its current position.
                notifyDataSetChanged()
            }
        }

        override fun getItemCount(): Int {
            return items.size
        }
    }

    /**
     * Applied in onStart, once the window exists, to make the dialog a full-width sheet at the
     * bottom of the screen.
     */
    override fun onStart() {
        super.onStart()
        // The !! assumes the dialog has a window by this point, which holds after super.onStart
        // for a shown dialog.
        val window = window!!
        val params = window.attributes
        window.setGravity(Gravity.BOTTOM)

        // Sets the enter and exit animation style used when the sheet appears and leaves.
        window.setWindowAnimations(R.style.bottom_int_out_dialog_style)

        //设置dialog的宽度为屏幕宽度
        val metrics = DisplayMetrics()
        // Reads the default display's metrics so the width can be set to the full screen width in
        // pixels.
        window.windowManager.defaultDisplay.getMetrics(metrics)
        val width = metrics.widthPixels //获取屏幕宽度
        // The height is kept from the window's current attributes, so only the width changes.
        val height = params.height
        window.setLayout(width, height)
        // 设置window背景，默认取透明背景
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

}

/*
 * Lets the user rename, add and delete paper labels through the view model, and allows adding only
 * while fewer than seven labels are shown. loadData fetches the list, and its observer drops the
 * first entry and mirrors the rest into paperLabelList, which backs the adapter. Creates and
 * deletes update that list and call updateUi to refresh the add button. Saving collects the names
 * from the row EditTexts and sends them in one update, after which the caller registered through
 * start() is notified and the screen closes.
 */
package com.zenrilix.doctorapp.ui.patienteducation

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText

import androidx.recyclerview.widget.LinearLayoutManager

import com.zenrilix.common.api.OnBasicInterface
import com.zenrilix.common.base.BaseActivity
import com.zenrilix.common.log.LogCUtils
import com.zenrilix.common.network.entiry.BasicRequest
import com.zenrilix.common.network.entiry.BasicResponse
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.databinding.ActivityEditPaperLabelBinding
import com.zenrilix.doctorapp.ui.dialog.CreatePaperLabelDialog
import com.zenrilix.doctorapp.ui.dialog.DeletePaperLabelDialog
import com.zenrilix.doctorapp.ui.patienteducation.adapter.EditPaperLabelAdapter

class EditPaperLabelActivity : BaseActivity<PropagandaVM, ActivityEditPaperLabelBinding>() {

    companion object {

        /**
         * Static callback set by start() and shared by every instance; opening the activity any
         * other way leaves it uninitialised and the observers below then skip notifying it.
         */
        private lateinit var onBasicInterface: OnBasicInterface

        private fun notifyCaller() {
            if (this::onBasicInterface.isInitialized) onBasicInterface.onSuccess()
        }

        /**
         * The callback is stored before launching because the new instance reads it from the
         * companion.
         */
        fun start(context: Context, onBasicInterface: OnBasicInterface) {
            this.onBasicInterface = onBasicInterface
            context.startActivity(Intent(context, EditPaperLabelActivity::class.java))
        }

        const val KEY_PAPER_LABEL = "key_paper_label"
    }

    /**
     * Every change to this list is followed by setList and updateUi so that the adapter and the
     * add button stay in step.
     */
    var paperLabelList: MutableList<BasicResponse.PapersSelfRes> = ArrayList()
    lateinit var editPaperLabelAdapter: EditPaperLabelAdapter

    /**
     * Only updateUi sets this, and the add-label click handler returns early while it is false.
     */
    private var canClick = false

    override fun initData() {
        super.initData()
        mBinding.rvPaperLabel.layoutManager = LinearLayoutManager(this)
        // initViews uses this adapter directly, so initData must run first or the lateinit access
        // throws. Any adapter callback reveals the save button that initViews hides.
        editPaperLabelAdapter = EditPaperLabelAdapter(object : OnBasicInterface {
            override fun onSuccess(any: Any) {
                LogCUtils.d("onSuccess any = $any")
                mBinding.titleBar.rightView.visibility = View.VISIBLE
            }
        })
        mBinding.rvPaperLabel.adapter = editPaperLabelAdapter
    }

    override fun initViews() {
        super.initViews()

        mBinding.titleBar.leftView.setOnClickListener { finish() }
        mBinding.titleBar.rightView.visibility = View.GONE
        mBinding.titleBar.rightView.setOnClickListener {
            val updatePaperLabelList: MutableList<BasicRequest.UpdatePapersItem> = ArrayList()
            val list = editPaperLabelAdapter.data
            // getViewByPosition returns null for rows not currently laid out; those rows keep
            // their stored name.
            try {
                for (i in list.indices) {
                    val itemView =
                        editPaperLabelAdapter.getViewByPosition(i, R.id.etName) as? EditText
                    // For example, a laid-out row typed "A" gives "A", an off-screen row falls
                    // back to its labelName, and a null labelName becomes an empty string.
                    val name = itemView?.text?.toString() ?: list[i].labelName ?: ""
                    LogCUtils.d("获取到的 name = $name")
                    // A null labelId is sent as 0.
                    updatePaperLabelList.add(BasicRequest.UpdatePapersItem(list[i].labelId ?: 0, name))
                }
            } catch (e: Exception) {
            }

            // With no labels, no request is made and the screen just closes.
            if (updatePaperLabelList.size > 0) {
                mViewModel.updatePaperLabel(updatePaperLabelList)
            } else {
                finish()
            }
        }

        mBinding.tvAddPaperLabel.setOnClickListener {

            if (!canClick) {
                return@setOnClickListener
            }

            CreatePaperLabelDialog(this, object : OnBasicInterface {
                override fun onSuccess(any: Any) {
                    // The dialog's result becomes the new label name, and the
                    // addUsedPaperLabelLiveData observer appends the created label.
                    mViewModel.createPaperLabel(null, any.toString())
                }
            }).show()
        }

        editPaperLabelAdapter.setOnItemChildClickListener { adapter, view, i ->
            val item = adapter.data[i] as BasicResponse.PapersSelfRes
            when (view.id) {
                R.id.ivDelete -> {
                    DeletePaperLabelDialog(this,
                        item.labelName ?: "",
                        object : OnBasicInterface {
                            override fun onSuccess(any: Any) {
                                try {
                                    // The row is removed locally at once rather than in the
                                    // deletePaperLabelLiveData observer, using the click position
                                    // i captured when the dialog opened.
                                    mViewModel.deletePaperLabel(item.labelId ?: 0)
                                    paperLabelList.removeAt(i)
                                    editPaperLabelAdapter.setList(paperLabelList)
                                    editPaperLabelAdapter.notifyDataSetChanged()
                                    updateUi()
                                } catch (e: Exception) {
                                }
                            }
                        }).show()
                }
            }
        }
    }

    override fun loadData() {
        super.loadData()
        mViewModel.getUsedPaperLabelList()
    }

    override fun addObserve() {
        super.addObserve()
        // Only a completed update closes the screen, and the caller is notified before it does.
        mViewModel.updatePaperLabelLiveData.observe(this) {
            notifyCaller()
            finish()
        }
        mViewModel.addUsedPaperLabelLiveData.observe(this) {
            // The new row is built from the response's id and name, with the remaining two fields
            // set to false and 0.
            val paperLabel = BasicResponse.PapersSelfRes(it.id, it.labelName, false, 0)
            paperLabelList.add(paperLabel)
            editPaperLabelAdapter.setList(paperLabelList)
            editPaperLabelAdapter.notifyDataSetChanged()
            updateUi()
            notifyCaller()
        }
        mViewModel.deletePaperLabelLiveData.observe(this) {
            notifyCaller()
        }
        mViewModel.usedPaperLabelListLiveData.observe(this) {
            paperLabelList.clear()
            paperLabelList.addAll(it)
            if (paperLabelList.size > 0) {
                // The first entry of the response is dropped before display, so a response of four
                // labels shows three.
                paperLabelList.removeAt(0)
            }
            editPaperLabelAdapter.setList(paperLabelList)
            editPaperLabelAdapter.notifyDataSetChanged()
            updateUi()
        }
    }

    /**
     * Adding is disabled first and re-enabled only below seven labels, so six labels enable it and
     * seven disable it.
     */
    fun updateUi() {
        mBinding.tvAddPaperLabel.setBackgroundResource(R.drawable.bg_d6d9dc_r20)
        canClick = false
        if (paperLabelList.size < 7) {
            mBinding.tvAddPaperLabel.setBackgroundResource(R.drawable.bg_gradient_ff4d4d_fc7373_r20)
            canClick = true
        }

    }
}

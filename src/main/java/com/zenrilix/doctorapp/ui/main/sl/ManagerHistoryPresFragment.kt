/*
 * Shows the doctor's prescription history as a paged list with pull-to-refresh, and lets each row
 * be opened or marked as a common prescription. Refresh and load-more set pageIndex and call
 * loadData. The response arrives through historyPrescriptionLiveData, which replaces or appends to
 * prescriptionData. Toggling a row saves it in removeRecord or insertRecord, and the matching
 * observer flips that row's isAddOftenUse flag once the view model reports back.
 */
package com.zenrilix.doctorapp.ui.main.sl

import android.app.AlertDialog
import android.content.Intent
import android.text.InputFilter
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.zenrilix.common.base.BaseFragment
import com.zenrilix.common.dw.PageEventConstants
import com.zenrilix.common.dw.PageEventManager
import com.zenrilix.common.log.LogCUtils
import com.zenrilix.common.network.entiry.prescription.herbs.UserPreMultipleData
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.databinding.FragmentManagerHistoryPerBinding
import com.zenrilix.doctorapp.prescribe.activity.HerbsPrescriptionDetailActivity
import com.zenrilix.doctorapp.ui.main.medicineprescription.OpenRxModeHelper
import com.zenrilix.doctorapp.ui.main.medicineprescription.drugdetail.WesternPrescriptionDetailActivity
import com.zenrilix.doctorapp.ui.main.medicineprescription.vm.PrescriptionManagerVM
import com.zenrilix.doctorapp.ui.main.sl.adapter.ManagerHistoryPreAdapter
import com.zenrilix.doctorapp.util.LengthListener
import com.zenrilix.doctorapp.util.ZsInputFilter
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader

class ManagerHistoryPresFragment: BaseFragment<PrescriptionManagerVM, FragmentManagerHistoryPerBinding>() {

    private var usePreAdapter: ManagerHistoryPreAdapter?=null
    private var pageSize = 10
    private var pageIndex = 1
    /**
     * Updated from every page response. Load-more compares pageIndex against this value to decide
     * whether another request is allowed.
     */
    private var totalPages = 1
    private var removeRecord: UserPreMultipleData.RecordsDTO? = null
    private var insertRecord: UserPreMultipleData.RecordsDTO? = null

    /**
     * The adapter is built on this same list instance, so the observers mutate it in place and
     * call notifyDataSetChanged; replacing the list would detach it from the adapter.
     */
    private val prescriptionData: MutableList<UserPreMultipleData.RecordsDTO> = ArrayList()
    override fun initViews() {
        super.initViews()
        mBinding.refreshLayout.setRefreshHeader(ClassicsHeader(context))//设置刷新头View
        mBinding.refreshLayout.setRefreshFooter(ClassicsFooter(context))
        mBinding.refreshLayout.setOnRefreshListener {
            // Resetting to page 1 makes the observer clear the old rows instead of appending to
            // them.
            pageIndex = 1
            loadData()
            // The header closes after a fixed delay and does not wait for the response to arrive.
            it.finishRefresh(100)
        }
        mBinding.refreshLayout.setOnLoadMoreListener {
            // Example: with pageIndex 3 and totalPages 3, the footer reports no more data and no
            // request is made.
            if (pageIndex >= totalPages) {
                it.finishLoadMoreWithNoMoreData()
            } else {
                pageIndex ++
                loadData()
                it.finishLoadMore(100)
            }
        }
        mBinding.rvPrescription.layoutManager = LinearLayoutManager(mContext)
        usePreAdapter= ManagerHistoryPreAdapter(context, prescriptionData)
        mBinding.rvPrescription.adapter = usePreAdapter

        usePreAdapter?.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.tv_look -> {
                    // drugType 1 opens the western detail screen and 2 opens the herbal detail
                    // screen; any other value does nothing.
                    when (prescriptionData[position].drugType) {
                        1 -> {
                            PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_PRESCRIPTION_MANAGEMENT,"查看处方")
                            // The forbidden openRxType mode passes 2 as the open flag, and every
                            // other mode passes 1.
                            val openIntent=if (OpenRxModeHelper.isForbiddenMode(prescriptionData[position].openRxType)){ 2 }else{ 1 }
                            WesternPrescriptionDetailActivity.newIntent(context,
                                prescriptionData[position].orderNo, openIntent, prescriptionData[position].openRxType, null)
                        }
                        2 -> {
                            PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_PRESCRIPTION_MANAGEMENT,"查看中药处方")
                            val intent = Intent(context, HerbsPrescriptionDetailActivity::class.java)
                            intent.putExtra("orderNo", prescriptionData[position].orderNo?.toLong())
                            intent.putExtra("isShowContinuationParty", false)
                            requireContext().startActivity(intent)
                        }
                    }
                }
                R.id.tv_submit -> {
                    // Rows in advice mode ignore this button silently.
                    if (OpenRxModeHelper.isAdviceMode(prescriptionData[position].openRxType))return@setOnItemChildClickListener
                    // A null agreementRxNo counts as 0, so only a positive agreement number blocks
                    // marking the row and shows the toast.
                    if ((prescriptionData[position].agreementRxNo ?: 0L) > 0) {
                        ToastUtils.showShort("协定方不支持设为常用")
                        return@setOnItemChildClickListener
                    }
                    // A row already marked starts a removal immediately. An unmarked row first
                    // asks for a name in the dialog.
                    if (prescriptionData[position].isAddOftenUse){
                        removeRecord = prescriptionData[position]
                        mViewModel.removeUsedPrescription(prescriptionData[position].orderNo,1)
                    }else{
                        PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_PRESCRIPTION_MANAGEMENT,"设为常用处方")
                        showDialog(position, prescriptionData[position].clinicalDiagnosis)
                    }
                }
            }
        }
    }

    override fun loadData() {
        super.loadData()
        mViewModel.getHistoryPrescription(pageIndex, pageSize)
    }

    override fun addObserve() {
        super.addObserve()
        mViewModel.historyPrescriptionLiveData.observe(this){
            // totalPages is refreshed even when the response has no records, so load-more still
            // sees the latest page count.
            totalPages = it.totalPages
            it.records?.let { it1 ->
                LogCUtils.d("historyPrescriptionLiveData data = $it1")
                // Page 1 replaces the rows, and later pages are appended. Example: after a
                // refresh, pageIndex is 1, so the old rows are dropped before the new ones are
                // added.
                if (pageIndex == 1)prescriptionData.clear()
                prescriptionData.addAll(it1)
                mBinding.rvPrescription.adapter?.notifyDataSetChanged()
            }
        }
        mViewModel.removeHistoryPrescriptionLiveData.observe(this){
            // removeRecord holds the item whose removal was requested, so a click on another row
            // before the response arrives does not change which item is cleared.
            removeRecord?.isAddOftenUse=false
            mBinding.rvPrescription.adapter?.notifyDataSetChanged()
        }
        mViewModel.insertHistoryLiveData.observe(this){
            // insertRecord is set in the dialog before the request is sent. If it is still null,
            // only the list is redrawn.
            insertRecord?.isAddOftenUse=true
            mBinding.rvPrescription.adapter?.notifyDataSetChanged()
        }
    }

    /**
     * 弹框
     * 名字默认带出，可编辑，点击确认时校验是否为空
     */
    private fun showDialog(position: Int,name: String) {
        // The dialog view is inflated without a parent; AlertDialog supplies the window for it
        // when shown.
        val inflate = LayoutInflater.from(context).inflate(R.layout.history_opinion_dialog_layout, null, false)
        val alertDialog = AlertDialog.Builder(context).setView(inflate).create()
        val et = inflate.findViewById<EditText>(R.id.et)
        // Both filters receive the same limit of 20, and together they govern what can be typed
        // into the name field.
        et.filters = arrayOf<InputFilter>(ZsInputFilter(20, activity), LengthListener(20, activity))
        et.setText(name)
        val btnAgreeHighOpion = inflate.findViewById<TextView>(R.id.btn_agree_high_opion)
        val imgEv = inflate.findViewById<ImageView>(R.id.img_ev)
        imgEv.setOnClickListener {
            alertDialog.dismiss()
        }
        btnAgreeHighOpion.setOnClickListener {
            // Only a completely empty field is rejected. Text made of spaces still passes the
            // check.
            if (et.text.toString()=="")
                ToastUtils.showShort("清输入处方名")
            else {
                // insertRecord holds the item whose insert is requested; the insert observer
                // flags it even if another row is tapped before the response arrives.
                insertRecord=prescriptionData[position]
                // The dialog closes only after a request is sent. An empty name leaves it open so
                // the doctor can correct it.
                mViewModel.insertPrescription(prescriptionData[position].orderNo.toLong(),et.text.toString())
                alertDialog.dismiss()
            }
        }
        alertDialog.show()
    }
}

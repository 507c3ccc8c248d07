/*
 * Shows a paged list of saved prescription templates, lets the user reorder or remove them in edit
 * mode, and returns a chosen template to the host activity. Pages are requested through the view
 * model and arrive in addObserve, which replaces listData on page 1 and appends to it otherwise.
 * The same listData instance is handed to the adapter and the drag callback. The edit flag decides
 * whether a tap removes an item or uses it, and whether dragging is allowed; a finished drag sends
 * the moved number and its new predecessor to commonSort.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription.historydruglist

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.CollectionUtils
import com.fapon.core.ui.ext.dpToPx
import com.zenrilix.common.base.BaseFragment
import com.zenrilix.common.base.SpaceDividerDecoration
import com.zenrilix.common.dw.PageEventConstants
import com.zenrilix.common.dw.PageEventManager
import com.zenrilix.common.extensions.enableTwoFingerScrollWhileDragging
import com.zenrilix.common.log.LogCUtils
import com.zenrilix.common.network.entiry.prescription.herbs.UserPreMultipleData
import com.zenrilix.common.storage.AppConfigManager
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.databinding.FragmentPrescribeTemplateBinding
import com.zenrilix.doctorapp.event.RefreshDrugsEvent
import com.zenrilix.doctorapp.event.RefreshPharmacyEvent
import com.zenrilix.doctorapp.ui.dialog.PrescriptionTemplateAdjustGuideOnceDialog
import com.zenrilix.doctorapp.ui.main.medicineprescription.RecordHelper
import com.zenrilix.doctorapp.ui.main.medicineprescription.adapter.MyTemplatePreInLibraryAdapter
import com.zenrilix.doctorapp.ui.main.sl.servicesetting.DragCallback
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyTemplateFragment : BaseFragment<MyWesternPrescriptionLibraryVM, FragmentPrescribeTemplateBinding>() {
    private var dragCallback: DragCallback<UserPreMultipleData.RecordsDTO>? = null
    private var itemTouchHelper: ItemTouchHelper? = null
    /**
     * Prescription number of the item being dragged; it is reset at drag start, and if it is still
     * empty at drag end no sort request is sent.
     */
    private var targetNo = ""
    /**
     * Number of the item the dragged one should follow; it is null when nothing precedes the drop
     * position or no target is known.
     */
    private var beforeNo: String? = null

    private var usedDrugsListAdapter: MyTemplatePreInLibraryAdapter? = null

    companion object {
        @JvmStatic
        fun newInstance(patientId: String?): MyTemplateFragment {
            val fragment = MyTemplateFragment()
            val bundle = Bundle()
            // Stored under "patientId" and read back in initData.
            bundle.putString("patientId", patientId)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Drives the tap behaviour, whether dragging is enabled, and the edit flag written onto every
     * record.
     */
    private var isEdit = false
    /**
     * Page numbers start at 1; a response for page 1 replaces the list instead of appending to it.
     */
    private var pageSize = 10
    private var pageIndex = 1
    /**
     * Index of the item last tapped in edit mode; the removal observer drops this row locally once
     * the request answers.
     */
    private var positionNo = 0


    override fun initViews() {
        super.initViews()

        mBinding.tvEdit.setOnClickListener {
            isEdit = !isEdit
            updateEditState()
        }

        showGuideOnce()

        getListData()

        mBinding.refreshLayout.setRefreshHeader(ClassicsHeader(context))
        mBinding.refreshLayout.setRefreshFooter(ClassicsFooter(context))
        mBinding.refreshLayout.setOnRefreshListener {
            // Resetting to page 1 makes the observer clear listData before adding the fresh
            // records.
            pageIndex = 1
            getListData()
            // The header closes after the 100 delay whether or not the request has returned yet.
            it.finishRefresh(100)
        }
        mBinding.refreshLayout.setOnLoadMoreListener {
            // With totalPages = 3 and page 3 loaded, the footer shows no more data; otherwise the
            // next page is requested.
            if (pageIndex >= totalPages) {
                it.finishLoadMoreWithNoMoreData()
                return@setOnLoadMoreListener
            }
            pageIndex++
            getListData()
            it.finishLoadMore(100)
        }

        mBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())//设置列表展示数据的方式，可以选择瀑布流、线性纵向、线性横向。这里选择线性纵向
        //2 创建适配器并绑定适配器
        usedDrugsListAdapter = MyTemplatePreInLibraryAdapter(listData, requireContext())
        mBinding.recyclerView.adapter = usedDrugsListAdapter

        mBinding.recyclerView.addItemDecoration(
            SpaceDividerDecoration(
                requireContext().dpToPx(10),
                Color.parseColor("#EEF0F2"),
                includeStart = false,
                includeEnd = false
            )
        )

        // The lambda receives the tapped item's position in listData.
        usedDrugsListAdapter?.setOnItemsClickListener {
            if (isEdit) {
                //删除
                PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_MY_PRESCRIPTION_LIBRARY, "删除")
                positionNo = it
                //删除
                showDialog(it)
            } else {
                //使用
                PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_MY_PRESCRIPTION_LIBRARY, "使用")
                // Kept here because resultActivity puts it into the result intent.
                clinicalDiagnosis = listData[it].clinicalDiagnosis
                resultActivity(it)
            }
        }

        setupItemTouchHelper()
    }

    private fun setupItemTouchHelper() {
        dragCallback = DragCallback(
            data = listData,
            isDragEnabled = { isEdit },
            canDrag = { _, _ -> true }, // 所有 item 都可拖拽
            onDragStart = { i->
                LogCUtils.d("onItemDragStart i = :$i")
                targetNo = ""
                beforeNo = null
            },
            onDragMoving =  { from, to ->
                LogCUtils.d("onItemDragMoving from:$from to:$to")
                targetNo = listData.getOrNull(from)?.prescriptionNo?.toString()?:""
                if(targetNo.isBlank()){
                    targetNo = ""
                    beforeNo = null
                } else {
                    // Moving down from 2 to 5 makes the item at index 5 the predecessor; moving up
                    // from 5 to 2 uses index 1; moving up to 0 gives getOrNull(-1), which is null.
                    beforeNo =
                        if (from<to){
                            listData.getOrNull(to)?.prescriptionNo?.toString()
                        } else {
                            listData.getOrNull(to - 1)?.prescriptionNo?.toString()
                        }
                }
            },
            onDragEnd = { from, to ->
                LogCUtils.d("onItemDragEnd from = :$from to = :$to")
                LogCUtils.d("onItemDragEnd mForm = :$targetNo")
                LogCUtils.d("onItemDragEnd mTo = :$beforeNo")
                if(!TextUtils.isEmpty(targetNo)){  // 处理移动排序后提交接口或保存顺序
                    // Sends the moved number with its predecessor; a null predecessor is passed
                    // through as is.
                    mViewModel.commonSort(targetNo, beforeNo)
                }
            }
        )
        // 全局设置：只要手指数 >= 2 就允许滚动（仅在拖拽中）
        mBinding.recyclerView.enableTwoFingerScrollWhileDragging {
            // Two-finger scrolling is allowed only while the callback reports an active drag.
            dragCallback?.isDragging() == true
        }
        // 拖动列表
        itemTouchHelper = ItemTouchHelper(dragCallback!!)
        itemTouchHelper?.attachToRecyclerView(mBinding.recyclerView)
    }

    private fun updateEditData() {
        listData.forEach {
            // The flag is copied onto each record for the adapter, and it is reapplied after every
            // page load so that newly added records match the current mode.
            it.edit = isEdit
        }
    }

    private fun updateEditState() {
        if (isEdit) {
            mBinding.tvEdit.text = "退出编辑"
            mBinding.tvEdit.setTextColor(Color.parseColor("#FF4D4D"))
            mBinding.tvEditTip.visibility = View.VISIBLE
        } else {
            mBinding.tvEdit.text = "编辑"
            mBinding.tvEdit.setTextColor(Color.parseColor("#313131"))
            mBinding.tvEditTip.visibility = View.GONE
        }
        updateEditData()
        // A full rebind is used because every row's edit flag has changed.
        usedDrugsListAdapter?.notifyDataSetChanged()
    }

    private var totalPages = 1

    private val listData: ArrayList<UserPreMultipleData.RecordsDTO> by lazy {
        ArrayList<UserPreMultipleData.RecordsDTO>()
    }
    private var clinicalDiagnosis: String? = null

    private var patientId: String? = ""
    override fun initData() {
        super.initData()
        patientId = requireArguments().getString("patientId")
    }

    private fun showUi() {
        // When the list is empty, the refresh layout stays visible so pull-to-refresh still works
        // under the no-data panel.
        if (listData.size > 0) {
            mBinding.llNoDataInfo.visibility = View.GONE
            mBinding.refreshLayout.visibility = View.VISIBLE
            mBinding.scrollView.visibility = View.VISIBLE
            usedDrugsListAdapter?.notifyDataSetChanged()
        } else {
            mBinding.scrollView.visibility = View.GONE
            mBinding.refreshLayout.visibility = View.VISIBLE
            mBinding.llNoDataInfo.visibility = View.VISIBLE
        }
    }

    private fun showDialog(position: Int) {
        val dialogView = LayoutInflater.from(requireContext()).inflate(R.layout.high_opinion_dialog_layout,null,false)
        val dialog = AlertDialog.Builder(requireContext())
            .setView(dialogView)
            .create()
        dialogView.findViewById<TextView>(R.id.tv_dialog_opinion).text = "确认将该处方从处方模版中移除？"
        val cancel = dialogView.findViewById<TextView>(R.id.btn_cancel_high_opion)
        val okRequest = dialogView.findViewById<TextView>(R.id.btn_agree_high_opion)
        okRequest.text = "移除"
        cancel.setOnClickListener {
            dialog.dismiss()
        }
        okRequest.setOnClickListener {
            // The number is read by position at the moment OK is tapped; the local removal later
            // uses positionNo.
            val prescriptionNo = listData[position].prescriptionNo.toString()
            mViewModel.removeUsedPrescription(prescriptionNo  )
            dialog.dismiss()
        }
        dialog.show()
    }

    override fun addObserve() {
        super.addObserve()
        mViewModel.usedPrescriptionLiveData.observe(this) {
            // totalPages is updated from every response, even when records is null.
            totalPages = it.totalPages
            val data = it.records
            if (data != null) {
                LogCUtils.d("data = $data")
                // After pages 1 and 2 of size 10, listData holds 20 records; a new page-1 response
                // resets it to that page alone.
                if (pageIndex == 1){
                    listData.clear()
                }
                listData.addAll(data)
                updateEditData()
                showUi()
                mBinding.recyclerView.adapter?.notifyDataSetChanged()
            }
        }

        mViewModel.removeTemplatePrescriptionLiveData.observe(this) { result ->
            val size = listData.size
            // The bounds check skips the local removal if positionNo no longer fits the list; the
            // result value itself is not examined.
            if (positionNo >=0 && positionNo < size){
                listData.removeAt(positionNo)
                // 在 View post 队列中执行刷新
                mBinding.recyclerView.post {
                    usedDrugsListAdapter?.notifyDataSetChanged()
                }
            }
            // After the last item is removed only the no-data panel is shown, and the scroll
            // view's visibility is left unchanged.
            if (CollectionUtils.isEmpty(listData)){
                mBinding.llNoDataInfo.visibility = View.VISIBLE
            }
        }
    }


    /**
     * 首次打开时显示一次弹框，说明处方模板的调整功能
     */
    private fun showGuideOnce() {
        val config = AppConfigManager.getConfig()
        if (config.isShowPrescriptionTemplateAdjustTip) { //是否显示处方模板调整的教程弹窗
            PrescriptionTemplateAdjustGuideOnceDialog(requireContext()).show()
            // Persisting the flag as false through AppConfigManager.edit keeps the guide from
            // showing on later openings.
            config.isShowPrescriptionTemplateAdjustTip = false //已经展示了，下次不展示
            AppConfigManager.edit(config)
        }
    }

    fun getListData() {
        // Uses the current pageIndex, so callers set it before calling.
        mViewModel.getUsePrescription(pageIndex, pageSize)
    }

    private fun resultActivity(position: Int) {
        // The chosen record is saved for this patient before the refresh events are posted and the
        // activity finishes.
        RecordHelper.getInstance().saveDrugList(patientId, listData[position])

        EventBus.getDefault().post(RefreshDrugsEvent())
        EventBus.getDefault().post(RefreshPharmacyEvent())
        //关闭当前
        val intent = Intent()
        intent.putExtra("clinicalDiagnosis",clinicalDiagnosis)
        intent.putExtra("chronicDiseCode", listData[position].chronicDiseCode)
        intent.putExtra("diagnosisFee", -1)
        intent.putExtra("prescriptionNo", listData[position].prescriptionNo)
        // The result carries the diagnosis, chronic disease code, prescription number and a
        // diagnosisFee of -1 under code 771, and the activity then closes.
        requireActivity().setResult(771, intent)
        requireActivity().finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: Any) {
    }


}

/*
 * Shows a paged list of prescription templates with refresh, load-more, edit and remove actions,
 * and lets rows be reordered by drag while in edit mode. Page requests go through
 * mViewModel.getUsePrescription, and the usedPrescriptionLiveData observer replaces
 * prescriptionData on page 1 or appends later pages to it. The isEdit flag drives the header text,
 * the add bar, the list padding, each record's edit field and whether DragCallback allows
 * dragging. A drag records the moved template's number and the number read beside its target
 * index, and sends both to commonSort when it ends. Removal goes through a confirm dialog and then
 * the removeUsedPrescriptionLiveData observer.
 */
package com.zenrilix.doctorapp.ui.main.sl

import android.app.AlertDialog
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.core.graphics.toColorInt
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.CollectionUtils
import com.fapon.core.ui.ext.dpToPx
import com.zenrilix.common.api.OnBasicInterface
import com.zenrilix.common.base.BaseFragment
import com.zenrilix.common.base.SpaceDividerDecoration
import com.zenrilix.common.dw.PageEventConstants
import com.zenrilix.common.dw.PageEventManager
import com.zenrilix.common.extensions.enableTwoFingerScrollWhileDragging
import com.zenrilix.common.log.LogCUtils
import com.zenrilix.common.network.entiry.BasicRequest
import com.zenrilix.common.network.entiry.prescription.PrescribingBus
import com.zenrilix.common.network.entiry.prescription.herbs.HerbsPrescription
import com.zenrilix.common.network.entiry.prescription.herbs.UserPreMultipleData
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.databinding.FragmentManagerUsedPrescribeBinding
import com.zenrilix.doctorapp.prescribe.activity.HerbsPrescriptionActivity
import com.zenrilix.doctorapp.ui.main.medicineprescription.WesternEditPreActivity
import com.zenrilix.doctorapp.ui.main.medicineprescription.vm.PrescriptionManagerVM
import com.zenrilix.doctorapp.ui.main.sl.adapter.ManagerUsedPreAdapter
import com.zenrilix.doctorapp.ui.main.sl.servicesetting.DragCallback
import com.zenrilix.doctorapp.ui.main.sl.servicesetting.SelectAddPreDialog
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader

class ManagerTemplatePresFragment :
    BaseFragment<PrescriptionManagerVM, FragmentManagerUsedPrescribeBinding>() {

    /**
     * Built in initViews over prescriptionData and null until then, so the ?. calls on it do
     * nothing before initViews runs.
     */
    private var usePreAdapter: ManagerUsedPreAdapter? = null
    private var pageSize = 10
    /**
     * One-based number of the last requested page; while it is 1, the next list response replaces
     * the list instead of appending to it.
     */
    private var pageIndex = 1
    /**
     * Taken from each list response and compared with pageIndex to stop load-more; for example,
     * with totalPages 3, a pull while on page 3 sends no request.
     */
    private var totalPages = 1
    private var prescriptionData = mutableListOf<UserPreMultipleData.RecordsDTO>()
    private var isEdit = false
    /**
     * Set when removal is confirmed, and used by the remove observer to pick the record to drop
     * from the list.
     */
    private var removeRecord: UserPreMultipleData.RecordsDTO? = null

    // 拖拽相关
    private var itemTouchHelper: ItemTouchHelper? = null
    private var dragCallback: DragCallback<UserPreMultipleData.RecordsDTO>? = null
    /**
     * Number of the template being dragged; while it is empty, onDragEnd sends no sort request.
     */
    private var targetNo = ""
    /**
     * Number read from the neighbouring index during a drag, or null when that index does not
     * exist, such as a move to index 0.
     */
    private var beforeNo: String? = null

    override fun onResume() {
        super.onResume()
        // This reloads page 1 each time the fragment resumes, for example when returning from
        // the edit screens, so the list is replaced rather than appended.
        pageIndex = 1
        mViewModel.getUsePrescription(pageIndex, pageSize)
    }

    /**
     * 退出编辑模式
     */
    fun resetEditState() {
        // updateEditState then refreshes the header, padding and every record's edit flag to
        // match.
        isEdit = false
        updateEditState()
    }

    override fun initViews() {
        super.initViews()
        mBinding.tvEdit.setOnClickListener {
            isEdit = !isEdit
            updateEditState()
        }
        mBinding.refreshLayout.apply {
            setRefreshHeader(ClassicsHeader(this@ManagerTemplatePresFragment.context))
            setRefreshFooter(ClassicsFooter(this@ManagerTemplatePresFragment.context))
            setOnRefreshListener {
                pageIndex = 1
                mViewModel.getUsePrescription(pageIndex, pageSize)
                // The refresh indicator closes after 100 ms without waiting for the data, which
                // arrives later through usedPrescriptionLiveData.
                it.finishRefresh(100)
            }
            setOnLoadMoreListener {
                // Checked before incrementing, so on the last page no request is sent and the
                // footer reports that no more data exists.
                if (pageIndex >= totalPages) {
                    it.finishLoadMoreWithNoMoreData()
                    return@setOnLoadMoreListener
                }
                pageIndex++
                mViewModel.getUsePrescription(pageIndex, pageSize)
                // As with refresh, the indicator closes after 100 ms regardless of the response.
                it.finishLoadMore(100)
            }
        }
        mBinding.rvPrescription.apply {
            layoutManager = LinearLayoutManager(mContext)
            usePreAdapter = ManagerUsedPreAdapter(this@ManagerTemplatePresFragment.context, prescriptionData)
            adapter = usePreAdapter
        }
        mBinding.rvPrescription.addItemDecoration(
            SpaceDividerDecoration(
                requireContext().dpToPx(10), "#EEF0F2".toColorInt(), false, false,
            )
        )
        // adapter点击
        usePreAdapter?.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.tvEdit -> {
                    LogCUtils.d("点击了编辑")
                    PageEventManager.getInstance()
                        .onEventMessage(PageEventConstants.PAGE_PRESCRIPTION_MANAGEMENT, "编辑")
                    // drugType picks the edit screen: 1 opens WesternEditPreActivity, 2 opens
                    // HerbsPrescriptionActivity, and any other value does nothing. Both pass
                    // EDIT_PRESCRIBING with the record's prescriptionNo.
                    when ((usePreAdapter!!.data[position] as UserPreMultipleData.RecordsDTO).drugType) {
                        1 -> {
                            // Any exception while building or starting the western edit screen is
                            // dropped, so the tap then has no visible effect.
                            try {
                                val businessData = BasicRequest.WesternBusinessData()
                                businessData.business = PrescribingBus.EDIT_PRESCRIBING.ordinal
                                businessData.prescriptionNo =
                                    (usePreAdapter!!.data[position] as UserPreMultipleData.RecordsDTO).prescriptionNo.toString()
                                mContext.startActivity(WesternEditPreActivity.newIntent(mContext, businessData))
                            } catch (_: Exception) {
                            }
                        }

                        2 -> {
                            val businessData = HerbsPrescription.BusinessData()
                            businessData.business = PrescribingBus.EDIT_PRESCRIBING.ordinal
                            businessData.prescriptionNo =
                                (usePreAdapter!!.data[position] as UserPreMultipleData.RecordsDTO).prescriptionNo
                            mContext.startActivity(HerbsPrescriptionActivity.newInstance(mContext, businessData))
                        }
                    }
                }

                R.id.tvRemove -> {
                    LogCUtils.d("点击了移除")
                    PageEventManager.getInstance()
                        .onEventMessage(PageEventConstants.PAGE_PRESCRIPTION_MANAGEMENT, "移除")
                    // Only the position is passed on; the record is read from prescriptionData at
                    // that index when the user confirms.
                    showDialog(position)
                }
            }
        }
        // 新增处方模板
        mBinding.tvAdd.setOnClickListener {
            PageEventManager.getInstance()
                .onEventMessage(PageEventConstants.PAGE_PRESCRIPTION_MANAGEMENT, "新增处方模板")
            // 弹出选择弹框
            SelectAddPreDialog(mContext, object : OnBasicInterface {
                override fun onSuccess(flag: Any) {
                    // flag comes from SelectAddPreDialog: 1 opens the western editor and 2 the
                    // herbal one, both in EDIT_PRESCRIBING mode with no prescriptionNo. Other
                    // values open nothing.
                    if (flag == 1) {
                        val businessData = BasicRequest.WesternBusinessData()
                        businessData.business = PrescribingBus.EDIT_PRESCRIBING.ordinal
                        mContext.startActivity(WesternEditPreActivity.newIntent(mContext, businessData))
                    } else if (flag == 2) {
                        val businessData = HerbsPrescription.BusinessData()
                        businessData.business = PrescribingBus.EDIT_PRESCRIBING.ordinal
                        mContext.startActivity(HerbsPrescriptionActivity.newInstance(mContext, businessData))
                    }
                }
            }).show()
        }
        
        // 设置拖拽功能
        setupItemTouchHelper()
    }

    /**
     * 设置ItemTouchHelper拖拽功能
     */
    private fun setupItemTouchHelper() {
        dragCallback = DragCallback(
            data = prescriptionData,
            isDragEnabled = { isEdit },
            canDrag = { _, _ -> true },
            onDragStart = {
                LogCUtils.d("onItemDragStart i = :$it")
                targetNo = ""
                beforeNo = null
            },
            onDragMoving = { from, to ->
                LogCUtils.d("onItemDragMoving from:$from to:$to")
                val mFormNo = prescriptionData.getOrNull(from)?.prescriptionNo?.toString()
                if (mFormNo.isNullOrBlank()) {
                    targetNo = ""
                    beforeNo = null
                } else {
                    targetNo = mFormNo
                    // Worked example: a move from 1 to 3 reads the item at index 3 as beforeNo, a
                    // move from 3 to 1 reads index 0, and a move from 2 to 0 reads getOrNull(-1),
                    // so beforeNo is null.
                    val mToNo = if (from < to) {
                        prescriptionData.getOrNull(to)?.prescriptionNo?.toString()
                    } else {
                        prescriptionData.getOrNull(to - 1)?.prescriptionNo?.toString()
                    }
                    beforeNo = mToNo
                }
            },
            onDragEnd = { from, to ->
                LogCUtils.d("onItemDragEnd from = :$from to = :$to")
                LogCUtils.d("onItemDragEnd mForm = :$targetNo")
                LogCUtils.d("onItemDragEnd mTo = :$beforeNo")
                if (!TextUtils.isEmpty(targetNo)) {
                    mViewModel.commonSort(targetNo, beforeNo)
                }
            }
        )
        // 开启双指滚动处理拖拽事件问题
        mBinding.rvPrescription.enableTwoFingerScrollWhileDragging { dragCallback?.isDragging() == true }
        
        itemTouchHelper = ItemTouchHelper(dragCallback!!).apply {
            attachToRecyclerView(mBinding.rvPrescription)
        }
    }

    /**
     * 更新编辑数据列表（不刷新UI）
     */
    private fun updateEditData() {
        prescriptionData.forEach {
            it.edit = isEdit
        }
    }

    /**
     * 更新编辑状态
     */
    private fun updateEditState() {
        if (isEdit) {
            mBinding.tvEdit.text = "退出编辑"
            mBinding.tvEdit.setTextColor("#FF4D4D".toColorInt())
            mBinding.tvEditTip.visibility = View.VISIBLE
            mBinding.llAdd.visibility = View.GONE
        } else {
            mBinding.tvEdit.text = "编辑"
            mBinding.tvEdit.setTextColor("#313131".toColorInt())
            mBinding.tvEditTip.visibility = View.GONE
            mBinding.llAdd.visibility = View.VISIBLE
        }
        // Bottom padding of layout_80dp is applied only outside edit mode, the same state in which
        // llAdd is shown.
        if (isEdit) {
            mBinding.rvPrescription.setPadding(
                0,
                0,
                0,
                0
            )
        } else {
            mBinding.rvPrescription.setPadding(
                0,
                0,
                0,
                resources.getDimensionPixelSize(R.dimen.layout_80dp)
            )
        }
        // Records are updated before notifyDataSetChanged, so the rebind reads the new edit value.
        updateEditData()
        usePreAdapter?.notifyDataSetChanged()
    }

    override fun addObserve() {
        super.addObserve()
        mViewModel.usedPrescriptionLiveData.observe(this) { it ->
            totalPages = it.totalPages
            it.records?.let {
                LogCUtils.d("data = $it")

                // pageIndex is read when the response arrives, so a page-1 response clears the
                // list first and later pages append to it.
                if (pageIndex == 1) {
                    prescriptionData.clear()
                }
                // 设置数据列表的编辑状态
                it.forEach { item ->
                    item.edit = isEdit
                }
                prescriptionData.addAll(it)
                mBinding.rvPrescription.adapter?.notifyDataSetChanged()
                // This observer only hides llNoData and never shows it, so an empty first page
                // leaves the empty view as it was.
                if (CollectionUtils.isNotEmpty(prescriptionData)) {
                    mBinding.llNoData.visibility = View.GONE
                }
            }
        }
        mViewModel.removeUsedPrescriptionLiveData.observe(this) {
            // When the list is already empty, no removal is attempted and only the empty view is
            // shown below.
            if (CollectionUtils.isNotEmpty(prescriptionData)) {
                // removeRecord is the item whose removal was confirmed, so a refresh, a drag or
                // another row's remove before the response does not change which item goes.
                removeRecord?.let { item -> prescriptionData.remove(item) }
                mBinding.rvPrescription.adapter?.notifyDataSetChanged()
            }
            // Shown once the last record has been removed.
            if (CollectionUtils.isEmpty(prescriptionData)) {
                mBinding.llNoData.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 弹框确认是否删除
     */
    private fun showDialog(position: Int) {
        val dialogView = LayoutInflater.from(context).inflate(R.layout.high_opinion_dialog_layout, null, false)
        val dialog = AlertDialog.Builder(context).setView(dialogView).create()
        val messageTv = dialogView.findViewById<TextView>(R.id.tv_dialog_opinion)
        val negativeButtonTv = dialogView.findViewById<TextView>(R.id.btn_cancel_high_opion)
        val positiveButtonTv = dialogView.findViewById<TextView>(R.id.btn_agree_high_opion)
        messageTv.text = "确认将该处方从处方模版中移除？"
        positiveButtonTv.text = "移除"
        negativeButtonTv.setOnClickListener {
            dialog.dismiss()
        }
        positiveButtonTv.setOnClickListener {
            // position was captured when the dialog opened, and the record at that index is read
            // when the user confirms.
            val templateId: String = prescriptionData[position].prescriptionNo.toString()
            removeRecord = prescriptionData[position]
            // The list is changed only after the removal response arrives, through
            // removeUsedPrescriptionLiveData.
            mViewModel.removeUsedPrescription(templateId, 0)
            dialog.dismiss()
        }
        dialog.show()
    }
}

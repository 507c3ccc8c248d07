/*
 * Lets the doctor edit the reminder attached to a herbal prescription: medication times and
 * forbidden items are toggled in two flow layouts, and supplementary text is typed into a field.
 * initData takes the reminder from a view model shared across the prescription navigation graph
 * and works on copies of it. saveData writes the rebuilt reminder back to the shared LiveData. The
 * title bar's right button saves and leaves, while the left button first asks through a dialog
 * whether to save. Page start and end events are reported from onStart and onStop.
 */
package com.zenrilix.doctorapp.prescribe.fragment

import android.view.WindowManager
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navGraphViewModels

import com.zenrilix.common.api.OnCloseInterface
import com.zenrilix.common.base.BaseFragment
import com.zenrilix.common.dialog.SaveTipDialog
import com.zenrilix.common.dw.PageEventConstants
import com.zenrilix.common.dw.PageEventManager
import com.zenrilix.common.log.LogCUtils
import com.zenrilix.common.network.entiry.prescription.herbs.HerbsPrescription
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.databinding.FragmentDoctorOrderBinding
import com.zenrilix.doctorapp.prescribe.adapter.ForbiddenFlowLayoutAdapter
import com.zenrilix.doctorapp.prescribe.adapter.MedicationTimeFlowLayoutAdapter
import com.zenrilix.doctorapp.prescribe.vm.HerbsPrescriptionViewModel

/**
 * 医生叮嘱
 */
class DoctorOrderFragment : BaseFragment<HerbsPrescriptionViewModel, FragmentDoctorOrderBinding>() {

    /**
     * Created by renderingTaboo and stays null when initData finds no reminder data.
     */
    private var tabooFlowLayoutAdapter: ForbiddenFlowLayoutAdapter? = null

    private var timeFlowLayoutAdapter: MedicationTimeFlowLayoutAdapter? = null

    /**
     * Scoped to the prescription_chinese graph, so other fragments in that graph share this
     * instance and read the reminder saved here.
     */
    private val viewModel: HerbsPrescriptionViewModel by navGraphViewModels(R.id.prescription_chinese)

    /**
     * Working copy of the reminder, which starts empty. If there was no earlier data, saving
     * publishes a new object holding only the fields set in saveData.
     */
    private var newRemindInfo: HerbsPrescription.DoctorRemindInfo = HerbsPrescription.DoctorRemindInfo()
    private var newMedicationTimeList: List<HerbsPrescription.MedicationTime> = arrayListOf()
    private var newForbiddenList:List<HerbsPrescription.Forbidden> = arrayListOf()


    fun setSoftInputMode(mode: Int) {
        requireActivity().window.setSoftInputMode(mode)
    }

    override fun initViews() {
        super.initViews()
       // 输入法弹出时调整布局
       setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        //  左返
        mBinding.titleBar.leftView.setOnClickListener {
            // onSuccess saves before leaving, while onClose leaves without saving, which drops
            // every toggle and text edit made on this page.
            SaveTipDialog(requireContext(), "不保存", "保存并退出", "是否保存编辑的内容？",object :OnCloseInterface {
                override fun onSuccess(any: Any) {
                   saveData()
                    findNavController().navigateUp()
                }

                override fun onClose(any: Any) {
                    findNavController().navigateUp()
                }
            }).show()
        }
        mBinding.titleBar.rightView.setOnClickListener {
            // The save event is recorded before the data is saved and the page is closed.
            PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_HERBS_DOCTOR_ORDER,"保存")
            saveData()
            findNavController().navigateUp()
        }

    }

    /**
     * 保存
     */
    internal fun saveData(){
        val replenishContent = mBinding.edReplenish.getContentText()

        // These are the same list instances whose isSelect flags the click listeners flip, so the
        // current selections are stored through them.
        newRemindInfo.medicationTimeList = newMedicationTimeList
        newRemindInfo.forbiddenList = newForbiddenList
        newRemindInfo.replenish = replenishContent

        // Assigning the value replaces the shared reminder, so observers of doctorRemindLiveData
        // get the edited object.
        viewModel.doctorRemindLiveData.value = newRemindInfo
    }

    override fun onStart() {
        super.onStart()
        // Page start and end are paired across onStart and onStop for the page-event statistics.
        PageEventManager.getInstance().onPageStart(PageEventConstants.PAGE_HERBS_DOCTOR_ORDER)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
        // Paired with the onPageStart call in onStart, so each visible period is reported once.
        PageEventManager.getInstance().onPageEnd(PageEventConstants.PAGE_HERBS_DOCTOR_ORDER)
    }

    override fun initData() {
        super.initData()
        // 医生提醒数据
        val doctorRemindInfo = viewModel.doctorRemindLiveData.value
        // When the LiveData holds null, nothing is rendered and both adapters stay null.
        doctorRemindInfo?.let {
            LogCUtils.d("doctorRemindInfo = $it")
            newRemindInfo = it.copy()
            // The lists are rebuilt from per-item copies, so toggling isSelect changes only these
            // objects until saveData publishes them.
            newMedicationTimeList = it.medicationTimeList.map {item->
                item.copy()
            }.toMutableList()
            newForbiddenList = it.forbiddenList.map { item->
                item.copy()
            }.toMutableList()

            renderingTime(newMedicationTimeList)
            renderingTaboo(newForbiddenList)
            mBinding.edReplenish.setContentText(newRemindInfo.replenish)
        }
    }

    override fun addObserve() {
        super.addObserve()
    }

    /**
     * 时间
     */
    private fun renderingTime(medicationTimes : List<HerbsPrescription.MedicationTime>) {
        timeFlowLayoutAdapter = MedicationTimeFlowLayoutAdapter(medicationTimes)
        mBinding.flowMedicationTime.setAdapter(timeFlowLayoutAdapter)
        mBinding.flowMedicationTime.setOnItemClickListener { _, _, _, position ->
            LogCUtils.d("flowMedicationTime onItemClick")
            // Flips the flag in place: an unselected item at position 2 becomes selected, and a
            // second tap clears it. notifyChange then redraws the tags.
            medicationTimes[position].isSelect = !medicationTimes[position].isSelect
            timeFlowLayoutAdapter?.notifyChange()
        }
    }

    /**
     *  禁忌
     */
    private fun renderingTaboo(forbiddenList: List<HerbsPrescription.Forbidden>){
        tabooFlowLayoutAdapter = ForbiddenFlowLayoutAdapter(forbiddenList)
        mBinding.flowTaboo.setAdapter(tabooFlowLayoutAdapter)
        mBinding.flowTaboo.setOnItemClickListener { _, _, _, position ->
            LogCUtils.d("flowTaboo onItemClick")
            // Works like the medication-time listener: the flag flips on the shared list item, so
            // saveData picks up the choice.
            forbiddenList[position].isSelect = !forbiddenList[position].isSelect
            tabooFlowLayoutAdapter?.notifyChange()
        }
    }

}

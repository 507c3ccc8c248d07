/*
 * Shows the selected diagnoses as chips and the prescription's drugs as a list, with one listDis
 * shared between them. Picking a diagnosis in the drug list adds it to listDis, and removing a
 * chip deletes it. After each change, initUi recomputes isClick and the drug rows redraw. The 完成
 * button passes listDis and isClick to callBack.onSuccess and leaves the dialog open, while 保存
 * passes listDis to callBack.onClose and then dismisses.
 */
package com.zenrilix.doctorapp.ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.Gravity
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.LogUtils
import com.zenrilix.common.api.OnLineInterface
import com.zenrilix.common.api.OnTowInterface
import com.zenrilix.common.dialog.BaseDialog
import com.zenrilix.common.dw.PageEventConstants
import com.zenrilix.common.dw.PageEventManager
import com.zenrilix.common.network.entiry.prescription.CommitDrugData
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.databinding.DialogPrescriptionBinding
import com.zenrilix.doctorapp.ui.main.medicineprescription.adapter.DrugDiagnosisAdapter
import com.zenrilix.doctorapp.ui.main.medicineprescription.adapter.FlowLayoutPrescriptionAdapter
import com.zenrilix.doctorapp.ui.main.medicineprescription.vm.PrescriptionEditVM

/**
 * Lets the doctor pick diagnoses for the drugs in a prescription. listDis is a copy of the view
 * model's list; 完成 and 保存 hand it back to the caller, which sets it as the prescription's diagnoses.
 */
class PrescriptionDialog(context: Context, private val mViewModel: PrescriptionEditVM, listRecordsBean: List<CommitDrugData.DataDTO.DrugInfoListDTO>, private var onLineInterface: OnLineInterface, private var callBack: OnTowInterface) : BaseDialog<DialogPrescriptionBinding>(context, R.style.BaseDialog) {
    private var drugDiagnosisAdapter: DrugDiagnosisAdapter? = null
    /**
     * Filled from the view model when the dialog is built; this same list instance goes to both
     * adapters and to every callback.
     */
    private var listDis: MutableList<String> = mViewModel.getCurrentListDis()
    /**
     * Starts true and is rewritten by initUi after each add or delete, so it matches listDis as of
     * the last change.
     */
    private var isClick: Boolean = true
    private var drugInfoList: List<CommitDrugData.DataDTO.DrugInfoListDTO> = listRecordsBean

    override fun initViews() {
        super.initViews()
        val flowLayoutAdapter =
            FlowLayoutPrescriptionAdapter(
                listDis,
                object : OnLineInterface {
                    override fun add(any: Any) {}
                    override fun delete(any: Any) {
                            // The caller is told first; then the local list drops the first entry
                            // equal to the string. The cast throws if a non-String arrives.
                            onLineInterface.delete(any)
                        listDis.remove(any as String)
                        initUi()
                        drugDiagnosisAdapter?.notifyDataSetChanged()
                    }
                }, 1, -1
            )
        mBinding.flowDiagnosis.adapter = flowLayoutAdapter
        mBinding.rvDrugs.layoutManager = LinearLayoutManager(context)
        drugDiagnosisAdapter = DrugDiagnosisAdapter(listDis,
            drugInfoList.toMutableList(),
            object : OnLineInterface {
                override fun add(any: Any) {
                    // No duplicate check is made here, so a name already present is appended
                    // again.
                    listDis.add(any as String)
                    initUi()
                    drugDiagnosisAdapter?.notifyDataSetChanged()
                    // Pushes the grown list to the chips so the new diagnosis shows at once.
                    flowLayoutAdapter.setNewData(listDis)
                }

                override fun delete(any: Any) {}
            })
        mBinding.rvDrugs.adapter = drugDiagnosisAdapter
        ClickUtils.expandClickArea(mBinding.ivClose, 20)
        mBinding.ivClose.setOnClickListener {
            // Closing through this icon calls neither callBack method.
            dismiss()
        }
        mBinding.btNext.setOnClickListener {
            LogUtils.d("1======$listDis.toString()")
            PageEventManager.getInstance()
                .onEventMessage(PageEventConstants.PAGE_WESTERN_MEDICAL_PRESCRIPTION,
                        "限制诊断-完成")
            // The dialog stays open, and the caller decides what to do when isClick is false.
            callBack.onSuccess(listDis, isClick)
        }
        mBinding.btSave.setOnClickListener {
            PageEventManager.getInstance()
                .onEventMessage(PageEventConstants.PAGE_WESTERN_MEDICAL_PRESCRIPTION,
                   "限制诊断-保存")
           LogUtils.d("2======$listDis.toString()")
            callBack.onClose(listDis)
            dismiss()
        }
        // Runs once up front so isClick matches the initial listDis before any add or delete.
        initUi()
    }

    // isClick stays true only if every drug matches at least one selected diagnosis
    fun initUi() {
        isClick = true
        val drugPicked = BooleanArray(drugInfoList.size)
        for (i in drugPicked.indices) {
            drugPicked[i] = false
        }
        // Example: drug A lists [x, y], drug B lists [z], and listDis is [y]; A is marked, B is
        // not, so isClick ends false. A drug with an empty diagnosisNameList is never marked, and
        // an empty drugInfoList leaves isClick true.
        for (i in drugInfoList.indices) {
            for (s in drugInfoList[i].diagnosisNameList) {
                for (j in listDis.indices) {
                    if (listDis[j] == s) {
                        drugPicked[i] = true
                    }
                }
            }
        }
        for (i in drugPicked.indices) {
            if (!drugPicked[i]) {
                isClick = false
            }
        }
    }

    override fun onStart() {
        super.onStart()
        val win = window!!
        win.setGravity(Gravity.CENTER)
        win.setWindowAnimations(R.style.dialog_centre)
        val dm = DisplayMetrics()
        win.windowManager.defaultDisplay.getMetrics(dm)
        win.setLayout(win.attributes.width / 100 * 90, win.attributes.height)
        win.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}

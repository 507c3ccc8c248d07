/*
 * A LinearLayout that shows and edits two semicolon-separated strings on the view model's herbs
 * prescription info: the clinical diagnosis and the dialectic entries. On construction it inflates
 * the binding, wires the two add buttons, then splits each stored string into a mutable list that
 * backs a flow adapter. Adding goes through a search dialog whose result is appended to the list
 * chosen by busId, and deleting goes through the adapter's delete callback. Either way the list is
 * joined back into its string and the view model's completeness check runs.
 */
package com.zenrilix.doctorapp.prescribe.view

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.zenrilix.common.api.OnBasicInterface
import com.zenrilix.common.api.OnLineInterface
import com.zenrilix.common.network.entiry.prescription.herbs.HerbsPrescription
import com.zenrilix.doctorapp.databinding.ViewHerbsDiagnosisBinding
import com.zenrilix.doctorapp.prescribe.adapter.FlowDiagnosisAdapter
import com.zenrilix.doctorapp.prescribe.adapter.FlowDiseaseAdapter
import com.zenrilix.doctorapp.prescribe.dialog.SearchDiseaseDialog
import com.zenrilix.doctorapp.prescribe.vm.HerbsPrescriptionViewModel

class HerbsDiagnosisView @JvmOverloads constructor(
    context: Context,
    private val activity: Activity,
    private val viewModel: HerbsPrescriptionViewModel,
    defStyleAttr: Int = 0,
) : LinearLayout(context, null, defStyleAttr) {

    /**
     * Read once at construction; every edit below writes straight into this same object.
     */
    private val herbsData: HerbsPrescription.HerbsPrescriptionInfo = viewModel.herbsPreInfo
    private lateinit var mBing: ViewHerbsDiagnosisBinding
    private var flowDiseaseAdapter: FlowDiseaseAdapter? = null
    private var flowDiagnosisAdapter: FlowDiagnosisAdapter? = null

    /**
     * Each list is handed to its adapter by reference, so appending here and calling notifyChange
     * updates the display, and the delete callbacks rejoin whatever the list holds when they are
     * called.
     */
    private var diseaseData: MutableList<String> = mutableListOf()
    private var diagnosisData: MutableList<String> = mutableListOf()

    // 2: clinical diagnosis (disease), 3: dialectic (diagnosis)
    private var busId: Int = 2

    /**
     * inflateLayout must run first, because initData touches the lateinit mBing.
     */
    init {
        orientation = VERTICAL
        inflateLayout()
        initData()
    }

    /**
     * Calling this again rebuilds both lists and creates fresh adapters from the stored strings.
     */
    fun initData() {
        mBing.llDisease.visibility = View.GONE
        val clinicalDiagnosis = herbsData.clinicalDiagnosis
        if (clinicalDiagnosis.isNotEmpty()) {
            // Blank pieces are dropped, e.g. "A;;B; " becomes ["A", "B"], so the section is shown
            // only if something remains.
            diseaseData = clinicalDiagnosis.split(";").filter { it.isNotBlank() }.toMutableList()
            if (diseaseData.isNotEmpty()){
                mBing.llDisease.visibility = View.VISIBLE
            }
        }
        flowDiseaseAdapter = FlowDiseaseAdapter(diseaseData, object : OnLineInterface {
            override fun delete(any: Any) {
                // An empty list would also join to "", but this branch is needed to hide the
                // section.
                if (diseaseData.isNotEmpty()){
                    herbsData.clinicalDiagnosis = diseaseData.joinToString(";")
                } else {
                    herbsData.clinicalDiagnosis = ""
                    mBing.llDisease.visibility = View.GONE
                }
                viewModel.checkTemplateIsComplete()
            }

            override fun add(any: Any) {
            }
        })
        mBing.flowDisease.adapter = flowDiseaseAdapter

        mBing.llDiagnosis.visibility = View.GONE
        val dialectic = herbsData.dialectic
        if (dialectic.isNotEmpty()) {
            diagnosisData = dialectic.split(";").filter { it.isNotBlank() }.toMutableList()
            if (diagnosisData.isNotEmpty()){
                mBing.llDiagnosis.visibility = View.VISIBLE
            }
        }
        flowDiagnosisAdapter = FlowDiagnosisAdapter(diagnosisData, object : OnLineInterface {
            override fun delete(any: Any) {
                if (diagnosisData.isNotEmpty()){
                    herbsData.dialectic = diagnosisData.joinToString(";")
                } else {
                    herbsData.dialectic = ""
                    mBing.llDiagnosis.visibility = View.GONE
                }
                viewModel.checkTemplateIsComplete()
            }

            override fun add(any: Any) {
            }
        })
        mBing.flowDiagnosis.adapter = flowDiagnosisAdapter
    }

    private fun inflateLayout() {
        mBing = ViewHerbsDiagnosisBinding.inflate(LayoutInflater.from(context), this, true)
        mBing.tvAddDisease.setOnClickListener {
            // busId tells the shared dialog, and its callback when it fires, which list is being
            // filled.
            busId = 2
            showSearchDiseaseDialog()
        }
        mBing.tvAddDiagnosis.setOnClickListener {
            busId = 3
            showSearchDiseaseDialog()
        }
    }

    private fun showSearchDiseaseDialog() {
        // The dialog gets a new list holding the current entries, not the backing list itself.
        var dataList = mutableListOf<String>()
        if (busId == 2) {
            dataList.clear()
            dataList.addAll(diseaseData)
        } else if (busId == 3) {
            dataList.clear()
            dataList.addAll(diagnosisData)
        }
        SearchDiseaseDialog(context, dataList, busId, object : OnBasicInterface {
            override fun onSuccess(any: Any) {
                if (busId == 2) {
                    mBing.llDisease.visibility = View.VISIBLE
                    // The result is cast to String, so a non-string result throws here; e.g. ["A"]
                    // plus "B" stores "A;B".
                    diseaseData.add(any as String)
                    flowDiseaseAdapter?.notifyChange()
                    herbsData.clinicalDiagnosis = diseaseData.joinToString(";")
                } else if (busId == 3) {
                    mBing.llDiagnosis.visibility = View.VISIBLE
                    diagnosisData.add(any as String)
                    flowDiagnosisAdapter?.notifyChange()
                    herbsData.dialectic = diagnosisData.joinToString(";")
                }
                // Runs after either branch so the completeness state follows every addition.
                viewModel.checkTemplateIsComplete()
            }
        }).show()
    }
}

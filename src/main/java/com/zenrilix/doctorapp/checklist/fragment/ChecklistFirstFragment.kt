/*
 * Shows the checklist items chosen for the current patient and sends them as one checklist. The
 * list lives in a ChecklistVM shared across the nav_checklist graph: the selectedChecklist
 * observer refills the adapter and toggles the send button, while the add button and delete
 * actions write the adapter's list back into the ViewModel. Patient details come lazily from
 * PatientDao, may be rebuilt from the "enquiryInfo" argument, and can be replaced through a
 * switch-patient dialog. A submit result clears the shared selection and closes the activity.
 */
package com.zenrilix.doctorapp.checklist.fragment

import android.view.View
import android.view.WindowManager
import androidx.navigation.Navigation
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenrilix.common.api.OnTowInterface
import com.zenrilix.common.base.BaseNavFragment
import com.zenrilix.common.dw.PageEventConstants
import com.zenrilix.common.dw.PageEventManager
import com.zenrilix.common.extensions.onDebouncingClick
import com.zenrilix.common.log.LogCUtils
import com.zenrilix.common.network.Host
import com.zenrilix.common.network.entiry.BasicResponse
import com.zenrilix.common.network.entiry.BasicResponse.CheckProItem
import com.zenrilix.common.network.entiry.BasicResponse.PatientInfo
import com.zenrilix.common.storage.PatientDao
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.checklist.ChecklistVM
import com.zenrilix.doctorapp.checklist.adapter.ChecklistEditAdapter
import com.zenrilix.doctorapp.databinding.FragmentChecklistFirstBinding
import com.zenrilix.doctorapp.ui.main.medicineprescription.InCo
import com.zenrilix.doctorapp.ui.main.medicineprescription.dialog.SwitchPatient2Dialog
import com.zenrilix.doctorapp.ui.webview.WebViewActivity
import java.util.LinkedList

class ChecklistFirstFragment : BaseNavFragment<ChecklistVM, FragmentChecklistFirstBinding>() {
    /**
     * Loaded lazily: while the field is null, each read asks PatientDao again, so assigning null
     * makes the next access reload the stored patient.
     */
    var patientInfo: PatientInfo? = null
        get() {
            if (field == null) field = PatientDao.getPatientInfo()
            return field
        }
    /**
     * Always empty here; it is only passed to updateUI in initViews so the send button starts
     * disabled.
     */
    private var linkedList = LinkedList<CheckProItem>()

    /**
     * Scoped to the nav_checklist graph, so the add fragment reached from here works on this same
     * instance and the selection survives navigation between them.
     */
    private val viewModel: ChecklistVM by navGraphViewModels(R.id.nav_checklist) { defaultViewModelProviderFactory }

    private val checklistEditAdapter: ChecklistEditAdapter by lazy {
        ChecklistEditAdapter()
    }

    /**
     * Set only when the "enquiryInfo" argument is present; the switch-patient click reads it, so
     * that argument must be supplied before the click.
     */
    private lateinit var enquiryInfo: BasicResponse.EnquiryInfo

    fun setSoftInputMode(mode: Int) {
        requireActivity().window.setSoftInputMode(mode)
    }

    override fun initData() {
        super.initData()
        arguments?.getParcelable<BasicResponse.EnquiryInfo>("enquiryInfo")?.let {
            this.enquiryInfo = it
            // When the stored patient's enquiryId differs from the enquiry's patientId, the
            // patient is replaced by InCo.cov2 built from both; the header is drawn only if some
            // patient exists.
            patientInfo?.let { patientInfo ->
                if (patientInfo.enquiryId != enquiryInfo.patientId) {
                    this.patientInfo = InCo.cov2(patientInfo, enquiryInfo)
                }
                initPatientInfo()
            }
        }

        mBinding.rvEditChecklist.layoutManager = LinearLayoutManager(context)
        mBinding.rvEditChecklist.adapter = checklistEditAdapter

    }

    override fun onResume() {
        super.onResume()
        PageEventManager.getInstance().onPageStart(PageEventConstants.PAGE_INSPECTION_APPLY)
    }

    override fun onPause() {
        super.onPause()
        PageEventManager.getInstance().onPageEnd(PageEventConstants.PAGE_INSPECTION_APPLY)
    }

    override fun initViews() {
        super.initViews()
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)


        updateUI(linkedList)

        mBinding.tvAddCheckList.setOnClickListener { view: View ->
            val data: MutableList<CheckProItem> = checklistEditAdapter.data
            // The current list is pushed only when non-empty, so the add screen starts from what
            // is shown here; an empty adapter leaves the ViewModel's value as it was.
            if (data.size > 0) {
                viewModel.updateSelectedChecklist(data)
            }

            Navigation.findNavController(view)
                .navigate(R.id.action_checklistFirstFragment_to_checklistAddFragment)
        }

        mBinding.titleBar.getLeftView().setOnClickListener { activity?.finish() }

        checklistEditAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.tvDelete) {
                adapter.removeAt(position)
                // Writing the shortened list back fires the selectedChecklist observer, which
                // resets the adapter and disables sending once the last item is removed.
                viewModel.updateSelectedChecklist(adapter.data as MutableList<CheckProItem>)
            }
        }

        mBinding.tvSend.setOnClickListener { view ->

            PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_INSPECTION_APPLY, "发送检查单")
            view.onDebouncingClick(view, 1000)

            patientInfo?.let {
                // Submission needs a non-empty enquiryId, and toLong throws NumberFormatException
                // if it is not numeric.
                if (it.enquiryId.isNotEmpty()) {
                    viewModel.submitChecklist(it.enquiryId.toLong())
                }
            }
        }

        mBinding.tvSwitchPatient.setOnClickListener {

            // Switching is refused while the enquiry status equals 4.
            if (enquiryInfo.status == 4) {
                return@setOnClickListener
            }

            // The dialog opens only when the patient has a non-null inquiryPatientItemList.
            patientInfo?.inquiryPatientItemList?.let { list ->

                this.patientInfo?.let {
                    SwitchPatient2Dialog(requireContext(), it, object : OnTowInterface {
                        override fun onSuccess(any: Any, any2: Any) {
                            // The second argument decides the source: true reloads the patient
                            // from PatientDao, false takes the first argument as the new
                            // PatientInfo; the header is redrawn either way.
                            if (any2 as Boolean) {
                                patientInfo = PatientDao.getPatientInfo()
                            } else {
                                patientInfo = any as PatientInfo
                            }
                            initPatientInfo()
                        }

                        override fun onClose(any: Any) {
                        }
                    }).show()
                }
            }
        }

        mBinding.llPatientInfo.setOnClickListener {
            PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_INSPECTION_APPLY, "患者信息")
            val url =
                "${Host.getH5BaseUrl()}/patient/detail?patientId=" + patientInfo?.loginUserId
            startActivity(WebViewActivity.newIntent(activity, url, ""))
        }
    }

    /**
     * 更新患者信息UI
     */
    fun initPatientInfo() {
        if (patientInfo != null) {
            // The !! throws if authentication is null. Verified patients show real name, age with
            // a 岁 suffix and gender (1 gives 男, anything else 女); others show only the nickname.
            if (patientInfo?.authentication!!) {
                mBinding.llPatientInfoContent.visibility = View.VISIBLE
                mBinding.llPatientInfoContentNot.visibility = View.GONE
                mBinding.tvName.text = patientInfo?.realName
                mBinding.tvAge.text = patientInfo?.age.toString() + "岁"
                mBinding.tvSex.text = if (patientInfo?.gender == 1) "男" else "女"
            } else {
                //没实名时展示
                mBinding.llPatientInfoContent.visibility = View.GONE
                mBinding.llPatientInfoContentNot.visibility = View.VISIBLE
                mBinding.tvNameNot.text = patientInfo?.nickName

                // The URL is built at click time, so it uses whichever patient is current then.
                mBinding.llPatientInfoContentNot.setOnClickListener {
                    PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_INSPECTION_APPLY, "患者信息")
                    val url =
                        "${Host.getH5BaseUrl()}/patient/detail?patientId=" + patientInfo?.loginUserId
                    startActivity(WebViewActivity.newIntent(activity, url, ""))
                }
            }
        }
    }

    override fun loadData() {
        super.loadData()
    }

    override fun addObserve() {
        super.addObserve()
        LogCUtils.d(TAG, "addObserve")

        viewModel.selectedChecklist.observe(this
        ) {
            LogCUtils.d(TAG, "currentChecklist it.size = ${it.size}")
            // Every emission, including the empty list from a submit, replaces the adapter
            // contents and recomputes the send button state.
            checklistEditAdapter.setList(it)
            updateUI(it)
        }

        viewModel.submitResult.observe(this) {
            LogCUtils.d(TAG, "submitResult it = $it")
            // Clearing the shared selection keeps items from this checklist out of the
            // graph-scoped ViewModel before the activity finishes.
            viewModel.updateSelectedChecklist(ArrayList())
            activity?.finish()
        }
    }

    /**
     * The parameter shadows the field; any non-empty list enables sending with the gradient
     * background, an empty one disables it with the other background.
     */
    private fun updateUI(linkedList: List<CheckProItem>) {
        if (linkedList.size > 0) {
            mBinding.tvSend.isEnabled = true
            mBinding.tvSend.setBackgroundResource(R.drawable.bg_gradient_ff4d4d_fc7373_r20)
        } else {
            mBinding.tvSend.isEnabled = false
            mBinding.tvSend.setBackgroundResource(R.drawable.bg_d6d9dc_r20)
        }
    }
}

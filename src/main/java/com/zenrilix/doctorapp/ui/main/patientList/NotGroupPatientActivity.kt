/*
 * Shows the patients that belong to one patient group. initData reads the group from the
 * "lastGroupList" intent extra and fills the title and count. loadData then asks the doctor API
 * for that group's patients by id. On success it shows either an empty view or a
 * PatientListAdapter whose item clicks open a web patient-detail page, and on failure it shows a
 * toast. loadData reads the lateinit lastGroupList, so initData must have run before it.
 */
package com.zenrilix.doctorapp.ui.main.patientList

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenrilix.common.base.BaseActivity
import com.zenrilix.common.base.BaseViewModel
import com.zenrilix.common.network.BaseListObserver
import com.zenrilix.common.network.NetworkScheduler
import com.zenrilix.common.network.RetrofitManager
import com.zenrilix.common.network.entiry.BasicRequest
import com.zenrilix.common.network.entiry.BasicResponse
import com.zenrilix.doctorapp.MyApplication
import com.zenrilix.doctorapp.databinding.ActivityNotGroupPatientBinding
import com.zenrilix.doctorapp.patient.bean.PatientGroupListBean
import com.zenrilix.doctorapp.ui.webview.WebViewActivity

/**
 * 未分组患者列表
 */
class NotGroupPatientActivity : BaseActivity<BaseViewModel, ActivityNotGroupPatientBinding>() {

    // 入参
    private lateinit var lastGroupList: PatientGroupListBean

    private lateinit var mAdapter: PatientListAdapter

    override fun initViews() {
        super.initViews()

        BarUtils.setStatusBarColor(window, Color.WHITE)

        mBinding.rvPatient.layoutManager = LinearLayoutManager(this)

        mBinding.llLeft.setOnClickListener { finish() }
    }

    override fun initData() {
        super.initData()
        // A missing or wrongly typed extra makes the cast throw, and the screen falls back to a
        // group with id "-1" and the title 未分组列表.
        lastGroupList = try {
            intent.getSerializableExtra("lastGroupList") as PatientGroupListBean
        } catch (e: Exception) {
            PatientGroupListBean("-1", "未分组列表")
        }
        mBinding.tvTitle.text = lastGroupList.name
        // The total is wrapped in parentheses next to the title; for example, a total of 12 shows
        // as "(12)".
        mBinding.tvNumber.text = "(${lastGroupList.total})"
    }

    override fun loadData() {
        super.loadData()
        // The group id is stored as a String and must parse as an integer here. The fallback "-1"
        // is sent as -1.
        RetrofitManager.getInstance().apiDoctor()
            .getPatientListForGroup(BasicRequest.PatientForGroup(lastGroupList.id.toInt()))
            .compose(NetworkScheduler.compose())
            .subscribe(object : BaseListObserver<BasicResponse.PatientInfoForGroup>() {
                override fun onSuccess(t: List<BasicResponse.PatientInfoForGroup>) {
                    super.onSuccess(t)
                    // An empty result hides the RecyclerView and shows the included empty-state
                    // layout instead of an empty list.
                    if (CollectionUtils.isEmpty(t)) {
                        mBinding.rvPatient.visibility = View.GONE
                        mBinding.included.visibility = View.VISIBLE
                    } else {
                        // Each successful load builds a new adapter. The click listener is
                        // attached after the adapter is set on the RecyclerView.
                        mAdapter = PatientListAdapter(context, t, false)
                        mBinding.rvPatient.adapter = mAdapter
                        mAdapter.setOnItemClickListener { _, data ->
                            val url =
                                MyApplication.homeUrlNew + "/patient/detail?patientId=" + data
                            startActivity(WebViewActivity.newIntent(context, url, ""))
                        }
                    }


                }

                override fun onFail(code: Int, msg: String) {
                    super.onFail(code, msg)
                    // The server's message is shown as-is in a short toast.
                    ToastUtils.showShort(msg)
                }

            })
    }

}

/*
 * Shows one patient's pre-prescription records as four tabbed pages and lets the doctor open a
 * chat with an assistant. startAct passes the patient id as an intent extra. initData reads that
 * id and builds one fragment per tab. initViews wires the title bar: the left view closes the
 * screen, and the right view logs a page event, asks the server for a group, then opens
 * ChatNewActivity for that group or shows the error.
 */
package com.zenrilix.doctorapp.ui.chat

import android.content.Context
import android.content.Intent
import android.graphics.Color
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenrilix.common.adapter.ViewPagerAdapter
import com.zenrilix.common.base.BaseActivity
import com.zenrilix.common.base.BaseViewModel
import com.zenrilix.common.dw.PageEventConstants
import com.zenrilix.common.dw.PageEventManager
import com.zenrilix.common.extensions.onDebouncingClick
import com.zenrilix.common.network.BaseObjectObserver
import com.zenrilix.common.network.NetworkScheduler
import com.zenrilix.common.network.RetrofitManager
import com.zenrilix.common.network.entiry.BasicResponse
import com.zenrilix.doctorapp.databinding.ActivityPrePrescriptionListBinding
import com.zenrilix.doctorapp.prescribe.fragment.AllPrePrescriptionFragment
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo

class PrePrescriptionListActivity :
    BaseActivity<BaseViewModel, ActivityPrePrescriptionListBinding>() {

    /**
     * Tab titles match the four fragments added in initData by index, so both must keep the same
     * order and count.
     */
    private val titleList = arrayOf("全部", "待上传病历", "待填复诊信息", "病历审核不通过")
    companion object {
        const val TAG = ""
        // The patient id goes under the "patientId" key, the same key initData reads back.
        fun startAct(context: Context, patientId: String) {
            val intent = Intent()
            intent.setClass(context, PrePrescriptionListActivity::class.java)
            intent.putExtra("patientId", patientId)
            context.startActivity(intent)
        }
    }

    override fun initData() {
        super.initData()

        val patientId = intent.getStringExtra("patientId")

        // With no patient id, no adapter is attached and the pager stays empty.
        patientId?.let {
            val adapter = ViewPagerAdapter(supportFragmentManager)
            // All pages use the same fragment class and differ only in the status code given as
            // the second argument (0, 1, 21, 5 in tab order).
            adapter.addFragment(AllPrePrescriptionFragment.newInstance(patientId,0))
            adapter.addFragment(AllPrePrescriptionFragment.newInstance(patientId,1))
            adapter.addFragment(AllPrePrescriptionFragment.newInstance(patientId,21))
            adapter.addFragment(AllPrePrescriptionFragment.newInstance(patientId,5))

            mBinding.viewPager.currentItem = 0
            mBinding.viewPager.adapter = adapter
            // Binds the tabs to the pager just filled, labelling them from titleList.
            mBinding.tabLayout.setViewPager(mBinding.viewPager, titleList)

        }

    }

    override fun initViews() {
        super.initViews()

        BarUtils.setStatusBarColor(this, Color.WHITE)

        mBinding.titleBar.leftView.setOnClickListener {
            finish()
        }

        mBinding.titleBar.rightView.setOnClickListener {
            it.onDebouncingClick(it, 1000L)
            // Logs the tap under the pre-prescription list page event before the network request
            // starts.
            PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_PRE_LIST,"联系助理")
            RetrofitManager.getInstance()
                .apiDoctor()
                .callNurse()
                .compose(NetworkScheduler.compose())
                .subscribe(object : BaseObjectObserver<BasicResponse.Group>() {

                    override fun onSuccess(data: BasicResponse.Group) {
                        super.onSuccess(data)
                        val info = ChatInfo()
                        info.businessType = 1
                        info.type = 2
                        // The chat target is the group id the server returned, so each tap opens
                        // whatever group callNurse reports.
                        info.id = data.groupId
                        info.chatName = "我的助理"
                        startActivity(ChatNewActivity.newIntent(this@PrePrescriptionListActivity.context, info))
                    }

                    override fun onFail(code: Int, msg: String) {
                        super.onFail(code, msg)
                        // On failure only the server's message is shown and no chat screen opens.
                        ToastUtils.showShort(msg)
                    }
                })
        }

    }

    override fun loadData() {
        super.loadData()
    }

    override fun addObserve() {
        super.addObserve()
    }
}

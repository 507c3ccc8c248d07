/*
 * Shows the detail of one check order. The order number arrives in the intent and
 * ChecklistDetailVM loads it. The observer in addObserve then fills in the patient block, the
 * order time and number, the product item list and the doctor fields. onResume and onPause report
 * page start and end. The view-order button opens the order's H5 page in WebViewActivity.
 */
package com.zenrilix.doctorapp.checklist

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.BarUtils
import com.zenrilix.common.base.BaseActivity
import com.zenrilix.common.dw.PageEventConstants
import com.zenrilix.common.dw.PageEventManager
import com.zenrilix.common.network.Host
import com.zenrilix.doctorapp.checklist.adapter.CheckDetailCategoryAdapter
import com.zenrilix.doctorapp.databinding.ActivityChecklistDetailBinding
import com.zenrilix.doctorapp.ui.webview.WebViewActivity

class ChecklistDetailActivity : BaseActivity<ChecklistDetailVM, ActivityChecklistDetailBinding>() {

    companion object {
        fun startActivity(context: Context, orderCheckOrderNo: Long) {
            val intent = Intent(context, ChecklistDetailActivity::class.java)
            intent.putExtra("orderCheckOrderNo", orderCheckOrderNo)
            context.startActivity(intent)
        }
    }


    override fun initData() {
        super.initData()
        // A missing extra gives 0, and that value is still sent to the load request.
        val orderCheckOrderNo = intent.getLongExtra("orderCheckOrderNo", 0)
        mViewModel.loadChecklistDetail(orderCheckOrderNo)
    }


    override fun initViews() {
        super.initViews()
        BarUtils.setStatusBarColor(this, Color.WHITE)

        mBinding.titleBar.leftView.setOnClickListener {
            finish()
        }
    }

    /**
     * Pairs with onPageEnd in onPause, so each visible stretch of the page is reported once.
     */
    override fun onResume() {
        super.onResume()
        PageEventManager.getInstance().onPageStart(PageEventConstants.PAGE_CHECKLIST_DETAIL)
    }

    override fun onPause() {
        super.onPause()
        PageEventManager.getInstance().onPageEnd(PageEventConstants.PAGE_CHECKLIST_DETAIL)
    }

    override fun addObserve() {
        super.addObserve()

        mViewModel.checklistDetailResult.observe(this) {
            // authenticationFlag picks which patient block is shown. When true, the name, age and
            // sex are filled in. When false, the full block is hidden and only the name appears in
            // the alternate block.
            if (it.authenticationFlag) {
                mBinding.tvName.text = it.patientName
                mBinding.tvAge.text = it.patientAge.toString() + "岁"
                // Only "1" maps to 男. Any other value, null included, shows 女.
                mBinding.tvSex.text = if (it.patientGender == "1") "男" else "女"
            } else {
                mBinding.clPatientInfoContent.visibility = View.GONE
                mBinding.llPatientInfoContentNot.visibility = View.VISIBLE
                mBinding.tvNameNot.text = it.patientName
            }
            mBinding.tvTime.text = it.createTime
            mBinding.tvNo.text = it.orderCheckNo

            // A new layout manager and adapter are installed on each emission, replacing the
            // previous list.
            mBinding.rvChecklist.layoutManager =
                LinearLayoutManager(this@ChecklistDetailActivity)
            val adapter = CheckDetailCategoryAdapter()
            mBinding.rvChecklist.adapter = adapter
            adapter.setList(it.orderCheckProductItemList)

            mBinding.tvDoctorKs.text = "科室：${it.doctorOffice}"
            mBinding.tvDoctorName.text = "医生：${it.doctorName}"

            // The parameter is named _ so that it still refers to the detail result. Because the
            // listener is reset on each emission, a click uses the latest result.
            mBinding.tvLook.setOnClickListener { _ ->
                PageEventManager.getInstance()
                    .onEventMessage(PageEventConstants.PAGE_CHECKLIST_DETAIL, "查看订单")
                val url =
                    "${Host.getH5BaseUrl()}/order/examineDetail?orderCheckNo=${it.orderCheckNo}&status=${it.status}"
                startActivity(WebViewActivity.newIntent(this, url, ""))
            }
        }
    }
}

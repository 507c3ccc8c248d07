/*
 * Shows a read-only list of requested drugs taken from either a western or a herbal business
 * record, then routes the confirm button to the next step. startAct and startAct2 each put one
 * record in the launch intent under its own key. initData reads the western record first and looks
 * for the herbal one only when the western one is absent. It turns the record's items into
 * DrugsDemandBean rows for DrugsDemandAdapter. The button's label and its click action both depend
 * on enquiryInfo.status, which is read once when the activity is created.
 */
package com.zenrilix.doctorapp.im

import android.content.Context
import android.content.Intent
import android.graphics.Color

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.BarUtils
import com.zenrilix.common.base.BaseActivity
import com.zenrilix.common.base.BaseViewModel
import com.zenrilix.common.network.entiry.BasicRequest
import com.zenrilix.common.network.entiry.prescription.herbs.HerbsPrescription
import com.zenrilix.common.storage.PatientDao
import com.zenrilix.doctorapp.MyApplication
import com.zenrilix.doctorapp.databinding.ActivityDrugsDetailsBinding
import com.zenrilix.doctorapp.im.adapter.DrugsDemandAdapter
import com.zenrilix.doctorapp.prescribe.activity.HerbsPrescriptionActivity
import com.zenrilix.doctorapp.ui.main.medicineprescription.WesternMedicinePrescriptionActivity
import com.zenrilix.doctorapp.ui.webview.WebViewActivity

class DrugsDetailsActivity : BaseActivity<BaseViewModel, ActivityDrugsDetailsBinding>() {

    companion object {

        const val TAG = ""

        /**
         * 启动Act
         */
        fun startAct(
            context: Context,
            westernBusData: BasicRequest.WesternBusinessData,
        ) {
            // The extra key "westernBusData" must match the key initData reads, or the screen
            // opens empty.
            val intent = Intent()
            intent.setClass(context, DrugsDetailsActivity::class.java)
            intent.putExtra("westernBusData", westernBusData)
            context.startActivity(intent)
        }

        fun startAct2(
            context: Context,
            herbsBusData: HerbsPrescription.BusinessData,
        ) {
            // Stored under "herbsBusData", which initData reads only when no western record is
            // present.
            val intent = Intent()
            intent.setClass(context, DrugsDetailsActivity::class.java)
            intent.putExtra("herbsBusData", herbsBusData)
            context.startActivity(intent)
        }

    }

    /**
     * This is a single snapshot taken when the activity object is built. The label in initData and
     * the click handler both check this same status, so later changes to the stored enquiry are
     * not seen here.
     */
    val enquiryInfo= PatientDao.getEnquiryInfo()

    var westernBusData: BasicRequest.WesternBusinessData? = null
    var herbsBusData: HerbsPrescription.BusinessData? = null

    override fun initData() {
        super.initData()
        val list = ArrayList<DrugsDemandBean>()
        westernBusData = intent.getParcelableExtra("westernBusData")
        // If both extras were ever present, the western record wins and the herbal one is ignored.
        if (westernBusData == null) herbsBusData = intent.getParcelableExtra("herbsBusData")

        // Western rows carry name, quantity and image, while herbal rows carry only name and
        // weight.
        westernBusData?.drugList?.run {
            for (bean in this) {
                list.add(DrugsDemandBean(bean.spuName, bean.number, bean.imgUrl))
            }
        }

        herbsBusData?.herbsItem?.run {
            for (bean in this) {
                list.add(DrugsDemandBean(bean.herbName, bean.weight))
            }
        }

        // With neither record, this returns before the adapter and label are set. The button keeps
        // its layout text, and a click with status other than 1 does nothing.
        if (westernBusData == null && herbsBusData == null) return

        mBinding.rvDrugs.layoutManager = LinearLayoutManager(this)
        mBinding.rvDrugs.adapter = DrugsDemandAdapter().apply {
            setList(list)
        }

        mBinding.tvConfirm.text="加入处方"

        // Status 1 switches the label from adding to a prescription to accepting the consultation.
        // The click handler checks the same value.
        if(enquiryInfo.status==1){
            mBinding.tvConfirm.text="接诊"
        }
    }

    override fun initViews() {
        super.initViews()
        BarUtils.setStatusBarColor(this, Color.WHITE)
        mBinding.titleBar.leftView.setOnClickListener {
            finish()
        }

        mBinding.tvConfirm.setOnClickListener {
            if(enquiryInfo.status==1){
                // For example, orderNo A1 and status 1 give homeUrlNew followed by
                // "/order/serviceDetail?orderNo=A1&status=1&isNewApp=true".
                val url= MyApplication.homeUrlNew+"/order/serviceDetail?orderNo=${enquiryInfo.orderNo}&status=${enquiryInfo.status}&isNewApp=true"
                startActivity(WebViewActivity.newIntent(context,url,""))
            }else{
                // let returns the Unit from startActivity, so the herbal branch after ?: runs only
                // when westernBusData is null.
                westernBusData?.let {
                    startActivity(
                        WesternMedicinePrescriptionActivity.newIntent(
                            this,
                            it
                        )
                    )
                } ?: herbsBusData?.let {
                    startActivity(
                        HerbsPrescriptionActivity.newInstance(
                            this,
                            it
                        )
                    )
                }
            }

        }
    }

    override fun loadData() {
        super.loadData()
    }

    override fun addObserve() {
        super.addObserve()
    }
}

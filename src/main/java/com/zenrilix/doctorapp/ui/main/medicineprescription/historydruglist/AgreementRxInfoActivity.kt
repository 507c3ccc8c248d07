/*
 * Shows one agreement prescription for a patient, lets the doctor pick how many copies to use, and
 * submits its drugs to the server so they are added to the patient's prescription. startActResult
 * packs the record, the patient id and an optional pricing doctor id into the intent. initData
 * reads them back and asks the view model for the prescription detail. addObserve renders that
 * detail into an image pager, a title list and a drug fragment pager, which all use the same
 * filtered drug list, and wires the count and use buttons. addDrug posts the scaled drug list,
 * stores the reply through RecordHelper and closes with result code 773.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription.historydruglist

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.Log
import android.view.View
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenrilix.common.adapter.ViewPagerAdapter
import com.zenrilix.common.base.BaseActivity
import com.zenrilix.common.base.BaseAdapter
import com.zenrilix.common.base.BaseViewHolder
import com.zenrilix.common.dw.PageEventConstants
import com.zenrilix.common.dw.PageEventManager
import com.zenrilix.common.network.BaseObjectObserver
import com.zenrilix.common.network.NetworkScheduler
import com.zenrilix.common.network.RetrofitManager
import com.zenrilix.common.network.entiry.BasicRequest
import com.zenrilix.common.network.entiry.BasicResponse
import com.zenrilix.common.network.entiry.prescription.AddDrugsNewData
import com.zenrilix.common.network.entiry.prescription.RecordsBean
import com.zenrilix.common.storage.DoctorDao
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.databinding.ActivityAgreementRxInfoBinding
import com.zenrilix.doctorapp.databinding.ItemAgreementRxInfoTitleBinding
import com.zenrilix.doctorapp.ui.main.medicineprescription.RecordHelper
import com.zenrilix.doctorapp.ui.main.medicineprescription.adapter.ViewPagerAgreementAdapter
import org.litepal.LitePal

class AgreementRxInfoActivity : BaseActivity<AgreementRxViewModel, ActivityAgreementRxInfoBinding>() {

    companion object {
        const val TAG = ""

        private var TITLES: Array<String> = arrayOf()

        /**
         * 起始该Activity的工具
         */
        @JvmOverloads
        fun startActResult(context: Context, activity: Activity, agreementRxRecord: BasicResponse.AgreementRxRecord, patientId: Long,pricingDoctorId: Long = 0L) {
            val intent = Intent().apply {
                setClass(context, AgreementRxInfoActivity::class.java)

                // 参数传递
                putExtra("AgreementRxRecord", agreementRxRecord)
                putExtra("patientId", patientId)
                putExtra("pricingDoctorId", pricingDoctorId)
            }
            activity.startActivityForResult(intent,68)
        }
    }
    /**
     * 0 means no pricing doctor was passed; addDrug then uses the stored doctor's userId.
     */
    private var pricingDoctorId = 0L
    private var agreementRx: BasicResponse.AgreementRxRecord? = null
    /**
     * Stays null when the patientId extra is missing or 0, and addDrug then returns without
     * sending anything.
     */
    private var patientId: String? = null
    /**
     * Multiplier applied to each drug's formulaCount on submit; it starts from the record's
     * agreementNumber.
     */
    private var agreementNumber: Int = 1

    private var listData: List<RecordsBean>? = null

    /**
     * The click listener reads mBinding only when a title is tapped, after the views exist.
     * Setting vpDrugInfo.currentItem also fires the pager's onPageSelected, which sets the same
     * flags again and scrolls the list to that title.
     */
    private var titleAdapter: TitleAdapter = TitleAdapter().apply {
        // 点击标题时同步选中状态并切换到对应药品页
        setOnItemClickListener { _, _, position ->
            data.forEachIndexed { index, item ->
                item.selected = index == position
            }
            notifyDataSetChanged()

            mBinding.vpDrugInfo.currentItem = position
        }
    }

    override fun initData() {
        super.initData()
        pricingDoctorId = intent.getLongExtra("pricingDoctorId",0L)
        intent.getParcelableExtra<BasicResponse.AgreementRxRecord>("AgreementRxRecord")?.let {
            agreementRx  = it

            agreementNumber = it.agreementNumber

            mBinding.tvCount.text = it.agreementNumber.toString()

            val patientId1 = intent.getLongExtra("patientId",0L)
            // This return leaves initData itself, not only the let block, so no detail request is
            // made and patientId stays null.
            if(patientId1 == 0L) return
            patientId = patientId1.toString()

            // A null formulaId is sent as 0.
            mViewModel.getAgreementInfo(it.formulaId ?: 0L,patientId1)

            listData =  LitePal.where("patientId = ?", patientId1.toString()).find(RecordsBean::class.java)
        }
    }

    override fun initViews() {
        super.initViews()

        mBinding.titleBar.leftView.setOnClickListener {
            finish()
        }

        BarUtils.setStatusBarColor(this, Color.parseColor("#ffffff"))
    }

    override fun loadData() {
        super.loadData()
    }

    override fun addObserve() {
        super.addObserve()

        // The button listeners below are set again on every emission, so they always use the
        // latest filteredDrugInfo and the current agreementNumber.
        mViewModel.agreementLabelDataResult.observe(this) { data ->
            data?:return@observe

            mBinding.tvTotalPrice.text = "¥${data.totalPrice}"

            mBinding.tvAgreementName.text = data.name

            mBinding.tvIndication.visibility = View.GONE
            if(data.indications.isNotEmpty()) {
                mBinding.tvIndication.visibility  = View.VISIBLE
                SpanUtils.with(mBinding.tvIndication)
                    .append("适应症：").setForegroundColor(Color.parseColor("#8B8D8F"))
                    .append(data.indications).setForegroundColor(Color.parseColor("#313131"))
                    .create()
            }

             // Drops drugs whose formulaCount is null or not above 0. The images, titles,
             // fragments and submitted list all come from this one list, so each index points to
             // the same drug in each view.
             val filteredDrugInfo = data.drugInfos.filter {
                 val formulaCount = it.formulaCount
                 if (formulaCount != null) {
                     formulaCount > 0
                 } else {
                     false // 如果formulaCount为null，不满足条件
                 }
             }

            // Only drugs with a non-empty image URL add a page, so this list can be shorter than
            // filteredDrugInfo, and the image pager counts only these pages.
            val listImg = filteredDrugInfo
                .mapNotNull {
                    val img = it.mainImageUrl
                    if (!img.isNullOrEmpty()) {
                        img // Return the non-empty img
                    } else {
                        null
                    }
                }
            setMainImg(listImg)

            setDrugInfo(filteredDrugInfo)

            mBinding.tvAdd.setOnClickListener {
                agreementNumber += 1
                mBinding.tvCount.text = agreementNumber.toString()
            }

            mBinding.tvMinus.setOnClickListener {
                // Keeps the count from going below 1 through this button.
                if(agreementNumber == 1) return@setOnClickListener

                agreementNumber -= 1
                mBinding.tvCount.text = agreementNumber.toString()
            }

            mBinding.tvUesAgreementRx.setOnClickListener {

                PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_ADD_MEDICATION,
                    "使用协定方")
                // 使用 map 将符合条件的项转换为 Drugs 对象
                val drugList = filteredDrugInfo.map { item ->
                    val formulaCount = item.formulaCount?.times(agreementNumber) // 安全访问 formulaCount
                    if (formulaCount != null) { // 检查 formulaCount 是否有效
                            BasicRequest.Drugs(
                                drugNumber = formulaCount.toString(),
                                drugCode = item.specCode,
                        )
                    } else {
                        null // 如果数据无效，返回 null
                    }
                }.filterNotNull() // 过滤掉 null 值

                addDrug(drugList)
            }
        }
    }

    /**
     * Sends the drugs for the current patient; the doctor id is the pricing doctor when one was
     * passed, otherwise the logged-in doctor.
     */
    private fun addDrug(drugList: List<BasicRequest.Drugs>) {
        if (patientId.isNullOrEmpty()) {
            return
        }

        val doctorId = if (pricingDoctorId > 0L) {
            pricingDoctorId.toString()
        } else {
            DoctorDao.getDoctorData().userId
        }

        RetrofitManager.getInstance().apiDoctor()
            .addDrugs(BasicRequest.AddDrugs(drugList,doctorId ,patientId.toString()))
            .compose(NetworkScheduler.compose())
            .subscribe(object : BaseObjectObserver<AddDrugsNewData>() {
                override fun onSuccess(data: AddDrugsNewData) {
                    super.onSuccess(data)

                    // With no drugInfoList in the reply, nothing is recorded and the activity
                    // stays open.
                    data.drugInfoList?: return

                    // Records the returned drugs locally for this patient before reporting success
                    // to the caller.
                    RecordHelper.getInstance().addDrugListToPre(patientId,data)

                    // 773 is the result code the caller receives for the request code 68 set in
                    // startActResult.
                    setResult(773, Intent())
                    finish()
                }

                override fun onFail(code: Int, msg: String) {
                    super.onFail(code, msg)

                    // Shows the server's message and leaves the screen open so the doctor can try
                    // again.
                    ToastUtils.showShort(msg)
                }
            })
    }

    private fun setMainImg(listImg: List<String>) {

        mBinding.vpImage.adapter = ViewPagerAgreementAdapter(listImg,context)

        val pageChangeCallback: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // 处理选中状态逻辑
                Log.d(TAG, "Page selected: $position")
                // Positions are zero-based, so the third of five images shows "3/5".
                mBinding.tvPage.text = "${position+1}/${listImg.size}"
            }
        }
        mBinding.tvPage.text = "1/${listImg.size}"
        mBinding.vpImage.registerOnPageChangeCallback(pageChangeCallback)
    }

    private fun setDrugInfo(filteredDrugInfo: List<BasicResponse.Record>) {
        setDrugTitle(filteredDrugInfo)

        // Fragments are added in the same order as the titles built in setDrugTitle, so page index
        // and title index match.
        val vpAdapter = ViewPagerAdapter(supportFragmentManager)
            filteredDrugInfo.forEach {
                vpAdapter.addFragment(AgreementRxDrugInfoFragment.newInstance(it))
            }

        mBinding.vpDrugInfo.apply {
            currentItem = 0

            adapter = vpAdapter

            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int, positionOffset: Float, positionOffsetPixels: Int
                ) {

                }

                // Marks only the title at this page as selected and scrolls the title list so it
                // stays visible; this is the pager-to-title half of the two-way sync.
                override fun onPageSelected(position: Int) {
                    titleAdapter.data.withIndex().forEach {  (index, item) ->
                        item.selected = index == position
                    }
                    titleAdapter.notifyDataSetChanged()

                    mBinding.rvTitle.smoothScrollToPosition(position)
                }

                override fun onPageScrollStateChanged(state: Int) {

                }
            })
        }

    }

    private fun setDrugTitle(filteredDrugInfo: List<BasicResponse.Record>) {

        // Names longer than 10 characters are cut to their first 10 with "...x" and the count
        // added, so "Amoxicillin" with count 2 becomes "Amoxicilli...x2". Shorter names get " x"
        // and the count, for example "Aspirin x2".
        val listTitle = filteredDrugInfo.mapIndexed { index, item ->
            val drugName = item.drugName ?: "UnknownDrug"  // 替换 "UnknownDrug" 为你需要的默认值

            val drugNames = if (drugName.length > 10) {
                drugName.substring(0, 10) + "...x" + item.formulaCount
            } else {
                drugName + " x" + item.formulaCount
            }
            BasicResponse.AgreementRxTitle().apply {
                this.drugNames = drugNames
                // The first title starts selected to match the drug pager, which opens on page 0.
                this.selected = index == 0
            }
        }

        mBinding.rvTitle.adapter = titleAdapter

        titleAdapter.setList(listTitle)

    }

    /**
     * Draws each drug title tab and styles it from the item's selected flag. Callers must call
     * notifyDataSetChanged after changing the flags.
     */
    inner class TitleAdapter :
        BaseAdapter<BasicResponse.AgreementRxTitle, ItemAgreementRxInfoTitleBinding>(ItemAgreementRxInfoTitleBinding::inflate) {
        override fun convert(
            holder: BaseViewHolder<ItemAgreementRxInfoTitleBinding>,
            item: BasicResponse.AgreementRxTitle
        ) {
            // The selected tab gets the outlined background and the accent text colour; the other
            // tabs get the grey background and the dark text colour.
            if(item.selected) {
                holder.binding.llTitle.setBackgroundResource(R.drawable.bg_fff0f0_stk_ff6767_top)

                holder.binding.tvTitle.setTextColor(Color.parseColor("#FF6767"))
            } else {
                holder.binding.llTitle.setBackgroundResource(R.drawable.bg_e5e5e5)

                holder.binding.tvTitle.setTextColor(Color.parseColor("#313131"))
            }

            holder.binding.tvTitle.text = item.drugNames

        }
    }
}

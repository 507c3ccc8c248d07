/*
 * Lets the user edit a patient's name, age and gender and returns the edited patient to the
 * caller. The patient arrives in the "patientBean" extra, and initData fills the form from it and
 * sets the picker's starting index. The age row opens a wheel picker over 101 entries built at
 * construction. Confirm validates the form, writes name, ageNub and gender into that same bean and
 * returns it with result code 0x306. The title bar's left view finishes without setting a result.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenrilix.common.base.BaseActivity
import com.zenrilix.common.base.BaseViewModel
import com.zenrilix.common.log.LogCUtils
import com.zenrilix.common.network.entiry.BasicResponse.AgeRsp
import com.zenrilix.common.network.entiry.prescription.PatientBean
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.databinding.ActivityEditPatientInfoBinding

class EditPatientInfoActivity : BaseActivity<BaseViewModel,ActivityEditPatientInfoBinding>() {
    companion object {
        const val TAG = ""

        /**
         * The activity is started for result with request code 0x45, and the confirm handler sends
         * the edited bean back.
         */
        fun startAct(context: Activity, patientBean: PatientBean.DataBean) {
            val intent = Intent()
            intent.setClass(context, EditPatientInfoActivity::class.java)
            intent.putExtra("patientBean", patientBean)
            context.startActivityForResult(intent, 0x45)
        }
    }

    private var patientBean: PatientBean.DataBean? = null

    override fun initData() {
        super.initData()
        patientBean = intent.getSerializableExtra("patientBean") as PatientBean.DataBean
        patientBean?.let {
            mBinding.etName.setText(it.realName)
            // The age field holds display text with a 岁 suffix, while the numeric age is kept in
            // ageNub.
            mBinding.etAge.setText(it.age.toString()+"岁")
            // Gender 1 checks the man button, and any other value checks the woman button.
            if (it.gender==1){
                mBinding.rgSex.check(R.id.rbMan);
            }else{
                mBinding.rgSex.check(R.id.rbWoman);
            }

            ageNub=it.age
            // The picker index equals the age because entry i holds age i, so age 35 preselects
            // index 35.
            mOptions1=ageNub

        }
    }

    override fun initViews() {
        super.initViews()

        mBinding.llAge.setOnClickListener {
            mBinding.etName.clearFocus()
            KeyboardUtils.hideSoftInput(mBinding.etName)
            showAgeListDialog()
        }
        mBinding.titleBar.leftView.setOnClickListener {
            finish()
        }
        mBinding.tvConfirm.setOnClickListener {
            val nameStr = mBinding.etName.text.toString()

            if (nameStr.isEmpty()){
                ToastUtils.showShort("请输入姓名")
                return@setOnClickListener
            }

            patientBean?.realName = nameStr
            val ageStr = mBinding.etAge.text.toString()
            // This only checks that the age text is non-empty, because the value saved below comes
            // from ageNub and not from parsing this text.
            if (ageStr.isEmpty()){
                ToastUtils.showShort("请选择年龄")
                return@setOnClickListener
            }
            patientBean?.age =ageNub
            if (mBinding.rgSex.checkedRadioButtonId == R.id.rbMan){
                patientBean?.gender =1
            }else{
                patientBean?.gender =2
            }

            val intent = Intent()
            intent.putExtra("patientBean", patientBean);
            setResult(0x306, intent)
            finish()
        }
    }

    private var pvCustomOptions: OptionsPickerView<AgeRsp>? = null
    private val options1Items: MutableList<AgeRsp> = ArrayList()
    /**
     * This is the index last chosen in the picker, and it becomes the selection when the dialog
     * opens again.
     */
    private var mOptions1 = 0
    private var ageNub =1

    /**
     * Runs at construction, before initData, adding entries for ages 0 to 100 in order.
     */
    init {
        //选项1
        for (i in 0 .. 100) {
            options1Items.add(AgeRsp("${i}岁",i))
        }
    }

    @SuppressLint("ResourceType")
    private fun showAgeListDialog() {
        if (mOptions1 < 0) mOptions1 = 0

        // This callback runs only when returnData is called from the custom confirm button, and it
        // updates the remembered index, ageNub and the shown text together.
        pvCustomOptions = OptionsPickerBuilder(context) { options1, _, _, _ ->
            mOptions1 = options1
            val age: String = options1Items[options1].age
            ageNub =options1Items[options1].ageNub
            LogCUtils.d("AgeSelectDialog","ageNub = $ageNub")
            mBinding.etAge.setText(age)
        }
            .setLayoutRes(R.layout.dialog_age_list) { v ->
                val tvAgeConfirm = v.findViewById<View>(R.id.tvAgeConfirm) as TextView
                val tvAgeCancel = v.findViewById<View>(R.id.tvAgeCancel) as TextView
                tvAgeConfirm.setOnClickListener {
                    // returnData fires the selection callback before dismiss closes the picker, so
                    // the choice is applied first.
                    pvCustomOptions?.returnData()
                    pvCustomOptions?.dismiss()
                }
                tvAgeCancel.setOnClickListener { pvCustomOptions?.dismiss() }
            }
            .setLineSpacingMultiplier(2.5f)
            .isRestoreItem(false)
            .setOutSideCancelable(false)
            .build<AgeRsp>()
        pvCustomOptions?.setPicker(options1Items)
        pvCustomOptions?.setSelectOptions(mOptions1)
        pvCustomOptions?.show()
    }

    override fun loadData() {
        super.loadData()
    }

    override fun addObserve() {
        super.addObserve()
    }
}

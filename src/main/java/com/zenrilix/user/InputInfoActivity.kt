/*
 * Collects a doctor's name, hospital, hospital location, department and title during registration,
 * prefills them from the locally stored DoctorData, and submits them to the server. Each kind of
 * edit writes into the single request object updateDoctorInfo and then calls setBgColor, which
 * turns the Next button red only when all five values are present. Title and department lists come
 * from loadData. The province/city tree is read from DoctorDao and refreshed in the background by
 * initData. The hospital comes back from ChooseHospitalActivity through onActivityResult. Next
 * sends the request, then re-fetches and caches the profile before opening DoctorCertActivity.
 */
package com.zenrilix.user

import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenrilix.common.ChatInfo
import com.zenrilix.common.api.OnBasicInterface
import com.zenrilix.common.api.OnItemClickInterface
import com.zenrilix.common.base.BaseActivity
import com.zenrilix.common.base.BaseViewModel
import com.zenrilix.common.dialog.ExitTipDialog
import com.zenrilix.common.dw.PageEventConstants
import com.zenrilix.common.dw.PageEventManager
import com.zenrilix.common.enum_.ExitBusEnum
import com.zenrilix.common.log.LogCUtils
import com.zenrilix.common.network.BaseListObserver
import com.zenrilix.common.network.BaseObjectObserver
import com.zenrilix.common.network.NetworkScheduler
import com.zenrilix.common.network.RetrofitManager
import com.zenrilix.common.network.entiry.BasicRequest
import com.zenrilix.common.network.entiry.BasicResponse
import com.zenrilix.common.network.entiry.CityBean
import com.zenrilix.common.network.entiry.doctor.DoctorData
import com.zenrilix.common.storage.DoctorDao
import com.zenrilix.user.databinding.ActivityInputInfoBinding
import com.zenrilix.user.dialog.KsDialog

class InputInfoActivity : BaseActivity<BaseViewModel, ActivityInputInfoBinding>() {

    companion object {
        private const val TAG = "InputInfoActivity"
    }

    /**
     * Stays null until getZCList succeeds; while it is null, tapping the title field does nothing.
     */
    var mZCData: MutableList<BasicResponse.ZCInfo>? = null
    /**
     * One list instance that is cleared and refilled in place, so the position reported by the
     * department dialog indexes the same list the dialog was given.
     */
    private val mKSData = mutableListOf<BasicResponse.KSInfo>()
    /**
     * Request body built up field by field by the pickers, the name watcher and onActivityResult;
     * Next sends it exactly as it stands.
     */
    var updateDoctorInfo = BasicRequest.UpdateDoctorInfo()
    /**
     * Read from DoctorDao once, when the activity is constructed; initData uses it only to prefill
     * the form.
     */
    private var doctorData: DoctorData = DoctorDao.getDoctorData()

    override fun initData() {
        super.initData()
        // The name is prefilled only when it is non-empty and RegexUtils.isZh accepts it;
        // otherwise the field stays blank and name stays unset.
        if (!TextUtils.isEmpty(doctorData.realName) && RegexUtils.isZh(doctorData.realName)) {
            mBinding.etDoctorName.setText(doctorData.realName)
            updateDoctorInfo.name = doctorData.realName
        }
        if (!TextUtils.isEmpty(doctorData.licensedHospital)) {
            mBinding.etHospital.setText(doctorData.licensedHospital)
            // Only the display is shortened: a 14-character name shows its first 10 characters
            // plus "...", while the request keeps the full name. setBgColor reads the hospital
            // from the request, not from this field.
            if (doctorData.licensedHospital.length > 10) {
                mBinding.etHospital.text = "${doctorData.licensedHospital.substring(0, 10)}..."
            }
            updateDoctorInfo.licensedHospital = doctorData.licensedHospital
            // The id is stored as a string, and Next requires it to be non-empty alongside the
            // hospital name.
            updateDoctorInfo.licenseHospitalId = doctorData.licensedHospitalId.toString()
        }
        if (!TextUtils.isEmpty(doctorData.adminOffice)) {
            mBinding.etKs.setText(doctorData.adminOffice)
            if (doctorData.adminOffice.length > 10) {
                mBinding.etKs.setText("${doctorData.adminOffice.substring(0, 10)}...")
            }
            updateDoctorInfo.adminOffice = doctorData.adminOffice
            updateDoctorInfo.adminOfficeId =  doctorData.adminOfficeId
        }
        if (!TextUtils.isEmpty(doctorData.professionalTitle)) {
            mBinding.etZc.setText(doctorData.professionalTitle)
            updateDoctorInfo.professionalTitle = doctorData.professionalTitle
            updateDoctorInfo.jobTitleId = doctorData.jobTitleId
        }
        // Sets the button state for the prefilled values. The location label is not filled here,
        // so the button stays gray until a location is chosen.
        setBgColor()

        // Fetches the zone list asynchronously, wraps it as the children of a new root CityBean
        // and caches it. The code right after this reads the cache immediately, so it sees
        // previously saved data, not this response.
        RetrofitManager.getInstance().apiDoctor()
            .getZoneList()
            .compose(NetworkScheduler.compose())
            .subscribe(object : BaseListObserver<CityBean>() {
                override fun onSuccess(data: List<CityBean>) {
                    super.onSuccess(data)
                    val zoneBean =  CityBean()
                    zoneBean.children = data.toMutableList()
                    DoctorDao.saveProvinceCityData(zoneBean)
                }

                override fun onFail(code: Int, msg: String) {
                    super.onFail(code, msg)
                }

            })

        // options2Items is built in the same order as options1Items, so options2Items[i] holds the
        // cities of province i. The pickers and findLocationByCityName rely on this.
        options1Items = DoctorDao.getProvinceCityData().children
        if (CollectionUtils.isNotEmpty(options1Items)) {
            for (bean in options1Items) {
                val children: MutableList<CityBean> = bean.children
                options2Items.add(children)
            }
        }
    }

    override fun initViews() {
        super.initViews()
        BarUtils.setStatusBarColor(this.window, Color.WHITE)
        // Every edit recomputes the button. setBgColor also copies this text into
        // updateDoctorInfo.name, which is the only way a typed name reaches the request.
        mBinding.etDoctorName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                setBgColor()
            }

        })

        mBinding.etDoctorName.setOnClickListener {
            PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_REGISTRATION_HOME,"姓名")
        }

        mBinding.etHospital.setOnClickListener {
            PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_REGISTRATION_HOME,"医院")
            // Request code 100; onActivityResult reads the hospital, its id, its location and the
            // region from the result.
            startActivityForResult(Intent(context, ChooseHospitalActivity::class.java), 100)
        }


        mBinding.ivLeft.setOnClickListener {
            PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_REGISTRATION_HOME,"跳过")
            // If none of the four text values is set, the app goes straight to the main route.
            // Otherwise an ExitTipDialog of kind INOUT_DOCTOR_INFO is shown, and its callback does
            // nothing here.
            if (TextUtils.isEmpty(updateDoctorInfo.name)
                && TextUtils.isEmpty(updateDoctorInfo.licensedHospital)
                && TextUtils.isEmpty(updateDoctorInfo.adminOffice)
                && TextUtils.isEmpty(updateDoctorInfo.professionalTitle)
            ) {
                ARouter.getInstance().build("/app/activity/ui/main").navigation()
            } else {
                ExitTipDialog(this, ExitBusEnum.INOUT_DOCTOR_INFO, object : OnBasicInterface {
                    override fun onSuccess(any: Any) {}
                }).show()
            }
        }
        // The debouncing listener drops rapid repeat taps, so a double tap does not send the
        // update twice.
        mBinding.btNext.setOnClickListener(object : ClickUtils.OnDebouncingClickListener() {
            override fun onDebouncingClick(v: View?) {
                PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_REGISTRATION_HOME,"下一步")
                //先判空
                if (TextUtils.isEmpty(updateDoctorInfo.name)) {
                    // Checks run in order, and only the first missing value is toasted. The
                    // hospital needs both its name and its id. The location check reads the label
                    // text, not hospitalZoneCode.
                    ToastUtils.showShort("姓名不能为空")
                } else if (TextUtils.isEmpty(updateDoctorInfo.licensedHospital) || TextUtils.isEmpty(
                        updateDoctorInfo.licenseHospitalId
                    )
                ) {
                    ToastUtils.showShort("医院不能为空")
                } else if (mBinding.tvHospitalAddress.text?.toString()?.isEmpty() == true) {
                    ToastUtils.showShort("请选择医院所在地")
                } else if (TextUtils.isEmpty(updateDoctorInfo.adminOffice)) {
                    ToastUtils.showShort("科室不能为空")
                } else if (TextUtils.isEmpty(updateDoctorInfo.professionalTitle)) {
                    ToastUtils.showShort("职称不能为空")
                } else {
                    LogUtils.i("医生信息：$updateDoctorInfo.toString()")
                    // Calls the private method of the same name with the property.
                    updateDoctorInfo(updateDoctorInfo)
                }
            }
        })
        mBinding.etZc.setOnClickListener {
            PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_REGISTRATION_HOME,"职称")
            // zcData copies the title names in the same order as mZCData, so a picker index maps
            // back to the matching name and id.
            if (null != mZCData) {
                val pvOptions: OptionsPickerView<String>
                val zcData = arrayListOf<String>()
                for (info in mZCData!!) {
                    zcData.add(info.name)
                }
                val size: Int = zcData.size
                var mSelectZCIndex = 0
                // Preselects the title that matches the field text; if several match, the last one
                // wins, and if none match, the index is 0. Example: names [A, B, C] with field
                // text "B" give index 1.
                for (i in 0 until size) {
                    if (zcData[i] == mBinding.etZc.text.toString()) {
                        mSelectZCIndex = i
                    }
                }
                pvOptions = OptionsPickerBuilder(this,
                    OnOptionsSelectListener { options1: Int, options2: Int, options3: Int, v: View? ->
                        if (null != mZCData) {
                            // options1 is the selected row of zcData, which mirrors mZCData, so
                            // the same index gives both the name and the id.
                            mBinding.etZc.setText(mZCData!![options1].name)
                            updateDoctorInfo.professionalTitle = mZCData!![options1].name
                            updateDoctorInfo.jobTitleId = mZCData!![options1].id
                            setBgColor()
                        }
                        //返回的分别是三个级别的选中位置
                    }).setSelectOptions(mSelectZCIndex).build()
                pvOptions.setPicker(zcData)//一级选择器
                pvOptions.show()
            }
        }
        mBinding.etKs.setOnClickListener {
            PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_REGISTRATION_HOME,"科室")
            // The dialog receives the live mKSData list. An empty selection returns early and
            // leaves the previous department unchanged.
            KsDialog(context, mKSData, object : OnItemClickInterface {
                override fun onItemClick(position: Int, any: Any) {
                    val adminOffice = any as String
                    if(TextUtils.isEmpty(adminOffice)){
                        return
                    }
                    mBinding.etKs.setText(adminOffice)
                    // Same display rule as the hospital: more than 10 characters are cut to 10
                    // plus "...", while the request keeps the full text.
                    if (adminOffice.length > 10) {
                        mBinding.etKs.setText("${adminOffice.substring(0, 10)}...")
                    }
                    // The dialog reports the item's position in mKSData; the id saved is that
                    // department's own id.
                    updateDoctorInfo.adminOfficeId = mKSData[position].id
                    updateDoctorInfo.adminOffice = adminOffice
                    setBgColor()
                }
            }).show()
        }
        // Asks the server for a group, then opens the chat route with a ChatInfo of type 2, that
        // group's id and the title shown; failures are toasted with the server message.
        mBinding.callNurse.setOnClickListener(object : ClickUtils.OnDebouncingClickListener() {
            override fun onDebouncingClick(v: View) {
                PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_REGISTRATION_HOME,"联系客服")
                RetrofitManager.getInstance().apiDoctor()
                    .callNurse()
                    .compose(NetworkScheduler.compose())
                    .subscribe(object : BaseObjectObserver<BasicResponse.Group>() {
                        override fun onSuccess(data: BasicResponse.Group) {
                            super.onSuccess(data)
                            val baseMessage: ChatInfo = ChatInfo()
                            baseMessage.type = 2
                            baseMessage.id = data.groupId
                            baseMessage.chatName = "我的助理"
                            ARouter.getInstance().build("/app/activity/chat")
                                .withParcelable("chat", baseMessage).navigation()
                        }

                        override fun onFail(code: Int, msg: String) {
                            super.onFail(code, msg)
                            ToastUtils.showShort(msg)
                        }
                    })
            }
        })
        mBinding.llHospitalAddress.setOnClickListener {
            PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_REGISTRATION_HOME,"医院所在地")
            // Reloads the picker lists from the cache if either is empty, for example when the
            // zone list was saved after initData ran.
            if (CollectionUtils.isEmpty(options1Items) || CollectionUtils.isEmpty(options2Items)) {
                options1Items = DoctorDao.getProvinceCityData().children
                for (i in 0 until options1Items.size) {
                    val children = options1Items[i].children
                    options2Items.add(children)
                }
            }
            // If the lists are still empty, the user is told the data is loading and no picker
            // opens.
            if (CollectionUtils.isEmpty(options1Items) || CollectionUtils.isEmpty(options2Items)) {
                ToastUtils.showShort("数据加载中，请稍后再试")
                return@setOnClickListener
            }
            //条件选择器
            if (mOptions1 < 0 || mOptions2 < 0) {
                mOptions1 = 0
                mOptions2 = 0
            }
            var hospitalAddress = ""
            pvCustomOptions = OptionsPickerBuilder(this) { options1, options2, option3, v ->
                mOptions1 = options1
                mOptions2 = options2
                // The label joins the province and city names with no separator, and the zone code
                // is taken from the selected city. Example: indices (0, 0) give first province
                // plus its first city.
                hospitalAddress = options1Items[options1].pickerViewText + options2Items[options1][options2].pickerViewText
                LogCUtils.d(TAG, "hospitalAddress = $hospitalAddress")
                mBinding.tvHospitalAddress.text = hospitalAddress
                val cityCode = options2Items[options1][options2].code
                updateDoctorInfo.hospitalZoneCode = cityCode
                setBgColor()
            }.setLayoutRes(com.zenrilix.common.R.layout.dialog_city_select) { v ->
                val tvConfirm = v.findViewById<TextView>(com.zenrilix.common.R.id.tvConfirm)
                val ivBack = v.findViewById<ImageView>(com.zenrilix.common.R.id.ivBack)
                tvConfirm.setOnClickListener { v1 ->
                    if (pvCustomOptions != null) {
                        pvCustomOptions!!.returnData();
                    };
                    if (pvCustomOptions != null) {
                        pvCustomOptions!!.dismiss();
                    }
                }
                ivBack.setOnClickListener { v1 ->
                    if (pvCustomOptions != null) {
                        pvCustomOptions!!.dismiss()
                    }
                }
            }
                .setLineSpacingMultiplier(2.5f)
                .isRestoreItem(false)
                .setOutSideCancelable(false)
                .build() as OptionsPickerView<CityBean>
            // Loads the two-level province/city data and preselects the last chosen indices, so
            // reopening shows the previous choice.
            pvCustomOptions?.setPicker(options1Items, options2Items)
            pvCustomOptions?.setSelectOptions(mOptions1, mOptions2)
            pvCustomOptions?.show()
        }
    }

    override fun onResume() {
        super.onResume()
        // Page-start and page-end events are paired with resume and pause for the registration
        // page.
        PageEventManager.getInstance().onPageStart(PageEventConstants.PAGE_REGISTRATION_HOME)
    }

    override fun onPause() {
        super.onPause()
        PageEventManager.getInstance().onPageEnd(PageEventConstants.PAGE_REGISTRATION_HOME)
    }

    override fun loadData() {
        super.loadData()
        RetrofitManager.getInstance().apiDoctor()
            .getZCList()
            .compose(NetworkScheduler.compose())
            .subscribe(object : BaseListObserver<BasicResponse.ZCInfo>() {
                override fun onSuccess(data: List<BasicResponse.ZCInfo>) {
                    super.onSuccess(data)
                    // Replaces the titles on each success. A failure leaves mZCData as it was,
                    // null if nothing has loaded yet.
                    mZCData = data.toMutableList()
                }

                override fun onFail(code: Int, msg: String) {
                    super.onFail(code, msg)
                }
            })
        RetrofitManager.getInstance().apiDoctor()
            .getKSList()
            .compose(NetworkScheduler.compose())
            .subscribe(object : BaseListObserver<BasicResponse.KSInfo>() {
                override fun onSuccess(data: List<BasicResponse.KSInfo>) {
                    super.onSuccess(data)
                    // Clear then addAll keeps the list instance that department dialogs are given.
                    mKSData.clear()
                    mKSData.addAll(data)
                }

                override fun onFail(code: Int, msg: String) {
                    super.onFail(code, msg)
                }
            })

    }


    /**
     * 名字、医院、城市、科室、职称是否为空 都不是，亮色，否则灰色
     */
    fun setBgColor() {
        // Syncs the typed name into the request first. The button is set gray, then switched to
        // red only if name, hospital, department, title and the location label are all non-empty.
        updateDoctorInfo.name = mBinding.etDoctorName.text.toString()
        val tvHospitalAddress = mBinding.tvHospitalAddress.text.toString()
        mBinding.btNext.background =
            ContextCompat.getDrawable(context, R.drawable.btn_gray_bg)
        if (!TextUtils.isEmpty(updateDoctorInfo.name)
            && !TextUtils.isEmpty(updateDoctorInfo.licensedHospital)
            && !TextUtils.isEmpty(updateDoctorInfo.adminOffice)
            && !TextUtils.isEmpty(updateDoctorInfo.professionalTitle)
            && !TextUtils.isEmpty(tvHospitalAddress)
        ) {
            mBinding.btNext.background =
                ContextCompat.getDrawable(context, R.drawable.btn_red_bg)
        }
    }


    /**
     * On success, the profile is re-fetched via getDoctorInfo. On failure, only the base
     * observer's handling runs and the user stays on this screen.
     */
    private fun updateDoctorInfo(updateDoctorInfo: BasicRequest.UpdateDoctorInfo) {
        RetrofitManager
            .getInstance()
            .apiDoctor()
            .updateDoctor(updateDoctorInfo)
            .compose(NetworkScheduler.compose())
            .subscribe(object : BaseObjectObserver<Boolean>() {
                override fun onSuccess(data: Boolean) {
                    super.onSuccess(data)
                    getDoctorInfo()
                }

                override fun onFail(code: Int, msg: String) {
                    super.onFail(code, msg)
                }
            })
    }


    /**
     * Caches the server's updated profile, then opens DoctorCertActivity with this class's simple
     * name as the source argument.
     */
    private fun getDoctorInfo() {
        RetrofitManager
            .getInstance()
            .apiDoctor()
            .getDoctorInfo()
            .compose(NetworkScheduler.compose())
            .subscribe(object : BaseObjectObserver<DoctorData>() {
                override fun onSuccess(data: DoctorData) {
                    super.onSuccess(data)
                    DoctorDao.saveDoctorData(data)
                    startActivity(DoctorCertActivity.newIntent(context, InputInfoActivity::class.java.simpleName.toString()))
                }

                override fun onFail(code: Int, msg: String) {
                    super.onFail(code, msg)
                }
            })
    }


    /**
     * Province list for the location picker; it is replaced, not appended, when reloaded from the
     * cache.
     */
    private var options1Items: MutableList<CityBean> = ArrayList()
    /**
     * Each province's city list, kept parallel to options1Items.
     */
    private val options2Items: MutableList<List<CityBean>> = ArrayList()
    /**
     * Held so the custom layout's confirm and back buttons can call returnData and dismiss on the
     * picker that is showing.
     */
    private var pvCustomOptions: OptionsPickerView<CityBean>? = null
    /**
     * Last selected province and city indices; they may hold -1 after a hospital result and are
     * reset to 0 before the picker opens.
     */
    private var mOptions1 = 0
    private var mOptions2 = 0
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a result code of 100 is handled; any other result leaves the form unchanged.
        if (resultCode == 100) {
            data?.getStringExtra("text")?.let {
                updateDoctorInfo.licensedHospital = it
                mBinding.etHospital.text = updateDoctorInfo.licensedHospital
                if (updateDoctorInfo.licensedHospital.length > 10) {
                    mBinding.etHospital.text =
                        updateDoctorInfo.licensedHospital.substring(0, 10) + "..."
                }
            }
            // The chooser sends the hospital id as a Long; an absent one is stored as "0".
            updateDoctorInfo.licenseHospitalId = data?.getLongExtra("hospitalId", 0).toString()

            // Missing names become empty strings. The indices are looked up so the location picker
            // later opens at the hospital's province and city.
            val provinceName = data?.getStringExtra("provinceName") ?: ""
            val cityName = data?.getStringExtra("cityName") ?: ""
            mBinding.tvHospitalAddress.text = provinceName + cityName
            mOptions1 = findLocationByCityName(provinceName)
            mOptions2 = findLocationByCityName(provinceName, cityName)
            LogCUtils.d(TAG, "mOptions1 = $mOptions1, mOptions2 = $mOptions2")
            // With a non-null result, an absent region falls back to 0, and that 0 is stored as
            // the zone code.
            data?.getLongExtra("region", 0L)?.let {
                updateDoctorInfo.hospitalZoneCode = it
            }
            setBgColor()
        }
    }

    // 根据省份名字找到对应的位置
    private fun findLocationByCityName(provinceName: String): Int {
        // Index of the first province whose name matches exactly; indexOfFirst yields -1 when none
        // does.
        val index = options1Items.indexOfFirst { it.name == provinceName }
        return index ?: -1
    }

    // 根据省份名字和城市名字找到对应的位置
    private fun findLocationByCityName(provinceName: String, cityName: String): Int {
        // Searches only the matched province's city list. This relies on options2Items being
        // parallel to options1Items and returns -1 if either the province or the city is absent.
        val provinceIndex = findLocationByCityName(provinceName)
        if (provinceIndex == -1) {
            return -1
        }
        val cities = options2Items[provinceIndex]
        return cities.indexOfFirst { it.name == cityName }
    }

    /**
     *     "name": "北京市",
     *     "code": 11,
     *     "children": [
     *       {
     *         "name": "北京城区",
     *         "code": 1101,
     *         "children": []
     *       }
     *     ]
     */
    private fun queryCodeByName(hospital:String){
        // Sends the hospital name and stores the returned Long as the zone code; a failure is only
        // logged.
        var req = BasicRequest.HospitalInfoReq(hospital);
        RetrofitManager.getInstance().apiDoctor()
            .getRegionalCode(req)
            .compose(NetworkScheduler.compose())
            .subscribe(object : BaseObjectObserver<Long>() {
                override fun onSuccess(data: Long) {
                    super.onSuccess(data)
                    LogCUtils.d(TAG,"data = $data")
                    updateDoctorInfo.hospitalZoneCode = data
                }

                override fun onFail(code: Int, msg: String) {
                    super.onFail(code, msg)
                    LogCUtils.e(TAG,"msg = $msg")
                }
            })
    }

    /**
     * 把省市数据根据code建立索引
     */
    private fun buildCityCodeMap(provinces: List<CityBean>): Map<String, String> {
        // Keys each city's code, as a string, to "province city" with a space between; a repeated
        // code keeps the last entry.
        val cityCodeMap = mutableMapOf<String, String>()
        for (province in provinces) {
            for (city in province.children) {
                cityCodeMap[city.code.toString()] = "${province.name} ${city.name}"
            }
        }
        return cityCodeMap
    }

    /**
     * 根据城市code查找名字
     */
    private fun findLocationByCityCode(provinces: List<CityBean>, cityCode: Long): String? {
        // Flattens the tree into (province, city) pairs and takes the first city whose code equals
        // cityCode, returning null if there is none.
        val cityBean = provinces
            .flatMap { province ->
                province.children.map { city ->
                    Pair(province, city)
                }
            }
            .firstOrNull { it.second.code == cityCode }

        return cityBean?.let { "${it.first.name} ${it.second.name}" }
    }

    /**
     * 点击空白区域隐藏键盘
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Acts only on finger-down, and the event is always passed on, so touches still reach
        // their views.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (isShouldHideKeyboard(v, ev)) {
                KeyboardUtils.hideSoftInput(this)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    private fun isShouldHideKeyboard(v: View?, event: MotionEvent): Boolean {
        if (v is EditText) {
            // getLocationOnScreen and rawX/rawY are both screen coordinates. The strict
            // comparisons count the edges as outside. Example: left 100 and width 200 put x 150
            // inside and x 300 outside.
            val l = intArrayOf(0, 0)
            v.getLocationOnScreen(l)
            val left = l[0]
            val top = l[1]
            val bottom = top + v.height
            val right = left + v.width
            return !(event.rawX > left && event.rawX < right && event.rawY > top && event.rawY < bottom)
        }
        return false
    }

    /**
     * The empty body does not call super, so the system back action does nothing on this screen;
     * leaving goes through the ivLeft handler.
     */
    override fun onBackPressed() {
    }

}

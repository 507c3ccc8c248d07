/*
 * Drives the prescription editing screen by calling the doctor API and publishing each result into
 * LiveData or SingleLiveEvent fields that the UI observes. Most calls go through launchOnlyResult
 * with block, success and error lambdas. A few use RxJava chains composed with
 * NetworkScheduler.compose() and a BaseListObserver or a dedicated observer. Errors carrying
 * BaseObjectObserver.CODE_LOGGED_OUT_ELSEWHERE usually end in outLogin, and other errors are
 * usually shown as a toast. Besides network results, the class holds a local diagnosis list in
 * _listDisResult, which add, remove, set and clear update with setValue and so must run on the
 * main thread. Some flows chain calls: adding or deleting a dosage re-fetches the list, and a used
 * prescription is reshaped into the same LiveData that getLastPrescriptionDetail fills.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription.vm

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenrilix.common.SingleLiveEvent
import com.zenrilix.common.base.BaseViewModel
import com.zenrilix.common.log.LogCUtils
import com.zenrilix.common.network.BaseListObserver
import com.zenrilix.common.network.BaseObjectObserver
import com.zenrilix.common.network.NetworkScheduler
import com.zenrilix.common.network.RetrofitManager
import com.zenrilix.common.network.entiry.BasicRequest
import com.zenrilix.common.network.entiry.BasicResponse
import com.zenrilix.common.network.entiry.doctor.DoctorData
import com.zenrilix.common.network.entiry.prescription.ChronicDisease
import com.zenrilix.common.network.entiry.prescription.CommitDrugData
import com.zenrilix.common.network.entiry.prescription.DoctorStandardData
import com.zenrilix.common.network.entiry.prescription.LastPrescriptionDetailData
import com.zenrilix.common.network.entiry.prescription.PatientBean
import com.zenrilix.common.network.entiry.prescription.RecordsBean
import com.zenrilix.common.storage.DoctorDao
import com.zenrilix.doctorapp.MyApplication
import com.zenrilix.doctorapp.common.util.LoginUtils

/**
 * Holds request results for one prescription editing session; each LiveData field is written only
 * by the request methods that target it.
 */
class PrescriptionEditVM : BaseViewModel() {

    /**
     * 处方标准诊断
     */
    var standardDiagnosisLiveData: MutableLiveData<DoctorStandardData.DataBean> = MutableLiveData()

    /**
     * Shared by the error paths whose code equals CODE_LOGGED_OUT_ELSEWHERE; logs, then runs
     * LoginUtils.logOut with the application context instead of showing the error.
     */
    private fun outLogin() {
        LogUtils.i("退出登录", "ChatViewMode")
        LoginUtils.logOut(MyApplication.getAppContext())
    }

    /**
     * 查看是否有未处理的处方
     */
    val checkPrescriptionLiveData: SingleLiveEvent<Boolean> = SingleLiveEvent()

    /**
     * Posts the Boolean from the server into checkPrescriptionLiveData; a failure posts nothing
     * and only shows errMsg as a toast.
     */
    fun checkPrescription() {

        launchOnlyResult(
            block = {
                RetrofitManager.getInstance().apiDoctor().checkPrescription()
            },
            success = {
                checkPrescriptionLiveData.postValue(it)
            },
            error = {
                ToastUtils.showShort(it.errMsg)
            },
        )
    }

    /**
     * 患者信息
     */
    var patientInfoLiveData: MutableLiveData<PatientBean.DataBean> = MutableLiveData()

    /**
     * 上次处方
     */
    var prescriptionLiveData: MutableLiveData<LastPrescriptionDetailData.DataBean> = MutableLiveData()

    /**
     * 药品提交
     */
    var drugCommitLiveData: MutableLiveData<CommitDrugData.DataDTO> = MutableLiveData()

    /**
     * 慢病
     */
    var chronicDiseaseLiveData: MutableLiveData<List<ChronicDisease.DataBean>> = MutableLiveData()

    /**
     * 药品搭配
     */
    var drugCollocationLiveData: MutableLiveData<BasicResponse.DrugCollocation> = MutableLiveData()

    /**
     * 添加处方
     */
    var addOrUpdatePrescriptionLiveData: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * 常用语
     */
    var simpleRecordLiveData: SingleLiveEvent<List<String>> = SingleLiveEvent()

    /**
     * Wraps specCode in a SpecCode request and subscribes through an RxJava chain rather than
     * launchOnlyResult, so the failure handling lives in onFail below.
     */
    fun getSimpleRecord(specCode:String) {
        val record = BasicRequest.SpecCode(specCode)
        RetrofitManager.getInstance().apiDoctor().getSimpleRecord(record)
            .compose(NetworkScheduler.compose())
            .subscribe(
                object : BaseListObserver<String>() {
                    override fun onSuccess(data: List<String>) {
                        super.onSuccess(data)

                        // Posts a mutable copy of the returned phrases, not the list instance the
                        // observer received.
                        simpleRecordLiveData.postValue(data.toMutableList())
                    }

                    override fun onFail(code: Int, msg: String) {
                        super.onFail(code, msg)
                        // A session logged out elsewhere ends the login instead of toasting; every
                        // other failure code shows msg.
                        if (code == BaseObjectObserver.CODE_LOGGED_OUT_ELSEWHERE) {
                            outLogin()
                        } else {
                            ToastUtils.showShort(msg)
                        }
                    }

                }
            )
    }

    var refreshPointLiveData = MutableLiveData<Boolean>()

    /**
     * Posts true or false on both outcomes so the observer can react either way; isToast only
     * decides whether the failure message is also shown.
     */
    fun refreshPoint(patientId:String,isToast:Boolean) {
        launchOnlyResult(
            block = {
                RetrofitManager.getInstance().apiDoctor().refreshPoint(patientId)
            },
            success = {
                refreshPointLiveData.postValue(true)
            },
            error = {
                refreshPointLiveData.postValue(false)
                if (isToast){
                    ToastUtils.showShort(it.errMsg)
                }
            },
        )
    }

    /**
     * The response is not stored in any field; the only outcome acted on is the logged-out code,
     * which triggers outLogin. isShowDialog = false is passed to launchOnlyResult.
     */
    fun loadEnquiryPatientInfo(enquiryId:String) {
        launchOnlyResult(
            block = {
                RetrofitManager.getInstance().apiDoctor().loadEnquiryPatientInfo(enquiryId)
            },
            success = {
            },
            error = {
                if (it.code == BaseObjectObserver.CODE_LOGGED_OUT_ELSEWHERE) {
                    outLogin()
                }
            },
            isShowDialog = false,
        )
    }

    /**
     * Sends the specCode of each record in list order, with duplicates kept. patientId.toLong()
     * runs before the request starts, so a non-numeric id throws here and nothing is sent.
     */
    fun auditPrePrescription(patientId: String, recordsBeanList: List<RecordsBean>) {
        val specCodeList = recordsBeanList.map { it.specCode }
        val reqs = BasicRequest.AuditPrePrescriptionReq(patientId.toLong(), specCodeList)
        launchOnlyResult(
            block = {
                RetrofitManager.getInstance().apiDoctor().auditPrePrescription(reqs)
            },
            success = {
                auditRsp.postValue(it)
            },
            error = {
                ToastUtils.showShort(it.errMsg)
            }
        )
    }

    /**
     * Runs the two loaders in parallel under FAIL_FAST, keyed "enquiry" and "patient". onComplete
     * receives a map from key to RequestResult and casts each data with as?, so a missing key or a
     * different type yields null rather than a crash. The whole map is posted as UiState.Success;
     * onError posts UiState.Error to the same _multiApiState.
     */
    fun loadAB (enquiryId:String,loginUserId:String) {
        Log.d("bqf", "loadAB: ")

        /**
         * 两个接口加载，同时失败
         */
        launchRequests(
            mode = RequestMode.PARALLEL, // 并行执行
            failureStrategy = FailureStrategy.FAIL_FAST, // 快速失败策略
            requests = arrayOf(
                "enquiry" to { loadAbEnquiryInfo(enquiryId) },
                "patient" to { loadAbPatientInfo(loginUserId) }
            ),
            onComplete = { resultMap ->
                // 示例输出
                val enquiry = resultMap["enquiry"]?.data as? BasicResponse.EnquiryInfo
                val patient = resultMap["patient"]?.data as? PatientBean.DataBean
                Log.d("bqf", "enquiry = ${enquiry}")
                Log.d("bqf", "patient = ${patient}")

                _multiApiState.postValue(UiState.Success(resultMap))
            },
            onError = {
                Log.d("bqf", "loadAB:error ")
                _multiApiState.postValue(UiState.Error(it))
            }
        )
    }

    /**
     * 获取频次用量
     */
    fun getFrequencyDosage() {

        // The result goes to FrequencyDosageSaver, passed as the success callback, instead of
        // being posted to a LiveData field here.
        launchOnlyResult(
            block = {
                RetrofitManager.getInstance().apiDoctor().getFrequencyDosage()
            },
            success = FrequencyDosageSaver
        )
    }

    /**
     * 标准诊断
     */
    fun geStandardDiagnosis(commonKeywords: String, pageIndex: Int, pageSize: Int) {

        // Passes the keyword and paging values through unchanged; no error lambda is given, so
        // failures get whatever default launchOnlyResult applies.
        launchOnlyResult(
            block = {
                RetrofitManager.getInstance().apiDoctor().geStandardDiagnosis(commonKeywords, pageIndex, pageSize)
            },
            success = {
                standardDiagnosisLiveData.postValue(it)
            }
        )
    }

    /**
     * 患者信息
     */
    fun getPatientInfo(patientId: String) {

        // No error lambda is given, so a failure leaves patientInfoLiveData unchanged.
        launchOnlyResult(
            block = {
                RetrofitManager.getInstance().apiDoctor().getPatientInfo(patientId)
            },
            success = {
                patientInfoLiveData.postValue(it)
            }
        )
    }

    /**
     * 上次处方
     */
    fun getLastPrescriptionDetail(
        inquiryNo: String?,
        prescriptionNo: String?,
        patientId: String,
        prePrescriptionNo: Long?,
        doctorId: Long? = null,
    ) {

        // A null inquiryNo or prescriptionNo is sent as an empty string through orEmpty, while a
        // null prePrescriptionNo or doctorId is passed through as null.
        launchOnlyResult(
            block = {
                RetrofitManager.getInstance().apiDoctor()
                    .getLastPrescriptionDetail(inquiryNo.orEmpty(),prescriptionNo.orEmpty(),patientId,prePrescriptionNo,doctorId)
            },
            success = {
                prescriptionLiveData.postValue(it)
            },
            error = {
                if (it.code == BaseObjectObserver.CODE_LOGGED_OUT_ELSEWHERE) {
                    outLogin()
                }
            }
        )
    }

    // 处方6005异常
    val drugCommit6005LiveData: SingleLiveEvent<String> = SingleLiveEvent()

    /**
     * 提交药品单
     */
    fun drugCommit(commit: BasicRequest.DrugCommit) {

        // Posts the committed drug data on success; the error branches below keep the logged-out
        // code, code 6005 and all other codes separate.
        launchOnlyResult(
            block = {
                RetrofitManager.getInstance().apiDoctor().drugCommit(commit)
            },
            success = {
                drugCommitLiveData.postValue(it)
            },
            error = {
                when(it.code) {
                    // Checked first, so a logged-out response ends the login and is never toasted.
                    BaseObjectObserver.CODE_LOGGED_OUT_ELSEWHERE -> {
                        outLogin()
                    }
                    // For code 6005 the message is posted to drugCommit6005LiveData for the screen
                    // to handle, instead of being shown as a toast.
                    6005 -> {
                        drugCommit6005LiveData.postValue(it.errMsg)
                    }
                    else -> ToastUtils.showShort(it.errMsg)
                }
            }
        )
    }

    /**
     * 慢病
     */
    fun getChronicDisease() {

        // RxJava chain; on failure onFail only delegates to the base observer, so
        // chronicDiseaseLiveData keeps its last value.
        RetrofitManager.getInstance().apiDoctor().getChronicDisease()
            .compose(NetworkScheduler.compose())
            .subscribe(object : BaseListObserver<ChronicDisease.DataBean>() {
                override fun onSuccess(data: List<ChronicDisease.DataBean>) {
                    super.onSuccess(data)
                    chronicDiseaseLiveData.postValue(data)
                }

                override fun onFail(code: Int, msg: String) {
                    super.onFail(code, msg)
                }
            })
    }

    /**
     * 用药时间
     */
    fun getUsageTimeMethod() {

        // The result is handled entirely by UsageTimeObserver; this class keeps no field for it.
        RetrofitManager.getInstance().apiDoctor().getUsageTimeMethod()
            .compose(NetworkScheduler.compose())
            .subscribe(UsageTimeObserver())
    }

    /**
     * 用药频次
     */
    fun getUsageFrequency() {

        // The result is handled entirely by UsageFrequencyObserver; this class keeps no field for
        // it.
        RetrofitManager.getInstance().apiDoctor().getUsageFrequency()
            .compose(NetworkScheduler.compose())
            .subscribe(UsageFrequencyObserver())
    }

    /**
     * 获取药品搭配
     */
    @JvmOverloads
    fun getSpecCodeList(drugList: List<RecordsBean>, doctorId: Long? = null) {
        // Collects the specCode of each record in order, keeping duplicates. @JvmOverloads lets
        // Java callers leave out doctorId, which then defaults to null.
        val specCodeList = mutableListOf<String>()
        drugList.forEach {
            specCodeList.add(it.specCode)
        }

        getDrugCollocation(specCodeList, doctorId)
    }

    private fun getDrugCollocation(specCodeList: List<String>, doctorId: Long?) {

        // Copies the codes into a mutable list for the request body; a null doctorId is sent as
        // null.
        val reqs = BasicRequest.DrugCollocationReq(specCodeList.toMutableList(), doctorId)

        launchOnlyResult(
            block = {
                RetrofitManager.getInstance().apiDoctor().getDrugCollocation(reqs)
            },
            success = {
                LogUtils.i("getDrugCollocation", "getDrugCollocation")

                drugCollocationLiveData.postValue(it)
            },
        )
    }

    /**
     * 获取用药类型
     */
    fun getDrugDosage(type: Int) {
        // The same type goes into the request body and into DrugDosageObserver, which receives the
        // response.
        val req = BasicRequest.UsageReq(type)
        RetrofitManager.getInstance().apiDoctor().getDrugsCustomDosage(req)
            .compose(NetworkScheduler.compose())
            .subscribe(DrugDosageObserver(type))
    }

    /**
     * 添加用药时间
     */
    fun addDrugsDosage(type: Int, content: String) {

        // On success the list for the same type is fetched again through getDrugDosage, so the
        // observer of that call sees the added entry. Errors go to defUI.toastEvent instead of
        // ToastUtils.
        val reqs = BasicRequest.UsageReq(type, content)
        launchOnlyResult(
            block = {
                RetrofitManager.getInstance().apiDoctor().addDrugsDosage(reqs)
            },
            success = {
                getDrugDosage(type)
            },
            error = {
                defUI.toastEvent.postValue(it.errMsg)
            },
        )
    }

    /**
     * 删除用药类型
     */
    fun deleteCustomDosage(type: Int, usageIds: List<Long>) {

        // Only usageIds go into the delete request; type is used only for the reload that follows
        // success.
        val reqs = BasicRequest.DeleteUsageReq(usageIds)
        launchOnlyResult(
            block = {
                RetrofitManager.getInstance().apiDoctor().deleteCustomDosage(reqs)
            },
            success = {
                getDrugDosage(type)
            },
            error = {
                defUI.toastEvent.postValue(it.errMsg)
            },
        )
    }

    /**
     * 获取历史处方详情？
     */
    fun loadUsedPrescription(prescriptionId: Long) {
        // The response is not posted directly; mapPrescriptionData reshapes it into
        // prescriptionLiveData, the same field getLastPrescriptionDetail fills, so observers
        // handle both sources the same way.
        val reqs = BasicRequest.PrescriptionNoReq(prescriptionId)

        launchOnlyResult(
            block = {
                RetrofitManager.getInstance().apiDoctor().loadUsedPrescription(reqs)
            },
            success = {

                LogCUtils.d("loadUsedPrescription it = $it")
                mapPrescriptionData(it)
            },
            error = {
                ToastUtils.showShort(it.errMsg)
            }
        )
    }

    /**
     * Builds a LastPrescriptionDetailData.DataBean from the used-prescription response, copying
     * per-drug fields into DrugListBean items. Only diagnosis, name, number and the drug list are
     * set on the outer bean.
     */
    private fun mapPrescriptionData(prescription: BasicResponse.UsedPrescriptionRsp) {
        val dataBean = LastPrescriptionDetailData.DataBean()
        val drugsBean = LastPrescriptionDetailData.DataBean.DrugsBean()
        val drugListBeanList = mutableListOf<LastPrescriptionDetailData.DataBean.DrugsBean.DrugListBean>()

        // A null drugListItem skips the loop, so drugs.drugList ends up as an empty list rather
        // than null.
        prescription.drugListItem?.forEach { drug ->
            val drugListBean = LastPrescriptionDetailData.DataBean.DrugsBean.DrugListBean()
            drugListBean.amount = drug.amount
            drugListBean.spuName = drug.spuName
            drugListBean.specCode = drug.specCode
            drugListBean.platformCode = drug.platformCode
            drugListBean.description = drug.description
            drugListBean.imgUrl = drug.imgUrl
            drugListBean.usageDosage = drug.usageDosage
            drugListBean.usageFrequency = drug.usageFrequency
            drugListBean.usageTimeAndMethod = drug.usageTimeAndMethod
            drugListBean.commonName = drug.commonName
            drugListBean.clinicPrice = drug.clinicPrice.toDouble()
            drugListBean.stock = drug.stock
            drugListBean.amountPerSku = drug.amountPerSku

            drugListBeanList.add(drugListBean)
        }

        drugsBean.drugList = drugListBeanList
        dataBean.clinicalDiagnosis = prescription.clinicalDiagnosis
        dataBean.prescriptionName = prescription.prescriptionName
        dataBean.prescriptionNo = prescription.prescriptionNo
        dataBean.drugs = drugsBean

        prescriptionLiveData.postValue(dataBean)
    }

    /**
     * 保存处方
     */
    fun addOrUpdatePrescriptionTem(
        listRecordsBean: List<RecordsBean>,
        diaList: List<String>,
        prescriptionNo: String?,
        prescriptionName: String
    ) {

        // Builds one DrugItem per record in order. number, spuName, platformCode and specCode go
        // through the constructor; description, image URL and the three usage fields are set after
        // construction.
        val drugList =
            mutableListOf<BasicRequest.DrugItem>().apply {
                for (item in listRecordsBean) {
                    val drugsBean = BasicRequest.DrugItem(
                        item.number,
                        item.spuName,
                        item.platformCode,
                        item.specCode,
                    ).apply {
                        description = item.description
                        img = item.imgUrl
                        usageDosage = item.usageDosage
                        usageFrequency = item.usageFrequency
                        usageTimeAndMethod = item.usageTimeAndMethod
                    }

                    add(drugsBean)
                }
            }

        // Joins the diagnoses with "|". ["A","B"] first becomes "A|B|", and the trailing separator
        // is cut to "A|B". An empty list stays "" because the trim only runs when the text is
        // non-empty.
        var prescriptionSubDiagnosis = ""
        for (item in diaList) {
            prescriptionSubDiagnosis += "$item|"
        }
        if (prescriptionSubDiagnosis.isNotEmpty()) {
            prescriptionSubDiagnosis = prescriptionSubDiagnosis.substring(
                0, prescriptionSubDiagnosis.length - 1
            )
        }

        // prescriptionType is fixed at 1. prescriptionNo?.toLong() keeps null as null, but a
        // non-numeric string throws before the request is launched.
        val reqs = BasicRequest.PreTemplateReq(
            prescriptionType = 1,
            drugList = drugList,
            prescriptionName = prescriptionName,
            prescriptionSubDiagnosis = prescriptionSubDiagnosis,
            prescriptionNo = prescriptionNo?.toLong(),
        )

        launchOnlyResult(
            block = {
                RetrofitManager.getInstance().apiDoctor().addOrUpdatePrescriptionTem(reqs)
            },
            success = {
                addOrUpdatePrescriptionLiveData.postValue(it)
            },
            error = {
                ToastUtils.showShort(it.errMsg)
            }
        )
    }


    /**
     * Written only by getPatientDiagnosis on success.
     */
    val patientDiagnosisLiveData: MutableLiveData<BasicResponse.PatientDiagnosis> = MutableLiveData()

    fun getPatientDiagnosis(patientId: String) {
        val reqs =
            BasicRequest.PatientHistoryDiagnosisReq(patientId)

        launchOnlyResult(
            block = {
                RetrofitManager.getInstance().apiDoctor().getPatientDiagnosis(reqs)
            },
            success = {
                patientDiagnosisLiveData.postValue(it)
            },
            error = {
                ToastUtils.showShort(it.errMsg)
            }
        )
    }

    /**
     * Returns, in input order, the entries of listDis that have no entry in diagnosisHistoryMap,
     * skipping the literal "添加诊断". For ["A","B","添加诊断"] with only "A" in the map, the result is
     * ["B"]. Duplicates in listDis are kept.
     */
    fun getNonDiagnosis(
        listDis: List<String>,
        diagnosisHistoryMap: Map<String, BasicResponse.HistoryDiagnosticRsp>
    ): List<String> {
        val listNonDis = mutableListOf<String>()
        listDis.forEach {
            if (diagnosisHistoryMap[it] == null && it != "添加诊断") {
                listNonDis.add(it)
            }
        }
        return listNonDis
    }

    val clinicDetailLiveData: MutableLiveData<BasicResponse.ClinicDetail> = MutableLiveData()

    /**
     * 诊所详情获取
     */
    fun loadClinicDetail(){
        // The clinic detail is stored through DoctorDao.saveDoctorClinicData before it is posted,
        // so the saved copy is already written when observers run.
        launchOnlyResult(
            block = {
                RetrofitManager.getInstance().apiDoctor().getClinicDetail()
            },
            success = {
                DoctorDao.saveDoctorClinicData(it)
                clinicDetailLiveData.postValue(it)
            },
            error = {
                ToastUtils.showShort(it.errMsg)
            }
        )
    }


    /**
     * Private mutable backing field; the UI observes only the read-only multiApiState, and only
     * loadAB writes it.
     */
    private val _multiApiState = MutableLiveData<UiState<Map<String, RequestResult<Any>>>>()
    val multiApiState: LiveData<UiState<Map<String, RequestResult<Any>>>> = _multiApiState

    //采纳任务
    val acceptPrePrescriptionResult = MutableLiveData<Boolean>()

    fun acceptPrePrescription(enquiryInfo: BasicResponse.EnquiryInfo) {

        // isCharge is true only when registrationFee is above 0.0; a fee of 0.0 sends false. The
        // order number is sent as id.
        val reqs = BasicRequest.AcceptPrePrescriptionReq(
            isCharge = enquiryInfo.registrationFee>0.0,
            id = enquiryInfo.orderNo,
        )

        // Posts true on success and false after the toast on failure, so the observer always gets
        // a result for each call.
        launchOnlyResult(
            block = {
                RetrofitManager.getInstance().apiDoctor().acceptPrePrescription(reqs)
            },
            success = { acceptPrePrescriptionResult.postValue(true) },
            error = {
                ToastUtils.showShort(it.errMsg)
                acceptPrePrescriptionResult.postValue(false)
            },
        )
    }

    /**
     * Starts as an empty list, not null; the helpers below still fall back to an empty list if the
     * value is ever null.
     */
    private val _listDisResult = MutableLiveData<List<String>>(emptyList()) // ✅ 初始化为空
    val listDisResult: LiveData<List<String>> = _listDisResult

    /**
     * Removes only the first match. The value is reassigned only when something was removed, so an
     * unknown name triggers no update.
     */
    fun removeDiagnosis(name:String) {
        val current = _listDisResult.value?.toMutableList() ?: mutableListOf()
        if (current.remove(name)) {
            _listDisResult.value = current
        }

    }

    /**
     * The cap of 10 is checked before the duplicate check, so re-adding an existing name at 10
     * entries still shows the limit toast. A new copy is assigned rather than the current list
     * being edited, so observers see a changed value.
     */
    fun addDiagnosis(name:String) {
        val current = _listDisResult.value?.toMutableList() ?: mutableListOf()

        // 检查是否已达到最大限制
        if (current.size >= 10) {
            defUI.toastEvent.value = "一张处方最多 10 个诊断，请删掉一个诊断再添加"
            return // 明确返回，不做任何修改
        }

        if (!current.contains(name)) {
            current.add(name)
            _listDisResult.value = current
        }
    }

    /**
     * Replaces the list with a copy of the argument; neither the cap of 10 nor de-duplication is
     * applied here.
     */
    fun setAllDia(list:List<String>) {
        _listDisResult.value = list.toList() // 复制并提交新列表，触发 UI 更新
    }

    fun clearDiagnosis() {
        _listDisResult.value = emptyList()
    }

    /**
     * Returns a copy, so changes by the caller do not reach _listDisResult until they are passed
     * to setAllDia.
     */
    fun getCurrentListDis(): MutableList<String> {
        return _listDisResult.value?.toMutableList() ?: mutableListOf()
    }

    /**
     * Reports 0 when the value is null.
     */
    fun getCDisSize():Int {
        return _listDisResult.value?.size ?: 0
    }

    val doctorDetailResult = MutableLiveData<DoctorData>()

    /**
     * 医生详情获取
     */
    fun loadDoctorDetail(){
        // The doctor data is stored through DoctorDao.saveDoctorData before it is posted to
        // doctorDetailResult.
        launchOnlyResult(
            block = {
                RetrofitManager.getInstance().apiDoctor().loadDoctorDetail()
            },
            success = {
                DoctorDao.saveDoctorData(it)
                doctorDetailResult.postValue(it)
            },
            error = {
                ToastUtils.showShort(it.errMsg)
            }
        )
    }

    /*图文会话审方结果*/
    val auditRsp = MutableLiveData<BasicResponse.AuditPrePrescriptionRsp>()

}

/*
 * Builds and edits one Chinese herbal prescription draft. It loads reference lists of medication
 * times, taboos and decoction types, caches them in local DAOs, and fills the draft from standard,
 * classic, last or used prescriptions. It then prices the draft and turns it into stock-check,
 * send and template requests. herbsPreInfo is the shared draft: loaders either replace it or reuse
 * the current herbsPrescriptionLiveData value, mutate it, then publish it. doctorRemindLiveData
 * holds the selectable reminder entries, whose isSelect flags loaders reset and re-mark through
 * its current value, so getChineseMedicineInfo must have posted it first. The selected supplier in
 * selectSupplierLiveData feeds search, recommendation, pricing and display helpers.
 */
package com.zenrilix.doctorapp.prescribe.vm

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zenrilix.common.SingleLiveEvent
import com.zenrilix.common.base.BaseViewModel
import com.zenrilix.common.log.LogCUtils
import com.zenrilix.common.network.BaseListObserver
import com.zenrilix.common.network.BaseObjectObserver
import com.zenrilix.common.network.NetworkScheduler
import com.zenrilix.common.network.RetrofitManager
import com.zenrilix.common.network.entiry.BasicRequest
import com.zenrilix.common.network.entiry.BasicResponse
import com.zenrilix.common.network.entiry.BasicResponse.AddHerbsPrescriptionResp
import com.zenrilix.common.network.entiry.BasicResponse.DiagnosisByKey
import com.zenrilix.common.network.entiry.BasicResponse.DiagnosisCheckRsp
import com.zenrilix.common.network.entiry.BasicResponse.DoctorStandardRsp
import com.zenrilix.common.network.entiry.BasicResponse.HerbsItemData
import com.zenrilix.common.network.entiry.BasicResponse.MyHerbsPrescriptionLib
import com.zenrilix.common.network.entiry.BasicResponse.PatientInfo
import com.zenrilix.common.network.entiry.BasicResponse.Record
import com.zenrilix.common.network.entiry.BasicResponse.SupplierAssociationDosageRsn
import com.zenrilix.common.network.entiry.BasicResponse.SupplierInfoRsn
import com.zenrilix.common.network.entiry.BasicResponse.UsedPrescriptionRsp
import com.zenrilix.common.network.entiry.doctor.DoctorData
import com.zenrilix.common.network.entiry.prescription.PrescribingBus
import com.zenrilix.common.network.entiry.prescription.herbs.HerbsItem
import com.zenrilix.common.network.entiry.prescription.herbs.HerbsPrescription
import com.zenrilix.common.network.entiry.prescription.herbs.HerbsPrescription.DoctorRemindInfo
import com.zenrilix.common.storage.DoctorDao
import com.zenrilix.common.storage.PatientDao
import com.zenrilix.common.utils.FormatUtils
import com.zenrilix.data.DatabaseManager
import com.zenrilix.data.dao.DeTypeDao
import com.zenrilix.data.dao.ForbiddenDao
import com.zenrilix.data.dao.MedicationDao
import com.zenrilix.data.entity.DeTypeEntity
import com.zenrilix.data.entity.ForbiddenEntity
import com.zenrilix.data.entity.MedicationTimeEntity
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HerbsPrescriptionViewModel : BaseViewModel() {
    /**
     * The three DAOs come from the DatabaseManager singleton when the view model is built.
     * getChineseMedicineInfo writes to them, and the query functions read them back.
     */
    internal val meTimeDao: MedicationDao = DatabaseManager.getInstance().meTime
    internal val forbiddenDao: ForbiddenDao = DatabaseManager.getInstance().forbidden
    internal val deTypeDao: DeTypeDao = DatabaseManager.getInstance().deType

    /**
     * Its patientId is read by search, recommendation, supplier, library and stock-check requests.
     * Its business value is used as an index into PrescribingBus.values(), so the order of that
     * enum's constants decides which business a number means.
     */
    var businessLiveData = MutableLiveData<HerbsPrescription.BusinessData>()
    var returnChatInfo: ChatInfo? = null
    var hasHandledSendHerbsNavigation = false
    /**
     * getSupplierList reads spec codes from this. When it holds no value, that request carries an
     * empty spec-code list.
     */
    val selectHerbsLiveData = MutableLiveData<HerbsPrescription.SelectHerbs>()
    val herbsPrescriptionLiveData = MutableLiveData<HerbsPrescription.HerbsPrescriptionInfo>()
    val doctorRemindLiveData = MutableLiveData<DoctorRemindInfo>()
    val patientInfoLiveData = MutableLiveData<PatientInfo>()
    val recommendHerbsLiveData = MutableLiveData<MutableList<HerbsPrescription.RecommendHerbsItem>>()
    /**
     * Fed by getMyHerbsPrescription and searchPreLibrary for any prescribing type they do not
     * route elsewhere.
     */
    val myHerbsPrescriptionLiveData = MutableLiveData<MyHerbsPrescriptionLib?>()
    /**
     * Only getMyHerbsPrescription fills this, for prescribing type 1.
     */
    val historyHerbsPrescriptionLiveData = MutableLiveData<MyHerbsPrescriptionLib?>()
    /**
     * Both library calls post here for prescribing type 3.
     */
    val classicHerbsPrescriptionLiveData = SingleLiveEvent<MyHerbsPrescriptionLib?>()
    /**
     * Gets true when a last prescription with herbs was loaded into the draft, and false when the
     * returned drug list is null or empty.
     */
    val lastHerbsPrescriptionLiveData = SingleLiveEvent<Boolean>()//上一张处方
    val diagnosisByKeyLiveData = SingleLiveEvent<DiagnosisByKey?>()
    val searchHerbsLiveData = MutableLiveData<MutableList<Record>?>()
    val checkHerbsStockLiveData = SingleLiveEvent<HerbsPrescription.CheckHerbsResponse>()
    val sendHerbsPrescriptionLiveData = MutableLiveData<AddHerbsPrescriptionResp>()
    /**
     * The dosageType and chineseMedicineSupplierType of the chosen supplier drive searchHerbs,
     * getRecommendHerbs, isShowDeType and getPharmacyName. switchSelectHerbsValue edits the held
     * object in place and then reassigns it to notify observers.
     */
    var selectSupplierLiveData = MutableLiveData<SupplierAssociationDosageRsn>()
    val updateDoctorInfoLiveData = MutableLiveData<DoctorData>()
    val supplierListIncContentLiveData = MutableLiveData<MutableList<SupplierAssociationDosageRsn>>()
    val supplierListLiveData = SingleLiveEvent<MutableList<SupplierInfoRsn>>()
    val addOrUpdatePrescriptionLiveData = MutableLiveData<Boolean>()
    var refreshPointLiveData = MutableLiveData<Boolean>()
    val checkPreLiveData = MutableLiveData<Boolean>()
    val standardLiveData = MutableLiveData<DoctorStandardRsp?>()
    /**
     * These three lists are shared by reference with doctorRemind. Changing an entry's isSelect
     * through doctorRemindLiveData changes the entry held here. getChineseMedicineInfo only
     * appends to the lists.
     */
    private val medicationTimeList = ArrayList<HerbsPrescription.MedicationTime>()
    private val forbiddenList = ArrayList<HerbsPrescription.Forbidden>()
    private val decoctionTypeList = ArrayList<HerbsPrescription.DeType>()
    private var doctorRemind =
        DoctorRemindInfo(medicationTimeList, forbiddenList, decoctionTypeList)
    /**
     * The working draft. useMyStandardPrescription and both mapPrescriptionToHerbsPrescription
     * overloads replace it with a new instance. useClassicPrescription and switchSelectHerbsValue
     * reuse the current herbsPrescriptionLiveData value, so fields they do not touch survive.
     */
    var herbsPreInfo = HerbsPrescription.HerbsPrescriptionInfo()
    /**
     * Read once from DoctorDao at construction and replaced only by updateDoctorInfo. Its
     * insuChineseDrugDoctor flag gates standardization, the day-limit check and the pay-limit
     * check.
     */
    private var doctorData: DoctorData = DoctorDao.getDoctorData()
    /**
     * Reads every cached medication-time row on the IO dispatcher. It uses postValue because the
     * read runs off the main thread.
     */
    fun queryMeTime() {
        GlobalScope.launch {
            withContext(Dispatchers.IO) {
                meTimeDao.getAll().let {
                    localMedication.postValue(it)
                }
            }
        }
    }

    /**
     * Declared after the function that posts to it. Property initializers run at construction,
     * before any call, so it exists by the time queryMeTime runs.
     */
    var localMedication = SingleLiveEvent<MutableList<MedicationTimeEntity>?>()//用药时间


    /**
     * Same pattern as queryMeTime, for cached taboo rows.
     */
    fun queryForbidden() {
        GlobalScope.launch {
            withContext(Dispatchers.IO) {
                forbiddenDao.getAll().let {
                    localForbidden.postValue(it)
                }
            }
        }
    }

    var localForbidden = SingleLiveEvent<MutableList<ForbiddenEntity>?>()//禁忌

    /**
     * Same pattern, for cached decoction-type rows.
     */
    fun queryDeType() {
        GlobalScope.launch {
            withContext(Dispatchers.IO) {
                deTypeDao.getAll().let {
                    localDeType.postValue(it)
                }
            }
        }
    }

    var localDeType = SingleLiveEvent<MutableList<DeTypeEntity>?>()//煎煮类别

    /**
     * On success, each server entry is wrapped with isSelect false and appended to the shared
     * lists. doctorRemind is then rebuilt over those same lists and posted. Finally every entry is
     * written to the local database so the query functions can serve it later. The error lambda is
     * handed to chineseMedicineInfoError.
     */
    fun getChineseMedicineInfo() {
        launchOnlyResult(block = {
            requestChineseMedicineInfo()
        }, success = {
            it.medicationTimeList?.forEach {
                LogCUtils.d("it = $it")
                val medicationTime =
                    HerbsPrescription.MedicationTime(it, false)
                medicationTimeList.add(medicationTime)
            }
            it.forbiddenList?.forEach {
                LogCUtils.d("it = $it")
                val forbidden = HerbsPrescription.Forbidden(it, false)
                forbiddenList.add(forbidden)
            }
            it.decoctionTypeList?.forEach {
                LogCUtils.d("it = $it")
                // A null server entry yields a DeType with null code and null name here. The cache
                // write below stores the same entry with code 0 and an empty name.
                val deType = HerbsPrescription.DeType(it?.code, it?.name, false)
                decoctionTypeList.add(deType)
            }
            doctorRemind =
                HerbsPrescription.DoctorRemindInfo(medicationTimeList, forbiddenList, decoctionTypeList)

            doctorRemindLiveData.postValue(doctorRemind)

            it.medicationTimeList.indices.forEach { index ->
                val meTimeEntity = MedicationTimeEntity(index, it.medicationTimeList!![index])
                // The entity key is the entry's position in the server list. A three-entry list is
                // stored as ids 0, 1 and 2, mirroring server order.
                meTimeDao.insert(meTimeEntity)
            }
            it.forbiddenList.indices.forEach { index ->
                val forbiddenEntity = ForbiddenEntity(index, it.forbiddenList!![index])
                forbiddenDao.insert(forbiddenEntity)
            }
            it.decoctionTypeList.indices.forEach { index ->
                val deTypeEntity = DeTypeEntity(
                    index,
                    it.decoctionTypeList[index]?.code ?: 0,
                    it.decoctionTypeList[index]?.name ?: ""
                )
                // Decoction types use the same positional ids as the other two caches.
                deTypeDao.insert(deTypeEntity)
            }
        }, error = {
            chineseMedicineInfoError(it)
        }
        )
    }

    //使用我的标准处方
    fun useMyStandardPrescription(selectedPrescription: MutableList<BasicResponse.HerbsPrescription>) {
        // Starts a fresh draft, discarding the current herbs, diagnosis and usage fields.
        herbsPreInfo = HerbsPrescription.HerbsPrescriptionInfo()
        selectedPrescription.forEach {
            it.drugList.forEach {
                val deType = HerbsPrescription.DeType(
                    it.decoctionType?.code,
                    it.decoctionType?.name, false
                )
                val herbsItem = HerbsItem(
                    it.spuName,
                    it.unitDose,
                    it.clinicPrice,
                    it.stock,
                    it.specCode,
                    it.platformCode,
                    it.amount,
                    deType
                )
                // Herbs are merged across all selected prescriptions by herbName. Two
                // prescriptions that each hold the same herb at 10 give one item weighing 20. That
                // item keeps the price, spec code and decoction type of the first occurrence.
                val findHerb =
                    herbsPreInfo.selectHerbs.herbsItem.find { herbItem -> herbItem.herbName == herbsItem.herbName }
                if (null != findHerb) {
                    findHerb.weight = findHerb.weight + herbsItem.weight
                } else {
                    herbsPreInfo.selectHerbs.herbsItem.add(herbsItem)
                }
            }
            LogCUtils.e(
                "getDoctorStandard",
                "clinicalDiagnosis = ${it.clinicalDiagnosis}     dialectic = ${it.dialectic}"
            )
            //诊断
            val clinicalDiagnosisList = it.clinicalDiagnosis
            // The first prescription's diagnosis is copied as is. Later ones are appended after a
            // ";" unless the text already contains them. Example: "A", then "B", then "A" gives
            // "A;B". The check is a substring test, so "A" is also skipped when the text holds
            // "AB", and an empty later diagnosis adds nothing.
            if (herbsPreInfo.clinicalDiagnosis.isEmpty()) {
                herbsPreInfo.clinicalDiagnosis = clinicalDiagnosisList
            } else if (!herbsPreInfo.clinicalDiagnosis.contains(clinicalDiagnosisList)) {
                if (!herbsPreInfo.clinicalDiagnosis.endsWith(";")) {
                    herbsPreInfo.clinicalDiagnosis = "${herbsPreInfo.clinicalDiagnosis};"
                }
                herbsPreInfo.clinicalDiagnosis =
                    herbsPreInfo.clinicalDiagnosis + clinicalDiagnosisList
            }
            //辩证
            val dialecticList = it.dialectic
            // Dialectic text follows the same append-unless-contained rule as the diagnosis above.
            if (herbsPreInfo.dialectic.isEmpty()) {
                herbsPreInfo.dialectic = dialecticList
            } else if (!herbsPreInfo.dialectic.contains(dialecticList)) {
                if (!herbsPreInfo.dialectic.endsWith(";")) {
                    herbsPreInfo.dialectic = "${herbsPreInfo.dialectic};"
                }
                herbsPreInfo.dialectic = herbsPreInfo.dialectic + dialecticList
            }
        }
        // Standardization runs only for an insured patient with a doctor whose
        // insuChineseDrugDoctor flag is set. getDoctorStandard's success handler rewrites
        // herbsPreInfo's diagnosis and dialectic and posts standardLiveData, not
        // herbsPrescriptionLiveData. Observers holding this draft object therefore see the new
        // text only when they re-read it.
        if (patientInfoLiveData.value != null && patientInfoLiveData.value!!.insuranceFlag &&
            doctorData.insuChineseDrugDoctor
        ) {
            getDoctorStandard()
        }
        LogCUtils.e("getDoctorStandard", "clinicalDiagnosis = ${herbsPreInfo.clinicalDiagnosis}")
        LogCUtils.e("getDoctorStandard", "dialectic = ${herbsPreInfo.dialectic}")
        // useMyStandardPrescription sets 2 and useClassicPrescription sets 3, so observers can
        // tell which loader last filled the draft.
        herbsPreInfo.selectPresType = 2
        // setValue delivers synchronously and must run on the main thread, unlike the postValue
        // calls used by the network callbacks.
        herbsPrescriptionLiveData.value = herbsPreInfo
    }

    //使用古典处方
    fun useClassicPrescription(selectedPrescription: MutableList<BasicResponse.HerbsPrescription>) {
        // Unlike the standard loader, this keeps the existing draft's diagnosis, dialectic, doses
        // and fees. Only the herb list is cleared and rebuilt. commonName is also carried into
        // each item.
        herbsPreInfo =
            if (herbsPrescriptionLiveData.value != null) herbsPrescriptionLiveData.value!!
            else HerbsPrescription.HerbsPrescriptionInfo()
        herbsPreInfo.selectHerbs.herbsItem.clear()
        selectedPrescription.forEach {

            it.drugList.forEach {
                var isContains = false
                val deType = HerbsPrescription.DeType(
                    it.decoctionType?.code,
                    it.decoctionType?.name, false
                )
                val newHerbsItem = HerbsItem(
                    it.spuName,
                    it.unitDose,
                    it.clinicPrice,
                    it.stock,
                    it.specCode,
                    it.platformCode,
                    it.amount,
                    deType,
                    it.commonName
                )
                // Every existing item with the same herbName absorbs the new weight. A herb
                // appearing at 6 and then at 4 ends at 10. isContains stops a second copy from
                // being added.
                herbsPreInfo.selectHerbs.herbsItem.forEach {
                    if (it.herbName == newHerbsItem.herbName) {
                        it.weight = it.weight + newHerbsItem.weight
                        isContains = true
                    }
                }
                if (!isContains) {
                    herbsPreInfo.selectHerbs.herbsItem.add(newHerbsItem)
                }
            }
        }
        herbsPreInfo.selectPresType = 3
        herbsPrescriptionLiveData.value = herbsPreInfo

    }

    //加载上一张处方
    fun getLastHerbsPre(
        inquiryNo: Long?,
        prescriptionNo: Long?,
        patientId: Long,
        prePrescriptionNo: Long? = null,
        agreementRxNo: Long? = null,
    ) {
        // The two trailing ids default to null, so callers loading by inquiry or prescription
        // number can omit them.
        val lastPrescription = BasicRequest.LastPrescription(
            inquiryNo,
            prescriptionNo,
            patientId,
            prePrescriptionNo,
            agreementRxNo
        )
        launchOnlyResult(block = {
            requestLastHerbsPre(lastPrescription)
        }, success = {
            if (!CollectionUtils.isEmpty(it.drugList)) {
                // An empty or null drug list leaves the draft untouched and reports false. Only a
                // non-empty list replaces herbsPreInfo.
                mapPrescriptionToHerbsPrescription(it)
                // The mapper above publishes the draft with setValue, which is immediate. This
                // postValue is queued, so observers get the new draft before the true signal.
                lastHerbsPrescriptionLiveData.postValue(true)
            } else {
                lastHerbsPrescriptionLiveData.postValue(false)
            }
        }, error = {
            lastHerbsPreError(it)
        }
        )
    }

    /**
     * 处理 LastPrescription 相关操作的公共方法
     */
    private fun updateZD(it: DiagnosisCheckRsp, herbs: BasicResponse.HerbsPrescription) {
        // Diagnoses and syndromes are joined with "|" into the prescription before it is mapped
        // into the draft. Example: ["a","b"] becomes "a|b". A null or empty list becomes "".
        val diagnoses = if (CollectionUtils.isNotEmpty(it.diagnoses)) {
            it.diagnoses?.joinToString("|") ?: ""
        } else ""
        val syndromes = it.syndromes
        val dialectic = if (CollectionUtils.isNotEmpty(it.syndromes)) {
            syndromes?.joinToString("|") ?: ""
        } else ""
        herbs.clinicalDiagnosis = diagnoses
        herbs.dialectic = dialectic


        mapPrescriptionToHerbsPrescription(herbs)
    }

    private fun updateZD2(it: DiagnosisCheckRsp, herbs: UsedPrescriptionRsp) {
        // Same as updateZD, but it joins with ";", which is the separator getDoctorStandard and
        // the reminder parsing split on. It also targets the UsedPrescriptionRsp overload of the
        // mapper.
        val diagnoses = if (CollectionUtils.isNotEmpty(it.diagnoses)) {
            it.diagnoses?.joinToString(";") ?: ""
        } else ""
        val syndromes = it.syndromes
        val dialectic = if (CollectionUtils.isNotEmpty(it.syndromes)) {
            syndromes?.joinToString(";") ?: ""
        } else ""
        herbs.clinicalDiagnosis = diagnoses
        herbs.dialectic = dialectic
        // Any non-empty removeMsg is shown as a toast through defUI.toastEvent before the draft is
        // rebuilt.
        if (!TextUtils.isEmpty(it.removeMsg)) {
            defUI.toastEvent.postValue(it.removeMsg)
        }
        mapPrescriptionToHerbsPrescription(herbs)
    }

    //查询标准诊断
    fun getStandardDiagnosis(
        commonKeywords: String,
        pageIndex: Int,
        pageSize: Int,
        discussType: Int
    ) {
        // The fourth request argument is fixed at 2 for every call. Results are posted unchanged
        // to diagnosisByKeyLiveData.
        val request = BasicRequest.StandardDiagnosis(
            commonKeywords,
            pageIndex,
            pageSize,
            2,
            discussType
        )
        launchOnlyResult(block = {
            requestStandardDiagnosis(request)
        }, success = {
            diagnosisByKeyLiveData.postValue(it)
        }, error = {
            standardDiagnosisError(it)
        }
        )
    }

    //搜索药材
    fun searchHerbs(keyword: String) {
        // Supplier fields are null when no supplier has been chosen, and they are sent as null.
        // The page arguments are fixed, so only one page of records comes back per search. On
        // failure the message is logged and toasted, and searchHerbsLiveData keeps its previous
        // list.
        val dosageType = selectSupplierLiveData.value?.dosageType
        val supplierType = selectSupplierLiveData.value?.chineseMedicineSupplierType
        val drugSearch = BasicRequest.DrugSearch(2, 3, keyword, 1, 15)
        drugSearch.dosageType = dosageType
        drugSearch.chineseMedicineSupplierType = supplierType
        RetrofitManager.instance.apiDoctor()
            .searchDrug(drugSearch)
            .compose(NetworkScheduler.compose())
            .subscribe(object : BaseObjectObserver<BasicResponse.DrugSearch>() {
                override fun onSuccess(data: BasicResponse.DrugSearch) {
                    super.onSuccess(data)
                    searchHerbsLiveData.postValue(data.records.toMutableList())
                }

                override fun onFail(code: Int, msg: String) {
                    super.onFail(code, msg)
                    LogCUtils.d("searchHerbs  = $msg")
                    ToastUtils.showShort(msg)
                }
            })
    }

    /**
     * 获取推荐药物
     */
    fun getRecommendHerbs() {
        // Falls back to dosage type 1 and supplier type 10 when no supplier is selected. The
        // patient id is sent as a string, or null without business data.
        val req = BasicRequest.RecommendHerbsReq(
            selectSupplierLiveData.value?.dosageType ?: 1,
            selectSupplierLiveData.value?.chineseMedicineSupplierType ?: 10,
            businessLiveData.value?.patientId?.toString()
        )
        RetrofitManager.instance.apiDoctor()
            .getRecommendHerbs(req)
            .compose(NetworkScheduler.compose())
            .subscribe(object : BaseListObserver<HerbsPrescription.RecommendHerbsItem>() {
                override fun onSuccess(data: List<HerbsPrescription.RecommendHerbsItem>) {
                    super.onSuccess(data)
                    recommendHerbsLiveData.postValue(data.toMutableList())
                }

                // Failures are only logged, so recommendHerbsLiveData keeps whatever it held
                // before.
                override fun onFail(code: Int, msg: String) {
                    super.onFail(code, msg)
                    LogCUtils.d("getRecommendHerbs  = $msg")

                }
            })
    }

    //查询我的处方库
    fun getMyHerbsPrescription(prescribingType: Int, pageIndex: Int, pageSize: Int, classicPresType: Int? = null) {
        // Without business data the patient id is 0. On success, prescribing type 1 goes to the
        // history stream, 3 to the classic stream and anything else to my-library. The error
        // lambda is empty, so a failed request posts nothing to any stream.
        val patientId = businessLiveData.value?.patientId ?: 0L
        LogCUtils.d("getMyHerbsPrescription patientId = $patientId")
        val request = BasicRequest.MyPrescriptionLib(
            prescribingType,
            pageIndex,
            pageSize,
            patientId,
            null,
            classicPresType
        )
        launchOnlyResult(block = {
            requestMyHerbsPrescription(request)
        }, success = {
            if (prescribingType == 1) {
                historyHerbsPrescriptionLiveData.postValue(it)
            } else if (prescribingType == 3) {
                classicHerbsPrescriptionLiveData.postValue(it)
            } else {
                myHerbsPrescriptionLiveData.postValue(it)

            }
        }, error = {
        }
        )
    }

    //用于反显
    private fun mapPrescriptionToHerbsPrescription(
        prescription: BasicResponse.HerbsPrescription,
    ) {
        // Rebuilds the draft from a server prescription for display. The herb list, diagnosis,
        // dialectic, usage, fees, supplier and agreement fields are all replaced. Herbs are built
        // through toHerbsItem, which also carries the insurance fields limitInsuPay, chronicFlag
        // and expectInsuReduceMoney.
        herbsPreInfo = HerbsPrescription.HerbsPrescriptionInfo()

        prescription.drugList.forEach {
            val deType =
                HerbsPrescription.DeType(
                    it.decoctionType?.code,
                    it.decoctionType?.name,
                    it.decoctionType?.isSelect
                )
            val herbsItem =
                HerbsItem.toHerbsItem(
                    it.spuName,
                    it.unitDose,
                    it.clinicPrice,
                    it.stock,
                    it.specCode,
                    it.platformCode,
                    it.amount,
                    deType,
                    it.commonName,
                    true,
                    limitInsuPay = it.limitInsuPay ?: false,
                    chronicFlag = it.chronicFlag,
                    expectInsuReduceMoney = it.expectInsuReduceMoney
                )
            herbsPreInfo.selectHerbs.herbsItem.add(herbsItem)
        }

        herbsPreInfo.classicPresType = prescription.classicPresType
        herbsPreInfo.clinicalDiagnosis = prescription.clinicalDiagnosis
        herbsPreInfo.dialectic = prescription.dialectic
        // When drugUsageDosage is null the draft gets 7 doses, 1 per day, 2 per dose, usage type 1
        // and way type 2.
        herbsPreInfo.dosesCount = prescription.drugUsageDosage?.dosesCount ?: 7
        herbsPreInfo.dosesPerDay = prescription.drugUsageDosage?.dosesPerDay ?: 1
        herbsPreInfo.timesPerDose = prescription.drugUsageDosage?.timesPerDose ?: 2
        herbsPreInfo.usageType = prescription.drugUsageDosage?.usageType ?: 1
        herbsPreInfo.wayDosageType = prescription.drugUsageDosage?.wayDosageType ?: 2
        // The free-text remark is kept in two places: the draft's doctorRemindInfo and
        // doctorRemindLiveData's value. Both are set here so later readers of either see the same
        // remark.
        herbsPreInfo.doctorRemindInfo.replenish = prescription.drugUsageDosage?.doctorRemind ?: ""

        doctorRemindLiveData.value?.replenish =
            prescription.drugUsageDosage?.doctorRemind ?: ""
        // Every flag is cleared first, so selections from an earlier prescription never leak into
        // this one. This works only when doctorRemindLiveData already holds a value.
        doctorRemindLiveData.value?.medicationTimeList?.forEach {
            it.isSelect = false
        }
        // The stored string is split on ";" and each piece selects entries whose content matches
        // exactly. Example: "A;B;" gives "A", "B" and a trailing "", and the empty piece matches
        // no entry unless one has empty content. Flags change inside the current value without
        // setValue, so observers of doctorRemindLiveData are not notified.
        if (!TextUtils.isEmpty(prescription.drugUsageDosage?.medicationTime)) {
            val meTimeString = prescription.drugUsageDosage?.medicationTime
            meTimeString?.split(";")?.forEach { me ->
                doctorRemindLiveData.value?.medicationTimeList?.forEach {
                    if (it.content == me) {
                        it.isSelect = true
                    }
                }
            }
        }
        // Taboos are cleared and re-marked the same way as the medication times.
        doctorRemindLiveData.value?.forbiddenList?.forEach {
            it.isSelect = false
        }
        if (!TextUtils.isEmpty(prescription.drugUsageDosage?.taboos)) {
            val taboosString = prescription.drugUsageDosage?.taboos
            taboosString?.split(";")?.forEach { f ->
                doctorRemindLiveData.value?.forbiddenList?.forEach {
                    if (it.content == f) {
                        it.isSelect = true
                    }
                }
            }
        }
        herbsPreInfo.diagnosisFee = prescription.diagnosisFee
        herbsPreInfo.serviceFee = prescription.serviceFee
        herbsPreInfo.hideDetail = prescription.hideDetail
        herbsPreInfo.dosageType = prescription.dosageType
        herbsPreInfo.buyDrugsRequireType = prescription.buyDrugsRequireType
        herbsPreInfo.supplierType = prescription.chineseMedicineSupplierType
        // A null chronic disease code becomes "", so later request building never sees null here.
        herbsPreInfo.chronicDiseCode = prescription.chronicDiseCode ?: ""
        herbsPreInfo.agreementRxName = prescription.agreementRxName
        herbsPreInfo.agreementRxNo = prescription.agreementRxNo
        //单剂的字段
        herbsPreInfo.oneDoseDiagnosisFee = prescription.oneDoseDiagnosisFee
        herbsPreInfo.oneDoseServiceFee = prescription.oneDoseServiceFee
        // Publishes the rebuilt draft synchronously with setValue.
        herbsPrescriptionLiveData.value = herbsPreInfo
    }

    /**
     * Builds one string from the current reminder state: selected medication times, then selected
     * taboos, then the free remark, each followed by ";". Example: time "A" and taboo "B" selected
     * with remark "C" gives "A;B;C;". Without a doctorRemindLiveData value, or with nothing
     * selected and no remark, it returns "".
     */
    fun getDoctorRemind(): String {
        val replenish = StringBuilder()
        doctorRemindLiveData.value?.medicationTimeList?.forEach {
            if (it.isSelect) {
                replenish.append(it.content + ";")
            }
        }
        doctorRemindLiveData.value?.forbiddenList?.forEach {
            if (it.isSelect) {
                replenish.append(it.content + ";")
            }
        }
        if (!TextUtils.isEmpty(doctorRemindLiveData.value?.replenish)) {
            replenish.append(doctorRemindLiveData.value?.replenish + ";")
        }
        return replenish.toString()
    }

    //查询处方库
    fun searchPreLibrary(prescribingType: Int, pageIndex: Int, pageSize: Int, keyword: String) {
        // Same request as getMyHerbsPrescription plus a keyword. Here only type 3 goes to the
        // classic stream, and every other type, including 1, goes to my-library. No error lambda
        // is passed.
        val patientId = businessLiveData.value?.patientId ?: 0L
        LogCUtils.d("searchPreLibrary patientId = $patientId")
        val request =
            BasicRequest.MyPrescriptionLib(
                prescribingType,
                pageIndex,
                pageSize,
                patientId,
                keyword
            )
        launchOnlyResult(block = {
            requestPreLibrary(request)
        }, success = {
            if (prescribingType == 3) {
                classicHerbsPrescriptionLiveData.postValue(it)
            } else {
                myHerbsPrescriptionLiveData.postValue(it)
            }
        })
    }

    //获取患者信息
    fun getPatientInfo(patientId: String) {
        // The patient is saved to PatientDao before it is posted. patientInfoLiveData's
        // insuranceFlag then drives standardization, the day-limit check and the pay-limit check.
        launchOnlyResult(block = {
            requestPatientInfo(patientId)
        }, success = {
            PatientDao.savePatientInfo(it)
            LogCUtils.d("患者信息 = $it")
            patientInfoLiveData.postValue(it)
        }
        )
    }

    /**
     * Passes the enquiry and patient requests under the keys "enquiry" and "patient", with
     * RequestMode.PARALLEL and FailureStrategy.FAIL_FAST. On success each result's data is cast
     * with as?, so a result of another type becomes null instead of throwing. The whole result map
     * is forwarded to herbsMultiApiState.
     */
    fun loadAB(enquiryId: String, loginUserId: String) {
        Log.d("bqf","loadAB: ")
        launchRequests(
            mode = RequestMode.PARALLEL,
            failureStrategy = FailureStrategy.FAIL_FAST,
            requests = arrayOf(
                "enquiry" to { requestEnquiry(enquiryId) },
                "patient" to { requestPatient(loginUserId) }
            ),
            onSuccess = { resultMap ->
                val enquiry = resultMap["enquiry"]?.data as? BasicResponse.EnquiryInfo
                val patient = resultMap["patient"]?.data as? PatientInfo
                Log.d("bqf","enquiry = $enquiry")
                Log.d("bqf","patient = $patient")
                _multiApiState.postValue(UiState.Success(resultMap))
            },
            onError = {
                Log.d("bqf","loadAB:error ")
                _multiApiState.postValue(UiState.Error(it))
            }
        )

    }

    /**
     * Kept private and mutable, and exposed read-only below, so only this view model can post
     * states.
     */
    private val _multiApiState = MutableLiveData<UiState<Map<String, RequestResult<Any?>>>>()
    val herbsMultiApiState: LiveData<UiState<Map<String, RequestResult<Any?>>>> = _multiApiState


    //检查药材库存
    fun checkHerbsStock(herbsPrescriptionInfo: HerbsPrescription.HerbsPrescriptionInfo) {
        // The doctor id is read fresh from DoctorDao rather than from the cached doctorData. A
        // patient id of 0, the fallback when business data is missing, stops the call with a toast
        // before any request is built.
        val doctorId = DoctorDao.getDoctorData().userId.toLong()
        val patientId = businessLiveData.value?.patientId ?: 0L
        if(patientId==0L){
            ToastUtils.showShort("患者ID为空")
            return
        }
        val herbLst = mutableListOf<BasicRequest.Herbs>()
        // Each selected herb contributes only its weight and specCode to the stock check.
        herbsPrescriptionInfo.selectHerbs.herbsItem.forEach {
            val herbs = BasicRequest.Herbs(it.weight, it.specCode)
            herbLst.add(herbs)
        }
        val checkHerbsStock = BasicRequest.CheckHerbsStock(herbLst, doctorId, patientId)
        launchOnlyResult(block = {
            requestCheckHerbsStock(checkHerbsStock)
        }, success = {
            checkHerbsStockLiveData.postValue(it)
        }, error = {
            checkHerbsStockError(it)
        }
        )
    }

    /**
     * Turns the draft into a send request. Each herb carries its weight, decoction code and name
     * (null when no decoction type is set), platform code and spec code. Selected medication times
     * and taboos are serialized into two separate strings, each entry followed by ";". Only this
     * call passes loading = true to launchOnlyResult.
     */
    fun sendHerbsPrescription(herbsPrescriptionInfo: HerbsPrescription.HerbsPrescriptionInfo) {

        val items = herbsPrescriptionInfo.selectHerbs.herbsItem
        val herbsReqList = mutableListOf<HerbsPrescription.HerbsReq>()
        for (it in items) {
            val herbsReq = HerbsPrescription.HerbsReq(
                it.weight,
                it.deyType?.code,
                it.platformCode,
                it.specCode,
                it.deyType?.name
            )
            herbsReqList.add(herbsReq)
        }
        val medicationRequirementStringBuilder = StringBuilder()
        herbsPrescriptionInfo.doctorRemindInfo.medicationTimeList.forEach {
            if (it.isSelect) {
                medicationRequirementStringBuilder.append(it.content + ";")
            }
        }
        val taboosStringBuilder = StringBuilder()
        herbsPrescriptionInfo.doctorRemindInfo.forbiddenList.forEach {
            if (it.isSelect) {
                taboosStringBuilder.append(it.content + ";")
            }
        }
        // The remark comes from the draft's own doctorRemindInfo, not from doctorRemindLiveData,
        // so the caller's draft must hold the current remark.
        val replenish = herbsPrescriptionInfo.doctorRemindInfo.replenish
        val drugUsageDosage = HerbsPrescription.DrugUsageDosageItem(
            replenish,
            herbsPrescriptionInfo.dosesCount,
            herbsPrescriptionInfo.dosesPerDay,
            herbsPrescriptionInfo.timesPerDose,
            herbsPrescriptionInfo.usageType,
            herbsPrescriptionInfo.wayDosageType,
            medicationRequirementStringBuilder.toString(),
            taboosStringBuilder.toString()
        )

        // Patient id and inquiry number are taken from the draft's businessData, not from
        // businessLiveData.
        val herbsPrescriptionRequest = HerbsPrescription.HerbsPrescriptionRequest(
            herbsReqList,
            drugUsageDosage,
            herbsPrescriptionInfo.clinicalDiagnosis,
            herbsPrescriptionInfo.businessData.patientId,
            herbsPrescriptionInfo.businessData.inquiryNo,
            herbsPrescriptionInfo.addOftenUse,
            herbsPrescriptionInfo.diagnosisFee,
            herbsPrescriptionInfo.dialectic,
            herbsPrescriptionInfo.dosageType,
            herbsPrescriptionInfo.hideDetail,
            herbsPrescriptionInfo.serviceFee,
            herbsPrescriptionInfo.supplierType,
            herbsPrescriptionInfo.chronicDiseCode,
            herbsPrescriptionInfo.agreementRxNo,
            herbsPrescriptionInfo.notUseInsurance
        )
        LogCUtils.d("herbsPrescriptionRequest =herbsPrescriptionRequest = $herbsPrescriptionRequest")
        launchOnlyResult(block = {
            requestSendHerbsPrescription(herbsPrescriptionRequest)
        }, success = {
            sendHerbsPrescriptionLiveData.postValue(it)
        }, error = {
            sendHerbsPrescriptionError(it)
        }, loading = true
        )
    }

    /**
     * Matches by herbName only, so two items with the same name but different spec codes count as
     * the same herb.
     */
    fun isContains(herbsItem: HerbsItem, selectHerbs: MutableList<HerbsItem>): Boolean {
        return selectHerbs.any {
            it.herbName == herbsItem.herbName
        }
    }

    fun addRecommendToSelectHerbs(
        weight: Int,
        herbs: HerbsPrescription.RecommendHerbsItem,
        selectHerbs: MutableList<HerbsItem>
    ) {
        // Building the BigDecimal from the price's string form keeps the printed digits. For
        // example, a Double 0.1 becomes exactly 0.1 rather than its binary expansion.
        val herbsITem = HerbsItem.toHerbsItem(
                herbName = herbs.spuName,
                chemicalGenericName = herbs.unitDose,
                clinicPrice = BigDecimal(herbs.clinicPrice.toString()),
                stock = herbs.stock,
                specCode = herbs.specCode,
                platformCode = herbs.platformCode,
                weight = weight,
                limitInsuPay = herbs.limitInsuPay ?: false,
                chronicFlag = herbs.chronicFlag,
                expectInsuReduceMoney = herbs.expectInsuReduceMoney
            )
        // A duplicate name shows a toast and leaves the caller's list unchanged. Otherwise the
        // list is changed in place and no LiveData is notified, so the caller must refresh its own
        // view.
        if (isContains(herbsITem, selectHerbs)) {
            ToastUtils.showShort("${herbs.spuName}已存在，请勿重复添加")
            return
        }
        selectHerbs.add(herbsITem)
    }

    fun addSearchToSelectHerbs(
        weight: Int,
        herbs: Record,
        selectHerbs: MutableList<HerbsItem>
    ) {
        // Same as addRecommendToSelectHerbs, but the source is a search record and a null
        // commonName is stored as "".
        val herbsITem = HerbsItem.toHerbsItem(
                herbName = herbs.spuName,
                chemicalGenericName = herbs.unitDose,
                clinicPrice = BigDecimal(herbs.clinicPrice.toString()),
                stock = herbs.stock,
                specCode = herbs.specCode,
                platformCode = herbs.platformCode,
                weight = weight,
                commonName = herbs.commonName ?: "",
                limitInsuPay = herbs.limitInsuPay ?: false,
                chronicFlag = herbs.chronicFlag,
                expectInsuReduceMoney = herbs.expectInsuReduceMoney
            )
        if (isContains(herbsITem, selectHerbs)) {
            ToastUtils.showShort("${herbs.spuName}已存在，请勿重复添加")
            return
        }
        selectHerbs.add(herbsITem)
    }

    fun updateHerbsItem(position: Int, weight: Int, selectHerbs: MutableList<HerbsItem>) {
        // Changes the weight in place without notifying any LiveData, and position must be a valid
        // index into selectHerbs.
        selectHerbs[position].weight = weight
    }

    /**
     * On success the doctor is saved to DoctorDao and also replaces the cached doctorData, so
     * later insurance checks use the new insuChineseDrugDoctor flag. Failure does nothing beyond
     * the base observer.
     */
    fun updateDoctorInfo() {
        RetrofitManager.instance.apiDoctor()
            .getDoctorInfo()
            .compose(NetworkScheduler.compose())
            .subscribe(object : BaseObjectObserver<DoctorData>() {
                override fun onSuccess(data: DoctorData) {
                    super.onSuccess(data)
                    DoctorDao.saveDoctorData(data)
                    doctorData = data
                    updateDoctorInfoLiveData.postValue(data)
                }

                override fun onFail(code: Int, msg: String) {
                    super.onFail(code, msg)
                }
            })
    }


    /**
     * Besides posting the list, it stores the list as JSON under "SUPPLIER_GL_DOSAGE".
     * getSupplierContent and getMedicinalMaterialsContent parse that key back, so supplier
     * descriptions are found only after this call has succeeded at least once.
     */
    fun getSupplierListIncContent() {
        RetrofitManager.instance.apiDoctor()
            .getTypeAndSupplierName()
            .compose(NetworkScheduler.compose())
            .subscribe(object :
                BaseListObserver<SupplierAssociationDosageRsn>() {
                override fun onSuccess(data: List<SupplierAssociationDosageRsn>) {
                    super.onSuccess(data)
                    supplierListIncContentLiveData.postValue(data.toMutableList())
                    SPStaticUtils.put("SUPPLIER_GL_DOSAGE", Gson().toJson(data))
                }

                override fun onFail(code: Int, msg: String) {
                    super.onFail(code, msg)
                }
            })
    }

    /**
     * Sends the spec codes of the herbs in selectHerbsLiveData with the requested dose type. On
     * failure it toasts the message and posts an empty list, so observers still receive an answer.
     */
    fun getSupplierList(doseType: Int) {
        val patientId = businessLiveData.value?.patientId
        LogCUtils.d("getMyHerbsPrescription patientId = $patientId")
        val specCodes = mutableListOf<String>()
        selectHerbsLiveData.value?.herbsItem?.forEach {
            LogCUtils.d("it = $it")
            specCodes.add(it.specCode)
        }
        val req = BasicRequest.SupplierListReq(
            specCodes,
            doseType,
            patientId = patientId?.toString()
        )
        RetrofitManager.instance.apiDoctor()
            .getSupplierList(req)
            .compose(NetworkScheduler.compose())
            .subscribe(object : BaseListObserver<SupplierInfoRsn>() {
                override fun onSuccess(data: List<SupplierInfoRsn>) {
                    super.onSuccess(data)
                    supplierListLiveData.postValue(data.toMutableList())
                }

                override fun onFail(code: Int, msg: String) {
                    super.onFail(code, msg)
                    ToastUtils.showShort(msg)
                    supplierListLiveData.postValue(mutableListOf())
                }
            })
    }

    //缺货 被x
    fun getHerbsContent(herbsData: MutableList<HerbsItemData>?): String {
        // Lists the names of herbs whose stock is exactly 0, joined by "、", then drops the
        // trailing separator. Example: names A, B, C with stocks 0, 5, 0 give "A、C". A null or
        // all-stocked list gives "".
        var herbsContent = ""
        herbsData?.let {
            for (i in herbsData.indices) {
                if (herbsData[i].stock == 0) {
                    herbsContent += herbsData[i].spuName + "、"
                }
            }
        }
        if (herbsContent.isNotEmpty()) {
            herbsContent = herbsContent.substring(0, herbsContent.length - 1)
        }
        return herbsContent
    }

    //不足 被-
    fun getShortStockHerbsContent(
        supplierHerbsList: MutableList<HerbsItemData>,
        selectHerbs: MutableList<HerbsItem>
    ): String {
        // Lists selected herbs whose matching supplier stock is above 0 but below the chosen
        // weight. Example: weight 10 with stock 6 is listed, while stock 0 is left to
        // getHerbsContent. Matching compares the selected specCode with the supplier's
        // switchSpecCode, and a herb is listed once per matching supplier entry.
        var herbsContent = ""
        for (i in selectHerbs.indices) {
            for (supplierHerbs in supplierHerbsList) {
                if (selectHerbs[i].specCode == supplierHerbs.switchSpecCode && supplierHerbs.stock < selectHerbs[i].weight &&
                    supplierHerbs.stock > 0
                ) {
                    herbsContent += selectHerbs[i].herbName + "、"
                }
            }
        }
        if (herbsContent.isNotEmpty()) {
            herbsContent = herbsContent.substring(0, herbsContent.length - 1)
        }
        return herbsContent
    }

    fun getSupplierHerbsPrice(
        supplierHerbsList: MutableList<HerbsItemData>,
        selectHerbsList: MutableList<HerbsItem>
    ): BigDecimal {
        // Prices are written into the objects returned by copy(), not into the caller's items.
        // Each item takes the clinicPrice of the last supplier entry whose switchSpecCode matches
        // its specCode, and items with no match keep their own price. The result is the one-dose
        // total computed by getSingleDoseHerbsPrice.
        val copySelectHerbsList: MutableList<HerbsItem> =
            selectHerbsList.map { it.copy() }.toMutableList()
        for (i in copySelectHerbsList.indices) {
            for (supplierHerbs in supplierHerbsList) {
                if (copySelectHerbsList[i].specCode == supplierHerbs.switchSpecCode) {
                    LogCUtils.d("supplierHerbs.clinicPrice = ${supplierHerbs.clinicPrice}")
                    copySelectHerbsList[i].clinicPrice = supplierHerbs.clinicPrice
                }
            }
        }
        return getSingleDoseHerbsPrice(copySelectHerbsList)
    }

    fun switchSelectHerbsValue(supplierInfo: SupplierInfoRsn) {
        // Reuses the current draft so that diagnosis, doses and fees survive a supplier switch.
        herbsPreInfo =
            if (herbsPrescriptionLiveData.value != null) herbsPrescriptionLiveData.value!!
            else HerbsPrescription.HerbsPrescriptionInfo()
        herbsPreInfo.dosageType = supplierInfo.dosageType
        herbsPreInfo.dosageName = supplierInfo.dosageName
        herbsPreInfo.supplierType = supplierInfo.supplierType
        herbsPreInfo.supplierName = supplierInfo.supplierName
        // For every selected herb and every supplier product, a herb whose specCode equals the
        // product's switchSpecCode takes that product's price, stock, spec code and platform code.
        // Because specCode is overwritten inside the inner loop, later products are compared
        // against the new code. Example: a herb at S1 meets a product with switch S1 and spec S2,
        // and becomes S2. A later product with switch S2 would then match it again.
        herbsPreInfo.selectHerbs.herbsItem.forEach {
            supplierInfo.productSearchRespList?.forEach { itemSt ->
                if (it.specCode == itemSt.switchSpecCode) {
                    it.clinicPrice = itemSt.clinicPrice
                    it.stock = itemSt.stock
                    it.specCode = itemSt.specCode
                    it.platformCode = itemSt.platformCode
                }
            }

        }
        // Changes happen only when a supplier is already selected. The descriptive texts come from
        // the cached "SUPPLIER_GL_DOSAGE" JSON, and reassigning the same object triggers
        // observers.
        selectSupplierLiveData.value?.let {
            it.dosageType = supplierInfo.dosageType
            it.dosageName = supplierInfo.dosageName
            it.chineseMedicineSupplierType = supplierInfo.supplierType
            it.supplierName = supplierInfo.supplierName
            it.content = getSupplierContent(supplierInfo)
            it.medicinalMaterialsContent =
                getMedicinalMaterialsContent(supplierInfo)
            selectSupplierLiveData.value = it
        }
        herbsPrescriptionLiveData.value = herbsPreInfo
    }

    /**
     * Returns the content of the last cached entry matching both supplier type and dosage type. If
     * no entry matches, or nothing is cached, content stays "".
     */
    private fun getSupplierContent(supplierInfo: SupplierInfoRsn): String {
        val supplierId = supplierInfo.supplierType
        val doseType = supplierInfo.dosageType
        val supplierJson = SPStaticUtils.getString("SUPPLIER_GL_DOSAGE")
        val supplierList = Gson().fromJson<List<SupplierAssociationDosageRsn>>(
            supplierJson,
            object : TypeToken<List<SupplierAssociationDosageRsn>>() {}.type
        )
        var content = ""
        supplierList?.forEach {
            if (it.chineseMedicineSupplierType == supplierId && it.dosageType == doseType) {
                content = it.content ?: ""
            }
        }
        return content
    }
    /**
     * Same lookup as getSupplierContent, returning medicinalMaterialsContent instead.
     */
    private fun getMedicinalMaterialsContent(supplierInfo: SupplierInfoRsn): String {
        val supplierId = supplierInfo.supplierType
        val doseType = supplierInfo.dosageType
        val supplierJson = SPStaticUtils.getString("SUPPLIER_GL_DOSAGE")
        val supplierList = Gson().fromJson<List<SupplierAssociationDosageRsn>>(
            supplierJson,
            object : TypeToken<List<SupplierAssociationDosageRsn>>() {}.type
        )
        var content = ""
        supplierList?.forEach {
            if (it.chineseMedicineSupplierType == supplierId && it.dosageType == doseType) {
                content = (it.medicinalMaterialsContent ?: "")
            }
        }
        return content
    }

    /**
     * Computes the sum of price times weight over all herbs, multiplies it by dosesCount, then
     * adds the diagnosis and service fees. Example: 0.5×10 + 1.2×5 = 11 per dose, times 7 doses =
     * 77, plus fees 20 and 3 = 100. The fees pass through toString into BigDecimal, and the sum is
     * formatted by FormatUtils.formatBigDecimalMost2Round.
     */
    fun getTotalPrice(herbsPrescriptionInfo: HerbsPrescription.HerbsPrescriptionInfo): String {
        val singleHerbsPriceList = mutableListOf<BigDecimal>()
        herbsPrescriptionInfo.selectHerbs.herbsItem.forEach {
            val singleHerbsPrice =
                (it.clinicPrice.multiply(
                    BigDecimal(it.weight)
                ))
            singleHerbsPriceList.add(singleHerbsPrice)
        }
        var singleDoseHerbsPrice = BigDecimal.ZERO
        singleHerbsPriceList.forEach {
            singleDoseHerbsPrice = singleDoseHerbsPrice.add(it)
        }
        val herbsTotalPrice = singleDoseHerbsPrice.multiply(
            BigDecimal.valueOf(
                herbsPrescriptionInfo.dosesCount.toLong()
            )
        ).add(
            BigDecimal(herbsPrescriptionInfo.diagnosisFee.toString())

        ).add(BigDecimal(herbsPrescriptionInfo.serviceFee.toString()))
        val totalPrice =
            FormatUtils.formatBigDecimalMost2Round(herbsTotalPrice)
        LogCUtils.d("formatBigDecimalMost2Round = $totalPrice")
        return totalPrice
    }

    /**
     * Adds clinicPrice × weight over the list. Example: 0.5×10 + 1.2×5 gives 11. An empty list
     * gives BigDecimal.ZERO.
     */
    fun getSingleDoseHerbsPrice(herbsList: MutableList<HerbsItem>): BigDecimal {
        val singleHerbsPriceList = mutableListOf<BigDecimal>()
        herbsList.forEach {
            val singleHerbsPrice =
                (it.clinicPrice.multiply(
                    BigDecimal(
                        it.weight
                    )
                ))
            singleHerbsPriceList.add(singleHerbsPrice)
        }
        var singleDoseHerbsPrice = BigDecimal.ZERO
        singleHerbsPriceList.forEach {
            singleDoseHerbsPrice = singleDoseHerbsPrice.add(it)
        }
        return singleDoseHerbsPrice
    }

    fun getSingleHerbsPrice(herbsItem: HerbsItem): BigDecimal {
        // The integer weight converts to BigDecimal exactly, so the product carries the price's
        // full scale.
        val singleHerbsPrice =
            (herbsItem.clinicPrice.multiply(
                BigDecimal(herbsItem.weight)
            ))
        return singleHerbsPrice
    }

    /**
     * The dosage name comes first, then a space, then the supplier name. Example: "X" and "Y" give
     * "X Y".
     */
    fun getPharmacyName(): String {
        val supplierName = selectSupplierLiveData.value?.supplierName
        val doseName = selectSupplierLiveData.value?.dosageName
        LogCUtils.d("名称: = $doseName $supplierName")
        // Returns "" only when both names are empty. If just one is empty, that name is left
        // blank in the result.
        return if (TextUtils.isEmpty(supplierName) && TextUtils.isEmpty(doseName)) {
            ""
        } else {
            doseName.orEmpty() + " " + supplierName.orEmpty()
        }

    }

    fun isShowDeType(): Boolean {
        // With no supplier selected this defaults to dosage type 1, so it returns true.
        val dosageType = selectSupplierLiveData.value?.dosageType ?: 1
        return dosageType == 1
    }

    /**
     * Loads a saved prescription by id and rebuilds the draft through the UsedPrescriptionRsp
     * overload of the mapper.
     */
    fun loadUsedPrescription(prescriptionId: Long) {
        val prescriptionNoReq = BasicRequest.PrescriptionNoReq(prescriptionId)
        launchOnlyResult(block = {
            requestUsedPrescription(prescriptionNoReq)
        }, success = {
            mapPrescriptionToHerbsPrescription(it)
        }, error = {
            usedPrescriptionError(it)
        }
        )
    }

    //用于反显
    private fun mapPrescriptionToHerbsPrescription(
        prescription: UsedPrescriptionRsp,
    ) {
        // Builds a new draft from a saved prescription and skips the herbs if drugListItem is
        // null. Herbs use the plain HerbsItem constructor, so the insurance fields are not filled
        // from this response. Unlike the other overload, this also sets prescriptionNo and
        // prescriptionName, which addOrUpdatePrescriptionTem sends and checkTemplateIsComplete
        // requires. Fees and supplier fields are not copied.
        herbsPreInfo = HerbsPrescription.HerbsPrescriptionInfo()

        prescription.drugListItem?.forEach {
            val deType =
                HerbsPrescription.DeType(
                    it.decoctionType?.code,
                    it.decoctionType?.name,
                    it.decoctionType?.isSelect
                )
            val herbsItem =
                HerbsItem(
                    it.spuName,
                    it.unitDose,
                    it.clinicPrice,
                    it.stock,
                    it.specCode,
                    it.platformCode,
                    it.amount,
                    deType,
                    it.commonName
                )
            herbsPreInfo.selectHerbs.herbsItem.add(herbsItem)
        }
        // Missing classic type, diagnosis and dialectic fall back to 0 and "". The usage fallbacks
        // below match the other mapper: 7, 1, 2, 1 and 2.
        herbsPreInfo.classicPresType = prescription.classicPresType?:0
        herbsPreInfo.clinicalDiagnosis = prescription.clinicalDiagnosis?:""
        herbsPreInfo.dialectic = prescription.dialectic?:""
        herbsPreInfo.prescriptionNo = prescription.prescriptionNo
        herbsPreInfo.dosesCount = prescription.drugUsageDosage?.dosesCount ?: 7
        herbsPreInfo.dosesPerDay = prescription.drugUsageDosage?.dosesPerDay ?: 1
        herbsPreInfo.timesPerDose = prescription.drugUsageDosage?.timesPerDose ?: 2
        herbsPreInfo.usageType = prescription.drugUsageDosage?.usageType ?: 1
        herbsPreInfo.wayDosageType = prescription.drugUsageDosage?.wayDosageType ?: 2
        herbsPreInfo.doctorRemindInfo.replenish = prescription.drugUsageDosage?.doctorRemind ?: ""
        doctorRemindLiveData.value?.replenish = prescription.drugUsageDosage?.doctorRemind ?: ""
        // Reminder flags are reset and re-marked exactly as in the other mapper, splitting on ";"
        // and matching content exactly.
        doctorRemindLiveData.value?.medicationTimeList?.forEach {
            it.isSelect = false
        }
        if (!TextUtils.isEmpty(prescription.drugUsageDosage?.medicationTime)) {
            val meTimeString = prescription.drugUsageDosage?.medicationTime
            meTimeString?.split(";")?.forEach { me ->
                doctorRemindLiveData.value?.medicationTimeList?.forEach {
                    if (it.content == me) {
                        it.isSelect = true
                    }
                }
            }
        }
        doctorRemindLiveData.value?.forbiddenList?.forEach {
            it.isSelect = false
        }
        if (!TextUtils.isEmpty(prescription.drugUsageDosage?.taboos)) {
            val taboosString = prescription.drugUsageDosage?.taboos
            taboosString?.split(";")?.forEach { f ->
                doctorRemindLiveData.value?.forbiddenList?.forEach {
                    if (it.content == f) {
                        it.isSelect = true
                    }
                }
            }
        }
        // A missing dosage type becomes 1.
        herbsPreInfo.dosageType = prescription.dosageType ?: 1
        herbsPreInfo.prescriptionName = prescription.prescriptionName
        herbsPrescriptionLiveData.value = herbsPreInfo
    }

    /**
     * Turns the draft into a template request. Each herb carries weight, name, platform code and
     * spec code, but no decoction type. prescriptionNo is whatever the draft holds, which the
     * UsedPrescriptionRsp loader sets.
     */
    fun addOrUpdatePrescriptionTem(herbsPrescriptionInfo: HerbsPrescription.HerbsPrescriptionInfo) {
        val items = herbsPrescriptionInfo.selectHerbs.herbsItem
        val herbsReqList = mutableListOf<BasicRequest.DrugItem>()
        items.forEach {
            val herbsReq = BasicRequest.DrugItem(
                it.weight,
                it.herbName,
                it.platformCode,
                it.specCode,
            )
            herbsReqList.add(herbsReq)
        }
        // getDoctorRemind merges medication times, taboos and replenish into one string. The
        // merged string is passed as medication time and taboos and only the free text as remark,
        // unlike sendHerbsPrescription, which splits them.
        val replenish = getDoctorRemind()
        // The remark argument is doctorRemindLiveData's replenish, or "" when that LiveData has no
        // value, not the draft's own doctorRemindInfo copy.
        val drugUsageDosage = HerbsPrescription.DrugUsageDosageItem(
            doctorRemindLiveData.value?.replenish ?: "",
            herbsPrescriptionInfo.dosesCount,
            herbsPrescriptionInfo.dosesPerDay,
            herbsPrescriptionInfo.timesPerDose,
            herbsPrescriptionInfo.usageType,
            herbsPrescriptionInfo.wayDosageType,
            replenish,
            replenish
        )

        // dosageType is fixed at 2 and prescriptionType at null for every template request.
        val preTemplateReq = BasicRequest.PreTemplateReq(
            dosageType = 2,
            herbsReqList,
            herbsPrescriptionInfo.prescriptionName,
            herbsPrescriptionInfo.clinicalDiagnosis,
            herbsPrescriptionInfo.prescriptionNo,
            prescriptionType = null,
            herbsPrescriptionInfo.dialectic,
            drugUsageDosage
        )
        launchOnlyResult(block = {
            requestAddOrUpdatePrescriptionTem(preTemplateReq)
        }, success = {
            addOrUpdatePrescriptionLiveData.postValue(it)
        }, error = {
            addOrUpdatePrescriptionTemError(it)
        }
        )
    }

    fun refreshPoint(patientId: String, isRefreshPoint: Boolean) {
        // Posts true on success and false on failure. The error message is shown as a toast only
        // when isRefreshPoint is true.
        launchOnlyResult(block = {
            requestRefreshPoint(patientId)
        }, success = {
            refreshPointLiveData.postValue(true)
        }, error = {
            refreshPointLiveData.postValue(false)
            if (isRefreshPoint)
                ToastUtils.showShort(it.errMsg)
        }
        )
    }

    fun isOverOrBigDays(): Boolean {
        var flag = false
        // business is used as an ordinal into PrescribingBus.values(). Without business data bus
        // is null and the method returns false. The days come from herbsPreInfo, not
        // herbsPrescriptionLiveData. In the condition, && binds tighter than ||, so it reads: days
        // > 30, or (remainUsedDay >= 0 and days > remainUsedDay).
        val bus = businessLiveData.value?.let { PrescribingBus.values()[it.business] }
        bus?.let {
            if (patientInfoLiveData.value?.insuranceFlag == true &&
                doctorData.insuChineseDrugDoctor && bus != PrescribingBus.EDIT_PRESCRIBING
            ) {
                // A prescription is flagged only for an insured patient with a doctor allowed to
                // prescribe insured herbs, outside EDIT_PRESCRIBING. Example: 14 doses at 1 per
                // day gives 14 days. That is flagged when remainUsedDay (-1 until the stock check
                // tells it) is below 14, or whenever the days exceed 30.
                if (getDays(
                        herbsPreInfo.dosesCount,
                        herbsPreInfo.dosesPerDay
                    ) > 30 || herbsPreInfo.remainUsedDay >= 0 && getDays(
                        herbsPreInfo.dosesCount,
                        herbsPreInfo.dosesPerDay
                    ) > herbsPreInfo.remainUsedDay
                ) {
                    flag = true
                }
            }
        }
        return flag
    }

    fun getDays(num1: Int, num2: Int): Int {
        // Divides in floating point and rounds up. Example: 7 doses at 2 per day gives 3.5, which
        // becomes 4 days.
        return Math.ceil(num1 * 1.0 / num2).toInt()
    }


    /**
     * Returns true only when the insurance gates pass and every herb has limitInsuPay set.
     * Kotlin's all returns true for an empty collection, so an empty herb list that passes the
     * gates also gives true. Without business data, or when a gate fails, the result is false.
     */
    fun checkPayLimit(selectHerbs: HerbsPrescription.SelectHerbs): Boolean {
        return businessLiveData.value?.let {
            val bus = PrescribingBus.values()[it.business]
            if (patientInfoLiveData.value?.insuranceFlag == true && doctorData.insuChineseDrugDoctor
                && bus != PrescribingBus.EDIT_PRESCRIBING
            ) {
                selectHerbs.herbsItem.all { it.limitInsuPay }
            } else {
                false
            }
        } ?: false
    }

    fun getReimbursementAmount(busId: Int, drugInfoList: List<HerbsItem>): Double {
        var totalAmount = 0.0
        for (index in drugInfoList.indices) {
            val drug = drugInfoList[index]
            val expectReduceMoney = try {
                drug.expectInsuReduceMoney?.toDouble() ?: 0.0
            } catch (e: Exception) {
                0.0
            }

            // Business 2 counts every herb, while 3 and 4 count only herbs with chronicFlag true.
            // Example: with business 3, a chronic herb at 0.2 × 10 adds 2.0 and a non-chronic herb
            // adds 0. Any other business gives 0.
            val amount = when (busId) {
                2 -> {
                    expectReduceMoney * drug.weight
                }

                3, 4 -> {
                    if (drug.chronicFlag == true) {
                        expectReduceMoney * drug.weight
                    } else {
                        0.0
                    }
                }

                else -> 0.0 // 默认值
            }

            totalAmount += amount
        }
        return totalAmount
    }


    /**
     * Acts only in EDIT_PRESCRIBING and only when business data exists. In other cases
     * checkPreLiveData keeps its previous value.
     */
    fun checkTemplateIsComplete() {
        val busId = businessLiveData.value?.business
        busId?.let {
            val bus = PrescribingBus.values()[busId]
            if (bus == PrescribingBus.EDIT_PRESCRIBING) {
                val prescriptionName = herbsPreInfo.prescriptionName
                val clinicalDiagnosis = herbsPreInfo.clinicalDiagnosis
                val dialectic = herbsPreInfo.dialectic
                val herbsCount = herbsPreInfo.selectHerbs.herbsItem.size
                // The template counts as complete only with a non-empty name, diagnosis and
                // dialectic and at least one herb. The value is set synchronously with setValue.
                checkPreLiveData.value =
                    prescriptionName.isNotEmpty() && clinicalDiagnosis.isNotEmpty() &&
                            dialectic.isNotEmpty() && herbsCount > 0

            }
        }
    }

    private fun getDoctorStandard() {
        // Splits the draft text on ";" and drops blank pieces. Example: "A;;B;" is sent as
        // ["A","B"].
        val clinicalDiagnosisList: MutableList<String> = if (herbsPreInfo.clinicalDiagnosis.isNotEmpty()) {
            herbsPreInfo.clinicalDiagnosis.split(";").filter { it.isNotBlank() }
                .toMutableList()
        } else {
            mutableListOf()
        }

        // Dialectic text is split and filtered the same way as the diagnosis.
        val dialecticList: MutableList<String> = if (herbsPreInfo.dialectic.isNotEmpty()) {
            herbsPreInfo.dialectic.split(";").filter { it.isNotBlank() }.toMutableList()
        } else {
            mutableListOf()
        }
        // On success the standardized lists are joined with ";" back into the draft, and a null
        // list becomes "". The response is posted to standardLiveData, and
        // herbsPrescriptionLiveData is left alone.
        val doctorStandardReq = BasicRequest.DoctorStandardReq(
            clinicalDiagnosisList,
            dialecticList
        )
        launchOnlyResult(block = {
            requestDoctorStandard(doctorStandardReq)
        }, success = {
            val clinicalDiagnosis = it.clinicalDiagnosisList?.joinToString(";") ?: ""
            val dialectic = it.dialecticList?.joinToString(";") ?: ""
            herbsPreInfo.clinicalDiagnosis = clinicalDiagnosis
            herbsPreInfo.dialectic = dialectic
            LogCUtils.e("getDoctorStandard", "clinicalDiagnosis = ${herbsPreInfo.clinicalDiagnosis}")
            LogCUtils.e("getDoctorStandard", "dialectic = ${herbsPreInfo.dialectic}")
            standardLiveData.postValue(it)
        }, error = {
            doctorStandardError(it)
        }
        )
    }
    // The requests and error handlers this view model calls live in the pieces beside it.
    private suspend fun requestChineseMedicineInfo() = chineseMedicineInfoCall()
    private val chineseMedicineInfoError = ChineseMedicineInfoError
    private suspend fun requestStandardDiagnosis(request: BasicRequest.StandardDiagnosis) =
        fetchStandardDiagnosis(request)
    private val standardDiagnosisError = StandardDiagnosisErrorHandler
    private suspend fun requestMyHerbsPrescription(request: BasicRequest.MyPrescriptionLib) =
        myHerbsPrescriptionCall(request)
    /**
     * The trailing () invokes whatever SearchPreLibraryCoroutine(request) returns, and that result
     * is what the request yields.
     */
    private suspend fun requestPreLibrary(request: BasicRequest.MyPrescriptionLib) =
        SearchPreLibraryCoroutine(request)()
    private suspend fun requestPatientInfo(patientId: String) = fetchPatientInfo(patientId)
    private suspend fun requestEnquiry(enquiryId: String) = fetchEnquiryInfo(enquiryId)
    private suspend fun requestPatient(loginUserId: String) = fetchLoginUserInfo(loginUserId)
    private suspend fun requestCheckHerbsStock(checkHerbsStock: BasicRequest.CheckHerbsStock) =
        checkHerbsStockCall(checkHerbsStock)
    private val checkHerbsStockError = CheckHerbsStockError
    /**
     * Same invoke pattern as requestPreLibrary. Its failures go to sendHerbsPrescriptionError
     * through the error lambda in sendHerbsPrescription.
     */
    private suspend fun requestSendHerbsPrescription(request: HerbsPrescription.HerbsPrescriptionRequest) =
        SendHerbsPrescriptionCoroutine(request)()
    private val sendHerbsPrescriptionError = SendHerbsPrescriptionErrorHandler
    private suspend fun requestUsedPrescription(request: BasicRequest.PrescriptionNoReq) =
        fetchUsedPrescription(request)
    private val usedPrescriptionError = UsedPrescriptionErrorHandler
    private suspend fun requestAddOrUpdatePrescriptionTem(request: BasicRequest.PreTemplateReq) =
        addOrUpdatePrescriptionTemCall(request)
    private val addOrUpdatePrescriptionTemError = AddOrUpdatePrescriptionTemError
    /**
     * Uses the same invoke pattern. refreshPoint maps the outcome to true or false on
     * refreshPointLiveData.
     */
    private suspend fun requestRefreshPoint(patientId: String) = RefreshPointCoroutine(patientId)()
    private suspend fun requestDoctorStandard(request: BasicRequest.DoctorStandardReq) =
        doctorStandardCall(request)
    private val doctorStandardError = DoctorStandardError
    private suspend fun requestLastHerbsPre(lastPrescription: BasicRequest.LastPrescription) =
        lastHerbsPreCall(lastPrescription)
    private val lastHerbsPreError = LastHerbsPreError
}

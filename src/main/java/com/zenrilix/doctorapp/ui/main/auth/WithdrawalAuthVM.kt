/*
 * Runs the withdrawal identity checks and publishes each outcome through LiveData fields that the
 * screen observes. Face verification goes through three steps in order: a face id is fetched from
 * the server, the cloud face SDK is started with it, and a locally successful scan is confirmed by
 * the server with the agreement number. Uploading ID card images, professional qualification
 * proofs and bank card binding each end by reloading the doctor profile. That reload saves the
 * profile to DoctorDao and then posts a step code to updateDoctorData, so observers can tell which
 * submission finished. Image uploads show a loading dialog directly and close it in both the
 * success and failure callbacks.
 */
package com.zenrilix.doctorapp.ui.main.auth

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.zenrilix.common.base.BaseViewModel
import com.zenrilix.common.dialog.LoadingDialog
import com.zenrilix.common.log.LogCUtils
import com.zenrilix.common.network.BaseListObserver
import com.zenrilix.common.network.BaseObjectObserver
import com.zenrilix.common.network.NetworkScheduler
import com.zenrilix.common.network.RetrofitManager
import com.zenrilix.common.network.entiry.BasicRequest.FaceResult
import com.zenrilix.common.network.entiry.BasicRequest.GetFaceId
import com.zenrilix.common.network.entiry.BasicRequest.IdCardImage
import com.zenrilix.common.network.entiry.BasicRequest.Image
import com.zenrilix.common.network.entiry.BasicRequest.PracticeCertReq
import com.zenrilix.common.network.entiry.BasicRequest.UpdateBankCardReq
import com.zenrilix.common.network.entiry.BasicRequest.UpdateDoctorProveReq
import com.zenrilix.common.network.entiry.BasicRequest.UploadIDCardReq
import com.zenrilix.common.network.entiry.BasicResponse
import com.zenrilix.common.network.entiry.BasicResponse.BankCardRsp
import com.zenrilix.common.network.entiry.doctor.DoctorData
import com.zenrilix.common.storage.DoctorDao
import com.zenrilix.common.storage.UserDao
import com.zenrilix.doctorapp.constant.BuildEnvironment
import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk
import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk.InputData
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError
import com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus
import com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus.Mode
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * @Description 提现认证
 */
class WithdrawalAuthVM : BaseViewModel() {

    /**
     * Result of face verification: 0 is posted only when the server confirms the face check, and 1
     * is posted on any failed request, SDK login failure, failed scan or rejected server status.
     * When the SDK returns a null result, nothing is posted.
     */
    val faceResult = MutableLiveData<Int>()

    /**
     * Entry point for face verification. It fetches the server-issued face id, signature and
     * nonce, then opens the SDK in GRADE mode with the app id for the current build environment.
     * If the fetch fails, it shows a toast and posts 1.
     */
    fun faceRecognition(context: Context) {
        RetrofitManager.getInstance().apiDoctor().getFaceId(GetFaceId()).compose(NetworkScheduler.compose())
            .subscribe(object : BaseObjectObserver<BasicResponse.FaceInfo>() {
                override fun onSuccess(data: BasicResponse.FaceInfo) {
                    super.onSuccess(data)
                    run {
                        openCloudFaceService(context, FaceVerifyStatus.Mode.GRADE, BuildEnvironment.getFaceAppId(), data)
                    }
                }

                override fun onFail(code: Int, msg: String) {
                    super.onFail(code, msg)
                    ToastUtils.showShort(msg)
                    faceResult.postValue(1)
                }
            })
    }

    /**
     * Builds the SDK launch bundle and starts verification in two stages. initSdk logs in with the
     * signed input, and only its onLoginSuccess callback starts the actual face scan, so the scan
     * can never begin before login. faceIdData must be the response from getFaceId, because its
     * agreementNo is later used to ask the server for the verdict.
     */
    fun openCloudFaceService(
        context: Context,
        mode: Mode,
        appId: String,
        faceIdData: BasicResponse.FaceInfo
    ) {
        Log.i("okc", "openCloudFaceService")
        val data = Bundle()
        // 刷脸sdk输入参数
        val input = InputData(
             faceIdData.faceId, faceIdData.agreementNo,appId,
            faceIdData.openApiAppVersion, faceIdData.openApiNonce, UserDao.getLoginUserId(),
            faceIdData.openApiSign, mode, BuildEnvironment.getFaceKeyLicense()
        )
        // The SDK reads its signed input from the bundle under this key. The other bundle keys
        // only tune the UI, voice prompts, video upload, comparison type and logging.
        data.putSerializable("inputData", input)

        // 白底黑字
        data.putString("colorMode", "black")

        /********************************** 模式参数 ****************************************************************/
        // 动作录制video上传
        data.putBoolean("videoUpload", true)
        // 播放提示音
        data.putBoolean("playVoice", true)
        // 身份证刷脸模式，"idCard"身份证号+姓名+身份证图
        data.putString("compareType", "idCard")

        // 开启log上传全量日志
        data.putBoolean("isEnableLog", true)
        Log.d("okc", "WbCloudFaceVerifySdk initSdk")
        // 初始化SDK，传入刷脸sdk输入参数，设置刷脸结果回调
        WbCloudFaceVerifySdk.getInstance()
            .initSdk(context, data, object : WbCloudFaceVerifyLoginListener {
                /**
                 * 刷脸sdk获取鉴权信息成功，并初始化成功
                 */
                override fun onLoginSuccess() {
                    Log.i("okc", "onLoginSuccess")
                    // 开始刷脸
                    WbCloudFaceVerifySdk.getInstance()
                        .startWbFaceVerifySdk(context) { result ->
                            if (result != null) {
                                // A successful local scan is not treated as final. The verdict
                                // comes from loadFaceState, so faceResult stays unposted until the
                                // server answers.
                                if (result.isSuccess) {
                                    //刷脸成功，向后台查询核验结果
                                    Log.d("okc", "刷脸成功! Sign=" + result.sign)
                                    loadFaceState(faceIdData.agreementNo)
                                } else {
                                    // Failure is posted before the error is inspected, so
                                    // observers get 1 even when the SDK supplies no error object.
                                    faceResult.postValue(1)
                                    val error = result.error
                                    if (error != null) {
                                        Log.d(
                                            "okc", "刷脸失败！domain=" + error.domain + " ;code= " + error.code
                                                    + " ;desc=" + error.desc + ";reason=" + error.reason
                                        )
                                        // Only a server-side comparison failure carries the
                                        // liveness rate and similarity values, so they are logged
                                        // just in this branch.
                                        if (error.domain == "WBFaceErrorDomainCompareServer") {
                                            //后台对比失败时，获取相似度
                                            Log.d(
                                                "okc", "对比失败，liveRate=" + result.liveRate
                                                        + "; similarity=" + result.similarity
                                            )
                                        }
                                        ToastUtils.showShort("刷脸失败!" + error.desc)
                                    } else {
                                        Log.e("okc", "sdk返回error为空！")
                                    }
                                }
                            } else {
                                Log.e("okc", "sdk返回结果为空！")
                            }
                        }
                }

                /**
                 * 刷脸sdk获取鉴权信息失败
                 */
                override fun onLoginFailed(error: WbFaceError) {
                    // A login failure shows a toast and posts 1 to faceResult, so observers
                    // are told that verification stopped at the login step.
                    faceResult.postValue(1)
                    run {
                        Log.d(
                            "okc",
                            "登录失败！domain=" + error.domain + " ;code= " + error.code + " ;desc=" + error.desc
                                    + ";reason=" + error.reason
                        )
                        // A parameter error points to bad input built from the getFaceId response.
                        // Any other domain gets a generic login-failure toast.
                        if (error.domain == "WBFaceErrorDomainParams") {
                            // 传入参数有误
                            ToastUtils.showShort("传入参数有误！" + error.desc)
                        } else {
                            ToastUtils.showShort("登录刷脸sdk失败！" + error.desc)
                        }
                    }
                }
            })
    }

    /**
     * 刷脸是否通过
     */
    fun loadFaceState(order: String) {
        // Asks the server whether the verification identified by the agreement number passed. Only
        // authFaceStatus 1 counts as passed. Any other value, for example 0 or 2, shows the
        // status-error toast and posts 1.
        RetrofitManager.getInstance().apiDoctor().loadFaceState(FaceResult(order))
            .compose(NetworkScheduler.compose())
            .subscribe(object : BaseObjectObserver<BasicResponse.FaceResult>() {
                override fun onSuccess(data: BasicResponse.FaceResult) {
                    super.onSuccess(data)
                    when (data.authFaceStatus) {
                        1 -> {
                            ToastUtils.showShort("刷脸成功")
                            faceResult.postValue(0)
                        }
                        else -> {
                            ToastUtils.showShort("后台返回状态错误")
                            faceResult.postValue(1)
                        }

                    }
                }

                override fun onFail(code: Int, msg: String) {
                    super.onFail(code, msg)
                    faceResult.postValue(1)
                    ToastUtils.showShort(msg)
                }
            })
    }

    /**
     * Shared by uploadImage and uploadImages, so a single upload is also delivered as a list and
     * one observer can handle both.
     */
    var upLoadImageResult: MutableLiveData<List<BasicResponse.UpLoadFile>> = MutableLiveData()

    /**
     * Sends one file as a multipart form with a "file" part and a "desc" text field. On success
     * the single response is wrapped in a one-element list.
     */
    @SuppressLint("CheckResult")
    fun uploadImage(file: File, desc: String, context: Context) {
        LoadingDialog.showLoading(context, "上传中...")
        // The loading dialog is shown above and closed in both the success and failure lambdas
        // here, while isShowDialog is passed as false.
        launchOnlyResult(
            {
                val requestBody: RequestBody = MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart(
                        "file", file.name,
                        file.asRequestBody("application/octet-stream".toMediaTypeOrNull())
                    )
                    .addFormDataPart("desc", desc)
                    .build()
                RetrofitManager.getInstance().apiDoctor().upLoadFile(requestBody)
            },
            {
                val list = mutableListOf<BasicResponse.UpLoadFile>()
                list.add(it)
                upLoadImageResult.postValue(list)
                LoadingDialog.dismissLoading()
            },
            {
                ToastUtils.showShort("上传失败")
                LoadingDialog.dismissLoading()
            },
            isShowDialog = false
        )
    }

    //上传多张图片
    @SuppressLint("CheckResult")
    fun uploadImages(files: List<File>, desc: String, context: Context) {
        LoadingDialog.showLoading(context, "上传中...")
        val parts = Array(files.size) { i ->
            val file = files[i]
            LogCUtils.d(TAG,"uploadImages: "+file.path)
            val requestFile = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
            MultipartBody.Part.createFormData("files", file.name, requestFile)
        }
        val descRequestBody = desc.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        RetrofitManager.getInstance()
            .apiUploadManager()
            .uploadFiles(descRequestBody, parts)
            .compose(NetworkScheduler.compose()).subscribe(object : BaseListObserver<BasicResponse.UpLoadFile>() {
                override fun onSuccess(data: List<BasicResponse.UpLoadFile>) {
                    super.onSuccess(data)
                    LogCUtils.d(TAG,"onSuccess")
                    // The whole server list is posted at once. Its order follows the server
                    // response.
                    upLoadImageResult.postValue(data.toMutableList())
                    LoadingDialog.dismissLoading()
                }

                override fun onFail(code: Int, msg: String) {
                    super.onFail(code, msg)
                    LogCUtils.d(TAG,"onFail")
                    ToastUtils.showShort(msg)
                    LoadingDialog.dismissLoading()
                }
            })
    }

    /**
     * Receives only the server message for error code 7002 on ID card submission. All other
     * failures are shown as a toast instead.
     */
    var idCardResult: MutableLiveData<String> = MutableLiveData()

    //提交身份证图片
    fun submitIdCardInfo(idCardImageData: List<Image>) {
        val idCardImage = IdCardImage(idCardImageData)
        val uploadIDCardReq = UploadIDCardReq(idCardImage)
        launchOnlyResult(
            {
                RetrofitManager.getInstance().apiDoctor().submitIdCardInfo(uploadIDCardReq)
            },
            {
                getDoctorInfo(1)
            },
            {
                //身份证失败
                if (it.code == 7002) {
                    idCardResult.postValue(it.errMsg)
                } else {
                    ToastUtils.showShort(it.errMsg)
                }
            },
            finallyBlock = {}
        )
    }

    //提交专业资质
    fun submitProfessionInfo(professionImageData: List<Image>) {
        // The office, job title, hospital and title-proof fields are copied from the cached
        // profile so that the update request resends the current values along with the new
        // certificate images. The cache must therefore hold the doctor data before this is called.
        val doctorData = DoctorDao.getDoctorData()
        val adminOfficeId = doctorData.adminOfficeId
        val jobTitleId = doctorData.jobTitleId
        val licensedHospitalId = doctorData.licensedHospitalId
        val licensedHospital = doctorData.licensedHospital
        val professionalTitleProve = doctorData.professionalTitleProve
        val req = PracticeCertReq(professionImageData)
        //医生资质认证1身份证2专业资质
        val uploadProfessionReq = UpdateDoctorProveReq(
            adminOfficeId, jobTitleId, licensedHospitalId, licensedHospital, req,
            professionalTitleProve, 2
        )
        launchOnlyResult(
            {
                RetrofitManager.getInstance().apiDoctor().updateDoctorInfo(uploadProfessionReq)
            },
            {
                // Step code 4 marks a completed qualification submission for updateDoctorData
                // observers.
                getDoctorInfo(4)
            },
            {
                ToastUtils.showShort(it.errMsg)
            }
        )
    }

    val professionResult = MutableLiveData<Boolean>()
    /**
     * Reloads the doctor profile, saves it to DoctorDao, and only then posts busId. Observers that
     * read DoctorDao on this signal therefore see the fresh data. Callers here pass 1 for ID card,
     * 3 for bank card and 4 for qualification, and the default is 0. On failure only a toast is
     * shown and nothing is posted.
     */
    private fun getDoctorInfo(busId: Int = 0) {
        RetrofitManager.getInstance().apiDoctor().getDoctorInfo()
            .compose(NetworkScheduler.compose())
            .subscribe(object : BaseObjectObserver<DoctorData>() {
                override fun onSuccess(data: DoctorData) {
                    super.onSuccess(data)
                    data.let {
                        DoctorDao.saveDoctorData(data)
                        updateDoctorData.postValue(busId)
                    }
                }

                override fun onFail(code: Int, msg: String) {
                    super.onFail(code, msg)
                    ToastUtils.showShort(msg)
                }
            })
    }

    /**
     * Carries the step code from getDoctorInfo, not the profile itself. The refreshed data is read
     * back from DoctorDao.
     */
    val updateDoctorData = MutableLiveData<Int>()

    var bankListResult: MutableLiveData<List<BankCardRsp>> = MutableLiveData()

    //银行卡列表
    fun getBankList() {
        RetrofitManager.getInstance().apiDoctor().getBankList().compose(NetworkScheduler.compose())
            .subscribe(object :BaseListObserver<BankCardRsp>(){
                override fun onSuccess(data: List<BankCardRsp>) {
                    super.onSuccess(data)
                    bankListResult.postValue(data)
                }

                override fun onFail(code: Int, msg: String) {
                    super.onFail(code, msg)
                }
            })
    }

    /**
     * 绑定银行卡
     */
    fun bindBankCard(bankAddress: String, cardNo: String, id: Int, bankName: String) {
        //第二个参数：true 已签约
        val bankReq = UpdateBankCardReq(bankAddress, true, id, cardNo, bankName)
        // On success the profile is reloaded with step code 3, so completion arrives through
        // updateDoctorData and not through a bank-specific field.
        launchOnlyResult(
            {
                RetrofitManager.getInstance().apiDoctor().bindBankCard(bankReq)
            },
            {
                getDoctorInfo(3)
            },
            {
                ToastUtils.showShort(it.errMsg)
            }
        )
    }

    //修改信息更新
    val bindBankResult = MutableLiveData<String>()
    val doctorAuditInfoResult =
        MutableLiveData<BasicResponse.DoctorInfoChangeRsn>()

    /**
     * 获取医生个人信息提交信息
     */
    fun getDoctorChangeInfo(auditStatus: Int) {
        launchOnlyResult(
            {
                RetrofitManager.getInstance().apiDoctor().getDoctorInfoChangeDetail(auditStatus)
            },
            {
                doctorAuditInfoResult.postValue(it)
            },
            {
            }
        )
    }

    companion object {
        /**
         * Log tag used by the multi-image upload logging.
         */
        private const val TAG = "WithdrawalAuthVM"
    }
}

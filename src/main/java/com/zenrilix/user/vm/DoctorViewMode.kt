/*
 * Holds a view model for doctor account screens that uploads image and video files as multipart
 * forms and submits license, ID card and clinic details through RetrofitManager. Each public
 * method passes launchOnlyResult three lambdas: a request, a success handler and an error handler,
 * plus an optional progress-dialog flag. The success handler posts the returned value into that
 * method's own MutableLiveData, which screens observe. getClinicDetail also stores the fetched
 * detail through DoctorDao.
 */
package com.zenrilix.user.vm

import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.ToastUtils
import com.zenrilix.common.base.BaseViewModel
import com.zenrilix.common.network.entiry.BasicRequest
import com.zenrilix.common.network.entiry.BasicResponse
import com.zenrilix.common.storage.DoctorDao

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

import com.zenrilix.common.network.RetrofitManager

class DoctorViewMode : BaseViewModel() {
    /**
     * 检测执业资格证上传
     */
    var upLoadImageResult = MutableLiveData<BasicResponse.UpLoadFile>()
    /**
     * 执业资格证信息提交
     */
    var updateLicenseResult = MutableLiveData<Boolean>()
    /**
     * 上传身份证图片接口
     */
    var submitIdCardInfoResult = MutableLiveData<Boolean>()
    /**
     * 诊室角色下执业信息详情
     */
    var clinicDetailResult = MutableLiveData<BasicResponse.ClinicDetail>()

    /**
     * 保存诊室角色下执业信息
     */
    var saveClinicResult = MutableLiveData<String>()

    /**
     * 上传视频
     */
    var upLoadVideoResult = MutableLiveData<BasicResponse.UpLoadFile>()

    fun uploadImage(file: File, desc: String) {
        launchOnlyResult(
            {
                // Builds a two-part form: "file" carries the file's bytes typed as
                // application/octet-stream under the file's own name (for example "cert.jpg"), and
                // "desc" carries the text description.
                val parBuilder = MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart(
                        "file", file.name,
                        file.asRequestBody("application/octet-stream".toMediaTypeOrNull())
                    )
                    .addFormDataPart("desc", desc)
                return@launchOnlyResult RetrofitManager.getInstance().apiDoctor()
                    .upLoadFile(parBuilder.build())
            },
            {
                // postValue can be called from a background thread and hands the value to the main
                // thread; if several values are posted before it runs, observers may see only the
                // last one.
                upLoadImageResult.postValue(it)
            },
            {
                // A toast appears only when the error object is non-null; a null error passes
                // silently.
                it?.let {
                    ToastUtils.showShort("上传失败")
                }
            },
            isShowProgressDialog = true
        )
    }

    fun upLoadVideo(file: File, desc: String) {
        launchOnlyResult(
            {
                // Builds the same form as uploadImage, but it is sent through apiUploadManager()
                // instead of apiDoctor().
                val parBuilder = MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart(
                        "file", file.name,
                        file.asRequestBody("application/octet-stream".toMediaTypeOrNull())
                    )
                    .addFormDataPart("desc", desc)
                return@launchOnlyResult RetrofitManager.getInstance().apiUploadManager()
                    .upLoadVideo(parBuilder.build())
            },
            {
                upLoadVideoResult.postValue(it)
            },
            {
                it?.let {
                    ToastUtils.showShort("上传失败")
                }
            },
            isShowProgressDialog = true
        )
    }

    /**
     * Unlike the two upload methods, this call does not set isShowProgressDialog.
     */
    fun uploadLicense(updateLicense: BasicRequest.UpdateLicense) {
        launchOnlyResult(
            {
                return@launchOnlyResult RetrofitManager.getInstance().apiDoctor()
                    .updateLicense(updateLicense)
            },
            {
                updateLicenseResult.postValue(it)
            },
            {
                it?.let {
                    // Shows the error message carried by the failure rather than a fixed text.
                    ToastUtils.showShort(it.errMsg)
                }
            }
        )
    }

    fun submitIdCardInfo(images: MutableList<BasicRequest.Image>) {
        launchOnlyResult(
            {
                // Nests the image list twice: first in IdCardImage, then in UploadIDCardReq, which
                // is the body sent.
                return@launchOnlyResult RetrofitManager.getInstance().apiDoctor()
                    .submitIdCardInfo(BasicRequest.UploadIDCardReq(BasicRequest.IdCardImage(images)))
            },
            {
                submitIdCardInfoResult.postValue(it)
            },
            {
                it?.let {
                    ToastUtils.showShort(it.errMsg)
                    // Posting false means observers get an outcome on failure too, whereas the
                    // other result fields change only on success.
                    submitIdCardInfoResult.postValue(false)
                }
            }
        )
    }

    fun getClinicDetail() {
        launchOnlyResult(
            {
                return@launchOnlyResult RetrofitManager.getInstance().apiDoctor()
                    .getClinicDetail()
            },
            {
                // The detail is stored through DoctorDao before it is posted, so code reading from
                // DoctorDao after the observer fires gets the new data.
                DoctorDao.saveDoctorClinicData(it)
                clinicDetailResult.postValue(it)
            },
            {
                // errors are ignored silently
            }
        )
    }

    /**
     * Only a request and a success lambda are passed here, so no error lambda is supplied for this
     * call.
     */
    fun saveClinic(clinic: BasicRequest.SaveClinic) {
        launchOnlyResult(
            {
                return@launchOnlyResult RetrofitManager.getInstance().apiDoctor()
                    .saveClinic(clinic)
            },
            {
                saveClinicResult.postValue(it)
            }
        )
    }
}

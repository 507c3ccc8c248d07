/*
 * Runs the real-name verification requests and reports results to the screen through two LiveData
 * fields. An image is uploaded as a multipart form, and the server's upload response is posted to
 * upLoadImageResult. A submission of ID card image data is followed, on success, by a refresh of
 * the doctor profile. idCardResult then receives "0", even if that refresh fails. A submission
 * that fails with code 7002 posts the server's message to idCardResult, and any other failure
 * shows a toast.
 */
package com.zenrilix.doctorapp.ui.main.auth

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.zenrilix.common.base.BaseViewModel
import com.zenrilix.common.network.BaseObjectObserver
import com.zenrilix.common.network.NetworkScheduler
import com.zenrilix.common.network.RetrofitManager
import com.zenrilix.common.network.entiry.BasicRequest
import com.zenrilix.common.network.entiry.BasicResponse
import com.zenrilix.common.network.entiry.doctor.DoctorData
import com.zenrilix.common.storage.DoctorDao
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

class RealAuthViewModel : BaseViewModel() {
    /**
     * Filled with postValue, so the result can come from a background callback; observers get only
     * the latest value.
     */
    var upLoadImageResult = MutableLiveData<BasicResponse.UpLoadFile>()
    /**
     * Holds either "0" for a finished submission or the error message of a 7002 failure, so
     * observers must tell the two apart by value.
     */
    var idCardResult = MutableLiveData<String>()

    /**
     * Uploads an image file as multipart form data with a description
     */
    fun uploadImage(file: File, desc: String) {
        launchOnlyResult({

            // Builds a form body with two parts: the file under "file" with a generic binary media
            // type, and the text under "desc".
            val body = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart(
                    "file", file.name,
                    file.asRequestBody("application/octet-stream".toMediaTypeOrNull())
                )
                .addFormDataPart("desc", desc)
                .build()
            RetrofitManager.getInstance().apiDoctor().upLoadFile(body)
        }, {
            upLoadImageResult.postValue(it)
        }, {
            // Upload failures show only this fixed toast, and nothing is posted to
            // upLoadImageResult.
            ToastUtils.showShort("\u4e0a\u4f20\u5931\u8d25")
        }, isShowDialog = true)
    }

    /**
     * 实名认证接口
     */
    fun realNameAuth(idCardImageData: List<BasicRequest.Image>) {
        val image = BasicRequest.IdCardImage(
            idCardImageData
        )
        val uploadIDCardReq = BasicRequest.UploadIDCardReq(
            image
        )
        launchOnlyResult({
            RetrofitManager.getInstance().apiDoctor().submitIdCardInfo(uploadIDCardReq)
        }, {
            // A successful submission only triggers the profile refresh; the screen is signalled
            // from that refresh's callbacks.
            getDoctorInfo()
        }, {
            // Only code 7002 reaches the screen through LiveData; every other error stays a toast,
            // and observers see nothing.
            if (it.code == 7002) {
                idCardResult.postValue(it.errMsg)
            } else {
                ToastUtils.showShort(it.errMsg)
            }
        })
    }

    /**
     * Fetches the profile with the shared network scheduler, stores it locally, then posts "0" to
     * idCardResult.
     */
    private fun getDoctorInfo(busId: Int = 0) {

        RetrofitManager.getInstance()
            .apiDoctor().getDoctorInfo()
            .compose(NetworkScheduler.compose())
            .subscribe(object : BaseObjectObserver<DoctorData>() {
                override fun onSuccess(doctorData: DoctorData) {
                    super.onSuccess(doctorData)

                    // Saved before the signal, so a screen reacting to "0" reads the updated
                    // record from DoctorDao.
                    DoctorDao.saveDoctorData(doctorData)

                    idCardResult.postValue("0")
                }

                override fun onFail(status: Int, message: String) {
                    super.onFail(status, message)
                    // The submission itself succeeded, so the screen is still told so.
                    idCardResult.postValue("0")
                }
            })
    }
}

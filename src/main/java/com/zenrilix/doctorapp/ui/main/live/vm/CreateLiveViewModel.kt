package com.zenrilix.doctorapp.ui.main.live.vm

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.zenrilix.common.base.BaseViewModel
import com.zenrilix.common.dialog.LoadingDialog
import com.zenrilix.common.network.RetrofitManager
import com.zenrilix.common.network.entiry.BasicResponse
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File

/**
 * Uploads for creating a live preview: the cover image and the courseware document. Each result is
 * posted for the form to show; a failed upload shows a toast and posts nothing.
 */
class CreateLiveViewModel : BaseViewModel() {

    /** The uploaded cover (its url is the cover sent with the preview). */
    val upLoadImageResult = MutableLiveData<BasicResponse.UpLoadFile>()

    /** The uploaded courseware files (fileRespList[].fullPath). */
    val upLoadCoursewareResult = MutableLiveData<BasicResponse.UploadFilesRsp>()

    /** Uploads an image file with a description, showing a loading dialog meanwhile. */
    fun uploadImage(file: File, desc: String, context: Context) {
        LoadingDialog.showLoading(context, "上传中...")
        launchOnlyResult(
            {
                val body = MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart(
                        "file", file.name,
                        file.asRequestBody("application/octet-stream".toMediaTypeOrNull())
                    )
                    .addFormDataPart("desc", desc)
                    .build()
                RetrofitManager.getInstance().apiDoctor().upLoadFile(body)
            },
            {
                upLoadImageResult.postValue(it)
                LoadingDialog.dismissLoading()
            },
            {
                ToastUtils.showShort("上传失败")
                LoadingDialog.dismissLoading()
            })
    }

    /**
     * Uploads the picked documents (content Uris, read through the context's content resolver),
     * one "files" part each under their display name.
     */
    fun upLoadCourseware(uris: MutableList<Uri>, context: Context) {
        LoadingDialog.showLoading(context, "课件上传中...")
        val resolver = context.contentResolver
        launchOnlyResult(
            {
                val parts = Array<MultipartBody.Part?>(uris.size) { i ->
                    val uri = uris[i]
                    val bytes = resolver.openInputStream(uri)!!.use { it.readBytes() }
                    val type = (resolver.getType(uri) ?: "application/octet-stream").toMediaTypeOrNull()
                    MultipartBody.Part.createFormData("files", displayName(context, uri), bytes.toRequestBody(type))
                }
                RetrofitManager.getInstance().apiUploadManager()
                    .upLoadFiles(COURSEWARE_FOLDER.toRequestBody("text/plain".toMediaTypeOrNull()), parts)
            },
            {
                upLoadCoursewareResult.postValue(it)
                LoadingDialog.dismissLoading()
            },
            {
                ToastUtils.showShort("课件上传失败")
                LoadingDialog.dismissLoading()
            })
    }

    /** The document's name as the provider tells it, else the last path segment of the Uri. */
    private fun displayName(context: Context, uri: Uri): String {
        context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst() && !it.isNull(0)) {
                return it.getString(0)
            }
        }
        return uri.lastPathSegment ?: "courseware"
    }

    companion object {
        /** Folder code of the general file upload (api/upload/files), as the app's other uploads there send. */
        private const val COURSEWARE_FOLDER = "20"
    }
}

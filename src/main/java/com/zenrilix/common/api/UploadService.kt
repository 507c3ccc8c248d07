/*
 * Sends files either as multipart requests or as a single prepared RequestBody. The Observable
 * variants send on subscribe, and the suspend variants return the parsed result directly.
 */
package com.zenrilix.common.api

import com.zenrilix.common.network.BaseListResult
import com.zenrilix.common.network.BaseObjectResult
import com.zenrilix.common.network.entiry.BasicResponse

import io.reactivex.Observable

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * uploadFilesByCode and upLoadFiles hit the same multipart endpoint with the same parts. The files
 * parts are unnamed, so each MultipartBody.Part must carry its own name. upLoadVideo and
 * upLoadFile post the caller's body with its own content type, not as multipart.
 */
interface UploadService {
    /**
     * @desc 添加其他图片
     */
    @Multipart
    @POST("api/upload/doctorMoreImage")
    fun uploadFiles(
        @Part("description") description: RequestBody?,
        @Part files: Array<MultipartBody.Part>?
    ): Observable<BaseListResult<BasicResponse.UpLoadFile>>

    /**
     * @desc Java 通用文件上传
     */
    @Multipart
    @POST("api/upload/files")
    fun uploadFilesByCode(
        @Part("code") code: RequestBody?,
        @Part files: Array<MultipartBody.Part?>?,
    ): Observable<BaseObjectResult<BasicResponse.UploadFilesRsp>>


    /**
     * 上传问诊视频/音频
     */
    @POST("api/applet/doctor/upload/video")
    suspend fun upLoadVideo(@Body body: RequestBody): BaseObjectResult<BasicResponse.UpLoadFile>

    /**
     * @desc Java 上传文件
     */
    @Multipart
    @POST("api/upload/files")
    suspend fun upLoadFiles(
        @Part("code") code: RequestBody?,
        @Part files: Array<MultipartBody.Part?>?,
    ): BaseObjectResult<BasicResponse.UploadFilesRsp>


    /**
     * @desc 图片上传
     */
    @POST("api/upload/doctorImage")
    suspend fun upLoadFile(@Body body: RequestBody): BaseObjectResult<BasicResponse.UpLoadFile>

}

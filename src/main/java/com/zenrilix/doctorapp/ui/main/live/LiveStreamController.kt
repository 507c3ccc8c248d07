/*
 * Drives three RTMP pushers for one live session. cameraPusher carries camera and microphone,
 * docPusher carries snapshots of the courseware view, and imagePusher carries a still of vImage.
 * initPushers configures them and should run before startPush. startPush stores both URLs, starts
 * the camera and courseware streams, and schedules coursewarePushTask on the handler to refresh
 * the courseware frame every second. switchPush swaps between the camera and image pushers, which
 * share the camera URL. stopPush tears down all three and cancels the task.
 */
package com.zenrilix.doctorapp.ui.main.live

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.core.view.drawToBitmap
import com.blankj.utilcode.util.ToastUtils
import com.zenrilix.common.log.LogCUtils
import com.tencent.live2.V2TXLiveDef
import com.tencent.live2.V2TXLivePusherObserver
import com.tencent.live2.impl.V2TXLivePusherImpl
import com.tencent.rtmp.ui.TXCloudVideoView

/**
 * 直播推流控制器
 *
 */
class LiveStreamController(
    private val context: Context,
    private val cameraView: TXCloudVideoView,
    private val coursewareContainer: View,
    private val vImage: View,
    private val handler: Handler // 用于定时推送课件截图
) {

    companion object {
        private const val TAG = "LiveStreamController"
    }

    // --- 推流器实例 (懒加载) ---
    private val cameraPusher: V2TXLivePusherImpl by lazy {
        // Lazy, so no pusher is built until initPushers or a start call first touches it.
        V2TXLivePusherImpl(context, V2TXLiveDef.V2TXLiveMode.TXLiveMode_RTMP)
    }

    private val docPusher: V2TXLivePusherImpl by lazy {
        V2TXLivePusherImpl(context, V2TXLiveDef.V2TXLiveMode.TXLiveMode_RTMP)
    }

    private val imagePusher: V2TXLivePusherImpl by lazy {
        V2TXLivePusherImpl(context, V2TXLiveDef.V2TXLiveMode.TXLiveMode_RTMP)
    }

    // --- 状态变量 ---
    private var isPushing = false
    /**
     * Kept across switchPush, so restarting the camera uses the side last chosen by switchCamera.
     */
    private var frontCamera = true // 是否前置摄像头
    private var mDocUrl = "" // 课件推流地址
    /**
     * Both startCameraPush and startImagePush publish to this address, which is why switchPush
     * stops one before starting the other.
     */
    private var mCameraUrl = "" // 摄像头推流地址

    // --- 课件定时截图任务 ---
    private val coursewarePushTask = object : Runnable {
        // Each run draws the container at its current size, swaps the frame, and reposts itself.
        // The loop only ends through removeCallbacks in stopPush. drawToBitmap throws if the
        // container has not been laid out yet.
        override fun run() {
            // 获取需要推流的View，并创建一个与View大小相同的Bitmap
            // 注意：这里使用了外部传入的 coursewareContainer
            val bitmap = coursewareContainer.drawToBitmap(Bitmap.Config.ARGB_8888)
            // Stopping first and then starting with the new bitmap is how each tick replaces the
            // previous frame.
            docPusher.stopVirtualCamera()
            // 调用startVirtualCamera方法进行推流
            docPusher.startVirtualCamera(bitmap)
            // 延时 1000ms 后再次执行此Runnable
            handler.postDelayed(this, 1000L)
        }
    }

    /**
     * 初始化三个推流器及其配置
     */
    fun initPushers() {
        // --- 摄像头推流器初始化 ---
        val videoQualityCamera = V2TXLiveDef.V2TXLiveVideoEncoderParam(
            V2TXLiveDef.V2TXLiveVideoResolution.V2TXLiveVideoResolution640x480
        )
        // Landscape mode makes the 640x480 encode come out wide rather than tall.
        videoQualityCamera.videoResolutionMode =
            V2TXLiveDef.V2TXLiveVideoResolutionMode.V2TXLiveVideoResolutionModeLandscape

        // Only the camera pusher gets a render view. The courseware and image pushers have no
        // local preview.
        cameraPusher.setRenderView(cameraView) // 绑定到摄像头预览 View
        cameraPusher.setRenderFillMode(V2TXLiveDef.V2TXLiveFillMode.V2TXLiveFillModeFill)
        cameraPusher.setVideoQuality(videoQualityCamera)
        cameraPusher.setAudioQuality(V2TXLiveDef.V2TXLiveAudioQuality.V2TXLiveAudioQualityMusic)
        // The observer only logs and shows a toast on Disconnected. It does not restart the push.
        cameraPusher.setObserver(object : V2TXLivePusherObserver() {
            override fun onPushStatusUpdate(
                status: V2TXLiveDef.V2TXLivePushStatus?, msg: String?, extraInfo: Bundle?
            ) {
                super.onPushStatusUpdate(status, msg, extraInfo)
                logPushEvent("摄像头", "推流状态: $status, msg: $msg")
                if (status == V2TXLiveDef.V2TXLivePushStatus.V2TXLivePushStatusDisconnected) {
                    ToastUtils.showShort("网络异常，摄像头推流断开连接")
                }
            }

            override fun onError(code: Int, msg: String?, extraInfo: Bundle?) {
                super.onError(code, msg, extraInfo)
                logPushEvent("摄像头", "错误: $code, msg: $msg")
            }

            override fun onWarning(code: Int, msg: String?, extraInfo: Bundle?) {
                super.onWarning(code, msg, extraInfo)
                logPushEvent("摄像头", "警告: $code, msg: $msg")
            }
        })

        // --- 课件推流器初始化 ---
        val videoQualityDoc = V2TXLiveDef.V2TXLiveVideoEncoderParam(
            V2TXLiveDef.V2TXLiveVideoResolution.V2TXLiveVideoResolution1920x1080
        )
        videoQualityDoc.videoResolutionMode =
            V2TXLiveDef.V2TXLiveVideoResolutionMode.V2TXLiveVideoResolutionModeLandscape

        // The courseware stream encodes at 1920x1080, while the camera and image streams use
        // 640x480.
        docPusher.setVideoQuality(videoQualityDoc)
        docPusher.setRenderFillMode(V2TXLiveDef.V2TXLiveFillMode.V2TXLiveFillModeFill)
        docPusher.setObserver(object : V2TXLivePusherObserver() {
            override fun onPushStatusUpdate(
                status: V2TXLiveDef.V2TXLivePushStatus?, msg: String?, extraInfo: Bundle?
            ) {
                super.onPushStatusUpdate(status, msg, extraInfo)
                logPushEvent("课件", "推流状态: $status, msg: $msg")
                if (status == V2TXLiveDef.V2TXLivePushStatus.V2TXLivePushStatusDisconnected) {
                    ToastUtils.showShort("网络异常，课件推流断开连接")
                }
            }

            override fun onError(code: Int, msg: String?, extraInfo: Bundle?) {
                super.onError(code, msg, extraInfo)
                logPushEvent("课件", "错误: $code, msg: $msg")
            }

            override fun onWarning(code: Int, msg: String?, extraInfo: Bundle?) {
                super.onWarning(code, msg, extraInfo)
                logPushEvent("课件", "警告: $code, msg: $msg")
            }
        })

        // --- 图片推流器初始化 ---
        val videoQualityImage = V2TXLiveDef.V2TXLiveVideoEncoderParam(
            V2TXLiveDef.V2TXLiveVideoResolution.V2TXLiveVideoResolution640x480
        )
        videoQualityImage.videoResolutionMode =
            V2TXLiveDef.V2TXLiveVideoResolutionMode.V2TXLiveVideoResolutionModeLandscape
        // The image pusher gets no observer, so its status changes and errors are not logged.
        imagePusher.setVideoQuality(videoQualityImage)
        imagePusher.setRenderFillMode(V2TXLiveDef.V2TXLiveFillMode.V2TXLiveFillModeFill)
    }

    /**
     * 核心功能：启动推流
     */
    fun startPush(cameraUrl: String, docUrl: String) {
        // Stored first because startCameraPush and any later startImagePush read these fields.
        this.mDocUrl = docUrl
        this.mCameraUrl = cameraUrl

        // 启动摄像头推流
        startCameraPush()

        // 启动课件推流
        docPusher.startPush(docUrl)
        // The stream is started before the first frame is supplied. This call also schedules the
        // repeating task.
        startVirtualCameraPush()

        // switchPush returns without doing anything until this flag is set.
        isPushing = true
    }

    /**
     * 启动摄像头推流
     */
    private fun startCameraPush() {
        cameraPusher.startCamera(frontCamera)
        cameraPusher.startMicrophone()
        cameraPusher.startPush(mCameraUrl)
    }

    /**
     * 停止摄像头推流
     */
    private fun stopCameraPush() {
        cameraPusher.stopCamera()
        cameraPusher.stopMicrophone()
        cameraPusher.stopPush()
    }

    /**
     * 启动图片推流（通常用于切换到图片模式）
     */
    private fun startImagePush() {
        // Takes over the camera URL. vImage is drawn only once here, so later changes to it are
        // not sent until the next switch to the image pusher.
        imagePusher.startPush(mCameraUrl)
        imagePusher.startVirtualCamera(vImage.drawToBitmap(Bitmap.Config.ARGB_8888))
    }

    /**
     * 停止图片推流
     */
    private fun stopImagePush() {
        imagePusher.stopPush()
        imagePusher.stopVirtualCamera()
    }

    /**
     * 停止所有推流
     */
    fun stopPush() {
        // Both the camera and image pushers are stopped, whichever one is active.
        stopCameraPush()
        stopImagePush()
        // 停止虚拟摄像头推流
        docPusher.stopVirtualCamera()
        // 停止文档推流
        docPusher.stopPush()

        // Without this line, the task would keep redrawing and reposting every second after the
        // stop.
        handler.removeCallbacks(coursewarePushTask)
        isPushing = false
    }

    /**
     * 摄像头控制：切换前后置
     */
    fun switchCamera() {
        // Toggled before the call, so the flag passed is the new side. For example, front (true)
        // becomes back (false).
        frontCamera = !frontCamera
        cameraPusher.getDeviceManager().switchCamera(frontCamera)
    }

    /**
     * Defaults to DOC_ANDROID_IMAGE. CAMERA, DOC and IMAGE fall into else and change nothing.
     */
    fun switchPush(target: PushTarget = PushTarget.DOC_ANDROID_IMAGE) {
        if (isPushing == false) return
        when (target) {
            PushTarget.DOC_ANDROID_IMAGE -> {
                stopCameraPush()
                startImagePush()
            }

            PushTarget.DOC_ANDROID_CAMERA -> {
                stopImagePush()
                startCameraPush()
            }

            else -> {}
        }
    }

    /**
     * 启动课件的定时推流任务
     */
    private fun startVirtualCameraPush() {
        // 首次推流
        // --- 使用外部传入的 coursewareContainer 进行 drawToBitmap ---
        val bitmap = coursewareContainer.drawToBitmap(Bitmap.Config.ARGB_8888)
        // The first frame goes out at once. The posted task then runs and replaces it with a fresh
        // snapshot.
        docPusher.startVirtualCamera(bitmap)
        // 启动定时推流任务
        handler.post(coursewarePushTask)
    }

    /**
     * 日志包装函数，统一输出格式
     */
    private fun logPushEvent(source: String, msg: String) {
        LogCUtils.d(TAG, "[$source] $msg")
    }

    // --- 对外暴露的状态和接口 ---
    fun isStreaming(): Boolean {
        // Reflects the last startPush or stopPush call, not the connection state the pushers
        // report.
        return isPushing
    }

}

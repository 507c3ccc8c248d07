/*
 * Drives a live-stream pusher screen. It wraps group-room operations from RoomService and backend
 * calls from RetrofitManager's apiDoctor, and reports every result through LiveData fields that
 * the UI observes. Room callbacks post fixed success codes to callBackLiveData and send failures
 * through liveError, which maps them onto the same channel. Backend calls go through
 * launchOnlyResult with a request block, a success block and a failure block. The view model can
 * also download the first PDF courseware URL into the app's external files directory on an IO
 * coroutine and post the resulting File.
 */
package com.zenrilix.doctorapp.ui.main.live.vm

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenrilix.common.SingleLiveEvent
import com.zenrilix.common.base.BaseViewModel
import com.zenrilix.common.dialog.LoadingDialog
import com.zenrilix.common.log.LogCUtils
import com.zenrilix.common.network.RetrofitManager
import com.zenrilix.common.network.entiry.BasicRequest
import com.zenrilix.common.network.entiry.BasicResponse
import com.zenrilix.doctorapp.ui.main.live.services.RoomService
import com.tencent.qcloud.tuikit.tuibarrage.model.TUIBarrageModel

import java.io.File
import java.io.FileOutputStream
import java.util.UUID

import kotlin.io.copyTo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.OkHttpClient
import okhttp3.Request

class LivePushViewModel : BaseViewModel() {

    /**
     * Both startLive and startPreLive post into this single event, so an observer cannot tell from
     * the value which call produced it.
     */
    val startLiveData = SingleLiveEvent<BasicResponse.StartLiveRsp>()
    val stopLiveData = MutableLiveData<Boolean>()
    /**
     * Integer status channel shared by room callbacks, liveError and download failure; observers
     * branch on the value, for example 100000 after a room is created and 200000 after it is
     * entered.
     */
    val callBackLiveData = MutableLiveData<Int>()

    //点赞总次数
    val likeCountLiveData = SingleLiveEvent<Int>()
    //直播间公告
    var noticeLiveData: MutableLiveData<String> = MutableLiveData()
    //直播间人数
    var onlineCountLiveData: MutableLiveData<Int> = MutableLiveData()

    //发送聊天消息
    var sendBarrageLiveData: MutableLiveData<TUIBarrageModel> = MutableLiveData()
    //下载课件
    var downloadPdfLiveData: MutableLiveData<File> = MutableLiveData()
    /* ==========================直播间房间相关操作 start========================= */

    //处理直播间房间操作的异常
    fun liveError(code: Int, msg: String) {
        // The codes 9999, 8888 and 7777 are posted unchanged and the message is toasted. The codes
        // 10015, 10010 and 10021 all collapse to 100, and only 10021 shows a toast. Any other code
        // toasts "code=$code $msg" and posts 1000, so code 42 with message "x" shows "code=42 x"
        // and posts 1000.
        when (code) {
            9999 -> {
                callBackLiveData.postValue(9999)
                ToastUtils.showShort(msg)
            }

            8888 -> {
                callBackLiveData.postValue(8888)
                ToastUtils.showShort(msg)
            }

            7777 -> {
                callBackLiveData.postValue(7777)
                ToastUtils.showShort(msg)
            }

            10015 -> {
                callBackLiveData.postValue(100)
            }

            10010 -> {
                callBackLiveData.postValue(100)
            }

            10021 -> {
                //群组ID已被使用，请选择其他的群组ID
                callBackLiveData.postValue(100)
                ToastUtils.showShort("群组ID已被使用，请选择其他的群组ID")
            }

            else -> {
                ToastUtils.showShort("code=$code $msg")
                callBackLiveData.postValue(1000)
            }
        }
    }

    //创建直播间房间
    fun createRoom(liveTitle: String, groupId: String) {
        // RoomService takes groupId first and liveTitle second, which is the reverse of this
        // method's own parameter order.
        RoomService.getInstance().createRoom(
            groupId,
            liveTitle
        ) { code, msg ->
            LogCUtils.e("createRoom code = $code,msg = $msg")
            // Only code 0 counts as success; every other code, including positive ones, goes to
            // liveError.
            if (code == 0) {
                //创建群成功
                callBackLiveData.postValue(100000)
            } else {
                // 处理直播间房间操作的异常
                liveError(code, msg)
            }
        }
    }

    //进入直播间房间
    fun enterRoom(groupId: String) {
        RoomService.getInstance().enterRoom(groupId) { code, msg ->
            LogCUtils.e("enterRoom code = $code,msg = $msg")
            if (code == 0) {
                //进入群组成功
                callBackLiveData.postValue(200000)
            } else {
                // 处理直播间房间操作的异常
                liveError(code, msg)
            }
        }
    }

    //退出直播间房间
    fun exitRoom(groupId: String) {
        RoomService.getInstance().exitRoom(groupId) { code, msg ->
            LogCUtils.e("exitRoom code = $code,msg = $msg")
            // A successful exit posts nothing, so observers only hear about exit failures.
            if (code == 0) {
                //退出群组成功
            } else {
                // 处理直播间房间操作的异常
                liveError(code, msg)
            }
        }
    }

    //解散直播间房间
    fun destroyRoom(groupId: String) {
        RoomService.getInstance().destroyRoom(groupId) { code, msg ->
            LogCUtils.e("destroyRoom code = $code,msg = $msg")
            // As with exitRoom, only a failure produces a LiveData update.
            if (code == 0) {
                //解散群组成功
            } else {
                // 处理直播间房间操作的异常
                liveError(code, msg)
            }
        }
    }

    /* ==========================直播间房间相关操作 end========================= */

    /* ==========================直播间业务后台相关操作 start========================= */

    //开播
    fun startLive(liveTitle: String) {
        val startLiveNoPreReq = BasicRequest.StartLiveNoPreReq(liveTitle)
        // A failure is reported as 9999, the same value that startPreLive failures and PDF
        // download failures post.
        launchOnlyResult(
            {
                val apiDoctor = RetrofitManager.instance.apiDoctor()
                apiDoctor.startLive(startLiveNoPreReq)
            },
            {
                startLiveData.postValue(it)
            },
            {
                liveError(9999, it.errMsg)
            })
    }

    //结束直播
    fun stopLive(streamName: String) {
        // A backend failure here is reported as 7777, which lets observers tell it apart from a
        // failed start.
        launchOnlyResult(
            {
                val apiDoctor = RetrofitManager.instance.apiDoctor()
                apiDoctor.stopLive(streamName)
            },
            {
                stopLiveData.postValue(it)
            },
            {
                liveError(7777, it.errMsg)
            })
    }

    //直播间点赞
    fun getLikeCount(streamName: String, likeCount: Int) {
        // The failure block is empty, so a failed like request leaves likeCountLiveData untouched
        // and shows no toast.
        launchOnlyResult(
            {
                val apiDoctor = RetrofitManager.instance.apiDoctor()
                apiDoctor.like(streamName, likeCount)
            },
            {
                likeCountLiveData.postValue(it)
            },
            {
            })
    }

    //获取直播间公告
    fun getNotice(isAnchor: Boolean) {
        launchOnlyResult(
            {
                val apiDoctor = RetrofitManager.instance.apiDoctor()
                apiDoctor.getNotice(isAnchor)
            },
            {
                // The notice is not posted to noticeLiveData. It is stored in preferences under a
                // key chosen by isAnchor, so the pusher copy and the player copy are kept apart.
                if (isAnchor) {
                    //主播端保持公告
                    SPStaticUtils.put("LIVE_PUSHER_NOTICE", it)
                } else {
                    SPStaticUtils.put("LIVE_PLAYER_NOTICE", it)
                }
            },
            {
            })
    }

    //获取直播间人数
    fun getOnlineCount(groupId: String) {
        // The failure block is empty, so a failed request leaves the last posted count in place.
        launchOnlyResult(
            {
                val apiDoctor = RetrofitManager.instance.apiDoctor()
                apiDoctor.getOnlineCount(groupId)
            },
            {
                onlineCountLiveData.postValue(it)
            },
            {
            })
    }

    /* ==================== 下载直播课件ppt等 ==================== */
    fun downloadPdfFileWithCoroutine(context: Context, docUploadInfoList: List<String>) {
        // Only the first URL is used, and nothing is shown when the list is empty or that URL does
        // not end in ".pdf". The check is case-sensitive, so a URL ending in ".PDF" is skipped.
        if (docUploadInfoList.isEmpty()) {
            return
        }
        val url = docUploadInfoList[0]
        if (!url.endsWith(".pdf")) {
            return
        }

        // The dialog is shown before the coroutine starts and is dismissed in the main-thread
        // block after both success and failure.
        LoadingDialog.showLoading(context, "直播课件下载中...")
        val fileDownloadUrl = docUploadInfoList[0]
        // A random UUID name means every download writes a new file instead of overwriting an
        // earlier one.
        val filename = UUID.randomUUID().toString() + ".pdf"
        val outputFile = File(context.getExternalFilesDir(null), filename)

        // This scope is created for each call and is not tied to the ViewModel's lifecycle.
        CoroutineScope(Dispatchers.IO).launch {
            val success = downloadPdfFile(fileDownloadUrl, outputFile)
            // 切换回主线程更新UI
            withContext(Dispatchers.Main) {
                if (success) {
                    downloadPdfLiveData.postValue(outputFile)
                } else {
                    // 文件下载失败的处理逻辑
                    ToastUtils.showShort("课件下载失败,请检查网络!")
                    callBackLiveData.postValue(9999)
                    LogCUtils.d("CreateLiveViewModel", "文件下载失败")
                }
                LoadingDialog.dismissLoading()
            }
        }
    }

    /**
     * Returns true only when the HTTP status is successful and the body has been copied into
     * outputFile. A non-success status, a missing body or any exception returns false, and
     * response.use closes the response on every path.
     */
    private suspend fun downloadPdfFile(url: String, outputFile: File): Boolean {
        val client = OkHttpClient()
        val request = Request.Builder().url(url).build()

        try {
            // execute() blocks the calling thread; the caller runs this on Dispatchers.IO.
            val response = client.newCall(request).execute()
            response.use {
                if (response.isSuccessful) {
                    val inputStream = response.body?.byteStream() ?: return false
                    val outputStream = FileOutputStream(outputFile)
                    outputStream.use { inputStream.copyTo(it) }
                    inputStream.close()
                    return true
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /* ==========================开启预视直播start========================= */
    fun startPreLive(streamName: String) {
        // Shares startLiveData and the 9999 failure code with startLive, but it sends a
        // StartLiveReq built from the stream name instead of a title.
        val startLiveReq = BasicRequest.StartLiveReq(streamName)
        launchOnlyResult(
            {
                val apiDoctor = RetrofitManager.instance.apiDoctor()
                apiDoctor.startPreLive(startLiveReq)
            },
            {
                startLiveData.postValue(it)
            },
            {
                liveError(9999, it.errMsg)
            })
    }
    /* ==========================开启预视直播end========================= */


}

/*
 * Backs the live-streaming screens by sending room lifecycle calls to the RoomService singleton
 * and list, booking, start/stop, pull-URL, like, notice and online-count requests to the doctor
 * API through launchOnlyResult. Results reach the screen only through the LiveData fields, which
 * are written with postValue so that callbacks on any thread can set them. Room callbacks and
 * several API failures go through liveError, which turns an error code into a numeric status on
 * callBackLiveData plus a toast. Besides those fields, the only state kept between calls is the
 * lazily created barrage presenter.
 */
package com.zenrilix.doctorapp.ui.main.live

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenrilix.common.SingleLiveEvent
import com.zenrilix.common.base.BaseViewModel
import com.zenrilix.common.log.LogCUtils
import com.zenrilix.common.network.RetrofitManager
import com.zenrilix.common.network.entiry.BasicRequest.LiveListReq
import com.zenrilix.common.network.entiry.BasicRequest.PreLiveListReq
import com.zenrilix.common.network.entiry.BasicRequest.SavePreLiveReq
import com.zenrilix.common.network.entiry.BasicRequest.StartLiveNoPreReq
import com.zenrilix.common.network.entiry.BasicRequest.StartLiveReq
import com.zenrilix.common.network.entiry.BasicResponse.LiveListRsp
import com.zenrilix.common.network.entiry.BasicResponse.LivePullUrlRsp
import com.zenrilix.common.network.entiry.BasicResponse.StartLiveRsp
import com.zenrilix.doctorapp.ui.main.live.services.RoomService
import com.zenrilix.doctorapp.ui.main.live.services.room.callback.CommonCallback
import com.tencent.qcloud.tuikit.tuibarrage.model.TUIBarrageModel
import com.tencent.qcloud.tuikit.tuibarrage.presenter.TUIBarrageCallBack
import com.tencent.qcloud.tuikit.tuibarrage.presenter.TUIBarragePresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LiveViewModel : BaseViewModel() {

    val liveListLiveData = MutableLiveData<LiveListRsp>()//预约直播列表
    val liveDataResult = MutableLiveData<LiveListRsp>()//直播列表

    val publishPreLiveData = MutableLiveData<String>()
    val cancelPreLiveData = SingleLiveEvent<Boolean>()
    val startLiveData = SingleLiveEvent<StartLiveRsp>()
    val stopLiveData = MutableLiveData<Boolean>()
    val deleteLiveData = SingleLiveEvent<Boolean>()
    /**
     * Status channel for the screen: 100000 after createRoom succeeds, 200000 after enterRoom
     * succeeds, otherwise one of the values liveError posts (100, 1000, 7777, 8888 or 9999).
     */
    val callBackLiveData = MutableLiveData<Int>()
    val pullUrlLiveData = MutableLiveData<LivePullUrlRsp>()
    val likeCountLiveData = SingleLiveEvent<Int>()
    var noticeLiveData = MutableLiveData<String>()
    var onlineCountLiveData = MutableLiveData<Int>()

    /**
     * Created on the first sendBarrage call and reused afterwards, so it stays bound to the
     * context and group ID given on that first call.
     */
    var presenter: TUIBarragePresenter? = null
    var sendBarrageLiveData = MutableLiveData<TUIBarrageModel>()
    var liveServiceAgreementLiveData = MutableLiveData<String>()

    /**
     * Passes groupId first and the title second to RoomService; code 0 posts 100000, and any other
     * code goes through liveError, where 10021 means the group ID is already taken.
     */
    fun createRoom(liveTitle: String, groupId: String) {

        RoomService.getInstance().createRoom(groupId, liveTitle, object : CommonCallback {
            override fun onCallback(code: Int, msg: String) {
                LogCUtils.e("createRoom code = $code,msg = $msg")
                if (code == 0) {
                    callBackLiveData.postValue(100000)
                } else {

                    liveError(code, msg)
                }
            }

        })

    }

    fun enterRoom(groupId: String) {

        RoomService.getInstance().enterRoom(groupId) { code, msg ->
            LogCUtils.e("enterRoom code = $code,msg = $msg")
            if (code == 0) {
                callBackLiveData.postValue(200000)
            } else {

                liveError(code, msg)
            }
        }

    }

    /**
     * A clean exit posts nothing; only a non-zero code reaches liveError.
     */
    fun exitRoom(groupId: String) {

        RoomService.getInstance().exitRoom(groupId) { code, msg ->
            LogCUtils.e("exitRoom code = $code,msg = $msg")
            if (code != 0) {
                liveError(code, msg)
            }
        }

    }

    fun destroyRoom(groupId: String) {
        RoomService.getInstance().destroyRoom(groupId, object : CommonCallback {
            override fun onCallback(code: Int, msg: String) {
                LogCUtils.e("destroyRoom code = $code,msg = $msg")
                if (code != 0) {
                    liveError(code, msg)
                }
            }

        })

    }

    /**
     * Later calls reuse the existing presenter whatever mGroupId they pass. The model returned by
     * onSuccess is posted to sendBarrageLiveData; a failed send posts nothing and shows no toast.
     */
    fun sendBarrage(context: Context, mGroupId: String, model: TUIBarrageModel) {
        if (presenter == null) {
            presenter = TUIBarragePresenter(context, mGroupId)
        }
        presenter?.let {
            it.sendBarrage(model, object : TUIBarrageCallBack.BarrageSendCallBack {
                override fun onSuccess(code: Int, msg: String, model: TUIBarrageModel) {
                    sendBarrageLiveData.postValue(model)
                }

                override fun onFailed(code: Int, msg: String) {

                }
            })
        }

    }

    /**
     * Codes 10021, 10010 and 10015 all become 100, with a toast only for 10021. Codes 7777, 8888
     * and 9999 are passed in by stopLive, getPullUrl and the two start methods, and are posted
     * back unchanged with a fixed toast that ignores msg. Any other code posts 1000 and toasts the
     * raw values, so code 5 with msg "busy" shows "code=5 busy".
     */
    fun liveError(code: Int, msg: String) {

        when (code) {
            10021 -> {
                //需要更改群组ID
                callBackLiveData.postValue(100)
                ToastUtils.showShort("群组ID已被使用，请选择其他的群组ID")
            }
            10010 -> {
                callBackLiveData.postValue(100)
            }
            10015 -> {
                callBackLiveData.postValue(100)
            }
            7777 -> {
                callBackLiveData.postValue(7777)

                ToastUtils.showShort("停止直播异常")
            }
            8888 -> {
                callBackLiveData.postValue(8888)

                ToastUtils.showShort("请求拉流地址异常")
            }
            9999 -> {
                callBackLiveData.postValue(9999)

                ToastUtils.showShort("请求推流地址异常")
            }
            else -> {
                ToastUtils.showShort("code=$code $msg")
                callBackLiveData.postValue(1000)
            }
        }
    }

    //获取预约直播列表
    fun getPreList(pageIndex: Int, pageSize: Int) {
        // pageIndex and pageSize go straight into the request; no paging state is kept here, so
        // the caller decides which page comes next.
        val req = PreLiveListReq(pageIndex, pageSize)
        launchOnlyResult({
            RetrofitManager.getInstance().apiDoctor().getPreLiveList(req)
        }, {
            liveListLiveData.postValue(it)
        }, {
            ToastUtils.showShort(it.errMsg)
        })
    }

    //预约直播
    fun publishPreLive(liveTitle: String, preTime: String, anchor: String, type: Int,coursewareUrl: List<String>?,coverUrl: String?) {
        // coursewareUrl and coverUrl may be null and are forwarded as they are; the string the
        // server returns is posted to publishPreLiveData.
        val req = SavePreLiveReq(liveTitle, preTime, anchor, type,coursewareUrl,coverUrl)
        launchOnlyResult({
            RetrofitManager.getInstance().apiDoctor().publishPreLive(req)
        }, {
            publishPreLiveData.postValue(it)
        }, {
            ToastUtils.showShort(it.errMsg)
        })
    }

    fun cancelPreLive(streamName: String) {

        launchOnlyResult({
            RetrofitManager.getInstance().apiDoctor().cancelPreLive(streamName)
        }, {
            cancelPreLiveData.postValue(it)
        }, {
            ToastUtils.showShort(it.errMsg)
        })


    }

    // 一键开播
    fun startLive(liveTitle: String) {
        // Starts a stream with no prior booking. A failure is reported as 9999, so the screen sees
        // the same status and push-URL toast as a failed startPreLive, and the server's errMsg is
        // not shown.
        val req = StartLiveNoPreReq(liveTitle)
        launchOnlyResult({
            RetrofitManager.getInstance().apiDoctor().startLive(req)
        }, {
            startLiveData.postValue(it)
        }, {
            liveError(9999, it.errMsg)
        })

    }

    //开播
    fun startPreLive(streamName: String) {

        // Starts a booked stream by its streamName; both start paths post to the same
        // startLiveData.
        val req = StartLiveReq(streamName)
        launchOnlyResult({
            RetrofitManager.getInstance().apiDoctor().startPreLive(req)
        }, {
            startLiveData.postValue(it)
        }, {
            liveError(9999, it.errMsg)
        })

    }

    fun stopLive(streamName: String) {
        LogCUtils.e("stopLive streamName = $streamName")
        launchOnlyResult({
            RetrofitManager.getInstance().apiDoctor().stopLive(streamName)
        }, {
            stopLiveData.postValue(it)
        }, {
            // With 7777, liveError posts 7777 and shows the stop-failure toast instead of the
            // server message.
            liveError(7777, it.errMsg)
        })

    }

    fun deleteLive(streamName: String) {
        // Unlike the other API calls, this one handles the result by hand. The request runs on
        // Dispatchers.IO, a non-success result toasts its message, and a thrown exception is
        // logged and toasted, so deleteLiveData only ever receives true.
        launchUI {
            try {
                val result = withContext(Dispatchers.IO) {
                    RetrofitManager.getInstance().apiDoctor().deleteLive(streamName)
                }
                
                if (result.isSuccess()) {
                    deleteLiveData.postValue(true)
                } else {
                    ToastUtils.showShort(result.msg())
                }
            } catch (e: Exception) {
                LogCUtils.e("deleteLive error: ${e.message}")
                ToastUtils.showShort("删除失败")
            }
        }
    }

    fun getPullUrl(streamName: String) {
        launchOnlyResult({
            RetrofitManager.getInstance().apiDoctor().getFlvUrl(streamName)
        }, {
            pullUrlLiveData.postValue(it)
        }, {
            // With 8888, liveError posts 8888 and shows the pull-URL toast, and the server message
            // is dropped.
            liveError(8888, it.errMsg)
        })
    }

    fun getLikeCount(streamName: String, likeCount: Int) {
        launchOnlyResult({
            // likeCount is sent to the server, and the Int the server returns, not the value sent,
            // is posted to likeCountLiveData.
            RetrofitManager.getInstance().apiDoctor().like(streamName, likeCount)
        }, {
            likeCountLiveData.postValue(it)
        }, {
        })


    }

    fun getNotice(isAnchor: Boolean) {
        launchOnlyResult({
            RetrofitManager.getInstance().apiDoctor().getNotice(isAnchor)
        }, {
            // The notice is stored in preferences rather than posted, under a key chosen by
            // isAnchor, so the pusher and the player keep separate values.
            if (isAnchor) {
                SPStaticUtils.put("LIVE_PUSHER_NOTICE", it)
            } else {
                SPStaticUtils.put("LIVE_PLAYER_NOTICE", it)
            }
        }, {
        })
    }

    fun getOnlineCount(groupId: String) {
        launchOnlyResult({
            RetrofitManager.getInstance().apiDoctor().getOnlineCount(groupId)
        }, {
            onlineCountLiveData.postValue(it)
        }, {
        })
    }


    /**
     * Defaults to the first page of ten. Results go to liveDataResult, separate from the booked
     * list in liveListLiveData.
     */
    fun getLiveAll(pageIndex: Int = 1, pageSize: Int = 10) {

        val req = LiveListReq(pageIndex, pageSize)
        launchOnlyResult({
            RetrofitManager.getInstance().apiDoctor().getLiveAllList(req)
        }, {
            liveDataResult.postValue(it)
        }, {
        })


    }

}

/*
 * Backs a live-streaming screen: room lifecycle calls go through the RoomService singleton, server
 * requests run through launchOnlyResult, and most results are posted to LiveData fields the screen
 * observes. Room callback failures and failed server requests both go to liveError, which maps a
 * code to a value on callBackLiveData and usually shows a toast. As a result, the observer reads
 * success and failure from one integer stream. The barrage presenter is created lazily on the
 * first send and then reused.
 */
package com.zenrilix.doctorapp.ui.main.live.vm

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenrilix.common.SingleLiveEvent
import com.zenrilix.common.base.BaseViewModel
import com.zenrilix.common.log.LogCUtils
import com.zenrilix.common.network.RetrofitManager
import com.zenrilix.common.network.entiry.BasicResponse
import com.zenrilix.doctorapp.ui.main.live.services.RoomService
import com.zenrilix.doctorapp.ui.main.live.services.room.callback.CommonCallback
import com.tencent.qcloud.tuikit.tuibarrage.model.TUIBarrageModel
import com.tencent.qcloud.tuikit.tuibarrage.presenter.TUIBarrageCallBack
import com.tencent.qcloud.tuikit.tuibarrage.presenter.TUIBarragePresenter

class LivePlayerViewModel : BaseViewModel() {

    /**
     * Built on the first sendBarrage call; later calls reuse it even if they pass a different
     * context or group id.
     */
    var presenter: TUIBarragePresenter? = null

    val stopLiveData = MutableLiveData<Boolean>()
    /**
     * Carries integer status values: 100000 after createRoom succeeds, 200000 after enterRoom
     * succeeds, and whatever liveError picks on failure.
     */
    val callBackLiveData=MutableLiveData<Int>()
    val pullUrlLiveData=MutableLiveData<BasicResponse.LivePullUrlRsp>()
    val likeCountLiveData=SingleLiveEvent<Int>()
    var noticeLiveData=MutableLiveData<String>()
    var onlineCountLiveData = MutableLiveData<Int>()
    var sendBarrageLiveData = MutableLiveData<TUIBarrageModel>()



    /**
     * The room callback reports success as code 0; any other code is passed unchanged to
     * liveError.
     */
    fun createRoom(liveTitle:String, groupId:String){
        RoomService.getInstance().createRoom(groupId,liveTitle, object : CommonCallback{
            override fun onCallback(code: Int, msg: String) {
                LogCUtils.e("createRoom code = $code,msg = $msg")
                if(0==code){
                    callBackLiveData.postValue(100000)
                }
                else{
                    liveError(code,msg)
                }
            }
        })

    }


    fun enterRoom(groupId: String){
        RoomService.getInstance().enterRoom(groupId) { code, msg ->
            LogCUtils.e("enterRoom code = $code,msg = $msg")
            if(0==code){
                callBackLiveData.postValue(200000)
            }
            else{
                liveError(code,msg)
            }
        }
    }

    /**
     * Only failures are reported; a successful exit posts nothing to any LiveData.
     */
    fun exitRoom(groupId: String){
        RoomService.getInstance().exitRoom(groupId) { code, msg ->
            LogCUtils.e("exitRoom code = $code,msg = $msg")
            if(0!=code){
                liveError(code,msg)
            }
        }
    }



    /**
     * As with exitRoom, success is silent and only a non-zero code reaches liveError.
     */
    fun destroyRoom(groupId: String){
        RoomService.getInstance().destroyRoom(groupId,object : CommonCallback{
            override fun onCallback(code: Int, msg: String) {
                LogCUtils.e("destroyRoom code = $code,msg = $msg")
                if(0!=code){
                    liveError(code,msg)
                }
            }
        })
    }

    fun sendBarrage(context: Context,mGroupId: String,model: TUIBarrageModel){
        if (presenter == null) {
            presenter = TUIBarragePresenter(context, mGroupId)
        }
        // On success the model from the callback, not the argument, is posted; onFailed is empty,
        // so a failed send gives the observer no signal.
        presenter?.sendBarrage(model, object : TUIBarrageCallBack.BarrageSendCallBack {
            override fun onSuccess(code: Int, msg: String, model: TUIBarrageModel) {
                sendBarrageLiveData.postValue(model)
            }

            override fun onFailed(code: Int, msg: String) {

            }

        })
    }


    /**
     * 7777 and 8888 are the codes stopLive and getPullUrl pass when their requests fail, and each
     * is reposted unchanged with a toast. For example, a failed stopLive posts 7777.
     */
    fun liveError(code:Int,msg:String){
        when(code){
            7777->{
                callBackLiveData.postValue(7777)
                ToastUtils.showShort("停止直播异常")
            }
            8888->{
                callBackLiveData.postValue(8888)
                ToastUtils.showShort("请求拉流地址异常")
            }
            9999->{
                callBackLiveData.postValue(9999)
                ToastUtils.showShort("请求推流地址异常")
            }

            //群组ID已被使用 需要修改groupid
            10021->{
                // 10021, 10010 and 10015 all post 100, so an observer cannot tell them apart; only
                // 10021 shows a toast.
                callBackLiveData.postValue(100)
                ToastUtils.showShort("群组ID已被使用，请选择其他的群组ID")
            }

            10010 ->{
                callBackLiveData.postValue(100)
            }
            10015 ->{
                callBackLiveData.postValue(100)
            }

            else->{
                // Any unlisted code shows the raw code and message, then posts 1000; for example,
                // code 42 ends up as 1000.
                ToastUtils.showShort("code=${code} ${msg}")
                callBackLiveData.postValue(1000)
            }
        }
    }

    fun stopLive(streamName:String){
        LogCUtils.e("stopLive streamName = $streamName")
        // The success block uses it!!, which throws if the result is null; a failed request
        // instead becomes liveError(7777).
        launchOnlyResult(dutyBlock = {
            RetrofitManager.instance.apiDoctor().stopLive(streamName)
        }, successBlock = {
            stopLiveData.postValue(it!!)
        }, errorBlock = {
            liveError(7777,it.errMsg)
        })
    }

    fun getPullUrl(streamName:String){
        launchOnlyResult(dutyBlock = {
            RetrofitManager.instance.apiDoctor().getFlvUrl(streamName)
        }, successBlock = {
            pullUrlLiveData.postValue(it!!)
        }, errorBlock = {
            liveError(8888,it.errMsg)
        })
    }

    /**
     * Sends likeCount to the server and posts the count the server returns; failures are ignored,
     * and nothing is posted.
     */
    fun getLikeCount(streamName:String,likeCount:Int){
        launchOnlyResult(dutyBlock = {
            RetrofitManager.instance.apiDoctor().like(streamName,likeCount)
        }, successBlock = {
            likeCountLiveData.postValue(it!!)
        }, errorBlock = {
        })
    }

    /**
     * The notice is saved to shared preferences under a key chosen by isAnchor rather than posted,
     * so noticeLiveData is not set here; failures are ignored.
     */
    fun getNotice(isAnchor:Boolean){
        launchOnlyResult(dutyBlock = {
            RetrofitManager.instance.apiDoctor().getNotice(isAnchor)
        }, successBlock = {
            if(isAnchor){
                SPStaticUtils.put("LIVE_PUSHER_NOTICE",it)
            }
            else{
                SPStaticUtils.put("LIVE_PLAYER_NOTICE",it)
            }
        }, errorBlock = {
        })
    }

    /**
     * Failures are ignored, so the observer keeps the last posted count.
     */
    fun getOnlineCount(groupId:String){
        launchOnlyResult(dutyBlock = {
            RetrofitManager.instance.apiDoctor().getOnlineCount(groupId)
        }, successBlock = {
            onlineCountLiveData.postValue(it!!)
        }, errorBlock = {
        })
    }
}

/*
 * Loads, deletes and reorders common phrases through the doctor API and reports results through
 * three LiveData fields the UI observes. Loading uses an Rx observer chain. Delete and sort go
 * through launchOnlyResult, which posts true on success and sends the error message to
 * defUI.toastEvent on failure.
 */
package com.zenrilix.doctorapp.ui.chat.vm

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.zenrilix.common.base.BaseViewModel
import com.zenrilix.common.network.BaseListObserver
import com.zenrilix.common.network.NetworkScheduler
import com.zenrilix.common.network.RetrofitManager
import com.zenrilix.common.network.entiry.BasicRequest
import com.zenrilix.common.network.entiry.BasicResponse

class PhraseViewMode : BaseViewModel() {

    /**
     * Holds the latest phrase list and is replaced as a whole on each successful load.
     */
    val phraseMutableLiveData = MutableLiveData<List<BasicResponse.PhraseInfo>>()

    /**
     * Only ever posted true, so any emission signals that the server accepted the new order.
     */
    val phraseSortMutableLiveData = MutableLiveData<Boolean>()

    /**
     * Only ever posted true, so any emission signals that a delete succeeded.
     */
    val phraseDeleteMutableLiveData = MutableLiveData<Boolean>()

    /**
     * 获取常用语列表数据
     */
    fun getPhraseList() {
        RetrofitManager.getInstance()
            .apiDoctor()
            .getPhrase()
            .compose(NetworkScheduler.compose())
            .subscribe(object :
                BaseListObserver<BasicResponse.PhraseInfo>() {
                override fun onSuccess(data: List<BasicResponse.PhraseInfo>) {
                    super.onSuccess(data)
                    // postValue can be called from any thread, so delivery does not depend on
                    // which thread the observer runs on.
                    phraseMutableLiveData.postValue(data)
                }

                override fun onFail(code: Int, msg: String) {
                    super.onFail(code, msg)
                    // On failure the message is toasted directly and the list LiveData keeps its
                    // previous value.
                    ToastUtils.showShort(msg)
                }
            })
    }

    /**
     * 删除常用语
     * @param id 要删除的常用语id
     */
    fun deletePhrase(id: Long) {
        launchOnlyResult(
            {
                RetrofitManager.getInstance().apiDoctor().phraseDelete(
                    BasicRequest.PhraseDeleteReq(id)
                )
            },
            {
                Log.d(TAG, "phraseSort: code = $it")
                phraseDeleteMutableLiveData.postValue(true)
            },
            {
                Log.d(TAG, "phraseSort: code = ${it.code}")
                defUI.toastEvent.postValue(it.errMsg)
            }
        )
    }

    /**
     * 常用语服务端排序
     * @param newPhraseList 新的常用语列表
     */
    fun phraseSort(newPhraseList: MutableList<BasicResponse.PhraseInfo>) {
        // Each phrase becomes a pair of its contentId and its current sort field, in list order.
        // For example, three reordered phrases produce three PhraseSort entries. The caller must
        // update each sort value before calling, because those values are sent as they stand.
        val phraseSorts = mutableListOf<BasicRequest.PhraseSort>()
        newPhraseList.forEach {
            phraseSorts.add(BasicRequest.PhraseSort(it.contentId, it.sort))
        }
        // The request is sent only after the whole list has been converted, so the server gets one
        // batch.
        launchOnlyResult(
            {
                RetrofitManager.getInstance().apiDoctor().phraseSort(
                    BasicRequest.PhraseSortReq(phraseSorts)
                )
            },
            {
                Log.d(TAG, "phraseSort: code = $it")
                phraseSortMutableLiveData.postValue(true)
            },
            {
                Log.d(TAG, "phraseSort: code = ${it.code}")
                defUI.toastEvent.postValue(it.errMsg)
            }
        )
    }

    companion object {
        /**
         * Log tag shared by both launchOnlyResult callbacks.
         */
        const private val TAG = "PhraseViewMode"
    }
}

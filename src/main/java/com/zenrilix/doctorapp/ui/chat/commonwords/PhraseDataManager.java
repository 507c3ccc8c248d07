/*
 * Keeps one shared phrase provider in step with the backend's list of frequently used replies.
 * loadPhraseData creates the provider if needed, fetches the list, parses it with Gson and passes
 * the provider to the caller's callback. addPhrase posts a new reply; on a zero response code it
 * inserts the returned item at index 0 and posts a RefreshAddPhraseEvent with 1, and on failure it
 * posts one with 2. deleteData and updateData pass straight to the provider. clearProvider empties
 * it and drops the reference, so the next load or add builds a fresh one.
 */
package com.zenrilix.doctorapp.ui.chat.commonwords;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.common.util.LogUtil;
import com.zenrilix.doctorapp.event.RefreshAddPhraseEvent;
import com.zenrilix.doctorapp.network.BackendTask;
import com.zenrilix.doctorapp.network.bean.ResponseBean;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.inputmore.phrase.PhraseDataProvider;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.inputmore.phrase.bean.DoctorOftenUseReplyResp;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PhraseDataManager {
    /**
     * Created lazily by loadPhraseData or addPhrase. It is null before either runs and again after
     * clearProvider, so deleteData and updateData must only be called once one of those has
     * created it.
     */
    private PhraseDataProvider mProvider;

    /**
     * The holder class is loaded on the first getInstance call, and JVM class initialisation
     * builds exactly one instance without explicit locking.
     */
    private static class SingleHolder {
        private static final PhraseDataManager INSTANCE = new PhraseDataManager();
    }

    public static PhraseDataManager getInstance() {
        return SingleHolder.INSTANCE;
    }

    private PhraseDataManager() {
    }

    public void loadPhraseData(IUIKitCallBack callBack) {
        if (null == mProvider) {
            mProvider = new PhraseDataProvider();
        }
        BackendTask
                .setListReply()
                .onSuccessList(new BackendTask.OnSuccessCallbackList() {
                    @Override
                    public void onSuccessList(String json) {
                        if (!TextUtils.isEmpty(json)) {
                            Gson gson = new Gson();
                            ListReplyResp listReplyResp = gson.fromJson(json, ListReplyResp.class);
                            // Non-zero code or missing data falls through to onError below; an
                            // empty json string is treated the same way.
                            if (listReplyResp.getCode() == 0 && listReplyResp.getData() != null) {
                                // The callback gets the provider before setPhraseData fills it, so
                                // a receiver that reads the data source synchronously inside
                                // onSuccess sees the previous contents.
                                callBack.onSuccess(mProvider);
                                // An exception from setPhraseData is only printed; the success
                                // callback has already fired and the error path is not taken.
                                try {
                                    mProvider.setPhraseData(listReplyResp.getData());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                return;
                            }
                        }
                        // Reached for an empty body, a non-zero code or null data, always with
                        // module "TAG" and error code 1, and the raw json in the message.
                        callBack.onError("TAG", 1, "loadPhraseData,error:" + json);
                    }
                })
                .onFailed(new BackendTask.OnFailedCallback<ListReplyResp>() {
                    @Override
                    public void onFailed(ResponseBean<ListReplyResp> result, String message) {
                        // A transport or server failure is logged, shown as a short toast and
                        // reported with the same "TAG" and 1 as a parse-level failure.
                        LogUtil.d("loadPhraseData,error:" + message);
                        ToastUtils.showShort(message);
                        callBack.onError("TAG", 1, message);
                    }
                });
    }

    /**
     * 在常用语列表第一位添加常用语
     * @param content 常用语内容
     * @param picurls 常用语图片列表
     *
     */
    public void addToFirst(String content, List<String> picurls){
        //构造新的数据
        DoctorOftenUseReplyResp phraseResp = new DoctorOftenUseReplyResp();
        phraseResp.setContent(content);
        phraseResp.setPictureUrlList(picurls);
        addPhrase(phraseResp);
    }

    /**
     * Adds a text-only phrase by passing an empty picture list rather than null.
     */
    public void addToFirst(String content){
        addToFirst(content,new ArrayList<String>());
    }

    /**
     * 添加新常用语
     */
    public void addPhrase(DoctorOftenUseReplyResp dRes){
        BackendTask
                .setAddReply(dRes)
                .onSuccess(new BackendTask.OnSuccessCallback<DoctorOftenUseReplyResp>() {
                    @Override
                    public void onSuccess(ResponseBean<DoctorOftenUseReplyResp> result) {
                        // The status toast shows the server message whether or not the code is 0.
                        com.zenrilix.doctorapp.common.util.ToastUtils.show(R.string.string_toast_add_status, result.message);
                        if (result.code == 0) {
                            if (mProvider == null) {
                                mProvider = new PhraseDataProvider();
                            }
                            // Index 0 puts the server's copy of the new phrase, not dRes, at the
                            // top of the list.
                            mProvider.addPhraseData(0, result.data);
                            // 1 signals a successful add to subscribers; the failure branch posts
                            // 2.
                            EventBus.getDefault().post(new RefreshAddPhraseEvent(1,""));
                        }
                    }
                })
                .onFailed(new BackendTask.OnFailedCallback<DoctorOftenUseReplyResp>() {
                    @Override
                    public void onFailed(ResponseBean<DoctorOftenUseReplyResp> result, String message) {
                        com.zenrilix.doctorapp.common.util.ToastUtils.show(message);
                        EventBus.getDefault().post(new RefreshAddPhraseEvent(2,""));
                    }
                });
    }

    /**
     * 删除常用语
     * @param phrase 常用语
     */
    public void deleteData(DoctorOftenUseReplyResp phrase) {
        mProvider.deletePhraseData(phrase);
    }

    /**
     * 更新常用语
     * @param phrase 常用语
     */
    public void updateData(DoctorOftenUseReplyResp phrase) {
        mProvider.updataPhraseData(phrase);
    }

    public PhraseDataProvider getProvider() {
        return mProvider;
    }

    public void clearProvider() {
        if (mProvider != null) {
            // The list is cleared before the reference is dropped, so any fragment still holding
            // this provider also sees it emptied.
            mProvider.clear();
            mProvider = null;
        }
    }
}

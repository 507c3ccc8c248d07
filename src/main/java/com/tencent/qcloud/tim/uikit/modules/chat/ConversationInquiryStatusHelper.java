/*
 * Requests inquiry status for patients in the conversation list from the server and merges the
 * answer back into a ConversationProvider. Each entry point builds an InquiryStatus request from
 * patient ids plus doctor-patient items collected by the provider, and sends it through the shared
 * Retrofit patient API. On success it applies the returned status list to the provider and
 * refreshes the adapter. The caller's OnFinishedCallback runs on an early exit, on success and on
 * failure, so paging or loading-state work can be chained on it. Request and response dumps go
 * through logMessageList, which splits them into chunks.
 */
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.util.Log;

import com.blankj.utilcode.util.CollectionUtils;
import com.google.gson.Gson;
import com.zenrilix.common.log.LogCUtils;
import com.zenrilix.common.network.BaseObjectObserver;
import com.zenrilix.common.network.NetworkScheduler;
import com.zenrilix.common.network.RetrofitManager;
import com.zenrilix.common.network.entiry.BasicRequest;
import com.zenrilix.common.network.entiry.BasicResponse;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * 会话列表：问诊状态拉取与合并。
 */
public class ConversationInquiryStatusHelper {

    private static final String TAG = "IM_LIST_DEBUG";

    /**
     * Signals completion without a result, whether the request succeeded, failed or was skipped; a
     * null callback is allowed and is simply not called.
     */
    public interface OnFinishedCallback {
        void onFinished();
    }

    /**
     * 仅针对指定 patientId 列表发起问诊状态请求。
     */
    public static void requestStatusForPatientIds(ConversationProvider provider, List<String> patientIds,
                                                  OnFinishedCallback callback) {
        // There is nothing to ask for, so finish at once and a caller waiting on the callback is
        // not left hanging.
        if (provider == null || CollectionUtils.isEmpty(patientIds)) {
            if (callback != null) callback.onFinished();
            return;
        }
        // The ids are copied into a new list, so later changes to the caller's list do not alter
        // the request.
        BasicRequest.InquiryStatus params = new BasicRequest.InquiryStatus(new ArrayList<>(patientIds));
        // Index 0 takes doctor-patient items from the start of the provider's list, unlike
        // requestStatusForNewItems, which starts at its own index.
        params.setDrPtList(provider.collectDrPtItemsFrom(0));
        logMessageList("getPatientInquiryStatus REQ patientIds=" + patientIds
                + ", drPtList=" + new Gson().toJson(params.getDrPtList()));
        RetrofitManager.INSTANCE.getInstance().apiPatient()
                .getPatientInquiryStatus(params)
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(new BaseObjectObserver<BasicResponse.PatientInquiryStatus>() {
                    @Override
                    public void onSuccess(BasicResponse.PatientInquiryStatus patientInquiryStatus) {
                        super.onSuccess(patientInquiryStatus);
                        LogCUtils.e(TAG, "getPatientInquiryStatus onSuccess");
                        List statusList =
                                patientInquiryStatus.getPatientInquiryStatusList();
                        logMessageList("getPatientInquiryStatus RESP doctorId=" + patientInquiryStatus.getDoctorId()
                                + ", statusList=" + new Gson().toJson(statusList));
                        // Merge first and then redraw so the adapter shows the new statuses; the
                        // callback comes last so callers see the refreshed list.
                        provider.applyInquiryStatus(statusList);
                        provider.updateAdapter();
                        if (callback != null) callback.onFinished();
                    }

                    @Override
                    public void onFail(int errorCode, String errorMessage) {
                        super.onFail(errorCode, errorMessage);
                        // A failure leaves the provider's data untouched but still finishes, so
                        // callers can clear their loading state.
                        LogCUtils.e(TAG, "getPatientInquiryStatus onFail: " + errorMessage);
                        if (callback != null) callback.onFinished();
                    }
                });
    }

    /**
     * 仅针对 startIndex 起的数字 patientId 拉取问诊状态并回写。
     *
     * @param startIndex 起始下标
     */
    public static void requestStatusForNewItems(ConversationProvider provider, int startIndex,
                                                OnFinishedCallback callback) {
        Log.d(TAG, "requestStatusForNewItems: startIndex=" + startIndex);
        if (provider == null) {
            if (callback != null) callback.onFinished();
            return;
        }
        // Ids are collected only from startIndex onward, so after a page is appended only the new
        // rows are queried; for example, startIndex 20 with 30 rows asks about rows 20 through 29
        // as the provider collects them.
        List<String> patientIds = provider.collectNumericPatientIdsFrom(startIndex);
        // Skip the request when no row from startIndex yields an id.
        if (CollectionUtils.isEmpty(patientIds)) {
            if (callback != null) callback.onFinished();
            return;
        }
        BasicRequest.InquiryStatus params = new BasicRequest.InquiryStatus(new ArrayList<>(patientIds));
        // Using the same startIndex keeps the doctor-patient items aligned with the ids collected
        // above.
        params.setDrPtList(provider.collectDrPtItemsFrom(startIndex));
        logMessageList("getPatientInquiryStatus REQ patientIds=" + patientIds
                + ", drPtList=" + new Gson().toJson(params.getDrPtList()));
        RetrofitManager.INSTANCE.getInstance().apiPatient()
                .getPatientInquiryStatus(params)
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(new BaseObjectObserver<BasicResponse.PatientInquiryStatus>() {
                    @Override
                    public void onSuccess(BasicResponse.PatientInquiryStatus patientInquiryStatus) {
                        super.onSuccess(patientInquiryStatus);
                        LogCUtils.e(TAG, "getPatientInquiryStatus onSuccess");
                        List statusList =
                                patientInquiryStatus.getPatientInquiryStatusList();
                        logMessageList("getPatientInquiryStatus RESP doctorId=" + patientInquiryStatus.getDoctorId()
                                + ", statusList=" + new Gson().toJson(statusList));
                        provider.applyInquiryStatus(statusList);
                        provider.updateAdapter();
                        if (callback != null) callback.onFinished();
                    }

                    @Override
                    public void onFail(int errorCode, String errorMessage) {
                        super.onFail(errorCode, errorMessage);
                        LogCUtils.e(TAG, "getPatientInquiryStatus onFail: " + errorMessage);
                        if (callback != null) callback.onFinished();
                    }
                });
    }

    private static void logMessageList(String content) {
        if (content == null) {
            return;
        }

        // Each Log.d call gets at most 3000 characters; for example, a 7000-character message
        // prints as pieces of 3000, 3000 and 1000 characters, in order.
        final int maxLength = 3000;
        int start = 0;
        // An empty string leaves the loop at once and logs nothing.
        while (start < content.length()) {
            int end = Math.min(content.length(), start + maxLength);
            Log.d(TAG, content.substring(start, end));
            start = end;
        }
    }
}

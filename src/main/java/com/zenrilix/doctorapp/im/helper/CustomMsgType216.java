/*
 * Renders the type 216 card. When the extension data carries a sign number, it wires the go button
 * to a withdraw-check request. The response type picks the next step: a toast, the
 * face-authentication route opened inside this app, an error dialog whose confirm action opens the
 * doctor's group chat, or the withdraw-apply H5 page. A loading dialog is shown on each tap and
 * dismissed in onComplete. getNurseGroup is public and can open the group conversation on its own.
 */
package com.zenrilix.doctorapp.im.helper;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zenrilix.common.api.OnBasicInterface;
import com.zenrilix.common.dialog.FaceAuthenticationTipOneDialog;
import com.zenrilix.common.dialog.LoadingDialog;
import com.zenrilix.common.log.LogCUtils;
import com.zenrilix.common.network.BaseObjectObserver;
import com.zenrilix.common.network.Host;
import com.zenrilix.common.network.NetworkScheduler;
import com.zenrilix.common.network.RetrofitManager;
import com.zenrilix.common.network.entiry.BasicRequest;
import com.zenrilix.common.network.entiry.BasicResponse;
import com.zenrilix.common.storage.UserDao;
import com.zenrilix.doctorapp.MyApplication;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.auth.ExtRouteUriUtils;
import com.zenrilix.doctorapp.network.BackendTask;
import com.zenrilix.doctorapp.network.bean.ResponseBean;
import com.zenrilix.doctorapp.network.bean.resp.RespNurseGroupBean;
import com.zenrilix.doctorapp.ui.chat.ChatNewActivity;
import com.zenrilix.doctorapp.ui.webview.WebViewActivity;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

/**
 * 216 消息卡片，点击后根据接口返回类型处理人脸认证/提现申请
 */
public class CustomMsgType216 {
    public static void onDraw(Context context, ICustomMessageViewGroup parent, CustomNoticeMessage data) {
        // 1.加载 view
        View messageContentView = LayoutInflater.from(MyApplication.getInstance()).inflate(R.layout.custom_msg_216, null, false);
        parent.addMessageContentView(messageContentView);
        LogCUtils.d("data = " + data);
        // Precondition: data must be non-null, since from here on it is dereferenced without a
        // check.
        LogCUtils.d("Content = " + data.getContent());
        // 2. 赋值
        if (!TextUtils.isEmpty(data.getTitle())) {
            TextView tvTitle = messageContentView.findViewById(R.id.tvTitle);
            tvTitle.setText(data.getTitle());
        }

        if (!TextUtils.isEmpty(data.getContent())) {
            TextView tvContent = messageContentView.findViewById(R.id.tvContent);
            tvContent.setText(data.getContent());
        }
        // signNo and doctorId are captured here for the authentication route. The request below
        // instead takes its doctor id from data.getUserId().
        String signNo = data.getExtData() == null ? null : data.getExtData().getSignNo();
        String doctorId = data.getExtData() == null ? null : data.getExtData().getDoctorId();
        // Without a sign number the go button gets no listener and the card is display-only.
        if (data.getExtData() != null && data.getExtData().getSignNo() != null) {
            TextView tvGo = messageContentView.findViewById(R.id.tvGo);
            // The request body is built once per draw and reused by every tap on this card.
            BasicRequest.AppDoctorWithdrawReq reqBody = new BasicRequest.AppDoctorWithdrawReq();
            reqBody.setDoctorId(data.getUserId());
            reqBody.setSignNo(data.getExtData().getSignNo());
            tvGo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap shows the loading dialog and sends a new request.
                    LoadingDialog.showLoading(context, "加载中...");
                    RetrofitManager.INSTANCE.getNewService().appDoctorWithdraw(reqBody)
                            .compose(NetworkScheduler.INSTANCE.compose())
                            .subscribe(new BaseObjectObserver<BasicResponse.AppDoctorWithdrawResp>() {
                                @Override
                                public void onSuccess(BasicResponse.AppDoctorWithdrawResp appDoctorWithdrawResp) {
                                    super.onSuccess(appDoctorWithdrawResp);
                                    // Types 2 and 5 take the same route. Type 4 and any other
                                    // value match no case and do nothing beyond the loading dialog
                                    // being dismissed.
                                    switch (appDoctorWithdrawResp.getType()) {
                                        case 1: {
                                            ToastUtils.showLong("人脸认证已完成");
                                            break;
                                        }
                                        case 2: {
                                            // 跳转人脸识别
                                            Intent intent = new Intent(Intent.ACTION_VIEW, ExtRouteUriUtils.buildRouteUri("/credit/authentication", doctorId, signNo, appDoctorWithdrawResp.getUrl()));
                                            intent.setPackage(AppUtils.getAppPackageName());
                                            context.startActivity(intent);
                                            break;
                                        }
                                        case 3: {
                                            // Type 3 shows the server error in a
                                            // face-authentication tip dialog rather than a toast.
                                            showError(context, appDoctorWithdrawResp.getErrorMsg());
                                            break;
                                        }
                                        case 5: {
                                            // 跳转人脸识别
                                            Intent intent = new Intent(Intent.ACTION_VIEW, ExtRouteUriUtils.buildRouteUri("/credit/authentication", doctorId, signNo, appDoctorWithdrawResp.getUrl()));
                                            intent.setPackage(AppUtils.getAppPackageName());
                                            context.startActivity(intent);

                                            break;
                                        }
                                        case 6: {
                                            // Type 6 ignores any returned URL and opens the fixed
                                            // withdraw-apply path on the H5 base URL.
                                            String url = Host.getH5BaseUrl()+ "/credit/withdrawApply";

                                            // 跳转h5
                                            Intent intent = new Intent(context, WebViewActivity.class);
                                            intent.putExtra("url", url);
                                            context.startActivity(intent);
                                            break;
                                        }
                                    }
                                }

                                @Override
                                public void onFail(int code, String msg) {
                                    super.onFail(code, msg);
                                    // Failures only toast the server message and cause no
                                    // navigation.
                                    ToastUtils.showLong(msg);
                                }

                                @Override
                                public void onComplete() {
                                    super.onComplete();
                                    LoadingDialog.dismissLoading();
                                }
                            });
                }
            });

        }


    }

    /**
     * In this file, the dialog's success callback is where getNurseGroup is called, so confirming
     * the error opens the group chat.
     */
    private static void showError(Context context, String errorMsg ) {

        new FaceAuthenticationTipOneDialog(context, errorMsg, new OnBasicInterface() {
            @Override
            public void onSuccess(Object obj) {
                getNurseGroup(context);
            }
        }).show();
    }


    /**
     * Fetches the doctor's group id with the login token and toasts the error message on failure.
     * On success it opens ChatNewActivity as a group conversation. A null data payload opens
     * nothing.
     */
    public static void getNurseGroup(Context context) {
        BackendTask.getDoctorGroupId(UserDao.getLoginToken())
                .onFailed(new BackendTask.OnFailedCallback<RespNurseGroupBean>() {
                    @Override
                    public void onFailed(ResponseBean<RespNurseGroupBean> t, String errorMsg) {
                        ToastUtil.toastLongMessage(errorMsg);
                    }
                })
                .onSuccess(new BackendTask.OnSuccessCallback<RespNurseGroupBean>() {
                    @Override
                    public void onSuccess(ResponseBean<RespNurseGroupBean> response) {
                        if (response.data != null) {
                            ChatInfo chatInfo = new ChatInfo();
                            chatInfo.setType(V2TIMConversation.V2TIM_GROUP);
                            chatInfo.setId(response.data.getGroupId());
                            // The chat name is set only for ids containing "GROUP". It uses the
                            // nurse name, and any exception while reaching it, such as missing
                            // nurse info, falls back to "医生助理".
                            if (response.data.getGroupId().contains("GROUP")) {
                                try {
                                    chatInfo.setChatName(MyApplication.getInstance().getNurseInfo().getData().getNurseName());
                                } catch (Exception e) {
                                    chatInfo.setChatName("医生助理");
                                }
                            }
                            Intent intent =  ChatNewActivity.Companion.newIntent(context,chatInfo);
                            context.startActivity(intent);

                        }
                    }
                });
    }
}

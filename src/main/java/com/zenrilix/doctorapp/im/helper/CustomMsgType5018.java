/*
 * Draws the 5018 pre-prescription message and handles its upload-records action. onDraw sets the
 * title, warning tip and body text. It shows the upload link and divider for status 0 with a
 * diagnosis and for statuses 1, 3, 4, 41, 5, 6 and 7, then hides them again in collaboration chats
 * viewed by a platform doctor. A tap calls getState, which fetches the pre-prescription detail and
 * picks a web page from its current status. It then either opens WebViewActivity or shows a toast,
 * reading the static context, patient id and chat info.
 */
package com.zenrilix.doctorapp.im.helper;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.zenrilix.common.dw.PageEventConstants;
import com.zenrilix.common.dw.PageEventManager;
import com.zenrilix.common.extensions.ViewExtensionsKt;
import com.zenrilix.common.network.BaseObjectObserver;
import com.zenrilix.common.network.Host;
import com.zenrilix.common.network.NetworkScheduler;
import com.zenrilix.common.network.RetrofitManager;
import com.zenrilix.common.network.entiry.BasicRequest;
import com.zenrilix.common.network.entiry.BasicResponse;
import com.zenrilix.common.utils.InquiryCopyUtil;
import com.zenrilix.doctorapp.MyApplication;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.ui.collaboration.CollaborationUiMapper;
import com.zenrilix.doctorapp.ui.webview.WebViewActivity;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;

/**
 * Renders the 5018 pre-prescription message; the static patient id and chat info are set again from
 * the tapped message before getState reads them.
 */
public class CustomMsgType5018 {
    private static Context mContext;
    public static String mPatientId;
    /**
     * Forwarded to the web view as the "chatInfo" extra when non-null.
     */
    private static ChatInfo mChatInfo;

    public static void onDraw(Context context, ICustomMessageViewGroup parent, CustomMessage customMessage,
                              String patientId, ChatInfo chatInfo){
        mContext = context;
        // 获取xml渲染转化为view
        mPatientId = patientId;
        mChatInfo = chatInfo;
        View customView = LayoutInflater.from(MyApplication.getInstance()).inflate(R.layout.custom_msg_5018, null, false);
        parent.addMessageContentView(customView);

        TextView tvTitle = customView.findViewById(R.id.tvTitle);
        TextView tvUp = customView.findViewById(R.id.tvUp);
        TextView tvContent = customView.findViewById(R.id.tvContent);
        TextView tvTip = customView.findViewById(R.id.tvTip);//开药提示
        View viewLine = customView.findViewById(R.id.viewLine);
        // All optional parts start hidden, and each is shown below only when its condition holds.
        // A null message therefore leaves them all hidden and keeps the layout's own title.
        tvContent.setVisibility(View.GONE);
        tvTip.setVisibility(View.GONE);
        tvUp.setVisibility(View.GONE);
        viewLine.setVisibility(View.GONE);
        if(customMessage == null){
            return;
        }
        // The diagnosis decides the status 0 layout and is later passed to getState as the name
        // query value.
        String id = customMessage.getDiagnosis();
        // An empty title keeps the title text from the layout.
        if(!TextUtils.isEmpty(customMessage.getTitle())){
            tvTitle.setText(customMessage.getTitle());
        }
        //预处方单备注
        if(!TextUtils.isEmpty(customMessage.getWarn())){
            tvTip.setVisibility(View.VISIBLE);
            tvTip.setText(customMessage.getWarn());
        }

        tvContent.setVisibility(View.VISIBLE);

        // Example: status 0 with an empty diagnosis and empty text shows the InquiryCopyUtil
        // fallback and no upload link, while status 0 with a diagnosis shows the link and the
        // message text.
        int newStatus = customMessage.getStatus();
        /*新状态改变（处理文本）*/
        switch (newStatus) {
            case 0:
                //旧状态
                if (TextUtils.isEmpty(id)) {
                    tvContent.setText(TextUtils.isEmpty(customMessage.getText()) ? InquiryCopyUtil.doctorText("请上传在为您开具处方前，请：确认复诊信息。线下病历", "请上传在为您开具处方前，请：确认用药信息。线下病历") : customMessage.getText());
                } else {
                    tvUp.setVisibility(View.VISIBLE);
					viewLine.setVisibility(View.VISIBLE);
                    tvContent.setText(customMessage.getText());
                }
                break;
			case 1:
            case 3:
            case 4:
            case 41:
			case 5:
            case 6:
            case 7:
                //已作废
                tvUp.setVisibility(View.VISIBLE);
                viewLine.setVisibility(View.VISIBLE);
                tvContent.setText(customMessage.getText());
                break;

            // Any other status, such as 2, 8, 9 or 21, shows only the text, with no upload link.
            default:
				tvContent.setText(customMessage.getText());
                break;
        }

        // Runs after the switch, so it overrides any status that showed the link.
        if(mChatInfo != null && CollaborationUiMapper.isCollaborationChat(mChatInfo)
                && CollaborationUiMapper.isPlatformDoctorView(mChatInfo)) {
            tvUp.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
        }

        // The body scrolls inside its own bounds; scrollTo(0, 0) starts it at the top.
        tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        tvContent.scrollTo(0, 0);
        tvContent.setVerticalScrollBarEnabled(true);
        tvContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Stops the chat list from taking over the gesture so the body text can scroll.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
        // 帮助患者上传病历
        tvUp.setOnClickListener(v -> {
            ViewExtensionsKt.onDebouncingClick(v, customView, 1000L);
            PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_CHAT_WINDOW, "消息5018-帮患者上传病历");

            mContext = context;
            mPatientId = patientId;
            mChatInfo = chatInfo;
            // Passes the pre-prescription number as id and the diagnosis as name.
            getState(customMessage.getPrePrescriptionNo(), id);
        });
    }

    /**
     * Escapes only what splits or cuts a query value (%, &, #, space); other text, such as a Chinese
     * name, stays as it is.
     */
    static String queryValue(String value) {
        // Example: "A & B" becomes "A%20%26%20B". The % is replaced first so the escapes added
        // later are not escaped again. Null stays null and is appended as the text "null".
        return value == null ? null : value.replace("%", "%25").replace("&", "%26").replace("#", "%23").replace(" ", "%20");
    }

    /**
     * id is the pre-prescription number, used both as the request parameter and in the URL; name
     * is the diagnosis from the message.
     */
    public static void getState(String id, String name) {
        BasicRequest.PreParam param = new BasicRequest.PreParam();
        param.setParam(id);
        RetrofitManager.INSTANCE.getInstance().apiDoctor().getPreDetail(param)
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(new BaseObjectObserver<BasicResponse.PreDetailRsp>() {
                    @Override
                    public void onSuccess(BasicResponse.PreDetailRsp preDetailRsp) {
                        super.onSuccess(preDetailRsp);
                        //预处方单
                        String url = "";
                        String h5BaseUrl = Host.getH5BaseUrl();
                        //开具状态
                        switch (preDetailRsp.getStatus()) {
                            case 1:
                            case 6:
                                // Name values are escaped, so names with & or spaces do not split
                                // the query.
                                url = h5BaseUrl + "patient/medicalRecordOfflineBuild?loginUserId=" + mPatientId + "&patientId=" + preDetailRsp.getPatientId()
                                        + "&patientName=" + queryValue(preDetailRsp.getPatientName()) + "&type=preprescription&name=" + queryValue(name) + "&prePrescriptionNo=" + id;
                                break;
                            case 41:
                            case 3:
                            case 4:
                            case 5:
                                if (!TextUtils.isEmpty(preDetailRsp.getCaseId())) {
                                    url = h5BaseUrl + "patient/medicalRecordOffline?patientId=" + mPatientId + "&caseId=" + preDetailRsp.getCaseId();
                                } else {
                                    url = h5BaseUrl + "patient/medicalRecordOfflineBuild?loginUserId=" + mPatientId + "&patientId=" + preDetailRsp.getPatientId()
                                            + "&patientName=" + queryValue(preDetailRsp.getPatientName()) + "&type=preprescription&name=" + queryValue(name) + "&prePrescriptionNo=" + id;
                                }
                                break;
                        }

                        // Checked after the URL is chosen; any status not handled above and not
                        // blocked here is reported with a toast instead of opening the web view.
                        switch (preDetailRsp.getStatus()) {
                            case 8:
                            case 9:
                                ToastUtils.showShort("已失效");
                                return;
                            case 2:
                            case 21:
                                ToastUtils.showShort("已有既往诊断");
                                return;
                            // None of the statuses handled here set a URL in the first switch, so
                            // checking them after it does not change the outcome. Example: status
                            // 0 reaches the empty-URL toast.
                            case 7:
                                ToastUtils.showShort("预处方已作废");
                                return;
                        }
                        if (TextUtils.isEmpty(url)) {
                            ToastUtils.showShort("暂不支持上传病历");
                            return;
                        }
                        Intent intent;
                        // Uses the static context, which the tap listener has just set to the
                        // tapped message's context.
                        intent = new Intent(mContext, WebViewActivity.class);
                        intent.putExtra("url", url);
                        if (mChatInfo != null) {
                            intent.putExtra("chatInfo", mChatInfo);
                        }
                        mContext.startActivity(intent);
                    }

                    @Override
                    public void onFail(int code, String message) {
                        super.onFail(code, message);
                        // A failed request shows the server's message as a toast.
                        ToastUtils.showShort(message);
                    }
                });
    }
}

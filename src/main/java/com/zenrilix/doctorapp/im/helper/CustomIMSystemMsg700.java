/*
 * Renders a custom chat message into an ICustomMessageViewGroup and wires tap actions that open
 * screens, web pages or a video call. onDraw first decides whether the message is a refused
 * prescription or a rejected medical-record upload, and if so hands it whole to CustomMsgType5020;
 * otherwise it branches on the message role and the extension type. The long-prescription
 * assessment card and result helpers inflate their own layouts. Their taps either query the
 * evaluation status over the network or open a web page directly. Each onDraw call stores the
 * context and patient id in static fields that click handlers read later, so those values reflect
 * the most recently drawn message.
 */
package com.zenrilix.doctorapp.im.helper;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.zenrilix.common.business.CallBus;
import com.zenrilix.common.log.LogCUtils;
import com.zenrilix.common.network.BaseObjectObserver;
import com.zenrilix.common.network.Host;
import com.zenrilix.common.network.NetworkScheduler;
import com.zenrilix.common.network.RetrofitManager;
import com.zenrilix.common.network.entiry.BasicRequest;
import com.zenrilix.common.network.entiry.BasicResponse;
import com.zenrilix.common.storage.DoctorDao;
import com.zenrilix.common.storage.PatientDao;
import com.zenrilix.doctorapp.MyApplication;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.checklist.ChecklistDetailActivity;
import com.zenrilix.doctorapp.im.helper.bean.AllBean;
import com.zenrilix.doctorapp.ui.main.sl.servicesetting.SettingServiceTimeActivity;
import com.zenrilix.doctorapp.ui.webview.LongRxAssessmentWebDialogActivity;
import com.zenrilix.doctorapp.ui.webview.WebViewActivity;
import com.zenrilix.doctorapp.util.CallPhoneDialog;
import com.tencent.liteav.tuicallkit.TUICallDefine;
import com.tencent.liteav.tuicallkit.TUICallState;
import com.tencent.liteav.tuicallkit.VideoCallActivity;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;

/**
 * Every member is static, so no instance is created; state lives only in the two static fields
 * below.
 */
public class CustomIMSystemMsg700 {

    /**
     * Overwritten on every onDraw call and read by the click listeners and open helpers, so a
     * listener fired later uses whatever context the latest onDraw stored, not necessarily the one
     * its own view was drawn with.
     */
    private static Context mContext;
    /**
     * Patient id from the latest onDraw, used as the callee id for video calls and in the offline
     * medical record URL; it is read at click time rather than captured at draw time.
     */
    public static String mPatientId;

    /**
     * The refusal and rejection checks run before the role switch, so such messages never reach
     * the system or user layouts. A role other than "system" or "user" matches no case and adds no
     * view, and a null role throws NullPointerException in the String switch.
     */
    public static void onDraw(Context context, ICustomMessageViewGroup parent, CustomMessage message,
                              String patientId) {
        mContext = context;
        mPatientId = patientId;
        String role = message.getRole();
        CustomMessage.ExtensionData extensionData = message.getExtensionData();

        // The field on the message takes precedence; the copy inside the message data is consulted
        // only when this field is null.
        Integer openRxAuditStatus = message.getOpenRxAuditStatus();
        if (openRxAuditStatus == null) {
            openRxAuditStatus = resolveOpenRxAuditStatusFromAllBean(message);
        }
        // Each == unboxes against an int literal, which is why the null check must come first.
        // Example: status 21 marks the message refused, while status 1 leaves the decision to the
        // checks below.
        boolean isRefusedOpenRx = openRxAuditStatus != null
                && (openRxAuditStatus == 2 || openRxAuditStatus == 21);
        // Each later check runs only while nothing earlier has marked the message refused; the
        // supplement-upload flag alone, or refusal words in the audit description or in the
        // warning text, are each enough.
        if (!isRefusedOpenRx && message.isSupplementUpload()) {
            isRefusedOpenRx = true;
        }
        if (!isRefusedOpenRx && containsRefusedText(message.getOpenRxAuditDesc())) {
            isRefusedOpenRx = true;
        }
        if (!isRefusedOpenRx && containsRefusedText(message.getWarn())) {
            isRefusedOpenRx = true;
        }
        // The title test does not depend on the refusal flag and is checked first, but both paths
        // draw the same 5020 style with a null final argument.
        if (isRejectedUploadMedicalRecordMessage(message)) {
            CustomMsgType5020.onDraw(context, parent, message, patientId, null);
            return;
        }
        if (isRefusedOpenRx) {
            // 开方未通过融入5020通知样式
            CustomMsgType5020.onDraw(context, parent, message, patientId, null);
            return;
        }

        // Inside the system branch, ext types 16 and 17 return early with their own cards;
        // everything else falls through to the generic text layout.
        switch (role) {
            case "system":
                if (extensionData != null && "16".equals(extensionData.getExtType())) {
                    drawLongRxAssessmentCard(parent, message, extensionData);
                    break;
                }
                if (extensionData != null && "17".equals(extensionData.getExtType())) {
                    drawLongRxAssessmentResult(parent, message, extensionData);
                    break;
                }
                // The view is added and its text set before any extension checks, so a message
                // with no extension data or an empty ext type still shows its plain text with no
                // tap action.
                View customView = LayoutInflater.from(MyApplication.getInstance()).inflate(R.layout.custom_message_700,
                        null, false);
                parent.addMessageContentView(customView);
                TextView tvContent = customView.findViewById(R.id.tv_content);
                tvContent.setText(message.getText());
                if (extensionData == null) {
                    break;
                }
                String extType = extensionData.getExtType();
                String text = message.getText();
                if (StringUtils.isEmpty(extType)) {
                    break;
                }
                // Each case appends a link label and colours only its trailing characters. For
                // text "abc" plus the four-character "立即联系", the length becomes 7 and the span
                // covers 3 to 7. Where the appended string begins with a comma, the offset leaves
                // that comma uncoloured. An unknown ext type keeps the plain text already set.
                SpannableStringBuilder sb = new SpannableStringBuilder(text);
                switch (extType) {
                    case "1":
                        sb.append("立即联系");
                        sb.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5C5C")), sb.length() - 4,
                                sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvContent.setText(sb);
                        // The listener sits on the whole TextView, so tapping anywhere in the
                        // message triggers it, not only the coloured label.
                        tvContent.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The dialog is built with the mobile number read from the stored
                                // doctor data at click time.
                                CallPhoneDialog callPhoneDialog = new CallPhoneDialog(mContext,
                                        DoctorDao.getDoctorData().getMobile());
                                callPhoneDialog.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                });
                                callPhoneDialog.show();
                            }
                        });
                        break;

                    case "9":
                        sb.append("，查看详情");
                        sb.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5C5C")), sb.length() - 4,
                                sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvContent.setText(sb);
                        // extText must hold a checklist id that parses as a long. An empty value
                        // makes the tap do nothing, and a non-numeric value surfaces as a
                        // RuntimeException from the click.
                        tvContent.setOnClickListener(v -> {
                            String extText = extensionData.getExtText();
                            if (TextUtils.isEmpty(extText)) {
                                return;
                            }
                            try {
                                ChecklistDetailActivity.Companion.startActivity(mContext, Long.parseLong(extText));
                            } catch (NumberFormatException e) {
                                throw new RuntimeException(e);
                            }
                        });
                        break;
                    case "6":
                        // The label has three characters, so the span offset is 3 rather than 4.
                        sb.append("去设置");
                        sb.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5C5C")), sb.length() - 3,
                                sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvContent.setText(sb);
                        tvContent.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(mContext
                                        , SettingServiceTimeActivity.class);
                                mContext.startActivity(intent);
                            }
                        });
                        break;
                    case "14":
                        sb.append("，去查看");
                        sb.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5C5C")), sb.length() - 3,
                                sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvContent.setText(sb);
                        tvContent.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Built at click time from the H5 base URL, the latest stored
                                // patient id, and the case id from this message's extension data.
                                String caseDetailUrl = Host.getH5BaseUrl() +
                                        "patient/medicalRecordOfflineBuild?patientId=" + mPatientId + "&caseId=" + extensionData.getCaseId();
                                Intent intent = new Intent(mContext, WebViewActivity.class);
                                intent.putExtra("url", caseDetailUrl);
                                mContext.startActivity(intent);
                            }
                        });
                        break;
                    // Types 2 and 3 share one label and handler.
                    case "2":
                    case "3":
                        sb.append("立即处理");
                        sb.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5C5C")), sb.length() - 4,
                                sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvContent.setText(sb);
                        tvContent.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Status and order number come from the stored enquiry info at
                                // click time, not from the message, so the page reflects whichever
                                // enquiry is currently stored.
                                int status = PatientDao.getEnquiryInfo().getStatus();
                                String orderNo = PatientDao.getEnquiryInfo().getOrderNo();
                                LogCUtils.d("status = " + status + " orderNo = " + orderNo);
                                String url = Host.getH5BaseUrl() + "/order/serviceDetail?orderNo=" + orderNo + "&status=" + status + "&isNewApp=true";
                                context.startActivity(WebViewActivity.newIntent(context,
                                        url, ""));
                            }
                        });
                        break;
                    case "4":
                        sb.append("立即拨打");
                        sb.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5C5C")), sb.length() - 4,
                                sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvContent.setText(sb);
                        tvContent.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View viewV) {
                                // Notifies the call observer of an outgoing video call before
                                // opening the call screen with the patient as callee; the
                                // user-role branch repeats these same steps.
                                TUICallState.Companion.getInstance().getTUICallObserver().onCallBegin(
                                        mPatientId, TUICallDefine.MediaType.Video, TUICallDefine.Role.Caller);
                                CallBus callBus = new CallBus();
                                callBus.setCalleeId(mPatientId);
                                VideoCallActivity.Companion.start(mContext, callBus);
                            }
                        });
                        break;
                }

                break;

            // The user layout shows the detail button for every ext type except 11, and only ext
            // type 4 gives it an action.
            case "user":
                View customViewB = LayoutInflater.from(MyApplication.getInstance()).inflate(R.layout.custom_message_700_b,
                        null, false);
                parent.addMessageContentView(customViewB);
                TextView tvContentB = customViewB.findViewById(R.id.tv_content);
                TextView tvLookDetail = customViewB.findViewById(R.id.tvLookDetail);
                tvContentB.setText(message.getText());
                String extTypeB = null;
                if (extensionData != null) {
                    extTypeB = extensionData.getExtType();
                }
                // Only ext type 11 hides the button; any other value, or none, leaves it visible.
                if (!StringUtils.isEmpty(extTypeB) && "11".equals(extTypeB)) {
                    tvLookDetail.setVisibility(View.GONE);
                }
                // The lambda needs an effectively final copy because extTypeB is assigned after
                // its declaration.
                String finalExtTypeB = extTypeB;
                tvLookDetail.setOnClickListener(view -> {
                    // With no ext type the button stays visible and a tap returns here without
                    // effect.
                    if (StringUtils.isEmpty(finalExtTypeB)) {
                        return;
                    }
                    switch (finalExtTypeB) {
                        case "4":
                            TUICallState.Companion.getInstance().getTUICallObserver().onCallBegin(
                                    mPatientId, TUICallDefine.MediaType.Video, TUICallDefine.Role.Caller);
                            CallBus callBus = new CallBus();
                            callBus.setCalleeId(mPatientId);
                            VideoCallActivity.Companion.start(mContext, callBus);
                            break;

                    }
                });
                break;
        }
    }

    /**
     * Title and text come straight from the message. The action button leaves the choice between
     * the assessment and result pages to a status query made on each tap.
     */
    private static void drawLongRxAssessmentCard(ICustomMessageViewGroup parent, CustomMessage message,
            CustomMessage.ExtensionData extensionData) {
        View customView = LayoutInflater.from(MyApplication.getInstance())
                .inflate(R.layout.custom_message_700_long_rx_assessment, null, false);
        parent.addMessageContentView(customView);
        TextView tvTitle = customView.findViewById(R.id.tv_title);
        TextView tvContent = customView.findViewById(R.id.tv_content);
        TextView tvAction = customView.findViewById(R.id.tv_action);
        tvTitle.setText(message.getTitle());
        tvContent.setText(message.getText());
        tvAction.setOnClickListener(v -> checkLongRxAssessmentStatus(extensionData));
    }

    /**
     * Only the body text is set here; the link inside it is built by
     * setLongRxAssessmentResultText.
     */
    private static void drawLongRxAssessmentResult(ICustomMessageViewGroup parent, CustomMessage message,
            CustomMessage.ExtensionData extensionData) {
        View customView = LayoutInflater.from(MyApplication.getInstance())
                .inflate(R.layout.custom_message_700_long_rx_assessment_result, null, false);
        parent.addMessageContentView(customView);
        TextView tvContent = customView.findViewById(R.id.tv_content);
        setLongRxAssessmentResultText(tvContent, message.getText(), extensionData);
    }

    /**
     * Replaces the "{点击此处}" placeholder with its bare label and makes that label a link to the
     * result page for the extension's extText. Example: "Ready, {点击此处} to view" becomes "Ready,
     * 点击此处 to view", with the span over the four label characters.
     */
    private static void setLongRxAssessmentResultText(TextView textView, String content,
            CustomMessage.ExtensionData extensionData) {
        // Null or empty content clears the view and skips all span setup.
        if (TextUtils.isEmpty(content)) {
            textView.setText("");
            return;
        }
        String displayContent = content.replace("{点击此处}", "点击此处");
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(displayContent);
        String linkLabel = "点击此处";
        // indexOf finds only the first occurrence of the label. Text without the label is shown as
        // plain text and no movement method is set.
        int start = displayContent.indexOf(linkLabel);
        if (start >= 0) {
            spannableStringBuilder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    openLongRxAssessmentResult(extensionData.getExtText());
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor("#FF5C5C"));
                    ds.setUnderlineText(true);
                }
            }, start, start + linkLabel.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // LinkMovementMethod is needed for ClickableSpan taps to fire; the transparent
            // highlight hides the selection flash on tap.
            textView.setHighlightColor(Color.TRANSPARENT);
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        textView.setText(spannableStringBuilder);
    }

    /**
     * A null or empty id still opens the page, with an empty id query parameter.
     */
    private static void openLongRxAssessment(String assessmentId) {
        String safeAssessmentId = TextUtils.isEmpty(assessmentId) ? "" : assessmentId;
        String url = Host.getH5BaseUrl() + "prescription/longTermAssessment?id=" + safeAssessmentId;
        LongRxAssessmentWebDialogActivity.start(mContext, url);
    }

    /**
     * Returns false for a null message or a title lacking that phrase, so only titles containing
     * it take the 5020 path.
     */
    private static boolean isRejectedUploadMedicalRecordMessage(CustomMessage message) {
        if (message == null) {
            return false;
        }
        String title = message.getTitle();
        return !TextUtils.isEmpty(title) && title.contains("请上传合格的病历");
    }

    /**
     * Uses the same id rule as openLongRxAssessment, but opens a full WebViewActivity instead of
     * the dialog activity.
     */
    private static void openLongRxAssessmentResult(String assessmentId) {
        String safeAssessmentId = TextUtils.isEmpty(assessmentId) ? "" : assessmentId;
        String url = Host.getH5BaseUrl() + "prescription/longTermAssessmentResult?id=" + safeAssessmentId;
        mContext.startActivity(WebViewActivity.newIntent(mContext, url, ""));
    }

    /**
     * 先查询长处方评估状态：已评估进结果页，未评估或无评估记录进评估页。
     */
    private static void checkLongRxAssessmentStatus(CustomMessage.ExtensionData extensionData) {
        if (extensionData == null) {
            return;
        }
        final String assessmentId = extensionData.getExtText();
        String rxNo = extensionData.getRxNO();
        // The prescription number is preferred, and extText is the request key only when rxNO is
        // empty. Example: rxNO empty and extText "123" queries 123.
        String requestNo = TextUtils.isEmpty(rxNo) ? assessmentId : rxNo;
        // With no key, or a key that is not a number such as "abc", the status query is skipped
        // and the assessment page opens directly.
        if (TextUtils.isEmpty(requestNo)) {
            openLongRxAssessment(assessmentId);
            return;
        }
        long rxNoLong;
        try {
            rxNoLong = Long.parseLong(requestNo);
        } catch (NumberFormatException e) {
            openLongRxAssessment(assessmentId);
            return;
        }
        BasicRequest.LongRxEvaluationDetail request = new BasicRequest.LongRxEvaluationDetail(rxNoLong);
        // The request is asynchronous, so nothing happens on the tap until the response arrives
        // and the callback picks a page.
        RetrofitManager.INSTANCE.getInstance().apiDoctor().getLongRxEvaluationDetail(request)
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(new BaseObjectObserver<BasicResponse.LongRxEvaluationDetail>() {
                    @Override
                    public void onSuccess(BasicResponse.LongRxEvaluationDetail data) {
                        super.onSuccess(data);
                        BasicResponse.LongRxEvaluationResult result = data.getEvaluationResult();
                        // A missing evaluation result counts as status 0. A null or 0 status opens
                        // the assessment page; any other value, for example 1, opens the result
                        // page. Both pages use assessmentId (extText), not the rx number sent in
                        // the query.
                        Integer status = result == null ? Integer.valueOf(0) : result.getLongRxEvaluationStatus();
                        if (status == null || status == 0) {
                            openLongRxAssessment(assessmentId);
                        } else {
                            openLongRxAssessmentResult(assessmentId);
                        }
                    }

                    @Override
                    public void onFail(int code, String message) {
                        super.onFail(code, message);
                        if (!TextUtils.isEmpty(message)) {
                            ToastUtils.showShort(message);
                        }
                    }
                });
    }

    /**
     * Returns null when the message, its data or the status is missing, or when any exception
     * occurs, so onDraw then treats the status as not refused.
     */
    private static Integer resolveOpenRxAuditStatusFromAllBean(CustomMessage message) {
        if (message == null) {
            return null;
        }
        try {
            AllBean data = message.getData();
            if (data == null) {
                return null;
            }
            Gson gson = new Gson();
            // Serializes the data to JSON and parses it back, so the status is read from a freshly
            // built AllBean.
            AllBean allBean = gson.fromJson(gson.toJson(data), AllBean.class);
            if (allBean != null && allBean.getOpenRxAuditStatus() != null) {
                return allBean.getOpenRxAuditStatus();
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * Matches substrings, so any text containing one of the listed phrases counts as refused; null
     * or empty text never does.
     */
    private static boolean containsRefusedText(String text) {
        return !TextUtils.isEmpty(text)
                && (text.contains("拒绝") || text.contains("已拒绝")
                || text.contains("不通过") || text.contains("未通过"));
    }
}

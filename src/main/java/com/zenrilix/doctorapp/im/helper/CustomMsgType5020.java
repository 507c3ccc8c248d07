/*
 * Draws one chat card for a custom message and wires its button to an H5 page opened in
 * WebViewActivity. onDraw picks one of two layouts from isSupplementUpload, sizes the card to the
 * screen, then hands off to either the supplement-upload binder or the reupload binder; both share
 * the title, tip, scroll and button helpers. The static mContext and mPatientId are overwritten on
 * every onDraw call and read again later, in dpToPx and when a button is clicked, so a click sees
 * the values of the most recent draw. onDraw must run first, since dpToPx and the intent builders
 * dereference mContext.
 */
package com.zenrilix.doctorapp.im.helper;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.zenrilix.common.network.BaseObjectObserver;
import com.zenrilix.common.network.Host;
import com.zenrilix.common.network.NetworkScheduler;
import com.zenrilix.common.network.RetrofitManager;
import com.zenrilix.common.network.entiry.BasicRequest;
import com.zenrilix.common.network.entiry.BasicResponse;
import com.zenrilix.doctorapp.MyApplication;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.ui.collaboration.CollaborationUiMapper;
import com.zenrilix.doctorapp.ui.webview.WebViewActivity;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;

public class CustomMsgType5020 {

    /**
     * Patient id from the latest onDraw call; it is the fallback inquiry patient id on supplement
     * cards and is read again at click time when the follow-up URL is built.
     */
    public static String mPatientId;

    /**
     * Context from the latest onDraw call, used for density conversion and for starting activities
     * from click listeners.
     */
    private static Context mContext;

    /**
     * A null customMessage is tolerated and renders the reupload layout with default text;
     * viewGroup must not be null because the inflated view is added to it before binding.
     */
    public static void onDraw(Context context, ICustomMessageViewGroup viewGroup, CustomMessage customMessage, String patientId, ChatInfo data) {
        mContext = context;
        mPatientId = patientId;
        boolean isSupplement = customMessage != null && customMessage.isSupplementUpload();
        int layoutRes = isSupplement ? R.layout.custom_msg_5020 : R.layout.custom_msg_5018;

        // Inflating with no parent leaves the view without layout params, which
        // applyPreferredCardWidth then creates before the view is added to viewGroup.
        LayoutInflater inflater = LayoutInflater.from(MyApplication.getInstance());
        View view = inflater.inflate(layoutRes, null, false);
        applyPreferredCardWidth(view);
        viewGroup.addMessageContentView(view);

        if (isSupplement) {
            bindSupplementUploadCard(view, customMessage, data);
        } else {
            bindReuploadCard(view, customMessage, data);
        }
    }

    private static void bindSupplementUploadCard(View view, CustomMessage customMessage, ChatInfo data) {
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        TextView tvContent = view.findViewById(R.id.tvContent);
        TextView tvTip = view.findViewById(R.id.tvTip);
        TextView tvUp = view.findViewById(R.id.tvUp);
        View viewLine = view.findViewById(R.id.viewLine);

        // Title and body fall back to fixed Chinese defaults when the message is null or the value
        // is empty, so this card always shows a title and body.
        bindTitle(tvTitle, firstNonEmpty(customMessage == null ? "" : customMessage.getTitle(), "补充上传病历资料"));
        tvContent.setText(firstNonEmpty(
                customMessage == null ? "" : customMessage.getContent(),
                "请点击下方按钮，补充上传病历资料。"
        ));
        setupScrollableContent(tvContent);
        bindTip(tvTip, customMessage == null ? "" : customMessage.getWarn());
        bindUploadButton(tvUp, viewLine, data, "帮患者上传病历");

        // The record number is the first non-empty of rxNo, orderNo and the extension data's rxNO;
        // with rxNo empty and orderNo "A1" the URL gets rxNo=A1, and if all three are empty it is
        // an empty string.
        String rxNo = firstNonEmpty(
                customMessage == null ? "" : customMessage.getRxNo(),
                customMessage == null ? "" : customMessage.getOrderNo(),
                customMessage != null && customMessage.getExtensionData() != null
                        ? customMessage.getExtensionData().getRxNO()
                        : ""
        );
        // The fallback to mPatientId is resolved here at bind time, not in the click listener.
        String inquiryPatientId = firstNonEmpty(customMessage != null ? customMessage.getInquiryPatientId() : "", mPatientId);
        // All URL values are fixed now; the click only decides whether the pre-prescription must
        // be checked first.
        tvUp.setOnClickListener(v -> openSupplementUpload(customMessage, rxNo, inquiryPatientId, data));
    }

    private static void bindReuploadCard(View view, CustomMessage customMessage, ChatInfo data) {
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        TextView tvContent = view.findViewById(R.id.tvContent);
        TextView tvTip = view.findViewById(R.id.tvTip);
        TextView tvUp = view.findViewById(R.id.tvUp);
        View viewLine = view.findViewById(R.id.viewLine);

        bindTitle(tvTitle, firstNonEmpty(customMessage == null ? "" : customMessage.getTitle(), "复诊信息收集"));
        tvContent.setVisibility(View.VISIBLE);
        // Unlike the supplement card, the body has no default and is left empty when the message
        // has no content.
        tvContent.setText(customMessage != null && !TextUtils.isEmpty(customMessage.getContent()) ? customMessage.getContent() : "");
        setupScrollableContent(tvContent);
        bindTip(tvTip, customMessage == null ? "" : customMessage.getWarn());
        bindUploadButton(tvUp, viewLine, data, "重新上传");

        // A null diagnosis is turned into an empty string later by firstNonEmpty in
        // buildFollowInformationIntent.
        String diagnosis = customMessage == null ? "" : customMessage.getDiagnosis();
        String prePrescriptionNo = customMessage != null ? customMessage.getPrePrescriptionNo() : "";
        // diagnosis and prePrescriptionNo are captured at bind time, and may be null; a null
        // prePrescriptionNo then appears as the text "null" in the URL.
        tvUp.setOnClickListener(v -> mContext.startActivity(buildFollowInformationIntent(diagnosis, prePrescriptionNo, data)));
    }

    /**
     * Clamps the card width to the screen width minus 96dp, kept between 256dp and 280dp. For a
     * 1080px screen at density 3 that is 1080-288=792px, inside 768..840, so 792px; a 1440px
     * screen gives 1152px, capped at 840px.
     */
    private static void applyPreferredCardWidth(View view) {
        if (view == null) {
            return;
        }
        int screenWidth = view.getResources().getDisplayMetrics().widthPixels;
        int horizontalReserve = dpToPx(96);
        int minWidth = dpToPx(256);
        int maxWidth = dpToPx(280);
        int targetWidth = Math.min(maxWidth, Math.max(minWidth, screenWidth - horizontalReserve));

        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(targetWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            layoutParams.width = targetWidth;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        view.setLayoutParams(layoutParams);

        // The inner cardContainer gets the same width; a layout without it, or where it has no
        // params yet, is left alone.
        View cardContainer = view.findViewById(R.id.cardContainer);
        if (cardContainer != null) {
            ViewGroup.LayoutParams cardParams = cardContainer.getLayoutParams();
            if (cardParams != null) {
                cardParams.width = targetWidth;
                cardParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                cardContainer.setLayoutParams(cardParams);
            }
        }
    }

    /**
     * Relies on mContext set by onDraw; for example 96dp at density 1.5 rounds to 144px.
     */
    private static int dpToPx(int dp) {
        return Math.round(dp * mContext.getResources().getDisplayMetrics().density);
    }

    private static void bindTitle(TextView tvTitle, String title) {
        if (tvTitle == null) {
            return;
        }
        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        }
    }

    private static void bindTip(TextView tvTip, String warn) {
        if (tvTip == null) {
            return;
        }
        if (TextUtils.isEmpty(warn)) {
            tvTip.setVisibility(View.GONE);
        } else {
            tvTip.setVisibility(View.VISIBLE);
            tvTip.setText(warn);
        }
    }

    /**
     * Hides the divider and button in the platform-doctor view of the chat and otherwise shows
     * them with the given label; a null data counts as the normal view.
     */
    private static void bindUploadButton(TextView tvUp, View viewLine, ChatInfo data, String uploadText) {
        if (data != null && CollaborationUiMapper.isPlatformDoctorView(data)) {
            if (viewLine != null) {
                viewLine.setVisibility(View.GONE);
            }
            if (tvUp != null) {
                tvUp.setVisibility(View.GONE);
            }
            return;
        }

        if (viewLine != null) {
            viewLine.setVisibility(View.VISIBLE);
        }
        if (tvUp != null) {
            tvUp.setVisibility(View.VISIBLE);
            tvUp.setText(uploadText);
        }
    }

    /**
     * Lets long content scroll inside the TextView starting from the top. The touch listener asks
     * the parent not to intercept, so the surrounding chat list does not take drags meant for the
     * text, and returning false leaves the TextView's own handling in place.
     */
    private static void setupScrollableContent(TextView tvContent) {
        if (tvContent == null) {
            return;
        }
        tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        tvContent.scrollTo(0, 0);
        tvContent.setVerticalScrollBarEnabled(true);
        tvContent.setOnTouchListener((v, event) -> {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            return false;
        });
    }

    /**
     * Returns the first argument that is neither null nor empty, or an empty string if none is, so
     * callers can chain fallbacks and never get null; with one argument it just maps null to
     * empty.
     */
    private static String firstNonEmpty(String... values) {
        if (values == null) {
            return "";
        }
        for (String value : values) {
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
        }
        return "";
    }

    /**
     * Builds the supplement-upload URL from the already chosen rxNo and inquiryPatientId. It is
     * only reached from supplement cards, so the isSupplementUpload parameter comes out as true
     * there.
     */
    private static Intent buildSupplementUploadIntent(CustomMessage customMessage, String rxNo, String inquiryPatientId, ChatInfo data) {
        String url = Host.getH5BaseUrl() + "patient/medicalRecordOfflineBuild?rxNo="
                + rxNo
                + "&isSupplementUpload="
                + (customMessage != null && customMessage.isSupplementUpload())
                + "&inquiryPatientId="
                + inquiryPatientId;

        Intent intent = new Intent(mContext, WebViewActivity.class);
        intent.putExtra("url", url);
        if (data != null) {
            intent.putExtra("chatInfo", data);
        }
        return intent;
    }

    /**
     * Without a pre-prescription number the page opens directly. Otherwise the pre-prescription
     * detail is fetched first and the page opens only if a response arrives whose status is
     * neither 8 nor 9; a null response or those statuses show the same toast, and a failed request
     * shows the server message.
     */
    private static void openSupplementUpload(CustomMessage customMessage, String rxNo, String inquiryPatientId, ChatInfo data) {
        String prePrescriptionNo = customMessage == null ? "" : customMessage.getPrePrescriptionNo();
        if (TextUtils.isEmpty(prePrescriptionNo)) {
            mContext.startActivity(buildSupplementUploadIntent(customMessage, rxNo, inquiryPatientId, data));
            return;
        }

        BasicRequest.PreParam param = new BasicRequest.PreParam();
        param.setParam(prePrescriptionNo);
        RetrofitManager.INSTANCE.getInstance()
                .apiDoctor()
                .getPreDetail(param)
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(new BaseObjectObserver<BasicResponse.PreDetailRsp>() {
                    @Override
                    public void onSuccess(BasicResponse.PreDetailRsp preDetailRsp) {
                        super.onSuccess(preDetailRsp);
                        if (preDetailRsp == null) {
                            ToastUtils.showShort("已失效");
                            return;
                        }
                        int status = preDetailRsp.getStatus();
                        if (status == 8 || status == 9) {
                            ToastUtils.showShort("已失效");
                            return;
                        }
                        mContext.startActivity(buildSupplementUploadIntent(customMessage, rxNo, inquiryPatientId, data));
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        ToastUtils.showShort(msg);
                    }
                });
    }

    /**
     * Reads mPatientId when the button is clicked, not when the card was bound; diagnosis passes
     * through firstNonEmpty so null becomes empty before CustomMsgType5018.queryValue builds the
     * name parameter.
     */
    private static Intent buildFollowInformationIntent(String diagnosis, String prePrescriptionNo, ChatInfo data) {
        String url = Host.getH5BaseUrl()
                + "patient/medicalRecordOfflineBuild?patientId=" + mPatientId
                + "&type=preprescription&name=" + CustomMsgType5018.queryValue(firstNonEmpty(diagnosis))
                + "&prePrescriptionNo=" + prePrescriptionNo;
        Intent intent = new Intent(mContext, WebViewActivity.class);
        intent.putExtra("url", url);
        if (data != null) {
            intent.putExtra("chatInfo", data);
        }
        return intent;
    }

}

/*
 * Draws status-specific cards for a custom message. Status 0 is a refund reminder with a patient
 * summary, a fee line, an explanation and a detail link; status 1 is a finished-consultation card
 * with a title and content; other statuses draw nothing. Titles and contents pass through two
 * normalisers that supply a default when empty and swap one wording for another. Each call stores
 * the context and patient id in static fields, and the detail link reads mContext when tapped.
 */
package com.zenrilix.doctorapp.im.helper;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.zenrilix.common.network.Host;
import com.zenrilix.common.utils.InquiryCopyUtil;
import com.zenrilix.doctorapp.MyApplication;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.ui.webview.WebViewActivity;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;

public class CustomMsg701 {

    private static Context mContext;
    /**
     * Set on every draw but not read anywhere in this class.
     */
    public static String mPatientId;

    public static void onDraw(Context context, ICustomMessageViewGroup parent, CustomMessage data, String patientId) {
        mContext = context;
        mPatientId = patientId;

        // Stays null, and nothing is attached, for any status other than 0 and 1.
        View view = null;

        switch (data.getStatus()) {
            case 0:
                //退款提醒
                view = LayoutInflater.from(MyApplication.getInstance()).inflate(R.layout.custom_message_701_b, null, false);
                parent.addMessageContentView(view);
                CustomMessage.PatientInfo patient = data.getPatient();
                TextView tvFirstDesc = view.findViewById(R.id.tvFirstDesc);
                TextView tvSecondDesc = view.findViewById(R.id.tvSecondDesc);
                TextView tvThirdDesc = view.findViewById(R.id.tvThirdDesc);
                TextView tvTitle = view.findViewById(R.id.tvTitle);
                TextView tvLookDetail = view.findViewById(R.id.tvLookDetail);
                StringBuilder strP = new StringBuilder();
                // Builds "name (age, sex)"; with a null patient the line shows only the label.
                if (patient != null) {
                    strP.append(patient.getName());
                    String age = patient.getAge();
                    // Age examples: age "3" with month "6" gives "3岁6个月"; age "0" with month "0"
                    // gives "0岁", which is cleared to ""; age "0" with month "5" keeps "0岁5个月". An
                    // empty age stays empty, giving "name (, 男)".
                    if (!TextUtils.isEmpty(age)) {
                        age += "岁";
                        String month = patient.getMonth();
                        if (!TextUtils.isEmpty(month) && !"0".equals(month)) {
                            age += patient.getMonth() + "个月";
                        }
                        if ("0岁".equals(age)) {
                            age = "";
                        }
                    }
                    strP.append(" (").append(age);
                    // Sex "1" shows 男; any other value, including null, shows 女.
                    if ("1".equals(patient.getSex())) {
                        strP.append(", 男");
                    } else {
                        strP.append(", 女");
                    }
                    strP.append(")");
                }

                SpanUtils.with(tvFirstDesc)
                        .append(InquiryCopyUtil.personLabelColon())
                        .setForegroundColor(Color.parseColor("#8B8D8F"))
                        .append(strP.toString())
                        .setForegroundColor(Color.parseColor("#313131"))
                        .create();

                // A positive refund is shown as the refund; a zero or negative refund falls back
                // to showing the registration fee.
                if (data.getRefundFee() > 0) {
                    SpanUtils.with(tvSecondDesc)
                            .append("退款：")
                            .setForegroundColor(Color.parseColor("#8B8D8F"))
                            .append("¥" + data.getRefundFee())
                            .setForegroundColor(Color.parseColor("#313131"))
                            .create();
                } else {
                    SpanUtils.with(tvSecondDesc)
                            .append(InquiryCopyUtil.registrationFeeLabel() + "：")
                            .setForegroundColor(Color.parseColor("#8B8D8F"))
                            .append("¥" + data.getRegistrationFee())
                            .setForegroundColor(Color.parseColor("#313131"))
                            .create();
                }

                SpanUtils.with(tvThirdDesc)
                        .append("说明：")
                        .setForegroundColor(Color.parseColor("#8B8D8F"))
                        .append(normalizeFinishContent(data.getContent()))
                        .setForegroundColor(Color.parseColor("#313131"))
                        .create();
                // Passes through the same normalisation as status 1, so both cards word the
                // finished state alike.
                tvTitle.setText(normalizeFinishTitle(data.getTitle()));
                tvLookDetail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses Host.getH5BaseUrl instead of homeUrlNew, and passes the message
                        // type as the status parameter.
                        String url = Host.getH5BaseUrl() + "/order/serviceDetail?orderNo=" + data.orderNo + "&status=" + data.getType();
                        mContext.startActivity(WebViewActivity.newIntent(mContext, url, ""));
                    }
                });
                break;
            case 1:
                //咨询已结束 消息
                view = LayoutInflater.from(MyApplication.getInstance()).inflate(R.layout.custom_message_701_a, null, false);
                parent.addMessageContentView(view);
                TextView tvContent = view.findViewById(R.id.tv_content);
                TextView tvTitle1 = view.findViewById(R.id.tv_title);
                tvContent.setText(normalizeFinishContent(data.getContent()));
                tvTitle1.setText(normalizeFinishTitle(data.getTitle()));
                break;
            case 2:
                // Status 2 breaks out without adding any view.
                break;
        }
    }

    /**
     * Returns a fixed default title for a null or empty title; otherwise it replaces every
     * occurrence of 问诊已结束 with 咨询已结束 and leaves the rest unchanged.
     */
    private static String normalizeFinishTitle(String title) {
        if (TextUtils.isEmpty(title)) {
            return "\u54a8\u8be2\u5df2\u7ed3\u675f";
        }
        return title.replace("问诊已结束", "咨询已结束");
    }

    /**
     * Same rule for the content: a fixed default when empty, otherwise every 本次问诊已结束 becomes
     * 本次咨询已结束.
     */
    private static String normalizeFinishContent(String content) {
        if (TextUtils.isEmpty(content)) {
            return "\u672c\u6b21\u54a8\u8be2\u5df2\u7ed3\u675f";
        }
        return content.replace("本次问诊已结束", "本次咨询已结束");
    }
}

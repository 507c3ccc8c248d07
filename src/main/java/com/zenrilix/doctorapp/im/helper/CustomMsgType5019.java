/*
 * Draws the 5019 survey message: it shows the message text, and its survey-result link opens a web
 * page for the message's pre-prescription and survey. openSurveyResult checks the ids first and
 * shows a toast instead of opening the page when either id is missing.
 */
package com.zenrilix.doctorapp.im.helper;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.zenrilix.common.network.Host;
import com.zenrilix.doctorapp.MyApplication;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.ui.webview.WebViewActivity;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;

public class CustomMsgType5019 {
    private static Context mContext;
    public static String mPatientId;

    public static void onDraw(Context context, ICustomMessageViewGroup parent, CustomMessage info, String patientId){
        mContext = context;
        // 获取xml渲染转化为view
        mPatientId = patientId;
        View customView = LayoutInflater.from(MyApplication.getInstance()).inflate(R.layout.custom_msg_5019, null, false);
        parent.addMessageContentView(customView);
        TextView tvContent = customView.findViewById(R.id.tvContent);
        TextView tvShowSurveyResult = customView.findViewById(R.id.tvShowSurveyResult);

        tvContent.setText(info.getText());

        tvShowSurveyResult.setOnClickListener(view -> {
            openSurveyResult(info);
        });
    }

    /**
     * A survey id of "0" counts as missing, the same as an empty one.
     */
    private static void openSurveyResult(CustomMessage customMessage) {
        if (customMessage == null) {
            ToastUtils.showShort("暂无病情信息");
            return;
        }
        String surveyId = customMessage.getSurveyId();
        String prePrescriptionNo = customMessage.getPrePrescriptionNo();
        if (TextUtils.isEmpty(surveyId) || "0".equals(surveyId) || TextUtils.isEmpty(prePrescriptionNo)) {
            ToastUtils.showShort("暂无病情信息");
            return;
        }
        // The patient id falls back to the static mPatientId, which comes from the latest 5019
        // draw, not necessarily from this message.
        String source = customMessage.getInquiryPatientId();
        if (TextUtils.isEmpty(source)) {
            source = mPatientId;
        }
        // Example: preRxNo P1, survey 7 and no patient id gives
        // prescription/medSurveyResult?preRxNo=P1&patientId=&surveyId=7.
        String url = Host.getH5BaseUrl()+"prescription/medSurveyResult?preRxNo=" + prePrescriptionNo
                + "&patientId=" + (TextUtils.isEmpty(source) ? "" : source) + "&surveyId=" + surveyId;
        // Starts from the static context, which holds the context of the most recent draw.
        mContext.startActivity(WebViewActivity.newIntent(mContext, url, ""));
    }

}

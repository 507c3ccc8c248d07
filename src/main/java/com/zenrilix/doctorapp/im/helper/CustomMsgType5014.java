/*
 * Draws the 5014 chat message. It inflates the message layout into the bubble and shows a two-part
 * prompt with the second part in red, since SpanUtils styles the text appended last. It also
 * builds a western-medicine prescribing request from the message's prescription info and the
 * stored enquiry info. Tapping the text opens the prescription screen with that request, so the
 * request's contents are fixed when the message is drawn, not when it is tapped.
 */
package com.zenrilix.doctorapp.im.helper;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.zenrilix.common.log.LogCUtils;
import com.zenrilix.common.network.entiry.BasicRequest;
import com.zenrilix.common.network.entiry.BasicResponse;
import com.zenrilix.common.network.entiry.prescription.PrescribingBus;
import com.zenrilix.common.storage.PatientDao;
import com.zenrilix.doctorapp.MyApplication;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.ui.main.medicineprescription.WesternMedicinePrescriptionActivity;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;

public class CustomMsgType5014 {
    private static Context mContext;
    /**
     * Public and static, so every 5014 draw overwrites it; it holds the patient id of the most
     * recently drawn message.
     */
    public static String mPatientId;

    public static void onDraw(Context context, ICustomMessageViewGroup parent, CustomMessage info, String patientId){
        mContext = context.getApplicationContext();
        // 获取xml渲染转化为view
        mPatientId = patientId;
        // With a null root and attachToRoot false, the XML root's layout params are not kept; the
        // view is only attached by the addMessageContentView call on the next line.
        View customView = LayoutInflater.from(MyApplication.getInstance()).inflate(R.layout.custom_msg_5014, null, false);
        parent.addMessageContentView(customView);
        TextView tvContent = customView.findViewById(R.id.tvContent);

        SpanUtils.with(tvContent)
                .append("专属助理已将患者购药需求整理完成")
                .append("\n点击查看并使用")
                .setForegroundColor(Color.parseColor("#FF5C5C"))
                .create();

        // 获取会话信息
        BasicResponse.EnquiryInfo enquiryInfo = PatientDao.getEnquiryInfo();
        BasicRequest.WesternBusinessData data = new BasicRequest.WesternBusinessData();
        // The business code sent is the enum's ordinal, so reordering the PrescribingBus constants
        // changes the value.
        data.setBusiness(PrescribingBus.CONSULTATION_PRESCRIBING.ordinal());
        data.setLoginPatientId(mPatientId);
        // getPrescrInfo() must be non-null or drawing throws here; a null number is passed on as
        // is.
        Long prePrescriptionNo = info.getPrescrInfo().getPrePrescriptionNo();
        LogCUtils.d("prePrescriptionNo =" + info.getPrescrInfo().getPrePrescriptionNo());
        data.setPrePrescriptionNo(prePrescriptionNo);
        data.setEnquiryInfo(enquiryInfo);

        // The listener uses the context passed to this draw, so each message starts the activity
        // from its own screen.
        tvContent.setOnClickListener(v -> {
            // The data captured here was built during this draw, so later changes to the stored
            // enquiry info are not seen on tap.
            context.startActivity(WesternMedicinePrescriptionActivity.newIntent(context, data));
        });
    }

}

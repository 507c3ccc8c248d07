/*
 * Draws a prescription notice from data's doctor-side content followed by a blue "view
 * prescription details" tail. Tapping it opens the western prescription detail screen with the
 * prescription as orderNo, busId 1, and a patient id. The context and patient id are kept in
 * static fields that the click reads. Each tap therefore uses the values from the latest draw of
 * this card type, not necessarily this message's.
 */
package com.zenrilix.doctorapp.im.helper;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zenrilix.doctorapp.MyApplication;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.ui.main.medicineprescription.drugdetail.WesternPrescriptionDetailActivity;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;

public class CustomIMUIController5001 {
    private static Context mContext;
    public static String mPatientId;

    public static void onDraw(Context context, ICustomMessageViewGroup parent, CustomMessage data, String patientId) {
        mContext = context;
        mPatientId = patientId;
        View view = LayoutInflater.from(MyApplication.getInstance()).inflate(R.layout.custom_message_5001, null, false);
        parent.addMessageContentView(view);
        TextView tvContent = view.findViewById(R.id.tv_content);
        // This plain content is shown only until the spanned text below replaces it.
        tvContent.setText(data.getDoctorSideContent());
        SpannableStringBuilder spannableStringBuilder = null;
        // Concatenation turns a null content into the text "null".
        spannableStringBuilder = new SpannableStringBuilder(data.getDoctorSideContent() + " 查看处方详情>");
        // The last seven characters, "查看处方详情>", are colored blue, and the leading space of the
        // tail keeps the default color.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.BLUE),
                spannableStringBuilder.length() - 7,
                spannableStringBuilder.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvContent.setText(spannableStringBuilder);
        /*****跳转*****/
        tvContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, WesternPrescriptionDetailActivity.class);
                intent.putExtra("orderNo", data.getPrescription());
                // mPatientId is the patientId argument of the most recent draw, not a field of
                // this message.
                intent.putExtra("patientId", mPatientId);
                intent.putExtra("busId", 1);
                mContext.startActivity(intent);
            }
        });
    }


}
